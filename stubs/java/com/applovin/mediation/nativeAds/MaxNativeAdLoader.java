// Stand-in for AppLovin MAX's native ad loader: no ad is ever served, every load reports no fill.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView adView) {
        if (listener != null) {
            listener.onNativeAdLoadFailed(adUnitId, new MaxError());
        }
    }

    public void destroy(MaxAd ad) {
    }
}
