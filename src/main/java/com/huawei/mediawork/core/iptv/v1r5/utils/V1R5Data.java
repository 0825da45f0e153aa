/*
 * Collects the constants for filtered searches, bookmarks, sorting, category actions and VOD
 * types. The search types are bit flags: NAME through PRODUCER are the single bits 0x01 to 0x80,
 * ADAPTOR is 0x100 and OTHER_CAST is 0x200. SEARCH_TYPE_ALL (0x3ff) is exactly the OR of those ten
 * bits. SEARCH_TYPE_KEY (0x802) is the GENRE bit 0x02 plus 0x800, a bit no other constant here
 * uses. FILTER_AREA_CODE and FILTER_AREA are parallel arrays, so index i of one pairs with index i
 * of the other; for example index 2 gives code "0" with "All". Both must be reordered together.
 */
package com.huawei.mediawork.core.iptv.v1r5.utils;

/**
 * 默认的标签和过滤相关数据
 *
 */
public class V1R5Data {
    /**
     * 筛选搜索根据别名搜索
     */
    public static final int SEARCH_TYPE_ADAPTOR = 0x100;

    /**
     * 筛选搜索根据名称搜索
     */
    public static final int SEARCH_TYPE_NAME = 0x01;

    /**
     * 筛选搜索根据题材搜索
     */
    public static final int SEARCH_TYPE_GENRE = 0x02;

    /**
     * 筛选搜索根据标签搜索
     */
    public static final int SEARCH_TYPE_TAG = 0x04;

    /**
     * 筛选搜索根据主演搜索
     */
    public static final int SEARCH_TYPE_CAST = 0x08;

    /**
     * 筛选搜索根据导演搜索
     */
    public static final int SEARCH_TYPE_DIRECTOR = 0x10;

    /**
     * 筛选搜索根据作词搜索
     */
    public static final int SEARCH_TYPE_AUTHOR = 0x20;

    /**
     * 筛选搜索根据歌手搜索
     */
    public static final int SEARCH_TYPE_SINGER = 0x40;

    /**
     * 筛选搜索根据制片人搜索
     */
    public static final int SEARCH_TYPE_PRODUCER = 0x80;

    /**
     * 筛选搜索根据关键字搜索
     */
    public static final int SEARCH_TYPE_KEY = 0x802;

    /**
     * 筛选搜索根据全部搜索
     */
    public static final int SEARCH_TYPE_ALL = 0x3ff;

    /**
     * 筛选搜索根据其他演员
     */
    public static final int SEARCH_TYPE_OTHER_CAST = 0x200;

    /**
     * Plain sequential bookmark kinds from 0 to 3, not bit flags, so they cannot be combined.
     */
    public static final int BOOKMARK_TYPE_VOD = 0;
    public static final int BOOKMARK_TYPE_CPVR = 1;
    public static final int BOOKMARK_TYPE_NPVR = 2;
    public static final int BOOKMARK_TYPE_TVOD = 3;

    /* 筛选之排序相关begin */
    public static final int SORT_DEF = -1;
    /**
     * Sort orders: SORT_DEF is -1, so valid non-default orders start at 0.
     */
    public static final int SORT_HOT = 0;
    public static final int SORT_SCORE = 1;
    /* 筛选之排序相关end */

    /* 分类的code begin */
    public static final int ACTION_TODAY_NEW = 1; // 今日新上线
    /**
     * Category action codes run from 1 to 6 without gaps, each a distinct value rather than a
     * flag.
     */
    public static final int ACTION_NEW_ONLINE = 2; // 本周新上线
    public static final int ACTION_WILL_UNLINE = 3; // 本周将下线
    public static final int ACTION_HOT_EXAMPLE = 4; // 24小时热点
    public static final int ACTION_WEEK_EXAMPLE = 5; // 本周热点
    public static final int ACTION_RECOMMEND = 6; // 经理推荐
    /* 分类的code end */

    /**
     * 统一媒资点播标识：VOD,VIDEO_VOD,AUDIO_VOD
     */
    public static final String TYPE_VOD = "VOD";
    /**
     * Together with TYPE_VOD these are three alternative type strings, matched as exact text.
     */
    public static final String TYPE_VIDEO_VOD = "VIDEO_VOD";
    public static final String TYPE_AUDIO_VOD = "AUDIO_VOD";
    /* 内容分类的显示名称 */
    public static final String PROGRAM_TYPE_MOVE = "Movies";
    /**
     * Display names shown for content categories, not codes sent in requests.
     */
    public static final String PROGRAM_TYPE_SERIES = "TV Shows";

    /* vod_type 点播类型(0-普通点播, 1-连续剧，2-季点播) begin */
    public static final String VOD_TYPE_NORMAL = "0";
    /**
     * Strings, not ints, so they compare directly with the string field Vod.vodtype.
     */
    public static final String VOD_TYPE_SERIES = "1";
    public static final String VOD_TYPE_SEASON_DRAMA = "2";
    /* vod_type 点播类型(0-普通点播, 1-连续剧，2-季点播) end */

    /** 筛选的地区code value */
    public static final String[] FILTER_AREA_CODE = {"2", "1", "0", "3", "4", "5"};
    /** 筛选的地区 display */
    public static final String[] FILTER_AREA = {"Hongkong & Taiwan", "China", "All", "America", "Europe", "Other"};
}
