package com.huawei.ott.facade.entity.account;

import java.util.HashMap;

/**
 * Query for a VOD list of one category: paging, order, tag, pid and filter pairs (name to value).
 * The providers copy it into VodListReqData (v1r5) or VodListReqDataC5X (c5x).
 */
public class VodQueryInfo {
	private String categoryId;
	private String count;
	private String offset;
	private String orderType;
	private String pid;
	private String tag;
	private HashMap<String, String> filterHashMap;

	public String getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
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
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public HashMap<String, String> getFilterHashMap() {
		return filterHashMap;
	}
	public void setFilterHashMap(HashMap<String, String> filterHashMap) {
		this.filterHashMap = filterHashMap;
	}

}
