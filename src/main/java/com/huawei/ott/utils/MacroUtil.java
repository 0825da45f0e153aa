/*
 * Collects the fixed values that the rest of the program shares: integer result, error and
 * callback codes; numeric and string selectors for content, channel, category and request types;
 * and string keys and table names. They are grouped loosely by feature, such as playlists, VOD,
 * live TV, PVR, search, UGC and playback. Apart from three nested static classes holding a few
 * common, VOD and search codes, it has no state and no logic. The only field not written as a
 * literal is VOD_PLAY_URL, made by joining MyConfiguration.EPGPLAY to a fixed path that ends in
 * playUrl=. Numbers are unique only within a group, so read a code together with the place that
 * produces it.
 */
package com.huawei.ott.utils;

/**
 * Fields with literal initializers are compile-time constants, which javac copies into every class
 * that reads them. After changing one here, recompile every dependent class, or it keeps using the
 * old value.
 */
public class MacroUtil {

	/**
	 * For String fields like this one, the quoted text is the value. Renaming the identifier
	 * changes nothing at run time, but editing the text changes every match made with it.
	 */
	public static final String PROFILE_INFO = "profile_info";

	/**
	 * The three playlist outcomes run 0, 1, 2, from full success through partial failure to
	 * failure. The two hexadecimal codes below sit far above 2, so they never collide with these
	 * outcomes.
	 */
	public static final int OPERATE_PLAYLIST_FAILED = 2;
	public static final int OPERATE_PLAYLIST_PORTION_FAILED = 1;
	public static final int OPERATE_PLAYLIST_SUCCESS = 0;
	public static final int OPERATE_PLAYLIST_OPERATE_TYPE_ERROR = 0x5000001;
	public static final int OPERATE_PLAYLIST_NOT_EXIST = 0x5200014;

	/**
	 * Both common callback codes are negative. The outer class also uses -101 for
	 * ALL_PLAYLIST_CONTENT_ID_COMPLETE and -103 for PLAYLIST_CONTENT_ID_COMPLETE, so the number
	 * alone does not show which group a value came from.
	 */
	public static class Common{
		
		public static final int HANDLER_CALL_BACK_CONNECTION_TIME_OUT = -101;
		public static final int HANDLER_CALL_BACK_SYSTEM_ERROR = -103;
	}
	
	/**
	 * The VOD list search pair uses 1000 for completion and 1999 for error. Because the nested
	 * class is static, callers read these as MacroUtil.VodConstant fields without a MacroUtil
	 * instance.
	 */
	public static class VodConstant{
		
		// vod
		public static final int HANDLER_RUNBACK_SEARCH_VOD_LIST_COMPLETED = 1000;
		public static final int HANDLER_RUNBACK_SEARCH_VOD_LIST_ERROR = 1999;
	}
	
	/**
	 * Codes 17 and 18 repeat the outer HANDLER_SEARCH_STATIS and HANDLER_SEARCH_RESULT_OK with the
	 * same values, so either spelling yields the same int. Together with the outer 11 to 14, the
	 * search handler codes cover 11 to 18 with no gap.
	 */
	public static class SearchConstant {
		
		public static final int HANDLER_SEARCH_ASSOCIATEDWORD = 15;
		public static final int HANDLER_SEARCH_SEARCH_WORD = 16;
		
		public static final int HANDLER_SEARCH_STATIS = 17;
		public static final int HANDLER_SEARCH_RESULT_OK = 18;
		
		/**
		 * Holds the capitalized word All, while SEARCH_TYPE_VOD is upper case. String.equals is
		 * case-sensitive, so the text ALL would not match this value.
		 */
		public static final String SEARCH_TYPE_DEFAULT = "All";
		
	}
	
	
 
	/**
	 * Authorization success is 0, as are SUBSCRIBE_SUCCESS and SUCCESS_MODIFY, while the failures
	 * are hexadecimal codes. A nonzero result therefore has to be compared against each failure
	 * code to know which one occurred.
	 */
	public static final int AUTHORIZATION_SUCCESS = 0;
	public static final int AUTHORIZATION_FAIL_MSG = 0x7020002;
	public static final int AUTHORIZATION_FAIL_LIST = 0x7021702;
	/**非法用戶 **/
	public static final int USER_ILLEGAL = 4010899;
	public static final int DATABASE_EXCEPTION = 0x7020100;
	
	  
	/**網絡操作和CP相應超時 **/
	public static final int OPERATION_TIMED_OUT = 0x7020200;
	
	public static final int MONEY_NOT_ENOUGH = 0x5200020;
	/** 無效產品信息**/
	public static final int NO_PRODUCT = 0x7020001;
	/** 重複訂購 **/
	public static final int REPEAT_SUBSCRIBE = 0x7030300;	
	/** 訂購失敗 **/
	public static final int SUBSCRIBE_FAILED = 0x7030001;
	/** 處理失敗 **/
	public static final int PROCEEING_FAILURE = 500;
	/** 處理超時 **/
	public static final int DEADLINE_OUT = 503;
	/** 參數錯誤 **/
	public static final int PARAMETER_ERR = 501;
	/** 服務不可用 **/
	public static final int SERVICE_NOT_EXIST =502;
	/**
	 * Together with PROCEEING_FAILURE, PARAMETER_ERR, SERVICE_NOT_EXIST and DEADLINE_OUT, this
	 * fills 500 to 504, with each value used once.
	 */
	public static final int PRODUCT_NOT_EXIST = 504;
	/** 非法參數 **/
	public static final int ILLEGAL_ARG =1;
	/**
	 * SUBSCRIBE_SUCCESS, ILLEGAL_ARG and SYSTEM_EXCEPTION form a small 0, 1, 2 result set. Here 1
	 * also equals OPERATE_PLAYLIST_PORTION_FAILED and 2 equals OPERATE_PLAYLIST_FAILED, so one int
	 * cannot carry both sets unambiguously.
	 */
	public static final int SUBSCRIBE_SUCCESS =0;
	/** 系統異常 **/
	public static final int SYSTEM_EXCEPTION =2;
	/** 密碼錯誤 **/
	public static final int PASSWORD_ERR =0x5200003 ;
	/** 修改成功 **/
	public static final int SUCCESS_MODIFY =0;
		
