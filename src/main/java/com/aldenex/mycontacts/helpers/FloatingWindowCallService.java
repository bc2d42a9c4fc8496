/*
 * Runs in the foreground for an ongoing call. Every start command posts the call notification,
 * then adds one floating overlay button if none is shown yet and the app may draw over other apps.
 * The notification tap and the overlay click both open InComingCallsActivity through the same
 * intent. overlayBinding doubles as the shown flag: showOverlay sets it and onDestroy removes the
 * window and clears it.
 */
package com.aldenex.mycontacts.helpers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.databinding.LayoutOverlayViewBinding;
import com.aldenex.mycontacts.ui.InComingCallsActivity;

/**
 * Foreground service of a running call: keeps a floating button over other apps (when the overlay
 * permission is granted) that brings the call screen back.
 */
public class FloatingWindowCallService extends Service {
    private static final String CHANNEL_ID = "com.aldenex.mycontacts";
    /**
     * A fixed id makes each startForeground call replace the same notification instead of posting
     * another.
     */
    private static final int NOTIFICATION_ID = 551;
    private WindowManager windowManager;
    private LayoutOverlayViewBinding overlayBinding;

    @Override
    public IBinder onBind(Intent intent) {
        // Started only; binding is not supported.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start, so the notification is posted or refreshed even when the overlay is
        // skipped.
        startForeground(NOTIFICATION_ID, buildNotification());
        // The null check keeps a repeated start from adding a second window; without overlay
        // permission only the notification shows.
        if (overlayBinding == null && Settings.canDrawOverlays(this)) {
            // A null intent or a missing extra gives an empty Rect, so the button sits at the
            // top-left corner.
            Rect safeArea = intent != null ? intent.getParcelableExtra("cutout_safe_area") : null;
            showOverlay(safeArea != null ? safeArea : new Rect());
        }
        // START_NOT_STICKY: the system does not recreate the service on its own after killing it.
        return START_NOT_STICKY;
    }

    private void showOverlay(Rect safeArea) {
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        overlayBinding = LayoutOverlayViewBinding.inflate(LayoutInflater.from(this));
        overlayBinding.ivApp.setOnClickListener(v -> startActivity(openCallScreenIntent()));
        // TYPE_APPLICATION_OVERLAY is required from Android O and TYPE_PHONE is used before it;
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With TOP|START gravity, x and y are offsets from the top-left, so a safe area with left
        // 0 and top 80 puts the button 80 px down, below the cutout.
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = safeArea.left;
        params.y = safeArea.top;
        windowManager.addView(overlayBinding.getRoot(), params);
    }

    private Intent openCallScreenIntent() {
        return new Intent(this, InComingCallsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    }

    private Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // The channel is created once and reused on later starts.
            if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        "contact_call_notification_channel", NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, openCallScreenIntent(),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_call)
                .setContentTitle(getString(R.string.ongoing_call))
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .build();
    }

    @Override
    public void onDestroy() {
        if (overlayBinding != null) {
            // An overlay added through WindowManager stays on screen unless it is removed here.
            windowManager.removeView(overlayBinding.getRoot());
            overlayBinding = null;
        }
        super.onDestroy();
    }
}
