/*
 * Fills FragmentContactsBinding from a 6-slot array built by mapBindings: slot 0 is the root
 * LinearLayout, slot 1 a CollapsingToolbarLayout holding the include, slot 2 the
 * CustomContatAdBinding, and slots 3 to 5 the views found by id. No variables are bound, so the
 * dirty flags only decide when the included binding must be rebound, which executeBindings does
 * through executeBindingsOn.
 */
package com.aldenex.mycontacts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentContactsBindingImpl extends FragmentContactsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds one include, custom_contat_ad, bound into slot 2; the 6 must match the
        // count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"custom_contat_ad"},
            new int[] {2},
            new int[] {com.aldenex.mycontacts.R.layout.custom_contat_ad});
        // For example, R.id.rv_contactlist lands in slot 4 and is cast to FastScrollRecyclerView
        // for rvContactlist.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.aldenex.mycontacts.R.id.appBarLayout, 3);
        sViewsWithIds.put(com.aldenex.mycontacts.R.id.rv_contactlist, 4);
        sViewsWithIds.put(com.aldenex.mycontacts.R.id.progressBar, 5);
    }
    /**
     * Bit 0 is set by a change from the include and bit 1 by invalidateAll; all bits start set, so
     * work is pending until the first bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView1;

    public FragmentContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.aldenex.mycontacts.databinding.CustomContatAdBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (com.l4digital.fastscroll.FastScrollRecyclerView) bindings[4]
            );
        // Routes the include's rebind requests through this binding.
        setContainedBinding(this.gallery);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the include too makes the next executeBindingsOn(gallery) rebind it fully.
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
        // The include can hold pending work while the local flags are clear.
        if (gallery.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        gallery.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the include, is tracked; any other id returns false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeGallery((com.aldenex.mycontacts.databinding.CustomContatAdBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGallery(com.aldenex.mycontacts.databinding.CustomContatAdBinding GalleryObj, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: flags of 0x0 become 0x1, so hasPendingBindings is true until
                    // executeBindings runs.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before binding, so a change that arrives during the rebind sets a fresh bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(gallery);
    }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            // Stores nothing and reports every variable id as set.
            return true;
        }
}
