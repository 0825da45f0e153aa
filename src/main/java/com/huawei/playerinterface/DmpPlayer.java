/*
 * Defines the contract a player exposes to its callers for a main video and a separate ad stream;
 * it holds no behaviour of its own. A caller sets a data source and a render target (a SurfaceView
 * through setDisplay, or a TextureView with its Surface), registers listeners, and then prepares.
 * The interface's own docs say prepareAsync needs an asynchronous wait, so playback should start
 * only after OnPreparedListener.onPrepared fires. Ad playback has parallel calls, such as
 * prepareAd, playAd, seekAd and getAdPosition, and its own onAdPrepared and onAdCompletion
 * callbacks inside the same listener types as the main stream.
 */
package com.huawei.playerinterface;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;

import com.huawei.PEPlayerInterface.PEBWSwitchInfo;
import com.huawei.PEPlayerInterface.PEHttpDownInfo;
import com.huawei.PEPlayerInterface.PESegDownInfo;
import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.playerinterface.parameter.HASetParam;

/**
 * Callbacks fall into two groups. Lifecycle listeners receive this player back, so one listener
 * object can tell apart several players. The monitoring listeners (segment download, HTTP
 * statistics and bitrate switch) receive only a PE info object and no player reference.
 * OnErrorListener and OnInfoListener return a boolean that their docs define as whether the event
 * was handled. Settings without a dedicated method go through setProperties, which returns an int
 * status, and getProperties, whose untyped Object result the caller must cast to match the
 * HAGetParam key. The seek calls name their position parameter sec, while start and resume name
 * theirs msec.
 */
public interface DmpPlayer {
    /**
     * 准备就绪监听接口，播放器准备完成后触发，通知业务可以播放。
     */
    public interface OnPreparedListener {
        /**
         * 播放器准备就绪时回调。
         * 
         * @param mp DmpPlayer
         */
        void onPrepared(DmpPlayer mp);

        /**
         * 广告准备就绪时回调。
         * 
         * @param mp DmpPlayer
         */
        void onAdPrepared(DmpPlayer mp);
    }

    /**
     * 播放完毕监听接口。
     */
    public interface OnCompletionListener {
        /**
         * 播放完毕时回调。
         * 
         * @param mp DmpPlayer
         */
        void onCompletion(DmpPlayer mp);

        /**
         * 广告播放完毕时回调。
         * 
         * @param mp DmpPlayer
         */
        void onAdCompletion(DmpPlayer mp);
    }

    /**
     * Seek结束监听接口，当播放器完成seek操作时触发。
     */
    public interface OnSeekCompleteListener {
        /**
         * 完成seek操作时回调。
         * 
         * @param mp DmpPlayer
         */
        void onSeekComplete(DmpPlayer mp);
    }

    /**
     * 视频大小改变时的回调接口。
     */
    public interface OnVideoSizeChangedListener {
        /**
         * 视频大小改变时回调。
         * 
         * @param mp DmpPlayer
         * @param width 视频宽
         * @param height 视频高
         */
        void onVideoSizeChanged(DmpPlayer mp, int width, int height);
    }

    /**
     * 播放缓冲更新时的监听接口。
     */
    public interface OnBufferingUpdateListener {
        /**
         * 播放缓冲更新时回调。
         * 
         * @param mp DmpPlayer
         * @param percent 缓冲百分比
         */
        void onBufferingUpdate(DmpPlayer mp, int percent);
    }

    /**
     * 错误反馈监听接口，当播放引擎发生错误时触发。
     */
    public interface OnErrorListener {
        /**
         * 播放引擎发生错误时回调。
         * 
         * @param mp DmpPlayer
         * @param what 错误码
         * @param extra 扩展字段
         * @param object 扩展字段
         * @return 是否已处理
         */
        boolean onError(DmpPlayer mp, int what, int extra, Object object);
    }

    /**
     * 信息监听接口，当播放引擎状态变化时触发。
     */
    public interface OnInfoListener {
        /**
         * 播放引擎状态变化时回调。
         * 
         * @param mp DmpPlayer
         * @param what 信息码
         * @param extra 扩展字段
         * @param object 扩展字段
         * @return 是否已处理
         */
        boolean onInfo(DmpPlayer mp, int what, int extra, Object object);
    }

    /**
     * 数据片段下载监控回调接口。
     */
    public interface OnSegMonitorListener {
        /**
         * 数据片段下载信息回调。
         * 
         * @param segInfo 数据片段下载信息
         */
        void OnSegMonitor(PESegDownInfo segInfo);
    }

