/*
 * Turns a picked uri into a file path by its kind. On KitKat and later, a document uri from
 * external storage is built from its id, and one from the media provider is looked up in
 * MediaStore. A plain content uri is queried for its data column. A file uri gives its own path.
 * Anything else gives null.
 */
package com.pelvarex.launcher.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * The file path of a video (or picture) that the user picked in the gallery or a document
 * provider.
 */
public class VideoSelect {

	/** The path, or null when the uri names no local file. */
	public static String getPath(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		// Document uris appear only from KitKat on. Their id is "type:rest".
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
			String docId = DocumentsContract.getDocumentId(uri);
			String[] split = docId.split(":");
			if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
				// For id "primary:DCIM/a.mp4", this returns the external storage root plus
				// "/DCIM/a.mp4". Storage other than primary gives null.
				if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
					return Environment.getExternalStorageDirectory() + "/" + split[1];
				}
			} else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
				Uri contentUri = null;
				if ("video".equals(split[0])) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if ("image".equals(split[0])) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				}
				// For "video:42", this queries the video table for _id 42. A type other than video
				// or image leaves contentUri null, and getDataColumn then returns null.
				return getDataColumn(context, contentUri, "_id=?", new String[] { split[1] });
			}
			return null;
		}
		// A content uri that is not a document uri is queried directly for its data column.
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			return getDataColumn(context, uri, null, null);
		}
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		return null;
	}

	private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		if (uri == null) {
			return null;
		}
		String[] projection = { MediaStore.MediaColumns.DATA };
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			// Only the first row counts. The cursor is closed in finally even when the column
			// lookup throws.
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}
}
