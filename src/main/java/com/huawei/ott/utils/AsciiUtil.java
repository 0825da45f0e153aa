/*
 * Sums the char codes of a string and adds one; null or empty gives 1, and "ab" gives 97+98+1 =
 * 196.
 */
package com.huawei.ott.utils;

public class AsciiUtil {
	public static int getAsciiToallValue(String value) {
		if (value == null || value.length() == 0) {
			return 1;
		}
		int totalValue = 0;
		char[] charvalue = value.toCharArray();
		for (int i = 0; i < charvalue.length; i++) {
			int asiccnum = (int) charvalue[i];
			totalValue += asiccnum;
		}
		return totalValue + 1;

	}

}
