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

    public static synchronized CalldoradoApplication getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new CalldoradoApplication(context);
        }
        return instance;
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

    /** Remembers when the user last touched an SDK view. */
    public static class InteractionTracker {
        private long lastInteraction;

        public void onUserInteraction() {
            lastInteraction = System.currentTimeMillis();
        }

        public long getLastInteraction() {
            return lastInteraction;
        }
    }

    /** Holds the configuration values sent with the priority broadcast. */
    public static class ConfigHolderSource {
        private final ConfigHolder configHolder = new ConfigHolder();

        public ConfigHolder getConfigHolder() {
            return configHolder;
        }
    }
}
