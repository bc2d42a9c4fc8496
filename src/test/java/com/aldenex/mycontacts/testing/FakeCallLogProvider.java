package com.aldenex.mycontacts.testing;

import android.content.ContentValues;
import android.provider.CallLog;

import org.robolectric.Robolectric;

/**
 * Robolectric has no call-log provider: this SQLite one serves call_log/calls with the columns
 * the app reads.
 */
public class FakeCallLogProvider extends SqliteTableProvider {
    public FakeCallLogProvider() {
        super("calls", "CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, name TEXT, photo_uri TEXT,"
                + " date INTEGER, duration INTEGER, type INTEGER, phone_account_address TEXT)");
    }

    public static FakeCallLogProvider install() {
        return Robolectric.setupContentProvider(FakeCallLogProvider.class, CallLog.AUTHORITY);
    }

    /** Adds one call, as the phone would log it. */
    public long addCall(String number, String name, long date, int duration, int type) {
        ContentValues values = new ContentValues();
        values.put("number", number);
        values.put("name", name);
        values.put("date", date);
        values.put("duration", duration);
        values.put("type", type);
        return db.insert("calls", null, values);
    }
}
