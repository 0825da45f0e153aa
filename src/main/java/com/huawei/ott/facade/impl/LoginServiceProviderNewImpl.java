/*
 * Forwards login, guest, profile, Mobily-variant, logout and password-change requests to a
 * LoginServiceManagerNew that is constructed directly with the provider's Handler rather than
 * through the manager factory. The manager is created on the first forwarded call and reused for
 * the life of this object; unlike LoginServiceProviderImpl, logout here keeps the cached manager.
 * releasRunableResoure cancels pending task units only on a manager that already exists.
 */
package com.huawei.ott.facade.impl;

import android.os.Handler;

import com.huawei.ott.facade.LoginServiceProviderNew;
import com.huawei.ott.manager.impl.LoginServiceManagerNew;

/**
 * LoginServiceProviderImpl class
 * 
 */
public class LoginServiceProviderNewImpl implements LoginServiceProviderNew {

	private LoginServiceManagerNew loginManager;
	private Handler handler;

	/**
	 * Creates the manager on first use and returns the same instance on every later call.
	 */
	private LoginServiceManagerNew getLoginServiceManager() {
		if (null == loginManager) {
			loginManager = new LoginServiceManagerNew(
					handler);
		}
		return loginManager;
	}

	public LoginServiceProviderNewImpl(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void login(String terminalType) {
		getLoginServiceManager().login(terminalType);
	}


	/**
	 * Loginmanager(manager user login)
	 * 
	 */
	@Override
	public void login(String loginUserName, String loginPwd,
			String terminalType) {
		getLoginServiceManager().login(loginUserName, loginPwd, terminalType);
	}

	/**
	 * GuestLoginmanager(manager user guest login)
	 * 
	 */
	@Override
	public void guestLogin(String terminalType) {
		getLoginServiceManager().guestLogin(terminalType);
	}

	/**
	 * ProfileLoginmanager(manager user profile login)
	 * 
	 */
	@Override
	public void profileLogin(String profileId, String profileAccount) {
		getLoginServiceManager().profileLogin(profileId, profileAccount);
	}

	@Override
	public void login4Mobily(String terminalType) {
		getLoginServiceManager().login4Mobily(terminalType);
	}

	/**
	 * Loginmanager(manager user login, support Mobily)
	 * 
	 */
	@Override
	public void login4Mobily(String loginUserName, String loginPwd,
			String terminalType) {
		getLoginServiceManager().login4Mobily(loginUserName, loginPwd, terminalType);
	}
	
	@Override
	public void logout(String terminaltype) {
		// The cached manager is kept after logout, so any later login call reuses it.
		getLoginServiceManager().logout(terminaltype);
	}
	

	@Override
	public void guestLogin4Mobily(String terminalType) {
		getLoginServiceManager().guestLogin4Mobily(terminalType);
	}
	

	@Override
	public void guestLogin4Mobily(String terminalType, String userName, String password) {
		getLoginServiceManager().guestLogin4Mobily(terminalType, userName, password);
	}
	

	@Override
	public void refreshToke() {
	}
	

	@Override
	public void updatePassword(String oldPassword, String newPassword, String sActionType){
		getLoginServiceManager().updatePassword(oldPassword, newPassword, sActionType);
	}
	
	@Override
	public void releasRunableResoure()
	{
		// Uses the field directly, so a release before any request creates nothing and does
		// nothing.
		if (null != loginManager && null != loginManager.getProxyManager())
		{
			loginManager.getProxyManager().cancleTaskUnits();
		}
	}


}
