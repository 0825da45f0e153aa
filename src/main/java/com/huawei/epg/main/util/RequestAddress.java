/*
 * Maps named server operations to relative request paths and builds full request URLs from them.
 * Callers take the shared instance from getInstance and look up a path with getAddress. The URL
 * builders prefix that path with the base from getEpgUrl and fill the numbered {n} placeholders
 * from their arguments through MessageFormat. The base is read again from the authority provider
 * on each call, so the lazily created instance is the only state the class holds. getType
 * separately turns a device kind into its label string.
 */
package com.huawei.epg.main.util;

import com.huawei.mediawork.lib.core.AuthorityProvider;
import com.huawei.mediawork.lib.core.MediaworkManager;
import com.huawei.mediawork.lib.service.AuthorityInfo;

import java.text.MessageFormat;

/**
 * Final with a private constructor and no instance fields, so every result depends only on the
 * arguments and on the provider state that getEpgUrl reads.
 */
public final class RequestAddress {
	
	/** EPG地址 */
	
	public enum Address {
		/**
		 * Keys for getAddress, each matched by name in its switch, so reordering constants changes
		 * no result. Several keys give the same path: PLAY and PLAY_URL both give /EPG/XML/Play,
		 * and CHANNEL_LIST and GET_CHANNEL_LIST both give /EPG/XML/ChannelList. The returned
		 * string alone can't tell such keys apart.
		 */
		EDS, GET_CHANNELS_CONTENT,LOGIN_EPG, // OPEN EPG 中http的路径
		LOG_OUT,// 登出
		EPG,GET_DEVICES,// 绑定设备获取
		UPDATE_PASSWORD,// 更改密码
		REPLACE_DEVICE,// 更换设备
		PLAY_URL,// 播放路径嵌入接口
		REMIND_QUERY,// 查询预约提醒
		QUERY_PROFILE,// 查询用户信息
		CHECK_PIN,
		SWITCH_PROFILE, // 切换用户
		All_CHANNEL, // 拉去频道列表
		CHANNEL_LIST, // 频道列表
		VOD_LIST, // VOD列表
		REMIND_MANAGE, // 预约节目管理
		RECM_VOD_LIST, // 获取推荐VOD
		SEARCH_RECM_VOD_LIST,// 搜索推荐内容
		SITCOM_LIST, // 连续剧
		PLAY, // 获取播放URL
		CONTENT_DETAIL, // 获取节目内容详情
		GET_BOOKMARK, // 获取Book mark播放点
		SEARCH, // 搜索
		SEARCH_BY_CATEGORY, // 按照业务模式搜索
		PLAYBILL_LIST, // 回看节目
		BOOKMARK_MANAGE, // 书签管理
		SCORE_CONTENT, // 对内容评分
		PLAY_RECORD, // 获取播放历史
		HEARTBIT, // 心跳
		CATEGORY_LIST, // 栏目列表
		ADD_PROFILE, // 添加个人信息
		MODIFY_PROFILE, // 更改个人信息
		LIMIT_PROFILE, // 栏目评级管理接口
		DEL_PROFILE, // 删除用户
		ACTIVE_DYNAMIC_RECM, // 激活动态推荐
		DYNAMIC_RECM, // 动态推荐
		FAVOURITE_MANAGEMENT, // 收藏列表管理
		GET_FAVOUTITE, // 获取收藏列表
		SORT_FAVOURITE, // 收藏列表排序
		ALL_PLAYBILL_LIST, // 查询频道对应的所有回看节目单。
		RATING_LIST, // 获取评级列表接口
		STATIC_RECM_FILM, // 获取静态推荐接口
		GET_FAVORITE, // 获取收藏列表
		PLAYBILL_CONTEST, // 查询节目详细信息
		ADD_FAVO_CATALOG, // 添加收藏夹
		DELETE_FAVO_CATALOG, // 删除收藏夹
		UPDATE_FAVO_CATALOG, // 修改收藏夹
		QUERY_FAVO_CATALOG, // 查询收藏夹
		PLAY_LIST_MANAGEMENT, // 片单管理
		PLAY_LIST_QUERY, // 片单查询
		PLAY_LIST_CONTENT_MANAGEMENT, // 片单管理
		PLAY_LIST_CONTENT_QUERY, // 片单查询
		RECM_Channel_LIST, // 推荐频道列表
		GET_LOCK, // 查询锁信息
		SUBSCRIBE, // 产品包订购
		LOCK_MANAGEMENT, // 频道锁管理
		Add_PVR, // 添加PVR
		UPDATE_PVR, // 修改PVR
		DELETE_PVR, // 删除PVR
		QUERY_PVR_SPACE, // 查询PVR空间
		QUERY_PVR, // 查询PVR
		QUERY_ORDER, // 查询订购关系
		UPDATE_PVR_STRATEGY, // 修改录制设置
		QUERY_PVR_STRATEGY, // 查询录制设置
		UPDARE_PVR_STATUS, // 修改PVR保护期/锁定
		PERIOD_PVR_MANAGEMENT, // 周期录制管理
		QUERY_PERIOD_PVR, // 查询周期录制
		QUERY_BILL, // 点播单点订购关系查询消息
		GET_CHANNEL_LIST, // 获取频道列表
		AUTHORIZATION, // 登录认证
		QUERY_MY_CONTENT, // 查询我的频道接口
		CANCEL_SUBSCRIBE, // 取消点播订购接口
		RECMDREGION, // 获取推荐区内容接口
		QUERY_PRODUCE_ZONE, // 获取播控组内容列表接口
		GET_GUESTINFO, // 获取游客信息
		GET_PPVLIST, 
		QUERY_FREE_CONTENT,
		UPDATE_OTT, // 升级点
		QUERY_SUGGESTION,// 查询热词
		VOD_SEARCH,// 根据类型，主演，演员，关键字进行搜索
		RECOM_PLAYBILLLIST,// 根据节目id获取推荐回看
		RANDOM_VOD_LIST,
		VOD_SEARCH_EXTEND,// 根据类型，主演，演员，关键字进行搜索
		CHECK_PASSWORD,// 密码验证
		PALYBILL_CONTENXT_BATCH,// 节目播控信息批量查询(回看)
		COMMIT_FEEDBACK, // 提交用户反馈
		GET_FEEDBACK, // 获取该用户反馈列表
		CHECK_LIKE, // 检查指定用户对某个内容是否赞过
		CREATE_LIKE, // 增加、取消喜欢
		GET_CONTENTINFO, //获取喜欢信息：喜欢数和首页评论信息
		WEIBO_GETAUTHURL,//获取微博认证URL
		WEIBO_BINDSOCIALNETWORK,//绑定微博
		WEIBO_PUBLISHCONTENT,//发布微博
		WEIBO_GETUSERBINDINFO,//获取绑定微博信息
		WEIBO_CREATEACTION,//提交评论
		WEIBO_QUERYCOMMENTACTION,//分页查询评论列表
		USERTRAC_LOGGER,//用户全量日志日志记录接口
		UGC_GET_CONTENT,//获取UGC视频
		GET_USERPOINTS, // get user points
		DELETE_UGC_FAILCONTENT,
		YEAR2012,
		GET_RICHDATA,
		GET_SCENE_RICHDATA,
		GET_TRAILER_RICHDATA,
		GET_COMMENT_RICHDATA,
		GET_REVIEW_RICHDATA,
		UGC_UPLOAD_CONTENT,
		UGC_GET_CATEGORYLIST,
		UGC_GET_CONTENTLIST,
		UGC_DELETE_CONTENT,
		UGC_VOD_LIST,
		UGC_APPRAISE_CONTENT,
		UGC_GET_APPRAISAL,
		UGC_GETAPPRAISAL_REC,
		GET_ADDATA,        // 获取广告URL
		HOME_GETCONFIG_DATA, //获取首页点播
		GET_SERIES_DETAIL, // 获取连续剧详情
		GET_VOD_DETAIL, // 获取点播详情
		GET_VIDEO_RELATED, // 获取点播的相关推荐内容列表
		GET_SERIES_RELATED, // 获取连续剧的相关推荐内容列表
		GET_SERIES_EPISODES, // 获取连续剧的某一集详情
		ADD_FAVORITE, // 全平台添加点播、直播或时移的1到多内容到收藏
		DELETE_FAVORITE, // 全平台删除点播、直播或时移的1到多内容的收藏
		ADD_BOOK_MARK, // 全平台添加点播播放时间点到书签
		ADD_SERIES_BOOK_MARK, // 全平台添加连续剧播放时间点到书签
		DELETE_BOOK_MARK, // 全平台删除点播播放时间点的书签
		GET_VOD_BOOK_MARK, // 获取用户制定点播的播放时间点信息
		GET_SUB_CATEGORY, // 获取某一栏目下的所有子栏目列表
		GET_ALL_CHANNELS, // 全平台获取所有直播频道列表 
		LOGIN_EDS_DISPATCH, // 登录eds分发，获取doamin
		LOGIN_AUTHENTICATIONURL, // 登录AuthenticationURL， 
		LOGIN_AUTHORIZE, // 判断用户是否有权限登录
		LOGIN_TOKEN, // 获取token
		GET_CATEGORY_CONTENT, // 获取某一栏目下对应的内容列表
		GET_FUZZYSEARCH_RESULT, // 全平台搜索内容模糊拼写查询
		GET_SEARCH_RESULT, // 全平台搜索内容
		GET_CHANNEL_PROGRAME, // 获取某一频道下的节目时间表
		GET_CONTENT_BATH, // 批量获取内容
		GET_CATEGORY_DETAIL, // 获取某一栏目的推荐内容列表
		GET_EXACTSEARCH_CONTENTS, // 批量精确查找内容
		GET_SCREENING, // 播控组检索  
		PLAY_AUTHORIZE, // 点播或回看节目鉴权
		UGC_GET_VODLIST, // 获取分类节目	
		UGC_GET_CONTENTDETAIL, // 获取用户节目详情	
		GET_PLAY_URL_FOR_CP, // CP内容播控之获取播放串
		GET_XMPP_URL, // XMPP 服务器 URL	
		
	}
	
