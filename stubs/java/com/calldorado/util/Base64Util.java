// Stand-in for the caller-id SDK's base64 helper (a data encoding, done by java.util.Base64).
package com.calldorado.util;

import java.util.Base64;

public final class Base64Util {
    private Base64Util() {
    }

    public static String encodeBytes(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
