/*
 * Query holder of paging and order values as text, plus a name-to-value filter map, all exposed
 * through getters only.
 */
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
	public String getCount() {
		return count;
	}
	public String getOffset() {
		return offset;
	}
	public String getOrderType() {
		return orderType;
	}
	public String getPid() {
		return pid;
	}
	public String getTag() {
		return tag;
	}
	/**
	 * Returns the stored map itself, so changes through it alter this query; nothing here assigns
	 * it.
	 */
	public HashMap<String, String> getFilterHashMap() {
		return filterHashMap;
	}

}
