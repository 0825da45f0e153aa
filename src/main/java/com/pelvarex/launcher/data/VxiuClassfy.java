/*
 * Holds a category's id and name, which nothing here can change, and a flag that the upload screen
 * flips through setSelected to mark one category.
 */
package com.pelvarex.launcher.data;

/**
 * A category of the user videos (getvideocategory); selected marks the one chosen on the upload
 * screen.
 */
public class VxiuClassfy {

	private String id;
	private String name;
	private boolean selected;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
