/*
 * Carries channel, begin and end time, type, count and offset values, and envelopSelf renders them
 * as a PlayBillListReq XML fragment.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class PlayBillListReqData implements RequestEntity
{
	private static final long serialVersionUID = -123576086946134757L;
	/**
	 * pid is stored but is not written by envelopSelf.
	 */
	private String pid;
	private String mStrChannelId;
	private String mStrBeginTime;
	private String mStrEndTime;
	private int mIntType;
	private int mIntCount;
	private int mIntOffset;
	
	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getStrChannelId()
	{
		return mStrChannelId;
	}
	
	public void setStrChannelId(String mStrChannelId)
	{
		this.mStrChannelId = mStrChannelId;
	}
	
	public String getStrBeginTime()
	{
		return mStrBeginTime;
	}
	
	public void setStrBeginTime(String mStrBeginTime)
	{
		this.mStrBeginTime = mStrBeginTime;
	}
	
	public String getStrEndTime()
	{
		return mStrEndTime;
	}
	
	public void setStrEndTime(String mStrEndTime)
	{
		this.mStrEndTime = mStrEndTime;
	}
	
	public int getIntType()
	{
		return mIntType;
	}
	
	public void setIntType(int mIntType)
	{
		this.mIntType = mIntType;
	}
	
	public int getIntCount()
	{
		return mIntCount;
	}
	
	public void setIntCount(int mIntCount)
	{
		this.mIntCount = mIntCount;
	}
	
	public int getIntOffset()
	{
		return mIntOffset;
	}
	
	public void setIntOffset(int mIntOffset)
	{
		this.mIntOffset = mIntOffset;
	}
	
	public String envelopSelf()
	{
		// Elements are written in a fixed order, channelid, begintime, endtime, type, count,
		// offset, each on a CRLF-ended line. String values are inserted as given, and a null
		// string becomes the text null. The int fields are always written, so an unset count or
		// offset is sent as 0; for example, count 20 and offset 40 give <count>20</count> and
		// <offset>40</offset>.
		return "<PlayBillListReq>\r\n<channelid>" + mStrChannelId + "</channelid>\r\n<begintime>" + mStrBeginTime
				+ "</begintime>\r\n<endtime>" + mStrEndTime + "</endtime>\r\n<type>" + mIntType + "</type>\r\n<count>"
				+ mIntCount + "</count>\r\n<offset>" + mIntOffset + "</offset>\r\n</PlayBillListReq>\r\n";
	}
	
}
