/*
 * Turns a content lookup into a SearchContentReq fragment holding the user and a list of content
 * ids.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.MyApplication;
import com.huawei.ott.manager.dto.base.RequestEntity;

public class GetContentInfoReqData implements RequestEntity {
	/**
	 * Written verbatim as one string inside contentIdList, so the caller must join several ids
	 * into it before setting it.
	 */
	private String contentIdList;
    private String userId;
    
    public String getContentIdList() {
		return contentIdList;
	}

	public void setContentIdList(String contentIdList) {
		this.contentIdList = contentIdList;
	}

	/**
	 * @return the userId
	 */
	public String getUserId()
	{
		// A set userId wins; otherwise the current profile id is read when envelopSelf runs.
		return userId == null ? MyApplication.getContext().getCurrentProfileId():userId;
	}

	/**
	 * @param userId the userId to set
	 */
	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	@Override
    public String envelopSelf()
    {
       return "<SearchContentReq>" +
                "<userId>" + getUserId() + "</userId>" +
                "<contentIdList>" +
                contentIdList  +
                "</contentIdList>" +
                "</SearchContentReq>";
    }
}
