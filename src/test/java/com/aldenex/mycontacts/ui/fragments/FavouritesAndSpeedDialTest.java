/*
 * Exercises the favourites page (starred grid and frequent-calls grid) and the speed-dial page of
 * the main screen. Contacts go into a FakeContactsProvider and calls into a FakeCallLogProvider.
 * Taps and long presses on laid-out rows are checked against outgoing calls seen by the shadow
 * TelecomManager, the contact's starred column and the rows shown. The pages share the static
 * SpeedDialFragment.isFavUpdate flag, which marks that favourites changed; setUp clears it, and
 * the tests expect the favourites page to set it. The speed-dial page is expected to rebuild from
 * it when shown again.
 */
package com.aldenex.mycontacts.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.testing.FakeCallLogProvider;
import com.aldenex.mycontacts.testing.FakeContactsProvider;
import com.aldenex.mycontacts.testing.TestSetup;
import com.aldenex.mycontacts.ui.AddToGroupContactActivity;
import com.aldenex.mycontacts.ui.DisplayContactActivity;
import com.aldenex.mycontacts.ui.MainActivity;
import com.aldenex.mycontacts.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The favourites and speed-dial pages of the main screen, over contacts and calls put into the providers. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesAndSpeedDialTest {
    /**
     * One day in milliseconds, 86,400,000, used to place calls some days in the past.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private FakeContactsProvider contacts;
    private FakeCallLogProvider calls;
    private ShadowTelecomManager telecom;

    @Before
    public void setUp() {
        TestSetup.grantAndRunTasksInline();
        TestSetup.pastConsent();
        contacts = FakeContactsProvider.install();
        calls = FakeCallLogProvider.install();
        telecom = shadowOf((TelecomManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELECOM_SERVICE));
        // CALL_PHONE is granted so taps can place calls through the shadow TelecomManager.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The flag is static, so without this reset a value set by an earlier test would leak into
        // the next.
        SpeedDialFragment.isFavUpdate = false;
    }

    /**
     * Logs count outgoing calls to one number, starting daysAgo days back and one minute apart;
     * for example count 3 and daysAgo 1 gives now minus 1 day, minus 1 day 1 minute and minus 1
     * day 2 minutes.
     */
    private void addCalls(String number, int count, long daysAgo) {
        for (int i = 0; i < count; i++) {
            calls.addCall(number, null, System.currentTimeMillis() - daysAgo * DAY - i * 60000L, 30, CallLog.Calls.OUTGOING_TYPE);
        }
    }

    /**
     * Finds the first fragment of the given type among the activity's fragments, failing the test
     * if the page was never added.
     */
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) return type.cast(page);
        }
        throw new AssertionError("no page " + type);
    }

    /**
     * Lays the list out in a 1000x2000 area so its rows exist as child views, then reads one text
     * view from each row in order.
     */
    private static List<String> rowTexts(RecyclerView list, int textId) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** A finger held on the row until the long press fires, then lifted. */
    private static void holdAndRelease(View row) {
        // The looper is advanced past the tap and long-press timeouts plus 100 ms before
        // ACTION_UP, so the long press fires while the finger is still down; the UP then ends the
        // gesture without also counting as a tap.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        TestSetup.idle();
    }

    /**
     * Reads the contact's starred column, which is 1 for a favourite.
     */
    private boolean isStarred(long id) {
        try (Cursor cursor = contacts.query(ContactsContract.Contacts.CONTENT_URI, new String[]{"starred"}, "_id = ?", new String[]{String.valueOf(id)}, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0) == 1;
        }
    }

    /**
     * Takes the part after "tel:" in decoded form, so a dialled "555 0001" reads back with its
     * space.
     */
    private String lastCalledNumber() {
        return telecom.getLastOutgoingCall().address.getSchemeSpecificPart();
    }

    @Test
    public void favouritesGridCallsOnTapAndItsLongPressMenuUnstarsOrOpensDetailsWithoutCalling() {
        TestSetup.addSim("1", "5550000");
        long zed = contacts.addContact("Zed", "PHONE", true, "555 0002");
        // Only amy and Zed are starred; they are listed as amy then Zed, an order a plain
        // case-sensitive sort would reverse.
        contacts.addContact("amy", "PHONE", true, "555 0001", "555 0009");
        contacts.addContact("Bob", "PHONE", false, "555 0003");
        MainActivity main = TestSetup.openMain();
        FavouritesFragment favourites = page(main, FavouritesFragment.class);
        RecyclerView grid = favourites.binding.rvFavContacts;
        assertEquals(Arrays.asList("amy", "Zed"), rowTexts(grid, R.id.tvName));
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // A tap on amy calls her first number, "555 0001".
        grid.getChildAt(0).performClick();
        assertEquals("555 0001", lastCalledNumber());

        // The long press on Zed must open the popup menu without placing a call, so the call count
        // stays at 1.
        holdAndRelease(grid.getChildAt(1));
        assertEquals(1, telecom.getAllOutgoingCalls().size());
        // Unfavouriting clears the starred column, drops Zed from the grid and sets the shared
        // flag that favourites changed.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.show_unfav, 0);
        assertFalse(isStarred(zed));
        assertEquals(Arrays.asList("amy"), rowTexts(grid, R.id.tvName));
        assertTrue(SpeedDialFragment.isFavUpdate);

        holdAndRelease(grid.getChildAt(0));
        // "Show details" starts DisplayContactActivity with the contact passed in the "contact"
        // string extra, still with no extra call.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.show_detail, 0);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DisplayContactActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getStringExtra("contact").contains("amy"));
        assertEquals(1, telecom.getAllOutgoingCalls().size());
    }

    @Test
    public void aTapCallsOnlyWithASimOutsideACallAndAsksWhichSimWhenThereAreSeveral() {
        contacts.addContact("Ann", "PHONE", true, "555 1000");
        MainActivity main = TestSetup.openMain();
        FavouritesFragment favourites = page(main, FavouritesFragment.class);
        RecyclerView grid = favourites.binding.rvFavContacts;
        rowTexts(grid, R.id.tvName);

        // With no SIM the tap only shows the toast.
        grid.getChildAt(0).performClick();
        assertEquals(main.getString(R.string.sim_network_not_available), ShadowToast.getTextOfLatestToast());
        assertTrue(telecom.getAllOutgoingCalls().isEmpty());

        TestSetup.addSim("1", "5550001");
        TestSetup.addSim("2", "5550002");
        // With two SIMs but a call marked as ongoing in preferences, the tap must not open the SIM
        // chooser.
        PreferenceManager.getInstance().putBoolean("call_is_ongoing", true);
        grid.getChildAt(0).performClick();
        TestSetup.idle();
        assertTrue(favourites.getChildFragmentManager().getFragments().isEmpty());

        PreferenceManager.getInstance().putBoolean("call_is_ongoing", false);
        grid.getChildAt(0).performClick();
        TestSetup.idle();
        // Once no call is ongoing, the chooser opens as the page's first child fragment and lists
        // one row per SIM; picking the second row calls through the account whose id is "2".
        DialogSimFragment chooser = (DialogSimFragment) favourites.getChildFragmentManager().getFragments().get(0);
        assertTrue(telecom.getAllOutgoingCalls().isEmpty());
        assertEquals(Arrays.asList("SIM 1", "SIM 2"), rowTexts(chooser.binding.rvSimList, R.id.tv_sim_name));
        chooser.binding.rvSimList.getChildAt(1).performClick();
        assertEquals("555 1000", lastCalledNumber());
        assertEquals("2", ((PhoneAccountHandle) telecom.getLastOutgoingCall().extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE)).getId());
    }

    @Test
    public void addButtonPicksContactsThatAreStarredAndShownInTheGrid() {
        long ann = contacts.addContact("Ann", "PHONE", false, "555 1000");
        long bob = contacts.addContact("Bob", "PHONE", false, "555 2000");
        MainActivity main = TestSetup.openMain();
        FavouritesFragment favourites = page(main, FavouritesFragment.class);
        favourites.binding.tvAdd.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AddToGroupContactActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker is started with no extras at all.
        assertNull(pick.intent.getExtras());

        AddToGroupContactActivity picker = Robolectric.buildActivity(AddToGroupContactActivity.class, pick.intent).setup().get();
        TestSetup.idle();
        ((TextView) picker.findViewById(R.id.edtSearch)).setText("bo");
        TestSetup.idle();
        RecyclerView pickList = picker.findViewById(R.id.rvContactList);
        assertEquals(Arrays.asList("Bob"), rowTexts(pickList, R.id.tvName));
        pickList.getChildAt(0).performClick();
        picker.findViewById(R.id.ivDone).performClick();

        // Only the contact chosen in the picker is starred once its result reaches the main
        // screen; the grid reloads to show Bob, and the speed-dial flag is set.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        TestSetup.idle();
        assertTrue(isStarred(bob));
        assertFalse(isStarred(ann));
        assertEquals(Arrays.asList("Bob"), rowTexts(favourites.binding.rvFavContacts, R.id.tvName));
        assertTrue(SpeedDialFragment.isFavUpdate);
    }

    @Test
    public void frequentGridRanksThisWeeksCallsByCountAndATapCallsThatNumber() {
        TestSetup.addSim("1", "5550000");
        contacts.addContact("Zed", "PHONE", true, "555 0002");
        contacts.addContact("Ann", "PHONE", false, "555 1000");
        // Ann's number gets 9 calls one day ago, an unsaved number 10 calls two days ago, and
        // another 20 calls eight days ago.
        addCalls("5551000", 9, 1);
        addCalls("5552000", 10, 2);
        addCalls("5553000", 20, 8);
        MainActivity main = TestSetup.openMain();
        RecyclerView frequents = page(main, FavouritesFragment.class).binding.rvFrequents;

        // The eight-day-old calls are left out despite their higher count, so the grid ranks 10
        // calls over 9: the unsaved number first, shown as the number itself, then Ann; starred
        // Zed has no calls and does not appear.
        assertEquals(Arrays.asList("5552000", "Ann"), rowTexts(frequents, R.id.tvName));
        frequents.getChildAt(1).performClick();
        // Tapping Ann's frequent row dials the number as logged, "5551000", not her stored "555
        // 1000".
        assertEquals("5551000", lastCalledNumber());
    }

    @Test
    public void speedDialListsFavouritesThenFrequentContactsAndRebuildsWhenFavouritesChange() {
        TestSetup.addSim("1", "5550000");
        long zed = contacts.addContact("Zed", "PHONE", true, "555 0002");
        contacts.addContact("Ann", "PHONE", false, "555 1000");
        contacts.addContact("Bob", "PHONE", false, "555 2000");
        // Ann 9 calls, Bob 10, starred Zed 4, and an unsaved number 30, all one day ago.
        addCalls("5551000", 9, 1);
        addCalls("5552000", 10, 1);
        addCalls("5550002", 4, 1);
        addCalls("5559999", 30, 1);
        MainActivity main = TestSetup.openMain();
        SpeedDialFragment speedDial = page(main, SpeedDialFragment.class);
        RecyclerView grid = speedDial.binding.rvFavContacts;
        // Starred Zed comes first with the favourite icon shown, then contacts by call count, Bob
        // (10) before Ann (9); the unsaved number is left out despite having the most calls.
        assertEquals(Arrays.asList("Zed", "Bob", "Ann"), rowTexts(grid, R.id.tv_name));
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.ivFavourite).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.ivFavourite).getVisibility());
        assertEquals(View.GONE, speedDial.binding.linNoData.getVisibility());

        // Tapping a speed-dial row dials the contact's stored number, with its space.
        grid.getChildAt(2).performClick();
        assertEquals("555 1000", lastCalledNumber());
        grid.getChildAt(1).findViewById(R.id.more).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DisplayContactActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getStringExtra("contact").contains("Bob"));

        // Zed is unstarred from the favourites grid, then the pager moves to the speed-dial page
        // so it can rebuild from the favourites-changed flag.
        RecyclerView favourites = page(main, FavouritesFragment.class).binding.rvFavContacts;
        rowTexts(favourites, R.id.tvName);
        holdAndRelease(favourites.getChildAt(0));
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.show_unfav, 0);
        int speedDialPage = 0;
        while (main.getFragment(speedDialPage) != speedDial) speedDialPage++;
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(speedDialPage);
        TestSetup.idle();
        assertFalse(isStarred(zed));
        // Once no longer a favourite, Zed is ranked by his 4 calls and ends up after Bob and Ann.
        assertEquals(Arrays.asList("Bob", "Ann", "Zed"), rowTexts(speedDial.binding.rvFavContacts, R.id.tv_name));
    }
}
