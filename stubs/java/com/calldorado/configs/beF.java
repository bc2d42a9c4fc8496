// Stand-in for the caller-id SDK's consent settings: whether EEA rules limit the aftercall cards.
// The stand-in has no consent setup, so they do not.
package com.calldorado.configs;

import android.content.Context;

public class beF {
    public static boolean xz3(Context context) {
        return false;
    }
}
