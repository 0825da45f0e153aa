/*
 * Builds the XML body of a request for a content item's appraisal. envelopSelf wraps the escaped
 * contentId and ownerAccnt in a UGCGetAppraisalReq element. userId is stored but not written by
 * envelopSelf; when it is unset, its getter falls back to the current profile id.
 */
package com.huawei.ott.manager.dto.basicbusiness.ugc;

import com.huawei.ott.MyApplication;
import com.huawei.ott.manager.dto.base.RequestEntity;

public class UGCGetAppraisalReqData implements RequestEntity {

    private static final long serialVersionUID = 1L;

    String userId;

    String contentId;

    String ownerAccnt;

    @Override
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<UGCGetAppraisalReq>");
        // A null contentId or ownerAccnt still produces its element, empty, because escapeXml
        // turns null into "". For example, ownerAccnt null gives <ownerAccnt></ownerAccnt>.
        message.append("<contentId>").append(escapeXml(contentId)).append("</contentId>");
        message.append("<ownerAccnt>").append(escapeXml(ownerAccnt)).append("</ownerAccnt>");
        message.append("</UGCGetAppraisalReq>");
        return message.toString();
    }

    /**
     * Escapes the five XML-special characters so field text cannot close or open tags. For
     * example, a<b&"c" becomes a&lt;b&amp;&quot;c&quot;. Null yields an empty string.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    public String getUserId() {
        // The fallback is looked up on each call and is not stored, so the field stays null. A
        // later setUserId(null) restores this lookup.
        return userId == null ? MyApplication.getContext().getCurrentProfileId() : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

}
