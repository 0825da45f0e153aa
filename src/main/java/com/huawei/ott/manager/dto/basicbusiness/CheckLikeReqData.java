/*
 * Turns a check-like request for one content item into a CheckLikeActionReq fragment with no line
 * breaks, with the user defaulting to the current profile.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.MyApplication;
import com.huawei.ott.manager.dto.base.RequestEntity;

public class CheckLikeReqData implements RequestEntity {
	
	private String userId;
	
	private String mStrcontentId;

	@Override
	public String envelopSelf() {
		return "<CheckLikeActionReq>" +
                "<userId>" + getUserId() + "</userId>" +
                "<contentId>" + mStrcontentId + "</contentId>" +
                "</CheckLikeActionReq>";
	}

	public String getmStrcontentId() {
		return mStrcontentId;
	}

	public void setmStrcontentId(String mStrcontentId) {
		this.mStrcontentId = mStrcontentId;
	}

	/**
	 * @return the userId
	 */
	public String getUserId()
	{
		// An explicit userId wins; otherwise the id comes from the application context's current
		// profile at each call, so envelopSelf follows profile switches until setUserId is called.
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
