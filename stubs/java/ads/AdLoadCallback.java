// Stand-in for the caller-id SDK's interstitial load callback.
package ads;

public interface AdLoadCallback {
    void onAdLoaded(Object ad);

    void onAdLoadFailed(String message);
}
