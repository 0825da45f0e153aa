/*
 * Wraps a single text value, textval, which stays null until setTextval is called.
 */
package com.huawei.ott.facade.entity.itv;

public class Itv_pid {
    private String textval ;

    public String getTextval() {
        return textval;
    }

    public void setTextval(String textval) {
        this.textval = textval;
    }
    
    
}
