// Stand-in for the caller-id SDK's pool of encryption steps keyed by its hidden passwords: signatures
// only, it builds no cipher (getEncryption fails, so the caller stops where hidden data is needed).
package com.calldorado.util.crypt;

public final class EncryptionPool {
    private EncryptionPool() {
    }

    public static Cryption getEncryption(String password, byte[] salt, byte[] iv, Object options) {
        throw new UnsupportedOperationException("stand-in: hidden data is not decoded");
    }

    public static void putEncryption(Cryption cryption) {
    }
}
