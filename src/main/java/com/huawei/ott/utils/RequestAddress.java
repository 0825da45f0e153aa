/*
 * Turns request identifiers into server-relative paths and full request URLs for the EPG and
 * related services. One lazily created instance is shared through a static field. getAddress maps
 * an Address constant to a fixed path string, some of which hold {0}, {1} and {2} placeholders.
 * The URL helpers add the base URL from the application context and fill those placeholders with
 * MessageFormat. getType separately maps a device Type to the name string the code pairs with it.
 */
package com.huawei.ott.utils;

import com.huawei.ott.MyApplication;

import java.text.MessageFormat;

public final class RequestAddress {

	/**
	 * Device kinds that getType turns into names; each constant has its own case there.
	 */
	public enum Type {
		IPHONE, IPAD, ANDROIDPHONE, ANDROIDPAD
	}

	/**
	 * Request identifiers that getAddress resolves. Several constants map to the same path, e.g.
	 * PLAY_URL and PLAY, or GET_FAVOUTITE and GET_FAVORITE, so removing one alias needs its
	 * callers moved to the other.
	 */
	public enum Address {
		EDS, GET_CHANNELS_CONTENT, LOGIN_EPG, LOG_OUT, EPG, GET_DEVICES, UPDATE_PASSWORD, REPLACE_DEVICE, PLAY_URL, REMIND_QUERY, QUERY_PROFILE, CHECK_PIN, SWITCH_PROFILE, All_CHANNEL, CHANNEL_LIST, VOD_LIST, REMIND_MANAGE, RECM_VOD_LIST, SEARCH_RECM_VOD_LIST, SITCOM_LIST, PLAY, CONTENT_DETAIL, GET_BOOKMARK, SEARCH, SEARCH_BY_CATEGORY, PLAYBILL_LIST, BOOKMARK_MANAGE, SCORE_CONTENT, PLAY_RECORD, HEARTBIT, CATEGORY_LIST, ADD_PROFILE, MODIFY_PROFILE, LIMIT_PROFILE, DEL_PROFILE, ACTIVE_DYNAMIC_RECM, DYNAMIC_RECM, FAVOURITE_MANAGEMENT, GET_FAVOUTITE, SORT_FAVOURITE, ALL_PLAYBILL_LIST, RATING_LIST, STATIC_RECM_FILM, GET_FAVORITE, PLAYBILL_CONTEST, ADD_FAVO_CATALOG, DELETE_FAVO_CATALOG, UPDATE_FAVO_CATALOG, QUERY_FAVO_CATALOG, PLAY_LIST_MANAGEMENT, PLAY_LIST_QUERY, PLAY_LIST_CONTENT_MANAGEMENT, PLAY_LIST_CONTENT_QUERY, RECM_Channel_LIST, GET_LOCK, SUBSCRIBE, LOCK_MANAGEMENT, Add_PVR, UPDATE_PVR, DELETE_PVR, QUERY_PVR_SPACE, QUERY_PVR, QUERY_ORDER, UPDATE_PVR_STRATEGY, QUERY_PVR_STRATEGY, UPDARE_PVR_STATUS, PERIOD_PVR_MANAGEMENT, QUERY_PERIOD_PVR, QUERY_BILL, GET_CHANNEL_LIST, AUTHORIZATION, QUERY_MY_CONTENT, CANCEL_SUBSCRIBE, RECMDREGION,QUERY_PRODUCE_ZONE, GET_GUESTINFO, GET_PPVLIST, QUERY_FREE_CONTENT, UPDATE_OTT, QUERY_SUGGESTION, VOD_SEARCH, RECOM_PLAYBILLLIST, RANDOM_VOD_LIST, VOD_SEARCH_EXTEND, CHECK_PASSWORD, PALYBILL_CONTENXT_BATCH, COMMIT_FEEDBACK, GET_FEEDBACK, CHECK_LIKE, CREATE_LIKE, GET_CONTENTINFO, WEIBO_GETAUTHURL, WEIBO_BINDSOCIALNETWORK, WEIBO_PUBLISHCONTENT,
		WEIBO_GETUSERBINDINFO, WEIBO_CREATEACTION, WEIBO_QUERYCOMMENTACTION, USERTRAC_LOGGER, UGC_GET_CONTENT, GET_USERPOINTS, DELETE_UGC_FAILCONTENT, YEAR2012,
		GET_RICHDATA, GET_SCENE_RICHDATA, GET_TRAILER_RICHDATA, GET_COMMENT_RICHDATA, GET_REVIEW_RICHDATA,
		UGC_UPLOAD_CONTENT, UGC_GET_CATEGORYLIST, UGC_GET_CONTENTLIST, UGC_DELETE_CONTENT, UGC_VOD_LIST, UGC_APPRAISE_CONTENT, UGC_GET_APPRAISAL,UGC_GETAPPRAISAL_REC, GET_ADDATA, HOME_GETCONFIG_DATA,

