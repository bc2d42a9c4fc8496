// Stand-in for the caller-id SDK's generated binding Impl of layout cdo_native_ad_layout_2.
package com.calldorado.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CdoNativeAdLayout2BindingImpl extends CdoNativeAdLayout2Binding {
    private long dirtyFlags = 1;

    public CdoNativeAdLayout2BindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The root keeps its "layout/cdo_native_ad_layout_2_0" tag here. A generated Impl clears
        // that tag with setTag(null) before setRootTag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
