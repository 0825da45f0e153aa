/*
 * Holds an id element's text in textval, which Entry's parser fills reflectively.
 */
package com.huawei.ott.facade.entity.atom;

public class Id {
    private String textval;

    public String getTextval() {
        return textval;
    }

    public void setTextval(String textVal) {
        this.textval = textVal;
    }
    
}
