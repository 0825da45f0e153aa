/*
 * Carries the video id, count, offset and optional type for a DynamicRecmFilmReq and turns them
 * into an XML fragment in envelopSelf, with values inserted as they are and each element on its
 * own CRLF-terminated line.
 */
package com.huawei.ott.manager.dto.recommendengine;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class DynamicRecmFilmReqData implements RequestEntity {
	private static final long serialVersionUID = -3694414280277857908L;
	private String mStrVodId;
	private String mStrCount;
	private String mStrOffset;
	private String mStrType;

	public String getStrVodId() {
		return mStrVodId;
	}

	public String getStrCount() {
		return mStrCount;
	}

	public String getStrOffset() {
		return mStrOffset;
	}

	public String getStrType() {
		return mStrType;
	}

	public void setStrVodId(String mStrVodId) {
		this.mStrVodId = mStrVodId;
	}

	public void setStrCount(String mStrCount) {
		this.mStrCount = mStrCount;
	}

	public void setStrOffset(String mStrOffset) {
		this.mStrOffset = mStrOffset;
	}

	public void setStrType(String mStrType) {
		this.mStrType = mStrType;
	}

	@Override
	public String envelopSelf() {
		StringBuilder message = new StringBuilder();
		message.append("<DynamicRecmFilmReq>\r\n");

		// vodid, count and offset are written unconditionally and in this order; StringBuilder
		// writes any of them that was left null as the literal text null.
		message.append("<vodid>");
		message.append(mStrVodId);
		message.append("</vodid>\r\n");

		message.append("<count>");
		message.append(mStrCount);
		message.append("</count>\r\n");

		message.append("<offset>");
		message.append(mStrOffset);
		message.append("</offset>\r\n");

		// type is skipped when null or empty, the same check as in ActiveDynamicRecmFilmReqData;
		// for example id 12, count 10, offset 0 and type "" give only the first three elements
		// between the root tags.
		if (mStrType != null && !mStrType.equals("")) {
			message.append("<type>");
			message.append(mStrType);
			message.append("</type>\r\n");
		}
		message.append("</DynamicRecmFilmReq>\r\n");

		return message.toString();
	}
}
