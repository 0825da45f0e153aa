/*
 * Contract for reading the local version, fetching the server version from a URL, and deciding
 * whether the local one is current.
 */
package com.huawei.mediawork.core.update;

import android.content.Context;

public interface IUpgrade {
    public boolean isLatestVersion(VersionInfo localVersion, VersionInfo serverVersion);

    public VersionInfo getLocalVersionInfo(Context context);

    public VersionInfo getServerVersionInfo(String UpgradeInfoURL);
}
