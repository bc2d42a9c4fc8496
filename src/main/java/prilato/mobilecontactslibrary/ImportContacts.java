/*
 * Builds Contact objects from rows of the platform contacts provider. getMobileContacts,
 * getFavoriteContacts and getGroupContacts each check READ_CONTACTS through hasPermission and
 * query ContactsContract data rows. They fold every row into the Contact for its contact id,
 * creating that Contact the first time the id appears and keeping first-seen order through a
 * LinkedHashMap beside a list. For each row the photo URI is copied onto the contact, and the row
 * and its MIME type are passed to Contact.execute. Each call builds a fresh map and list, so a
 * later call never adds to a list an earlier call returned.
 */
package prilato.mobilecontactslibrary;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;
import android.util.Log;

import com.google.gson.annotations.Expose;

import prilato.mobilecontactslibrary.Contact.Contact;
import prilato.mobilecontactslibrary.FieldContainer.FieldsContainer;
import prilato.mobilecontactslibrary.Utilities.Utilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

public class ImportContacts {

    /**
     * Source of the content resolver and of the runtime permission check.
     */
    private Activity activity;

    private ArrayList<Contact> contactsGroup = new ArrayList<>();

    @Expose
    private ArrayList<Contact> contacts;


    /**
     * Keyed by contact id, so each data row finds its Contact without scanning the list; the Group
     * map does the same for getGroupContacts.
     */
    private LinkedHashMap<Long, Contact> contactsIdMap;
    private LinkedHashMap<Long, Contact> contactsIdMapGroup;


    /**
     * Selection clause for getMobileContacts; it stays null with the one-argument constructor,
     * which makes that query return every data row.
     */
    private String selection;
    public ImportContacts(Activity activity, String selection) {
        this.activity = activity;
        this.selection = selection;
    }

    public ImportContacts(Activity activity) {
        this.activity = activity;
    }

    /**
     * Delegates to getMobileContacts, so an empty kinds list is changed there to hold "PHONE".
     */
    public ArrayList<Contact> getContacts(ArrayList<String> kindsStringArray) {
        return getMobileContacts(kindsStringArray);
    }

    /**
     * Returns starred contacts through getFavoriteContacts.
     */
    public ArrayList<Contact> getFavContacts(ArrayList<String> kindsStringArray) {
        return getFavoriteContacts();
    }


    /**
     * contacts is created only by getMobileContacts and getFavoriteContacts, so one of them must
     * have run first; the contact is appended to the list the latest such call returned.
     */
    public void insertContact(Contact con) {
        contacts.add(con);
    }


    private String getFilter() {
        return selection;
    }

    /**
     * No selection arguments are ever supplied, so a selection must carry its values inline rather
     * than as ? placeholders.
     */
    private String[] getKeyWord() {
        return null;
    }


    /**
     * Combines the FieldsContainer columns with the id, MIME type, photo and account columns. The
     * HashSet drops duplicate names, so the array's order is unspecified.
     */
    private String[] getColumns() {
        Set<String> columnsSet = new HashSet<String>();

        columnsSet.addAll(new FieldsContainer().getElementsColumns());
        columnsSet.add(ContactsContract.Data.CONTACT_ID);
        columnsSet.add(ContactsContract.Data.MIMETYPE);
        columnsSet.add(ContactsContract.Contacts.PHOTO_URI);
        columnsSet.add(ContactsContract.RawContacts.ACCOUNT_NAME);
        columnsSet.add(ContactsContract.RawContacts.ACCOUNT_TYPE);

        return (String[]) columnsSet.toArray(new String[columnsSet.size()]);
    }


