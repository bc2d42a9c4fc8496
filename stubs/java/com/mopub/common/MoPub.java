// Stand-in for MoPub's SDK entry point: initialising marks it ready and calls back at once, no network.
package com.mopub.common;

import android.content.Context;

import com.mopub.common.privacy.PersonalInfoManager;

/**
 * Initialising only stores the configuration and calls the listener at once, before initializeSdk
 * returns, whereas MoPub's SDK initialises asynchronously and calls back later.
 */
public class MoPub {
    private static boolean initialized;
    private static SdkConfiguration configuration;
    private static final PersonalInfoManager personalInfoManager = new PersonalInfoManager();

    public static boolean isSdkInitialized() {
        return initialized;
    }

    public static void initializeSdk(Context context, SdkConfiguration config, SdkInitializationListener listener) {
        configuration = config;
        initialized = true;
        if (listener != null) {
            listener.onInitializationFinished();
        }
    }

    public static SdkConfiguration getConfiguration() {
        return configuration;
    }

    public static PersonalInfoManager getPersonalInformationManager() {
        return personalInfoManager;
    }

    public interface SdkInitializationListener {
        void onInitializationFinished();
    }
}
