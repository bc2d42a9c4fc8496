// Stand-in for the caller-id SDK's configuration repository: plain settings with the defaults of
// a fresh install (no test mode, no tracking, no consent needed), held in memory.
package com.calldorado.configs;

import android.content.Context;

import com.calldorado.ui.aftercall.follow_up_list.AJl;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    private final ThemeConfig themeConfig = new ThemeConfig();
    private final CardsConfig cardsConfig = new CardsConfig();
    private final ActivationConfig activationConfig = new ActivationConfig();
    private final PremiumConfig premiumConfig = new PremiumConfig();
    private final ContentConfig contentConfig = new ContentConfig();

    public Configs(Context context) {
        this.context = context;
    }

    public ThemeConfig AJl() {
        return themeConfig;
    }

    public CardsConfig ZIU() {
        return cardsConfig;
    }

    public ActivationConfig jbC() {
        return activationConfig;
    }

    public PremiumConfig mmM() {
        return premiumConfig;
    }

    public ContentConfig WY() {
        return contentConfig;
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
        private String testDeviceAdvertisingId = "";

        public boolean isAdEventTrackingEnabled() {
            return adEventTrackingEnabled;
        }

        public boolean isAdEventLoggingEnabled() {
            return adEventLoggingEnabled;
        }

        public boolean isPersonalizedAdsEnabled() {
            return personalizedAdsEnabled;
        }

        public void setAdNetworkName(String name) {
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

    /** Whether the host gave the aftercall screen colours of its own. */
    public static class ThemeConfig {
        public boolean customColors;

        public boolean n6C() {
            return customColors;
        }
    }

    /** The aftercall cards: follow-up actions per call type and the state of the special cards. */
    public static class CardsConfig {
        private final FollowUpConfig followUpConfig = new FollowUpConfig();
        public String callInfoText = "";
        public String featureHours = "";
        private long lastFeatureShown;
        private int alternativeState;

        public FollowUpConfig OnW() {
            return followUpConfig;
        }

        public String oy5() {
            return callInfoText;
        }

        public String Cz() {
            return featureHours;
        }

        public void jbC(String hours) {
            featureHours = hours;
        }

        public long pKv() {
            return lastFeatureShown;
        }

        public void xz3(long time) {
            lastFeatureShown = time;
        }

        public int lSH() {
            return alternativeState;
        }

        public void xz3(int state) {
            alternativeState = state;
        }

        /** The inactive alternative card was taken up: it is active from now on. */
        public void mmM() {
            alternativeState = 2;
        }
    }

    /** Follow-up actions by call type; an unset type has none. */
    public static class FollowUpConfig {
        private final Map<Integer, AJl> lists = new HashMap<>();

        public AJl WY(int callType) {
            AJl list = lists.get(callType);
            if (list == null) {
                list = new AJl();
                lists.put(callType, list);
            }
            return list;
        }
    }

    /** Whether only the alternative card is shown, and whether the SDK was activated. */
    public static class ActivationConfig {
        public boolean alternativeOnly;
        private boolean activated;

        public boolean oH() {
            return alternativeOnly;
        }

        public boolean dse() {
            return activated;
        }

        public void tq2() {
            activated = true;
        }
    }

    public static class PremiumConfig {
        public boolean bannerFreeOffered;

        public boolean WY() {
            return bannerFreeOffered;
        }
    }

    /** Content sent by the SDK's server; nothing arrives here. */
    public static class ContentConfig {
        public JSONArray quotes = new JSONArray();

        public JSONArray xz3() {
            return quotes;
        }
    }
}
