/*
 * PDF creation callbacks, without arguments: started, completed, or failed.
 */
package com.aldenex.mycontacts.interfaces;

public interface PdfMakerListener {
    void onStart();

    void onComplete();

    void onError();
}
