/*
 * Forwards playback measurements, reports and option reads and writes to native methods on
 * OTTProxy, and gates them with two static flags. isLoaded is captured from OTTProxy.isLoaded in
 * sqmInit and gates option writes. mSqmIsWorking becomes true only when the polling thread started
 * by sqmInit reads an init state of 1, and it gates the report, query and measurement calls until
 * sqmRelease clears it. sqmInit must therefore run first. The callback it stores later receives
 * the init state and, through the same method, frozen-picture events, which notifyBufferFinish
 * derives from the timestamps recorded by the player notifications.
 */
package com.huawei.sqm;

import android.text.TextUtils;

import com.huawei.dmpbase.DmpLog;
import com.huawei.download.DownloadManager;
import com.huawei.so.OTTProxy;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * main class of SQM
 */
public class SQMManager {
    
    private static final String TAG = "SQM_MANAGER";
    
    // 杖播放的sqm事件的code码
    public static final int KARDUN_EVENT_CODE = 1000;
    
    /**
     * These are the option codes passed as the first argument to the native set calls in
     * setParamThroughSQM; each SQMSetParam case there maps to one of them.
     */
    private static final int SQM_SET_USE_NUMBER = 26;
    
    private static final int SQM_SET_USE_PASSWORD = 27;
    
    private static final int SQM_SET_USE_HTTPS = 28;
    
    private static final int SQM_SET_USE_HTTPS_CERT = 29;
    
    private static final int SQM_SET_USE_CERT_FULLPATH = 30;
    
    private static final int SQM_SET_USE_DIGEST_AUTH = 31;
    
    private static final int SQM_SUBSCIBER_SWITCH = 34;
    
    /**
     * These are player states held in mPlayerState; only SEEKING changes behaviour, by making
     * notifyStartBuffer ignore buffering.
     */
    private static final int INIT = 100;
    
    private static final int PLAYING = 101;
    
    private static final int SEEKING = 102;
    
    /**
     * Receives the init state from the polling thread and KARDUN_EVENT_CODE from
     * reportFrozenPictureEvent; each sqmInit call replaces it.
     */
    private static OnInitStateCallBack mCallBack;
    
    /**
     * Set true only by the init polling thread when the native init state is 1, and set false by
     * sqmRelease.
     */
    private static boolean mSqmIsWorking = false;
    
    /**
     * False until sqmInit copies OTTProxy.isLoaded, so setParamThroughSQM does nothing before
     * sqmInit has run.
     */
    private static boolean isLoaded = false;
    
    /**
     * Holds the time in milliseconds from notifyStartPlay; a non-zero value means a start of play
     * is pending, and notifyBufferFinish clears it.
     */
    private static long mSwitchChannelTime = 0;
    
    /**
     * Holds the start of the current buffering in milliseconds, or 0 when no buffering is being
     * timed.
     */
    private static long mBufferTime = 0;
    
    private static int mPlayerState = INIT;
    
    /**
     * One callback serves both the init result (0 or 1) and stall events (KARDUN_EVENT_CODE). It
     * runs on the polling thread or on whichever thread calls notifyBufferFinish.
     */
    public static interface OnInitStateCallBack {
        
        /**
         * init SQM callBack
         * 
         * @param state
         *            init callBack
         */
        void initCallBack(int state);
    }
    
    /**
     * report each time the stream length of time
     * 
     * @param bufferTime
     *            stream length of time
     */
    public static void reportEveryBufferTime(long bufferTime) {
        if (!mSqmIsWorking || bufferTime <= 0) {
            DmpLog.i(TAG, "report bufferTime failed reportEveryBufferTime");
            return;
        }
        
        // Buffer times arrive in milliseconds and are sent in whole seconds with a floor of one:
        // 2500 becomes 2, and anything from 1 to 1000 is sent as 1.
        if (bufferTime > 1000) {
            OTTProxy.native_proxy_sqm_set_nodata_buffer_time((int)bufferTime / 1000);
        } else {
            OTTProxy.native_proxy_sqm_set_nodata_buffer_time(1);
        }
    }
    
