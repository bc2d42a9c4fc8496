/*
 * Holds three independent Robolectric tests of SDK helpers. IntentBuilder must read back the
 * command and message it stored, and must report neither on an intent built without them.
 * RefreshTimer must tick its listener repeatedly and stay silent after stopTimer. BroadcastSender
 * must resolve the receivers for an intent and send one explicit copy to each, in the order they
 * were resolved.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import com.calldorado.util.IntentBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The SDK's command intents, refresh timer and receiver broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class SdkUtilTest {

    @Test
    public void intentBuilderReadsBackCommandAndMessage() {
        Application app = RuntimeEnvironment.getApplication();
        // Command 7 and message "refresh" must come back unchanged from the built intent.
        Intent intent = IntentBuilder.getInstance(app).setCommand(7).setMessage("refresh").build();
        assertTrue(IntentBuilder.containsCommand(intent));
        assertTrue(IntentBuilder.containsMessage(intent));
        assertEquals(7, IntentBuilder.getCommand(intent));
        assertEquals("refresh", IntentBuilder.getMessage(intent));
        // A second builder from getInstance with no setters must yield an intent with neither
        // extra, so nothing from the first build may carry over.
        Intent empty = IntentBuilder.getInstance(app).build();
        assertEquals(false, IntentBuilder.containsCommand(empty) || IntentBuilder.containsMessage(empty));
    }

    @Test
    public void refreshTimerCallsListenerUntilStopped() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // Waiting for two ticks, rather than one, shows the timer repeats; the wait gives up after
        // 2 seconds.
        CountDownLatch twice = new CountDownLatch(2);
        RefreshTimer timer = RefreshTimer.getInstance();
        timer.setListener(result -> {
            calls.incrementAndGet();
            twice.countDown();
        });
        timer.startTimer(20);
        assertTrue(twice.await(2, TimeUnit.SECONDS));
        // The first sleep lets a tick that was already under way land before the count is taken;
        // the second sleep checks that no tick follows within 150 ms.
        timer.stopTimer();
        Thread.sleep(50);
        int stopped = calls.get();
        Thread.sleep(150);
        assertEquals(stopped, calls.get());
    }

    @Test
    public void sendToReceiversSendsOneExplicitBroadcastPerReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("WHITELABEL_ID");
        // Two receivers resolve for the same intent, and the sent broadcasts are expected in this
        // same order.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, receiver("com.one", "com.one.Receiver"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, receiver("com.two", "com.two.Receiver"));

        // a device parcels each broadcast; keep a copy of each as sent
        List<Intent> sent = new ArrayList<>();
        // Overriding sendBroadcast records each intent instead of delivering it. Copying matters
        // if the sender reuses one intent and only swaps its component, because both recorded
        // entries would otherwise show the last receiver.
        BroadcastSender.sendToReceivers(new ContextWrapper(app) {
            @Override
            public void sendBroadcast(Intent sentIntent) {
                sent.add(new Intent(sentIntent));
            }
        }, intent);

        assertEquals(2, sent.size());
        assertEquals(new ComponentName("com.one", "com.one.Receiver"), sent.get(0).getComponent());
        assertEquals(new ComponentName("com.two", "com.two.Receiver"), sent.get(1).getComponent());
    }

    /**
     * Fills the package and class names that a sender needs to build an explicit ComponentName for
     * the receiver.
     */
    private static ResolveInfo receiver(String pkg, String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = name;
        return info;
    }
}
