/*
 * Holds a content type, count and offset, all as strings, and envelopSelf writes them into a
 * QueryFreeContentReq XML fragment with each element on its own CRLF-ended line.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class QueryFreeContentReq  implements RequestEntity
{
    private static final long serialVersionUID = 1L;
    private String contenttype;
    private String mStrCount;
    private String mStrOffset;
    
	public String getContenttype() {
		return contenttype;
	}
	public void setContenttype(String contenttype) {
		this.contenttype = contenttype;
	}
	
	
	public String getmStrCount() {
		return mStrCount;
	}
	public void setmStrCount(String mStrCount) {
		this.mStrCount = mStrCount;
	}
	
	public String getmStrOffset() {
		return mStrOffset;
	}
	public void setmStrOffset(String mStrOffset) {
		this.mStrOffset = mStrOffset;
	}
	public String envelopSelf()
    {
        // Count and offset are strings, so an unset one is written as the text null rather than 0.
        // All values are inserted as given.
        return "<QueryFreeContentReq>\r\n<contenttype>" + contenttype + "</contenttype>\r\n<count>" + mStrCount
				+ "</count>\r\n<offset>" + mStrOffset + "</offset>\r\n</QueryFreeContentReq>\r\n";
    }
}
