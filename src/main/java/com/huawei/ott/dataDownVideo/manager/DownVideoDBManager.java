/*
 * Keeps one shared object that stores, queries, updates and deletes rows of the "download" table.
 * Each data method opens a database from the helper, runs one statement and closes both the
 * database and the helper in its finally block. Every instance method is synchronized, so the
 * shared sqLiteDatabase field is never swapped during another call. Rows are matched on
 * content_id, father_id or down_state together with version_flag. Inserts and updateDownloadInfo
 * take that flag from DownFileUtil.getPathByVersion(), while the other methods take it from the
 * caller. All list reads go through getDownVideoList, which maps cursor rows by column position.
 * Failures are logged and returned as false, 0, or an empty or partial list instead of being
 * thrown.
 */
package com.huawei.ott.dataDownVideo.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.ott.dataDownVideo.content.DownloadVideo;
import com.huawei.ott.dataDownVideo.helper.DownDBHelper;
import com.huawei.ott.dataDownVideo.util.DownFileUtil;

import java.util.ArrayList;

public class DownVideoDBManager {

    private static final String TAG = "DatabaseHelperManager";

    /**
     * Holds the single instance, created by whichever getInstance overload runs first.
     */
    private static DownVideoDBManager mDatabaseHelperManager;

    private DownDBHelper sqLiteOpenHelper;

    /**
     * Each operation assigns this field, and close() closes it and resets it to null, so it holds
     * an open database only during a synchronized call.
     */
    private SQLiteDatabase sqLiteDatabase;

    private DownVideoDBManager(Context context) {
        sqLiteOpenHelper = new DownDBHelper(context);
    }

    private DownVideoDBManager(Context context, String name, int version) {
        sqLiteOpenHelper = new DownDBHelper(context, name, null, version);
    }

    private DownVideoDBManager(Context context, String name, int version, String path) {
        sqLiteOpenHelper = new DownDBHelper(context, name, null, version, path);
    }

    /**
     * Creates the instance lazily with the default database name; later calls return the same
     * object whatever context is passed.
     */
    public synchronized static DownVideoDBManager getInstance(Context context) {
        if (mDatabaseHelperManager == null) {
            mDatabaseHelperManager = new DownVideoDBManager(context);
        }
        return mDatabaseHelperManager;
    }

    /**
     * If an instance already exists, name, version and dataPath are ignored, so the first caller
     * decides the database. For example, calling getInstance(context) first and this overload
     * later still yields the default database.
     */
    public synchronized static DownVideoDBManager getInstance(Context context, String name,
            int version, String dataPath) {
        if (mDatabaseHelperManager == null) {
            mDatabaseHelperManager = new DownVideoDBManager(context, name, version, dataPath);
        }
        return mDatabaseHelperManager;
    }

    /**
     * The field is set once in the constructor; the helper it returns is closed at the end of
     * every data method.
     */
    public synchronized DownDBHelper getHelper() {
        return sqLiteOpenHelper;
    }

    /**
     * A null or empty list does nothing. Items are inserted one at a time, each opening and
     * closing the database, and skipped duplicates or failures are not reported to the caller.
     */
    public synchronized void insertDownVideoList(ArrayList<DownloadVideo> downloadVideoList) {
        Log.i(TAG, "insertDownVideoList");
        if (null != downloadVideoList && downloadVideoList.size() > 0) {
            Log.i(TAG, "insertDownVideoList   size  " + downloadVideoList.size());
            for (DownloadVideo downloadVideo : downloadVideoList) {
                insertDownVideo(downloadVideo);
            }
        }
    }

