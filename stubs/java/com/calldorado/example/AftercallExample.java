// Example of the host's part of the caller-id SDK stand-in: what the SDK would do after a call,
// creating the aftercall views (the reminders page, the cards for a call's search result) and
// showing them in an activity.
package com.calldorado.example;

import android.app.Activity;

import com.calldorado.search.Search;
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page.ReminderPage;

import ads.CardsFeatureView;

public final class AftercallExample {
    public static ReminderPage showReminders(Activity activity) {
        ReminderPage page = new ReminderPage(activity);
        page.isAftercall = true;
        activity.setContentView(page.getRootView());
        return page;
    }

    /** The cards for the call in CalldoradoApplication's sZ2(), built from its follow-up actions. */
    public static CardsFeatureView showCards(Activity activity, Search search) {
        CardsFeatureView cards = new CardsFeatureView(activity, search);
        cards.isAftercall = true;
        activity.setContentView(cards.getRootView());
        cards.onSelected();
        return cards;
    }
}
