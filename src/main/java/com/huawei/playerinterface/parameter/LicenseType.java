/*
 * Licence items, each with the int id that getValue hands on.
 */
package com.huawei.playerinterface.parameter;

/**
 * Licence items read through DmpBase.getLicenseBool.
 */
public enum LicenseType {
    /** stop playback on a rooted device */
    ROOT_CHECK(1);

    private final int value;

    LicenseType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
