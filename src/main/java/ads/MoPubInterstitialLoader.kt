/*
 * Loads and shows a MoPub interstitial for an ad profile and reports each stage of its lifecycle.
 * loadAd picks the ad unit, waits for MoPub initialization, then builds the interstitial with this
 * object as its listener and loads it on the main thread. show and isLoading read the
 * interstitial's ready flag, so they only reflect real state once loadAd has created it. The
 * listener methods pass load results to the callback and record tracking events, while load and
 * failure also update the stats trackers and the shared availability flag.
 */
package ads

import android.app.Activity
import android.content.Context
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.ad.interstitial.InterstitialLoader
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoPubInterstitialLoader(context: Context, adProfile: AdProfileModel, callback: AdLoadCallback) :
    InterstitialLoader(), MoPubInterstitial.InterstitialAdListener {

    companion object {
        private const val LOG_TAG = "MoPubInterstitialLoader";
    }

    /**
     * Copies the constructor arguments into the inherited properties that loadAd and the listener
     * methods read.
     */
    init {
        this.context = context
        this.adProfile = adProfile
        this.callback = callback
    }

    private var interstitial: MoPubInterstitial? = null

    private var adUnitId: String = ""

    override fun loadAd(context: Context) {
        // Non-Activity contexts are rejected before any MoPub work, so the failure is reported and
        // no interstitial is created.
        if (context !is Activity) {
            Logger.d(LOG_TAG, "requestAd: MoPub interstitials requires Activity context.")
            callback?.onAdLoadFailed("Context should be of type Activity")
            return
        }

        // Fixed ad unit used in test mode
        adUnitId = if (adProfile.isTestMode(context)) {
            "24534e1901884e398f1253216226017e"
        } else {
            adProfile.getMopubAdUnitId()
        }

        // The interstitial is created only inside the initialization callback, so it stays null
        // until that callback runs.
        MoPubInitializer.initializeMoPub(context, adUnitId) {
            interstitial = MoPubInterstitial(context, adUnitId).apply {
                interstitialAdListener = this@MoPubInterstitialLoader
            }
            // The load call is posted to the main dispatcher, whatever thread the initialization
            // callback runs on.
            CoroutineScope(Dispatchers.Main).launch {
                interstitial?.load()
            }
        }
    }

    override fun show(): Boolean {
        // A null or not-ready interstitial returns false without trying to show.
        return if (interstitial?.isReady == true) {
            interstitial?.show() ?: false
        } else {
            Logger.d(LOG_TAG, "displayInterstitial: Interstitial not ready yet.")
            false
        }
    }

    override fun isLoading(): Boolean {
        // A null interstitial gives false, so this reports not loading before loadAd has created
        // one.
        return interstitial?.isReady == false
    }

    override fun destroy() {
        interstitial?.destroy()
    }

    override fun onInterstitialLoaded(ad: MoPubInterstitial?) {
        Logger.d(LOG_TAG, "onAdLoaded")
        callback?.onAdLoaded(null)
        trackEvent(context, "ad_interstitial_loaded", "mopub_open_bidding", adProfile.getMopubAdUnitId() ?: "", adProfile.getTrackingData())
        statsTracker?.onAdLoaded()
        // Marks an ad as available in the shared stats tracker; onInterstitialFailed sets it back
        // to false.
        AdStatsTracker.getInstance().setAvailable(true)
    }

    override fun onInterstitialFailed(ad: MoPubInterstitial?, error: MoPubErrorCode?) {
        Logger.e(LOG_TAG, "onAdFailed errorCode = ${error?.name}")
        callback?.onAdLoadFailed(error?.name)
        // A null error is recorded as code 0; otherwise the enum's ordinal is used.
        statsTracker?.onAdFailed(error?.ordinal ?: 0)
        trackEvent(context, "ad_interstitial_failed", "mopub_open_bidding", adProfile.getMopubAdUnitId() ?: "", adProfile.getTrackingData())
        AdStatsTracker.getInstance().setAvailable(false)
    }

    override fun onInterstitialShown(ad: MoPubInterstitial?) {
        Logger.d(LOG_TAG, "onInterstitialShown")
        trackEvent(context, "ad_interstitial_displayed", "mopub_open_bidding", adProfile.getMopubAdUnitId() ?: "", adProfile.getTrackingData())
    }

    override fun onInterstitialClicked(ad: MoPubInterstitial?) {
        Logger.d(LOG_TAG, "onAdClicked")
        trackEvent(context, "ad_interstitial_click", "mopub_open_bidding", adProfile.getMopubAdUnitId() ?: "", adProfile.getTrackingData())
    }

    override fun onInterstitialDismissed(ad: MoPubInterstitial?) {
        Logger.d(LOG_TAG, "onInterstitialDismissed")
        // Only dismissal notifies the stats tracker; shown and clicked produce tracking events
        // alone.
        statsTracker?.onAdClosed()
        trackEvent(context, "ad_interstitial_closed", "mopub_open_bidding", adProfile.getMopubAdUnitId() ?: "", adProfile.getTrackingData())
    }
}
