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

    public void setRel(String rel) {
        this.rel = rel;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