    /**
     * report every time the switching between channels stream delay
     * 
     * @param switchTime
     *            delay time
     */
    public static void reportSwitchStreamTime(long switchTime) {
        // Non-positive delays are dropped; other values are narrowed to int and sent unchanged.
        if (!mSqmIsWorking || switchTime <= 0) {
            DmpLog.i(TAG, "The sqm dont working,because sqm init failed or loaded epp failed ");
            return;
        }
        
        DmpLog.i(TAG, "report switch channel time length is :" + switchTime);
        OTTProxy.native_proxy_sqm_set_media_change_delay_time((int)switchTime);
    }
    
    /**
     * init sqm
     * 
     * @param param
     *            init param
     * @param mCallBack
     *            init callBack
     */
    public static void sqmInit(final SQMInitParam param, final OnInitStateCallBack mCallBack) {
        // isLoaded must be set before the option writes below, because setParamThroughSQM returns
        // early while it is false.
        isLoaded = OTTProxy.isLoaded();
        
        // Options are written even if init then gives up because the init data is empty. Boolean
        // flags travel as Integer 1 or 0 to match the casts in setParamThroughSQM.
        setParamThroughSQM(SQMSetParam.SQM_HTTPS_CERT_FULLPATH, param.getCaFile());
        setParamThroughSQM(SQMSetParam.SQM_USER_NAME, param.getUserName());
        setParamThroughSQM(SQMSetParam.SQM_USER_PASSWORD, param.getPassword());
        setParamThroughSQM(SQMSetParam.SQM_USE_HTTPS, param.isUseHttps() ? 1 : 0);
        setParamThroughSQM(SQMSetParam.SQM_USE_HTTPS_CERT, param.isUseHttpsCert() ? 1 : 0);
        setParamThroughSQM(SQMSetParam.SQM_USE_DIGEST_AUTH, param.isUseDigestAuthenticate() ? 1
            : 0);
        
        // The callback is stored before the early return, so it is kept even when no init state
        // will ever be delivered to it.
        SQMManager.mCallBack = mCallBack;
        
        // Empty init data or an unloaded native library ends init here, leaving mSqmIsWorking
        // false so every guarded call stays inert.
        if (TextUtils.isEmpty(param.getInitData()) || !isLoaded) {
            DmpLog.i(TAG, "init the sqm failed");
            return;
        }
        
        // This only starts native init; getInitState learns of success later, so guarded calls
        // made right after sqmInit returns may still be rejected.
        OTTProxy.native_proxy_sqm_init(param.getInitData(), param.getServerUrl());
        
        getInitState();
        
        DmpLog.i(TAG, "init the sqm");
    }
    
    /**
     * report log data
     * 
     * @param data
     *            log data
     * @return return state
     */
    public static int sqmReport(String data) {
        // Returns -1 when the data is empty or SQM is not working; otherwise returns the native
        // upload result.
        int result = -1;
        
        if (TextUtils.isEmpty(data) || !mSqmIsWorking) {
            DmpLog.i(TAG, "report Log data  failed");
        } else {
            DmpLog.i(TAG, "report error log befo");
            result = OTTProxy.native_proxy_sqm_upload_report(data);
        }
        
        return result;
    }
    
    /**
     * report error data
     * 
     * @param data
     *            error data
     * @return rerurn state
     */
    public static int sqmErrorReport(String data) {
        // Follows the same contract as sqmReport, but uses the native error upload.
        int result = -1;
        
        if (TextUtils.isEmpty(data) || !mSqmIsWorking) {
            DmpLog.i(TAG, "report error data  failed");
        } else {
            result = OTTProxy.native_proxy_sqm_upload_error(data);
        }
        
        return result;
    }
    
    /**
     * report crash data
     * 
     * @param data
     *            crash data
     * @return return state
     */
    public static int sqmCrashReport(String data) {
        // Follows the same contract as sqmReport, but uses the native crash upload.
        int result = -1;
        
        if (TextUtils.isEmpty(data) || !mSqmIsWorking) {
            DmpLog.i(TAG, "report error data  failed ");
        } else {
            result = OTTProxy.native_proxy_sqm_upload_crash(data);
        }
        
        return result;
    }
    
