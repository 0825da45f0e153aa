/*
 * Holds an Atom title's type attribute and its text, each read through a getter.
 */
package com.huawei.ott.facade.entity.atom;

/**
 * Atom Element 'title': the type attribute and the text.
 */
public class Title {
    private String type;
    private String textval;

    public String getType() {
        return type;
    }

    public String getTextval() {
        return textval;
    }

}
