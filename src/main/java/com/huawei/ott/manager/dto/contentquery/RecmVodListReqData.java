/*
 * Holds the parameters of a recommended-VOD list request and serialises them in envelopSelf as a
 * single-line RecmVodListReq XML fragment with no line breaks. Action, count and offset are always
 * emitted in that order; categoryid and ordertype follow only when they are set to a non-empty
 * value. Values are written exactly as set.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class RecmVodListReqData implements RequestEntity
{

	private static final long serialVersionUID = 4127697977212830956L;

	/**
	 * Optional; see envelopSelf for when it is sent.
	 */
	private String	mStrCategoryid;	

	private String	mStrCount;
	private String	mStrOffset;
	private String	mStrAction;
	private String	mStrOrderType;

	public String getmStrCategoryid() {
		return mStrCategoryid;
	}
	public void setmStrCategoryid(String mStrCategoryid) {
		this.mStrCategoryid = mStrCategoryid;
	}




	public String getStrCount()
	{
		return mStrCount;
	}

	public String getStrOffset()
	{
		return mStrOffset;
	}

	public String getStrAction()
	{
		return mStrAction;
	}

	public String getStrOrderType()
	{
		return mStrOrderType;
	}

	public void setStrCount(String mStrCount)
	{
		this.mStrCount = mStrCount;
	}

	public void setStrOffset(String mStrOffset)
	{
		this.mStrOffset = mStrOffset;
	}

	public void setStrAction(String mStrAction)
	{
		this.mStrAction = mStrAction;
	}

	public void setStrOrderType(String mStrOrderType)
	{
		this.mStrOrderType = mStrOrderType;
	}

	@Override
	public String envelopSelf() {
		// Reads the fields at call time, so the setters must be called first; StringBuilder
		// appends an unset action, count or offset as the literal text null.
		StringBuilder message =   new StringBuilder();
		message.append("<RecmVodListReq>");
		message.append("<action>");
		message.append(mStrAction);
		message.append("</action>");
		message.append("<count>");
		message.append(mStrCount);
		message.append("</count>");
		message.append("<offset>");
		message.append(mStrOffset);
		message.append("</offset>");
		// Null and the empty string both suppress the element; for example, "" yields no
		// categoryid tag at all.
		if (mStrCategoryid!=null && !mStrCategoryid.equals("")) {
			message.append("<categoryid>");
			message.append(mStrCategoryid);
			message.append("</categoryid>");
		}
		if (mStrOrderType!=null && !mStrOrderType.equals("")) {
			message.append("<ordertype>");
			message.append(mStrOrderType);
			message.append("</ordertype>");
		}
		message.append("</RecmVodListReq>");
		return message.toString();
	}

}
