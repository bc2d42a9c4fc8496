/*
 * Saves the reminder form. In edit mode it writes the picker time, the selected color and the
 * title into the reminder being edited, replaces or adds it in the list, and replaces its alarm.
 * Otherwise it builds a new reminder with a fresh id, adds it through the adapter and schedules
 * its alarm. Both paths then clear the form, show the list and hide the keyboard.
 */
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ads.DebugLog;
import ads.LocalizedStrings;

final class ReminderPage$SaveClickListener implements View.OnClickListener {
    final ReminderPage page;

    ReminderPage$SaveClickListener(ReminderPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        if (page.editing) {
            page.editing = false;
            page.editingReminder.setTime(ReminderPage.binding.dateTimePicker.getDate());
            DebugLog.d(ReminderPage.TAG, "onClick: " + ReminderPage.binding.dateTimePicker.getDate());
            try {
                // indexOf returns -1 when no check box is selected, and COLORS[-1] throws, so the
                // first color is used instead.
                page.editingReminder.setColor(ReminderPage.COLORS[page.checkBoxes.indexOf(page.selectedCheckBox)]);
            } catch (Exception e) {
                page.editingReminder.setColor(ReminderPage.COLORS[0]);

            }
            page.editingReminder.setTitle(ReminderPage.binding.titleInput.getText().toString());
            // If the reminder already exists in the list, we want to keep it there and replace it.
            if (page.reminders.contains(page.editingReminder)) {
                page.reminders.replace(page.reminders.indexOf(page.editingReminder), page.editingReminder);
            } else if (!page.reminders.contains(page.editingReminder)) {
                page.reminders.add(page.editingReminder);
            }
            page.adapter.notifyItemChanged(page.reminders.indexOf(page.editingReminder));

            // The old alarm for this id is cancelled before a new one is set with the edited time
            // and title.
            AlarmManager alarmManager = (AlarmManager) page.context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(page.context, ReminderBroadcastReceiver.class);
            alarmManager.cancel(PendingIntent.getBroadcast(page.context, page.editingReminder.getId(),
                    intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            page.scheduleAlarm(page.editingReminder);
            // Resetting clears editingReminder, so it must come after the alarm is scheduled.
            page.resetNewReminderLayout();
            page.showRemindersUi();
        } else {
            DebugLog.d(ReminderPage.TAG, "Clicked on Reminder???");

            if (TextUtils.isEmpty(ReminderPage.binding.titleInput.getText().toString())) {
                // An empty title is replaced in the input by the localized default, which is then
                // read back as the reminder's title.
                ReminderPage.binding.titleInput.setText(LocalizedStrings.getInstance(page.context).reminderDefaultTitle);
            }
            // Without a selected check box, indexOf would return -1 and the color lookup below
            // would throw.
            if (page.selectedCheckBox == null) page.selectedCheckBox = page.checkBoxes.get(0);
            DebugLog.d(ReminderPage.TAG, "saveNewReminder: " + ReminderPage.binding.dateTimePicker.getDate());
            Reminder reminder = new Reminder(ReminderPage.binding.titleInput.getText().toString(),
                    ReminderPage.binding.dateTimePicker.getDate(),
                    ReminderPage.COLORS[page.checkBoxes.indexOf(page.selectedCheckBox)], page.generateId());
            page.adapter.addReminder(reminder);
            // The list was hidden at setup if it was empty, so it is shown again once a reminder
            // is added.
            ReminderPage.binding.remindersRecyclerView.setVisibility(View.VISIBLE);
            ReminderPage.binding.remindersRecyclerView.smoothScrollToPosition(0);
            page.scheduleAlarm(reminder);
            page.resetNewReminderLayout();
            page.showRemindersUi();

            if (page.isAftercall) {
                InputMethodManager imm = (InputMethodManager) page.context.getApplicationContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ReminderPage.binding.rootLayout.getWindowToken(), 0);
            }
        }
        // This runs for both paths; if the root view is gone, the error is only logged.
        try {
            page.inputMethodManager.hideSoftInputFromWindow(ReminderPage.rootView.getWindowToken(), 0);
        } catch (Exception e) {
            DebugLog.d(ReminderPage.TAG, "onClick: " + e.getMessage());
        }
    }
}
