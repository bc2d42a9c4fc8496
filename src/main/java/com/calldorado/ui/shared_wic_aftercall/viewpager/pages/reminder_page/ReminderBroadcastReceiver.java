/*
 * Turns a reminder alarm's intent into a notification on the reminders channel, titled with the
 * reminder_content extra.
 */
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.calldorado.android.R;

/**
 * Fires when a reminder's alarm goes off and shows its title as a notification.
 */
public final class ReminderBroadcastReceiver extends BroadcastReceiver {

	private static final String CHANNEL_ID = "cdo_reminders";

	@Override
	public final void onReceive(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Channels are required from API 26; creating one that already exists changes nothing.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminders",
					NotificationManager.IMPORTANCE_DEFAULT));
		}
		// The reminder_id extra is the notification id, so a repeat for the same reminder replaces
		// the earlier one; a missing id falls back to 0.
		manager.notify(intent.getIntExtra("reminder_id", 0), new NotificationCompat.Builder(context, CHANNEL_ID)
				.setSmallIcon(R.drawable.cdo_ic_reminder)
				.setContentTitle(intent.getStringExtra("reminder_content"))
				.setAutoCancel(true)
				.build());
	}
}
