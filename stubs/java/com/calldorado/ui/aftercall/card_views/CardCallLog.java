// Stand-in for the caller-id SDK's call-log card: counts the calls with the number in the phone's
// call log and names the last one.
package com.calldorado.ui.aftercall.card_views;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.text.format.DateUtils;

public class CardCallLog {
    private boolean createLog;
    private String headerString;
    private String summaryString;

    public CardCallLog(Context context, String phone, String name) {
        if (phone == null || phone.isEmpty()) {
            return;
        }
        try (Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.DATE}, CallLog.Calls.NUMBER + " = ?", new String[]{phone},
                CallLog.Calls.DATE + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                createLog = true;
                headerString = "Calls with " + (name == null || name.isEmpty() ? phone : name);
                summaryString = cursor.getCount() + (cursor.getCount() == 1 ? " call" : " calls") + ", last "
                        + DateUtils.formatDateTime(context, cursor.getLong(0), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
            }
        }
    }

    public boolean getCreateLog() {
        return createLog;
    }

    public String getHeaderString() {
        return headerString;
    }

    public String getsummaryString() {
        return summaryString;
    }
}
