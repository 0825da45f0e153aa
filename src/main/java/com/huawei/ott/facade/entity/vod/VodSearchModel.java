/*
 * Holds the parameters of one content search, set through the setters and read back through the
 * getters by whatever builds the request; toString gives a one-line summary for logs.
 */
package com.huawei.ott.facade.entity.vod;

/**
 * A content search: key word, content type (e.g. "VOD"), search type (1023 for all), category id,
 * order, paging, and whether the count per type is to be reported too.
 */
public class VodSearchModel {

    private String key;
    private String contenttype;
    /**
     * order has a getter but no setter and no constructor sets it, so through this class it is
     * always null.
     */
    private String order;
    private String categoryid;
    private int type;
    private int count;
    private int offset;
    /**
     * Has a setter but no getter here, so it cannot be read back through this class.
     */
    private boolean needReturnTypeInfo;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContenttype() {
        return contenttype;
    }

    public void setContenttype(String contenttype) {
        this.contenttype = contenttype;
    }

    public String getOrder() {
        return order;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setNeedReturnTypeInfo(boolean needReturnTypeInfo) {
        this.needReturnTypeInfo = needReturnTypeInfo;
    }

    @Override
    public String toString() {
        // The summary leaves out order and needReturnTypeInfo; on a fresh object it reads key:
        // null, contenttype: null, type: 0, categoryid: null, count: 0, offset: 0.
        return "key: " + key + ", contenttype: " + contenttype + ", type: " + type + ", categoryid: " + categoryid
                + ", count: " + count + ", offset: " + offset;
    }
}
