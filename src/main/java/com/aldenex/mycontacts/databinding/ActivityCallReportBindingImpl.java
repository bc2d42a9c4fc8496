/*
 * Concrete binding for the call report layout; its only observed field is the included
 * bottom-sheet binding. mapBindings uses sIncludes to create that child binding in slot 2 inside
 * the view at slot 1, and sViewsWithIds to place the other views. The constructor registers the
 * child, so changes in it arrive through onFieldChange. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also forward to the child, so parent and child rebind
 * together. mDirtyFlags is guarded by a lock on this.
 */
package com.aldenex.mycontacts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldenex.mycontacts.R;

public class ActivityCallReportBindingImpl extends ActivityCallReportBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 11 slots as the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The view in slot 1 (boundView1) hosts the include named bottom_sheet_call_log_options.
        // Its binding goes into slot 2 and is built from that layout id.
        sIncludes.setIncludes(1, 
            new String[] {"bottom_sheet_call_log_options"},
            new int[] {2},
            new int[] {com.aldenex.mycontacts.R.layout.bottom_sheet_call_log_options});
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes start at 3 because slots 0 to 2 are taken by the root, the include host and the
        // included binding.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.rl_header, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.rvCallLogs, 8);
        sViewsWithIds.put(R.id.rvCallLogsDetail, 9);
        sViewsWithIds.put(R.id.tvNotFound, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout rootView;
    @NonNull
    private final android.widget.RelativeLayout boundView1;

    public ActivityCallReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: root, include host, included binding and eight views with ids, at 3 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCallReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed-field slot 0 for layoutOptions. Slot 2 is
        // cast to the child binding type, not to a view.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.aldenex.mycontacts.databinding.BottomSheetCallLogOptionsBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[10]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[6]
            );
        // Registers layoutOptions as a child, so its changes reach onFieldChange here with
        // localFieldId 0.
        setContainedBinding(this.layoutOptions);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        // The include host has no public field; it is kept only so its tag can be cleared.
        this.boundView1 = (android.widget.RelativeLayout) bindings[1];
        this.boundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's own invalidate bit, kept apart from 0x1, which marks a
                // change in the included binding.
                mDirtyFlags = 0x2L;
        }
        // Invalidation cascades into the child, so both rebind on the next pass.
        layoutOptions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts too, even when this binding's own flags are zero.
        if (layoutOptions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding works with the same lifecycle as its parent.
        layoutOptions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; other ids fall through and return false.
                return onChangeLayoutOptions((com.aldenex.mycontacts.databinding.BottomSheetCallLogOptionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutOptions(com.aldenex.mycontacts.databinding.BottomSheetCallLogOptionsBinding LayoutOptions, int fieldId) {
        switch (fieldId) {
            // any change of the included binding
            case 0: {
                synchronized(this) {
                        // For example, when the bottom sheet binding changes, onFieldChange(0,
                        // layoutOptions, 0) ORs in 0x1, and returning true makes the base class
                        // schedule a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After its own flags are cleared, the child's pending bindings run, so one pass covers
        // both parent and child.
        executeBindingsOn(layoutOptions);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
