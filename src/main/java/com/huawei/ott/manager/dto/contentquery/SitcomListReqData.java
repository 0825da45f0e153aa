package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.manager.dto.base.RequestEntity;

/**
 * Request body for a sitcom list query, serialised by envelopSelf as CRLF-terminated XML lines in
 * the order vodid, count, offset.
 */
public class SitcomListReqData implements RequestEntity {

	private static final long serialVersionUID = -6027590562703360881L;

	private String mStrCount;
	private String mStrOffset;
	private String mStrVodid;

	/**
	 * getter method
	 * 
	 * @return the mStrCount
	 */
	public String getStrCount() {
		return mStrCount;
	}

	/**
	 * getter method
	 * 
	 * @return the mStrOffset
	 */
	public String getStrOffset() {
		return mStrOffset;
	}

	/**
	 * getter method
	 * 
	 * @return the mStrVodid
	 */
	public String getStrVodid() {
		return mStrVodid;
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

	/**
	 * setter method
	 * 
	 * @param mStrVodid
	 *            the mStrVodid to set
	 */
	public void setStrVodid(String mStrVodid) {
		this.mStrVodid = mStrVodid;
	}

	@Override
	public String envelopSelf() {
		// Values are concatenated without escaping; a null field is written as the text "null"
		// inside its tag, not omitted.
		return "<SitcomListReq>\r\n" + "<vodid>" + this.mStrVodid
				+ "</vodid>\r\n" + "<count>" + this.mStrCount + "</count>\r\n"
				+ "<offset>" + this.mStrOffset + "</offset>\r\n"
				+ "</SitcomListReq>\r\n";
	}
}
