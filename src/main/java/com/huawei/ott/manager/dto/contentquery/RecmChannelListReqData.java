/*
 * Builds the XML body of a recommended-channel request from three string fields that are set
 * through the setters. envelopSelf is the only logic, and it reads the fields when it is called,
 * so the setters must run first. Each element is followed by CRLF.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class RecmChannelListReqData implements RequestEntity {

	private static final long serialVersionUID = 6029700028348104466L;
	private String mStrCount;
	private String mStrOffset;
	private String categoryid;

	public String getCategoryid() {
		return categoryid;
	}

	public void setCategoryid(String categoryid) {
		this.categoryid = categoryid;
	}

	public String getmStrCount() {
		return mStrCount;
	}

	public void setmStrCount(String mStrCount) {
		this.mStrCount = mStrCount;
	}

	public String getmStrOffset() {
		return mStrOffset;
	}

	public void setmStrOffset(String mStrOffset) {
		this.mStrOffset = mStrOffset;
	}

	@Override
	public String envelopSelf() {
		StringBuilder message = new StringBuilder();
		message.append("<RecommendChannelListReq>\r\n");
		// The categoryid element is left out when the value is null or empty, whereas count and
		// offset are always written.
		if (null != categoryid && !categoryid.equals("")) {
			message.append("<categoryid>");
			message.append(categoryid);
			message.append("</categoryid>\r\n");
		}
		message.append("<count>");
		message.append(mStrCount);
		message.append("</count>\r\n");
		message.append("<offset>");
		message.append(mStrOffset);
		message.append("</offset>\r\n");
		message.append("</RecommendChannelListReq>\r\n");
		return message.toString();
	}

}
