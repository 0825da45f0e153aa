/*
 * Named group of sub-categories; the one-argument constructor passes a null list, so
 * getSubCategoryList returns null until setSubCategoryList is called.
 */
package com.huawei.mediawork.data;

import java.util.List;

public class CategoryGroupInfo {
    private String mName;

    /**
     * Held by reference, so later changes the caller makes to the passed list show up here.
     */
    private List<CategoryInfo> mSubCategoryList;

    public CategoryGroupInfo(String hName) {
        this(hName, null);
    }

    public CategoryGroupInfo(String hName, List<CategoryInfo> hSubCategoryList) {
        this.mName = hName;
        this.mSubCategoryList = hSubCategoryList;
    }

    public void setName(String hName) {
        this.mName = hName;
    }

    public String getName() {
        return mName;
    }

    public void setSubCategoryList(List<CategoryInfo> hSubCategoryList) {
        this.mSubCategoryList = hSubCategoryList;
    }

    public List<CategoryInfo> getSubCategoryList() {
        return mSubCategoryList;
    }
}
