/*
 * Turns a request for the authorization URL of one social network into a GetAuthURLReq fragment,
 * logging snsId and the finished XML at debug level.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.MyApplication;
import com.huawei.ott.manager.dto.base.RequestEntity;
import com.huawei.ott.utils.LogUtil;

public class GetAuthURLReqData implements RequestEntity{
	String userId;
	String snsId;
	
	
	public String getSnsId() {
		return snsId;
	}

	public void setSnsId(String snsId) {
		this.snsId = snsId;
	}

	/**
	 * @return the userId
	 */
	public String getUserId()
	{
		// A set userId wins; otherwise the current profile id is taken from the application
		// context on each call.
		return userId==null? MyApplication.getContext().getCurrentProfileId():userId;
	}

	/**
	 * @param userId the userId to set
	 */
	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	/**
	 * Both elements are always written, userId before snsId, so an unset snsId goes out as the
	 * text null.
	 */
	@Override
    public String envelopSelf() { 
		StringBuilder message = new StringBuilder();
        message.append("<GetAuthURLReq>");
          message.append("<userId>");
          message.append(getUserId());
          message.append("</userId>");
          message.append("<snsId>");
          message.append(snsId);
          message.append("</snsId>");
        message.append("</GetAuthURLReq>");
        
        LogUtil.log(LogUtil.DEBUG,"====snsId:"+snsId);
        LogUtil.log(LogUtil.DEBUG,"========message=="+message.toString());
        return message.toString();
    }
}