    /**
     * release SQM
     */
    public synchronized static void sqmRelease() {
        // Without a successful init there is nothing to release, so the native calls are skipped.
        if (!mSqmIsWorking) {
            DmpLog.i(TAG, "The registration function sqmInit() does not call sqm ");
            return;
        }
        
        // Both native release calls run in this order before the flag is cleared. After that,
        // every guarded method returns early until a new sqmInit succeeds.
        OTTProxy.native_proxy_sqm_release_getpot();
        OTTProxy.native_proxy_sqm_release();
        mSqmIsWorking = false;
        
        DmpLog.i(TAG, "release sqm");
    }
    
    /**
     * get options from the SQM
     * 
     * @param param
     *            param option
     * @return Object option data
     */
    public synchronized static Object getParamThroughSQM(SQMGetParam param) {
        // Returns -2 as a boxed Integer when SQM is not working or the constant's type matches no
        // branch, so callers must check the type before casting.
        Object result = -2;
        
        if (!mSqmIsWorking) {
            DmpLog.i(TAG, " load EPP.so failed or The registration"
                + " function sqmInit() does not call sqm");
            return result;
        }
        
        switch (param) {
            case EOP_GET_SQM_INFO:
                // EOP data bypasses the native option code. An empty string yields null; any other
                // text is merged with native histograms by parseAndJointEopSqm.
                String eopParam = DownloadManager.getEopSqmInfo();
                DmpLog.i(TAG, "EOP sqm info is:" + eopParam);
                result = TextUtils.isEmpty(eopParam) ? null : parseAndJointEopSqm(eopParam);
                break;
            default:
                // The enum's value class picks the native getter, and int constants come back as a
                // boxed Integer.
                if (param.getValueClass() == int.class) {
                    result = OTTProxy.native_proxy_sqm_get_opt_int32(param.getValue());
                } else if (param.getValueClass() == char.class) {
                    result = OTTProxy.native_proxy_sqm_get_opt_char(param.getValue());
                } else {
                    DmpLog.e(TAG, " getParamThroughSQM() ,not dealed SQMGetParam :" + param.getValue());
                }
                break;
        }
        
        return result;
    }
    
    /**
     * monitor init process asynchronous query state
     */
    private synchronized static void getInitState() {
        // Polling runs on a new thread so that sqmInit returns at once; mThread keeps the thread
        // started most recently.
        mThread = new Thread(new Runnable() {
            int status = -2;
            
            @Override
            public void run() {
                int i = 0;
                while (true) {
                    // Only the states 0 and 1 end the loop; any other state keeps polling with no
                    // upper limit.
                    status = OTTProxy.native_proxy_sqm_get_opt_int32(SQMGetParam.SQM_INIT_OK
                        .getValue());
                    
                    if (status == 1) {
                        mSqmIsWorking = true;
                    }
                    
                    if (status == 0 || status == 1) {
                        break;
                    }
                    try {
                        // i is tested before it is incremented, so the first six waits last 500 ms
                        // and every later wait lasts 1000 ms.
                        if (i++ >= 6) {
                            Thread.sleep(1000);
                        } else {
                            Thread.sleep(500);
                        }
                        
                    } catch (InterruptedException e) {
                        // An interrupt is only logged, and polling continues.
                        DmpLog.e(TAG, e);
                    }
                }
                
                // mCallBack is read when polling ends, so a callback stored by a later sqmInit
                // receives this state.
                if (mCallBack != null) {
                    mCallBack.initCallBack(status);
                    DmpLog.i(TAG, "call back the init state code is :" + status);
                    status = -1;
                } else {
                    DmpLog.i(TAG, "OnInitStateCallBack is null");
                }
            }
        });
        
        mThread.start();
    }
    
    static Thread mThread;
    