	/** 用戶不存在 **/
	public static final int USER_NOT_EXIST = 4010004;
	/**
	 * Written in decimal, like USER_NOT_EXIST and USER_ILLEGAL, and not in the hexadecimal style
	 * of the other error codes.
	 */
	public static final int CONTENT_NOT_EXIST = 4020888;
	/**
	 * With NO_PROFILE (4) declared further down, these profile values form the run 3, 4, 5.
	 */
	public static final int PROFILE_OVER = 3;
	public static final int QUERY_PROFILE = 5;
	/**
	 * These fall in the 2001 to 2057 range shared by the feedback, social and UGC codes below;
	 * 2015 and 2016 are not reused there.
	 */
	public static final int PUBLISHCONTENT_SUCCESS = 2015;
	public static final int PUBLISHCONTENT_FAIL = 2016;
	/**  點播列表 標識數字*/ 
	public static final int VODTYPE = 1; 
	/**
	 * VODTYPE (1) and LTVTYPE (8) are single powers of two, so they can be joined with bitwise OR
	 * and tested with AND. For example, 1 | 8 = 9, and 9 & 8 = 8.
	 */
	public static final int LTVTYPE= 8;
	/**  所有標識數字  **/
	public static final int ALLTYPE= 1023; 
	/**
	 * 63 is binary 111111, the six low bits set, while ALLTYPE above is 1023, the ten low bits. So
	 * 63 & 16 = 16 but 63 & 64 = 0, and 1023 & 64 = 64.
	 */
	public static final int ALLCONTENTTYPE= 63;
	/** 點播類型 **/
	public static final int VOD_TYPE = 0;
	/**
	 * CACHE is 0 and NOT_CACHE is 1, so an int field left at Java's default value of 0 reads as
	 * CACHE.
	 */
	public static final int NOT_CACHE= 1;
	public static final int CACHE= 0;
	/**
	 * Numeric channel selectors 1 and 2. The same numbers appear as VIDEO_CHANNEL_TYPE and
	 * AUDIO_CHANNEL_TYPE, and as the strings CHANNEL_TYPE_VIDEO and CHANNEL_TYPE_AUDIO.
	 */
	public static final int CHANNEL_TYPE= 1;
	public static final int CHANNEL_TYPE_CN = 2;
	/**  頻道類型  1直播 **/
	public static final int VIDEO_CHANNEL_TYPE = 1;
	/**  頻道類型  2廣播**/
	public static final int AUDIO_CHANNEL_TYPE = 2;
	/**  頻道類型  4點播**/
	public static final int AUDIO_VOD_TYPE = 4;
	public static final int ALLTYPE_DIRECTOR = 16;
	/**
	 * Video VOD is 0 and audio VOD is 4, the same numbers as CONTENT_TYPE_INT_VOD_VIDEO and
	 * CONTENT_TYPE_INT_VOD_AUDIO; VOD_TYPE is also 0.
	 */
	public static final int VIDEO_VOD_TYPE = 0;
	/** 定向推薦列表 **/
	public static final int VOD_RECOMMEND_ACTION_RECOMMEND = 1;
	/** 最新列表 **/
	public static final int VOD_RECOMMEND_ACTION_LATEST= 2;
	/** 即將下架 **/
	public static final int VOD_RECOMMEND_ACTION_ENDING_SOON = 3;
	/** 排行列表**/
	public static final int VOD_RECOMMEND_ACTION_TOP = 4;
	/** 每周排行**/
	public static final int VOD_RECOMMEND_ACTION_WEEKLY_TOP = 5;
	/** 猜你喜歡**/
	public static final int VOD_RECOMMEND_ACTION_GUESS= 6;
	/** 获取当前profile的ID 	**/
	public static final int VOD_CURRENT_PROFILE_ID = 6;
	/** 点击 更多 **/
	public static final int VOD_DYNAMIC_NUM = 10;
	/**
	 * Same value, 10, as VOD_DYNAMIC_NUM and SEARCH_EVERY_COUNT.
	 */
	public static final int RECMVODCOUNT = 10;
	/** 推荐位推荐列表 **/
	public static final int VOD_RECOMMEND_TYPE_COMMON_VOD = 0;
	/** 超级电视 **/
	public static final int VOD_RECOMMEND_TYPE_SUPER_VOD = 1;
	/**精品时移 **/
	public static final int VOD_RECOMMEND_TYPE_CLIP = 3;
	/**音频点播 **/
	public static final int VOD_RECOMMEND_TYPE_AOD = 4;
	/** 广告推荐 **/
	public static final int VOD_RECOMMEND_TYPE_ADS = 10;
	/** 合集推荐 **/
	public static final int VOD_RECOMMEND_TYPE_PACKAGE = 8;
	public static final String VOD_HISTORY_TABLE_NAME = "vodhistory"; 
	public static final String VOD_ID_STR = "id";
	
