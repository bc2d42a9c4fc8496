// Stand-in for the caller-id SDK's missed-call store: the last call with a number, read from the
// phone's call log, when it was missed or went unanswered (an outgoing call of no length).
package com.calldorado.ui.aftercall.card_views;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.telephony.PhoneNumberUtils;

public class xz3 {
    private static xz3 instance;
    private final Context context;
    private String[] lastInfo;

    private xz3(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized xz3 lSH(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new xz3(context);
        }
        return instance;
    }

    /**
     * Number, label, time (epoch ms), call type, "true" when unanswered, "true" when missed; null
     * when the last call with the number was neither.
     */
    public String[] lSH(String number) {
        lastInfo = null;
        if (number == null) {
            return null;
        }
        try (Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.DATE, CallLog.Calls.TYPE, CallLog.Calls.DURATION},
                null, null, CallLog.Calls.DATE + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                if (!PhoneNumberUtils.compare(context, number, cursor.getString(0))) {
                    continue;
                }
                int type = cursor.getInt(3);
                boolean noAnswer = type == CallLog.Calls.OUTGOING_TYPE && cursor.getLong(4) == 0;
                boolean missed = type == CallLog.Calls.MISSED_TYPE;
                if (noAnswer || missed) {
                    String name = cursor.getString(1);
                    lastInfo = new String[]{cursor.getString(0), name == null || name.isEmpty() ? cursor.getString(0) : name,
                            String.valueOf(cursor.getLong(2)), String.valueOf(type), String.valueOf(noAnswer), String.valueOf(missed)};
                }
                break;
            }
        }
        return lastInfo;
    }

    /** The card was used: forgets the call. */
    public void AJl() {
        lastInfo = null;
    }
}
