/*
 * Serializable bag of search conditions, each an array of accepted values where null means no
 * constraint. It exposes getters only, and each getter returns the stored array itself, not a
 * copy.
 */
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

    /**
     * Returns the live array, so writing into it changes this filter.
     */
    public String[] getCategorys() {
        return categorys;
    }

    public String[] getProduceZon() {
        return produceZon;
    }

    public String[] getProduceYears() {
        return produceYears;
    }

    public String[] getActor() {
        return actor;
    }

    public String[] getDirector() {
        return director;
    }

    public String[] getTags() {
        return tags;
    }
}
