/*
 * Callback receiving the integer rating and feedback text on dialog dismissal.
 */
package com.aldenex.mycontacts.interfaces;

public interface RateDialogDismissListener {
    void onRateDialogDismiss(int rating, String feedback);
}
