package com.aldenex.mycontacts.testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog;

import org.robolectric.Robolectric;

/**
 * Robolectric has no call-log provider: this SQLite one serves call_log/calls with the columns
 * the app reads.
 */
public class FakeCallLogProvider extends ContentProvider {
    private SQLiteDatabase db;

    public static FakeCallLogProvider install() {
        return Robolectric.setupContentProvider(FakeCallLogProvider.class, CallLog.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, name TEXT, photo_uri TEXT,"
                + " date INTEGER, duration INTEGER, type INTEGER, phone_account_address TEXT)");
        return true;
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

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query("calls", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("calls", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("calls", values, selection, args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("calls", selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
