/*
 * Holds the answer to a set-top box lookup: a numeric result code and the box's MAC.
 */
package com.pelvarex.launcher.data;

/**
 * The set-top box bound to a phone number (getSTBinfoByPhone).
 */
public class IptvMsg {

	/**
	 * int, so a missing result reads as 0.
	 */
	private int result;
	private String stbMac;

	public int getResult() {
		return result;
	}

	public String getStbMac() {
		return stbMac;
	}
}
