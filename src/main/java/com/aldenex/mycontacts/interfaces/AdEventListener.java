/*
 * Ad callbacks: a load error message, the loaded ad object, or closing.
 */
package com.aldenex.mycontacts.interfaces;

public interface AdEventListener {
    void onLoadError(String errorMessage);
    void onAdLoaded(Object ad);
    void onAdClosed();
}
