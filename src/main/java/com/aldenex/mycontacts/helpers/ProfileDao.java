/*
 * Stores profile records in one SQLite table of text columns keyed by an integer id, through a
 * single shared helper instance returned by getInstance. insert and update both copy a Profile's
 * fields into ContentValues with setContentValuesFromProfile. Reads come back either as a raw
 * Cursor over all rows ordered by name, or as ContactBeen objects built by load and load1. A
 * Profile's card value goes into the image column and is read back into the bean's photo field,
 * while company and primary_tel fill company_name and number. Failures are logged and turned into
 * false, null, zero or an empty bean instead of being thrown.
 */
package com.aldenex.mycontacts.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.aldenex.mycontacts.model.ContactBeen;
import com.aldenex.mycontacts.model.Profile;

public class ProfileDao extends SQLiteOpenHelper {
    private static final String TAG = ProfileDao.class.getName();
    private static final String APP_DATABASE = "Contact_card.db";
    private static final String PROFILE_TABLE = "profiles";
    /**
     * Column names are public so code reading the Cursor from loadDataForMinimalList, which
     * selects every column, can look columns up by these same names.
     */
    public static final String PROFILE_COL_ID = "id";
    public static final String PROFILE_COL_NAME = "name";
    public static final String PROFILE_COL_JOB_TITLE = "job_title";
    public static final String PROFILE_COL_COMPANY = "company";
    public static final String PROFILE_COL_PRIMARY_TEL = "primary_tel";
    public static final String PROFILE_COL_IMAGE = "image";
    public static final String PROFILE_COL_EMAIL = "email";
    public static final String PROFILE_COL_ADDRES = "address";
    public static final String PROFILE_COL_WEBSITE = "website";

    /**
     * Created lazily by getInstance from the Context passed on the first call; contexts passed on
     * later calls are ignored.
     */
    private static ProfileDao mInstance;


    private ProfileDao(Context context) {
        // Fixed schema version 1; raising it makes onUpgrade drop and recreate the table.
        super(context, APP_DATABASE, null, 1);
    }

    public static ProfileDao getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ProfileDao(context);
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except the integer primary key is text, including image; an insert that
        // sets no id lets SQLite assign one, and load1 orders by that value.
        db.execSQL("create table " + PROFILE_TABLE + " (" +
                PROFILE_COL_ID + " integer primary key" +
                ", " + PROFILE_COL_NAME + " text" +
                ", " + PROFILE_COL_JOB_TITLE + " text" +
                ", " + PROFILE_COL_COMPANY + " text" +
                ", " + PROFILE_COL_PRIMARY_TEL + " text" +
                ", " + PROFILE_COL_IMAGE + " text" +
                ", " + PROFILE_COL_EMAIL + " text" +
                ", " + PROFILE_COL_ADDRES + " text" +
                ", " + PROFILE_COL_WEBSITE + " text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any upgrade discards all stored profiles, since the table is dropped before onCreate
        // rebuilds it empty.
        db.execSQL("DROP TABLE IF EXISTS " + PROFILE_TABLE);
        onCreate(db);
    }

