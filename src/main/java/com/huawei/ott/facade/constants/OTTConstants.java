/*
 * Groups negative network and session error codes (-101 to -104), which differ from the login
 * codes, and two string logout types, "0" for normal and "1" for abnormal.
 */
package com.huawei.ott.facade.constants;

public class OTTConstants
{
    private OTTConstants()
    {
        
    }
    /**
     * 超时
     */
    public static final int NET_TIME_OUT = -101;
    
    /**
     * 网络未连接
     */
    public static final int NET_NOT_CONNECT = -102;
    
    /**
     * 系统内部异常
     */
    public static final int SYSTEM_OTHER_EXCEPTION = -103;
    
    /**
     * 登录超时
     * 
     */
    public static final int SESSION_TIME_OUT = -104;
    
    /**
     * 普通登出
     */
    public static final String LOGOUT_TYPE = "0";
    
    /**
     * 非正常登出
     */
    public static final String EXIT_TYPE = "1";
}
