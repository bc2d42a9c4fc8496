/*
 * Stands in for MediaStore with one in-memory SQLite table of file rows. insert records a row and,
 * when the caller gives no _data, builds the on-disk path from external storage, RELATIVE_PATH and
 * DISPLAY_NAME and creates its directories. openFile looks the row up by the id at the end of the
 * URI and opens that path, so what the app writes lands as a real file under the test's external
 * storage. update and delete change nothing.
 */
package com.aldenex.mycontacts.testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Robolectric has no media provider: this one keeps MediaStore file rows in SQLite. An insert
 * places the file at external storage/RELATIVE_PATH/DISPLAY_NAME (its _data), as the platform does.
 */
public class FakeMediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;

    public static FakeMediaStoreProvider install() {
        return Robolectric.setupContentProvider(FakeMediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        // Only the columns this fake reads or the app supplies on insert exist; other MediaStore
        // columns in the values make insertOrThrow fail.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _display_name TEXT, mime_type TEXT, relative_path TEXT, _data TEXT)");
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Copying the values keeps the added _data out of the caller's ContentValues.
        ContentValues row = new ContentValues(values);
        if (!row.containsKey(MediaStore.MediaColumns.DATA)) {
            // RELATIVE_PATH "Download/Contacts" with DISPLAY_NAME "a.vcf" becomes
            // external-storage/Download/Contacts/a.vcf; a missing RELATIVE_PATH makes the File
            // constructor throw NullPointerException.
            File dir = new File(Environment.getExternalStorageDirectory(), row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            // Only the directories are created here; the file itself appears when openFile opens
            // it in a writing mode.
            dir.mkdirs();
            row.put(MediaStore.MediaColumns.DATA, new File(dir, row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getPath());
        }
        return ContentUris.withAppendedId(uri, db.insertOrThrow("files", null, row));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Selection, args and sort order are ignored; the last path segment is matched as the row
        // id, so a collection URI without an id finds no row.
        return db.query("files", projection, "_id = ?", new String[]{uri.getLastPathSegment()}, null, null, null);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // An id with no row gives FileNotFoundException, as a real provider does for an
            // unknown item.
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            // parseMode turns strings such as "r", "w" or "rw" into descriptor flags, and "w"
            // includes create and truncate, so a first write creates the file.
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Nothing is updated and zero rows are reported.
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Nothing is deleted and zero rows are reported.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
