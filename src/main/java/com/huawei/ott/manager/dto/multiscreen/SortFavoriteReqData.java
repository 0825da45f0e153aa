/*
 * Builds a FavoMgmtReq XML body carrying a content type and a content id string, both always
 * written and in that order.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class SortFavoriteReqData implements RequestEntity {
	private static final long serialVersionUID = 6638560314684480282L;
	private String mStrContentType;
	private String mStrContentIds;
	public String getmStrContentType() {
		return mStrContentType;
	}
	public String getmStrContentIds() {
		return mStrContentIds;
	}
	public void setmStrContentType(String mStrContentType) {
		this.mStrContentType = mStrContentType;
	}
	public void setmStrContentIds(String mStrContentIds) {
		this.mStrContentIds = mStrContentIds;
	}


	/**
	 * The id string goes out as a single element value, so any separator format inside it is left
	 * to the caller.
	 */
	public String envelopSelf() {
		return "<FavoMgmtReq>\r\n" + "<contenttype>" + mStrContentType
				+ "</contenttype>\r\n" + "<contentids>" + mStrContentIds
				+ "</contentids>\r\n" + "</FavoMgmtReq>\r\n";
	}

}
