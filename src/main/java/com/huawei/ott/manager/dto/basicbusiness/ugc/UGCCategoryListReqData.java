/*
 * Builds a UGCCategoryListReq XML message that contains only the category id. The user id the
 * object also holds is not written into the message or shown by toString.
 */
package com.huawei.ott.manager.dto.basicbusiness.ugc;

import com.huawei.ott.MyApplication;
import com.huawei.ott.manager.dto.base.RequestEntity;

public class UGCCategoryListReqData implements RequestEntity {
    private static final long serialVersionUID = 1L;
    String categoryId;
    String userId;
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String envelopSelf() {
        final StringBuilder message = new StringBuilder();
        message.append("<UGCCategoryListReq>");
        // A null category id produces an empty categoryId element instead of leaving the tag out.
        message.append("<categoryId>").append(categoryId == null ? "" : categoryId).append("</categoryId>");
        message.append("</UGCCategoryListReq>");
        return message.toString();
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getUserId() {
        // Returns the current profile id from the application context whenever no user id is set,
        // so setting null restores this fallback.
        return userId == null ? MyApplication.getContext().getCurrentProfileId() : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "UGCCategoryListReqData [categoryId=" + categoryId + "]";
    }
    
}
