package com.huawei.mediawork.core;

import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.data.APKVersion;

import org.json.JSONException;

/**
 * 系统更新接口类
 * <p>
 * 系统中所需系统资源更新相关的接口
 *
 */
public interface ISystemUpdate {
    /**
     * APK版本更新查询，查询当前是否可以进行新版本更新，该接口获取由服务器端推送的版本信息。
     * 
     * @param version
     *            当前客户端版本号，该参数可以为空
     * @return 新版本信息APKVersion，判断是否需要更新就该对象中的字段判定
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public APKVersion checkAPKUpdate(String version) throws EpgHttpException, JSONException;
}
