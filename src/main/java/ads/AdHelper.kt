/*
 * Builds Google Mobile Ads requests and broadcasts ad lifecycle events. createAdRequest runs
 * applyRequestOptions on a fresh builder. That step logs a waterfall event when personalised ads
 * are off, marks the request non-personalised when consent is required but missing, and adds
 * location and keywords from AdTargetingProvider. sendAdEvent gets its target package from a
 * reflective call, whose class and method names decodeString rebuilds from encodedTable, then
 * sends the event under a fixed action.
 */
package ads

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.AdTargetingProvider
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.stats.StatsReceiver
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest

object AdHelper {

    /**
     * Creates an AdRequest object with all the necessary parameters set
     *
     * @param context
     * @return the built AdRequest object
     */
    fun createAdRequest(context: Context, adProfile: AdProfileModel): AdRequest {
        val builder: AdRequest.Builder = AdRequest.Builder()
        applyRequestOptions(context, builder, adProfile)
        val request: AdRequest = builder.build()
        return request
    }

    /**
     * Changes the given builder in place. Any exception from the config lookups or the targeting
     * provider is swallowed, so options set before the failure stay and later ones are skipped.
     */
    fun applyRequestOptions(
        context: Context,
        builder: AdRequest.Builder,
        adProfile: AdProfileModel
    ) {
        try {
            val configs = CalldoradoApplication.getInstance(context).getConfigs()

            // This branch only records the non-personalised request as a stats event and does not
            // change the request.
            if (!configs.getAdConfig().isPersonalizedAdsEnabled()) {
                StatsReceiver.broadCastWaterfallEventProvider(
                    context,
                    adProfile,
                    "ad_dfp_npa_requested",
                    adProfile.getProviderName()
                )
            }

            if (CalldoradoApplication.getInstance(context).isConsentRequired() && !configs.getConsentConfig().hasAdsConsent()) {

                // The AdMob adapter reads npa=1 from its network extras as a request for
                // non-personalised ads.
                val extras = Bundle()
                extras.putString("npa", "1")
                builder.addNetworkExtrasBundle(
                    AdMobAdapter::class.java,
                    extras
                )
            }
            val location: Location? = AdTargetingProvider.getLocation(context)
            if (location != null) {
                builder.setLocation(location)
            }
            val keywords: String? = AdTargetingProvider.getKeywords(context)
            // Splitting "a,b" adds two keywords. Whitespace is not trimmed, and "a,,b" also adds
            // an empty keyword.
            if (keywords != null && keywords.length > 0) {
                val keywordsArray: Array<String> = keywords.split(",").toTypedArray()
                for (i in keywordsArray) {
                    builder.addKeyword(i)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Sends an ad event through a broadcast
     *
     * @param context the context to use
     * @param event   the event to be sent
     */
    fun sendAdEvent(context: Context, event: String) {
        val broadcastIntent = Intent()
        // The package name comes from a method, looked up by decoded name on a decoded class,
        // invoked with context as receiver and cast to String?.
        val targetPackage = try {
            val table = encodedTable
            val classStart = (table[8] - 1).toByte()
            val classSeed = table[38]
            val targetClass = Class.forName(
                decodeString(classStart.toInt(), classSeed.toShort(), classSeed.toInt())
            )
            val methodStart = table[38]
            val methodSeed = (methodStart + 1).toByte()
            targetClass.getMethod(
                decodeString(methodStart.toInt(), methodSeed.toShort(), methodSeed.toInt())
            ).invoke(context) as String?
        } catch (throwable: Throwable) {
            // Reflection wraps errors thrown by the invoked method, so the cause is rethrown when
            // present, and the broadcast is never sent.
            throw throwable.cause ?: throwable
        }
        // Limiting the intent to one package means only receivers in that package get adEvent.
        broadcastIntent.setPackage(targetPackage)
        broadcastIntent.action = "com.sdk.event.ad"
        broadcastIntent.putExtra("adEvent", event)
        context.sendBroadcast(broadcastIntent)
    }

    /**
     * Byte source for decodeString. sendAdEvent also reads single entries from it as start and
     * seed arguments.
     */
    val encodedTable = byteArrayOf(
        80,
        -68,
        51,
        90,
        21,
        -2,
        22,
        5,
        2,
        3,
        -46,
        61,
        20,
        7,
        14,
        -7,
        17,
        14,
        -62,
        29,
        52,
        7,
        14,
        -7,
        27,
        4,
        6,
        23,
        -28,
        25,
        10,
        16,
        -2,
        14,
        6,
        -15,
        27,
        20,
        0
    )

    val buildCode: Int
        get() = 156

    // Decodes a string from the encoded table
    private fun decodeString(start: Int, seed: Short, lengthSeed: Int): String {
        // Produces 23 - lengthSeed * 9 bytes. The first byte is seed * 6 + 97, and each later byte
        // adds table[index] - 8 to the running value, with index starting at 25 - start * 22 and
        // advanced before each read.
        var index = 25 - start * 22
        val table = encodedTable
        var value = seed * 6 + 97
        val length = 23 - lengthSeed * 9
        val result = ByteArray(length)
        var position: Int
        if (table == null) {
            value = length + index - 8
            position = 0
        } else {
            position = 0
        }
        while (true) {
            val next = position + 1
            index++
            result[position] = value.toByte()
            if (next == length) {
                return String(result, Charsets.ISO_8859_1)
            }
            val b = table[index]
            position = next
            value = value + b - 8
        }
    }
}
