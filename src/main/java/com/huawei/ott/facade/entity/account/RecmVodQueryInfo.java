/*
 * Query holder whose fields, paging included, are all text and exposed through getters only; no
 * setters are declared.
 */
package com.huawei.ott.facade.entity.account;

/**
 * Query for a recommended VOD list: category, recommendation action, paging and order.
 * VodServiceProviderImpl copies it into RecmVodListReqData.
 */
public class RecmVodQueryInfo {
	private String categoryid;
	private String action;
	private String count;
	private String offset;
	private String orderType;

	public String getCategoryid() {
		return categoryid;
	}
	public String getAction() {
		return action;
	}
	public String getCount() {
		return count;
	}
	public String getOffset() {
		return offset;
	}
	public String getOrderType() {
		return orderType;
	}
}
