/*
 * Builds a UGCContentListReq XML message with a user id, category id, dimension, offset and count,
 * in that order. The user id defaults to the current profile id from the application context when
 * none was set. All values are written as given, as strings.
 */
package com.huawei.ott.manager.dto.basicbusiness.ugc;

import com.huawei.ott.MyApplication;
import com.huawei.ott.manager.dto.base.RequestEntity;

public class UGCContentListReqData implements RequestEntity {
    private static final long serialVersionUID = 1L;
    String categoryId;
    String dimension;
    String offset;
    String count;
    String userId;

    @Override
    public String envelopSelf() {
        final StringBuilder message = new StringBuilder();
        message.append("<UGCContentListReq>");
        // Reads through getUserId rather than the field, so a null userId is replaced by the
        // current profile id. Unlike the other fields, it is not turned into an empty element
        // here, so that lookup decides what appears.
        message.append("<userId>").append(getUserId()).append("</userId>");
        // The remaining fields become empty elements when null. For example, categoryId "5" with
        // offset "0", count "10" and no dimension yields
        // "<categoryId>5</categoryId><dimension></dimension><offset>0</offset><count>10</count>".
        message.append("<categoryId>").append(categoryId == null ? "" : categoryId).append("</categoryId>");
        message.append("<dimension>").append(dimension == null ? "" : dimension).append("</dimension>");
        message.append("<offset>").append(offset == null ? "" : offset).append("</offset>");
        message.append("<count>").append(count == null ? "" : count).append("</count>");
        message.append("</UGCContentListReq>");
        return message.toString();
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getUserId() {
        // The fallback depends on MyApplication.getContext() when no user id was set, so it runs
        // on every call until setUserId is given a value.
        return userId == null ? MyApplication.getContext().getCurrentProfileId() : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Leaves out userId, so a logged request does not show which user id envelopSelf would
        // send.
        return "UGCContentListReqData [categoryId=" + categoryId + ", dimension=" + dimension + ", offset=" + offset
                + ", count=" + count + "]";
    }
    
    
}
