/*
 * Creates and upgrades the SQLite file mediawork_db at version 2, holding one table of past search
 * keywords per user with a creation time and an integer frequency. The constants give the table
 * and column names for callers, and an upgrade drops and rebuilds the table.
 */
package com.huawei.mediawork.logic;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.mediawork.lib.tools.Log;

public class SearchHistoryHelper extends SQLiteOpenHelper {
    
    private static final String TAG = "SearchHistoryHelper";
    
    public static final String SEARCH_KEYWORD_HISTORY_TABNAME = "searchkeywordhistory";
    public static final String SEARCHKEYWORDHISTORYID = "searchkeywordhistoryid";
    public static final String SEARCHKEYWORDS = "searchkeywords";
    public static final String CREATIONTIME = "creationtime";
    /**
     * FREQUENCY is the only INTEGER column; every other column, including the id and the creation
     * time, is stored as TEXT.
     */
    public static final String FREQUENCY = "frequency";
    public static final String CUSTOMERID = "customerid";
    public static final String USERNAME = "username";

    public SearchHistoryHelper(Context context) {
        super(context, "mediawork_db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.D(TAG, "create table SEARCH_KEYWORD_HISTORY_TABNAME");
        
        StringBuffer sql = new StringBuffer();
        // No primary key or uniqueness is declared, so the same keyword for the same user can
        // appear in several rows.
        sql.append(
                "create table "
                + SEARCH_KEYWORD_HISTORY_TABNAME
                + " ("
                + SEARCHKEYWORDHISTORYID 
                + " text,"
                + SEARCHKEYWORDS
                + " text, " 
                + CREATIONTIME
                + " text, "
                + FREQUENCY
                + " integer, "
                + CUSTOMERID
                + " text, "
                + USERNAME
                + " text" 
                + ")"
                );
        
        String search_history_sql = sql.toString();
        
        Log.D(TAG, search_history_sql);  
        db.execSQL(search_history_sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every stored keyword is lost on a version change, because the table is recreated empty.
        db.execSQL("drop table if exists " + SEARCH_KEYWORD_HISTORY_TABNAME);
        onCreate(db);
    }

}
