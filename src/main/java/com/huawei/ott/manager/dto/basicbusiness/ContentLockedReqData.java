/*
 * Turns the lock and parental-control state of one content item into a ContentLockedReq fragment,
 * one CRLF-terminated line per element.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class ContentLockedReqData implements RequestEntity {
	
    private static final long serialVersionUID = -4347090601189867501L;
	private String mStrContentType;
	private String mStrContentId;
	/**
	 * Kept as strings and written verbatim, so whoever calls the setter decides the exact text
	 * sent for the lock and control flags.
	 */
	private String mStrIsLocked;
	private String mStrIsControlled;
	public String getmStrContentType() 
	{
		return mStrContentType;
	}
	public String getmStrContentId() 
	{
		return mStrContentId;
	}
	public String getmStrIsLocked()
	{
		return mStrIsLocked;
	}
	public String getmStrIsControlled() 
	{
		return mStrIsControlled;
	}
	public void setmStrContentType(String mStrContentType) 
	{
		this.mStrContentType = mStrContentType;
	}
	public void setmStrContentId(String mStrContentId) 
	{
		this.mStrContentId = mStrContentId;
	}
	public void setmStrIsLocked(String mStrIsLocked)
	{
		this.mStrIsLocked = mStrIsLocked;
	}
	public void setmStrIsControlled(String mStrIsControlled) 
	{
		this.mStrIsControlled = mStrIsControlled;
	}
	
	/**
	 * All four elements are always present in a fixed order: contenttype, contentid, islocked,
	 * iscontrolled. A field left unset is written as the text null rather than left out.
	 */
	@Override
	public String envelopSelf() {
		return 	"<ContentLockedReq>\r\n" +
					"<contenttype>"+mStrContentType+"</contenttype>\r\n" +
					"<contentid>"+mStrContentId+"</contentid>\r\n" +
					"<islocked>"+mStrIsLocked+"</islocked>\r\n" +
					"<iscontrolled>"+mStrIsControlled+"</iscontrolled>\r\n" +
				"</ContentLockedReq>\r\n";
	}
}
