/*
 * Creates and upgrades the SQLite file mediawork_stb_db at version DB_VERSION, which holds a
 * single history table of viewing records. The public constants give the table and column names
 * for callers' queries. An upgrade discards all history and recreates the table.
 */
package com.huawei.mediawork.logic;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.mediawork.lib.tools.Log;

public class MediaWorkSQLiteHelper extends SQLiteOpenHelper {

    /** DATABASE. */
    public static final String DB_NAME = "mediawork_db";

    /** DATABASE VERSION. */
    public static final int DB_VERSION = 2;

    /** History table. */
    public static final String HISTORY_TABLE = "history";
    /**
     * Lower-case constants that hold the column names; their text is what onCreate writes into the
     * schema.
     */
    public static final String customerid = "customerid";
    public static final String username = "username";
    public static final String originaldeviceid = "originaldeviceid";
    public static final String stopposition = "stopposition";
    public static final String viewrecordid = "viewrecordid";
    public static final String contentrefid = "contentrefid";
    public static final String contentname = "contentname";
    public static final String PROGRAM_CATEGORY = "programCategory";
    public static final String creationtime = "creationtime";
    public static final String cpid = "cpid";
    public static final String esipodeId = "esipodeId";
    public static final String esipodeNum = "esipodeNum";
    public static final String totaltimeinsec = "totaltimeinsec";

    public MediaWorkSQLiteHelper(Context context) {
        super(context, "mediawork_stb_db", null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuffer sql;
        sql = new StringBuffer();
        // viewrecordid comes first; totaltimeinsec and stopposition are INTEGER and every other
        // column is TEXT, with no key or constraint, so duplicate view records are kept.
        sql.append("create table " + HISTORY_TABLE + " (" + viewrecordid
                 // view ID
                + " text , "
                 // user ID
                + customerid
                + " text, " 
                // user name
                + username
                + " text, "
                // video ID
                + contentrefid
                + " text, " 
                // video name
                + contentname
                + " text, "
                // cp id
                + cpid
                + " text, "
                // video category
                + PROGRAM_CATEGORY
                + " text, "
                 // device ID
                + originaldeviceid
                + " text, " 
                // video duration
                + totaltimeinsec
                + " integer, "
                // Ended time of broadcasting
                + stopposition
                + " integer, " 
                 // episode ID
                + esipodeId
                + " text, "
                 // episode number
                + esipodeNum
                + " text, "
                // record time
                + creationtime + " text)");

        String sql_history = sql.toString();

        // Logs the full CREATE statement under a fixed tag, not under a class TAG constant.
        Log.D("MediaWorkHelper", sql_history);

        db.execSQL(sql_history);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops by literal table name, so it must stay equal to HISTORY_TABLE for the recreate in
        // onCreate to succeed.
        db.execSQL("drop table if exists history");
        onCreate(db);
    }

}
