/*
 * Requests a Google native ad and renders it into container. loadAd honours forced no-fill, starts
 * loadNativeAd and may send an ad_requested event. The AdLoader's native callback goes through the
 * companion's onNativeAdLoaded. That callback drops the ad if the loader was destroyed; otherwise
 * it stores the ad and calls renderNativeAd. Rendering inflates the native layout, colours the
 * call-to-action button and label from the accent colour, binds the ad assets, and swaps the
 * result into container. isDestroyed is the state shared between destroy and late callbacks.
 */
package ads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.BaseAdLoader
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.android.R
import com.calldorado.android.databinding.CdoNativeAdLayout2Binding
import com.calldorado.util.CustomizationUtil
import com.calldorado.util.ViewUtil
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class BiddingNativeLoader(
    context: Context, adProfile: AdProfileModel
) : BaseAdLoader(
    context, adProfile
) {
    /**
     * Holds the rendered ad view; each render replaces its previous children.
     */
    val container = LinearLayout(context)
    /**
     * Checked when an ad arrives, so that an ad delivered after destroy is discarded.
     */
    var isDestroyed = false
        private set

    private var nativeAd: NativeAd? = null

    fun setNativeAd(nativeAd: NativeAd?) {
        this.nativeAd = nativeAd
    }

    /**
     * Reports true even before any ad has arrived.
     */
    override val isAdLoaded: Boolean
        get() = true

    override fun loadAd(context: Context) {
        if (!adProfileModel.shouldFill()) {
            adLoadListener.onLoadFailed("Force no fill")
            return
        }
        val calldoradoApplication = CalldoradoApplication.getInstance(context)
        val configRepository = calldoradoApplication.getConfigs()
        loadNativeAd()
        if (configRepository.getAdConfig().isAdEventTrackingEnabled()) {
            sendAdEvent(AdEvent("dfp_open_bidding", "ad_requested", null, null, adProfileModel.getAdUnitId(), adProfileModel.hashCode()))
        }
    }

    fun loadNativeAd() {
        DebugLog.log("BiddingAdLoader", "load: started")
        // Google's sample native unit is used in test mode
        val adUnitId: String = if (adProfileModel.useTestAdUnit(context)) {
            "ca-app-pub-3940256099942544/2247696110"
        } else {
            adProfileModel.getAdUnitId()
        }
        // Each native ad is routed to onNativeAdLoaded, and the AdChoices badge is placed
        // top-left.
        val nativeAdLoader = AdLoader.Builder(context, adUnitId).forNativeAd({ ad: NativeAd ->
            onNativeAdLoaded(
                this@BiddingNativeLoader, ad
            )
        }).withAdListener(DfpAdListener(context, this))
            .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT).build())
            .build()
        // An exception thrown while starting the load is only logged; no failure is reported to
        // adLoadListener from here.
        try {
            DebugLog.log("BiddingAdLoader", "LOADE NOW")
            nativeAdLoader.loadAd(AdHelper.createAdRequest(context, adProfileModel))
        } catch (e: Exception) {
            DebugLog.log("BiddingAdLoader", "load: Error occurred while trying to load")
        }
    }

    private fun renderNativeAd() {
        DebugLog.log(
            "BiddingAdLoader",
            "displayNativeAd: parent = $container, native = ${nativeAd}, provider = ${
                nativeAd?.responseInfo?.mediationAdapterClassName
            }"
        )
        val inflater =
            container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent and attached to container only at the end of rendering.
        val adViewBinding: CdoNativeAdLayout2Binding = DataBindingUtil.inflate(
            inflater, R.layout.cdo_native_ad_layout_2, null, false
        )
        val ca = CalldoradoApplication.getInstance(context)
        val customization = ca?.getColorCustomization()
        // Falls back to black when no colour customization is available.
        val bgInt = customization?.getAccentColor(context) ?: Color.BLACK
        // White text only when it contrasts enough with the background
        var textInt = Color.BLACK
        // Example: on a black background white has a contrast of 21, which is above 1.5, so the
        // text is white. On a white background the contrast is 1.0, so the text stays black.
        if (ColorUtils.calculateContrast(Color.WHITE, bgInt) > 1.5) textInt = Color.WHITE
        adViewBinding.adHeadline.text = nativeAd?.headline
        adViewBinding.adView.setHeadlineView(adViewBinding.adHeadline)
        // A null or empty advertiser hides that field rather than showing a blank line.
        if (!nativeAd?.advertiser.isNullOrEmpty()) {
            adViewBinding.adAdvertiser.text = nativeAd?.advertiser
            adViewBinding.adView.setAdvertiserView(adViewBinding.adAdvertiser)
        } else {
            adViewBinding.adAdvertiser.visibility = View.GONE
        }
        adViewBinding.adBody.text = nativeAd?.body
        adViewBinding.adView.setBodyView(adViewBinding.adBody)
        adViewBinding.adCallToAction.text = nativeAd?.callToAction
        adViewBinding.adCallToAction.setTextColor(textInt)
        // The pressed state uses the accent colour passed through
        // CustomizationUtil.manipulateColor with a factor of 0.7.
        adViewBinding.adCallToAction.setBackground(
            createButtonBackground(
                bgInt, CustomizationUtil.manipulateColor(bgInt, 0.7f)
            )
        )

        adViewBinding.adView.setCallToActionView(adViewBinding.adCallToAction)
        adViewBinding.adMedia.setMediaContent(nativeAd?.mediaContent)
        adViewBinding.adView.setMediaView(adViewBinding.adMedia)
        ViewUtil.changeDrawableColor(adViewBinding.adLabel.background, bgInt)
        adViewBinding.adLabel.setTextColor(textInt)
        // Responses served by the AdMob adapter hide the provider view.
        if (nativeAd?.responseInfo?.mediationAdapterClassName == "com.google.ads.mediation.admob.AdMobAdapter") {
            DebugLog.log("BiddingAdLoader", "buildNativeLayout: DFP layout")
            adViewBinding.adProviderView.visibility = View.GONE
        }
        // The ad is attached after every asset view has been registered, so the native ad view
        // sees the full set of assets.
        adViewBinding.adView.setNativeAd(nativeAd)
        // Clearing first keeps at most one ad layout inside container.
        container.removeAllViews()
        container.addView(adViewBinding.getRoot())
    }

    override fun destroy() {
        isDestroyed = true
        // The flag is set before the ad is destroyed, so any ad that arrives afterwards is
        // destroyed in onNativeAdLoaded.
        nativeAd?.destroy()
    }

    private fun createButtonBackground(
        color: Int, pressedColor: Int
    ): StateListDrawable {
        val states = StateListDrawable()
        // Order matters: StateListDrawable uses the first state that matches. WILD_CARD matches
        // every state, so the pressed entry must be added before it.
        states.addState(
            intArrayOf(android.R.attr.state_pressed), ColorDrawable(pressedColor)
        )
        states.addState(StateSet.WILD_CARD, ColorDrawable(color))
        return states
    }

    companion object {
        private fun onNativeAdLoaded(
            loader: BiddingNativeLoader, ad: NativeAd
        ) {
            // An ad that arrives after destroy is destroyed at once and is never stored or
            // rendered.
            if (loader.isDestroyed) {
                ad.destroy()
                return
            }
            loader.setNativeAd(ad)
            loader.renderNativeAd()
        }
    }
}
