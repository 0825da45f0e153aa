/*
 * Process-wide application object that keeps login, server and display settings in Android
 * SharedPreferences and exposes itself through a static instance. Most values live in the
 * pref_other_filed file. Their getters re-read the file on every call and overwrite the field,
 * while their setters commit to disk first and then update the field. The EPG address, user name
 * and phone number each have their own file, keyed by the file name, and are read from disk only
 * while the cached field is null or empty. onCreate publishes the instance and starts the
 * framework.
 */
package com.huawei.ott;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.huawei.ott.dataPersist.SQLiteUtils;
import com.huawei.ott.facade.entity.content.Category;
import com.huawei.ott.utils.LogUtil;
import com.huawei.real7.phone.library.LoginRecorder;
import com.huawei.so.OTTCache;

import java.util.List;

import org.zenlavia.app.FrameworkFactory;
import org.zenlavia.app.FrameworkInstance;

public class MyApplication extends Application {
	/**
	 * Shared by the EPG, user name and phone methods; each one reassigns it to the file it needs
	 * just before use.
	 */
	private SharedPreferences sharedPerferences;
	private SharedPreferences.Editor editor;
	private boolean isNeedUpdate;
	private boolean isGuestLogin;
	private String switchName;// 切换项名称
	private List<Category> mediaworksCategories; // 海啊剧视图的一级Category信息
	private List<Category> mediaworksSubcategoryList; // 海啊剧视图的二级Category信息
	private List<Category> iptvSubcategoryList;//电视剧
	private String userid;
	private String currentUserName;
	private String userPwd = "";
	/**
	 * Private with no setter, so it always holds AndroidPhone.
	 */
	private String CLIENT_ID = "AndroidPhone";
	private int resolutionWidth;
	private int resolutionHeight;
	private String access_token;

	private String epgUrl;
	private String epgHttpsUrl;
	private String rootCerAddr;
	private String encryptionType;
	private String enctytoken;
	private String sessonID;
	private String currentProfileId;// 当前用户id
	private String currentDeviceType = "AndroidPhone";// 当前设备类型
	private String currentPhoneNum;
	private String ntpDomain;
	private String profileType;
	private String comFromFlag;
	// 和广告相关的常量
	public static final float ADV_WH_RATIO = 1.5243902F;

	private static final String PREF_OTHER_FILED = "pref_other_filed";
	// 保存epg地址的文件
	private static final String NEW_EPG_URL = "NEW_EPG_URL";
	// 保存用户名的文件
	private static final String CURRENT_USER_NAME = "CURRENT_USER_NAME";
	// 保存手机号的文件
	private static final String CURRENT_PHONE_NUM = "CURRENT_PHONE_NUM";

	/**
	 * Set in onCreate. It stays null if start throws, but the process is then killed.
	 */
	private static FrameworkInstance frame = null;

	public static FrameworkInstance getFrame() {
		return frame;
	}

