// Stand-in for the caller-id SDK's telephony helpers: call a number (or open the dialer without
// the call permission), whether the SIM's country is in the EEA, a country's name.
package com.calldorado.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TelephonyUtil {
    private static final List<String> EEA = Arrays.asList("at", "be", "bg", "hr", "cy", "cz", "dk", "ee", "fi", "fr",
            "de", "gr", "hu", "ie", "it", "lv", "lt", "lu", "mt", "nl", "pl", "pt", "ro", "sk", "si", "es", "se", "is",
            "li", "no");

    public static void handleCallClick(Activity activity, String number) {
        if (number == null || number.isEmpty()) {
            return;
        }
        boolean canCall = activity.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        activity.startActivity(new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));
    }

    public static boolean isPhoneNumberInEEA(Context context, String number) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony == null ? null : telephony.getSimCountryIso();
        return country != null && EEA.contains(country.toLowerCase(Locale.ROOT));
    }

    /** The name of the country with this ISO code, in the phone's language or in English. */
    public static String getCountryLocaleTranslated(Context context, String countryCode, boolean translated) {
        return new Locale("", countryCode).getDisplayCountry(translated ? Locale.getDefault() : Locale.ENGLISH);
    }
}
