/*
 * Holds one media:title; only the text is readable, and the schedule and category parsers use it
 * as a name.
 */
package com.huawei.ott.facade.entity.media;

/**
 * Element media:title: the type attribute and the text.
 */
public class Media_title {
    private String type ;
    private String textval ;
    public String getTextval() {
        return textval;
    }
}
