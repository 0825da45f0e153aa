/*
 * Serializable account record of id, name, password, role and server token, all text, set and read
 * through plain accessors with no checks; subclasses add login details.
 */
package com.huawei.mediawork.login;

import java.io.Serializable;

/**
 * The account a login is made with: ids, password and the token the server granted.
 */
public class UserBaseInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userId;
    private String userName;
    /**
     * Held as given, in plain text. Java serialization of this object writes it out along with the
     * other fields.
     */
    private String userPwd;
    private String roleId;
    /**
     * Null until setToken is called; no method here checks or expires it.
     */
    private String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
