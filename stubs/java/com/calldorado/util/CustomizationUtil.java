// Stand-in for the caller-id SDK's size and colour helpers (dp/px conversion, darkening a colour).
package com.calldorado.util;

import android.content.Context;
import android.graphics.Color;

public class CustomizationUtil {
    public static int convertDpToPixel(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, int dp) {
        return convertDpToPixel(dp, context);
    }

    public static int convertPixelsToDp(float px, Context context) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int manipulateColor(int color, float factor) {
        return Color.argb(Color.alpha(color),
                Math.min(Math.round(Color.red(color) * factor), 255),
                Math.min(Math.round(Color.green(color) * factor), 255),
                Math.min(Math.round(Color.blue(color) * factor), 255));
    }
}
