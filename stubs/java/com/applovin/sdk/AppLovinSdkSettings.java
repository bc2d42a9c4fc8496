// Stand-in for AppLovin's SDK settings: takes the test device ids and the logging flag; nothing reads them.
package com.applovin.sdk;

import java.util.List;

public class AppLovinSdkSettings {
    public void setTestDeviceAdvertisingIds(List<String> ids) {
    }

    public void setVerboseLogging(boolean verboseLogging) {
    }
}
