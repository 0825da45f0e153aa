/*
 * Holds the constants that the app's screens share: string keys, integer codes, type numbers, page
 * sizes, a table of rating labels and a list of logo file names. The only logic is the static
 * block, which fills LOGO_NATIVE_NAME once when the class loads. Several unrelated constants share
 * the same value. Code that compares against one of them cannot tell it from its look-alikes, and
 * changing one leaves the others as they were. The one mutable flag, isFinish, is a single static
 * value shared by every caller.
 */
package com.huawei.ott.utils;

import java.util.ArrayList;

public class UiMacroUtil {

    /**
     * This field is not final, so any class may set or read this one process-wide flag. It starts
     * false, and nothing in this class changes it.
     */
    public static boolean isFinish = false;
    public static final String SESSION_EXPIRED = "session_expired";
    /**
     * This code has the value 1, the same as VOD_ADD_DIALOG_RESULT_OK and other int constants
     * here. VOD_TO_PING_DIALOG is 2, so the two dialog codes stay distinct from each other.
     */
    public static final int VOD_TO_ADDTO_DIALOG = 1;
    public static final String VOD_ADD_DIALOG_POSITION = "mPosition";
    public static final String VOD_ADD_DIALOG_TRANSLISTNAME = "mArrayList";
    /**
     * 从Addto对话框点击ok按钮处理标志.
     */
    public static final int VOD_ADD_DIALOG_RESULT_OK = 1;
    /**
     * 从Addto对话框点击cancel按钮处理标志.
     */
    public static final int VOD_ADD_DIALOG_RESULT_CANCEL = 0;

    /**
     * 电视直播
     */
    public static final String TV_CHANNEL_INFO = "tv_channel_info";
    /**
     * These seven keys are numeric-looking strings ("998", "97", "119", "10086", "10010", "98",
     * "99"). They must stay distinct from one another, because two equal keys could not be told
     * apart.
     */
    public static final String TV_SELECT_TIME = "998";
    public static final String TV_CONTEXT_PROGID = "97";
    public static final String TV_IS_SUPPORT_TVOD = "119";
    public static final String TV_CHANNEL_LOCK = "10086";
    public static final String TV_CHANNEL_RATINGID = "10010";
    public static final String TV_CHANNEL_ID = "98";
    public static final String TV_CHANNEL_NAME = "99";
    // 播放电视直播频道
    public static final String TV_LIVE_PLAYBILL_NAME = "Tv_Live_playbill_name";
    public static final String TV_LIVE_CHANNEL = "Tv_Live_Channel";

    public static final String IS_LOGOUT = "isLogout";

    public static final String PPV_PREVIEW_TIME = "ppv_preview_time";
    public static final String PPV_PLAY_ENDTIME = "ppv_play_endtime";

    // 季度在播放节目时使用，用来判断是否是电视剧
    public static final String SITCOM_NUM_FORPLAY = "1";

    public final static int PREVIEW_NOT_SUPPORT = 0xd7e;
    public final static int PREVIEW_SUPPORT = 0x926;
    public final static String ACCOUNT_NAME_LIST = "Account_Name_List";

    /**
     * There are three connection states: 0 and 1 for the two connected kinds and -1 for none. A
     * negative value alone therefore marks that there is no connection.
     */
    public final static int NETWORK_CONNECTED_MOBILE = 0;
    public final static int NETWORK_CONNECTED_WIFI = 1;
    public final static int NETWORK_NO_CONNECTED = -1;

    /**
     * The four CURRENT_ACCOUNT names form one group: a file name plus keys for the account name,
     * the password and the auto-login flag.
     */
    public final static String CURRENT_ACCOUNT_MESSAGE_SHAREDPREFERENCES_FILE = "Current_Account_Message";
    public final static String CURRENT_ACCOUNT_NAME = "Current_Account_Name";
    public final static String CURRENT_ACCOUNT_PASSWORD = "Current_Account_Password";
    public final static String CURRENT_ACCOUNT_IS_AUTOLOGIN = "Current_Account_Is_AutoLogin";
    // 判断是否点了自动登录
    public final static String AUTO_LOGIN_USER_NAME = "Auto_Login_User_Name";
    public final static int LOGIN_TO_VOD_DETAIL_RETURN_RESULT = 0x46278;
    public final static String CHAPTER_START_TIME = "ChapterStartTime";
    public final static String IS_FROM_MORE_ACCOUNT = "Is_From_More_Account";

    public final static String IS_FROM_MORE = "Is_From_More";
    /**
     * The value -13 differs from every other negative code in this class (-1, -1001, -1002, -1010,
     * -10201, -30100), so it cannot be confused with them.
     */
    public final static int SHOW_NET_ERROR_DIALOG = -13;

