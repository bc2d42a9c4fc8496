/*
 * Keeps the app's in-call state in static fields and wraps android.telecom.Call operations on it:
 * answering, rejecting or disconnecting, hold and unhold, conference merging, keypad tones and
 * caller contact lookup. CallService fills callList and allCallList as Telecom adds and removes
 * calls, and it sets call and inCallService; the methods here then act on entries by index.
 * callList holds the calls the screen shows, and after a conference is added it shrinks to that
 * single conference call, while allCallList keeps the separate legs. updateCalls compares the
 * numbers in call handles to decide which call is call and which is anotherCall. All state is
 * shared through statics, so callers must pass indexes that are valid for the list each method
 * reads.
 */
package com.aldenex.mycontacts.helpers;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.InCallService;

import com.aldenex.mycontacts.model.CallContact;
import com.aldenex.mycontacts.utils.DataLoader;

import java.util.ArrayList;
import java.util.List;

public class CallManager {
    /**
     * The call that accept(), keypad and getCallContact(Context) act on. CallService sets it for
     * the first call, and updateCalls re-points it to the list entry with the same number.
     */
    public static Call call;
    /**
     * The second call of a two-call session, set by updateAnotherCalls or updateCalls. addCall and
     * mergeCalls conference it with call.
     */
    public static Call anotherCall;
    /**
     * Set by CallService when the first call arrives, so non-null means a session is in progress.
     * reject and CallService clear it, and the next added call is then treated as a new session.
     */
    public static InCallService inCallService;
    public static List<Call> callList = new ArrayList<>();
    /**
     * True from mergeCalls until every reject method clears it or CallService's delayed reset
     * runs. While it is set, CallService routes added calls into its merge branches and skips
     * removal bookkeeping.
     */
    public static boolean isMergeCall;
    public static List<Call> allCallList = new ArrayList<>();
    /**
     * While set, reject adds one to sAutoCallPosition for each entry it ends; finishAutoCall
     * resets both fields.
     */
    private static boolean sIsAutoCalling;
    private static int sAutoCallPosition;

    public static void accept() {
        if (call != null) {
            // Answers with the video state the call reports, so a video call is answered as video
            // and not downgraded to audio.
            call.answer(call.getDetails().getVideoState());
        }
    }

    /**
     * Only emptiness is checked, so an index outside callList throws IndexOutOfBoundsException.
     */
    public static void accept(int index) {
        if (callList != null && callList.size() > 0) {
            Call call = callList.get(index);
            call.answer(call.getDetails().getVideoState());
        }
    }

    public static void reject() {
        isMergeCall = false;
        for (Call call : callList) {
            if (call != null) {
                // A ringing call can only be rejected, and any other state is disconnected;
                // reject(false, null) sends no text reply.
                if (call.getState() == Call.STATE_RINGING) {
                    call.reject(false, null);
                } else {
                    call.disconnect();
                }
            }

            // Counts every list entry, null ones included.
            if (sIsAutoCalling) {
                sAutoCallPosition++;
            }
        }
        // callList is not cleared here; CallService removes those entries when Telecom reports
        // each call removed.
        inCallService = null;
        allCallList.clear();
        allCallList = new ArrayList<>();
    }

    public static void rejectSingleCall(int pos) {
        isMergeCall = false;
        // A negative pos is ignored, and a pos past the end of callList throws.
        if (pos > -1) {
            Call call = callList.get(pos);
            if (call != null) {
                if (call.getState() == Call.STATE_RINGING) {
                    call.reject(false, "");
                } else {
                    call.disconnect();
                }
            }
        }
    }

    /**
     * Indexes allCallList rather than callList, so one leg of a merged conference can be ended
     * while callList holds only the conference.
     */
    public static void rejectConferenceCall(int pos) {
        isMergeCall = false;
        if (pos > -1) {
            if (allCallList.size() > 0) {
                Call call = allCallList.get(pos);
                if (call != null) {
                    if (call.getState() == Call.STATE_RINGING) {
                        call.reject(false, null);
                    } else {
                        call.disconnect();
                    }
                }
            }

        }
    }

    public static void rejectActiveCall(int pos) {
        isMergeCall = false;
        if (pos > -1) {
            if (allCallList.size() > 0) {
                Call call = allCallList.get(pos);
                if (call != null) {
                    if (call.getState() == Call.STATE_RINGING) {
                        call.reject(false, null);
                    } else {
                        call.disconnect();
                    }
                }
            }

        }
    }

    /**
     * Precondition: call must be set whenever callList is non-empty, because its handle is read on
     * every pass. Calls without a handle, such as a conference, are skipped. The call whose number
     * matches call's becomes call, and every other one becomes anotherCall. Example: call is
     * tel:123 and the list holds tel:123 and tel:456, so call becomes the first entry and
     * anotherCall the second.
     */
    public static void updateCalls() {
        for (Call call : callList) {


            if (call.getDetails().getHandle() != null && CallManager.call.getDetails().getHandle() != null) {
                if (call.getDetails().getHandle().getSchemeSpecificPart()
                        .equals(CallManager.call.getDetails().getHandle().getSchemeSpecificPart())) {
                    CallManager.call = call;
                } else {
                    anotherCall = call;
                }
            }
        }

    }

    public static void updateAnotherCalls(Call call) {
        anotherCall = call;
    }

    /**
     * Asks Telecom to join anotherCall and call into a conference; with no second call nothing
     * happens.
     */
    public static void addCall() {
        if (anotherCall != null) {
            anotherCall.conference(call);
        }
    }

