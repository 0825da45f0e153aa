package com.huawei.mediawork.lib.service;

import com.huawei.mediawork.lib.core.MediaworkManager;

/**
 * Holds per-session connection data read directly by the HTTP executor.
 */
public class AuthorityInfo {
    public static final String EPG_DEFAULT_URL = "http://203.0.113.10:33200";
    public static final String DEVICE_TYPE = "AndroidPhone";
    public String epgUrl; // 信息服务地址
    public String edsIp = "203.0.113.20";
    public int edsPort = 8082;
    public String userToken; // access token
    public String sessionId; // sessionID
    public String userName;
    public boolean autoXmpp;

    public void setEpgUrl(String ip, int port) {

    }

    /**
     * Resolves through the MediaworkManager singleton, so its app context must be set before this
     * is called.
     */
    public String getRootCerAddr() {
        return MediaworkManager.getInstance().getAppContext().getCacheDir()
                + "/file/";
    }

}
