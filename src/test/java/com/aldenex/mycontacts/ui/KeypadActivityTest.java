/*
 * Opens KeypadActivity from the main screen's keypad icon and checks typing at the cursor, contact
 * filtering, SIM choice before a call, new-call mode and the add-contact hand-off. It also checks
 * that the manifest resolves the dial intent and binds CallService as the in-call UI. setUp grants
 * the phone permissions, installs three fake contacts (one without a number) and clears the
 * ongoing-call flag and the static contact cache, because both persist between tests. Outgoing
 * calls are read from Robolectric's TelecomManager shadow rather than from any real call. Contact
 * rows are filtered on a background thread, so list checks poll with waitForCount.
 */
package com.aldenex.mycontacts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.telecom.InCallService;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.helpers.CallService;
import com.aldenex.mycontacts.testing.FakeContactsProvider;
import com.aldenex.mycontacts.testing.TestSetup;
import com.aldenex.mycontacts.ui.fragments.ContactsFragment;
import com.aldenex.mycontacts.ui.fragments.DialogSimFragment;
import com.aldenex.mycontacts.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowToast;

/** The dialer keypad opened from the main screen, and the manifest entries of the dialer role. */
@RunWith(RobolectricTestRunner.class)
public class KeypadActivityTest {

    @Before
    public void setUp() {
        TestSetup.grantAndRunTasksInline();
        // CALL_PHONE and READ_PHONE_STATE are granted here, so SIM lookup and placing a call are
        // not stopped by permission checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE);
        FakeContactsProvider provider = FakeContactsProvider.install();
        provider.addContact("Alice", null, false, "5551234");
        provider.addContact("Bob", null, false, "5559876");
        // Added with no number; tapping this contact must place no call.
        provider.addContact("Carol", null, false);
        // Reset because a true value blocks placing calls, which one test relies on.
        PreferenceManager.getInstance().putBoolean("call_is_ongoing", false);
        // A static list that would otherwise keep contacts loaded by an earlier test.
        ContactsFragment.contacts.clear();
    }

    private KeypadActivity openFromMain() {
        // Consent is marked as given before MainActivity is built, since the main screen is built
        // straight from this state.
        TestSetup.pastConsent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.ivKeypad.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(KeypadActivity.class.getName(), next.getComponent().getClassName());
        KeypadActivity keypad = Robolectric.buildActivity(KeypadActivity.class, next).setup().get();
        // Runs the work posted while the keypad started, such as the first contact load.
        TestSetup.idle();
        return keypad;
    }

