// Stand-in for the caller-id SDK's ad targeting source: no location and no keywords unless a caller sets them.
package com.calldorado.ad;

import android.content.Context;
import android.location.Location;

public class AdTargetingProvider {
    private static Location location;
    private static String keywords;

    public static Location getLocation(Context context) {
        return location;
    }

    public static String getKeywords(Context context) {
        return keywords;
    }

    public static void setTargeting(Location location, String keywords) {
        AdTargetingProvider.location = location;
        AdTargetingProvider.keywords = keywords;
    }
}
