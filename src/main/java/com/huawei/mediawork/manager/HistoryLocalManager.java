/*
 * Stores viewing-history entries in the "history" SQLite table and keeps them in an in-memory list
 * for lookups. init loads rows into historyInfoList, filtered to the logged-in customer and newest
 * first. Add and delete change the database first and copy a successful change into the list.
 * Adding replaces any earlier row for the same content, re-sorts the list and trims it to 50
 * entries. getAllHistoryInfo fills in entries that lack a content id from the cloud program
 * service before returning them.
 */
package com.huawei.mediawork.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.huawei.mediawork.core.CloudClientFactory;
import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.core.tools.BookmarkUtils;
import com.huawei.mediawork.data.HistoryInfo;
import com.huawei.mediawork.data.ProgramInfo;
import com.huawei.mediawork.lib.tools.DateUtil;
import com.huawei.mediawork.lib.tools.Log;
import com.huawei.mediawork.logic.MediaWorkSQLiteHelper;
import com.huawei.mediawork.login.LoginManager;
import com.huawei.mediawork.login.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryLocalManager {
    private static final String TAG = "HistoryLocalManager";

    /**
     * Null until init runs; getHistoryInfoByContentID, addHistoryInfo and delAllHistoryInfo
     * dereference it without checking.
     */
    private List<HistoryInfo> historyInfoList;

    private MediaWorkSQLiteHelper helper = null;

    private Context mContext;

    public HistoryLocalManager(Context context) {
        super();
        this.mContext = context.getApplicationContext(); // 使用application，避免context泄露
        this.helper = new MediaWorkSQLiteHelper(mContext);
    }

    /**
     * Replaces the list with a fresh query on each call; the return value does not reflect query
     * failures.
     */
    public boolean init() {
        historyInfoList = procLoadData();
        return true;
    }

    /**
     * Matches on content ref id alone, ignoring customer, and returns the first hit in list order.
     */
    public HistoryInfo getHistoryInfoByContentID(String contentID) {
        if (contentID == null) {
            return null;
        }

        for (HistoryInfo item : historyInfoList) {
            if (contentID.equals(item.getContentrefid())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns false for a null item or id, a failed insert (-1) or an exception; the database is
     * closed in finally either way.
     */
    public boolean addHistoryInfo(HistoryInfo item) {

        if (item == null || item.getContentrefid() == null) {
            return false;
        }
        // Any existing row for the same content id (and customer, when set) is removed first, so
        // each id keeps only one row per customer.
        item.setCreationtime(DateUtil.getTimeNow());
        // Its result is ignored, since there may be no earlier row to remove.
        delHistoryInfo(item);

        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();

            ContentValues cv = new ContentValues();
            cv.put("contentname", item.getContentname());
            cv.put("contentrefid", item.getContentrefid());
            cv.put("cpid", item.getCpid());
            cv.put("creationtime", item.getCreationtime());
            cv.put("customerid", item.getCustomerid());
            cv.put("originaldeviceid", item.getOriginaldeviceid());
            // The position is stored in column "stopposition", which procLoadData reads back into
            // setPosition.
            cv.put("stopposition", item.getPosition());
            cv.put("totaltimeinsec", item.getTotaltimeinsec());
            cv.put("username", item.getUsername());
            cv.put("viewrecordid", item.getViewrecordid());
            cv.put("esipodeId", item.getEsipodeId());
            cv.put("esipodeNum", item.getEsipodeNum());
            cv.put("programCategory", item.getProgramCategory());

            long insertRet = db.insert("history", null, cv);

            if (insertRet == -1) {
                Log.D(TAG, " add the local history info failed!");
                return false;
            } else {
                Log.D(TAG, " add the local history info success!");
                historyInfoList.add(item);
                // The order comes from HistoryInfo's own compareTo, and adjustHistoryNum trims
                // from the end of that order.
                Collections.sort(historyInfoList);
                adjustHistoryNum();
                return true;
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
     * Returns true only when rows were deleted and the list was non-empty; rows deleted while the
     * list is empty still give false.
     */
    public boolean delHistoryInfo(HistoryInfo item) {
        if (item == null || item.getContentrefid() == null) {
            return false;
        }

        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            String whereClause = "contentrefid=?";
            String[] whereArgs = { item.getContentrefid() };
            // Without a customer id, the delete removes that content's rows for every customer.
            if (item.getCustomerid() != null) {
                whereClause = "contentrefid=? AND customerid=?";
                whereArgs = new String[] { item.getContentrefid(), item.getCustomerid() };
            }
            int delreslut = db.delete("history", whereClause,
                    whereArgs);

            if (delreslut > 0 && historyInfoList != null
                    && !historyInfoList.isEmpty()) {
                int historyInfoListSize = historyInfoList.size();
                for (int i = 0; i < historyInfoListSize; i++) {
                    HistoryInfo info = historyInfoList.get(i);
                    if (info.getContentrefid().equals(
                            item.getContentrefid())
                            && (item.getCustomerid() == null
                                    || item.getCustomerid().equals(info.getCustomerid()))) {
                        historyInfoList.remove(i);
                        historyInfoListSize = historyInfoList.size();
                    }
                }
                return true;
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
     * Fetches from the network synchronously, once for each entry without a content id. An entry
     * whose fetch fails or returns no content id is left out of the result but stays cached, and
     * updated entries are changed in place, so later calls skip the fetch for them.
     */
    public List<HistoryInfo> getAllHistoryInfo() {
        List<HistoryInfo> historyInfos = new ArrayList<HistoryInfo>();
        if (historyInfoList == null || historyInfoList.isEmpty()) {
            return historyInfos;
        }
        int historyInfoListSize = historyInfoList.size();
        for (int i = 0; i < historyInfoListSize; i++) {
        	HistoryInfo historyInfo = historyInfoList.get(i);
        	String itemNum = historyInfo.getEsipodeNum(); // Save episode number temporarily
            if (historyInfo != null) {
            	if(TextUtils.isEmpty(historyInfo.getContentId())){
            		// need sync data from epg;
            		 try {
     		            ProgramInfo programInfo = CloudClientFactory.getCloudClient().getProgramInfo(historyInfo.getContentrefid(), historyInfo.getProgramCategory());
     		            if (programInfo != null&&!TextUtils.isEmpty(programInfo.getContentId())) {
							BookmarkUtils.copyProgramInfoToHistoryInfo(programInfo, historyInfo); // update HistoryInfo
							historyInfo.setEsipodeNum(itemNum); // set episode number back
							historyInfos.add(historyInfo);
						}
     		        } catch (EpgHttpException e) {

     		            e.printStackTrace();
     		        }
            	}else {
            		historyInfos.add(historyInfo);
				}
                
            }
        }
        return historyInfos;
    }

    /**
     * Deletes all customers' rows; the list is cleared only when at least one row was deleted, so
     * an empty table returns false.
     */
    public boolean delAllHistoryInfo() {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            int delreslut = db.delete("history", null, null);

            if (delreslut > 0) {
                historyInfoList.clear();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return false;

    }

    /**
     * Filters by customer only when logged in with user info; otherwise every customer's rows are
     * returned. An exception partway through leaves the rows read so far in the returned list.
     */
    public List<HistoryInfo> procLoadData() {
        UserInfo info = LoginManager.getInstance().getUserInfo();
        String whereClause = null;
        String[] whereArgs = null;
        if (LoginManager.getInstance().isLogin() && info != null) {
            whereClause = "customerid=?";
            whereArgs = new String[] { info.getUserId() };
        }
        SQLiteDatabase db = helper.getReadableDatabase();
        List<HistoryInfo> lst = new ArrayList<HistoryInfo>();
        Cursor cursor = null;
        try {
            cursor = db.query("history", null, whereClause, whereArgs,
                    null, null, "creationtime DESC");

            // An empty result returns early; finally still closes the cursor and database.
            if (cursor == null || cursor.getCount() <= 0) {
                return lst;
            }
            while (cursor.moveToNext()) {
                HistoryInfo item = new HistoryInfo();
                item.setContentname(cursor.getString(cursor.getColumnIndex("contentname")));
                item.setContentrefid(cursor.getString(cursor.getColumnIndex("contentrefid")));
                item.setCpid(cursor.getString(cursor.getColumnIndex("cpid")));
                item.setCreationtime(cursor.getString(cursor.getColumnIndex("creationtime")));
                item.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                item.setOriginaldeviceid(cursor.getString(cursor.getColumnIndex("originaldeviceid")));

                // Position and duration are read as ints; the other columns are strings.
                item.setPosition(cursor.getInt(cursor.getColumnIndex("stopposition")));
                item.setTotaltimeinsec(cursor.getInt(cursor.getColumnIndex("totaltimeinsec")));

                item.setUsername(cursor.getString(cursor.getColumnIndex("username")));
                item.setViewrecordid(cursor.getString(cursor.getColumnIndex("viewrecordid")));
                
                item.setEsipodeId(cursor.getString(cursor.getColumnIndex("esipodeId")));
                item.setEsipodeNum(cursor.getString(cursor.getColumnIndex("esipodeNum")));
                item.setProgramCategory(cursor.getString(cursor.getColumnIndex("programCategory")));
                lst.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return lst;
    }
    
    
    /**
     * Limits the list to 50 entries. With 52 entries, excessNumber is 2, and the last two entries
     * are removed.
     */
    private boolean adjustHistoryNum() {
    	int excessNumber = historyInfoList.size()-50; // 超出50的个数
    	if (excessNumber>0) {
			// One delete can remove several entries that share a content id, so the size check
			// stops early; the count bound ends the loop if a delete fails to shrink the list.
			for (int i = 0; i < excessNumber && historyInfoList.size() > 50; i++) {
				// Each delete shrinks the list, so the current last entry is taken each time.
				HistoryInfo item = historyInfoList.get(historyInfoList.size() - 1); // 获得被去处元素索引
				// Removes the row from the database and the matching list entries, using the same
				// customer rule as any other delete.
				delHistoryInfo(item);
			}
			return true;
		}
    	return true;
    }
}
