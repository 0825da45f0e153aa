/*
 * Serializable page of StarInfo entries with a separate total count, filled through setters only.
 */
package com.huawei.mediawork.data;

import java.io.Serializable;
import java.util.List;

/**
 * One page of stars and the total count.
 */
public class StarListInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stays 0 until setTotal is called; it is not derived from the list size.
     */
    private int total;
    private List<StarInfo> list;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<StarInfo> list) {
        this.list = list;
    }
}
