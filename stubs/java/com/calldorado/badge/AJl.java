// Stand-in for the caller-id SDK's hook run when an aftercall card sends the user to another app;
// the stand-in keeps no badge or state to update.
package com.calldorado.badge;

import android.app.Activity;

public class AJl {
    public static void lSH(Activity activity) {
    }
}
