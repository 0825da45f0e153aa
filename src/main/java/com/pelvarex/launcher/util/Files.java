/*
 * Cuts the extension off a file name. path must not be null. For "/a.b/file" the last dot comes
 * before the last slash, so the result is "".
 */
package com.pelvarex.launcher.util;

/**
 * File name helpers.
 */
public class Files {

	/** The extension of a file name or path with its dot (".mp4"), or "" when it has none. */
	public static String houzhuiName(String path) {
		int dot = path.lastIndexOf('.');
		if (dot < 0 || dot < path.lastIndexOf('/')) {
			return "";
		}
		return path.substring(dot);
	}
}
