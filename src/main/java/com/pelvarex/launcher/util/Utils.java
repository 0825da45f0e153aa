/*
 * Throttles taps: isFastClick returns true within the interval (default 1000 ms) of the last call
 * that returned false. Only those calls reset the clock.
 */
package com.pelvarex.launcher.util;

public class Utils {
    private static long lastClickTime;
    public synchronized static boolean isFastClick() {
        return isFastClick(1000);
    }

    /** True when the last click that counted was less than interval ms ago. */
    public synchronized static boolean isFastClick(long interval) {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime < interval) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