	/**
	 * These keys mix styles (upper case with an underscore, and lower camel case), so each must be
	 * spelled exactly as written here.
	 */
	public static final String CACHE_OBJ = "CACHE_OBJ";
	public static final String FROM_WHERE= "fromWhere"; 
	/** login 缓存的用户名密码列表信息 **/
	public static final String GUEST_INFO_TABLE_NAME = "guestInfo";
	/** login 缓存的用户profile id 信息 **/
	public static final String PROFILE_ID= "profile_id";
	/**
	 * The table name texts in this class mix lower case and camel case, for example vodhistory,
	 * guestInfo and profileAutoLoginInfo. Only the exact text counts.
	 */
	public static final String PROFILE_AUTOLOGIN_TABLE_NAME = "profileAutoLoginInfo";
	/** login 入口类型 **/
	public static final String LOGOUT_TYPE = "0";
	
	
	/** 收藏列表 **/
	public static final String VOD_FAVORITE_LIST = "vod_favorite_list";
	/**
	 * Success and failure callbacks sit on adjacent numbers, with the failure code equal to the
	 * success code plus one: 81 and 82, 169 and 170, 250 and 251.
	 */
	public static final int VOD_FAVOURITE_MANAGEMENT_RUNBACK_SUCCEED = 81;
	public static final int VOD_FAVOURITE_MANAGEMENT_RUNBACK_FAILED = 82;
	public static final int VOD_GET_FAVOURITE_RUNBACK = 121;
	public static final int VOD_SORT_FAVOURITE_RUNBACK_SUCCEED = 169;
	public static final int VOD_SORT_FAVOURITE_RUNBACK_FAILED = 170;
	public static final int VOD_DELETE_FAVORITE_SUCCEED = 250;
	public static final int VOD_DELETE_FAVORITE_FAILED = 251;
	public static final int VOD_ADD_BOOKMARK_SUCCEED = 201;
	/**
	 * Favourite management uses 0 for success, -1 for failure and 201 for creation. The value 201
	 * is also VOD_ADD_BOOKMARK_SUCCEED and CONTENT_IS_FREE.
	 */
	public static final int FAVOURITE_MANAGEMENT_RETCODE_SUCCEED = 0;
	public static final int FAVOURITE_MANAGEMENT_RETCODE_FAILED = -1;
	public static final int FAVOURITE_MANAGEMENT_CREATED_SUCCEED = 201;
	public static final int SORT_FAVOURITE_SUCCEED = 0;
	public static final int PLAYLIST_CONTENT_MANAGE_SUCCEED = 0;
	/**
	 * Keys for the current, previous and next program. The previous one uses pro in both its field
	 * name and its text.
	 */
	public static final String TV_CURRENT_PROGRAM = "currentGrogram";
	public static final String TV_PRO_PROGRAM = "proGrogram";
	public static final String TV_NEXT_PROGRAM = "nextGrogram";
	
	/** 所有家庭收藏界面 **/
	public static final int TV_GET_FAVORITE_LIST_SUCCESS = 35;
	/**
	 * 35 and 36 are the favorite list results and 37 is the list itself. TV_GET_FAVORITE_FAIL and
	 * TV_GET_FAVORITE_SUCCESS below are the Strings -1 and 0, so compare them with equals, not
	 * with the ints -1 and 0.
	 */
	public static final int TV_GET_FAVORITE_LIST_FAIL = 36;
	public static final int TV_FAVORITE_LIST = 37;
	public static final String TV_GET_FAVORITE_FAIL = "-1";
	public static final String TV_GET_FAVORITE_SUCCESS = "0";
	
	/** Tv 缓存lock 平接口统一 **/
	public static final int LOCK_MANAGEMENT_RUNBACK = -169;
	/**
	 * The lock and reminder callbacks are negative: -169, -121, -196 and -144. The positive 169,
	 * 121, 196 and 144 are other codes in this class (VOD_SORT_FAVOURITE_RUNBACK_SUCCEED,
	 * VOD_GET_FAVOURITE_RUNBACK, VOD_RUNBACK_RATING_LIST, VOD_DYNAMIC_RECOMMEND_RUNBACK), so the
	 * sign alone keeps them apart.
	 */
	public static final int REMINDER_MANAGEMENT_RUNBACK = -121;
	public static final int GET_LOCK_RUNBACK = -196;
	public static final int REMINDER_QUERY_RUNBACK = -144;
	/**
	 * 38 to 40 continue the 35 to 37 run of the favorite list codes.
	 */
	public static final int TV_GET_LOCK = 38;
	public static final int TV_REMINDER_MANAGEMENT_SUCCESS = 39;
	public static final int TV_REMINDER_MANAGEMENT_FAIL = 40;
	public static final int TV_RUNBACK_EXECPTION = 101;
	/**
	 * Upload values form two sets: VIDEO_UPLOAD_CODE_SUCCESS (0) and VIDEO_UPLOAD_CODE_ERROR (1),
	 * and a separate run of 0 to 3 made of RUNBACK, WHAT, REMOVE_SUCCESS and FAIL. The two sets
	 * share 0 and 1.
	 */
	public static final int VIDEO_UPLOAD_RUNBACK = 0;
	public static final int VIDEO_UPLOAD_FAIL = 3;
	public static final int VIDEO_UPLOAD_WHAT = 1;
	public static final int VIDEO_UPLOAD_CODE_SUCCESS = 0;
	public static final int VIDEO_UPLOAD_CODE_ERROR = 1;
	public static final int VIDEO_REMOVE_SUCCESS = 2;
	
	/** 查询广播列表**/
	public static final int CHANNEL_RECOMMEND_LIST_RUNBACK = 1;
	
	public static final int TV_DOWNLOAD_IMAGE_RUNBACK_TIME_OUT = 50;
	public static final String NATIVE_PLAYLIST_INFO = "native_playlist_info";
	public static final String PPV_LIST_INFO = "ppv_list_info";
	public static final String FREE_CONTENTLIST_INFO = "free_content_info";

	public static final int RUNBACK_RECMD_REGION_DATA = 99;

