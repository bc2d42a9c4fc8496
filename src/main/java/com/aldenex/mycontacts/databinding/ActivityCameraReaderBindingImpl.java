/*
 * Binds the camera-reader layout's views. A static table gives slot numbers to four view ids, and
 * the constructor uses mapBindings to collect the view tree into a five-slot array. It then hands
 * those views to the abstract parent and marks everything dirty. Dirty-flag bookkeeping under the
 * instance lock decides whether a rebind is pending. executeBindings only clears that flag,
 * because this binding has no variable fields and no observed fields.
 */
package com.aldenex.mycontacts.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.aldenex.mycontacts.R;

public class ActivityCameraReaderBindingImpl extends ActivityCameraReaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each id's number is its slot in the array that mapBindings fills. Slot 0 holds the root,
        // so numbering starts at 1.
        sViewsWithIds.put(R.id.surface_view, 1);
        sViewsWithIds.put(R.id.text_view, 2);
        sViewsWithIds.put(R.id.iv_crop, 3);
        sViewsWithIds.put(R.id.iv_scan, 4);
    }

    private long mDirtyFlags = -1;

    public ActivityCameraReaderBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityCameraReaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 3 (iv_crop) goes
        // first, and the root from slot 0 comes third.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[4],
                (RelativeLayout) bindings[0],
                (SurfaceView) bindings[1],
                (TextView) bindings[2]);
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
