package com.aldenex.mycontacts.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import com.aldenex.mycontacts.ui.MainActivity;
import com.aldenex.mycontacts.utils.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;

/**
 * Shared test setup: contact and call-log permissions granted, AsyncTasks run on the caller's
 * thread (their results are delivered by idle()).
 */
public class TestSetup {
    public static void grantAndRunTasksInline() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The state the main screen is reached in: terms accepted, drawing over other apps allowed. */
    public static void pastConsent() {
        PreferenceManager.getInstance().putBoolean("accept_terms", true);
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** Runs what has been posted to the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts a SIM (a call-capable phone account) into the phone. */
    public static void addSim(String id, String number) {
        PhoneAccountHandle handle = new PhoneAccountHandle(new ComponentName("com.android.phone", "Telephony"), id);
        TelecomManager telecom = (TelecomManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELECOM_SERVICE);
        telecom.registerPhoneAccount(PhoneAccount.builder(handle, "SIM " + id).setAddress(Uri.parse("tel:" + number))
                .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).setIsEnabled(true).build());
    }

    /** Opens the main screen as the app reaches it after consent, with its pages loaded. */
    public static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }
}
