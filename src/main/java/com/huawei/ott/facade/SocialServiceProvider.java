/*
 * Declares social-network and user-generated-content operations. These include authorisation URL
 * lookup, publishing, likes, actions and account bindings, UGC categories, listing, upload,
 * appraisal and deletion. They also cover rich data such as trailers, comments, reviews and
 * scenes, and image download. Every method returns void, so results are not handed back through
 * these calls. ServiceFactory.createSocialServiceProvider returns an instance of it whatever the
 * version.
 */
package com.huawei.ott.facade;

import com.huawei.ott.facade.entity.ugc.UgcUpldCntInfo;

public interface SocialServiceProvider {

	void getAuthURL(String strSocialNetworkId);
	
	void publishContent(String strTestSwitch, 
			String strUserId, 
			String strSocialNetworkType, 
			String strCallbackUrl, 
			String strContentTitle, 
			String strContentText, 
			String strImageURL,
			String strContentUrl);
	
	void getContentInfo(String itemCode);
	
	void year2012(String strItemCode);
	
	void GetCategoryList(String strIsNeedCount, String strCategoryID, int strStartIndex, int strCount);
	
	void DeleteMyUgcContent(String strCntID);
	
	void GetUGCMyContent(String strStartIndex, String strCount, String strKey);
	
	void QueryCommentAction(String strItemCode, String strPageIndex, int offset, int count);
	
	void ugcGetCategoryList(String categoryId);
	
	void ugcGetContentList(String categoryId, String categoryCode, String pageIndex, String page);
	
	void ugcAppraiseContent(String appraise, String operate, String ugcContentCode, String userID);
	
	void ugcGetAppraisalRec(String assetID, String appFormat);
	
	void ugcGetAppraisal(String centralID, String roomID);
	
	void ugcDeleteContent(String userId, String itemCode);
	
	void ugcGetMyContent(String strStartIndex, String strCount, String key);
	
	void ugcUploadContent(UgcUpldCntInfo ugcUpldCnt);
	
	/**
	 * The trailer, comment, review and scene rich-data requests each take a content id and an
	 * offset and count window.
	 */
	void getTrailerRichData(String contentId, int offset, int count);
	
	void getCommentRichData(String contentId, int offset, int count);
	
	void getReviewRichData(String contentId, int offset, int count);
	
	/**
	 * Takes its filters as int flags for class and type, plus a rate mode and a count.
	 */
	void getRichData(String itemCode, int richDataClsFlags, int richDataTpFlags, int rateMode, int count);
	
	void getSceneRichData(String strContentID, int offset, int intSize);
	
	void createAction(String strContentCode, String strPersonalID, String strReference, String socialnetworkid, String userid);
	
	void checkLike(String itemCode);
	
	void createLike(String socialnetworkid, String userid);
	
	void getUserBindInfo(String userid, String socialnetworkid);
	
	void downloadImage(String url);
	
	void bindSocialNetwork(String strTvID, String strItemCode, int intCount, int intCallbackUrl);
	
}
