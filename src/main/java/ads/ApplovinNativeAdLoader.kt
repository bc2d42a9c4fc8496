/*
 * Loads one AppLovin MAX native ad into a FrameLayout that callers show through adView. loadAd
 * launches a coroutine that asks AppLovinInitializer to set up the SDK, with loadNativeAd as the
 * callback. loadNativeAd checks the profile, creates the MaxNativeAdLoader once with the shared
 * listener, and requests an ad rendered into a freshly bound view. The listener swaps the loaded
 * view into the container, reports loads, failures and clicks as waterfall, click and broadcast
 * events, and notifies loadListener.
 */
package ads

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.BaseAdLoader
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApplovinNativeAdLoader(context: Context, adProfile: AdProfileModel) :
    BaseAdLoader(context, adProfile) {

    private lateinit var nativeLoader: MaxNativeAdLoader
    private var loadedAd: MaxAd? = null
    /**
     * Stays empty until the first successful load, which is the condition isAdLoaded checks.
     */
    private val adContainer = FrameLayout(context)

    override fun loadAd(context: Context) {
        CoroutineScope(Dispatchers.Default).launch {
            AppLovinInitializer.initAppLovin(context) {
                loadNativeAd(context)
            }
        }
    }

    /**
     * A new view is built for each request, and the ids tie the MAX asset slots to views in the
     * custom layout.
     */
    private fun createAdView(context: Context): MaxNativeAdView {
        val builder =
            MaxNativeAdViewBinder.Builder(R.layout.cdo_applovin_native_custom_ad_view)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setCallToActionButtonId(R.id.cta_button)

        return MaxNativeAdView(builder.build(), context)
    }

    private fun loadNativeAd(context: Context) {
        // An empty ad unit id, or a profile with fill disabled, fails the request before any
        // loader is created.
        if (adProfileModel.getAdUnitId().isEmpty()) {
            loadListener.onAdFailed("No ad unit ID for ApplovinNativeLoader")
            return
        }
        if (adProfileModel?.isFillEnabled() != true) {
            loadListener.onAdFailed("Force no fill")
            return
        }

        // The loader and its listener are reused across calls, so only the first call creates them
        // with the profile's ad unit id.
        if (!::nativeLoader.isInitialized) {
            nativeLoader = MaxNativeAdLoader(adProfileModel?.getAdUnitId(), context)
            nativeLoader.setNativeAdListener(listener)
        }
        nativeLoader.loadAd(createAdView(context))
    }

    private val listener: MaxNativeAdListener = object : MaxNativeAdListener() {
        override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {
            // The previous MaxAd is destroyed before it is replaced, so only the newest ad is
            // kept.
            if (loadedAd != null) {
                nativeLoader.destroy(loadedAd)
            }

            // The privacy text view in the layout opens the network's web page when tapped.
            nativeAdView?.findViewById<TextView>(R.id.native_ad_privacy_information_icon_image)
                ?.let {
                    it.setOnClickListener { openPrivacyPage(context, it) }
                }

            val adUnitId = adProfile?.getAdUnitId()
            val waterfallId = adProfile?.getProviderName().orEmpty()
            sendWaterfallEvent(
                context,
                adProfile,
                "ad_loaded",
                "applovin_open_bidding",
                adUnitId,
                waterfallId
            )
            AdHelper.sendAdEvent(context, "onAdLoaded")
            loadedAd = ad

            CalldoradoApplication.getInstance(context).getConfigs().getAdConfig()
                .setAdNetworkName(loadedAd?.networkName)

            // Clearing first keeps at most one ad view in the container.
            adContainer.removeAllViews()
            adContainer.setBackgroundColor(Color.WHITE)
            adContainer.addView(nativeAdView)
            loadListener.onAdLoaded()
        }

        private fun openPrivacyPage(context: Context, view: View) {
            try {
                // Exceptions from startActivity, such as having no app to handle the link, are
                // ignored.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.applovin.com")))
            } catch (e: Exception) {

            }
        }

        override fun onNativeAdClicked(maxAd: MaxAd?) {
            super.onNativeAdClicked(maxAd)
            // Every click callback is reported, because this loader has no once-only flag.
            clickListener.onClick()
            sendClickEvent(
                context,
                adProfile,
                "applovin_open_bidding",
                adProfile?.getAdUnitId().orEmpty(),
                adProfile?.getProviderName()
            )
            trackAdClick(context, "applovin_open_bidding")
        }

        override fun onNativeAdLoadFailed(adUnitId: String?, error: MaxError?) {
            super.onNativeAdLoadFailed(adUnitId, error)
            sendWaterfallEvent(
                context,
                adProfile,
                "ad_failed",
                "applovin_open_bidding",
                adProfile?.getAdUnitId().orEmpty(),
                adProfile?.getProviderName()
            )

            // loadListener gets only the message, with Unknown as the fallback. The broadcast
            // carries onAdFailedToLoad#code#message, with null printed for a missing error.
            val msg = error?.message ?: "Unknown"
            loadListener.onAdFailed(msg)
            AdHelper.sendAdEvent(context, "onAdFailedToLoad#${error?.code}#${error?.message}")
        }
    }

    override val isAdLoaded: Boolean get() {
        return adContainer.childCount > 0
    }

    override val adView: ViewGroup get() {
        return adContainer
    }
}
