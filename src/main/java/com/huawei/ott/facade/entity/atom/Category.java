/*
 * Holds an Atom category's three attributes as text; only the term has a getter.
 */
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

}
