/*
 * Builds a QueryOrderReq XML fragment from an optional date range given as two strings.
 */
package com.huawei.ott.manager.dto.selfservice;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class QueryOrderReq implements RequestEntity
{

	private static final long serialVersionUID = 8336717574225067308L;
	
	// O Optional parameter
	private String mStrToDate; 				// 查询结束日期
	private String mStrFromDate; 			// 查询起始日期
	// Constructor
	public QueryOrderReq()
	{
		super();
	}

	public String getmStrToDate()
	{
		return mStrToDate;
	}

	public void setmStrToDate(String mStrToDate)
	{
		this.mStrToDate = mStrToDate;
	}

	public String getmStrFromDate()
	{
		return mStrFromDate;
	}

	public void setmStrFromDate(String mStrFromDate)
	{
		this.mStrFromDate = mStrFromDate;
	}

	@Override
	public String envelopSelf()
	{

		StringBuilder message = new StringBuilder();
		message.append("<QueryOrderReq>\r\n");
		
		// Each date is written only when non-null, toDate before fromDate; with neither set the
		// result is just the opening and closing root tags. Empty strings are not filtered out and
		// produce empty elements.
		if (mStrToDate != null)
		{
			message.append("<toDate>");
			message.append(mStrToDate);
			message.append("</toDate>\r\n");
		}
		
		if (mStrFromDate != null)
		{
			message.append("<fromDate>");
			message.append(mStrFromDate);
			message.append("</fromDate>\r\n");
		}

		message.append("</QueryOrderReq>\r\n");
		return message.toString();
	}

}
