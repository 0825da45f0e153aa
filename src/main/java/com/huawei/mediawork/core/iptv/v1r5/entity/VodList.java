/*
 * Holds one page of Vod results: the Vods on that page, the index where the page starts and the
 * overall total. The three values are independent, and each is set separately by the caller; the
 * list stays null until setCurrentPageVodList runs.
 */
package com.huawei.mediawork.core.iptv.v1r5.entity;

import java.util.List;

/**
 * VOD封装列表
 *
 */
public class VodList {
    private List<Vod> mCurrentPageVodList;
    private int mStartIndex;
    private int mTotal;
    
    public VodList() {}
    
    public List<Vod> getCurrentPageVodList() {
        return mCurrentPageVodList;
    }
    public void setCurrentPageVodList(List<Vod> mCurrentPageVodList) {
        this.mCurrentPageVodList = mCurrentPageVodList;
    }
    public int getStartIndex() {
        return mStartIndex;
    }
    public void setStartIndex(int mStartIndex) {
        this.mStartIndex = mStartIndex;
    }
    public int getTotal() {
        return mTotal;
    }
    public void setTotal(int mTotal) {
        this.mTotal = mTotal;
    }
}
