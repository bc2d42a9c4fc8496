// Stand-in for AdMob's response info; no ad ever carries one.
package com.google.android.gms.ads;

public interface ResponseInfo {
    String getMediationAdapterClassName();
}
