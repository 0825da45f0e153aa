/*
 * Holds an updated element's text in textval, which Entry's parser fills reflectively.
 */
package com.huawei.ott.facade.entity.atom;

public class Updated {
    private String textval;

    public String getTextval() {
        return textval;
    }

    public void setTextval(String textval) {
        this.textval = textval;
    }

}
