package com.aldenex.mycontacts.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Window helpers for the floating call view.
 */
public class FloatingViewManager {

    /**
     * The screen edges a display cutout covers, as insets (left, top, right, bottom); all 0 when
     * the window has no cutout.
     */
    public static Rect findCutoutSafeArea(Activity activity) {
        Rect safeArea = new Rect();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return safeArea;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        if (insets == null) {
            return safeArea;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        if (cutout != null) {
            safeArea.set(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(),
                    cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
        }
        return safeArea;
    }
}
