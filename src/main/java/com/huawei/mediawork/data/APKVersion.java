/*
 * Serializable version record: a numeric code, a display name and an app path, with plain getters
 * and setters.
 */
package com.huawei.mediawork.data;

import java.io.Serializable;

/**
 * Version of an APK: the server's newest (with its download path) or the installed one.
 */
public class APKVersion implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Defaults to 0 when unset, which is below any positive version code.
     */
    private int versionCode;
    private String versionName;
    /**
     * Stored as given; no path or URL check is made here.
     */
    private String appPath;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getAppPath() {
        return appPath;
    }

    public void setAppPath(String appPath) {
        this.appPath = appPath;
    }
}
