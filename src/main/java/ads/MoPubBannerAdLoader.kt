/*
 * Loads a single MoPub 250-dp-high banner for a Calldorado ad profile and reports its lifecycle.
 * loadAd rejects profiles with fill disabled and devices below KitKat, and uses a fixed test ad
 * unit in test mode. After MoPubInitializer finishes, requestAd runs on the main dispatcher to
 * build, configure and load the MoPubView. The banner callbacks send waterfall, click and
 * broadcast events and forward results to loadListener, while destroy releases the view and marks
 * the loader as no longer loaded.
 */
package ads

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.BaseAdLoader
import com.calldorado.ad.data_models.AdProfileModel
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoPubBannerAdLoader(context: Context, adProfile: AdProfileModel?) :
    BaseAdLoader(context, adProfile), MoPubView.BannerAdListener {

    private var bannerView: MoPubView? = null
    private var destroyed = false
    /**
     * Set by the first click or expand, so a click is reported only once per loader.
     */
    private var clicked = false
    /**
     * Ad unit used for initialization and the banner request. The ad_requested log below uses the
     * profile's own id, even in test mode.
     */
    private var adUnitId = ""

    override fun loadAd(context: Context) {
        if (adProfileModel?.isFillEnabled() != true) {
            loadListener.onAdFailed("Force no fill")
            return
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            loadListener.onAdFailed("Unsupported Android version.")
            return
        }

        adUnitId = if (adProfileModel.isTestMode(context)) {
            "252412d5e9364a05ab77d9396346d73d"
        } else {
            adProfileModel.getAdUnitId()
        }

        MoPubInitializer.initializeMoPub(context, adUnitId) {
            // MoPubView is a view, so requestAd creates it on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                requestAd()
            }
        }
    }

    private fun requestAd() {
        DebugLog.d(TAG, "requestAd: ")

        val adView = MoPubView(loaderContext)
        adView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_250)
        adView.setAdUnitId(adUnitId)
        adView.setBannerAdListener(this@MoPubBannerAdLoader)
        // With autorefresh off, the view does not fetch new ads by itself, so each new ad needs
        // another loadAd.
        adView.setAutorefreshEnabled(false)
        adView.loadAd()

        if (CalldoradoApplication.getInstance(adView.context).getConfigs().getAdConfig().isAdEventLoggingEnabled()) {
            val previousStartCT = AdEvent(
                "mopub_open_bidding",
                "ad_requested",
                null,
                null,
                adProfileModel.getAdUnitId(),
                adProfileModel.hashCode()
            )

            logAdEvent(previousStartCT)
        }

        // Stored after loadAd is called, so isAdLoaded can be true before onBannerLoaded fires.
        bannerView = adView
    }

    override val isAdLoaded: Boolean get() {
        // destroy keeps the reference, so this flag is what makes the result false afterwards.
        return bannerView != null && !destroyed
    }

    override val adView: ViewGroup? get() {
        return bannerView
    }

    override fun onBannerLoaded(banner: MoPubView) {
        DebugLog.d(TAG, "onBannerLoaded: ")
        sendWaterfallEvent(
            loaderContext,
            adProfileModel,
            "ad_loaded",
            "mopub_open_bidding",
            adProfileModel?.getAdUnitId().orEmpty(),
            adProfileModel?.getProviderName().orEmpty()
        )
        AdHelper.sendAdEvent(loaderContext, "onAdLoaded")
        loadListener.onAdLoaded()
    }

    override fun onBannerFailed(banner: MoPubView?, errorCode: MoPubErrorCode?) {
        DebugLog.d(TAG, "onBannerFailed: ${errorCode?.name}")
        sendWaterfallEvent(
            loaderContext,
            adProfileModel,
            "ad_failed",
            "mopub_open_bidding",
            adProfileModel?.getAdUnitId().orEmpty(),
            adProfileModel.getProviderName()
        )
        // The error goes out as onAdFailedToLoad#<ordinal>#<name> of the MoPubErrorCode, or null
        // for both when the code is missing.
        AdHelper.sendAdEvent(loaderContext, "onAdFailedToLoad#${errorCode?.ordinal}#${errorCode?.name}")
        loadListener.onAdFailed(errorCode?.name)
    }

    override fun onBannerClicked(banner: MoPubView?) {
        if (clicked) {
            return
        }

        clicked = true
        DebugLog.d(TAG, "onBannerClicked: ")
        val adUnitId = adProfileModel?.getAdUnitId().orEmpty()
        val waterfallId = adProfileModel?.getProviderName()
        sendClickEvent(
            loaderContext,
            adProfileModel,
            "mopub_open_bidding",
            adUnitId,
            waterfallId
        )

        trackAdClick(loaderContext, "mopub_open_bidding")
        AdHelper.sendAdEvent(loaderContext, "onAdClicked")
    }

    override fun onBannerExpanded(banner: MoPubView?) {
        // Expansion counts as a click, and the clicked flag stops a click followed by an expand
        // from being reported twice.
        onBannerClicked(banner)
        DebugLog.d(TAG, "onBannerExpanded: ")
    }

    override fun onBannerCollapsed(banner: MoPubView?) {
        DebugLog.d(TAG, "onBannerCollapsed: ")
    }

    override fun destroy() {
        bannerView?.destroy()
        destroyed = true
    }
}