	/**
	 * Device kinds accepted by getType; each maps to one fixed label.
	 */
	public enum Type {
		IPHONE,IPAD, ANDROIDPHONE,ANDROIDPAD,
	}
	
	/** 单例实例 */
	private static RequestAddress address = null;

	/**
	 * Private, so the object handed out by getInstance is the only way to reach the methods.
	 */
	private RequestAddress() {}

	/**
	 * @return the request address instance
	 */
	public static RequestAddress getInstance() {
		// Creates the instance on the first call; later calls skip this branch and return the same
		// object.
		if (address == null) {
			address = new RequestAddress();
		}
		return address;
	}

	/**
	 * @param address_name
	 *            the key value
	 * @return 返回地址信息
	 */
	public String getAddress(Address address_name) {
		// Stays null unless a case assigns it. A constant with no case reaches default and the
		// method returns null. A null argument makes the switch throw NullPointerException before
		// any case runs.
		String result = null;
		switch (address_name) {
		case EDS:
			// Every value here is a path only, with no host. Paths fall into groups by prefix:
			// /EPG/XML names, /EPG/interEpg resource paths (some with {n} placeholders), /OTTPlus
			// social, UGC and rich-data paths, and a few under /EDS, /FeedBack, /ClientTrace and
			// others.
			result = "/EDS/XML/Login";//Android
			break;
		case GET_CHANNELS_CONTENT:
			// Has no placeholder, so getBatchProByChanIDs joins it to the base as plain text.
			result = "/EPG/interEpg/schedule/batch";//IPAD iPAD, iPhone, ANDROID_PHONE, Android
			break;
		case LOGIN_EPG:
			result = "/EPG/XML/Login";//Android
			break;
		case LOG_OUT:
			result = "/EPG/XML/Logout";
			break;
		case EPG:
			result = "/EPG/XML/Authenticate";//Android
			break;
		case GET_DEVICES:
			result = "/EPG/XML/GetDeviceList";//Android
			break;
		case UPDATE_PASSWORD:
			result = "/EPG/XML/UpdatePassword";//Android
			break;
		case REPLACE_DEVICE:
			result = "/EPG/XML/ReplaceDevice";//Android
			break;
		case PLAY_URL:
			// Identical to the PLAY case below, so either key yields the same string.
			result = "/EPG/XML/Play";
			break;
		case REMIND_QUERY:
			result = "/EPG/XML/ReminderQuery";
			break;	
		case QUERY_PROFILE:
			result = "/EPG/XML/QueryProfile";
			break;
		case CHECK_PIN:
			// Same path as CHECK_PASSWORD further down.
			result = "/EPG/XML/CheckPassword";//Android
			break;
		case SWITCH_PROFILE:
			result = "/EPG/XML/SwitchProfile";//Android
			break;
		case All_CHANNEL:
			result = "/EPG/XML/AllChannel";//Android
			break;
		case CHANNEL_LIST:
			result = "/EPG/XML/ChannelList";//Android
			break;
		case VOD_LIST:
			result = "/EPG/XML/VodList";//Android
			break;
		case REMIND_MANAGE:
			result = "/EPG/XML/ReminderManagement";//Android
			break;
		case RECM_VOD_LIST:
			result = "/EPG/XML/RecmVodList";//Android
			break;
		case SEARCH_RECM_VOD_LIST:
			// Same path as STATIC_RECM_FILM.
			result = "/EPG/XML/StaticRecmFilm";//Android
			break;
		case SITCOM_LIST:
			result = "/EPG/XML/SitcomList";//Android
			break;
		case PLAY:
			result = "/EPG/XML/Play";//Android
			break;
		case CONTENT_DETAIL:
			result = "/EPG/XML/ContentDetail";//Android
			break;
		case GET_BOOKMARK:
			result = "/EPG/XML/GetBookmark";//Android
			break;
		case SEARCH:
			result = "/EPG/XML/Search";//Android
			break;
		case SEARCH_BY_CATEGORY:
			result = "/EPG/XML/SearchByCategory";//Android
			break;
		case PLAYBILL_LIST:
			// Same path as ALL_PLAYBILL_LIST.
			result = "/EPG/XML/PlayBillList";//Android
			break;
		case BOOKMARK_MANAGE:
			result = "/EPG/XML/BookmarkManagement";//Android
			break;
		case SCORE_CONTENT:
			result = "/EPG/XML/ScoreContent";//Android
			break;
		case PLAY_RECORD:
			result = "/EPG/XML/PlayRecord";//Android
			break;
		case HEARTBIT:
			result = "/EPG/XML/HeartBit";//Android
			break;
		case CATEGORY_LIST:
			result = "/EPG/XML/CategoryList";//Android
			break;
		case ADD_PROFILE:
			result = "/EPG/XML/AddProfile";//Android
			break;
		case MODIFY_PROFILE:
			result = "/EPG/XML/ModifyProfile";//Android
			break;
		case LIMIT_PROFILE:
			result = "/EPG/XML/LimitProfile";//Android
			break;
		case DEL_PROFILE:
			result = "/EPG/XML/DelProfile";//Android
			break;
		case ACTIVE_DYNAMIC_RECM:
			result = "/EPG/XML/ActiveDynamicRecmFilm";//Android
			break;
		case DYNAMIC_RECM:
			result = "/EPG/XML/DynamicRecmFilm";//Android
			break;
		case FAVOURITE_MANAGEMENT:
			result = "/EPG/XML/FavoriteManagement";//Android
			break;
		case GET_FAVOUTITE:
			// Same path as GET_FAVORITE; the two keys differ only in spelling.
			result = "/EPG/XML/GetFavorite";//Android
			break;
		case SORT_FAVOURITE:
			result = "/EPG/XML/SortFavorite";//Android
			break;
		case ALL_PLAYBILL_LIST:
			result = "/EPG/XML/PlayBillList";//Android
			break;
		case RATING_LIST:
			result = "/EPG/XML/RatingList";//Android
			break;
		case STATIC_RECM_FILM:
			result = "/EPG/XML/StaticRecmFilm";//Android
			break;
		case GET_FAVORITE:
			result = "/EPG/XML/GetFavorite";//Android
			break;
		case PLAYBILL_CONTEST:// 查询直播节目详情
			result = "/EPG/XML/PlayBillContext";//Android
			break;
		case ADD_FAVO_CATALOG:
			result = "/EPG/XML/AddFavoCatalog";//Android
			break;
		case DELETE_FAVO_CATALOG:
			result = "/EPG/XML/DeleteFavoCatalog";//Android
			break;
		case UPDATE_FAVO_CATALOG:
			result = "/EPG/XML/UpdateFavoCatalog";//Android
			break;
		case QUERY_FAVO_CATALOG:
			result = "/EPG/XML/QueryFavoCatalog";//Android
			break;
		case PLAY_LIST_MANAGEMENT:
			result = "/EPG/XML/PlayListManagement";//Android
			break;
		case PLAY_LIST_QUERY:
			result = "/EPG/XML/PlayListQuery";//Android
			break;
		case PLAY_LIST_CONTENT_MANAGEMENT:
			result = "/EPG/XML/PlayListContentManagement";//Android
			break;
		case PLAY_LIST_CONTENT_QUERY:
			result = "/EPG/XML/PlayListContentQuery";//Android
			break;
		case RECM_Channel_LIST:
			result = "/EPG/XML/RecommendChannelList";//Android
			break;
		case GET_LOCK:
			result = "/EPG/XML/GetLock";//Android
			break;
		case SUBSCRIBE:
			result = "/EPG/XML/Subscribe";//Android
			break;
		case LOCK_MANAGEMENT:
			result = "/EPG/XML/LockManagement";//Android
			break;
		case Add_PVR:
			result = "/EPG/XML/AddPVR";//Android
			break;
		case UPDATE_PVR:
			result = "/EPG/XML/UpdatePVR";//Android
			break;
		case DELETE_PVR:
			result = "/EPG/XML/DeletePVR";//Android
			break;
		case QUERY_PVR_SPACE:
			result = "/EPG/XML/QueryPVRSpace";//Android
			break;
		case QUERY_PVR:
			result = "/EPG/XML/QueryPVR";//Android
			break;
		case QUERY_ORDER:
			result = "/EPG/XML/QueryOrder";//Android
			break;
		case UPDATE_PVR_STRATEGY:
			result = "/EPG/XML/UpdatePVRStrategy";//Android
			break;
		case QUERY_PVR_STRATEGY:
			result = "/EPG/XML/QueryPVRStrategy";//Android
			break;
		case UPDARE_PVR_STATUS:
			result = "/EPG/XML/UpdatePVRStatus";//Android
			break;
		case PERIOD_PVR_MANAGEMENT:
			result = "/EPG/XML/PeriodPVRMgmt";//Android
			break;
		case QUERY_PERIOD_PVR:
			result = "/EPG/XML/QueryPeriodPVR";//Android
			break;
		case QUERY_BILL:
			result = "/EPG/XML/QueryBill";//Android
			break;
		case GET_CHANNEL_LIST: // 频道列表
			result = "/EPG/XML/ChannelList";//Android 
			break;
		case AUTHORIZATION: // 登陆（认证）接口 
			result = "/EPG/XML/Authorization";//Android
			break;
		case QUERY_MY_CONTENT: // 查询我的频道接口 
			result = "/EPG/XML/QueryMyContent";//Android
			break;
		case CANCEL_SUBSCRIBE: // 取消点播订购接口
			result = "/EPG/XML/CancelSubscribe";//Android
			break;
		case RECMDREGION: // 获取推荐区内容接口
			result = "/EPG/XML/QueryRecmdRegionContent";//Android
			break;
		case QUERY_PRODUCE_ZONE: // 获取播控组内容列表接口
			result = "/EPG/XML/QueryProduceZone";//Android
			break;
		case GET_GUESTINFO: 
			result = "/EPG/XML/GetGuestInfo";//Android
			break;
		case GET_PPVLIST:
			result = "/EPG/XML/QueryPPV";//Android
			break;
		case QUERY_FREE_CONTENT: 
			result = "/EPG/XML/QueryFreeContent";//Android
			break;
		case UPDATE_OTT:	//升级点
			// Like EDS and LOGIN_EDS_DISPATCH, this starts with /EDS rather than /EPG. No builder
			// in this class uses it, so the caller chooses the base to join it to.
			result = "/EDS/jsp/upgrade.jsp";//Android
			break;	
		case QUERY_SUGGESTION:	//查询热词
			result = "/EPG/XML/QueryHotKey";	//Android	
			break;	
		case VOD_SEARCH:	//根据类型，主演，演员，关键字进行搜索
			result = "/EPG/XML/VODSearch2";	//Android	
			break;
			
		case RECOM_PLAYBILLLIST: // 根据节目id获取推荐回看
			result = "/EPG/XML/RecomPlayBillList"; // Android
			break;
		case RANDOM_VOD_LIST: // 随机获取点播
			result = "/EPG/XML/RelativeVodList"; // Android
			break;
		case VOD_SEARCH_EXTEND: // 增加搜索内容
			result = "/EPG/XML/VODSearch"; // Android
			break;
		case CHECK_PASSWORD: // 密码验证
			result = "/EPG/XML/CheckPassword"; // Android
			break;
		case PALYBILL_CONTENXT_BATCH:
			result = "/EPG/XML/PlayBillContextBatch"; // Android
			break;
		case COMMIT_FEEDBACK:
			result = "/FeedBack/Action/add";
			break;
		case GET_FEEDBACK:
			result = "/FeedBack/Action/getAll";
			break;
		case CHECK_LIKE:
			result = "/OTTPlus/Social/CheckLikeAction";
			break;
		case CREATE_LIKE:
			// Same path as WEIBO_CREATEACTION.
			result = "/OTTPlus/Social/CreateAction";
			break;
		case GET_CONTENTINFO:
			result = "/OTTPlus/Social/GetContentInfo";
			break;
		case WEIBO_GETAUTHURL:
			result = "/OTTPlus/Social/GetAuthURL";
			break;
		case WEIBO_BINDSOCIALNETWORK:
			result = "/OTTPlus/Social/BindSocialNetwork";
			break;
		case WEIBO_PUBLISHCONTENT:
			// Unlike the other WEIBO keys, which sit under /OTTPlus/Social, this one sits under
			// /EPG/XML.
			result = "/EPG/XML/PublishContent";
			break;
		case WEIBO_GETUSERBINDINFO:
			result = "/OTTPlus/Social/GetUserBindInfo";
			break;
		case WEIBO_CREATEACTION:
			result = "/OTTPlus/Social/CreateAction";
			break;
		case WEIBO_QUERYCOMMENTACTION:
			result = "/OTTPlus/Social/QueryCommentAction";
			break;
		case USERTRAC_LOGGER:
			result = "/ClientTrace/Action/ADD";
			break;
		case UGC_GET_CONTENT:
			result  = "/OTTPlus/UGC/GetMyUgcContent";
			break;
		case GET_USERPOINTS:
			result  = "/ClientTrace/UserPoint/GETPOINTS";
			break;
		case DELETE_UGC_FAILCONTENT:
			result = "/UGC/DeleteFailedContent";
			break;
		case YEAR2012:
			result = "/EhomeActivity/Activity/year2012";
			break;
		case GET_RICHDATA:
			result = "/OTTPlus/Rich/GetRichData";
			break;
		case GET_SCENE_RICHDATA:
			result = "/OTTPlus/Rich/GetSceneRichData";
			break;
		case GET_TRAILER_RICHDATA:
			result = "/OTTPlus/Rich/GetTrailerRichData";
			break;
		case GET_COMMENT_RICHDATA:
			result = "/OTTPlus/Rich/GetCommentRichData";
			break;
		case GET_REVIEW_RICHDATA:
			result = "/OTTPlus/Rich/GetReviewRichData";
			break;
		case UGC_UPLOAD_CONTENT:
		    result = "/OTTPlus/UGC/UGCUpload";
		    break;
		case UGC_GET_CATEGORYLIST:
            result = "/OTTPlus/UGC/GetUGCCategoryList";
            break;
		case UGC_GET_CONTENTLIST:
            result = "/OTTPlus/UGC/GetUGCContentList";
            break;
		case UGC_DELETE_CONTENT:
            result = "/OTTPlus/UGC/DeleteUGCContent";
            break;
		case UGC_VOD_LIST:
            result = "/EPG/XML/GetUGCVODList";
            break;
		case UGC_APPRAISE_CONTENT:
            result = "/OTTPlus/UGC/UGCAppraiseContent";
            break;
		case UGC_GET_APPRAISAL:
            result = "/OTTPlus/UGC/UGCGetAppraisal";
            break;
		case UGC_GETAPPRAISAL_REC:
            result = "/OTTPlus/UGC/UGCgetAppraisalRec";
            break;
		case GET_ADDATA:
			result = "/EPG/XML/GetADData";
			break;
		case HOME_GETCONFIG_DATA: 
			result = "/EPG/XML/GetConfigData";//Android
			break;
		case GET_SERIES_DETAIL: // 获取连续剧详情
			// From here most interEpg paths are MessageFormat patterns, and getAddress returns
			// them with the braces intact. A builder replaces {0} with its first argument: content
			// ID 77 turns this into /EPG/interEpg/series/77/entry.
			result = "/EPG/interEpg/series/{0}/entry";//Android
			break;
		case GET_VOD_DETAIL: // 获取点播详情
			result = "/EPG/interEpg/video/{0}/entry";//Android
			break;
		case GET_VIDEO_RELATED: // 获取点播的相关推荐内容列表
			result = "/EPG/interEpg/video/{0}/related";//Android
			break;
		case GET_SERIES_RELATED: // 获取连续剧的相关推荐内容列表
			result = "/EPG/interEpg/series/{0}/related";//Android
			break;
		case GET_SERIES_EPISODES: // 获取连续剧的剧集列表
			result = "/EPG/interEpg/series/{0}/episodes";//Android
			break;
		case ADD_FAVORITE: // 全平台添加点播、直播或时移的1到多内容到收藏
			result = "/EPG/interEpg/user/default/favorites";//Android
			break;
		case DELETE_FAVORITE: // 全平台删除点播、直播或时移的1到多内容的收藏
			// Three placeholders, filled in order with user ID, content ID and type by
			// getDeleteFavorite. The commas between them and the Action query are literal text in
			// the pattern.
			result = "/EPG/interEpg/favorite/{0},{1},{2}/entry?Action=DELETE";//Android
			break;
		case ADD_BOOK_MARK: // 全平台添加点播播放时间点到书签
			result = "/EPG/interEpg/user/default/bookmarks";//Android
			break;
		case ADD_SERIES_BOOK_MARK: // 全平台添加连续剧播放时间点到书签
			result = "/EPG/interEpg/user/default/seriesbookmarks";//Android
			break;
		case DELETE_BOOK_MARK: // 全平台删除点播播放时间点的书签	
			// Two placeholders, user ID then content ID, filled by getDeleteBookmark.
			result = "/EPG/interEpg/bookmark/{0},{1}/entry?Action=DELETE";//Android
			break;
		case GET_VOD_BOOK_MARK: // 获取用户制定点播的播放时间点信息
			// Same path as ADD_BOOK_MARK, so getBookmark and getAddBookmark return identical URLs.
			result = "/EPG/interEpg/user/default/bookmarks";//Android
			break;
		case GET_SUB_CATEGORY: // 获取某一栏目下的所有子栏目列表
			result = "/EPG/interEpg/category/{0}/categories";//Android
			break;
		case GET_ALL_CHANNELS: // 全平台获取所有直播频道列表 	
			result = "/EPG/interEpg/feeds/standardfeeds/channels";//Android
			break;
		case LOGIN_EDS_DISPATCH: // 登录eds分发，获取doamin
			result = "/EDS/jsp/AuthenticationURL?Action=Login";//Android
			break;
		case LOGIN_AUTHENTICATIONURL: // 登录AuthenticationURL， 
			result = "/EPG/jsp/AuthenticationURL?Action=Login";//Android
			break;
		case LOGIN_AUTHORIZE: // 判断用户是否有权限登录
			result = "/EPG/oauth/v2/authorize";//Android
			break;
		case LOGIN_TOKEN: // 获取token
			result = "/EPG/oauth/v2/token";//Android
			break;
		case GET_CATEGORY_CONTENT: // 获取某一栏目下对应的内容列表
			result = "/EPG/interEpg/category/{0}/contents";//Android
			break;
		case GET_FUZZYSEARCH_RESULT: // 全平台搜索内容模糊拼写查询
			result = "/EPG/interEpg/feeds/fuzzysearch/contents";//Android
			break;
		case GET_SEARCH_RESULT: // 全平台搜索内容
			result = "/EPG/interEpg/feeds/search/contents";//Android
			break;
		case GET_CHANNEL_PROGRAME: // 获取某一频道下的节目时间表
			result = "/EPG/interEpg/channel/{0}/schedule";//Android
			break;
		case GET_CONTENT_BATH: // 批量获取内容
			result = "/EPG/interEpg/content/batch";//Android
			break;
		case GET_CATEGORY_DETAIL: // 获取某一栏目的推荐内容列表
			result = "/EPG/interEpg/category/{0}/entry";//Android
			break;
		case GET_EXACTSEARCH_CONTENTS: // 批量精确查找内容
			result = "/EPG/interEpg/feeds/exactsearch/contents";//Android
			break;
		case GET_SCREENING: // 播控组检索  
			// The query string is fixed here; no placeholder is filled for this key.
			result = "/EPG/configs?keys=producezone,tags";//Android
			break;
		case PLAY_AUTHORIZE: // 点播或回看节目鉴权
			result = "/EPG/interEpg/user/default/authorize";//Android
			break;
		case UGC_GET_VODLIST: // 获取分类节目	
			result = "/OTTPlus/UGC/GetUGCVODList";//Android
			break;
		case UGC_GET_CONTENTDETAIL: // 获取用户节目详情	
			result = "/OTTPlus/UGC/ContentDetail";//Android
			break;
		case GET_PLAY_URL_FOR_CP: // CP内容播控之获取播放串
			result = "/GetPlay/getplay";//Android
			break;
		case GET_XMPP_URL: // XMPP 服务器 URL	
			result = "/EPG/interEpg/config/xmpp";//Android
			break;
		// Reached only by a constant without a case, leaving result null.
		default:
			break;
		}
		return result;
	}
	
