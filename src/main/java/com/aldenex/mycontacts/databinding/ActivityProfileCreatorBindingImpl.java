/*
 * Turns an inflated profile creator tree into a binding by collecting its id-tagged views into an
 * array and handing them to the base-class fields. The public constructor runs mapBindings first,
 * because its result must exist before the private constructor can call super. The layout binds no
 * data, so the dirty-flag cycle only marks the binding stale at construction and clears the mark
 * when executeBindings runs.
 */
package com.aldenex.mycontacts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldenex.mycontacts.R;

/**
 * Fills the base-class fields from the view tree. This layout declares no variables or observed
 * fields.
 */
public class ActivityProfileCreatorBindingImpl extends ActivityProfileCreatorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the ids take slots 1 through 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_save, 2);
        sViewsWithIds.put(R.id.iv_card, 3);
        sViewsWithIds.put(R.id.ll_lines, 4);
        sViewsWithIds.put(R.id.et_name, 5);
        sViewsWithIds.put(R.id.et_job_title, 6);
        sViewsWithIds.put(R.id.et_company, 7);
        sViewsWithIds.put(R.id.et_phone, 8);
        sViewsWithIds.put(R.id.et_email, 9);
        sViewsWithIds.put(R.id.et_address, 10);
        sViewsWithIds.put(R.id.et_website, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProfileCreatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is one root slot plus the 11 mapped ids, which matches the highest index,
        // 11, read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityProfileCreatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects. For example, slot 5, filled
        // from R.id.et_name, becomes etName. If the XML declared a different view class for that
        // id, the cast would throw here.
        super(bindingComponent, root, 0,
            (androidx.appcompat.widget.AppCompatImageView) bindings[1],
            (android.widget.TextView) bindings[2],
            (android.widget.ImageView) bindings[3],
            (android.widget.LinearLayout) bindings[4],
            (android.widget.EditText) bindings[5],
            (android.widget.EditText) bindings[6],
            (android.widget.EditText) bindings[7],
            (android.widget.EditText) bindings[8],
            (android.widget.EditText) bindings[9],
            (android.widget.EditText) bindings[10],
            (android.widget.EditText) bindings[11]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done, and setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit, which is enough here
                // because the layout has no variables. requestRebind then schedules
                // executeBindings.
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
            return false;
        }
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