    public final static String CONFIG = "config";
    public final static String EXTRA = "extra";

    /**
     * Five labels in a fixed order, from "G" at index 0 to "18+" at index 4. The final keyword
     * fixes only the array reference, so its slots can still be reassigned.
     */
    public final static String[] RATING_STR = new String[]{"G", "PG13", "PG15", "15+", "18+"};
    /**
     * A mutable static list that the static block below fills once. It holds exactly ten names
     * after the class loads, unless a caller changes it.
     */
    public static ArrayList<String> LOGO_NATIVE_NAME = new ArrayList<String>();

    static {
        // Appends head_choose0.png through head_choose9.png in that order, so index i holds
        // "head_choose" + i + ".png". For example, index 3 holds head_choose3.png.
        for (int i = 0; i < 10; i++) {
            LOGO_NATIVE_NAME.add("head_choose" + i + ".png");
        }
    }

    /**
     * This equals MSTRPROFILETYPE_PARENT and ADMIN_PROFILE_FLAG (all "0"), so a string comparison
     * cannot tell these three apart.
     */
    public static final String VOD_DETAIL_CURRENT_PROFILE_ID = "0";

    public final static String IS_MAIN = "isMain";

    public final static String NEED_BACK = "needBack";

    public final static String VOD_TYPE = "type";

    public final static String VOD_ID = "VodID";

    /**
     * Four distinct parental-control codes whose values follow no pattern. Compare a value against
     * each constant rather than against a range.
     */
    public static final int PARENTSCONTROL_PINFAIL = 25454;
    public static final int PARENTSCONTROL_SUCCESS = 154555;
    public static final int PARENTSCONTROL_CASE = 1987587;
    public static final int PARENTSCONTROL_CANCEL = 219558;

    /**
     * VOD Detail 的参数
     */
    public static final String VOD_DETAIL_ID = "id";
    public static final String VOD_COUNTRY = "country";

    public final static String VOD_DATE = "date";
    public final static String VOD_GENRE = "genre";
    public final static String VOD_FATHER_ID = "VodFatherID";
    public final static String VOD_CHILD_ID = "ChildID";
    public final static String VOD_CHILD_COUNT = "ChildCount";
    public final static String VOD_DURETION_UNIT = "minites";
    /**
     * VOD_ISFAVOURITE, VOD_DETAIL_SERIES_IDENTIFY, SITCOM_NUM_FORPLAY, VOD_ALL_PROFILE_ID and
     * MSTRPROFILETYPE_MEMBER all equal "1". A match on one therefore also matches the rest.
     */
    public final static String VOD_ISFAVOURITE = "1";

    public static final String VOD_DETAIL_SERIES_IDENTIFY = "1";
    public final static int VOD_DYNAMIC_NUM = 20; // 点播加载的每一页的总数
    /**
     * The bookmark kinds are 0 for VOD, 1 for CPVR, 2 for NPVR and 3 for TVOD. The ALL entry is
     * -1, outside that range, so it can never collide with a single kind.
     */
    public final static int VOD_BOOKMARK = 0;
    public final static int VOD_BOOKMARK_ALL = -1;
    public final static int TVOD_BOOKMARK = 3;
    public final static int CPVR_BOOKMARK = 1;
    public final static int NPVR_BOOKMARK = 2;

    public final static String VOD_CATOGRY_ID = "vod_catogry_id";
    public final static String VOD_CATOGRY_NAME = "vod_catogry_name";
    public final static String SERIES_ITEM_PLAY_POSITION = "sereis_item_play_position";
    public final static String VOD_CATOGRY_STRING = "vod_catogry_string";
    public static final String VOD_PLAYLIST_PLAYINDEX = "vod_playlist_playindex";

    public static final String CURRENT_PROFILE_SELECT_LEVEL = "Current_Profile_level";

    /**
     * 10201 is the negation of ADD_PLAYLIST_FLAG (-10201); the two codes differ only in sign.
     */
    public static final int MORE_NEED_FINISH = 10201;

    public static final String PLAYER_CHANNEL_LIST = "channel_list";
    public static final String PLAYER_TVOD_LIST = "tvod_list";
    public static final String PLAYER_TVOD_ID = "tvod_id";
    public static final String PLAYER_TVOD_NAME = "tvod_name";
    /**
     * The limit is 20, the same number as VOD_DYNAMIC_NUM. The two are separate constants, so
     * changing one leaves the other at 20.
     */
    public static final int MAX_HISTORY = 20;

    public static final String VOD_IS_CLIPS = "IsClips";

    public static final String VOD_IS_SUBSCRIBED = "IsSubscribed";
    public static final String VOD_IS_SERIES = "IsSeries";
    public static final String VOD_ChILD_NUM = "ChildNum";
    public static final String VOD_PARENT_EMAIL = "ParentEmail";
    public static final String VOD_History_BeginTime = "HistoryBeginTime";
    public static final int VOD_REFRESH_LIKE_FROM_PLAY = 1;

