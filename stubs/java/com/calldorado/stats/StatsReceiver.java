// Stand-in for the caller-id SDK's statistics receiver: each event goes out as a broadcast to this
// app only (action com.calldorado.stats.EVENT, extra "event"); nothing leaves the device.
package com.calldorado.stats;

import android.content.Context;
import android.content.Intent;

import com.calldorado.ad.data_models.AdProfileModel;

public class StatsReceiver {
    public static final String ACTION_EVENT = "com.calldorado.stats.EVENT";

    private static void send(Context context, String event) {
        Intent intent = new Intent(ACTION_EVENT);
        intent.setPackage(context.getPackageName());
        intent.putExtra("event", event);
        context.sendBroadcast(intent);
    }

    public static void broadCastWicClickEvent(Context context, String event) {
        send(context, event);
    }

    public static void broadCastAfterCallClickEvent(Context context, String event) {
        send(context, event);
    }

    public static void broadCastWaterfallEventProvider(Context context, AdProfileModel adProfile, String event, String provider) {
        send(context, event);
    }
}
