// Stand-in for MoPub's consent manager: remembers whether consent was granted.
package com.mopub.common.privacy;

public class PersonalInfoManager {
    private boolean consentGranted;

    public void grantConsent() {
        consentGranted = true;
    }

    public boolean isConsentGranted() {
        return consentGranted;
    }
}
