/*
 * Serializable catalogue record whose name is fixed at construction; no setter or getter is
 * declared.
 */
package com.huawei.mediawork.data;

import java.io.Serializable;

/**
 * A catalogue of stars, known by its name.
 */
public class StarCatelog implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    public StarCatelog(String name) {
        this.name = name;
    }
}
