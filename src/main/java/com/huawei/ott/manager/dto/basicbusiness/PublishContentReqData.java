/*
 * Holds the fields of a request to publish a content item to one or more social networks and
 * serializes them as a PublishContentReq XML message. The setters only store values. envelopSelf
 * writes every field in a fixed order and escapes two of them through escapeXml. The user ID falls
 * back to the application's current profile when none was set, and that fallback is resolved each
 * time the message is built.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.MyApplication;
import com.huawei.ott.manager.dto.base.RequestEntity;
import com.huawei.ott.utils.LogUtil;

public class PublishContentReqData implements RequestEntity {

	// 内容id
	String contentId;
	// 要发布到的社交媒体的id
	String snsIds;
	// 要发布的内容类型
	String contentType;
	// 内容名称
	String contentName;
	// 内容链接
	String contentUrl;
	// 描述
	String description;
	// 附件
	String attachs;
	// 标签
	String tags;
	// 用户ID，未设置时使用当前profile ID
	String userId;

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getSnsIds() {
		return snsIds;
	}

	public void setSnsIds(String snsIds) {
		this.snsIds = snsIds;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getContentName() {
		return contentName;
	}

	public void setContentName(String contentName) {
		this.contentName = contentName;
	}

	public String getContentUrl() {
		return contentUrl;
	}

	public void setContentUrl(String contentUrl) {
		this.contentUrl = contentUrl;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAttachs() {
		return attachs;
	}

	public void setAttachs(String attachs) {
		this.attachs = attachs;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	/**
	 * Only null triggers the fallback, so an empty user ID is sent as is. The fallback is read on
	 * each call, so it reflects the profile that is current when the message is built, not when
	 * the other fields were set.
	 */
	public String getUserId() {
		return userId == null ? MyApplication.getContext().getCurrentProfileId()
				: userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public String envelopSelf() {
		// Every element is always written, so unset fields are sent as the text "null", and only
		// contentName and description are XML-escaped.
		StringBuilder message = new StringBuilder();
		message.append("<PublishContentReq>");
		message.append("<userId>");
		// Uses the getter rather than the field so the profile fallback applies.
		message.append(getUserId());
		message.append("</userId>");
		message.append("<contentId>");
		message.append(contentId);
		message.append("</contentId>");
		message.append("<snsIds>");
		message.append(snsIds);
		message.append("</snsIds>");
		message.append("<contentType>");
		message.append(contentType);
		message.append("</contentType>");
		message.append("<contentName>");
		message.append(escapeXml(contentName));
		message.append("</contentName>");
		message.append("<contentUrl>");
		message.append(contentUrl);
		message.append("</contentUrl>");
		message.append("<description>");
		message.append(escapeXml(description));
		message.append("</description>");
		// attachs is written as given.
		message.append("<attachs>");
		message.append(attachs);
		message.append("</attachs>");
		message.append("<tags>");
		message.append(tags);
		message.append("</tags>");
		message.append("</PublishContentReq>");		
		// The complete message, including the user ID, is written to the debug log before being
		// returned.
		LogUtil.log(LogUtil.DEBUG,"======publish content==" + message.toString());
		return message.toString();
	}

	/**
	 * A null value is passed through unchanged, which StringBuilder.append then writes as "null".
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		// "&" must be replaced first; otherwise the "&" in entities produced by later replacements
		// would be escaped again. For example, "a<b" becomes "a&lt;b", not "a&amp;lt;b".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
