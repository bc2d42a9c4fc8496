/*
 * Starts the AppLovin SDK once and then tells the caller it is ready. It reads test mode and a
 * test device id from the app config first, then sets the privacy flags on the main thread before
 * calling initializeSdk. The caller's onInitialized is posted to the main thread in both cases:
 * when the SDK was already running, and when it has just finished starting.
 */
package ads

import android.content.Context
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.calldorado.CalldoradoApplication
import com.facebook.ads.AdSettings
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AppLovinInitializer {
    fun initAppLovin(context: Context, onInitialized: (() -> Unit)?) {
        val app = CalldoradoApplication.getInstance(context)
        val config = app.getConfigs()
        // These config values are read before the coroutine starts, so the init callback uses
        // these captured values.
        val testMode = config.getDebugConfig().isTestModeEnabled()
        val testPhoneDeviceId = config.getAdConfig().getTestDeviceAdvertisingId()

        // If the SDK is already initialized, the privacy setup is skipped and onInitialized runs
        // at once, on the main thread.
        if (!AppLovinSdk.getInstance(context).isInitialized) {
            CoroutineScope(Dispatchers.Main).launch {
            AppLovinSdk.getInstance(context).setMediationProvider("max")
            // Do-not-sell is the inverse of the data-sale flag: if sale is allowed (true),
            // setDoNotSell receives false.
            AppLovinPrivacySettings.setDoNotSell(
                !CalldoradoApplication.getInstance(context).getConfigs().getPrivacyConfig().isDataSaleAllowed(),
                context
            )
            AppLovinPrivacySettings.setHasUserConsent(true, context)
            AppLovinPrivacySettings.setIsAgeRestrictedUser(false, context)
            // An empty array sets no data processing options in the Facebook ads SDK.
            AdSettings.setDataProcessingOptions(arrayOf<String>())

            AppLovinSdk.initializeSdk(
                context
            ) { 
                if (testMode) {
                    val settings = AppLovinSdk.getInstance(context).getSettings()
                    // The single configured id is wrapped in a one-element mutable list, because
                    // the settings call takes a list of ids.
                    settings.setTestDeviceAdvertisingIds(ArrayList<String?>(Arrays.asList<String?>(testPhoneDeviceId)))
                    settings.setVerboseLogging(true)
                }
                // The callback runs on the main thread once the SDK is ready
                CoroutineScope(Dispatchers.Main).launch {
                    onInitialized?.invoke()
                }
            }
        }} else{
            CoroutineScope(Dispatchers.Main).launch {
                onInitialized?.invoke()
            }
        }
    }
}