    /**
     * isMergeCall is set before the conference request, so the conference call Telecom then adds
     * is handled by CallService's merge branches.
     */
    public static void mergeCalls() {
        isMergeCall = true;
        addCall();
        if (anotherCall != null) {
            anotherCall.mergeConference();

        }
    }

    /**
     * Acts on the last entry in callList, which is the most recently added call.
     */
    public static void hold(boolean isNeedToCallHold) {

        if (callList != null && callList.size() > 0) {
            if (isNeedToCallHold) {
                callList.get(callList.size() - 1).hold();
            } else {
                callList.get(callList.size() - 1).unhold();
            }

        }


    }

    public static void hold(int pos) {
        if (callList != null && callList.size() > 0) {
            callList.get(pos).hold();
        }
    }

    /**
     * Reads allCallList, while hold(int) reads callList, so the same pos can mean different calls
     * once a conference has replaced callList.
     */
    public static void unHold(int pos) {
        if (allCallList != null && allCallList.size() > 0) {
            allCallList.get(pos).unhold();
        }

    }

    public static void registerCallback(Call.Callback callback, int pos) {
        if (callList != null && callList.size() > 0) {
            // Callback events are delivered on the main thread.
            callList.get(pos).registerCallback(callback, new Handler(Looper.getMainLooper()));
        }
    }

    /**
     * Walks allCallList so every leg, including those no longer in callList, loses the callback.
     */
    public static void unRegisterCallback(Call.Callback callCallback) {
        for (Call call : allCallList) {
            if (call != null) {
                call.unregisterCallback(callCallback);
            }
        }
    }

    /**
     * Returns STATE_DISCONNECTED for an empty list, a pos past the end or a null entry, so
     * getCallState(0) works even when no call exists.
     */
    public static int getCallState(int pos) {
        if (callList.size() > 0) {
            if (pos < callList.size()) {
                if (callList.get(pos) == null) {
                    return Call.STATE_DISCONNECTED;
                }
                return callList.get(pos).getState();
            } else {
                return Call.STATE_DISCONNECTED;
            }

        }
        return Call.STATE_DISCONNECTED;
    }

    public static void keypad(char c) {
        if (call != null) {
            // Stopping right after starting sends one short tone for the key.
            call.playDtmfTone(c);
            call.stopDtmfTone();
        }
    }


    private static void finishAutoCall() {
        sIsAutoCalling = false;
        sAutoCallPosition = 0;
    }

    public static boolean isAutoCalling() {
        return sIsAutoCalling;
    }


    /**
     * Starts from a blank contact and returns it unchanged when there is no call or handle. For a
     * tel: URI, the decoded text after the first colon becomes the number: "tel:%2B15551234"
     * decodes to "tel:+15551234", which gives "+15551234". The name and photo are then looked up
     * for that number. Any exception is printed, and the contact built so far is returned.
     */
    public static CallContact getCallContact(Context context) {
        CallContact callDetails = new CallContact("", "", "");
        String number = "";
        try {
            if (call == null || call.getDetails() == null || call.getDetails().getHandle() == null) {
                return callDetails;
            }

            String uriString = Uri.decode(call.getDetails().getHandle().toString());
            if (uriString.startsWith("tel:")) {
                number = uriString.substring(uriString.indexOf(":") + 1);
                callDetails.setNumber(number);
                callDetails.setName(DataLoader.getNameFromPhoneNumber(context, number));
                callDetails.setPhotoUri(DataLoader.getPhotoUriFromPhoneNumber(context, number));
            }

            // When the looked-up name equals the number, the whole contact is replaced by
            // DataLoader's full lookup. A handle that is not tel: leaves both fields "", which are
            // equal, so this lookup then runs with an empty number.
            if (callDetails.getName().equals(callDetails.getNumber())) {
                callDetails = DataLoader.getContactByPhoneNumber(context, number);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return callDetails;
    }


    /**
     * Works the same way for callList[index] but checks nothing first: a bad index or a missing
     * handle lands in the catch and yields the blank contact.
     */
    public static CallContact getCallContact(Context context, int index) {
        CallContact callDetails = new CallContact("", "", "");
        String number = "";
        try {
            String uriString = Uri.decode(callList.get(index).getDetails().getHandle().toString());
            if (uriString.startsWith("tel:")) {
                number = uriString.substring(uriString.indexOf(":") + 1);
                callDetails.setNumber(number);
                callDetails.setName(DataLoader.getNameFromPhoneNumber(context, number));
                callDetails.setPhotoUri(DataLoader.getPhotoUriFromPhoneNumber(context, number));
            }
            if (callDetails.getName().equals(callDetails.getNumber())) {
                callDetails = DataLoader.getContactByPhoneNumber(context, number);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return callDetails;
    }

    /**
     * Looks up a conference leg by its index in allCallList, so participants can be listed after
     * callList has shrunk to the conference.
     */
    public static CallContact getConferenceCallContact(Context context, int index) {
        CallContact callDetails = new CallContact("", "", "");
        String number = "";
        try {
            String uriString = Uri.decode(allCallList.get(index).getDetails().getHandle().toString());
            if (uriString.startsWith("tel:")) {
                number = uriString.substring(uriString.indexOf(":") + 1);
                callDetails.setNumber(number);
                callDetails.setName(DataLoader.getNameFromPhoneNumber(context, number));
                callDetails.setPhotoUri(DataLoader.getPhotoUriFromPhoneNumber(context, number));
            }
            if (callDetails.getName().equals(callDetails.getNumber())) {
                callDetails = DataLoader.getContactByPhoneNumber(context, number);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return callDetails;
    }


}
