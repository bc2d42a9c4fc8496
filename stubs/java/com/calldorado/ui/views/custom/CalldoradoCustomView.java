// Stand-in for the caller-id SDK's base of a host's own aftercall view.
package com.calldorado.ui.views.custom;

import android.content.Context;
import android.view.View;

public abstract class CalldoradoCustomView {
    public boolean isNativeView;
    protected Context context;
    protected boolean aftercall;

    public void setCalldoradoContext(Context context) {
        this.context = context;
    }

    public void setAftercall(boolean aftercall) {
        this.aftercall = aftercall;
    }

    public abstract View getRootView();
}
