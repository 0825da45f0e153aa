/*
 * Wraps one month value in a QueryBillReq XML fragment; envelopSelf always writes the month
 * element, so an unset month appears as the text null.
 */
package com.huawei.ott.manager.dto.selfservice;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class QueryBillReq implements RequestEntity {

	private static final long serialVersionUID = 5275591759196811807L;

	// M required element
	private String mStrMonth; // 账单查询月份
	
	// Constructor
	public QueryBillReq() {
		super();
	}

	public String getmStrMonth() {
		return mStrMonth;
	}

	public void setmStrMonth(String mStrMonth) {
		this.mStrMonth = mStrMonth;
	}

	@Override
	public String envelopSelf() {
		String message = 
			"<QueryBillReq>\r\n"
			+"<month>"+mStrMonth+"</month>\r\n"
			+"</QueryBillReq>\r\n";
		return message;
	}

}
