/*
 * Holds one news item as read-only strings; publish is kept as sent.
 */
package com.pelvarex.launcher.data;

/**
 * A news item (getnews).
 */
public class ShiXunResult {

	private String id;
	private String title;
	private String content;
	private String publish;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getPublish() {
		return publish;
	}
}
