/*
 * Extends BaseSearchModel with one flag, needTypeInfo, and gives a readable summary of the search
 * settings.
 */
package com.huawei.ott.facade.entity.search;

public class SearchWordModel extends BaseSearchModel {

    private boolean needTypeInfo;

    public boolean isNeedTypeInfo() {
        return needTypeInfo;
    }

    public void setNeedTypeInfo(boolean needTypeInfo) {
        this.needTypeInfo = needTypeInfo;
    }

    /**
     * Builds text from the inherited text, count, sortBy and type values in that order.
     * needTypeInfo is left out, so two models that differ only in that flag print alike.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("text: ").append(getText());
        sb.append(", count: ").append(getCount());
        sb.append(", sortBy: ").append(getSortBy());
        sb.append(", type: ").append(getType());

        return sb.toString();
    }
}
