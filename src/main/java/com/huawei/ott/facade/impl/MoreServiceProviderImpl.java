/*
 * Forwards favorites, locks, playlists, content detail, profile, reminder, password-check and
 * feedback requests to one MoreServiceManager created lazily through BusiessLogicManagerFactory
 * with the constructor's Handler. Most methods pass their arguments straight through; the profile
 * add and modify methods first copy fields from a ProfileInfo, or from plain strings, into the
 * manager's request objects. The manager is never cleared once created, and releasRunableResoure
 * cancels task units only on a manager that already exists.
 */
package com.huawei.ott.facade.impl;

import android.os.Handler;

import com.huawei.ott.facade.MoreServiceProvider;
import com.huawei.ott.facade.entity.account.ProfileInfo;
import com.huawei.ott.manager.dto.multiprofile.AddProfileReqData;
import com.huawei.ott.manager.dto.multiprofile.ModifyProfileReqData;
import com.huawei.ott.manager.factory.BusiessLogicManagerFactory;
import com.huawei.ott.manager.impl.MoreServiceManager;

import java.util.ArrayList;

/**
 * MoreServiceProviderImpl
 * 
 */
public class MoreServiceProviderImpl implements MoreServiceProvider {

	/**
	 * Null until the first forwarded call creates it; never reset afterwards.
	 */
	private MoreServiceManager moreServiceManager;
	private Handler handler;

	public MoreServiceProviderImpl(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Returns the cached manager, creating it on first use with the stored Handler.
	 */
	private MoreServiceManager getMoreServiceManager() {
		if (null == moreServiceManager) {
			// manager type 4: more operations
			moreServiceManager = (MoreServiceManager) BusiessLogicManagerFactory
					.createManager(4,
							handler);
		}
		return moreServiceManager;
	}

	@Override
	public void getFavoriteList(final String strClientType) {
		getMoreServiceManager().getFavoriteList(strClientType);

	}

	@Override
	public void getLock(String strCode) {
		getMoreServiceManager().getLock(strCode);
	}

	@Override
	public void removeFavorite(String type, String codes, String strCode) {
	}

	@Override
	public void removeFavorite(int index) {
		getMoreServiceManager().removeFavorite(index);
	}

	@Override
	public void deletePlaylistItem(String playlistCode,
			ArrayList<Integer> playlistIndex) {
		getMoreServiceManager().deletePlaylistItem(playlistCode, playlistIndex);
	}

	@Override
	public void getPlayListContent(String playlistName, boolean serial,
			boolean singleLoad) {
		getMoreServiceManager().getPlayListContent(playlistName, serial,
				singleLoad);
	}

	@Override
	public void getPlaylist() {
		getMoreServiceManager().getPlaylist();
	}

	@Override
	public void addPlayList(String playListName) {
		getMoreServiceManager().addPlayList(playListName);
	}

	@Override
	public void deletePlayList(ArrayList<Integer> indexs) {
		getMoreServiceManager().deletePlayList(indexs);
	}

	@Override
	public void getContentDetail2(final String sIndex) {
		getMoreServiceManager().getContentDetail2(sIndex);
	}

	/**
	 * Add Profile.
	 * 
	 */
	@Override
	public void addProfile(ProfileInfo profileInfo) {
		// Copies name, levels, quota, password and logo URL; no id is set here, unlike
		// modifyProfile. profileInfo must be non-null, since its getters are called before
		// anything is sent.
		AddProfileReqData addProfileReqData = new AddProfileReqData();
		addProfileReqData.setStrName(profileInfo.getmStrName());
		addProfileReqData.setStrLevels(profileInfo.getmStrLevels());
		addProfileReqData.setStrQuota(profileInfo.getmStrQuota());
		addProfileReqData.setStrPassword(profileInfo.getmStrPassword());
		addProfileReqData.setStrLogourl(profileInfo.getmStrLogourl());
		getMoreServiceManager().addProfile(addProfileReqData);
	}

	/**
	 * Modify Profile.
	 * 
	 */
	@Override
	public void modifyProfile(ProfileInfo profileInfo) {
		// Copies the same fields as addProfile plus the id that names the profile to change;
		// language is not copied in this path.
		ModifyProfileReqData modifyProfileReqData = new ModifyProfileReqData();
		modifyProfileReqData.setStrId(profileInfo.getmStrId());
		modifyProfileReqData.setStrName(profileInfo.getmStrName());
		modifyProfileReqData.setStrLevels(profileInfo.getmStrLevels());
		modifyProfileReqData.setStrQuota(profileInfo.getmStrQuota());
		modifyProfileReqData.setStrPassword(profileInfo.getmStrPassword());
		modifyProfileReqData.setStrLogourl(profileInfo.getmStrLogourl());
		getMoreServiceManager().modifyProfile(modifyProfileReqData);
	}

	/**
	 * Modify Profile.
	 * 
	 */
	@Override
	public void modifyProfileLanguage(String prifileId, String prifileName,
			String profileLang) {
		// Builds a partial request holding only id, name and language, leaving levels, quota,
		// password and logo unset, and sends it through the same manager modifyProfile call as the
		// full update.
		ModifyProfileReqData modifyProfileReqData = new ModifyProfileReqData();
		modifyProfileReqData.setStrId(prifileId);
		modifyProfileReqData.setStrName(prifileName);
		modifyProfileReqData.setStrLang(profileLang);

		getMoreServiceManager().modifyProfile(modifyProfileReqData);
	}

	/**
	 * Query Profile.
	 * 
	 */
	@Override
	public void queryProfile(String strCode) {
		getMoreServiceManager().queryProfile(strCode);
	}

	/**
	 * Del Profile.
	 * 
	 */
	@Override
	public void delProfile(String strCode) {
		getMoreServiceManager().delProfile(strCode);
	}

	@Override
	public void addLock(String code, String type) {
		getMoreServiceManager().addLock(code, type);
	}

	@Override
	public void deleteLock(String code, String type) {
		getMoreServiceManager().deleteLock(code, type);
	}

	@Override
	public void queryReminder(int queryType, int count, int offset) {
		getMoreServiceManager().queryReminder(queryType, count, offset);
	}

	@Override
	public void releasRunableResoure() {
		// Checks the field directly, so releasing before any request neither creates a manager nor
		// dereferences a null proxy.
		if (null != moreServiceManager
				&& null != moreServiceManager.getProxyManager()) {
			moreServiceManager.getProxyManager().cancleTaskUnits();
		}
	}
	
	@Override
	public void checkPassword(String newPassWord,  int type) {
		getMoreServiceManager().checkPassword(newPassWord, type);
	}
	

	/* ***************************Feedback begin****************************** */

	@Override
	public void commitFeedbackContent(String clienttype, String model,
			String resolution, String feedback, String ftype, String userid,
			String email, String phone, String version) {

		// All nine strings are passed through unchanged and in the same order as received.
		getMoreServiceManager().commitFeedbackContent(clienttype, model,
				resolution, feedback, ftype, userid, email, phone, version);

	}

	@Override
	public void getAllFeedbackContent(String zoneinfo, String userid, int begin,
			int number) {

		// begin and number are forwarded as given, with no range check in this layer.
		getMoreServiceManager().getAllFeedbackContent( zoneinfo,userid,
				 begin,
				 number);

	}

	/* ***************************Feedback end****************************** */
	

}