    /**
     * Returns one Contact per contact id found among the matching data rows, in display-name
     * order, or an empty list when permission is missing or nothing matches.
     */
    public ArrayList<Contact> getMobileContacts(ArrayList<String> listKindFields) {
        boolean hasReadContactsPermission = hasPermission(Manifest.permission.READ_CONTACTS);

        // This adds to the caller's own list, so the caller sees "PHONE" in it after the call.
        if (listKindFields.size() == 0) {
            listKindFields.add("PHONE");
        }

        // Returning here leaves contacts and contactsIdMap as the previous call left them.
        if (!hasReadContactsPermission) {
            Log.i("TAG_LIB", "Missing permission READ_CONTACTS");
            return new ArrayList<Contact>();
        }


        // The projection is fixed here rather than taken from getColumns. Sorting by display name
        // makes first-seen order, and so the list order, alphabetical.
        Cursor cursor = activity.getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{
                        ContactsContract.Data.CONTACT_ID,
                        ContactsContract.RawContacts.ACCOUNT_TYPE,
                        ContactsContract.RawContacts.ACCOUNT_NAME,
                        ContactsContract.Contacts.PHOTO_URI,
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.Data.DATA1,
                        ContactsContract.Data.DATA2,
                        ContactsContract.Data.DATA3,
                        ContactsContract.Contacts.CUSTOM_RINGTONE,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                },
                getFilter(), getKeyWord(), ContactsContract.Contacts.DISPLAY_NAME);

        // Rebuilding both collections before reading keeps results of earlier calls out of this
        // one.
        contactsIdMap = new LinkedHashMap<Long, Contact>();
        contacts = new ArrayList<Contact>();

