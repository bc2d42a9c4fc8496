// Stand-in for the caller-id SDK's re-engagement event: what kind of call, what the user did, when.
package com.calldorado.ui.aftercall.reengagement.database.dao;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class EventModel {
    /** The date format of an event's time. */
    public static final SimpleDateFormat AJl = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /** The call the event follows. */
    public enum AJl {
        SEARCH, COMPLETED, MISSED, REDIAL, AUTOSUGGEST, UNKNOWN
    }

    /** What the user did. */
    public enum xz3 {
        REVIEW
    }

    final AJl callType;
    final boolean business;
    final boolean incoming;
    final boolean inContacts;
    final xz3 action;
    final String date;
    final String name;
    final String phone;
    final int rating;
    final String comment;

    public EventModel(AJl callType, boolean business, boolean incoming, boolean inContacts, xz3 action, String date,
                      String name, String phone, int rating, String comment) {
        this.callType = callType;
        this.business = business;
        this.incoming = incoming;
        this.inContacts = inContacts;
        this.action = action;
        this.date = date;
        this.name = name;
        this.phone = phone;
        this.rating = rating;
        this.comment = comment;
    }
}
