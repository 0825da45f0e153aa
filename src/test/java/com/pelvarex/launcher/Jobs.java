/*
 * Helpers shared by the job tests, which drive the app's screens under Robolectric against live
 * servers. Screens are opened through Robolectric's activity lifecycle, and the next screen is
 * reached by taking the intent the current one started and opening it the same way. waitFor is the
 * one place that drains the main looper. Every asynchronous step, sign-in included, depends on it
 * before anything is asserted. The signed-in user is read back as JSON from the app's preferences.
 * texts/rows flatten a view tree into lines, and get asks the app server directly for what it now
 * stores.
 */
package com.pelvarex.launcher;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvarex.launcher.data.UserInfo;
import com.pelvarex.launcher.ui.MemberLoginActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the job tests do as the user: open screens, wait for the servers' answers, read the screen. */
final class Jobs {

	/** epgserver.json / appserver.json: user 1 holds the "basic" product */
	static final String TEL = "13800000001";
	/**
	 * signIn() with no arguments uses this pair; other tests pass other users' pairs.
	 */
	static final String PASSWORD = "123456";

	private Jobs() {
	}

	/** runs the main looper (Retrofit callbacks, handlers of worker threads) until done says so */
	static void waitFor(String what, Callable<Boolean> done) {
		// Wall-clock deadline of 15 s rather than the emulated clock, because the servers answer
		// on real threads whatever the test's clock says.
		long end = System.currentTimeMillis() + 15000;
		try {
			while (System.currentTimeMillis() < end) {
				// Callbacks posted to the main looper run only when the test drains it here, so
				// the condition can see their effects.
				shadowOf(Looper.getMainLooper()).idle();
				// Checked after every drain. An exception from the condition, or an interrupt of
				// the sleep, is wrapped at the catch with what as its message.
				if (done.call()) {
					return;
				}
				// 20 ms between polls gives worker threads time to post, which is at most about
				// 750 polls before the deadline.
				Thread.sleep(20);
			}
		} catch (Exception e) {
			throw new AssertionError(what, e);
		}
		// Reached only when the deadline passes without the condition ever holding.
		fail("timed out waiting for " + what);
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup() takes the activity through create, start, resume and visible, so its views exist
		// and its first requests are sent when this returns.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static <T extends Activity> T open(Class<T> screen) {
		// An explicit intent, so the opened activity's getIntent() is never null.
		return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	/** the screen the activity started last, opened as the system would */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T follow(Activity from, Class<T> expected) {
		// getNextStartedActivity removes the intent from the queue, so a later call sees the next
		// one; tests that only wait use peekNextStartedActivity instead.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertTrue("no screen was started from " + from.getClass().getSimpleName(), next != null);
		// Compares fully qualified class names, and the failure message names the class that was
		// actually started.
		assertTrue("started " + next.getComponent().getClassName(),
				next.getComponent().getClassName().equals(expected.getName()));
		// Reopens with the very intent that was started, so its extras reach the new screen.
		return open(expected, next);
	}

	/** signs in on the login screen, against the EPG (the real gate) and the app server */
	static UserInfo signIn(String tel, String password) {
		// The login screen is opened fresh each time, so earlier state on it never carries over.
		final MemberLoginActivity login = open(MemberLoginActivity.class);
		((EditText) login.findViewById(R.id.login_edit_account)).setText(tel);
		((EditText) login.findViewById(R.id.login_edit_pwd)).setText(password);
		// The fields are filled before the click, because the click reads them.
		login.findViewById(R.id.login_btn_login).performClick();
		waitFor("sign-in", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Stops on either outcome: the screen finishing, or that exact toast text. A
				// refused sign-in therefore fails at once rather than after 15 s.
				return login.isFinishing() || "账户名或密码错误，请重试".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		// Success is judged only by the screen finishing; the latest toast becomes the failure
		// message.
		assertTrue(ShadowToast.getTextOfLatestToast(), login.isFinishing());
		return user();
	}

	static UserInfo signIn() {
		return signIn(TEL, PASSWORD);
	}

	/** the signed-in user as the app keeps it */
	static UserInfo user() {
		// The user is kept as JSON under "key:user" and parsed into UserInfo with a fresh Gson.
		return new Gson().fromJson(MyApplication.getPreference().getString("key:user"), UserInfo.class);
	}

	/** every text the view tree shows, one per line */
	static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		// Invisible and gone views are skipped together with their whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts add no line, so the result holds no blank lines.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		// AdapterView children are only the rows currently laid out, so they are not walked here;
		// rows() asks the adapter for every position instead.
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
		if (view instanceof AdapterView) {
			out.append(rows((AdapterView<?>) view));
		}
	}

	/** the texts of a list's or grid's rows, as its adapter draws them */
	static String rows(AdapterView<?> list) {
		Adapter adapter = list.getAdapter();
		StringBuilder out = new StringBuilder();
		if (adapter == null) {
			return "";
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built fresh with no view to reuse, then walked like any other tree, so
			// hidden views inside a row are still left out.
			collect(adapter.getView(i, null, list), out);
		}
		return out.toString();
	}

	/** a GET to the app server, as a test asks it what it now holds */
	static String get(String path) throws Exception {
		// The path is appended to MyConfiguration.YYAPI, for example "/upload/list?uid=1". For an
		// error status, HttpURLConnection throws from getInputStream.
		HttpURLConnection c = (HttpURLConnection) new URL(MyConfiguration.YYAPI + path).openConnection();
		try (InputStream in = c.getInputStream()) {
			// Decoded as UTF-8, so the tests' Chinese substrings match the body.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} finally {
			c.disconnect();
		}
	}
}