	/**
	 * Request method selectors 0, 1 and 3. They are separate from the 500-series result codes
	 * declared above.
	 */
	public static final int HTTP_POST = 0;
	public static final int HTTP_GET = 1;
	public static final int HTTP_DELETE = 3;

	// 文件路径
	public static final String PLAYLIST_ID_LIST = "Playlist_ID_List";
	/**
	 * Keys come in ID and name pairs: for the playlists, for all playlist contents, and for a
	 * single playlist's contents. The cover ID key belongs with the playlist pair.
	 */
	public static final String PLAYLIST_NAME_LIST = "Playlist_Name_List";
	public static final String PLAYLIST_COVER_ID_LIST = "Playlist_Cover_ID_List";

	public static final String ALL_PLAYLIST_CONTENT_ID_LIST = "All_Playlist_Content_ID_List";
	public static final String ALL_PLAYLIST_CONTENT_NAME_LIST = "All_Playlist_Content_Name_List";

	public static final String PLAYLIST_CONTENT_ID_LIST = "Playlist_Content_ID_List";
	public static final String PLAYLIST_CONTENT_NAME_LIST = "Playlist_Content_Name_List";

	public static final String RATING_LIST = "ratinglist";
	
	public static final String V1R5_SEARCH_VOD_TYPE= "VOD";//搜索V1R5 翻译成VOD 的 行为都用此常量 例如 PROGRAM,VOD
	/**
	 * Holds the same text, VOD, as V1R5_SEARCH_VOD_TYPE, VOD_CATEGORY_LIST_TYPE_VOD and
	 * BILL_CONTENT_TYPE_VOD, so equals cannot tell these apart.
	 */
	public static final String SEARCH_TYPE_VOD= "VOD";

	/**
	 * 1 selects the first ads URL and 2 the last.
	 */
	public static final int VIDEO_ADS_URL_FRIST = 1;
	public static final int VIDEO_ADS_URL_LAST = 2;
	
	/**
	 * The texts are seachResultVod and seachResultChannel; the first ends in Vod even though the
	 * field name ends in CONTENT.
	 */
	public static final String SRARCH_REASULT_CONTENT = "seachResultVod";
	public static final String SRARCH_REASULT_CHANNEL = "seachResultChannel";

	/** CP 信息**/
	public static final String VOD_PLAY_URL = com.pelvarex.launcher.MyConfiguration.EPGPLAY + "/EPG/jsp/play.jsp?playUrl=";
	public static final int VOD_SCORE_CONTENT_RUNBACK = 10;
	public static final int VOD_RUNBACK_TYPE = 290;

	/**
	 * Declared as a float, so an int or long compared with it is promoted to float. 200000 is held
	 * exactly, because float represents every integer up to 2^24 (16777216) exactly.
	 */
	public static final float MAX_IMG_SIZE = 200000;

	public static final int MAX_HISTORY = 20;
	public static final int EXIT_UPGRADE = 13579;
	
	/**
	 * ADMIN is the String 0, the same text as LOGOUT_TYPE and TV_GET_FAVORITE_SUCCESS.
	 */
	public static final String ADMIN = "0";
	public static final int NO_PROFILE = 4;
	public static final String CHANNEL_INFO_TABLE_NAME = "channelInfo"; // 频道表名
	public static final String CATEGORY_INFO_TABLE_NAME = "categoryInfo";// 节目分类表名
	public static final String CHANNELLOGO_INFO_TABLE_NAME = "channelLogo";

	public static final int UPDATA_APP_DOWON_INI = 3012;
	public static final String VOD_CATEGORY_LIST_TYPE_VOD = "VOD";
	public static final String VOD_CATEGORY_LIST_TYPE_CHANNEL = "CHANNEL";
	public static final String VOD_CATEGORY_LIST_TYPE_CHANNEL_VIDEO = "CHANNEL_VIDEO";
	public static final String VOD_CATEGORY_LIST_TYPE_CHANNEL_AUDIO = "CHANNEL_AUDIO";
	/**
	 * The text here is MIX, while BILL_CONTENT_TYPE_MIXED is MIXED, so the two do not match each
	 * other.
	 */
	public static final String VOD_CATEGORY_LIST_TYPE_MIX = "MIX";
	public static final String VOD_CATEGORY_LIST_TYPE_PROGRAM = "PROGRAM";
	public static final String VOD_CATEGORY_LIST_TYPE_VOD_VIDEO = "VOD_VIDEO";
	public static final String VOD_CATEGORY_LIST_TYPE_VOD_AUDIO = "VOD_AUDIO";
	public static final String VOD_CATEGORY_LIST_TYPE_VAS = "VAS";
	public static final String VOD_COUNTRY = "VOD_COUNTRY";

	public static final int YEAR2012 = 4024;

	/** 获取文件类型 **/
	public static final int CONTENT_IS_FREE = 201;
	/**
	 * Together with CONTENT_IS_FREE, the free, PPV and preview values form adjacent yes/no pairs
	 * from 201 to 206; PPV_LIST jumps to 301.
	 */
	public static final int CONTENT_IS_NOT_FREE = 202;
	public static final int PPV_SUPPORT = 203;
	public static final int PPV__NOT_SUPPORT = 204;
	public static final int PREVIEW_SUPPORT = 205;
	public static final int PREVIEW_NOT_SUPPORT = 206;
	public static final int PPV_LIST = 301;

	public static final String USER_INFO_TABLE_NAME = "userInfo";
	
	public static final String FAVORITES_FILE_ID_LIST = "Favorites_File_ID_List";
	public static final String FAVORITES_FILE_LEVEL_LIST = "Favorites_File_Level_List";
	public static final String PLAYLIST_FILE_TABLE_NAME = "PlayListInfo";
	public static final String PLAYLIST_CONTENT_TABLE_NAME = "playListContent";
	
