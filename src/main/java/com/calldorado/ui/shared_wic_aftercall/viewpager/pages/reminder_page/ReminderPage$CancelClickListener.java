/*
 * Leaves the reminder form without saving. It records a stats event on the aftercall screen, hides
 * the soft keyboard, clears the edit state and the form, and shows the reminder list again.
 */
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ads.DebugLog;

import com.calldorado.stats.StatsReceiver;

final class ReminderPage$CancelClickListener implements View.OnClickListener {
    final ReminderPage page;

    ReminderPage$CancelClickListener(ReminderPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        if (page.isAftercall) {
            StatsReceiver.broadCastWicClickEvent(page.context, "aftercall_click_reminder_cancel");
        }
        // The shared root view is null after the page is torn down, so a failed hide is only
        // logged.
        try {
            page.inputMethodManager.hideSoftInputFromWindow(ReminderPage.rootView.getWindowToken(), 0);
        } catch (Exception e) {
            DebugLog.d(ReminderPage.TAG, "onClick: " + e.getMessage());
        }
        page.editing = false;
        page.resetNewReminderLayout();
        page.showRemindersUi();

        // On the aftercall screen the keyboard is also hidden through the application context's
        // input service, using the token of the binding's root layout.
        if (page.isAftercall) {
            InputMethodManager imm = (InputMethodManager) page.context.getApplicationContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(ReminderPage.binding.rootLayout.getWindowToken(), 0);
        }
    }
}
