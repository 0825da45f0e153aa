/*
 * Wraps one SharedPreferences file. Each instance holds the application context, so it never keeps
 * an activity alive. Strings default to null and booleans default to false. Every put commits
 * synchronously before it returns. The screen size methods give the upright size whatever the
 * current rotation.
 */
package com.pelvarex.launcher.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.pelvarex.launcher.MyConfiguration;

/**
 * The app's settings (the signed-in user under "key:user", ...). Every instance reads and writes
 * the one preferences file MyConfiguration.PREFS_SETTING, so what MyApplication.getPreference()
 * stores is what each screen's Preference.newInstance(this) reads.
 */
public class Preference {

	private final Context mContext;
	private final SharedPreferences mPrefs;

	private Preference(Context context) {
		mContext = context.getApplicationContext();
		mPrefs = mContext.getSharedPreferences(MyConfiguration.PREFS_SETTING, Context.MODE_PRIVATE);
	}

	public static Preference newInstance(Context context) {
		return new Preference(context);
	}

	/** The stored text, or null when there is none. */
	public String getString(String key) {
		return mPrefs.getString(key, null);
	}

	public void put(String key, String value) {
		// commit writes to disk before returning, so a value put here is readable straight away by
		// any other instance.
		mPrefs.edit().putString(key, value).commit();
	}

	public boolean getBoolean(String key) {
		return mPrefs.getBoolean(key, false);
	}

	public void put(String key, boolean value) {
		mPrefs.edit().putBoolean(key, value).commit();
	}

	/**
	 * The width of the screen held upright. The screens scale against 1080 x 1920 and swap width
	 * and height themselves for full screen, so these two do not follow the current orientation.
	 */
	public int getScreenWidth() {
		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
		// In landscape at 1920 x 1080, this gives 1080, and getScreenHeight gives 1920.
		return Math.min(dm.widthPixels, dm.heightPixels);
	}

	/** The height of the screen held upright (see getScreenWidth). */
	public int getScreenHeight() {
		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
		return Math.max(dm.widthPixels, dm.heightPixels);
	}
}