    /**
     * options set to the SQM
     * 
     * @param param
     *            set option
     * @param value
     *            param value
     */
    public static void setParamThroughSQM(SQMSetParam param, Object value) {
        // Every write, including the credentials set by sqmInit, is dropped until sqmInit has
        // found the native library loaded.
        if (!isLoaded) {
            DmpLog.i(TAG, " load EPP.so failed setParamThroughSQM");
            return;
        }
        
        switch (param) {
            case SQM_USER_NAME:
                // value must be a String for the string options and an Integer for the int
                // options; any other type makes these casts throw ClassCastException.
                OTTProxy.native_proxy_sqm_set_opt_string(SQM_SET_USE_NUMBER, (String)value);
                break;
            case SQM_USER_PASSWORD:
                OTTProxy.native_proxy_sqm_set_opt_string(SQM_SET_USE_PASSWORD, (String)value);
                break;
            case SQM_USE_HTTPS:
                OTTProxy.native_proxy_sqm_set_opt_int(SQM_SET_USE_HTTPS, (Integer)value);
                break;
            case SQM_USE_HTTPS_CERT:
                OTTProxy.native_proxy_sqm_set_opt_int(SQM_SET_USE_HTTPS_CERT, (Integer)value);
                break;
            case SQM_HTTPS_CERT_FULLPATH:
                OTTProxy.native_proxy_sqm_set_opt_string(SQM_SET_USE_CERT_FULLPATH,
                    (String)value);
                break;
            case SQM_USE_DIGEST_AUTH:
                OTTProxy.native_proxy_sqm_set_opt_int(SQM_SET_USE_DIGEST_AUTH, (Integer)value);
                break;
            // The subscriber switch also needs a working SQM, not just a loaded library.
            case SQM_SUBSCIBER_SWITCH:
                DmpLog.i(TAG, "set subsciber value is :" + value);
                if (!mSqmIsWorking) {
                    DmpLog.i(TAG, "sqm not in working state");
                    break;
                }
                OTTProxy.native_proxy_sqm_set_opt_int(SQM_SUBSCIBER_SWITCH, (Integer)value);
                break;
            // Other SQMSetParam constants are ignored.
            default:
                break;
        }
    }
    
    /**
     * set swift time through the SQM report(MESC)
     * 
     * @param delayTime
     *            set the swift time
     */
    public static void setSwitchDelayTime(int delayTime) {
        // Unlike reportSwitchStreamTime, this forwards the delay without checking that it is
        // positive.
        if (!mSqmIsWorking) {
            DmpLog.i(TAG, "set SwitchDelay Time failed ,because SQM init is failed");
            return;
        }
        
        OTTProxy.native_proxy_sqm_set_media_change_delay_time(delayTime);
    }
    
    /**
     * set download information to the SQM(MESC)
     * 
     * @param bitRate
     *            bitrate
     * @param errorTimes
     *            error times
     * @param flags
     *            flags
     */
    public static void setDownloadSqmInfo(long bitRate, long errorTimes, int flags) {
        if (!mSqmIsWorking) {
            DmpLog.i(TAG, "set Sqm Infor failed ,because SQM init is failed");
            return;
        }
        
        // setDownloadSqmWithJson uses the same native call, passing the JSON key first and a fixed
        // flag per histogram last.
        OTTProxy.native_proxy_sqm_set_ts_info(bitRate, errorTimes, flags);
    }
    
    /**
     * EOP init the SQM
     */
    public static void initDownloadSqm() {
        if (!mSqmIsWorking) {
            DmpLog.i(TAG, "initDownloadSqm failed ,because SQM init is failed");
            return;
        }
        
        OTTProxy.native_eop_sqm_init();
    }
    
    /**
     * report EPP param to the EPD
     * 
     * @param sqmParams
     *            EPP param
     * @return result of the upload, -1 if SQM is not working
     */
    public static int reportSqmParam(String sqmParams) {
        if (!mSqmIsWorking) {
            DmpLog.i(TAG, "reportSqmParam failed ,because SQM init is failed");
            return -1;
        }
        
        return OTTProxy.native_proxy_sqm_upload_parameter(sqmParams);
    }
    
