/*
 * Holds a published element's text in textval, which Entry's parser fills reflectively.
 */
package com.huawei.ott.facade.entity.atom;

public class Published {
    private String textval;

    public String getTextval() {
        return textval;
    }

    public void setTextval(String textval) {
        this.textval = textval;
    }

}
