/*
 * Base for fake providers that keep one in-memory SQLite table. A subclass passes the table name
 * and its CREATE statement, onCreate builds the database from them, and every query, insert,
 * update and delete then goes to that table whatever the URI path, with the caller's selection,
 * arguments and sort order passed through unchanged.
 */
package com.aldenex.mycontacts.testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/** A provider over one in-memory SQLite table: every URI reads and writes that table. */
abstract class SqliteTableProvider extends ContentProvider {
    private final String table;
    private final String createSql;
    /**
     * Protected so subclasses can write rows directly, as addCall in the call-log fake does.
     */
    protected SQLiteDatabase db;

    SqliteTableProvider(String table, String createSql) {
        this.table = table;
        this.createSql = createSql;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL(createSql);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The URI is not consulted, so an id appended to it does not narrow the result.
        return db.query(table, projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 on failure, which would come back as a URI ending in
        // -1.
        return ContentUris.withAppendedId(uri, db.insert(table, null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table, values, selection, args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
