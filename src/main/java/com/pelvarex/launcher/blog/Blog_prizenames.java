/*
 * Holds the display name of one user who praised a message.
 */
package com.pelvarex.launcher.blog;

/**
 * A user who praised a friend circle message.
 */
public class Blog_prizenames {

	private String name;

	public String getName() {
		return name;
	}
}
