// Stand-in for the caller-id SDK's configuration repository: plain settings with the defaults of
// a fresh install (no test mode, no tracking, no consent needed), held in memory.
package com.calldorado.configs;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Configs {
    private final Context context;
    private final AdConfig adConfig = new AdConfig();
    private final DebugConfig debugConfig = new DebugConfig();
    private final PrivacyConfig privacyConfig = new PrivacyConfig();
    private final Settings settings = new Settings();
    private final ConsentConfig consentConfig = new ConsentConfig();
    private final ClientConfig clientConfig = new ClientConfig();
    private final BroadcastConfig broadcastConfig = new BroadcastConfig();
    private final SnapshotConfig snapshotConfig = new SnapshotConfig();

    public Configs(Context context) {
        this.context = context;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public DebugConfig getDebugConfig() {
        return debugConfig;
    }

    public PrivacyConfig getPrivacyConfig() {
        return privacyConfig;
    }

    public Settings getSettings() {
        return settings;
    }

    public ConsentConfig getConsentConfig() {
        return consentConfig;
    }

    public ClientConfig getClientConfig() {
        return clientConfig;
    }

    public BroadcastConfig getBroadcastConfig() {
        return broadcastConfig;
    }

    public SnapshotConfig getSnapshotConfig() {
        return snapshotConfig;
    }

    public static class AdConfig {
        private boolean adEventTrackingEnabled;
        private boolean adEventLoggingEnabled;
        private boolean personalizedAdsEnabled = true;
        private String adNetworkName;
        private String testDeviceAdvertisingId = "";

        public boolean isAdEventTrackingEnabled() {
            return adEventTrackingEnabled;
        }

        public void setAdEventTrackingEnabled(boolean enabled) {
            adEventTrackingEnabled = enabled;
        }

        public boolean isAdEventLoggingEnabled() {
            return adEventLoggingEnabled;
        }

        public boolean isPersonalizedAdsEnabled() {
            return personalizedAdsEnabled;
        }

        public void setPersonalizedAdsEnabled(boolean enabled) {
            personalizedAdsEnabled = enabled;
        }

        public String getAdNetworkName() {
            return adNetworkName;
        }

        public void setAdNetworkName(String name) {
            adNetworkName = name;
        }

        public String getTestDeviceAdvertisingId() {
            return testDeviceAdvertisingId;
        }
    }

    public static class DebugConfig {
        public boolean isTestModeEnabled() {
            return false;
        }
    }

    public static class PrivacyConfig {
        public boolean isDataSaleAllowed() {
            return false;
        }
    }

    public static class Settings {
        public boolean isDebugLoggingEnabled() {
            return false;
        }
    }

    public static class ConsentConfig {
        public boolean hasAdsConsent() {
            return false;
        }
    }

    public static class ClientConfig {
        public String getClientId() {
            return "";
        }
    }

    public static class BroadcastConfig {
        public String getBroadcastValue() {
            return "";
        }
    }

    public static class SnapshotConfig {
        public ads.PrefsSnapshot getPrefsSnapshot() {
            return new ads.PrefsSnapshot();
        }
    }
}
