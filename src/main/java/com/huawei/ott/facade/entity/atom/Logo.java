/*
 * Holds a logo's text value, read and written through its getter and setter.
 */
package com.huawei.ott.facade.entity.atom;

public class Logo {
    private String textVal;

    public String getTextVal() {
        return textVal;
    }

    public void setTextVal(String textVal) {
        this.textVal = textVal;
    }

}
