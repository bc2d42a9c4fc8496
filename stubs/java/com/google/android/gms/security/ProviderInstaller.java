// Stand-in for Play services' security-provider updater: there are no Play services here, and the
// platform's provider stays as it is.
package com.google.android.gms.security;

import android.content.Context;

public class ProviderInstaller {
    public static void installIfNeeded(Context context) {
    }
}
