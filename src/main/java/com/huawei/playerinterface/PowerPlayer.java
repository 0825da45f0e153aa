/*
 * Drives the PE engine: setters and setProperties push configuration with PEPlayer_SetParam,
 * queries read PEPlayer_GetInfo, and engine events become handler message 13, which
 * processPEPlayerEvent turns into messages 1 (prepared), 2 (complete), 3 (buffering percent), 5
 * (video size) and 100 (error). Two values coordinate playback: playPara's playing wish and
 * preparedState. A start() before the prepared event only records the wish, and the prepared event
 * then calls start() itself. Content type 2 (live or time-shift) makes positions, duration and
 * seeks use the time-shift state instead of the engine's.
 */
package com.huawei.playerinterface;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;

import com.huawei.PEPlayerInterface.OnPEPlayerEventListener;
import com.huawei.PEPlayerInterface.OnPEPlayerSubtitleListener;
import com.huawei.PEPlayerInterface.PEAspectRatio;
import com.huawei.PEPlayerInterface.PEDisplay;
import com.huawei.PEPlayerInterface.PEError;
import com.huawei.PEPlayerInterface.PEPlayer;
import com.huawei.PEPlayerInterface.PEVideoInfo;
import com.huawei.dmpbase.DmpLog;
import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.playerinterface.parameter.HASetParam;
import com.huawei.so.OTTProxy;

import java.util.TimeZone;

/**
 * The player over the PE engine (HLS and plain files; PEDashPlayer and PEHSSPlayer refine it).
 * Engine events come in on the engine's thread and go through PlayerLogic's handler (message 13)
 * to processPEPlayerEvent, which turns them into the DmpPlayer/IHAPlayer callbacks. Positions and
 * durations are in ms.
 */
public class PowerPlayer extends PlayerLogic implements IHAPlayer, OnPEPlayerEventListener, OnPEPlayerSubtitleListener {
    private static final String TAG = "HAPlayer_PowerPlayer";

    // engine parameters (PEPlayer_SetParam)
    protected static final int PE_CONFIG_SURFACE = 558728097;
    protected static final int PE_CONFIG_DISPLAY = 239982230;
    protected static final int PE_CONFIG_ASPECT_RATIO = 192259021;
    protected static final int PE_CONFIG_START_POSITION = 208754334;
    protected static final int PE_CONFIG_VIDEO_DECODER = 540639959;
    protected static final int PE_CONFIG_MAX_BANDWIDTH = 388899617;
    protected static final int PE_PIXEL_FORMAT = 474268352;
    // engine information (PEPlayer_GetInfo)
    protected static final int PE_INFO_DURATION = 243122910;
    protected static final int PE_INFO_POSITION = 442120087;
    protected static final int PE_INFO_BUFFERED_TIME = 209520535;
    protected static final int PE_INFO_VIDEO_INFO = 541951001;
    protected static final int PE_INFO_VIDEO_BITRATE = 442118945;
    // engine events (OnPEPlayerEventListener) and the playing state
    protected static final int PE_EVENT_PREPARED = 443610766;
    protected static final int PE_EVENT_COMPLETE = 442041560;
    protected static final int PE_EVENT_BUFFERING = 205649550;
    protected static final int PE_EVENT_ERROR = 259114588;
    /**
     * isPlaying compares PEPlayer_GetState with this value; every other engine state counts as not
     * playing.
     */
    protected static final int PE_STATE_PLAYING = 4;

    protected PEPlayer pePlayer;
    protected PlayPara playPara = new PlayPara();
    /** 100 once the engine reported prepared */
    protected int preparedState = 0;
    protected BitrateListener bitrateListener = new BitrateListener();
    /**
     * Read only in prepareAsync, so PROXY_ON must be set before that call to take effect; defaults
     * to on.
     */
    private boolean proxyOn = true;
    /**
     * Denominator of the buffering percent; the default 0 makes every buffering event report 100.
     */
    private int bufferSize = 0;

    /**
     * PEPlayer_Init registers this object as both the event and the subtitle listener. Only
     * software mode sets the decoder parameter; hardware mode leaves the engine's default decoder,
     * and the protocol is only logged.
     */
    public PowerPlayer(int transferProtocol, int decodeMode) {
        DmpLog.i(TAG, "create PowerPlayer protocol:" + transferProtocol + " decodeMode:" + decodeMode);
        pePlayer = new PEPlayer();
        pePlayer.PEPlayer_Init(this, this);
        if (decodeMode == MediaFactory.DECODE_SOFTWARE) {
            pePlayer.PEPlayer_SetParam(PE_CONFIG_VIDEO_DECODER, "OPENGLES");
        }
    }

