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

    public void setType(String type) {
        this.type = type;
    }

    public String getTextval() {
        return textval;
    }

    public void setTextval(String textval) {
        this.textval = textval;
    }

}
