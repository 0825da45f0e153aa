/*
 * Implements ISystemUpdate. As shown, upgrade and dispatchUpgrade have no effect and
 * checkAPKUpdate always returns null, so a caller gets no APK version from this class.
 */
package com.huawei.mediawork.core.update;

import com.huawei.mediawork.core.ISystemUpdate;
import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.data.APKVersion;

import org.json.JSONException;

public class SystemUpgrade implements ISystemUpdate {
    private boolean isRunning;

    public void upgrade(VersionInfo serverVersion) {
    }

    public void dispatchUpgrade() {
    }

    @Override
    public APKVersion checkAPKUpdate(String APKUpgradeURL) throws EpgHttpException, JSONException {
        return null;
    }
}
