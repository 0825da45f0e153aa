/*
 * Builds the XML body of a favourite management request from an action, a content id, a content
 * type and an optional catalog id, all set through setters. envelopSelf always writes the action,
 * writes content id and type only for actions other than CLEAR and only when each is non-null and
 * non-empty, and writes favoId whenever it is set, including for CLEAR.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class FavoriteManagementReqData implements RequestEntity {

	private static final long serialVersionUID = 6306799259316124880L;

	private String mStrAction;
	private String mStrContentId;
	private String mStrContentType;
    private String mStrFavoId;
	
	/**
	 * @return the mStrAction
	 */
	public String getStrAction() {
		return mStrAction;
	}


	/**
	 * @return the mStrContentId
	 */
	public String getStrContentId() {
		return mStrContentId;
	}


	/**
	 * @return the mStrContentType
	 */
	public String getStrContentType() {
		return mStrContentType;
	}


	/**
	 * @param action the mStrAction to set
	 */
	public void setStrAction(String action) {
		this.mStrAction = action;
	}


	/**
	 * @param contentId the mStrContentId to set
	 */
	public void setStrContentId(String contentId) {
		this.mStrContentId = contentId;
	}


	/**
	 * @param contentType the mStrContentType to set
	 */
	public void setStrContentType(String contentType) {
		this.mStrContentType = contentType;
	}


	public String envelopSelf() {
		StringBuilder message = new StringBuilder();
		message.append("<FavoMgmtReq>\r\n");
		message.append("<action>")
		.append(mStrAction)
		.append("</action>\r\n");
		// mStrAction must be set before envelopSelf because equals is called on it; the comparison
		// is case-sensitive.
		if (!this.mStrAction.equals("CLEAR")) {
			if (this.mStrContentId!=null &&!this.mStrContentId.equals("")) {
				message.append("<contentid>")
					.append(this.mStrContentId)
					.append("</contentid>\r\n");
			}
			if (this.mStrContentType!=null && !this.mStrContentType.equals("")) {
				message.append("<contenttype>")
					.append(this.mStrContentType)
					.append("</contenttype>\r\n");
			}
		}
		// With action CLEAR and favoId "5", the body holds only the action and favoId elements.
		if (mStrFavoId!=null && !mStrFavoId.equals("")) {
			message.append("<favoId>")
			.append(this.mStrFavoId)
			.append("</favoId>\r\n");
		}

		
		message.append("</FavoMgmtReq>\r\n");
		return message.toString();
	}
	
	
	public String getmStrFavoId() {
		return mStrFavoId;
	}


	public void setmStrFavoId(String mStrFavoId) {
		this.mStrFavoId = mStrFavoId;
	}
	
}
