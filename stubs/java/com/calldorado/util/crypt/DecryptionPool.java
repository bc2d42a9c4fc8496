// Stand-in for the caller-id SDK's pool of decryption steps keyed by its hidden passwords: signatures
// only, it decodes nothing (getDecryption fails, so the caller stops where hidden data is needed).
package com.calldorado.util.crypt;

public final class DecryptionPool {
    private DecryptionPool() {
    }

    public static Cryption getDecryption(String password, byte[] salt, byte[] iv, Object options) {
        throw new UnsupportedOperationException("stand-in: hidden data is not decoded");
    }

    public static void putDecryption(Cryption cryption) {
    }
}
