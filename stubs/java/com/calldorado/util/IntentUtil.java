// Stand-in for the caller-id SDK's intent helpers: a text share chooser, an app's store address,
// and analytics events (there is no analytics service here: an event is only logged).
package com.calldorado.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class IntentUtil {
    public enum EXTERNAL_BROADCAST_TYPE {
        firebase
    }

    public static void shareIntent(Context context, String subject, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, subject);
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, subject);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    public static String getGooglePlayUrl(String packageName) {
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }

    public static void sendFirebaseEventIfPossible(Context context, String event, EXTERNAL_BROADCAST_TYPE type, String value) {
        Log.d("IntentUtil", type + " event " + event + " " + value);
    }
}
