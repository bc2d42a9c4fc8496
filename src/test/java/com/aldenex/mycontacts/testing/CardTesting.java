package com.aldenex.mycontacts.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.helpers.ProfileDao;
import com.aldenex.mycontacts.ui.MainActivity;
import com.aldenex.mycontacts.ui.fragments.SuggestionFragment;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;

/** Card tests: the card database helper is a process-wide singleton, so each test starts a fresh one. */
public class CardTesting {
    public static void resetProfileDao() throws Exception {
        Field instance = ProfileDao.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Opens the tools page from the drawer, taps the entry viewId and returns the screen it starts. */
    public static Intent tapOnToolsPage(int viewId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSetup.idle();
        main.findViewById(R.id.llSuggestions).performClick();
        TestSetup.idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SuggestionFragment && fragment.isResumed()) {
                fragment.getView().findViewById(viewId).performClick();
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("tools page not shown");
    }
}
