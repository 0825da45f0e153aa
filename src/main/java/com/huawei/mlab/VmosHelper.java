/*
 * Measures one playback session and turns it into video scores. startInitialTiming and
 * stopInitialTiming record start-up buffering in seconds, setMediaInfo converts the codec name,
 * bitrate and size into integer codes, and startPlayTiming and stopPlayTiming compare wall-clock
 * time with how far the player position moved. When a session runs longer than five seconds,
 * stopPlayTiming calls getResult. getResult derives a stalling ratio, calls the native scorer,
 * caches the four scores and notifies the listener, and later calls rebuild a result from that
 * cache.
 */
package com.huawei.mlab;

import android.util.Log;

public class VmosHelper {

    private static final String LOG_TAG = "VmosHelper";

    public static final int CODE_NULL = -1;

    // *********视频编码格式**********************
    public static final String VCODEC_NAME_H264 = "avc";

    public static final String VCODEC_NAME_H265 = "hevc";

    public static final int VCODEC_H264 = 0;

    public static final int VCODEC_H265 = 1;

    public static final int VCODEC_VP9 = 2;


    // **********视频分辨率**********************
    public static final int VRESOLUTION_360P = 0;

    public static final int VRESOLUTION_480P = 1;

    public static final int VRESOLUTION_720P = 2;

    public static final int VRESOLUTION_1080P = 3;

    public static final int VRESOLUTION_2K = 4;

    public static final int VRESOLUTION_4K = 5;

    // the value of h264 format
    public static final int PROFILE_BASE = 0;

    public static final int PROFILE_MAIN = 1;

    public static final int PROFILE_HIGH = 2;

    /**
     * stopPlayTiming discards a session whose wall-clock length is at most this many milliseconds
     * instead of scoring it.
     */
    private static final long DEFAULT_PLAY_TIME = 5000L;


    private double mInitialBufferTime = -1;

    private double mPlayDuration = -1;

    private double mPlayTime = -1;

    private double mVideoBitrate = -1;

    private long mStartPlayTime = -1;

    private int mCodec = CODE_NULL;

    private int mResolution = CODE_NULL;

    private long mStartInitialTime = -1;

    private int mStartPosition = -1;

    /**
     * Holds the scores from the last successful native call. Once it is set, getResult builds its
     * results from it and never calls the native code again.
     */
    private double mResult[];

    private OnResultListener mListener;

    private boolean mIsdown = false;

    /**
     * 开始播放的计时
     * 
     * @param startPosition 播放时常点，便于获取正常的事件段
     */
    public void startPlayTiming(int startPosition) {
        mStartPlayTime = System.currentTimeMillis();
        mStartPosition = startPosition;
    }

    /**
     * 播放结束的时候记得停止计时
     * 
     */
    public void stopPlayTiming(int position) {
        // Scores only if startPlayTiming ran and the position moved forward; otherwise the call
        // does nothing. getResult subtracts the position difference from wall-clock milliseconds,
        // so positions must be in milliseconds too.
        if (mStartPlayTime > 0 && position > mStartPosition) {
            mPlayDuration = position - mStartPosition;
            long nowTime = System.currentTimeMillis();
            mPlayTime = nowTime - mStartPlayTime;

            // Example: 4800 ms of wall time is too short, so the start markers are cleared and no
            // score is made; 10000 ms goes on to getResult.
            if (mPlayTime <= DEFAULT_PLAY_TIME) {
                resetPlayingTime();
                return;
            }
            getResult();

        }
    }

    /**
     * 预缓冲时开始计时
     */
    public void startInitialTiming() {
        mStartInitialTime = System.currentTimeMillis();
    }

    /**
     * 预缓冲结束的时候记得停止计时
     */
    public void stopInitialTiming() {
        if (mStartInitialTime > 0) {
            long nowTime = System.currentTimeMillis();
            mInitialBufferTime = nowTime - mStartInitialTime;
            // Converts milliseconds to seconds, so 1500 ms becomes 1.5.
            mInitialBufferTime /= 1000;
        }
    }

    /**
     * 获取存储了媒体信息的bean对象
     * 
     * @param mediaInfo
     */
    public void setMediaInfo(MediaInfo mediaInfo) {
        if (mediaInfo != null) {
            Log.i(LOG_TAG, mediaInfo.toString());
            transferCodec(mediaInfo.getDecodeAlgorithm());
            mVideoBitrate = mediaInfo.getVideoBitrate();
            // Divides by 1024, so 2048000 becomes 2000, and an unset bitrate of -1 becomes about
            // -0.001.
            mVideoBitrate = mVideoBitrate / 1024;
            // Height goes in as the first argument, so it is the value the switch in
            // transferResolution tests. Width is only checked for 2560 or 4096.
            transferResolution(mediaInfo.getHeight(), mediaInfo.getWidth());
        }
    }

