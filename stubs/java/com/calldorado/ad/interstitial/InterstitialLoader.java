// Stand-in for the caller-id SDK's base interstitial loader: holds context, profile and callback; events go out as broadcasts to this app only.
package com.calldorado.ad.interstitial;

import android.content.Context;

import ads.AdLoadCallback;

import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.stats.StatsReceiver;

public abstract class InterstitialLoader {
    protected Context context;
    protected AdProfileModel adProfile;
    protected AdLoadCallback callback;
    protected StatsTracker statsTracker;

    public abstract void loadAd(Context context);

    public abstract boolean show();

    public abstract boolean isLoading();

    public abstract void destroy();

    protected void trackEvent(Context context, String event, String provider, String adUnitId, String trackingData) {
        StatsReceiver.broadCastWaterfallEventProvider(context, adProfile, event, provider);
    }

    /** Counts an interstitial's load results and closes. */
    public static class StatsTracker {
        private int loaded;
        private int failed;
        private int closed;

        public void onAdLoaded() {
            loaded++;
        }

        public void onAdFailed(int code) {
            failed++;
        }

        public void onAdClosed() {
            closed++;
        }
    }
}
