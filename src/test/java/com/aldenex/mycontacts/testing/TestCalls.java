/*
 * Builds real android.telecom.Call objects for tests through reflection, each wired to an
 * InCallAdapter whose binder is a dynamic proxy. When app code asks a call to answer, reject, hold
 * or play a tone, the adapter forwards to the proxy, which appends a string to the static requests
 * list instead of reaching telecom. The list is shared by all calls and nothing here clears it.
 */
package com.aldenex.mycontacts.testing;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.net.Uri;
import android.telecom.Call;
import android.telecom.InCallAdapter;
import android.telecom.ParcelableCall;
import android.telecom.Phone;

import com.android.internal.telecom.IInCallAdapter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.util.ReflectionHelpers;

/**
 * Telecom calls for tests: Call objects as Android hands them to an InCallService, whose requests
 * (answer, reject, hold, DTMF, ...) are recorded as "method:callId[:arg]" in {@link #requests}.
 */
public class TestCalls {
    /**
     * Entries accumulate across calls in order, for example "answerCall:c1" then
     * "playDtmfTone:c1:5".
     */
    public static final List<String> requests = new ArrayList<>();

    private static InCallAdapter recordingAdapter() {
        IInCallAdapter adapter = (IInCallAdapter) Proxy.newProxyInstance(IInCallAdapter.class.getClassLoader(),
                new Class<?>[]{IInCallAdapter.class}, (proxy, method, args) -> {
                    // Binder plumbing is answered with null and not recorded, so only telecom
                    // requests reach the list.
                    if (method.getName().equals("asBinder")) {
                        return null;
                    }
                    StringBuilder sb = new StringBuilder(method.getName());
                    // Only the first argument, the call id, is kept, so "answerCall" with id "c1"
                    // and any second argument is recorded as "answerCall:c1"; methods with no
                    // arguments are recorded by name alone.
                    if (args != null && args.length > 0) {
                        sb.append(':').append(args[0]);
                        // For DTMF the digit matters, so the second argument is appended as well,
                        // giving "playDtmfTone:c1:5".
                        if (method.getName().equals("playDtmfTone")) {
                            sb.append(':').append(args[1]);
                        }
                    }
                    requests.add(sb.toString());
                    return null;
                });
        // The adapter's constructor is hidden, so it is reached through ReflectionHelpers with the
        // proxy as its binder interface.
        return ReflectionHelpers.callConstructor(InCallAdapter.class, from(IInCallAdapter.class, adapter));
    }

    /** A call with id, tel: number (null for a withheld one) and state. */
    public static Call newCall(String id, String number, int state) {
        // Call's hidden constructor is reached by reflection with no Phone; every call gets its
        // own recording adapter, while all of them write to the same list.
        Call call = ReflectionHelpers.callConstructor(Call.class, from(Phone.class, null), from(String.class, id),
                from(InCallAdapter.class, recordingAdapter()), from(String.class, "com.aldenex.mycontacts"),
                from(int.class, 34));
        // A null number gives a null handle, which is how a withheld caller appears; the empty
        // lists keep Details creation from reading null lists.
        ParcelableCall parcelableCall = new ParcelableCall.ParcelableCallBuilder()
                .setId(id)
                .setState(state)
                .setHandle(number == null ? null : Uri.fromParts("tel", number, null))
                .setConferenceableCallIds(new ArrayList<>())
                .setChildCallIds(new ArrayList<>())
                .createParcelableCall();
        // Details come from the same hidden factory telecom uses, so id, state and handle match
        // what a real call would report.
        Call.Details details = ReflectionHelpers.callStaticMethod(Call.Details.class, "createFromParcelableCall",
                from(ParcelableCall.class, parcelableCall));
        // The shadow is given both details and state so that getDetails() and getState() return
        // them.
        shadowOf(call).setDetails(details);
        shadowOf(call).setState(state);
        return call;
    }
}
