/* Stand-in for the Countly analytics client (com.zenlavia.Analytics.Countly.Countly): logs what
   it is given and sends nothing. */
package com.zenlavia.Analytics.Countly;

import android.content.Context;
import android.util.Log;

public class Countly {

	private static final String TAG = "Countly";
	private static final Countly INSTANCE = new Countly();

	private Countly() {
	}

	public static Countly sharedInstance() {
		return INSTANCE;
	}

	public void init(Context context, String serverUrl, String appVersion, String appKey) {
		Log.d(TAG, "init " + serverUrl + " version " + appVersion + " key " + appKey);
	}

	public void onStart() {
		Log.d(TAG, "onStart");
	}

	public void onStop() {
		Log.d(TAG, "onStop");
	}

	public void onPlugSession(String sessions) {
		Log.d(TAG, "plug sessions " + sessions);
	}
}
