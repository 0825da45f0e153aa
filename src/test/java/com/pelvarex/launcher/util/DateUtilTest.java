/*
 * Checks DateUtil against the local clock and default time zone. fromToday is tried on a time
 * seconds old, one just over five minutes old, yesterday at 09:05 and a 2016 date. fromToMonth and
 * fromToDay are tried on one date, and getDatetoString on epoch milliseconds.
 */
package com.pelvarex.launcher.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/** The times the friend circle and the upload lists show. */
public class DateUtilTest {

	@Test
	public void friendCircleTimeIsRelativeForRecentPostsAndADateForOldOnes() {
		long now = System.currentTimeMillis();
		assertEquals("刚刚", DateUtil.fromToday(new Date(now - 30 * 1000L)));
		// The extra second keeps the age off the exact five-minute mark.
		assertEquals("5分钟前", DateUtil.fromToday(new Date(now - 5 * 60 * 1000L - 1000L)));

		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		yesterday.set(Calendar.HOUR_OF_DAY, 9);
		yesterday.set(Calendar.MINUTE, 5);
		assertEquals("昨天 09:05", DateUtil.fromToday(yesterday.getTime()));

		Calendar old = Calendar.getInstance();
		// Calendar.set leaves the current seconds and milliseconds in place; none of the expected
		// strings include them.
		old.set(2016, Calendar.FEBRUARY, 5, 13, 45);
		assertEquals("2016-02-05", DateUtil.fromToday(old.getTime()));
	}

	@Test
	public void timelineMonthHasNoLeadingZeroSoTheListCanAddIt() {
		Calendar c = Calendar.getInstance();
		c.set(2016, Calendar.MARCH, 7, 8, 0);
		assertEquals("3", DateUtil.fromToMonth(c.getTime()));
		assertEquals("07", DateUtil.fromToDay(c.getTime()));
	}

	@Test
	public void uploadTimeIsMillisecondsShownToTheMinute() {
		Calendar c = Calendar.getInstance();
		c.set(2016, Calendar.FEBRUARY, 5, 13, 45, 30);
		assertEquals("2016-02-05 13:45", DateUtil.getDatetoString(c.getTimeInMillis()));
	}
}
