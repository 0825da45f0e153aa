/*
 * Turns a paged rich-comment query for a content name into a RichCommentDataRequest fragment.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class GetCommentRichReqData implements RequestEntity {
	private String contentName;
    /**
     * page and pagesize are strings passed through verbatim; each is left out of the request when
     * null.
     */
    private String page;
    private String pagesize;
    
	/**
	 * contentName is always written, so an unset name becomes the text null. page and then
	 * pagesize follow only when set. For example, name N with pagesize 10 and no page gives the
	 * contentName element followed by the pagesize element.
	 */
	@Override
	public String envelopSelf() 
	{
		StringBuilder message = new StringBuilder();
    	message.append("<RichCommentDataRequest>");
    	message.append("<contentName>");
        message.append(contentName);
        message.append("</contentName>");
        if( page != null )
        {
        	message.append("<page>");
            message.append(page);
            message.append("</page>");
        }
        if( pagesize != null )
        {
        	message.append("<pagesize>");
            message.append(pagesize);
            message.append("</pagesize>");
        }
        message.append("</RichCommentDataRequest>");
        
        return message.toString();		
	} 

	public String getContentName() {
		return contentName;
	}

	public void setContentName(String contentName) {
		this.contentName = contentName;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getPagesize() {
		return pagesize;
	}

	public void setPagesize(String pagesize) {
		this.pagesize = pagesize;
	}

}
