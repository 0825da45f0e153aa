package com.huawei.playerinterface.parameter;

/**
 * Keys of DmpPlayer.setProperties / IHAPlayer.setProperties.
 */
public enum HASetParam {
    /** 0 VOD, 1 live, 2 time-shift (TSTV) */
    VIDEO_TYPE,
    /** length of the time-shift window */
    TSTV_LENGTH,
    /** buffer the engine fills before it plays, in ms */
    DEFAULT_BUFFER_SIZE,
    /** 0 keeps the video's aspect ratio, 1 stretches it to the display */
    SCALE_MODE,
    /** position (ms) where a VOD starts */
    HISTORY_PLAY_POINT,
    /** 0 turns the local proxy off */
    PROXY_ON,
    /** bitrate to hold, 0 for automatic switching */
    DESIGNATED_BITRATE,
    /** 1 shows the fingerprint overlay, 0 hides it */
    FINGER_PRINT,
    /** text of the fingerprint overlay */
    FINGER_PRINT_CONTENT,
    /** seconds the fingerprint stays shown */
    FINGER_PRINT_DURATION,
    /** seconds between two showings of the fingerprint, 0 for always shown */
    FINGER_PRINT_INTERVAL
}
