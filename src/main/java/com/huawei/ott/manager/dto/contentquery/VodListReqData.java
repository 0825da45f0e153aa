/*
 * Builds a VOD-list request in two forms: an XML body and a paging query string. envelopSelf
 * always writes count and offset. It then adds categoryid, orderType and the filter list in that
 * fixed order, each only when non-null. getParams reuses offset and count as paging parameters,
 * and neither output includes pid.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class VodListReqData implements RequestEntity {

	private static final long serialVersionUID = -8736877918725115898L;
	
	private NamedParameterReq filterlist;
	
	private String pid;

	public NamedParameterReq getFilterlist() {
		return filterlist;
	}

	public void setFilterlist(NamedParameterReq filterlist) {
		this.filterlist = filterlist;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	/**
	 * Declared after its accessors but an ordinary instance field; leaving it null drops the
	 * orderType element from the XML.
	 */
	private String orderType;
	
	private String mStrCategoryid;
	private String mStrCount;
	private String mStrOffset;

	public String getStrCategoryid() {
		return mStrCategoryid;
	}

	public String getStrCount() {
		return mStrCount;
	}

	public String getStrOffset() {
		return mStrOffset;
	}

	/**
	 * setter method
	 * 
	 * @param mStrCategoryid
	 *            the mStrCategoryid to set
	 */
	public void setStrCategoryid(String mStrCategoryid) {
		this.mStrCategoryid = mStrCategoryid;
	}

	/**
	 * setter method
	 * 
	 * @param mStrCount
	 *            the mStrCount to set
	 */
	public void setStrCount(String mStrCount) {
		this.mStrCount = mStrCount;
	}

	/**
	 * setter method
	 * 
	 * @param mStrOffset
	 *            the mStrOffset to set
	 */
	public void setStrOffset(String mStrOffset) {
		this.mStrOffset = mStrOffset;
	}

	@Override
	public String envelopSelf() {
		StringBuilder message = new StringBuilder();

		message.append("<VodListReq>");
		message.append("<count>");
		// StringBuilder.append writes a null count or offset as the text "null", so both should be
		// set before envelopSelf is called.
		message.append(this.mStrCount);
		message.append("</count>");
		message.append("<offset>");
		message.append(this.mStrOffset);
		message.append("</offset>");

		if (mStrCategoryid != null) {
			message.append("<categoryid>");
			message.append(this.mStrCategoryid);
			message.append("</categoryid>");
		}
		if (orderType != null) {
			message.append("<orderType>");
			message.append(this.orderType);
			message.append("</orderType>");
		}
		if (filterlist != null) {
			// The filter list writes its own markup through its envelopSelf and lands just before
			// the closing VodListReq tag.
			message.append(filterlist.envelopSelf());
		}
		message.append("</VodListReq>");

		return message.toString();
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getParams() {
		// Example: offset "20" and count "10" give "?start-index=20&max-results=10"; unset values
		// appear as "null".
		return "?start-index=" + mStrOffset + "&max-results=" + mStrCount ;
	}
	
	
	
}
