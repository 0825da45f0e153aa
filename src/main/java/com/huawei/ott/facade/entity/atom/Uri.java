/*
 * Holds a uri element's text value in the field textval.
 */
package com.huawei.ott.facade.entity.atom;

public class Uri {

    private String textval;

    public String getTextval() {
        return textval;
    }

    public void setTextval(String textval) {
        this.textval = textval;
    }

}
