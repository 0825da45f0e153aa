/*
 * Holds the values for a QueryMyContentReq, namely content type, count and offset plus an optional
 * order, and envelopSelf writes them as a CRLF-separated XML fragment.
 */
package com.huawei.ott.manager.dto.selfservice;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class QueryMyContentReq implements RequestEntity
{

	private static final long serialVersionUID = -1444691305354905717L;
	
	// M required element
	private String mStrContenttype; 	// 要查询的媒资类型
	private String mStrCount;				// 返回的条数
	private String mStrOffset;			// 偏移量
	
	// O optional element
	private String mStrOrder; 			// 排序方式

	// constructor
	public QueryMyContentReq()
	{
	}

	public String getmStrContenttype()
	{
		return mStrContenttype;
	}

	public void setmStrContenttype(String mStrContenttype)
	{
		this.mStrContenttype = mStrContenttype;
	}

	public String getmStrCount()
	{
		return mStrCount;
	}

	public void setmStrCount(String mStrCount)
	{
		this.mStrCount = mStrCount;
	}

	public String getmStrOffset()
	{
		return mStrOffset;
	}

	public void setmStrOffset(String mStrOffset)
	{
		this.mStrOffset = mStrOffset;
	}

	public String getmStrOrder()
	{
		return mStrOrder;
	}

	public void setmStrOrder(String mStrOrder)
	{
		this.mStrOrder = mStrOrder;
	}

	public String envelopSelf()
	{
		StringBuilder message = new StringBuilder();
		 message.append("<QueryMyContentReq>\r\n");
		 // order is emitted first and only when non-null; unlike the recommendation requests, an
		 // empty string still yields an empty order element.
		 if (mStrOrder != null)
		 {
			 message.append("<order>");
			 message.append(mStrOrder);
			 message.append("</order>\r\n");
		 }
		 
		 // The three required values follow in the fixed sequence contenttype, offset, count; with
		 // offset 0 and count 20 each becomes its own element, and any value left unset is written
		 // as null.
		 message.append("<contenttype>");
		 message.append(mStrContenttype);
		 message.append("</contenttype>\r\n");
		 
		 message.append("<offset>");
		 message.append(mStrOffset);
		 message.append("</offset>\r\n");
		 
		 message.append("<count>");
		 message.append(mStrCount);
		 message.append("</count>\r\n");
		 
		 message.append("</QueryMyContentReq>\r\n");
		 
		return message.toString();
	}

}
