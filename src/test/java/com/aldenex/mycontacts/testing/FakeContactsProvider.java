/*
 * Keeps a contacts store in an in-memory SQLite database whose tables, triggers and views follow
 * ContactsContract closely enough for the app's queries. Tests seed rows by writing tables
 * directly through the add methods. The app reaches the store through the ContentResolver, where
 * target maps a URI's first path segment to a table to write, a view to read and a fixed filter
 * that and() joins to the caller's selection. Triggers keep contacts one-to-one with raw_contacts,
 * copy starred both ways, cascade deletes and set display_name from name rows. phone_lookup and
 * as_vcard bypass target and are served by query and openFile.
 */
package com.aldenex.mycontacts.testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Robolectric has no contacts provider: this SQLite one serves the URIs of com.android.contacts
 * that the app queries (raw_contacts, data, data/phones, contacts, contacts/#/photo, groups, phone_lookup). Raw
 * contacts aggregate one-to-one into contacts; a StructuredName row names the contact.
 * contacts/as_vcard/<lookup> opens the contact as a vCard 3.0 with its name and all its numbers.
 */
public class FakeContactsProvider extends ContentProvider {
    /**
     * These MIME type strings are spliced as literals into trigger, view and filter SQL, so they
     * must not contain quotes.
     */
    private static final String PHONE = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
    private static final String NAME = ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE;
    /**
     * Created in onCreate with no path, so the database lives only in memory and is lost when a
     * new provider is installed.
     */
    private SQLiteDatabase db;

    public static FakeContactsProvider install() {
        return Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        StringBuilder dataCols = new StringBuilder();
        // The loop appends ", data1 TEXT" through ", data14 TEXT" and then ", data15 BLOB", giving
        // the data table fifteen generic columns.
        for (int i = 1; i <= 15; i++) dataCols.append(", data").append(i).append(i == 15 ? " BLOB" : " TEXT");
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, contact_id INTEGER, account_name TEXT,"
                + " account_type TEXT, starred INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT COLLATE NOCASE,"
                + " starred INTEGER DEFAULT 0, photo_uri TEXT, custom_ringtone TEXT, lookup TEXT)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, mimetype TEXT,"
                + " is_primary INTEGER DEFAULT 0, is_super_primary INTEGER DEFAULT 0" + dataCols + ")");
        db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY, title TEXT, account_name TEXT, account_type TEXT,"
                + " deleted INTEGER DEFAULT 0, group_visible INTEGER DEFAULT 1)");
        // Each raw contact gets a contact with the same _id and a lookup key of "lookup" plus that
        // id, so raw contact 7 becomes contact 7 with lookup "lookup7". Because the ids match, a
        // raw contact id can be passed wherever a contact id is expected.
        db.execSQL("CREATE TRIGGER raw_in AFTER INSERT ON raw_contacts BEGIN"
                + " INSERT INTO contacts (_id, starred, lookup) VALUES (new._id, new.starred, 'lookup' || new._id);"
                + " UPDATE raw_contacts SET contact_id = new._id WHERE _id = new._id; END");
        // With raw_star below this copies starred in both directions; SQLite does not refire a
        // trigger that is already running unless recursive triggers are enabled.
        db.execSQL("CREATE TRIGGER raw_star AFTER UPDATE OF starred ON raw_contacts BEGIN"
                + " UPDATE contacts SET starred = new.starred WHERE _id = new.contact_id; END");
        db.execSQL("CREATE TRIGGER contact_star AFTER UPDATE OF starred ON contacts BEGIN"
                + " UPDATE raw_contacts SET starred = new.starred WHERE contact_id = new._id; END");
        // A contact row is removed only once no other raw contact still points at it; the raw
        // contact's data rows always go.
        db.execSQL("CREATE TRIGGER raw_del AFTER DELETE ON raw_contacts BEGIN"
                + " DELETE FROM data WHERE raw_contact_id = old._id;"
                + " DELETE FROM contacts WHERE _id = old.contact_id"
                + " AND NOT EXISTS (SELECT 1 FROM raw_contacts WHERE contact_id = old.contact_id); END");
        // Only inserts of StructuredName rows set display_name from data1; updating or deleting a
        // name row leaves display_name as it was.
        db.execSQL("CREATE TRIGGER name_in AFTER INSERT ON data WHEN new.mimetype = '" + NAME + "' BEGIN"
                + " UPDATE contacts SET display_name = new.data1"
                + " WHERE _id = (SELECT contact_id FROM raw_contacts WHERE _id = new.raw_contact_id); END");
        // has_phone_number is computed on every read, so it becomes 1 as soon as any phone data
        // row exists for the contact.
        db.execSQL("CREATE VIEW view_contacts AS SELECT contacts.*, EXISTS (SELECT 1 FROM data JOIN raw_contacts r"
                + " ON r._id = data.raw_contact_id WHERE r.contact_id = contacts._id AND data.mimetype = '" + PHONE
                + "') AS has_phone_number FROM contacts");
        // Each data row carries its contact's columns, letting callers filter data by contact_id
        // or lookup even though the data table stores only raw_contact_id.
        db.execSQL("CREATE VIEW view_data AS SELECT data.*, r.contact_id AS contact_id, r.account_name AS account_name,"
                + " r.account_type AS account_type, c.display_name AS display_name, c.starred AS starred,"
                + " c.photo_uri AS photo_uri, c.custom_ringtone AS custom_ringtone, c.lookup AS lookup"
                + " FROM data JOIN raw_contacts r ON r._id = data.raw_contact_id JOIN contacts c ON c._id = r.contact_id");
        return true;
    }

    /** Adds a contact (one raw contact) with a name and numbers of type MOBILE; returns its id. */
    public long addContact(String name, String account, boolean starred, String... numbers) {
        ContentValues raw = new ContentValues();
        raw.put("account_name", account);
        // account_type is filled only when an account name is given; with a null account both
        // columns stay null.
        raw.put("account_type", account == null ? null : "com.example");
        raw.put("starred", starred ? 1 : 0);
        // The returned raw contact id equals the contact id, because the raw_in trigger sets
        // contact_id to the row's own _id.
        long id = db.insertOrThrow("raw_contacts", null, raw);
        // The name row is inserted after the raw contact exists, so name_in can find its contact
        // and set display_name.
        addData(id, NAME, name, null);
        for (String number : numbers) {
            // data2 holds the phone type as text, here the value of Phone.TYPE_MOBILE.
            addData(id, PHONE, number, String.valueOf(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE));
        }
        return id;
    }

    /** Adds one data row (data1, data2) of the given MIME type to a contact. */
    public void addData(long contactId, String mimeType, String data1, String data2) {
        ContentValues values = new ContentValues();
        values.put("raw_contact_id", contactId);
        values.put("mimetype", mimeType);
        values.put("data1", data1);
        values.put("data2", data2);
        // insertOrThrow raises SQLException instead of returning -1, so a bad seed fails the test
        // at once.
        db.insertOrThrow("data", null, values);
    }

    /** Adds a group; returns its row id. */
    public long addGroup(String title) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        return db.insertOrThrow("groups", null, values);
    }

    public void addToGroup(long contactId, long groupId) {
        // Membership is a data row of the group-membership MIME type with the group id as text in
        // data1.
        addData(contactId, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, String.valueOf(groupId), null);
    }

    /** Table written to and view read from for a URI, plus a fixed filter. */
    private String[] target(Uri uri) {
        List<String> seg = uri.getPathSegments();
        // The index 0 read means a URI with an empty path throws IndexOutOfBoundsException rather
        // than reaching the default branch.
        switch (seg.get(0)) {
            case "raw_contacts": return new String[]{"raw_contacts", "raw_contacts", idFilter(seg)};
            case "contacts":
                // contacts/<id>/photo reads that contact's Photo data rows; a non-numeric id makes
                // Long.parseLong throw NumberFormatException.
                if (seg.size() > 2 && seg.get(2).equals("photo")) {
                    return new String[]{"data", "view_data", "contact_id = " + Long.parseLong(seg.get(1))
                            + " AND mimetype = '" + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "'"};
                }
                return new String[]{"contacts", "view_contacts", idFilter(seg)};
            case "groups": return new String[]{"groups", "groups", idFilter(seg)};
            case "data":
                // data/phones selects every phone row, and any segments after "phones" are
                // ignored.
                if (seg.size() > 1 && seg.get(1).equals("phones")) {
                    return new String[]{"data", "view_data", "mimetype = '" + PHONE + "'"};
                }
                return new String[]{"data", "view_data", idFilter(seg)};
            default: throw new IllegalArgumentException("unsupported uri " + uri);
        }
    }

    private static String idFilter(List<String> seg) {
        // "contacts/12" gives "_id = 12" and plain "contacts" gives null, so the caller's
        // selection alone applies.
        return seg.size() > 1 ? "_id = " + Long.parseLong(seg.get(1)) : null;
    }

    private static String and(String a, String b) {
        // Null parts are dropped, and both parts are parenthesised when present: "_id = 3" with
        // "starred = 1" gives "(_id = 3) AND (starred = 1)".
        return a == null ? b : b == null ? a : "(" + a + ") AND (" + b + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Caller selection and args are ignored here. The looked-up number is normalized, while
        // stored numbers lose only spaces, dashes and parentheses, so a stored "555 0101" matches
        // a lookup of "555-0101" because both reduce to "5550101".
        if (uri.getPathSegments().get(0).equals("phone_lookup")) {
            String number = PhoneNumberUtils.normalizeNumber(uri.getLastPathSegment());
            return db.query("(SELECT contact_id AS _id, display_name, photo_uri, custom_ringtone, lookup, data1 AS number,"
                            + " replace(replace(replace(replace(data1, ' ', ''), '-', ''), '(', ''), ')', '') AS n"
                            + " FROM view_data WHERE mimetype = '" + PHONE + "')",
                    projection, "n = ?", new String[]{number}, null, null, sortOrder);
        }
        String[] t = target(uri);
        // Reads go through the view (t[1]) so joined columns are selectable; fixed filters are
        // literals, so the caller's args bind only to the caller's selection.
        return db.query(t[1], projection, and(t[2], selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String[] t = target(uri);
        // Writes go to the base table (t[0]); inserting into raw_contacts fires raw_in, and the
        // returned URI is the request URI with the new row id appended.
        return ContentUris.withAppendedId(uri, db.insertOrThrow(t[0], null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        String[] t = target(uri);
        // Updating starred on contacts or raw_contacts fires the starred triggers, so the other
        // table follows.
        return db.update(t[0], values, and(t[2], selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        String[] t = target(uri);
        // Deleting raw contacts fires raw_del, which also removes their data rows and any contact
        // left without raw contacts.
        return db.delete(t[0], and(t[2], selection), args);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> seg = uri.getPathSegments();
        // Only contacts/as_vcard/<lookup> is served, and it must have exactly three path segments.
        if (seg.size() != 3 || !seg.get(1).equals("as_vcard")) throw new FileNotFoundException(uri.toString());
        StringBuilder card = new StringBuilder("BEGIN:VCARD\r\nVERSION:3.0\r\n");
        // Ordering by _id keeps the numbers in the order they were added.
        try (Cursor c = db.query("view_data", new String[]{"mimetype", "data1", "display_name"}, "lookup = ?",
                new String[]{seg.get(2)}, null, null, "_id")) {
            // A contact with no data rows has no view_data rows, so its card cannot be opened and
            // this throws.
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            // N and FN both come from display_name; a contact with no name row writes "null" into
            // both.
            card.append("N:;").append(c.getString(2)).append(";;;\r\nFN:").append(c.getString(2)).append("\r\n");
            do {
                // Every phone row is written as TYPE=CELL whatever its data2 type, and all other
                // MIME types are skipped.
                if (PHONE.equals(c.getString(0))) card.append("TEL;TYPE=CELL:").append(c.getString(1)).append("\r\n");
            } while (c.moveToNext());
        }
        card.append("END:VCARD\r\n");
        try {
            // The card is written to a temp file and opened read-only regardless of the requested
            // mode.
            File file = File.createTempFile("contact", ".vcf");
            Files.write(file.toPath(), card.toString().getBytes(StandardCharsets.UTF_8));
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    @Override
    public String getType(Uri uri) {
        // No MIME types are reported for any URI.
        return null;
    }
}
