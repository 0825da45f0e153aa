/*
 * Collects the filters for a VOD list query and renders them in envelopSelf as a VodListReq XML
 * fragment, with CRLF after each element. Count and offset are always written. Categoryid,
 * ordertype and the nested filter list are appended only when non-null, and the filter list
 * produces its own markup through its envelopSelf. Fields are read at call time, so the setters
 * must come first.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class RelativeVodListReq implements RequestEntity {

	private static final long serialVersionUID = -5112060091533825356L;
	private String mStrCategoryid;
	private String mStrCount;
	private String mStrOffset;
	private NamedParameterReq filterlist;
	private String orderType;
	
	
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




	public String getStrCategoryid() {
		return mStrCategoryid;
	}
	public String getStrCount() {
		return mStrCount;
	}
	public String getStrOffset() {
		return mStrOffset;
	}
	public void setStrCategoryid(String mStrCategoryid) {
		this.mStrCategoryid = mStrCategoryid;
	}
	public void setStrCount(String mStrCount) {
		this.mStrCount = mStrCount;
	}
	public void setStrOffset(String mStrOffset) {
		this.mStrOffset = mStrOffset;
	}
	@Override
	public String envelopSelf() {

		StringBuilder message =   new StringBuilder();
		message.append("<VodListReq>\r\n");
		message.append("<count>");
		message.append(mStrCount);
		message.append("</count>\r\n");
		message.append("<offset>");
		message.append(mStrOffset);
		message.append("</offset>\r\n");
		// Only null is tested here, so an empty string still produces an empty
		// <categoryid></categoryid> element, unlike the empty-string checks in the other request
		// classes.
		if(mStrCategoryid!=null){
			message.append("<categoryid>");
			message.append(mStrCategoryid);
			message.append("</categoryid>\r\n");
		}
		if(orderType!=null){
			message.append("<ordertype>");
			message.append(orderType);
			message.append("</ordertype>\r\n");
		}
		// The nested markup is placed after ordertype and before the closing VodListReq tag.
		if(filterlist!=null){
			message.append(filterlist.envelopSelf());
		}
		message.append("</VodListReq>\r\n");
		return message.toString();
	}
}
