/*
 * Loads an AppLovin MREC banner and reports the result to the BaseAdLoader listeners. loadAd waits
 * for AppLovinInitializer, whose callback runs on the main thread, and then calls requestBanner
 * through the companion's startLoad. requestBanner builds the MaxAdView and registers this loader
 * as its listener. The SDK then calls onAdLoaded or onAdLoadFailed, which move bannerLoaded and
 * notify adLoadListener.
 */
package ads

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.calldorado.ad.BaseAdLoader
import com.calldorado.ad.data_models.AdProfileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads an instance of MaxAdView, which may be added to your view hierarchy to display ads.
 */
class ApplovinBannerLoader(
    context: Context,
    adProfile: AdProfileModel
) : BaseAdLoader(context, adProfile), MaxAdViewAdListener {
    /**
     * This is non-null as soon as requestBanner builds the view, before onAdLoaded. isAdLoaded
     * also needs the load result.
     */
    private var ad: MaxAdView? = null

    /**
     * Set to false at the start of every request and to true only in onAdLoaded, so a pending
     * reload reads as not loaded.
     */
    private var bannerLoaded = false

    override fun loadAd(context: Context) {
        // The Default dispatcher only launches initialization; the banner itself is built in the
        // main-thread callback.
        CoroutineScope(Dispatchers.Default).launch {
            AppLovinInitializer.initAppLovin(context) {
                startLoad(this@ApplovinBannerLoader, context)
            }
        }
    }

    override val isAdLoaded: Boolean
        get() = ad != null && bannerLoaded

    private fun requestBanner(context: Context) {
        val adUnitId = adProfileModel.getAdUnitId()
        // With an empty unit id the request fails at once, and no view is created or kept.
        if (adUnitId.isEmpty()) {
            adLoadListener.onLoadFailed("No ad unit ID for ApplovinBannerLoader")
            return
        }

        bannerLoaded = false
        // The MREC format matches the 300x250 dp layout set below.
        ad = MaxAdView(adProfileModel.getAdUnitId(), MaxAdFormat.MREC, context).apply {
            setListener(this@ApplovinBannerLoader)

            // Medium rectangle, 300x250 dp
            layoutParams = FrameLayout.LayoutParams(
                AppLovinSdkUtils.dpToPx(context, 300), AppLovinSdkUtils.dpToPx(context, 250)
            )
        }
        ad?.let {
            it.loadAd()
        } ?: run {
            adLoadListener.onLoadFailed("Error occurred.")
        }
    }

    override val adView: ViewGroup?
        get() = ad


    override fun onAdClicked(ad: MaxAd) {
        clickListener.onClick()
    }

    override fun onAdDisplayed(ad: MaxAd) {}

    /**
     * Called when [MaxAdView.loadAd] result is a failure.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError?) {
        // The failure message passed on may be null when the SDK supplies no error.
        adLoadListener.onLoadFailed(error?.message)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {

    }

    override fun onAdExpanded(ad: MaxAd) {

    }

    override fun onAdCollapsed(ad: MaxAd) {

    }

    override fun onAdHidden(ad: MaxAd) {

    }

    override fun onAdLoaded(ad: MaxAd) {
        // The flag is set before the listener is notified, so isAdLoaded is already true inside
        // onLoadSuccess.
        bannerLoaded = true
        adLoadListener?.onLoadSuccess()
    }

    companion object {
        private fun startLoad(
            loader: ApplovinBannerLoader, context: Context
        ) {
            loader.requestBanner(context)
        }
    }

}
