package com.huawei.mediawork.core;

import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.login.UserInfo;

/**
 * 用户登录接口
 *
 */
public interface ILogin {
    /**
     * 用户登录
     * 
     * @param userInfo
     *            用户信息对象UserInfo，其中包含用户名、密码、机顶盒MAC号，其他信息不用传递
     * @return 信息加密字段LoginToken
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public String login(UserInfo userInfo) throws EpgHttpException;
}
