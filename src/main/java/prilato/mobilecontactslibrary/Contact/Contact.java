/*
 * Builds one device contact from ContactsContract Data rows: execute reads the cursor's current
 * row, keeps the first display name it meets, gathers distinct account names and, by the row's
 * MIME type, appends one element to the matching list. DATA2 type codes become names through the
 * static tables below. photoUri is never filled by execute, only through its setter. The object
 * parcels itself as one JSON string that Gson writes and reads back, so every field must survive a
 * Gson round trip.
 */
package prilato.mobilecontactslibrary.Contact;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.telephony.PhoneNumberUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import prilato.mobilecontactslibrary.ElementContainers.AddressContainer;
import prilato.mobilecontactslibrary.ElementContainers.EmailContainer;
import prilato.mobilecontactslibrary.ElementContainers.EventContainer;
import prilato.mobilecontactslibrary.ElementContainers.NoteContainer;
import prilato.mobilecontactslibrary.ElementContainers.NumberContainer;
import prilato.mobilecontactslibrary.ElementContainers.WebsiteContainer;
import prilato.mobilecontactslibrary.Utilities.Utilities;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * One device contact, built from its Data rows by execute(). Lists and name are never null.
 */
public class Contact implements Parcelable {

    /**
     * The position in the array is the integer code a phone row stores in DATA2, so "2" maps to
     * "MOBILE" and "20" to "MMS"; any code outside 0 to 20 gives no name.
     */
    public static final String[] NUMBER_TYPES = {"CUSTOM", "HOME", "MOBILE", "WORK", "FAX_WORK", "FAX_HOME",
            "PAGER", "OTHER", "CALLBACK", "CAR", "COMPANY_MAIN", "ISDN", "MAIN", "OTHER_FAX", "RADIO", "TELEX",
            "TTY_TDD", "WORK_MOBILE", "WORK_PAGER", "ASSISTANT", "MMS"};
    public static final String[] EMAIL_TYPES = {"CUSTOM", "HOME", "WORK", "OTHER", "MOBILE"};
    /**
     * Indexed the same way for postal and event rows; "3" means "OTHER" for an address but
     * "BIRTHDAY" for an event, so each kind needs its own table.
     */
    private static final String[] ADDRESS_TYPES = {"CUSTOM", "HOME", "WORK", "OTHER"};
    private static final String[] EVENT_TYPES = {"CUSTOM", "ANNIVERSARY", "OTHER", "BIRTHDAY"};

    @Expose
    private long id;
    @Expose
    private String displaydName = "";
    @Expose
    private String photoUri;
    @Expose
    private ArrayList<String> accountNames = new ArrayList<>();
    @Expose
    private LinkedList<NumberContainer> numbers = new LinkedList<>();
    @Expose
    private LinkedList<EmailContainer> emails = new LinkedList<>();
    @Expose
    private LinkedList<AddressContainer> addresses = new LinkedList<>();
    @Expose
    private LinkedList<EventContainer> events = new LinkedList<>();
    @Expose
    private LinkedList<NoteContainer> notes = new LinkedList<>();
    @Expose
    private LinkedList<WebsiteContainer> websites = new LinkedList<>();

    public Contact() {
    }

    public Contact(long id) {
        this.id = id;
    }

    /**
     * Folds one Data row (the cursor's current row) into this contact by its MIME type. Columns
     * missing from the cursor's projection read as null.
     */
    public void execute(Cursor cursor, String mimeType) {
        // Read on every row, before the MIME type is looked at, so rows of ignored kinds can still
        // supply the name.
        String name = Utilities.getColumnIndex(cursor, ContactsContract.Data.DISPLAY_NAME);
        if (name != null && displaydName.isEmpty()) {
            displaydName = name;
        }
        String account = Utilities.getColumnIndex(cursor, ContactsContract.RawContacts.ACCOUNT_NAME);
        if (account != null && !accountNames.contains(account)) {
            accountNames.add(account);
        }
        // A null MIME type still lets the name and account be recorded, but it adds no element.
        if (mimeType == null) {
            return;
        }
        String data1 = Utilities.getColumnIndex(cursor, ContactsContract.Data.DATA1);
        // DATA2 carries the type code for phone, email, postal and event rows; note and website
        // rows ignore it.
        String type = Utilities.getColumnIndex(cursor, ContactsContract.Data.DATA2);
        switch (mimeType) {
            case CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE:
                // For a structured-name row DATA1 is its display name, used only if this row and
                // earlier ones left the name empty.
                if (data1 != null && displaydName.isEmpty()) {
                    displaydName = data1;
                }
                break;
            case CommonDataKinds.Phone.CONTENT_ITEM_TYPE:
                if (data1 != null) {
                    // DATA4 holds a phone row's normalized number; when it is null,
                    // PhoneNumberUtils.normalizeNumber strips the formatting, so "555-1234" is
                    // kept as "5551234" next to the original text.
                    String normalized = Utilities.getColumnIndex(cursor, ContactsContract.Data.DATA4);
                    numbers.add(new NumberContainer(data1, typeName(NUMBER_TYPES, type),
                            normalized != null ? normalized : PhoneNumberUtils.normalizeNumber(data1)));
                }
                break;
            case CommonDataKinds.Email.CONTENT_ITEM_TYPE:
                if (data1 != null) emails.add(new EmailContainer(data1, typeName(EMAIL_TYPES, type)));
                break;
            case CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE:
                if (data1 != null) addresses.add(new AddressContainer(data1, typeName(ADDRESS_TYPES, type)));
                break;
            case CommonDataKinds.Event.CONTENT_ITEM_TYPE:
                if (data1 != null) events.add(new EventContainer(data1, typeName(EVENT_TYPES, type)));
                break;
            case CommonDataKinds.Note.CONTENT_ITEM_TYPE:
                if (data1 != null) notes.add(new NoteContainer(data1));
                break;
            case CommonDataKinds.Website.CONTENT_ITEM_TYPE:
                if (data1 != null) websites.add(new WebsiteContainer(data1));
                break;
            // Rows of any other MIME type add no element, but they have already fed the name and
            // account checks above.
            default:
                break;
        }
    }

    /**
     * Maps a DATA2 string to its table entry. With NUMBER_TYPES, "3" gives "WORK"; "-1" and "21"
     * fall outside the range and give null; "abc" throws NumberFormatException, which is caught
     * and also gives null.
     */
    private static String typeName(String[] names, String type) {
        if (type == null) {
            return null;
        }
        try {
            int index = Integer.parseInt(type);
            return index >= 0 && index < names.length ? names[index] : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public long getId() {
        return id;
    }

    public String getDisplaydName() {
        return displaydName;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    /** Names of the accounts this contact's raw contacts belong to. */
    public ArrayList<String> getAccountNames() {
        // This getter and the element getters return the live lists, so a caller's changes alter
        // this contact.
        return accountNames;
    }

    public LinkedList<NumberContainer> getNumbers() {
        return numbers;
    }

    public LinkedList<EmailContainer> getEmails() {
        return emails;
    }

    public LinkedList<AddressContainer> getAddresses() {
        return addresses;
    }

    public LinkedList<EventContainer> getEvents() {
        return events;
    }

    public LinkedList<NoteContainer> getNotes() {
        return notes;
    }

    public LinkedList<WebsiteContainer> getWebsites() {
        return websites;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The whole contact travels in a parcel as its JSON. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes fields by their names, and CREATOR decodes with the same class, so both
        // sides always agree on the keys; flags are ignored.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            // Rebuilds the contact from the single string written above; the parcel holds nothing
            // else to read.
            return new Gson().fromJson(in.readString(), Contact.class);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
