/*
 * Serializable holder for three strings describing a reward activity (title, time range and
 * details), each stored and returned as is with no checks.
 */
package com.huawei.mediawork.data;

import java.io.Serializable;

public class RewardInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String            rewardsTitle; // 活动标题
    /**
     * The time range is kept as a single unparsed string.
     */
    private String            rewardsTime; // 发生范围时间
    private String            rewardsDetails; // 详细说明

    public String getRewardsTitle() {
        return rewardsTitle;
    }

    public void setRewardsTitle(String rewardsTitle) {
        this.rewardsTitle = rewardsTitle;
    }

    public String getRewardsTime() {
        return rewardsTime;
    }

    public void setRewardsTime(String rewardsTime) {
        this.rewardsTime = rewardsTime;
    }

    public String getRewardsDetails() {
        return rewardsDetails;
    }

    public void setRewardsDetails(String rewardsDetails) {
        this.rewardsDetails = rewardsDetails;
    }
    
    
}
