/*
 * Prepares the share picture in three blocking steps that callers chain. returnBitMap downloads
 * the picture. compressImage re-encodes it as JPEG at falling quality until it is about 100 KB.
 * saveBitmapToSD1 writes it as a JPEG file under SHARE_DIR. A null from the download passes
 * through compressImage unchanged.
 */
package com.pelvarex.launcher.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The picture that goes with a share: fetched from the media host, made small and saved where
 * the share reads it ("/sdcard/yuyan/share.jpg").
 */
public class BitMapUtil {

	/** The folder of the share picture the callers hand to OnekeyShare. */
	private static final String SHARE_DIR = "/sdcard/yuyan/";

	/** The picture at url, or null when it cannot be fetched. Blocking: call off the main thread. */
	public static Bitmap returnBitMap(String url) {
		Bitmap bitmap = null;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			// decodeStream gives null when the bytes are not an image, so a bad address and a
			// non-image answer look the same to the caller.
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
			conn.disconnect();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/** The picture as a JPEG of at most about 100 KB; null stays null. */
	public static Bitmap compressImage(Bitmap image) {
		if (image == null) {
			return null;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int quality = 100;
		image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		// Quality drops in steps of 10 while the JPEG is over 100 KB. For 350 KB at quality 100 it
		// tries 90, 80 and so on. It stops at 10 even if the file is still larger. The KB count
		// uses integer division, so 100.9 KB counts as 100 and passes.
		while (baos.toByteArray().length / 1024 > 100 && quality > 10) {
			baos.reset();
			quality -= 10;
			image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}
		// Decoding back gives a Bitmap of the same width and height. Only the JPEG loss is carried
		// over, not a smaller pixel size.
		return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
	}

	/** Saves the picture as SHARE_DIR/name.jpg, replacing an earlier one. */
	public static void saveBitmapToSD1(String name, Bitmap bitmap) throws IOException {
		File dir = new File(SHARE_DIR);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// The file name is fixed by name, so each save replaces the previous file.
		FileOutputStream out = new FileOutputStream(new File(dir, name + ".jpg"));
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
		} finally {
			out.close();
		}
	}
}
