package com.huawei.mediawork.manager;

/**
 * 云数据更新回调
 */
public interface OnCloudDataRefreshListener {
    /**
     * 数据更新回调
     */
    void onDataRefresh();
}
