package prilato.mobilecontactslibrary.Utilities;

import android.database.Cursor;

/**
 * Cursor helpers for reading one column of the current row by name.
 */
public class Utilities {

    public static long getLong(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    /**
     * Returns the column's value in the current row as a String, or null when the cursor has no
     * such column.
     */
    public static String getColumnIndex(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }
}