    /**
     * 从Vod播放器去点播详情传递数据的标识.
     */
    public static final String VOD_COME_FROM_FAVORITE = "isComeFromFavorite";
    public static final String VOD_COME_FROM_PLAYLIST = "IsComeFromPlaylist";
    public static final String VOD_COME_FROM_HISTORY = "isComeFromHistory";
    public static final String VOD_LIKE_FROM_PLAY = "misFromPlay";
    public static final String VOD_IS_FROM_ADDTO_BUTTON = "isFromAddToButton";

    public static final String CURRENT_PROFILE_ID = "CurrentProfileID";
    public static final String EDIT_PROFILE_OBJECT = "Edit_Profile_Object";
    public static final String EDIT_PROFILE = "Edit_Profile";

    public static final String PROFILE_LIST = "Profile_List";
    public static final String VOD_PLAYLIST = "Vod_Play_list";

    public static final String VOD_PLAYLIST_NAME = "Vod_Playlist_name";

    public final static String PLAY_LIST_NAME_LIST = "PlayListNameList";
    public final static String PLAY_LIST_NAME = "Play_List_Name";
    public final static String PLAY_LIST_ID = "Play_List_ID";
    public final static String PLAY_LIST_ID_LIST = "PlayListIDList";
    public final static String ADD_PLAYLIST_NAME = "AddPlayListName";
    public final static int VOD_TO_PING_DIALOG = 2;

    public final static String IS_COME_FROM_PLAYLIST_DETAIL = "IsComeFromPlaylistDetail";
    public final static String IS_COME_FROM_VODPLOT = "is_come_from_vodplot";
    public final static String VOD_TO_PLOT_ISSERIES = "vod_to_plot_isseries";

    public final static String CURRENT_PROFILE_SELECT_ISADMIN = "Current_Profile_isadmin";
    /**
     * 1010 and 1011 are adjacent but independent codes. DELETE_PROFILE_SUCCESS is -1010, the
     * negative of the first.
     */
    public final static int DELETE_PLAYLISTDETAIL_ITEM_SUCCESS = 1010;
    public final static int ADD_PLAYLISTDETAIL_ITEM_SUCCESS = 1011;
    public final static String DELETE_PLAYLISTDETAIL_ITEM_INDEXS = "Delete_Item_Indexs";
    public final static String MSTRPROFILETYPE_PARENT = "0";

    public final static String AUTOLOGIN_PROFILE_ID = "AutoLogin_Profile_ID";
    public final static String AUTOLOGIN_PROFILE_SHARED = "AutoLogin_Profile_Shared";
    public final static String AUTOLOGIN_PROFILE_PSW = "AutoLogin_Profile_PSW";

    public final static int EDIT_PROFILE_SUCCESS = -1001;
    public final static int ADD_PROFILE_SUCCESS = -1002;
    public final static int DELETE_PROFILE_SUCCESS = -1010;

    public final static int VOD_PLOT_STARTACTIVITY_FOR_RESULT_RETURN = 2581;// 用于点播详情页面传递数据
    public final static String VOD_PLOT_ADD_FAVOURITE_FOLD = "filename";
    public final static String VOD_PLOT_SENDSERIES_ITEM = "playSendSeriesPosition";

    public final static String MORE_EDIT_PROFILE = "EditProfile";

    public final static int MORE_ACTIVITY_NEED_FINISH = -30100;

    /**
     * Preview鉴权成功.
     */

    public static final int PPV_AUTHORIZATION_SUCCESS = 3455;
    /**
     * 业务鉴权成功.
     */
    public static final int BUY_AUTHORIZATION_SUCCESS = 1997;

    /**
     * 业务鉴权不成功.
     */
    public static final int BUY_AUTHORIZATION_FAIL = 1998;

    /**
     * 业务鉴权不成功，是购买列表.
     */

    public static final int BUY_AUTHORIZATION_FAIL_BUYLIST = 1999;
    /**
     * 业务类型.
     */
    public final static String BUY_PLAY_TYPE = "00004";
    /**
     * The BUY_PLAY_TYPE ints run from 1 to 10 with no gaps and no repeats. They overlap
     * numerically with BUY_BUSINESS_TYPE below but name different kinds. For example, TVOD is 4
     * here but 5 there, and PVR is 9 here but 6 there.
     */
    public final static int BUY_PLAY_TYPE_VOD = 1;
    /**
     * 业务类型TV.
     */
    public final static int BUY_PLAY_TYPE_LIVETV = 2;
    /**
     * 业务类型NVOD.
     */
    public final static int BUY_PLAY_TYPE_NVOD = 3;

