/*
 * Drives the rating dialog that the main screen shows, under the fragment tag "rate_us", when back
 * is pressed there. Before each test, openMain gets past consent, builds and idles MainActivity
 * and clears its record of started activities, so later checks see only what the dialog starts.
 * pressBack opens the dialog and hands its view to the tests, while tapStar and setInternet fake a
 * star tap and the network state. The tests cover the high-rating path to the store page, the
 * low-rating feedback path with its checks, and the two closing buttons.
 */
package com.aldenex.mycontacts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.testing.TestSetup;
import com.fuzzproductions.ratingbar.RatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** The rating prompt that back on the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class RateUsTest {
    /**
     * Rebuilt before every test, so no dialog or started activity carries over from an earlier
     * test.
     */
    private MainActivity main;

    @Before
    public void openMain() {
        TestSetup.pastConsent();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSetup.idle();
        // Anything started during setup is dropped here; otherwise getNextStartedActivity could
        // return it, and the assertNull in the feedback test could fail.
        shadowOf(main).clearNextStartedActivities();
    }

    /**
     * Needs the dialog to appear on the first back press; if no fragment has the tag, the cast
     * works on null and getDialog throws.
     */
    private View pressBack() {
        main.onBackPressed();
        // The dialog fragment is added through a fragment transaction that runs on the main
        // looper, so it cannot be found by tag before this idle.
        TestSetup.idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("rate_us");
        assertTrue(dialog.getDialog().isShowing());
        return dialog.getView();
    }

    /**
     * Idles first so a pending dismiss is applied; the fragment then leaves the manager and the
     * lookup returns null.
     */
    private boolean dialogShown() {
        TestSetup.idle();
        return main.getSupportFragmentManager().findFragmentByTag("rate_us") != null;
    }

    /**
     * Aims at the centre of a star's slot, taking the bar as five equal slots: with a 500 px bar,
     * star 2 gives 500 / 5 * 1.5 = 150 px. A down and an up at the same time and place make a tap.
     */
    private void tapStar(RatingBar bar, int star) {
        float x = bar.getWidth() / 5f * (star - 0.5f);
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /**
     * With on false the new capability set is empty, so the active network reports no internet.
     */
    private void setInternet(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (on) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    @Test
    public void highRatingOpensTheStorePage() {
        View view = pressBack();
        tapStar(view.findViewById(R.id.ratingBar), 5);
        view.findViewById(R.id.tvRateUs).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.aldenex.mycontacts", store.getDataString());
        assertFalse(dialogShown());
    }

    @Test
    public void lowRatingAsksForFeedbackAndSubmitSendsIt() {
        View view = pressBack();
        RatingBar bar = view.findViewById(R.id.ratingBar);
        tapStar(bar, 2);
        view.findViewById(R.id.tvRateUs).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.llFeedBack).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.llRateSubmit).getVisibility());
        tapStar(bar, 5);
        // The rating is still 2 after the fifth star is tapped, so the bar stops taking taps once
        // the low rating has been sent.
        assertEquals(2f, bar.getRating(), 0f);

        view.findViewById(R.id.tvSubmit).performClick();
        assertEquals("Please write something.", ShadowToast.getTextOfLatestToast());
        ((EditText) view.findViewById(R.id.edtFeedBack)).setText("  Too many ads ");
        // The feedback has spaces around it and the mail must carry it trimmed. The text is set
        // first, so only the connection check can block this submit.
        setInternet(false);
        view.findViewById(R.id.tvSubmit).performClick();
        assertEquals("Please turn on Internet Connection.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        setInternet(true);
        view.findViewById(R.id.tvSubmit).performClick();
        // The started intent carries the mail intent in EXTRA_INTENT, as a chooser intent does.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Too many ads", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(dialogShown());
    }

    @Test
    public void cancelClosesTheDialogAndMaybeLaterClosesTheApp() {
        // Cancel dismisses the dialog and leaves the app running. The next back press opens the
        // dialog again, and Maybe Later then finishes the activity.
        pressBack().findViewById(R.id.tvCancel).performClick();
        assertFalse(dialogShown());
        assertFalse(main.isFinishing());

        pressBack().findViewById(R.id.tvMaybeLater).performClick();
        assertTrue(main.isFinishing());
    }
}
