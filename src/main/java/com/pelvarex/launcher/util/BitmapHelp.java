/*
 * Creates the shared BitmapUtils lazily on the first call, under the class lock. It uses the
 * application context, so no activity stays referenced.
 */
package com.pelvarex.launcher.util;

import android.content.Context;

import com.lidroid.xutils.BitmapUtils;

/**
 * The one xUtils BitmapUtils of the app (MyApplication.mbitmapUtils is the same object).
 */
public class BitmapHelp {

	private static BitmapUtils bitmapUtils;

	public static synchronized BitmapUtils getBitmapUtils(Context context) {
		if (bitmapUtils == null) {
			bitmapUtils = new BitmapUtils(context.getApplicationContext());
		}
		return bitmapUtils;
	}
}