    public static void notifySeek() {
        // SEEKING stays in effect until notifyPlay is called, and while it does, notifyStartBuffer
        // times nothing.
        mPlayerState = SEEKING;
    }
    
    public static void notifyPlay() {
        mPlayerState = PLAYING;
    }
    
    /**
     * notify the SQM will be switch channel
     */
    public static void notifyStartPlay() {
        // A non-zero value makes the next notifyBufferFinish discard the buffering that follows
        // the start of play instead of reporting it.
        mSwitchChannelTime = System.currentTimeMillis();
    }
    
    public synchronized static void notifyStartBuffer() {
        // Repeated start notifications keep the first timestamp, so a buffering episode is timed
        // from its earliest start.
        if (mBufferTime != 0) {
            return;
        }
        
        if (mPlayerState == SEEKING) {
            return;
        }
        
        mBufferTime = System.currentTimeMillis();
        DmpLog.i(TAG, "notifyStartBuffer");
    }
    
    /**
     * notify SQM buffer is finish
     */
    public synchronized static void notifyBufferFinish() {
        // The order matters: a pending start of play clears both timestamps and reports nothing,
        // and a recorded buffering is measured only otherwise.
        if (mSwitchChannelTime > 0) {
            mSwitchChannelTime = 0L;
            mBufferTime = 0l;
        } else {
            if (mBufferTime > 0) {
                // For example, a start at 10000 ms and a finish at 13500 ms give 3500, which is
                // reported as 3 seconds and then checked against the frozen-picture trigger.
                long bufferTimeLength = System.currentTimeMillis() - mBufferTime;
                DmpLog.i(TAG, "bufferTimeLength " + bufferTimeLength);
                SQMManager.reportEveryBufferTime(bufferTimeLength);
                // This is cleared before the frozen check so that the next notifyStartBuffer can
                // begin a new measurement.
                mBufferTime = 0L;
                reportFrozenPictureEvent(bufferTimeLength);
            }
            
        }
    }
    
    /**
     * report kartun event type
     * 
     * @param bufferTimeLength
     *            bufferTimeLength
     */
    private static void reportFrozenPictureEvent(long bufferTimeLength) {
        if (!mSqmIsWorking) {
            DmpLog.i(TAG, "reportKartunEvent failed because sqm init failed");
            return;
        }
        
        // The working check above means this value comes from the int32 getter. The trigger is
        // treated as seconds, since it is multiplied by 1000 and compared with a length in
        // milliseconds.
        int frozenPicture = (Integer)getParamThroughSQM(SQMGetParam.SQM_FROZEN_PIC_TRIGER);
        
        DmpLog.i(TAG, "the buffer time long is :" + bufferTimeLength + " ,frozenPicture is :"
            + frozenPicture);
        
        // A trigger of zero or below turns the event off.
        if (frozenPicture <= 0) {
            return;
        }
        
        // For example, a trigger of 3 and a 3500 ms stall give 500, so the event fires; a 3000 ms
        // stall gives 0, so it does not.
        long result = bufferTimeLength - frozenPicture * 1000;
        
        if (result <= 0) {
            return;
        }
        
        if (mCallBack != null) {
            mCallBack.initCallBack(KARDUN_EVENT_CODE);
        }
    }
    
    /**
     * report MESC param to SQM
     * 
     * @param bitrate
     *            code stream
     * @param second
     *            length of time
     * @param bufTime
     *            buffer time
     */
    public static void notifyPlayStatus(int bitrate, int second, int bufTime) {
        // The bitrate is divided by 1000 before both native calls, so 2500000 becomes 2500; the
        // seconds and buffer time pass through unchanged.
        DmpLog.i(TAG, "playing bitrate is :" + (bitrate / 1000) + ",playTimeSec is:" + second
            + ",bufferingTimeMs is:" + bufTime);
        
        reportBitrateAndBufferTime(bitrate / 1000, bufTime);
        
        reportBitrateAndPlayTime(bitrate / 1000, second);
        
    }
    