		GET_SERIES_DETAIL, GET_VOD_DETAIL, GET_VIDEO_RELATED, GET_SERIES_RELATED, GET_SERIES_EPISODES, ADD_FAVORITE, DELETE_FAVORITE, ADD_BOOK_MARK, ADD_SERIES_BOOK_MARK, DELETE_BOOK_MARK, GET_VOD_BOOK_MARK, GET_SUB_CATEGORY, GET_ALL_CHANNELS, LOGIN_EDS_DISPATCH,LOGIN_AUTHENTICATIONURL, LOGIN_AUTHORIZE, LOGIN_TOKEN, GET_CATEGORY_CONTENT, GET_FUZZYSEARCH_RESULT, GET_SEARCH_RESULT, GET_CHANNEL_PROGRAME, GET_CONTENT_BATH, GET_CATEGORY_DETAIL, GET_EXACTSEARCH_CONTENTS,GET_SCREENING,PLAY_AUTHORIZE,UGC_GET_VODLIST,UGC_GET_CONTENTDETAIL,GET_PLAY_URL_FOR_CP, GET_XMPP_URL
	}

	/**
	 * Holds the shared instance; it stays null until getInstance is first called.
	 */
	private static RequestAddress address = null;

	/**
	 * Returns the stored instance, constructing it only when the field is still null, so later
	 * calls get the same object.
	 */
	public static RequestAddress getInstance() {

		if (address == null)
			address = new RequestAddress();

		return address;
	}

	/**
	 * Private so that instances are obtained only through getInstance.
	 */
	private RequestAddress() {

	}

