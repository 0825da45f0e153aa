/*
 * Two text fields, type and text, with no accessors declared.
 */
package com.huawei.ott.facade.entity.atom;

/**
 * Atom Element 'content': the type attribute and the text.
 */
public class Content {
    private String type;
    private String textval;

}
