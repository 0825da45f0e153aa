package com.huawei.mediawork.lib.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date utilities class
 */
public class DateUtil {
	
	/**
	 * second long value
	 */
	public static final long SECOND_LONG = 1000;
	/**
	 * minute long value
	 */
	public static final long MINUTE_LONG = 60 * SECOND_LONG;
	/**
	 * hour long value
	 */
	public static final long HOUR_LONG = 60 * MINUTE_LONG;

	/**
	 * SimpleDateFormat is not thread-safe, so every use of it goes through dateLock.
	 */
	private static SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	private static final Object dateLock = new Object();

	

	/**
	 * get long type time from date string
	 * 
	 * @param date
	 */
	public static long getLongTime(String date) {
		synchronized (dateLock) {
			long time = 0;
			try {
				time = mSimpleDateFormat.parse(date).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			return time;
		}

	}

	/**
	 * get date string of now
	 */
	public static String getNow() {
		synchronized (dateLock) {
			return mSimpleDateFormat.format(new Date());
		}

	}
	
	public static String getTimeNow() {
		synchronized (dateLock) {
			Date date = new Date();
			
			return String.valueOf(date.getTime());
		}

	}
	/**
	 * Formatted time for the current time synchronization
	 * 
	 * @param time
	 *            表示的是自1970-1-1 00:00:00到现在经历的毫秒数
	 */
	public static String getTimeFormat(String time) {
		synchronized (dateLock) {
			long time_long = 0;
			Date date = new Date();
			date.getTime();
			try {
				time_long = Long.parseLong(time);
			} catch (NumberFormatException e) {
				time_long = date.getTime();
				e.printStackTrace();
			}

			date.setTime(time_long);

			return mSimpleDateFormat.format(date);
		}

	}

	/**
	 * get formatted time string from time long value
	 * 
	 * @param time
	 */
	public static String getTimeFormat(long time) {

		StringBuffer dateTime = new StringBuffer();

		long hour = time / HOUR_LONG;
		long minute = (time - hour * HOUR_LONG) / MINUTE_LONG;
		long second = (time - hour * HOUR_LONG - minute * MINUTE_LONG)
				/ SECOND_LONG;

		String hourStr = "";
		if (hour < 10) {
			hourStr = "0" + hour;
		} else {
			hourStr += hour;
		}
		String minuteStr = "";
		if (minute < 10) {
			minuteStr = "0" + minute;
		} else {
			minuteStr += minute;
		}
		String secondStr = "";
		if (second < 10) {
			secondStr = "0" + second;
		} else {
			secondStr += second;
		}
		dateTime.append(hourStr).append(":").append(minuteStr).append(":")
				.append(secondStr);

		return dateTime.toString();
	}

	
}
