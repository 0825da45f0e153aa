/*
 * Holds two int counters, watchCount and shareCount; both start at zero and change only through
 * their setters, with no range checks.
 */
package com.huawei.ott.facade.entity.itv;

public class Itv_statistics {
    private int watchCount ;
    private int shareCount ;
    public int getWatchCount() {
        return watchCount;
    }
    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }
    public int getShareCount() {
        return shareCount;
    }
    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }
    
    
}
