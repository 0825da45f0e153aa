/*
 * Wraps the keywords as one text value, textval, which stays null until setTextval is called.
 */
package com.huawei.ott.facade.entity.media;

public class Media_keywords {
    private String textval ;

    public String getTextval() {
        return textval;
    }

    public void setTextval(String textval) {
        this.textval = textval;
    }
    
}
