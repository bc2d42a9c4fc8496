/*
 * Drives the contact details screen and the contacts page's multi-select mode end to end under
 * Robolectric, over contacts put into a FakeContactsProvider. Most tests open the main screen and
 * tap the first laid-out row of the contact list. They then build DisplayContactActivity from the
 * intent that tap started, and check the resulting calls, started intents, provider rows and
 * views. Results that a real system would route between activities are handed back with
 * receiveResult, using the exact request intent. The fields provider and detailsIntent are reset
 * or overwritten per test, so a test must call openDetails before it relies on detailsIntent.
 */
package com.aldenex.mycontacts.ui.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A contact's details (its actions, ringtone and field types), and the contacts page's multi-select actions. */
@RunWith(RobolectricTestRunner.class)
public class ContactActionsTest {
    private FakeContactsProvider provider;

    /**
     * Each test starts from a fresh provider installed after permissions and consent are set up,
     * so contacts added in one test never reach another.
     */
    @Before
    public void setUp() {
        TestSetup.grantAndRunTasksInline();
        TestSetup.pastConsent();
        provider = FakeContactsProvider.install();
    }

    /**
     * A RecyclerView has no child views until it is measured and laid out, so without this
     * getChildAt(0) would return null; 480x800 exact specs leave room for the few rows these tests
     * add.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private TelecomManager telecom(Context context) {
        return (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
    }

    /**
     * Kept so a later test can deliver the details screen's result back to MainActivity with
     * receiveResult, which matches on this same request intent.
     */
    private Intent detailsIntent;

    /**
     * Taps the first contact row, takes the intent MainActivity started for a result and builds
     * DisplayContactActivity from it, idling after each step so the details' lists are filled
     * before the caller lays them out.
     */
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
        // Steps through pager positions until the one holding a ContactsFragment; the test then
        // drives that fragment's action-mode callbacks directly.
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

        // With no SIM registered the tap only shows the "not available" toast and places no call.
        numbers.getChildAt(0).performClick();
        assertEquals(details.getString(R.string.sim_network_not_available), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(telecom(details)).getAllOutgoingCalls().isEmpty());

        // One SIM: the call goes straight out, and the space in "555 1234" is percent-encoded in
        // the tel: URI as "%20".
        TestSetup.addSim("1", "5550001");
        numbers.getChildAt(0).performClick();
        assertEquals(1, shadowOf(telecom(details)).getAllOutgoingCalls().size());
        assertEquals("tel:555%201234", shadowOf(telecom(details)).getAllOutgoingCalls().get(0).address.toString());

