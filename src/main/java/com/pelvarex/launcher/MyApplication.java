/*
 * Sets up app-wide image loading when the process starts and gives static access to the running
 * context, the settings and new players. onCreate calls super first so the inherited context
 * exists, then fills mbitmapUtils and configures the Universal Image Loader before any screen
 * binds a picture. getApp and getPreference both read the inherited static getContext, so they
 * only return something useful after the application has been created.
 */
package com.pelvarex.launcher;

import android.content.Context;

import com.huawei.playerinterface.DmpPlayer;
import com.huawei.playerinterface.MediaFactory;
import com.lidroid.xutils.BitmapUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.pelvarex.launcher.api.DisplayImageOptionSetting;
import com.pelvarex.launcher.util.BitmapHelp;
import com.pelvarex.launcher.util.Preference;

/**
 * The launcher's application. It extends the SDK's application, as only one can run and the SDK
 * reaches it through com.huawei.ott.MyApplication.getContext(); on top of that it sets up the
 * two image loaders the screens use and hands out the settings and the player.
 */
public class MyApplication extends com.huawei.ott.MyApplication {

	/** The xUtils loader of the lists' pictures. */
	public static BitmapUtils mbitmapUtils;

	@Override
	public void onCreate() {
		super.onCreate();
		// mbitmapUtils stays null until this line runs, and the adapters call display on it with
		// no null check, so no list may bind before the application is created.
		mbitmapUtils = BitmapHelp.getBitmapUtils(this);
		// Universal Image Loader: the friend circle and the profile screens display through it
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		// Runs only after ImageLoader.init, so the loader is already configured when these shared
		// display options are set up.
		DisplayImageOptionSetting.optionsCacheInDisc();
	}

	/** The running application (the SDK's getContext() under the name the launcher uses). */
	public static Context getApp() {
		// Static, so code with no Activity at hand can still reach a Context.
		return getContext();
	}

	/** The app's settings, the same file every screen's Preference reads. */
	public static Preference getPreference() {
		return Preference.newInstance(getContext());
	}

	/** A new player of the SDK for url; decodeMode selects hardware or software decoding. */
	public static DmpPlayer getPlay(Context context, int decodeMode, String url) {
		// Every call builds a new player from the given context; nothing here keeps or reuses it.
		return MediaFactory.create(context, decodeMode, url);
	}
}
