/*
 * Formats a time in milliseconds. DateUtil here is the imported one from the mediawork library,
 * which shadows the DateUtil in this package.
 */
package com.pelvarex.launcher.util;

import com.huawei.mediawork.lib.tools.DateUtil;

/**
 * Play positions and durations (milliseconds) as the player shows them, "HH:mm:ss".
 */
public class TimeFormate {

	private final long time;

	public TimeFormate(long time) {
		this.time = time;
	}

	public String formatetime() {
		return converLongTimeToStr(time);
	}

	public static String converLongTimeToStr(long time) {
		return DateUtil.getTimeFormat(time);
	}
}
