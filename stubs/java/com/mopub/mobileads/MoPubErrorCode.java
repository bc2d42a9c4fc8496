// Stand-in for MoPub's load error codes (this stand-in only ever reports NO_FILL).
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
