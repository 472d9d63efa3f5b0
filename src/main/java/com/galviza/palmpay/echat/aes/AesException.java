package com.galviza.palmpay.echat.aes;

/**
 * Thrown by AesUtils when a key, an encryption or a decryption fails; code tells which step
 * (-40004 bad key, -40005 to -40008 the encryption and decryption steps).
 */
public class AesException extends Exception {

    public final int code;

    public AesException(int code) {
        super("AES error " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