    private static void reportBitrateAndBufferTime(int bitrate, int time) {
        // Both helpers drop the data while SQM is not working, although notifyPlayStatus logs it
        // either way.
        if (!mSqmIsWorking) {
            return;
        }
        OTTProxy.native_proxy_sqm_set_mos_para(bitrate, time);
    }
    
    private static void reportBitrateAndPlayTime(int bitrate, int second) {
        if (!mSqmIsWorking) {
            return;
        }
        OTTProxy.native_proxy_sqm_set_playout_time(bitrate, second);
    }
    
    /**
     * info must be a JSON object whose keys and string values both parse as long. When first is
     * non-empty, the object stored under that key is used instead of the root.
     */
    private static void setDownloadSqmWithJson(String info, String first, int flag) {
        if (TextUtils.isEmpty(info)) {
            DmpLog.i(TAG, "EOP sqm param is null");
            return;
        }
        
        JSONObject root = null;
        
        try {
            DmpLog.i(TAG, "will parse json data is:" + info);
            
            root = TextUtils.isEmpty(first) ? new JSONObject(info) : (JSONObject)new JSONObject(info)
                .get(first);
            
            Iterator<?> iterator = root.keys();
            while (iterator.hasNext()) {
                DmpLog.i(TAG, "eop ts value is:" + info);
                
                String value = (String)iterator.next();
                DmpLog.i(TAG, "eop ts key is:" + value);
                
                // Each entry becomes one native call, with the key as the first argument and the
                // value as the second, so {"5":"12"} with flag 1 gives (5, 12, 1).
                long bitrate = Long.valueOf(root.getString(value));
                // Only JSONException is caught, so a key or value that is not a number throws
                // NumberFormatException out of this method.
                long number = Long.valueOf(value);
                
                OTTProxy.native_proxy_sqm_set_ts_info(number, bitrate, flag);
                
                DmpLog.i(TAG, "set eop ts info is:bitrate:" + number + ";" + "number" + bitrate + ";"
                    + "state:" + flag);
            }
            
        } catch (JSONException e) {
            DmpLog.i(TAG, "parse eop ts histrogram failed,because is:" + e.toString());
        }
    }
    
    /**
     * The EOP info is fed into native histograms, which are then read back and joined with the raw
     * text that starts at "DownloadAborted". The method returns null if the JSON cannot be parsed.
     * It also returns null if "DownloadAborted" is missing.
     */
    private static String parseAndJointEopSqm(String translate) {
        if (TextUtils.isEmpty(translate)) {
            return null;
        }
        
        String result = null;
        
        try {
            JSONObject root = new JSONObject(translate);
            JSONObject downLoad = root.getJSONObject("DownloadPlay");
            
            // raw text from the quote before "DownloadAborted" up to the last two characters
            int abortedIndex = translate.indexOf("DownloadAborted");
            // abortedIndex must be at least 1, because the copy starts one character before the
            // match.
            if (abortedIndex < 1) {
                DmpLog.i(TAG, "EOP sqm info has no DownloadAborted section");
                return null;
            }
            // The copy runs from one character before the match up to, but not including, the last
            // two characters of the whole text; for text of length 100 with the match at 40,
            // characters 39 to 97 are kept.
            String chilen = translate.substring(abortedIndex - 1,
                translate.length() - 2);
            DmpLog.i(TAG, "get chilen String is:" + chilen);
            
            // The four histograms must be written to native code before they are read back below,
            // and each JSON field is sent with its own flag: 2, 1, 3 and 0.
            setDownloadSqmWithJson(downLoad.getString("ChunkNonavailable"), null, 2);
            setDownloadSqmWithJson(downLoad.getString("ChunksAborted"), null, 1);
            setDownloadSqmWithJson(downLoad.getString("ChunksExpected"), null, 3);
            setDownloadSqmWithJson(downLoad.getString("ChunksReceived"), null, 0);
            
            // These nested calls re-enter the class lock already held by getParamThroughSQM, which
            // Java permits; each result is cast to String.
            String received = (String)getParamThroughSQM(SQMGetParam.SQM_OFFLINE_CHUNCK_RECEIVED_HISTOGRAM);
            String nonavalilable = (String)getParamThroughSQM(SQMGetParam.SQM_OFFLINE_CHUNCK_NONE_AVAILABLE_HISTOGRAM);
            String aborted = (String)getParamThroughSQM(SQMGetParam.SQM_OFFLINE_CHUNCK_ABORTED_HISTOGRAM);
            String expected = (String)getParamThroughSQM(SQMGetParam.SQM_OFFLINE_CHUNCK_EXPECTED_HISTOGRAM);
            
            // The result wraps the copied text in braces again and appends the four histograms as
            // quoted string fields.
            result = "{" + chilen + ",\"ChunkNonavailable\":" + "\"" + nonavalilable + "\""
                + ",\"ChunksAborted\":\"" + aborted + "\",\"ChunksExpected\":\"" + expected + "\""
                + ",\"ChunksReceived\":\"" + received + "\"}";
            DmpLog.i(TAG, "Joint eop sqm data is:" + result);
            
        } catch (JSONException e) {
            // A missing DownloadPlay object or Chunk field makes org.json throw and lands here, so
            // result stays null.
            DmpLog.i(TAG, "parse json data failed ,because :" + e.toString());
        }
        
        return result;
    }
    
