/*
 * Opens the app's SQLite database Ott.db through SQLiteOpenHelper, which calls onCreate when the
 * file is new and onUpgrade when the stored schema version is below DATABASE_VERSION. onCreate
 * assembles each CREATE TABLE statement in a StringBuilder, then runs the statements one after
 * another at the end. onUpgrade does no migration: it drops the tables and calls onCreate again,
 * so any version bump wipes stored users, profiles, channels, playlists and history. No rows are
 * read or written here; the class only defines and resets the schema.
 */
package com.huawei.ott.dataPersist;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.ott.utils.LogUtil;

public class AMDbHelp extends SQLiteOpenHelper {

	private static final String TAG = "AMDbHelp";

	/**
	 * The name is relative, so SQLiteOpenHelper places the file in the app's private databases
	 * directory, not under the external-storage path built by DownFileUtil.getDBAbsoultePath.
	 */
	private static final String DATABASE_NAME = "Ott.db";
	/**
	 * Raising this number makes the next open on an existing install run onUpgrade and lose all
	 * stored data; lowering it leaves the downgrade case to the SQLiteOpenHelper default, since
	 * onDowngrade is not overridden.
	 */
	private static final int DATABASE_VERSION = 7;

	/**
	 * Nothing is opened here; SQLiteOpenHelper defers creating or upgrading the database until the
	 * first getReadableDatabase or getWritableDatabase call.
	 */
	public AMDbHelp(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Runs inside the helper's transaction when Ott.db does not yet exist, and again from
	 * onUpgrade after the tables have been dropped.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		//历史记录
		StringBuilder sqlVodHistoryTemp = new StringBuilder();
		// IF NOT EXISTS keeps a statement from failing when the table is already present, so
		// running onCreate a second time is harmless.
		sqlVodHistoryTemp.append("CREATE TABLE If NOT EXISTS ");
		sqlVodHistoryTemp.append("vodhistory");
		sqlVodHistoryTemp.append(" (");
		// An INTEGER PRIMARY KEY column aliases SQLite's rowid, so an insert that omits _id gets
		// the next id automatically; every table built here uses this same _id key.
		sqlVodHistoryTemp.append("_id integer not null primary key,");
		// SQLite gives varchar(n) TEXT affinity and does not enforce the length, so 1024 is no
		// limit on stored values; in this table only vod_id is required.
		sqlVodHistoryTemp.append("vod_id varchar(1024) not null,");
		sqlVodHistoryTemp.append("vod_name varchar(1024),");
		sqlVodHistoryTemp.append("vod_introduce varchar(1024),");
		sqlVodHistoryTemp.append("vod_strtime varchar(1024),");
		sqlVodHistoryTemp.append("vod_type varchar(1024),");
		sqlVodHistoryTemp.append("vod_ratingid varchar(1024),");
		sqlVodHistoryTemp.append("vod_pictureurl varchar(1024),");
		sqlVodHistoryTemp.append("vod_fathervodid varchar(1024),");
		sqlVodHistoryTemp.append("vod_sitcomnum varchar(1024),");
		sqlVodHistoryTemp.append("vod_updatetime varchar(1024),");
		sqlVodHistoryTemp.append("vod_bookmarktype varchar(1024),");
		sqlVodHistoryTemp.append("vod_pid varchar(1024),");
		// Times, counts and ids here are stored as text, so an ORDER BY on them sorts lexically
		// unless cast, e.g. '10' sorts before '9'.
		sqlVodHistoryTemp.append("vod_totaltime varchar(1024)");
		sqlVodHistoryTemp.append(");");
		// 组装字符串，写入sqlVodHistory
		String sqlVodHistory= sqlVodHistoryTemp.toString();

		StringBuilder sqlUserTemp = new StringBuilder();
		sqlUserTemp.append("CREATE TABLE If NOT EXISTS ");
		sqlUserTemp.append("userInfo");
		sqlUserTemp.append(" (");
		sqlUserTemp.append("_id integer not null primary key,");
		sqlUserTemp.append("user_name varchar(1024) not null,");
		sqlUserTemp.append("name_psw varchar(1024) not null,");
		// The login flags are short text columns; a row inserted without them gets '0' for each,
		// except login_mode which defaults to '1'.
		sqlUserTemp.append("is_auto_login varchar(2) not null default '0',");
		sqlUserTemp.append("is_remember_password varchar(2) not null default '0',");
		sqlUserTemp.append("last_login_profileid varchar(1024),");
		sqlUserTemp.append("is_login varchar(2) not null default '0',");
		sqlUserTemp.append("login_mode varchar(2) not null default '1'");
		sqlUserTemp.append(" );");
		String sqlUser = sqlUserTemp.toString();

		// create guest info
		StringBuilder sqlGuestTemp = new StringBuilder();
		sqlGuestTemp.append("CREATE TABLE If NOT EXISTS ");
		sqlGuestTemp.append("guestInfo");
		sqlGuestTemp.append(" (");
		sqlGuestTemp.append("_id integer not null primary key,");
		sqlGuestTemp.append("guest_name varchar(1024) not null,");
		sqlGuestTemp.append("guest_psw varchar(1024) not null");
		sqlGuestTemp.append(");");
		String sqlGuest = sqlGuestTemp.toString();

		// Only the guestInfo statement is logged, at DEBUG level.
		LogUtil.log(LogUtil.DEBUG, "sqlGuest= " + sqlGuest);

		// create profile info
		StringBuilder sqlProfileTemp = new StringBuilder();
		sqlProfileTemp.append("CREATE TABLE If NOT EXISTS ");
		sqlProfileTemp.append("profile_info");
		sqlProfileTemp.append(" (");
		sqlProfileTemp.append("_id integer not null primary key,");
		sqlProfileTemp.append("profileId varchar(1024) not null,");
		// Every profile column is NOT NULL, so an insert must supply all nine values, password and
		// quota included, even if some are empty strings.
		sqlProfileTemp.append("profileType varchar(1024) not null,");
		sqlProfileTemp.append("profileName varchar(1024) not null,");
		sqlProfileTemp.append("profilePassword varchar(1024) not null,");
		sqlProfileTemp.append("profileLogourl varchar(1024) not null,");
		sqlProfileTemp.append("profileLang varchar(1024) not null,");
		sqlProfileTemp.append("profileLevel varchar(1024) not null,");
		sqlProfileTemp.append("profileQuota varchar(1024) not null,");
		sqlProfileTemp.append("userName varchar(1024) not null");
		sqlProfileTemp.append(");");
		String sqlProfile = sqlProfileTemp.toString();

		// create channelInfo
		StringBuilder sqlChannelTemp = new StringBuilder();
		sqlChannelTemp.append("CREATE TABLE  If not exists ");
		sqlChannelTemp.append("channelInfo");
		sqlChannelTemp.append(" (");
		sqlChannelTemp.append("_id integer not null primary key,");
		// The channel's own identifier lives in id, separate from the local _id key; nothing
		// declares id unique, so the same channel can be stored twice.
		sqlChannelTemp.append("id   varchar(1024) not null,");
		sqlChannelTemp.append("name varchar(1024) ,");
		sqlChannelTemp.append("type varchar(4),");
		sqlChannelTemp.append("introduce varchar(1024),");
		sqlChannelTemp.append("previewenable integer,");
		sqlChannelTemp.append("previewlength integer,");
		sqlChannelTemp.append("previewcount integer,");
		sqlChannelTemp.append("multicastsourceip varchar(20),");
		sqlChannelTemp.append("haspip integer,");
		sqlChannelTemp.append("pipmulticastip varchar(1024),");
		sqlChannelTemp.append("pipmulticastport integer,");
		sqlChannelTemp.append("pipmulticastsourceip varchar(1024),");
		sqlChannelTemp.append("pipfccenable integer,");
		// status, channo, fccenable, encrypt, bitrate, playurl, definition, iscpvr, ispltv,
		// pltvlength, istvod and islocaltimeshift are NOT NULL, so a channel insert that leaves
		// any of them out fails.
		sqlChannelTemp.append("status integer not null,");
		sqlChannelTemp.append("channo integer not null,");
		sqlChannelTemp.append("fccenable integer not null,");
		sqlChannelTemp.append("encrypt integer not null,");
		sqlChannelTemp.append("bitrate integer not null,");
		sqlChannelTemp.append("playurl varchar(1024) not null,");
		sqlChannelTemp.append("definition integer not null,");
		sqlChannelTemp.append("picture integer,");
		sqlChannelTemp.append("iscpvr integer not null,");
		sqlChannelTemp.append("ispltv integer not null,");
		sqlChannelTemp.append("pltvlength integer not null,");
		sqlChannelTemp.append("istvod integer not null,");
		sqlChannelTemp.append("islocaltimeshift integer not null,");
		sqlChannelTemp.append("logo integer,");
		sqlChannelTemp.append("isfavorited integer,");
		sqlChannelTemp.append("ratingid integer,");
		sqlChannelTemp.append("issubscribed integer,");
		sqlChannelTemp.append("isppv integer,");
		sqlChannelTemp.append("cpvrsubscribed integer,");
		sqlChannelTemp.append("recordlength integer,");
		sqlChannelTemp.append("voice varchar(20),");
		sqlChannelTemp.append("logourl varchar(1024)");
		sqlChannelTemp.append(");");
		// 将语句存入sqlChannel
		String sqlChannel = sqlChannelTemp.toString();

		// create channelLogo
		StringBuilder sqlChannelLogoTemp = new StringBuilder();
		sqlChannelLogoTemp.append("CREATE TABLE If not exists ");
		sqlChannelLogoTemp.append("channelLogo");
		sqlChannelLogoTemp.append(" (");
		sqlChannelLogoTemp.append("_id integer not null primary key,");
		sqlChannelLogoTemp.append("url  varchar(1024) not null,");
		sqlChannelLogoTemp.append("display varchar(1024),");
		sqlChannelLogoTemp.append("location varchar(1024),");
		sqlChannelLogoTemp.append("size varchar(1024)");
		sqlChannelLogoTemp.append(");");
		String sqlChannelLogo = sqlChannelLogoTemp.toString();

		StringBuilder sqlMyPlayListTemp = new StringBuilder();
		sqlMyPlayListTemp.append("CREATE TABLE If not exists ");
		sqlMyPlayListTemp.append("PlayListInfo");
		sqlMyPlayListTemp.append(" (");
		sqlMyPlayListTemp.append("_id integer not null primary key,");
		sqlMyPlayListTemp.append("name  varchar(1024) not null,");
		sqlMyPlayListTemp.append("profileID varchar(1024)");
		sqlMyPlayListTemp.append(");");
		// create playListInfo
		String sqlMyPlayList = sqlMyPlayListTemp.toString();

		StringBuilder sqlPlayListContentTemp = new StringBuilder();
		sqlPlayListContentTemp.append("CREATE TABLE If not exists ");
		sqlPlayListContentTemp.append("playListContent");
		sqlPlayListContentTemp.append(" (");
		sqlPlayListContentTemp.append("_id integer not null primary key,");
		// playlistID is integer here but varchar in native_playlist_info, and no table declares a
		// foreign key, so linking rows across tables and removing dependent rows are left to the
		// queries that use them.
		sqlPlayListContentTemp.append("playlistID integer not null,");
		sqlPlayListContentTemp.append("VodID varchar(1024),");
		sqlPlayListContentTemp.append("vodName varchar(1024)");
		sqlPlayListContentTemp.append(");");
		// 创建 playListContent
		String sqlPlayListContent = sqlPlayListContentTemp.toString();

		// create searchHistoryList
		StringBuilder sqlSearchHistoryListTemp = new StringBuilder();
		sqlSearchHistoryListTemp.append("CREATE TABLE If not exists ");
		sqlSearchHistoryListTemp.append("searchHistoryList");
		sqlSearchHistoryListTemp.append(" (");
		sqlSearchHistoryListTemp.append("_id integer not null primary key,");
		sqlSearchHistoryListTemp.append("profileID varchar(1024) not null,");
		sqlSearchHistoryListTemp.append("userName varchar(1024) not null,");
		// Each search string is its own row keyed by profileID and userName; no uniqueness is
		// declared, so repeating a search adds a duplicate row unless the caller checks first.
		sqlSearchHistoryListTemp.append("searchHistoryStr varchar(1024) not null");
		sqlSearchHistoryListTemp.append(");");
		String sqlSearchHistoryList = sqlSearchHistoryListTemp.toString();

		// create native_playlist_info
		StringBuilder sqlNativePlaylistTemp = new StringBuilder();
		sqlNativePlaylistTemp.append("CREATE TABLE If not exists ");
		sqlNativePlaylistTemp.append("native_playlist_info");
		sqlNativePlaylistTemp.append(" (");
		sqlNativePlaylistTemp.append("_id integer not null primary key,");
		sqlNativePlaylistTemp.append("playlistID varchar(1024) not null,");
		sqlNativePlaylistTemp.append("contentID varchar(1024) not null");
		sqlNativePlaylistTemp.append(");");
		String sqlNativePlaylist = sqlNativePlaylistTemp.toString();
		
		//create free_content_info
		StringBuilder sqlFreeContentlistTemp = new StringBuilder();
		sqlFreeContentlistTemp.append("CREATE TABLE If not exists ");
		sqlFreeContentlistTemp.append("free_content_info");
		sqlFreeContentlistTemp.append(" (");
		sqlFreeContentlistTemp.append("_id integer not null primary key,");
		sqlFreeContentlistTemp.append("contentID varchar(1024) not null,");
		sqlFreeContentlistTemp.append("type varchar(1024)");
		sqlFreeContentlistTemp.append(");");
		String sqlFreeContentlist = sqlFreeContentlistTemp.toString();
		
		//create ppv_list_info
		StringBuilder sqlPPVlistTemp = new StringBuilder();
		sqlPPVlistTemp.append("CREATE TABLE If not exists ");
		sqlPPVlistTemp.append("ppv_list_info");
		sqlPPVlistTemp.append(" (");
		sqlPPVlistTemp.append("_id integer not null primary key,");
		sqlPPVlistTemp.append("channelid varchar(1024) not null,");
		sqlPPVlistTemp.append("programid varchar(1024),");
		// programid and productId may be null, but the name, content type and the start and end
		// times are required for each PPV row, with the times stored as text.
		sqlPPVlistTemp.append("ppvname varchar(1024) not null,");
		sqlPPVlistTemp.append("contenttype varchar(1024) not null,");
		sqlPPVlistTemp.append("starttime varchar(1024) not null,");
		sqlPPVlistTemp.append("endtime varchar(1024) not null,");
		sqlPPVlistTemp.append("productId varchar(1024)");
		sqlPPVlistTemp.append(");");
		String sqlPPVlist = sqlPPVlistTemp.toString();
		
		// create categoryInfo
		StringBuilder sqlCategoryTemp = new StringBuilder();
		sqlCategoryTemp.append("CREATE TABLE  If not exists ");
		sqlCategoryTemp.append("categoryInfo");
		sqlCategoryTemp.append(" (");
		sqlCategoryTemp.append("_id integer not null primary key,");
		sqlCategoryTemp.append("id   varchar(1024) not null,");
		sqlCategoryTemp.append("name varchar(1024) ,");
		sqlCategoryTemp.append("type varchar(1024),");
		sqlCategoryTemp.append("introduce varchar(1024),");
		sqlCategoryTemp.append("picture varchar(1024),");
		sqlCategoryTemp.append("haschildren integer,");
		sqlCategoryTemp.append("ratingid integer,");
		sqlCategoryTemp.append("issubscribed integer,");
		sqlCategoryTemp.append("foreignsn varchar(1024),");
		sqlCategoryTemp.append("parentCategoryId varchar(1024)");
		sqlCategoryTemp.append(");");
		String sqlCategory= sqlCategoryTemp.toString();

		// create the sql
		db.execSQL(sqlUser);
		db.execSQL(sqlGuest);
		db.execSQL(sqlProfile);
		db.execSQL(sqlMyPlayList);
		db.execSQL(sqlPlayListContent);
		db.execSQL(sqlChannelLogo);
		db.execSQL(sqlChannel);
		db.execSQL(sqlSearchHistoryList);
		db.execSQL(sqlVodHistory);
		db.execSQL(sqlNativePlaylist);
		db.execSQL(sqlFreeContentlist);
		db.execSQL(sqlPPVlist);

		LogUtil.log(LogUtil.DEBUG, "created db");
	}

