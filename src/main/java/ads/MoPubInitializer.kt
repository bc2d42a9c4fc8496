/*
 * Starts the MoPub SDK with a log level taken from the Calldorado debug-logging setting, or runs
 * the callback at once if the SDK is already initialized. Once initialization completes, consent
 * is granted and the callback runs on an IO coroutine.
 */
package ads

import android.content.Context
import com.calldorado.CalldoradoApplication
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.logging.MoPubLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object MoPubInitializer {
    @JvmStatic
    fun initializeMoPub(context: Context, adUnitId: String, callback: (() -> Unit)?){
        val isDebugMode = CalldoradoApplication.getInstance(context).getConfigs().getSettings().isDebugLoggingEnabled()
        if (!MoPub.isSdkInitialized()) {
            // Initialization is launched on the main dispatcher, so this function returns before
            // it finishes and callers must wait for the callback.
            CoroutineScope(Dispatchers.Main).launch {
                MoPub.initializeSdk(context,
                    SdkConfiguration.Builder(adUnitId).withLogLevel(
                    if (isDebugMode)
                        MoPubLog.LogLevel.DEBUG
                    else
                        MoPubLog.LogLevel.NONE
                ).withLegitimateInterestAllowed(true).build()
                ) { grantConsentAndLaunch(callback)
                }
            }
        }else{
            // On this path the callback runs synchronously on the caller's thread, not on the IO
            // dispatcher.
            callback?.invoke()
        }
    }

    // Runs once the SDK has finished initializing: grants consent, then notifies the caller on the IO dispatcher.
    private fun grantConsentAndLaunch(callback: (() -> Unit)?){
        val mPersonalInfoManager = MoPub.getPersonalInformationManager()
        // If no manager is returned, consent is skipped but the callback still runs.
        mPersonalInfoManager?.grantConsent()
        CoroutineScope(Dispatchers.IO).launch{
            callback?.invoke()
        }
    }
}
