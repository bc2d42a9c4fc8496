// Stand-in for Play services' Task (Play services are not on Maven Central): a result that arrives
// later; listeners run on the main thread once it is set, as Play services' own do.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<? super TResult>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public synchronized Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (complete) {
            if (exception == null) {
                TResult value = result;
                mainHandler.post(() -> listener.onSuccess(value));
            }
        } else {
            successListeners.add(listener);
        }
        return this;
    }

    public synchronized Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (complete) {
            if (exception != null) {
                Exception error = exception;
                mainHandler.post(() -> listener.onFailure(error));
            }
        } else {
            failureListeners.add(listener);
        }
        return this;
    }

    /**
     * A second completion quietly overwrites the first; Play services throws when a task is
     * completed twice.
     */
    synchronized void setResult(TResult value) {
        complete = true;
        result = value;
        for (OnSuccessListener<? super TResult> listener : successListeners) {
            mainHandler.post(() -> listener.onSuccess(value));
        }
        successListeners.clear();
        failureListeners.clear();
    }

    /**
     * A null error is not rejected, so later success listeners get a null result; Play services
     * rejects a null exception.
     */
    synchronized void setException(Exception error) {
        complete = true;
        exception = error;
        for (OnFailureListener listener : failureListeners) {
            mainHandler.post(() -> listener.onFailure(error));
        }
        successListeners.clear();
        failureListeners.clear();
    }
}
