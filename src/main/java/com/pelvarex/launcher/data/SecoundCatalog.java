/*
 * Holds one entry of a category list or of the search results. Its type string, like Home's,
 * decides what a tap opens.
 */
package com.pelvarex.launcher.data;

/**
 * An item of a category list or of the search results (getVideosByCategory, getsearch).
 */
public class SecoundCatalog {

	private int id;
	private String type;
	private String title;
	private String thumb;
	private String description;
	/**
	 * Used by the types that open a link.
	 */
	private String url;

	public int getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getThumb() {
		return thumb;
	}

	public String getDescription() {
		return description;
	}

	public String getUrl() {
		return url;
	}
}
