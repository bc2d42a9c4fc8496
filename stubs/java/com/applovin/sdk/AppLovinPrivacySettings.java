// Stand-in for AppLovin's privacy settings: keeps the flags it is given.
package com.applovin.sdk;

import android.content.Context;

/**
 * Unset flags read false; unlike AppLovin, no isUserConsentSet tells them from false.
 */
public class AppLovinPrivacySettings {
    private static boolean doNotSell;
    private static boolean hasUserConsent;
    private static boolean ageRestrictedUser;

    public static void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }

    public static boolean isDoNotSell(Context context) {
        return doNotSell;
    }

    public static void setHasUserConsent(boolean value, Context context) {
        hasUserConsent = value;
    }

    public static boolean hasUserConsent(Context context) {
        return hasUserConsent;
    }

    public static void setIsAgeRestrictedUser(boolean value, Context context) {
        ageRestrictedUser = value;
    }
}
