package com.aldenex.mycontacts.utils;

import java.util.Locale;

/**
 * Date and duration texts shown by the screens.
 */
public class DateUtil {

    /**
     * A call duration in seconds as "m:ss", or "h:mm:ss" from one hour on (always with hours when
     * showHours is set).
     */
    public static String getFormattedDuration(int seconds, boolean showHours) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;
        if (hours > 0 || showHours) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%d:%02d", minutes, secs);
    }
}
