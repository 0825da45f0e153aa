package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;

/**
 * Request body for scene data of one content item, identified by ID, with optional paging.
 */
public class GetRichSceneReqData implements RequestEntity {

    private String contentID;

    private String page;
    
    private String pagesize;

    public GetRichSceneReqData() {
        super();
    }

    /**
     * @return the request as an XML string
     */
    @Override
    public String envelopSelf() {
        // Field values go into the XML unescaped.
        StringBuilder message = new StringBuilder();

        message.append("<RichSceneDataReq>");
        // Always emitted; if contentID is null the element contains the text "null".
        message.append("<contentID>").append(contentID).append("</contentID>");

        // Page and pagesize are skipped when null, but an empty string still produces an empty
        // element.
        if (page != null) {
            message.append("<page>").append(page).append("</page>");
        }
        if (pagesize != null) {
            message.append("<pagesize>").append(pagesize).append("</pagesize>");
        }
        message.append("</RichSceneDataReq>");

        return message.toString();
    }


    /**
     * @return the contentID
     */
    public String getContentID() {
        return contentID;
    }

    /**
     * @param contentID
     *            the contentID to set
     */
    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    /**
     * @return the page
     */
    public String getPage() {
        return page;
    }

    /**
     * @param page
     *            the page to set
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
     * @param pagesize
     *            the pagesize to set
     */
    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

}
