/*
 * Static logging helpers. The open and close methods and the d, i, w and e calls only hand their
 * arguments to DmpBase, tagging each message with one of the four level constants, 0 to 3. trace
 * instead writes straight to logcat at debug level and prefixes the text with a timestamp, the
 * thread name and the calling file, line and method. t and e(Throwable) append frames from the
 * current thread's stack to the message before passing it to DmpBase.
 */
package com.huawei.dmpbase;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DmpLog {
	public static final int LOG_DEBUG = 0;
	public static final int LOG_INFO = 1;
	public static final int LOG_WARN = 2;
	public static final int LOG_ERROR = 3;

	private static final String NEW_LINE = System.getProperty("line.separator");
	
	public static void openLocalFileLog(String logDirectory, int nLevel)
	{
		DmpBase.openLocalFileLog(logDirectory, nLevel);
	}
	
	public static void closeLocalFileLog()
	{
		DmpBase.closeLocalFileLog();
	}
	
	public static void openLogCatLog(int nLevel)
	{
		DmpBase.openLogCatLog(nLevel);
	}
	
	public static void closeLogCatLog()
	{
		DmpBase.closeLogCatLog();
	}

	/**
	 * This method is synchronized on the class and builds a new formatter on every call. The
	 * caller is read from a fixed depth of the current stack, and that depth counts on buildMsg
	 * being called from trace, so adding a wrapper level in between shifts the reported frame.
	 */
	private static synchronized String buildMsg(String msg) {
		Date date = new Date();
		SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ms");
		String strDateTime = dataFormat.format(date);

		StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
		StringBuilder sb = new StringBuilder();

		sb.append(strDateTime).append(" ");
		sb.append("[").append(Thread.currentThread().getName()).append(":");
		sb.append(caller.getFileName()).append(":").append(caller.getLineNumber()).append(":").append(caller.getMethodName()).append("()").append("] ");
		sb.append(msg).append(NEW_LINE);

		return sb.toString();
	}

	public static void trace(String tag, String msg)
	{
		Log.d(tag, buildMsg(msg));
	}

	public static void d(String tag, String msg)
	{	
		DmpBase.writeLog(LOG_DEBUG, tag, msg);
	}

	public static void i(String tag, String msg)
	{	
		DmpBase.writeLog(LOG_INFO, tag, msg);
	}

	public static void w(String tag, String msg)
	{	
		DmpBase.writeLog(LOG_WARN, tag, msg);
	}

	public static void e(String tag, String msg)
	{	
		DmpBase.writeLog(LOG_ERROR, tag, msg);
	}
	
	public static void e(String tag, Throwable throwable)
	{
		// String.valueOf turns a null message into the text "null", but the throwable itself must
		// be non-null. The frames appended by t come from the current thread's stack, not from the
		// throwable.
		t(LOG_ERROR, tag, String.valueOf(throwable.getMessage()));
	}

	public static void t(int level, String tag, String msg)
	{
		StackTraceElement[] s = Thread.currentThread().getStackTrace();
		StringBuilder sBuilder = new StringBuilder(msg);
		int i = 0;
		for (StackTraceElement ste : s) {
			String strMsg = ste.toString();
			// Frames at indexes 0 to 2 are skipped, and each later frame goes on its own line. The
			// loop ends at the first frame whose text starts with "java." or "android", appending
			// it first only when its index is above 2, so if such a frame sits at index 2 or lower
			// nothing is appended.
			if (i > 2) {
				sBuilder.append("\r\n");
				sBuilder.append(strMsg);
			}
			if (strMsg.startsWith("java.") || strMsg.startsWith("android")) { 
				break;
			}
			i++;
		}
		sBuilder.toString();
		
		DmpBase.writeLog(level, tag, sBuilder.toString());
	}
}
