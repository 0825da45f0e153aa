/*
 * Builds absolute EPG OpenAPI URLs by appending fixed path templates to one server address given
 * at construction, filling the [replace] and [replace2] markers with ids supplied by the caller.
 * It also handles token work: getAccessKoken passes the token-request and token URLs it builds to
 * a new LoginHandler, and getAuthHeader turns the token held by LoginManager's current user into
 * an Authorization header. Every path begins with a slash and nothing is trimmed, so the server
 * address is expected without a trailing slash.
 */
package com.huawei.mediawork.core.openapi;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.lib.tools.Log;
import com.huawei.mediawork.login.LoginManager;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 
 * OpenApi接口委托类
 * 
 *
 */
public class OpenApiWrapper {
    public static final String INVALID_SERVER = "invalid_url";
    
    /**
     * Markers are swapped by String.replace, which matches literally and replaces every
     * occurrence. "[replace]" is not a substring of "[replace2]", so filling the first marker
     * never touches the second. Example: SERIES_EPISODES_URL with id 88 becomes
     * /EPG/interEpg/series/88/episodes.
     */
    public static final String REPLACE_PART = "[replace]";
    public static final String REPLACE_PART_2 = "[replace2]";

    /*OAuth相关*/
    public static final String REQUEST_TOKEN_URL = "/EPG/oauth/v2/authorize?response_type=EncryToken";
    public static final String ACCESS_TOKEN_URL = "/EPG/oauth/v2/token";
    public static final String SERVICE_DOC_URL = "/EPG/jsp/oauth/atom.svc";
    public static final String CATEGORY_DOC_URL = "/EPG/jsp/oauth/categories.cat";
    public static final String EDS_DISPATCH_URL = "/EDS/jsp/AuthenticationURL?Action=Login&UserID=[replace]";
    
    /**分类相关*/
    public static final String CATEGORY_INFO_URL = "/EPG/interEpg/category/[replace]/entry";
    public static final String SUB_CATEGORY_URL = "/EPG/interEpg/category/[replace]/categories";
    public static final String CATEGORY_CONTENTS_URL = "/EPG/interEpg/category/[replace]/contents";
    
    /**节目相关*/
    public static final String PROGRAM_INFO_URL = "/EPG/interEpg/[replace]/[replace2]/entry";
    public static final String VIDEO_INFO_URL = "/EPG/interEpg/video/[replace]/entry";
    public static final String SERIES_INFO_URL = "/EPG/interEpg/series/[replace]/entry";
    public static final String PRODUCT_INFO_URL = "/EPG/interEpg/product/[replace]/entry";
    public static final String SEARCH_URL = "/EPG/interEpg/feeds/search/contents";
    public static final String FAVORITES_URL = "/EPG/interEpg/user/default/favorites";
    public static final String BOOKMARKS_URL = "/EPG/interEpg/user/default/bookmarks";
    public static final String SERIES_BOOKMARKS_URL = "/EPG/interEpg/user/default/seriesbookmarks";
    public static final String RELATED_VIDEO_URL = "/EPG/interEpg/video/[replace]/related";
    public static final String VIDEO_PRODUCT_URL = "/EPG/interEpg/video/[replace]/products";
    public static final String SERIES_EPISODES_URL = "/EPG/interEpg/series/[replace]/episodes";
    public static final String USER_INFO_URL = "/EPG/interEpg/user/[replace]/entry";
    public static final String ADD_FAVORITE_URL = "/EPG/interEpg/user/default/favorites";
    /**
     * Both ids share one path segment, separated by a comma, and the deletion is requested through
     * the Action=DELETE query parameter.
     */
    public static final String REMOVE_FAVORITE_URL = "/EPG/interEpg/favorite/[replace],[replace2]/entry?Action=DELETE";
    public static final String AUTHORIZE_URL = "/EPG/interEpg/user/default/authorize";
    public static final String SEARCH_HOTKEY = "/EPG/interEpg/keyword/hotkey";
    public static final String SEARCH_ASSOCIATION = "/EPG/interEpg/keyword/searchAssociation";
    public static final String SEARCH_FUZZY = "/EPG/interEpg/feeds/fuzzysearch/contents";
    public static final String SEARCH_EXACT = "/EPG/interEpg/feeds/exactsearch/contents";
    public static final String RELATED_RECOMMEND = "/EPG/interEpg/[replace]/[replace2]/related";
    
    /**
     * This is the prefix for every URL getter. It is set only in the constructor and never
     * changed, so one instance targets one server. A null address is not rejected, and string
     * concatenation would turn it into the text null at the front of each URL.
     */
    private String mServerUrl;
    
    public OpenApiWrapper(String serverUrl) {
        this.mServerUrl = serverUrl;
    }
    
    public String getServerUrl(){
        return mServerUrl;
    }
    
    public String getRequestTokenUrl() {
        return mServerUrl + REQUEST_TOKEN_URL;
    }

    public String getAccessTokenUrl() {
        return mServerUrl + ACCESS_TOKEN_URL;
    }

    public String getServiceDocUrl() {
        return mServerUrl + SERVICE_DOC_URL;
    }
    
    public String getCagegoryDocUrl() {
        return mServerUrl + CATEGORY_DOC_URL;
    }

    public String getSearchUrl() {
        return mServerUrl + SEARCH_URL;
    }

    /**
     * A null seriesId makes String.replace throw NullPointerException; the same holds for every
     * getter that fills a marker.
     */
    public String getSeriesEpisodesUrl(String seriesId) {
        return mServerUrl + SERIES_EPISODES_URL.replace(REPLACE_PART, seriesId);
    }

