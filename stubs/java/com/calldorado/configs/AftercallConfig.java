// Stand-in for the caller-id SDK's aftercall settings: the keyboard is not requested on touch.
package com.calldorado.configs;

import android.content.Context;

public class AftercallConfig {
    public static boolean shouldRequestKeyboardFocus(Context context) {
        return false;
    }
}
