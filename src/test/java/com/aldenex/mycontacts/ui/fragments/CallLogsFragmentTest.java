/*
 * Tests the recents page of the main screen, CallLogsFragment. It uses fake call-log, contacts and
 * blocked-number providers, along with Robolectric's TelecomManager and RoleManager shadows. setUp
 * grants the phone permissions, runs Rx io work on the calling thread and installs the fakes. Each
 * test adds its calls before openRecents builds the main screen and selects the page, because the
 * page queries the log when it loads. Helpers lay the list out at a fixed size so view holders
 * exist, add SIMs, open a row's popup and count log rows for a number. Covered: grouping and tabs,
 * paging by 50, the empty state, calling through a SIM or after the dialer-role request, call
 * details, popup actions, deletion, and blocking.
 */
package com.aldenex.mycontacts.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.BlockedNumberContract;
import android.provider.CallLog;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.aldenex.mycontacts.testing.FakeBlockedNumberProvider;
import com.aldenex.mycontacts.testing.FakeCallLogProvider;
import com.aldenex.mycontacts.testing.FakeContactsProvider;
import com.aldenex.mycontacts.testing.TestSetup;
import com.aldenex.mycontacts.ui.CallHistoryDetailActivity;
import com.aldenex.mycontacts.ui.MainActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowToast;

/** The recents page of the main screen: the list, its tabs and paging, the call on a tap, a row's popup. */
@RunWith(RobolectricTestRunner.class)
public class CallLogsFragmentTest {
    /**
     * The one application that every shadow, provider and system service in these tests is read
     * from.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Taken once, so each test's call dates and expected date strings share one base time.
     */
    private final long now = System.currentTimeMillis();
    private FakeCallLogProvider log;
    private TelecomManager telecom;
    private MainActivity main;
    private CallLogsFragment recents;

    @Before
    public void setUp() {
        TestSetup.grantAndRunTasksInline();
        // Granted on the application's shadow, so permission checks for placing calls and reading
        // phone state pass.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        // The page's query runs on Rx's io thread: run it on the caller's thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        log = FakeCallLogProvider.install();
        FakeContactsProvider.install();
        // The real service; its shadow records placed calls and holds the default dialer setting.
        telecom = app.getSystemService(TelecomManager.class);
        TestSetup.pastConsent();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private void openRecents() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSetup.idle();
        // The recents page is found by its fragment type, not by a fixed position.
        int page = 0;
        while (!(main.getFragment(page) instanceof CallLogsFragment)) page++;
        recents = (CallLogsFragment) main.getFragment(page);
        // the user taps the page's entry in the bottom navigation
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(page);
        TestSetup.idle();
    }

    private RecyclerView list() {
        return recents.binding.rvRecentCalls;
    }

    /**
     * The list is laid out first, because findViewHolderForAdapterPosition returns null for a
     * position with no bound holder, and itemView would then throw.
     */
    private View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * An exact 480 x 4000 px frame, tall enough that many rows are bound at once.
     */
    private void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The new SIM's handle is looked up at index id - 1, so IDs must be added in order: "1", then
     * "2".
     */
    private PhoneAccountHandle addSim(String id, String number) {
        TestSetup.addSim(id, number);
        return telecom.getCallCapablePhoneAccounts().get(Integer.parseInt(id) - 1);
    }

    private ShadowTelecomManager shadowTelecom() {
        return shadowOf(telecom);
    }

    /**
     * Each call clicks the row's more button and returns the newest popup's content, so every
     * action works on a popup opened just for it.
     */
    private View openPopup(int position) {
        row(list(), position).findViewById(R.id.more).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup.getContentView();
    }

