/*
 * Process-wide mutable APK path, null until some caller assigns it.
 */
package com.pelvarex.launcher;

public class Constants {
	
	public static String apkPath = null;
	
}
