package com.aldenex.mycontacts.utils;

import android.provider.ContactsContract;

import java.util.Arrays;

import prilato.mobilecontactslibrary.Contact.Contact;

/**
 * Fixed values shared by the screens.
 */
public class Constants {
    /** Background colours of the letter avatars, as ARGB ints. */
    public static final int[] letterBackgroundColors = {
            0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF9575CD, 0xFF7986CB, 0xFF64B5F6,
            0xFF4DB6AC, 0xFF81C784, 0xFFFFB74D, 0xFFA1887F, 0xFF90A4AE};

    /** Stopwatch base (elapsed-realtime ms) of the first call, saved while another call is timed; 0 when none. */
    public static long firstCallTime = 0;

    /** Position of a phone type name in the create-contact type list; MOBILE for a name it lacks. */
    public static int getNumberTypeId(String typeName) {
        int position = Arrays.asList(Contact.NUMBER_TYPES).indexOf(typeName);
        return position == -1 ? ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE : position;
    }

    /** Phone.TYPE code of a type-list position; the list's last entry, UNKNOWN, is stored as OTHER. */
    public static int getSystemNumberTypeId(int position) {
        return position >= 0 && position < Contact.NUMBER_TYPES.length ? position : ContactsContract.CommonDataKinds.Phone.TYPE_OTHER;
    }

    /** Name of a Phone.TYPE code. */
    public static String getNumberTypeName(int typeId) {
        return Contact.NUMBER_TYPES[getSystemNumberTypeId(typeId)];
    }

    /** Position of an email type name in the library's EMAIL_TYPES; HOME for a name it lacks. */
    public static int getEmailTypeId(String typeName) {
        int position = Arrays.asList(Contact.EMAIL_TYPES).indexOf(typeName);
        return position == -1 ? ContactsContract.CommonDataKinds.Email.TYPE_HOME : position;
    }
}