    /**
     * Queries the provider directly for rows whose number equals the argument exactly; 0 means all
     * of them are gone.
     */
    private int callsOf(String number) {
        try (Cursor cursor = app.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, "number = ?", new String[]{number}, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void listsTheLogGroupedPerNumberAndTheTabsFilterIt() {
        // Four calls to 5551 make one row. That row shows the time of the newest call, the count
        // "(4)," and the second type icon. The unnamed number shows itself as its name, and with
        // one call its count and first icon are hidden.
        log.addCall("5551", "Ann", now - 1000, 10, CallLog.Calls.INCOMING_TYPE);
        log.addCall("5551", "Ann", now - 2000, 0, CallLog.Calls.MISSED_TYPE);
        log.addCall("5551", "Ann", now - 3000, 5, CallLog.Calls.OUTGOING_TYPE);
        log.addCall("5551", "Ann", now - 4000, 5, CallLog.Calls.OUTGOING_TYPE);
        log.addCall("5552", null, now - 5000, 0, CallLog.Calls.MISSED_TYPE);
        openRecents();

        assertEquals(2, list().getAdapter().getItemCount());
        View ann = row(list(), 0);
        assertEquals("Ann", text(ann, R.id.tvName));
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy   hh:mm a").format(new Date(now - 1000)), text(ann, R.id.txtCallTime));
        assertEquals(View.VISIBLE, ann.findViewById(R.id.txtCallCount).getVisibility());
        assertEquals("(4),", text(ann, R.id.txtCallCount));
        assertEquals(View.VISIBLE, ann.findViewById(R.id.ivCallType2).getVisibility());
        View unnamed = row(list(), 1);
        assertEquals("5552", text(unnamed, R.id.tvName));
        assertEquals(View.GONE, unnamed.findViewById(R.id.txtCallCount).getVisibility());
        assertEquals(View.GONE, unnamed.findViewById(R.id.ivCallType1).getVisibility());

        // The missed tab keeps one missed call for each number, so 2 rows. The first row now holds
        // a single call, so its count is hidden.
        recents.binding.relMissed.performClick();
        TestSetup.idle();
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals(View.GONE, row(list(), 0).findViewById(R.id.txtCallCount).getVisibility());
        // The outgoing tab keeps only 5551's two outgoing calls, as one row with its first type
        // icon shown.
        recents.binding.relOutGoing.performClick();
        TestSetup.idle();
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list(), 0).findViewById(R.id.ivCallType1).getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextFiftyAndRefreshReloads() {
        // Sixty distinct numbers, 1000 to 1059, each a second older than the one before, so 1000
        // is row 0 and 1059 is row 59.
        for (int i = 0; i < 60; i++) {
            log.addCall(String.valueOf(1000 + i), null, now - i * 1000L, 1, CallLog.Calls.INCOMING_TYPE);
        }
        openRecents();
        // Only the first 50 rows load at first.
        assertEquals(50, list().getAdapter().getItemCount());

        // Layout, then scrolling to the last loaded row, then layout again lets the list see that
        // its end is reached and load the next page. The 10 calls left bring the total to 60.
        layout(list());
        list().scrollToPosition(49);
        layout(list());
        TestSetup.idle();
        assertEquals(60, list().getAdapter().getItemCount());
        list().scrollToPosition(59);
        assertEquals("1059", text(row(list(), 59), R.id.tvName));

        // A call newer than all the others; the "refresh_recents" broadcast reloads from the
        // start.
        log.addCall("777", "New", now + 1000, 1, CallLog.Calls.INCOMING_TYPE);
        app.sendBroadcast(new Intent("refresh_recents"));
        TestSetup.idle();
        // Advancing the clock 1.5 s lets a delayed reload run; the newest call is first again and
        // the list is back to 50.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        TestSetup.idle();
        assertEquals(50, list().getAdapter().getItemCount());
        assertEquals("New", text(row(list(), 0), R.id.tvName));
    }

    @Test
    public void anEmptyLogShowsTheEmptyState() {
        openRecents();
        // The empty state shows the not-found text and makes the list INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, recents.binding.tvNotFound.getVisibility());
        assertEquals(View.INVISIBLE, list().getVisibility());
    }

    @Test
    public void tappingARowCallsThroughTheOnlySimOrTheOneChosen() {
        log.addCall("5551", "Ann", now, 10, CallLog.Calls.INCOMING_TYPE);
        // Being the default dialer means a tap places the call with no role request.
        shadowTelecom().setDefaultDialerPackage(app.getPackageName());
        openRecents();

        row(list(), 0).performClick();
        // With no SIM, only a toast appears and no call is placed.
        assertEquals(app.getString(R.string.sim_network_not_available), ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowTelecom().getAllOutgoingCalls().size());

        PhoneAccountHandle sim1 = addSim("1", "111");
        // With one SIM, the call goes through that SIM's handle with no chooser shown.
        row(list(), 0).performClick();
        assertEquals("tel:5551", shadowTelecom().getLastOutgoingCall().address.toString());
        assertEquals(sim1, shadowTelecom().getLastOutgoingCall().extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));

        PhoneAccountHandle sim2 = addSim("2", "222");
        row(list(), 0).performClick();
        TestSetup.idle();
        // With two SIMs, a tap shows a chooser fragment instead; it is found by its type among the
        // screen's fragments.
        DialogSimFragment chooser = (DialogSimFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogSimFragment).findFirst().get();
        assertEquals(2, chooser.binding.rvSimList.getAdapter().getItemCount());
        row(chooser.binding.rvSimList, 1).performClick();
        TestSetup.idle();
        // Two calls in all: the one-SIM call and this one through the second SIM. The chooser is
        // removed after the choice.
        assertEquals(2, shadowTelecom().getAllOutgoingCalls().size());
        assertEquals(sim2, shadowTelecom().getLastOutgoingCall().extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
        assertEquals(false, chooser.isAdded());

        // dismissing the chooser places no call
        row(list(), 0).performClick();
        // Idling adds the second chooser before it is looked up; the count staying at 2 proves
        // that dismissing it placed nothing.
        TestSetup.idle();
        DialogSimFragment second = (DialogSimFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogSimFragment).findFirst().get();
        second.dismiss();
        TestSetup.idle();
        assertEquals(2, shadowTelecom().getAllOutgoingCalls().size());
    }

    @Test
    public void notTheDefaultDialerAsksForTheRoleThenCalls() {
        log.addCall("5551", "Ann", now, 10, CallLog.Calls.INCOMING_TYPE);
        addSim("1", "111");
        shadowOf(app.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_DIALER);
        openRecents();

        // With ROLE_DIALER available and the app not the default dialer, a tap requests the role
        // and places no call.
        row(list(), 0).performClick();
        assertEquals(0, shadowTelecom().getAllOutgoingCalls().size());
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.getAction());

        shadowTelecom().setDefaultDialerPackage(app.getPackageName());
        // Once the app is the default dialer and the result is OK, the call to the tapped number
        // goes out, so the number is kept while the role request is open.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals("tel:5551", shadowTelecom().getLastOutgoingCall().address.toString());
    }

    @Test
    public void detailsListThatNumbersCallsAndARowTapAsksForTheDialerRole() {
        // A 75 s call shows as "1:15".
        log.addCall("5551", "Ann", now - 1000, 75, CallLog.Calls.INCOMING_TYPE);
        ContentValues values = new ContentValues();
        values.put("number", "5551");
        values.put("date", now - 2000);
        values.put("duration", 3700);
        values.put("type", CallLog.Calls.OUTGOING_TYPE);
        values.put("phone_account_address", "222");
        // A raw insert sets phone_account_address to 222, the second SIM's number. That row shows
        // SIM "2" and 3700 s as "1:01:40" (3600 + 60 + 40).
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
        log.addCall("5552", null, now - 3000, 5, CallLog.Calls.MISSED_TYPE);
        addSim("1", "111");
        addSim("2", "222");
        openRecents();

        // Call details opens the history screen with the row's number; the 5552 call is left out
        // of it, so it lists 2 calls.
        openPopup(0).findViewById(R.id.tv_call_details).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CallHistoryDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5551", next.getStringExtra("number"));

        CallHistoryDetailActivity detail = Robolectric.buildActivity(CallHistoryDetailActivity.class, next).setup().get();
        RecyclerView history = detail.findViewById(R.id.rvHistory);
        assertEquals(2, history.getAdapter().getItemCount());
        View first = row(history, 0);
        assertEquals(new SimpleDateFormat("dd MMM yyyy | hh:mm a").format(new Date(now - 1000)), text(first, R.id.tvDateTime));
        assertEquals("1:15", text(first, R.id.tvDuration));
        assertEquals("1", text(first, R.id.tvSimId));
        View second = row(history, 1);
        assertEquals("1:01:40", text(second, R.id.tvDuration));
        assertEquals("2", text(second, R.id.tvSimId));

        // The role is made available only after the list checks. Since the app is not the default
        // dialer, tapping a history row requests the role.
        shadowOf(app.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_DIALER);
        first.performClick();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, shadowOf(detail).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void popupCallsThroughEachSimAndCopiesTheNumber() {
        log.addCall("5551", "Ann", now, 10, CallLog.Calls.INCOMING_TYPE);
        shadowTelecom().setDefaultDialerPackage(app.getPackageName());
        PhoneAccountHandle sim1 = addSim("1", "111");
        PhoneAccountHandle sim2 = addSim("2", "222");
        openRecents();

        // Each popup call button goes through its own SIM: call2 through the second handle, call1
        // through the first.
        openPopup(0).findViewById(R.id.iv_call2).performClick();
        assertEquals(sim2, shadowTelecom().getLastOutgoingCall().extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
        openPopup(0).findViewById(R.id.iv_call1).performClick();
        assertEquals(sim1, shadowTelecom().getLastOutgoingCall().extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));

        // Copy puts the number alone on the clipboard.
        openPopup(0).findViewById(R.id.tv_copy_numb).performClick();
        assertEquals("5551", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        // no messaging app and no video-call app on this phone
        openPopup(0).findViewById(R.id.iv_sms).performClick();
        // No activity handles these intents here, so each action shows a toast instead.
        assertEquals(app.getString(R.string.app_not_found), ShadowToast.getTextOfLatestToast());
        openPopup(0).findViewById(R.id.iv_vcall).performClick();
        assertEquals("Install Google Duo first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingTheOnlyRowRemovesItsCallsAndTheRow() {
        log.addCall("5551", "Ann", now - 1000, 10, CallLog.Calls.INCOMING_TYPE);
        log.addCall("5551", "Ann", now - 2000, 10, CallLog.Calls.OUTGOING_TYPE);
        openRecents();

        openPopup(0).findViewById(R.id.tv_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSetup.idle();
        assertEquals(0, callsOf("5551"));
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void deletingARowAlsoRemovesTheOtherRowsOfItsNumber() {
        log.addCall("5551", "Ann", now - 1000, 10, CallLog.Calls.INCOMING_TYPE);
        log.addCall("5552", "Bob", now - 2000, 10, CallLog.Calls.INCOMING_TYPE);
        log.addCall("5551", "Ann", now - 3000, 10, CallLog.Calls.OUTGOING_TYPE);
        openRecents();
        assertEquals(3, list().getAdapter().getItemCount());

        // Deleting row 0 removes every call to that number, including the one in row 2, leaving
        // one row.
        openPopup(0).findViewById(R.id.tv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSetup.idle();
        assertEquals(0, callsOf("5551"));
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Bob", text(row(list(), 0), R.id.tvName));
    }

    @Test
    public void blockThenUnblockTheNumber() {
        log.addCall("5551", "Ann", now, 10, CallLog.Calls.INCOMING_TYPE);
        // The app is set as the default dialer first, the role Android requires for writing
        // blocked numbers.
        shadowTelecom().setDefaultDialerPackage(app.getPackageName());
        FakeBlockedNumberProvider.install();
        openRecents();

        TextView block = openPopup(0).findViewById(R.id.tv_block);
        assertEquals("Block", block.getText().toString());
        // Block adds one entry to the blocked-numbers provider; the next popup reads "UnBlock",
        // and clicking it removes the entry.
        block.performClick();
        try (Cursor cursor = app.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
        }

        block = openPopup(0).findViewById(R.id.tv_block);
        assertEquals("UnBlock", block.getText().toString());
        block.performClick();
        try (Cursor cursor = app.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
    }
}
