// Stand-in for the caller-id SDK's device helpers: the screen height in pixels.
package com.calldorado.util;

import android.content.Context;

public class DeviceUtil {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
