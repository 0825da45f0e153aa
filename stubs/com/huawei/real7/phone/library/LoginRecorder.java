/* Stand-in for com.huawei.real7.phone.library.LoginRecorder: records the kind of the last login
   (guest or not) in the app's preferences. */
package com.huawei.real7.phone.library;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginRecorder {

	private static final String PREFS = "LoginRecorder";
	private static final String KEY_GUEST = "isGuestLogin";

	private final SharedPreferences prefs;

	private LoginRecorder(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static LoginRecorder getInstance(Context context) {
		return new LoginRecorder(context);
	}

	public void setGuestLogin(boolean isGuestLogin) {
		prefs.edit().putBoolean(KEY_GUEST, isGuestLogin).commit();
	}
}
