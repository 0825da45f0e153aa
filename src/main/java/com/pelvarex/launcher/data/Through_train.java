/*
 * Holds only the msg text of the server's answer.
 */
package com.pelvarex.launcher.data;

/**
 * The answer to a through-train request (through_train).
 */
public class Through_train {

	private String msg;

	public String getMsg() {
		return msg;
	}
}
