/*
 * Wraps an IHAPlayer made by MediaFactory behind IPlayerManager and turns the player's callbacks
 * into Handler messages whose what is a SharkPlayerState code. Calls must run in order: initPlayer
 * creates and configures the player, releasing any earlier one, and prepareToPlay starts a
 * one-second Timer and prepareAsync. The first onPrepared then sends PREPARED and calls start,
 * which resumes at seekTime. Each timer tick posts PLAYING. playerState is only a local record
 * that the control methods set, and release frees the player and cancels the Timer.
 */
package com.huawei.ott.manager.player.shark;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.huawei.ott.MyApplication;
import com.huawei.ott.manager.player.IPlayerManager;
import com.huawei.ott.utils.StringUtil;
import com.huawei.playerinterface.IHAPlayer;
import com.huawei.playerinterface.MediaFactory;
import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.playerinterface.parameter.HASetParam;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class SharkPlayerManager implements IPlayerManager, IHAPlayer.OnPreparedListener,
        IHAPlayer.OnCompletionListener, IHAPlayer.OnBufferingUpdateListener, IHAPlayer.OnErrorListener,
        IHAPlayer.OnInfoListener, IHAPlayer.OnVideoSizeChangedListener, IHAPlayer.OnSeekCompleteListener {
    private static final String TAG = "SharkPlayerManager";

    /**
     * 是否已处理过准备完成回调
     */
    private boolean isPrepared = false;

    private SurfaceView display;

    private Handler playHandler;

    private String playUrl;

    private SurfaceHolder holder;

    private Context context;

    /**
     * The shown code checks three values: 4 picks the adapter decoder for the surface format, 2
     * sets the TSTV length and keeps the ticker posting, and 0 allows the proxy switch.
     */
    private int videoType = 0;

    private int scaleType = 0;

    private IHAPlayer mHAPlayer;

    /**
     * Starts at -1, the same value as SHARK_PLAYER_IDLE. Completion and error callbacks never
     * change it.
     */
    private int playerState = -1;

    private TimerTask timerTask = null;

    /**
     * A single Timer serves the whole life of the instance. Once release cancels it,
     * java.util.Timer refuses new tasks, so prepareToPlay cannot be called again on this instance.
     */
    private Timer timer = new Timer();

    /**
     * start() uses this offset on every call because nothing clears it, while play() ignores it.
     */
    private int seekTime;

    private int decodeMode;

    /**
     * Without a Handler, no messages are sent and onPrepared never starts playback by itself.
     */
    public SharkPlayerManager(Context context, SurfaceView display) {
        this.context = context;
        this.display = display;
        holder = display.getHolder();
    }

    public SharkPlayerManager(Context context, SurfaceView display, Handler playHandler) {
        this(context, display);
        this.playHandler = playHandler;
    }

    /**
     * Resets isPrepared so that the new player's onPrepared is handled again. tstvLength is
     * applied only when videoType is 2.
     */
    public void initPlayer(String playUrl, int videoType, int scaleType, int decodeMode, int seekTime, int tstvLength) {

        Log.d(TAG, "initPlayer " + playUrl);
        isPrepared = false;
        this.playUrl = playUrl;
        this.videoType = videoType;
        this.scaleType = scaleType;
        this.decodeMode = decodeMode;
        this.seekTime = seekTime;

        if (mHAPlayer != null) {
            mHAPlayer.release();
            mHAPlayer = null;
        }

        Log.d(TAG, "decodeMode = " + decodeMode);

        // 设置Surface格式所用的解码模式
        int surfaceDecodeMode;
        // Only the surface format uses the adapter decoder. The player itself is still created
        // with the caller's decodeMode.
        if (videoType == 4) {
            surfaceDecodeMode = MediaFactory.getAdapterDecoder(context, playUrl);
        } else {
            surfaceDecodeMode = decodeMode;
        }

        MediaFactory.setSurfaceHolderFormat(context, holder, surfaceDecodeMode);

        mHAPlayer = MediaFactory.create(context, this.decodeMode, playUrl);

        // If create returns null, no listeners or data source are set, and every later call does
        // nothing because it checks for null.
        if (mHAPlayer != null) {
            mHAPlayer.setOnPreparedListener(this);
            mHAPlayer.setOnBufferingUpdateListener(this);
            mHAPlayer.setOnCompletionListener(this);
            mHAPlayer.setOnInfoListener(this);
            mHAPlayer.setOnErrorListener(this);
            mHAPlayer.setOnSeekCompleteListener(this);
            mHAPlayer.setOnVideoSizeChangedListener(this);

            // Turns the proxy off only when all three hold: the version is "c5x", videoType is 0
            // and the URL yields an empty CP name.
            if ("c5x".equals(MyApplication.getVersion()) && this.videoType == 0) {
                String cp = StringUtil.getCPNameByUrl(playUrl);
                if (TextUtils.isEmpty(cp)) {
                    mHAPlayer.setProperties(HASetParam.PROXY_ON, 0);
                }
            }

            // If setDataSource throws, the display and the video, scale and TSTV properties stay
            // unset; the error is only logged.
            try {
                mHAPlayer.setDataSource(context, this.playUrl);
                mHAPlayer.setDisplay(display);

                // 设置播放器类型
                mHAPlayer.setProperties(HASetParam.VIDEO_TYPE, this.videoType);

                // 设置图像放大
                mHAPlayer.setProperties(HASetParam.SCALE_MODE, this.scaleType);

                if (this.videoType == 2) {
                    // 设置时移长度
                    mHAPlayer.setProperties(HASetParam.TSTV_LENGTH, tstvLength);
                }

            } catch (IOException e) {
                Log.e(TAG, "播放器异常" + e.toString());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void prepareToPlay() {
        Log.d(TAG, "prepareToPlay");

        // Cancelling the old task first stops repeated calls from running two tickers on the
        // shared Timer.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        timerTask = getTimerTask();
        // Runs at once and then every 1000 ms on the Timer's thread, not the Handler's thread.
        timer.scheduleAtFixedRate(timerTask, 0, 1000);

        // 开启预处理
        if (mHAPlayer != null) {
            // Returns at once; readiness arrives later through onPrepared.
            mHAPlayer.prepareAsync();
        }

    }

    @Override
    public void start() {
        Log.d(TAG, "start " + seekTime);

        if (mHAPlayer != null) {
            // A positive seekTime starts at that offset, for example 30000 passes 30000 to start;
            // zero or a negative value starts normally.
            if (seekTime > 0) {
                mHAPlayer.start(seekTime);
            } else {
                mHAPlayer.start();
            }
            setPlayerState(SharkPlayerState.SHARK_PLAYER_STARTED);
        }
    }

    @Override
    public void play() {
        Log.d(TAG, "play");
        if (mHAPlayer != null) {
            mHAPlayer.start();
            setPlayerState(SharkPlayerState.SHARK_PLAYER_STARTED);
        }
    }

    @Override
    public void pause() {
        Log.d(TAG, "pause");
        if (mHAPlayer != null) {
            mHAPlayer.pause();
            setPlayerState(SharkPlayerState.SHARK_PLAYER_PAUSED);
        }
    }

    @Override
    public void stop() {
        Log.d(TAG, "stop");
        if (mHAPlayer != null) {
            mHAPlayer.stop();
            setPlayerState(SharkPlayerState.SHARK_PLAYER_STOPED);
        }
    }

    @Override
    public void seekTo(int time) {
        Log.d(TAG, "seekTo " + time);
        if (mHAPlayer != null) {
            // Negative times are clamped to 0, so seekTo(-500) seeks to 0.
            mHAPlayer.seekTo(time <= 0 ? 0 : time);
        }
    }

    @Override
    public void release() {
        Log.d(TAG, "release");
        if (mHAPlayer != null) {
            mHAPlayer.release();
            mHAPlayer = null;
        }
        // Sets the state to IDLE even when there was no player to release.
        setPlayerState(SharkPlayerState.SHARK_PLAYER_IDLE);
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public int getDuration() {

        // Returns -1 when there is no player, and getCurrentPosition does the same.
        if (mHAPlayer == null) {
            return -1;
        } else {
            return mHAPlayer.getDuration();
        }

    }

    @Override
    public int getCurrentPosition() {
        if (mHAPlayer == null) {
            return -1;
        } else {
            return mHAPlayer.getCurrentPosition();
        }
    }

    @Override
    public int[] getBandwidthList() {
        if (mHAPlayer == null) {
            // Returns an empty array rather than null. With a player, the result is cast straight
            // to int[].
            return new int[0];
        } else {
            return (int[]) mHAPlayer.getProperties(HAGetParam.MEDIA_BITRATES);
        }
    }

    @Override
    public void setFixPlayBandwidth(int bandwidth) {
        if (mHAPlayer != null) {
            mHAPlayer.setProperties(HASetParam.DESIGNATED_BITRATE, bandwidth);
        }
    }

    public void setScaleType(int scaleType) {
        if (mHAPlayer != null) {
            mHAPlayer.setProperties(HASetParam.SCALE_MODE, scaleType);
        }
    }

    @Override
    public int getVideoWidth() {
        if (mHAPlayer != null) {
            return mHAPlayer.getVideoWidth();
        } else {
            return -1;
        }
    }

    @Override
    public int getVideoHeight() {
        if (mHAPlayer != null) {
            return mHAPlayer.getVideoHeight();
        } else {
            return -1;
        }
    }

    /**
     * Only stores the state; no message goes to the Handler.
     */
    private void setPlayerState(int playerState) {
        this.playerState = playerState;

    }

    @Override
    public int getPlayerState() {
        return this.playerState;
    }

    @Override
    public void onPrepared(IHAPlayer mp) {
        Log.d(TAG, "onPrepared");

        // Both conditions must hold. Without a Handler, isPrepared stays false and playback is not
        // started.
        if (!isPrepared && playHandler != null) {
            // 避免重复回调
            isPrepared = true;
            sendPlayerStateMsg(SharkPlayerState.SHARK_PLAYER_PREPARED);
            start();
        }

    }

    @Override
    public void onVideoSizeChanged(IHAPlayer mp, int width, int height) {
        Log.d(TAG, "onVideoSizeChanged");
        Log.d(TAG, "video width = " + width);
        Log.d(TAG, "video height = " + height);

        // Reapplies the scaleType stored by initPlayer; setScaleType does not update the field.
        mHAPlayer.setProperties(HASetParam.SCALE_MODE, scaleType);
    }

    @Override
    public boolean onInfo(IHAPlayer player, int what, int extra, Object obj) {
        Log.d(TAG, "onInfo");
        return false;
    }

    @Override
    public boolean onError(IHAPlayer player, int what, int extra, Object obj) {

        Log.d(TAG, "onError " + what + " " + extra);

        // Unlike sendPlayerStateMsg, this message also carries the player's object, and what and
        // extra go in arg1 and arg2. playerState is left unchanged.
        if (playHandler != null) {
            Message msg = new Message();
            msg.what = SharkPlayerState.SHARK_PLAYER_ERROR;
            msg.arg1 = what;
            msg.arg2 = extra;
            msg.obj = obj;
            playHandler.sendMessage(msg);
        }

        return false;

    }

    @Override
    public void onBufferingUpdate(IHAPlayer player, int percent) {
        Log.d(TAG, "onBufferingUpdate " + percent);

        // The buffering percent travels in arg1, for example 45 gives arg1 = 45.
        sendPlayerStateMsg(SharkPlayerState.SHARK_PLAYER_BUFFERING, percent);

    }

    @Override
    public void onCompletion(IHAPlayer player) {
        Log.d(TAG, "onCompletion");

        // Stops the PLAYING ticker but keeps the Timer alive for a later prepareToPlay. Cancelling
        // this task again there has no further effect.
        if (timerTask != null) {
            timerTask.cancel();
        }

        if (playHandler != null) {
            sendPlayerStateMsg(SharkPlayerState.SHARK_PLAYER_FINISHED);
        }
    }

    @Override
    public void onSeekComplete(IHAPlayer player) {
        Log.d(TAG, "onCompletion");
        // Marks the state as STARTED after a seek completes; no message is sent to the Handler.
        setPlayerState(SharkPlayerState.SHARK_PLAYER_STARTED);

    }

    private TimerTask getTimerTask() {

        TimerTask timerTask = new TimerTask() {
            public void run() {
                try {

                    // When videoType is 2, PLAYING is posted even while isPlaying is false. The
                    // catch keeps the Timer thread alive, since an uncaught exception would end it
                    // and fail later schedules.
                    if (mHAPlayer != null
                            && (mHAPlayer.isPlaying() || videoType == 2)
                            && playHandler != null) {

                        sendPlayerStateMsg(SharkPlayerState.SHARK_PLAYER_PLAYING);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        return timerTask;
    }

    private void sendPlayerStateMsg(int what) {
        // Uses -1 for arg1 when a message carries no value.
        sendPlayerStateMsg(what, -1);
    }

    private void sendPlayerStateMsg(int what, int arg1) {
        if (playHandler != null) {
            Message msg = new Message();
            msg.what = what;
            msg.arg1 = arg1;
            playHandler.sendMessage(msg);
        }
    }

}
