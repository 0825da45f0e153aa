package com.huawei.ott.facade.entity.atom;

/**
 * Atom Element 'category': its attributes term, scheme and label.
 */
public class Category {
    private String term;
    private String scheme;
    private String label;

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
