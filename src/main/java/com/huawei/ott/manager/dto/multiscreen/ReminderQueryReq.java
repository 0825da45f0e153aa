/*
 * Builds the XML body of a reminder query. Type, count and offset are kept as strings, and each is
 * written as its own element only when non-null, so an unset request yields just the empty
 * ReminderQueryReq wrapper.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class ReminderQueryReq implements RequestEntity{

	private static final long serialVersionUID = -4493371283454905623L;
	private String mStrType ; //Type
	private String mStrCount;  //Count
	private String mStrOffset;  //Offset
	
	
	public String getmStrType() {
		return mStrType;
	}
	public String getmStrCount() {
		return mStrCount;
	}
	public String getmStrOffset() {
		return mStrOffset;
	}
	public void setmStrType(String mStrType) {
		this.mStrType = mStrType;
	}
	public void setmStrCount(String mStrCount) {
		this.mStrCount = mStrCount;
	}
	public void setmStrOffset(String mStrOffset) {
		this.mStrOffset = mStrOffset;
	}


	
	/**
	 * Element order is fixed as type, count, offset, and values are inserted exactly as given. The
	 * root tag's space before the closing bracket is still well-formed XML.
	 */
	@Override
	public String envelopSelf() {
		
		StringBuilder message = new StringBuilder();
		message.append("<ReminderQueryReq >\r\n");
		if(mStrType != null)
		{
			message.append("<type>");
			message.append(mStrType);
			message.append("</type>\r\n");
		}
		if(mStrCount != null)
		{
			message.append("<count>");
			message.append(mStrCount);
			message.append("</count>\r\n");
		}
		if(mStrOffset != null)
		{
			message.append("<offset>");
			message.append(mStrOffset);
			message.append("</offset>\r\n");
		}
		
		message.append("</ReminderQueryReq >\r\n");
		return message.toString();
	}

}