    /**
     * Adds a new row from the profile without setting the id column, so SQLite assigns it. Returns
     * false only when an exception is caught, otherwise true.
     */
    public boolean insert(Profile profile) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            setContentValuesFromProfile(contentValues, profile);
            db.insert(PROFILE_TABLE, null, contentValues);
            return true;
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return false;
        }
    }

    /**
     * Counts all rows with queryNumEntries and closes the database handle before returning the
     * count; an empty table gives 0.
     */
    public long getProfilesCount() {
        SQLiteDatabase db = getReadableDatabase();
        long contactCount = DatabaseUtils.queryNumEntries(db, PROFILE_TABLE);
        db.close();
        return contactCount;
    }

    /**
     * Overwrites every mapped column of the row whose id equals profile.getId(); the id is used
     * only in the where clause. Returns false only on an exception, so an id that matches no row
     * still returns true.
     */
    public boolean update(Profile profile) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            setContentValuesFromProfile(contentValues, profile);
            db.update(PROFILE_TABLE, contentValues, PROFILE_COL_ID + " = ?", new String[]{String.valueOf(profile.getId())});
            return true;
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return false;
        }
    }

    /**
     * Shared by insert and update so both write the same eight columns; the id is never put,
     * getCard fills image and getPrimaryContactNumber fills primary_tel.
     */
    private void setContentValuesFromProfile(ContentValues contentValues, Profile profile) {
        contentValues.put(PROFILE_COL_NAME, profile.getName());
        contentValues.put(PROFILE_COL_JOB_TITLE, profile.getJobTitle());
        contentValues.put(PROFILE_COL_COMPANY, profile.getCompany());
        contentValues.put(PROFILE_COL_PRIMARY_TEL, profile.getPrimaryContactNumber());
        contentValues.put(PROFILE_COL_EMAIL, profile.getEmail());
        contentValues.put(PROFILE_COL_IMAGE, profile.getCard());
        contentValues.put(PROFILE_COL_ADDRES, profile.getAddress());
        contentValues.put(PROFILE_COL_WEBSITE, profile.getWebsite());
    }

    /**
     * Returns an open Cursor over every column of every row, sorted by name ascending; the caller
     * owns it and has to close it. Returns null if the query throws.
     */
    public Cursor loadDataForMinimalList() {
        try {
            SQLiteDatabase db = getReadableDatabase();
            StringBuilder queryBuilder = new StringBuilder();
            queryBuilder.append("select *");
            queryBuilder.append(" from ").append(PROFILE_TABLE);
            queryBuilder.append(" order by ").append(PROFILE_COL_NAME).append(" asc");
            queryBuilder.append(";");
           return  db.rawQuery(queryBuilder.toString(), null);


        } catch (Exception e) {

            Log.e(TAG, Log.getStackTraceString(e));
            return null;
        }
    }

    public ContactBeen load(Integer id) {
        ContactBeen contact = new ContactBeen();
        // A null id skips the query and returns a bean whose fields are all unset, not null.
        if (id != null) {
            try {
                SQLiteDatabase db = getReadableDatabase();
                StringBuilder queryBuilder = new StringBuilder();
                queryBuilder.append("select ").append(PROFILE_COL_ID);
                queryBuilder.append(", ").append(PROFILE_COL_NAME);
                queryBuilder.append(", ").append(PROFILE_COL_JOB_TITLE);
                queryBuilder.append(", ").append(PROFILE_COL_COMPANY);
                queryBuilder.append(", ").append(PROFILE_COL_PRIMARY_TEL);
                queryBuilder.append(", ").append(PROFILE_COL_EMAIL);
                queryBuilder.append(", ").append(PROFILE_COL_IMAGE);
                queryBuilder.append(", ").append(PROFILE_COL_ADDRES);
                queryBuilder.append(", ").append(PROFILE_COL_WEBSITE);
                queryBuilder.append(" from ").append(PROFILE_TABLE);
                queryBuilder.append(" where ").append(PROFILE_COL_ID).append(" = ?");
                queryBuilder.append(";");
                // The id is bound as a query argument rather than concatenated into the SQL text.
                Cursor cursor = db.rawQuery(queryBuilder.toString(), new String[]{String.valueOf(id)});
                try {
                    // If no row has this id, moveToFirst returns false and the reads below throw,
                    // so the outer catch returns null.
                    cursor.moveToFirst();

                    // The integer id is turned back into text to fit ContactBeen's String id, e.g.
                    // 7 becomes "7".
                    contact.id = String.valueOf(cursor.getInt(cursor.getColumnIndex(PROFILE_COL_ID)));
                    contact.name = cursor.getString(cursor.getColumnIndex(PROFILE_COL_NAME));
                    contact.company_name = cursor.getString(cursor.getColumnIndex(PROFILE_COL_COMPANY));
                    contact.number = cursor.getString(cursor.getColumnIndex(PROFILE_COL_PRIMARY_TEL));
                    contact.email = cursor.getString(cursor.getColumnIndex(PROFILE_COL_EMAIL));
                    contact.photo = cursor.getString(cursor.getColumnIndex(PROFILE_COL_IMAGE));
                    contact.job_title = cursor.getString(cursor.getColumnIndex(PROFILE_COL_JOB_TITLE));
                    contact.address = cursor.getString(cursor.getColumnIndex(PROFILE_COL_ADDRES));
                    contact.website = cursor.getString(cursor.getColumnIndex(PROFILE_COL_WEBSITE));
                } finally {
                    cursor.close();
                }
            } catch (Exception e) {
                Log.e(TAG, Log.getStackTraceString(e));
                return null;
            }
        }
        return contact;
    }
    /**
     * This Method returns recently added user profile details e.g
     * Profile with biggest ID from the database.
     */
    public ContactBeen load1() {
        // Unlike load, errors here return this empty bean instead of null; an empty table also
        // ends here, because reading the empty cursor throws and is caught.
        ContactBeen contact = new ContactBeen();

        try {
            SQLiteDatabase db = getReadableDatabase();
            StringBuilder queryBuilder = new StringBuilder();
            queryBuilder.append("select ").append(PROFILE_COL_ID);
            queryBuilder.append(", ").append(PROFILE_COL_NAME);
            queryBuilder.append(", ").append(PROFILE_COL_JOB_TITLE);
            queryBuilder.append(", ").append(PROFILE_COL_COMPANY);
            queryBuilder.append(", ").append(PROFILE_COL_PRIMARY_TEL);
            queryBuilder.append(", ").append(PROFILE_COL_EMAIL);
            queryBuilder.append(", ").append(PROFILE_COL_IMAGE);
            queryBuilder.append(", ").append(PROFILE_COL_ADDRES);
            queryBuilder.append(", ").append(PROFILE_COL_WEBSITE);

            queryBuilder.append(" from ").append(PROFILE_TABLE);
            queryBuilder.append(" ORDER BY ").append(PROFILE_COL_ID).append(" DESC ");
            queryBuilder.append(" LIMIT 1");
            queryBuilder.append(";");
            Log.e("query", "===>>" + queryBuilder.toString());
            Cursor cursor = db.rawQuery(queryBuilder.toString(), null);
            try {
                cursor.moveToFirst();


                contact.id = String.valueOf(cursor.getInt(cursor.getColumnIndex(PROFILE_COL_ID)));
                contact.name = cursor.getString(cursor.getColumnIndex(PROFILE_COL_NAME));
                contact.company_name = cursor.getString(cursor.getColumnIndex(PROFILE_COL_COMPANY));
                contact.number = cursor.getString(cursor.getColumnIndex(PROFILE_COL_PRIMARY_TEL));
                contact.email = cursor.getString(cursor.getColumnIndex(PROFILE_COL_EMAIL));
                contact.photo = cursor.getString(cursor.getColumnIndex(PROFILE_COL_IMAGE));
                contact.job_title = cursor.getString(cursor.getColumnIndex(PROFILE_COL_JOB_TITLE));
                contact.address = cursor.getString(cursor.getColumnIndex(PROFILE_COL_ADDRES));
                contact.website = cursor.getString(cursor.getColumnIndex(PROFILE_COL_WEBSITE));
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));

        }

        return contact;

    }

    /**
     * Deletes the row with this id and returns the number of rows removed, which is 0 or 1 since
     * id is the primary key; 0 is also returned when an exception is caught.
     */
    public int deleteCard(String id) {
        try {
            SQLiteDatabase db = getReadableDatabase();
                return db.delete(PROFILE_TABLE, PROFILE_COL_ID + " =? ", new String[]{id});


        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return 0;
        }


    }

}
