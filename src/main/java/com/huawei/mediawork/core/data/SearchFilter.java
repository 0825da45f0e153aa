package com.huawei.mediawork.core.data;

import java.io.Serializable;

/**
 * Conditions of a filtered search (ICloudClient.filtrate); each holds the values wanted, null for any.
 */
public class SearchFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    private String[] categorys;
    private String[] produceZon;
    private String[] produceYears;
    private String[] actor;
    private String[] director;
    private String[] tags;

    public String[] getCategorys() {
        return categorys;
    }

    public void setCategorys(String[] categorys) {
        this.categorys = categorys;
    }

    public String[] getProduceZon() {
        return produceZon;
    }

    public void setProduceZon(String[] produceZon) {
        this.produceZon = produceZon;
    }

    public String[] getProduceYears() {
        return produceYears;
    }

    public void setProduceYears(String[] produceYears) {
        this.produceYears = produceYears;
    }

    public String[] getActor() {
        return actor;
    }

    public void setActor(String[] actor) {
        this.actor = actor;
    }

    public String[] getDirector() {
        return director;
    }

    public void setDirector(String[] director) {
        this.director = director;
    }

    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }
}
