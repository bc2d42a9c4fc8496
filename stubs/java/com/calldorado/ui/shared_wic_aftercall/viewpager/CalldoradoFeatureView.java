// Stand-in for the caller-id SDK's base class of the aftercall pager's tabs: holds the context,
// the aftercall flag and the visible area, gives the lifecycle hooks the tabs override, the last
// call's data and a way to start activities from the tab.
package com.calldorado.ui.shared_wic_aftercall.viewpager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calldorado.CalldoradoApplication;
import com.calldorado.search.Search;

public abstract class CalldoradoFeatureView {
    public Context context;
    public boolean isAftercall;
    protected Rect visibleRect = new Rect();

    public CalldoradoFeatureView(Context context) {
        this.context = context;
    }

    public abstract View getRootView();

    public abstract Drawable getIcon();

    public abstract boolean isActionTab();

    public void aftercallDestroyed() {
    }

    public void aftercallPaused() {
    }

    public void onResume() {
    }

    public void onSelected() {
    }

    public void onUnselected() {
    }

    public void onScrolled() {
    }

    public void onDarkModeChanged(boolean isEnabled) {
    }

    public void update(Search search) {
    }

    public CalldoradoApplication.CallData getCallData(Context context) {
        return CalldoradoApplication.AJl(context).sZ2();
    }

    public void startActivity(Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void setVisibleRect(Rect rect) {
        visibleRect = rect;
    }

    // Opens the soft keyboard for the focused view of this tab
    public void getKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View root = getRootView();
        View focused = root == null ? null : root.findFocus();
        if (imm != null && focused != null) {
            imm.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
