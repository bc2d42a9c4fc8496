/*
 * Runs the ad initialisers and loaders under Robolectric. The first test starts the AppLovin and
 * MoPub initialisers, waits until both have called back, checks that each SDK reports itself
 * initialised with do-not-sell and consent set, and then checks how AdHelper turns targeting
 * keywords into a request. The second test attaches failure listeners to seven loaders, starts
 * them all and compares each failure message. Both rely on awaitOnMain, because callbacks arrive
 * only once the paused main looper is drained.
 */
package ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.calldorado.ad.BaseAdLoader
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.ad.AdTargetingProvider
import com.mopub.common.MoPub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The ad loaders, their initialisers and AdHelper against the ad networks' stand-ins (an ad never loads). */
@RunWith(RobolectricTestRunner::class)
class AdLoadersTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Polls done() for up to five seconds, draining the main looper between polls so that
     * callbacks posted there can run. On timeout it returns without error, which leaves the
     * assertions that follow to fail.
     */
    private fun awaitOnMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun initialisersRunAndAdHelperBuildsRequest() {
        val calls = AtomicInteger()
        AppLovinInitializer.initAppLovin(app) { calls.incrementAndGet() }
        MoPubInitializer.initializeMoPub(app, "unit") { calls.incrementAndGet() }
        awaitOnMain { calls.get() == 2 }
        assertEquals(2, calls.get())
        assertTrue(AppLovinSdk.getInstance(app).isInitialized)
        assertTrue(AppLovinPrivacySettings.isDoNotSell(app))
        assertTrue(MoPub.getPersonalInformationManager().isConsentGranted)

        // The keyword string "a, b" is split only at the comma, so the second keyword keeps its
        // leading space and the request's set is {"a", " b"}.
        AdTargetingProvider.setTargeting(null, "a, b")
        val request = AdHelper.createAdRequest(app, AdProfileModel("dfp", "unit", true))
        assertEquals(setOf("a", " b"), request.keywords)
    }

    @Test
    fun eachLoaderReportsNoFill() {
        // Keyed by loader name, so a loader that reports through both listeners still counts once
        // in the size the wait checks.
        val failures = ConcurrentHashMap<String, String>()
        // Sets both listener styles, because a loader may report failure through either one;
        // message.toString() turns a null message into the text "null".
        fun watch(name: String, loader: BaseAdLoader): BaseAdLoader {
            loader.adLoadListener = object : BaseAdLoader.AdLoadListener {
                override fun onLoadSuccess() {}
                override fun onLoadFailed(message: String?) { failures[name] = message.toString() }
            }
            loader.loadListener = object : BaseAdLoader.LoadListener {
                override fun onAdLoaded() {}
                override fun onAdFailed(message: String?) { failures[name] = message.toString() }
            }
            return loader
        }
        val profile = AdProfileModel("network", "unit", true)
        watch("biddingBanner", BiddingBannerLoader(app, profile)).loadAd(app)
        watch("biddingNative", BiddingNativeLoader(app, profile)).loadAd(app)
        watch("applovinBanner", ApplovinBannerLoader(app, profile)).loadAd(app)
        watch("applovinNative", ApplovinNativeAdLoader(app, profile)).loadAd(app)
        watch("mopubBanner", MoPubBannerAdLoader(app, profile)).loadAd(app)
        // The same loader class as biddingBanner, but the profile's third argument is false, and
        // the test expects that to give "Force no fill".
        watch("noFillProfile", BiddingBannerLoader(app, AdProfileModel("network", "unit", false))).loadAd(app)

        // The interstitial loader needs a set-up Activity and takes its own callback type, so it
        // is watched separately under "mopubInterstitial".
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val callback = object : AdLoadCallback {
            override fun onAdLoaded(ad: Any?) {}
            override fun onAdLoadFailed(message: String?) { failures["mopubInterstitial"] = message.toString() }
        }
        MoPubInterstitialLoader(activity, profile, callback).loadAd(activity)
        // Seven names: the six watched loaders plus the interstitial.
        awaitOnMain { failures.size == 7 }

        // The texts differ per network, down to the trailing period, so each one is compared
        // exactly.
        assertEquals("No fill.", failures["biddingBanner"])
        assertEquals("No fill.", failures["biddingNative"])
        assertEquals("No fill", failures["applovinBanner"])
        assertEquals("No fill", failures["applovinNative"])
        assertEquals("NO_FILL", failures["mopubBanner"])
        assertEquals("NO_FILL", failures["mopubInterstitial"])
        assertEquals("Force no fill", failures["noFillProfile"])
    }
}