	/**
	 * Static, so it works without the instance. It wipes every key in pref_other_filed with a
	 * synchronous commit, after which the string getters backed by that file return empty text.
	 * The EPG, user name and phone files are left untouched.
	 */
	public static void clearOtherFiledPref(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREF_OTHER_FILED,
				Context.MODE_PRIVATE);
		sp.edit().clear().commit();
	}

	public void setUserid(String userid) {
		setOtherFiledPref("userid", userid);
		this.userid = userid;
	}

	public String getUserid() {

		userid = getOtherFiledPref("userid");
		return userid;
	}

	public void setUserPwd(String userPwd) {
		setOtherFiledPref("userPwd", userPwd);
		this.userPwd = userPwd;
	}

	public String getUserPwd() {
		userPwd = getOtherFiledPref("userPwd");
		return userPwd;
	}

	public String getCLIENT_ID() {
		return CLIENT_ID;
	}

	public String getSwitchName() {
		return switchName;
	}

	public void setSwitchName(String switchName) {
		this.switchName = switchName;
	}

	/**
	 * Null until onCreate runs. getVersionName and getVersion reach it through getContext, so they
	 * need onCreate to have run first.
	 */
	private static MyApplication instance;

	public static MyApplication getContext() {

		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before the framework starts, so getContext already returns this object during
		// start.
		instance = MyApplication.this;
		
		try {
			frame = FrameworkFactory.getInstance().start(null, this);
		} catch(Exception ex) {
			ex.printStackTrace();
			//Activity没启动,出现异常，直接杀掉进程			
			int nPid = android.os.Process.myPid();
		    android.os.Process.killProcess(nPid);			
			
		}
	
	}

	private void setOtherFiledPref(String name, String value) {
		SharedPreferences sp = this.getSharedPreferences(PREF_OTHER_FILED,
				Context.MODE_PRIVATE);
		// commit writes synchronously and blocks the calling thread until the value is saved.
		sp.edit().putString(name, value).commit();
	}

	private String getOtherFiledPref(String name) {
		// A key that was never stored reads as an empty string.
		return getOtherFiledPref(name, "");
	}

	private String getOtherFiledPref(String name, String defValue) {
		SharedPreferences sp = this.getSharedPreferences(PREF_OTHER_FILED,
				Context.MODE_PRIVATE);
		return sp.getString(name, defValue);
	}

	public String getEpgUrl() {
		LogUtil.log(LogUtil.DEBUG, "===========get epg url " + epgUrl);
		// The disk is read only while the field is empty, so once a non-empty address is cached, a
		// value written to the file by other code is not seen.
		if (epgUrl == null || "".equals(epgUrl)) {
			sharedPerferences = getSharedPreferences(NEW_EPG_URL,
					Context.MODE_PRIVATE);
			epgUrl = sharedPerferences.getString(NEW_EPG_URL, "");
		}
		return epgUrl;
	}

	public void setEpgUrl(String epgUrl) {
		
		LogUtil.log(LogUtil.DEBUG, "===========set epg url " + epgUrl);
		sharedPerferences = getSharedPreferences(NEW_EPG_URL,
				Context.MODE_PRIVATE);
		editor = sharedPerferences.edit();
		editor.putString(NEW_EPG_URL, epgUrl).commit();
		this.epgUrl = epgUrl;
		
	}

	public String getEpgHttpsUrl() {
		epgHttpsUrl = getOtherFiledPref("epgHttpsUrl");
		return epgHttpsUrl;
	}

	public void setEpgHttpsUrl(String epgHttpsUrl) {
		setOtherFiledPref("epgHttpsUrl", epgHttpsUrl);
		this.epgHttpsUrl = epgHttpsUrl;
	}

	public String getRootCerAddr() {
		rootCerAddr = getOtherFiledPref("rootCerAddr");
		return rootCerAddr;
	}

	public void setRootCerAddr(String rootCerAddr) {
		setOtherFiledPref("rootCerAddr", rootCerAddr);
		this.rootCerAddr = rootCerAddr;
	}

	public String getEncryptionType() {
		encryptionType = getOtherFiledPref("encryptionType");
		return encryptionType;
	}

	public void setEncryptionType(String encryptionType) {
		setOtherFiledPref("encryptionType", encryptionType);
		this.encryptionType = encryptionType;
	}

	public String getEnctytoken() {
		enctytoken = getOtherFiledPref("enctytoken");
		return enctytoken;
	}

	public void setEnctytoken(String enctytoken) {
		setOtherFiledPref("enctytoken", enctytoken);
		this.enctytoken = enctytoken;
	}

	public String getSessonID() {
		sessonID = getOtherFiledPref("sessonID");
		return sessonID;
	}

	public void setSessonID(String sessonID) {
		setOtherFiledPref("sessonID", sessonID);
		this.sessonID = sessonID;
	}

	public String getCurrentUserName() {
		// Delegates to getUserName, so this name comes from the CURRENT_USER_NAME file with its
		// caching rule, not from pref_other_filed.
		currentUserName = getUserName();
		return currentUserName;
	}

	public void setCurrentUserName(String currentUserName) {
		setUserName(currentUserName);
		this.currentUserName = currentUserName;
	}

	public String getUserName() {

		if (currentUserName == null || "".equals(currentUserName)) {
			sharedPerferences = getSharedPreferences(CURRENT_USER_NAME,
					Context.MODE_PRIVATE);
			currentUserName = sharedPerferences.getString(CURRENT_USER_NAME, "");
		}

		return currentUserName;
	}

	public void setUserName(String currentUserName) {
		sharedPerferences = getSharedPreferences(CURRENT_USER_NAME,
				Context.MODE_PRIVATE);
		editor = sharedPerferences.edit();
		editor.putString(CURRENT_USER_NAME, currentUserName).commit();
		this.currentUserName = currentUserName;
	}

	public void setNeedUpdate(boolean isNeedUpdate) {
		this.isNeedUpdate = isNeedUpdate;
	}

	public static String getVersionName() {
		String pakageName = getContext().getPackageName();
		String versionName = null;
		try {
			PackageInfo packageInfo = getContext().getPackageManager()
					.getPackageInfo(pakageName, PackageManager.GET_CONFIGURATIONS);
			versionName = packageInfo.versionName;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Null when the package manager cannot find this package.
		return versionName;
	}

	public boolean isGuestLogin() {

		// Stored as the text true or false; an absent key reads as empty and so gives false.
		isGuestLogin = getOtherFiledPref("isGuestLogin").equals("true");

		return this.isGuestLogin;

	}

	public void setGuestLogin(boolean isGuestLogin) {
		setOtherFiledPref("isGuestLogin", isGuestLogin ? "true" : "false");
		// Also passes the flag to LoginRecorder, so both records change together.
		LoginRecorder.getInstance(getApplicationContext()).setGuestLogin(isGuestLogin);
		this.isGuestLogin = isGuestLogin;
	}

	public String getNtpDomain() {

		return ntpDomain;
	}

	public String getCurrentProfileId() {
		currentProfileId = getOtherFiledPref("currentProfileId");
		return currentProfileId;
	}

	public void setCurrentProfileId(String currentProfileId) {

		setOtherFiledPref("currentProfileId", currentProfileId);
		this.currentProfileId = currentProfileId;
	}

	public String getProfileType() {
		profileType = getOtherFiledPref("profileType");
		return profileType;
	}

	public void setProfileType(String profileType) {
		setOtherFiledPref("profileType", profileType);
		this.profileType = profileType;
	}

	public String getComFromFlag() {
		comFromFlag = getOtherFiledPref("comFromFlag");
		return comFromFlag;
	}

	public void setComFromFlag(String comFromFlag) {
		setOtherFiledPref("comFromFlag", comFromFlag);
		this.comFromFlag = comFromFlag;
	}

	public String getCurrentDeviceType() {
		// The current field serves as the default, so before anything is saved this returns
		// AndroidPhone.
		currentDeviceType = getOtherFiledPref("currentDeviceType", currentDeviceType);
		return currentDeviceType;
	}

	public void setCurrentDeviceType(String currentDeviceType) {
		setOtherFiledPref("currentDeviceType", currentDeviceType);
		this.currentDeviceType = currentDeviceType;

	}

	public void cleanCache() {
		// Clears the native cache first, then the cached database rows, using the static instance
		// as the context.
		OTTCache.native_do_clean_cache();
		// 清除数据库中的缓存数据
		SQLiteUtils.GetInstance().clearCacheData(instance);
	}

	public int getResolutionHeight() {
		// The field's own value is the default, so a height never saved reads as 0.
		// Integer.parseInt would throw on non-numeric text, but the setter only writes decimal
		// ints.
		resolutionHeight = Integer.parseInt(getOtherFiledPref("resolutionHeight", resolutionHeight + ""));
		return resolutionHeight;
	}

	public void setResolutionHeight(int resolutionHeight) {
		setOtherFiledPref("resolutionHeight", resolutionHeight + "");
		this.resolutionHeight = resolutionHeight;
	}

	public int getResolutionWidth() {
		resolutionWidth = Integer.parseInt(getOtherFiledPref("resolutionWidth", resolutionWidth + ""));
		return resolutionWidth;
	}

	public void setResolutionWidth(int resolutionWidth) {
		setOtherFiledPref("resolutionWidth", resolutionWidth + "");
		this.resolutionWidth = resolutionWidth;
	}

	public String getAccess_token() { // 令牌
		access_token = getOtherFiledPref("access_token");
		return access_token;
	}

	public void setAccess_token(String access_token) {
		setOtherFiledPref("access_token", access_token);
		this.access_token = access_token;
	}

	public List<Category> getMediaworksSubcategoryList() {
		return mediaworksSubcategoryList;
	}

	public void setMediaworksSubcategoryList(
			List<Category> mediaworksSubcategoryList) {
		this.mediaworksSubcategoryList = mediaworksSubcategoryList;
	}

	public List<Category> getIptvSubcategoryList() {
		return iptvSubcategoryList;
	}

	public void setIptvSubcategoryList(List<Category> iptvSubcategoryList) {
		this.iptvSubcategoryList = iptvSubcategoryList;
	}

	public List<Category> getMediaworksCategories() {
		return mediaworksCategories;
	}

	public void setMediaworksCategories(List<Category> mediaworksCategories) {
		this.mediaworksCategories = mediaworksCategories;
	}

	public static String getVersion() {

		String language = getContext().getSharedPreferences("language", Context.MODE_PRIVATE)
				.getString("language", "chinese");

		String version = "v1r5";
		// With no stored language the default chinese applies and c5x is returned; any other
		// stored value gives v1r5.
		if ("chinese".equals(language)) {
			version = "c5x";
		}
		return version;
	}

	public String getPhoneNum() {

		// Read from disk only while the cached number is null or empty.
		if (currentPhoneNum == null || "".equals(currentPhoneNum)) {
			sharedPerferences = getSharedPreferences(CURRENT_PHONE_NUM,
					Context.MODE_PRIVATE);
			currentPhoneNum = sharedPerferences.getString(CURRENT_PHONE_NUM, "");
		}

		return currentPhoneNum;
	}

	public void setPhoneNum(String currentUserName) {
		// Stores its argument as the phone number, updating the field before writing the
		// CURRENT_PHONE_NUM file.
		currentPhoneNum = currentUserName;
		sharedPerferences = getSharedPreferences(CURRENT_PHONE_NUM,
				Context.MODE_PRIVATE);
		editor = sharedPerferences.edit();
		editor.putString(CURRENT_PHONE_NUM, currentUserName).commit();
	}

}
