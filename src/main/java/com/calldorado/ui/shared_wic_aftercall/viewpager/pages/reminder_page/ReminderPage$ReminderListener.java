/*
 * Handles the edit and delete actions that the reminder list adapter raises. An edit loads the
 * chosen reminder into the form and sets the page's editing flag, which makes the save button
 * update that reminder in place. It then shows the same form as the create button. A delete
 * removes the row at once and leaves the cancelling of the reminder's alarm to a runnable posted
 * on a new handler.
 */
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import ads.DebugLog;
import ads.LocalizedStrings;

import com.calldorado.ui.CustomListView;
import com.calldorado.ui.views.checkbox.RoundedCheckBox;
import com.calldorado.util.CustomizationUtil;

final class ReminderPage$ReminderListener implements ReminderAdapter.Listener {
    final ReminderPage page;

    ReminderPage$ReminderListener(ReminderPage page) {
        this.page = page;
    }

    @Override
    public final void onEdit(int pos) {
        // This flag makes the save listener update editingReminder instead of building a new
        // reminder.
        page.editing = true;
        page.editingReminder = page.reminders.get(pos);
        page.calendar.setTimeInMillis(page.editingReminder.getTime());
        DebugLog.d(ReminderPage.TAG, "onEditClicked: " + page.editingReminder.getTime());
        ReminderPage.binding.dateTimePicker.setDate(page.editingReminder.getTime());
        ReminderPage.binding.titleInput.setText(page.editingReminder.getTitle());
        try {
            // The color's index in COLORS picks the matching check box. If no entry matches, the
            // index stays -1 and get throws; the error is logged and the previous selection is
            // kept.
            int color = -1;
            for (int i = 0; i < ReminderPage.COLORS.length; i++) {
                if (ReminderPage.COLORS[i] == page.editingReminder.getColor()) {
                    color = i;
                    break;
                }
            }
            page.selectedCheckBox = page.checkBoxes.get(color);

        } catch (Exception e) {
            DebugLog.d(ReminderPage.TAG, "setupRecyclerView: " + e.getMessage());
        }
        DebugLog.d(ReminderPage.TAG, "showCreateNewUi");
        ReminderPage.binding.dateTimePicker.setVisibility(View.VISIBLE);
        ReminderPage.binding.remindersContainer.setVisibility(View.GONE);
        ReminderPage.binding.newReminderContainer.setVisibility(View.VISIBLE);
        ReminderPage.binding.titleInput.setVisibility(View.VISIBLE);
        ReminderPage.binding.saveButton.setVisibility(View.VISIBLE);
        ReminderPage.binding.cancelButton.setVisibility(View.VISIBLE);
        ReminderPage.binding.saveButton.setText(LocalizedStrings.getInstance(page.context).reminderSave);
        for (RoundedCheckBox item : page.checkBoxes) {
            item.setInverted(true);
            item.setStrokeWidth(CustomizationUtil.dpToPx(page.context, 2));
            item.setInnerSizeFactor(0.9f);
            item.setInnerColor(ReminderPage.COLORS[page.checkBoxes.indexOf(item)]);
            item.setStrokeColor(page.colorCustomization.getTextColor());
            item.setOnClickListener(page.checkBoxClickListener);
        }

        if (page.selectedCheckBox != null) {
            DebugLog.d(ReminderPage.TAG, "showCreateNewUi: selectedColor!=null");
            page.selectedCheckBox.setChecked(true);
        }

        // editingReminder was set above, so the picker shows the reminder's own time rather than
        // the 30-minute default.
        if (page.editingReminder != null) {
            ReminderPage.binding.dateTimePicker.setDate(page.editingReminder.getTime());
        } else {
            ReminderPage.binding.dateTimePicker.setDate(System.currentTimeMillis() + 30 * 60 * 1000);
        }

    }

    @Override
    public final void onDelete(int pos) {
        // Mark the reminder for deletion and cancel its alarm
        // after 5100 ms if it is still marked then
        final Reminder reminder = page.reminders.get(pos);
        // Each delete posts its own delayed cancel.
        reminder.markPendingDelete();
        // The page fields keep only the latest runnable and handler; runnables posted by earlier
        // deletes stay queued and still run.
        page.pendingDelete = () -> deleteIfPending(reminder);
        page.handler = new Handler();
        page.handler.postDelayed(page.pendingDelete, 5100);

        // The row leaves the list and the adapter immediately, while the alarm stays scheduled
        // until the delayed runnable fires.
        page.reminders.removeAt(pos);
        page.adapter.notifyItemRemoved(pos);
        if (page.listView != null) {
            CustomListView listView = page.listView;
            ReminderList reminderList = page.reminders;
            ReminderAdapter reminderAdapter = page.adapter;
        }
    }

    /**
     * Cancels the alarm set by scheduleAlarm. A PendingIntent with the same request code (the
     * reminder id) and an intent for the same receiver matches it, because extras are ignored when
     * matching.
     */
    private void deleteIfPending(Reminder reminder) {
        if (reminder.isPendingDelete()) {
            AlarmManager alarmManager = (AlarmManager) page.context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(page.context, ReminderBroadcastReceiver.class);
            alarmManager.cancel(PendingIntent.getBroadcast(page.context, reminder.getId(),
                    intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));

        }
    }
}
