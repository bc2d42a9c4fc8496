package com.aldenex.mycontacts.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.testing.FakeContactsProvider;
import com.aldenex.mycontacts.testing.TestSetup;
import com.aldenex.mycontacts.adapters.AnimalsHeadersAdapter;
import com.aldenex.mycontacts.ui.CreateNewContactActivity;
import com.aldenex.mycontacts.ui.DisplayContactActivity;
import com.aldenex.mycontacts.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Calling a contact's number from its details, and the contacts page's multi-select actions. */
@RunWith(RobolectricTestRunner.class)
public class ContactActionsTest {
    private FakeContactsProvider provider;

    @Before
    public void setUp() {
        TestSetup.grantAndRunTasksInline();
        TestSetup.pastConsent();
        provider = FakeContactsProvider.install();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private TelecomManager telecom(Context context) {
        return (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
    }

    private Intent detailsIntent;

    private DisplayContactActivity openDetails(MainActivity main) {
        laidOut(main.findViewById(R.id.rv_contactlist)).getChildAt(0).performClick();
        TestSetup.idle();
        detailsIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        DisplayContactActivity details = Robolectric.buildActivity(DisplayContactActivity.class, detailsIntent).setup().get();
        TestSetup.idle();
        return details;
    }

    // The contacts page's index in the pager: pages before it come from other issues.
    private int contactsPage(MainActivity main) {
        int index = 0;
        while (!(main.getFragment(index) instanceof ContactsFragment)) index++;
        return index;
    }

    @Test
    public void tappingANumberCallsItOnTheOnlySimOrAsksWhichSimOrSaysThereIsNone() {
        provider.addContact("Adam", "PHONE", false, "555 1234");
        MainActivity main = TestSetup.openMain();
        DisplayContactActivity details = openDetails(main);
        RecyclerView numbers = laidOut(details.findViewById(R.id.rvNumbers));

        numbers.getChildAt(0).performClick();
        assertEquals(details.getString(R.string.sim_network_not_available), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(telecom(details)).getAllOutgoingCalls().isEmpty());

        TestSetup.addSim("1", "5550001");
        numbers.getChildAt(0).performClick();
        assertEquals(1, shadowOf(telecom(details)).getAllOutgoingCalls().size());
        assertEquals("tel:555%201234", shadowOf(telecom(details)).getAllOutgoingCalls().get(0).address.toString());

        TestSetup.addSim("2", "5550002");
        numbers.getChildAt(0).performClick();
        TestSetup.idle();
        assertNotNull(details.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogSimFragment).findFirst().orElse(null));
        assertEquals(1, shadowOf(telecom(details)).getAllOutgoingCalls().size());
    }

    private int rawContactCount() {
        try (Cursor cursor = provider.query(ContactsContract.RawContacts.CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void longPressSelectsAndTheActionModeDeletesOrSharesTheSelection() {
        provider.addContact("Adam", "PHONE", false, "555 1234");
        provider.addContact("Bea", "PHONE", false, "555 9999");
        MainActivity main = TestSetup.openMain();
        RecyclerView list = laidOut(main.findViewById(R.id.rv_contactlist));
        ContactsFragment page = (ContactsFragment) main.getFragment(contactsPage(main));

        list.getChildAt(0).performLongClick();
        TestSetup.idle();
        page.onActionItemClicked(null, new RoboMenuItem(R.id.action_share));
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("text/x-vcard", share.getType());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        assertTrue(uris.get(0).toString().startsWith(ContactsContract.Contacts.CONTENT_VCARD_URI.toString()));

        page.onActionItemClicked(null, new RoboMenuItem(R.id.action_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_ok).performClick();
        TestSetup.idle();
        assertEquals(1, rawContactCount());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void leavingTheMainScreenWithContactsChangedReloadsThePageOnReturnWithOneHeaderDecoration() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        int contactsPage = 0;
        while (!(controller.get().getFragment(contactsPage) instanceof ContactsFragment)) contactsPage++;
        ((ViewPager) controller.get().findViewById(R.id.viewPager)).setCurrentItem(contactsPage);
        TestSetup.idle();
        RecyclerView list = controller.get().findViewById(R.id.rv_contactlist);
        assertEquals(0, list.getAdapter().getItemCount());

        provider.addContact("Adam", "PHONE", false, "555 1234");
        controller.pause().stop();
        MainActivity.isContactUpdate = true;
        controller.restart().start().resume();
        TestSetup.idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, list.getItemDecorationCount());
        assertFalse(MainActivity.isContactUpdate);
    }

    @Test
    public void editFromTheDetailsShowsTheSavedContactAndTheListReloads() {
        provider.addContact("Adam", "PHONE", false, "555 1234");
        MainActivity main = TestSetup.openMain();
        DisplayContactActivity details = openDetails(main);
        details.findViewById(R.id.fab).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(details).getNextStartedActivityForResult();
        assertTrue(edit.intent.getBooleanExtra("isEdit", false));

        CreateNewContactActivity editor = Robolectric.buildActivity(CreateNewContactActivity.class, edit.intent).setup().get();
        TestSetup.idle();
        ((android.widget.TextView) editor.findViewById(R.id.edtFirstName)).setText("Adele");
        editor.findViewById(R.id.tvSave).performClick();
        TestSetup.idle();
        shadowOf(details).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("Adele", details.getSupportActionBar().getTitle().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());

        shadowOf(main).receiveResult(detailsIntent, Activity.RESULT_OK, null);
        TestSetup.idle();
        RecyclerView list = main.findViewById(R.id.rv_contactlist);
        assertEquals("Adele", ((AnimalsHeadersAdapter) list.getAdapter()).getItem(0).getDisplaydName());
    }
}
