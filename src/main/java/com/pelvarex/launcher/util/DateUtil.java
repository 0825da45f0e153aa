/*
 * Formats timestamps in the device's default time zone. fromToday chooses its wording by how far
 * the date lies behind now and behind local midnight.
 */
package com.pelvarex.launcher.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates as the upload lists and the friend circle show them.
 */
public class DateUtil {

	private static final long MINUTE = 60 * 1000L;
	private static final long HOUR = 60 * MINUTE;

	/** An upload time in milliseconds as "yyyy-MM-dd HH:mm". */
	public static String getDatetoString(long time) {
		// A new SimpleDateFormat is made per call, since instances are not safe to share across
		// threads.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
	}

	/**
	 * How long ago a message was posted: "刚刚" within a minute, "N分钟前" within an hour, "N小时前"
	 * earlier today, "昨天 HH:mm" yesterday, otherwise "yyyy-MM-dd".
	 */
	public static String fromToday(Date date) {
		long now = System.currentTimeMillis();
		long ago = now - date.getTime();
		// A date in the future gives a negative ago and also reads "刚刚".
		if (ago < MINUTE) {
			return "刚刚";
		}
		if (ago < HOUR) {
			// Integer division rounds down, so 59 minutes 59 seconds shows "59分钟前".
			return ago / MINUTE + "分钟前";
		}
		Calendar today = Calendar.getInstance();
		today.setTimeInMillis(now);
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		long midnight = today.getTimeInMillis();
		// Posted at 08:30 and now 12:00 gives 3.5 hours, which shows "3小时前".
		if (date.getTime() >= midnight) {
			return ago / HOUR + "小时前";
		}
		today.add(Calendar.DAY_OF_MONTH, -1);
		// Posted at 23:00 yesterday and now 00:30 gives 90 minutes, which is past the hour check
		// and before midnight, so it shows "昨天 23:00".
		if (date.getTime() >= today.getTimeInMillis()) {
			return "昨天 " + new SimpleDateFormat("HH:mm").format(date);
		}
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	/** The month, 1 to 12, without a leading zero (the caller adds it). */
	public static String fromToMonth(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Calendar.MONTH counts from 0, hence the +1.
		return String.valueOf(c.get(Calendar.MONTH) + 1);
	}

	/** The day of the month, two digits. */
	public static String fromToDay(Date date) {
		return new SimpleDateFormat("dd").format(date);
	}
}
