package com.aldenex.mycontacts.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /** Day of a report range, e.g. "05 Mar 2024". */
    public static String getCallReportDateTime(Date date) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date);
    }

    /** Call length as m:ss, or h:mm:ss from one hour on (or always, with showHours). */
    public static String getFormattedDuration(int seconds, boolean showHours) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0 || showHours) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "%d:%02d", minutes, secs);
    }
}
