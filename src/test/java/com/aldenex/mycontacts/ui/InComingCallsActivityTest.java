/*
 * Drives a ringing, dialing or active Call through CallService the way Telecom would, then checks
 * the InComingCallsActivity screen it opens, the call notification, the audio state and the
 * requests each button sends. Each test adds calls with addCall, follows the started-activity
 * intent into a built screen with openedScreen, and moves calls along with changeState and
 * removeCall. Both the shadow service's list and the service's own callback are touched each time,
 * so the service and the shadow agree on which calls exist. CallManager and InComingCallsActivity
 * keep their call state in static fields, so setUp clears them before each test to keep one test's
 * calls out of the next. Call durations are read from callStatus after advancing the main looper's
 * clock by a set number of seconds.
 */
package com.aldenex.mycontacts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.telecom.Call;
import android.view.View;
import android.widget.TextView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.helpers.CallManager;
import com.aldenex.mycontacts.helpers.CallService;
import com.aldenex.mycontacts.helpers.FloatingWindowCallService;
import com.aldenex.mycontacts.testing.FakeContactsProvider;
import com.aldenex.mycontacts.testing.TestCalls;
import com.aldenex.mycontacts.testing.TestSetup;
import com.aldenex.mycontacts.utils.Constants;
import com.aldenex.mycontacts.utils.PreferenceManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Calls handed to CallService as Android would, and the call screen they open. */
@RunWith(RobolectricTestRunner.class)
public class InComingCallsActivityTest {
    /**
     * Id under which the call notification is looked up; tests check it is posted while a call
     * rings and gone once the last call ends.
     */
    private static final int NOTIFICATION_ID = 550;
    private Application app;
    /**
     * Built fresh in setUp for each test; every helper below adds calls to and removes calls from
     * this instance.
     */
    private CallService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestSetup.grantAndRunTasksInline();
        FakeContactsProvider.install().addContact("Alice", null, false, "5551234");
        // These static fields outlive a single test in the same JVM; left set, a call from an
        // earlier test would still count as current.
        CallManager.call = null;
        CallManager.anotherCall = null;
        CallManager.inCallService = null;
        CallManager.isMergeCall = false;
        CallManager.callList = new ArrayList<>();
        CallManager.allCallList = new ArrayList<>();
        // Cleared here too, because the merge test checks that ending a conference sets this back
        // to false.
        InComingCallsActivity.isMergeCalls = false;
        Constants.firstCallTime = 0;
        TestCalls.requests.clear();
        // Created after the static resets, so the service starts with an empty call list.
        service = Robolectric.setupService(CallService.class);
        // Robolectric's keyguard calls a null dismiss callback when unlocked (the platform allows null).
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
    }

    /**
     * The shadow's list is updated before onCallAdded, so code that reads the service's calls
     * inside the callback already sees the new one.
     */
    private Call addCall(String id, String number, int state) {
        Call call = TestCalls.newCall(id, number, state);
        shadowOf(service).addCall(call);
        service.onCallAdded(call);
        return call;
    }

    private InComingCallsActivity openedScreen() {
        // Consumes the next started activity, so each call hands back the screen opened after the
        // previous call.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(InComingCallsActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume, so the returned screen has its binding filled and
        // callbacks registered.
        return Robolectric.buildActivity(InComingCallsActivity.class, next).setup().get();
    }

    private static void changeState(Call call, int state) {
        // The state is stored first so readers of getState() agree with the value passed to the
        // callbacks, then idle() runs the posted UI updates.
        shadowOf(call).setState(state);
        shadowOf(call).triggerStateChanged(state);
        TestSetup.idle();
    }

    private static void removeCall(CallService service, Call call) {
        // Same order as addCall: the call leaves the shadow's list, then the removal callback
        // fires, then posted work runs.
        shadowOf(service).removeCall(call);
        service.onCallRemoved(call);
        TestSetup.idle();
    }

    private NotificationManager notifications() {
        return app.getSystemService(NotificationManager.class);
    }

    @Test
    public void incomingCallOpensTheScreenAndIsAnsweredFromTheNotificationUntilItEnds() {
        Call call = addCall("1", "5551234", Call.STATE_RINGING);
        // The ongoing-call flag is set as soon as the first call is added, before any screen
        // exists.
        assertTrue(PreferenceManager.getInstance().getBoolean("call_is_ongoing"));
        InComingCallsActivity screen = openedScreen();
        assertEquals("Alice", screen.binding.contactName.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.answerCall.getVisibility());
        assertNotNull(shadowOf(notifications()).getNotification(NOTIFICATION_ID));

        // The broadcast is limited to this package, the same way an answer action from the
        // notification is delivered.
        app.sendBroadcast(new Intent("com.aldenex.mycontacts.action.ACCEPT_CALL").setPackage(app.getPackageName()));
        TestSetup.idle();
        assertTrue(TestCalls.requests.contains("answerCall:1"));
        // Answering starts the floating call window service.
        assertEquals(FloatingWindowCallService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        changeState(call, Call.STATE_ACTIVE);
        // Three seconds on the main clock after the call goes active should show as "00:03" in
        // callStatus.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:03", screen.binding.callStatus.getText().toString());

        changeState(call, Call.STATE_DISCONNECTED);
        removeCall(service, call);
        // The screen does not close at once; two seconds are advanced before it is expected to be
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(notifications()).getNotification(NOTIFICATION_ID));
        // Ending the last call stops the floating window service, cancels the notification and
        // clears the ongoing flag.
        assertEquals(FloatingWindowCallService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(PreferenceManager.getInstance().getBoolean("call_is_ongoing"));
    }

    @Test
    public void rejectDeclinesTheRingingCall() {
        addCall("1", "5550000", Call.STATE_RINGING);
        InComingCallsActivity screen = openedScreen();
        // 5550000 is not in the fake contacts, so the number alone identifies the caller.
        assertEquals("5550000", screen.binding.contactNumber.getText().toString());
        screen.binding.rejectCall.performClick();
        assertTrue(TestCalls.requests.contains("rejectCall:1"));
    }

    @Test
    public void inCallButtonsMuteSpeakerHoldAndSendTones() {
        Call call = addCall("1", "5551234", Call.STATE_RINGING);
        InComingCallsActivity screen = openedScreen();
        screen.binding.answerCall.performClick();
        changeState(call, Call.STATE_ACTIVE);
        AudioManager audio = app.getSystemService(AudioManager.class);

        // Mute and speaker change the AudioManager directly, while hold goes through the call and
        // is recorded as a request.
        screen.binding.muteLayout.performClick();
        assertTrue(audio.isMicrophoneMute());
        screen.binding.speakerLayout.performClick();
        assertTrue(audio.isSpeakerphoneOn());
        screen.binding.holdLayout.performClick();
        assertTrue(TestCalls.requests.contains("holdCall:1"));

        screen.binding.keypadLayout.performClick();
        assertEquals(View.VISIBLE, screen.binding.dialerLayout.getVisibility());
        // A dialpad key both sends a DTMF tone on call 1 and echoes the digit into tvNumber.
        screen.binding.dialpadWrapper.dialpad5.performClick();
        assertTrue(TestCalls.requests.contains("playDtmfTone:1:5"));
        assertEquals("5", screen.binding.tvNumber.getText().toString());
    }

    @Test
    public void addedCallCanBeSwappedAndMergedAndEndingTheConferenceClosesTheScreen() {
        Call first = addCall("1", "5551234", Call.STATE_RINGING);
        InComingCallsActivity screen = openedScreen();
        screen.binding.answerCall.performClick();
        changeState(first, Call.STATE_ACTIVE);

        screen.binding.addCallLayout.performClick();
        // Adding a call opens the keypad for a result in new-call mode instead of placing the call
        // itself.
        Intent keypad = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertTrue(keypad.getBooleanExtra("is_new_call", false));
        // The second call is added as dialing before the keypad result arrives, in the order the
        // keypad would place it and then return.
        Call second = addCall("2", "5559876", Call.STATE_DIALING);
        shadowOf(screen).receiveResult(keypad, Activity.RESULT_OK, new Intent());
        changeState(second, Call.STATE_ACTIVE);
        // The swap control only appears once two calls exist and the second is active.
        assertEquals(View.VISIBLE, screen.binding.swaptLayout.getVisibility());

        // Swapping puts the current call 2 on hold and resumes call 1.
        screen.binding.swaptLayout.performClick();
        assertTrue(TestCalls.requests.contains("holdCall:2"));
        assertTrue(TestCalls.requests.contains("unholdCall:1"));

        // Merging asks call 2 to conference; the screen then shows a conference title and hides
        // swap.
        screen.binding.mergeLayout.performClick();
        assertTrue(TestCalls.requests.contains("conference:2"));
        assertEquals("Conference Calls", screen.binding.contactName.getText().toString());
        assertEquals(View.GONE, screen.binding.swaptLayout.getVisibility());

        // In a conference, ending disconnects call 1 and clears the merge flag.
        screen.binding.rejectCall.performClick();
        assertTrue(TestCalls.requests.contains("disconnectCall:1"));
        assertFalse(InComingCallsActivity.isMergeCalls);
        for (Call call : new Call[]{first, second}) {
            // The platform Call's private callback list is read by reflection to prove the
            // screen's Callback was unregistered from both calls.
            for (Object record : ReflectionHelpers.<List<?>>getField(call, "mCallbackRecords")) {
                assertFalse(ReflectionHelpers.callInstanceMethod(record, "getCallback") instanceof InComingCallsActivity.Callback);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void secondRingingCallOpensAScreenWithTheNewCallerAndTheFirstCallKeepsItsTime() {
        Call first = addCall("1", "5551234", Call.STATE_RINGING);
        InComingCallsActivity screen = openedScreen();
        screen.binding.answerCall.performClick();
        changeState(first, Call.STATE_ACTIVE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // A second ringing call while one is active closes the current screen and opens a new one
        // for the waiting caller.
        Call second = addCall("2", "5559876", Call.STATE_RINGING);
        TestSetup.idle();
        assertTrue(screen.isFinishing());
        InComingCallsActivity waiting = openedScreen();
        // 5559876 is not a fake contact, so the name falls back to "Unknown".
        assertEquals("Unknown", waiting.binding.contactName.getText().toString());
        assertEquals("5559876", waiting.binding.contactNumber.getText().toString());
        // The notification's custom view is inflated to read the caller name it shows.
        View notification = shadowOf(notifications()).getNotification(NOTIFICATION_ID).contentView.apply(app, null);
        assertEquals("Unknown", ((TextView) notification.findViewById(R.id.notification_caller_name)).getText().toString());
        assertEquals(View.VISIBLE, waiting.binding.holdAndAccept.getVisibility());

        // Hold-and-accept answers call 2 while call 1 stays up.
        waiting.binding.holdAndAccept.performClick();
        assertTrue(TestCalls.requests.contains("answerCall:2"));
        changeState(second, Call.STATE_ACTIVE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        changeState(second, Call.STATE_DISCONNECTED);
        removeCall(service, second);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The time counts from when call 1 went active: 3 seconds before the second call, 2 while
        // it was active, 1 after it ended, so 3 + 2 + 1 gives "00:06".
        assertEquals("00:06", waiting.binding.callStatus.getText().toString());
    }

    @Test
    public void rejectingTheWaitingCallShowsTheFirstCallsTimeAgain() {
        Call first = addCall("1", "5551234", Call.STATE_RINGING);
        openedScreen().binding.answerCall.performClick();
        changeState(first, Call.STATE_ACTIVE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        Call second = addCall("2", "5559876", Call.STATE_RINGING);
        TestSetup.idle();
        InComingCallsActivity waiting = openedScreen();
        waiting.binding.rejectCall.performClick();
        assertTrue(TestCalls.requests.contains("rejectCall:2"));
        changeState(second, Call.STATE_DISCONNECTED);
        removeCall(service, second);
        // 4 seconds before the waiting call plus 5.5 seconds here makes 9.5 seconds, shown in
        // whole seconds as "00:09".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        assertEquals("Alice", waiting.binding.contactName.getText().toString());
        // After the waiting call is rejected and removed, the same screen returns to call 1's
        // caller and running time.
        assertEquals("00:09", waiting.binding.callStatus.getText().toString());
    }

    @Test
    public void aCallAfterTheOnlyCallEndedOpensItsOwnScreen() {
        Call first = addCall("1", "5551234", Call.STATE_ACTIVE);
        // Discards the screen intent started for the first call so openedScreen below finds the
        // second call's screen.
        shadowOf(app).getNextStartedActivity();
        removeCall(service, first);

        addCall("2", "5559876", Call.STATE_CONNECTING);
        InComingCallsActivity screen = openedScreen();
        assertEquals("5559876", screen.binding.contactNumber.getText().toString());
    }

    @Test
    public void connectingOutgoingCallShowsNoAnswerButtons() {
        addCall("1", "5551234", Call.STATE_CONNECTING);
        InComingCallsActivity screen = openedScreen();
        // isShown is false when the view or any ancestor is hidden, so none of the three answer
        // controls may be reachable for an outgoing call.
        assertFalse(screen.binding.answerCall.isShown());
        assertFalse(screen.binding.holdAndAccept.isShown());
        assertFalse(screen.binding.endAndAccept.isShown());
    }

    @Test
    public void dtmfFollowsTheRemainingCallWhenTheFirstEnds() {
        Call first = addCall("1", "5551234", Call.STATE_ACTIVE);
        Call second = addCall("2", "5559876", Call.STATE_ACTIVE);
        removeCall(service, first);
        // No screen is opened; tones go straight through CallManager, which must now target call
        // 2.
        CallManager.keypad('7');
        assertTrue(TestCalls.requests.contains("playDtmfTone:2:7"));
        // One call is still up, so the ongoing flag stays set after call 1 is removed.
        assertTrue(PreferenceManager.getInstance().getBoolean("call_is_ongoing"));
    }
}
