// Stand-in for the caller-id SDK's base ad loader: holds the loader's context, profile and listeners; events go out as broadcasts to this app only.
package com.calldorado.ad

import android.content.Context
import android.view.ViewGroup
import ads.AdEvent
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.stats.StatsReceiver

abstract class BaseAdLoader(val context: Context, adProfile: AdProfileModel?) {
    protected val TAG: String = javaClass.simpleName
    val loaderContext: Context = context
    val adProfileModel: AdProfileModel = adProfile ?: AdProfileModel("", "", false)

    var adLoadListener: AdLoadListener = object : AdLoadListener {
        override fun onLoadSuccess() {}
        override fun onLoadFailed(message: String?) {}
    }
    var loadListener: LoadListener = object : LoadListener {
        override fun onAdLoaded() {}
        override fun onAdFailed(message: String?) {}
    }
    var clickListener: ClickListener = ClickListener {}

    abstract fun loadAd(context: Context)
    abstract val isAdLoaded: Boolean
    open val adView: ViewGroup? get() = null
    open fun destroy() {}

    fun sendWaterfallEvent(context: Context, adProfile: AdProfileModel?, event: String, provider: String, adUnitId: String?, waterfallId: String?) {
        StatsReceiver.broadCastWaterfallEventProvider(context, adProfile, event, provider)
    }

    fun sendClickEvent(context: Context, adProfile: AdProfileModel?, provider: String, adUnitId: String?, waterfallId: String?) {
        StatsReceiver.broadCastWaterfallEventProvider(context, adProfile, "ad_clicked", provider)
    }

    fun trackAdClick(context: Context, provider: String) {
        StatsReceiver.broadCastAfterCallClickEvent(context, "ad_click_$provider")
    }

    fun sendAdEvent(event: AdEvent) {
        StatsReceiver.broadCastWaterfallEventProvider(context, adProfileModel, event.event, event.provider)
    }

    fun logAdEvent(event: AdEvent) {
        sendAdEvent(event)
    }

    interface AdLoadListener {
        fun onLoadSuccess()
        fun onLoadFailed(message: String?)
    }

    interface LoadListener {
        fun onAdLoaded()
        fun onAdFailed(message: String?)
    }

    fun interface ClickListener {
        fun onClick()
    }
}