	//vod搜索 表的类型标记 在数据库表里的 type 字段的值
	public static final String SEARCH_VOD = "searchVod";
	public static final String SEARCH_PLAYBILL = "searchPlayBill";
	public static final String SEARCH_CHANNEL = "searchChannel";
	public static final String SEARCH_BUNDLE = "searchBundle";
	
	/**
	 * Search paging uses offset 0 and page size 10, with SEARCHCOUNT set to -1. TV_GET_OFFSET and
	 * TV_GET_COUNT use the same 0 and -1.
	 */
	public static final int SEARCH_EVERY_COUNT = 10;
	public static final int SEARCHBYTITLE = 1;
	public static final int SEARCHOFFSET = 0;
	public static final int SEARCHCOUNT = -1;
	
	public static final String SEARCH_HISTORY_LIST = "searchHistoryList";
	/**
	 * String forms of the channel types. "1" and "2" mirror the int channel selectors, "5" equals
	 * CATEGORY_TYPE_WEB_CHANNEL's 5, and "100" equals CATEGORY_TYPE_VAS's 100.
	 */
	public static final String CHANNEL_TYPE_VIDEO = "1";
	public static final String CHANNEL_TYPE_AUDIO = "2";
	public static final String CHANNEL_TYPE_WEB = "5";
	public static final String CHANNEL_TYPE_VAS = "100";
	public static final String ISSERIES = "1";

	/**
	 * The negative of TV_ALL_CHENNEL_LIST (11), which keeps the no-data case apart from the list
	 * result.
	 */
	public static final int TV_ALL_CHENNEL_LIST_NODATA = -11;

	/**
	 * Bookmark action words are upper case, and String comparison with equals is case-sensitive.
	 */
	public static final String BOOKMARK_ADD = "ADD";
	public static final String BOOKMARK_DELETE = "DELETE";
	public static final String BOOKMARK_CLEAR = "CLEAR";
	/*点播RUNBACK 使用*/
	public static final int VOD_CONTENT_DETAIL_RUNBACK = 1256;
	public static final int CONTENT_DETAIL_RUNBACK = -1024;
	public static final int VOD_SITCOM_LIST_RUNBACK = 64;
	public static final int RECOM_PLAYBILL_LIST = 59;
	public static final int RANDOM_VOD_LIST_RUNBACK = 103;
	/**
	 * Several VOD callback numbers repeat elsewhere. 11 is also TV_ALL_CHENNEL_LIST and
	 * HANDLER_SEARCH_OK, 13 is TV_CHANNEL_DETAIL and HANDLER_SEARCH_IMG, and 101
	 * (VOD_CATEGORY_LIST_RUNBACK) is TV_RUNBACK_EXECPTION.
	 */
	public static final int VOD_GETBOOKMARK_RUNBACK = 11;
	public static final int VOD_DOWNLOAD_IMAGE_RUNBACK = 13;
	public static final int VOD_DOWNLOAD_IMAGE_RUNBACK_FORHOTLOOK = 1127;
	public static final int VOD_DOWNLOAD_IMAGE_RUNBACK_TIME_OUT = 123;
	public static final int VOD_LIST_BY_TYPE_RUNBACK = 102;
	public static final int VOD_CATEGORY_LIST_RUNBACK = 101;
	public static final int VOD_PLAY_RUNBACK = 4;
	public static final int VOD_DYNAMIC_RECOMMEND_RUNBACK = 144;
	public static final int VOD_RUNBACK_STATIC_RECOMMEND = 289;
	public static final int VOD_RUNBACK_QUERY_PLAYLIST = 324;
	public static final int VOD_RUNBACK_QUERY_PLAYLIST_CONTENT = 361;
	public static final int VOD_RUNBACK_BOOKMARK_NODATA = 444;
	public static final int VOD_RUNBACK_EXECPTION = 343;
	public static final int VOD_RUNBACK_RATING_LIST = 196;
	/**
	 * 441 and 442 are the success and failure pair; 443 and 444 continue the same run.
	 */
	public static final int VOD_RUNBACK_PLAYLIST_CONTENT_MANAGE_SUCCEED = 441;
	public static final int VOD_RUNBACK_PLAYLIST_CONTENT_MANAGE_FAILED = 442;
	public static final int VOD_RUNBACK_GET_BOOKMARK = 443;
	/**
	 * The text Current_Profile_ID differs in case and form from PROFILE_ID's profile_id, so the
	 * two keys never match each other.
	 */
	public static final String CURRENT_PROFILE_SELECT_ID = "Current_Profile_ID";
	
	public static final String ORDER_BY_TITEL_INCRE = "1";
	
	public static final String ORDER_BY_DEC = "8";
	public static final String ORDER_BY_INCRE_TIME = "4";
	
	/**PVR 操作的常量 **/
	public static final String TV_CURRENT_BATCH = "TV_CURRENT_BATCH";
	/**
	 * TV_PRE_BATCH holds the text TV_PRO_BATCH, not its own field name.
	 */
	public static final String TV_NEXT_BATCH = "TV_NEXT_BATCH";
	public static final String TV_PRE_BATCH = "TV_PRO_BATCH";
	/**
	 * TV paging uses offset 0 and count -1, with direction 1.
	 */
	public static final int TV_GET_OFFSET = 0;
	public static final int TV_GET_COUNT = -1;
	public static final int TV_GET_DIRECT = 1;
	
	public static final String TV_DOWNLOAD_IMG = "1";
	public static final String TV_NOT_DOWNLOAD_IMG = "0";
	
	/** 搜索的跳转**/
	public static final int Search_RECM_HOT = 4;
	public static final int Search_RECM_ACTION = 1;
	public static final int Search_RECM_V1R5_ACTION = 6;

