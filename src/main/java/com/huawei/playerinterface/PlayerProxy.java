/*
 * Holds one int that PowerPlayer.setTimeShiftPosition writes and PlayerLogic reads.
 */
package com.huawei.playerinterface;

/**
 * The player's side of the local streaming proxy (OTTProxy): the last time-shift seek handed to it,
 * in seconds back from the live edge, which PlayerLogic reads when the proxy reports the seek done.
 */
public class PlayerProxy {

    /**
     * Whole seconds, truncated by integer division when it is computed.
     */
    private int newQuickSeek;

    public int getNewQuickSeek() {
        return newQuickSeek;
    }

    public void setNewQuickSeek(int newQuickSeek) {
        this.newQuickSeek = newQuickSeek;
    }
}
