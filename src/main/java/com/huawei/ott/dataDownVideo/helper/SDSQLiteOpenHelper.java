/*
 * Abstract SQLiteOpenHelper whose second constructor joins a folder and a file name into the
 * database name, so the database opens at that path instead of the app's default database folder.
 */
package com.huawei.ott.dataDownVideo.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * SQLiteOpenHelper that can keep its database in a given folder (such as the SD card): with a path
 * the database file is path/name.
 */
public abstract class SDSQLiteOpenHelper extends SQLiteOpenHelper {

	public SDSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public SDSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
			String path) {
		// File joins folder and name with one separator: "/sdcard/db" and "a.db" give
		// "/sdcard/db/a.db".
		super(context, new File(path, name).getPath(), factory, version);
	}
}
