/*
 * Gives the target size for decoding a background picture. getViewSize finds the size of the view
 * to fill. caculateInSampleSize turns that size and the picture's bounds into a sampling factor
 * for BitmapFactory.
 */
package com.pelvarex.launcher.util;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes a background picture down to the view it fills before it is decoded.
 */
public class ImageSizeUtil {

	public static class ImageSize {
		public int width;
		public int height;
	}

	/**
	 * The size of a view: its measured size, else what its layout params ask for, else the
	 * screen's.
	 */
	public static ImageSize getViewSize(View view) {
		ImageSize size = new ImageSize();
		DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
		ViewGroup.LayoutParams lp = view.getLayoutParams();

		int width = view.getWidth();
		// Before layout, the width is 0. The layout params are used next, but MATCH_PARENT and
		// WRAP_CONTENT are negative, so they fall through to the screen size.
		if (width <= 0 && lp != null) {
			width = lp.width;
		}
		if (width <= 0) {
			width = dm.widthPixels;
		}
		int height = view.getHeight();
		if (height <= 0 && lp != null) {
			height = lp.height;
		}
		if (height <= 0) {
			height = dm.heightPixels;
		}
		size.width = width;
		size.height = height;
		return size;
	}

	/**
	 * The inSampleSize that brings a picture of options.outWidth x options.outHeight down to at
	 * most about reqWidth x reqHeight: the larger of the two ratios, 1 when it already fits.
	 */
	public static int caculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// options must already carry the picture's bounds, as a decode with inJustDecodeBounds
		// leaves them.
		int width = options.outWidth;
		int height = options.outHeight;
		int inSampleSize = 1;
		if (reqWidth > 0 && reqHeight > 0 && (width > reqWidth || height > reqHeight)) {
			// A 4000 x 3000 picture for 1080 x 1920 gives round(3.70) = 4 and round(1.56) = 2, so
			// the factor is 4. Rounding can give 1 for a picture up to about 1.5 times too large.
			int widthRatio = Math.round(width * 1.0f / reqWidth);
			int heightRatio = Math.round(height * 1.0f / reqHeight);
			inSampleSize = Math.max(widthRatio, heightRatio);
		}
		return inSampleSize;
	}
}
