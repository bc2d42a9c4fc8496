// Stand-in for AppLovin MAX's loaded-ad description.
package com.applovin.mediation;

public interface MaxAd {
    String getNetworkName();
}
