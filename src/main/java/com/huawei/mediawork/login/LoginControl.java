package com.huawei.mediawork.login;

import com.huawei.mediawork.core.data.OperationResult;

/**
 * UI-side login hooks for the application: token check, token access, login and logout screens,
 * and forced login.
 */
public abstract class LoginControl {

    /**
     * 检查终端注册信息是否有效
     * @return result 终端注册信息是否有效
     */
    public abstract boolean isTokenValid();

    /**
     * 获取终端注册信息
     * @return token 终端注册信息
     */
    public abstract String getToken();

    /**
     * 显示登陆界面
     * @param userInfo 用户信息
     * @return result
     */
    public abstract OperationResult onLogin(UserInfo userInfo);
    
    /**
     * 显示登出界面
     * @return result
     */
    public abstract OperationResult onLoginOut();
    
    /**
     * 是否需要强制登陆
     * @return isForceLogin
     */
    public abstract boolean isForceLogin();
}
