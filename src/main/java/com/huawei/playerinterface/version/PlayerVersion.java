/*
 * Fixed text, returned by MediaFactory.getHAPlayerVersion.
 */
package com.huawei.playerinterface.version;

/**
 * Version of the player library.
 */
public class PlayerVersion {

    private static final String VERSION = "HAPlayer 1.0.0";

    public static String getVer() {
        return VERSION;
    }
}
