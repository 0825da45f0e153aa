/*
 * Binds the native Mobile_MOS_INF library, loaded once when the class is first initialised, to one
 * static call that turns playback timings and stream codes into four scores.
 */
package com.huawei.mlab;

public class Mobile_MOS_INF {

    // 加载底层vmos库
    static {
        // If the library cannot be loaded, class initialisation fails, so the first use of
        // mCalcVMOSValue throws.
        System.loadLibrary("Mobile_MOS_INF");
    }

    /**
     * 上层计算vmos分数的jni主函数
     * 
     * @param initialBufferTime
     *            初始缓冲时延
     * @param playDuration
     *            播放时长
     * @param stallingRatio
     *            卡顿率
     * @param videoBitrate
     *            视频码率
     * @param resolution
     *            分辨率
     * @param codec
     *            视频编码
     * @param profileCode
     *            H264编码级别
     * @return {vmos分数，视频质量得分，视频卡顿得分，视频加载得分}
     */
    public static native double[] mCalcVMOSValue(double initialBufferTime, double playDuration,
            double stallingRatio, double videoBitrate, int resolution, int codec, int profileCode);
}
