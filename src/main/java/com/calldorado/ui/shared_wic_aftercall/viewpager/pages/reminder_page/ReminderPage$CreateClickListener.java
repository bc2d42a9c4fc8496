/*
 * Switches the reminder page into its form for a new reminder. It shows the date picker, the title
 * input and the save and cancel buttons, and hides the list. It also styles each color check box,
 * preselects the first one and sets a default time. It reads the check boxes that the page fills
 * when its view is built, so it depends on that having run.
 */
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page;

import android.view.View;

import ads.DebugLog;
import ads.LocalizedStrings;

import com.calldorado.stats.StatsReceiver;
import com.calldorado.ui.views.checkbox.RoundedCheckBox;
import com.calldorado.util.CustomizationUtil;

final class ReminderPage$CreateClickListener implements View.OnClickListener {
    final ReminderPage page;

    ReminderPage$CreateClickListener(ReminderPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        // The first color is the default; this throws if the check box list has not been filled
        // yet.
        page.selectedCheckBox = page.checkBoxes.get(0);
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
            // A check box's color is the COLORS entry at the same index, so both lists must keep
            // the same length and order.
            item.setInnerColor(ReminderPage.COLORS[page.checkBoxes.indexOf(item)]);
            item.setStrokeColor(page.colorCustomization.getTextColor());
            item.setOnClickListener(page.checkBoxClickListener);
        }

        if (page.selectedCheckBox != null) {
            DebugLog.d(ReminderPage.TAG, "showCreateNewUi: selectedColor!=null");
            page.selectedCheckBox.setChecked(true);
        }

        if (page.editingReminder != null) {
            ReminderPage.binding.dateTimePicker.setDate(page.editingReminder.getTime());
        } else {
            // With no reminder being edited, the default time is 30 minutes from now: 30 * 60 *
            // 1000 = 1,800,000 ms.
            ReminderPage.binding.dateTimePicker.setDate(System.currentTimeMillis() + 30 * 60 * 1000);
        }
        if (page.isAftercall) {
            StatsReceiver.broadCastAfterCallClickEvent(page.context, "ac_reminder_create");
        }
    }
}
