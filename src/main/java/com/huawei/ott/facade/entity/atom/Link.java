/*
 * Holds an Atom link's rel, href, type and title as text; only rel and href have getters.
 */
package com.huawei.ott.facade.entity.atom;

/**
 * Atom Element 'link': its attributes rel, href, type and title.
 */
public class Link {
    private String rel;
    private String href;
    private String type;
    private String title;

    public String getRel() {
        return rel;
    }

    public String getHref() {
        return href;
    }

}
