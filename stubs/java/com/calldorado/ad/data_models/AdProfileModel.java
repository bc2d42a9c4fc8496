// Stand-in for the caller-id SDK's ad profile (one entry of its ad waterfall): provider, ad unit
// id and whether the slot may be filled.
package com.calldorado.ad.data_models;

import android.content.Context;

public class AdProfileModel {
    private final String providerName;
    private final String adUnitId;
    private final boolean fill;

    public AdProfileModel(String providerName, String adUnitId, boolean fill) {
        this.providerName = providerName;
        this.adUnitId = adUnitId;
        this.fill = fill;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getMopubAdUnitId() {
        return adUnitId;
    }

    public boolean shouldFill() {
        return fill;
    }

    public boolean isFillEnabled() {
        return fill;
    }

    public boolean useTestAdUnit(Context context) {
        return false;
    }

    public boolean isTestMode(Context context) {
        return false;
    }

    public String getTrackingData() {
        return providerName + ":" + adUnitId;
    }
}
