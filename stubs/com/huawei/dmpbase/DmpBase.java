/* Stand-in for the player SDK's JNI class com.huawei.dmpbase.DmpBase: logging (to logcat, and to a
   local file once opened, each from its level up), licence values and the device checks. It
   holds no licence file, so every licence value is the default its caller passes: it grants no
   licence beyond what the caller assumes without one. isRooted and isUnderDebug really check. */
package com.huawei.dmpbase;

import android.os.Debug;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class DmpBase {

	private static final String TAG = "DmpBase";
	private static final String LOG_FILE = "dmp.log";
	private static final String[] SU_PATHS = { "/system/bin/su", "/system/xbin/su", "/sbin/su",
			"/system/sbin/su", "/vendor/bin/su" };

	/** lowest level written to logcat (all, until set), -1 while logcat logging is closed */
	private static int logCatLevel = DmpLog.LOG_DEBUG;
	/** lowest level written to the file */
	private static int fileLevel;
	private static Writer fileLog;

	private DmpBase() {
	}

	public static synchronized void writeLog(int level, String tag, String msg) {
		if (logCatLevel >= 0 && level >= logCatLevel) {
			Log.println(priority(level), tag, msg);
		}
		if (fileLog != null && level >= fileLevel) {
			try {
				fileLog.write(tag + ": " + msg + "\n");
				fileLog.flush();
			} catch (IOException e) {
				closeLocalFileLog();
			}
		}
	}

	private static int priority(int level) {
		switch (level) {
		case DmpLog.LOG_DEBUG:
			return Log.DEBUG;
		case DmpLog.LOG_INFO:
			return Log.INFO;
		case DmpLog.LOG_WARN:
			return Log.WARN;
		default:
			return Log.ERROR;
		}
	}

	/** Appends the log from level nLevel up to dmp.log in logDirectory. */
	public static synchronized void openLocalFileLog(String logDirectory, int nLevel) {
		closeLocalFileLog();
		try {
			File dir = new File(logDirectory);
			dir.mkdirs();
			fileLog = new FileWriter(new File(dir, LOG_FILE), true);
			fileLevel = nLevel;
		} catch (IOException e) {
			Log.w(TAG, "cannot open log file in " + logDirectory, e);
		}
	}

	public static synchronized void closeLocalFileLog() {
		if (fileLog != null) {
			try {
				fileLog.close();
			} catch (IOException e) {
				// already unusable
			}
			fileLog = null;
		}
	}

	public static synchronized void openLogCatLog(int nLevel) {
		logCatLevel = nLevel;
	}

	public static synchronized void closeLogCatLog() {
		logCatLevel = -1;
	}

	/** a diagnostic trace point (code, detail), logged at debug level */
	public static void writeDiagTrace(int code, String info) {
		writeLog(DmpLog.LOG_DEBUG, "DiagTrace", code + info);
	}

	/** No licence is held, so the value is the caller's default. */
	public static boolean getLicenseBool(int licenseType, boolean defaultValue) {
		return defaultValue;
	}

	/** true when an su binary is present */
	public static boolean isRooted() {
		for (String path : SU_PATHS) {
			if (new File(path).exists()) {
				return true;
			}
		}
		return false;
	}

	public static boolean isUnderDebug() {
		return Debug.isDebuggerConnected();
	}
}
