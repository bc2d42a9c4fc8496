package ads;

import com.calldorado.util.GenericCompletedListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Process-wide singleton holding one java.util.Timer and at most one repeating task. startTimer
 * replaces any earlier task, and each tick calls the current listener with null on the timer's
 * background thread. stopTimer cancels the task but keeps the Timer, so startTimer can be called
 * again.
 */
public class RefreshTimer {
    private static RefreshTimer instance = null;
    private Timer timer = null;
    private GenericCompletedListener listener;
    private TimerTask task = null;
    private final static String TAG = "lSH";

    private RefreshTimer() {
        DebugLog.log(TAG, "TimerHandler constructed");
        timer = new Timer();
    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static RefreshTimer getInstance() {
        if (instance == null) {
            synchronized (RefreshTimer.class) {
                if (instance == null) {
                    DebugLog.log(TAG, "New timer handler instance");
                    instance = new RefreshTimer();
                }
            }
        }
        return instance;
    }

    public final void setListener(GenericCompletedListener listener) {
        this.listener = listener;
    }

    public final void startTimer(long refreshInterval) {
        DebugLog.log(TAG, "startTimer " + refreshInterval);
        // Cancels the previous task first, so two intervals never run side by side.
        this.cancelTask();
        this.task = new TimerTask() {
            @Override
            public final void run() {
                DebugLog.log(TAG, "TimerHandler - exec at: " + System.currentTimeMillis() + ", refreshInterval=" + refreshInterval);
                // The listener is read at each tick, so a setListener call after startTimer takes
                // effect on the next tick.
                GenericCompletedListener iLResultListener = RefreshTimer.this.listener;
                if (iLResultListener != null) {
                    iLResultListener.onComplete(null);
                }

            }
        };
        // The first run comes after one interval and later runs repeat every interval, so 30000
        // fires at 30 s, 60 s and so on; a zero or negative period makes Timer throw
        // IllegalArgumentException.
        this.timer.schedule(task, refreshInterval, refreshInterval);
    }

    private void cancelTask() {
        if (task != null) {
            task.cancel();
            task = null;
        }

        if (timer != null) {
            // purge drops cancelled tasks from the timer queue and returns how many it removed.
            int purged = timer.purge();
            DebugLog.log(TAG, "cancelTimer timertasks purged from manager=" + purged);
        }

    }

    public final void stopTimer() {
        DebugLog.log(TAG, "cancelTimer");
        cancelTask();
    }

}
