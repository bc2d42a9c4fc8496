// Stand-in for the caller-id SDK's text helpers: a greeting by the time of day, a phone number
// without formatting, and sun times (they need the phone's location, which the stand-in does not
// have, so no time is reported).
package com.calldorado.util;

import android.content.Context;

import java.util.Calendar;

public class StringUtil {
    public interface SunTimeListener {
        void onSunTime(String sunTime);
    }

    public static String getGreeting(Context context) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour >= 5 && hour < 12) {
            return "Good morning";
        }
        return hour >= 12 && hour < 18 ? "Good afternoon" : "Good evening";
    }

    /** Digits only, with a leading + kept. */
    public static String getCleanPhoneNo(String phone) {
        if (phone == null) {
            return null;
        }
        String digits = phone.replaceAll("[^0-9]", "");
        return phone.trim().startsWith("+") ? "+" + digits : digits;
    }

    public static void calculateSunTime(Context context, SunTimeListener listener) {
    }
}
