/*
 * Builds a PlayRecordReq XML message from a record type, a channel, a play type and an optional
 * next channel.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class PlayRecordReqData implements RequestEntity
{
	private static final long serialVersionUID = 1155600806945613993L;
	private String mStrRecordType;
	
	private String mStrChannel;
	
	private String mStrPlayType;
	
	private String mStrNextChannel;
	
	public String envelopSelf()
	{
		// Elements are appended in a fixed order: recordtype, channel, playtype, then nextchannel,
		// each followed by CRLF.
		StringBuilder message = new StringBuilder();
		message.append("<PlayRecordReq>\r\n");
		message.append("<recordtype>");
		message.append(mStrRecordType);
		message.append("</recordtype>\r\n");
		message.append("<channel>");
		message.append(mStrChannel);
		message.append("</channel>\r\n");
		message.append("<playtype>");
		message.append(mStrPlayType);
		message.append("</playtype>\r\n");
		// nextchannel is the only optional element. It is written only when mStrNextChannel is
		// non-null and non-empty, while the other three are always written, with a null field
		// appearing as the text null. For example, with no next channel the body holds exactly
		// three element lines between the opening and closing tags.
		if(mStrNextChannel != null && !mStrNextChannel.equals(""))		{
			message.append("<nextchannel>");
			message.append(mStrNextChannel);
			message.append("</nextchannel>\r\n");
		}
		message.append("</PlayRecordReq>\r\n");
		return message.toString();
	}
	
	public String getmStrRecordType()
	{
		return mStrRecordType;
	}
	
	public void setmStrRecordType(String mStrRecordType)
	{
		this.mStrRecordType = mStrRecordType;
	}
	
	public String getmStrChannel()
	{
		return mStrChannel;
	}
	
	public void setmStrChannel(String mStrChannel)
	{
		this.mStrChannel = mStrChannel;
	}
	
	public String getmStrPlayType()
	{
		return mStrPlayType;
	}
	
	public void setmStrPlayType(String mStrPlayType)
	{
		this.mStrPlayType = mStrPlayType;
	}
	
	public String getmStrNextChannel()
	{
		return mStrNextChannel;
	}
	
	public void setmStrNextChannel(String mStrNextChannel)
	{
		this.mStrNextChannel = mStrNextChannel;
	}
	
}