    /**
     * 核心接口
     */
    public VmosResult getResult() {
        // Computes only while no scores are cached. An mPlayTime of 0 would make the ratio divide
        // by zero, so that case falls through to the cache.
        if (mPlayTime != 0 && mResult == null) {
            double stallingTime = mPlayTime - mPlayDuration;
            // Example: 10000 ms of wall time with the position advanced by 8000 gives 2000 ms
            // stalled, a ratio of 0.2, and a duration of 8 seconds for the native call.
            double stallingRatio = stallingTime / mPlayTime;
            mPlayDuration = mPlayDuration / 1000;

            // The profile argument is always PROFILE_HIGH; the profile code in MediaInfo plays no
            // part here.
            double resultDoubles[] = Mobile_MOS_INF.mCalcVMOSValue(mInitialBufferTime,
                    mPlayDuration, stallingRatio, mVideoBitrate, mResolution, mCodec,
                    MediaInfo.PROFILE_HIGH);

            // A missing or short array returns null and caches nothing.
            if (resultDoubles == null || resultDoubles.length < 4) {
                return null;
            }
            // Stores the array in mResult, which sends later calls to the cached branch.
            sendToServer(resultDoubles);
            
            VmosResult result = new VmosResult();

            result.vMosRecord = resultDoubles[0];
            result.videoQuality = resultDoubles[1];
            result.unsmoothRecord = resultDoubles[2];
            result.videoLoadRecord = resultDoubles[3];

            // The listener is told only about this first computation; results returned from the
            // cache do not reach it.
            if (mListener != null) {
                mListener.onResult(result);
            }
            return result;
        }

        // Returns null when nothing has been cached yet.
        return buildResult(mResult);
    }

    private VmosResult buildResult(double values[]) {
        if (values == null || values.length < 4) {
            return null;
        }
        VmosResult result = new VmosResult();
        result.vMosRecord = values[0];
        result.videoQuality = values[1];
        result.unsmoothRecord = values[2];
        result.videoLoadRecord = values[3];
        return result;
    }

    public void sendToServer(double resultDoubles[]) {
        Log.i(LOG_TAG, "VmosResult = [vMOS_Score:" + resultDoubles[0] + ";sQuality:"
                + resultDoubles[1] + ";sStalling:" + resultDoubles[2] + ";sLoading:"
                + resultDoubles[3] + "]");
        mResult = resultDoubles;
    }


    /**
     * Clears only the start markers; measured durations and cached scores stay as they are.
     */
    public void resetPlayingTime() {
        mStartPlayTime = -1;
        mStartPosition = -1;
    }


    /**
     * Matches the first argument against the listed sizes and falls back to the second only for
     * 2560 or 4096. For example, (720, 1280) gives 720P and (1440, 2560) gives 2K. Any other pair
     * leaves mResolution unchanged.
     */
    private void transferResolution(int width, int height) {
        switch (width) {
            case 360:
                mResolution = VRESOLUTION_360P;
                break;
            case 480:
                mResolution = VRESOLUTION_480P;
                break;
            case 720:
                mResolution = VRESOLUTION_720P;
                break;
            case 1080:
                mResolution = VRESOLUTION_1080P;
                break;
            case 2560:
                mResolution = VRESOLUTION_2K;
                break;
            case 4096:
                mResolution = VRESOLUTION_4K;
                break;
            default:
                if (height == 2560) {
                    mResolution = VRESOLUTION_2K;
                } else if (height == 4096) {
                    mResolution = VRESOLUTION_4K;
                }
                break;
        }
        Log.i(LOG_TAG, "mResolution =" + mResolution);
    }

    /**
     * A name that matches neither constant keeps the earlier mCodec, which is CODE_NULL if none
     * was set.
     */
    private void transferCodec(String name) {
        if (VCODEC_NAME_H264.equalsIgnoreCase(name)) {
            mCodec = VCODEC_H264;
        } else if (VCODEC_NAME_H265.equalsIgnoreCase(name)) {
            mCodec = VCODEC_H265;
        }

    }

    public void setOnResultListener(OnResultListener listener) {
        mListener = listener;
    }

    public interface OnResultListener {
        public void onResult(VmosResult result);
    }

    /**
     * Each score stays -1 until it is filled from the native array in the order overall, quality,
     * stalling, loading.
     */
    public static class VmosResult {
        public double  vMosRecord = CODE_NULL;
        public double  videoQuality = CODE_NULL;
        public double  unsmoothRecord = CODE_NULL;
        public double  videoLoadRecord = CODE_NULL;
        
        private String doubleToString(double record){
            String strFull = String.valueOf(record);
            String result = strFull;
            // Strings longer than five characters are cut to their first four: 3.14159 prints as
            // 3.14 and 12.345 as 12.3, while 3.125 and -1.0 are kept whole.
            if(strFull.length() > 5){
               result = strFull.substring(0, 4); 
            }
            return result;
        }
        
        @Override
        public String toString() {
            return "vmos得分" + doubleToString(vMosRecord) + " 视频质量得分" + doubleToString(videoQuality) + " 视频卡顿得分" + doubleToString(unsmoothRecord)
                    + " 视频加载得分" + doubleToString(videoLoadRecord);
        }

    }
}