    /**
     * Returns false for a duplicate (same content id under the current version flag) or on any
     * exception, including a null argument. Otherwise it returns true once the insert call
     * returns; the row id is only logged.
     */
    public synchronized boolean insertDownVideo(DownloadVideo downloadVideo) {
        Log.i(TAG, "insertDownVideo");
        boolean insertSuccess = false;

        try {

            String contentId = downloadVideo.getContentId();
            String versionFlag = DownFileUtil.getPathByVersion();
            // Duplicates are checked with the current version path, the same flag the row is
            // stored with.
            if (existDownloadVideoInDB(contentId, versionFlag)) {
                Log.i(TAG, "repeated insert one  downvideo");
                return insertSuccess;
            }
            // Stamps the row with the same version path used for the duplicate check, replacing
            // any flag the caller had set.
            downloadVideo.setVersionFlag(DownFileUtil.getPathByVersion());

            // The database must be fetched after the duplicate check, because
            // existDownloadVideoInDB closes the database in its finally block and leaves the
            // shared field null.
            sqLiteDatabase = sqLiteOpenHelper.getWritableDatabase();
            ContentValues values = downloadVideo.toContentValues();
            long row = sqLiteDatabase.insert("download", null, values);
            Log.i(TAG, "insert one downvideo row = " + row);
            insertSuccess = true;
        } catch (Exception e) {
            Log.i(TAG, "insertDownVideo Exception");
            insertSuccess = false;
        } finally {
            // Runs for the duplicate early return as well, closing the database and the helper
            // either way.
            close();
        }
        return insertSuccess;
    }

