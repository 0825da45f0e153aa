/*
 * Creates and upgrades the SQLite file mediawork_favourite_db at schema version 2, which holds one
 * table of favourite content rows. The public constants name that table and its columns so that
 * callers can build queries against the same schema. onCreate builds the table, and onUpgrade
 * throws away the old table and rebuilds it.
 */
package com.huawei.mediawork.logic;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.mediawork.lib.tools.Log;

public class LocalFavoriateHelper extends SQLiteOpenHelper {
    private static final String TAG = "LocalFavoriateHelper";
    /** Local table for favoriate information. */
    public static final String LOCAL_FAVORIATE_TABLE_NAME = "localfavoriate";
    /**
     * Column names for the localfavoriate table; each must match the name used in onCreate, or
     * queries built from these constants will fail.
     */
    public static final String USER_NAME = "userName";
    public static final String CUSTOMER_ID = "customerId";
    public static final String CONTENT_REFID = "contentrefid";
    public static final String CONTENT_NAME = "contentname";
    public static final String PROGRAM_CATEGORY = "programCategory";
    public static final String CP_ID = "cpid";
    public static final String FAVORIATE_CTNT_ID = "favoriatectntid";
    public static final String CREATION_TIME = "creationtime";
    public static final String ESIPODE_NUM = "esipodeNum";
    public static final String TOTALTIMEINSEC = "totaltimeinsec";
    public static final String PLAY_URL = "playUrl";
    
    
    public LocalFavoriateHelper(Context context) {
        // Version 2 is the stored schema version; a file created with a lower version makes
        // SQLiteOpenHelper call onUpgrade on first open.
        super(context, "mediawork_favourite_db", null, 2);
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuffer sql;
        Log.D(TAG, "create table " + LOCAL_FAVORIATE_TABLE_NAME);
        sql = new StringBuffer();
        // Every column is TEXT except totaltimeinsec, which is INTEGER; there is no primary key or
        // UNIQUE constraint, so the same user and content can be stored more than once.
        sql.append(
                "create table "
                + LOCAL_FAVORIATE_TABLE_NAME
                + " ("
                // user id
                + CUSTOMER_ID
                + " text,"
                // user name
                + USER_NAME
                + " text, "
                // content id
                + CONTENT_REFID
                + " text, " 
                // content name
                + CONTENT_NAME
                + " text, "
                // content category
                + PROGRAM_CATEGORY
                + " text, "
                // cp id
                + CP_ID
                + " text, "
                // favoriate id
                + FAVORIATE_CTNT_ID
                + " text, "
                // episode num
                + ESIPODE_NUM
                + " text, "
                // program playUrl
                + PLAY_URL
                + " text, "
                // total time in seconds
                + TOTALTIMEINSEC
                + " integer, "
                // create time
                + CREATION_TIME
                + " text)");
        
        String favoriate_sql = sql.toString();
        
        Log.D(TAG, favoriate_sql);  
        // Runs only when the database file does not exist yet, since SQLiteOpenHelper calls
        // onCreate just once per new file.
        db.execSQL(favoriate_sql);
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every stored favourite rather than migrating it, and then
        // recreates the empty table.
        db.execSQL("drop table if exists localfavoriate");
        onCreate(db);
    }

}
