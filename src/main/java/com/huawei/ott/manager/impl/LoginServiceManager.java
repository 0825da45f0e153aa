/*
 * Shared base for the sign-in managers. It declares the abstract operations every variant must
 * supply and provides the common entry points. startLogin and startGuestLogin record the terminal
 * type and guest flag on the application object, then call the inherited requestLogin with the
 * name of the callback that receives the answer. The other methods are thin wrappers. Two expose
 * inherited request helpers to subclasses. The rest pass the application object to the sQLite
 * helper to manage the locally stored accounts and guests.
 */
package com.huawei.ott.manager.impl;

import com.huawei.ott.facade.entity.account.GuestInfo;
import com.huawei.ott.facade.entity.account.UserInfo;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.ott.manager.DownAppInterface;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the version-specific login managers (factory case 0, LoginServiceProviderImpl): the
 * sign-in flow of LoginServiceManagerNew plus the local account and guest records.
 */
public abstract class LoginServiceManager extends LoginServiceManagerNew implements DownAppInterface {

	protected TaskUnitRunnable updateAppTaskUnit;

	protected boolean isHttsTranslate;

	/**
	 * Passes null to LoginServiceManagerNew, then copies its isHttpsTranslate value into
	 * isHttsTranslate, so the copy reflects the value at construction time only.
	 */
	public LoginServiceManager() {
		super(null);
		isHttsTranslate = isHttpsTranslate;
	}

	public abstract void updateEDSAuthenticate(String userid);

	public abstract void switchProfile(String uid, String pinPass);

	public abstract void switchProfileNotPass(String uid, String pinPass);

	public abstract void requestFreeContent(String contentType, String count, String offset);

	public abstract void checkPinPass(String pinPass);

	public abstract void logOut(String type);

	public abstract void updatePassword(String oldPass, String newPass);

	/**
	 * The credentials are stored in the inherited fields before the request because the request
	 * and its callback read username and password from there. A normal login always clears the
	 * guest flag.
	 */
	public void startLogin(String name, String pwd, String terminalType, boolean useBackupUrl) {
		username = name;
		password = pwd;
		this.terminalType = terminalType;
		application.setCurrentDeviceType(terminalType);
		application.setGuestLogin(false);
		requestLogin(useBackupUrl, "runbackRequestLoginInLogin");
	}

	/**
	 * Leaves username and password untouched and takes the guest flag from the caller. The answer
	 * goes to a callback separate from the normal login's.
	 */
	public void startGuestLogin(String terminalType, boolean useBackupUrl, boolean isGuestLogin) {
		this.terminalType = terminalType;
		application.setGuestLogin(isGuestLogin);
		requestLogin(useBackupUrl, "runbackRequestLoginInLoginGuest");
	}

	@Override
	public void queryProfile(String type) {
		super.queryProfile(type);
	}

	protected RequestMessage envelope_RequestMessage(String url, Class<?> clazz, int mode, String body) {
		return envelopeRequestMsg(url, clazz, mode, body);
	}

	protected void sendAndQueryRatingList() {
		ratingList();
	}

	public ArrayList<UserInfo> queryLocalAllUser() {
		return sQLite.queryUser(application);
	}

	public UserInfo queryLocalUserByUserName(String userName) {
		return sQLite.queryUserInfoByUserName(application, userName);
	}

	public boolean deleteLocalUser(String userName) {
		return sQLite.deleteUserInfoByName(application, userName);
	}

	public boolean saveLocalUserAndPass(String userName, String userPassword, boolean autoLogin, boolean rememberPwd,
			int loginMode) {
		return sQLite.insertUserInfo(application, userName, userPassword, autoLogin, rememberPwd, loginMode);
	}

	public boolean isAutoLoginAccount(String userName) {
		return sQLite.isAutoLoginAccount(application, userName);
	}

	public boolean setLocalAutoLoginUser(String userName, boolean isAutoLogin) {
		return sQLite.setAutoLoginUser(application, userName, isAutoLogin);
	}

	public Boolean updateUserinfoAutologInByUsername(String isAutoLogin, String userName) {
		return sQLite.UpdateUserinfoAutologInByUsername(application, isAutoLogin, userName);
	}

	public boolean deleteAllLocalGuest() {
		return sQLite.deleteAllLocalGuest(application);
	}

	public List<GuestInfo> queryAllLocalGuest() {
		return sQLite.queryGuest(application);
	}

	public boolean saveLocalGuestInfo(String guestName, String guestPassword) {
		return sQLite.insertGuestInfo(application, guestName, guestPassword);
	}
}
