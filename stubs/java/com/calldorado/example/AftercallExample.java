// Example of the host's part of the caller-id SDK stand-in: what the SDK would do after a call,
// creating the aftercall views (here the reminders page) and showing them in an activity.
package com.calldorado.example;

import android.app.Activity;

import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page.ReminderPage;

public final class AftercallExample {
    public static ReminderPage showReminders(Activity activity) {
        ReminderPage page = new ReminderPage(activity);
        page.isAftercall = true;
        activity.setContentView(page.getRootView());
        return page;
    }
}
