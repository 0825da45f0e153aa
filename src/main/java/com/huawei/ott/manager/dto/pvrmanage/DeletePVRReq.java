/*
 * Builds the XML body of a delete-PVR request in which every element is optional. String fields
 * are written when non-null and the int type when non-zero, in the fixed order pvrId, status,
 * type, stbPvrId.
 */
package com.huawei.ott.manager.dto.pvrmanage;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class DeletePVRReq implements RequestEntity{

	private static final long serialVersionUID = -2742887756415528459L;
	private String mStrPvrId ; //PVRID
	private String mStrStatus ; //PVRStatus
	/**
	 * A value of 0 means unset, and envelopSelf leaves out the type element for it.
	 */
	private int mIntType ; //PVRType
	private String mStrStbPvrId ; //StbPVRID
	public int getmIntType() {
		return mIntType;
	}
	public void setmIntType(int mIntType) {
		this.mIntType = mIntType;
	}
	public String getmStrPvrId() {
		return mStrPvrId;
	}
	public String getmStrStatus() {
		return mStrStatus;
	}
	public String getmStrStbPvrId() {
		return mStrStbPvrId;
	}
	public void setmStrPvrId(String mStrPvrId) {
		this.mStrPvrId = mStrPvrId;
	}
	public void setmStrStatus(String mStrStatus) {
		this.mStrStatus = mStrStatus;
	}
	public void setmStrStbPvrId(String mStrStbPvrId) {
		this.mStrStbPvrId = mStrStbPvrId;
	}

	/**
	 * With nothing set, the result is just the opening and closing DeletePVRReq tags. For example,
	 * pvrId "5" with type 1 gives a pvrId element followed by a type element.
	 */
	@Override
	public String envelopSelf() {
		StringBuilder message = new StringBuilder();
		message.append("<DeletePVRReq>\r\n");
		if(mStrPvrId != null)
		{
			message.append("<pvrId>");
			message.append(mStrPvrId);
			message.append("</pvrId>\r\n");
		}
		if(mStrStatus != null)
		{
			message.append("<status>");
			message.append(mStrStatus);
			message.append("</status>\r\n");
		}
		if(mIntType != 0)
		{
			message.append("<type>");
			message.append(mIntType);
			message.append("</type>\r\n");
		}
		if(mStrStbPvrId != null)
		{
			message.append("<stbPvrId>");
			message.append(mStrStbPvrId);
			message.append("</stbPvrId>\r\n");
		}
		message.append("</DeletePVRReq>\r\n");
		return message.toString();
	}

}
