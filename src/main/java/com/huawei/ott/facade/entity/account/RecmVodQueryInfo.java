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
	public void setCategoryid(String categoryid) {
		this.categoryid = categoryid;
	}
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public String getOffset() {
		return offset;
	}
	public void setOffset(String offset) {
		this.offset = offset;
	}
	public String getOrderType() {
		return orderType;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

}
