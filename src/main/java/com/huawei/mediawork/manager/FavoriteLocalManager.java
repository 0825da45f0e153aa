/*
 * Keeps an in-memory list of locally stored favorites in step with the SQLite table
 * localfavoriate, which it reaches through LocalFavoriateHelper. init rebuilds the list from the
 * table and fills in program info for each entry from the cloud client. getAllFavoriateInfos then
 * hands out that same list. Adds and deletes write the table first and change the list only after
 * the database reports a row written or removed, so a failed write leaves both unchanged. Each
 * database call opens its own connection and closes it in a finally block, and one shared instance
 * is normally reached through getInstance.
 */
package com.huawei.mediawork.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.mediawork.core.CloudClientFactory;
import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.data.FavoriateInfo;
import com.huawei.mediawork.data.ProgramInfo;
import com.huawei.mediawork.lib.tools.DateUtil;
import com.huawei.mediawork.lib.tools.Log;
import com.huawei.mediawork.logic.LocalFavoriateHelper;

import java.util.ArrayList;
import java.util.List;

public class FavoriteLocalManager {
    private static final String TAG = "LocalFavoriateInfoManager";
    /**
     * Holds the application context taken from the caller's context rather than the caller's
     * context itself.
     */
    private Context mContext;
    /**
     * Opens the database for every read and write; each method asks it for a readable or writable
     * database and closes that database before returning.
     */
    private LocalFavoriateHelper mLocalFavoriateHelper;
    /**
     * Shared instance created by the first getInstance call; calling the public constructor
     * directly makes a separate instance with its own list.
     */
    private static FavoriteLocalManager mLocalFavoriateInfoManager = null;
    /**
     * In-memory cache handed to callers by reference. It reflects the table as of the last init,
     * plus the adds and deletes made through this instance.
     */
    private List<FavoriateInfo> mFavoriateInfoList = new ArrayList<FavoriateInfo>();

    private FavoriteLocalManager() {

    }

