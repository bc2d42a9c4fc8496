/*
 * Concrete binding for the call-log options sheet, holding no variables and evaluating no
 * expressions. The static table gives the fourteen id-bearing views slots 1 to 14 of the array
 * that mapBindings fills, and slot 0 is the root LinearLayout. The constructor passes the slots to
 * the parent in its parameter order, clears the root's lookup tag, attaches this binding to the
 * root and marks it dirty. The dirty flag is the only state: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reads it under the same lock.
 */
package com.aldenex.mycontacts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;

public class BottomSheetCallLogOptionsBindingImpl extends BottomSheetCallLogOptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each row's slot is followed by its label's slot, for example relThisWeek 1 and
        // tvThisWeek 2.
        sViewsWithIds.put(R.id.relThisWeek, 1);
        sViewsWithIds.put(R.id.tvThisWeek, 2);
        sViewsWithIds.put(R.id.relDateRange, 3);
        sViewsWithIds.put(R.id.tvDateRange, 4);
        sViewsWithIds.put(R.id.relDate, 5);
        sViewsWithIds.put(R.id.tvDate, 6);
        sViewsWithIds.put(R.id.relMonth, 7);
        sViewsWithIds.put(R.id.tvMonth, 8);
        sViewsWithIds.put(R.id.relYear, 9);
        sViewsWithIds.put(R.id.tvYear, 10);
        sViewsWithIds.put(R.id.relCancel, 11);
        sViewsWithIds.put(R.id.tvCancel, 12);
        sViewsWithIds.put(R.id.relCreatePdf, 13);
        sViewsWithIds.put(R.id.tvCreatePdf, 14);
    }

    public BottomSheetCallLogOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0 plus the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BottomSheetCallLogOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, relCancel is slot 11 and tvCancel slot 12, so the second argument reads
        // bindings[11] and the ninth reads bindings[12].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[12]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[14]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[6]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[4]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[8]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[2]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[10]
            );
        // The root, reached through the parent's field, is the only view found by tag, so its tag
        // is the only one cleared.
        this.llBottomSheet.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flag with 1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Uses the same monitor as invalidateAll and hasPendingBindings to guard the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
