package com.huawei.mediawork.manager;

/**
 * 数据变化监听接口
 */
public interface OnDataChangeListener {
    /**
     * 数据变化回调
     */
    void onDataChange();
}
