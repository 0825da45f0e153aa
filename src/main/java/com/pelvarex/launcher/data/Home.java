/*
 * Holds one menu button, banner or tile as read-only fields. Its type string decides what a tap
 * opens, and its relative thumb is added to IMAGEHOST when displayed.
 */
package com.pelvarex.launcher.data;

/**
 * A home menu button, banner or movie tile of the app server (gethomeMenu, getadvert, getmore,
 * and the items of Movies); type selects where a tap leads (vod, tv, program, url, live, ...).
 */
public class Home {

	/**
	 * int, so a missing id reads as 0.
	 */
	private int id;
	private String name;
	private String thumb;
	private String type;
	/**
	 * Used by the types that open a link or stream.
	 */
	private String url;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getThumb() {
		return thumb;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}
}
