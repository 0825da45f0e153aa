/*
 * Builds the getplay request XML from two setter-fed values; each value is HTML-escaped, so a page
 * URL a&b is sent as a&amp;b.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import android.text.TextUtils;

import com.huawei.ott.manager.dto.base.RequestEntity;

/**
 * XML body of /GetPlay/getplay: the CP (spid) and the page of the content at that CP; the answer
 * is GetPlayUrlForCPRespDataC5X.
 */
public class GetPlayUrlForCPReqDataC5X implements RequestEntity {

    private static final long serialVersionUID = 1L;

    private String spid;

    private String htmlUrl;

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    @Override
    public String envelopSelf() {
        // A null field becomes an empty element such as <spid></spid> instead of the text null.
        return "<GetPlayUrlReq>"
                + "<spid>" + (spid == null ? "" : TextUtils.htmlEncode(spid)) + "</spid>"
                + "<htmlUrl>" + (htmlUrl == null ? "" : TextUtils.htmlEncode(htmlUrl)) + "</htmlUrl>"
                + "</GetPlayUrlReq>";
    }
}