    /**
     * @Description:判断是否存在该下载内容<br>
     */
    public synchronized boolean existDownloadVideoInDB(String contentId, String versionFlag) {
        Log.i(TAG, "existDownloadVideoInDB---contentId---" + contentId);
        // An empty or null flag returns false without opening the database.
        if (TextUtils.isEmpty(versionFlag)) {
            return false;
        }

        boolean isExist = false;
        Cursor cursor = null;
        try {
            sqLiteDatabase = sqLiteOpenHelper.getReadableDatabase();
            String where = "content_id =? and version_flag =? ";
            String[] whereValue = {
                    contentId, versionFlag
            };

            cursor = sqLiteDatabase.query("download", null, where, whereValue,
                    null, null, null, null);
            // With no matching row there is no current row, so getString throws and the catch
            // reports false. With a match, the result is true only when column index 3 of the
            // first row is non-blank.
            cursor.moveToFirst();
            String contentIdTemp = cursor.getString(3);
            if (null != contentIdTemp) {
                if (0 != contentIdTemp.trim().length()) {
                    isExist = true;
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "existDownloadVideoInDB Exception");
            isExist = false;
        } finally {
            if (null != cursor) {
                cursor.close();
            }
            close();
        }

        return isExist;
    }

    public synchronized boolean deleteDownVideoByFatherId(String fatherId, String versionFlag) {
        Log.i(TAG, "deleteDownVideoByFatherId---fatherId---" + fatherId);
        boolean success = false;
        try {

            // "-1" marks the download root, which has no parent
            if ("-1".equals(fatherId)) {
                // Returns false without opening the database; the finally block still calls
                // close().
                return success;
            }

            sqLiteDatabase = sqLiteOpenHelper.getWritableDatabase();
            String where = "father_id =? and version_flag =? ";
            String[] whereValue = {
                    fatherId, versionFlag
            };
            // The number of deleted rows is ignored, so a call that matches nothing still returns
            // true.
            sqLiteDatabase.delete("download", where, whereValue);
            success = true;

        } catch (Exception e) {
            Log.i(TAG, "deleteDownVideoByContentId Exception");
            success = false;
        } finally {
            close();
        }

        return success;
    }

    /**
     * @Description:根据contentid删除下载内容<br>
     */
    public synchronized boolean deleteDownVideoByContentId(String contentId, String versionFlag) {
        Log.i(TAG, "deleteDownVideoByContentId---contentId---" + contentId);

        boolean success = false;

        try {

            sqLiteDatabase = sqLiteOpenHelper.getWritableDatabase();
            String where = "content_id =? and version_flag =? ";
            String[] whereValue = {
                    contentId, versionFlag
            };
            // The version flag here comes from the caller, so a flag different from the stored one
            // deletes nothing but still returns true.
            sqLiteDatabase.delete("download", where, whereValue);
            success = true;

        } catch (Exception e) {
            Log.i(TAG, "deleteDownVideoByContentId Exception");
            success = false;
        } finally {
            close();
        }
        return success;

    }

    /**
     * Builds a partial update: each argument that fails its test means "leave unchanged", so only
     * the supplied fields are written to the row for contentId under the current version path.
     */
    public synchronized boolean updateDownloadInfo(String contentId, String playUrl,
            String posterUrl, int downState, int finishedBytes, int totalBytes,
            int finishedProcess) {
        Log.i(TAG, "updateDownloadInfo---contentId---" + contentId);

        boolean updateSuccess = false;
        try {

            sqLiteDatabase = sqLiteOpenHelper.getWritableDatabase();
            ContentValues values = new ContentValues();

            if (!TextUtils.isEmpty(playUrl)) {
                values.put("play_url", playUrl);
            }
            if (!TextUtils.isEmpty(posterUrl)) {
                values.put("video_posterUrl", posterUrl);
            }

            // down_state and total_bytes need a positive value, while finished_bytes and
            // down_process accept zero. So a byte count can be reset to 0, but a state of 0 can
            // never be written.
            if (downState > 0) {
                values.put("down_state", downState);
            }
            if (totalBytes > 0) {
                values.put("total_bytes", totalBytes);
            }
            if (finishedBytes >= 0) {
                values.put("finished_bytes", finishedBytes);
            }
            if (finishedProcess >= 0) {
                values.put("down_process", finishedProcess);
            }

            String where = "content_id =? and version_flag =? ";
            // version_flag comes from the current version path rather than from a parameter, so
            // rows stored under another flag are not changed.
            String[] whereValue = {
                    contentId, DownFileUtil.getPathByVersion()
            };

            // If no field passed its test, values is empty and SQLiteDatabase.update throws
            // IllegalArgumentException, which becomes false. For example,
            // updateDownVideoStateByContentId(id, 0) sends "", "", 0, -1, -1, -1 and gets false.
            sqLiteDatabase.update("download", values, where, whereValue);
            updateSuccess = true;

        } catch (Exception e) {
            Log.i(TAG, "updateDownloadInfo Exception");
            updateSuccess = false;
        } finally {
            close();
        }

        return updateSuccess;
    }

    /**
     * @Description: 根据contentId修改下载状态<br>
     */
    public synchronized boolean updateDownVideoStateByContentId(String contentId, int downState) {
        Log.i(TAG, "updateDownVideoStateByContentId---contentId---" + contentId);
        // Empty strings and -1 values mark every other field as unchanged, so downState 2 writes
        // only down_state = 2.
        boolean updateSuccess = updateDownloadInfo(contentId, "", "", downState, -1, -1, -1);

        return updateSuccess;
    }

    public synchronized boolean updateDownVideoByContentId(String contentId, int downState,
            int finishedBytes, int totalBytes, int finishedProcess) {
        Log.i(TAG, "updateDownVideoByContentId---contentId---" + contentId);

        // The URLs stay unchanged. Passing -1 for any number also leaves its column alone, and a
        // totalBytes of 0 is skipped as well.
        boolean updateSuccess = updateDownloadInfo(contentId, "", "", downState, finishedBytes,
                totalBytes, finishedProcess);
        return updateSuccess;
    }

    /**
     * Writes play_position for rows matching the caller's content id and version flag, and returns
     * true even if no row matched.
     */
    public synchronized boolean updatePlayPosition(int playPosition, String contentId,
            String versionFlag) {
        Log.i(TAG, "updatePlayPosition---contentId---" + contentId);
        boolean success = false;

        try {

            sqLiteDatabase = sqLiteOpenHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("play_position", playPosition);
            String where = "content_id =? and version_flag =? ";
            String[] whereValue = {
                    contentId, versionFlag
            };
            sqLiteDatabase.update("download", values, where, whereValue);
            success = true;

        } catch (Exception e) {
            Log.i(TAG, "updatePlayPosition Exception");
            success = false;
        } finally {

            close();
        }
        return success;
    }

    public synchronized int getPlayPosition(String contentId, String versionFlag) {
        Log.i(TAG, "getPlayPosition---contentId---" + contentId);
        int index = 0;
        Cursor cursor = null;
        try {
            sqLiteDatabase = sqLiteOpenHelper.getReadableDatabase();
            String where = "content_id =? and version_flag =? ";
            String[] whereValue = {
                    contentId, versionFlag
            };
            cursor = sqLiteDatabase.query("download", null, where, whereValue,
                    null, null, null);
            // Returns 0 when no row matches or the query fails. Otherwise it returns column 17 of
            // the first row, which is play_position in the table layout.
            if (null != cursor && cursor.getCount() > 0) {
                cursor.moveToFirst();
                index = cursor.getInt(17);
            }
        } catch (Exception e) {
            Log.i(TAG, "getPlayPosition Exception");

        } finally {
            if (null != cursor) {
                cursor.close();
            }
            close();
        }
        return index;

    }

    public synchronized ArrayList<DownloadVideo> getAllDownVideoList(boolean ingoreVersion) {
        Log.i(TAG, "getAllDownVideoList");
        ArrayList<DownloadVideo> downloadVideoList = new ArrayList<DownloadVideo>();
        String where = null;
        String[] whereValue = null;

        // With ingoreVersion true, selection and arguments stay null, so rows of every version
        // flag are returned. Otherwise only rows tagged with the current version path are
        // returned.
        if (!ingoreVersion) {
            where = "version_flag =? ";
            whereValue = new String[] {
                DownFileUtil.getPathByVersion()
            };
        }
        ArrayList<DownloadVideo> tempList = getDownVideoList(where, whereValue);
        if (null != tempList) {
            downloadVideoList.addAll(tempList);
        }

        return downloadVideoList;
    }

    /**
     * @Description: 根据父亲的id,查询下载内容列表<br>
     */
    public synchronized ArrayList<DownloadVideo> getDownVideoListByFatherId(String fatherId,
            String versionFlag) {
        Log.i(TAG, "getDownVideoListByFatherId---fatherId=" + fatherId
                + " versionFlag=" + versionFlag);
        ArrayList<DownloadVideo> downloadVideoList = new ArrayList<DownloadVideo>();

        // A fatherId of "-1" yields an empty list without querying.
        if (!"-1".equals(fatherId)) {
            String where = "father_id =? and version_flag =? ";
            String[] whereValue = {
                    fatherId, versionFlag
            };

            ArrayList<DownloadVideo> tempList = getDownVideoList(where, whereValue);
            if (null != tempList) {
                downloadVideoList.addAll(tempList);
            }
        }
        return downloadVideoList;
    }

    /**
     * @Description: 根据contentid 查询下载内容列表<br>
     */
    public synchronized ArrayList<DownloadVideo> getDownVideoListByContentId(String contentId,
            String versionFlag) {
        Log.i(TAG, "getDownVideoListByContentId---contentId---" + contentId);
        // A new list is returned even when nothing matches, so callers check its size rather than
        // testing for null.
        ArrayList<DownloadVideo> downloadVideoList = new ArrayList<DownloadVideo>();
        String where = "content_id =? and version_flag =? ";
        String[] whereValue = {
                contentId, versionFlag
        };
        ArrayList<DownloadVideo> tempList = getDownVideoList(where, whereValue);
        if (null != tempList) {
            downloadVideoList.addAll(tempList);
        }
        return downloadVideoList;

    }

    public synchronized ArrayList<DownloadVideo> getDownVideoListByDownState(int downState,
            String versionFlag) {
        Log.i(TAG, "getDownVideoListByDownState---contentId---" + downState);
        ArrayList<DownloadVideo> downloadVideoList = new ArrayList<DownloadVideo>();
        String where = "down_state =? and version_flag =? ";
        String version = versionFlag;
        // An empty or null flag falls back to the current version path. For example,
        // getDownVideoListByDownState(1, "") queries down_state "1" with getPathByVersion().
        if (TextUtils.isEmpty(versionFlag)) {
            version = DownFileUtil.getPathByVersion();
        }
        // downState is bound as text. SQLite applies the integer affinity of down_state to the
        // bound value, so "1" matches a stored 1.
        String[] whereValue = {
                String.valueOf(downState), version
        };
        ArrayList<DownloadVideo> tempList = getDownVideoList(where, whereValue);
        if (null != tempList) {
            downloadVideoList.addAll(tempList);
        }
        return downloadVideoList;
    }

    /**
     * When nothing matches, returns a new DownloadVideo rather than null. Otherwise it returns the
     * first row in query order, since no ordering is requested.
     */
    public synchronized DownloadVideo getDownloadingVideo(String versionFlag) {
        Log.i(TAG, "getDownVideoListByDownState---versionFlag---" + versionFlag);
        DownloadVideo downloadVideo = new DownloadVideo();
        // down state 1 means "downloading"
        ArrayList<DownloadVideo> tempList = getDownVideoListByDownState(1, versionFlag);
        if (tempList != null && tempList.size() > 0) {
            downloadVideo = tempList.get(0);
        }
        return downloadVideo;
    }

    /**
     * Every list query reads through here. A null selection returns all rows, and each row is
     * mapped by getDownVideo in cursor order.
     */
    public synchronized ArrayList<DownloadVideo> getDownVideoList(String selection,
            String[] selectionArgs) {
        Log.i(TAG, "getDownVideoList");

        ArrayList<DownloadVideo> downloadVideoList = new ArrayList<DownloadVideo>();
        Cursor cursor = null;
        try {

            sqLiteDatabase = sqLiteOpenHelper.getReadableDatabase();
            cursor = sqLiteDatabase.query("download", null, selection,
                    selectionArgs, null, null, null);
            if (null != cursor) {
                int count = cursor.getCount();
                cursor.moveToFirst();
                // The loop runs by count rather than by the result of moveToNext. If one row fails
                // to map, the catch ends the loop and the rows already added are still returned.
                for (int i = 0; i < count; i++) {
                    DownloadVideo downloadVideo = getDownVideo(cursor);
                    downloadVideoList.add(downloadVideo);
                    cursor.moveToNext();
                }
            }

        } catch (Exception e) {
            Log.i(TAG, "getDownVideoList Exception");
        } finally {
            if (null != cursor) {
                cursor.close();
            }
            // The cursor and database are closed before returning, so the returned objects hold no
            // open cursor.
            close();
        }
        return downloadVideoList;
    }

    /**
     * Closes the database before the helper. Every data method calls this in finally, so the next
     * call opens the database again through the helper.
     */
    private synchronized void close() {

        closeSqliteDatabase();
        closeDBHelper();
    }

    /**
     * Resetting the field to null makes a second call do nothing.
     */
    private synchronized void closeSqliteDatabase() {
        if (null != sqLiteDatabase) {
            if (sqLiteDatabase.isOpen()) {
                sqLiteDatabase.close();
            }
            sqLiteDatabase = null;
        }
    }

    /**
     * Public, so callers can close the helper directly. The field is not cleared, so the same
     * helper object serves later calls.
     */
    public synchronized void closeDBHelper() {
        if (null != sqLiteOpenHelper) {
            sqLiteOpenHelper.close();
        }
    }

    /**
     * Reads by fixed position from 1 to 18, skipping _id at 0, and leaves the cursor position
     * unchanged. The dialogue language is read as a string even though its column is declared
     * integer.
     */
    private synchronized DownloadVideo getDownVideo(Cursor cursor) {
        DownloadVideo downloadVideo = new DownloadVideo();
        downloadVideo.setName(cursor.getString(1));
        downloadVideo.setFatherName(cursor.getString(2));
        downloadVideo.setFatherId(cursor.getString(3));
        downloadVideo.setContentId(cursor.getString(4));
        downloadVideo.setVideoType(cursor.getInt(5));
        downloadVideo.setPlayUrl(cursor.getString(6));
        downloadVideo.setPosterUrl(cursor.getString(7));
        downloadVideo.setDialogueLanguage(cursor.getString(8));
        downloadVideo.setDownTime(cursor.getString(9));
        downloadVideo.setDownState(cursor.getInt(10));
        downloadVideo.setDownCount(cursor.getInt(11));
        downloadVideo.setTotalBytes(cursor.getInt(12));
        downloadVideo.setFinishedBytes(cursor.getInt(13));
        downloadVideo.setFinishedProcess(cursor.getInt(14));
        downloadVideo.setNumber(cursor.getInt(15));
        downloadVideo.setLocalPosterUrl(cursor.getString(16));
        downloadVideo.setPlayPosition(cursor.getInt(17));
        downloadVideo.setVersionFlag(cursor.getString(18));
        return downloadVideo;
    }

}
