// Stand-in for AdMob's media content of a native ad; no ad ever carries any.
package com.google.android.gms.ads;

public interface MediaContent {
}
