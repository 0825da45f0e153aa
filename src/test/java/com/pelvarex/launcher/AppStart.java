/*
 * Opens an activity from the launch intent or from a class named by a property, and idles the main
 * looper for a set time. It then prints the visible view tree and writes a PNG of the screen. The
 * intent that this activity started next becomes the next screen, for at most five screens, so the
 * run follows the app's own chain of screens. print walks the tree recursively and shoot renders
 * it at a fixed size.
 */
package com.pelvarex.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start of the program, with Robolectric as the host: opens the launcher activity of the
 * manifest (or -Dstart.activity=<class>) against the replacement servers, lets its loaders finish
 * (-Dstart.idleSeconds, default 3), prints what the screen shows and saves
 * target/start-<n>-<Activity>.png; then follows the screens it starts by itself (up to 5).
 * Not a test of the plain run: mvn -B test -Dtest=AppStart
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		String chosen = System.getProperty("start.activity");
		if (chosen != null) {
			// A named class replaces the manifest's launch intent, so the manifest lookup above
			// does not decide what opens.
			intent = new Intent().setClassName(app, chosen);
		}
		if (intent == null) {
			throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
		}
		// The property is in seconds and is multiplied by 1000 to give milliseconds, e.g. the
		// default 3 gives 3000. A value that is not a number throws NumberFormatException.
		long idle = Long.parseLong(System.getProperty("start.idleSeconds", "3")) * 1000;
		// Stops after the fifth screen, or as soon as a screen starts nothing.
		for (int n = 1; n <= 5 && intent != null; n++) {
			// The component's class has to be an Activity subclass on the test classpath;
			// otherwise asSubclass throws ClassCastException.
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
			// Runs the main looper in 50 ms steps until the idle time is over, so loaders and
			// server answers can fill the screen.
			long end = System.currentTimeMillis() + idle;
			while (System.currentTimeMillis() < end) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(50);
			}
			View root = activity.getWindow().getDecorView();
			System.out.println("==== " + n + ": " + screen.getName());
			print(root, "");
			System.out.println("==== screenshot: " + shoot(root, n, screen.getSimpleName()));
			// Null when the activity started nothing, which ends the loop.
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}

	private static void print(View view, String indent) {
		// Views that are invisible or gone are skipped together with their whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
		if (view.getId() != View.NO_ID) {
			try {
				line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
			} catch (Exception e) {
				// an id made in code has no name
			}
		}
		// Only a non-empty text is added in quotes.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			line.append(" \"").append(((TextView) view).getText()).append('"');
		}
		System.out.println(line);
		// An adapter view is printed by asking its adapter for a fresh view per item rather than
		// by its current children, so items off screen are listed too. A null adapter lists no
		// items.
		if (view instanceof AdapterView) {
			Adapter adapter = ((AdapterView<?>) view).getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				System.out.println(indent + "  [item " + i + "]");
				print(adapter.getView(i, null, (ViewGroup) view), indent + "    ");
			}
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}

	private static File shoot(View root, int n, String name) throws Exception {
		// 720 by 1280 pixels matches the w360dp-h640dp qualifier at the factor of 2 that xhdpi
		// stands for.
		int width = 720;
		int height = 1280;
		// Measures and lays out the root at exactly this size before drawing, so the picture does
		// not depend on the window's own size.
		root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Relative to the working directory, e.g. the first screen of class AppStart would be
		// saved as target/start-1-AppStart.png.
		File file = new File("target", "start-" + n + "-" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value 100 does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