    /**
     * 业务类型.
     */
    public final static int BUY_PLAY_TYPE_TVOD = 4;

    /**
     * 业务类型预览.
     */
    public final static int BUY_PLAY_TYPE_PREVIEW = 5;
    /**
     * 业务类型Bookmart.
     */
    public final static int BUY_PLAY_TYPE_BOOKMARK = 6;

    /**
     * 业务类型PLTV.
     */
    public final static int BUY_PLAY_TYPE_PLTV = 7;
    /**
     * 业务类型UNPVR.
     */
    public final static int BUY_PLAY_TYPE_UNPVR = 8;
    public final static int BUY_PLAY_TYPE_PVR = 9;
    public final static int BUY_PLAY_TYPE_VAS = 10;
    /**
     * 业务鉴权ID类型.
     */
    public final static String BUY_CONTENT_TYPE = "00002";
    public static final String BUY_CONTENT_TYPE_VIDEO_VOD = "VIDEO_VOD";
    public static final String BUY_CONTENT_TYPE_VIDEO_CHANNEL = "VIDEO_CHANNEL";
    public static final String BUY_CONTENT_TYPE_AUDIO_VOD = "AUDIO_VOD";
    public static final String BUY_CONTENT_TYPE_AUDIO_CHANNEL = "AUDIO_CHANNEL";
    public static final String BUY_CONTENT_TYPE_PROGRAM = "PROGRAM";
    /**
     * The five-digit keys BUY_CONTENT_ID "00001", BUY_CONTENT_TYPE "00002", BUY_BUSINESS_TYPE
     * "00003", BUY_PLAY_TYPE "00004" and BUY_CONTENT_LIST "00005" are all distinct. They are
     * separate from the spelled-out content-type values above.
     */
    public final static String BUY_CONTENT_ID = "00001";
    public final static String BUY_CONTENT_LIST = "00005";
    public final static String BUY_BUSINESS_TYPE = "00003";
    // 业务鉴权的业务类型
    public final static int BUY_BUSINESS_TYPE_ALL = 0;
    /**
     * The business types run from 0 to 10, with 0 for the ALL entry. Check a value against this
     * set and not against BUY_PLAY_TYPE, because the same number means a different kind in each
     * set.
     */
    public final static int BUY_BUSINESS_TYPE_VOD = 1;
    public final static int BUY_BUSINESS_TYPE_LIVETV = 2;
    public final static int BUY_BUSINESS_TYPE_PPV = 3;
    public final static int BUY_BUSINESS_TYPE_PLTV = 4;
    public final static int BUY_BUSINESS_TYPE_TVOD = 5;
    public final static int BUY_BUSINESS_TYPE_PVR = 6;
    public final static int BUY_BUSINESS_TYPE_VAS = 7;
    public final static int BUY_BUSINESS_TYPE_NPVR = 8;
    public final static int BUY_BUSINESS_TYPE_CPLTV = 9;
    public final static int BUY_BUSINESS_TYPE_CallerID = 10;

    /**
     * 搜索关联词插入延时.
     */
    public static final int SEARCH_ASSOCIATED_WORD_DELAY = 10224;

    public static final String MUTI_PROFILE_ID = "muti_profile_id";
    // vod分类页面传过来判断item点击的是从带有proflle_id的taxonomy接口传过来的，还是小图标进来的
    public static final String VOD_ALL_PROFILE_ID = "1";

    /**
     * 多屏互动参数.
     */
    public final static String CATEGORY_ID = "CATEGORY_ID";

    /**
     * Five tab types numbered 0 to 4 in a row. TOP_TYPE below is a string key, not a sixth tab
     * number.
     */
    public static final int TAB_TYPE_LATEST = 0;
    public static final int TAB_TYPE_TOP = 1;
    public static final int TAB_TYPE_GUESS = 2;
    public static final int TAB_TYPE_GENRE = 3;
    public static final int TAB_TYPE_HISTORY = 4;
    public static final String TOP_TYPE = "topType";

    public final static int SEARCH_EVERY_COUNT = 10;

    public final static String IS_ADMIN_PROFILE = "Is_Admin_Profile";
    public final static String ADMIN_PROFILE_FLAG = "0";

    public static final int ADD_PLAYLIST_FLAG = -10201;

    /**
     * This value differs from VOD_PLOT_STARTACTIVITY_FOR_RESULT_RETURN (2581), although the two
     * names differ only by _RETURN.
     */
    public final static int VOD_PLOT_STARTACTIVITY_FOR_RESULT = 2457813;

    /**
     * Pairs with MSTRPROFILETYPE_PARENT, so a profile type is the one-character string "1" for a
     * member or "0" for a parent.
     */
    public static final String MSTRPROFILETYPE_MEMBER = "1";

}
