/*
 * Defines the SQLite schema for a single table, "download", with one row per downloaded video
 * item: names, parent and content ids, URLs, state, byte counts, progress, play position and a
 * version flag. onCreate builds the CREATE statement column by column and runs it, and onUpgrade
 * only logs. Readers elsewhere fetch values by column position, so the order of the nineteen
 * columns is part of the contract.
 */
package com.huawei.ott.dataDownVideo.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.huawei.ott.dataDownVideo.content.DownloadConstant;

public class DownDBHelper extends SDSQLiteOpenHelper {

    private static final String TAG = "MySQLiteOpenHelper";

    public DownDBHelper(Context context) {
        // Uses the database name from DownloadConstant, schema version 1 and the default cursor
        // factory.
        super(context, DownloadConstant.DATABASE_NAME, null, 1);
    }

    public DownDBHelper(Context context, String databaseName, int version) {
        super(context, databaseName, null, version);
    }

    public DownDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public DownDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
            String path) {
        super(context, name, factory, version, path);
    }

    @Override
    public void onCreate(SQLiteDatabase sqliteDatabase) {
        creatDownloadTable(sqliteDatabase);
    }

    private void creatDownloadTable(SQLiteDatabase sqliteDatabase) {
        Log.i(TAG, "creatDownloadTable");
        StringBuilder sqlDownloadTemp = new StringBuilder();
        // IF NOT EXISTS keeps the statement harmless if the table is already present when it runs.
        sqlDownloadTemp.append("CREATE TABLE If NOT EXISTS ");
        sqlDownloadTemp.append("download");
        sqlDownloadTemp.append(" (");
        // Column positions are fixed from here: _id is 0, name 1, father_name 2, father_id 3,
        // content_id 4, up to version_flag at 18. Inserting a column before play_position would
        // shift index 17 away from it and break positional reads.
        sqlDownloadTemp.append("_id integer not null primary key,");
        sqlDownloadTemp.append("name varchar(1024) not null,");
        sqlDownloadTemp.append("father_name varchar(1024) not null,");
        sqlDownloadTemp.append("father_id integer not null,");
        sqlDownloadTemp.append("content_id integer not null,");
        sqlDownloadTemp.append("video_type integer not null,");
        sqlDownloadTemp.append("play_url varchar(1024) not null,");
        sqlDownloadTemp.append("video_posterUrl varchar(1024) not null,");
        sqlDownloadTemp.append("video_dialogueLanguage integer not null,");
        sqlDownloadTemp.append("down_time varchar(1024) not null,");
        sqlDownloadTemp.append("down_state integer not null,");
        sqlDownloadTemp.append("video_count integer not null,");
        sqlDownloadTemp.append("total_bytes integer not null,");
        sqlDownloadTemp.append("finished_bytes integer not null,");
        sqlDownloadTemp.append("down_process integer not null,");
        sqlDownloadTemp.append("down_number integer not null,");
        sqlDownloadTemp.append("video_local_posterUrl varchar(1024) not null,");
        sqlDownloadTemp.append("play_position integer not null,");
        sqlDownloadTemp.append("version_flag varchar(1024) not null");
        sqlDownloadTemp.append(");");
        String sqlDownload = sqlDownloadTemp.toString();
        sqliteDatabase.execSQL(sqlDownload);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i(TAG, "onUpgrade");
    }
}
