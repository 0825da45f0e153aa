/*
 * A callback-style player contract. A caller registers listeners, sets a data source and a display
 * surface, and drives playback with prepareAsync, start, pause, seekTo, stop and release. Events
 * come back through the nested listener interfaces, each of which receives this player.
 * setProperties and getProperties pass extra settings keyed by HASetParam and HAGetParam, and
 * setProperties returns an int.
 */
package com.huawei.playerinterface;

import android.content.Context;
import android.view.SurfaceView;

import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.playerinterface.parameter.HASetParam;

import java.io.IOException;

/**
 * The older HAPlayer API (SharkPlayerManager): the same player as DmpPlayer, with listeners that
 * receive an IHAPlayer.
 */
public interface IHAPlayer {

    interface OnPreparedListener {
        void onPrepared(IHAPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IHAPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IHAPlayer mp, int percent);
    }

    /**
     * The error and info callbacks return a boolean and carry an extra Object alongside the two
     * int codes.
     */
    interface OnErrorListener {
        boolean onError(IHAPlayer mp, int what, int extra, Object object);
    }

    interface OnInfoListener {
        boolean onInfo(IHAPlayer mp, int what, int extra, Object object);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IHAPlayer mp, int width, int height);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IHAPlayer mp);
    }

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    /**
     * The only call declared to throw IOException, so callers must handle a data source that
     * cannot be opened.
     */
    void setDataSource(Context context, String uri) throws IOException;

    void setDisplay(SurfaceView sv);

    int setProperties(HASetParam key, Object value);

    Object getProperties(HAGetParam key);

    void prepareAsync();

    void start();

    void start(int msec);

    void pause();

    void stop();

    void release();

    void seekTo(int msec);

    boolean isPlaying();

    int getCurrentPosition();

    int getDuration();

    int getVideoWidth();

    int getVideoHeight();
}
