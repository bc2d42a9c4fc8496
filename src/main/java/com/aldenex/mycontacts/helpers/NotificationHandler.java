/*
 * Builds and posts the ongoing call notification, a custom RemoteViews layout showing the caller
 * name and a status text taken from the state of the first entry in CallManager.callList. On
 * Android O and later it first creates a silent notification channel if one does not yet exist.
 * The decline button, and the accept button shown only while ringing, send broadcasts to
 * CallActionReceiver. Each post uses the same ID, so calling setupNotification again on a state
 * change replaces the earlier notification.
 */
package com.aldenex.mycontacts.helpers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telecom.Call;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.model.CallContact;
import com.aldenex.mycontacts.utils.AppUtils;

public class NotificationHandler {
    /**
     * A fixed ID makes each notify() replace the existing call notification instead of adding
     * another.
     */
    public static final int CALL_NOTIFICATION_ID = 1;
    private Context context;
    private CallContact callContact;
    private NotificationManager notificationManager = null;
    /**
     * Shown as the caller; when null or empty, the unknown_caller string is used instead.
     */
    private String name;

    public NotificationHandler(Context context, String name) {
        this.context = context;
        this.name = name;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
    public NotificationManager getNotificationManager() {
        return notificationManager;
    }
    public void setupNotification() {
        String textCaller;
        String textStatus;
        // Only callList index 0 is read; with no calls getCallState returns STATE_DISCONNECTED, so
        // the text reads "call ended".
        int callState = CallManager.getCallState(0);
        int notifId = CALL_NOTIFICATION_ID;

        if (AppUtils.isOreoPlus()) {
            String channelId = "com.aldenex.mycontacts";
            String channelName = "call_notification_channel";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The channel is created only once. Its sound is set to none because on Android O and
            // later the channel controls sound, and an app cannot change a channel's sound after
            // creating it.
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(channelId, channelName, importance);
                notificationChannel.setSound(null, null);
                notificationManager.createNotificationChannel(notificationChannel);

            }
        }
        Intent intent = new Intent(context, CallActionReceiver.class);
        intent.setAction("com.aldenex.mycontacts.action.ACCEPT_CALL");
        // FLAG_CANCEL_CURRENT gives each post a fresh PendingIntent. Android 12 and later require
        // a mutability flag, and FLAG_IMMUTABLE satisfies that.
        PendingIntent pendingAcceptCall = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        intent = new Intent(context, CallActionReceiver.class);
        intent.setAction("com.aldenex.mycontacts.action.DECLINE_CALL");
        PendingIntent pendingDeclineCall = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (name != null && !TextUtils.isEmpty(name)) {
            textCaller = name;
        } else {
            textCaller = context.getResources().getString(R.string.unknown_caller);
        }


        // States without a case, such as STATE_HOLDING or STATE_CONNECTING, fall through to the
        // ongoing_call text.
        switch (callState) {

            case Call.STATE_DIALING:
                textStatus = context.getResources().getString(R.string.dialing);
                break;
            case Call.STATE_RINGING:
                textStatus = context.getResources().getString(R.string.is_calling);
                break;
            case Call.STATE_ACTIVE:
                textStatus = context.getResources().getString(R.string.ongoing_call);
                break;
            case Call.STATE_DISCONNECTED:
                textStatus = context.getResources().getString(R.string.call_ended);
                break;
            case Call.STATE_DISCONNECTING:
                textStatus = context.getResources().getString(R.string.call_ending);
                break;
            default:

                textStatus = context.getResources().getString(R.string.ongoing_call);
                break;
        }


        RemoteViews notificationLayout = new RemoteViews(context.getPackageName(), R.layout.call_notification);
        notificationLayout.setTextViewText(R.id.notification_caller_name, textCaller);
        notificationLayout.setTextViewText(R.id.notification_call_status, textStatus);
        // Accept is shown only while the call is ringing; decline stays visible in every state.
        notificationLayout.setViewVisibility(R.id.notification_accept_call, callState == Call.STATE_RINGING ? View.VISIBLE : View.GONE);
        notificationLayout.setOnClickPendingIntent(R.id.notification_decline_call, pendingDeclineCall);
        notificationLayout.setOnClickPendingIntent(R.id.notification_accept_call, pendingAcceptCall);
        // The channel ID must match the one created above. setOngoing keeps the notification from
        // being swiped away, and the chronometer runs only while the call is active.
        Notification notification = new NotificationCompat.Builder(context, "com.aldenex.mycontacts")
                .setSmallIcon(R.drawable.ic_call)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(Notification.CATEGORY_CALL)
                .setCustomContentView(notificationLayout)
                .setOngoing(true)
                .setSound(null)
                .setUsesChronometer(callState == Call.STATE_ACTIVE)
                .setChannelId("com.aldenex.mycontacts")
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .build();
        notificationManager.notify(notifId, notification);

    }

}