	/**
	 * Resolves a request identifier to a path by a switch. The result is relative, so callers must
	 * prepend a base URL, and paths with {n} placeholders must also go through MessageFormat. A
	 * constant with no case falls to default and yields null. A null argument makes the enum
	 * switch throw a NullPointerException.
	 */
	public String getAddress(Address address_name) {
		// Stays null unless a case assigns it, so a missing case shows up as a null path, not an
		// exception.
		String url = null;
		switch (address_name) {
			// The login path sits under /EDS, while most of the paths below sit under /EPG/XML.
			case EDS:
				url = "/EDS/XML/Login";
				break;
			case GET_CHANNELS_CONTENT:
				url = "/EPG/interEpg/schedule/batch";
				break;
			case LOGIN_EPG:
				url = "/EPG/XML/Login";
				break;
			case LOG_OUT:
				url = "/EPG/XML/Logout";
				break;
			case EPG:
				url = "/EPG/XML/Authenticate";
				break;
			case GET_DEVICES:
				url = "/EPG/XML/GetDeviceList";
				break;
			case UPDATE_PASSWORD:
				url = "/EPG/XML/UpdatePassword";
				break;
			case REPLACE_DEVICE:
				url = "/EPG/XML/ReplaceDevice";
				break;
			case PLAY_URL:
				url = "/EPG/XML/Play";
				break;
			case REMIND_QUERY:
				url = "/EPG/XML/ReminderQuery";
				break;
			case QUERY_PROFILE:
				url = "/EPG/XML/QueryProfile";
				break;
			case CHECK_PIN:
				url = "/EPG/XML/CheckPassword";
				break;
			case SWITCH_PROFILE:
				url = "/EPG/XML/SwitchProfile";
				break;
			case All_CHANNEL:
				url = "/EPG/XML/AllChannel";
				break;
			case CHANNEL_LIST:
				url = "/EPG/XML/ChannelList";
				break;
			case VOD_LIST:
				url = "/EPG/XML/VodList";
				break;
			case REMIND_MANAGE:
				url = "/EPG/XML/ReminderManagement";
				break;
			case RECM_VOD_LIST:
				url = "/EPG/XML/RecmVodList";
				break;
			// Shares its path with STATIC_RECM_FILM, so both identifiers reach the same server
			// action.
			case SEARCH_RECM_VOD_LIST:
				url = "/EPG/XML/StaticRecmFilm";
				break;
			case SITCOM_LIST:
				url = "/EPG/XML/SitcomList";
				break;
			case PLAY:
				url = "/EPG/XML/Play";
				break;
			case CONTENT_DETAIL:
				url = "/EPG/XML/ContentDetail";
				break;
			case GET_BOOKMARK:
				url = "/EPG/XML/GetBookmark";
				break;
			case SEARCH:
				url = "/EPG/XML/Search";
				break;
			case SEARCH_BY_CATEGORY:
				url = "/EPG/XML/SearchByCategory";
				break;
			case PLAYBILL_LIST:
				url = "/EPG/XML/PlayBillList";
				break;
			case BOOKMARK_MANAGE:
				url = "/EPG/XML/BookmarkManagement";
				break;
			case SCORE_CONTENT:
				url = "/EPG/XML/ScoreContent";
				break;
			case PLAY_RECORD:
				url = "/EPG/XML/PlayRecord";
				break;
			case HEARTBIT:
				url = "/EPG/XML/HeartBit";
				break;
			case CATEGORY_LIST:
				url = "/EPG/XML/CategoryList";
				break;
			case ADD_PROFILE:
				url = "/EPG/XML/AddProfile";
				break;
			case MODIFY_PROFILE:
				url = "/EPG/XML/ModifyProfile";
				break;
			case LIMIT_PROFILE:
				url = "/EPG/XML/LimitProfile";
				break;
			case DEL_PROFILE:
				url = "/EPG/XML/DelProfile";
				break;
			case ACTIVE_DYNAMIC_RECM:
				url = "/EPG/XML/ActiveDynamicRecmFilm";
				break;
			case DYNAMIC_RECM:
				url = "/EPG/XML/DynamicRecmFilm";
				break;
			case FAVOURITE_MANAGEMENT:
				url = "/EPG/XML/FavoriteManagement";
				break;
			case GET_FAVOUTITE:
				url = "/EPG/XML/GetFavorite";
				break;
			case SORT_FAVOURITE:
				url = "/EPG/XML/SortFavorite";
				break;
			// Resolves to the same path as PLAYBILL_LIST.
			case ALL_PLAYBILL_LIST:
				url = "/EPG/XML/PlayBillList";
				break;
			case RATING_LIST:
				url = "/EPG/XML/RatingList";
				break;
			case STATIC_RECM_FILM:
				url = "/EPG/XML/StaticRecmFilm";
				break;
			case GET_FAVORITE:
				url = "/EPG/XML/GetFavorite";
				break;
			case PLAYBILL_CONTEST:
				url = "/EPG/XML/PlayBillContext";
				break;
			case ADD_FAVO_CATALOG:
				url = "/EPG/XML/AddFavoCatalog";
				break;
			case DELETE_FAVO_CATALOG:
				url = "/EPG/XML/DeleteFavoCatalog";
				break;
			case UPDATE_FAVO_CATALOG:
				url = "/EPG/XML/UpdateFavoCatalog";
				break;
			case QUERY_FAVO_CATALOG:
				url = "/EPG/XML/QueryFavoCatalog";
				break;
			case PLAY_LIST_MANAGEMENT:
				url = "/EPG/XML/PlayListManagement";
				break;
			case PLAY_LIST_QUERY:
				url = "/EPG/XML/PlayListQuery";
				break;
			case PLAY_LIST_CONTENT_MANAGEMENT:
				url = "/EPG/XML/PlayListContentManagement";
				break;
			case PLAY_LIST_CONTENT_QUERY:
				url = "/EPG/XML/PlayListContentQuery";
				break;
			case RECM_Channel_LIST:
				url = "/EPG/XML/RecommendChannelList";
				break;
			case GET_LOCK:
				url = "/EPG/XML/GetLock";
				break;
			case SUBSCRIBE:
				url = "/EPG/XML/Subscribe";
				break;
			case LOCK_MANAGEMENT:
				url = "/EPG/XML/LockManagement";
				break;
			case Add_PVR:
				url = "/EPG/XML/AddPVR";
				break;
			case UPDATE_PVR:
				url = "/EPG/XML/UpdatePVR";
				break;
			case DELETE_PVR:
				url = "/EPG/XML/DeletePVR";
				break;
			case QUERY_PVR_SPACE:
				url = "/EPG/XML/QueryPVRSpace";
				break;
			case QUERY_PVR:
				url = "/EPG/XML/QueryPVR";
				break;
			case QUERY_ORDER:
				url = "/EPG/XML/QueryOrder";
				break;
			case UPDATE_PVR_STRATEGY:
				url = "/EPG/XML/UpdatePVRStrategy";
				break;
			case QUERY_PVR_STRATEGY:
				url = "/EPG/XML/QueryPVRStrategy";
				break;
			case UPDARE_PVR_STATUS:
				url = "/EPG/XML/UpdatePVRStatus";
				break;
			case PERIOD_PVR_MANAGEMENT:
				url = "/EPG/XML/PeriodPVRMgmt";
				break;
			case QUERY_PERIOD_PVR:
				url = "/EPG/XML/QueryPeriodPVR";
				break;
			case QUERY_BILL:
				url = "/EPG/XML/QueryBill";
				break;
			case GET_CHANNEL_LIST:
				url = "/EPG/XML/ChannelList";
				break;
			case AUTHORIZATION:
				url = "/EPG/XML/Authorization";
				break;
			case QUERY_MY_CONTENT:
				url = "/EPG/XML/QueryMyContent";
				break;
			case CANCEL_SUBSCRIBE:
				url = "/EPG/XML/CancelSubscribe";
				break;
			case RECMDREGION:
				url = "/EPG/XML/QueryRecmdRegionContent";
				break;
			case QUERY_PRODUCE_ZONE:
				url = "/EPG/XML/QueryProduceZone";
				break;
			case GET_GUESTINFO:
				url = "/EPG/XML/GetGuestInfo";
				break;
			case GET_PPVLIST:
				url = "/EPG/XML/QueryPPV";
				break;
			case QUERY_FREE_CONTENT:
				url = "/EPG/XML/QueryFreeContent";
				break;
			// One of the few non-login paths under /EDS; it names a JSP page rather than an XML
			// action.
			case UPDATE_OTT:
				url = "/EDS/jsp/upgrade.jsp";
				break;
			case QUERY_SUGGESTION:
				url = "/EPG/XML/QueryHotKey";
				break;
			case VOD_SEARCH:
				url = "/EPG/XML/VODSearch2";
				break;
			case RECOM_PLAYBILLLIST:
				url = "/EPG/XML/RecomPlayBillList";
				break;
			case RANDOM_VOD_LIST:
				url = "/EPG/XML/RelativeVodList";
				break;
			case VOD_SEARCH_EXTEND:
				url = "/EPG/XML/VODSearch";
				break;
			case CHECK_PASSWORD:
				url = "/EPG/XML/CheckPassword";
				break;
			case PALYBILL_CONTENXT_BATCH:
				url = "/EPG/XML/PlayBillContextBatch";
				break;

			// Feedback, social, client-trace, UGC and rich-data paths use their own roots rather
			// than /EPG/XML.
			case COMMIT_FEEDBACK:
				url = "/FeedBack/Action/add";
				break;

			case GET_FEEDBACK:
				url = "/FeedBack/Action/getAll";
				break;

			case CHECK_LIKE:
				url = "/OTTPlus/Social/CheckLikeAction";
				break;

			case CREATE_LIKE:
				url = "/OTTPlus/Social/CreateAction";
				break;

			case GET_CONTENTINFO:
				url = "/OTTPlus/Social/GetContentInfo";
				break;

			case WEIBO_GETAUTHURL:
				url = "/OTTPlus/Social/GetAuthURL";
				break;
			case WEIBO_BINDSOCIALNETWORK:
				url = "/OTTPlus/Social/BindSocialNetwork";
				break;
			// Unlike its WEIBO_ neighbours, this one resolves to an /EPG/XML path.
			case WEIBO_PUBLISHCONTENT:
				url = "/EPG/XML/PublishContent";
				break;

			case WEIBO_GETUSERBINDINFO:
				url = "/OTTPlus/Social/GetUserBindInfo";
				break;
			// Resolves to the same path as CREATE_LIKE.
			case WEIBO_CREATEACTION:
				url = "/OTTPlus/Social/CreateAction";
				break;
			case WEIBO_QUERYCOMMENTACTION:
				url = "/OTTPlus/Social/QueryCommentAction";
				break;
			case USERTRAC_LOGGER:
				url = "/ClientTrace/Action/ADD";
				break;
			case UGC_GET_CONTENT:
				url = "/OTTPlus/UGC/GetMyUgcContent";
				break;
			case GET_USERPOINTS:
				url = "/ClientTrace/UserPoint/GETPOINTS";
				break;
			case DELETE_UGC_FAILCONTENT:
				url = "/UGC/DeleteFailedContent";
				break;
			case YEAR2012:
				url = "/EhomeActivity/Activity/year2012";
				break;
			case GET_RICHDATA:
				url = "/OTTPlus/Rich/GetRichData";
				break;
			case GET_SCENE_RICHDATA:
				url = "/OTTPlus/Rich/GetSceneRichData";
				break;

			case GET_TRAILER_RICHDATA:
				url = "/OTTPlus/Rich/GetTrailerRichData";
				break;
			case GET_COMMENT_RICHDATA:
				url = "/OTTPlus/Rich/GetCommentRichData";
				break;
			case GET_REVIEW_RICHDATA:
				url = "/OTTPlus/Rich/GetReviewRichData";
				break;
			case UGC_UPLOAD_CONTENT:
				url = "/OTTPlus/UGC/UGCUpload";
				break;
			case UGC_GET_CATEGORYLIST:
				url = "/OTTPlus/UGC/GetUGCCategoryList";
				break;
			case UGC_GET_CONTENTLIST:
				url = "/OTTPlus/UGC/GetUGCContentList";
				break;
			case UGC_DELETE_CONTENT:
				url = "/OTTPlus/UGC/DeleteUGCContent";
				break;
			case UGC_VOD_LIST:
				url = "/EPG/XML/GetUGCVODList";
				break;
			case UGC_APPRAISE_CONTENT:
				url = "/OTTPlus/UGC/UGCAppraiseContent";
				break;
			case UGC_GET_APPRAISAL:
				url = "/OTTPlus/UGC/UGCGetAppraisal";
				break;
			case UGC_GETAPPRAISAL_REC:
				url = "/OTTPlus/UGC/UGCgetAppraisalRec";
				break;
			case GET_ADDATA:
				url = "/EPG/XML/GetADData";
				break;
			case HOME_GETCONFIG_DATA:
				url = "/EPG/XML/GetConfigData";
				break;

			// From here on, many paths use the /EPG/interEpg layout, where {0} stands for an ID
			// that must be filled by MessageFormat before use.
			case GET_SERIES_DETAIL:
				url = "/EPG/interEpg/series/{0}/entry";
				break;

			case GET_VOD_DETAIL:
				url = "/EPG/interEpg/video/{0}/entry";
				break;

			case GET_VIDEO_RELATED:
				url = "/EPG/interEpg/video/{0}/related";
				break;

			case GET_SERIES_RELATED:
				url = "/EPG/interEpg/series/{0}/related";
				break;

			case GET_SERIES_EPISODES:
				url = "/EPG/interEpg/series/{0}/episodes";
				break;

			case ADD_FAVORITE:
				url = "/EPG/interEpg/user/default/favorites";
				break;

			case DELETE_FAVORITE:
				// Takes three comma-separated placeholders and carries its own query string, so
				// extra parameters have to be appended with '&', not '?'.
				url = "/EPG/interEpg/favorite/{0},{1},{2}/entry?Action=DELETE";
				break;

			case ADD_BOOK_MARK:
				url = "/EPG/interEpg/user/default/bookmarks";
				break;

			case ADD_SERIES_BOOK_MARK:
				url = "/EPG/interEpg/user/default/seriesbookmarks";
				break;

			case DELETE_BOOK_MARK:
				// Takes two comma-separated placeholders and carries its own query string, as the
				// favourite delete path above does.
				url = "/EPG/interEpg/bookmark/{0},{1}/entry?Action=DELETE";
				break;

			// Resolves to the same path as ADD_BOOK_MARK, so getBookmark and getAddBookmark build
			// identical URLs.
			case GET_VOD_BOOK_MARK:
				url = "/EPG/interEpg/user/default/bookmarks";
				break;

			case GET_SUB_CATEGORY:
				url = "/EPG/interEpg/category/{0}/categories";
				break;

			case GET_ALL_CHANNELS:
				url = "/EPG/interEpg/feeds/standardfeeds/channels";
				break;

			// The EDS and EPG login entries differ only in their root segment; both carry
			// Action=Login as a query parameter.
			case LOGIN_EDS_DISPATCH:
				url = "/EDS/jsp/AuthenticationURL?Action=Login";
				break;
			case LOGIN_AUTHENTICATIONURL:
				url = "/EPG/jsp/AuthenticationURL?Action=Login";
				break;
			case LOGIN_AUTHORIZE:
				url = "/EPG/oauth/v2/authorize";
				break;

			case LOGIN_TOKEN:
				url = "/EPG/oauth/v2/token";
				break;

			case GET_CATEGORY_CONTENT:
				url = "/EPG/interEpg/category/{0}/contents";
				break;

			case GET_FUZZYSEARCH_RESULT:
				url = "/EPG/interEpg/feeds/fuzzysearch/contents";
				break;

			case GET_SEARCH_RESULT:
				url = "/EPG/interEpg/feeds/search/contents";
				break;
			case GET_CHANNEL_PROGRAME:
				url = "/EPG/interEpg/channel/{0}/schedule";
				break;
			case GET_CONTENT_BATH:
				url = "/EPG/interEpg/content/batch";
				break;
			case GET_CATEGORY_DETAIL:
				url = "/EPG/interEpg/category/{0}/entry";
				break;

			case GET_EXACTSEARCH_CONTENTS:
				url = "/EPG/interEpg/feeds/exactsearch/contents";
				break;

			// Carries a fixed query string naming the config keys to fetch.
			case GET_SCREENING:
				url = "/EPG/configs?keys=producezone,tags";
				break;
			case  PLAY_AUTHORIZE :
				url = "/EPG/interEpg/user/default/authorize";
			    break;
			case  UGC_GET_VODLIST :
				url = "/OTTPlus/UGC/GetUGCVODList";
			    break;
			case  UGC_GET_CONTENTDETAIL :
				url = "/OTTPlus/UGC/ContentDetail";
			    break;
			case  GET_PLAY_URL_FOR_CP :
				url = "/GetPlay/getplay";
			    break;
			case  GET_XMPP_URL :
				url = "/EPG/interEpg/config/xmpp";
			    break;
			default:
				break;
		}
		return url;
	}

