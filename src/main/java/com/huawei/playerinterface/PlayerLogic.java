/*
 * Abstract player layer that funnels engine, proxy and timer events onto one Android Handler and
 * turns them into PlayerBase listener dispatches. Internal code and subclasses post through
 * sendEventMessage or sendObjectMessage. The handler drops everything once an error has been
 * counted or the player is released, and lets only the first error reach the listeners.
 * startPlayback starts a single-thread scheduler that every 100 ms runs whichever jobs their flags
 * enable: play-time counting, native proxy polling, fingerprint refresh, subclass hooks and a
 * periodic debug check. releasePlayer clears active, stops the scheduler and drops the fingerprint
 * overlay.
 */
package com.huawei.playerinterface;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.PEPlayerInterface.PEBWSwitchInfo;
import com.huawei.PEPlayerInterface.PEHttpDownInfo;
import com.huawei.PEPlayerInterface.PESegDownInfo;
import com.huawei.dmpbase.DmpBase;
import com.huawei.dmpbase.DmpLog;
import com.huawei.playerinterface.fingerprint.FingerPrintPara;
import com.huawei.playerinterface.fingerprint.HAFingerPrint;
import com.huawei.playerinterface.outputblocking.MediaRouterCallback;
import com.huawei.playerinterface.parameter.HASetParam;
import com.huawei.playerinterface.parameter.LicenseType;
import com.huawei.playerinterface.parameter.PlayerPara;
import com.huawei.playerinterface.popupwindow.HAMessageStyle;
import com.huawei.so.OTTProxy;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class PlayerLogic extends PlayerBase {
    /**
     * Tick period in milliseconds. It is also the amount added to playTime and taken off the
     * time-shift position on each tick, so play time counts ticks rather than measuring the clock.
     */
    private static final int TICK = 100;
    private static final String TAG = "HAPlayer_PlayerLogic";
    /**
     * Texts handed to dispatchError. interruptionMessage replaces the start error text while
     * mediaInterrupted is set. drmErrorMessage is used for error type 107, and sendEventMessage
     * also puts it in the message object for that type.
     */
    protected final String interruptionMessage = "Media Interruption";
    protected final String startErrorMessage = "Media Start Error";
    protected final String drmErrorMessage = "DRM Error";
    /**
     * Read and written only under lockObject, through isMediaInterrupted and setMediaInterrupted.
     */
    protected boolean mediaInterrupted = false;
    /**
     * Set by the constructor and cleared by releasePlayer. While it is false the handler
     * dispatches nothing and checkPlayerActive reports failure.
     */
    protected boolean active = false;
    /**
     * Monitor for mediaInterrupted. Being a string literal, it is one shared object for all
     * instances.
     */
    String lockObject = "Lock";
    private static final int MEDIA_HARDWARE_CODEC_MODE = 1;
    private static int UPDATE_FINGER_PRINT = 1;
    /**
     * Fingerprint settings that applyDebugFingerPrint pushes through setProperties when the player
     * version name marks a debug or prerelease build.
     */
    private static int FINGER_PRINT_ENABLE_IN_DEBUG_VERSION = 1;
    private static int FINGER_PRINT_DURATION_IN_DEBUG_VERSION = 5;
    private static int FINGER_PRINT_INTERVAL_IN_DEBUG_VERSION = 0;
    private static String DEBUG_VERSION_FINGER_PRINT_CONTENT = "This version is only for debugging!";
    /**
     * Never cleared in this class, so checkUnderDebugTick runs on every tick.
     */
    private boolean debugCheckEnabled = true;
    /**
     * Starts at 100 so the very first tick passes the check in checkUnderDebugTick. After that the
     * check passes every 100 ticks, about every 10 seconds.
     */
    private int tickCount = 100;
    protected PlayerPara playerPara = new PlayerPara();
    /**
     * Milliseconds of play counted by the tick while playTimeEnabled is set. startTimeTick and
     * stopTimeTick both reset it to 0.
     */
    private long playTime = 0;
    /**
     * Non-null only while ticking. startTimeTick does nothing while it is set, so repeated starts
     * never create a second scheduler.
     */
    private ScheduledExecutorService tickExecutor = null;
    private boolean playTimeEnabled = false;
    /**
     * Time-shift position that the tick counts down. setTsPlayPosition clamps it so it is never
     * negative.
     */
    private int tsPlayPosition = 0;
    /**
     * Each of these flags gates one job in the tick task and can be changed between ticks without
     * restarting the scheduler.
     */
    private boolean checkEnabled = false;
    protected PlayerProxy playerProxy = null;
    private boolean statsEnabled = false;
    private boolean proxyEventsEnabled = false;
    private boolean parentRunEnabled = false;
    private boolean blackOutReportEnabled = false;
    private boolean sqmUpdateEnabled = false;
    /**
     * Reported by getRouterState only while playerPara has a media route; otherwise 0 is returned.
     */
    private int routerState = 0;
    private HAFingerPrint fingerPrint = null;
    private MediaRouterCallback routerCallback = null;
    private MediaPlayer mediaPlayer;
    // play time at which the current low bandwidth period began, and of the last low bandwidth event
    private long lowBandwidthStartTime = 0;
    private long lastLowBandwidthTime = 0;

    private Context context;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs PlayerLogic, so
     * that thread must have one. handleMessage then runs there even when the tick thread posts the
     * message.
     */
    private Handler eventHandler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            // Once any error has been counted, every later message is dropped, including
            // completion and info. Listeners therefore see one error and nothing after it.
            if (playerPara != null && playerPara.getErrorCount() > 0) {
                DmpLog.i(TAG, "handleMessage but errcnt > 0 so needn't send msg.what:" + msg.what + " arg1:" + msg.arg1 + "arg2: " + msg.arg2);
                return;
            }
            if (!active) {
                return;
            }
            switch (msg.what) {
                case 1: // prepared
                    // The prepared callback fires at most once, as long as the preparedNotified
                    // flag in playerPara stays set.
                    if (playerPara != null && !playerPara.isPreparedNotified()) {
                        DmpLog.d(TAG, "handleMessage HAInternalMessage.HA_MESSAGE_PREPARED");
                        dispatchPrepared(PlayerLogic.this);
                        playerPara.setPreparedNotified(true);
                    } else {
                        DmpLog.d(TAG, "handleMessage HAInternalMessage.HA_MESSAGE_PREPARED but internal state, needn't send msg");
                    }
                    break;
                case 2: // playback complete
                    dispatchCompletion(PlayerLogic.this);
                    DmpLog.d(TAG, "handleMessage HAInternalMessage.HA_MESSAGE_PLAYBACK_COMPLETE");
                    break;
                case 3: // buffering update
                    DmpLog.i(TAG, "handleMessage HAInternalMessage.HA_MESSAGE_BUFFERING_UPDATE, buffering:" + msg.arg1);
                    dispatchBufferingUpdate(PlayerLogic.this, msg.arg1);
                    break;
                case 4: // seek complete
                    dispatchSeekComplete(PlayerLogic.this);
                    DmpLog.d(TAG, "handleMessage seek complete");
                    break;
                case 5: // video size changed
                    DmpLog.d(TAG, "video size, width = " + msg.arg1 + ", height = " + msg.arg2);
                    dispatchVideoSizeChanged(PlayerLogic.this, msg.arg1, msg.arg2);
                    break;
                case 6: // proxy buffer time
                    // Only a positive reading is stored, so a zero or negative value keeps the
                    // previous buffer time.
                    final int bufferTime = getProxyBufferTime();
                    if (bufferTime > 0) {
                        playerPara.setProxyBufferTime(bufferTime);
                    }
                    break;
                case 13: // player engine event
                    processPEPlayerEvent(msg.arg1);
                    break;
                case 7: // http download report
                    DmpLog.d(TAG, "handleMessage HAInternalMessage.HA_MESSAGE_PLAYBACK_COMPLETE before");
                    dispatchHttpMonitor((PEHttpDownInfo) msg.obj);
                    DmpLog.d(TAG, "handleMessage HAInternalMessage.HA_MESSAGE_PLAYBACK_COMPLETE end");
                    break;
                case 8: // bandwidth switch report
                    DmpLog.d(TAG, "handleMessage HAInternalMessage.HA_MESSAGE_BWSWITCH_INFO before");
                    dispatchBWSwitchMonitor((PEBWSwitchInfo) msg.obj);
                    DmpLog.d(TAG, "handleMessage HAInternalMessage.HA_MESSAGE_BWSWITCH_INFO end");
                    break;
                case 9: // segment download report
                    DmpLog.d(TAG, "handleMessage HAInternalMessage.HA_MESSAGE_SEGMENT_DOWN_INFO before");
                    dispatchSegMonitor((PESegDownInfo) msg.obj);
                    DmpLog.d(TAG, "handleMessage HAInternalMessage.HA_MESSAGE_SEGMENT_DOWN_INFO end");
                    break;
                case 100: // error
                    // The count is set to 1 before dispatch, so any error queued behind this one
                    // is dropped by the check at the top. If case 111 fails its license test, the
                    // count stays 0 and nothing is dispatched.
                    if (playerPara.getErrorCount() == 0) {
                        DmpBase.writeDiagTrace(1105,
                                "|");
                        String strMediaError = "Media Start Error";
                        if (isMediaInterrupted()) {
                            strMediaError = interruptionMessage;
                        }
                        // Logs the error before dispatch. The count passed here is always 0
                        // because of the guard above.
                        showErrorInfo(msg.arg1, msg.arg2, playerPara.getErrorCount(), strMediaError);
                        switch(msg.arg1) {
                            case 110:
                                playerPara.setErrorCount(1);
                                dispatchError(PlayerLogic.this, msg.arg1, msg.arg2, strMediaError);
                                break;
                            case 107:
                                playerPara.setErrorCount(1);
                                dispatchError(PlayerLogic.this, msg.arg1, msg.arg2, drmErrorMessage);
                                break;
                            case 111: // device is rooted
                                // The root check license defaults to true. When it holds, playback
                                // stops and the subclass hook onRootDetected runs before listeners
                                // hear of the error.
                                if(DmpBase.getLicenseBool(LicenseType.ROOT_CHECK.getValue(), true)) {
                                    stop();
                                    onRootDetected();
                                    playerPara.setErrorCount(1);
                                    dispatchError(PlayerLogic.this, msg.arg1, msg.arg2, strMediaError);
                                }
                                break;
                            default:
                                playerPara.setErrorCount(1);
                                dispatchError(PlayerLogic.this, msg.arg1, msg.arg2, strMediaError);
                                break;
                        }
                    }
                    break;
                case 200: // info
                    DmpLog.d(TAG, "handleMessage HAInternalMessage.HA_MESSAGE_INFO, InfoType = " + msg.arg1 + ", InfoCode = " + msg.arg2);
                    dispatchInfo(PlayerLogic.this, msg.arg1, msg.arg2, msg.obj);
                    break;
            }
        }
    };

    /**
     * A new player starts active; releasePlayer is the only place in this class that clears it.
     */
    public PlayerLogic() {
        active = true;
    }

    protected boolean isMediaInterrupted() {
        synchronized(lockObject) {
            return mediaInterrupted;
        }
    }

    protected void setMediaInterrupted(boolean mediaInterrupted) {
        synchronized(lockObject) {
            this.mediaInterrupted = mediaInterrupted;
        }
    }

    protected String trimUrlAtSeparator(String url) {
        String dest_url = url;
        if (dest_url.indexOf('|') != -1) {
            dest_url = dest_url.substring(0, dest_url.indexOf('|'));
            DmpLog.i(TAG, "deal url_src:" + url + " dest_url:" + dest_url);
        }
        return dest_url;
    }

    /**
     * Logs the call under the caller's module and function name and returns active. When the
     * player is released, it also posts error type 1 ("Media unknown error") and writes diag trace
     * 1113.
     */
    protected boolean checkPlayerActive(String strModule, String strFuncName) {
        boolean isActiveState = false;
        DmpLog.d(strModule, strFuncName);
        if (!active) {
            DmpLog.e(strModule, strFuncName + " : PlayerLogic is released");
            sendEventMessage(100,
                    1, 0, null);
            DmpBase.writeDiagTrace(1113, "|");
        } else {
            isActiveState = true;
        }
        return isActiveState;
    }

    @Override
    public int setProperties(HASetParam key, Object value) {
        DmpLog.d(TAG,"super setProperties() : key = " + key + ",value :" + value);

        if (key.equals(HASetParam.FINGER_PRINT) && value.equals(UPDATE_FINGER_PRINT)) {
            setStatsEnabled(false);
            DmpLog.d(TAG,"set FingerPrint switch");
        }

        // 1 means the property was not handled
        int result = 1;
        if (routerCallback != null ) {
            DmpLog.i(TAG, "routerCallback  is not null");

             result = routerCallback.setProperties(key, value);

            if (result != 1) {
                return result;
            }

        }

        if (this.fingerPrint != null)
        {
            result = this.fingerPrint.setProperties(key,value);
        }else {
            result = 1;
        }
        return result;

    }

    /**
     * Copies surfaceView's current size into playerPara as the screen size that setAutoVideoScale
     * and setDefaultVideoScale use. A view that has not yet been laid out reports 0 for both.
     */
    protected void recordScreenSize2() {
        DmpLog.i(TAG, "recordScreenSize()");
        if (surfaceView != null) {
            playerPara.setScreenHeight(surfaceView.getHeight());
            playerPara.setScreenWidth(surfaceView.getWidth());
            DmpLog.i(TAG, "set dispaly view  height:" + playerPara.getScreenHeight() + " width:" + playerPara.getScreenWidth());
        } else {
            DmpLog.e(TAG, "setSufaceHWValue fail: context and surfaceView are null");
        }
    }

    /**
     * Resizes surfaceView through its layout params, so surfaceView must be set and already have
     * params.
     */
    protected void setVideoScale(int width,int height) {
        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        surfaceView.setLayoutParams(layoutParams);
        DmpLog.i(TAG, "setVideoScale width:" + width + " height:" + height);
    }

    /**
     * Fits the video inside the screen while keeping its aspect ratio. On a 1920x1080 screen a
     * 1000x400 video gives 1000*1080 > 1920*400, so it becomes 1920x768. A 1280x720 video gives
     * two equal products, takes the else branch and becomes 1920x1080. Zero video dimensions, or a
     * null mediaPlayer, leave the size untouched.
     */
    protected void setAutoVideoScale(int videoWidth, int videoHeight) {
        if (mediaPlayer == null) {
            DmpLog.w(TAG, "setAutoVideoScree fail mediaPlayer is null");
            return;
        }

        DmpLog.d(TAG, "setAutoVideoScree screen height:" + playerPara.getScreenHeight() +" screen width:" + playerPara.getScreenWidth()+ " video height" + videoHeight + " video width:" + videoWidth);
        if ((videoWidth != 0) && (videoHeight != 0)) {
            // compare aspect ratios without integer division
            if ((long) videoWidth * playerPara.getScreenHeight() > (long) playerPara.getScreenWidth() * videoHeight) {
                setVideoScale(playerPara.getScreenWidth(), playerPara.getScreenWidth() * videoHeight / videoWidth);
            } else {
                setVideoScale(playerPara.getScreenHeight() * videoWidth / videoHeight, playerPara.getScreenHeight());
            }
        }
    }

    /**
     * Sets scale mode 1 and stretches the view to the full recorded screen size, ignoring the
     * video's aspect ratio.
     */
    protected void setDefaultVideoScale() {
        playerPara.setVideoScaleMode(1);
        setVideoScale(playerPara.getScreenWidth(), playerPara.getScreenHeight());
    }

    /**
     * Anchors the overlay to surfaceView, unless surfaceView is null and a plain view is set. The
     * overlay is sized to its content and shown at once.
     */
    protected void startFingerPrint(Context context) {
        HAMessageStyle style = new HAMessageStyle();
        FingerPrintPara para = new FingerPrintPara();
        style.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        style.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        if ((surfaceView == null) && (view != null)) {
            fingerPrint = new HAFingerPrint(context, view, style, para);
        } else {
            fingerPrint = new HAFingerPrint(context, surfaceView, style, para);
        }
        fingerPrint.show();
    }

    /**
     * The router callback is created once; later calls keep the existing instance.
     */
    protected void startRouterCallback(Context context,Handler eventHandler) {
        if (routerCallback == null) {
            routerCallback = new MediaRouterCallback(context,eventHandler);
        } else {
            DmpLog.i(TAG, "the  MediaRouterCallback dont is null");
        }
    }

    /**
     * Always starts the fingerprint, but creates the media router callback only when SDK_INT is at
     * least 17.
     */
    protected void initFeatures(Context context) {
        startFingerPrint(context);
        int osversion = Build.VERSION.SDK_INT;
        if (osversion >= 17) {
            startRouterCallback(context,eventHandler);
        } else {
            DmpLog.i(TAG, "the sdk version small to 17,the sdk version code is :" + osversion);
        }
    }

    /**
     * Shows the fingerprint, applies the debug fingerprint settings, then starts the tick. The
     * tick is not restarted if it is already running.
     */
    protected void startPlayback() {
        if (fingerPrint != null) {
            fingerPrint.show();
        }
        applyDebugFingerPrint();
        startTimeTick();
    }

    /**
     * Suspending and halting both just hide the overlay. restoreFingerPrint shows it again, and
     * all three do nothing when no fingerprint exists.
     */
    protected void suspendFingerPrint() {
        if (fingerPrint != null) {
            fingerPrint.hide();
        }
    }

    protected void restoreFingerPrint() {
        if (fingerPrint != null) {
            this.fingerPrint.show();
        }
    }

    protected void haltFingerPrint() {
        if (fingerPrint != null) {
            fingerPrint.hide();
        }
    }

    /**
     * active is cleared first, so messages already queued on the handler are dropped. Nulling
     * fingerprint makes later show and hide calls do nothing.
     */
    protected void releasePlayer() {
        active = false;
        super.release();
        stopTimeTick();
        haltFingerPrint();
        if (fingerPrint != null) {
            fingerPrint = null;
        }
    }

    static public int getPlayerSysTick() {
        return TICK;
    }

    protected long getPlayTime() {
        return playTime;
    }

    protected void setPlayTimeEnabled(boolean enabled) {
        playTimeEnabled = enabled;
    }

    public int getTsPlayPosition() {
        return tsPlayPosition;
    }

    /**
     * Negative values are clamped to 0. For example, a position of 50 minus one tick of 100
     * becomes 0, not -50.
     */
    public void setTsPlayPosition(int value) {
        DmpLog.d("PlayerPara","setTsPlayPosition :" + value);
        if(value < 0){
            this.tsPlayPosition = 0;
        }else{
            this.tsPlayPosition = value;
        }
    }

    /**
     * In play mode 2 the time-shift position counts down by one tick unless time shift is paused
     * and not resumed. For example, 5000 becomes 4000 after ten running ticks.
     */
    protected void advancePlayTime() {
        playTime += TICK;
        if (playerPara.getPlayMode() == 2) {
            if ((!playerPara.isTimeShiftPaused()) || (playerPara.isTimeShiftResumed())) {
                setTsPlayPosition(tsPlayPosition - TICK);
            }
        }
    }

    protected void setCheckEnabled(boolean enabled) {
        checkEnabled = enabled;
    }

    /**
     * Empty hook run on the tick thread while checkEnabled is set; subclasses override it.
     */
    protected void onTickCheck() {
    }

    protected void setStatsEnabled(boolean enabled) {
        statsEnabled = enabled;
    }

    protected void reportStats() {
        if (fingerPrint != null) {
            fingerPrint.update();
        }
    }

    protected void setProxyEventsEnabled(boolean enabled) {
        proxyEventsEnabled = enabled;
    }

    protected void setBlackOutReportEnabled(boolean enabled) {
        DmpLog.i(TAG, "set report black out switch stat is :" + enabled);
        blackOutReportEnabled = enabled;
    }

    protected void setSqmUpdateEnabled(boolean enabled) {
        DmpLog.i(TAG, "set update sqm para :" + enabled);
        sqmUpdateEnabled = enabled;
    }

    protected void onParentTick() {
    }

    /**
     * The task first runs 100 ms after scheduling and then every 100 ms on the executor's own
     * thread, not the handler thread. Hooks must therefore post through sendEventMessage to reach
     * listeners. With scheduleAtFixedRate, an exception thrown by any job suppresses every later
     * tick.
     */
    protected void startTimeTick() {
        DmpLog.i(TAG, "player start time tick");
        if (tickExecutor == null) {
            playTime = 0;
            DmpLog.d("PlayerPara","startPlayTime:0");
            tickExecutor = Executors.newSingleThreadScheduledExecutor();
            if (tickExecutor == null) {
                DmpLog.e(TAG, "startPlayTime fail: mExecutorService is null");
            }
            tickExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    if (playTimeEnabled) {
                        advancePlayTime();
                    }
                    if (proxyEventsEnabled) {
                        // Polls the native proxy for event ids 1, 11, 2 and 20 in that order. Each
                        // call reads one event code and acts on it in handleProxyEvent.
                        handleProxyEvent(1);
                        handleProxyEvent(11);
                        handleProxyEvent(2);
                        handleProxyEvent(20);
                    }
                    if (statsEnabled) {
                        reportStats();
                    }
                    if (checkEnabled) {
                        onTickCheck();
                    }
                    if (parentRunEnabled) {
                        onParentTick();
                    }
                    if (blackOutReportEnabled) {
                        logRunInParent();
                    }
                    if (sqmUpdateEnabled) {
                        onSqmUpdate();
                    }
                    if (debugCheckEnabled) {
                        checkUnderDebugTick();
                    }
                }
            }, TICK, TICK, TimeUnit.MILLISECONDS);
        }
    }
    /**
     * Every 100 ticks, if the device reports it is under debugging and CA has been enabled, posts
     * error type 111. The handler then takes the same root-detected path as for a rooted device.
     */
    private void checkUnderDebugTick(){
        tickCount ++;
        if(tickCount >= 100){
            tickCount = 0;
            if(DmpBase.isUnderDebug() && playerPara.isCaEnabled()){
                DmpLog.i(TAG,"DmpBase.isUnderDebug():"+ DmpBase.isUnderDebug());
                sendEventMessage(100,
                        111, 0, null);
            }
        }
    }

    protected void logRunInParent() {
        DmpLog.i(TAG, "run int parent");
    }

    /**
     * shutdown lets a tick already running finish but starts no new ones. Nulling the field lets a
     * later startTimeTick create a fresh scheduler and reset playTime.
     */
    protected void stopTimeTick() {
        if (tickExecutor != null) {
            DmpLog.i(TAG,"stop time tick");
            tickExecutor.shutdown();  // Disable new tasks from being submitted
            tickExecutor = null;
            playTime = 0;
            DmpLog.d("PlayerPara","stopPlayTime:0");
        }
    }

    /**
     * Runs only when isDebugVersion matches. It turns stats on so the tick refreshes the overlay,
     * then sends the four debug fingerprint settings through setProperties.
     */
    private void applyDebugFingerPrint() {
        if (isDebugVersion()) {
            setStatsEnabled(true);
            setProperties(HASetParam.FINGER_PRINT, PlayerLogic.FINGER_PRINT_ENABLE_IN_DEBUG_VERSION);
            setProperties(HASetParam.FINGER_PRINT_DURATION, PlayerLogic.FINGER_PRINT_DURATION_IN_DEBUG_VERSION);
            setProperties(HASetParam.FINGER_PRINT_INTERVAL, PlayerLogic.FINGER_PRINT_INTERVAL_IN_DEBUG_VERSION);
            setProperties(HASetParam.FINGER_PRINT_CONTENT, PlayerLogic.DEBUG_VERSION_FINGER_PRINT_CONTENT);
        }
    }

    protected abstract int getProxyBufferTime();

    protected abstract void onSqmUpdate();

    /**
     * Builds a Message with what, arg1 and arg2 and posts it to eventHandler's looper, so it can
     * be called from the tick thread. Error type 107 always carries drmErrorMessage as its object,
     * whatever obj is passed.
     */
    protected void sendEventMessage(int msg, int ext1, int ext2, Object obj) {
        if (eventHandler == null) {
            DmpLog.e(TAG, "handleSendMessage fail eventHandler is null");
        } else {
            Message m = eventHandler.obtainMessage();
            m.what = msg;
            m.arg1 = ext1;
            m.arg2 = ext2;
            if (m.arg1 == 107) {
                m.obj = drmErrorMessage;
            } else {
                m.obj = obj;
            }
            eventHandler.sendMessage(m);
        }
    }

    /**
     * arg1 and arg2 stay 0, since obtainMessage returns a cleared Message. This suits the report
     * types 7 to 9, whose object the handler casts to the matching info class.
     */
    protected void sendObjectMessage(int msg, Object obj) {
        if (eventHandler == null) {
            DmpLog.e(TAG, "handleSendMessage fail eventHandler is null");
        } else {
            Message m = eventHandler.obtainMessage();
            m.what = msg;
            m.obj = obj;
            eventHandler.sendMessage(m);
        }
    }

    /**
     * The default only logs; subclasses override it to handle message 13.
     */
    protected void processPEPlayerEvent(int eventType) {
        DmpLog.e(TAG, "processPEPlayerEvent: it should not go to here");
    }

    /**
     * With no proxy, proxy polling is switched off for later ticks. Codes 1, 3 and 5 post error
     * 104 ("Open the media timeout"), and code 4 posts error 105 with code 400. Codes 0 and 2 are
     * only logged.
     */
    protected void handleProxyEvent(final int id) {
        if (playerProxy == null) {
            setProxyEventsEnabled(false);
        } else {
            int code = (int) OTTProxy.native_proxy_get_event_code(id);
            switch (code) {
                case 1:
                case 3:
                case 5:
                    DmpLog.e(TAG, "getProxyCodeThread rcv code " +
                            code + " will return");
                    sendEventMessage(100,
                            104, 0, null);
                    DmpBase.writeDiagTrace(1105,
                            "|");
                    break;
                case 4:
                    DmpLog.e(TAG, "getProxyCodeThread rcv code " +
                            code + " will return");
                    sendEventMessage(100,
                            105, 400, null);
                    DmpBase.writeDiagTrace(1106,
                            "|");
                    break;
                case 2:
                    DmpLog.e(TAG, "getProxyCodeThread rcv code " +
                            code + " will return");
                    break;
                // For example, events at play times 1000, 1100 and onward set the start to 1000
                // and are reported at 9000, after which both times reset. A gap of more than 2000
                // ms restarts the window: last 3000 and next 6000 gives a new start of 6000.
                case 9: // low bandwidth, reported once it lasts 8 seconds
                    long curPlayTime = getPlayTime();
                    if (0 == lowBandwidthStartTime || (0 != lastLowBandwidthTime && curPlayTime > lastLowBandwidthTime + 2000)) {
                        lowBandwidthStartTime = curPlayTime;
                    }
                    lastLowBandwidthTime = curPlayTime;
                    if (curPlayTime >= lowBandwidthStartTime + 8000) {
                        lowBandwidthStartTime = 0;
                        lastLowBandwidthTime = 0;
                        DmpLog.w(TAG, "getProxyCodeThread rcv code TS_LOWBANDWIDTH");
                        sendEventMessage(200, 2, 0, null);
                        DmpBase.writeDiagTrace(1019, "|");
                    }
                    break;
                // Marks CA as enabled, which also arms the periodic debug check in
                // checkUnderDebugTick. On a rooted device it posts error 111 at once.
                case 10:
                case 23:
                    DmpLog.w(TAG, "getProxyCodeThread Ca:" + code);
                    playerPara.setCaEnabled(true);
                    if (DmpBase.isRooted()) {
                        sendEventMessage(100,
                                111, 0, null);
                        DmpBase.writeDiagTrace(1117,
                                "|");
                    }
                    break;
                case 17: // seek finished
                    DmpLog.d(TAG, "getProxyCodeThread rcv code EVENT_SEEK_FINSH , proxyGetNewQuickSeek = " + playerProxy.getNewQuickSeek());
                    // Measures the position back from the end. For example, a duration of 3600000
                    // and a quick seek of 600 gives 3000000.
                    setTsPlayPosition(getDuration()- playerProxy.getNewQuickSeek() * 1000);
                    break;
                case 200:
                    DmpLog.i("TAG", "KPI Info : = CONNECTION_DNS_OK");
                    sendEventMessage(200, 901, 0, null);
                    break;
                case 201:
                    DmpLog.i("TAG", "KPI Info : = CONNECTION_REDIRECT_OK");
                    sendEventMessage(200, 902, 0, null);
                    break;
                case 202:
                    DmpLog.i("TAG", "KPI Info : = CONNECTION_RECEIVED_HMS_DATA_OK");
                    sendEventMessage(200, 903, 0, null);
                    break;
                case 0:
                    DmpLog.i(TAG, "getProxyCodeThread rcv code 0" +
                            "will return");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Keeps the first copy of each entry in its original order, so {"a","b","a"} gives {"a","b"}.
     * The result is a String[] typed as Object, and a null input is returned as null.
     */
    protected Object removeDuplicates(String[] originalList) {
        List<String> list = new ArrayList<String>();
        list.clear();
        if (originalList != null) {
            for (int i = 0; i < originalList.length; i++) {
                if (!list.contains(originalList[i])) {
                    list.add(originalList[i]);
                }
            }
            String[] s = list.toArray(new String[list.size()]);
            return s;
        }
        return originalList;
    }

    /**
     * Null becomes "". A field containing '|' is UTF-8 URL-encoded and wrapped in '$', so "a|b"
     * gives "$a%7Cb$". A field without '|' is returned unchanged. If encoding throws, the raw
     * field is still wrapped.
     */
    protected String encodeUrlField(String strField) {
        String dest_value = null;

        if (strField == null) {
            strField = "";
        }

        if (strField.contains("|")) {
            dest_value = strField;
            try {
                dest_value = URLEncoder.encode(strField, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                DmpLog.e(TAG, "UnsupportedEncodingException : " + e.getMessage());
            }
            dest_value = "$" + dest_value + "$";
        } else {
            dest_value = strField;
        }

        return dest_value;
    }

    public int getRouterState() {
        if (playerPara.getMediaRoute() == null) {
            return 0;
        }
        return routerState;
    }

    public void setRouterState(int value) {
        this.routerState = value;
    }
    /**
     * True when the player version name contains "debug" or "prerelease"; this gates
     * applyDebugFingerPrint.
     */
    private  boolean isDebugVersion(){
        String versionName = MediaFactory.getHAPlayerVersion();
        return versionName.contains("debug") || versionName.contains("prerelease");
    }
    private SurfaceView surfaceView;

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    /**
     * Replaces the internal handler. Messages then go to the caller's handler, and the error
     * filtering and dispatch in the default handleMessage no longer apply.
     */
    public void setEventHandler(Handler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private Surface surface;

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * Subclass hook called on the handler thread after stop() when a root error passes the license
     * check, before the error is dispatched.
     */
    protected abstract void onRootDetected();

    public Surface getSurface() {
        return surface;
    }
    private View view;

    public void setView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    /**
     * Only logs the error. Unlisted types log "Unknown error", but when object is non-null, a
     * second line with an empty reason and the object's text is still logged.
     */
    private void showErrorInfo(int errorType, int errorCode, int num, Object object) {
        String errReason = "";
        String errString = "Error type is:" + errorType + ", error code is:" + errorCode + " ,report number is:" + num + " ,The cause of the error is :";

        switch (errorType) {
            case 1:
                errReason = "Media unknown error";
                break;
            case 100:
                errReason = "Broadcast service is terminated, at this time the client must release players and re create the ability to use";
                break;
            case 101:
                errReason = "Do not support coding format";
                break;
            case 102:
                errReason = "File package format not supported";
                break;
            case 103:
                errReason = "Open the media failure, is to take the initiative to close the end";
                break;
            case 104:
                errReason = "Open the media timeout";
                break;
            case 105:
                errReason = "Received standard protocol error, such as network 404,500";
                break;
            case 106:
                errReason = "File parsing failure, such as a HLS player, m3u8 file content do not meet standards, will report this error";
                break;
            case 107:
                errReason = "CA failed to play. Possible reasons: CA failed to register, get the key decryption failure failure, etc...";
                break;
            case 108:
                errReason = "Player internal error";
                break;
            case 109:
                errReason = "The other players external error";
                break;
            case 110:
                errReason = "Limit video output";
                break;
            case 111:
                errReason = "The equipment has been ROOt";
                break;
            case 112:
                errReason = "Dont support bitrate";
                break;
        }

        if (errReason.equals("")) {
            DmpLog.e(TAG, "Unknown error");
        } else {
            DmpLog.e(TAG, errString + errReason);
        }

        if (object != null) {
            DmpLog.e(TAG, errString + errReason + ",error type is :" + object.toString());
        }
    }
}
