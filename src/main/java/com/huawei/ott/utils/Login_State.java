package com.huawei.ott.utils;

/**
 * Shared constants for login results and storage keys. The values are not unique: NO_USER equals
 * GET_NTPTIME_SUCCESS (1), WRONG_PASSWORD equals GET_NTPTIME_FAIL (2), and NO_PASS equals
 * USERID_NO_EQUAL_TERMINALID (5).
 */
public interface Login_State {
	 /**
	  * String keys used for the profile and account ids.
	  */
	 String DEFAULT_PROFILE_ID ="default_profile_id";//默认profileID
	 String CURRENT_ACCOUNT_ID ="current_accout_id";
	 String LAST_LOGIN_ACCOUNT ="last_login_account";
	/**
	 * GTV 登录状态返回码
	 * 
	 * @param SUCCESS_LOGIN
	 *            登录成功
	 * @param NO_USER
	 *            用户不存在
	 * @param WRONG_PASSWORD
	 *            密码不正确
	 * @param MAC_USED
	 *            Mac地址已被使用
	 * @param NO_PASS
	 *            未输入密码
	 * @param PROFILE_RESPONSE
	 *            Profile设置失败
	 * @param USER_PAUSE
	 *            用户暂停
	 * @param USER_FULL
	 *            用户设备已满
	 * @param DEVICE_INVALIDATE_FAIL
	 *            设备失效
	 * @param REPLACE_DEVICE_FAIL
	 *            设备被替换
	 * @param SYSTEM_BUSY
	 *            系统忙
	 * @param SYSTEM_C5X_ERROR
	 *            系统C5X发生错误
	 * @param NO_SERVER
	 *            无服务
	 * @param ADSL_NO_PASS
	 *            当前为ADSL环境，ADSL stb游客账号但stb未绑定用户 需要登录
	 */
	public static final int PIN_SUCCESS = 101;
	/**
	 * Result codes are compared only as numbers, so the context of a call decides what a shared
	 * value means.
	 */
	public static final int PIN_FAIL = -1;
	public static final int SUCCESS_LOGIN = 0;
	public static final int TIME_OUT = -7;
	public static final int GET_NTPTIME_SUCCESS = 1;
	public static final int GET_NTPTIME_FAIL = 2;
	// 无效用户
	public static final int NO_USER = 1;
	// 密码错误
	public static final int WRONG_PASSWORD = 2;
	public static final int LOGIN_TOAST_USERNAME = 31;
	public static final int LOGIN_TOAST_PASSWORD = 32;
	public static final int LOGIN_GUEST = 55;
	public static final int LOGIN_ACCOUNT = 900;
	public static final int AUTHENTICATE_SUCCESS = 901;
	public static final int PROFILE_SUCCESS = 902;
	public static final int MULTIPLE_PROFILE = 903;
	public static final int	ADSL_NO_PASS =3;
	public static final int	MAC_USED = 4;
	public static final int	NO_PASS = 5;
	public static final int	USERID_NO_EQUAL_TERMINALID = 5;
	public static final int	PROFILE_RESPONSE = 6;
	public static final int	USER_PAUSE = 7	;
	public static final int	SYSTEM_ERROR =8;
	public static final int	USER_FULL =9 ; 
	public static final int	SYSTEM_BUSY = 10;
	public static final int	DEVICE_INVALIDATE_FAIL = 11;
	public static final int	REPLACE_DEVICE_FAIL =12 ; 
	public static final int	SYSTEM_C5X_ERROR =13 ; 
	public static final int	NO_SERVER =15 ; 
    /**
     * GTV 退出登录状态返回码
     * @param LOG_OUT_SUCCESS 退出成功
     * @param LOG_OUT_FAIL 退出失败
     */
    public static final int LOG_OUT_SUCCESS = -110 ;
    public static final int LOG_OUT_FAIL = -111;
    public static final int TERMINALID_WRONG = 66;
    
    /**
     * @param UPDATE_PASS_SUCCESS 修改成功
     * @param UPDATE_PASS_FAIL_PASS 修改密码失败
     * @param UPDATE_PASS_FAIL_SYSTEM 恢复初始密码失败
     */
    public static final int UPDATE_PASS_SUCCESS = -120 ;
    public static final int UPDATE_PASS_FAIL_PASS = -121;
    public static final int UPDATE_PASS_FAIL_SYSTEM = -122;
    
    /**
     * 自定义log code
     * 因不一定能返回失败code均用此code
     * @param ILLEGAL_ARG 参数非法
     * @param SYSTEM_EXCEPTION 系统异常
     */
    public static final int ILLEGAL_ARG = 21;
    public static final int SYSTEM_EXCEPTION = 22;
}
