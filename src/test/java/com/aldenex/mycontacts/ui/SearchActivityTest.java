/*
 * Tests SearchActivity, which filters contacts by name or number as the user types and opens the
 * contact that is tapped. setUp prepares the environment through TestSetup and installs a fresh
 * FakeContactsProvider, and each test adds its contacts before any activity is built. The search
 * helper types a query, waits for the filter, and returns the visible rows as "name number"
 * strings. The second test empties the static ContactsFragment.contacts list, so search has to
 * load and filter contacts without the list that the contacts page holds.
 */
package com.aldenex.mycontacts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.testing.FakeContactsProvider;
import com.aldenex.mycontacts.testing.TestSetup;
import com.aldenex.mycontacts.ui.fragments.ContactsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search, opened from the main screen's search bar. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Fresh for each test. Contacts have to be added before an activity is built, because the
     * activity reads them when it loads.
     */
    private FakeContactsProvider provider;

    @Before
    public void setUp() {
        TestSetup.grantAndRunTasksInline();
        TestSetup.pastConsent();
        provider = FakeContactsProvider.install();
    }

    /** Types the query and waits for the adapter's filter, which runs on a worker thread. */
    private List<String> search(SearchActivity search, String query) throws InterruptedException {
        // Setting the text starts the adapter's filter; its result reaches the list through the
        // main looper.
        search.binding.etSearch.setText(query);
        RecyclerView list = search.binding.rvContactList;
        // The loop runs a fixed 100 rounds of 20 ms each, with no early exit, so every search
        // costs about two seconds. Each round gives the worker thread time to finish and lets the
        // main looper deliver and lay out the rows.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            TestSetup.idle();
        }
        List<String> rows = new ArrayList<>();
        // Only rows laid out as child views are read; the result sets in these tests are small
        // enough to fit on the screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText() + " "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.tvNumber)).getText());
        }
        return rows;
    }

    @Test
    public void typingFiltersByNameOrNumberAndATapOpensTheContact() throws InterruptedException {
        // For query "24", the first contact matches on its name and the second on its number 2400,
        // while 111 does not match. The first contact's row shows 0245, not 555.
        provider.addContact("Pizza 24", "PHONE", false, "555", "0245");
        provider.addContact("Tom", "PHONE", false, "2400");
        provider.addContact("Ann", "PHONE", false, "111");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSetup.idle();
        shadowOf(main).clearNextStartedActivities();
        // Tapping the search bar only records the start, so the test builds SearchActivity itself
        // from that intent.
        main.binding.rlSearch.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();

        assertEquals(Arrays.asList("Pizza 24 0245", "Tom 2400"), search(search, "24"));
        // "aN" finds the contact spelled "Ann", so matching ignores case.
        assertEquals(Arrays.asList("Ann 111"), search(search, "aN"));

        // After the "aN" search, the only row left is that contact's, so child 0 is the one that
        // gets opened.
        search.binding.rvContactList.getChildAt(0).performClick();
        // The start is read from the application's shadow, not the activity's, and it carries
        // FLAG_ACTIVITY_NEW_TASK.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DisplayContactActivity.class.getName(), open.getComponent().getClassName());
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(open.getStringExtra("contact").contains("Ann"));
        assertFalse(search.isFinishing());

        search.binding.ivBack.performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void withoutTheContactsPageListSearchImportsAndDropsNamelessContacts() throws InterruptedException {
        // Empty static list: search fills itself from the provider. The contact with an empty name
        // is dropped, though its number 777 matches "77".
        ContactsFragment.contacts = new ArrayList<>();
        provider.addContact("", "PHONE", false, "777");
        provider.addContact("Eve", "PHONE", false, "778");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TestSetup.idle();

        assertEquals(Arrays.asList("Eve 778"), search(search, "77"));
    }
}
