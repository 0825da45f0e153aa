/*
 * Holds one home page section as its id, a title and its tiles, and MyGridAdapter shows those
 * tiles.
 */
package com.pelvarex.launcher.data;

import java.util.List;

/**
 * A movie section of the home page (getvideo): its id opens the category, data are its tiles.
 */
public class Movies {

	private int id;
	private String name;
	/**
	 * May be null when a section has no tiles.
	 */
	private List<Home> data;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List<Home> getData() {
		return data;
	}
}