    /**
     * Drops what follows the first '|' of the URL.
     */
    protected String processUrl(String url) {
        return trimUrlAtSeparator(url);
    }

    @Override
    public void setDataSource(Context context, String url) {
        DmpLog.d(TAG, "setDataSource() : " + url);
        // The context is stored first because prepareAsync passes getContext() to initFeatures, so
        // setDataSource has to come before prepareAsync.
        setContext(context);
        // processUrl is protected, so a subclass can rewrite the URL before the engine gets it.
        pePlayer.PEPlayer_SetUrl(processUrl(url));
    }

    @Override
    public void setDisplay(SurfaceView sv) {
        setSurfaceView(sv);
        setSurface(sv.getHolder().getSurface());
        // The surface goes to the engine before the display size, which comes from the view's
        // current width and height; these are 0 if the view has not been laid out yet.
        pePlayer.PEPlayer_SetParam(PE_CONFIG_SURFACE, getSurface());
        PEDisplay display = new PEDisplay();
        display.pixFormat = PE_PIXEL_FORMAT;
        display.width = sv.getWidth();
        display.height = sv.getHeight();
        pePlayer.PEPlayer_SetParam(PE_CONFIG_DISPLAY, display);
        recordScreenSize2();
    }

    @Override
    public void setTextureView(View textureView, Surface textureSurface) {
        setView(textureView);
        setSurface(textureSurface);
        // Unlike setDisplay, no PEDisplay size is sent and no screen size is recorded for a
        // TextureView.
        pePlayer.PEPlayer_SetParam(PE_CONFIG_SURFACE, textureSurface);
    }

    @Override
    public int setProperties(HASetParam key, Object value) {
        DmpLog.d(TAG, "setProperties() : key = " + key + ", value = " + value);
        // Each key handled here answers 0; any other key goes to PlayerLogic, which gives the
        // answer.
        switch (key) {
        case VIDEO_TYPE:
            // live and time-shift both play as live content
            playerPara.setPlayMode((Integer) value);
            // Example: 0 gives content type 0 (VOD), while 1 or 2 give content type 2, which
            // switches position, duration and seeks to the time-shift values; playerPara keeps the
            // raw 0, 1 or 2.
            playPara.setContentType((Integer) value == 0 ? 0 : 2);
            return 0;
        case TSTV_LENGTH:
            // Kept in ms: getDuration returns it for content type 2, and setTimeShiftPosition
            // subtracts millisecond positions from it before dividing by 1000.
            playPara.setDuration((Integer) value);
            return 0;
        case DEFAULT_BUFFER_SIZE:
            // Only stored here; it becomes the 100 % mark when buffering events are turned into
            // percents.
            bufferSize = (Integer) value;
            return 0;
        case SCALE_MODE:
            playerPara.setVideoScaleMode((Integer) value);
            PEAspectRatio ratio = new PEAspectRatio();
            ratio.mode = (Integer) value;
            // The scale mode value goes to the engine unchanged as the aspect-ratio mode.
            pePlayer.PEPlayer_SetParam(PE_CONFIG_ASPECT_RATIO, ratio);
            return 0;
        case HISTORY_PLAY_POINT:
            // The position is sent to the engine as its start position and also recorded in
            // playPara.
            pePlayer.PEPlayer_SetParam(PE_CONFIG_START_POSITION, value);
            playPara.setPlayPosition((Integer) value);
            return 0;
        case PROXY_ON:
            // Any nonzero value turns the proxy on.
            proxyOn = (Integer) value != 0;
            return 0;
        case DESIGNATED_BITRATE:
            applyDesignatedBitrate((Integer) value);
            return 0;
        default:
            return super.setProperties(key, value);
        }
    }

    @Override
    public Object getProperties(HAGetParam key) {
        if (key == HAGetParam.MEDIA_BITRATES) {
            // The engine reports only the current bitrate, so the answer is an empty array when
            // the engine has none and a one-element array otherwise.
            Object bitrate = pePlayer.PEPlayer_GetInfo(PE_INFO_VIDEO_BITRATE);
            return bitrate == null ? new int[0] : new int[] { (Integer) bitrate };
        }
        return super.getProperties(key);
    }

