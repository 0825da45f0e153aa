/*
 * Holds the account and address of the FTP server videos are uploaded to, as read-only strings.
 */
package com.pelvarex.launcher.data;

/**
 * The FTP server the videos are uploaded to, as the app server hands it out.
 */
public class FtpInfo {

	private String username;
	private String password;
	/**
	 * The server address, taken as sent.
	 */
	private String link;

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getLink() {
		return link;
	}
}