	/**
	 * Returns the label for a device kind, for example ANDROIDPAD gives AndroidPad. A kind without
	 * a case returns null, and a null argument throws NullPointerException at the switch.
	 */
	public String getType(Type type_name) {
		String result = null;
		switch (type_name) {
		case IPHONE:
			result = "Iphone";
			break;
		case IPAD:
			result = "Ipad";
			break;
		case ANDROIDPHONE:
			result = "AndroidPhone";
			break;
		case ANDROIDPAD:
			result = "AndroidPad";
			break;
		default:
			break;
		}
		return result;
	}
	
	/**
	 * Every URL builder below prefixes its path with this value: the EPG address the EDS dispatch
	 * gave at sign-in, else the configured EPG.
	 */
	public String getEpgUrl() {
		// The provider may be null, for instance before one is set, and the next line handles
		// that.
		AuthorityProvider provider = MediaworkManager.getInstance().getAuthorityProvider();
		String epgUrl = provider == null ? null : provider.getEpgUrl();
		// Nothing is cached, so a URL built after the provider's address changes picks up the new
		// base.
		return epgUrl != null ? epgUrl : AuthorityInfo.EPG_DEFAULT_URL;
	}
	
	//获取点播详情
	public String getVodDetail(String vodID) {
		// The base and the path are joined first, and the whole string becomes the MessageFormat
		// pattern. A single quote or brace in the base is therefore read as pattern syntax. With
		// vodID 123 the result is the base followed by /EPG/interEpg/video/123/entry. A null vodID
		// is written as the text null.
		return MessageFormat.format(getEpgUrl() + getAddress(Address.GET_VOD_DETAIL),
				vodID);
	}
	
