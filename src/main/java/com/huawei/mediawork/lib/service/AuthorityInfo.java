/*
 * Holds login and connection state for the HTTP layer, with default addresses from
 * MyConfiguration; HttpExecutorSdkImpl turns a non-empty sessionId or userToken into request
 * headers.
 */
package com.huawei.mediawork.lib.service;

import com.huawei.mediawork.lib.core.MediaworkManager;

public class AuthorityInfo {
    public static final String EPG_DEFAULT_URL = com.pelvarex.launcher.MyConfiguration.EPG;
    public static final String DEVICE_TYPE = "AndroidPhone";
    public String epgUrl; // 信息服务地址
    public String edsIp = com.pelvarex.launcher.MyConfiguration.EDSIP;
    public int edsPort = com.pelvarex.launcher.MyConfiguration.EDSPORT;
    public String userToken; // access token
    public String sessionId; // sessionID
    public String userName;
    public boolean autoXmpp;

    public void setEpgUrl(String ip, int port) {

    }

    /**
     * Appends "/file/" to the app cache directory, so MediaworkManager must already hold an app
     * context.
     */
    public String getRootCerAddr() {
        return MediaworkManager.getInstance().getAppContext().getCacheDir()
                + "/file/";
    }

}