	/** 单播升级 **/
	public static final int FILENOTEXIT_CODE = 3;
	/**
	 * With FILENOTEXIT_CODE (3), these upgrade codes run 3 to 6 without a gap.
	 */
	public static final int MORE_FILESIZE = 4;
	public static final int NOT_SUPORTFILE = 5;
	public static final int UPLOAD_FAIL = 6;
	
	/**
	 * TV and PVR handler codes span 18 to 34. 18 is also HANDLER_SEARCH_RESULT_OK and
	 * SearchConstant.HANDLER_SEARCH_RESULT_OK.
	 */
	public static final int TV_GET_CHANNEL_LIST = 29;
	public static final int TV_FAVORITE_FAIL = 30;
	public static final int TV_FAVORITE_SUCCES = 18;
	public static final int Add_PVR_SUCCES = 19;
	public static final int UPDATE_PVR = 20;
	public static final int DELETE_PVR = 21;
	public static final int QUERY_PVR_SPACE = 22;
	public static final int QUERY_PVR = 23;
	public static final int UPDATE_PVR_STRATEGY = 24;
	public static final int QUERY_PVR_STRATEGY = 25;
	public static final int UPDATE_PVR_STATUS = 26;
	public static final int PERIOD_PVR_MANGEMENT = 27;
	public static final int QUERY_PERIOD_PVR = 28;
	public static final int QUERY_BILL = 31;
	public static final int QUERY_ORDER = 32;
	public static final int QUERY_REMINDER = 34;
	public static final int QUER_MY_CONTENT = 54;
	public static final int TV_DOWNLOAD_IMAGE_RUNBACK = 55;
	/** 直播有关**/
	public static final int TV_PLAYBILL_INFO_LIST = 14;
	/**
	 * The live TV codes 11 to 17 are the same numbers as the search handler codes 11 to 17.
	 */
	public static final int TV_ALL_CHENNEL_LIST = 11;
	public static final int TV_ALL_PLAYBILL_LIST = 12;
	public static final int TV_CHANNEL_DETAIL = 13;
	public static final int TV_BATCH_ALL_PLAYBILL_LIST = 6;
	public static final int TV_GENRE_LIST = 15;
	public static final int TV_PLAYBILL_CONTEST_LIST = 16;
	public static final int TV_PLAY_RUNBACK = 17;
	public static final int TV_CONTENT_DETAIL = 1137;
	public static final int AD_RUNBACK_STATIC_RECOMMEND = 401;
	/** 电视去用直播的接口**/
	public static final int TV_LIST = 51;
	/**
	 * 51 to 53 and 56 to 60 sit around the 54 and 55 declared above; 59 is RECOM_PLAYBILL_LIST.
	 */
	public static final int CANCELSUBCRIBE_SUCCESS = 52;
	public static final int CANCELSUBCRIBE_FAIL = 53;
	
	public static final int TV_FAVORITE_ADD = 57;
	public static final int TV_FAVORITE_DELETE = 58;
	public static final int TV_PLAYBILL_CORRESPOND_CHANNEL = 60;	
	
	public static final int SUBSCRIBE_FAIL = 56;
	public static final int PLAYBILL_CONTEXT_BATCH = 79;
	
	/**离线收藏 有关**/
	public static final int ADD_PLAYLIST_RESULT = -106;
	/**
	 * Offline playlist codes are negative and come in three sizes: about -99 to -111 for
	 * operations, -1001 to -1012 for callbacks, and -10200 to -10303 for result pairs. In those
	 * pairs each failure is one below its success: -10300 and -10301, -10200 and -10201.
	 */
	public static final int DELETE_PLAYLIST_RESULT = -105;
	public static final int GET_PLAYLIST_CONTENT = -104;
	public static final int PLAYLIST_CONTENT_ID_COMPLETE = -103;
	public static final int ALL_PLAYLIST_CONTENT_ID_COMPLETE = -101;
	public static final int ALL_PLAYLIST_CONTENT_NAME_COMPLETE = -102;
	public static final int ADD_PLAYLISTS_SUCCESS = -10300;
	public static final int ADD_PLAYLISTS_FAILED = -10301;
	public static final int DELETE_PLAYLISTS_SUCCESS = -10302;
	public static final int DELETE_PLAYLISTS_FAILED = -10303;
	public static final int GET_FAVOURITE_SUCCESS = -10200;
	public static final int GET_FAVOURITE_FAILED = -10201;
	public static final int FAVOURITE_MANAGE_SUCCESS = -10202;
	public static final int FAVOURITE_MANAGE_FAILED = -10203;
	public static final int GET_FAVOURITE_RUNBACK = -1002;
	public static final int DOWNLOAD_IMAGE_RUNBACK = -1004;
	public static final int DOWNLOAD_IMAGE_RUNBACK_TIME_OUT = -1003;
	public static final int FAVOURITE_MANAGEMENT_RUNBACK = -1001;
	public static final int DELETE_PLAYLIST_ITEM_SUCCESS = -107;
	public static final int DELETE_PLAYLIST_ITEM_FAILED = -1070;
	/** 需要刷新喜欢列表业务*/
	public static final int OPERATE_PLAYLIST_NEED_REFRESH = -1071;

	/**
	 * Account callbacks -108 to -111 continue the -99 to -107 run of the playlist operations.
	 */
	public static final int GET_USER_ACCOUNT_SUCCESS = -1080;
	public static final int GET_USER_ACCOUNT_FAILED = -1081;
	public static final int ADD_USER_ACCOUNT_RUNBACK = -109;
	public static final int DELETE_USER_ACCOUNT_RUNBACK = -110;
	public static final int GET_USER_ACCOUNT_RUNBACK = -108;
	public static final int CHECK_PASSWORD = -111;

