/*
 * Holds one media:description; both values are read-only here, and CategoryListRespDataC5X uses
 * the text as a category's introduction.
 */
package com.huawei.ott.facade.entity.media;

/**
 * Element media:description: the type attribute ("plain" or "html") and the text.
 */
public class Media_description {
    private String type ;
    private String textval ;

    public String getType() {
        return type;
    }
    public String getTextval() {
        return textval;
    }
}
