/*
 * Concrete binding for the contact display content layout. It maps 36 slots and nests a binding
 * for an included name row. The constructor hands the mapped views to the superclass fields, keeps
 * the include's parent and the nested binding privately, and invalidates everything. Invalidation,
 * pending checks, the lifecycle owner and executeBindings are passed on to the nested binding.
 * Changes inside it are not observed, because no local field is registered.
 */
package com.aldenex.mycontacts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldenex.mycontacts.R;

public class ActivityDisplayContactContentBindingImpl extends ActivityDisplayContactContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 36 is the size of the whole bindings array. Slot 1 holds one include of
        // field_list_item_name, and its binding is put into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(1, 
            new String[] {"field_list_item_name"},
            new int[] {2},
            new int[] {com.aldenex.mycontacts.R.layout.field_list_item_name});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 3, after the root (0), the include's parent (1) and the include (2),
        // and run up to 35.
        sViewsWithIds.put(R.id.frm_img, 3);
        sViewsWithIds.put(R.id.ivProfile, 4);
        sViewsWithIds.put(R.id.llCall, 5);
        sViewsWithIds.put(R.id.llText, 6);
        sViewsWithIds.put(R.id.llVideo, 7);
        sViewsWithIds.put(R.id.llEmail, 8);
        sViewsWithIds.put(R.id.llName, 9);
        sViewsWithIds.put(R.id.ivName, 10);
        sViewsWithIds.put(R.id.separator, 11);
        sViewsWithIds.put(R.id.llRingtone, 12);
        sViewsWithIds.put(R.id.ivRingtone, 13);
        sViewsWithIds.put(R.id.relRingtone, 14);
        sViewsWithIds.put(R.id.tvRingtone, 15);
        sViewsWithIds.put(R.id.separatorView, 16);
        sViewsWithIds.put(R.id.llNumbers, 17);
        sViewsWithIds.put(R.id.ivNumber, 18);
        sViewsWithIds.put(R.id.rvNumbers, 19);
        sViewsWithIds.put(R.id.llAddress, 20);
        sViewsWithIds.put(R.id.ivAddress, 21);
        sViewsWithIds.put(R.id.rvAddress, 22);
        sViewsWithIds.put(R.id.llEmails, 23);
        sViewsWithIds.put(R.id.ivEmail, 24);
        sViewsWithIds.put(R.id.rvEmail, 25);
        sViewsWithIds.put(R.id.llWebsites, 26);
        sViewsWithIds.put(R.id.ivWebsite, 27);
        sViewsWithIds.put(R.id.rvWebsite, 28);
        sViewsWithIds.put(R.id.llEvents, 29);
        sViewsWithIds.put(R.id.ivEvent, 30);
        sViewsWithIds.put(R.id.rvEvent, 31);
        sViewsWithIds.put(R.id.llNotes, 32);
        sViewsWithIds.put(R.id.ivNote, 33);
        sViewsWithIds.put(R.id.rvNote, 34);
        sViewsWithIds.put(R.id.frameAdView, 35);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.aldenex.mycontacts.databinding.FieldListItemNameBinding mboundView11;

    public ActivityDisplayContactContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is 3 fixed slots plus 33 ids; it must match the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityDisplayContactContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so changes reported by the nested binding never reach
        // onFieldChange. bindings[0], the root NestedScrollView, becomes nestad.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[15]
            );
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.aldenex.mycontacts.databinding.FieldListItemNameBinding) bindings[2];
        // Ties the nested binding to this one, so its rebinds are driven from here.
        setContainedBinding(this.mboundView11);
        // The root is the public nestad field, so its mapping tag is cleared through it before
        // setRootTag stores this binding on it.
        this.nestad.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, since this binding evaluates no expressions of its own.
                mDirtyFlags = 0x1L;
        }
        // Passes the invalidate down so the name row is refreshed as well.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the nested binding is dirty.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding observes with the same lifecycle owner as this one.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no fields, so nothing is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the name row's pending bindings after clearing this binding's own flags.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
