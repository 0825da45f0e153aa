/*
 * Plain holder that HAFingerPrint.setProperties writes and HAFingerPrint.refresh reads; values are
 * stored as given, without checks.
 */
package com.huawei.playerinterface.fingerprint;

/**
 * Settings of the fingerprint overlay (HASetParam.FINGER_PRINT*): shown or not, its text, how long it stays (s) and the pause between showings (s, 0 = always shown).
 */
public class FingerPrintPara {

    private boolean enabled;
    /**
     * A null content keeps the overlay hidden.
     */
    private String content;
    /**
     * Takes effect only when interval is above 0.
     */
    private int duration;
    private int interval;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
