// Stand-in for AppLovin MAX's ad formats (only the medium rectangle is used).
package com.applovin.mediation;

public enum MaxAdFormat {
    MREC
}