    @Override
    public void prepare() {
        // prepare does not block: it starts the same asynchronous preparation, and readiness still
        // arrives through the prepared event.
        prepareAsync();
    }

    @Override
    public void prepareAsync() {
        DmpLog.d(TAG, "prepareAsync()");
        // Features and the time zone are set before the engine starts. preparedState is reset
        // last, so a start() that comes before the new prepared event only records the wish.
        initFeatures(getContext());
        // The raw offset is in ms and excludes daylight saving: UTC+8 gives 28800000 / 1000 =
        // 28800 seconds.
        setTimeZoneSecond(TimeZone.getDefault().getRawOffset() / 1000);
        // A PlayerProxy is made only when the proxy is wanted and OTTProxy.isLoaded() is true;
        // when no PlayerProxy exists, setTimeShiftPosition skips the quick-seek value.
        if (proxyOn && OTTProxy.isLoaded()) {
            playerProxy = new PlayerProxy();
            setProxyEventsEnabled(true);
        }
        preparedState = 0;
        pePlayer.PEPlayer_Start();
    }

    /**
     * Before the engine is prepared this only notes the wish to play; playback then starts with
     * the prepared event.
     */
    @Override
    public void start() {
        // The wish is recorded before the gate, so the prepared event can start playback later.
        playPara.setPlaying(true);
        if (preparedState < 100) {
            return;
        }
        // The engine plays first, then PlayerLogic starts its playback work and play-time
        // tracking.
        pePlayer.PEPlayer_Play();
        startPlayback();
        setPlayTimeEnabled(true);
    }

    @Override
    public void start(int msec) {
        // Before preparation the position becomes the engine's start position; after it, this is a
        // normal seek. Either way start() follows and plays now or on the prepared event.
        if (preparedState < 100) {
            pePlayer.PEPlayer_SetParam(PE_CONFIG_START_POSITION, msec);
        } else {
            seekToOnly(msec);
        }
        start();
    }

    @Override
    public void pause() {
        pePlayer.PEPlayer_Pause();
        playPara.setPlaying(false);
    }

    @Override
    public void suspend() {
        // suspend pauses before it suspends the fingerprint; resume restores the fingerprint
        // before it plays.
        pause();
        suspendFingerPrint();
    }

    @Override
    public void resume() {
        restoreFingerPrint();
        start();
    }

    @Override
    public void resume(int msec) {
        restoreFingerPrint();
        start(msec);
    }

    @Override
    public void stop() {
        // With preparedState reset, a later start() only records the wish until the engine reports
        // prepared again.
        pePlayer.PEPlayer_Stop();
        playPara.setPlaying(false);
        preparedState = 0;
        stopTimeTick();
        haltFingerPrint();
    }

    @Override
    public void release() {
        // The engine is stopped before it is released, and then PlayerLogic releases its own
        // parts.
        pePlayer.PEPlayer_Stop();
        pePlayer.PEPlayer_Release();
        releasePlayer();
    }

    @Override
    public void seekTo(int msec) {
        seekToOnly(msec);
    }

    @Override
    public void seekTo(int msec, int mode) {
        // The seek mode is ignored; both overloads seek the same way.
        seekToOnly(msec);
    }

    /**
     * VOD seeks to the position; live content moves its time-shift position there.
     */
    protected void seekToOnly(int position) {
        // Content type 2 stores the position as the time-shift position and the proxy's quick-seek
        // value, while VOD only records it. Both then seek the engine and post message 4.
        if (playPara.getContentType() == 2) {
            setTimeShiftPosition(position);
        } else {
            playPara.setPlayPosition(position);
        }
        pePlayer.PEPlayer_SeekTo(position);
        sendPlayerMessage(4, 0, 0, null);
    }

    /**
     * The engine of this player needs no time zone; PEDashPlayer passes it on.
     */
    protected void setTimeZoneSecond(int second) {
    }

    /**
     * Caps the engine's bandwidth at the bitrate; 0 lifts the cap.
     */
    protected void applyDesignatedBitrate(int bitrate) {
        bitrateListener.setBitrate(bitrate);
        // Example: 0 sends Integer.MAX_VALUE, so no cap applies, while 2000000 is sent as it is.
        pePlayer.PEPlayer_SetParam(PE_CONFIG_MAX_BANDWIDTH, bitrate == 0 ? Integer.MAX_VALUE : bitrate);
    }