    /**
     * Reads the table and runs a cloud lookup per row synchronously during construction, so the
     * first getInstance call blocks until init finishes.
     */
    public FavoriteLocalManager(Context context) {
        Log.D(TAG, "------------>constructor....");
        mContext = context.getApplicationContext();
        mLocalFavoriateHelper = new LocalFavoriateHelper(mContext);
        init(mContext);
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance; once it exists,
     * the context argument of later calls is ignored.
     */
    public static synchronized FavoriteLocalManager getInstance(Context context) {
        if (mLocalFavoriateInfoManager == null) {
            mLocalFavoriateInfoManager = new FavoriteLocalManager(context);
        }
        return mLocalFavoriateInfoManager;
    }

    /**
     * The context argument is not used; the helper built in the constructor is. Clearing first
     * makes a repeated call rebuild the list instead of appending a second copy of every entry.
     */
    public void init(Context pContext) {
        Log.D(TAG, "------------>init....");
        mFavoriateInfoList.clear();
        List<FavoriateInfo> result = getAllFavoriateInfoFromDB();
        // Entries without program info are completed from the cloud; those the cloud reports as unknown are dropped
        int size = result.size();
        for (int i = 0; i < size; i++) {
            FavoriateInfo favoriateInfo = result.get(i);
            // Rows from getAllFavoriateInfoFromDB never carry program info, so every loaded entry
            // goes through the cloud lookup; an entry is dropped only when that lookup returns
            // null, and is kept without program info when the lookup fails.
            if (favoriateInfo != null && favoriateInfo.getProgramInfo() == null) {
                try {
                    ProgramInfo mProgramInfo = CloudClientFactory.getCloudClient()
                            .getProgramInfo(favoriateInfo.getContentrefid(), favoriateInfo.getProgramCategory());
                    if (mProgramInfo != null) {
                        favoriateInfo.setProgramInfo(mProgramInfo);
                        mFavoriateInfoList.add(favoriateInfo);
                    }
                } catch (EpgHttpException e) {
                    e.printStackTrace();
                    mFavoriateInfoList.add(favoriateInfo);
                }
            } else {
                // Reached by null entries and by entries that already hold program info; both are
                // kept as they are.
                mFavoriateInfoList.add(favoriateInfo);
            }
        }
    }

    /**
     * Returns the live cache, not a copy: later adds, deletes and init calls change what the
     * caller holds, and edits by the caller change the cache.
     */
    public List<FavoriateInfo> getAllFavoriateInfos() {
        return mFavoriateInfoList;
    }

    /**
     * Reads every row fresh from the table without touching the cache. On any exception it returns
     * the rows collected so far, so the caller gets a partial or empty list rather than an error.
     */
    public List<FavoriateInfo> getAllFavoriateInfoFromDB() {
        Log.D(TAG, "------------>getAllFavoriateInfo");
        SQLiteDatabase db = null;
        Cursor mCursor = null;

        List<FavoriateInfo> favoriateInfoList = new ArrayList<FavoriateInfo>();
        // Appended to the column name to form the ORDER BY clause "creationtime desc", which puts
        // rows with the greatest creationtime first.
        String orderBy = " desc";
        try {
            db = mLocalFavoriateHelper.getReadableDatabase();
            mCursor = db.query("localfavoriate", null, null, null, null, null,
                    "creationtime" + orderBy);
            // An empty table skips the loop and returns an empty list.
            if (mCursor != null && mCursor.getCount() > 0) {
                while (mCursor.moveToNext()) {
                    FavoriateInfo favoriateInfo = new FavoriateInfo();
                    favoriateInfo.setContentname(mCursor.getString(mCursor
                            .getColumnIndex("contentname")));
                    favoriateInfo.setContentrefid(mCursor.getString(mCursor
                            .getColumnIndex("contentrefid")));
                    favoriateInfo.setCpid(mCursor.getString(mCursor
                            .getColumnIndex("cpid")));
                    favoriateInfo.setCreationtime(mCursor.getString(mCursor
                            .getColumnIndex("creationtime")));
                    favoriateInfo.setCustomerid(mCursor.getString(mCursor
                            .getColumnIndex("customerId")));
                    favoriateInfo.setEsipodeNum(mCursor.getString(mCursor
                            .getColumnIndex("esipodeNum")));
                    favoriateInfo.setFavoriatectntid(mCursor.getString(mCursor
                            .getColumnIndex("favoriatectntid")));
                    favoriateInfo.setPlayUrl(mCursor.getString(mCursor
                            .getColumnIndex("playUrl")));
                    favoriateInfo.setTotaltimeinsec(mCursor.getInt(mCursor
                            .getColumnIndex("totaltimeinsec")));
                    favoriateInfo.setUsername(mCursor.getString(mCursor
                            .getColumnIndex("userName")));
                    favoriateInfo.setProgramCategory(mCursor.getString(mCursor
                            .getColumnIndex("programCategory")));
                    favoriateInfoList.add(favoriateInfo);
                }
            }
            Log.D(TAG, "the local favorite info size->" + favoriateInfoList.size());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return favoriateInfoList;
    }

    /**
     * Returns false without writing for a null program, a null content id, or a content id already
     * in the cache. Duplicates are checked against the in-memory list only, so a row put into the
     * table by other code is not seen until init reloads.
     */
    public boolean addFavoriateInfo(ProgramInfo programInfo) {
        Log.D(TAG, "------------>addFavoriateInfo");
        if (programInfo == null || programInfo.getContentId() == null) {
            return false;
        }

        // 检查是否已经加入过收藏了
        for (FavoriateInfo favoriateInfo : mFavoriateInfoList) {
            if (favoriateInfo != null && favoriateInfo.getContentrefid().equals(programInfo.getContentId())) {
                return false;
            }
        }

        FavoriateInfo tempfavoriateInfo = new FavoriateInfo();
        tempfavoriateInfo.setContentname(programInfo.getTitle());
        tempfavoriateInfo.setContentrefid(programInfo.getContentId());
        // The new entry stores zero duration and an empty cpid; customer id, episode number,
        // favorite id, play URL and user name keep the new object's defaults and go into the row
        // as such.
        tempfavoriateInfo.setTotaltimeinsec(0);
        tempfavoriateInfo.setCpid("");
        tempfavoriateInfo.setProgramCategory(programInfo.getProgramCategory());
        SQLiteDatabase db = null;
        try {
            db = mLocalFavoriateHelper.getWritableDatabase();
            ContentValues contentValue = new ContentValues();
            contentValue.put("contentname", tempfavoriateInfo.getContentname());
            contentValue.put("contentrefid",
                    tempfavoriateInfo.getContentrefid());
            contentValue.put("cpid", tempfavoriateInfo.getCpid());
            // creationtime is stamped only in the row, not on the cached object, so the cached
            // entry lacks it, and lacks program info, until init reloads.
            contentValue.put("creationtime", DateUtil.getNow());
            contentValue.put("customerId", tempfavoriateInfo.getCustomerid());
            contentValue.put("esipodeNum", tempfavoriateInfo.getEsipodeNum());
            contentValue.put("favoriatectntid",
                    tempfavoriateInfo.getFavoriatectntid());
            contentValue.put("playUrl", tempfavoriateInfo.getPlayUrl());
            contentValue.put("totaltimeinsec",
                    tempfavoriateInfo.getTotaltimeinsec());
            contentValue.put("userName", tempfavoriateInfo.getUsername());
            contentValue.put("programCategory",
                    programInfo.getProgramCategory());

            // 插入记录
            long ret = db.insert("localfavoriate", null, contentValue);
            // SQLiteDatabase.insert reports failure by returning -1 instead of throwing, hence the
            // explicit check.
            if (ret == -1) {
                Log.D(TAG, "add favourite failed!!!");
                return false;
            } else {
                Log.D(TAG, "add favourite succedd!!!");
                // Appended at the end of the cache, whereas init fills the cache in descending
                // creationtime order.
                mFavoriateInfoList.add(tempfavoriateInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return true;
    }

    /**
     * Deletes every row with this content id, then removes only the first matching cache entry;
     * addFavoriateInfo refuses duplicates, so one entry is expected. Returns false when no row
     * matched or an exception was thrown.
     */
    public boolean deleteFavoriateInfo(String contentrefid) {
        Log.D(TAG, "------------>deleteFavoriateInfo");
        if (contentrefid == null) {
            return false;
        }
        SQLiteDatabase db = null;
        String whereClause = "contentrefid=?";
        String[] whereArgs = new String[] {contentrefid};
        try {
            db = mLocalFavoriateHelper.getWritableDatabase();
            int rowcount = db.delete("localfavoriate", whereClause, whereArgs);
            // With zero rows deleted, the cache is left untouched even if it holds a matching
            // entry.
            if (rowcount > 0) {
                // 同步到内存
                int size = mFavoriateInfoList.size();
                for (int i = 0; i < size; i++) {
                    FavoriateInfo favoriateInfo = mFavoriateInfoList.get(i);
                    if (contentrefid.equals(favoriateInfo.getContentrefid())) {
                        mFavoriateInfoList.remove(i);
                        // Leaving the loop right after the removal also keeps the index from
                        // running past the now shorter list.
                        break;
                    }
                }
                Log.D(TAG, "----->delete favoriate info succedd!!!");
                return true;
            } else {
                Log.D(TAG, "----->delete favoriate info failed!!!");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return false;
    }

    /**
     * Returns false on an empty table as well as on an error, and clears the cache only when at
     * least one row was removed.
     */
    public boolean deleteAllFavoriate() {
        Log.D(TAG, "------------>deleteAllFavoriate");
        SQLiteDatabase db = null;
        try {
            db = mLocalFavoriateHelper.getWritableDatabase();
            int rowcount = db.delete("localfavoriate", null, null);
            if (rowcount > 0) {
                Log.D(TAG, "delete local favoriate succedd!!!");
                mFavoriateInfoList.clear();
                return true;
            } else {
                Log.D(TAG, "delete local favoriate failed!!!");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }
}