	//获取连续剧详情
	public String getSeriesDetail(String seriesID) {
		// Builds the URL the same way as getVodDetail, with seriesID filling the series {0}.
		return MessageFormat.format(getEpgUrl() + getAddress(Address.GET_SERIES_DETAIL),
				seriesID);
	}
	
	// 获取某一栏目下的所有子栏目列表
	public String getSubCategory(String superCategoryID) {
		// superCategoryID fills {0}, producing the base followed by
		// /EPG/interEpg/category/<id>/categories.
		return MessageFormat.format(getEpgUrl() + getAddress(Address.GET_SUB_CATEGORY),
				superCategoryID);
	}
	
	// 获取点播的相关推荐内容列表
	public String getVideoRelated(String cid) {
		// cid fills the video {0}; the result matches getSeriesRelated except for the video
		// segment.
		return MessageFormat.format(getEpgUrl() + getAddress(Address.GET_VIDEO_RELATED),
				cid);
	}
	
	// 获取连续剧的相关推荐内容列表
	public String getSeriesRelated(String cid) {
		// cid fills the series {0} of the related-content path.
		return MessageFormat.format(getEpgUrl() + getAddress(Address.GET_SERIES_RELATED),
				cid);
	}
	
	// 获取连续剧的每集详情
	public String getSeriesEpisodes(String cid) {
		// cid fills {0} of the episodes path; no episode number is added here.
		return MessageFormat.format(getEpgUrl() + getAddress(Address.GET_SERIES_EPISODES),
				cid);
	}
	