    protected void setTimeShiftPosition(int position) {
        setTsPlayPosition(position);
        if (playerProxy != null) {
            // Seconds back from the end of the window. Example: duration 3600000 ms and position
            // 3000000 ms give 600000 / 1000 = 600; integer division drops the remainder, so a
            // difference of 600999 also gives 600.
            playerProxy.setNewQuickSeek((playPara.getDuration() - position) / 1000);
        }
    }

    protected int getCurrentPlayTime() {
        return getTsPlayPosition();
    }

    protected void sendPlayerMessage(int what, int arg1, int arg2, Object obj) {
        sendEventMessage(what, arg1, arg2, obj);
    }

    @Override
    public int getCurrentPosition() {
        // Content type 2 answers with the time-shift position; other content asks the engine,
        // where a null answer gives 0.
        return playPara.getContentType() == 2 ? getCurrentPlayTime() : getEngineInt(PE_INFO_POSITION);
    }

    @Override
    public int getDuration() {
        // Content type 2 answers with the TSTV_LENGTH value, so the duration is 0 until that key
        // is set.
        return playPara.getContentType() == 2 ? playPara.getDuration() : getEngineInt(PE_INFO_DURATION);
    }

    @Override
    public int getVideoWidth() {
        PEVideoInfo info = (PEVideoInfo) pePlayer.PEPlayer_GetInfo(PE_INFO_VIDEO_INFO);
        // 0 while the engine returns no video info.
        return info == null ? 0 : info.width;
    }

    @Override
    public int getVideoHeight() {
        PEVideoInfo info = (PEVideoInfo) pePlayer.PEPlayer_GetInfo(PE_INFO_VIDEO_INFO);
        return info == null ? 0 : info.height;
    }

    /**
     * The engine reports the size of the playing stream only.
     */
    @Override
    public int getVideoWidthByBitrate(int bandwidth) {
        return 0;
    }

    @Override
    public int getVideoHeightByBitrate(int bandwidth) {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        // Only the engine's state counts here; playPara's playing wish is not consulted.
        return pePlayer.PEPlayer_GetState() == PE_STATE_PLAYING;
    }

    private int getEngineInt(int info) {
        Object value = pePlayer.PEPlayer_GetInfo(info);
        // A null answer from the engine reads as 0.
        return value == null ? 0 : (Integer) value;
    }

    // This player plays no advertisements.

    @Override
    public void setAdDisplay(SurfaceView sv) {
    }

    @Override
    public void prepareAd(String uri, SurfaceView sv) {
    }

    @Override
    public void playAd() {
    }

    @Override
    public void pauseAd() {
    }

    @Override
    public void stopAd() {
    }

    @Override
    public void seekAd(int sec) {
    }

    @Override
    public int getAdDuration() {
        return 0;
    }

    @Override
    public int getAdPosition() {
        return 0;
    }

    @Override
    public boolean isAdPlaying() {
        return false;
    }

    @Override
    public void onPEPlayerEvent(int event) {
        // Only re-posts the event: its id travels as arg1 of message 13, and the handler calls
        // processPEPlayerEvent with it.
        sendEventMessage(13, event, 0, null);
    }

    @Override
    public void onPEPlayerSubtitle() {
    }

    /**
     * Runs on the handler's thread.
     */
    @Override
    protected void processPEPlayerEvent(int eventType) {
        switch (eventType) {
        case PE_EVENT_PREPARED:
            // Set before anything else so that the start() below passes its prepared gate.
            preparedState = 100;
            sendEventMessage(1, 0, 0, null);
            if (getVideoWidth() > 0) {
                // The size message is sent only when the engine already reports a width.
                sendEventMessage(5, getVideoWidth(), getVideoHeight(), null);
            }
            // Playback starts now only if start() was called while preparing.
            if (playPara.isPlaying()) {
                start();
            }
            break;
        case PE_EVENT_COMPLETE:
            // Clearing the wish keeps a later prepared event from restarting playback on its own.
            playPara.setPlaying(false);
            sendEventMessage(2, 0, 0, null);
            break;
        case PE_EVENT_BUFFERING:
            // buffered time as a share of the default buffer
            int buffered = getEngineInt(PE_INFO_BUFFERED_TIME);
            // Example: bufferSize 5000 with 2500 ms buffered gives 50; 8000 ms buffered gives 160,
            // capped to 100; a bufferSize of 0 or less always gives 100.
            sendEventMessage(3, bufferSize <= 0 ? 100 : Math.min(100, buffered * 100 / bufferSize), 0, null);
            break;
        case PE_EVENT_ERROR:
            PEError error = (PEError) pePlayer.PEPlayer_GetLastError();
            // Posted as message 100 with what 108 and the engine's error code as extra, or 0 when
            // the engine returns no error object.
            sendEventMessage(100, 108, error == null ? 0 : error.code, null);
            break;
        default:
            break;
        }
    }

