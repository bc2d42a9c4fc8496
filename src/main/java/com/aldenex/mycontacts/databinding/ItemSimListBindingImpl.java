/*
 * Concrete binding for item_sim_list that locates five views once and tracks only a dirty flag,
 * since the layout declares no variables. mapBindings fills an array of five slots, with the root
 * at 0 and the four ids from sViewsWithIds at 1 to 4. The private constructor hands these slots to
 * the base class in the order of its parameters. Rebinding only toggles mDirtyFlags under the
 * object's lock and updates no views.
 */
package com.aldenex.mycontacts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldenex.mycontacts.R;

public class ItemSimListBindingImpl extends ItemSimListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the slot that the private constructor reads: tv_sim_no at 4 is the
        // highest, which is why the array size is 5.
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.tv_sim_index, 2);
        sViewsWithIds.put(R.id.tv_sim_name, 3);
        sViewsWithIds.put(R.id.tv_sim_no, 4);
    }

    public ItemSimListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSimListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed first because the base constructor takes imgIcon before linRoot; the
        // root in slot 0 becomes linRoot and must be a LinearLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[2]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[3]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[4]
            );
        // Clearing the root's layout tag before setRootTag lets the root view carry a link to this
        // binding instead.
        this.linRoot.setTag(null);
        setRootTag(root);
        // A new binding starts dirty so that a rebind is scheduled right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set under the lock first and the rebind is requested afterwards, so
                // executeBindings always sees the flag set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending; the field's initial all-ones value is replaced by 0x1
        // in the constructor through invalidateAll.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, because no view values depend on variables.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
