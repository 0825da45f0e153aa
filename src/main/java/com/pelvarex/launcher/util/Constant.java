package com.pelvarex.launcher.util;

/**
 * State shared by the utilities.
 */
public class Constant {

	/** Whether a login is recorded (set by Util.ChangeTheLogingStatu). */
	public static boolean ORLogin = false;
}
