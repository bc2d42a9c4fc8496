// Stand-in for the caller-id SDK's request bundles for its server: the request type and the app.
package com.calldorado.util;

import android.content.Context;
import android.os.Bundle;

public class UpgradeUtil {
    public static Bundle createBundle(Context context, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("package", context.getPackageName());
        return bundle;
    }
}
