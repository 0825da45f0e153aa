/*
 * Writes a UserInfo as JSON under one key through MyApplication.getPreference() and reads it
 * through Preference.newInstance on a Robolectric Activity, showing that both entry points reach
 * the same stored value. Fields that were never set must come back as empty strings, not null.
 * Sign-out writes an empty string under the same key, which is read back through the application
 * side.
 */
package com.pelvarex.launcher.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelvarex.launcher.MyApplication;
import com.pelvarex.launcher.data.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The signed-in user: stored by the login through the application, read by each screen. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceTest {

	@Test
	public void userStoredThroughTheApplicationIsReadBackByAScreen() {
		// create() gives a live Activity to serve as the Context that Preference.newInstance
		// takes.
		Activity screen = Robolectric.buildActivity(Activity.class).create().get();

		// what the login stores when the app server does not answer: only tel and password
		UserInfo fallback = new UserInfo();
		fallback.tel = "13800138000";
		fallback.password = "pw";
		MyApplication.getPreference().put("key:user", new Gson().toJson(fallback));

		UserInfo read = new Gson().fromJson(Preference.newInstance(screen).getString("key:user"), UserInfo.class);
		assertEquals("13800138000", read.getTel());
		assertEquals("pw", read.getPassword());
		// the friend circle compares these with "" without a null check
		assertEquals("", read.getName());
		assertEquals("", read.getHead_picture());

		// sign-out as the play screens do it
		Preference.newInstance(screen).put("key:user", "");
		assertTrue(MyApplication.getPreference().getString("key:user").isEmpty());
	}
}