        if (cursor != null) {
            Log.e("TAG", "getMobileContacts:cursor.getCount() >>>>>> " + cursor.getCount());

            cursor.getCount();

            if (cursor.moveToFirst()) {
                do {
                    long contactToGetId = Utilities.getLong(cursor, ContactsContract.Data.CONTACT_ID);
                    cursor.getString(cursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_NAME));
                    // Rows for contact ids 7, 7 and 3 yield the list [7, 3]; the second row for 7
                    // finds the existing Contact and only adds its data through execute.
                    Contact currentContact = contactsIdMap.get(contactToGetId);
                    if (currentContact == null) {
                        currentContact = new Contact(contactToGetId);
                        contactsIdMap.put(contactToGetId, currentContact);
                        insertContact(currentContact);
                        Log.e("TAG", "getMobileContacts:contact>>> " + currentContact.getDisplaydName() + currentContact.getId());
                    }

                    // A missing or unreadable photo is not an error
                    try {
                        String photoUri = Utilities.getColumnIndex(cursor, ContactsContract.Contacts.PHOTO_URI);
                        if (photoUri!= null && !photoUri.isEmpty()) {
                            currentContact.setPhotoUri(photoUri);
                        }
                    }catch (Exception e){
                    }

                    // Every row, including the one that created the contact, is passed on with its
                    // MIME type.
                    currentContact.execute(cursor, Utilities.getColumnIndex(cursor, ContactsContract.Data.MIMETYPE));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        if (contacts.isEmpty()) {
            Log.i("TAG_LIB", "Lib: No contacts found");
        }
        return contacts;
    }


    /**
     * Returns the members of the group whose row id is specialGroup, built from each member's
     * phone rows.
     */
    public ArrayList<Contact> getGroupContacts(ArrayList<String> listKindFields,
                                               String specialGroup
    ) {
        Log.e("TAG", "getGroupContacts: " + specialGroup);
        boolean hasReadContactsPermission = hasPermission(Manifest.permission.READ_CONTACTS);

        if (!hasReadContactsPermission) {
            Log.i("TAG_LIB", "Missing permission READ_CONTACTS");
            return new ArrayList<Contact>();
        }

        String[] projection = new String[]{"display_name", "contact_id", "data15"};

        // The group id goes in as a ? argument, while the group-membership MIME type is written
        // into the clause as a quoted literal.
        Cursor cursor = activity.getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                getColumns(),
                ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID +
                        "= ? AND " + ContactsContract.Data.MIMETYPE + "='"
                        + ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE + "'",
                new String[]{String.valueOf(specialGroup)},
                null);

        contactsIdMapGroup = new LinkedHashMap<Long, Contact>();
        contactsGroup = new ArrayList<Contact>();

        if (cursor != null && cursor.moveToFirst()) {
            do {
            long contactID = cursor.getLong(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));

            // A second query per member fetches that contact's phone rows; a member with no phone
            // rows adds no Contact.
            Cursor cursorInfo = activity.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    getColumns(),
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactID, null, null);

            if (cursorInfo != null) {
                while (cursorInfo.moveToNext()) {
                    // The key comes from the outer membership row, so all phone rows fetched for
                    // one member land on the same Contact.
                    long contactToGetId = Utilities.getLong(cursor, ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
                    Contact currentContact = contactsIdMapGroup.get(contactToGetId);

                    if (currentContact == null) {
                        currentContact = new Contact(contactToGetId);
                        contactsIdMapGroup.put(contactToGetId, currentContact);
                        contactsGroup.add(currentContact);
                    }

                    try {
                        String photoUri = Utilities.getColumnIndex(cursorInfo, ContactsContract.Contacts.PHOTO_URI);
                        if (photoUri!= null && !photoUri.isEmpty()) {
                            currentContact.setPhotoUri(photoUri);
                        }
                    }catch (Exception e){
                    }
                    currentContact.execute(cursorInfo, Utilities.getColumnIndex(cursorInfo, ContactsContract.Data.MIMETYPE));
                }

                cursorInfo.close();
            }
            } while (cursor.moveToNext());
        }
        // Closed outside the loop so an empty but non-null cursor is closed as well.
        if (cursor != null) {
            cursor.close();
        }
        if (contactsGroup.isEmpty()) {
            Log.i("TAG_LIB", "Lib: No contacts found");
        }
        return contactsGroup;
    }


    /**
     * Collects the contacts whose data rows have STARRED set, one Contact per id, in primary
     * display-name order.
     */
    public ArrayList<Contact> getFavoriteContacts() {

        boolean hasReadContactsPermission = hasPermission(Manifest.permission.READ_CONTACTS);

        if (!hasReadContactsPermission) {
            Log.i("TAG_LIB", "Missing permission READ_CONTACTS");
            return new ArrayList<Contact>();
        }

        // getColumns supplies the projection, so every column FieldsContainer lists is present on
        // each row.
        Cursor cursor = activity.getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                getColumns(),
                ContactsContract.Data.STARRED + "='1'",
                getKeyWord(),
                ContactsContract.Data.DISPLAY_NAME_PRIMARY);

        contactsIdMap = new LinkedHashMap<Long, Contact>();
        contacts = new ArrayList<Contact>();

        if (cursor != null) {
            // On a fresh cursor moveToNext lands on the first row, so this visits every row and
            // skips the body for an empty result.
            while (cursor.moveToNext()) {
                long contactToGetId = Utilities.getLong(cursor, ContactsContract.Data.CONTACT_ID);
                Contact currentContact = contactsIdMap.get(contactToGetId);
                if (currentContact == null) {
                    currentContact = new Contact(contactToGetId);
                    contactsIdMap.put(contactToGetId, currentContact);
                    insertContact(currentContact);
                }
                try {
                    String photoUri = Utilities.getColumnIndex(cursor, ContactsContract.Contacts.PHOTO_URI);
                    if (photoUri!= null && !photoUri.isEmpty()) {
                        currentContact.setPhotoUri(photoUri);
                    }
                }catch (Exception e){
                }
                currentContact.execute(cursor, Utilities.getColumnIndex(cursor, ContactsContract.Data.MIMETYPE));
            }
            cursor.close();
        }
        if (contacts.isEmpty()) {
            Log.i("TAG_LIB", "Lib: No contacts found");
        }
        return contacts;
    }

    /**
     * Returns false for a null or empty name or a denied permission, logging a warning on denial;
     * the method locks on this instance.
     */
    public synchronized boolean hasPermission(String permission) {
        // If the build version is lower than Marshmallow we don't need to request permissions
        int currentVersion = android.os.Build.VERSION.SDK_INT;
        if (currentVersion < android.os.Build.VERSION_CODES.M) {
            return true;
        }

        final String BUG_MESSAGE_INVALID_PERMISSION = " permission is missing.";

        if (permission == null || permission.isEmpty()) {
            return false;
        }

        String[] permissions = new String[]{permission};

        // Activity.checkSelfPermission exists only from API 23, which the early return above
        // ensures.
        int permissionState = activity.checkSelfPermission(permissions[0]);
        if (permissionState == PackageManager.PERMISSION_DENIED) {
            // If the permission is missing, warn the programmer
            Log.w("TAG_LIB", permission + BUG_MESSAGE_INVALID_PERMISSION);
            return false;
        }
        return true;
    }

}
