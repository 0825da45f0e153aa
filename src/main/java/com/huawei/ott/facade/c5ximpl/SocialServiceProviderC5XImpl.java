/*
 * Social and UGC facade that forwards like, content info, network binding, publishing, action,
 * comment, category and UGC upload, list, delete and appraisal requests to a
 * SocialC5XServiceManager that the factory creates lazily. Arguments pass through unchanged and in
 * the same order, though several manager methods carry different names, such as queryCheckLike for
 * checkLike. The rich-data methods and downloadImage have empty bodies, so they have no effect.
 */
package com.huawei.ott.facade.c5ximpl;

import android.os.Handler;

import com.huawei.ott.facade.SocialServiceProvider;
import com.huawei.ott.facade.entity.ugc.UgcUpldCntInfo;
import com.huawei.ott.manager.factory.BusiessLogicManagerFactory;
import com.huawei.ott.manager.impl.c5x.SocialC5XServiceManager;

public class SocialServiceProviderC5XImpl implements SocialServiceProvider{
    
    /**
     * Null until the first forwarding call creates it; only getSocialServiceManager assigns it.
     */
    private SocialC5XServiceManager SocialServiceManager;
    
    private Handler handler;
    
    /**
     * Stores the Handler for later; no manager is built here.
     */
    public SocialServiceProviderC5XImpl(Handler handler) {
        super();
        this.handler = handler;
    }

    /**
     * Uses factory key 5 and casts the result, so a different manager type for that key would
     * throw ClassCastException. After that, the same instance is reused.
     */
    private SocialC5XServiceManager getSocialServiceManager() {
        if (SocialServiceManager == null) {
            SocialServiceManager = (SocialC5XServiceManager) BusiessLogicManagerFactory
                    .createManager(5, handler);
        }
        return SocialServiceManager;
    }

    /**
     * Forwards to the manager's queryCheckLike; createLike keeps its name.
     */
    @Override
    public void checkLike(String op) {
        getSocialServiceManager().queryCheckLike(op);
    }

    @Override
    public void createLike(String operCode, String parameter) {
        getSocialServiceManager().createLike(operCode, parameter);
    }

    @Override
    public void getContentInfo(String mediaControl) {
        getSocialServiceManager().getContentInfo(mediaControl);
    }

    @Override
    public void getAuthURL(String supported_sns) {
        getSocialServiceManager().getAuthURL(supported_sns);
    }

    @Override
    public void bindSocialNetwork(String code, String sns, int hwAccount, int contact) {
        getSocialServiceManager().bindSocialNetwork(code, sns, hwAccount, contact);
    }

    @Override
    public void getUserBindInfo(String bind_id, String supported_sns) {
        getSocialServiceManager().getUserBindInfo(bind_id, supported_sns);
    }

    /**
     * Eight string arguments are forwarded by position, so swapping two of them at a call site
     * still compiles.
     */
    @Override
    public void publishContent(String title, String content_text, String media_url, String picture,
            String timestamp, String sns, String item_id, String shareType) {
        getSocialServiceManager().publishContent(title, content_text, media_url, picture, timestamp, sns,
                item_id, shareType);
    }

    @Override
    public void createAction(String sns_name, String shareDic, String vodId, String vodTitle, String utc) {
        getSocialServiceManager().createAction(sns_name, shareDic, vodId, vodTitle, utc);
    }

    @Override
    public void QueryCommentAction(String commentId, String commentName, int commentType, int comment) {
        getSocialServiceManager().QueryCommentAction(commentId, commentName, commentType, comment);
    }

    @Override
    public void year2012(String picInfo) {
        getSocialServiceManager().year2012(picInfo);
    }

    /**
     * Forwards to GetMyUgcContent; the interface and manager names differ in word order.
     */
    @Override
    public void GetUGCMyContent(String itemCategory, String num, String groupID) {
         getSocialServiceManager().GetMyUgcContent(itemCategory, num, groupID);
    }

    @Override
    public void DeleteMyUgcContent(String itemId) {
        getSocialServiceManager().DeleteMyUgcContent(itemId);
    }

    @Override
    public void GetCategoryList(String parentId, String detail, int contentNum, int accuracy) {
        getSocialServiceManager().GetCategoryList(parentId, detail, contentNum, accuracy);
    }

    /**
     * Hands the caller's upload info object to the manager as is.
     */
    @Override
    public void ugcUploadContent(UgcUpldCntInfo ugcUpldCntInfo) {
    	getSocialServiceManager().ugcUploadContent(ugcUpldCntInfo);
    }

    @Override
    public void ugcGetMyContent(String pageContentNum, String userName, String pageNum) {
    	getSocialServiceManager().ugcGetMyContent(pageContentNum, userName, pageNum);
    }

    @Override
    public void ugcGetCategoryList(String pCategoryID) {
    	getSocialServiceManager().ugcGetCategoryList(pCategoryID);
    }

    /**
     * All four paging and filter values are strings and are forwarded unchanged.
     */
    @Override
    public void ugcGetContentList(String detailInfoFlag, String category,
    		String senseType, String pageNum) {
    	getSocialServiceManager().ugcGetContentList(detailInfoFlag, category, senseType, pageNum);
    }

    @Override
    public void ugcDeleteContent(String mContentID, String userName) {
    	getSocialServiceManager().ugcDeleteContent(mContentID, userName);
    }

    @Override
    public void ugcAppraiseContent(String senseType, String mContentID,
    		String fromUserName, String userName) {
    	getSocialServiceManager().ugcAppraiseContent(senseType, mContentID, fromUserName, userName);
    }

    @Override
    public void ugcGetAppraisal(String timeFlag, String userName) {
    	getSocialServiceManager().ugcGetAppraisal(timeFlag, userName);
    }

    @Override
    public void ugcGetAppraisalRec(String timeFlag, String userName) {
    	getSocialServiceManager().ugcGetAppraisalRec(timeFlag, userName);
    }

	/**
	 * Empty body: this and the other rich-data requests never reach the manager or the Handler.
	 */
	@Override
	public void getRichData(String aVodId, int aConfigSize, int aVodSize,
			int a100Size, int a300Size) {
		
	}

	@Override
	public void getSceneRichData(String aVodId, int aFlag, int aSize) {
		
	}

	@Override
	public void getTrailerRichData(String aVodId, int aFlag, int aSize) {
	
	}

	@Override
	public void getCommentRichData(String aVodId, int aFlag, int aSize) {
	
	}

	@Override
	public void getReviewRichData(String aVodId, int aFlag, int aSize) {
		
	}

	/**
	 * Empty body, so no download starts.
	 */
	@Override
	public void downloadImage(String aUrl) {
	
		
	}

}