	/**
	 * Returns the name for a device type, or null if a constant has no case. A null argument
	 * throws a NullPointerException.
	 */
	public String getType(Type type_name) {
		String name = null;
		switch (type_name) {
			case IPHONE:
				name = "Iphone";
				break;
			case IPAD:
				name = "Ipad";
				break;
			case ANDROIDPHONE:
				name = "AndroidPhone";
				break;
			case ANDROIDPAD:
				name = "AndroidPad";
				break;
			default:
				break;
		}
		return name;
	}

	/**
	 * Reads the base URL from the application context on each call rather than caching it here, so
	 * every helper below uses whatever value the context holds at that moment.
	 */
	public String getEpgUrl() {
		return MyApplication.getContext().getEpgUrl();
	}

	/**
	 * The base URL and path are joined before formatting, so the whole string is the MessageFormat
	 * pattern. Any brace or single quote in the base URL would be read as format syntax. With
	 * vodID "42" the result is the base URL followed by /EPG/interEpg/video/42/entry.
	 */
	public String getVodDetail(String vodID) {
		return MessageFormat.format(getEpgUrl() + getAddress(Address.GET_VOD_DETAIL), vodID);
	}

	/**
	 * Same construction as getVodDetail, but with the series path: seriesID "7" gives base +
	 * /EPG/interEpg/series/7/entry.
	 */
	public String getSeriesDetail(String seriesID) {
		return MessageFormat.format(getEpgUrl() + getAddress(Address.GET_SERIES_DETAIL), seriesID);
	}

