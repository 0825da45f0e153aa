package com.huawei.playerinterface.parameter;

/**
 * Keys of DmpPlayer.getProperties / IHAPlayer.getProperties.
 */
public enum HAGetParam {
    /** String: the player version */
    PLAYER_VERSION,
    /** int[]: the bitrates the media offers */
    MEDIA_BITRATES
}
