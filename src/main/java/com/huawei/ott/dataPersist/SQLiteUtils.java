/*
 * Stores the app's local state in one SQLite database reached through AMDbHelp: watch history,
 * saved accounts and guests, profiles, playlists, search history, channels and logos, free
 * content, PPV listings and categories. Almost every public method follows the same cycle.
 * initialize builds a fresh helper and handle in the static mDatabase/mDbHelper pair, closing any
 * earlier one. The method runs its query or write, and close releases both in a finally block.
 * Because that handle is shared static state, a method that calls another (insertUserInfo,
 * insertChannelInfo, insertCategoryInfo, insertOneVodHistory) has its handle replaced or cleared
 * by the inner call and continues on whatever is left. Rows are read back by cursor position, so
 * each column-name array's order is the column order the readers depend on.
 */
package com.huawei.ott.dataPersist;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.ott.MyApplication;
import com.huawei.ott.facade.entity.account.BookmarkInfo;
import com.huawei.ott.facade.entity.account.GuestInfo;
import com.huawei.ott.facade.entity.account.PlayList;
import com.huawei.ott.facade.entity.account.ProfileInfo;
import com.huawei.ott.facade.entity.account.UserInfo;
import com.huawei.ott.facade.entity.content.Category;
import com.huawei.ott.facade.entity.content.Channel;
import com.huawei.ott.facade.entity.content.ChannelLogo;
import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.facade.entity.content.PPV;
import com.huawei.ott.facade.entity.content.Picture;
import com.huawei.ott.manager.dto.base.MediaInterface;
import com.huawei.ott.utils.Add3DES;
import com.huawei.ott.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * SQLite操作工具类.操作数据库
 * 
 */
public class SQLiteUtils {

	private static final String TAG = "SQLiteUtils";

	/**
	 * Created lazily by GetInstance; the constructor is public too, but every instance works
	 * through the same static handle and helper below.
	 */
	private static SQLiteUtils instance = null;
	/**
	 * The single open database handle used by every method; it is null between operations because
	 * each method's initialize replaces it and close sets it back to null. Query methods that skip
	 * close leave it open until the next initialize closes it.
	 */
	private static SQLiteDatabase mDatabase = null;
	/**
	 * Helper that produced mDatabase; it is recreated and closed together with the handle so a
	 * helper never outlives its own handle.
	 */
	private static AMDbHelp mDbHelper = null;

	/**
	 * Column names of the vodhistory table. Readers use positions in this array (1 = vod_id, 8 =
	 * vod_fathervodid, 10 = vod_updatetime, 13 = vod_totaltime), so the table's column order has
	 * to match it. Position 12 (vod_pid) is neither written nor read in this class.
	 */
	private static String[] VODHISTORY_TABLES = { "_id", "vod_id",
			"vod_name", "vod_introduce", "vod_strtime", "vod_type",
			"vod_ratingid", "vod_pictureurl", "vod_fathervodid",
			"vod_sitcomnum", "vod_updatetime", "vod_bookmarktype", "vod_pid",
			"vod_totaltime" };
	/**
	 * userInfo columns. The password at 2 is stored only in Add3DES-encrypted form. The flags at 3
	 * and 4 are the text "1" or "0". Position 5 holds the last profile id used. Position 6 holds
	 * the login mode as decimal text, which queryUser(context, loginMode) filters on.
	 */
	private static String[] USER_TABLES = { "_id", "user_name", "name_psw",
			"is_auto_login", "is_remember_password", "last_login_profileid",
			"login_mode" };
	private static String[] GUEST_TABLES = { "_id", "guest_name", "guest_psw" };
	/**
	 * channelInfo columns, read by position in queryChannel and queryChannelByContentID. Positions
	 * 21 (picture) and 27 (logo) are written as empty strings and never read back. Position 34
	 * (voice) is read only by getChannelVoiceByChannelID. Position 35 holds the logo URL taken
	 * from the ChannelLogo passed to insertChannelInfo.
	 */
	private static String[] CHANNEL_TABLES = { "_id", "id", "name", "type",
			"introduce", "previewenable", "previewlength", "previewcount",
			"multicastsourceip", "haspip", "pipmulticastip",
			"pipmulticastport", "pipmulticastsourceip", "pipfccenable",
			"status", "channo", "fccenable", "encrypt", "bitrate", "playurl",
			"definition", "picture", "iscpvr", "ispltv", "pltvlength",
			"istvod", "islocaltimeshift", "logo", "isfavorited", "ratingid",
			"issubscribed", "isppv", "cpvrsubscribed", "recordlength", "voice",
			"logourl" };
	/**
	 * channelLogo columns; queryChannelLogo reads positions 1 to 4 in this order.
	 */
	private static String[] CHANNELLOGO_TABLES = { "_id", "url", "display",
			"location", "size" };
	/**
	 * PlayListInfo columns; the autoincremented _id is handed to callers as the playlist id and
	 * reappears as playListID in playListContent.
	 */
	private static String[] PLAYLIST_TABLES = { "_id", "name", "profileID" };
	/**
	 * playListContent columns linking a playlist id (PlayListInfo._id as text) to one VodID and
	 * its display name.
	 */
	private static String[] PLAYLISTCONTENT_TABLES = { "_id", "playListID",
			"VodID", "vodName" };
	/**
	 * searchHistoryList columns; entries are scoped by the pair profileID and userName in every
	 * query and delete.
	 */
	private static String[] SEARCH_HISTORY = { "_id", "profileID", "userName",
			"searchHistoryStr" };
	/**
	 * native_playlist_info columns; one row per (playlistID, contentID) pair, with no uniqueness
	 * enforced by the insert methods.
	 */
	private static String[] NATIVE_PLAYLIST_TABLES = { "_id", "playlistID",
			"contentID" };
	private static String[] FREE_CONTENTLIST_TABLES = { "_id", "contentID",
			"type" };
	/**
	 * profile_info columns; profileId at 1 is the key for lookup, update and delete, and userName
	 * at 9 ties each profile to the account it was saved under.
	 */
	private static String[] PROFILE_TABLES = { "_id", "profileId",
			"profileType", "profileName", "profilePassword", "profileLogourl",
			"profileLang", "profileLevel", "profileQuota", "userName" };
	/**
	 * ppv_list_info columns; channelid plus programid identify a PPV programme in queryIsPPV and
	 * queryPPVStartTimeAndEndTime.
	 */
	private static String[] PPV_LIST_TABLES = { "_id", "channelid",
			"programid", "ppvname", "contenttype", "starttime", "endtime",
			"productId" };
	/**
	 * categoryInfo columns; id at 1 is the duplicate-check key used by queryCategoryByCategoryID.
	 */
	private static String[] CATEGORY_TABLES = { "_id", "id", "name", "type",
			"introduce", "picture", "haschildren", "ratingid", "issubscribed",
			"foreignsn", "parentCategoryId" };
	/**
	 * Key string passed both to Add3DES.encrypt when passwords are saved and to Add3DES.getDecrypt
	 * when they are read, so both directions must use the same value for stored passwords to come
	 * back readable.
	 */
	private final static String PK = "123456";
	/**
	 * Text markers written into userInfo flag columns; readers test with "1".equals, so any stored
	 * value other than "1", including null, reads as false.
	 */
	private static final String REMENBER_PASSWORD = "1";
	private static final String AUTO_LOGIN = "1";
	/**
	 * Doubles as the "not remembered" value for is_remember_password as well as the manual-login
	 * value for is_auto_login.
	 */
	private static final String MANUAL_LOGIN = "0";
	/**
	 * Preferences file "CACHE_OBJ", fetched again on each insertOneVodHistory call so a limit
	 * changed elsewhere takes effect on the next insert.
	 */
	private SharedPreferences limitPreferences = null;
	/**
	 * Preference key whose value has the form "limit:other"; only the text before the first colon
	 * is parsed.
	 */
	private final String BOOKMARK_LIMITE = "BOOKMARKLIMIT";
	/**
	 * History size limit parsed from preferences on each insert; -1 means no trimming and is also
	 * the fallback when parsing fails.
	 */
	private int bookmarkLimite = -1;

	public SQLiteUtils() {

	}

	/**
	 * 获取单例
	 * 
	 * @return
	 */
	public static SQLiteUtils GetInstance() {
		// Lazily creates the shared instance on the first call and returns the same object
		// afterwards.
		if (instance == null) {
			instance = new SQLiteUtils();
		}
		return instance;
	}

	/**
	 * 初始化,并打开数据库
	 * 
	 * @param isWritable
	 *            true以打开可读写数据库，否则以打开只读数据库
	 */
	private void initialize(Context context, boolean isWritable) {
		// Any handle still open from an earlier call is closed first, including the ones that
		// query helpers leave open, so each caller starts on a newly created helper and handle.
		if (mDatabase != null) {
			if (mDatabase.isOpen())
				mDatabase.close();

			mDatabase = null;
		}

		if (mDbHelper != null) {
			mDbHelper.close();
			mDbHelper = null;
		}

		// 以可写或者只读方式打开数据库
		if (isWritable) {
			mDbHelper = new AMDbHelp(context);
			mDatabase = mDbHelper.getWritableDatabase();
		} else {
			mDbHelper = new AMDbHelp(context);
			mDatabase = mDbHelper.getReadableDatabase();
		}
	}

	/**
	 * 关闭数据库
	 * 
	 */
	private void close() {
		// Closes and clears both static fields; when both are already null it does nothing, so the
		// repeated closes that happen with nested calls are no-ops.
		if (mDatabase != null) {
			if (mDatabase.isOpen())
				mDatabase.close();

			mDatabase = null;
		}
		if (mDbHelper != null) {
			mDbHelper.close();
			mDbHelper = null;
		}
	}

	/**
	 * 删除保存的个人历史数据
	 * 
	 * @param context
	 * @param id
	 * @return
	 */
	public synchronized boolean deleteVodHistoryById(Context context, String id) {
		// Removes every vodhistory row whose vod_id equals id. It returns true even when no row
		// matched and false only when an exception is thrown.
		LogUtil.log(LogUtil.DEBUG, "deleteVodHistoryById:" + id);
		boolean result = true;
		try {
			initialize(context, true);
			String where = VODHISTORY_TABLES[1] + "=?";
			String[] whereValue = { id };
			mDatabase.delete("vodhistory", where, whereValue);

		} catch (Exception e) {
			LogUtil.log(LogUtil.DEBUG, "deleteVodHistoryById Exception");
			return false;
		} finally {
			close();
		}
		LogUtil.log(LogUtil.DEBUG, "deleteVodHistoryById True");
		return result;
	}

	/**
	 * 删除保存的早的纪录
	 * 
	 * @param context
	 * @return
	 */
	public synchronized boolean deleteOneVodHistory(Context context) {
		// Deletes the first row of an unordered full query, together with every other row sharing
		// its vod_id. On an empty table getString on the empty cursor throws and the method
		// returns false.
		LogUtil.log(LogUtil.DEBUG, "deleteOneVodHistory:");
		try {
			initialize(context, true);
			Cursor cursor = mDatabase.query("vodhistory", null, null, null,
					null, null, null);
			int num = cursor.getCount();
			LogUtil.log(LogUtil.DEBUG, "num=" + num);
			cursor.moveToFirst();
			// Reads position 1 (vod_id), so the deletion below is keyed by content id rather than
			// by _id.
			String id = cursor.getString(1);
			String where = VODHISTORY_TABLES[1] + "=?";
			String[] whereValue = { id };
			mDatabase.delete("vodhistory", where, whereValue);

		} catch (Exception e) {
			LogUtil.log(LogUtil.DEBUG, "deleteOneVodHistory Exception");
			return false;
		} finally {
			close();
		}
		LogUtil.log(LogUtil.DEBUG, "deleteOneVodHistory True");
		return true;
	}

	/**
	 * 更新对应的保存的个人历史数据
	 * 
	 * @param context
	 * @param bookmarkInfo
	 * @return
	 */
	public synchronized boolean updateVodHistory(Context context,
			BookmarkInfo bookmarkInfo) {
		boolean result = true;
		// Rows without a parent (null, the literal text "null", or "-1") are updated by their own
		// vod_id. Episodes with a real parent id go to updateVodHistoryByFathervodid, which
		// rewrites every row of that parent.
		if (bookmarkInfo.getmStrFathervodid() == null
				|| bookmarkInfo.getmStrFathervodid().equals("null")
				|| bookmarkInfo.getmStrFathervodid().equals("-1")) {

			try {
				initialize(context, true);

				ContentValues cv = new ContentValues();

				// Null fields are left out of cv so the update keeps the stored value instead of
				// overwriting it with null.
				if (bookmarkInfo.getmStrTime() != null) {

					cv.put(VODHISTORY_TABLES[4], bookmarkInfo.getmStrTime());
				}
				if (bookmarkInfo.getmStrBookMarkType() != null) {
					cv.put(VODHISTORY_TABLES[11],
							bookmarkInfo.getmStrBookMarkType());
				}
				// In this branch the parent id is null, "null" or "-1", so only those two strings
				// can be written here.
				if (bookmarkInfo.getmStrFathervodid() != null) {
					cv.put(VODHISTORY_TABLES[8],
							bookmarkInfo.getmStrFathervodid());
				}
				// A missing update time is replaced with the current local time in the same
				// 14-digit yyyyMMddHHmmss layout.
				if (bookmarkInfo.getmStrUpdatetime() != null) {
					cv.put(VODHISTORY_TABLES[10],
							bookmarkInfo.getmStrUpdatetime());
				} else {
					SimpleDateFormat df = new SimpleDateFormat(
							"yyyyMMddHHmmss");// 设置日期格式
					cv.put(VODHISTORY_TABLES[10], df.format(new Date()));
				}

				String where = VODHISTORY_TABLES[1] + "=?";
				String[] whereValue = { bookmarkInfo.getmStrId() };
				// update returns the number of rows changed. Zero means no history row had this
				// vod_id, which is reported as false; no row is inserted in that case.
				long row = (mDatabase.update("vodhistory", cv, where,
						whereValue));
				if (row > 0) {
					LogUtil.log(LogUtil.DEBUG, "updateVodHistory success!!");
				} else {
					LogUtil.log(LogUtil.DEBUG, "updateVodHistory Fail!!");
					result = false;
				}

			}

			catch (Exception e) {
				return false;

			} finally {
				close();
			}
		} else {
			// The synchronized lock is reentrant, so calling another synchronized method while
			// holding it does not block.
			result = updateVodHistoryByFathervodid(context, bookmarkInfo);
		}
		return result;
	}

