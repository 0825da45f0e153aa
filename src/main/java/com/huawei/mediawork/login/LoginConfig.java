/*
 * Serializable login record that adds the server path and cloud type in use to the account fields,
 * so a later comparison can tell whether the cloud changed.
 */
package com.huawei.mediawork.login;

import com.huawei.mediawork.core.CloudClientType;

/**
 * The last login: the user and the cloud (type and server) it was made against, so that a change
 * of cloud can drop the token.
 */
public class LoginConfig extends UserBaseInfo {

    private static final long serialVersionUID = 1L;

    private String serverPath;
    /**
     * Null until setCcType is called.
     */
    private CloudClientType ccType;

    public String getServerPath() {
        return serverPath;
    }

    public void setServerPath(String serverPath) {
        this.serverPath = serverPath;
    }

    public CloudClientType getCcType() {
        return ccType;
    }

    public void setCcType(CloudClientType ccType) {
        this.ccType = ccType;
    }
}
