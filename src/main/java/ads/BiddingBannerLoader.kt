/*
 * Requests a Google medium-rectangle banner for an ad profile. loadAd honours the profile's forced
 * no-fill, and otherwise starts loadBanner. If ad event tracking is enabled in config, it also
 * records an ad_requested event. Load outcomes go to a DfpAdListener that is given this loader.
 */
package ads

import android.content.Context
import android.view.ViewGroup
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.BaseAdLoader
import com.calldorado.ad.data_models.AdProfileModel
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class BiddingBannerLoader(
    context: Context, adProfile: AdProfileModel
) : BaseAdLoader(
    context, adProfile
) {
    private var bannerView: AdView? = null

    override fun loadAd(context: Context) {
        DebugLog.log("BiddingBannerAdLoader", "requestAd: Started")
        // When the profile says not to fill, the load fails immediately, with no view created and
        // no event sent.
        if (!adProfileModel.shouldFill()) {
            adLoadListener.onLoadFailed("Force no fill")
            return
        }
        val calldoradoApplication = CalldoradoApplication.getInstance(context)
        val configRepository = calldoradoApplication.getConfigs()
        loadBanner()
        // The ad_requested event is sent only after the request has been started, and only when
        // tracking is on.
        if (configRepository.getAdConfig().isAdEventTrackingEnabled()) {
            sendAdEvent(AdEvent("dfp_open_bidding", "ad_requested", null, null, adProfileModel.getAdUnitId(), adProfileModel.hashCode()))
        }
    }

    fun loadBanner() {
        DebugLog.log("BiddingBannerAdLoader", "load: Start loading")
        val adView = AdView(context)
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
        // Google's sample banner unit is used in test mode
        adView.setAdUnitId(if (adProfileModel.useTestAdUnit(adView.context)) "ca-app-pub-3940256099942544/6300978111" else adProfileModel.getAdUnitId())
        adView.setAdListener(DfpAdListener(adView.context, this))
        DebugLog.log("BiddingBannerAdLoader", "LOAD NOW")
        adView.loadAd(AdHelper.createAdRequest(adView.context, adProfileModel))
        // The view is stored after loadAd is called, so isAdLoaded becomes true as soon as a
        // request is made, not when it fills.
        this.bannerView = adView
    }

    override val isAdLoaded: Boolean
        get() {
            return bannerView != null
        }

    override val adView: ViewGroup?
        get() {
            return bannerView
        }

    /**
     * Destroying releases the AdView but keeps the reference, so isAdLoaded and adView still
     * return it afterwards.
     */
    override fun destroy() {
        if (bannerView != null) {
            bannerView!!.destroy()
        }
    }

    companion object {
    }
}
