/*
 * Declares the login contract: user and guest login, logout, password and profile changes, PIN
 * checks, free-content requests, and management of locally saved users and guests. Most methods
 * return void, so their outcome is not handed back through the call. The local query methods
 * return UserInfo and GuestInfo records directly, and getProxyManager exposes a
 * TaskUnitManagerProxy.
 */
package com.huawei.ott.facade;

import com.huawei.ott.facade.entity.account.GuestInfo;
import com.huawei.ott.facade.entity.account.UserInfo;
import com.huawei.ott.taskService.taskcore.TaskUnitManagerProxy;

import java.util.ArrayList;
import java.util.List;

public interface LoginServiceProvider {
	Boolean updateUserinfoAutologInByUsername(String user,String autoLoginTime);
	void checkPinPass(String pin);
	void saveLocalGuestInfo(String token,String tvID);
	void startLogin(String username,String pin,String tvID,boolean isLogovOnly);
	void saveLocalUserAndPass(String username,String strPW,boolean autoLogin,boolean isKidProfileLoginMode);
	void logOut(String user);
	void updatePassword(String oldPassword,String newPassword);
	void startGuestLogin(String tvID,boolean isBack,boolean isLogovOnly);
	void queryProfile(String user);
	void switchProfile(String profileName,String pin);
	void switchProfileNotPass(String user,String pin);
	boolean isAutoLoginAccount(String strImsi);

	void releasRunableResoure();
	public TaskUnitManagerProxy getProxyManager();
	void requestFreeContent(String userId, String categoryId, String terminalType);
	ArrayList<UserInfo> queryLocalAllUser();
	UserInfo queryLocalUserByUserName(String userName);
	void deleteLocalUser(String userName);
	boolean deleteAllLocalGuest();
	List<GuestInfo> queryAllLocalGuest();
	boolean setLocalAutoLoginUser(String userName,boolean isAutoLogin);
}
