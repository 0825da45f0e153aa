/*
 * Holds a channel id, a date string and a type for a playbill-context request, and envelopSelf
 * writes them into a PlayBillContextReq XML fragment. The pid field is stored but is not written.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class PlayBillContextReqData implements RequestEntity
{
	private static final long serialVersionUID = -1398919692656991101L;
	private String pid;
	private String mStrChannelId;
	private String mStrData;
	private int mIntType;
	
	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getmStrChannelId()
	{
		return mStrChannelId;
	}
	
	public void setmStrChannelId(String mStrChannelId)
	{
		this.mStrChannelId = mStrChannelId;
	}
	
	public String getmStrData()
	{
		return mStrData;
	}
	
	public void setmStrData(String mStrData)
	{
		this.mStrData = mStrData;
	}
	
	public int getmIntType()
	{
		return mIntType;
	}
	
	public void setmIntType(int mIntType)
	{
		this.mIntType = mIntType;
	}
	
	public String envelopSelf()
	{
		// mStrData is written inside the date element. Values are inserted as given, so they must
		// already be valid XML text, and a null field appears as the literal text null. For
		// channel 5 and type 1 the body holds <channelid>5</channelid> and <type>1</type>, each on
		// its own CRLF-ended line.
		return "<PlayBillContextReq>\r\n<channelid>" + mStrChannelId + "</channelid>\r\n<date>" + mStrData + "</date>\r\n<type>" + mIntType + "</type>\r\n</PlayBillContextReq>\r\n";
	}
	
}
