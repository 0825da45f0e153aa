/*
 * Builds the XML body of a favourite list request: the contenttype element is written
 * unconditionally, and favoId is added only when it is non-null and non-empty.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class GetFavoriteReqData implements RequestEntity {

	private static final long serialVersionUID = -233006139680434658L;

	private String mStrContentType;
	
	
    private String mStrFavoId; 
	/**
	 * @return the mStrContentType
	 */
	public String getStrContentType() {
		return mStrContentType;
	}

	/**
	 * @param contentType the mStrContentType to set
	 */
	public void setStrContentType(String contentType) {
		this.mStrContentType = contentType;
	}

	@Override
	public String envelopSelf() {

		StringBuilder message = new StringBuilder();
		message.append("<GetFavoReq>\r\n");
		message.append("<contenttype>")
			.append(this.mStrContentType)
			.append("</contenttype>\r\n");
		// An empty favoId is treated like null, so the body then holds only the contenttype
		// element.
		if (mStrFavoId!=null && !mStrFavoId.equals("")) {
		message.append("<favoId>").append(this.mStrFavoId).append("</favoId>\r\n");
		}
		message.append("</GetFavoReq>\r\n");
		return message.toString();
	}
	public String getmStrFavoId() {
		return mStrFavoId;
	}

	public void setmStrFavoId(String mStrFavoId) {
		this.mStrFavoId = mStrFavoId;
	}
	
}
