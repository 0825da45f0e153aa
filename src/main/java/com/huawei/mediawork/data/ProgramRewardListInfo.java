/*
 * Serializable page holder whose total is stored apart from the list, so the two need not agree;
 * only setters are declared.
 */
package com.huawei.mediawork.data;

import java.io.Serializable;
import java.util.List;

/**
 * One page of awarded programmes and the total count.
 */
public class ProgramRewardListInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stays 0 until setTotal is called.
     */
    private int total;
    private List<ProgramRewardInfo> list;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<ProgramRewardInfo> list) {
        this.list = list;
    }
}