	/**
	 * Here the failure (-99) is one above the success (-100), the opposite order of the -10300 and
	 * -10301 pair.
	 */
	public static final int GET_PLAYLIST_SUCCESS = -100;
	public static final int GET_PLAYLIST_FAILED = -99;

	public static final int GET_RESOURCE_SUCCESS_NO_ELEMENT = -1010;
	public static final int GET_PLAYLIST_CONTENT_SUCCESS = -1011;
	public static final int GET_PLAYLIST_CONTENT_FAILED = -1012;
	

	public static final int HANDLER_SEARCH_OK = 11;
	public static final int HANDLER_SEARCH_NODATA = 12;
	public static final int HANDLER_SEARCH_IMG = 13;
	public static final int HANDLER_SEARCH_CHANNEL_IMG = 14;
	public static final int HANDLER_SEARCH_STATIS = 17;
	public static final int HANDLER_SEARCH_RESULT_OK = 18;
	/**
	 * The only negative value among the search handler codes.
	 */
	public static final int HANDLER_SEARCH_TIMEOUT = -13;

	public static final int GETMYGETCATEGORYLIST_SUCCESS = 2024;
	public static final int GETRICHDATACOMMENT_SUCCESS = 2027;
	public static final int GETRICHDATAREVIEW_SUCCESS = 2028;
	public static final int GET_RICHDATA_SUCCESS = 2029;
	public static final int GET_RICHDATA_TRAILER_SUCCESS = 2031;
	public static final int GET_RICHDATA_SCENE_SUCCESS = 2030;
	public static final int DELETE_UGC_CONTENT_SUCCESS = 2025;
	public static final int DELETE_UGC_CONTENT_FAIL = 2026;
	public static final int UGC_DELETE_CONTENT_SUCCESS = 2049;
	public static final int UGC_DELETE_CONTENT_FAIL = 2050;
	public static final int UGC_UPLOAD_CONTENT_SUCCESS = 2041;
	public static final int UGC_UPLOAD_CONTENT_FAIL = 2042;
	
	public static final int UGC_GETMYCONTENT_SUCCESS = 2043;
	public static final int UGC_GETMYCONTENT_FAIL = 2044;
	public static final int UGC_GET_CATEGORYLIST_SUCCESS = 2045;
	public static final int UGC_GET_CATEGORYLIST_FAIL = 2046;
	public static final int UGC_GET_CONTENTLIST_SUCCESS = 2047;
	public static final int UGC_GET_CONTENTLIST_FAIL = 2048;
	public static final int UGC_GETCONTENT_SUCCESS = 2051;
	

	/**
	 * Parental control and authorization codes 1545, 1546, 1988 and 1997 stand outside the 2001 to
	 * 2057 block.
	 */
	public static final int PARENTSCONTROL_CASE = 1988;
	public static final int PARENTSCONTROL_SUCCESS = 1545;
	public static final int PPV_AUTHORIZATION_SUCCESS = 1546;
	public static final int BUY_AUTHORIZATION_SUCCESS = 1997;
	
	
	public static final int GETAUTHURL_SUCCESS = 2011;
	public static final int GETAUTHURL_FAIL = 2012;
	public static final int GETUSERBINDINFO_SUCCESS = 2017;
	public static final int GETUSERBINDINFO_FAIL = 2018;
	
	public static final int BINDSOCIALNETWORK_SUCCESS = 2013;
	public static final int BINDSOCIALNETWORK_FAIL = 2014;

	
	/** UGC**/
	public static final int UGC_APPRAISECONTENT_SUCCESS = 2052;
	public static final int UGC_APPRAISECONTENT_FAIL = 2053;
	public static final int UGC_GETAPPRAISAL_SUCCESS = 2054;
	public static final int UGC_GETAPPRAISAL_FAIL = 2055;
	public static final int UGC_GETAPPRAISALREC_SUCCESS = 2056;
	public static final int UGC_GETAPPRAISALREC_FAIL = 2057;
	
	/** 用户反馈**/
	public static final int FEEDBACK_SUCCESS = 2001;
	public static final int FEEDBACK_FAIL = 2002;

	/** 用户喜欢**/
	public static final int CHECKLIKE_SUCCESS = 2003;
	public static final int CHECKLIKE_FALL = 2004;
	public static final int GET_ALL_FEEDBACK = 2010;
	/** 用户喜欢和不喜欢**/
	public static final int CREATELIKE_SUCCESS = 2005;
	public static final int CREATELIKE_FALL = 2006;
	
	/** 获取CONTENT 的文件信息**/
	public static final int GET_CONTENTINFO_SUCCESS = 2007;
	public static final int GET_CONTENTINFO_FALL = 2008;
	public static final int QUERYCOMMENTACTION_SUCCESS = 2021;

	/** 创建讨论**/
	public static final int CREATEACTION_SUCCESS = 2019;
	public static final int CREATEACTION_FAIL = 2020;

	public static final int GET_PLAY_URL_FOR_CP = 3046;
	public static final int USERTRACE_LOGGER = 2022;
	/**
	 * Play types are the Strings "1" to "10", compared as text, so "01" would not match "1".
	 */
	public static final String GET_PLAY_URL_PLAYTYPE_VOD = "1";
	public static final String GET_PLAY_URL_PLAYTYPE_LIVETV = "2";
	public static final String GET_PLAY_URL_PLAYTYPE_NVOD = "3";
	public static final String GET_PLAY_URL_PLAYTYPE_TVOD = "4";
	public static final String GET_PLAY_URL_PLAYTYPE_CLIPS = "5";
	public static final String GET_PLAY_URL_PLAYTYPE_BOOKMARK = "6";
	public static final String GET_PLAY_URL_PLAYTYPE_PLTV = "7";
	public static final String GET_PLAY_URL_PLAYTYPE_NONPVRMENU = "8";
	public static final String GET_PLAY_URL_PLAYTYPE_PVRMENU = "9";
	public static final String GET_PLAY_URL_PLAYTYPE_VAS = "10";
	
