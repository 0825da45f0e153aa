/*
 * Serializable category with a display name, its own id (cid) and a parent id. No constructor sets
 * parentId; only setParentId links a category to its parent.
 */
package com.huawei.mediawork.data;

import java.io.Serializable;

/**
 * Category Information.
 *
 */
public class CategoryInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String parentId;
    private String mName;
    private String cid;

    public CategoryInfo() {

    }

    /**
     * Stores hid as the cid; parentId stays null.
     */
    public CategoryInfo(String hName, String hid) {
        this.mName = hName;
        this.cid = hid;
    }

    public String getParentId() {
        return parentId;
    }


    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public CategoryInfo(String hName) {
        this.mName = hName;
    }

    public void setName(String hName) {
        this.mName = hName;
    }

    public String getName() {
        return mName;
    }

    /**
     * Returns the bare name, so a category built with the no-argument constructor returns null
     * here.
     */
    @Override
    public String toString() {
        return this.mName;
    }
}
