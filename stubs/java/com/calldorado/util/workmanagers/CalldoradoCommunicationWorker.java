// Stand-in for the caller-id SDK's worker that sends requests to the SDK's server. That server is
// not rebuilt: a request is only logged.
package com.calldorado.util.workmanagers;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CalldoradoCommunicationWorker {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void startWorker(Context context, Intent intent) {
            Log.d("CommunicationWorker", "request from " + intent.getStringExtra("from"));
        }
    }
}