	/**
	 * Fills the category ID into the sub-category path: "5" gives base +
	 * /EPG/interEpg/category/5/categories.
	 */
	public String getSubCategory(String superCategoryID) {
		return MessageFormat.format(getEpgUrl() + getAddress(Address.GET_SUB_CATEGORY), superCategoryID);
	}

	/**
	 * Builds the related-items URL for a video; the ID replaces {0} in /video/{0}/related.
	 */
	public String getVideoRelated(String cid) {
		return MessageFormat.format(getEpgUrl() + getAddress(Address.GET_VIDEO_RELATED), cid);
	}

	/**
	 * As getVideoRelated, but for the series path.
	 */
	public String getSeriesRelated(String cid) {
		return MessageFormat.format(getEpgUrl() + getAddress(Address.GET_SERIES_RELATED), cid);
	}

	/**
	 * Fills the series ID into the episodes path, giving base +
	 * /EPG/interEpg/series/<cid>/episodes.
	 */
	public String getSeriesEpisodes(String cid) {
		return MessageFormat.format(getEpgUrl() + getAddress(Address.GET_SERIES_EPISODES), cid);
	}

	/**
	 * Has no placeholders, so plain concatenation suffices and MessageFormat is not needed.
	 */
	public String getAddFavorite() {
		return getEpgUrl() + getAddress(Address.ADD_FAVORITE);
	}

