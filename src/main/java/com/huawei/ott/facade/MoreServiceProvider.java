/*
 * Declares account and library operations: password checks, profiles, favourites, parental locks,
 * reminders, playlists and their items, content detail, and feedback lookup and submission. Every
 * method returns void, so results are not handed back through these calls.
 * ServiceFactory.createVodMoreServiceProvider picks the implementation.
 */
package com.huawei.ott.facade;

import com.huawei.ott.facade.entity.account.ProfileInfo;

import java.util.ArrayList;

public interface MoreServiceProvider {
	
	void checkPassword(String user,int checkType);
	void queryProfile(String profileId);
	void delProfile(String profileID);
	void modifyProfile(ProfileInfo info);
	void modifyProfileLanguage(String profileId,String locale,String userID);
	void getFavoriteList(String user);
	void getLock(String user);
	void addLock(String user,String ratings);
	void deleteLock(String PC,String user);
	void queryReminder(int method,int startindex,int recordcount);
	void addProfile(ProfileInfo info);
	void getPlaylist();
	void getPlayListContent(String playlistID,boolean purchasedonly, boolean ratingenable);
	void getContentDetail2(String contentID);
	/**
	 * The two removeFavorite overloads identify the item differently: by user, program id and key
	 * type, or by a numeric favourite id.
	 */
	void removeFavorite(String user,String programId,String keyType);
	void removeFavorite(int favoriteId);
	void addPlayList(String name);
	void deletePlayList(ArrayList<Integer> list);
	void deletePlaylistItem(String playlistID,ArrayList<Integer> list);

	void getAllFeedbackContent(String userID, String deviceType, int type,
			int deviceSupport);
	void commitFeedbackContent(String strTvID,
			String strType,
			String strName,
			String strCellphone,
			String strDetailInfo,
			String strInfomationTitle,
			String strInfomartionContent,
			String strHardWareVersion,
			String strSoftWareVersion);
	void releasRunableResoure();
}
