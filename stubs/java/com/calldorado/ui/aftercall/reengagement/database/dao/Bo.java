// Stand-in for the caller-id SDK's re-engagement event store: a table "events" in the SQLite
// database "cdo_reengagement.db".
package com.calldorado.ui.aftercall.reengagement.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Bo extends SQLiteOpenHelper {
    private static Bo instance;
    private final Context context;

    private Bo(Context context) {
        super(context, "cdo_reengagement.db", null, 1);
        this.context = context;
    }

    public static synchronized Bo getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new Bo(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, call_type TEXT, business INTEGER, incoming INTEGER,"
                + " in_contacts INTEGER, action TEXT, date TEXT, name TEXT, phone TEXT, rating INTEGER, comment TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insertEvent(EventModel event) {
        ContentValues values = new ContentValues();
        values.put("call_type", event.callType.name());
        values.put("business", event.business);
        values.put("incoming", event.incoming);
        values.put("in_contacts", event.inContacts);
        values.put("action", event.action.name());
        values.put("date", event.date);
        values.put("name", event.name);
        values.put("phone", event.phone);
        values.put("rating", event.rating);
        values.put("comment", event.comment);
        return getWritableDatabase().insert("events", null, values);
    }
}
