/*
 * Turns a like or similar action into a CreateActionReq fragment, the same root element
 * CreateActionReqData produces but with connectionId in place of imgData. The optional message,
 * account and connection elements are written only when set, and the user falls back to the
 * current profile.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import android.text.TextUtils;

import com.huawei.ott.MyApplication;
import com.huawei.ott.manager.dto.base.RequestEntity;

public class CreateLikeReqData implements RequestEntity {
	
	private String userId;
	
	private String mstrContentId;
	
	private String mstrAction;
    
	private String mstrSnsAccountId;
    
	/**
	 * Kept and returned by its accessors only; envelopSelf builds no element from it.
	 */
	private String[]  mstrTo;
    
	private String mstrConnectionId;
    
	private String mstrmessage;
    
	
    /**
     * Order is userId, contentId, action, then message, snsAccountId and connectionId. Unlike
     * CreateActionReqData, the message is left out when null, and an empty snsAccountId is kept,
     * giving <snsAccountId></snsAccountId>. For example, action like with only contentId C9 set
     * gives the userId, contentId and action elements and nothing else.
     */
    @Override
	public String envelopSelf() {
    	StringBuilder message = new StringBuilder();
    	message.append("<CreateActionReq>");
        
    	message.append("<userId>");
        message.append(getUserId());
        message.append("</userId>");
        
    	message.append("<contentId>");
        message.append(mstrContentId);
        message.append("</contentId>");
        
        message.append("<action>");
        message.append(mstrAction);
        message.append("</action>");
        
        if( mstrmessage != null )
        {
        	message.append("<message>");
            // HTML-encoding keeps markup characters in the user's text from being read as XML.
            message.append(TextUtils.htmlEncode(mstrmessage));
            message.append("</message>");
        }
        
        if( mstrSnsAccountId != null )
        {
        	message.append("<snsAccountId>");
            message.append(mstrSnsAccountId);
            message.append("</snsAccountId>");
        }
        
        if( mstrConnectionId != null )
        {
        	message.append("<connectionId>");
            message.append(mstrConnectionId);
            message.append("</connectionId>");
        }
        
        message.append("</CreateActionReq>");
        
        return message.toString();
	}

	public String getMstrContentId() {
		return mstrContentId;
	}

	public void setMstrContentId(String mstrContentId) {
		this.mstrContentId = mstrContentId;
	}

	public String getMstrAction() {
		return mstrAction;
	}

	public void setMstrAction(String mstrAction) {
		this.mstrAction = mstrAction;
	}

	public String getMstrSnsAccountId() {
		return mstrSnsAccountId;
	}

	public void setMstrSnsAccountId(String mstrSnsAccountId) {
		this.mstrSnsAccountId = mstrSnsAccountId;
	}

	public String getMstrConnectionId() {
		return mstrConnectionId;
	}

	public void setMstrConnectionId(String mstrConnectionId) {
		this.mstrConnectionId = mstrConnectionId;
	}

	public String[] getMstrTo() {
		return mstrTo;
	}

	/**
	 * Stores the caller's array reference as is, so later changes to that array show through
	 * getMstrTo.
	 */
	public void setMstrTo(String[] strTo) {
		this.mstrTo = strTo;
	}

	public String getMstrmessage() {
		return mstrmessage;
	}

	public void setMstrmessage(String mstrmessage) {
		this.mstrmessage = mstrmessage;
	}

	/**
	 * @return the userId
	 */
	public String getUserId()
	{
		// A set userId wins; otherwise the current profile id is read on each call.
		return userId==null? MyApplication.getContext().getCurrentProfileId():userId;
	}

	/**
	 * @param userId the userId to set
	 */
	public void setUserId(String userId)
	{
		this.userId = userId;
	}

}
