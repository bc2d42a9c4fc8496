// Stand-in for the caller-id SDK's generic completion callback.
package com.calldorado.util;

public interface GenericCompletedListener {
    void onComplete(Object result);
}
