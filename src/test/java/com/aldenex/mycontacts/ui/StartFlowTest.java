/*
 * Follows the app's start. The splash finishes and forwards to StartUpActivity on the first run,
 * or straight to MainActivity once consent was given. StartUpActivity needs the privacy box
 * checked, stores "accept_terms", and then opens main, or, while overlay permission is missing,
 * requests PermissionActivity under code 103 again after each result until the permission is
 * granted. Other tests cover the privacy link and its page, PermissionActivity's round trip to the
 * overlay setting, the drawer, and the first permission request loading every page. Overlay
 * permission is faked with ShadowSettings.setCanDrawOverlays.
 */
package com.aldenex.mycontacts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.CallLog;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.testing.FakeCallLogProvider;
import com.aldenex.mycontacts.testing.FakeContactsProvider;
import com.aldenex.mycontacts.testing.TestSetup;
import com.aldenex.mycontacts.ui.fragments.ContactsFragment;
import com.aldenex.mycontacts.utils.PreferenceManager;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The app's start: splash, first-run consent, privacy page, overlay permission, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @After
    public void tearDown() {
        // One test replaces Rx's io scheduler, and the hooks are global; resetting them here keeps
        // that change out of later tests.
        RxJavaPlugins.reset();
    }

    /**
     * The splash finishes during setup; what it started is returned for the caller to check.
     */
    private Intent launchFromSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchAsksForConsentThenOpensMain() {
        // The overlay is allowed, so after consent the flow goes straight to main and not to the
        // permission screen.
        ShadowSettings.setCanDrawOverlays(true);
        Intent next = launchFromSplash();
        assertEquals(StartUpActivity.class.getName(), next.getComponent().getClassName());

        StartUpActivity startUp = Robolectric.buildActivity(StartUpActivity.class, next).setup().get();
        startUp.binding.tvGetStarted.performClick();
        // With the box unchecked, only a toast appears and "accept_terms" stays unset.
        assertEquals("Accept privacy policy first!", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceManager.getInstance().getBoolean("accept_terms"));

        startUp.binding.checkPrivacy.setChecked(true);
        startUp.binding.tvGetStarted.performClick();
        assertTrue(PreferenceManager.getInstance().getBoolean("accept_terms"));
        assertEquals(MainActivity.class.getName(), shadowOf(startUp).getNextStartedActivity().getComponent().getClassName());
        assertTrue(startUp.isFinishing());
    }

    @Test
    public void withoutOverlayPermissionThePermissionScreenReopensUntilGranted() {
        ShadowSettings.setCanDrawOverlays(false);
        StartUpActivity startUp = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        startUp.binding.checkPrivacy.setChecked(true);
        startUp.binding.tvGetStarted.performClick();
        ShadowActivity shadow = shadowOf(startUp);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(PermissionActivity.class.getName(), request.intent.getComponent().getClassName());
        // A result from PermissionActivity comes back under this request code.
        assertEquals(103, request.requestCode);

        // While the permission is still missing, a canceled result makes StartUpActivity request
        // the permission screen again.
        shadow.receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        request = shadow.getNextStartedActivityForResult();
        assertEquals(PermissionActivity.class.getName(), request.intent.getComponent().getClassName());

        // The permission is granted before this result arrives, so the flow now goes on to main.
        ShadowSettings.setCanDrawOverlays(true);
        shadow.receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLaunchGoesStraightToMain() {
        TestSetup.pastConsent();
        assertEquals(MainActivity.class.getName(), launchFromSplash().getComponent().getClassName());
    }

    @Test
    public void privacyLinkOpensThePolicyPageWhoseUpArrowReturns() {
        StartUpActivity startUp = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        Spanned text = (Spanned) startUp.binding.tvPrivacyPolicy.getText();
        // The text holds one clickable span, over the words "Privacy Policy". Calling its onClick
        // directly stands for a tap on those words.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals("Privacy Policy", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        spans[0].onClick(startUp.binding.tvPrivacyPolicy);
        Intent next = shadowOf(startUp).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());

        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, next).setup().get();
        assertEquals(startUp.getString(R.string.privacy_policy), policy.getTitle().toString());
        // The home (up) item finishes the policy page, which returns to the start screen.
        policy.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(policy.isFinishing());
    }

    @Test
    public void permissionScreenOpensTheOverlaySettingAndReturns() {
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Allow requests the system overlay setting for this package by its "package:" URI.
        permission.binding.tvAllow.performClick();
        ShadowActivity.IntentForResult request = shadowOf(permission).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        assertEquals("package:" + permission.getPackageName(), request.intent.getDataString());

        // The setting screen returns RESULT_CANCELED, yet with the permission now granted the
        // activity finishes with RESULT_OK, so it goes by the permission and not by the result
        // code.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(permission).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(permission.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(permission).getResultCode());
    }

    @Test
    public void mainScreenShowsItsTitleAndOpensAndClosesTheDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At first the title matches the first bottom navigation item.
        assertEquals(main.binding.bottomNavigation.getMenu().getItem(0).getTitle().toString(), main.binding.tvTitle.getText().toString());
        DrawerLayout drawer = main.binding.drawerLayout;
        main.binding.icDrawer.performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Back with the drawer open closes it, and the activity keeps running.
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());

        main.binding.icDrawer.performClick();
        settle(drawer);
        // The drawer's contacts row closes the drawer, turns the pager to the contacts page and
        // sets its title.
        main.binding.llContact.performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(main.getFragment(main.binding.viewPager.getCurrentItem()) instanceof ContactsFragment);
        assertEquals(main.getString(R.string.contacts), main.binding.tvTitle.getText().toString());
    }

    @Test
    public void allowingThePermissionsAskedAtFirstLaunchLoadsThePages() {
        TestSetup.pastConsent();
        // AsyncTasks and Rx io work run on the calling thread, so the pages finish loading inside
        // the test's own steps.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // One favourite contact (third argument true) and one call to the same number give every
        // list exactly one item.
        FakeContactsProvider.install().addContact("Adam", "PHONE", true, "555 1234");
        FakeCallLogProvider.install().addCall("555 1234", "Adam", System.currentTimeMillis(), 10, CallLog.Calls.OUTGOING_TYPE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The first-launch request covers several permissions, CAMERA among them.
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));

        // The permission dialog covers the screen until the user allows all.
        controller.pause();
        // The permissions are granted on the shadow before the callback runs, so later permission
        // checks pass. An all-zero result array means every permission is PERMISSION_GRANTED,
        // which is 0.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        controller.resume();
        // Advances the main looper's clock 1.5 s, so work the screen posts with a delay after
        // resuming can run.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // The list ID on each page, by pager position; pages 0 and 3 both hold a list with the
        // rvFavContacts ID.
        int[] lists = {R.id.rvFavContacts, R.id.rvRecentCalls, R.id.rv_contactlist, R.id.rvFavContacts};
        for (int page = 0; page < lists.length; page++) {
            main.binding.viewPager.setCurrentItem(page);
            TestSetup.idle();
            RecyclerView list = main.getFragment(page).getView().findViewById(lists[page]);
            assertEquals("page " + page, 1, list.getAdapter().getItemCount());
        }
    }

    // The drawer slides in frames that a real screen draws: draw them here.
    private void settle(DrawerLayout drawer) {
        // 60 frames of 16 ms give about 960 ms. After each frame, computeScroll lets the drawer
        // move its slide on.
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }
}
