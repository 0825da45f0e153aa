/*
 * Turns a delete request for one failed content item into a DeleteFailedContentReq fragment whose
 * single id element carries mStrcontentId; an unset id is written as the text null.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class DeleteFailedContentReqData implements RequestEntity {
	
	private String mStrcontentId;

	@Override
	public String envelopSelf() {
		return "<DeleteFailedContentReq>" +
                "<id>" + mStrcontentId + "</id>" +
                "</DeleteFailedContentReq>";
	}

	public String getmStrcontentId() {
		return mStrcontentId;
	}

	public void setmStrcontentId(String mStrcontentId) {
		this.mStrcontentId = mStrcontentId;
	}

}
