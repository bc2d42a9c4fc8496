// Stand-in for the caller-id SDK's interstitial availability tracker: told whether an interstitial is available; nothing reads it.
package ads;

public class AdStatsTracker {
    private static final AdStatsTracker INSTANCE = new AdStatsTracker();

    public static AdStatsTracker getInstance() {
        return INSTANCE;
    }

    public void setAvailable(boolean available) {
    }
}
