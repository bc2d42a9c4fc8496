package com.google.android.gms.ads;

/** Stand-in for AdMob's load error: the only answer this stand-in gives is "no fill". */
public class LoadAdError {
    public int getCode() {
        return 3;
    }

    public String getMessage() {
        return "No fill.";
    }
}
