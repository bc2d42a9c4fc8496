// Stand-in for the caller-id SDK's interstitial availability tracker: remembers whether an interstitial is available.
package ads;

public class AdStatsTracker {
    private static final AdStatsTracker INSTANCE = new AdStatsTracker();
    private boolean available;

    public static AdStatsTracker getInstance() {
        return INSTANCE;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
