// Stand-in for the caller-id SDK's drawable helpers: tint a drawable, copy it with a tint.
package com.calldorado.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class ViewUtil {
    public static void changeDrawableColor(Drawable drawable, int color) {
        if (drawable != null) {
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public static Drawable cloneDrawable(Drawable drawable, int color) {
        Drawable copy = drawable.getConstantState().newDrawable().mutate();
        changeDrawableColor(copy, color);
        return copy;
    }
}
