/*
 * Loads and shows AdMob ads for the app's screens. One static slot holds an interstitial shared by
 * every instance: the two-argument load fills it, and the four-argument load shows and empties it,
 * or else loads a fresh ad and shows that at once. showInterstitialAd hooks dismissal and show
 * failure to the caller's listener before showing. Native ads come back through an AdEventListener
 * and are then placed into a frame by populateUnifiedNativeAdView.
 */
package com.aldenex.mycontacts.adsProvider;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.aldenex.mycontacts.databinding.LayoutBigNativeAdMobBinding;
import com.aldenex.mycontacts.databinding.LayoutSmallNativeAdMobBinding;
import com.aldenex.mycontacts.interfaces.AdEventListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The app's ad layer over AdMob: interstitials between screens and native ads in a frame. When no
 * ad can be shown, the caller's close callback runs at once so the app goes on.
 */
public class AdmobAdManager {
    // An interstitial loaded ahead of time (the splash screen preloads one).
    private static InterstitialAd preloadedAd;

    /**
     * Called once the interstitial flow ends, whether the ad was dismissed, failed to show or
     * failed to load.
     */
    public interface OnAdClosedListener {
        void onAdClosed();
    }

    public AdmobAdManager(Activity activity) {
    }

    /** Loads an interstitial and keeps it for the next show. */
    public void loadInterstitialAd(Activity activity, String adUnitId) {
        // Only success is handled: a failed preload leaves the static slot as it was.
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                preloadedAd = interstitialAd;
            }
        });
    }

    /** Shows an interstitial, then calls the listener; without an ad the listener runs at once. */
    public void loadInterstitialAd(Activity activity, String adUnitId, int adCount, OnAdClosedListener listener) {
        // The slot is cleared right after show is called, so one preloaded ad is handed out once;
        // a freshly loaded ad below is shown directly and never stored in the slot.
        if (preloadedAd != null) {
            showInterstitialAd(activity, preloadedAd, listener);
            preloadedAd = null;
            return;
        }
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                showInterstitialAd(activity, interstitialAd, listener);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                // Load failure still calls the listener, so the caller's next step runs even when
                // no ad is available.
                listener.onAdClosed();
            }
        });
    }

    private void showInterstitialAd(Activity activity, InterstitialAd interstitialAd, OnAdClosedListener listener) {
        // The callback is set before show so both dismissal and show failure reach the listener.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                listener.onAdClosed();
            }
        });
        interstitialAd.show(activity);
    }

    public void LoadNativeAd(Activity activity, String adUnitId, AdEventListener listener) {
        // Each loaded native ad goes to listener.onAdLoaded; a load failure passes the error
        // message to onLoadError, and a closed ad goes to onAdClosed. Nothing is stored here.
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(listener::onAdLoaded)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        listener.onLoadError(error.getMessage());
                    }

                    @Override
                    public void onAdClosed() {
                        listener.onAdClosed();
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /** Puts a loaded native ad into the frame, in the big or the small layout, registered with its ad view. */
    public void populateUnifiedNativeAdView(Activity activity, FrameLayout frameLayout, NativeAd nativeAd, boolean isBigAd, boolean showLine) {
        // Both branches bind the same three assets and register them with the NativeAdView before
        // setNativeAd; only the small layout has the divider line that showLine controls, so
        // showLine has no effect on a big ad.
        View adView;
        if (isBigAd) {
            LayoutBigNativeAdMobBinding binding = LayoutBigNativeAdMobBinding.inflate(activity.getLayoutInflater());
            binding.adTitle.setText(nativeAd.getHeadline());
            binding.adDescription.setText(nativeAd.getBody());
            binding.callToAction.setText(nativeAd.getCallToAction());
            binding.adView.setHeadlineView(binding.adTitle);
            binding.adView.setBodyView(binding.adDescription);
            binding.adView.setCallToActionView(binding.callToAction);
            binding.adView.setNativeAd(nativeAd);
            adView = binding.getRoot();
        } else {
            LayoutSmallNativeAdMobBinding binding = LayoutSmallNativeAdMobBinding.inflate(activity.getLayoutInflater());
            binding.adTitle.setText(nativeAd.getHeadline());
            binding.adDescription.setText(nativeAd.getBody());
            binding.callToAction.setText(nativeAd.getCallToAction());
            binding.viewLine.setVisibility(showLine ? View.VISIBLE : View.GONE);
            binding.adView.setHeadlineView(binding.adTitle);
            binding.adView.setBodyView(binding.adDescription);
            binding.adView.setCallToActionView(binding.callToAction);
            binding.adView.setNativeAd(nativeAd);
            adView = binding.getRoot();
        }
        // Clearing the frame first keeps one ad view in it; a second call replaces the earlier ad.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
