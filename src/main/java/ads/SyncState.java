package ads;

/**
 * Holds two shared counters and a monitor object for code that coordinates on them.
 */
public final class SyncState {

    public static final Object monitor;

    public static int activeCount;

    public static int pendingCount;

    static {
        activeCount = 0;
        pendingCount = 0;
        monitor = new Object();
    }

}
