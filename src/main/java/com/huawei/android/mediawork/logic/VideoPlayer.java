/*
 * Declares the contract for a video player that callers drive by setting a source URL, registering
 * listener callbacks and then calling transport methods such as play, pause, resume, seekTo, stop,
 * suspend and destroy. The nested enums list the source kinds and the states that getPlayerState
 * reports. Each nested listener interface receives the player itself as its first argument, so one
 * listener can serve several players and tell them apart. play, pause, resume and seekTo return a
 * boolean to the caller, while stop, suspend and destroy return nothing.
 */
package com.huawei.android.mediawork.logic;

import com.huawei.PEPlayerInterface.PEVideoFrame;
import com.huawei.mlab.VmosHelper;

public interface VideoPlayer {

    // 播放源类型
    enum VideoSourceType {
        Video_Local,
        Video_DMR,
        Video_DMS,
        Video_Ott,
        Video_Push
    }

    // 播放器的状态
    enum VideoPlayerStatus {
        // 播放中
        Playing,
        // 暂停状态中
        Paused,
        // 停止状态中
        Stoped,
        // 非法
        INVALID,
        // 播放时出错
        Error,
        Buffering,
        // 准备就绪
        Prepared,
    }

    // 视频播放时长监听器，获得已经播放的时间
    interface OnPlayTimeUpdateListener {
        void onPlayTimeUpdate(VideoPlayer mp, int playTime);
    }

    // 视频播放缓存中监听器
    interface OnBufferingUpdateListener {
        void onBufferingUpdate(VideoPlayer mp, int percent);
    }

    // 视频播放准备就绪监听器
    interface OnPreparedListener {
        // 当播放器准备就绪时被调用
        void onPrepared(VideoPlayer mp);
    }

    // 视频播放结束监听器
    interface OnCompletionListener {
        // 当缓存被播放完成时调用
        void onCompletion(VideoPlayer mp);
    }

    // 播放出错监听器
    interface OnErrorListener {
        // 当播放不能完成或者出现一个错误的时候被调用。
        void onError(VideoPlayer mp, int what, int extra);
    }

    /**
     * There are two overloads for setting the source; the second also takes an int type, and this
     * interface does not tie that int to VideoSourceType.
     */
    public void setVideoUrl(String strVideoUrl);
    public void setVideoUrl(String strVideoUrl, int type);
    public String getVideoUrl();
    public int getDuration();
    public void setScale(int width, int height);

    public void setOnErrorListener(OnErrorListener onErrorListener);
    public void setOnPreparedListener(OnPreparedListener preparedListener);
    public void setOnCompletionListener(OnCompletionListener completionListener);
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener bufferingUpdateListener);
    public void setOnPlayTimeUpdateListener(OnPlayTimeUpdateListener listener);
    public boolean play();
    public void stop();
    public boolean pause();
    public void suspend();
    public void destroy();
    public boolean resume();
    public boolean isPlaying();
    public boolean seekTo(int msec);
    public int getCurrentPosition();
    public int getBufferdTime();
    public VmosHelper.VmosResult getVmosResult();
    public PEVideoFrame getDate();

	/**
	 * The seeking flag has a public setter as well as a getter, so code outside the player can
	 * mark a seek as in progress; canSeek and canPause are separate capability queries.
	 */
	public boolean isSeeking();

	public void setSeeking(boolean seek);

	public boolean canSeek();

	public boolean canPause();

	public VideoPlayerStatus getPlayerState();
}
