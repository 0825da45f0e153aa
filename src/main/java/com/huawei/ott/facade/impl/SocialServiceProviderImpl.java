/*
 * Passes social-network, like, comment, user-generated-content and rich-data requests to one
 * manager built by the business-logic factory. Every method other than year2012 goes through
 * getSocialServiceManager. That method creates the manager on first use with the handler given to
 * the constructor and reuses it afterwards, so all calls on one instance share the same manager
 * and handler. No method returns a value. Arguments pass through unchanged, except in
 * downloadImage, which fills in two empty strings.
 */
package com.huawei.ott.facade.impl;

import android.os.Handler;

import com.huawei.ott.facade.SocialServiceProvider;
import com.huawei.ott.facade.entity.ugc.UgcUpldCntInfo;
import com.huawei.ott.manager.factory.BusiessLogicManagerFactory;
import com.huawei.ott.manager.impl.SocialServiceManager;

public class SocialServiceProviderImpl implements SocialServiceProvider {
	
    /**
     * Starts null and is filled only by getSocialServiceManager, so read it through that method.
     * The field shares its name with its type, but inside the cast in getSocialServiceManager the
     * name still means the type.
     */
    private SocialServiceManager SocialServiceManager;
    /**
     * Kept only so it can be handed to the factory when the manager is first built; the
     * constructor is the only place that assigns it.
     */
    private Handler handler;

    public SocialServiceProviderImpl(Handler handler) {
    	// The handler is only stored here; the first forwarded call is what uses it to build the
    	// manager.
    	this.handler = handler;
	}
    
    /**
     * Asks the factory for key 5 with this instance's handler on the first call and returns the
     * cached manager on every later call. The cast assumes that key yields a SocialServiceManager.
     */
    private SocialServiceManager getSocialServiceManager(){
    	if(SocialServiceManager == null){
    		SocialServiceManager = (SocialServiceManager) BusiessLogicManagerFactory.createManager(5, handler);
    	}
    	return SocialServiceManager;
    }

	@Override
	public void checkLike(String vodId) {
		// Like the methods below, this call creates the manager if no earlier call has done so.
		this.getSocialServiceManager().queryCheckLike(vodId);
	}

	@Override
	public void createLike(String vodId, String operator) {
		this.getSocialServiceManager().createLike(vodId, operator);
	}

	@Override
	public void getContentInfo(String vodId) {
		this.getSocialServiceManager().getContentInfo(vodId);
	}

	public void getAuthURL(String operatorId){
		getSocialServiceManager().getAuthURL(operatorId);
	}
	
    public void bindSocialNetwork(String snsAccount, String code, int isPlatformSync,int bindingFlag){
    	getSocialServiceManager().bindSocialNetwork(snsAccount, code,isPlatformSync,bindingFlag);
    }
    
    public void getUserBindInfo(String operatorId, String deletedSnsId){
    	getSocialServiceManager().getUserBindInfo(operatorId, deletedSnsId);
    }
    
	@Override
	public void publishContent(String snsAccountIds,
			String itemId, String picUrl, String title, String type,
			String videoLink, String version, String description) {
		 getSocialServiceManager().publishContent( snsAccountIds,
				 itemId,  picUrl,  title,  type,
					 videoLink,  version,  description);
	}
	
	@Override
	public void createAction(String operator, String userAccount,
			String actionType, String content, String itemid) {
		 getSocialServiceManager().createAction( operator,  userAccount,
				 actionType,  content,  itemid);
		
	}
	
	@Override
	public void QueryCommentAction(String operator,String itemId,
			int from,int to) {
		 getSocialServiceManager().QueryCommentAction( operator, itemId,
				 from, to);
		
	}

	@Override
	public void year2012(String strAppName) {
		
	}

	@Override
	public void GetUGCMyContent(String categoryid, String offset, String count) {
		// The facade name GetUGCMyContent reaches the manager's GetMyUgcContent, while
		// ugcGetMyContent below reaches a separate manager method with the same three arguments.
		getSocialServiceManager().GetMyUgcContent(categoryid, offset, count);
	}

	@Override
	public void DeleteMyUgcContent(String itemid) {
		getSocialServiceManager().DeleteMyUgcContent(itemid);
		
	}

    public void GetCategoryList(String categoryid,
            String accountid, int type,int requestType) {
        getSocialServiceManager().GetCategoryList(categoryid, accountid, type,requestType);
    }
    
    public void ugcUploadContent(UgcUpldCntInfo ugcUpldCntInfo){
    	getSocialServiceManager().ugcUploadContent(ugcUpldCntInfo);
    }
    
    public void ugcGetMyContent(String categoryid, String offset, String count){
    	getSocialServiceManager().ugcGetMyContent(categoryid, offset, count);
    }
    
    public void ugcGetCategoryList(String categoryid){
    	getSocialServiceManager().ugcGetCategoryList(categoryid);
    }
    
    public void ugcGetContentList(String type, String categoryId, String offset, String count){
    	getSocialServiceManager().ugcGetContentList(type, categoryId, offset, count);
    }
    
    public void ugcDeleteContent(String accountId, String caseId){
    	getSocialServiceManager().ugcDeleteContent(accountId, caseId);
    }
    
    public void ugcAppraiseContent(String accountId, String caseId,
            String appraisal, String score){
    	getSocialServiceManager().ugcAppraiseContent(accountId, caseId, appraisal, score);
    }
    
    public void ugcGetAppraisal(String caseId, String type){
    	getSocialServiceManager().ugcGetAppraisal(caseId, type);
    }
    
    public void ugcGetAppraisalRec(String accountId, String caseId){
    	getSocialServiceManager().ugcGetAppraisalRec(accountId, caseId);
    }

	@Override
	public void getRichData(String assetID, int startIndex, int endIndex,
			int commentSize, int reviewSize) {
		getSocialServiceManager().getRichData(assetID, startIndex, endIndex, commentSize, reviewSize);
	}

	@Override
	public void getSceneRichData(String assetID, int startIndex, int endIndex) {
		getSocialServiceManager().getSceneRichData(assetID, startIndex, endIndex);
	}

	@Override
	public void getTrailerRichData(String assetID, int startIndex,
			int endIndex) {
		getSocialServiceManager().getTrailerRichData(assetID, startIndex, endIndex);
	}

	@Override
	public void getCommentRichData(String assetID, int startIndex, int endIndex) {
		getSocialServiceManager().getCommentRichData(assetID, startIndex, endIndex);
	}

	@Override
	public void getReviewRichData(String assetID, int startIndex, int endIndex) {
		getSocialServiceManager().getReviewRichData(assetID, startIndex, endIndex);
	}

	@Override
	public void downloadImage(String contentUrl) {
		// Only the URL comes from the caller; the manager's two further arguments are always empty
		// strings.
		getSocialServiceManager().downloadImage(contentUrl, "", "");
	}
	
}