    private static ShadowTelecomManager telecom() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelecomManager.class));
    }

    /** Waits for the adapter's Filter, which runs on its own thread. */
    private static void waitForCount(RecyclerView list, int count) throws InterruptedException {
        // Up to 200 tries of 10 ms, about two seconds, letting the filter thread finish and its
        // results post; the assert then reports the last count seen.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(10);
            TestSetup.idle();
        }
        assertEquals(count, list.getAdapter().getItemCount());
    }

    private static String rowName(RecyclerView list, int position) {
        // Measuring and laying out the list creates the row view holders; without this
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void keysTypeAtTheCursorBackspaceDeletesAndLongPressClears() {
        KeypadActivity keypad = openFromMain();
        // Typing 1, 2, 3 gives "123"; the cursor is then moved to 1, so the star goes between 1
        // and 2, giving "1*23".
        keypad.binding.rel1.performClick();
        keypad.binding.rel2.performClick();
        keypad.binding.rel3.performClick();
        keypad.binding.tvNumber.setSelection(1);
        keypad.binding.tvStar.performClick();
        assertEquals("1*23", keypad.binding.tvNumber.getText().toString());

        // Backspace removes the character before the cursor, the star, leaving "123" with the
        // cursor back at 1.
        keypad.binding.ivBackspace.performClick();
        assertEquals("123", keypad.binding.tvNumber.getText().toString());
        assertEquals(1, keypad.binding.tvNumber.getSelectionStart());

        keypad.binding.ivBackspace.performLongClick();
        assertEquals("", keypad.binding.tvNumber.getText().toString());
    }

    @Test
    public void typingFiltersContactsAndTappingOneCallsItsNumberOnTheOnlySim() throws Exception {
        TestSetup.addSim("1", "5550001");
        KeypadActivity keypad = openFromMain();
        waitForCount(keypad.binding.rvContactList, 3);

        // Digits 9 then 8 match only 5559876, Bob's number.
        keypad.binding.rel9.performClick();
        keypad.binding.rel8.performClick();
        waitForCount(keypad.binding.rvContactList, 1);
        assertEquals("Bob", rowName(keypad.binding.rvContactList, 0));
        // Letters filter by name, so "ali" leaves only Alice.
        keypad.binding.tvNumber.setText("ali");
        waitForCount(keypad.binding.rvContactList, 1);
        assertEquals("Alice", rowName(keypad.binding.rvContactList, 0));

        keypad.binding.rvContactList.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowTelecomManager.OutgoingCallRecord call = telecom().getOnlyOutgoingCall();
        assertEquals(Uri.fromParts("tel", "5551234", null), call.address);
        // With a single SIM the call is placed on its account, id "1", without asking.
        assertEquals("1", ((PhoneAccountHandle) call.extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE)).getId());
    }

    @Test
    public void tappingAContactWithoutNumberOrDuringACallPlacesNoCall() throws Exception {
        TestSetup.addSim("1", "5550001");
        KeypadActivity keypad = openFromMain();
        waitForCount(keypad.binding.rvContactList, 3);
        // Called only to lay out the list so its rows can be clicked.
        rowName(keypad.binding.rvContactList, 0);

        keypad.binding.rvContactList.findViewHolderForAdapterPosition(2).itemView.performClick();
        // With the ongoing flag set, even a contact with a number places no call.
        PreferenceManager.getInstance().putBoolean("call_is_ongoing", true);
        keypad.binding.rvContactList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(telecom().getAllOutgoingCalls().isEmpty());
    }

    @Test
    public void callButtonAsksForANumberAndForASim() {
        KeypadActivity keypad = openFromMain();
        // An empty number gives a toast and no call.
        keypad.binding.ivCall.performClick();
        assertEquals("Please enter number to make phone call.", ShadowToast.getTextOfLatestToast());

        keypad.binding.rel5.performClick();
        // With a digit typed but no SIM added, a dialog asks for a SIM and still no call is
        // placed.
        keypad.binding.ivCall.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(keypad.getString(R.string.insert_sim),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(telecom().getAllOutgoingCalls().isEmpty());
    }

    @Test
    public void withSeveralSimsTheChosenSimPlacesTheCall() {
        TestSetup.addSim("1", "5550001");
        TestSetup.addSim("2", "5550002");
        KeypadActivity keypad = openFromMain();
        keypad.binding.rel7.performClick();
        // With two SIMs the call button shows a SIM picker fragment instead of calling.
        keypad.binding.ivCall.performClick();
        TestSetup.idle();
        for (Fragment fragment : keypad.getSupportFragmentManager().getFragments()) {
            // The picker is found among the keypad's fragments; choosing item 1 picks the second
            // SIM, whose id is "2".
            if (fragment instanceof DialogSimFragment) {
                ((DialogSimFragment) fragment).onItemClicked(1);
            }
        }
        TestSetup.idle();
        ShadowTelecomManager.OutgoingCallRecord call = telecom().getOnlyOutgoingCall();
        assertEquals(Uri.fromParts("tel", "7", null), call.address);
        assertEquals("2", ((PhoneAccountHandle) call.extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE)).getId());
    }

    @Test
    public void newCallModePlacesTheCallAndReturnsOk() {
        TestSetup.addSim("1", "5550001");
        // Built directly with is_new_call, the extra the call screen sets when it adds a call.
        KeypadActivity keypad = Robolectric.buildActivity(KeypadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KeypadActivity.class).putExtra("is_new_call", true)).setup().get();
        keypad.binding.rel5.performClick();
        keypad.binding.ivCall.performClick();
        assertEquals(Uri.fromParts("tel", "5", null), telecom().getOnlyOutgoingCall().address);
        // In new-call mode the keypad places the call, returns RESULT_OK and closes.
        assertEquals(Activity.RESULT_OK, shadowOf(keypad).getResultCode());
        assertTrue(keypad.isFinishing());
    }

    @Test
    public void addContactSendsTheTypedNumber() {
        KeypadActivity keypad = openFromMain();
        // Typing 4 then 2 gives "42", which is passed as the number extra to the contact creator.
        keypad.binding.rel4.performClick();
        keypad.binding.rel2.performClick();
        keypad.binding.ivAddContact.performClick();
        Intent next = shadowOf(keypad).getNextStartedActivity();
        assertEquals(CreateNewContactActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("number"));
        assertTrue(keypad.isFinishing());
    }

    @Test
    public void manifestMakesTheAppEligibleAsDefaultDialer() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ResolveInfo dial = pm.resolveActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:123")), 0);
        assertEquals(KeypadActivity.class.getName(), dial.activityInfo.name);
        // The dial intent resolves to the keypad both with a tel: number and with no data.
        assertEquals(KeypadActivity.class.getName(), pm.resolveActivity(new Intent(Intent.ACTION_DIAL), 0).activityInfo.name);

        // The query is limited to this package, so get(0) is this app's in-call service.
        ServiceInfo service = pm.queryIntentServices(new Intent(InCallService.SERVICE_INTERFACE)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()), PackageManager.GET_META_DATA)
                .get(0).serviceInfo;
        assertEquals(CallService.class.getName(), service.name);
        assertEquals(Manifest.permission.BIND_INCALL_SERVICE, service.permission);
        assertTrue(service.metaData.getBoolean(TelecomManager.METADATA_IN_CALL_SERVICE_UI));
        // The in-call UI flag is set, while the ringing flag is absent.
        assertFalse(service.metaData.containsKey(TelecomManager.METADATA_IN_CALL_SERVICE_RINGING));
    }
}
