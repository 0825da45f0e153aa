/*
 * Serializable pairing of a programme with its reward list, both filled through setters; it
 * declares no getters.
 */
package com.huawei.mediawork.data;

import java.io.Serializable;
import java.util.List;

/**
 * A programme with the rewards it won.
 */
public class ProgramRewardInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private ProgramInfo programInfo;
    /**
     * Stored as given; a null or empty list is accepted.
     */
    private List<RewardInfo> list;

    public void setProgramInfo(ProgramInfo programInfo) {
        this.programInfo = programInfo;
    }

    public void setList(List<RewardInfo> list) {
        this.list = list;
    }
}