        // With a second SIM the tap shows a DialogSimFragment instead of calling, so the outgoing
        // call count stays at 1.
        TestSetup.addSim("2", "5550002");
        numbers.getChildAt(0).performClick();
        TestSetup.idle();
        assertNotNull(details.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogSimFragment).findFirst().orElse(null));
        assertEquals(1, shadowOf(telecom(details)).getAllOutgoingCalls().size());
    }

    @Test
    public void detailActionsCallTextVideoCallAndMailTheContactAndTheRingtoneRowSetsItsRingtone() {
        // The contact has two numbers; every action below must use the first one, "555 1234".
        long id = provider.addContact("Adam", "PHONE", false, "555 1234", "555 9999");
        provider.addData(id, CommonDataKinds.Email.CONTENT_ITEM_TYPE, "adam@example.com", null);
        TestSetup.addSim("1", "5550001");
        // The text action needs some activity that resolves ACTION_SENDTO with the smsto scheme
        // and the default category, and the video action looks for the video-call package
        // registered below; both are put into the shadow package manager before the screen opens.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName smsApp = new ComponentName("com.example.sms", "com.example.sms.Compose");
        packages.addActivityIfNotPresent(smsApp);
        IntentFilter sms = new IntentFilter(Intent.ACTION_SENDTO);
        sms.addDataScheme("smsto");
        sms.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(smsApp, sms);
        packages.addActivityIfNotPresent(new ComponentName("com.google.android.apps.tachyon", "com.google.android.apps.tachyon.Call"));
        DisplayContactActivity details = openDetails(TestSetup.openMain());

        details.findViewById(R.id.llCall).performClick();
        assertEquals("tel:555%201234", shadowOf(telecom(details)).getLastOutgoingCall().address.toString());
        // Text goes to the registered SMS activity with an encoded smsto: URI, whereas the video
        // and mail actions start a wrapper whose EXTRA_INTENT holds the real intent.
        details.findViewById(R.id.llText).performClick();
        assertEquals("smsto:555%201234", shadowOf(details).getNextStartedActivity().getDataString());
        details.findViewById(R.id.llVideo).performClick();
        Intent video = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.google.android.apps.tachyon.action.CALL", video.getAction());
        // Unlike the call and text URIs, the video intent's data keeps the space unencoded.
        assertEquals("tel:555 1234", video.getDataString());
        details.findViewById(R.id.llEmail).performClick();
        Intent mail = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"adam@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        TextView ringtone = details.findViewById(R.id.tvRingtone);
        // The ringtone row starts the system ringtone picker for a result; feeding back RESULT_OK
        // with a picked URI must both write that URI to the contact's CUSTOM_RINGTONE column and
        // show the file's last path segment, "Bells.ogg", in the row.
        details.findViewById(R.id.relRingtone).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, pick.intent.getAction());
        Uri bells = Uri.parse("file:///system/media/audio/ringtones/Bells.ogg");
        shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, bells));
        try (Cursor cursor = provider.query(ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts.CUSTOM_RINGTONE}, "_id = " + id, null, null)) {
            cursor.moveToFirst();
            assertEquals(bells.toString(), cursor.getString(0));
        }
        assertEquals("Bells.ogg", ringtone.getText().toString());
    }

    /**
     * Lays out the given list and reads the type label of one row, so the caller can compare
     * labels across the numbers, email and address lists.
     */
    private static String type(DisplayContactActivity details, int listId, int row) {
        return ((TextView) laidOut(details.findViewById(listId)).getChildAt(row).findViewById(R.id.tvType)).getText().toString();
    }

    @Test
    public void theDetailsShowEachTypeAndAnEditLeavingThemKeepsThem() {
        // Rows carry their type code as a string: phone HOME is 1 and WORK is 3, email WORK is 2,
        // and postal WORK is 2; the details must show each as its name, not its code.
        long id = provider.addContact("Adam", "PHONE", false);
        provider.addData(id, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "555 1111", String.valueOf(CommonDataKinds.Phone.TYPE_HOME));
        provider.addData(id, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "555 2222", String.valueOf(CommonDataKinds.Phone.TYPE_WORK));
        provider.addData(id, CommonDataKinds.Email.CONTENT_ITEM_TYPE, "adam@work.example", String.valueOf(CommonDataKinds.Email.TYPE_WORK));
        provider.addData(id, CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, "1 Main St", String.valueOf(CommonDataKinds.StructuredPostal.TYPE_WORK));
        DisplayContactActivity details = openDetails(TestSetup.openMain());
        assertEquals(Arrays.asList("HOME", "WORK", "WORK", "WORK"), Arrays.asList(type(details, R.id.rvNumbers, 0),
                type(details, R.id.rvNumbers, 1), type(details, R.id.rvEmail, 0), type(details, R.id.rvAddress, 0)));

        // Opening the editor and saving with nothing touched must write back the same type codes
        // rather than resetting them.
        details.findViewById(R.id.fab).performClick();
        CreateNewContactActivity editor = Robolectric.buildActivity(CreateNewContactActivity.class,
                shadowOf(details).getNextStartedActivityForResult().intent).setup().get();
        TestSetup.idle();
        editor.findViewById(R.id.tvSave).performClick();
        TestSetup.idle();
        List<String> saved = new ArrayList<>();
        // Phone and email rows in insertion (_id) order give the phone HOME, phone WORK and email
        // WORK codes: "1", "3", "2".
        try (Cursor cursor = provider.query(ContactsContract.Data.CONTENT_URI, new String[]{"data2"}, "mimetype IN (?, ?)",
                new String[]{CommonDataKinds.Phone.CONTENT_ITEM_TYPE, CommonDataKinds.Email.CONTENT_ITEM_TYPE}, "_id")) {
            while (cursor.moveToNext()) saved.add(cursor.getString(0));
        }
        assertEquals(Arrays.asList("1", "3", "2"), saved);
    }

    /**
     * Counts every raw contact row in the fake provider, with no selection.
     */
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

        // The long press both starts the action mode and selects the first row; the menu items are
        // then fed straight to the fragment's callback with a null mode.
        list.getChildAt(0).performLongClick();
        TestSetup.idle();
        page.onActionItemClicked(null, new RoboMenuItem(R.id.action_share));
        Intent share = shadowOf(main).getNextStartedActivity();
        // One selected contact gives a single vCard URI under CONTENT_VCARD_URI, still sent as
        // ACTION_SEND_MULTIPLE.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("text/x-vcard", share.getType());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        assertTrue(uris.get(0).toString().startsWith(ContactsContract.Contacts.CONTENT_VCARD_URI.toString()));

        // The selection survives the share, so delete asks for confirmation and, after OK, removes
        // one of the two contacts from both the provider and the list.
        page.onActionItemClicked(null, new RoboMenuItem(R.id.action_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_ok).performClick();
        TestSetup.idle();
        assertEquals(1, rawContactCount());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void leavingTheMainScreenWithContactsChangedReloadsThePageOnReturnWithOneHeaderDecoration() {
        // Built directly, not through TestSetup.openMain, so the same controller can be stopped
        // and restarted; the provider is empty at this point, so the list starts with 0 rows.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        int contactsPage = 0;
        while (!(controller.get().getFragment(contactsPage) instanceof ContactsFragment)) contactsPage++;
        ((ViewPager) controller.get().findViewById(R.id.viewPager)).setCurrentItem(contactsPage);
        TestSetup.idle();
        RecyclerView list = controller.get().findViewById(R.id.rv_contactlist);
        assertEquals(0, list.getAdapter().getItemCount());

        // The contact is added while the screen is still showing; only the restart with the static
        // isContactUpdate flag set is expected to reload it.
        provider.addContact("Adam", "PHONE", false, "555 1234");
        controller.pause().stop();
        MainActivity.isContactUpdate = true;
        controller.restart().start().resume();
        TestSetup.idle();
        // After the reload the list has the new row, keeps a single header decoration rather than
        // adding another, and the flag has been cleared.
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
        // The floating button opens the editor for a result, marked as an edit through the
        // "isEdit" extra.
        assertTrue(edit.intent.getBooleanExtra("isEdit", false));

        CreateNewContactActivity editor = Robolectric.buildActivity(CreateNewContactActivity.class, edit.intent).setup().get();
        TestSetup.idle();
        ((android.widget.TextView) editor.findViewById(R.id.edtFirstName)).setText("Adele");
        editor.findViewById(R.id.tvSave).performClick();
        TestSetup.idle();
        // The editor's own result code and intent are passed back to the details screen, which
        // must retitle itself with the saved name and set RESULT_OK as its own result.
        shadowOf(details).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("Adele", details.getSupportActionBar().getTitle().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());

        // That RESULT_OK, delivered to MainActivity for the original details request, makes the
        // contacts list reload and show the renamed contact at position 0.
        shadowOf(main).receiveResult(detailsIntent, Activity.RESULT_OK, null);
        TestSetup.idle();
        RecyclerView list = main.findViewById(R.id.rv_contactlist);
        assertEquals("Adele", ((AnimalsHeadersAdapter) list.getAdapter()).getItem(0).getDisplaydName());
    }
}
