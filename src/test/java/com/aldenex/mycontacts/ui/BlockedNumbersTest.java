/*
 * Robolectric tests that drive ManageBlockedNumbersActivity against fake blocked-number and
 * contacts providers, checking both what the provider holds and what the list shows. setUp
 * installs the fakes and makes RxJava io work run on the calling thread, so after TestSetup.idle()
 * every load or insert has finished before the asserts run. setDefaultDialer decides which screen
 * state appears, open builds the activity, chooseAdd goes through the add chooser, and
 * blockedNumbers and shown read the provider side and the screen side of the same data.
 */
package com.aldenex.mycontacts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.database.Cursor;
import android.provider.BlockedNumberContract;
import android.telecom.TelecomManager;
import android.view.ActionMode;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.testing.FakeBlockedNumberProvider;
import com.aldenex.mycontacts.testing.FakeContactsProvider;
import com.aldenex.mycontacts.testing.TestSetup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Managing blocked numbers: the default-dialer gate, adding from contacts or by hand, deleting. */
@RunWith(RobolectricTestRunner.class)
public class BlockedNumbersTest {
    private FakeBlockedNumberProvider blocked;
    private FakeContactsProvider contacts;

    @Before
    public void setUp() {
        TestSetup.grantAndRunTasksInline();
        // Trampoline runs io-scheduled work on the subscribing thread instead of a pool, so
        // results are ready right after each click; tearDown resets the hook so it does not carry
        // into other test classes.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        blocked = FakeBlockedNumberProvider.install();
        contacts = FakeContactsProvider.install();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * The shadow compares the default dialer package with the app's own package name, so any other
     * package name, here the stock dialer's, makes the app not the default.
     */
    private static void setDefaultDialer(boolean isDefault) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelecomManager) app.getSystemService(Context.TELECOM_SERVICE))
                .setDefaultDialerPackage(isDefault ? app.getPackageName() : "com.android.dialer");
    }

    /**
     * Reads original_number, the text as entered, rather than the e164 form, and sorts by _id so
     * the list comes back in a fixed order the asserts can compare.
     */
    private List<String> blockedNumbers() {
        List<String> numbers = new ArrayList<>();
        try (Cursor cursor = blocked.query(BlockedNumberContract.BlockedNumbers.CONTENT_URI, null, null, null, "_id")) {
            while (cursor.moveToNext()) numbers.add(cursor.getString(cursor.getColumnIndex("original_number")));
        }
        return numbers;
    }

    private static List<String> shown(ManageBlockedNumbersActivity screen) {
        RecyclerView list = screen.binding.rvBlockNumbers;
        // A RecyclerView creates no child rows until it is measured and laid out, so this fixed
        // 480x800 pass must run before reading children; only rows that fit in that area are
        // returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            numbers.add(((TextView) list.getChildAt(i).findViewById(R.id.tvBlockNumber)).getText().toString());
        }
        return numbers;
    }

    private ManageBlockedNumbersActivity open() {
        ManageBlockedNumbersActivity screen = Robolectric.buildActivity(ManageBlockedNumbersActivity.class).setup().get();
        TestSetup.idle();
        return screen;
    }

    /**
     * Without the role the setup panel shows, and tapping it must request the dialer role with
     * request code 1001; the role is registered first so the request can be made. The app is made
     * default and a number inserted before the result arrives, so the OK result should hide the
     * panel and reload the list with that number.
     */
    @Test
    public void listShowsOnlyForTheDefaultDialerAndThePanelAsksForTheRole() {
        setDefaultDialer(false);
        ManageBlockedNumbersActivity screen = open();
        assertEquals(View.VISIBLE, screen.binding.relSetDefault.getVisibility());
        shadowOf(screen.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_DIALER);
        screen.binding.tvSetDefault.performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1001, request.requestCode);

        setDefaultDialer(true);
        blocked.insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values("555 1000"));
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
        TestSetup.idle();
        assertEquals(View.GONE, screen.binding.relSetDefault.getVisibility());
        assertEquals(Arrays.asList("555 1000"), shown(screen));
    }

    /**
     * The e164 form is the number with spaces removed, e.g. "555 1000" gives "5551000".
     */
    private static android.content.ContentValues values(String number) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("original_number", number);
        values.put("e164_number", number.replace(" ", ""));
        return values;
    }

    /**
     * The add icon opens a chooser dialog; choice is the view id of the option to tap in it.
     */
    private void chooseAdd(ManageBlockedNumbersActivity screen, int choice) {
        screen.binding.ivAdd.performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        chooser.findViewById(choice).performClick();
        TestSetup.idle();
    }

    /**
     * Pressing OK on an empty field only shows a toast and writes nothing; the entry " 555 2000 "
     * is then stored and shown as "555 2000", with its outer spaces gone.
     */
    @Test
    public void addsACustomNumberButNotAnEmptyOne() {
        setDefaultDialer(true);
        ManageBlockedNumbersActivity screen = open();
        chooseAdd(screen, R.id.tvCustomNumber);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvOk).performClick();
        assertEquals(screen.getString(R.string.enter_number_to_block), ShadowToast.getTextOfLatestToast());
        assertTrue(blockedNumbers().isEmpty());

        ((TextView) dialog.findViewById(R.id.edtMobileNumber)).setText(" 555 2000 ");
        dialog.findViewById(R.id.tvOk).performClick();
        TestSetup.idle();
        assertEquals(Arrays.asList("555 2000"), blockedNumbers());
        assertEquals(Arrays.asList("555 2000"), shown(screen));
    }

    @Test
    public void addsOneOfAPickedContactsNumbers() {
        setDefaultDialer(true);
        // Abe has no numbers, so his row, expected first, must have no click listener; Ann's row
        // opens a radio group with one button per number, and tapping the second blocks "555
        // 4000".
        contacts.addContact("Ann", "PHONE", false, "555 3000", "555 4000");
        contacts.addContact("Abe", "PHONE", false);
        ManageBlockedNumbersActivity screen = open();
        chooseAdd(screen, R.id.tvFromContacts);
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView list = picker.findViewById(R.id.rvContacts);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertFalse(list.getChildAt(0).hasOnClickListeners());
        list.getChildAt(1).performClick();
        RadioGroup numbers = ShadowDialog.getLatestDialog().findViewById(R.id.select_number_radio_group);
        assertEquals(2, numbers.getChildCount());
        ((RadioButton) numbers.getChildAt(1)).performClick();
        TestSetup.idle();
        assertEquals(Arrays.asList("555 4000"), blockedNumbers());
        assertEquals(Arrays.asList("555 4000"), shown(screen));
    }

    @Test
    public void longPressSelectsTapsToggleAndDeleteUnblocksTheSelection() throws Exception {
        setDefaultDialer(true);
        blocked.insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values("555 1000"));
        blocked.insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values("555 2000"));
        blocked.insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values("555 3000"));
        ManageBlockedNumbersActivity screen = open();
        RecyclerView list = screen.binding.rvBlockNumbers;
        // Called only to lay out the list so that getChildAt returns rows.
        shown(screen);
        list.getChildAt(0).performLongClick();
        list.getChildAt(2).performClick();
        list.getChildAt(1).performClick();
        list.getChildAt(1).performClick();
        // The action mode is read from the activity's private field by reflection, since its title
        // and menu are checked directly.
        Field field = ManageBlockedNumbersActivity.class.getDeclaredField("actionMode");
        field.setAccessible(true);
        ActionMode mode = (ActionMode) field.get(screen);
        assertEquals("2/3", mode.getTitle().toString());

        mode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        TestSetup.idle();
        assertEquals(Arrays.asList("555 2000"), blockedNumbers());
        assertEquals(Arrays.asList("555 2000"), shown(screen));
    }
}
