/*
 * Plain mutable fields for one playback, zero or false until set. PowerPlayer writes the play mode
 * and the scale mode from setProperties.
 */
package com.huawei.playerinterface.parameter;

/**
 * State PlayerLogic keeps for one playback: reported errors and events, screen size, scale and play mode, CA and time-shift flags.
 */
public class PlayerPara {

    private int errorCount;
    private boolean preparedNotified;
    private int proxyBufferTime;
    private int screenHeight;
    private int screenWidth;
    /**
     * The SCALE_MODE value as given; PowerPlayer also sends it to the engine.
     */
    private int videoScaleMode;
    /**
     * The raw VIDEO_TYPE value 0, 1 or 2, unlike PowerPlayer's content type, which folds 1 and 2
     * into 2.
     */
    private int playMode;
    private boolean timeShiftPaused;
    private boolean timeShiftResumed;
    private boolean caEnabled;
    private Object mediaRoute;

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public boolean isPreparedNotified() {
        return preparedNotified;
    }

    public void setPreparedNotified(boolean preparedNotified) {
        this.preparedNotified = preparedNotified;
    }

    public void setProxyBufferTime(int proxyBufferTime) {
        this.proxyBufferTime = proxyBufferTime;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setVideoScaleMode(int videoScaleMode) {
        this.videoScaleMode = videoScaleMode;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public boolean isTimeShiftPaused() {
        return timeShiftPaused;
    }

    public boolean isTimeShiftResumed() {
        return timeShiftResumed;
    }

    public boolean isCaEnabled() {
        return caEnabled;
    }

    public void setCaEnabled(boolean caEnabled) {
        this.caEnabled = caEnabled;
    }

    public Object getMediaRoute() {
        return mediaRoute;
    }
}
