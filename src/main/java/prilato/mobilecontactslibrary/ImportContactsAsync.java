/*
 * Runs ImportContacts on a background thread, choosing the starred or the full list by mode, and
 * then delivers the result to the callback. A null result is turned into an empty list, so the
 * callback never receives null. When account names are given, the list is cut down to contacts
 * sharing at least one account name.
 */
package prilato.mobilecontactslibrary;

import android.app.Activity;
import android.os.AsyncTask;

import prilato.mobilecontactslibrary.Contact.Contact;

import java.util.ArrayList;

/**
 * Loads the device contacts off the main thread and hands them to PostExecute on the main thread.
 * With account names, only contacts of those accounts are kept (no names: no filter). The "Fav"
 * mode loads the starred contacts.
 */
public class ImportContactsAsync extends AsyncTask<Void, Void, ArrayList<Contact>> {

    public interface PostExecute {
        void ExecuteTask(ArrayList<Contact> contacts);
    }

    private final Activity activity;
    private final ArrayList<String> accountNames;
    /**
     * Left null by the account constructor, so those tasks always load the full list and never the
     * starred one; likewise, the mode constructor never filters.
     */
    private final String mode;
    private final PostExecute postExecute;

    public ImportContactsAsync(Activity activity, ArrayList<String> accountNames, PostExecute postExecute) {
        this.activity = activity;
        this.accountNames = accountNames;
        this.mode = null;
        this.postExecute = postExecute;
    }

    public ImportContactsAsync(Activity activity, String mode, PostExecute postExecute) {
        this.activity = activity;
        this.accountNames = null;
        this.mode = mode;
        this.postExecute = postExecute;
    }

    @Override
    protected ArrayList<Contact> doInBackground(Void... voids) {
        ImportContacts importContacts = new ImportContacts(activity);
        // Each load gets a new empty list; "Fav".equals(mode) also handles a null mode.
        ArrayList<Contact> contacts = "Fav".equals(mode)
                ? importContacts.getFavContacts(new ArrayList<>())
                : importContacts.getContacts(new ArrayList<>());
        if (contacts == null) {
            return new ArrayList<>();
        }
        if (accountNames == null || accountNames.isEmpty()) {
            return contacts;
        }
        ArrayList<Contact> filtered = new ArrayList<>();
        // Keeps a contact as soon as one of its account names is in the wanted list, and the break
        // stops it being added twice. Contacts with no account names are always dropped here.
        for (Contact contact : contacts) {
            for (String account : contact.getAccountNames()) {
                if (accountNames.contains(account)) {
                    filtered.add(contact);
                    break;
                }
            }
        }
        return filtered;
    }

    @Override
    protected void onPostExecute(ArrayList<Contact> contacts) {
        // Hands over the list returned by doInBackground, which is never null.
        postExecute.ExecuteTask(contacts);
    }
}
