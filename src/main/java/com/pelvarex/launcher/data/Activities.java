/*
 * Holds one activity as read-only strings; the two times are kept as the server sent them, not
 * parsed.
 */
package com.pelvarex.launcher.data;

/**
 * An activity of the activity list (getactivity); the start and end times are shown as sent.
 */
public class Activities {

	/**
	 * Compared as a string by whoever opens the activity.
	 */
	private String type;
	private String url;
	private String title;
	private String thumb;
	private String star_time;
	private String end_time;

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}

	public String getThumb() {
		return thumb;
	}

	public String getStar_time() {
		return star_time;
	}

	public String getEnd_time() {
		return end_time;
	}
}
