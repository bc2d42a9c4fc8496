package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.ResponseInfo;

/** Stand-in for AdMob's native ad; none is ever loaded. */
public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /**
     * AdMob's NativeAd also has getIcon, getImages, getStarRating and getPrice, which this stub
     * lacks.
     */
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract ResponseInfo getResponseInfo();

    public abstract MediaContent getMediaContent();

    public abstract void destroy();
}
