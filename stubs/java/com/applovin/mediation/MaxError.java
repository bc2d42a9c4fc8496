// Stand-in for AppLovin MAX's load error: the only answer this stand-in gives is "no fill".
package com.applovin.mediation;

public class MaxError {
    public int getCode() {
        return 204;
    }

    public String getMessage() {
        return "No fill";
    }
}
