/*
 * Pairs a rating text value with the scheme string it belongs to; both are plain strings that stay
 * null until set.
 */
package com.huawei.ott.facade.entity.media;

public class Media_rating {

    private String scheme ;
    private String textval ;
    public String getScheme() {
        return scheme;
    }
    public void setScheme(String schema) {
        this.scheme = schema;
    }
    public String getTextval() {
        return textval;
    }
    public void setTextval(String textval) {
        this.textval = textval;
    }
    
    
}
