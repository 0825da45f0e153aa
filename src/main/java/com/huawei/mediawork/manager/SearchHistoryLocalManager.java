/*
 * Stores search keywords in the searchkeywordhistory SQLite table and keeps an in-memory mirror
 * ordered oldest first, newest last. init loads the table newest first and reverses it. An add
 * deletes any row with the same keyword, inserts a row stamped with the current time, appends it
 * to the mirror and trims the mirror to six entries; a delete removes matching rows and then
 * matching mirror entries. Every database operation opens the database and closes it in a finally
 * block, and init must run before the mirror-based lookups and edits because it creates the list.
 */
package com.huawei.mediawork.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.mediawork.data.SearchHistoryInfo;
import com.huawei.mediawork.lib.tools.DateUtil;
import com.huawei.mediawork.lib.tools.Log;
import com.huawei.mediawork.logic.SearchHistoryHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchHistoryLocalManager  {

    private static final String TAG = "SearchLocalHistoryInfoManager";
    
    /**
     * Created by init. Adds and deletes keep it in step with the table, and adjustHistoryNum caps
     * its size.
     */
    private List<SearchHistoryInfo> mSearchHistoryList;
    private SearchHistoryHelper mSearchHistoryHelper;
    private Context mContext;
    
    public SearchHistoryLocalManager(Context context){
        mContext = context.getApplicationContext();
        mSearchHistoryHelper = new SearchHistoryHelper(mContext);
    }
    
    /**
     * 初始化 本地历史记录架构数据
     */
    public boolean init(){   
        mSearchHistoryList = getAllHistoryInfos();
        // The query returns rows newest first; reversing puts the newest last, which matches
        // addHistoryInfo appending new entries.
        Collections.reverse(mSearchHistoryList);
        return true;     
    }
    
    /**
     * 获取所有本地 搜索历史记录
     * <p>直接读取本地数据，不会同步云端数据</p>
     */
    public List<SearchHistoryInfo> getAllHistoryInfo(){
        Log.D(TAG, "----------->Local getHistoryInfoBySearchKeywordHistoryID");
        // Returns the mirror itself rather than a copy, so later adds and deletes show through to
        // the caller; it is null before init.
        return mSearchHistoryList;
    }
    
    public SearchHistoryInfo getHistoryInfoBySearchKeyword(String searchKeyword){
        Log.D(TAG, "----------->Local getHistoryInfoBySearchKeywordHistoryID");
        if( searchKeyword==null){
            return null;
        } else {
            //遍历知道 找到对应的搜索关键词
            for(SearchHistoryInfo seachHistoryInfo:mSearchHistoryList){
                // Calling equals on the argument tolerates mirror entries whose keyword is null.
                if(searchKeyword.equals(seachHistoryInfo.getSearchKeywords())){
                    return seachHistoryInfo;
                }
            }
            return null;
        }
        
    }
    
    /**
     * 增加 本地搜索历史记录
     */
    public boolean addHistoryInfo(SearchHistoryInfo searchHistoryInfo){
        Log.D(TAG, "------------->Local addHistoryInfo");
        if(searchHistoryInfo == null ||searchHistoryInfo.getSearchKeywords() == null){
            return false;
        }
        // Deleting any existing row for this keyword first keeps one row per keyword, so searching
        // a keyword again moves it to the newest position. The false returned when nothing matched
        // is ignored.
        delHistoryInfo(searchHistoryInfo);
        SQLiteDatabase sqLiteDatabase=null;
        try{
            sqLiteDatabase = mSearchHistoryHelper.getWritableDatabase();

            // The time set here becomes both the sort key used by getAllHistoryInfos and the value
            // stored on the passed object.
            searchHistoryInfo.setCreationDate(DateUtil.getNow());
            ContentValues mContentValues = new ContentValues();
            mContentValues.put("creationtime", searchHistoryInfo.getCreationDate());
            mContentValues.put("customerid", searchHistoryInfo.getCustomId());
            mContentValues.put("frequency", searchHistoryInfo.getSearchFrequency());
            mContentValues.put("searchkeywordhistoryid", searchHistoryInfo.getSearchKeywordHistoryId());
            mContentValues.put("searchkeywords", searchHistoryInfo.getSearchKeywords());
            mContentValues.put("username", searchHistoryInfo.getUserName());
            
            // insert returns -1 on failure. Only a successful insert reaches the mirror, so the
            // table and mirror stay in step.
            if (sqLiteDatabase.insert("searchkeywordhistory", null, mContentValues) == -1) {
                Log.D(TAG, "insert failed !!!");
                return false;
            } else {
                Log.D(TAG, "insert successed!!!");
                mSearchHistoryList.add(searchHistoryInfo);
                // Trimming runs after the append, so the newly added entry sits at the end, away
                // from the front where trimming starts.
                adjustHistoryNum();
                return true;
            }
            
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }finally{
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }              
    }
    
    /**
     * 删除  本地搜索历史记录
     */ 
    public boolean delHistoryInfo(SearchHistoryInfo searchHistoryInfo){
        Log.D(TAG, "------------->Local delHistoryInfo");
        if(searchHistoryInfo == null ||searchHistoryInfo.getSearchKeywords() == null){
            return false;
        } 
        SQLiteDatabase sqLiteDatabase=null;
        try {
            sqLiteDatabase = mSearchHistoryHelper.getWritableDatabase();
            String whereClause = "searchkeywords=?";
            String[] whereArgs = { searchHistoryInfo.getSearchKeywords() };
            // delete returns the number of rows removed. Zero means the keyword was not stored, so
            // the mirror is left unchanged and false is returned.
            int deletedCount = sqLiteDatabase.delete("searchkeywordhistory", whereClause, whereArgs);
            if (deletedCount > 0) {
                Log.D(TAG, "deleted this search keyword successed !!!");
                //  按相同的搜索关键词删除缓存中的历史记录
                for(int searchHistorySize = mSearchHistoryList.size(),i = 0; i < searchHistorySize; i++){                
                    if(mSearchHistoryList.get(i).getSearchKeywords().equals(searchHistoryInfo.getSearchKeywords())){
                        mSearchHistoryList.remove(i);
                        searchHistorySize = mSearchHistoryList.size();
                    }
                }   
                return true;
            } else {
                Log.D(TAG, "deleted this search keyword failed !!!");
                return false;
            } 
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }

        
    }
    /**
     * 获取所有 本地搜索历史
     */
    public List<SearchHistoryInfo> getAllHistoryInfos(){
        Log.D(TAG, "------------->Local getAllHistoryInfos");
        SQLiteDatabase sqLiteDatabase = null;
        String[] columns = null;  
        // Rows are sorted newest first by the creationtime string, so its format must sort
        // correctly as text. The mirror keeps newest last, so init reverses this order when it
        // loads the mirror.
        String sortOrder = " desc"; 
        Cursor mCursor = null;    
        List<SearchHistoryInfo> resultList = new ArrayList<SearchHistoryInfo>();
        try {
            sqLiteDatabase = mSearchHistoryHelper.getReadableDatabase();
            mCursor = sqLiteDatabase.query("searchkeywordhistory", columns, null, null, null, null, "creationtime" + sortOrder);
            // An empty table yields an empty list, never null.
            if(mCursor == null || mCursor.getCount() <= 0){
                return resultList;
            }
            // The cursor starts before the first row, so this loop visits each row once and stops
            // when moveToNext returns false.
            for (boolean bFlag = mCursor.moveToNext(); bFlag; bFlag = mCursor.moveToNext()) {
                SearchHistoryInfo mSearchHistoryInfo = new SearchHistoryInfo();
                mSearchHistoryInfo.setUserName(mCursor.getString(mCursor.getColumnIndex("username")));
                mSearchHistoryInfo.setCreationDate(mCursor.getString(mCursor.getColumnIndex("creationtime")));
                mSearchHistoryInfo.setCustomId(mCursor.getString(mCursor.getColumnIndex("customerid")));
                mSearchHistoryInfo.setSearchKeywords(mCursor.getString(mCursor.getColumnIndex("searchkeywords")));
                mSearchHistoryInfo.setSearchKeywordHistoryId(mCursor.getString(mCursor.getColumnIndex("searchkeywordhistoryid")));
                resultList.add(mSearchHistoryInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (mCursor != null) {
                mCursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
        return resultList;
    }
    
    public boolean delAllHistoryInfo(){
        Log.D(TAG, "------------->Local delAllHistoryInfo");
        SQLiteDatabase sqLiteDatabase=null;
        try {
            sqLiteDatabase = mSearchHistoryHelper.getWritableDatabase();
            int deletedCount = sqLiteDatabase.delete("searchkeywordhistory", null, null);
            // Returns false when the table was already empty; the mirror is cleared only when rows
            // were actually deleted.
            if (deletedCount > 0) {
                Log.D(TAG, "deleted all search keyword successed !!!");
                mSearchHistoryList.clear();
                return true;
            } else {
                Log.D(TAG, "deleted all search keyword failed !!!");
                return false;
            } 
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }

    }
    
    /**
     * 去除超过6个的本地历史记录
     */
    private boolean adjustHistoryNum(){
        Log.D(TAG, "------------->Local adjustHistoryNum");
        // For example, seven mirror entries give a size of 1, so one delete call is made for the
        // entry at index 0, the oldest.
        final int maxCount = 6;
        int size = mSearchHistoryList.size() - maxCount;
        if(size > 0 ){
            for(int i = 0; i <size; i++){
                delHistoryInfo(mSearchHistoryList.get(i));
            } 
        }
        return true;
    }
}
