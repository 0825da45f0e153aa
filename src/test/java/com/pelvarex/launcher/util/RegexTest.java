/*
 * Checks Regex.isValidTelPhone: two 11-digit numbers starting 13 and 19 pass, while ten digits, a
 * leading 0, a 12 prefix and a trailing letter all fail.
 */
package com.pelvarex.launcher.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The number check before sign-in and the through-train request. */
public class RegexTest {

	@Test
	public void onlyElevenDigitMobileNumbersPass() {
		assertTrue(Regex.isValidTelPhone("13800138000"));
		assertTrue(Regex.isValidTelPhone("19912345678"));
		assertFalse(Regex.isValidTelPhone("1380013800"));
		assertFalse(Regex.isValidTelPhone("02381234567"));
		assertFalse(Regex.isValidTelPhone("12800138000"));
		assertFalse(Regex.isValidTelPhone("1380013800a"));
	}
}
