/*
 * Shared holder for what the user is currently doing (none, viewing details or playing), the
 * program involved, and a callback that reports the playing history record. The action and program
 * are read and written under one lock. The playing record is pulled from the registered callback
 * on each request.
 */
package com.huawei.mediawork.manager;

import com.huawei.mediawork.data.HistoryInfo;
import com.huawei.mediawork.data.ProgramInfo;

/**
 * OttService管理器
 */
public final class OttServiceManager {

    public static final int USER_ACTION_NONE = 0;
    public static final int USER_ACTION_DETAIL = 1;
    public static final int USER_ACTION_PLAYING = 2;

    private static OttServiceManager gs_OttServiceManager = null;
    /**
     * Guards mUserAction and mProgramInfo, so each get sees the value of the latest set.
     */
    private final Object mDataLock = new Object();
    /**
     * Holds one of the USER_ACTION_* values. It starts as USER_ACTION_NONE.
     */
    private int mUserAction = USER_ACTION_NONE;
    private ProgramInfo mProgramInfo = null;
    private HistoryInfo mHistoryInfo;
    private PlayListener mPlayListener;

    /**
     * 单例模式
     */
    private OttServiceManager() {
    }

    public static synchronized OttServiceManager getInstance() {
        if (null == gs_OttServiceManager) {
            gs_OttServiceManager = new OttServiceManager();
        }
        return gs_OttServiceManager;
    }

    /**
     * 设置用户动作
     * @param userAction 用户动作
     */
    public void setUserAction(int userAction) {
        synchronized (mDataLock) {
            mUserAction = userAction;
        }
    }

    public int getUserAction() {
        synchronized (mDataLock) {
            return mUserAction;
        }
    }

    /**
     * 设置数据
     * @param programInfo 节目信息
     */
    public void setActionData(ProgramInfo programInfo) {
        synchronized (mDataLock) {
            mProgramInfo = programInfo;
        }
    }

    public ProgramInfo getActionData() {
        synchronized (mDataLock) {
            return mProgramInfo;
        }
    }

    public HistoryInfo getPlayingInfo() {
        if (null != mPlayListener) {
            // Refreshes the cached record from the callback when one is set. Without a callback,
            // the last cached value is returned, which is null until a callback has supplied one.
            mHistoryInfo = mPlayListener.getCurrentPlayingHistoryInfo();
        }
        return mHistoryInfo;
    }

    public PlayListener getPlayListener() {
        return mPlayListener;
    }

    /**
     * 播放回调
     * @param p 播放回调
     */
    public void setPlayListener(PlayListener p) {
        this.mPlayListener = p;
    }

    /**
     * 播放回调接口
     */
    public interface PlayListener {
        HistoryInfo getCurrentPlayingHistoryInfo();
    }
}