	// 全平台添加点播、直播或时移的1到多内容到收藏
	public String getAddFavorite() {
		// Has no placeholder, so plain concatenation is enough and no MessageFormat parsing
		// applies to the base.
		return getEpgUrl() + getAddress(Address.ADD_FAVORITE);
	}
	
	// 全平台删除点播、直播或时移的1到多内容到收藏
	public String getDeleteFavorite(String uid, String cid, String type) {
		// A missing type falls back to "1", so the third placeholder never prints as the text
		// null.
		if (type == null) {
			type = "1";
		}
		// For example, uid u1, cid c9 and a null type give the base followed by
		// /EPG/interEpg/favorite/u1,c9,1/entry?Action=DELETE. The uid and cid are inserted as
		// given, with no encoding.
		return MessageFormat.format(getEpgUrl() + getAddress(Address.DELETE_FAVORITE),
				uid, cid, type);
	}
	
	// 全平台添加点播播放时间点到书签
	public String getAddBookmark() {
		// Plain concatenation of the base and the bookmarks collection path.
		return getEpgUrl() + getAddress(Address.ADD_BOOK_MARK);
	}
	
	// 全平台添加连续剧播放时间点到书签
	public String getAddSeriesBookmark() {
		// Same as getAddBookmark but for the seriesbookmarks collection.
		return getEpgUrl() + getAddress(Address.ADD_SERIES_BOOK_MARK);
	}
	
