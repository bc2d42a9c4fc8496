// Stand-in for the caller-id SDK's favourite suggestion: after a call that was not a manual
// search, a starred contact with another number than the caller's is offered for a call.
package com.calldorado.ui.aftercall.card_views;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

public class lSH {
    private beF favourite;

    public lSH(Context context, String phone, boolean manualSearch) {
        if (manualSearch) {
            return;
        }
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.STARRED + " = ?", new String[]{"1"}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                if (!PhoneNumberUtils.compare(phone, cursor.getString(1))) {
                    favourite = new beF(cursor.getString(0), cursor.getString(1));
                    return;
                }
            }
        }
    }

    public boolean xz3() {
        return favourite != null;
    }

    public beF beF() {
        return favourite;
    }
}
