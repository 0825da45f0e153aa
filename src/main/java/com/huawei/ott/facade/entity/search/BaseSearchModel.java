/*
 * Shared fields for search words and results, extended by SearchResultModel. category and offset
 * have getters but no setters here, so through this class they stay null and 0.
 */
package com.huawei.ott.facade.entity.search;

/**
 * Common part of a search word or search result: the text, its type (a category description,
 * "All" or a type number), the category id, the count, the paging offset and the sort position.
 */
public class BaseSearchModel {

    private String text;
    private String type;
    private String category;
    /**
     * A long, so large totals of found contents fit; it is 0 until setCount is called.
     */
    private long count;
    private int offset;
    private int sortBy;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public int getOffset() {
        return offset;
    }

    public int getSortBy() {
        return sortBy;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }
}
