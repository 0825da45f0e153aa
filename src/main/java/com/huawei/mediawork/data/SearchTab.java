/*
 * Serializable tab record of a title and a hit count, filled through setters only.
 */
package com.huawei.mediawork.data;

import java.io.Serializable;

/**
 * A search result tab: its title and how many hits it holds.
 */
public class SearchTab implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    /**
     * The hit count stays 0 until setTimes is called.
     */
    private int times;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
