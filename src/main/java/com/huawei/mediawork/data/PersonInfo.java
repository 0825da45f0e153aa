/*
 * Serializable holder of a single name field with plain accessors, used as a base class.
 */
package com.huawei.mediawork.data;

import java.io.Serializable;

/**
 * A person credited on a programme (base of ActorInfo and DirectorInfo).
 */
public class PersonInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
