package com.huawei.mediawork.data;

import java.io.Serializable;
import java.util.List;

/**
 * One page of stars and the total count.
 */
public class StarListInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int total;
    private List<StarInfo> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<StarInfo> getList() {
        return list;
    }

    public void setList(List<StarInfo> list) {
        this.list = list;
    }
}
