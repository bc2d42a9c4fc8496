/*
 * Tests SettingActivity, opened from the main screen's drawer. It covers the two switches stored
 * through PreferenceManager, the accounts dialog, the rows that open system and blocked-number
 * screens, and the result code sent back when leaving. That result is RESULT_OK after any change
 * and RESULT_CANCELED when nothing changed. openFromDrawer clicks the drawer's settings row and
 * builds the activity from the intent that was recorded. contactNames reads the contacts page
 * adapter, so the first test can show that hiding contacts without numbers takes effect once the
 * main screen comes back.
 */
package com.aldenex.mycontacts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.ui.fragments.ContactsFragment;
import com.aldenex.mycontacts.adapters.AnimalsHeadersAdapter;
import com.aldenex.mycontacts.testing.FakeContactsProvider;
import com.aldenex.mycontacts.testing.TestSetup;
import com.aldenex.mycontacts.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Settings, opened from the drawer of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Fresh per test; contacts are added to it before MainActivity loads them.
     */
    private FakeContactsProvider provider;

    @Before
    public void setUp() {
        TestSetup.grantAndRunTasksInline();
        provider = FakeContactsProvider.install();
        TestSetup.pastConsent();
    }

    /**
     * Opens settings over a newly built main screen, for tests that do not look at that screen
     * again.
     */
    private SettingActivity openFromDrawer() {
        return openFromDrawer(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private SettingActivity openFromDrawer(MainActivity main) {
        TestSetup.idle();
        // Earlier starts are dropped, so the intent read next is the one the settings row started.
        shadowOf(main).clearNextStartedActivities();
        main.binding.llSettings.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }

    /**
     * Reads every adapter item instead of child views, so rows off the screen are counted too.
     */
    private static List<String> contactNames(MainActivity main) {
        AnimalsHeadersAdapter adapter = (AnimalsHeadersAdapter) ((RecyclerView) main.findViewById(R.id.rv_contactlist)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) names.add(adapter.getItem(i).getDisplaydName());
        return names;
    }

    @Test
    public void switchesAreStoredAndTheContactsPageReloadsWithoutNumberlessContacts() {
        provider.addContact("Ann", "PHONE", false, "555");
        // No number is given, so this is the contact that the hide switch removes.
        provider.addContact("Carl", "PHONE", false);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        // The contacts page is found by its fragment type, not by a fixed pager position.
        int contactsPage = 0;
        while (!(mainController.get().getFragment(contactsPage) instanceof ContactsFragment)) contactsPage++;
        ((ViewPager) mainController.get().findViewById(R.id.viewPager)).setCurrentItem(contactsPage);
        TestSetup.idle();
        assertEquals(Arrays.asList("Ann", "Carl"), contactNames(mainController.get()));

        SettingActivity settings = openFromDrawer(mainController.get());
        // Pauses and stops the main screen, as it would be while settings covers it, so that
        // restart and resume later run its reload.
        mainController.pause().stop();
        // The static flag is cleared first, so the assertion below proves that a switch click set
        // it.
        MainActivity.isContactUpdate = false;
        // Both switches start off, as the second test shows for the sound switch, so each click
        // turns its switch on.
        settings.binding.switchHide.performClick();
        settings.binding.switchKeySound.performClick();
        assertTrue(PreferenceManager.getInstance().getHideContactWithoutNumber(settings));
        assertTrue(PreferenceManager.getInstance().getKeyPedSound(settings));
        assertTrue(MainActivity.isContactUpdate);

        // Back after a change finishes the activity with RESULT_OK.
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // Once the flag is set, resuming reloads the page and the contact without a number drops
        // out of the list.
        mainController.restart().resume();
        TestSetup.idle();
        assertEquals(Arrays.asList("Ann"), contactNames(mainController.get()));
    }

    @Test
    public void savedStateIsShownAndLeavingUnchangedGivesNoResult() {
        // Written before the activity is built, so the switch shows the stored value when the
        // screen opens; the sound setting stays at its default off.
        PreferenceManager.getInstance().setHideContactWithoutNumber(true);
        SettingActivity settings = openFromDrawer();
        assertTrue(settings.binding.switchHide.isChecked());
        assertFalse(settings.binding.switchKeySound.isChecked());

        // The back arrow, with no change made, gives RESULT_CANCELED.
        settings.binding.ivBack.performClick();
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
    }

    @Test
    public void accountsDialogListsPhoneAndDeviceAccountsAndStoresTheChoice() {
        // With two device accounts, the dialog shows 3 boxes: the phone entry first, then the
        // accounts in the order the AccountManager returns them.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("ann@example.com", "com.example"));
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("work@example.com", "com.example"));
        SettingActivity settings = openFromDrawer();
        settings.binding.llAccounts.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout accounts = dialog.findViewById(R.id.ll_account);
        assertEquals(3, accounts.getChildCount());
        assertEquals("Phone", ((CheckBox) accounts.getChildAt(0)).getText().toString());
        assertEquals("work@example.com", ((CheckBox) accounts.getChildAt(2)).getText().toString());
        ((CheckBox) accounts.getChildAt(0)).setChecked(true);
        ((CheckBox) accounts.getChildAt(2)).setChecked(true);
        dialog.findViewById(R.id.tv_ok).performClick();
        // The phone entry is stored as "PHONE", though its label reads "Phone"; device accounts
        // are stored by their name.
        assertEquals(Arrays.asList("PHONE", "work@example.com"), PreferenceManager.getInstance().getAccountList(settings));

        // A new dialog is built on each click, and its boxes come from the stored list: the first
        // and third are checked, the middle one is not.
        settings.binding.llAccounts.performClick();
        accounts = ShadowDialog.getLatestDialog().findViewById(R.id.ll_account);
        assertTrue(((CheckBox) accounts.getChildAt(0)).isChecked());
        assertFalse(((CheckBox) accounts.getChildAt(1)).isChecked());
        assertTrue(((CheckBox) accounts.getChildAt(2)).isChecked());

        settings.onBackPressed();
        // Changing the account choice alone counts as a change, so the result is RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    @Test
    public void soundAndBlockedNumbersRowsOpenTheirScreens() {
        SettingActivity settings = openFromDrawer();
        settings.binding.llSound.performClick();
        // The sound row starts the system sound settings. The blocked-numbers row starts the
        // activity named by this string.
        assertEquals(Settings.ACTION_SOUND_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
        settings.binding.llManageBlock.performClick();
        assertEquals("com.aldenex.mycontacts.ui.ManageBlockedNumbersActivity",
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
