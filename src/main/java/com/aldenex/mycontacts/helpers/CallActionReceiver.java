/*
 * Maps the two call action strings to CallManager.accept and CallManager.reject; any other action
 * is ignored.
 */
package com.aldenex.mycontacts.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Answers or declines the current call from the buttons of NotificationHandler's notification.
 */
public class CallActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // equals is called on the constant, so an intent with no action falls through both
        // branches.
        if ("com.aldenex.mycontacts.action.ACCEPT_CALL".equals(action)) {
            CallManager.accept();
        } else if ("com.aldenex.mycontacts.action.DECLINE_CALL".equals(action)) {
            CallManager.reject();
        }
    }
}