	/**
	 * Fills the three placeholders in order: uid, content ID and type.
	 */
	public String getDeleteFavorite(String uid, String cid, String type) {
		// A null type would be formatted by MessageFormat as the text "null", so it falls back to
		// "1". With uid "u1", cid "c9" and a null type, the path segment becomes
		// /favorite/u1,c9,1/entry?Action=DELETE.
		type = type == null ? "1" : type;
		return MessageFormat.format(getEpgUrl() + getAddress(Address.DELETE_FAVORITE), uid, cid, type);
	}

	public String getAddBookmark() {
		return getEpgUrl() + getAddress(Address.ADD_BOOK_MARK);
	}

	/**
	 * Differs from getAddBookmark only in the path, which ends in seriesbookmarks instead of
	 * bookmarks.
	 */
	public String getAddSeriesBookmark() {
		return getEpgUrl() + getAddress(Address.ADD_SERIES_BOOK_MARK);
	}

	// Returns only the path, without the EPG host
	public String getDeleteBookmark(String uid, String contentID) {
		// The values fill {0} and {1} in order, e.g. "u1" and "c9" give
		// /EPG/interEpg/bookmark/u1,c9/entry?Action=DELETE.
		return MessageFormat.format(getAddress(Address.DELETE_BOOK_MARK), uid, contentID);
	}

