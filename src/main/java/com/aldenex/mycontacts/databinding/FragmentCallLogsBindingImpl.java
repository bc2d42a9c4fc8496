/*
 * Fills the fields of FragmentCallLogsBinding by mapping the inflated view tree into a 22-slot
 * array and casting each slot to its type. Slot 0 is the root RelativeLayout, slot 1 a
 * CollapsingToolbarLayout that holds the include, slot 2 the included GalleryadLogsLayoutBinding,
 * and slots 3 to 21 the views found by id. No variables are bound, so the dirty flags only decide
 * when the include must be rebound: invalidateAll marks work, and executeBindings clears the flags
 * and rebinds the include.
 */
package com.aldenex.mycontacts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCallLogsBindingImpl extends FragmentCallLogsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 contains one include, galleryad_logs_layout, whose binding goes into slot 2; the
        // 22 must equal the slot count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"galleryad_logs_layout"},
            new int[] {2},
            new int[] {com.aldenex.mycontacts.R.layout.galleryad_logs_layout});
        // Maps each view id to its slot; for example R.id.ll_option lands in slot 3 and is cast to
        // LinearLayout for llOption, while R.id.tvIncoming (slot 9) feeds tvIncoming and
        // R.id.tv_incoming (slot 14) feeds tvIncoming1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.aldenex.mycontacts.R.id.ll_option, 3);
        sViewsWithIds.put(com.aldenex.mycontacts.R.id.relAll, 4);
        sViewsWithIds.put(com.aldenex.mycontacts.R.id.tvAll, 5);
        sViewsWithIds.put(com.aldenex.mycontacts.R.id.relMissed, 6);
        sViewsWithIds.put(com.aldenex.mycontacts.R.id.tvMissed, 7);
        sViewsWithIds.put(com.aldenex.mycontacts.R.id.relIncoming, 8);
        sViewsWithIds.put(com.aldenex.mycontacts.R.id.tvIncoming, 9);
        sViewsWithIds.put(com.aldenex.mycontacts.R.id.relOutGoing, 10);
        sViewsWithIds.put(com.aldenex.mycontacts.R.id.tvOutGoing, 11);
        sViewsWithIds.put(com.aldenex.mycontacts.R.id.rl_incoming, 12);
        sViewsWithIds.put(com.aldenex.mycontacts.R.id.iv_down, 13);
        sViewsWithIds.put(com.aldenex.mycontacts.R.id.tv_incoming, 14);
        sViewsWithIds.put(com.aldenex.mycontacts.R.id.rl_outgoing, 15);
        sViewsWithIds.put(com.aldenex.mycontacts.R.id.iv_down1, 16);
        sViewsWithIds.put(com.aldenex.mycontacts.R.id.tv_outgoing, 17);
        sViewsWithIds.put(com.aldenex.mycontacts.R.id.appBarLayout, 18);
        sViewsWithIds.put(com.aldenex.mycontacts.R.id.progressBar, 19);
        sViewsWithIds.put(com.aldenex.mycontacts.R.id.rvRecentCalls, 20);
        sViewsWithIds.put(com.aldenex.mycontacts.R.id.tvNotFound, 21);
    }
    /**
     * Bit 0 records a change reported by the include and bit 1 a full invalidation; all bits start
     * set, so hasPendingBindings reports work until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView1;

    public FragmentCallLogsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentCallLogsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, reserving id 0 for the include handled in onFieldChange;
        // every bindings index must agree with sViewsWithIds and sIncludes.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (com.aldenex.mycontacts.databinding.GalleryadLogsLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[5]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[9]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[14]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[7]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[21]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[11]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[17]
            );
        // Makes this binding the container of the include, so the include's rebind requests are
        // routed here and run through executeBindingsOn.
        setContainedBinding(this.gallery);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag used to find these views during mapping; setRootTag then records this
        // binding on the root so later bind calls can find it.
        this.rootLayout.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits; executeBindings never reads single bits, so the
                // value only has to be nonzero.
                mDirtyFlags = 0x2L;
        }
        gallery.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work can sit in the include alone, for example after gallery.invalidateAll() is
        // called on it directly.
        if (gallery.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the include observes with the same owner as this binding.
        gallery.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the include, is the only one tracked; any other id returns false, meaning
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGallery((com.aldenex.mycontacts.databinding.GalleryadLogsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGallery(com.aldenex.mycontacts.databinding.GalleryadLogsLayoutBinding GalleryObj, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: flags that are 0x0 after a bind become 0x1, so hasPendingBindings
                    // stays true until the next executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before binding, so a change that arrives during
            // executeBindingsOn sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(gallery);
    }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            // Stores nothing; every variable id is reported as set.
            return true;
        }
}
