/*
 * Concrete binding for list_item_recent_call. A static table assigns each id a slot, mapBindings
 * fills a view array from the inflated tree, and the constructor passes those views to the parent
 * in the parent's field order. A dirty-flag word, read and written under the instance lock,
 * records pending rebinds. The layout has no variables, so executeBindings only clears that flag.
 */
package com.aldenex.mycontacts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

public class ListItemRecentCallBindingImpl extends ListItemRecentCallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameProfile, 1);
        sViewsWithIds.put(R.id.ivProfile, 2);
        sViewsWithIds.put(R.id.detailLayout, 3);
        sViewsWithIds.put(R.id.ll_text, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.search_flag, 6);
        sViewsWithIds.put(R.id.ivCallType0, 7);
        sViewsWithIds.put(R.id.ivCallType1, 8);
        sViewsWithIds.put(R.id.ivCallType2, 9);
        sViewsWithIds.put(R.id.txtCallCount, 10);
        sViewsWithIds.put(R.id.txtCallTime, 11);
        // Twelve ids fill slots 1 to 12 and the root fills slot 0, which is why mapBindings below
        // asks for 13 slots.
        sViewsWithIds.put(R.id.more, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ListItemRecentCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListItemRecentCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the slot table, not the argument order; for example, R.id.ll_text is slot
        // 4, so bindings[4] becomes llText, the seventh view argument.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (FrameLayout) bindings[1]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (AppCompatImageView) bindings[12]
            , (MyTextView) bindings[6]
            , (MyTextView) bindings[5]
            , (MyTextView) bindings[10]
            , (MyTextView) bindings[11]
            );
        // The root from slot 0 is kept privately, because the parent class has no field for it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's tag is cleared, setRootTag stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id is accepted and the value is ignored, because no variables exist to store.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag is the only work, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
