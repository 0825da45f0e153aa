/*
 * Writes error-level entries under the tag "launcher".
 */
package com.pelvarex.launcher.util;

/**
 * The app's log with one fixed tag.
 */
public class Log {

	private static final String TAG = "launcher";

	public static void e(String msg) {
		android.util.Log.e(TAG, msg);
	}
}