    public String getSubCategoryUrl(String categoryId) {
        return mServerUrl + SUB_CATEGORY_URL.replace(REPLACE_PART, categoryId);
    }

    public String getCategoryContentsUrl(String categoryId) {
        return mServerUrl + CATEGORY_CONTENTS_URL.replace(REPLACE_PART, categoryId);
    }

    public String getRelatedVideoUrl(String cid) {
        return mServerUrl + RELATED_VIDEO_URL.replace(REPLACE_PART, cid);
    }

    public String getVideoProductUrl(String videoId) {
        return mServerUrl + VIDEO_PRODUCT_URL.replace(REPLACE_PART, videoId);
    }

    public String getBookmarksUrl(String userId) {
        return mServerUrl + BOOKMARKS_URL;
    }

    public String getSeriesBookmarksUrl(String seriesId) {
        return mServerUrl + SERIES_BOOKMARKS_URL;
    }
    
    /**
     * Uses an inline template with the same comma-separated shape as REMOVE_FAVORITE_URL. userId
     * goes into the first marker and cid into the second, so u1 and c9 give
     * /EPG/interEpg/bookmark/u1,c9/entry?Action=DELETE. If userId itself contained the text
     * [replace2], the second replace would overwrite that text too.
     */
    public String getRemoveBookmarkUrl(String userId, String cid) {
        return mServerUrl + "/EPG/interEpg/bookmark/[replace],[replace2]/entry?Action=DELETE"
                .replace(REPLACE_PART, userId).replace(REPLACE_PART_2, cid);
    }

    public String getFavoritesUrl() {
        return mServerUrl + FAVORITES_URL;
    }
    
    public String getUserInfoUrl(String userId) {
        return mServerUrl + USER_INFO_URL.replace(REPLACE_PART, userId);
    }
    
    public String getVideoInfoUrl(String videoId) {
        return mServerUrl + VIDEO_INFO_URL.replace(REPLACE_PART, videoId);
    }

    public String getSeriesInfoUrl(String seriesId) {
        return mServerUrl + SERIES_INFO_URL.replace(REPLACE_PART, seriesId);
    }
    
    public String getCategoryInfoUrl(String categoryId) {
        return mServerUrl + CATEGORY_INFO_URL.replace(REPLACE_PART, categoryId);
    }
    
    public String getProductInfoUrl(String productId) {
        return mServerUrl + PRODUCT_INFO_URL.replace(REPLACE_PART, productId);
    }

    public String getAddFavoriteUrl() {
        return mServerUrl + ADD_FAVORITE_URL;
    }

    public String getRemoveFavoriteUrl(String userId, String cid) {
        return mServerUrl + REMOVE_FAVORITE_URL.replace(REPLACE_PART, userId).replace(REPLACE_PART_2, cid);
    }

    public String getAuthorizeUrl() {
        return mServerUrl + AUTHORIZE_URL;
    }

    public String getSearchHotKey() {
        return mServerUrl + SEARCH_HOTKEY;
    }

    public String getSearchAssociation() {
        return mServerUrl + SEARCH_ASSOCIATION;
    }

    public String getSearchFuzzy() {
        return mServerUrl + SEARCH_FUZZY;
    }

    public String getSearchExact() {
        return mServerUrl + SEARCH_EXACT;
    }

    /**
     * programCategory fills the first marker and cId the second, so series and 7 give
     * /EPG/interEpg/series/7/related.
     */
    public String getRelatedRecommend(String programCategory, String cId) {
        return mServerUrl + RELATED_RECOMMEND.replace(REPLACE_PART, programCategory).replace(REPLACE_PART_2, cId);
    }

    public String getProgramInfo(String programCategory, String cId) {
        return mServerUrl + PROGRAM_INFO_URL.replace(REPLACE_PART, programCategory).replace(REPLACE_PART_2, cId);
    }
    
    /**
     * 获取accesskoken.
     * @param client_id 秘钥
     * @param userid 用户id
     * @param pwd 授权码
     * 
     * @return accesskoken
     * @throws EpgHttpException
     */
    public String getAccessKoken(Context context, String client_id, String userid, String pwd) throws EpgHttpException
    {
        // A new LoginHandler is created on each call from this instance's request-token and
        // access-token URLs, so no login state is kept here between calls. Any EpgHttpException
        // from the handler propagates unchanged.
        LoginHandler loginHandler = new LoginHandler(getRequestTokenUrl(), getAccessTokenUrl());
        return loginHandler.getAccessKoken(context, client_id, userid, pwd);
    }
    
    /**
     * 获取http header. 含authtoken
     * @return 含Authorization头的数组, 无token时为null
     * @throws EpgHttpException 
     */
    public Header[] getAuthHeader(Context context) throws EpgHttpException{
        
        // The header uses the token stored on LoginManager's current user, not one fetched by
        // getAccessKoken, so a login must already have stored a token for a header to be produced.
        String accessToken = LoginManager.getInstance().getUserInfo().getToken();

        // Logs only whether a token exists, so the token value stays out of the log.
        Log.D("getAccessKoken", "accessToken present: " + !TextUtils.isEmpty(accessToken));

        Header[] headers = null;
        // TextUtils.isEmpty treats both null and the empty string as missing, so either case
        // yields a null result instead of an empty array, and callers must check for null.
        if (!TextUtils.isEmpty(accessToken)) {
            // The token is used as the whole header value, with no scheme prefix added.
            Header authHead = new BasicHeader("Authorization", accessToken);
            headers = new Header[]{
                    authHead
            };
        }
        
        return headers;
    }
}
