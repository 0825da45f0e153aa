/* Stand-in for the TV-helper plug-in's entry class, which MainUI and the player reach by reflection:
   it keeps the host object it is given; its side screen (showPlugin) shows nothing. */
package com.pelvarex.tvhelper;

import android.app.Activity;
import android.app.LocalActivityManager;

public class HSPlugin {

	private static final HSPlugin INSTANCE = new HSPlugin();

	private Object host;

	public static HSPlugin getInstance() {
		return INSTANCE;
	}

	public void initHost(Object host) {
		this.host = host;
	}

	public void showPlugin(Activity activity, LocalActivityManager manager, String view, Integer top, Integer left,
			Integer width, Integer height) {
	}

	public void hidePlugin() {
	}
}
