/*
 * Builds a comment-page request from setter values plus the current profile id. The profile id is
 * not stored; it is read from the application context at the moment envelopSelf runs.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.MyApplication;
import com.huawei.ott.manager.dto.base.RequestEntity;

/**
 * Body of /OTTPlus/Social/QueryCommentAction: the comments on a content, a page of length entries
 * from startNum.
 */
public class QueryCommentActionReqData implements RequestEntity {

    private static final long serialVersionUID = 1L;

    private String contentId;

    private String scope;

    private int startNum;

    private int length;

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public void setLength(int length) {
        this.length = length;
    }

    @Override
    public String envelopSelf() {
        // Both ints default to 0 when not set, so an untouched request sends
        // <startNum>0</startNum><length>0</length>. The string fields are inserted without
        // escaping.
        return "<QueryCommentActionReq>"
                + "<userId>" + MyApplication.getContext().getCurrentProfileId() + "</userId>"
                + "<contentId>" + contentId + "</contentId>"
                + "<scope>" + scope + "</scope>"
                + "<startNum>" + startNum + "</startNum>"
                + "<length>" + length + "</length>"
                + "</QueryCommentActionReq>";
    }
}
