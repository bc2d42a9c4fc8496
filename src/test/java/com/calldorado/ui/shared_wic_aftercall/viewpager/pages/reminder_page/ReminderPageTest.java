/*
 * Drives the reminders page inside a Robolectric activity through its static `binding` field:
 * clicks open the form, `save` fills the title and time and submits, and the list rows, the stored
 * reminder colour and the alarms in the shadow alarm manager are checked after each step. `open`
 * builds a fresh page for each test and `close` tears it down, so each test starts with no
 * reminders or alarms of its own. An alarm is also fired by hand to check the notification it
 * posts. A delete only clears its alarm once the main looper clock is moved on by 5,100 ms.
 */
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calldorado.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;


/** The reminders page as the aftercall screen shows it: create, edit, cancel, delete. */
@RunWith(RobolectricTestRunner.class)
public class ReminderPageTest {
    private ReminderPage page;
    private ShadowAlarmManager alarms;

    @Before
    public void open() {
        // `setup()` takes the activity through create, start and resume, so it can take the page's
        // root view as its content.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        page = new ReminderPage(activity);
        // The page is put in aftercall mode before its view is attached to the activity.
        page.isAftercall = true;
        activity.setContentView(page.getRootView());
        // The shadow records every alarm the page schedules or cancels, so tests can count them
        // and read their trigger times.
        alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    }

    @After
    public void close() {
        page.aftercallDestroyed();
    }

    /**
     * Idling the main looper after the click runs any work the save posted, so the list and alarm
     * asserts see its result.
     */
    private void save(String title, long time) {
        ReminderPage.binding.titleInput.setText(title);
        ReminderPage.binding.dateTimePicker.setDate(time);
        ReminderPage.binding.saveButton.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * A RecyclerView only has child views after a layout pass, and the test activity never runs
     * one, so without this `findViewByPosition` would give null; the 1000x2000 bounds leave room
     * for the rows. It is called again after each change, so the row shows the adapter's current
     * data.
     */
    private View row(int i) {
        ReminderPage.binding.remindersRecyclerView.measure(0, 0);
        ReminderPage.binding.remindersRecyclerView.layout(0, 0, 1000, 2000);
        return ReminderPage.binding.remindersRecyclerView.getLayoutManager().findViewByPosition(i);
    }

    @Test
    public void createEditCancelDelete() throws Exception {
        // One hour ahead (3,600,000 ms), so the alarm is set in the future.
        long t1 = System.currentTimeMillis() + 3_600_000L;
        ReminderPage.binding.createButton.performClick();
        assertEquals(View.VISIBLE, ReminderPage.binding.titleInput.getVisibility());
        // The third colour box maps to `COLORS[2]`, the zero-based third entry, as the later
        // assert checks.
        ReminderPage.binding.colorCheckBox3.performClick();
        save("Call Bob", t1);
        assertEquals(View.VISIBLE, ReminderPage.binding.remindersRecyclerView.getVisibility());
        assertEquals("Call Bob", ((TextView) row(0).findViewById(R.id.reminder_title)).getText().toString());
        assertEquals(ReminderPage.COLORS[2], page.reminders.get(0).getColor());
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(t1, alarms.getNextScheduledAlarm().getTriggerAtMs());

        // One day (86,400,000 ms) after `t1`, so the edit changes the trigger time visibly.
        long t2 = t1 + 86_400_000L;
        row(0).findViewById(R.id.reminder_edit).performClick();
        assertEquals(View.VISIBLE, ReminderPage.binding.titleInput.getVisibility());
        assertEquals("Call Bob", ReminderPage.binding.titleInput.getText().toString());
        save("Call Ann", t2);
        assertEquals("Call Ann", ((TextView) row(0).findViewById(R.id.reminder_title)).getText().toString());
        // Still one alarm: saving an edited reminder ends with one alarm at the new time, not an
        // old one beside the new one.
        assertEquals(1, alarms.getScheduledAlarms().size());
        // Peeking leaves the alarm in the shadow's list, so its PendingIntent can be sent on the
        // next line.
        assertEquals(t2, alarms.peekNextScheduledAlarm().getTriggerAtMs());
        // Sending the PendingIntent acts as the alarm going off; the looper idle lets the receiver
        // post its notification, whose title must be the edited one.
        alarms.peekNextScheduledAlarm().operation.send();
        ShadowLooper.idleMainLooper();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals("Call Ann", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle());

        // Create then cancel must return to the list with the form hidden and the single reminder
        // untouched.
        ReminderPage.binding.createButton.performClick();
        ReminderPage.binding.cancelButton.performClick();
        assertEquals(View.VISIBLE, ReminderPage.binding.remindersContainer.getVisibility());
        assertEquals(View.GONE, ReminderPage.binding.newReminderContainer.getVisibility());
        assertEquals(1, page.reminders.size());

        row(0).findViewById(R.id.reminder_delete).performClick();
        assertEquals(0, page.adapter.getItemCount());
        // The adapter drops the row at once, but the alarm check waits until the main looper clock
        // has moved 5,100 ms, so work the delete posted with a delay of up to that has run.
        ShadowLooper.idleMainLooper(5100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void twoDeletesInQuickSuccessionCancelBothAlarms() {
        // The two reminders are one minute (60,000 ms) apart, so each has its own alarm and the
        // count is 2.
        long t = System.currentTimeMillis() + 3_600_000L;
        ReminderPage.binding.createButton.performClick();
        save("First", t);
        ReminderPage.binding.createButton.performClick();
        save("Second", t + 60_000L);
        assertEquals(2, alarms.getScheduledAlarms().size());

        // After the first delete the second reminder moves up to position 0, so clicking row 0
        // twice deletes both within the same 5,100 ms window; both alarms must still be gone
        // afterwards.
        row(0).findViewById(R.id.reminder_delete).performClick();
        row(0).findViewById(R.id.reminder_delete).performClick();
        ShadowLooper.idleMainLooper(5100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0, alarms.getScheduledAlarms().size());
    }
}
