package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;

/**
 * Request body for review data about one content item, with optional paging.
 */
public class GetReviewRichReqData implements RequestEntity {

    private String contentName;
    private String page;
    private String pagesize;
    /*
     * <p>Title: envelopSelf</p> 
     * <p>Description: Envelop the data to string as XML format.</p> 
     * @return String 
     * @see com.huawei.ott.manager.dto.base.RequestEntity#envelopSelf() 
     */
    @Override
    public String envelopSelf() {
        // Values are not XML-escaped before being appended.
        StringBuilder message = new StringBuilder();
    
        message.append("<RichReviewDataRequest>");

        // Always present; a null content name is written as the literal text "null".
        message.append("<contentName>").append(contentName).append("</contentName>");
        
        // Paging elements are written only when set, letting the server apply its own defaults
        // otherwise.
        if (page != null) {
            message.append("<page>").append(page).append("</page>");
        }
        if (pagesize != null) {
            message.append("<pagesize>").append(pagesize).append("</pagesize>");
        }
        message.append("</RichReviewDataRequest>");
        return message.toString();
    }
    /**
     * @return the contentName
     */
    public String getContentName() {
        return contentName;
    }
    /**
     * @param contentName the contentName to set
     */
    public void setContentName(String contentName) {
        this.contentName = contentName;
    }
    /**
     * @return the page
     */
    public String getPage() {
        return page;
    }
    /**
     * @param page the page to set
     */
    public void setPage(String page) {
        this.page = page;
    }
    /**
     * @return the pagesize
     */
    public String getPagesize() {
        return pagesize;
    }
    /**
     * @param pagesize the pagesize to set
     */
    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }
    

}
