package com.huawei.mediawork.core;

import com.huawei.mediawork.core.http.EpgHttpException;

/**
 * 用户服务接口，用户注册、登录等 <b>默认实现类：BaseCloudClient</b>
 *
 */
public interface IUser extends ILogin {

    /**
     * 密码修改
     *
     * @param userToken
     *            用户令牌
     * @param userId
     *            用户账号
     * @param oldPwd
     *            原密码
     * @param newPwd
     *            新密码
     * @param verifyCode
     *            验证码
     * @return 修改结果结果信息字符串
     * @throws EpgHttpException
     *             若请求不成功抛出异常 <br>
     */
    public String changePassword(String userToken, String userId, String oldPwd, String newPwd,
                                 String verifyCode) throws EpgHttpException;

}
