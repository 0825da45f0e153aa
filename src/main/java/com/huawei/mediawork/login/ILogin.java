package com.huawei.mediawork.login;

import com.huawei.mediawork.core.http.EpgHttpException;

/**
 * Contract for logging in and out; both return a result string and may throw on EPG access errors.
 */
public interface ILogin {

    /**
     * 登录系统.
     * @return 登录结果
     * @throws EpgHttpException Epg接入模块内部错误
     */
    String login(UserInfo userInfo) throws EpgHttpException;

    /**
     * 登出系统.
     * @return 登出结果
     * @throws EpgHttpException Epg接入模块内部错误
     */
    String loginOut() throws EpgHttpException;

}
