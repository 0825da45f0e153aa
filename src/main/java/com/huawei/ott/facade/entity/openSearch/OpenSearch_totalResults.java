/*
 * Keeps the total result count as text in textval, so it needs parsing before any arithmetic.
 */
package com.huawei.ott.facade.entity.openSearch;

public class OpenSearch_totalResults {
    private String textval ;

    public String getTextval() {
        return textval;
    }

    public void setTextval(String textval) {
        this.textval = textval;
    }
}
