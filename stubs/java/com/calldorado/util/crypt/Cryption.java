// Stand-in for the caller-id SDK's encryption/decryption step: signatures only.
package com.calldorado.util.crypt;

public interface Cryption {
    byte[] execute(byte[] data);
}
