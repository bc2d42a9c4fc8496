// Stand-in for the caller-id SDK's application object (colour customisation, interaction tracking,
// configuration): one instance per process, plain values, no network.
package com.calldorado;

import android.content.Context;

import ads.ConfigHolder;

import com.calldorado.configs.Configs;
import com.calldorado.ui.data_models.ColorCustomization;

public class CalldoradoApplication {
    private static CalldoradoApplication instance;

    private final Context context;
    private final ColorCustomization colorCustomization = new ColorCustomization();
    private final InteractionTracker interactionTracker = new InteractionTracker();
    private final Configs configs;
    private final ConfigHolderSource configHolderSource = new ConfigHolderSource();

    private CalldoradoApplication(Context context) {
        this.context = context.getApplicationContext();
        this.configs = new Configs(this.context);
    }

    private final CallData callData = new CallData();

    public static synchronized CalldoradoApplication getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new CalldoradoApplication(context);
        }
        return instance;
    }

    public static CalldoradoApplication AJl(Context context) {
        return getInstance(context);
    }

    public Configs jbC() {
        return configs;
    }

    public ColorCustomization Qu_() {
        return colorCustomization;
    }

    /** The last call the aftercall screen is about; the host fills it in. */
    public CallData sZ2() {
        return callData;
    }

    /** The host's own native view for the aftercall cards: none is registered here. */
    public com.calldorado.ui.views.custom.CalldoradoCustomView ZIU() {
        return null;
    }

    public ColorCustomization getColorCustomization() {
        return colorCustomization;
    }

    public InteractionTracker getInteractionTracker() {
        return interactionTracker;
    }

    public Configs getConfigs() {
        return configs;
    }

    public ConfigHolderSource getConfigHolderSource() {
        return configHolderSource;
    }

    public boolean isConsentRequired() {
        return false;
    }

    /** Told when the user touches an SDK view; nothing reads it. */
    public static class InteractionTracker {
        public void onUserInteraction() {
        }
    }

    /** Holds the configuration values sent with the priority broadcast. */
    public static class ConfigHolderSource {
        private final ConfigHolder configHolder = new ConfigHolder();

        public ConfigHolder getConfigHolder() {
            return configHolder;
        }
    }

    /** What the SDK knows of the last call, as its host reports it. */
    public static class CallData {
        public String phone;
        public String formattedPhoneNumber;
        public String contactViewName;
        public String countryZipCode;
        public int type;
        public boolean business;
        public boolean incoming;
        public boolean inContacts;
        public boolean manualSearch;
        public boolean spam;
        public boolean completedCall;

        public String p0Z() {
            return phone;
        }

        public String getPhone() {
            return phone;
        }

        public String getFormattedPhoneNumber() {
            return formattedPhoneNumber;
        }

        public String getContactViewName() {
            return contactViewName;
        }

        public String getCountryZipCode() {
            return countryZipCode;
        }

        public int getType() {
            return type;
        }

        public boolean isBusiness() {
            return business;
        }

        public boolean isIncoming() {
            return incoming;
        }

        public boolean isInContacts() {
            return inContacts;
        }

        public boolean isManualSearch() {
            return manualSearch;
        }

        public boolean isSpam() {
            return spam;
        }

        public boolean isCompletedCall() {
            return completedCall;
        }
    }
}
