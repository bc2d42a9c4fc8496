/*
 * Drives the in-call screen for one or more phone calls held in CallManager's shared lists. It
 * shows caller details, answer and reject buttons, mute, hold, speaker, keypad, recording,
 * add-call, merge and swap controls, and an ongoing notification. State changes arrive through a
 * Call.Callback registered on the newest call, through app-internal broadcasts and through
 * notification buttons, and most of them pass through updateCallState, which picks the buttons to
 * show and decides when the screen closes. A Handler-driven stopwatch loop redraws the call time
 * between a start and a stop message. The layout binding and the merge flag are static, so the
 * static updateUI and later instances of this screen share them, while endCall resets the shared
 * call lists, unregisters receivers and finishes the screen.
 */
package com.aldenex.mycontacts.ui;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.adapters.ManageCallsAdapter;
import com.aldenex.mycontacts.adapters.OnGoingCallListAdapter;
import com.aldenex.mycontacts.databinding.ActivityIncomingCallsBinding;
import com.aldenex.mycontacts.helpers.CallManager;
import com.aldenex.mycontacts.helpers.FloatingWindowCallService;
import com.aldenex.mycontacts.interfaces.ItemClickListener;
import com.aldenex.mycontacts.interfaces.SimSelectionListener;
import com.aldenex.mycontacts.model.CallContact;
import com.aldenex.mycontacts.model.SIMAccount;
import com.aldenex.mycontacts.ui.fragments.DialogSimFragment;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.Constants;
import com.aldenex.mycontacts.utils.DataLoader;
import com.aldenex.mycontacts.utils.FloatingViewManager;
import com.aldenex.mycontacts.utils.Stopwatch;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class InComingCallsActivity extends AppCompatActivity implements ItemClickListener {

    /**
     * Channel id used both when the notification channel is created and when each call
     * notification is built, so the two uses must stay equal.
     */
    private static final String CHANNEL_ID = "com.aldenex.mycontacts";

    /**
     * One fixed id means every createNotification call replaces the previous call notification
     * instead of stacking a new one, and cancelNotification removes it by the same id.
     */
    private static final int NOTIFICATION_ID = 550;
    /**
     * Message codes for CallTimeHandler: STOP ends the refresh loop and shows the ended text,
     * START starts the stopwatch and kicks off the loop, UPDATE redraws the time and re-posts
     * itself.
     */
    private static final int TIME_STOP = 0x0;
    private static final int TIME_START = 0x1;
    private static final int TIME_UPDATE = 0x2;
    /**
     * Delay in milliseconds between UPDATE messages, so the time text is redrawn about ten times a
     * second.
     */
    private static final int REFRESH_RATE = 100;
    /**
     * Delay before finish once a call is torn down, which leaves the call-ended status visible for
     * 1.5 seconds.
     */
    private static final long END_CALL_MILLIS = 1500L;
    /**
     * Static, so the static updateUI reads it and it carries over to the fresh instance that
     * stopScreenViewBroadcast starts; set by the merge button and cleared whenever endCall runs.
     */
    public static boolean isMergeCalls;
    /**
     * Request code for the add-call keypad; onActivityResult reacts only to this code together
     * with RESULT_OK.
     */
    private final static int REQUEST_NEW_CALL = 5000;
    /**
     * Static so the static updateUI can reach the views; each onCreate overwrites it with the
     * binding of the newest instance.
     */
    public static ActivityIncomingCallsBinding binding;
    public static OnGoingCallListAdapter callListAdapter;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so timer messages run where the views may be touched.
     */
    public Handler mCallTimeHandler = new CallTimeHandler();
    /**
     * Contact shown on screen; setCallData and onActivityResult replace it, and startRecoding uses
     * it to name the recording file.
     */
    CallContact contacts;
    Stopwatch mCallTimer = new Stopwatch();
    /**
     * One callback instance is registered on the newest call and unregistered in endCall, so the
     * same object must reach both CallManager methods.
     */
    Callback mCallback = new Callback();
    AudioManager mAudioManager;
    /**
     * Created in onCreate, acquired only in callStarted and released on the endCall paths.
     */
    PowerManager.WakeLock wakeLock;
    PowerManager powerManager;
    boolean isRecodingStart = false;
    /**
     * Set in the dialing and connecting states and cleared only on hold; together with isCallAdded
     * it lets the active state start the call timer.
     */
    boolean isOutGoingCall = false;
    boolean isIncomingCall = false;
    /**
     * Set when the add-call keypad returns a placed call; the next active state starts the timer
     * and clears it.
     */
    boolean isCallAdded = false;
    /**
     * Tracks the swap button: false before any swap and after every second tap (index 1 resumed),
     * true after the first and every odd tap (index 0 resumed).
     */
    boolean isSwapCall = false;
    /**
     * Set by endAndAcceptCall so the delayed disconnect handling calls restartFirstCallTime
     * instead of getFirstCallTime; that handler clears it again.
     */
    boolean isEndAndAcceptCall = false;
    ManageCallsAdapter manageCallAdapter;
    /**
     * Null after stopRecording or after a failed prepare or start; startCallRecoding checks for
     * null to report a failed start.
     */
    private MediaRecorder recorder;
    private String fileName;
    NotificationCompat.Builder mBuilder;
    NotificationManagerCompat mNotificationManager;
    /**
     * Handles the "open_new" broadcast: it applies the newest call's state, lets updateUI flip the
     * two-call controls and, when more than one call is listed, asks CallManager to refresh its
     * calls.
     */
    private BroadcastReceiver updateScreenViewBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateCallState(CallManager.getCallState(CallManager.callList.size() - 1));
            updateUI();
            if (CallManager.callList.size() > 1) {
                CallManager.updateCalls();
            }
        }
    };
    private BroadcastReceiver stopScreenViewBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The first-call time is stored before the update messages are dropped and the
            // stopwatch stops, then the screen closes and a new one shows the waiting call.
            mCallTimer.setFirstCallTime();
            mCallTimeHandler.removeMessages(TIME_UPDATE);
            mCallTimer.stop();

            finish();
            startActivity(new Intent(InComingCallsActivity.this, InComingCallsActivity.class));
        }
    };
    /**
     * Handles the "broadcast_reject_incoming_call" broadcast: it hides the two-call answer
     * buttons, reloads the caller shown, takes the remaining call off hold, and tears the screen
     * down once no calls are left.
     */
    private BroadcastReceiver rejectCallReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            binding.relHoldAndAccept.setVisibility(View.GONE);
            binding.holdAndAccept.setVisibility(View.GONE);
            binding.relEndAndAccept.setVisibility(View.GONE);
            binding.endAndAccept.setVisibility(View.GONE);
            setCallData();
            CallManager.hold(false);
            // With allCallList empty, endCall takes its full-teardown branch.
            if (CallManager.allCallList.size() == 0) {
                endCall();
            }

        }
    };
    private BroadcastReceiver acceptCallFromNotifReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (CallManager.callList != null && CallManager.callList.size() > 1) {
                holdAndAcceptCall();
            } else {
                activateCall();
            }
        }
    };
    private BroadcastReceiver rejectCallFromNotifReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            endCall();

        }
    };
    /**
     * Receives the accept and decline buttons of the call notification; accept uses
     * hold-and-accept when callList already holds more than one call, otherwise a plain answer.
     */
    private final BroadcastReceiver notificationActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals("com.aldenex.mycontacts.action.ACCEPT_CALL")) {
                if (CallManager.callList != null && CallManager.callList.size() > 1) {
                    holdAndAcceptCall();
                } else {
                    activateCall();
                }
            } else if (action.equals("com.aldenex.mycontacts.action.DECLINE_CALL")) {
                endCall();
            }
        }
    };

    /**
     * Prepares the window to appear over the lock screen and wake the display, builds the wake
     * lock, audio mode and adapters, wires the views, then posts the first notification.
     */
    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_incoming_calls);
        mNotificationManager = NotificationManagerCompat.from(this);
        Window win = getWindow();
        // From API 27 the activity methods replace the window flags for showing over the lock
        // screen and turning the screen on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            win.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        // requestDismissKeyguard exists from API 26; older releases use the dismiss-keyguard
        // window flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            if (keyguardManager != null) {
                keyguardManager.requestDismissKeyguard(this, null);
            }
        } else {
            win.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }

        //Proximity sensor
        int field = 0x00000020;

        // The wake-lock level is read from PowerManager's public constant by reflection; if the
        // lookup fails the literal assigned just above is kept and a toast says the ear sensor
        // cannot be used.
        try {
            Field proximityField = PowerManager.class.getField("PROXIMITY_SCREEN_OFF_WAKE_LOCK");
            field = proximityField.getInt(null);
        } catch (NoSuchFieldException | NullPointerException | IllegalAccessException errx) {
            errx.printStackTrace();
            Toast.makeText(this, "Can't use ear sensor for some reason :(", Toast.LENGTH_SHORT).show();
        }
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The wake lock is only created here; nothing holds it until callStarted acquires it.
        wakeLock = powerManager.newWakeLock(field, getLocalClassName());
        recorder = new MediaRecorder(); //Audio recorder
        mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Audio is put in in-call mode here and again in callStarted.
        mAudioManager.setMode(AudioManager.MODE_IN_CALL);

        // The manage-calls adapter must exist before initView attaches it to its list; this
        // activity receives its row clicks in onItemClicked.
        manageCallAdapter = new ManageCallsAdapter(this);
        manageCallAdapter.setItemClickListener(this);

        // Merge and swap start hidden; updateUI shows them once more than one call is listed.
        binding.mergeLayout.setVisibility(View.GONE);
        binding.swaptLayout.setVisibility(View.GONE);
        initView();

        // The channel is created before the first notification because on API 26 and later a
        // notification posted to a missing channel is not shown.
        createNotificationChannel();
        createNotification();

    }

    /**
     * Fills in the caller details first, then attaches both lists and wires each button to its
     * action.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @SuppressLint("MissingPermission")
    public void initView() {
        setCallData();

        callListAdapter = new OnGoingCallListAdapter(this);
        binding.callListView.setLayoutManager(new LinearLayoutManager(this));
        binding.callListView.setAdapter(callListAdapter);

        binding.manageCallList.setLayoutManager(new LinearLayoutManager(this));
        binding.manageCallList.setAdapter(manageCallAdapter);


        // Rejecting also hides the two-call answer buttons so they do not linger if the screen
        // stays open for another call.
        binding.rejectCall.setOnClickListener(v -> {
            binding.relHoldAndAccept.setVisibility(View.GONE);
            binding.holdAndAccept.setVisibility(View.GONE);
            binding.relEndAndAccept.setVisibility(View.GONE);
            binding.endAndAccept.setVisibility(View.GONE);
            endCall();
        });


        binding.answerCall.setOnClickListener(v -> activateCall());

        binding.muteLayout.setOnClickListener(v -> toggleMute());

        binding.holdLayout.setOnClickListener(v -> toggleHold());

        binding.speakerLayout.setOnClickListener(v -> toggleSpeaker());

        // Opens the keypad in new-call mode; the placed call comes back through onActivityResult
        // with REQUEST_NEW_CALL.
        binding.addCallLayout.setOnClickListener(v -> {
            startActivityForResult(new Intent(this, KeypadActivity.class).putExtra("is_new_call", true),
                    REQUEST_NEW_CALL);
        });

        binding.recordLayout.setOnClickListener(v -> startCallRecoding());

        // The in-call keypad takes the place of the action buttons; the hide button and the first
        // branch of onBackPressed undo exactly these changes.
        binding.keypadLayout.setOnClickListener(v -> {
            binding.dialerLayout.setVisibility(View.VISIBLE);
            binding.callActionLayout.setVisibility(View.GONE);
            binding.relIvHideKeyboard.setVisibility(View.VISIBLE);
            binding.ivHideKeyboard.setVisibility(View.VISIBLE);
            binding.relIvBackSpace.setVisibility(View.VISIBLE);
            binding.ivBackSpace.setVisibility(View.VISIBLE);
        });


        binding.ivHideKeyboard.setOnClickListener(v -> {
            binding.dialerLayout.setVisibility(View.GONE);
            binding.relIvHideKeyboard.setVisibility(View.GONE);
            binding.ivHideKeyboard.setVisibility(View.GONE);
            binding.relIvBackSpace.setVisibility(View.GONE);
            binding.ivBackSpace.setVisibility(View.GONE);
            binding.callActionLayout.setVisibility(View.VISIBLE);
        });

        // The shared flag is set before the views change, so later setCallData and updateUI calls
        // keep the number hidden and manage-calls visible.
        binding.mergeLayout.setOnClickListener(v -> {
            isMergeCalls = true;
            CallManager.mergeCalls();
            Stopwatch stopwatch = mCallTimer;
            if (stopwatch != null) {
                stopwatch.getFirstCallTime();
            }
            // The single-call header is reused for the conference: the call list is hidden and the
            // title becomes a fixed label.
            binding.contactName.setText("Conference Calls");
            binding.mergeLayout.setVisibility(View.GONE);
            binding.swaptLayout.setVisibility(View.GONE);
            binding.callListView.setVisibility(View.GONE);
            binding.topLayout.setVisibility(View.VISIBLE);
            binding.contactNumber.setVisibility(View.GONE);
            binding.manageCalls.setVisibility(View.VISIBLE);
        });

        // Each tap alternates which call is on hold: the first holds index 1 and resumes index 0,
        // the next does the reverse. The adapter receives the flag's value from before it flips,
        // and the two branches call mirrored Stopwatch methods.
        binding.swaptLayout.setOnClickListener(v -> {
            if (!isSwapCall) {
                CallManager.hold(1);
                CallManager.unHold(0);
                callListAdapter.setCallTime("", isSwapCall);
                mCallTimer.setLastCallTime();

                mCallTimer.getFirstCallTime();


                callListAdapter.notifyDataSetChanged();
                isSwapCall = true;
            } else {
                CallManager.hold(0);
                CallManager.unHold(1);
                callListAdapter.setCallTime("", isSwapCall);
                mCallTimer.setFirstCallTime();

                mCallTimer.getLastCallTime();


                callListAdapter.notifyDataSetChanged();
                isSwapCall = false;
            }
        });
        // The conference panel opened here is closed by the back view or by the back key.
        binding.manageCalls.setOnClickListener(v -> binding.conferenceCallLayout.setVisibility(View.VISIBLE));
        binding.backView.setOnClickListener(v -> binding.conferenceCallLayout.setVisibility(View.GONE));
        binding.holdAndAccept.setOnClickListener(v -> holdAndAcceptCall());

        binding.endAndAccept.setOnClickListener(v -> endAndAcceptCall());

    }

    /**
     * The three app-internal receivers are registered as not exported, so only broadcasts from
     * this app reach them; endCall and onDestroy unregister them.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerReceiver(updateScreenViewBroadcast, new IntentFilter("open_new"),
                RECEIVER_NOT_EXPORTED);
        registerReceiver(stopScreenViewBroadcast, new IntentFilter("stop_timer"),
                RECEIVER_NOT_EXPORTED);
        registerReceiver(rejectCallReceiver, new IntentFilter("broadcast_reject_incoming_call"),
                RECEIVER_NOT_EXPORTED);
    }

    /**
     * Chooses which call to describe, fills name, number, photo and SIM slot from it, and sets the
     * number's visibility last so the merge state wins over the earlier steps.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @SuppressLint("MissingPermission")
    public void setCallData() {
        // Manage-calls stays visible only when both merge flags are set; if either is false it is
        // hidden.
        if (!isMergeCalls || !CallManager.isMergeCall) {
            binding.manageCalls.setVisibility(View.GONE);
        }
        binding.contactNumber.setVisibility(View.VISIBLE);

        // With two or more entries in callList the contact at index 1 is described; otherwise
        // index 0 is used and the action buttons are shown.
        if (CallManager.callList != null && CallManager.callList.size() > 1) {
            contacts = CallManager.getConferenceCallContact(this, 1);
        } else {
            contacts = CallManager.getConferenceCallContact(this, 0);
            binding.callActionLayout.setVisibility(View.VISIBLE);
        }
        // The number is written before the name fallback below, because that fallback copies the
        // number view's text into the name view.
        setPhoneNumber();
        setKeypadUI();
        // Example: a contact without a name shows its number as the title and hides the separate
        // number line, so the number is not printed twice.
        if (contacts.getName() != null && !contacts.getName().isEmpty()) {
            binding.contactName.setText(contacts.getName());
        } else {
            binding.contactName.setText(binding.contactNumber.getText().toString());
            binding.contactNumber.setVisibility(View.GONE);

        }
        // Photo fallback order: the contact's photo URI, then the device wallpaper when external
        // storage may be read, then the app icon.
        if (contacts.getPhotoUri() != null && !TextUtils.isEmpty(contacts.getPhotoUri())) {
            binding.profile.setImageURI(Uri.parse(contacts.getPhotoUri()));
        } else {
            if (AppUtils.isReadExternalStorage(this)) {
                @SuppressLint("MissingPermission")
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                Drawable wallpaperDrawable = wallpaperManager.getDrawable();
                binding.profile.setImageDrawable(wallpaperDrawable);
            } else {
                binding.profile.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_app));
            }
        }
        // Only the SIM label changes here; the number visibility below still has the last word.
        checkCalledSIMCard();
        if (isMergeCalls || CallManager.isMergeCall) {
            binding.contactNumber.setVisibility(View.GONE);
        } else {
            binding.contactNumber.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the 1-based slot of the account carrying the newest entry of allCallList, and only
     * when more than one call-capable account exists. Example: with two accounts and the newest
     * call on the second, the label reads "2". With no match the label keeps its earlier text, and
     * any exception is printed and ignored.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    private void checkCalledSIMCard() {
        try {
            TelecomManager manager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
            List<PhoneAccountHandle> callCapablePhoneAccounts = manager.getCallCapablePhoneAccounts();
            if (callCapablePhoneAccounts.size() > 1) {

                for (int i = 0; i < callCapablePhoneAccounts.size(); ++i) {
                    if (CallManager.allCallList.size() != 0 && callCapablePhoneAccounts.get(i).getId().equals(CallManager.allCallList.get(CallManager.allCallList.size() - 1).getDetails().getAccountHandle().getId())) {
                        binding.simNumber.setText(String.valueOf(i + 1));
                    }
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * With more than one entry in allCallList each call flips between the merge and swap pair and
     * the add-call and hold pair, so repeated calls alternate what is shown. With one entry or
     * none it restores the single-call layout. Any exception is swallowed.
     */
    public static void updateUI() {
        try {
            if (CallManager.allCallList != null && CallManager.allCallList.size() > 1) {
                if (binding.mergeLayout != null) {
                    if (binding.mergeLayout.getVisibility() == View.VISIBLE) {
                        binding.mergeLayout.setVisibility(View.GONE);
                        binding.swaptLayout.setVisibility(View.GONE);
                        binding.addCallLayout.setVisibility(View.VISIBLE);
                        binding.holdLayout.setVisibility(View.VISIBLE);


                    } else {
                        binding.mergeLayout.setVisibility(View.VISIBLE);
                        binding.swaptLayout.setVisibility(View.VISIBLE);
                        binding.addCallLayout.setVisibility(View.GONE);
                        binding.holdLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                if (binding.mergeLayout != null) {

                    binding.mergeLayout.setVisibility(View.GONE);
                    binding.swaptLayout.setVisibility(View.GONE);
                    binding.addCallLayout.setVisibility(View.VISIBLE);
                    binding.holdLayout.setVisibility(View.VISIBLE);
                    binding.callListView.setVisibility(View.GONE);
                    binding.topLayout.setVisibility(View.VISIBLE);
                    binding.contactNumber.setVisibility(View.VISIBLE);
                    if (!isMergeCalls || !CallManager.isMergeCall) {
                        binding.manageCalls.setVisibility(View.GONE);
                    }
                }
            }

            // Repeats the rule from setCallData: the number is hidden whenever either merge flag
            // is set.
            if (isMergeCalls || CallManager.isMergeCall) {
                binding.contactNumber.setVisibility(View.GONE);
            } else {
                binding.contactNumber.setVisibility(View.VISIBLE);
            }

        } catch (Exception ignored) {

        }
    }

    /**
     * Answers a waiting call while keeping the current one. Pending timer messages are dropped
     * first so the START sent by callStarted begins the only update chain, and the two-call list
     * replaces the header.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @SuppressLint("MissingPermission")
    public void holdAndAcceptCall() {

        mCallTimeHandler.removeCallbacksAndMessages(null);
        isIncomingCall = false;
        updateUI();
        callListAdapter.setCallList(CallManager.callList);
        manageCallAdapter.setCallList(CallManager.allCallList);
        binding.callListView.setVisibility(View.VISIBLE);
        binding.topLayout.setVisibility(View.GONE);
        callStarted();
        CallManager.addCall();
        CallManager.accept(1);
        // The callback is registered last, on the newest entry of callList, so its state changes
        // drive updateCallState from here on.
        CallManager.registerCallback(mCallback, CallManager.callList.size() - 1);
    }

    /**
     * Answers CallManager.anotherCall with its own video state, rejects through rejectSingleCall
     * with 0, resumes anotherCall and starts the in-call UI; the flag set here changes how the
     * later disconnect resets the timer.
     */
    public void endAndAcceptCall() {
        isIncomingCall = false;
        isEndAndAcceptCall = true;
        CallManager.anotherCall.answer(CallManager.anotherCall.getDetails().getVideoState());
        CallManager.rejectSingleCall(0);
        CallManager.anotherCall.unhold();
        callStarted();
    }

    /**
     * Plain answer for a single ringing call, followed by the same in-call setup as the other
     * answer paths.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @SuppressLint("MissingPermission")
    private void activateCall() {
        CallManager.accept();
        callStarted();
    }

    /**
     * The layout's activated state is the mute flag: it is flipped first, then drives both the
     * icon and AudioManager.setMicrophoneMute, so view and microphone stay in step.
     */
    @SuppressLint("MissingPermission")
    public void toggleMute() {
        binding.muteLayout.setActivated(!binding.muteLayout.isActivated());
        if (binding.muteLayout.isActivated()) {
            binding.muteImage.setImageResource(R.drawable.ic_mic_on_24);
        } else {
            binding.muteImage.setImageResource(R.drawable.ic_mic_off_black_24dp);
        }
        mAudioManager.setMicrophoneMute(binding.muteLayout.isActivated());
    }

    /**
     * Holds calls through CallManager when the button becomes activated and resumes them when it
     * is cleared.
     */
    @SuppressLint("MissingPermission")
    public void toggleHold() {
        binding.holdLayout.setActivated(!binding.holdLayout.isActivated());

        CallManager.hold(binding.holdLayout.isActivated());
        // updateHoldViewEnable dims and disables the button while on hold, and the next line
        // enables it again so it can still be tapped to resume.
        updateHoldViewEnable(!binding.holdLayout.isActivated());
        binding.holdLayout.setEnabled(true);

    }

    // control the speaker
    public void toggleSpeaker() {
        // The speaker state goes both to AudioManager and, when CallManager holds an
        // InCallService, to the telecom audio route, where off means the earpiece.
        binding.speakerLayout.setActivated(!binding.speakerLayout.isActivated());

        mAudioManager.setSpeakerphoneOn(binding.speakerLayout.isActivated());

        int audioRoute = binding.speakerLayout.isActivated() ?
                CallAudioState.ROUTE_SPEAKER : CallAudioState.ROUTE_EARPIECE;

        if (CallManager.inCallService != null) {
            CallManager.inCallService.setAudioRoute(audioRoute);
        }

        if (binding.speakerLayout.isActivated()) {
            binding.speakerImage.setImageResource(R.drawable.ic_volume_up_black_24dp);
        } else {
            binding.speakerImage.setImageResource(R.drawable.ic_volume_off_24);
        }
    }

    // set the phone number

    public void setPhoneNumber() {
        // Only a non-empty number overwrites the view, so a null or blank number keeps the earlier
        // text; an exception, for example from a null contacts, is ignored.
        try {
            if (contacts.getNumber() != null && (!contacts.getNumber().equalsIgnoreCase(""))) {
                binding.contactNumber.setText(contacts.getNumber());
            }
        } catch (Exception e) {
        }

    }

    /**
     * Takes one of two paths. When calls were merged or allCallList is empty, everything is torn
     * down; otherwise only the newest call is rejected and the screen closes only when the
     * InCallService reports a single call. The recent-calls refresh event is sent on both paths.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("MissingPermission")
    private void endCall() {
        if (isMergeCalls || CallManager.allCallList.size() <= 0) {
            isMergeCalls = false;
            // TIME_STOP also writes the call-ended text, which the delayed finish below keeps on
            // screen for END_CALL_MILLIS.
            mCallTimeHandler.sendEmptyMessage(TIME_STOP);
            try {
                CallManager.unRegisterCallback(mCallback);
            } catch (Exception e) {

            }
            CallManager.reject();
            stopRecording();
            releaseWakeLock();
            // With auto-calling on, the screen finishes at once and the shared lists and
            // notification are left as they are.
            if (CallManager.isAutoCalling()) {
                finish();
            } else {
                releaseWakeLock();
                cancelNotification();
                // The shared first-call time and both call lists are reset so the next call starts
                // from empty state.
                Constants.firstCallTime = 0;
                CallManager.callList = new ArrayList<>();
                CallManager.allCallList = new ArrayList<>();
                new Handler(Looper.myLooper()).postDelayed(this::finish, END_CALL_MILLIS);
            }
            DataLoader.sendShowAdEvent(this);
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the calls share one try, so such a failure skips the ones after it.
            try {
                unregisterReceiver(updateScreenViewBroadcast);
                unregisterReceiver(stopScreenViewBroadcast);
                unregisterReceiver(rejectCallReceiver);
                unregisterReceiver(notificationActionReceiver);
            } catch (Exception e) {
            }
            stopService(new Intent(this, FloatingWindowCallService.class));
        } else {
            // Example: with two calls listed and no merge, the entry at index 1 is rejected and
            // the lists below shrink to one entry.
            CallManager.rejectActiveCall(CallManager.allCallList.size() - 1);
            CallManager.unHold(CallManager.allCallList.size() - 1);
            isMergeCalls = false;
            releaseWakeLock();
            if (CallManager.isAutoCalling()) {
                finish();
            } else if (CallManager.inCallService != null && CallManager.inCallService.getCalls().size() == 1) {
                // When the InCallService reports exactly one call, the same teardown as the first
                // branch runs, and CallManager's call and service references are also cleared.
                mCallTimeHandler.sendEmptyMessage(TIME_STOP);
                CallManager.unRegisterCallback(mCallback);
                releaseWakeLock();
                stopRecording();
                CallManager.call = null;
                CallManager.inCallService = null;
                cancelNotification();
                Constants.firstCallTime = 0;
                CallManager.callList = new ArrayList<>();
                CallManager.allCallList = new ArrayList<>();
                new Handler(Looper.myLooper()).postDelayed(this::finish, END_CALL_MILLIS);
                DataLoader.sendShowAdEvent(this);
                try {
                    unregisterReceiver(updateScreenViewBroadcast);
                    unregisterReceiver(stopScreenViewBroadcast);
                    unregisterReceiver(rejectCallReceiver);
                    unregisterReceiver(notificationActionReceiver);
                } catch (Exception e) {
                }
                stopService(new Intent(this, FloatingWindowCallService.class));

            } else {
                // With other calls still present, only the two-call controls are refreshed.
                updateUI();
            }
            // The newest entries are dropped locally after the reject; the size checks leave empty
            // lists alone.
            if (CallManager.callList.size() > 0) {
                CallManager.callList.remove(CallManager.callList.size() - 1);
            }
            if (CallManager.allCallList.size() > 0) {
                CallManager.allCallList.remove(CallManager.allCallList.size() - 1);
            }
            // Rejecting a ringing call while one other remains brings back the action buttons and
            // the details of that remaining call.
            if (isIncomingCall && (CallManager.callList.size() == 1)) {
                binding.callActionLayout.setVisibility(View.VISIBLE);
                isIncomingCall = false;
                setCallData();
            }
        }
        DataLoader.sendRefreshRecentEvent(this);
    }

    /**
     * Toggles recording and its button; on start the label changes only when startRecoding left a
     * recorder, otherwise a toast is shown and the flag stays false.
     */
    public void startCallRecoding() {
        if (isRecodingStart) {
            stopRecording();
            isRecodingStart = false;
            binding.recodeText.setText("Record");
            binding.recordImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            binding.recodeText.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            startRecoding();
            if (recorder == null) {
                Toast.makeText(this, "Can't start recording", Toast.LENGTH_SHORT).show();
                return;
            }
            isRecodingStart = true;
            binding.recodeText.setText("Recording...");
            binding.recodeText.setTextColor(ContextCompat.getColor(this, R.color.transperent_white));
            binding.recordImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.transperent_white)));
        }

    }

    /**
     * Disabling blocks taps and dims icon and text with the translucent white; enabling restores
     * plain white. The add-call and mute variants below follow the same pattern.
     */
    public void updateHoldViewEnable(boolean enabled) {
        if (!enabled) {
            binding.holdLayout.setEnabled(false);
            binding.holdImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.transperent_white)));
            binding.holdText.setTextColor(ContextCompat.getColor(this, R.color.transperent_white));
        } else {
            binding.holdLayout.setEnabled(true);
            binding.holdText.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.holdImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
        }
    }

    public void updateAddCallViewEnable(boolean enabled) {
        if (!enabled) {
            binding.addCallLayout.setEnabled(false);
            binding.addCallImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.transperent_white)));
            binding.addCallText.setTextColor(ContextCompat.getColor(this, R.color.transperent_white));
        } else {
            binding.addCallLayout.setEnabled(true);
            binding.addCallText.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.addCallImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
        }
    }

    public void updateMuteViewEnable(boolean enabled) {
        if (!enabled) {
            binding.muteLayout.setEnabled(false);
            binding.muteText.setTextColor(ContextCompat.getColor(this, R.color.transperent_white));
            binding.muteImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.transperent_white)));
        } else {
            binding.muteLayout.setEnabled(true);
            binding.muteText.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.muteImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
        }
    }

    /**
     * Reached from the call callback, the "open_new" broadcast, onPostCreate and onActivityResult.
     * It sets the status text, flags and buttons for the given Call state, may end or reshape the
     * screen on a disconnect, and otherwise reposts the notification.
     */
    @SuppressLint("MissingPermission")
    public void updateCallState(int state) {

        int stringId = 0;
        Log.e("state ------> ", String.valueOf(state));
        switch (state) {
            // Dialing and connecting both show the outgoing layout, where hold, mute and add-call
            // stay disabled until callStarted enables them.
            case Call.STATE_DIALING:
                isOutGoingCall = true;
                stringId = R.string.dialing;
                initOutgoingCallUI();

                break;
            case Call.STATE_RINGING:
                // Example: a call ringing while another is in progress leaves two entries in
                // callList, so hold-and-accept and end-and-accept replace the plain answer button.
                isIncomingCall = true;
                if (CallManager.callList.size() > 1) {
                    binding.relHoldAndAccept.setVisibility(View.VISIBLE);
                    binding.holdAndAccept.setVisibility(View.VISIBLE);
                    binding.relEndAndAccept.setVisibility(View.VISIBLE);
                    binding.endAndAccept.setVisibility(View.VISIBLE);
                    binding.relAnswerCall.setVisibility(View.GONE);
                    binding.answerCall.setVisibility(View.GONE);
                } else {
                    binding.relHoldAndAccept.setVisibility(View.GONE);
                    binding.holdAndAccept.setVisibility(View.GONE);
                    binding.relEndAndAccept.setVisibility(View.GONE);
                    binding.endAndAccept.setVisibility(View.GONE);
                    binding.relAnswerCall.setVisibility(View.VISIBLE);
                    binding.answerCall.setVisibility(View.VISIBLE);
                }
                binding.callActionLayout.setVisibility(View.GONE);

                stringId = R.string.is_calling;
                break;

            // On a disconnect outside a merge, the screen ends when the InCallService has one call
            // left; with one or two entries in callList it instead schedules a return to the
            // single-call header 500 ms later.
            case Call.STATE_DISCONNECTED:
                if (!CallManager.isMergeCall) {
                    if (CallManager.inCallService != null && CallManager.inCallService.getCalls().size() == 1) {
                        endCall();
                        cancelNotification();
                        // Returning here skips the status text and notification code after the
                        // switch, since endCall has already run.
                        return;
                    } else if (CallManager.callList.size() <= 2 && CallManager.callList.size() > 0) {
                        // Return to the single-call screen once the remaining call has settled
                        new Handler(Looper.myLooper()).postDelayed(() -> {
                            binding.topLayout.setVisibility(View.VISIBLE);
                            binding.callListView.setVisibility(View.GONE);
                            isMergeCalls = false;
                            Stopwatch stopwatch = mCallTimer;
                            // A screen opened for a waiting call that was rejected never started
                            // its timer: it runs from here, on the first call's time set below.
                            if (!mCallTimeHandler.hasMessages(TIME_UPDATE)) {
                                stopwatch.start();
                                mCallTimeHandler.sendEmptyMessage(TIME_UPDATE);
                            }
                            // The end-and-accept path clears its flag and calls
                            // restartFirstCallTime; every other path calls getFirstCallTime.
                            if (stopwatch != null && !isEndAndAcceptCall) {
                                stopwatch.getFirstCallTime();
                            } else {
                                isEndAndAcceptCall = false;
                                stopwatch.restartFirstCallTime();
                            }
                            setCallData();
                            updateUI();
                        }, 500L);
                    }
                }
                break;
            case Call.STATE_HOLDING:
                isOutGoingCall = false;
                break;
            case Call.STATE_CONNECTING:
                isOutGoingCall = true;
                initOutgoingCallUI();
                binding.callActionLayout.setVisibility(View.VISIBLE);
                stringId = R.string.dialing;
                break;

            // Telecom waits in this state until a phone account is chosen for an outgoing call.
            case Call.STATE_SELECT_PHONE_ACCOUNT:
                showPhoneAccountPicker();
                break;

            // The timer is started here only when the outgoing or added flag is set; the answer
            // paths start it themselves through callStarted.
            case Call.STATE_ACTIVE:
                isIncomingCall = false;
                if (isOutGoingCall || isCallAdded) {
                    mCallTimer.setFirstCallTime();
                    callStarted();
                    isCallAdded = false;
                }


                break;

        }

        // States without a label, such as holding, keep the current status text.
        if (stringId != 0) {
            binding.callStatus.setText(getString(stringId));
        }
        // A disconnect outside a merge with at most two listed calls immediately shows the
        // single-call header and resumes held calls; a state that is not such a disconnect with a
        // live InCallService reposts the notification.
        if ((state == Call.STATE_DISCONNECTED) && (CallManager.inCallService != null) && (!CallManager.isMergeCall)) {
            if (CallManager.inCallService.getCalls() != null && CallManager.inCallService.getCalls().size() == 1) {
                endCall();
                cancelNotification();
            } else if (CallManager.callList.size() <= 2) {
                isMergeCalls = false;
                binding.topLayout.setVisibility(View.VISIBLE);
                binding.callListView.setVisibility(View.GONE);
                CallManager.hold(false);
                if (mCallTimer != null) {
                    mCallTimer.getFirstCallTime();
                }
                setCallData();
            }
        } else {
            createNotification();
        }

    }

    /**
     * Chooses the outgoing account: one passed in the launching intent wins, then a single
     * available SIM is used directly, several SIMs open a picker dialog, and with none a toast
     * asks to try again.
     */
    private void showPhoneAccountPicker() {
        TelecomManager telecomManager = (TelecomManager) this.getSystemService(Context.TELECOM_SERVICE);
        @SuppressLint("MissingPermission") PhoneAccountHandle defaultPhoneAccount = telecomManager.getDefaultOutgoingPhoneAccount(
                PhoneAccount.SCHEME_TEL);
        // A one-element array lets the anonymous listener below write the chosen handle, since
        // captured locals must be effectively final; it starts as the default outgoing account.
        PhoneAccountHandle[] accountHandle = {defaultPhoneAccount};

        if (getIntent().hasExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE)) {
            accountHandle[0] = getIntent().getParcelableExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE);
            CallManager.call.phoneAccountSelected(accountHandle[0], false);
        } else {
            int availableSIMCardSize = DataLoader.getAvailableSIMCardLabels(this).size();
            if (availableSIMCardSize > 0) {
                if (DataLoader.getAvailableSIMCardLabels(this).size() == 1) {
                    try {
                        accountHandle[0] = DataLoader.getAvailableSIMCardLabels(this).get(0).getHandle();
                        CallManager.call.phoneAccountSelected(accountHandle[0], false);
                    } catch (Exception e) {

                    }
                } else {
                    DialogSimFragment dialogSimFragment = new DialogSimFragment();
                    dialogSimFragment.show(getSupportFragmentManager(), null);
                    dialogSimFragment.setSimSelectionListener(new SimSelectionListener() {
                        @Override
                        public void onSimSelect(SIMAccount account) {
                            dialogSimFragment.dismiss();
                            accountHandle[0] = account.getHandle();
                            CallManager.call.phoneAccountSelected(accountHandle[0], false);
                        }

                        @Override
                        public void onCancel() {
                            dialogSimFragment.dismiss();
                            // The call is ended only when it is the sole entry in callList; the
                            // screen closes either way.
                            if (CallManager.callList != null && CallManager.callList.size() == 1) {
                                endCall();
                                cancelNotification();
                            }
                            finish();
                        }
                    });
                }
            } else {
                AppUtils.showToast(this, "Try again.");
            }
        }
    }

    /**
     * Each key passes its character to CallManager.keypad and echoes it in the display; backspace
     * only trims the display and sends nothing to the call. The empty check keeps substring from
     * getting a negative end index.
     */
    public void setKeypadUI() {
        binding.dialpadWrapper.dialpad1.setOnClickListener(v -> setNumber("1"));
        binding.dialpadWrapper.dialpad2.setOnClickListener(v -> setNumber("2"));
        binding.dialpadWrapper.dialpad3.setOnClickListener(v -> setNumber("3"));
        binding.dialpadWrapper.dialpad4.setOnClickListener(v -> setNumber("4"));
        binding.dialpadWrapper.dialpad5.setOnClickListener(v -> setNumber("5"));
        binding.dialpadWrapper.dialpad6.setOnClickListener(v -> setNumber("6"));
        binding.dialpadWrapper.dialpad7.setOnClickListener(v -> setNumber("7"));
        binding.dialpadWrapper.dialpad8.setOnClickListener(v -> setNumber("8"));
        binding.dialpadWrapper.dialpad9.setOnClickListener(v -> setNumber("9"));
        binding.dialpadWrapper.dialpad0Holder.setOnClickListener(v -> setNumber("0"));
        binding.dialpadWrapper.dialpadAsterisk.setOnClickListener(v -> setNumber("*"));
        binding.dialpadWrapper.dialpadHashtag.setOnClickListener(v -> setNumber("#"));
        binding.ivBackSpace.setOnClickListener(v -> {
            String str = binding.tvNumber.getText().toString();
            if (!TextUtils.isEmpty(str)) {
                str = str.substring(0, str.length() - 1);
                binding.tvNumber.setText(str);
            }

        });
    }

    /**
     * Only the first character of num goes to the call, which covers the single-character keys.
     */
    public void setNumber(String num) {
        CallManager.keypad(num.charAt(0));
        String str = binding.tvNumber.getText().toString() + num;
        binding.tvNumber.setText(str);
    }

    /**
     * Common step once a call is answered or connected: it starts the floating call window
     * service, hides each answer button, enables the call controls, holds the wake lock, sets
     * in-call audio and starts the timer with TIME_START.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void callStarted() {
        // Called on the main thread, runOnUiThread runs the block at once. On API 28 and later a
        // 'never' display cutout mode throws instead of starting the service; the safe area from
        // FloatingViewManager is passed to the service as an extra.
        runOnUiThread(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (this.getWindow().getAttributes().layoutInDisplayCutoutMode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER) {
                    throw new RuntimeException("'windowLayoutInDisplayCutoutMode' do not be set to 'never'");
                }
            }

            Intent serviceIntent = new Intent(this, FloatingWindowCallService.class);
            serviceIntent.putExtra("cutout_safe_area",
                    FloatingViewManager.findCutoutSafeArea(this));

            ContextCompat.startForegroundService(this, serviceIntent);

        });

        binding.relHoldAndAccept.setVisibility(View.GONE);
        binding.holdAndAccept.setVisibility(View.GONE);
        binding.relEndAndAccept.setVisibility(View.GONE);
        binding.endAndAccept.setVisibility(View.GONE);
        binding.relAnswerCall.setVisibility(View.GONE);
        binding.answerCall.setVisibility(View.GONE);
        updateHoldViewEnable(true);
        updateMuteViewEnable(true);
        updateAddCallViewEnable(true);
        binding.callActionLayout.setVisibility(View.VISIBLE);
        acquireWakeLock();

        mAudioManager.setMode(AudioManager.MODE_IN_CALL);


        mCallTimeHandler.sendEmptyMessage(TIME_START);
    }

    /**
     * Shows the action buttons with hold, mute and add-call dimmed and every answer variant
     * hidden.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void initOutgoingCallUI() {
        updateHoldViewEnable(false);
        updateMuteViewEnable(false);
        updateAddCallViewEnable(false);
        binding.relAnswerCall.setVisibility(View.GONE);
        binding.answerCall.setVisibility(View.GONE);
        binding.relHoldAndAccept.setVisibility(View.GONE);
        binding.holdAndAccept.setVisibility(View.GONE);
        binding.relEndAndAccept.setVisibility(View.GONE);
        binding.endAndAccept.setVisibility(View.GONE);
        binding.callActionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The isHeld check avoids stacking acquisitions, since wake locks are reference counted by
     * default and each acquire needs its own release. The timeout is 10 × 60 × 1000 = 600,000 ms,
     * after which the system releases the lock on its own.
     */
    private void acquireWakeLock() {
        if (!wakeLock.isHeld()) {
            wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
        }
    }

    /**
     * Called more than once on some endCall paths; the isHeld check makes the repeat calls do
     * nothing.
     */
    private void releaseWakeLock() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Because && binds tighter than ||, the condition reads: more than one call, and either the
     * newest is active or the first is active while the newest is neither connecting nor dialing.
     * Example: first active and newest dialing fails it, so the time goes to the header. The
     * header is not written while the newest call rings, and three entries in allCallList append "
     * | 3 people".
     */
    private void updateTimeUI() {
        if (CallManager.callList.size() > 1 && ((CallManager.getCallState(CallManager.callList.size() - 1) == Call.STATE_ACTIVE)
                || ((CallManager.getCallState(0) == Call.STATE_ACTIVE) && (CallManager.getCallState(CallManager.callList.size() - 1) != Call.STATE_CONNECTING))
                && (CallManager.getCallState(CallManager.callList.size() - 1) != Call.STATE_DIALING))) {
            callListAdapter.setCallTime(mCallTimer.getStringTime(), isSwapCall);
        } else {
            if (CallManager.getCallState(CallManager.callList.size() - 1) != Call.STATE_RINGING) {
                binding.callStatus.setText(mCallTimer.getStringTime()
                        + ((CallManager.allCallList.size()) > 1 ? " | " + (CallManager.allCallList.size()) + " people" : ""));

            }
        }
    }

    /**
     * Runs after onCreate has set up the views, so the callback is attached to the newest call and
     * its current state is applied to existing views.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);

        CallManager.registerCallback(mCallback, CallManager.callList.size() - 1);
        updateCallState(CallManager.getCallState(CallManager.callList.size() - 1));
    }

    /**
     * When the add-call keypad returns a placed call, the screen switches to the two-call list,
     * marks the call as added so its active state starts the timer, and follows the new call with
     * the callback.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NEW_CALL && resultCode == RESULT_OK) {
            isCallAdded = true;
            contacts = CallManager.getConferenceCallContact(this, 1);
            callListAdapter.setCallList(CallManager.callList);
            manageCallAdapter.setCallList(CallManager.allCallList);
            binding.callListView.setVisibility(View.VISIBLE);
            binding.topLayout.setVisibility(View.GONE);
            updateUI();
            CallManager.registerCallback(mCallback, CallManager.callList.size() - 1);
            updateCallState(CallManager.getCallState(CallManager.callList.size() - 1));
        }
    }

    /**
     * The notification receiver is unregistered in its own try, so a failure in the first group,
     * which stops at the first unregistered receiver, does not leave it registered.
     */
    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(updateScreenViewBroadcast);
            unregisterReceiver(stopScreenViewBroadcast);
            unregisterReceiver(rejectCallReceiver);
        } catch (Exception e) {
        }
        try {
            unregisterReceiver(notificationActionReceiver);
        } catch (Exception e) {
        }
    }


    /**
     * The UPDATE case re-posts itself every REFRESH_RATE ms, so the time keeps refreshing until
     * STOP or a removal of pending messages breaks the chain.
     */
    class CallTimeHandler extends Handler {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TIME_STOP:

                    // Pending updates are removed before the stopwatch stops, so no queued UPDATE
                    // overwrites the ended text set next.
                    mCallTimeHandler.removeMessages(TIME_UPDATE);

                    mCallTimer.stop();
                    binding.callStatus.setText(getString(R.string.call_ended));
                    break;
                case TIME_START:
                    mCallTimer.start();
                    mCallTimeHandler.sendEmptyMessage(TIME_UPDATE);
                    break;
                case TIME_UPDATE:
                    updateTimeUI();
                    mCallTimeHandler.sendEmptyMessageDelayed(TIME_UPDATE, REFRESH_RATE);

                    break;
            }
        }
    }

    /**
     * Forwards each state change of the call it is registered on to updateCallState; detail
     * changes are only logged.
     */
    public class Callback extends Call.Callback {

        @Override
        public void onStateChanged(Call call, int state) {
            super.onStateChanged(call, state);
            Log.i("State changed: %s", String.valueOf(state));
            updateCallState(state);
        }

        @Override
        public void onDetailsChanged(Call call, Call.Details details) {
            super.onDetailsChanged(call, details);

            Log.i("Details changed: %s", details.toString());
        }
    }

    /**
     * Row clicks from the manage-calls list: with a single row the whole call ends; otherwise the
     * clicked participant is rejected and removed from the adapter and allCallList. A position of
     * -1 or beyond the list is ignored, and the panel closes once the list is empty.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @SuppressLint("MissingPermission")
    @Override
    public void onItemClicked(int position) {
        if (manageCallAdapter.getItemCount() == 1) {
            endCall();
        } else {
            if ((position != -1) && (position < CallManager.allCallList.size())) {
                CallManager.rejectConferenceCall(position);
                manageCallAdapter.notifyItemRemoved(position);
                CallManager.allCallList.remove(position);
            }

            if (CallManager.allCallList.size() == 0) {
                binding.conferenceCallLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Posts or replaces the ongoing call notification with the current caller name, status text
     * and accept and decline buttons, after registering the receiver for those buttons.
     */
    private void createNotification() {

        // Create a new filter and register it
        IntentFilter intentFilter = new IntentFilter();
        // This receiver is registered on every call to createNotification, and it is unregistered
        // in endCall and onDestroy.
        intentFilter.addAction("com.aldenex.mycontacts.action.ACCEPT_CALL");
        intentFilter.addAction("com.aldenex.mycontacts.action.DECLINE_CALL");
        registerReceiver(notificationActionReceiver, intentFilter,
                RECEIVER_NOT_EXPORTED);

        // Create notification

        String name = binding.contactName.getText().toString();

        // Tapping the notification body opens this screen again.
        Intent clickIntent = new Intent(this, InComingCallsActivity.class);
        clickIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        PendingIntent clickPendingIntent = PendingIntent.getActivity(this, 0,
                clickIntent, PendingIntent.FLAG_IMMUTABLE);

        // Both button intents name this package through setPackage, so they reach the receiver
        // registered as not exported; FLAG_CANCEL_CURRENT replaces an earlier pending intent with
        // the same request code and action.
        PendingIntent acceptCallPendingIntent = PendingIntent.getBroadcast(
                this,
                0,
                new Intent()
                        .setAction("com.aldenex.mycontacts.action.ACCEPT_CALL")
                        .setPackage(getPackageName())
                        .putExtra(NotificationCompat.EXTRA_NOTIFICATION_ID, 0),
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        PendingIntent declineCallPendingIntent = PendingIntent.getBroadcast(
                this,
                1,
                new Intent()
                        .setAction("com.aldenex.mycontacts.action.DECLINE_CALL")
                        .setPackage(getPackageName())
                        .putExtra(NotificationCompat.EXTRA_NOTIFICATION_ID, 0),
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );


        // Notification custom layout
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.call_notification);
        remoteViews.setTextViewText(R.id.notification_caller_name, name);
        remoteViews.setTextViewText(R.id.notification_call_status, getStatueText());

        // The accept button appears only while the newest call rings; decline stays visible in
        // every state.
        if (CallManager.getCallState(CallManager.callList.size() - 1) == Call.STATE_RINGING) {
            remoteViews.setViewVisibility(R.id.notification_accept_call, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.notification_accept_call, View.GONE);
        }

        remoteViews.setOnClickPendingIntent(R.id.notification_accept_call,
                acceptCallPendingIntent);
        remoteViews.setOnClickPendingIntent(R.id.notification_decline_call,
                declineCallPendingIntent);

        mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_app)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(clickPendingIntent)
                .setCustomContentView(remoteViews)
                .setOngoing(true)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setAutoCancel(true);

        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());

        // Once the newest call has ended, the notification is posted and then removed at once, so
        // no ended-call notification stays behind.
        if (getStatueText().equalsIgnoreCase(getString(R.string.call_ended))) {
            cancelNotification();
        }


    }

    private void createNotificationChannel() {
        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager notificationManager = (NotificationManager) getApplicationContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            CharSequence name = "contact_call_notification_channel";
            String description = "contact_call_notification_description";

            // Default importance; creating a channel that already exists does not change its
            // importance, so calling this on every onCreate leaves a user's setting alone.
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(description);

            notificationManager.createNotificationChannel(mChannel);

        }
    }

    public void cancelNotification() {

        ((NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel(NOTIFICATION_ID);
    }

    /**
     * Maps the newest call's state to a status string; any unlisted state, such as holding or
     * connecting, falls back to the ongoing-call text.
     */
    public String getStatueText() {
        String statusText;
        int callState = CallManager.getCallState(CallManager.callList.size() - 1);
        switch (callState) {
            case Call.STATE_ACTIVE:
                statusText = getString(R.string.ongoing_call);
                break;
            case Call.STATE_DIALING:
                statusText = getString(R.string.dialing);
                break;
            case Call.STATE_RINGING:
                statusText = getString(R.string.is_calling);
                break;
            case Call.STATE_DISCONNECTING:
                statusText = getString(R.string.call_ending);
                break;
            case Call.STATE_DISCONNECTED:
                statusText = getString(R.string.call_ended);
                break;
            default:
                statusText = getString(R.string.ongoing_call);
                break;
        }
        return statusText;
    }


    /**
     * Builds a path of the form external storage, app name folder, "Call Recodings", then
     * name_millis.amr, where the name is the contact's name, else its number, else a random UUID
     * when no contact is set. mkdir creates one level at a time, hence the two separate directory
     * steps.
     */
    public void startRecoding() {
        String displayName = String.valueOf(UUID.randomUUID());
        if (contacts != null) {
            displayName = (contacts.getName() != null && !contacts.getName().isEmpty()) ? contacts.getName() : contacts.getNumber();
        }

        fileName = Environment.getExternalStorageDirectory() + "/" + getString(R.string.in_app_name);
        File myDirectory = new File(fileName);
        if (!myDirectory.exists()) {
            myDirectory.mkdir();
        }

        fileName += "/Call Recodings/";

        myDirectory = new File(fileName);

        if (!myDirectory.exists()) {
            myDirectory.mkdir();
        }

        fileName += displayName + "_" + System.currentTimeMillis() + ".amr";

        // A recorder left from onCreate or an earlier attempt is released before a fresh one is
        // built.
        if (recorder != null) {
            recorder.release();
        }
        recorder = new MediaRecorder();

        // MediaRecorder needs the source, then the output format, then the file and encoder, in
        // this order; a failing audio source is only printed, and prepare then decides whether
        // recording goes ahead.
        try {
            try {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            } catch (RuntimeException runtimeException) {
                runtimeException.printStackTrace();
            }

            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setOutputFile(fileName);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        } catch (Exception ignored) {

        }
        // A failure in prepare or start releases and nulls the recorder, which startCallRecoding
        // reports to the user.
        try {
            recorder.prepare();
        } catch (final IOException | RuntimeException e) {
            Log.e(MainActivity.class.getSimpleName() + ":startRecording()", "prepare() failed");
            recorder.release();
            recorder = null;
            return;
        }

        try {
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
        }

    }

    /**
     * stop throws a RuntimeException when nothing valid was recorded; it is ignored so release
     * still runs and the recorder is cleared.
     */
    private void stopRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
            }
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Back closes the in-call keypad first, then the conference panel, and only then leaves the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (binding.dialerLayout.getVisibility() == View.VISIBLE) {
            binding.dialerLayout.setVisibility(View.GONE);
            binding.callActionLayout.setVisibility(View.VISIBLE);
            binding.relIvHideKeyboard.setVisibility(View.GONE);
            binding.ivHideKeyboard.setVisibility(View.GONE);
            binding.relIvBackSpace.setVisibility(View.GONE);
            binding.ivBackSpace.setVisibility(View.GONE);
        } else if (binding.conferenceCallLayout.getVisibility() == View.VISIBLE) {
            binding.conferenceCallLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

}
