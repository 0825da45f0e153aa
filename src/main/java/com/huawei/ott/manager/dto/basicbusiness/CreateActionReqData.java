/*
 * Turns a social action on a content item, with an optional account, message and image, into a
 * CreateActionReq fragment and logs the finished XML at debug level before returning it. The user
 * defaults to the current profile when none is set. The fields are package-private, so classes in
 * the same package can fill them without the setters.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import android.text.TextUtils;

import com.huawei.ott.MyApplication;
import com.huawei.ott.manager.dto.base.RequestEntity;
import com.huawei.ott.utils.LogUtil;

public class CreateActionReqData implements RequestEntity {
	String userId;
	String contentId;
	String action;
	String snsAccountId;
	String messageText;
	String imgData;
	
	public String getContentId() {
		return contentId;
	}
	public void setContentId(String contentId) {
		this.contentId = contentId;
	}
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public String getSnsAccountId() {
		return snsAccountId;
	}
	public void setSnsAccountId(String snsAccountId) {
		this.snsAccountId = snsAccountId;
	}
	public String getMessageText() {
		return messageText;
	}
	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}
	public String getImgData() {
		return imgData;
	}
	public void setImgData(String imgData) {
		this.imgData = imgData;
	}
	/**
	 * @return the userId
	 */
	public String getUserId()
	{
		// Resolved on each call: a set userId wins; otherwise the application context's current
		// profile id is used.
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
	 * userId, contentId, action and message are always written. snsAccountId is left out when it
	 * is null or empty, because TextUtils.isEmpty treats both as absent. imgData is left out only
	 * when null, so an empty imgData still yields an empty element.
	 */
	@Override
    public String envelopSelf() { 
		StringBuilder message = new StringBuilder();
        message.append("<CreateActionReq>");
          message.append("<userId>");
          message.append(getUserId());
          message.append("</userId>");
          message.append("<contentId>");
          message.append(contentId);
          message.append("</contentId>");
          message.append("<action>");
          message.append(action);
          message.append("</action>");
          if (!TextUtils.isEmpty(snsAccountId))
          {
              message.append("<snsAccountId>");
              message.append(snsAccountId);
              message.append("</snsAccountId>");
          }
          message.append("<message>");
          // The message text is HTML-encoded so characters such as < and & in it are not read as
          // XML markup. A null message skips encoding, and StringBuilder then writes the text null
          // inside the element.
          message.append(messageText == null ? null : TextUtils.htmlEncode(messageText));
          message.append("</message>");
          if (imgData != null)
          {
              message.append("<imgData>");
              message.append(imgData);
              message.append("</imgData>");
          }
        message.append("</CreateActionReq>");

        LogUtil.log(LogUtil.DEBUG,"======createAction message=="+message.toString());
        return message.toString();
    }
}
