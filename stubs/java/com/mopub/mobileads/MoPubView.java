// Stand-in for MoPub's banner view: it never shows an ad; every load reports no fill to its listener.
package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * loadAd() calls onBannerFailed synchronously, before it returns, unlike MoPub's asynchronous
 * banner load; the ad size and autorefresh settings are stored but change nothing here.
 */
public class MoPubView extends FrameLayout {
    private MoPubAdSize adSize;
    private String adUnitId;
    private BannerAdListener bannerAdListener;
    private boolean autorefreshEnabled = true;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdSize(MoPubAdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        bannerAdListener = listener;
    }

    public void setAutorefreshEnabled(boolean enabled) {
        autorefreshEnabled = enabled;
    }

    public void loadAd() {
        if (bannerAdListener != null) {
            bannerAdListener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
        }
    }

    public void destroy() {
        removeAllViews();
    }

    public enum MoPubAdSize {
        HEIGHT_50, HEIGHT_250
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }
}
