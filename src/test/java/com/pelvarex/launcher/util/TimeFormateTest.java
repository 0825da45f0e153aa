/*
 * 3,723,000 ms is 1 h 2 min 3 s, and 59,999 ms shows as 59 s, so leftover milliseconds are
 * dropped, not rounded.
 */
package com.pelvarex.launcher.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The player's position and duration labels. */
public class TimeFormateTest {

	@Test
	public void playerMillisecondsShowAsHoursMinutesSeconds() {
		assertEquals("01:02:03", new TimeFormate(3723000).formatetime());
		assertEquals("00:00:59", TimeFormate.converLongTimeToStr(59999L));
	}
}
