/*
 * Account record with one extra timestamp, a long in milliseconds that is 0 until set.
 */
package com.huawei.mediawork.login;

/**
 * The signed-in user, with the time its token was last used (ms).
 */
public class UserInfo extends UserBaseInfo {

    private static final long serialVersionUID = 1L;

    private long loginTime;

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }
}
