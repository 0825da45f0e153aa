/*
 * Converts dp to pixels and rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5,
 * which is 28.
 */
package com.pelvarex.launcher.util;

import android.content.Context;

/**
 * Converts dp to pixels of the screen.
 */
public class DensityUtil {

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
