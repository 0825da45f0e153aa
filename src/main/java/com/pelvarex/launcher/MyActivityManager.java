/*
 * Process-wide registry of live activities, reached through a lazily made singleton. Every method
 * is synchronized, so pushes and pops from any thread work on one list.
 */
package com.pelvarex.launcher;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher's screens that are alive: each one adds itself when created and removes itself
 * when destroyed. Some add themselves twice (AbsUI and their own onCreate), so an activity is
 * held once.
 */
public class MyActivityManager {

	private static MyActivityManager instance;
	private final List<Activity> activities = new ArrayList<Activity>();

	public static synchronized MyActivityManager getInstance() {
		if (instance == null) {
			instance = new MyActivityManager();
		}
		return instance;
	}

	public synchronized void pushOneActivity(Activity activity) {
		// The contains check keeps a double push from adding a second entry, so a single pop
		// removes the activity.
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	public synchronized void popOneActivity(Activity activity) {
		// Removing an activity that is not held does nothing.
		activities.remove(activity);
	}
}
