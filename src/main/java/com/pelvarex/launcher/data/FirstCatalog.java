/*
 * Holds one top category, whose numeric id is what the category request needs.
 */
package com.pelvarex.launcher.data;

/**
 * A top category (videoCategory); its id is the cid of getVideosByCategory.
 */
public class FirstCatalog {

	/**
	 * int, so a missing id reads as 0.
	 */
	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
