/*
 * Static facade over Add3DES for building a 24-byte key, encrypting with it and hex-encoding the
 * output. Each call makes a new Add3DES, so calls share no state.
 */
package com.huawei.mediawork.core.openapi;

import com.huawei.epg.main.util.Add3DES;

/**
 * 3DES for the OpenAPI authenticator (LoginHandler); the work is done by Add3DES.
 */
public final class DESUtils {

    /**
     * Private so the class is used only through its static methods.
     */
    private DESUtils() {
    }

    /**
     * The key as bytes, cut or padded with the character '0' to 24 bytes, as the sign-in of
     * LoginService (Add3DES key type "0001") and the EPG build it.
     */
    public static byte[] generateKeyBytes(String key) {
        // The key type code is passed to Add3DES unchanged.
        return new Add3DES().getKey("0001", key);
    }

    /**
     * DESede encryption of src; null on failure.
     */
    public static byte[] encryptMode(byte[] keyBytes, byte[] src) {
        return new Add3DES().encrypt3DESMode(keyBytes, src);
    }

    /**
     * Two upper-case hex digits per byte.
     */
    public static String byte2hex(byte[] bytes) {
        return Add3DES.to0HexString(bytes);
    }
}
