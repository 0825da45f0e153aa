/*
 * Holds formatTime, which splits whole seconds into hours, minutes and seconds using integer
 * division.
 */
package com.huawei.mediawork.lib.tools;

import java.util.Locale;

/**
 * Text helpers of the library.
 */
public class Utils {

    /**
     * A play position in seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05".
     */
    public static String formatTime(int seconds) {
        // Hours do not wrap at 24: 90000 gives "25:00:00". Locale.US keeps ASCII digits whatever
        // the device locale.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
