/*
 * Builds the XML body of a request to add a PVR entry. Callers fill the fields through setters,
 * and envelopSelf writes channelNo and beginTime unconditionally, then each optional field only
 * when it is set. A string counts as set when non-null and the int type when non-zero, so a type
 * of 0 is never sent. The order of elements in the output is fixed by envelopSelf, not by the
 * order of the field declarations.
 */
package com.huawei.ott.manager.dto.pvrmanage;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class AddPVRReq implements RequestEntity{

	private static final long serialVersionUID = 1827529655778078244L;
	private String mStrChannelNo ;
	private String mStrProgramId ;
	private String mStrBeginTime ; //Begintime
	private String mStrEndTime;  //Endtime
	private String mStrDeviceId;
	/**
	 * Zero doubles as "not set": envelopSelf omits the type element when it is 0, which is also
	 * its value after construction.
	 */
	private int mIntType;
	private String mStrStbPvrId;
	private String mStrProfileId;
	
	
	public String getmStrChannelNo() {
		return mStrChannelNo;
	}
	public String getmStrProgramId() {
		return mStrProgramId;
	}
	public String getmStrBeginTime() {
		return mStrBeginTime;
	}
	public String getmStrEndTime() {
		return mStrEndTime;
	}
	public String getmStrDeviceId() {
		return mStrDeviceId;
	}
	public int getmIntType() {
		return mIntType;
	}
	public String getmStrStbPvrId() {
		return mStrStbPvrId;
	}
	public String getmStrProfileId() {
		return mStrProfileId;
	}
	public void setmStrChannelNo(String mStrChannelNo) {
		this.mStrChannelNo = mStrChannelNo;
	}
	public void setmStrProgramId(String mStrProgramId) {
		this.mStrProgramId = mStrProgramId;
	}
	public void setmStrBeginTime(String mStrBeginTime) {
		this.mStrBeginTime = mStrBeginTime;
	}
	public void setmStrEndTime(String mStrEndTime) {
		this.mStrEndTime = mStrEndTime;
	}
	public void setmStrDeviceId(String mStrDeviceId) {
		this.mStrDeviceId = mStrDeviceId;
	}
	public void setmIntType(int mIntType) {
		this.mIntType = mIntType;
	}
	public void setmStrStbPvrId(String mStrStbPvrId) {
		this.mStrStbPvrId = mStrStbPvrId;
	}
	public void setmStrProfileId(String mStrProfileId) {
		this.mStrProfileId = mStrProfileId;
	}
	/**
	 * channelNo and beginTime are always emitted first. Optional elements follow in the order
	 * programId, endTime, deviceId, type, stbPvrId, profileId. For example, with only channel,
	 * begin time and type 2 set, the body holds the two required elements and then a type element
	 * containing 2.
	 */
	@Override
	public String envelopSelf() {
		StringBuilder message = new StringBuilder();
		message.append("<AddPVRReq>\r\n");
		message.append("<channelNo>");
		message.append(mStrChannelNo);
		message.append("</channelNo>\r\n");
		message.append("<beginTime>");
		message.append(mStrBeginTime);
		message.append("</beginTime>\r\n");		
		if(mStrProgramId != null)
		{
			message.append("<programId>");
			message.append(mStrProgramId);
			message.append("</programId>\r\n");
		}
		if(mStrEndTime != null)
		{
			message.append("<endTime>");
			message.append(mStrEndTime);
			message.append("</endTime>\r\n");
		}
		if(mStrDeviceId != null)
		{
			message.append("<deviceId>");
			message.append(mStrDeviceId);
			message.append("</deviceId>\r\n");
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
		if(mStrProfileId != null)
		{
			message.append("<profileId>");
			message.append(mStrProfileId);
			message.append("</profileId>\r\n");
		}
		message.append("</AddPVRReq>\r\n");
		return message.toString();
	}

}
