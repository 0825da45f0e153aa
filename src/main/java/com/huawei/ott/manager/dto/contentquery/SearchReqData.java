/*
 * Renders a search request as a single-line SearchReq XML fragment. envelopSelf writes key,
 * contenttype, type, count and offset every time, adds order and categoryid only when they are
 * non-empty, logs the finished text at debug level, and returns it. Only the search key passes
 * through escapeXml, so characters such as < or & in it become entities; the other values are
 * written as set.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.manager.dto.base.RequestEntity;
import com.huawei.ott.utils.LogUtil;

public class SearchReqData implements RequestEntity {

	private static final long serialVersionUID = -1703315088877854988L;
	private String categoryid; 
	private String mStrsearchKey;
	/**
	 * Held as a String and written to contenttype without conversion.
	 */
	private String mIntcontenttype;
	/**
	 * Ints default to 0, so an unset type, count or offset is sent as 0.
	 */
	private int mInttype;
	private int mIntCount;
	private int mIntOffset;
	private String mStrorder;
	
	public String getmStrsearchKey() {
		return mStrsearchKey;
	}
	public void setmStrsearchKey(String searchKey) {
		this.mStrsearchKey = searchKey;
	}
	
	public String getmIntcontenttype() {
		return mIntcontenttype;
	}
	public void setmIntcontenttype(String contenttype) {
		this.mIntcontenttype = contenttype;
	}
	public int getmInttype() {
		return mInttype;
	}
	public void setmInttype(int type) {
		this.mInttype = type;
	}
	public int getmIntCount() {
		return mIntCount;
	}
	public void setmIntCount(int count) {
		this.mIntCount = count;
	}
	public int getmIntOffset() {
		return mIntOffset;
	}
	public void setmIntOffset(int offset) {
		this.mIntOffset = offset;
	}
	
	public String getmStrorder() {
		return mStrorder;
	}
	public void setmStrorder(String mStrorder) {
		this.mStrorder = mStrorder;
	}
	public String getCategoryid() {
		return categoryid;
	}
	public void setCategoryid(String categoryid) {
		this.categoryid = categoryid;
	}
	@Override
	public String envelopSelf()
	{
		StringBuilder message = new StringBuilder();
		message.append("<SearchReq>");
		message.append("<key>");
		message.append(escapeXml(mStrsearchKey));
		message.append("</key>");
		message.append("<contenttype>");
		message.append(mIntcontenttype);
		message.append("</contenttype>");
		message.append("<type>");
		message.append(mInttype);
		message.append("</type>");
		message.append("<count>");
		message.append(mIntCount);
		message.append("</count>");
		message.append("<offset>");
		message.append(mIntOffset);
		message.append("</offset>");
		// Null and empty both suppress the order element.
		if(mStrorder!=null && !mStrorder.equals("")){
			message.append("<order>");
			message.append(mStrorder);
			message.append("</order>");
		}
		if (null!=categoryid && !categoryid.equals("")) {
			message.append("<categoryid>");
			message.append(categoryid);
			message.append("</categoryid>");
		}
		 
		message.append("</SearchReq>");
		
		LogUtil.log(LogUtil.DEBUG,"=============search with category "+message.toString() );
		return message.toString();
	}

	/**
	 * Replaces the five XML special characters with entities. A null key returns null, which
	 * StringBuilder then appends as the text null.
	 */
	private static String escapeXml(String s) {
		if (s == null) {
			return null;
		}
		// The ampersand must be replaced first, or the & inside the entities added later would be
		// escaped again; for example, a<b&c becomes a<b&amp;c and then a&lt;b&amp;c.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

}
