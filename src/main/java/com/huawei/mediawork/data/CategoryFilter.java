/*
 * Wraps a list of CategoryInfo entries used as a filter, storing the given list by reference.
 */
package com.huawei.mediawork.data;

import java.util.List;

/**
 * Category filter info.
 *
 */
public class CategoryFilter {
    
    private List<CategoryInfo> mFilter;

    public CategoryFilter() {
    }

    public CategoryFilter(List<CategoryInfo> hFilter) {
        this.mFilter = hFilter;
    }


    public void setFilter(List<CategoryInfo> hFilter) {
        this.mFilter = hFilter;
    }

    public List<CategoryInfo> getFilter() {
        return mFilter;
    }
    
    @Override
    public String toString() {
        // Delegates to the list's own toString when a list is set, otherwise falls back to
        // Object's default class-and-hash string.
        if (this.mFilter != null) {
            return this.mFilter.toString();
        }
        
        return super.toString();
    }

}
