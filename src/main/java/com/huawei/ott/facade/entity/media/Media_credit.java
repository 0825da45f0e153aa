/*
 * Holds one media:credit element; scheme has no getter, so only the role and the credited name can
 * be read.
 */
package com.huawei.ott.facade.entity.media;

/**
 * Element media:credit: the role attribute (e.g. actor, director) and the person's name as text.
 */
public class Media_credit {
    private String role ;
    private String scheme ;
    private String textval ;

    public String getRole() {
        return role;
    }
    public String getTextval() {
        return textval;
    }
}
