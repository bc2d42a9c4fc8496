/*
 * Android InCallService that Telecom binds to; it records each added or removed call in
 * CallManager's static state and opens InComingCallsActivity. The first call, which arrives with
 * no inCallService stored, resets both lists, becomes CallManager.call and stores this service.
 * Later calls are routed by whether they ring, have a handle, are a conference or arrive while a
 * merge is pending. A shared callback re-runs CallManager.updateCalls on every state change. The
 * stop_timer, open_new and broadcast_reject_incoming_call broadcasts tell other screens about
 * changes, and the call_is_ongoing preference records whether any call exists.
 */
package com.aldenex.mycontacts.helpers;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.InCallService;
import android.util.Log;

import com.aldenex.mycontacts.ui.InComingCallsActivity;
import com.aldenex.mycontacts.utils.PreferenceManager;

public class CallService extends InCallService {


    /**
     * A single callback instance is shared by all calls, so onCallRemoved can unregister it by
     * identity.
     */
    private Call.Callback callCallback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            CallManager.updateCalls();
        }

    };

    @Override
    public void onCallAdded(Call call) {
        Log.e("callEvent: ", "added");
        super.onCallAdded(call);

        // Unregistering first means the call holds this callback only once, even if it was
        // registered earlier.
        call.unregisterCallback(callCallback);
        call.registerCallback(callCallback);
        PreferenceManager.getInstance().putBoolean("call_is_ongoing", true);
        // A session is already running, so this call is a second call, a conference or a merge
        // leg.
        if (CallManager.inCallService != null && call != null) {

            if (call.getDetails() != null && !CallManager.isMergeCall) {

                // A second incoming ringing call goes into both lists, brings the call screen
                // forward and becomes anotherCall.
                if (call.getDetails().getHandle() != null && call.getState() == Call.STATE_RINGING){
                    CallManager.callList.add(call);
                    CallManager.allCallList.add(call);
                    sendBroadcast(new Intent("stop_timer"));
                    openCallScreen();
                    CallManager.updateAnotherCalls(call);
                    sendBroadcast(new Intent("open_new"));
                }

                else if (call.getDetails().getHandle() != null) {
                    CallManager.callList.add(call);
                    CallManager.allCallList.add(call);
                    CallManager.updateCalls();
                }

                else if (call.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE)) {
                    CallManager.callList.clear();
                    CallManager.callList.add(call);
                    CallManager.updateAnotherCalls(call);
                }

            } else if (CallManager.isMergeCall && call.getDetails().getHandle() == null) {
                CallManager.callList.clear();
                CallManager.callList.add(call);
                CallManager.updateAnotherCalls(call);

            } else if (CallManager.isMergeCall) {

                if (CallManager.allCallList.size() != 1) {
                    CallManager.allCallList.clear();
                }
                CallManager.allCallList.add(call);
            }

            // Leave merge mode after a short delay
            new Handler(Looper.myLooper()).postDelayed(() -> CallManager.isMergeCall = false, 5000);
        } else {
            // First call of a session: both lists are reset to hold only this call.
            if (call.getDetails() != null && call.getDetails().getHandle() != null) {
                CallManager.callList.clear();
                CallManager.allCallList.clear();
                CallManager.callList.add(call);
                CallManager.allCallList.add(call);
                CallManager.call = call;
                CallManager.inCallService = this;
                openCallScreen();
            }
        }
    }

    private void openCallScreen() {
        startActivity(new Intent(this, InComingCallsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    @Override
    public void onCallRemoved(Call call) {
        Log.e("callEvent: ", "removed");
        super.onCallRemoved(call);
        // The ongoing flag is cleared only when Telecom reports that no calls remain.
        if (getCalls().isEmpty()) {
            PreferenceManager.getInstance().putBoolean("call_is_ongoing", false);
        }
        // During a merge, removals are ignored, so calls Telecom drops while merging stay in the
        // lists.
        if (!CallManager.isMergeCall) {

            call.unregisterCallback(callCallback);
            if (CallManager.inCallService != null && call != null && CallManager.allCallList.size() >= 0) {
                if (call.getDetails().getHandle() != null) {
                    CallManager.callList.remove(call);
                    CallManager.allCallList.remove(call);
                    // If the removed call was CallManager.call, the first remaining call takes its
                    // place before updateCalls, which reads call's handle.
                    if (CallManager.call == call && CallManager.callList.size() > 0) {
                        CallManager.call = CallManager.callList.get(0);
                    }
                    CallManager.updateCalls();
                    sendBroadcast(new Intent("broadcast_reject_incoming_call"));

                } else if (call.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE)) {
                    CallManager.callList.remove(call);
                }
                // Once callList is empty the session ends, and the next onCallAdded takes the
                // first-call branch.
                if (CallManager.callList.isEmpty()) {
                    CallManager.call = null;
                    CallManager.inCallService = null;
                }

            } else {
                sendBroadcast(new Intent("broadcast_reject_incoming_call"));
                CallManager.call = null;
                CallManager.inCallService = null;
            }
        }
    }

}
