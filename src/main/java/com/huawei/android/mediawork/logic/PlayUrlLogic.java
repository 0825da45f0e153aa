/*
 * A lazily created, synchronized singleton that maps a page URL to its resolved play URL. Every
 * stored entry is cleared in a single step once more than three hours have passed since creation
 * or the last clearing.
 */
package com.huawei.android.mediawork.logic;

import java.util.HashMap;
import java.util.Map;

/**
 * 存储真实播放地址和正在播放的地址信息
 *
 */
public final class PlayUrlLogic {
    /**
     * 距离上次存储超过3小时，自动清理
     */
    private static final long MAX_TIME = 3 * 60 * 60 * 1000;
    private static PlayUrlLogic mInstance;
    private Map<String, String> mUrls;
    private long mCreateTime;

    private PlayUrlLogic() {
        mUrls = new HashMap<String, String>();
        mCreateTime = System.currentTimeMillis();
    }

    public static synchronized PlayUrlLogic getInstance() {
        if (mInstance == null) {
            mInstance = new PlayUrlLogic();
        }
        return mInstance;
    }

    /**
     * 添加一个存储项
     * 
     * @param originUrl 存储采用网页地址作为KEY
     */
    public synchronized void addUrl(String originUrl, String url) {
        // Storing a key that already exists replaces its earlier URL.
        mUrls.put(originUrl, url);
    }

    /**
     * 提取存储项
     */
    public synchronized String getPlayUrl(String originUrl) {
        // The age is measured from creation or the last reset, not from the latest addUrl. For
        // example, an entry added at 2h59 and read at 3h01 has been cleared, so the call returns
        // null.
        long time = System.currentTimeMillis() - mCreateTime;
        if (time > MAX_TIME) {
            clear();
            // Restarts the three-hour window only when a read has triggered the clearing.
            mCreateTime = System.currentTimeMillis();
        }
        return mUrls.get(originUrl);
    }

    /**
     * 移除存储项
     */
    public synchronized void removePlayUrl(String originUrl) {
        mUrls.remove(originUrl);
    }

    /**
     * 清除所有存储项
     */
    public synchronized void clear() {
        mUrls.clear();
    }

}
