/*
 * Holds the title and body of the app's about text as read-only strings.
 */
package com.pelvarex.launcher.data;

/**
 * The "about" text of the app (loadabout).
 */
public class Aboutdata {

	private String title;
	private String content;

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
