/*
 * Groups int result codes for login, password change, logout, NTP time and PIN checks, plus one
 * preference key string. Values repeat across groups: 1 and 2 are both login and NTP codes. A code
 * therefore means something only alongside the operation that returned it.
 */
package com.huawei.ott.facade.constants;

public class LoginRespCodeConstant
{
    /**
     * Private so the class only holds static codes and can't be instantiated.
     */
    private LoginRespCodeConstant()
    {
        
    }
    
    /**
     * 成功登录
     */
    public static final int SUCCESS_LOGIN = 0;
    
    public static final int NO_USER = 1;
    
    public static final int WRONG_PASSWORD = 2;
    
    /**
     * 用户名和终端ID不相等
     */
    public static final int USERID_NO_EQUAL_TERMINALID = 5;
    
    public static final int ADSL_NO_PASS = 3;
    
    public static final int MAC_USED = 4;
    
    /**
     * Same value as USERID_NO_EQUAL_TERMINALID, so a result of 5 matches both names, and the two
     * can't both be case labels in one switch.
     */
    public static final int NO_PASS = 5;
    
    public static final int PROFILE_RESPONSE = 6;
    
    /**
     * 暂停服务
     */
    public static final int USER_PAUSE = 7;
    
    public static final int TERMINALID_WRONG = 66;
    
    
    
    /**
     * 系统错误，请稍等
     */
    public static final int SYSTEM_ERROR = 8;
    /**
     * 用户数已满
     */
    public static final int USER_FULL = 9;
    /**
     * 系统忙
     */
    public static final int SYSTEM_BUSY = 10;
    /**
     * 设备失效
     */
    public static final int DEVICE_INVALIDATE_FAIL = 11;
    /**
     * 替换设备失败
     */
    public static final int REPLACE_DEVICE_FAIL = 12;
    
    public static final int ILLEGAL_ARG = 21;
    
    public static final int NO_SERVER = 15;
    
    
    
    /**
     * Negative, like the password-change and logout codes, which sets it apart from the positive
     * login failures.
     */
    public static final int TIME_OUT = -7;
    
    public static final int SYSTEM_EXCEPTION = 22;
    
    /**
     * 修改成功
     */
    public static final int UPDATE_PASS_SUCCESS = -120;
    
    /**
     * 修改失败,旧密码错误
     */
    public static final int UPDATE_PASS_FAIL_PASS = -121;
    /**
     * 修改失败,系统错误
     */
    public static final int UPDATE_PASS_FAIL_SYSTEM = -122;
    
    /**
     * 登出成功
     */
    public static final int LOG_OUT_SUCCESS = -110;
    /**
     * 登出失败
     */
    public static final int LOG_OUT_FAIL = -111;
    
    /**
     * 1 表述成功获取到NTP 时间
     */
    public static final int GET_NTPTIME_SUCCESS = 1;
    /**
     * 2 表述获取NTP 时间失败
     */
	public static final int GET_NTPTIME_FAIL = 2;
	
	// 登录界面提示内容
	
	public static final int LOGIN_TOAST_USERNAME = 31;
    public static final int LOGIN_TOAST_PASSWORD = 32;

    /**
     * A string key, not a result code like the other members.
     */
    public static final String CURRENT_ACCOUNT_ID = "current_accout_id";
    /**
     * PIN results use 101 and -1, which differ from every login code above.
     */
    public static final int PIN_SUCCESS = 101;
    public static final int PIN_FAIL = -1;
    
}
