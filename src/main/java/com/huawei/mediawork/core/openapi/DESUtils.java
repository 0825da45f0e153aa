package com.huawei.mediawork.core.openapi;

import com.huawei.epg.main.util.Add3DES;
import com.huawei.mediawork.lib.service.LoginService;

/**
 * 3DES for the OpenAPI authenticator (LoginHandler); the work is done by LoginService and Add3DES.
 */
public final class DESUtils {

    private DESUtils() {
    }

    /**
     * The key as UTF-8 bytes, cut or zero-padded to 24 bytes.
     */
    public static byte[] generateKeyBytes(String key) {
        return LoginService.generateKeyBytes(key);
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
