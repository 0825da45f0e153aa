/*
 * Holds the attributes of one video stream: height, width, a codec name, an integer profile code
 * and a bitrate. Unset numbers start at NO_DATA and the codec name starts empty.
 * VmosHelper.setMediaInfo reads the codec name, bitrate, height and width and turns them into the
 * integer codes it passes to the native scorer.
 */
package com.huawei.mlab;

public class MediaInfo {
    // *********视频编码格式**********************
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
     * Marks a size or bitrate that was never set. The getters return it unchanged, so callers must
     * test for -1 themselves.
     */
    public static final int NO_DATA = -1;

    private int mHeight = NO_DATA;

    private int mWidth = NO_DATA;

    /**
     * VmosHelper compares this with avc and hevc, ignoring case. Any other text leaves the
     * helper's codec code unchanged.
     */
    private String mDecodeAlgorithm = "";

    /**
     * Defaults to PROFILE_HIGH rather than NO_DATA. VmosHelper.getResult passes PROFILE_HIGH to
     * the native call whatever this holds.
     */
    private int mProfileCode = PROFILE_HIGH;

    private int mVideoBitrate = NO_DATA;

    
    @Override
    public String toString() {
        return "MediaInfo [mHeight=" + mHeight + ", mWidth=" + mWidth + ", mDecodeAlgorithm="
                + mDecodeAlgorithm + ", mProfileCode=" + mProfileCode + ", mVideoBitrate="
                + mVideoBitrate + "]";
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int mHeight) {
        this.mHeight = mHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int mWidth) {
        this.mWidth = mWidth;
    }

    public String getDecodeAlgorithm() {
        return mDecodeAlgorithm;
    }

    public void setDecodeAlgorithm(String mDecodeAlgorithm) {
        this.mDecodeAlgorithm = mDecodeAlgorithm;
    }

    public int getProfileCode() {
        return mProfileCode;
    }

    public void setProfileCode(int mProfileCode) {
        this.mProfileCode = mProfileCode;
    }

    public int getVideoBitrate() {
        return mVideoBitrate;
    }

    public void setVideoBitrate(int mVideoBitrate) {
        this.mVideoBitrate = mVideoBitrate;
    }
    
}
