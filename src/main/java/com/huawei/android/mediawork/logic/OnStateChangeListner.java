package com.huawei.android.mediawork.logic;

/**登录登出状态监听
 * 
 */
public interface OnStateChangeListner {
	/** 登录接口 */
	public void onLogin();

	/** 登出接口 */
	public void onLogout();
}
