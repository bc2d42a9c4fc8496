package com.aldenex.mycontacts.testing;

import android.Manifest;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;

import org.robolectric.Robolectric;

/**
 * Robolectric has no call-log provider: this SQLite one serves call_log/calls with the columns
 * the app reads. As a phone's, it refuses readers without READ_CALL_LOG.
 */
public class FakeCallLogProvider extends SqliteTableProvider {
    public FakeCallLogProvider() {
        super("calls", "CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, name TEXT, photo_uri TEXT,"
                + " date INTEGER, duration INTEGER, type INTEGER, phone_account_address TEXT)");
    }

    public static FakeCallLogProvider install() {
        return Robolectric.setupContentProvider(FakeCallLogProvider.class, CallLog.AUTHORITY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (getContext().checkCallingOrSelfPermission(Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Permission Denial: reading the call log requires READ_CALL_LOG");
        }
        return super.query(uri, projection, selection, args, sortOrder);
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