	// 全平台删除点播播放时间点的书签
	public String getDeleteBookmark(String uid, String contentID) {
		// Only the relative path is formatted here, and the base is prefixed as plain text.
		return getEpgUrl() + MessageFormat.format(getAddress(Address.DELETE_BOOK_MARK),
				uid, contentID);
	}
	
	//获取用户制定点播的播放时间点信息
	public String getBookmark() {
		// Returns the same string as getAddBookmark, because both keys map to one path.
		return getEpgUrl() + getAddress(Address.GET_VOD_BOOK_MARK);
	}
	
	//获取某一栏目下对应的内容列表
	public String getCategoryContent(String categoryID) {
		// categoryID fills {0} of the contents path.
		return MessageFormat.format(getEpgUrl() + getAddress(Address.GET_CATEGORY_CONTENT),
				categoryID);
	}
	
	//获取频道直播
	public String getChannelPrograme(String cid) {
		// cid fills {0}, producing the base followed by /EPG/interEpg/channel/<cid>/schedule.
		return MessageFormat.format(getEpgUrl() + getAddress(Address.GET_CHANNEL_PROGRAME),
				cid);
	}
	
	//获取栏目
	public String getCategory(String cid) {
		// Uses the same key as getCategoryContent, so both methods return identical URLs for the
		// same ID.
		return MessageFormat.format(getEpgUrl() + getAddress(Address.GET_CATEGORY_CONTENT),
				cid);
	}
	
	
	//获取所有频道列表
	public String getAllChannelList() {
		// No placeholder; returns the base joined to the standard channel feed path.
		return getEpgUrl() + getAddress(Address.GET_ALL_CHANNELS);
	}
	
	//批量获取内容
	public String getContentBatch() {
		// No placeholder; the content IDs for the batch are not part of this URL.
		return getEpgUrl() + getAddress(Address.GET_CONTENT_BATH);
	}
	
	//获取某一栏目的推荐内容列表
	public String getCategoryDetail(String cid) {
		// Like getDeleteBookmark, only the relative path is formatted, so the base is never parsed
		// as a pattern. cid 5 gives /EPG/interEpg/category/5/entry after the base.
		return getEpgUrl() + MessageFormat.format(getAddress(Address.GET_CATEGORY_DETAIL),
				cid);
	}

	//批量精确查找内容
	public String getExactSearchContents() {
		// No placeholder; returns the base joined to the exact-search feed path.
		return getEpgUrl() + getAddress(Address.GET_EXACTSEARCH_CONTENTS);
	}
	
	//batch 请求 
	public String getBatchProByChanIDs() {
		// Uses GET_CHANNELS_CONTENT, the schedule batch path. The channel IDs are not added to
		// this URL.
		return getEpgUrl() + getAddress(Address.GET_CHANNELS_CONTENT);
	}
}