	/**
	 * 按父内容id更新对应的保存的个人历史数据
	 * 
	 * @param context
	 * @param bookmarkInfo
	 * @return
	 */
	public synchronized boolean updateVodHistoryByFathervodid(Context context,
			BookmarkInfo bookmarkInfo) {
		// result stays false on every early exit; only an update that changes at least one row
		// reaches the final true. Example: rows for episodes E1 and E2 both have parent S1.
		// Calling with id E3 and parent S1 rewrites both rows to vod_id E3 with the new time and
		// type.
		boolean result = false;
		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();

			if (bookmarkInfo.getmStrId() != null) {
				// Writing vod_id moves the parent's rows to the newest episode id, so later
				// lookups by that id (deleteVodHistoryById, updateVodHistory) find them.
				cv.put(VODHISTORY_TABLES[1], bookmarkInfo.getmStrId());
			}

			if (bookmarkInfo.getmStrTime() != null) {
				cv.put(VODHISTORY_TABLES[4], bookmarkInfo.getmStrTime());
			}
			if (bookmarkInfo.getmStrBookMarkType() != null) {
				cv.put(VODHISTORY_TABLES[11], bookmarkInfo.getmStrBookMarkType());
			}
			if (bookmarkInfo.getmStrUpdatetime() != null) {
				cv.put(VODHISTORY_TABLES[10], bookmarkInfo.getmStrUpdatetime());
			} else {
				SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");// 设置日期格式
				cv.put(VODHISTORY_TABLES[10], df.format(new Date()));
			}

			String where = VODHISTORY_TABLES[8] + "=?";
			String[] whereValue = { bookmarkInfo.getmStrFathervodid() };
			// This null check runs after cv is built; returning here still goes through the
			// finally block, which closes the handle.
			if (bookmarkInfo.getmStrFathervodid() == null) {
				return result;
			}

			long row = (mDatabase.update("vodhistory", cv, where, whereValue));
			if (row > 0) {
				LogUtil.log(LogUtil.DEBUG,
						"updateVodHistoryByFathervodid success!!");
			} else {
				LogUtil.log(LogUtil.DEBUG,
						"updateVodHistoryByFathervodid Fail!!");
				return result;
			}

		} catch (Exception e) {
			return result;
		} finally {
			close();
		}
		return true;
	}

	/**
	 * 清除数据库表channelInfo
	 * 
	 * @param context
	 * @return
	 */
	public synchronized boolean clearChannelInfoTable(Context context) {
		// Empties channelInfo with no condition; it returns true whether or not any rows existed.
		boolean result = true;
		try {
			initialize(context, true);
			mDatabase.delete("channelInfo", null, null);
		} catch (Exception e) {
			return false;
		} finally {
			close();
		}
		return result;
	}

	/**
	 * 清除数据库表vodhistory
	 * 
	 * @param context
	 * @return
	 */
	public synchronized boolean clearVodHistory(Context context) {
		// Empties vodhistory and is also the first step of insertVodHistory.
		boolean result = true;
		try {
			initialize(context, true);
			mDatabase.delete("vodhistory", null, null);
		} catch (Exception e) {
			return false;
		} finally {
			close();
		}
		return result;
	}

	/**
	 * 用给定的列表替换所有历史记录
	 * 
	 * @param context
	 * @param bookmarkList
	 * @return
	 */
	public synchronized boolean insertVodHistory(Context context,
			ArrayList<BookmarkInfo> bookmarkList) {
	    // 先删除所有记录,再按列表倒序逐条保存
		clearVodHistory(context);
		// Inserts from the last element to the first; queryAllVodHistory walks the cursor
		// backwards, so [A, B, C] is inserted as C, B, A and read back as A, B, C when the cursor
		// yields rows in insertion order. Each insert applies the history limit on its own. The
		// method returns true whatever the individual inserts report.
		for (int i = bookmarkList.size() - 1; i >= 0; i--) {
			insertOneVodHistory(context, bookmarkList.get(i));
		}
		return true;
	}

	/**
	 * Function : insertOneVodHistory 函数功能说明 :插入一条历史收看
	 * 
	 * @param context
	 * @param bookmarkInfo
	 * @return boolean
	 */
	public synchronized boolean insertOneVodHistory(Context context,
			BookmarkInfo bookmarkInfo) {
		boolean result = false;

		// 取出本地保存的历史纪录数目的限制
		limitPreferences = MyApplication.getContext().getSharedPreferences(
				"CACHE_OBJ", Context.MODE_PRIVATE);
		// The default "-1:0" is used when the key is absent, which parses to -1 and so disables
		// trimming.
		if (limitPreferences.getString(BOOKMARK_LIMITE, "-1:0") != null) {
			LogUtil.log(LogUtil.DEBUG, "limitPreferences");
			try {
				// Example: a stored "20:5" splits to ["20", "5"] and gives a limit of 20. A first
				// part such as "x" throws NumberFormatException and falls back to -1.
				bookmarkLimite = Integer.parseInt(limitPreferences.getString(
						BOOKMARK_LIMITE, "-1:0").split(":")[0]);

			} catch (NumberFormatException e) {
				bookmarkLimite = -1;
				e.printStackTrace();
			}
		}
		LogUtil.log(LogUtil.DEBUG, "bookmarkLimite=" + bookmarkLimite);

		int i = 0;
		Cursor cursor = null;
		// A null bookmark only logs and returns false, without opening the database.
		if (bookmarkInfo == null) {
			LogUtil.log(LogUtil.DEBUG, "insertPlayList is fail!bookmark is null");
		} else {
			try {
				// Everything from here runs on a newly opened writable handle; the preference read
				// above does not touch the database.
				initialize(context, true);
				ContentValues cv = new ContentValues();

				if (bookmarkInfo.getmStrId() != null) {
					cv.put(VODHISTORY_TABLES[1], bookmarkInfo.getmStrId());
				}

				if (bookmarkInfo.getmStrName() != null) {
					cv.put(VODHISTORY_TABLES[2], bookmarkInfo.getmStrName());
				}
				if (bookmarkInfo.getmStrIntroduce() != null) {
					cv.put(VODHISTORY_TABLES[3],
							bookmarkInfo.getmStrIntroduce());
				}

				if (bookmarkInfo.getmStrTime() != null) {
					cv.put(VODHISTORY_TABLES[4], bookmarkInfo.getmStrTime());
				}
				if (bookmarkInfo.getmStrType() != null) {
					cv.put(VODHISTORY_TABLES[5], bookmarkInfo.getmStrType());
				}
				if (bookmarkInfo.getmStrRatingid() != null) {
					cv.put(VODHISTORY_TABLES[6], bookmarkInfo.getmStrRatingid());
				}

				// Only the poster path of the picture is stored, so queryAllVodHistory rebuilds a
				// Picture that carries nothing but the poster.
				if (bookmarkInfo.getmPicture() != null
						&& bookmarkInfo.getmPicture().getStrPoster() != null) {
					cv.put(VODHISTORY_TABLES[7], bookmarkInfo.getmPicture().getStrPoster());
				}

				if (bookmarkInfo.getmStrFathervodid() != null) {
					cv.put(VODHISTORY_TABLES[8],
							bookmarkInfo.getmStrFathervodid());
				}
				if (bookmarkInfo.getmStrSitcomnum() != null) {
					cv.put(VODHISTORY_TABLES[9],
							bookmarkInfo.getmStrSitcomnum());
				}
				// Same default as in updateVodHistory: a missing update time becomes the current
				// time as yyyyMMddHHmmss.
				if (bookmarkInfo.getmStrUpdatetime() != null) {
					cv.put(VODHISTORY_TABLES[10],
							bookmarkInfo.getmStrUpdatetime());
				} else {
					SimpleDateFormat df = new SimpleDateFormat(
							"yyyyMMddHHmmss");// 设置日期格式
					cv.put(VODHISTORY_TABLES[10], df.format(new Date()));
				}
				if (bookmarkInfo.getmStrBookMarkType() != null) {
					cv.put(VODHISTORY_TABLES[11],
							bookmarkInfo.getmStrBookMarkType());
				}
				if (bookmarkInfo.getmTotalTime() != null) {
					cv.put(VODHISTORY_TABLES[13],
							bookmarkInfo.getmTotalTime());
				}

				// insert returns the new row id, or -1 when it fails without throwing; only a
				// positive id counts as success.
				long row = mDatabase.insert("vodhistory", null, cv);
				// 避免history的数量超过了设置的值
				if (row >= 1) {
					result = true;
					LogUtil.log(LogUtil.DEBUG, "insertVodHistory is sucess! row=" + row);
					// Compares the new row's id, not a row count, with the limit: with limit 20, a
					// returned id of 21 triggers one deleteOneVodHistory. That call reopens and
					// closes the shared handle itself, so this method's finally close then finds
					// nothing left to close.
					if (bookmarkLimite != -1 && row > bookmarkLimite) {
						deleteOneVodHistory(context);
					}
				} else {
					LogUtil.log(LogUtil.DEBUG, "insertVodHistory is fail!");
				}

			} catch (SQLException e) {
			} finally {
				if (i != 0)
					cursor.close();
				close();
			}
		}

		return result;
	}

	/**
	 * 查询所有本地保存的历史记录,按插入顺序倒序返回
	 * 
	 * @param context
	 * @return
	 */
	public synchronized ArrayList<BookmarkInfo> queryAllVodHistory(
			Context context) {
		// Returns an empty list for an empty table and null on any exception, so callers must
		// handle both.
		int num;
		Cursor cursor = null;
		ArrayList<BookmarkInfo> bookmarkList = new ArrayList<BookmarkInfo>();
		try {
			// Opened through getReadableDatabase since this method only reads.
			initialize(context, false);
			cursor = mDatabase.query("vodhistory", null, null, null, null,
					null, null, null);
			num = cursor.getCount();
			LogUtil.log(LogUtil.DEBUG, "bookmarkListbookmarkList:" + num);
			// Starts at the last row and moves back with moveToPrevious, so the list comes out in
			// reverse cursor order. With zero rows the loop never runs.
			cursor.moveToLast();

			for (int i = 0; i < num; i++) {
				BookmarkInfo bookmark = new BookmarkInfo();

				// vod_id is copied even when null; every other field is set only when present, so
				// BookmarkInfo's own defaults stay in place for missing columns.
				bookmark.setmStrId(cursor.getString(1));

				if (cursor.getString(2) != null) {
					bookmark.setmStrName(cursor.getString(2));
				}
				if (cursor.getString(3) != null) {
					bookmark.setmStrIntroduce(cursor.getString(3));
				}
				if (cursor.getString(4) != null) {
					bookmark.setmStrTime(cursor.getString(4));
				}
				if (cursor.getString(5) != null) {
					bookmark.setmStrType(cursor.getString(5));
				}
				if (cursor.getString(6) != null) {
					bookmark.setmStrRatingid(cursor.getString(6));
				}
				if (cursor.getString(7) != null) {
					Picture p = new Picture();
					p.setStrPoster(cursor.getString(7));
					bookmark.setmPicture(p);
				}
				if (cursor.getString(8) != null) {
					bookmark.setmStrFathervodid(cursor.getString(8));
				}
				if (cursor.getString(9) != null) {
					bookmark.setmStrSitcomnum(cursor.getString(9));
				}
				if (cursor.getString(10) != null) {
					bookmark.setmStrUpdatetime(cursor.getString(10));
				}
				if (cursor.getString(11) != null) {
					bookmark.setmStrBookMarkType(cursor.getString(11));
				}
				// Position 13 is total time; position 12 is skipped because nothing in this class
				// writes it.
				if (cursor.getString(13) != null) {
					bookmark.setmTotalTime(cursor.getString(13));
				}

				bookmarkList.add(bookmark);
				cursor.moveToPrevious();

			}
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}

		return bookmarkList;
	}

	/**
	 * 删除指定用户名下的相关信息
	 * 
	 * @param context
	 * @param user
	 * @return
	 */
	public synchronized boolean deleteUserInfoByName(Context context,
			String user) {
		// Deletes every userInfo row with this name and returns true even if none matched.
		// insertUserInfo relies on this to replace an existing account.
		boolean result = true;
		try {
			initialize(context, true);
			String where = USER_TABLES[1] + "=?";
			String[] whereValue = { user };
			mDatabase.delete("userInfo", where, whereValue);
		} catch (Exception e) {
			return false;
		} finally {
			close();
		}
		return result;
	}

	/**
	 * 删除所有本地保存的用户信息
	 * 
	 * @param context
	 * @return
	 */
	public synchronized boolean deleteAllLocalUser(Context context) {
		boolean result = true;
		try {
			initialize(context, true);
			// Removes every saved account; profiles in profile_info under those names are not
			// touched here.
			mDatabase.delete("userInfo", null, null);
		} catch (Exception e) {
			return false;
		} finally {
			close();
		}
		return result;
	}

	/**
	 * 根据用户名查询用户信息
	 * 
	 * @param context
	 * @param userName
	 * @return
	 */
	public synchronized UserInfo queryUserInfoByUserName(Context context,
			String userName) {
		Cursor cursor = null;
		UserInfo userInfo = null;

		try {
			initialize(context, false);
			String where = USER_TABLES[1] + "=?";
			String[] whereValue = { userName };
			// Only the first matching row is read; if a name were stored twice the others are
			// ignored.
			cursor = mDatabase.query("userInfo", null, where, whereValue, null,
					null, null, null);
			cursor.moveToFirst();
			if (cursor.getCount() == 0) {
				return null;
			} else {
				userInfo = new UserInfo();
				userInfo.setUserId(cursor.getInt(0));
				userInfo.setUserName(cursor.getString(1));

				String psw = cursor.getString(2);
				// Reverses the Add3DES.encrypt with PK done in insertUserInfo and
				// updateAccountMessage.
				psw = Add3DES.getDecrypt(psw, PK);

				userInfo.setUserPsw(psw);
				// Only auto-login is filled here; the remember-password column is not read, unlike
				// in queryUser.
				userInfo.setAutoLogin("1".equals(cursor.getString(3)));
				LogUtil.log(LogUtil.DEBUG, "queryUserIDByUserName---->id:"
						+ (userInfo == null));
				return userInfo;
			}
		} catch (Exception e) {
			LogUtil.log(LogUtil.ERROR, "queryUserIDByUserName---->id:"
					+ (userInfo == null));
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
	}

	/**
	 * 查询所有本地保存的游客信息
	 * 
	 * @param context
	 * @return
	 */
	public synchronized ArrayList<GuestInfo> queryGuest(Context context) {

		int num;
		Cursor cursor = null;
		ArrayList<GuestInfo> guestList = new ArrayList<GuestInfo>();
		try {
			initialize(context, false);
			// Returns every guest row in cursor order with id, name and password, or null if
			// anything throws.
			cursor = mDatabase.query("guestInfo", null, null, null, null, null,
					null);
			num = cursor.getCount();
			cursor.moveToFirst();
			for (int i = 0; i < num; i++) {
				GuestInfo guest = new GuestInfo();
				guest.setmIntGuestId(cursor.getInt(0));
				guest.setmStrGuestName(cursor.getString(1));
				guest.setmStrGuestPsw(cursor.getString(2));
				guestList.add(guest);
				cursor.moveToNext();
			}
		} catch (Exception e) {
			return null;
		} finally {
			// Failures while closing are swallowed so the list already built is still returned.
			try {
				if (cursor != null) {
					cursor.close();
				}
				close();
			} catch (Exception e2) {

			}
		}
		return guestList;
	}

	/**
	 * 删除所有本地保存的游客信息
	 * 
	 * @param context
	 * @return
	 */
	public synchronized boolean deleteAllLocalGuest(Context context) {
		boolean result = true;
		try {
			initialize(context, true);
			// Removes every saved guest with no condition.
			mDatabase.delete("guestInfo", null, null);
		} catch (Exception e) {
			return false;
		} finally {
			close();
		}
		return result;
	}

	/**
	 * Function : insertGuestInfo 函数功能说明 :插入一个游客数据
	 * 
	 * @param guestName
	 * @param guestPsw
	 * @return boolean
	 */
	public synchronized boolean insertGuestInfo(Context context,
			String guestName, String guestPsw) {
		boolean result = true;
		LogUtil.log(LogUtil.DEBUG, "insertGuestInfo");
		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			// Name and password are stored exactly as passed; no duplicate-name check is made, so
			// repeated calls add rows.
			cv.put(GUEST_TABLES[1], guestName);
			cv.put(GUEST_TABLES[2], guestPsw);
			mDatabase.insert("guestInfo", null, cv);
			LogUtil.log(LogUtil.DEBUG, "guest insert");
		} catch (Exception e) {
			return false;
		} finally {
			close();
		}
		return result;
	}

	/**
	 * 根据用户名查询最近登录的profile id
	 * 
	 * @param context
	 * @param userName
	 * @return
	 */
	public synchronized String queryProfileIdByUserName(Context context,
			String userName) {
		LogUtil.log(LogUtil.DEBUG, "queryProfileIdByUserName  test");
		Cursor cursor = null;
		// Returns null when no row matches or on error; otherwise position 5, which is null if
		// updateAccountProfileId never ran for this user.
		String profileId = "";
		try {
			initialize(context, false);
			String where = USER_TABLES[1] + "=?";
			String[] whereValue = { userName };
			cursor = mDatabase.query("userInfo", null, where, whereValue, null,
					null, null, null);
			cursor.moveToFirst();
			if (cursor.getCount() == 0) {
				LogUtil.log(LogUtil.DEBUG, "queryProfileIdByUserName return null");
				return null;

			} else {
				// Position 5 is last_login_profileid; the logging below prints positions 0, 1, 3,
				// 4 and 5 but never the password column.
				profileId = cursor.getString(5);
				LogUtil.log(LogUtil.DEBUG, cursor.getString(0));
				LogUtil.log(LogUtil.DEBUG, cursor.getString(1));
				LogUtil.log(LogUtil.DEBUG, cursor.getString(3));
				LogUtil.log(LogUtil.DEBUG, cursor.getString(4));
				LogUtil.log(LogUtil.DEBUG, cursor.getString(5));
				LogUtil.log(LogUtil.DEBUG, "queryProfileIdByUserName----profileId:" + profileId);
				LogUtil.log(LogUtil.DEBUG,
						"queryProfileIdByUserName---->id:" + profileId);
				return profileId;
			}
		} catch (Exception e) {
			LogUtil.log(LogUtil.ERROR,
					"queryProfileIdByUserName---->id:" + profileId);
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
	}

	/**
	 * 更新用户最近登录的profile id
	 * 
	 * @param context
	 * @param name
	 * @param last_login_profileid
	 * @return
	 */
	public synchronized boolean updateAccountProfileId(Context context,
			String name, String last_login_profileid) {
		boolean result = true;
		try {
			LogUtil.log(LogUtil.DEBUG, "updateAccountProfileId last_login_profileid="
					+ last_login_profileid);
			initialize(context, true);
			ContentValues cv = new ContentValues();
			// A null profile id leaves cv empty instead of clearing the stored value.
			if (last_login_profileid != null) {
				cv.put(USER_TABLES[5], last_login_profileid);
			}
			String where = USER_TABLES[1] + "=?";
			String[] whereValue = { name };
			// Returns false when no row has this name, so the account has to exist (via
			// insertUserInfo) first. This method has no finally close; the handle stays open until
			// the next initialize.
			long row = (mDatabase.update("userInfo", cv, where, whereValue));
			if (row > 0) {
				LogUtil.log(LogUtil.DEBUG, "updateAccountProfil true");
			} else {
				result = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * 根据profile id查询播单列表
	 * 
	 * @param context
	 * @param profileId
	 * @return
	 */
	public synchronized ArrayList<PlayList> queryPlayList(Context context,
			String profileId) {
		int num;
		Cursor cursor = null;
		ArrayList<PlayList> playListFileList = new ArrayList<PlayList>();
		try {
			initialize(context, false);
			String where = PLAYLIST_TABLES[2] + "=?";
			String[] whereValue = { profileId };
			// Newest first: _id grows with each insert, so ordering by _id descending lists the
			// most recently created playlists first.
			String orderBy = PLAYLIST_TABLES[0] + " desc";
			cursor = mDatabase.query("PlayListInfo", null, where, whereValue,
					null, null, orderBy);
			num = cursor.getCount();
			cursor.moveToFirst();
			for (int i = 0; i < num; i++) {
				PlayList playListFile = new PlayList();
				// The integer _id becomes the string playlist id that callers pass back as
				// playListID for contents and to deletePlayList.
				playListFile.setmStrPlaylistId(cursor.getInt(0) + "");
				playListFile.setmStrPlaylistName(cursor.getString(1));
				playListFileList.add(playListFile);
				cursor.moveToNext();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		LogUtil.log(LogUtil.DEBUG, "queryPlayList is sucess!");
		return playListFileList;
	}

	/**
	 * 新增一个播单
	 * 
	 * @param context
	 * @param profileId
	 * @param playlistName
	 * @return
	 */
	public synchronized boolean insertPlayList(Context context,
			String profileId, String playlistName) {
		boolean result = false;
		int i = 0;
		Cursor cursor = null;
		// A null name returns false without opening the database; a null profileId is stored as
		// null.
		if (playlistName == null) {
			LogUtil.log(LogUtil.DEBUG, "insertPlayList is fail!playListName is null");
		} else {
			try {
				initialize(context, true);
				ContentValues cv = new ContentValues();

				cv.put(PLAYLIST_TABLES[1], playlistName);
				cv.put(PLAYLIST_TABLES[2], profileId);
				long row = mDatabase.insert("PlayListInfo", null, cv);
				// insert returns -1 on a failed insert, so any id below 1 is treated as failure.
				if (row < 1) {
					result = false;
				} else {
					result = true;
					LogUtil.log(LogUtil.DEBUG, "insertFavouriteFile is sucess!");
				}

			} catch (SQLException e) {

				return result;
			} finally {
				if (i != 0)
					cursor.close();
				close();

			}

		}
		return result;
	}

	/**
	 * 插入一条搜索历史,返回其记录id
	 * 
	 * @param context
	 * @param profileId
	 * @param userName
	 * @param searchHistoryStr
	 * @return
	 */
	public synchronized String insertSearchHistoryList(Context context,
			String profileId, String userName, String searchHistoryStr) {
		String searchHistoryId = null;
		Cursor cursor = null;
		if (searchHistoryStr == null) {
			LogUtil.log(LogUtil.DEBUG, "insertPlayList is fail!searchHistoryStr is null");
		} else {
			try {
				initialize(context, true);
				ContentValues cv = new ContentValues();
				cv.put(SEARCH_HISTORY[1], profileId);
				cv.put(SEARCH_HISTORY[2], userName);
				cv.put(SEARCH_HISTORY[3], searchHistoryStr);
				long row = mDatabase.insert("searchHistoryList", null, cv);
				LogUtil.log(LogUtil.DEBUG, "insertSearchHistoryList:" + row);
				LogUtil.log(LogUtil.DEBUG, "insertSearchHistoryList try....end");
				// After inserting, the row is looked up again by the same three values to get its
				// _id. If an identical entry already existed, several rows match and the id
				// returned is whichever the cursor yields first.
				String[] columns = { SEARCH_HISTORY[0] };
				String where = SEARCH_HISTORY[1] + "=?" + " and " + SEARCH_HISTORY[2]
						+ "=?" + " and " + SEARCH_HISTORY[3] + "=?";
				String[] whereValue = { profileId, userName, searchHistoryStr };
				cursor = mDatabase.query("searchHistoryList", columns, where,
						whereValue, null, null, null);
				cursor.moveToFirst();
				// If the lookup finds nothing, getString on the empty cursor throws; only
				// SQLException is caught here, so other exception types leave the method.
				searchHistoryId = cursor.getString(0);
			} catch (SQLException e) {
				return null;
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				close();
			}
			LogUtil.log(LogUtil.DEBUG, "insertSearchHistoryList is sucess!");
		}
		return searchHistoryId;
	}

	/**
	 * 查询搜索历史
	 * 
	 * @param context
	 * @param profileId
	 * @param userName
	 * @return
	 */
	public synchronized ArrayList<String> querySearchHistory(Context context,
			String profileId, String userName) {
		int num;
		Cursor cursor = null;
		ArrayList<String> searchHistoryList = new ArrayList<String>();
		try {

			String[] whereValue = { profileId, userName };
			initialize(context, false);
			// Only the pair (profileID, userName) filters the list; rows are returned in cursor
			// order, duplicates included.
			String where = SEARCH_HISTORY[1] + "=? and " + SEARCH_HISTORY[2]
					+ "=?";
			String[] columns = { SEARCH_HISTORY[3] };
			cursor = mDatabase.query("searchHistoryList", columns, where,
					whereValue, null, null, null);
			num = cursor.getCount();
			LogUtil.log(LogUtil.DEBUG, "mDatabase num" + num);
			cursor.moveToFirst();
			for (int i = 0; i < num; i++) {
				// Concatenating with "" turns a null column into the text "null" rather than a
				// null entry.
				String searchHistory = cursor.getString(0) + "";
				searchHistoryList.add(searchHistory);
				cursor.moveToNext();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		return searchHistoryList;
	}

	/**
	 * 删除指定用户的所有搜索历史
	 * 
	 * @param context
	 * @param profileId
	 * @param userName
	 * @return
	 */
	public synchronized boolean deleteSearchHistory(Context context,
			String profileId, String userName) {
		boolean result = true;
		try {
			initialize(context, true);
			// Deletes every history entry for the pair; it returns true even when there was
			// nothing to delete.
			String where = SEARCH_HISTORY[1] + "=? and " + SEARCH_HISTORY[2]
					+ "=?";
			String[] whereValue = { profileId, userName };
			mDatabase.delete("searchHistoryList", where, whereValue);
		} catch (Exception e) {
			return false;
		} finally {
			close();
		}
		LogUtil.log(LogUtil.DEBUG, "deleteSearchHistory is sucess!");
		return result;
	}

	/**
	 * 删除一条搜索历史
	 * 
	 * @param context
	 * @param profileId
	 * @param userName
	 * @param history
	 * @return
	 */
	public synchronized boolean deleteSearchOneHistory(Context context,
			String profileId, String userName, String history) {
		boolean result = true;
		try {
			initialize(context, true);
			// Matches the exact text, so every duplicate of that entry is removed together.
			String where = SEARCH_HISTORY[1] + "=? and " + SEARCH_HISTORY[2]
					+ "=? and " + SEARCH_HISTORY[3] + "=?";
			String[] whereValue = { profileId, userName, history };
			mDatabase.delete("searchHistoryList", where, whereValue);
		} catch (Exception e) {
			return false;
		} finally {
			close();
		}
		LogUtil.log(LogUtil.DEBUG, "deleteSearchHistory is sucess!");
		return result;
	}

	/**
	 * 查询每个播单中第一个内容的id,播单中没有内容时对应位置为null
	 * 
	 * @param context
	 * @param playListIDS
	 *            以逗号分隔的播单id
	 * @return
	 */
	public synchronized ArrayList<String> queryPlayListCoverResource(
			Context context, String playListIDS) {

		Cursor cursor = null;
		ArrayList<String> coverURLList = new ArrayList<String>();
		// Example: "3,7", where playlist 3 holds contents and 7 is empty, gives [first VodID the
		// cursor returns for 3, null]. There is one entry per id, in input order, so result
		// positions line up with the split ids. A null argument throws before the try.
		String[] playListIDArray = playListIDS.split(",");
		try {
			String where = PLAYLISTCONTENT_TABLES[1] + "=?";

			String[] columns = { PLAYLISTCONTENT_TABLES[2] };
			initialize(context, false);
			String[] whereValue = new String[1]; // 每次只把playListIDS中的一个ID值赋给whereValue
			for (int i = 0; i < playListIDArray.length; i++) {

				whereValue[0] = playListIDArray[i];
				cursor = mDatabase.query("playListContent", columns, where,
						whereValue, null, null, null);
				// The null branch returns without building the rest of the list; the finally block
				// still closes the handle.
				if (cursor == null) {
					return null;
				} else {
					cursor.moveToFirst();
					if (cursor.getCount() == 0) {
						coverURLList.add(null);
					}

					else {
						coverURLList.add(cursor.getString(0));

					}
				}
				// Each per-id cursor is closed before the next query, so only the last one is left
				// for the finally block.
				if (cursor != null) {
					cursor.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}

		return coverURLList;

	}

	/**
	 * 删除播单及其内容
	 * 
	 * @param context
	 * @param playListIDS
	 *            以逗号分隔的播单id
	 * @return
	 */
	public synchronized boolean deletePlayList(Context context,
			String playListIDS) {
		Cursor cursor = null;
		try {
			initialize(context, true);
			// Ids are comma-separated; each one is handled inside the single transaction begun
			// below.
			String[] playlistid = playListIDS.split(",");
			mDatabase.beginTransaction();
			String[] whereValue = new String[1];

			for (int i = 0; i < playlistid.length; i++) {
				String where = PLAYLISTCONTENT_TABLES[1] + "=?";

				whereValue[0] = playlistid[i];
				// Contents are deleted first, then queried again. Only when none remain is the
				// PlayListInfo row whose _id equals this id deleted.
				mDatabase.delete("playListContent", where, whereValue);
				cursor = mDatabase.query("playListContent", null, where,
						whereValue, null, null, null);
				if (cursor == null || cursor.getCount() == 0) {
					where = PLAYLIST_TABLES[0] + "=?";
					mDatabase.delete("PlayListInfo", where, whereValue);
					continue;
				} else {
					// Returning here leaves the transaction without setTransactionSuccessful, so
					// the earlier deletes of this call are not marked successful.
					return false;
				}
			}
			// Reached only when every id's contents and playlist row were removed.
			mDatabase.setTransactionSuccessful();
			mDatabase.endTransaction();

		} catch (Exception e) {
			return false;
		} finally {
			close();
			if (cursor != null) {
				cursor.close();
			}
		}
		LogUtil.log(LogUtil.DEBUG, "deletePlayList is sucess!");
		return true;
	}

	/**
	 * 查询播单中的内容
	 * 
	 * @param context
	 * @param deletePlayListID
	 * @return
	 */
	public synchronized ArrayList<Content> queryPlayListContent(
			Context context, String deletePlayListID) {
		int num;
		Cursor cursor = null;
		ArrayList<Content> vodList = new ArrayList<Content>();
		try {
			initialize(context, false);
			String where = PLAYLISTCONTENT_TABLES[1] + "=?";
			String[] whereValue = { deletePlayListID };
			// Only id and name are stored per item, so the Content objects carry nothing else.
			String[] columns = { PLAYLISTCONTENT_TABLES[2],
					PLAYLISTCONTENT_TABLES[3] };
			cursor = mDatabase
					.query("playListContent", columns, where, whereValue, null,
							null, null);
			num = cursor.getCount();
			cursor.moveToFirst();
			for (int i = 0; i < num; i++) {
				Content content = new Content();
				content.setmStrId(cursor.getString(0));
				content.setmStrName(cursor.getString(1));
				vodList.add(content);
				cursor.moveToNext();
			}
		} catch (Exception e) {
			// On an exception null is returned, while the log line below still reports success.
			vodList = null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		LogUtil.log(LogUtil.DEBUG, "queryPlayListContent is sucess!");
		return vodList;

	}

	/**
	 * 向播单添加内容,内容已在播单中时直接返回true
	 * 
	 * @param context
	 * @param content
	 * @param playlistid
	 * @return
	 */
	public synchronized boolean insertPlayListVod(Context context,
			Content content, String playlistid) {

		boolean result = false;

		Cursor cursor = null;
		// Both id and name are required because playListContent stores them together; a missing
		// one returns false before any database work.
		if (content.getmStrId() == null || content.getmStrName() == null) {
			LogUtil.log(LogUtil.ERROR, "insert PlayListVod failed!");
			return result;
		} else {
			try {
				initialize(context, true);
				String where = PLAYLISTCONTENT_TABLES[1] + "=?" + " and "
						+ PLAYLISTCONTENT_TABLES[2] + "=?";
				String[] whereValue = { playlistid, content.getmStrId() };
				cursor = mDatabase.query("playListContent", null, where,
						whereValue, null, null, null);

				// An existing (playlist, VodID) pair counts as success without a second insert;
				// this check is what keeps pairs unique in the table.
				if (cursor != null && cursor.getCount() > 0) {
					result = true;
					return result;
				} else {
					ContentValues cv = new ContentValues();

					cv.put(PLAYLISTCONTENT_TABLES[1], playlistid);
					cv.put(PLAYLISTCONTENT_TABLES[2], content.getmStrId());
					cv.put(PLAYLISTCONTENT_TABLES[3], content.getmStrName());
					long row = mDatabase.insert("playListContent", null, cv);
					LogUtil.log(LogUtil.DEBUG, "insertPlayListVod:" + row);
				}
			} catch (SQLException e) {
				LogUtil.log(LogUtil.ERROR, "insertFavouriteVod is fail!");
				return result;
			} finally {
				close();
				if (cursor != null) {
					cursor.close();
				}

			}
			// true is returned whenever no SQLException was thrown; the row id from insert is only
			// logged.
			result = true;
			LogUtil.log(LogUtil.DEBUG, "insertPlayListVod is sucess!");
		}

		return result;
	}

	/**
	 * 从播单删除内容
	 * 
	 * @param context
	 * @param playListID
	 * @param deleteVodID
	 *            以逗号分隔的内容id
	 * @return
	 */
	public synchronized boolean deletePlayListVod(Context context,
			String playListID, String deleteVodID) {
		boolean result = false;

		try {
			initialize(context, true);
			String where = PLAYLISTCONTENT_TABLES[1] + "=?" + " and "
					+ PLAYLISTCONTENT_TABLES[2] + "=?";
			// Example: "A,B" deletes (playlist, A) then (playlist, B), reusing one where-value
			// array whose first slot stays the playlist id.
			String[] deleteVodArray = deleteVodID.split(",");
			String[] whereValue = new String[2];
			whereValue[0] = playListID;
			mDatabase.beginTransaction();
			for (int i = 0; i < deleteVodArray.length; i++) {
				whereValue[1] = deleteVodArray[i];
				int deleteSuccess = mDatabase.delete("playListContent", where,
						whereValue);
				// An id with no matching row makes delete return 0. The method then returns false
				// before setTransactionSuccessful, so the deletes already made in this call are
				// not marked successful.
				if (deleteSuccess == 0) {
					LogUtil.log(LogUtil.DEBUG, "deletePlayListVod failed!");
					return result;
				}
			}
			mDatabase.setTransactionSuccessful();
			mDatabase.endTransaction();

		} catch (Exception e) {
			e.printStackTrace();
			return result;
		} finally {
			close();
		}
		result = true;
		return result;
	}

	/**
	 * 查询所有本地保存的用户信息
	 * 
	 * @param context
	 * 
	 * @return
	 */
	public synchronized ArrayList<UserInfo> queryUser(Context context) {
		// Passes 0, which queryUser treats as "no login-mode filter".
		return queryUser(context, 0);
	}

	/**
	 * 根据登录方式查询用户信息
	 * 
	 * @param context
	 * @param loginMode
	 *            若查询所有用户信息，则 loginMode 参数为 0
	 * @return
	 */
	public synchronized ArrayList<UserInfo> queryUser(Context context,
			int loginMode) {
		int num;
		Cursor cursor = null;
		ArrayList<UserInfo> userList = new ArrayList<UserInfo>();
		try {
			initialize(context, false);
			if (loginMode == 0) {
				cursor = mDatabase.query("userInfo", null, null, null, null,
						null, null);
			} else {
				// The mode is compared as text, the same way insertUserInfo stores it (loginMode +
				// "").
				cursor = mDatabase.query("userInfo", null, USER_TABLES[6]
						+ "=?", new String[] { loginMode + "" }, null, null,
						null);
			}
			num = cursor.getCount();
			cursor.moveToFirst();
			String passwords;

			for (int i = 0; i < num; i++) {
				UserInfo user = new UserInfo();
				user.setUserId(cursor.getInt(0));
				user.setUserName(cursor.getString(1));
				passwords = cursor.getString(2);
				// Decrypted with the same PK used by insertUserInfo and updateAccountMessage.
				passwords = Add3DES.getDecrypt(passwords, PK);

				user.setUserPsw(passwords);

				// 返回值为“1”，则设置自动登录选项为是
				if ("1".equals(cursor.getString(3))) {
					user.setAutoLogin(true);
					LogUtil.log(LogUtil.DEBUG, user.isAutoLogin() + "");
				}
				// 返回值为“1”，则设置记住密码选项为是
				if ("1".equals(cursor.getString(4))) {
					user.setMbIsRemenberPassword(true);
					LogUtil.log(LogUtil.DEBUG, user.isAutoLogin() + "");
				}

				userList.add(user);
				cursor.moveToNext();
			}
		} catch (Exception e) {
			// Any exception returns null instead of the partial list.
			return null;
		} finally {
			try {
				if (cursor != null) {
					cursor.close();
				}
				close();
			} catch (Exception e2) {

			}
		}
		return userList;
	}

	/**
	 * 插入新的用户信息
	 * 
	 * @param context
	 * @param userName
	 * @param userPSW
	 * @param isAutoLogin
	 * @param isremenberPassword
	 * @return
	 */
	public synchronized boolean insertUserInfo(Context context,
			String userName, String userPSW, boolean isAutoLogin,
			boolean isremenberPassword, int loginMode) {
		boolean result = true;

		LogUtil.log(LogUtil.DEBUG, "insertUserInfo");

		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			cv.put(USER_TABLES[1], userName);
			// The password reaches the table only in encrypted form.
			String psw = Add3DES.encrypt(userPSW, PK);
			cv.put(USER_TABLES[2], psw);
			cv.put(USER_TABLES[3], isAutoLogin ? AUTO_LOGIN : MANUAL_LOGIN);
			cv.put(USER_TABLES[4], isremenberPassword ? REMENBER_PASSWORD
					: MANUAL_LOGIN);
			// Login mode is stored as decimal text so queryUser can filter on it with a string
			// argument.
			cv.put(USER_TABLES[6], loginMode + "");

			// 当用户名已经存在时
			if (queryUserByUserName(context, userName)) {
				// 删除该用户名下保存的信息
				deleteUserInfoByName(context, userName);
			}

			// queryUserByUserName and deleteUserInfoByName each replace the shared handle. When an
			// old row was deleted, its close left mDatabase null and this check reopens it
			// writable. For a new name the handle queryUserByUserName left open is used. Saving an
			// existing name therefore deletes and re-inserts it, giving a new _id.
			if (mDatabase == null) {
				initialize(context, true);
			}

			// 保存新的用户数据
			mDatabase.insert("userInfo", null, cv);
		} catch (Exception e) {
			return false;
		} finally {
			close();
		}
		return result;
	}

	/**
	 * 根据用户名查询子账号列表
	 * 
	 * @param context
	 * @param userName
	 * @return
	 */
	public synchronized ArrayList<ProfileInfo> queryProfileInforByUserName(
			Context context, String userName) {
		LogUtil.log(LogUtil.DEBUG, "queryProfileInforByUserName  test-------userName "
				+ userName);
		Cursor cursor = null;
		ArrayList<ProfileInfo> profileInfo = new ArrayList<ProfileInfo>();
		try {
			initialize(context, false);
			String where = PROFILE_TABLES[9] + "=?";
			String[] whereValue = { userName };
			// Filters by the owning account name at position 9.
			cursor = mDatabase.query("profile_info", null, where, whereValue,
					null, null, null, null);
			int num = cursor.getCount();
			cursor.moveToFirst();
			// No profiles gives null, not an empty list; callers must check for null.
			if (cursor.getCount() == 0) {
				LogUtil.log(LogUtil.DEBUG, "queryProfileIdByUserName return null");
				return null;

			} else {
				for (int i = 0; i < num; i++) {
					ProfileInfo profile = new ProfileInfo();
					// Position 0 (_id) is skipped; positions 1 to 8 fill the profile, and the
					// owning userName is not copied back.
					profile.setmStrId(cursor.getString(1));
					profile.setmStrProfiletype(cursor.getString(2));
					profile.setmStrName(cursor.getString(3));
					profile.setmStrPassword(cursor.getString(4));
					profile.setmStrLogourl(cursor.getString(5));
					profile.setmStrLang(cursor.getString(6));
					profile.setmStrLevels(cursor.getString(7));
					profile.setmStrQuota(cursor.getString(8));
					profileInfo.add(profile);
					cursor.moveToNext();
				}
				LogUtil.log(LogUtil.DEBUG, "queryProfileIdByUserName----profileInfo.size():"
						+ profileInfo.size());
				return profileInfo;
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}

	}

	/**
	 * 根据ProfileId查询子账号
	 * 
	 * @param context
	 * @param profileId
	 * @return
	 */
	public synchronized ProfileInfo queryProfileInforById(Context context,
			String profileId) {
		Cursor cursor = null;

		try {
			initialize(context, false);
			String where = PROFILE_TABLES[1] + "=?";
			String[] whereValue = { profileId };
			cursor = mDatabase.query("profile_info", null, where, whereValue,
					null, null, null, null);
			cursor.moveToFirst();
			// Only the first matching row is returned; null when there is none or on error.
			if (cursor.getCount() == 0) {
				LogUtil.log(LogUtil.DEBUG, "queryProfileIdByUserName return null");
				return null;

			} else {
				ProfileInfo profile = new ProfileInfo();
				profile.setmStrId(cursor.getString(1));
				profile.setmStrProfiletype(cursor.getString(2));
				profile.setmStrName(cursor.getString(3));
				profile.setmStrPassword(cursor.getString(4));
				profile.setmStrLogourl(cursor.getString(5));
				profile.setmStrLang(cursor.getString(6));
				profile.setmStrLevels(cursor.getString(7));
				profile.setmStrQuota(cursor.getString(8));
				return profile;
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
	}

	/**
	 * 根据ProfileName查询子账号
	 * 
	 * @param context
	 * @param profileName
	 * @return
	 */
	public synchronized ProfileInfo queryProfileInforByProfileName(
			Context context, String profileName) {
		Cursor cursor = null;

		try {
			initialize(context, false);
			// Names are not checked for uniqueness on insert, so this returns the first profile
			// the cursor yields with that name.
			String where = PROFILE_TABLES[3] + "=?";
			String[] whereValue = { profileName };
			cursor = mDatabase.query("profile_info", null, where, whereValue,
					null, null, null, null);
			cursor.moveToFirst();
			if (cursor.getCount() == 0) {
				LogUtil.log(LogUtil.DEBUG, "queryProfileInforByProfileName return null");
				return null;

			} else {
				ProfileInfo profile = new ProfileInfo();
				profile.setmStrId(cursor.getString(1));
				profile.setmStrProfiletype(cursor.getString(2));
				profile.setmStrName(cursor.getString(3));
				profile.setmStrPassword(cursor.getString(4));
				profile.setmStrLogourl(cursor.getString(5));
				profile.setmStrLang(cursor.getString(6));
				profile.setmStrLevels(cursor.getString(7));
				profile.setmStrQuota(cursor.getString(8));
				return profile;
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
	}

	/**
	 * Function : insertProfile 函数功能说明 :插入子账号相关数据
	 * 
	 * @param profile
	 * @param userName
	 * @return boolean
	 */
	public synchronized boolean insertProfile(Context context,
			ArrayList<ProfileInfo> profile, String userName) {
		LogUtil.log(LogUtil.DEBUG, "insertProfile");
		try {
			initialize(context, true);
			// Existing rows are not cleared first, so inserting the same profiles twice stores
			// them twice.
			int size = profile.size();
			mDatabase.beginTransaction();
			for (int i = 0; i < size; i++) {
				ProfileInfo mProfile = profile.get(i);
				// Null entries in the list are skipped; a null list throws, which is caught and
				// returns false.
				if (mProfile != null) {
					ContentValues cv = new ContentValues();
					cv.put(PROFILE_TABLES[1], profile.get(i).getmStrId());
					cv.put(PROFILE_TABLES[2], profile.get(i)
							.getmStrProfiletype());
					cv.put(PROFILE_TABLES[3], profile.get(i).getmStrName());
					cv.put(PROFILE_TABLES[4], profile.get(i).getmStrPassword());
					// "".endsWith(s) is true only when s is empty, so a null or empty logo becomes
					// "head_choose6.png". The caller's ProfileInfo object is changed too.
					if (profile.get(i).getmStrLogourl() == null
							|| "".endsWith(profile.get(i).getmStrLogourl())) {
						mProfile.setmStrLogourl("head_choose6.png");
					}
					cv.put(PROFILE_TABLES[5], profile.get(i).getmStrLogourl());
					cv.put(PROFILE_TABLES[6], profile.get(i).getmStrLang());
					cv.put(PROFILE_TABLES[7], profile.get(i).getmStrLevels());
					cv.put(PROFILE_TABLES[8], profile.get(i).getmStrQuota());
					cv.put(PROFILE_TABLES[9], userName);
					mDatabase.insert("profile_info", null, cv);
				}
			}
			// All profiles of this call are committed together in one transaction.
			mDatabase.setTransactionSuccessful();
			mDatabase.endTransaction();
			LogUtil.log(LogUtil.DEBUG, "profile insert");
		} catch (Exception e) {
			return false;
		} finally {
			close();
		}
		return true;
	}

	/**
	 * 删除所有本地保存的子账号
	 * 
	 * @param context
	 * @return
	 */
	public synchronized boolean deleteAllProfile(Context context) {
		boolean result = true;
		try {
			initialize(context, true);
			// Removes every profile for every account.
			mDatabase.delete("profile_info", null, null);
		} catch (Exception e) {
			return false;
		} finally {
			close();
		}
		return result;
	}

	/**
	 * 删除指定Id下的指定账号
	 * 
	 * @param context
	 * @param profileId
	 * @return
	 */
	public synchronized boolean deleteProfileById(Context context,
			String profileId) {
		boolean result = true;
		try {
			initialize(context, true);
			String where = PROFILE_TABLES[1] + "=?";
			String[] whereValue = { profileId };
			// Removes every row with this profileId, regardless of which account owns it.
			mDatabase.delete("profile_info", where, whereValue);
		} catch (Exception e) {
			return false;
		} finally {
			close();
		}
		return result;
	}

	/**
	 * 更新子资料项
	 * 
	 * @param context
	 * @param profileInfo
	 * @return
	 */
	public synchronized boolean UpdateProfile(Context context,
			ProfileInfo profileInfo) {
		boolean result = true;
		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			// Null fields are written as null instead of being skipped, and type and language are
			// not updated by this method.
			cv.put(PROFILE_TABLES[3], profileInfo.getmStrName());
			cv.put(PROFILE_TABLES[4], profileInfo.getmStrPassword());
			cv.put(PROFILE_TABLES[5], profileInfo.getmStrLogourl());
			cv.put(PROFILE_TABLES[7], profileInfo.getmStrLevels());
			cv.put(PROFILE_TABLES[8], profileInfo.getmStrQuota());
			String where = PROFILE_TABLES[1] + "=?";
			String[] whereValue = { profileInfo.getmStrId() };
			int update = mDatabase.update("profile_info", cv, where, whereValue);
			// No row with this profileId gives false; the empty branch is the success path.
			if (update > 0) {

			} else {
				result = false;
			}
		} catch (Exception e) {
			return false;
		} finally {
			close();
		}
		return result;
	}

	/**
	 * 设置自动登录用户,其他用户均取消自动登录
	 * 
	 * @param context
	 * @param userName
	 * @param isAutoLogin
	 * @return
	 */
	public synchronized boolean setAutoLoginUser(Context context,
			String userName, boolean isAutoLogin) {
		boolean result = true;
		try {
			// Opened through getReadableDatabase although the updates below write through this
			// handle.
			initialize(context, false);
			ContentValues values = new ContentValues();
			// First resets every user to "0" and then sets only rows with this name to "1". With
			// isAutoLogin false, no user is left marked for auto-login.
			values.put(USER_TABLES[3], MANUAL_LOGIN);
			mDatabase.update("userInfo", values, null, null);
			if (isAutoLogin) {
				String where = USER_TABLES[1] + "=?";
				String[] whereValue = { userName };
				values.clear();
				values.put(USER_TABLES[3], AUTO_LOGIN);
				mDatabase.update("userInfo", values, where, whereValue);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			close();
		}
		return result;
	}

	/**
	 * 判断用户名是否已保存在本地
	 * 
	 * @param context
	 * @param user
	 * @return
	 */
	public synchronized boolean queryUserByUserName(Context context, String user) {
		LogUtil.log(LogUtil.DEBUG, "queryUserByUserName");

		Cursor cursor = null;
		try {
			initialize(context, false);
			String where = USER_TABLES[1] + "=?";
			String[] whereValue = { user };
			// Existence check by name only; no other columns are read.
			cursor = mDatabase.query("userInfo", null, where, whereValue, null,
					null, null, null);
			cursor.moveToFirst();

			if (cursor.getCount() == 0) {
				LogUtil.log(LogUtil.DEBUG, "queryUserByUserName false!!");
				return false;
			} else {
				LogUtil.log(LogUtil.DEBUG, "queryUserByUserName true!!");
				return true;
			}
		} catch (Exception e) {
			return false;
		} finally {
			// Only the cursor is closed here; the handle stays open, and insertUserInfo carries on
			// with it when the name is new.
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Function : queryChannel 函数功能说明 :读取所有的本地保存的频道
	 * 
	 * @return ArrayList<Channel> 返回值说明 所有频道列表信息 int num为数据库表格的行数
	 */
	public synchronized ArrayList<Channel> queryChannel(Context context) {
		int num;
		Cursor cursor = null;
		ArrayList<Channel> channelList = new ArrayList<Channel>();
		try {
			initialize(context, false);
			cursor = mDatabase.query("channelInfo", null, null, null, null,
					null, null);
			num = cursor.getCount();
			cursor.moveToFirst();
			for (int i = 0; i < num; i++) {
				Channel channel = new Channel();
				// Fresh, empty Picture and ChannelLogo objects are attached because the picture
				// and logo columns hold empty strings; the logo URL comes from position 35
				// instead.
				Picture mPicture = new Picture();
				ChannelLogo mChannelLogo = new ChannelLogo();
				channel.setStrId(cursor.getString(1));
				channel.setStrName(cursor.getString(2));
				channel.setStrType(cursor.getString(3));
				channel.setStrIntroduce(cursor.getString(4));
				// Numeric channel flags are read with getInt from the same positions
				// insertChannelInfo wrote them to.
				channel.setIntPreviewEnable(cursor.getInt(5));
				channel.setIntPreviewLength(cursor.getInt(6));
				channel.setIntPreviewCount(cursor.getInt(7));
				channel.setStrMulticastsourceIp(cursor.getString(8));
				channel.setIntHasPip(cursor.getInt(9));
				channel.setStrPipMulticastip(cursor.getString(10));
				channel.setIntPipMulticastPort(cursor.getInt(11));
				channel.setStrPipMulticastSourceIP(cursor.getString(12));
				channel.setIntPipfccenable(cursor.getInt(13));
				channel.setIntStatus(cursor.getInt(14));
				channel.setIntChanno(cursor.getInt(15));
				channel.setIntFccenable(cursor.getInt(16));
				channel.setIntEncrypt(cursor.getInt(17));
				channel.setIntBitrate(cursor.getInt(18));
				channel.setStrPlayUrl(cursor.getString(19));
				channel.setIntDefinition(cursor.getInt(20));
				channel.setPicture(mPicture);
				channel.setIntIscpvr(cursor.getInt(22));
				channel.setIntIspltv(cursor.getInt(23));
				channel.setIntPltvLength(cursor.getInt(24));
				channel.setIntIstvod(cursor.getInt(25));
				channel.setIntIsLocalTimeShift(cursor.getInt(26));
				channel.setChannelLogo(mChannelLogo);
				channel.setIntIsFavorited(cursor.getInt(28));
				channel.setIntRatingid(cursor.getInt(29));
				channel.setIntIssubscribed(cursor.getInt(30));
				channel.setIntIsppv(cursor.getInt(31));
				channel.setIntCpvrsubScribed(cursor.getInt(32));
				channel.setIntRecordLength(cursor.getInt(33));
				channel.setmLogoUrl(cursor.getString(35));
				channelList.add(channel);
				cursor.moveToNext();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		return channelList;
	}

	/**
	 * Function : getChannelVoiceByChannelID 函数功能说明 :根据频道ID查询频道语言
	 * 
	 * @param context
	 * @param channelID
	 * @return String
	 */

	public synchronized String getChannelVoiceByChannelID(Context context,
			String channelID) {

		Cursor cursor = null;
		String mVoice = null;

		try {
			initialize(context, false);
			String where = CHANNEL_TABLES[1] + "=?";
			String[] whereValue = { channelID };
			cursor = mDatabase.query("channelInfo", null, where, whereValue,
					null, null, null, null);
			cursor.moveToFirst();
			if (cursor.getCount() == 0) {
				return null;

			} else {
				// Position 34 holds "50" from insertChannelInfo unless updateVoiceByChannelID
				// changed it.
				mVoice = cursor.getString(34);
				return mVoice;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
	}

	/**
	 * Function : UpdateUserinfoAutologInByUsername 函数功能说明
	 *  :根据用户名，修改自动登录选项
	 * 
	 * @param context
	 * @param isautologin
	 * @param username
	 * @return boolean
	 */
	public synchronized Boolean UpdateUserinfoAutologInByUsername(
			Context context, String isautologin, String username) {

		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			// The string is written as given; readers treat only "1" as auto-login on.
			cv.put(USER_TABLES[3], isautologin);
			String where = USER_TABLES[1] + "=?";
			String[] whereValue = { username };
			long row = (mDatabase.update("userInfo", cv, where, whereValue));
			if (row > 0) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		} finally {
			close();
		}

	}

	/**
	 * 根据频道ID，修改该频道的favorite字段 is_favorited
	 * 
	 * @param isFavorite
	 * @param channelID
	 * @return int （返回值为更新的行数，异常时为-1）
	 */
	public synchronized int UpdateFavoriteByChannelID(Context context,
			int isFavorite, String channelID) {

		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			// Returns the number of rows changed: 0 for an unknown channel id, -1 when an
			// exception is thrown.
			cv.put(CHANNEL_TABLES[28], isFavorite);
			String where = CHANNEL_TABLES[1] + "=?";
			String[] whereValue = { channelID };
			int row = (mDatabase.update("channelInfo", cv, where, whereValue));
			return row;
		} catch (Exception e) {
			return -1;
		} finally {
			close();
		}

	}

	/**
	 * Function : queryChannelByChannelID 函数功能说明
	 *  :根据频道ID查询频道是否存在
	 * 
	 * @param context
	 * @param channelID
	 * @return boolean
	 */
	public synchronized boolean queryChannelByChannelID(Context context,
			String channelID) {

		Cursor cursor = null;

		try {
			initialize(context, false);
			String where = CHANNEL_TABLES[1] + "=?";
			String[] whereValue = { channelID };
			String[] columns = { CHANNEL_TABLES[1] };
			cursor = mDatabase.query("channelInfo", columns, where, whereValue,
					null, null, null, null);

			cursor.moveToFirst();
			// A channel counts as present only when a row is found and its id is non-blank;
			// whitespace-only ids count as absent.
			if (cursor.getCount() == 0) {
				return false;

			} else {
				String data = cursor.getString(0);
				if (data == null) {
					return false;
				}

				if (data.trim().length() == 0) {
					return false;
				}

			}
		} catch (Exception e) {
			return false;
		} finally {
			// The handle is not closed here; insertChannelInfo runs its insert on the handle this
			// method leaves open.
			if (cursor != null) {
				cursor.close();
			}
		}
		return true;
	}

	/**
	 * Function : queryChannelByContentID 函数功能说明 :根据频道ID查询频道
	 * 
	 * @param context
	 * @param strID
	 * @return Channel
	 */

	public synchronized Channel queryChannelByContentID(Context context,
			String strID) {
		Cursor cursor = null;
		Channel channel;

		try {
			initialize(context, false);
			String where = CHANNEL_TABLES[1] + "=?";
			String[] whereValue = { strID };
			cursor = mDatabase.query("channelInfo", null, where, whereValue,
					null, null, null, null);
			cursor.moveToFirst();
			// Unknown id gives null; the mapping below is the same positional one used by
			// queryChannel.
			if (cursor.getCount() < 1) {
				return null;
			} else {
				channel = new Channel();
				Picture mPicture = new Picture();
				ChannelLogo mChannelLogo = new ChannelLogo();
				channel.setStrId(cursor.getString(1));
				channel.setStrName(cursor.getString(2));
				channel.setStrType(cursor.getString(3));
				channel.setStrIntroduce(cursor.getString(4));
				channel.setIntPreviewEnable(cursor.getInt(5));
				channel.setIntPreviewLength(cursor.getInt(6));
				channel.setIntPreviewCount(cursor.getInt(7));
				channel.setStrMulticastsourceIp(cursor.getString(8));
				channel.setIntHasPip(cursor.getInt(9));
				channel.setStrPipMulticastip(cursor.getString(10));
				channel.setIntPipMulticastPort(cursor.getInt(11));
				channel.setStrPipMulticastSourceIP(cursor.getString(12));
				channel.setIntPipfccenable(cursor.getInt(13));
				channel.setIntStatus(cursor.getInt(14));
				channel.setIntChanno(cursor.getInt(15));
				channel.setIntFccenable(cursor.getInt(16));
				channel.setIntEncrypt(cursor.getInt(17));
				channel.setIntBitrate(cursor.getInt(18));
				channel.setStrPlayUrl(cursor.getString(19));
				channel.setIntDefinition(cursor.getInt(20));
				channel.setPicture(mPicture);
				channel.setIntIscpvr(cursor.getInt(22));
				channel.setIntIspltv(cursor.getInt(23));
				channel.setIntPltvLength(cursor.getInt(24));
				channel.setIntIstvod(cursor.getInt(25));
				channel.setIntIsLocalTimeShift(cursor.getInt(26));
				channel.setChannelLogo(mChannelLogo);
				channel.setIntIsFavorited(cursor.getInt(28));
				channel.setIntRatingid(cursor.getInt(29));
				channel.setIntIssubscribed(cursor.getInt(30));
				channel.setIntIsppv(cursor.getInt(31));
				channel.setIntCpvrsubScribed(cursor.getInt(32));
				channel.setIntRecordLength(cursor.getInt(33));
				channel.setmLogoUrl(cursor.getString(35));

				cursor.moveToNext();
				return channel;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// As with the other lookups by id, only the cursor is closed; the handle stays open
			// until the next initialize.
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Function : insertChannelInfo 函数功能说明 :插入一个频道相关数据,频道已存在时返回false
	 * 
	 * @param channel
	 * @param mChannelLogo
	 * @return boolean
	 */
	public synchronized boolean insertChannelInfo(Context context,
			Channel channel, ChannelLogo mChannelLogo) {
		boolean result = false;
		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			cv.put(CHANNEL_TABLES[1], channel.getStrId());
			cv.put(CHANNEL_TABLES[2], channel.getStrName());
			cv.put(CHANNEL_TABLES[3], channel.getStrType());
			cv.put(CHANNEL_TABLES[4], channel.getStrIntroduce());
			cv.put(CHANNEL_TABLES[5], channel.getIntPreviewEnable());
			cv.put(CHANNEL_TABLES[6], channel.getIntPreviewLength());
			cv.put(CHANNEL_TABLES[7], channel.getIntPreviewCount());
			cv.put(CHANNEL_TABLES[8], channel.getStrMulticastsourceIp());
			cv.put(CHANNEL_TABLES[9], channel.getIntHasPip());
			cv.put(CHANNEL_TABLES[10], channel.getStrPipMulticastip());
			cv.put(CHANNEL_TABLES[11], channel.getIntPipMulticastPort());
			cv.put(CHANNEL_TABLES[12], channel.getStrPipMulticastSourceIP());
			cv.put(CHANNEL_TABLES[13], channel.getIntPipfccenable());
			cv.put(CHANNEL_TABLES[14], channel.getIntStatus());
			cv.put(CHANNEL_TABLES[15], channel.getIntChanno());
			cv.put(CHANNEL_TABLES[16], channel.getIntFccenable());
			cv.put(CHANNEL_TABLES[17], channel.getIntEncrypt());
			cv.put(CHANNEL_TABLES[18], channel.getIntBitrate());
			cv.put(CHANNEL_TABLES[19], channel.getStrPlayUrl());
			cv.put(CHANNEL_TABLES[20], channel.getIntDefinition());
			// Picture and logo columns are written as empty strings; only the logo URL is kept, in
			// position 35.
			cv.put(CHANNEL_TABLES[21], "");
			cv.put(CHANNEL_TABLES[22], channel.getIntIscpvr());
			cv.put(CHANNEL_TABLES[23], channel.getIntIspltv());
			cv.put(CHANNEL_TABLES[24], channel.getIntPltvLength());
			cv.put(CHANNEL_TABLES[25], channel.getIntIstvod());
			cv.put(CHANNEL_TABLES[26], channel.getIntIsLocalTimeShift());
			cv.put(CHANNEL_TABLES[27], "");
			cv.put(CHANNEL_TABLES[28], channel.getIntIsFavorited());
			cv.put(CHANNEL_TABLES[29], channel.getIntRatingid());
			cv.put(CHANNEL_TABLES[30], channel.getIntIssubscribed());
			cv.put(CHANNEL_TABLES[31], channel.getIntIsppv());
			cv.put(CHANNEL_TABLES[32], channel.getIntCpvrsubScribed());
			cv.put(CHANNEL_TABLES[33], channel.getIntRecordLength());
			// Voice always starts as "50"; updateVoiceByChannelID changes it later.
			cv.put(CHANNEL_TABLES[34], "50");
			// A null mChannelLogo throws here; the exception is swallowed and the method returns
			// false.
			cv.put(CHANNEL_TABLES[35], mChannelLogo.getmStrUrl());
			// The duplicate check reopens the shared handle and leaves it open, so the insert
			// below runs on that handle rather than the one opened at the top. An existing channel
			// id returns false and keeps the stored row unchanged.
			if (queryChannelByChannelID(context, channel.getStrId())) {
				LogUtil.log(LogUtil.DEBUG, "repeated entry");
			} else {
				long row = (mDatabase.insert("channelInfo", null, cv));
				LogUtil.log(LogUtil.DEBUG, "insert done  row = " + row);
				result = true;
			}

		} catch (Exception e) {

		} finally {
			close();
		}
		return result;
	}

	/**
	 * Function : deleteChannel 函数功能说明 :根据频道名称删除频道
	 * 
	 * @param channelName
	 * @return boolean
	 */
	public synchronized boolean deleteChannel(Context context, String channelName) {

		boolean result = true;
		try {
			initialize(context, true);
			// Matches by name, so every channel sharing that name is deleted.
			String where = CHANNEL_TABLES[2] + "=?";
			String[] whereValue = { channelName };
			mDatabase.delete("channelInfo", where, whereValue);
		} catch (Exception e) {
			return false;
		} finally {
			close();
		}
		return result;
	}

	/**
	 * 删除所有本地保存的频道数据
	 * 
	 * @param context
	 * @return
	 */
	public synchronized boolean deleteChannel(Context context) {
		boolean result = true;
		try {
			initialize(context, true);
			// Removes every channel; same effect as clearChannelInfoTable.
			mDatabase.delete("channelInfo", null, null);
		} catch (Exception e) {
			return false;
		} finally {
			close();
		}
		return result;
	}

	/**
	 * 删除所有本地保存的频道logo数据
	 * 
	 * @param context
	 * @return
	 */
	public synchronized boolean deleteChannelLogo(Context context) {
		boolean result = true;
		try {
			initialize(context, true);
			// Removes every logo row with no condition.
			mDatabase.delete("channelLogo", null, null);
		} catch (Exception e) {
			return false;
		} finally {
			close();
		}
		return result;
	}

	/**
	 * Function : queryChannelLogo 函数功能说明 :读取所有的频道logo的属性值
	 * 
	 * @return ArrayList<ChannelLogo> 返回值说明 所有频道logo信息 int num为数据库表格的行数
	 */
	public synchronized ArrayList<ChannelLogo> queryChannelLogo(Context context) {
		int num;
		Cursor cursor = null;
		ArrayList<ChannelLogo> channelLogoList = new ArrayList<ChannelLogo>();
		try {
			initialize(context, false);
			cursor = mDatabase.query("channelLogo", null, null, null, null,
					null, null);
			num = cursor.getCount();
			cursor.moveToFirst();
			for (int i = 0; i < num; i++) {
				ChannelLogo channelLogo = new ChannelLogo();
				// Positions 1 to 4 map to url, display, location and size in that order.
				channelLogo.setmStrUrl(cursor.getString(1));
				channelLogo.setmStrDisplay(cursor.getString(2));
				channelLogo.setmStrLocation(cursor.getString(3));
				channelLogo.setmStrSize(cursor.getString(4));
				channelLogoList.add(channelLogo);
				cursor.moveToNext();

			}

		} catch (Exception e) {
			// On an exception null is returned instead of the partial list.
			channelLogoList = null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		return channelLogoList;
	}

	/**
	 * Function : insertChannelLogoInfo 函数功能说明 :插入一条频道logo的数据
	 * 
	 * @param channelLogo
	 * @return boolean
	 */
	public synchronized boolean insertChannelLogoInfo(Context context,
			ChannelLogo channelLogo) {
		boolean result = true;
		try {

			initialize(context, true);
			ContentValues cv = new ContentValues();
			String tempUrl;
			// A null URL is stored as an empty string, so deleteChannelLogo(context, "") matches
			// those rows.
			if (channelLogo.getmStrUrl() == null) {
				tempUrl = "";

			} else {
				tempUrl = channelLogo.getmStrUrl();

			}
			cv.put(CHANNELLOGO_TABLES[1], tempUrl);
			cv.put(CHANNELLOGO_TABLES[2], channelLogo.getmStrDisplay());
			cv.put(CHANNELLOGO_TABLES[3], channelLogo.getmStrLocation());
			cv.put(CHANNELLOGO_TABLES[4], channelLogo.getmStrSize());

			// Only SQLException gives false; an insert that fails without throwing returns -1 and
			// the method still reports true.
			long row = (mDatabase.insert("channelLogo", null, cv));
			LogUtil.log(LogUtil.DEBUG, "insertChannelLogoInfo  success   row = " + row);
		} catch (SQLException e) {
			return false;
		} finally {

			close();

		}
		return result;
	}

	/**
	 * Function : deleteChannelLogo 函数功能说明 :根据url删除频道logo
	 * 
	 * @param strUrl
	 * @return boolean 出现异常时返回false
	 */
	public synchronized boolean deleteChannelLogo(Context context,
			String strUrl) {
		boolean result = true;
		try {

			initialize(context, true);
			// Deletes every logo row with this exact URL.
			String where = CHANNELLOGO_TABLES[1] + "=?";
			String[] whereValue = { strUrl };
			mDatabase.delete("channelLogo", where, whereValue);
		} catch (Exception e) {
			return false;
		} finally {
			close();
		}
		return result;
	}

	/**
	 * Function : updateAccountMessage 函数功能说明 :更改用户信息
	 * 
	 * @param String
	 *            name, String psw, boolean isAutoLogin, boolean
	 *            isremenberPassword
	 * @return boolean 如果能够成功更新返回true
	 */
	public synchronized boolean updateAccountMessage(Context context,
			String name, String psw, boolean isAutoLogin,
			boolean isremenberPassword) {
		boolean result = true;
		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			// A null password keeps the stored one, while both flags are always rewritten.
			if (psw != null) {
				cv.put(USER_TABLES[2], Add3DES.encrypt(psw, PK));
			}
			cv.put(USER_TABLES[3], isAutoLogin ? AUTO_LOGIN : MANUAL_LOGIN);
			cv.put(USER_TABLES[4], isremenberPassword ? REMENBER_PASSWORD
					: MANUAL_LOGIN);
			String where = USER_TABLES[1] + "=?";
			String[] whereValue = { name };
			// No row with this name gives false. There is no finally close, so the handle stays
			// open until the next initialize.
			long row = (mDatabase.update("userInfo", cv, where, whereValue));
			if (row > 0) {
				LogUtil.log(LogUtil.DEBUG, "updateAccountMessage true");
			} else {
				result = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * Function : isAutoLoginAccount 函数功能说明 :判定某个用户是否为自动登陆用户
	 * 
	 * @param name
	 * @return boolean 如果是自动登陆用户就返回true
	 */
	public synchronized boolean isAutoLoginAccount(Context context, String name) {
		Cursor cursor = null;
		boolean equals = false;

		try {
			initialize(context, true);

			String[] columns = { USER_TABLES[3] };
			String where = USER_TABLES[1] + "=?";
			String[] whereValues = { name };
			cursor = mDatabase.query("userInfo", columns, where, whereValues,
					null, null, null);
			// A missing user leaves equals false; only a stored "1" makes the result true.
			if (cursor.moveToFirst()) {
				String isAutoLogin = cursor.getString(0);
				equals = ("1".equals(isAutoLogin));
			} else {
			}
		} catch (Exception e) {
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		return equals;
	}

	/**
	 * 本地保存用户创建本播单信息
	 * 
	 * @param context
	 * @param playlistids
	 * @param contents
	 */
	public void insertRecordNativePlaylist(Context context,
			ArrayList<String> playlistids,
			ArrayList<ArrayList<MediaInterface>> contents) {

		try {
			initialize(context, true);
			int playlistSize = playlistids.size();
			ArrayList<MediaInterface> contentList = null;
			ContentValues cv = null;

			mDatabase.beginTransaction();

			for (int i = 0; i < playlistSize; i++) {

				// contents.get(i) pairs the i-th list with the i-th playlist id, so contents needs
				// at least as many entries as playlistids.
				contentList = contents.get(i);
				int contentSize = contentList.size();
				// One ContentValues is reused per playlist. insert reads it at call time, so
				// overwriting contentID before each insert stores one row per item.
				cv = new ContentValues();

				cv.put(NATIVE_PLAYLIST_TABLES[1], playlistids.get(i));

				for (int j = 0; j < contentSize; j++) {
					cv.put(NATIVE_PLAYLIST_TABLES[2], contentList.get(j)
							.getmStrId());
					// No duplicate check is made; the same pair can be inserted more than once.
					mDatabase.insert("native_playlist_info", null, cv);
				}
			}

			mDatabase.setTransactionSuccessful();
			mDatabase.endTransaction();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close();
		}

	}

	/**
	 * 把一个内容添加到多个本地播单
	 * 
	 * @param context
	 * @param playlistids
	 * @param contentID
	 */
	public void insertRecordToPlaylist(Context context,
			ArrayList<String> playlistids, String contentID) {

		try {
			initialize(context, true);
			int playlistSize = playlistids.size();
			ContentValues cv = null;
			mDatabase.beginTransaction();
			// Adds one (playlist, content) row per id inside one transaction, again without a
			// duplicate check.
			for (int i = 0; i < playlistSize; i++) {
				cv = new ContentValues();
				cv.put(NATIVE_PLAYLIST_TABLES[1], playlistids.get(i));
				cv.put(NATIVE_PLAYLIST_TABLES[2], contentID);
				mDatabase.insert("native_playlist_info", null, cv);
			}
			mDatabase.setTransactionSuccessful();
			mDatabase.endTransaction();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close();
		}

	}

	/**
	 * 查询包含某内容的本地播单id,以逗号分隔,没有时返回null
	 * 
	 * @param context
	 * @param contentID
	 * @return
	 */
	public String queryPlaylistIDsContainsContent(Context context,
			String contentID) {
		Cursor cursor = null;
		String[] columns = { NATIVE_PLAYLIST_TABLES[1] };
		StringBuilder playlistIDs = null;
		try {
			initialize(context, true);
			String where = NATIVE_PLAYLIST_TABLES[2] + "=?";
			String[] whereValue = { contentID };
			cursor = mDatabase.query("native_playlist_info", columns, where,
					whereValue, null, null, null);
			int num = cursor.getCount();
			playlistIDs = new StringBuilder();
			cursor.moveToFirst();
			for (int i = 0; i < num; i++) {
				// Example: rows for playlists 3 and 7 give "3,7,". Java's split(",") drops the
				// trailing empty string, so callers splitting it get ["3", "7"].
				playlistIDs.append(cursor.getString(0) + ",");
				cursor.moveToNext();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		// Returns null both when no playlist contains the content and when an exception happened
		// before the builder was created.
		if (playlistIDs == null || playlistIDs.length() == 0) {
			return null;
		}
		return playlistIDs.toString();
	}

	/**
	 * 将获得的免费内容信息写入数据库
	 * 
	 * @param context
	 * @param contentlist
	 */
	public void insertRecordFreeContent(Context context,
			ArrayList<Content> contentlist) {
		// The clear runs in its own open/close cycle before this method's own transaction begins.
		clearFreeContent(context);
		try {
			initialize(context, true);
			int size = contentlist.size();
			ContentValues cv;
			mDatabase.beginTransaction();
			for (int i = 0; i < size; i++) {
				Content mcontent = contentlist.get(i);
				// Null entries are skipped; only id and type are stored for each content.
				if (mcontent != null) {
					cv = new ContentValues();
					cv.put(FREE_CONTENTLIST_TABLES[1], mcontent.getmStrId());
					cv.put(FREE_CONTENTLIST_TABLES[2], mcontent.getmStrType());
					mDatabase.insert("free_content_info", null, cv);
				}
			}
			mDatabase.setTransactionSuccessful();
			mDatabase.endTransaction();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close();
		}
	}

	/**
	 * 清除数据库中的免费内容信息
	 * 
	 * @param context
	 * @return
	 */
	public synchronized boolean clearFreeContent(Context context) {
		boolean result = true;
		try {
			initialize(context, true);
			mDatabase.delete("free_content_info", null, null);
		} catch (Exception e) {
			return false;
		} finally {
			close();
		}
		return result;
	}

	/**
	 * 查询某内容是否为免费内容
	 * 
	 * @param context
	 * @param contentID
	 * @return
	 */
	public boolean queryIsFreeContent(Context context, String contentID) {
		Cursor cursor = null;
		boolean result = false;
		try {
			initialize(context, true);
			String[] columns = { FREE_CONTENTLIST_TABLES[1] };
			String where = FREE_CONTENTLIST_TABLES[1] + "=?";
			String[] whereValues = { contentID };
			cursor = mDatabase.query("free_content_info", columns, where,
					whereValues, null, null, null);
			int size = cursor.getCount();
			// Presence of any row with the id is enough; the stored type is not checked.
			if (size > 0) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return result;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
	}

	/**
	 * 清除数据库中的用户播单信息
	 * 
	 * @param context
	 */
	public void clearNativePlaylistInfo(Context context) {

		try {
			initialize(context, true);
			// Removes every playlist-content pair with no condition.
			mDatabase.delete("native_playlist_info", null, null);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close();
		}

	}

	/**
	 * 删除本地播单中的内容,contentIDs为null时删除整个播单的记录
	 * 
	 * @param context
	 */
	public void deleteNativePlaylistInfo(Context context, String playlistIDs,
			String contentIDs) {

		try {
			initialize(context, true);
			// Example: playlist "P" with "a,b" deletes (P, a) and (P, b); ids that are not present
			// delete nothing. With contentIDs null every row of the playlist is removed.
			// playlistIDs is bound as one value, so it has to be a single id.
			if (contentIDs != null) {
				String where = NATIVE_PLAYLIST_TABLES[1] + "=?" + " and "
						+ NATIVE_PLAYLIST_TABLES[2] + "=?";
				String[] whereVaule = new String[2];
				whereVaule[0] = playlistIDs;
				String[] content = contentIDs.split(",");
				mDatabase.beginTransaction();
				for (int i = 0; i < content.length; i++) {
					whereVaule[1] = content[i];
					//若没有对应的contentID，则删除会不起作用
					mDatabase.delete("native_playlist_info", where, whereVaule);
				}
				mDatabase.setTransactionSuccessful();
				mDatabase.endTransaction();
			} else {
				mDatabase
						.delete("native_playlist_info",
								NATIVE_PLAYLIST_TABLES[1] + "=?",
								new String[] { playlistIDs });
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close();
		}

	}

	/**
	 * 根据频道ID修改频道语言
	 * 
	 * @param context
	 * @param voice
	 * @param channelID
	 * @return
	 */
	public synchronized boolean updateVoiceByChannelID(Context context,
			String voice, String channelID) {
		boolean result = true;
		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			cv.put(CHANNEL_TABLES[34], voice);
			String where = CHANNEL_TABLES[1] + "=?";
			String[] whereValue = { channelID };
			int update = mDatabase.update("channelInfo", cv, where, whereValue);
			// true only when at least one channel row changed; an exception falls through to the
			// final false.
			if (update > 0) {
				return result;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close();
		}
		return false;
	}

	/**
	 * Function : queryIsSubscribedByChannelID 函数功能说明
	 *  :根据频道id查询当前频道是否已订购
	 * 
	 * @param context
	 * @param channelID
	 * @return boolean 已订购返回true；否则返回false
	 */

	public synchronized boolean queryIsSubscribedByChannelID(Context context,
			String channelID) {

		Cursor cursor = null;

		try {
			initialize(context, false);
			String where = CHANNEL_TABLES[1] + "=?";
			String[] whereValue = { channelID };
			String[] columns = { CHANNEL_TABLES[30] };
			cursor = mDatabase.query("channelInfo", columns, where, whereValue,
					null, null, null, null);

			cursor.moveToFirst();
			// With no matching row getString throws, which is caught and gives false.
			String data = cursor.getString(0);
			if (data != null && data.trim().length() != 0) {
				 // Example: "1" gives true; "0" or "2" give false; non-numeric text throws
				 // NumberFormatException, which is caught and also gives false.
				 if (Integer.valueOf(data) != 0) {

					if (Integer.valueOf(data) == 1) {
						return true;
					}
				}

			}
		} catch (Exception e) {
			return false;
		} finally {
			// Only the cursor is closed; the handle stays open until the next initialize.
			if (cursor != null) {
				cursor.close();
			}
		}
		return false;
	}

	/**
	 * Function : insertRecordPPV 函数功能说明 :用给定列表替换所有ppv节目的数据
	 * 
	 * @param contentlist
	 */
	public void insertRecordPPV(Context context, ArrayList<PPV> contentlist) {
		// Replacement, not merge: the clear runs in its own open/close cycle, then the new rows
		// are inserted in one transaction.
		clearPPV(context);
		try {
			initialize(context, true);
			int size = contentlist.size();
			ContentValues cv;
			mDatabase.beginTransaction();
			for (int i = 0; i < size; i++) {
				PPV mppv = contentlist.get(i);
				// Null entries are skipped; all seven PPV fields are stored for each non-null
				// entry.
				if (mppv != null) {
					cv = new ContentValues();
					cv.put(PPV_LIST_TABLES[1], mppv.getmStrChannelid());
					cv.put(PPV_LIST_TABLES[2], mppv.getmStrProgramid());
					cv.put(PPV_LIST_TABLES[3], mppv.getmStrPpvname());
					cv.put(PPV_LIST_TABLES[4], mppv.getmStrContenttype());
					cv.put(PPV_LIST_TABLES[5], mppv.getmStrStarttime());
					cv.put(PPV_LIST_TABLES[6], mppv.getmStrEndtime());
					cv.put(PPV_LIST_TABLES[7], mppv.getmStrProductId());
					mDatabase.insert("ppv_list_info", null, cv);
				}
			}
			mDatabase.setTransactionSuccessful();
			mDatabase.endTransaction();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close();
		}
	}

	/**
	 * 清除数据库中的ppv信息
	 * 
	 * @param context
	 * @return
	 */
	public synchronized boolean clearPPV(Context context) {
		boolean result = true;
		try {
			initialize(context, true);
			mDatabase.delete("ppv_list_info", null, null);
		} catch (Exception e) {
			return false;
		} finally {
			close();
		}
		return result;
	}

	/**
	 * Function : queryPPVList 函数功能说明 :查询本地保存的所有ppv信息
	 * 
	 * @param context
	 * @return null表示查询失败
	 */
	public ArrayList<PPV> queryPPVList(Context context) {
		ArrayList<PPV> arrayList = new ArrayList<PPV>();
		Cursor cursor = null;
		try {
			initialize(context, false);
			cursor = mDatabase.query("ppv_list_info", null, null, null, null,
					null, null);
			int num = cursor.getCount();
			cursor.moveToFirst();
			// An empty table gives an empty list, while an exception gives null, so callers can
			// tell the two apart.
			if (num > 0) {
				for (int i = 0; i < num; i++) {
					PPV mppv = new PPV();
					mppv.setmStrChannelid(cursor.getString(1));
					mppv.setmStrProgramid(cursor.getString(2));
					mppv.setmStrPpvname(cursor.getString(3));
					mppv.setmStrContenttype(cursor.getString(4));
					mppv.setmStrStarttime(cursor.getString(5));
					mppv.setmStrEndtime(cursor.getString(6));
					mppv.setmStrProductId(cursor.getString(7));
					arrayList.add(mppv);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		return arrayList;

	}

	/**
	 * 查询某节目是否为ppv节目
	 * 
	 * @param context
	 * @param Channelid
	 * @param Programid
	 * @return
	 */
	public synchronized boolean queryIsPPV(Context context, String Channelid,
			String Programid) {
		Cursor cursor = null;
		boolean result = false;
		try {
			initialize(context, true);
			String[] columns = { PPV_LIST_TABLES[1], PPV_LIST_TABLES[2] };
			String where = PPV_LIST_TABLES[1] + "=? and " + PPV_LIST_TABLES[2]
					+ "=?";
			String[] whereValues = { Channelid, Programid };
			cursor = mDatabase.query("ppv_list_info", columns, where,
					whereValues, null, null, null);
			int size = cursor.getCount();
			// A programme counts as PPV when any row matches both channel id and program id.
			if (size > 0) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return result;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
	}

	/**
	 * Function : queryIsPreviewenableByChannelID 函数功能说明
	 *  : 判定某个频道是否可以预览
	 * 
	 * @param context
	 * @param channelID
	 * @return boolean
	 */
	public synchronized boolean queryIsPreviewenableByChannelID(
			Context context, String channelID) {

		Cursor cursor = null;

		try {
			initialize(context, false);
			String where = CHANNEL_TABLES[1] + "=?";
			String[] whereValue = { channelID };
			String[] columns = { CHANNEL_TABLES[5] };
			cursor = mDatabase.query("channelInfo", columns, where, whereValue,
					null, null, null, null);

			cursor.moveToFirst();
			String data = cursor.getString(0);
			// Same parsing as queryIsSubscribedByChannelID applied to previewenable: only a value
			// parsing to 1 gives true, and a missing row or non-numeric text gives false.
			if (data != null && data.trim().length() != 0) {
				if (Integer.valueOf(data) != 0) {

					if (Integer.valueOf(data) == 1) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return false;
	}

	/**
	 * Function : queryPreviewenableTimeByChannelID 函数功能说明 : 查询频道的预览时长
	 * 
	 * @param context
	 * @param channelID
	 * @return int
	 */
	public synchronized int queryPreviewenableTimeByChannelID(Context context,
			String channelID) {

		Cursor cursor = null;
		int timedata = 0;

		try {
			initialize(context, false);
			String where = CHANNEL_TABLES[1] + "=?";
			String[] whereValue = { channelID };
			String[] columns = { CHANNEL_TABLES[6] };
			cursor = mDatabase.query("channelInfo", columns, where, whereValue,
					null, null, null, null);
			cursor.moveToFirst();
			// A missing channel makes getInt on the empty cursor throw, which is swallowed and
			// leaves the result at 0.
			timedata = cursor.getInt(0);
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return timedata;
	}

	/**
	 * Function : queryPPVStartTimeAndEndTime 函数功能说明
	 *  :查询PPV节目的开始结束时间。
	 * 
	 * @param channelid
	 * @param programid
	 * @return ArrayList<String>
	 */
	public ArrayList<String> queryPPVStartTimeAndEndTime(Context context,
			String channelid, String programid) {
		String starttime = null;
		String endtime = null;
		ArrayList<String> arrayList = new ArrayList<String>();
		Cursor cursor = null;
		try {
			initialize(context, true);
			String where = PPV_LIST_TABLES[1] + "=? and " + PPV_LIST_TABLES[2]
					+ "=?";
			String[] whereValues = { channelid, programid };
			cursor = mDatabase.query("ppv_list_info", null, where, whereValues,
					null, null, null);
			int size = cursor.getCount();
			// Only an exact single match gives [starttime, endtime]; zero or several matches give
			// an empty list. The handle is not closed here.
			if ((size > 0) && size == 1) {
				cursor.moveToFirst();
				starttime = cursor.getString(5);
				endtime = cursor.getString(6);
				arrayList.add(starttime);
				arrayList.add(endtime);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return arrayList;
	}

	/**
	 * Function : insertRecordPPV 函数功能说明
	 *  :插入一条PPV节目的数据
	 * 
	 * @param context
	 * @param channelid
	 * @param programid
	 * @param starttime
	 * @param endtime
	 * 
	 */
	public void insertRecordPPV(Context context, String channelid,
			String programid, String starttime, String endtime) {
		try {
			initialize(context, true);
			mDatabase.beginTransaction();
			ContentValues cv = new ContentValues();
			// Only ids and times are stored; name, content type and product id stay empty. The
			// next list-based insertRecordPPV clears these rows.
			cv.put(PPV_LIST_TABLES[1], channelid);
			cv.put(PPV_LIST_TABLES[2], programid);
			cv.put(PPV_LIST_TABLES[5], starttime);
			cv.put(PPV_LIST_TABLES[6], endtime);
			mDatabase.insert("ppv_list_info", null, cv);
			mDatabase.setTransactionSuccessful();
			mDatabase.endTransaction();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close();
		}
	}

	/**
	 * 删除所有本地保存的数据缓存 包括保存在数据库里面的bookmark, channel, channel logo, 本地播单信息，免费内容，ppv
	 * 并不删除用户账号数据
	 * 
	 * @param context
	 * @return 完成操作返回true
	 */
	public synchronized boolean clearCacheData(Context context) {
		boolean result = true;

		try {
			initialize(context, true);
			// categoryInfo, userInfo, guestInfo, profile_info and searchHistoryList are left
			// untouched. The deletes are not wrapped in a transaction, so a failure partway leaves
			// the earlier tables already emptied and returns false.
			mDatabase.delete("vodhistory", null, null);
			mDatabase.delete("channelInfo", null, null);
			mDatabase.delete("channelLogo", null, null);
			mDatabase.delete("PlayListInfo", null, null);
			mDatabase.delete("playListContent", null, null);
			mDatabase.delete("native_playlist_info", null, null);
			mDatabase.delete("free_content_info", null, null);
			mDatabase.delete("ppv_list_info", null, null);
		} catch (Exception e) {
			LogUtil.log(LogUtil.DEBUG, "clearCacheData Exception:" + e.toString());
			e.printStackTrace();
			return false;
		} finally {
			close();
		}
		return result;
	}

	/**
	 * 保存所有的频道信息到本地数据库
	 * 
	 * @param context
	 * @param channelList
	 */
	public synchronized void insertAllChannelInfo(Context context,
			ArrayList<Channel> channelList) {
		// Each channel gets its own open/close cycle through insertChannelInfo. Ids already stored
		// are skipped, and per-channel failures are ignored because the return value is dropped.
		for (Channel channel : channelList) {
			ChannelLogo channelLogo = channel.getChannelLogo();
			insertChannelInfo(context, channel, channelLogo);
		}
	}

	/**
	 * 保存一个栏目信息到本地数据库,栏目已存在时返回false
	 * 
	 * @param context
	 * @param category
	 * @return
	 */
	public synchronized boolean insertCategoryInfo(Context context,
			Category category) {
		boolean result = false;
		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			String categoryID = category.getStrId();
			cv.put(CATEGORY_TABLES[1], categoryID);
			cv.put(CATEGORY_TABLES[2], category.getStrName());
			// The type is stored as an integer, so a null or non-numeric type throws here; the
			// exception is swallowed and the method returns false.
			cv.put(CATEGORY_TABLES[3], Integer.valueOf(category.getStrType()));
			cv.put(CATEGORY_TABLES[4], category.getStrIntroduce());
			cv.put(CATEGORY_TABLES[5], "");
			cv.put(CATEGORY_TABLES[6], category.getStrHaschildren());
			cv.put(CATEGORY_TABLES[7], category.getStrRatingid());
			cv.put(CATEGORY_TABLES[8], category.getStrIssubscribed());
			cv.put(CATEGORY_TABLES[9], category.getStrForeignsn());
			cv.put(CATEGORY_TABLES[10], category.getStrParentCategoryId());

			// As in insertChannelInfo, this check reopens the shared handle and leaves it open,
			// and the insert below uses that handle. An existing id returns false.
			if (queryCategoryByCategoryID(context, categoryID)) {
				LogUtil.log(LogUtil.DEBUG, "repeated category entry");
			} else {
				long row = (mDatabase.insert("categoryInfo", null, cv));
				LogUtil.log(LogUtil.DEBUG, "insert category done  row = " + row);
				result = true;
			}

		} catch (Exception e) {

		} finally {
			close();
		}
		return result;
	}

	/**
	 * 从本地数据库中查询到所有的栏目信息
	 * 
	 * @param context
	 * @return
	 */
	public synchronized ArrayList<Category> queryAllCategory(Context context) {
		int num;
		Cursor cursor = null;
		ArrayList<Category> categoryList = new ArrayList<Category>();
		try {
			initialize(context, false);
			cursor = mDatabase.query("categoryInfo", null, null, null, null,
					null, null, null);
			num = cursor.getCount();
			LogUtil.log(LogUtil.DEBUG, "栏目列表的个数:" + num);
			// Rows are read from the last to the first, giving reverse cursor order; type (3) and
			// picture (5) are not read back.
			cursor.moveToLast();

			for (int i = 0; i < num; i++) {
				Category category = new Category();

				if (cursor.getString(1) != null) {
					category.setStrId(cursor.getString(1));
				}

				if (cursor.getString(2) != null) {
					category.setStrName(cursor.getString(2));
				}

				if (cursor.getString(4) != null) {
					category.setStrIntroduce(cursor.getString(4));
				}
				if (cursor.getString(6) != null) {
					category.setStrHaschildren(cursor.getString(6));
				}
				if (cursor.getString(7) != null) {
					category.setStrRatingid(cursor.getString(7));
				}
				if (cursor.getString(8) != null) {
					category.setStrIssubscribed(cursor.getString(8));
				}
				if (cursor.getString(9) != null) {
					category.setStrForeignsn(cursor.getString(9));
				}
				if (cursor.getString(10) != null) {
					category.setStrParentCategoryId(cursor.getString(10));
				}

				categoryList.add(category);
				cursor.moveToPrevious();

			}
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}

		return categoryList;
	}

	/**
	 * 根据栏目ID查询该栏目是否在本地数据库中存储过
	 * 
	 * @param context
	 * @param categoryID
	 * @return 存在返回true；不存在，返回false
	 */
	public synchronized boolean queryCategoryByCategoryID(Context context,
			String categoryID) {

		Cursor cursor = null;

		try {
			initialize(context, false);
			String where = CATEGORY_TABLES[1] + "=?";
			String[] whereValue = { categoryID };
			String[] columns = { CATEGORY_TABLES[1] };
			cursor = mDatabase.query("categoryInfo", columns, where, whereValue,
					null, null, null, null);

			cursor.moveToFirst();
			// An empty cursor makes getString throw, which is caught and gives false; a blank id
			// also counts as absent.
			String data = cursor.getString(0);
			if (data != null && data.trim().length() != 0) {
				return true;
			}
		} catch (Exception e) {
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return false;
	}

	/**
	 * 删除本地数据库中所有的栏目信息
	 * 
	 * @param context
	 * @return
	 */
	public synchronized boolean deleteCategory(Context context) {
		boolean result = true;
		try {
			initialize(context, true);
			// Removes every category; clearCacheData does not touch this table.
			mDatabase.delete("categoryInfo", null, null);
		} catch (Exception e) {
			return false;
		} finally {
			close();
		}
		return result;
	}

	/**
	 * 用户是否记住了密码
	 * 
	 * @param context
	 * @param name
	 * @return
	 */
	public synchronized boolean isRemenberPassword(Context context, String name) {
		Cursor cursor = null;
		boolean equals = false;

		try {
			initialize(context, true);

			String[] columns = { USER_TABLES[4] };
			String where = USER_TABLES[1] + "=?";
			String[] whereValues = { name };
			cursor = mDatabase.query("userInfo", columns, where, whereValues,
					null, null, null);
			// Reads the remember-password column (4); a missing user or any value other than "1"
			// gives false.
			if (cursor.moveToFirst()) {
				String isAutoLogin = cursor.getString(0);
				equals = ("1".equals(isAutoLogin));
			} else {
			}
		} catch (Exception e) {
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		return equals;
	}
}
