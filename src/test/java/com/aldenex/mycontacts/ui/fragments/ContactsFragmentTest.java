/*
 * Checks what the main screen's contacts page shows for contacts put into a FakeContactsProvider,
 * and that tapping a row opens DisplayContactActivity for that contact. Each test installs a fresh
 * provider in setUp and opens MainActivity through TestSetup. The list's AnimalsHeadersAdapter is
 * read directly for names, and the rows are laid out before any row is tapped.
 */
package com.aldenex.mycontacts.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.adapters.AnimalsHeadersAdapter;
import com.aldenex.mycontacts.testing.FakeContactsProvider;
import com.aldenex.mycontacts.testing.TestSetup;
import com.aldenex.mycontacts.ui.DisplayContactActivity;
import com.aldenex.mycontacts.ui.MainActivity;
import com.aldenex.mycontacts.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The contacts page of the main screen, over contacts put into the contacts provider. */
@RunWith(RobolectricTestRunner.class)
public class ContactsFragmentTest {
    private FakeContactsProvider provider;

    @Before
    public void setUp() {
        TestSetup.grantAndRunTasksInline();
        TestSetup.pastConsent();
        provider = FakeContactsProvider.install();
    }

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.rv_contactlist);
    }

    /**
     * Reads display names from the adapter rather than from row views, so no layout is needed.
     */
    private static List<String> names(RecyclerView list) {
        AnimalsHeadersAdapter adapter = (AnimalsHeadersAdapter) list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) names.add(adapter.getItem(i).getDisplaydName());
        return names;
    }

    @Test
    public void listsContactsSortedIgnoringCaseAndFilteredByPreferences() {
        // Carl has no number and Dora belongs to another account; with "hide contacts without
        // number" on and only the "PHONE" account chosen, both must be dropped, leaving Adam and
        // bob in that order.
        provider.addContact("bob", "PHONE", false, "555");
        provider.addContact("Adam", "PHONE", false, "556");
        provider.addContact("Carl", "PHONE", false);
        provider.addContact("Dora", "work@example.com", false, "557");
        PreferenceManager.getInstance().setHideContactWithoutNumber(true);
        PreferenceManager.getInstance().setAccountList(new ArrayList<>(Arrays.asList("PHONE")));

        MainActivity main = TestSetup.openMain();

        assertEquals(Arrays.asList("Adam", "bob"), names(list(main)));
        // Once loading finishes the progress bar is hidden and the list carries one header
        // decoration.
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
        assertEquals(1, list(main).getItemDecorationCount());
    }

    @Test
    public void noContactsStopsTheSpinnerAndShowsAnEmptyList() {
        MainActivity main = TestSetup.openMain();

        // An empty provider still has to hide the spinner, so finishing a load must not depend on
        // at least one contact being found.
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
        assertEquals(0, list(main).getAdapter().getItemCount());
    }

    @Test
    public void tapOpensTheContactsDetails() {
        provider.addContact("Adam", "PHONE", false, "555 1234");
        MainActivity main = TestSetup.openMain();
        RecyclerView list = list(main);
        // Rows exist only after measure and layout, so the first row can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        list.getChildAt(0).performClick();
        TestSetup.idle();

        Intent next = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(DisplayContactActivity.class.getName(), next.getComponent().getClassName());
        DisplayContactActivity details = Robolectric.buildActivity(DisplayContactActivity.class, next).setup().get();
        assertEquals("Adam", details.getSupportActionBar().getTitle().toString());
        RecyclerView numbers = details.findViewById(R.id.rvNumbers);
        // measure(0, 0) passes unspecified specs, letting the numbers list size itself before
        // layout.
        numbers.measure(0, 0);
        numbers.layout(0, 0, 480, 400);
        assertEquals(1, numbers.getAdapter().getItemCount());
    }
}
