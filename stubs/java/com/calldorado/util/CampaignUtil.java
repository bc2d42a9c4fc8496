// Stand-in for the caller-id SDK's install-campaign check: no campaign referred this install.
package com.calldorado.util;

import android.content.Context;

public class CampaignUtil {
    public static boolean isOrganicUser(Context context) {
        return true;
    }
}
