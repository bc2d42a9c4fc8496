package com.google.android.gms.ads;

/** Stand-in for AdMob's ad error, handed to a full-screen ad's callback when the ad cannot show. */
public class AdError {
}
