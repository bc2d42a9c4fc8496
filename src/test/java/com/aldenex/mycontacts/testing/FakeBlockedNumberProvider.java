package com.aldenex.mycontacts.testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BlockedNumberContract;

import org.robolectric.Robolectric;

/**
 * Robolectric has no blocked-numbers provider: this SQLite one serves blocked numbers with the
 * columns the app reads and writes.
 */
public class FakeBlockedNumberProvider extends ContentProvider {
    private SQLiteDatabase db;

    public static FakeBlockedNumberProvider install() {
        return Robolectric.setupContentProvider(FakeBlockedNumberProvider.class, BlockedNumberContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE blocked (_id INTEGER PRIMARY KEY, original_number TEXT, e164_number TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query("blocked", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("blocked", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("blocked", values, selection, args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("blocked", selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
