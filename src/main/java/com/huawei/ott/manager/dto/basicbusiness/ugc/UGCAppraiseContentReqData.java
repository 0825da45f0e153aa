/*
 * Builds a UGCAppraiseContentReq XML message carrying a user name, a content id, an owner account
 * and an appraisal value, written as plain text in that order.
 */
package com.huawei.ott.manager.dto.basicbusiness.ugc;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class UGCAppraiseContentReqData implements RequestEntity {
    private static final long serialVersionUID = 1L;
    String userName;
    String contentId;
    String ownerAccnt;
    /**
     * Passed through unchanged as text; no range or format is checked here.
     */
    String appraisal;
    
    @Override
    public String envelopSelf() {
        final StringBuilder message = new StringBuilder();
        message.append("<UGCAppraiseContentReq>");
        // Each null field becomes an empty element, so all four tags are always emitted. For
        // example, appraisal "1" with nothing else set yields three empty elements followed by
        // "<appraisal>1</appraisal>".
        message.append("<userName>").append(userName == null ? "" : userName).append("</userName>");
        message.append("<contentId>").append(contentId == null ? "" : contentId).append("</contentId>");
        message.append("<ownerAccnt>").append(ownerAccnt == null ? "" : ownerAccnt).append("</ownerAccnt>");
        message.append("<appraisal>").append(appraisal == null ? "" : appraisal).append("</appraisal>");
        message.append("</UGCAppraiseContentReq>");
        return message.toString();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getOwnerAccnt() {
        return ownerAccnt;
    }

    public void setOwnerAccnt(String ownerAccnt) {
        this.ownerAccnt = ownerAccnt;
    }

    public String getAppraisal() {
        return appraisal;
    }

    public void setAppraisal(String appraisal) {
        this.appraisal = appraisal;
    }
    
    
}
