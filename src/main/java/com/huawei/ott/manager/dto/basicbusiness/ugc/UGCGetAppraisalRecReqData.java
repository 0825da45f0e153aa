/*
 * Builds an XML request under the root tag UGCgetAppraisalRecReq, spelled exactly so, carrying a
 * content id and then a user name.
 */
package com.huawei.ott.manager.dto.basicbusiness.ugc;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class UGCGetAppraisalRecReqData implements RequestEntity {
    private static final long serialVersionUID = 1L;
    String contentId;
    String userName;
    
    @Override
    public String envelopSelf() {
        final StringBuilder message = new StringBuilder();
        message.append("<UGCgetAppraisalRecReq>");
        // A null field becomes an empty element, so both tags always appear. For example,
        // contentId "9" with no user name gives "<contentId>9</contentId><userName></userName>".
        message.append("<contentId>").append(contentId == null ? "" : contentId).append("</contentId>");
        message.append("<userName>").append(userName == null ? "" : userName).append("</userName>");
        message.append("</UGCgetAppraisalRecReq>");
        return message.toString();
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
    
}
