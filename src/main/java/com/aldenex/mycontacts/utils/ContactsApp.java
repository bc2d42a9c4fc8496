package com.aldenex.mycontacts.utils;

import android.app.Application;

/**
 * The application: prepares the preferences that the screens read through
 * PreferenceManager.getInstance().
 */
public class ContactsApp extends Application {
    // How many call-log rows the recents page has loaded so far; it grows by 50 per page.
    public static int recentCallLogsOffset = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceManager.init(this);
    }
}