    /**
     * get the agm param
     * @param param getting of param
     * @return objcet data
     */
    public synchronized static Object getAgmThroughSQM(SQMGetParam param) {
        // There is no working check here, so these native reads run whenever this is called, and
        // constants outside the AGM_ group return -2.
        Object result = -2;
        
        switch (param) {
            case AGM_PLAYLIST_CONTENT:
                result = OTTProxy.native_proxy_get_playlist_content();
                break;
            case AGM_FRIST_TS_URI:
                result = OTTProxy.native_proxy_get_ts_request_url();
                break;
                
            case AGM_REQUEST_TS_ALL_NUMBER:
                result = OTTProxy.native_proxy_get_ts_request_num();
                
                break;
            case AGM_RECEIVED_TS_NUMBER:
                result = OTTProxy.native_proxy_get_ts_request_ok_num();
                
                break;
            case AGM_HTTP_REQUEST_FAILED_NUMBER:
                result = OTTProxy.native_proxy_get_http_request_failed_num();
                break;
            case AGM_RECEIVED_BYTE_NUMBER:
                result = OTTProxy.native_proxy_get_http_received_bytes();
                break;
            default:
                break;
        }
        
        return result;
    }
    
    /**
     * Holds the arguments for sqmInit: initData must be non-empty for native init to start,
     * serverUrl is passed along with it, and the other fields are written as options before that
     * check.
     */
    public static class SQMInitParam {
        
        private String initData;
        
        private String serverUrl;
        
        private String caFile;
        
        private String userName;
        
        private String password;
        
        private boolean useHttps;
        
        private boolean useHttpsCert;
        
        private boolean useDigestAuthenticate;
        
        public String getInitData() {
            return initData;
        }
        
        public void setInitData(String initData) {
            this.initData = initData;
        }
        
        public String getServerUrl() {
            return serverUrl;
        }
        
        public void setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
        }
        
        public String getCaFile() {
            return caFile;
        }
        
        public void setCaFile(String caFile) {
            this.caFile = caFile;
        }
        
        public String getUserName() {
            return userName;
        }
        
        public void setUserName(String userName) {
            this.userName = userName;
        }
        
        public String getPassword() {
            return password;
        }
        
        public void setPassword(String password) {
            this.password = password;
        }
        
        public boolean isUseHttps() {
            return useHttps;
        }
        
        public void setUseHttps(boolean useHttps) {
            this.useHttps = useHttps;
        }
        
        public boolean isUseHttpsCert() {
            return useHttpsCert;
        }
        
        public void setUseHttpsCert(boolean useHttpsCert) {
            this.useHttpsCert = useHttpsCert;
        }
        
        public boolean isUseDigestAuthenticate() {
            return useDigestAuthenticate;
        }
        
        public void setUseDigestAuthenticate(boolean useDigestAuthenticate) {
            this.useDigestAuthenticate = useDigestAuthenticate;
        }
    }
    
}
