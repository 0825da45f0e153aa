package com.huawei.mediawork.login;

import com.huawei.mediawork.core.data.OperationResult;

/**
 * Receives LoginManager events. onLogin is called only after a successful login; onLoginOut is
 * called whenever persisted login data is cleared.
 */
public interface OnLoginChangedListener {

	/**
	 *  在此方法中返回用户登录后的结果。
	 *
	 * @param result 登录结果
	 * @param info 用户信息
	 */
	public void onLogin(OperationResult result, UserInfo info);

	/**
	 *  用户登出时回调此方法。
	 *
	 */
	public void onLoginOut();
}