	public String getBookmark() {
		return getEpgUrl() + getAddress(Address.GET_VOD_BOOK_MARK);
	}

	/**
	 * Fills the category ID into /category/{0}/contents after the base URL is joined to the
	 * pattern.
	 */
	public String getCategoryContent(String categoryID) {
		return MessageFormat.format(getEpgUrl() + getAddress(Address.GET_CATEGORY_CONTENT), categoryID);
	}

	/**
	 * Fills the channel ID into the schedule path, giving base +
	 * /EPG/interEpg/channel/<cid>/schedule.
	 */
	public String getChannelPrograme(String cid) {
		return MessageFormat.format(getEpgUrl() + getAddress(Address.GET_CHANNEL_PROGRAME), cid);
	}

	/**
	 * Builds the same URL as getCategoryContent for the same argument, because both use
	 * GET_CATEGORY_CONTENT.
	 */
	public String getCategory(String cid) {
		return MessageFormat.format(getEpgUrl() + getAddress(Address.GET_CATEGORY_CONTENT), cid);
	}

	/**
	 * Points at the standard channel feed; no ID is needed.
	 */
	public String getAllChannelList() {
		return getEpgUrl() + getAddress(Address.GET_ALL_CHANNELS);
	}

	/**
	 * Uses the content batch path; no ID is needed.
	 */
	public String getContentBatch() {
		return getEpgUrl() + getAddress(Address.GET_CONTENT_BATH);
	}

	/**
	 * Unlike the other helpers, this formats only the path and then prepends the base URL, so
	 * characters in the base URL are never read as MessageFormat syntax.
	 */
	public String getCategoryDetail(String cid) {
		return getEpgUrl() + MessageFormat.format(getAddress(Address.GET_CATEGORY_DETAIL), cid);
	}

	/**
	 * Plain concatenation of the base URL and the exact-search feed path.
	 */
	public String getExactSearchContents() {
		return getEpgUrl() + getAddress(Address.GET_EXACTSEARCH_CONTENTS);
	}

	/**
	 * Resolves through GET_CHANNELS_CONTENT, whose path is the batch schedule endpoint, so the
	 * name of this method differs from the name of the identifier it reads.
	 */
	public String getBatchProByChanIDs() {
		return getEpgUrl() + getAddress(Address.GET_CHANNELS_CONTENT);
	}
}