	/**
	 * Each of 0 to 3 is used exactly once, so the four FCC names map one-to-one onto values.
	 */
	public static final int CHANNEL_FCC_ENABLE_RET_ENABLE = 1;
	public static final int CHANNEL_FCC_ENABLE_RET_DISABLE = 2;
	public static final int CHANNEL_FCC_DISABLE_RET_DISABLE = 0;
	public static final int CHANNEL_FCC_DISABLE_RET_ENABLE = 3;
	
	public static final int CHANNEL_PREVIEW_DISABLE = 0;
	public static final int CHANNEL_PREVIEW_ENABLE = 1;

	/** 录制状态**/
	public static final int RECORD_STATUS_NOT_RECORD = 0;
	/**
	 * Recording status values run 0 to 5 without gaps.
	 */
	public static final int RECORD_STATUS_RECORD_SUCCESS = 1;
	public static final int RECORD_STATUS_RECORD_FAIL = 2;
	public static final int RECORD_STATUS_RECORD_DELETEING = 3;
	public static final int RECORD_STATUS_RECORD_DELETE_FAIL=4;
	public static final int RECORD_STATUS_RECORD_DELETE_SUCCESS=5;
	
	/**定向推荐 搜索**/
	public static final String C2X_SEARCH_VOD = "1";
	/**
	 * "24" here is a C2X search code, distinct from the V1R5 text PROGRAM used for the same
	 * playbill search.
	 */
	public static final String C2X_SEARCH_PLAYBILL = "24";//直播 C2X，SVR 统一
	public static final String SEARCH_KEY = "searchkey";
	public static final String SEARCH_REASULT_TOTAL = "seachResultTotal";
	
	public static final String EXIT_TYPE = "1";
	
	/** contentType **/
	public static final String BILL_CONTENT_TYPE_CHANNEL = "CHANNEL";//全部频道
	public static final String BILL_CONTENT_TYPE_PROGRAM = "PROGRAM";//节目单
	public static final String BILL_CONTENT_TYPE_VOD = "VOD";//全部视频点播
	public static final String BILL_CONTENT_TYPE_VOD_VIDEO = "VOD_VIDEO";//视频点播
	public static final String BILL_CONTENT_TYPE_VOD_AUDIO = "VOD_AUDIO";//音频点播标识
	public static final String BILL_CONTENT_TYPE_CHANNEL_VIDEO = "CHANNEL_VIDEO";//频道的视频点播标识
	public static final String BILL_CONTENT_TYPE_CHANNEL_AUDIO = "CHANNEL_AUDIO";//频道的音频点播标识
	public static final String BILL_CONTENT_TYPE_SUBJECT = "SUBJECT";//专题
	public static final String BILL_CONTENT_TYPE_MIXED = "MIXED";//所有点播
	public static final String BILL_CONTENT_TYPE_VAS = "VAS";
	
	/**
	 * The numbers shared with CONTENT_TYPE_INT_* match name for name: 0, 1, 2, 4, 100, 300 and
	 * 9999. The category set adds 3, 5 and 10.
	 */
	public static final int CATEGORY_TYPE_VOD_VIDEO = 0;
	public static final int CATEGORY_TYPE_CHANNEL_VIDEO = 1;
	public static final int CATEGORY_TYPE_CHANNEL_AUDIO = 2;
	public static final int CATEGORY_TYPE_CHANNEL = 3;
	public static final int CATEGORY_TYPE_VOD_AUDIO = 4;
	public static final int CATEGORY_TYPE_WEB_CHANNEL = 5;
	public static final int CATEGORY_TYPE_PROGRAM = 300;
	public static final int CATEGORY_TYPE_VOD = 10;
	public static final int CATEGORY_TYPE_VAS = 100;
	public static final int CATEGORY_TYPE_MIX = 9999;
	
	
	public static final int CONTENT_TYPE_INT_VOD_VIDEO = 0;
	public static final int CONTENT_TYPE_INT_CHANNEL_VIDEO = 1;
	public static final int CONTENT_TYPE_INT_CHANNEL_AUDIO = 2;
	public static final int CONTENT_TYPE_INT_VOD_AUDIO = 4;
	public static final int CONTENT_TYPE_INT_MIX = 9999;
	public static final int CONTENT_TYPE_INT_VAS = 100;
	public static final int CONTENT_TYPE_INT_PLAYBILL = 300;
	
	public static final String V1R5_SEARCH_PLAYBILL = "PROGRAM";
	/**
	 * A single comma-joined String; this class does not split it.
	 */
	public static final String V1R5_SEARCH_PLAYBILL_AND_TVOD = "PROGRAM,TVOD";
	
	public static final int GET_CONFIG_DATA = 1234;
	
	/**
	 * Message task types run 0 to 3.
	 */
	public static final int MESSAGE_TASK_TYPE_INFORM = 0;
	public static final int MESSAGE_TASK_TYPE_LIVETV = 1;
	public static final int MESSAGE_TASK_TYPE_VOD = 2;
	public static final int MESSAGE_TASK_TYPE_POWERON = 3;
	
	public static final String TERMINAL_PHONE_TYPE = "AndroidPhone";
	public static final String TERMINAL_PAD_TYPE = "AndroidPad";
	public static final String TERMINAL_TV_TYPE = "TVAPK";
	
	/**
	 * Log level texts are lower case.
	 */
	public static final String LOG_DEBUG = "debug";
	public static final String LOG_ERROR = "error";
	public static final String LOG_WARN = "warn";
}
