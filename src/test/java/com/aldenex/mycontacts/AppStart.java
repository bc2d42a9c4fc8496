/*
 * Walks the app under Robolectric along the activities each screen starts by itself. start
 * resolves the launcher activity and then loops: open builds and resumes a screen and prints its
 * visible texts, and the shadow's next started activity becomes the next screen. The loop stops
 * when a screen starts nothing or hands off an intent outside the app's package. find and
 * printTexts both recurse through the view tree from the window's decor view, and the consent step
 * runs only when accept is set.
 */
package com.aldenex.mycontacts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;

/**
 * The README's start command: launches the app's LAUNCHER activity under Robolectric as a phone's
 * launcher would, follows every screen the app opens and prints each one with the texts it shows.
 * With -Dapp.accept=true it ticks the consent box on the first-run screen and taps its button, as
 * a user would (overlay permission granted).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        ShadowSettings.setCanDrawOverlays(true);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first matching activity; when no LAUNCHER activity resolves, found is empty
        // and get(0) throws.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Giving launch an explicit component lets it pass the loop's package check like any
        // in-app intent.
        launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        // Boolean.getBoolean reads the system property and is true only for the text "true",
        // ignoring case.
        boolean accept = Boolean.getBoolean("app.accept");
        Intent next = launch;
        while (next != null) {
            // An intent without a component, or one naming another package, is printed and not
            // followed, since the next screen could not be opened here.
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(launch.getPackage())) {
                System.out.println("  [hands on to the system: " + next.getAction() + "]");
                break;
            }
            Activity activity = open(next);
            next = shadowOf(activity).getNextStartedActivity();
            // The consent step runs only when a screen started nothing. The checkbox is the first
            // CheckBox found depth-first in the window, and the button is looked up by the
            // resource name tvGetStarted.
            if (next == null && accept) {
                CheckBox consent = find(activity.getWindow().getDecorView(), CheckBox.class);
                View button = activity.findViewById(activity.getResources().getIdentifier("tvGetStarted", "id", activity.getPackageName()));
                // If either view is missing, next stays null and the walk ends after this screen.
                if (consent != null && button != null) {
                    System.out.println("  [tick the consent box, tap " + ((TextView) button).getText() + "]");
                    consent.setChecked(true);
                    button.performClick();
                    next = shadowOf(activity).getNextStartedActivity();
                }
            }
        }
    }

    private Activity open(Intent intent) {
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs work posted during those steps, so a finish() call or a started activity shows up.
        Activity activity = Robolectric.buildActivity(intentClass(intent), intent).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("Screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishes)" : ""));
        printTexts(activity.getWindow().getDecorView());
        return activity;
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> intentClass(Intent intent) {
        try {
            // The component's class must be on the test classpath; otherwise the run stops with
            // IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and checkboxes are TextViews too, so their labels are printed; empty texts are
        // left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Searches depth-first in pre-order, starting with the view itself, and returns the first
     * match or null; visibility is not checked.
     */
    private <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