	/**
	 * oldVersion and newVersion appear only in the log message; an upgrade from any older version
	 * takes the same drop-and-recreate path.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		LogUtil.log(LogUtil.WARN, "Upgrading database from version " + oldVersion + " to " + newVersion
				+ ", which will destroy all old data");
		// These twelve drops match the tables onCreate executes; a table added to onCreate must
		// also be dropped here, or it survives upgrades with its old columns, because IF NOT
		// EXISTS then skips recreating it.
		db.execSQL("DROP TABLE IF EXISTS userInfo");
		db.execSQL("DROP TABLE IF EXISTS guestInfo");
		db.execSQL("DROP TABLE IF EXISTS channelInfo");
		db.execSQL("DROP TABLE IF EXISTS channelLogo");
		db.execSQL("DROP TABLE IF EXISTS PlayListInfo");
		db.execSQL("DROP TABLE IF EXISTS playListContent");
		db.execSQL("DROP TABLE IF EXISTS searchHistoryList");
		db.execSQL("DROP TABLE IF EXISTS vodhistory");
		db.execSQL("DROP TABLE IF EXISTS native_playlist_info");
		db.execSQL("DROP TABLE IF EXISTS free_content_info");
		db.execSQL("DROP TABLE IF EXISTS ppv_list_info");
		db.execSQL("DROP TABLE IF EXISTS profile_info");


		// Recreating through onCreate leaves the upgraded database with the same schema as a fresh
		// install, and with every table empty.
		onCreate(db);
	}

}
