package com.huawei.mediawork.core;

import com.huawei.mediawork.core.http.EpgHttpException;

/**
 * 设备服务托管接口，供客户端操作设备绑定及注册
 *
 */
public interface IDeviceServer {
    /**
     * 与服务器交互设备及用户的绑定及注册关系
     * 
     * @param userToken
     *            用户令牌
     * @param deviceNo
     *            设备号(例：机顶盒MAC)
     * @param serviceId
     *            针对IPTV的产品包ID列表，多个值之间用逗号分隔,
     *            例如:<ServiceId>123,22,555</ServiceId>
     *            <p>
     *            针对OTT的设备类型信息列表，多个值之间用逗号分隔, 1表示手机，2表示平板，4表示机顶盒，8表示PC,0表示其他,
     *            例如:<ServiceId>4,8</ServiceId>
     * @return 注册及绑定同步授权信息串
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public String deviceRegistration(String userToken, String deviceNo, String serviceId)
            throws EpgHttpException;

    /**
     * 与服务器交互设备及用户的绑定及注册关系
     * 
     * @param userToken
     *            用户令牌
     * @param deviceNo
     *            设备号(例：机顶盒MAC)
     * @return 注册及绑定同步授权信息串
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public String deviceRegistration(String userToken, String deviceNo) throws EpgHttpException;

    /**
     * 与服务器交互设备及用户的反注册关系
     * 
     * @param userToken
     *            用户令牌
     * @param deviceNo
     *            设备号(例：机顶盒MAC)
     * @param serviceId
     *            针对IPTV的产品包ID列表，多个值之间用逗号分隔,
     *            例如:<ServiceId>123,22,555</ServiceId>
     *            <p>
     *            针对OTT的设备类型信息列表，多个值之间用逗号分隔, 1表示手机，2表示平板，4表示机顶盒，8表示PC,0表示其他,
     *            例如:<ServiceId>4,8</ServiceId>
     * @return 反注册解绑同步授权信息串
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public String deviceDeregistration(String userToken, String deviceNo, String serviceId)
            throws EpgHttpException;

    /**
     * <p>
     * 根据用户当前电视收看信息或移动设备上下线状态，与服务器交互判断用户与服务器设备目前是否是在线状态，用以对获取消息推送进一步判断。
     * </p>
     * 
     * @param userToken
     *            用户令牌
     * @param deviceNo
     *            设备号(例：机顶盒MAC)
     * @return 在线状态（true表示在线，false表示离线）
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public boolean isDeviceRegistration(String userToken, String deviceNo) throws EpgHttpException;

    /**
     * 用户和机顶盒绑定
     * 
     * @param checkCode
     *            校验码
     * @param userToken
     *            用户令牌
     * @param deviceNo
     *            机顶盒Mac地址
     * @return IPTV_C60返回用户和机顶盒绑定信息字符串，超、高清版本无需处理
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public String userDeviceVerification(String checkCode, String userToken, String deviceNo)
            throws EpgHttpException;
    
}
