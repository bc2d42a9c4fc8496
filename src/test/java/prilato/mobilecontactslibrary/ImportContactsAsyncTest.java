/*
 * Loads contacts from a fake contacts provider installed before each test and checks the lists
 * `ImportContactsAsync` passes to its callback. `loadAll` runs the task, then calls
 * `TestSetup.idle()` so the task and callback have finished before the result is read. The tests
 * cover sorting by display name with each contact's numbers, filtering by account, the "Fav" mode
 * that keeps starred contacts, an empty provider, and group members read synchronously through
 * `ImportContacts`.
 */
package prilato.mobilecontactslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.aldenex.mycontacts.testing.FakeContactsProvider;
import com.aldenex.mycontacts.testing.TestSetup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prilato.mobilecontactslibrary.Contact.Contact;

@RunWith(RobolectricTestRunner.class)
public class ImportContactsAsyncTest {
    private FakeContactsProvider provider;
    private Activity activity;

    @Before
    public void setUp() {
        TestSetup.grantAndRunTasksInline();
        provider = FakeContactsProvider.install();
        activity = Robolectric.setupActivity(Activity.class);
    }


    private ArrayList<Contact> loadAll(ArrayList<String> accounts) {
        // A lambda can only capture effectively final locals, so the callback writes its list into
        // this one-slot array; the slot stays null if the callback never ran.
        final ArrayList<Contact>[] result = new ArrayList[1];
        new ImportContactsAsync(activity, accounts, contacts -> result[0] = contacts).execute();
        TestSetup.idle();
        return result[0];
    }

    private static List<String> names(List<Contact> contacts) {
        List<String> names = new ArrayList<>();
        for (Contact c : contacts) names.add(c.getDisplaydName());
        return names;
    }

    @Test
    public void loadsEveryContactOnceSortedByNameWithItsNumbers() {
        // "bob" is added before "Adam" and has two numbers, so the expected order comes from
        // sorting, not from insertion.
        provider.addContact("bob", "PHONE", false, "555 1000", "555 2000");
        provider.addContact("Adam", "PHONE", false);

        // An empty account list applies no account filter here, since contacts of every account
        // come back.
        ArrayList<Contact> contacts = loadAll(new ArrayList<>());

        assertEquals(Arrays.asList("Adam", "bob"), names(contacts));
        assertEquals(2, contacts.get(1).getNumbers().size());
        // The number given as "555 1000" comes back normalised as "5551000", with the space
        // removed.
        assertEquals("5551000", contacts.get(1).getNumbers().get(0).getNormalizedNumber());
    }

    @Test
    public void accountListKeepsOnlyContactsOfThoseAccounts() {
        provider.addContact("Ann", "PHONE", false, "1");
        provider.addContact("Ben", "me@example.com", false, "2");
        provider.addContact("Cid", "other@example.com", false, "3");

        // Cid's account is not in the list, so only Ann and Ben are kept.
        ArrayList<Contact> contacts = loadAll(new ArrayList<>(Arrays.asList("PHONE", "me@example.com")));

        assertEquals(Arrays.asList("Ann", "Ben"), names(contacts));
    }

    @Test
    public void favModeLoadsOnlyStarredContacts() {
        provider.addContact("Ann", "PHONE", true, "1");
        provider.addContact("Ben", "PHONE", false, "2");
        final ArrayList<Contact>[] result = new ArrayList[1];

        // Passing the string "Fav" instead of an account list selects starred contacts; only Ann
        // was added with the starred flag set to true.
        new ImportContactsAsync(activity, "Fav", contacts -> result[0] = contacts).execute();
        TestSetup.idle();

        assertEquals(Arrays.asList("Ann"), names(result[0]));
    }

    @Test
    public void noContactsGivesAnEmptyList() {
        ArrayList<Contact> contacts = loadAll(new ArrayList<>());

        // An empty provider still yields a list, not null.
        assertNotNull(contacts);
        assertTrue(contacts.isEmpty());
    }

    @Test
    public void groupContactsHoldsEveryMemberWithItsOwnData() {
        long group = provider.addGroup("Family");
        provider.addToGroup(provider.addContact("Ann", "PHONE", false, "111"), group);
        provider.addToGroup(provider.addContact("Ben", "PHONE", false, "222"), group);
        provider.addContact("Cid", "PHONE", false, "333");

        // `ImportContacts` is called directly and returns its list at once, so no idling is
        // needed; the group id from `addGroup` is passed as a string, and Cid, who is outside the
        // group, must be left out.
        ArrayList<Contact> members = new ImportContacts(activity).getGroupContacts(new ArrayList<>(), String.valueOf(group));

        assertEquals(Arrays.asList("Ann", "Ben"), names(members));
        assertEquals("222", members.get(1).getNumbers().get(0).elementValue());
    }
}
