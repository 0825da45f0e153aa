/*
 * Validates typed phone numbers with a precompiled pattern. A null value is rejected.
 */
package com.pelvarex.launcher.util;

import java.util.regex.Pattern;

/**
 * Checks of what the user types.
 */
public class Regex {

	/** An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits. */
	private static final Pattern TEL_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

	public static boolean isValidTelPhone(String tel) {
		// "13812345678" passes. "12012345678" fails on the second digit, as does any other length.
		return tel != null && TEL_PHONE.matcher(tel).matches();
	}
}
