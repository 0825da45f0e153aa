/*
 * Thin static wrappers that pass a tag and message straight to the Android Log, at debug or error
 * level, with an optional throwable.
 */
package com.huawei.android.mediawork.util;

import android.util.Log;

/**
 * Debug logging of the mediawork UI logic, written to the Android log.
 */
public class DebugLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
