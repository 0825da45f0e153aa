/*
 * Holds a video id and an optional type and turns them, through envelopSelf, into an
 * ActiveDynamicRecmFilmReq XML fragment with each element on its own line ending in CRLF.
 */
package com.huawei.ott.manager.dto.recommendengine;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class ActiveDynamicRecmFilmReqData implements RequestEntity {
	private static final long serialVersionUID = 3112190010355766641L;
	private String mStrVodid;
	private String mStrType;

	public String getmStrVodid() {
		return mStrVodid;
	}

	public String getmStrType() {
		return mStrType;
	}

	public void setmStrVodid(String mStrVodid) {
		this.mStrVodid = mStrVodid;
	}

	public void setmStrType(String mStrType) {
		this.mStrType = mStrType;
	}

	@Override
	public String envelopSelf() {
		StringBuilder message = new StringBuilder();
		message.append("<ActiveDynamicRecmFilmReq>\r\n");

		message.append("<vodid>");
		message.append(mStrVodid);
		message.append("</vodid>\r\n");

		// The type element is written only when type is neither null nor empty, so a type of ""
		// yields just the vodid element inside the root; vodid itself is always written, and
		// StringBuilder turns a null id into the text null.
		if (mStrType != null && 0 != mStrType.length()) {
			message.append("<type>");
			message.append(mStrType);
			message.append("</type>\r\n");
		}
		message.append("</ActiveDynamicRecmFilmReq>\r\n");

		return message.toString();
	}
}