    /**
     * Http服务质量监控回调接口。
     */
    public interface OnHttpMonitorListener {
        /**
         * Http下载统计信息回调。
         * 
         * @param httpDownInfo Http下载统计信息
         */
        void OnHttpMonitor(PEHttpDownInfo httpDownInfo);
    }

    /**
     * 码率切换监控回调接口。
     */
    public interface OnBWSwitchMonitorListener {
        /**
         * 码率切换时回调。
         * 
         * @param bwInfo 码率切换信息
         */
        void OnBWSwitchMonitor(PEBWSwitchInfo bwInfo);
    }

    /**
     * 设置播放数据源。
     */
    public void setDataSource(Context context, String uri);

    /**
     * 设置准备就绪监听。
     */
    public void setOnPreparedListener(OnPreparedListener listener);

    /**
     * 设置播放完毕监听。
     */
    public void setOnCompletionListener(OnCompletionListener listener);

    /**
     * 设置Seek结束监听。
     */
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    /**
     * 设置视频大小改变监听。
     */
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    /**
     * 设置播放缓冲更新监听。
     */
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    /**
     * 设置错误反馈监听。
     */
    public void setOnErrorListener(OnErrorListener listener);

    /**
     * 设置信息监听。
     */
    public void setOnInfoListener(OnInfoListener listener);

    /**
     * 设置数据片段下载监控监听。
     */
    public void setOnSegMonitorListener(OnSegMonitorListener listener);

    /**
     * 设置Http服务质量监控监听。
     */
    public void setOnHttpMonitorListener(OnHttpMonitorListener listener);

    /**
     * 设置码率切换监控监听。
     */
    public void setOnBWSwitchMonitorListener(OnBWSwitchMonitorListener listener);

    /**
     * 设置属性。
     */
    public int setProperties(HASetParam key, Object value);

    /**
     * 获取属性。
     */
    public Object getProperties(HAGetParam key);

    /**
     * 设置视频渲染窗口。
     */
    public void setDisplay(SurfaceView sv);

    /**
     * 设置textureView播放渲染视窗和渲染用的Surface。
     */
    public void setTextureView(View textureView, Surface textureSurface);

    /**
     * 设置广告渲染窗口。
     */
    public void setAdDisplay(SurfaceView sv);

    /**
     * 准备DMP播放器，需要异步等待播放器准备完成。
     */
    public void prepareAsync();

    /**
     * 准备DMP播放器。
     */
    public void prepare();

    /**
     * 开始播放。
     */
    public void start();

    /**
     * 准备广告。
     */
    public void prepareAd(String uri, SurfaceView sv);

    /**
     * 播放广告。
     */
    public void playAd();

    /**
     * 暂停广告。
     */
    public void pauseAd();

    /**
     * 停止广告。
     */
    public void stopAd();

    /**
     * 暂停播放视频。
     */
    public void pause();

    /**
     * 挂起播放。
     */
    public void suspend();

    /**
     * 恢复播放。
     */
    public void resume();

    /**
     * 从指定位置开始播放。
     */
    public void start(int msec);

    /**
     * 从指定位置恢复播放。
     */
    public void resume(int msec);

    /**
     * 停止播放视频。
     */
    public void stop();

    /**
     * 释放DMP播放器。
     */
    public void release();

    /**
     * 跳转到指定播放位置。
     */
    public void seekTo(int sec);

    /**
     * 按指定模式跳转到指定播放位置。
     */
    public void seekTo(int sec, int mode);

    /**
     * 广告跳转到指定播放位置。
     */
    public void seekAd(int sec);

    /**
     * 获取播放位置。
     */
    public int getCurrentPosition();

    /**
     * 获取媒体时长。
     */
    public int getDuration();

    /**
     * 获取广告媒体时长。
     */
    public int getAdDuration();

    /**
     * 获取视频宽。
     */
    public int getVideoWidth();

    /**
     * 获取视频高。
     */
    public int getVideoHeight();

    /**
     * 获取广告播放位置。
     */
    public int getAdPosition();

    /**
     * 广告是否正在播放。
     */
    public boolean isAdPlaying();

    /**
     * 是否正在播放。
     */
    public boolean isPlaying();

    /**
     * 通过码率获取视频宽度。
     */
    int getVideoWidthByBitrate(int bandwidth);

    /**
     * 通过码率获取视频高度。
     */
    int getVideoHeightByBitrate(int bandwidth);
}
