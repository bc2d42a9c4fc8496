// Stand-in for the caller-id SDK's ad event record (provider, event name, unit id, profile hash).
package ads;

public class AdEvent {
    public final String provider;
    public final String event;
    public final String message;
    public final String extra;
    public final String adUnitId;
    public final int profileHash;

    public AdEvent(String provider, String event, String message, String extra, String adUnitId, int profileHash) {
        this.provider = provider;
        this.event = event;
        this.message = message;
        this.extra = extra;
        this.adUnitId = adUnitId;
        this.profileHash = profileHash;
    }
}