    @Override
    protected int getProxyBufferTime() {
        // The proxy's buffer time is the engine's buffered time, and 0 when the engine reports
        // none.
        return getEngineInt(PE_INFO_BUFFERED_TIME);
    }

    /**
     * SQM reporting is not switched on by this player.
     */
    @Override
    protected void onSqmUpdate() {
    }

    /**
     * PlayerLogic has stopped playback already.
     */
    @Override
    protected void onRootDetected() {
        DmpLog.e(TAG, "device is rooted, playback stopped");
    }

    // IHAPlayer listeners, served through the DmpPlayer ones

    @Override
    public void setOnPreparedListener(final IHAPlayer.OnPreparedListener listener) {
        // Each IHAPlayer listener is wrapped in the matching DmpPlayer listener and registered
        // through the DmpPlayer setter. The wrapper hands on this player, and ad callbacks are
        // dropped.
        setOnPreparedListener(new DmpPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(DmpPlayer mp) {
                listener.onPrepared(PowerPlayer.this);
            }

            @Override
            public void onAdPrepared(DmpPlayer mp) {
            }
        });
    }

    @Override
    public void setOnCompletionListener(final IHAPlayer.OnCompletionListener listener) {
        setOnCompletionListener(new DmpPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(DmpPlayer mp) {
                listener.onCompletion(PowerPlayer.this);
            }

            @Override
            public void onAdCompletion(DmpPlayer mp) {
            }
        });
    }

    @Override
    public void setOnBufferingUpdateListener(final IHAPlayer.OnBufferingUpdateListener listener) {
        setOnBufferingUpdateListener(new DmpPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(DmpPlayer mp, int percent) {
                listener.onBufferingUpdate(PowerPlayer.this, percent);
            }
        });
    }

    @Override
    public void setOnErrorListener(final IHAPlayer.OnErrorListener listener) {
        setOnErrorListener(new DmpPlayer.OnErrorListener() {
            @Override
            public boolean onError(DmpPlayer mp, int what, int extra, Object object) {
                return listener.onError(PowerPlayer.this, what, extra, object);
            }
        });
    }

    @Override
    public void setOnInfoListener(final IHAPlayer.OnInfoListener listener) {
        setOnInfoListener(new DmpPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(DmpPlayer mp, int what, int extra, Object object) {
                return listener.onInfo(PowerPlayer.this, what, extra, object);
            }
        });
    }

    @Override
    public void setOnVideoSizeChangedListener(final IHAPlayer.OnVideoSizeChangedListener listener) {
        setOnVideoSizeChangedListener(new DmpPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(DmpPlayer mp, int width, int height) {
                listener.onVideoSizeChanged(PowerPlayer.this, width, height);
            }
        });
    }

    @Override
    public void setOnSeekCompleteListener(final IHAPlayer.OnSeekCompleteListener listener) {
        setOnSeekCompleteListener(new DmpPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(DmpPlayer mp) {
                listener.onSeekComplete(PowerPlayer.this);
            }
        });
    }

    /**
     * Content of this playback: type (0 VOD, 2 live), duration, position and whether playing is
     * wanted.
     */
    protected static class PlayPara {
        /**
         * 0 for VOD and 2 for live or time-shift; only VIDEO_TYPE sets it.
         */
        private int contentType;
        private int duration;
        private int playPosition;
        /**
         * Records whether playback is wanted, not whether the engine plays: start() sets it, while
         * pause, stop and completion clear it.
         */
        private boolean playing;

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setPlayPosition(int playPosition) {
            this.playPosition = playPosition;
        }

        public boolean isPlaying() {
            return playing;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }
    }

    /**
     * Keeps the bitrate designated by DESIGNATED_BITRATE (0: automatic).
     */
    protected static class BitrateListener {
        private int bitrate;

        public void setBitrate(int bitrate) {
            this.bitrate = bitrate;
        }
    }
}
