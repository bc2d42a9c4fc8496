// Stand-in for the caller-id SDK's phone-book access: looks a number up in the phone's contacts.
package com.calldorado.search.contact;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.calldorado.search.data_models.Contact;

public class ContactApiSdk5 {
    private static final ContactApiSdk5 API = new ContactApiSdk5();

    public static ContactApiSdk5 getApi() {
        return API;
    }

    public Contact getContactByPhone(Context context, String phone) {
        if (phone == null || phone.isEmpty()) {
            return null;
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return new Contact(cursor.getLong(0), cursor.getString(1));
            }
        }
        return null;
    }
}
