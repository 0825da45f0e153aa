/*
 * Sends catalogue, search, recommendation, star-encyclopedia and per-user requests to the cloud
 * EPG server and turns the replies into data objects. Each method builds a JSON body or a query
 * map, prefixes the endpoint with mCloudClient.getServerPath(), and sends it through EpgHttpUtils.
 * Only a non-null result with the expected status, and usually a non-empty body, is passed to a
 * CloudProtocol parser; everything else becomes null, false or an OperationResult JSON string.
 * Catalogue calls use makeHeaders, whose User-Agent depends on the device type, while the
 * /rest/user/ calls use makeHeadersNew. Several methods read shared singleton state, namely the
 * current CP from CPEntryManager and the token and user from LoginManager, so those must be set
 * before the user calls run.
 */
package com.huawei.mediawork.core.ott;

import android.text.TextUtils;

import com.huawei.mediawork.core.BaseCloudClient;
import com.huawei.mediawork.core.CloudClientInfo;
import com.huawei.mediawork.core.data.OperationResult;
import com.huawei.mediawork.core.data.SearchFilter;
import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.core.http.EpgHttpResult;
import com.huawei.mediawork.core.http.EpgHttpUtils;
import com.huawei.mediawork.core.tools.BookmarkUtils;
import com.huawei.mediawork.core.tools.DeviceMessageReader;
import com.huawei.mediawork.core.tools.OperationResultUtils;
import com.huawei.mediawork.core.tools.RandomUtil;
import com.huawei.mediawork.data.APKVersion;
import com.huawei.mediawork.data.ActorInfo;
import com.huawei.mediawork.data.CPInfo;
import com.huawei.mediawork.data.CategoryFilter;
import com.huawei.mediawork.data.CategoryInfo;
import com.huawei.mediawork.data.CommentInfo;
import com.huawei.mediawork.data.DirectorInfo;
import com.huawei.mediawork.data.FavoriateInfo;
import com.huawei.mediawork.data.HistoryInfo;
import com.huawei.mediawork.data.OrderInfo;
import com.huawei.mediawork.data.ProgramInfo;
import com.huawei.mediawork.data.ProgramListInfo;
import com.huawei.mediawork.data.ProgramRewardListInfo;
import com.huawei.mediawork.data.SearchInfo;
import com.huawei.mediawork.data.SearchTab;
import com.huawei.mediawork.data.StarCatelog;
import com.huawei.mediawork.data.StarListInfo;
import com.huawei.mediawork.data.StarProfile;
import com.huawei.mediawork.lib.R;
import com.huawei.mediawork.lib.tools.Log;
import com.huawei.mediawork.lib.tools.NetworkUtils;
import com.huawei.mediawork.login.LoginManager;
import com.huawei.mediawork.login.UserInfo;
import com.huawei.mediawork.manager.CPEntryManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on BaseCloudClient for mCloudClient, getClientDeviceType, getClientContext, getContext,
 * appendParas and the isRequest200/isRequest201 checks. Those members are not defined here but are
 * called unqualified.
 */
public class OTTCloudClient extends BaseCloudClient {
    /**
     * One tag is shared by the library Log wrapper and the direct android.util.Log calls, so all
     * output of this client can be filtered together.
     */
    private static final String TAG = "CloudClient";

    /**
     * Sits between the server path and each user endpoint, so login posts to serverPath +
     * "/rest/user/" + "login".
     */
    private static final String USER_PATH = "/rest/user/";

    /**
     * 全局搜索queryType字段定义
     */
    public static final int SEARCH = 1;

    /**
     * 首字符搜索queryType字段定义
     */
    public static final int SEARCH_WORD = 2;

    /**
     * 搜索结果升序排序
     */
    public static final String SORT_TYPE_ASC = "0";

    /**
     * 搜索结果降序排序
     */
    public static final String SORT_TYPE_DSC = "1";

    /**
     * When this holds a non-empty value, makeHeaders sends it as the User-Agent in place of the
     * device-based one. Because the field is static, every instance of this client shares the same
     * value.
     */
    private static String userAgent = null;

    /**
     * Constructor with specified cloud client.
     *
     * @param cloudClient CloudClientInfo object
     */
    public OTTCloudClient(CloudClientInfo cloudClient) {
        super(cloudClient);
    }

    /**
     * Builds a two-element header array: a UTF-8 JSON Content-Type first, then the User-Agent.
     * Device type 1 gives "stb" and types 2 and 3 give "androidphone". For any other type
     * header_gent stays null, so the array's second slot is null.
     */
    private Header[] makeHeaders() {
        Header header_type = new BasicHeader("Content-Type", "application/json;charset=utf-8");
        Header header_gent = null;
        // TextUtils.isEmpty is true for both null and "", so either value falls back to choosing
        // the agent from the device type.
        if (TextUtils.isEmpty(userAgent)) {
            int deviceType = getClientDeviceType();
            switch (deviceType) {
                case 1:
                    Log.I(TAG, "DeviceType: STB");
                    header_gent = new BasicHeader("User-Agent", "stb");
                    break;
                case 2:
                case 3:
                    Log.I(TAG, "DeviceType: PHONE/PAD");
                    header_gent = new BasicHeader("User-Agent", "androidphone");
                    break;
                default:
                    Log.E(TAG, "It is a unknown device.");
                    break;
            }
        } else {
            header_gent = new BasicHeader("User-Agent", userAgent);
        }
        Header[] headers = {header_type, header_gent};
        return headers;
    }

    /**
     * 内部使用<br>
     * Headers for the user REST requests: UTF-8 JSON content type only.
     *
     * @return headers
     */
    private Header[] makeHeadersNew() {
        Header header_type = new BasicHeader("Content-Type", "application/json;charset=UTF-8");
        // Only a Content-Type is sent here, with no User-Agent, so the user endpoints receive the
        // same headers whatever the device type.
        Header[] headers = {header_type};
        return headers;
    }

    /**
     * Update Parameters for paging query.<br>
     *
     * @param jsonObject jsonObject
     * @param start      Start
     * @param count      Count
     */
    private void processPaging(JSONObject jsonObject, int start, int count) {
        // Start and Count are added only when both values are zero or more. A count of 0 is still
        // sent, whereas search and searchAssociation require count > 0. If either value is
        // negative, for example start -1, the body carries no paging keys at all.
        if (start >= 0 && count >= 0) {
            try {
                jsonObject.put("Start", start);
                jsonObject.put("Count", count);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * get program list info by category filter.
     *
     * @param categoryFilter category filter
     * @param startIndex     start position
     * @param count          count of getting
     * @return ProgramListInfo
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public ProgramListInfo getProgramList(List<CategoryFilter> categoryFilter, int startIndex, int count) throws EpgHttpException {
        // Logs directly through android.util.Log rather than the library Log wrapper used
        // elsewhere in this method.
        android.util.Log.d(TAG, "enter getProgramList(), categoryFilter: " + categoryFilter);

        List<String> list = new ArrayList<String>();
        // A null or empty filter list returns null before any request is made.
        if ((categoryFilter == null) || categoryFilter.isEmpty()) {
            return null;
        }

        // Collects the distinct, non-empty category names from every filter, keeping the order of
        // first appearance. For example, filters holding {A, B} and {B, C} produce [A, B, C]. Null
        // filters, null inner lists and null CategoryInfo entries are skipped.
        for (CategoryFilter filter : categoryFilter) {
            if (null != filter) {
                List<CategoryInfo> categoryInfos = filter.getFilter();
                if ((null != categoryInfos) && (!categoryInfos.isEmpty())) {
                    for (CategoryInfo categoryInfo : categoryInfos) {
                        if (null != categoryInfo) {
                            if (null != categoryInfo.getName() && !TextUtils.isEmpty(categoryInfo.getName())) {
                                // List.contains is a linear scan, so the duplicate check keeps
                                // only the first occurrence of each name and preserves the order.
                                if (!list.contains(categoryInfo.getName())) {
                                    list.add(categoryInfo.getName());
                                }
                            }
                        }
                    }
                }
            }
        }
        // Joins the names with "/", so [A, B, C] becomes "A/B/C". If every name was skipped, the
        // list is empty, the string is "", and the request is still sent with an empty
        // CategoryNameList.
        String param = formatList(list);
        try {
            JSONObject jsonObject = new JSONObject();
            // CategoryNameList is sent as a single slash-separated string, not as a JSON array.
            jsonObject.put("CategoryNameList", param);
            processPaging(jsonObject, startIndex, count);
            // cpName is added only when CPEntryManager currently has a CP selected. With none
            // selected, the request is not filtered by CP.
            String cp_id = CPEntryManager.getInstance().getCurrentCP();
            if (!TextUtils.isEmpty(cp_id)) {
                jsonObject.put("cpName", cp_id);
            }
            // Area is sent only when the client has a non-empty country, the same rule used by
            // most body-based requests in this class.
            if (!TextUtils.isEmpty(mCloudClient.getCountry())) {
                jsonObject.put("Area", mCloudClient.getCountry());
            }
            String cmd = mCloudClient.getServerPath() + "/GetProgramList";
            Log.D(TAG, "enter cmd:" + cmd);
            EpgHttpResult httpResult = EpgHttpUtils.doHttpJsonPost(cmd, makeHeaders(), jsonObject);
            Log.D(TAG, "exit cmd:" + cmd);
            // Success requires a non-null result, status 200 and a non-empty body. Any other
            // outcome falls through to the final return null.
            if (httpResult != null && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
                Log.D(TAG, httpResult.getHttpContent());
                ProgramListInfo info = CloudProtocol.parseResp_GetProgramList(httpResult.getHttpContent());
                if (info != null) {
                    // The parser only sees the response body, so the requested offset is copied
                    // onto the result here for the caller's paging.
                    info.setStartIndex(startIndex);
                }
                return info;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Appends each element followed by "/" and then cuts the last character. For example, [Movie,
     * Action] becomes "Movie/Action/" and then "Movie/Action". The length guard matters for an
     * empty list: setLength(-1) would throw, so the result is "" instead.
     */
    private String formatList(List<String> array) {
        StringBuffer sb = new StringBuffer();
        int size = array.size();
        for (int i = 0; i < size; i++) {
            sb.append(array.get(i).toString());
            sb.append("/");
        }
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    public ProgramListInfo getRecommendList(String userId, CategoryInfo topCategory, int startIndex, int count) throws EpgHttpException {
        // topCategory must be non-null, because its name is read without a check. The body carries
        // UserId and CategoryName plus the usual paging, cpName and Area fields, and is posted to
        // /RecommendList.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", userId);
            jsonObject.put("CategoryName", topCategory.getName());
            processPaging(jsonObject, startIndex, count);
            String cp_id = CPEntryManager.getInstance().getCurrentCP();
            if (!TextUtils.isEmpty(cp_id)) {
                jsonObject.put("cpName", cp_id);
            }
            if (!TextUtils.isEmpty(mCloudClient.getCountry())) {
                jsonObject.put("Area", mCloudClient.getCountry());
            }
            Log.D(TAG, jsonObject.toString());
            EpgHttpResult httpResult = EpgHttpUtils.doHttpJsonPost(mCloudClient.getServerPath() + "/RecommendList", makeHeaders(), jsonObject);
            if (httpResult != null && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
                Log.D(TAG, httpResult.getHttpContent());
                ProgramListInfo info = CloudProtocol.parseResp_GetRecommendList(httpResult.getHttpContent());
                info.setStartIndex(startIndex);
                return info;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public ProgramListInfo getRecommendListRandom(String userId, CategoryInfo topCategory, int startIndex, int count) throws EpgHttpException {
        // Probes the list with start 0 and count 1 only to learn its total size. A second request
        // then fetches a window of count items at a random offset.
        ProgramListInfo programListInfo = getRecommendList(userId, topCategory, 0, 1);
        // A null result or a total of zero or less is returned as it is, so no second request is
        // made.
        if (programListInfo == null || programListInfo.getTotal() <= 0) {
            return programListInfo;
        }
        int size = programListInfo.getTotal();
        int randomNumber = RandomUtil.nextInt(size);
        // temp is the last offset from which a full window of count items still fits; Math.max
        // keeps it at 0 when count exceeds the total. For example, with total 50 and count 10,
        // temp is 40. If RandomUtil returns 45, the window starts at 40 and covers items 40 to 49.
        // If it returns 12, the window starts at 12. With total 5 and count 10, temp is 0, so any
        // random value above 0 leads to a request from 0.
        int temp = Math.max(0, size - count);
        if (temp >= randomNumber) {
            programListInfo = getRecommendList(userId, topCategory, randomNumber, count);
        } else {
            programListInfo = getRecommendList(userId, topCategory, temp, count);
        }
        return programListInfo;
    }

    @Override
    public ProgramListInfo getRecommendListRelative(ProgramInfo programInfo, int startIndex, int count) throws EpgHttpException {
        // The body holds only the non-empty fields of programInfo: Actor, Director, Genre and the
        // content id under "id". This lets the by-actor and by-director helpers send a single
        // criterion.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(programInfo.getActor())) {
                jsonObject.put("Actor", programInfo.getActor());
            }

            if (!TextUtils.isEmpty(programInfo.getDirector())) {
                jsonObject.put("Director", programInfo.getDirector());
            }

            if (!TextUtils.isEmpty(programInfo.getGenre())) {
                jsonObject.put("Genre", programInfo.getGenre());
            }

            if (!TextUtils.isEmpty(programInfo.getContentId())) {
                jsonObject.put("id", programInfo.getContentId());
            }

            processPaging(jsonObject, startIndex, count);
            if (!TextUtils.isEmpty(mCloudClient.getCountry())) {
                jsonObject.put("Area", mCloudClient.getCountry());
            }
            EpgHttpResult httpResult = null;
            Log.D(TAG, jsonObject.toString());
            // When a user is logged in, the user id is added as a userid query parameter.
            // getUserInfo() is dereferenced on that branch, so it must be non-null whenever
            // isLogin() is true.
            if (LoginManager.getInstance().isLogin()) {
                httpResult = EpgHttpUtils.doHttpJsonPost(
                        mCloudClient.getServerPath() + "/GetRelativeRecommendList" + "?userid=" + LoginManager.getInstance().getUserInfo().getUserId(), makeHeaders(),
                        jsonObject);
            } else {
                httpResult = EpgHttpUtils.doHttpJsonPost(mCloudClient.getServerPath() + "/GetRelativeRecommendList", makeHeaders(), jsonObject);
            }
            if (httpResult != null && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
                Log.D(TAG, httpResult.getHttpContent());
                ProgramListInfo info = CloudProtocol.parseResp_GetRelativeRecommendList(httpResult.getHttpContent());
                if (info != null) {
                    info.setStartIndex(startIndex);
                }
                return info;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<CategoryInfo> getSubCategoryList(List<CategoryInfo> parentCategoryTree, int startIndex, int count) throws EpgHttpException {
        List<CategoryInfo> list = null;
        // A null or empty category path returns null without a request.
        if (parentCategoryTree == null || parentCategoryTree.isEmpty()) {
            return list;
        }
        // Joins the parent names in list order with "/", so [Movies, Action] becomes
        // "Movies/Action". The trailing slash is cut after the loop, and that cut is safe because
        // the list is known to be non-empty. Unlike getProgramList, names are neither deduplicated
        // nor checked for emptiness.
        StringBuffer sb = new StringBuffer();
        for (CategoryInfo categoryInfo : parentCategoryTree) {
            sb.append(categoryInfo.getName());
            sb.append("/");
        }
        sb.setLength(sb.length() - 1);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CategoryNameList", sb.toString());
            processPaging(jsonObject, startIndex, count);
            String cp_id = CPEntryManager.getInstance().getCurrentCP();
            if (!TextUtils.isEmpty(cp_id)) {
                jsonObject.put("cpName", cp_id);
            }
            if (!TextUtils.isEmpty(mCloudClient.getCountry())) {
                jsonObject.put("Area", mCloudClient.getCountry());
            }
            // The joined path is posted to /NavigationInfo, and the reply is parsed into the child
            // categories of that path.
            EpgHttpResult httpResult = EpgHttpUtils.doHttpJsonPost(mCloudClient.getServerPath() + "/NavigationInfo", makeHeaders(), jsonObject);
            if (httpResult != null && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
                Log.D(TAG, httpResult.getHttpContent());
                list = CloudProtocol.parseResp_GetSubCategoryList(httpResult.getHttpContent());
            }
            // On any response other than a 200 with a body, list is still null, so null is
            // returned.
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Prefix search goes to the searchWord endpoint with no type or sort filter.
     */
    @Override
    public SearchInfo searchByInitial(String searchKey, int start, int count) throws EpgHttpException {
        return search(SEARCH_WORD, searchKey, null, null, start, count);
    }

    @Override
    public SearchInfo searchGlobal(String searchKey, int start, int count) throws EpgHttpException {
        // Global search goes to the search endpoint with no type or sort filter.
        return search(SEARCH, searchKey, null, null, start, count);
    }

    @Override
    public SearchInfo searchByInitial(String searchKey, int start, int count, String type, String sort) throws EpgHttpException {
        // The value passed as type fills search's categoryId parameter, so it is sent as the
        // "type" query parameter just as categoryId is in searchGlobal.
        return search(SEARCH_WORD, searchKey, type, sort, start, count);
    }

    @Override
    public SearchInfo searchGlobal(String searchKey, int start, int count, String categoryId, String sort) throws EpgHttpException {
        return search(SEARCH, searchKey, categoryId, sort, start, count);
    }

    @Override
    public ProgramListInfo filtrate(SearchFilter searchFilter, int orderType, int startIndex, int count) throws EpgHttpException {
        return null;
    }

    @Override
    public Map<String, List<String>> getProgramFilter(CategoryInfo categoryInfo, String filterType) throws EpgHttpException {
        throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
    }

    /**
     * searchType selects the path: SEARCH appends "search" and SEARCH_WORD appends "searchWord".
     * Any other value leaves the URL as the server path plus "/".
     */
    private SearchInfo search(int searchType, String searchKey, String categoryId, String sort, int start, int count) throws EpgHttpException {
        String url = mCloudClient.getServerPath() + "/";
        if (searchType == SEARCH) {
            // 全局搜索
            url += "search";
        } else if (searchType == SEARCH_WORD) {
            // 首字母搜索词
            url += "searchWord";
        }
        Map<String, String> map = new HashMap<String, String>();
        String s;
        try {
            // The key is percent-encoded as UTF-8 before it goes into the query. Every Java
            // platform is required to support UTF-8, so the catch branch does not run in practice.
            s = URLEncoder.encode(searchKey, "utf-8");
        } catch (UnsupportedEncodingException e) {
            s = null;
            e.printStackTrace();
        }
        map.put("key", s);
        // The category id is encoded the same way and sent as "type". It is omitted when null or
        // empty.
        if (!TextUtils.isEmpty(categoryId)) {
            String s1;
            try {
                s1 = URLEncoder.encode(categoryId, "utf-8");
            } catch (UnsupportedEncodingException e) {
                s1 = null;
                e.printStackTrace();
            }
            map.put("type", s1);
        }
        if (!TextUtils.isEmpty(sort)) {
            // sort is sent unencoded, for example SORT_TYPE_ASC "0" or SORT_TYPE_DSC "1".
            map.put("sort", sort);
        }
        // The paging keys here are the lowercase start and count, and they are added only when
        // count is greater than 0. A count of 0 therefore sends no paging at all.
        if (start >= 0 && count > 0) {
            map.put("start", start + "");
            map.put("count", count + "");
        }
        // Unlike most methods, Area is put into the map even when the country is null or empty.
        map.put("Area", mCloudClient.getCountry());
        url = appendParas(url, map);
        Log.D(TAG, url);
        EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url, makeHeaders());
        if (httpResult != null && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
            Log.D(TAG, httpResult.getHttpContent());
            // The same body is parsed twice: once for the page of programs and total, and once for
            // the per-tab totals. A SearchInfo is built only when the program list parses, so the
            // tab list alone never produces a result.
            ProgramListInfo programListInfo = CloudProtocol.parseResp_GetSearchProgramList(httpResult.getHttpContent());
            List<SearchTab> list = CloudProtocol.parseTabTotalList(httpResult.getHttpContent());
            if (programListInfo != null) {
                SearchInfo info = new SearchInfo();
                info.setCurrentPageProgramList(programListInfo.getCurrentPageProgramList());
                // The requested start is echoed even when no paging was sent because count was 0.
                info.setStartIndex(start);
                info.setTotal(programListInfo.getTotal());
                info.setList(list);
                return info;
            }
        }
        return null;
    }

    @Override
    public List<DirectorInfo> getDirectorList(ProgramInfo programInfo, int startIndex, int count) {
        List<DirectorInfo> directorList = null;
        if (programInfo == null || TextUtils.isEmpty(programInfo.getDirector())) {
            return directorList;
        }

        String director = programInfo.getDirector();
        directorList = new ArrayList<DirectorInfo>();
        String[] temp = director.split("/");
        List<String> list = Arrays.asList(temp);
        // The list is sliced only when the whole window fits. For example, with "A/B/C", start 1
        // and count 2 give subList(1, 3), which is [B, C]. Start 2 with count 5 does not fit, so
        // all three names are returned instead of a truncated list.
        if (startIndex >= 0 && count > 0 && startIndex + count <= list.size()) {
            list = list.subList(startIndex, startIndex + count);
        }
        for (String temp_director : list) {
            DirectorInfo directorInfo = new DirectorInfo();
            directorInfo.setName(temp_director);
            directorList.add(directorInfo);
        }
        return directorList;
    }

    @Override
    public List<ActorInfo> getActorList(ProgramInfo programInfo, int startIndex, int count) {
        List<ActorInfo> actorList = null;
        if (programInfo == null || TextUtils.isEmpty(programInfo.getActor())) {
            return actorList;
        }

        String director = programInfo.getActor();
        actorList = new ArrayList<ActorInfo>();
        String[] temp = director.split("/");
        List<String> list = Arrays.asList(temp);
        if (startIndex >= 0 && count > 0 && startIndex + count <= list.size()) {
            list = list.subList(startIndex, startIndex + count);
        }
        for (String temp_director : list) {
            ActorInfo actorInfo = new ActorInfo();
            actorInfo.setName(temp_director);
            actorList.add(actorInfo);
        }
        return actorList;
    }

    @Override
    public ProgramListInfo getRelativeRecommendListByActor(ActorInfo actorInfo, int startIndex, int count) throws EpgHttpException {
        // A throwaway ProgramInfo carrying only the actor name makes getRecommendListRelative send
        // just Actor, plus paging and Area. actorInfo must be non-null.
        ProgramInfo programInfo = new ProgramInfo();
        programInfo.setActor(actorInfo.getName());
        return getRecommendListRelative(programInfo, startIndex, count);
    }

    @Override
    public ProgramListInfo getRelativeRecommendListByDirector(DirectorInfo directorInfo, int startIndex, int count) throws EpgHttpException {
        // This works the same way as the actor variant, but the only criterion sent is Director.
        ProgramInfo programInfo = new ProgramInfo();
        programInfo.setDirector(directorInfo.getName());
        return getRecommendListRelative(programInfo, startIndex, count);
    }

    @Override
    public List<String> searchAssociation(String searchKey, int start, int count) throws EpgHttpException {
        // Sends a GET request to /searchAssociation with the encoded key as "term" and the
        // capitalised paging keys Start and Count. The paging keys are sent only when count is
        // greater than 0.
        String url = mCloudClient.getServerPath() + "/searchAssociation";
        Map<String, String> map = new HashMap<String, String>();
        try {
            searchKey = URLEncoder.encode(searchKey, "utf-8");
        } catch (UnsupportedEncodingException e) {
            url = null;
            e.printStackTrace();
        }
        map.put("term", searchKey);
        if (start >= 0 && count > 0) {
            map.put("Start", start + "");
            map.put("Count", count + "");
        }
        if (!TextUtils.isEmpty(mCloudClient.getCountry())) {
            map.put("Area", mCloudClient.getCountry());
        }
        url = appendParas(url, map);
        Log.D(TAG, url);
        EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url, makeHeaders());
        if (httpResult != null && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
            // The body is treated as a bracketed, comma-separated list. Its first and last
            // characters are cut and the rest is split on ",". For example, "[a,b]" gives [a, b],
            // while "[]" leaves "" and returns null. The list from Arrays.asList is fixed-size.
            int len = httpResult.getHttpContent().length();
            String result = httpResult.getHttpContent().substring(1, len - 1);
            Log.D(TAG, result);
            if (result.trim().length() != 0) {
                String[] temp = result.split(",");
                return Arrays.asList(temp);
            }
        }
        return null;
    }

    /**
     * User login; on success the operation text carries the userId.<br>
     *
     * @param userInfo userInfo
     * @return operation result as JSON string
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public String login(UserInfo userInfo) throws EpgHttpException {
        // The result starts with opCode 1401. It becomes 1200 only when a usable Location header
        // arrives with a 200, and 1480 or 1481 for the two recognised 400 reasons. The credentials
        // are posted as JSON to /rest/user/login.
        OperationResult operationResult = OperationResultUtils.getOperationResultServer(1401);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("username", userInfo.getUserName());
            jsonObject.put("password", userInfo.getUserPwd());

            String cloudPath = mCloudClient.getServerPath();
            EpgHttpResult httpResult = EpgHttpUtils.doHttpJsonPost(cloudPath + USER_PATH + "login", makeHeadersNew(), jsonObject);

            if (httpResult == null) {
                operationResult.setOpText("HttpException");
            } else if (200 == httpResult.getHttpStatus()) {
                // The user id is not in the body. It is the last path segment of the Location
                // response header, so a Location ending in "/12345" yields "12345".
                String loginResult = (String) httpResult.getHeaders().get("Location");
                if (!TextUtils.isEmpty(loginResult) && loginResult.startsWith("http://")) {
                    String userId = loginResult.substring(loginResult.lastIndexOf("/") + 1);

                    operationResult.setOpCode(1200);
                    operationResult.setOpText(userId);
                } else {
                    // 返回错误的URL
                    operationResult.setOpText("Response an error url.");
                }
            } else if (400 == httpResult.getHttpStatus()) {// 400
                // The raw 400 body becomes the text first. It is replaced with a fixed message
                // only when the body contains one of the two reason substrings.
                String result = httpResult.getHttpContent();
                operationResult.setOpText(result);
                if (!TextUtils.isEmpty(result)) {
                    if (result.contains("reason: 1001")) {
                        operationResult.setOpCode(1480);
                        operationResult.setOpText("Invalid user name");
                    } else if (result.contains("reason: 1007")) {
                        operationResult.setOpCode(1481);
                        operationResult.setOpText("UserName and password do not match");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSON string is always returned, even when the result is null or a JSONException was
        // caught, so callers must check the opCode inside it.
        return OperationResultUtils.buildOperationJsonString(operationResult);
    }

    /**
     * Delete device relevance between user and device<br>
     *
     * @param userId   用户标识
     * @param deviceId 设备标识
     * @param token    注册设备后得到的设备token
     * @return 响应内容, 失败返回null
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public String deviceDeregistration(String userId, String deviceId, String token) throws EpgHttpException {
        // Posts the user id, device id and token to the deregistration endpoint. It returns the
        // raw response body on a 200 with content, and null otherwise.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", userId);
            jsonObject.put("deviceid", deviceId);
            jsonObject.put("token", token);
            EpgHttpResult httpResult = EpgHttpUtils.doHttpJsonPost(mCloudClient.getServerPath() + USER_PATH + "device/deregistration", makeHeadersNew(), jsonObject);
            if (httpResult != null && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
                return httpResult.getHttpContent();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Creates a relationship between users and devices<br>
     *
     * @param userId      用户Id
     * @param deviceId    设备标识
     * @return operation result as JSON string, token on success
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public String deviceRegistration(String userId, String deviceId) throws EpgHttpException {
        // Passes null as the category. The three-argument form builds the category from the device
        // type.
        return deviceRegistration(userId, null, deviceId);
    }

    /**
     * Creates a relationship between users and devices; the device category
     * sent is taken from the client device type<br>
     *
     * @param userId         用户Id
     * @param devicecategory 设备类别
     * @param deviceId       设备标识
     * @return operation result as JSON string, token on success
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public String deviceRegistration(String userId, String devicecategory, String deviceId) throws EpgHttpException {
        // The result starts with opCode 1401 and becomes 1200, with the token as its text, only
        // when a 200 reply is not flagged as failed and carries a non-empty devicetoken.
        OperationResult operationResult = OperationResultUtils.getOperationResultServer(1401);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid", userId);
            // Device type 1 maps to STB, 2 to MOBILE_DEVICE and 3 to PAD. Unlike makeHeaders, any
            // other type still gets a value, STB.
            switch (getClientDeviceType()) {
                case 1:
                    jsonObject.put("devicecategory", "STB");
                    break;
                case 2:
                    jsonObject.put("devicecategory", "MOBILE_DEVICE");
                    break;
                case 3:
                    jsonObject.put("devicecategory", "PAD");
                    break;
                default:
                    jsonObject.put("devicecategory", "STB");
                    break;
            }
            jsonObject.put("deviceid", deviceId);
            // devicetype is the device name from the client context, while manufacture is a fixed
            // string that does not depend on the device.
            jsonObject.put("devicetype", getClientContext().getDeviceName());
            jsonObject.put("manufacture", "Example Vendor");
            EpgHttpResult httpResult = EpgHttpUtils.doHttpJsonPost(mCloudClient.getServerPath() + USER_PATH + "device/registration", makeHeadersNew(), jsonObject);
            if (isRequest200(httpResult)) {
                String result = httpResult.getHttpContent();
                // The body is first checked by CloudProtocol.isRequestFailed. Only a body that
                // passes is searched for the devicetoken key.
                if (!CloudProtocol.isRequestFailed(result)) {
                    String token = CloudProtocol.getJsonValue(result, "devicetoken");
                    if (!TextUtils.isEmpty(token)) {
                        operationResult.setOpCode(1200);
                        operationResult.setOpText(token);
                    } else {
                        operationResult.setOpText("Token is null.");
                    }
                } else {
                    operationResult.setOpText("Request is failed.");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON error is reported through the operation text. Other statuses leave the
            // default code with no text set.
            operationResult.setOpText("Response json error.");
        }
        return OperationResultUtils.buildOperationJsonString(operationResult);
    }

    /**
     * Check whether the device is registered for the user<br>
     *
     * @param userId   用户标识
     * @param deviceId 设备标识
     * @return true 已注册
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public boolean isDeviceRegistration(String userId, String deviceId) throws EpgHttpException {
        // Fetches every device registered to the user and scans the mediadevices array for a
        // case-insensitive match on deviceid. deviceId must be non-null. Entries without a
        // deviceid are skipped. A body lacking the mediadevices array makes getJSONArray throw,
        // which is caught, and the method returns false.
        EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(mCloudClient.getServerPath() + USER_PATH + "device/" + userId, makeHeadersNew());
        if (httpResult != null && 200 == httpResult.getHttpStatus()) {
            if (!TextUtils.isEmpty(httpResult.getHttpContent())) {
                try {
                    JSONObject root = new JSONObject(httpResult.getHttpContent());
                    JSONArray devs = root.getJSONArray("mediadevices");
                    int sz = devs.length();
                    for (int index = 0; index < sz; index++) {
                        JSONObject tv = devs.getJSONObject(index);
                        if (tv.has("deviceid")) {
                            String regid = tv.getString("deviceid");
                            if (deviceId.equalsIgnoreCase(regid)) {
                                return true;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * userId 和 device关联验证<br>
     *
     * @param userId   用户标识
     * @param deviceId 设备标识
     * @param token    注册设备后得到的设备token
     * @return 响应内容, 失败返回null
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public String userDeviceVerification(String userId, String deviceId, String token) throws EpgHttpException {
        // The token is sent both in the JSON body and in the query string. The body also carries
        // the local IP address from NetworkUtils.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", userId);
            jsonObject.put("deviceid", deviceId);
            jsonObject.put("token", token);
            jsonObject.put("localip", NetworkUtils.getLocalIp());

            EpgHttpResult httpResult = EpgHttpUtils.doHttpJsonPost(mCloudClient.getServerPath() + USER_PATH + "device/verification?token=" + token, makeHeadersNew(), jsonObject);
            if (httpResult != null && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
                return httpResult.getHttpContent();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Get user favoriate list<br>
     *
     * @param user             userInfo
     * @param startIndex       start
     * @param count            count
     * @param parseProgramInfo 布尔类型
     * @return 收藏信息list
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public List<FavoriateInfo> getUserFavoriateList(UserInfo user, int startIndex, int count, boolean parseProgramInfo) throws EpgHttpException {
        // The token comes from LoginManager rather than from the user object, so the user must be
        // logged in through LoginManager first. The parseProgramInfo flag is passed straight to
        // the parser.
        String userId = user.getUserId();
        String token = LoginManager.getInstance().getToken();
        EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(
                mCloudClient.getServerPath() + USER_PATH + "favoriate/" + userId + "?token=" + token, makeHeadersNew());
        if (httpResult != null && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
            return CloudProtocol.parseFavoriateInfoList(httpResult.getHttpContent(), parseProgramInfo);
        }
        return null;
    }

    @Override
    public List<OrderInfo> getUserOrderInfoList(String userId, String token) throws EpgHttpException {

        // The _type=json query parameter is added to the URL alongside the token.
        String url = mCloudClient.getServerPath() + USER_PATH + "ctntsubscription/" + userId + "?_type=json&token=" + token;
        EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url, makeHeadersNew());
        if (httpResult != null && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
            return CloudProtocol.parseOrderInfoList(httpResult.getHttpContent());
        }
        return null;
    }

    /**
     * 解析非负整数,若不可解析或值为负值,则返回-1。
     *
     * @param sVal sVal
     * @return 非负整数
     */
    private int parseNonNagativeInt2(String sVal) {
        // Returns -1 for null, empty, non-numeric, negative or overflowing input, and the value
        // itself otherwise. For example, "42" gives 42, "-3" gives -1, "abc" gives -1, and
        // "99999999999" overflows int, so parseInt throws and the result is -1.
        int val = -1;
        if (!TextUtils.isEmpty(sVal)) {
            try {
                int v = Integer.parseInt(sVal);
                if (v >= 0) {
                    val = v;
                }
            } catch (Exception e) {
            }
        }
        return val;
    }

    /**
     * Make channel subscription for the orderable programs in the list.
     *
     * @param userId          user id
     * @param token           token
     * @param deviceId        device id
     * @param programInfoList program info list
     * @return true operation success, false operation failed
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public boolean makeSubscription(String userId, String token, String deviceId, List<ProgramInfo> programInfoList) throws EpgHttpException {
        // An empty list counts as success and sends no request. The list itself must be non-null.
        if (programInfoList.size() == 0) {
            return true;
        }

        // The user id is sent as a JSON number, so it must parse as a non-negative int. Otherwise
        // the call returns false before any request.
        int userIdIntValue = parseNonNagativeInt2(userId);
        if (userIdIntValue < 0) {
            android.util.Log.d(TAG, "invalid userId");
            return false;
        }

        String url = mCloudClient.getServerPath() + USER_PATH + "channelsubscription";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", userIdIntValue);
            jsonObject.put("token", token);
            jsonObject.put("deviceid", deviceId);

            JSONArray jsonArray = new JSONArray();
            // Only orderable programs are added, each as contentrefid and contentname. If none is
            // orderable, the request still goes out with an empty channelCtntList.
            for (ProgramInfo programInfo : programInfoList) {
                if (programInfo.isOrderable()) {
                    JSONObject orderInfoObj = new JSONObject();
                    orderInfoObj.put("contentrefid", programInfo.getContentId());
                    orderInfoObj.put("contentname", programInfo.getTitle());
                    jsonArray.put(orderInfoObj);
                }
            }

            jsonObject.put("channelCtntList", jsonArray);
            android.util.Log.d(TAG, "makeSubscription, channelCtntList: " + jsonObject);

        } catch (JSONException e) {
            android.util.Log.d(TAG, "build json order object failed", e);
            // A failure while building the body returns false, and no request is sent.
            return false;
        }

        EpgHttpResult httpResult = EpgHttpUtils.doHttpJsonPost(url, makeHeadersNew(), jsonObject);
        android.util.Log.d(TAG, "httpResult: " + httpResult);
        // Success is judged by status 200 alone, and the response body is ignored.
        if (httpResult != null && 200 == httpResult.getHttpStatus()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean cancelSubscription(String userId, String token, String subscriptionId) throws EpgHttpException {
        // Sends a DELETE to ctntsubscription/{userId}/subscribedctnt/{subscriptionId} with the
        // token in the query. Only a 200 counts as success.
        String url = mCloudClient.getServerPath() + USER_PATH + "ctntsubscription" + "/" + userId + "/subscribedctnt/" + subscriptionId + "?token=" + token;
        EpgHttpResult httpResult = EpgHttpUtils.doHttpDelete(url, makeHeadersNew());
        if (httpResult != null && 200 == httpResult.getHttpStatus()) {
            android.util.Log.d(TAG, "cancelSubscription(" + subscriptionId + ") success");
            return true;
        }
        return false;
    }

    @Override
    public String createUserFavoriate(UserInfo user, ProgramInfo programInfo) throws EpgHttpException {
        // The device id comes from DeviceMessageReader and the token from LoginManager. Only the
        // program's id and title are taken from the arguments, with a duration of 0 and an empty
        // cpid.
        String userId = user.getUserId();
        String deviceId = DeviceMessageReader.getDeviceId();
        String token = LoginManager.getInstance().getToken();

        String contentrefid = programInfo.getContentId();
        String contentname = programInfo.getTitle();
        int totaltimeinsec = 0;
        String cpid = "";

        return createUserFavoriateContent(userId, deviceId, token, contentrefid, contentname, totaltimeinsec, cpid);
    }

    /**
     * Add a content to the user's favorites<br>
     *
     * @param userId         用户标识
     * @param deviceId       设备标识
     * @param token          注册设备后得到的设备token
     * @param contentrefid   收藏的剧集或栏目ID
     * @param contentname    剧集的名称
     * @param totaltimeinsec 总时长(秒)
     * @param cpid           cpid
     * @return operation result as JSON string, favorite id as attribute on success
     * @throws EpgHttpException Epg http exception
     */
    private String createUserFavoriateContent(String userId, String deviceId, String token, String contentrefid, String contentname, int totaltimeinsec, String cpid)
            throws EpgHttpException {
        // The result starts with code 0 and is always overwritten below with 1200 or 1401. A JSON
        // build failure is thrown as EpgHttpException with a localised message instead of being
        // returned.
        OperationResult operationResult = OperationResultUtils.getOperationResultServer(0);
        EpgHttpResult httpResult;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid", userId);
            jsonObject.put("deviceid", deviceId);
            jsonObject.put("token", token);

            jsonObject.put("contentrefid", contentrefid);
            jsonObject.put("contentname", contentname);
            jsonObject.put("totaltimeinsec", totaltimeinsec);
            jsonObject.put("cpid", cpid);
            httpResult = EpgHttpUtils.doHttpJsonPost(mCloudClient.getServerPath() + USER_PATH + "favoriate", makeHeadersNew(), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new EpgHttpException("ILLEGAL_ARGUMENT_CODE", getContext().getResources().getString(R.string.lib_illegal_argument));
        }

        // Success needs both a 201 and a Location header. The new favourite's id is the last path
        // segment of that header, so ".../favoriate/77" yields "77". It is stored as the
        // attribute, while the text holds a localised message.
        if (isRequest201(httpResult) && httpResult.getHeaders().containsKey("Location")) {
            operationResult.setOpCode(1200);
            operationResult.setOpText(getContext().getResources().getString(R.string.lib_create_user_favorites_ok));
            String location = (String) httpResult.getHeaders().get("Location");
            String favouriteId = location.substring(location.lastIndexOf("/") + 1);
            operationResult.setAttribute(favouriteId);
        } else {
            operationResult.setOpCode(1401);
            operationResult.setOpText(getContext().getResources().getString(R.string.lib_create_user_favorites_fail));
        }
        return OperationResultUtils.buildOperationJsonString(operationResult);
    }

    /**
     * 获得观看历史节目列表
     *
     * @param userId 用户Id
     * @param count  长度
     * @return 历史节目信息
     * @throws EpgHttpException Epg http exception
     */
    private ProgramListInfo getWatchHistoryList(String userId, int count) throws EpgHttpException {
        // Posts the user id with paging fixed to start at 0 and returns the parsed history, with
        // its start index also set to 0.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", userId);
            processPaging(jsonObject, 0, count);
            EpgHttpResult httpResult = EpgHttpUtils.doHttpJsonPost(mCloudClient.getServerPath() + "/WatchHistoryList", makeHeaders(), jsonObject);
            if (httpResult != null && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
                ProgramListInfo info = CloudProtocol.parseResp_GetWatchHistoryList(httpResult.getHttpContent());
                info.setStartIndex(0);
                return info;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Delete one favorite of the user.<br>
     *
     * @param user          user
     * @param favoriateInfo 收藏对象
     * @return operation result as JSON string
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public String deleteUserFavoriate(UserInfo user, FavoriateInfo favoriateInfo) throws EpgHttpException {
        // Sends a DELETE to favoriate/{userId}/favoriatectnt/{favoriatectntid} with the
        // LoginManager token. The initial code 1200 is overwritten in both branches, so the result
        // depends only on the 200 check.
        String userId = user.getUserId();
        String favoriatectntid = favoriateInfo.getFavoriatectntid();
        String token = LoginManager.getInstance().getToken();
        EpgHttpResult httpResult = EpgHttpUtils.doHttpDelete(
                mCloudClient.getServerPath() + USER_PATH + "favoriate/" + userId + "/favoriatectnt/" + favoriatectntid + "?token=" + token, makeHeadersNew());
        OperationResult operationResult = OperationResultUtils.getOperationResultServer(1200);
        if (isRequest200(httpResult)) {
            operationResult.setOpCode(1200);
            operationResult.setOpText(getContext().getResources().getString(R.string.lib_delete_user_favorites_ok));
        } else {
            operationResult.setOpCode(1401);
            operationResult.setOpText(getContext().getResources().getString(R.string.lib_delete_user_favorites_fail));
        }
        return OperationResultUtils.buildOperationJsonString(operationResult);
    }

    /**
     * Record a view history (bookmark) entry<br>
     *
     * @param user        user
     * @param historyInfo 历史信息
     * @return operation result as JSON string
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public String createUserBookmark(UserInfo user, HistoryInfo historyInfo) throws EpgHttpException {
        // The user id and device id come from historyInfo's customerid and originaldeviceid, not
        // from the user argument. Only the token is taken from LoginManager.
        String token = LoginManager.getInstance().getToken();

        return createUserViewRecord(historyInfo.getCustomerid(), historyInfo.getOriginaldeviceid(), token, historyInfo.getContentrefid(), historyInfo.getContentname(),
                historyInfo.getTotaltimeinsec(), historyInfo.getCpid(), historyInfo.getPosition(), historyInfo.getEsipodeId());
    }

    /**
     * @param userId         用户标识
     * @param deviceId       设备标识
     * @param token          注册设备后得到的设备token
     * @param contentrefid   关联的节目Id
     * @param contentname    节目名称
     * @param totaltimeinsec 总时长(秒)
     * @param cpid           cpid
     * @param stopposition   停止位置
     * @param episodeId      剧集Id
     * @return operation result as JSON string
     * @throws EpgHttpException Epg http exception
     */
    private String createUserViewRecord(String userId, String deviceId, String token, String contentrefid, String contentname, int totaltimeinsec, String cpid,
                                        int stopposition, String episodeId) throws EpgHttpException {
        // Each view record carries the stop position and episode id on top of the favourite-style
        // fields. A 201 maps to 1200, a 499 to 1404, and every other outcome to 1401. A JSON build
        // failure is thrown as EpgHttpException.
        EpgHttpResult httpResult;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid", userId);
            jsonObject.put("deviceid", deviceId);
            jsonObject.put("token", token);

            jsonObject.put("contentrefid", contentrefid);
            jsonObject.put("contentname", contentname);
            jsonObject.put("totaltimeinsec", totaltimeinsec);
            jsonObject.put("cpid", cpid);

            jsonObject.put("stopposition", stopposition);
            jsonObject.put("episodeid", episodeId);
            httpResult = EpgHttpUtils.doHttpJsonPost(mCloudClient.getServerPath() + USER_PATH + "viewhistory", makeHeadersNew(), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new EpgHttpException("ILLEGAL_ARGUMENT_CODE", getContext().getResources().getString(R.string.lib_illegal_argument));
        }
        OperationResult operationResult = OperationResultUtils.getOperationResultServer(1200);
        if (isRequest201(httpResult)) {
            operationResult.setOpCode(1200);
            operationResult.setOpText(getContext().getResources().getString(R.string.lib_create_user_bookmark_ok));
        } else if (httpResult != null && (499 == httpResult.getHttpStatus())) {
            // 499: history ceiling reached
            operationResult.setOpCode(1404);
            operationResult.setOpText(getContext().getResources().getString(R.string.lib_ceiling));
        } else {
            operationResult.setOpCode(1401);
            operationResult.setOpText(getContext().getResources().getString(R.string.lib_create_user_bookmark_fail));
        }
        return OperationResultUtils.buildOperationJsonString(operationResult);
    }

    /**
     * Delete one view history (bookmark) entry of the user.<br>
     *
     * @param user        user
     * @param historyInfo 历史信息
     * @return operation result as JSON string
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public String deleteUserBookmark(UserInfo user, HistoryInfo historyInfo) throws EpgHttpException {
        // The bookmark is selected by its content ref id in the cid query parameter, not by a path
        // segment.
        String userId = user.getUserId();
        String token = LoginManager.getInstance().getToken();
        String id = historyInfo.getContentrefid();
        EpgHttpResult httpResult = EpgHttpUtils.doHttpDelete(
                mCloudClient.getServerPath() + USER_PATH + "viewhistory/" + userId + "?cid=" + id + "&token=" + token, makeHeadersNew());
        OperationResult operationResult = OperationResultUtils.getOperationResultServer(1200);
        if (isRequest200(httpResult)) {
            operationResult.setOpCode(1200);
            operationResult.setOpText(getContext().getResources().getString(R.string.lib_delete_user_bookmark_ok));
        } else {
            operationResult.setOpCode(1401);
            operationResult.setOpText(getContext().getResources().getString(R.string.lib_delete_user_bookmark_fail));
        }
        return OperationResultUtils.buildOperationJsonString(operationResult);
    }

    /**
     * 根据Id查询出节目详情<br>
     *
     * @param contentId       contentid
     * @param programCategory 模型id
     * @return 节目详情, 失败返回null
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public ProgramInfo getProgramInfo(String contentId, String programCategory) throws EpgHttpException {
        // contentId must be non-null because it is trimmed. The Area value is added straight from
        // getCountry() without encoding.
        try {
            String id = contentId.trim();
            EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(
                    mCloudClient.getServerPath() + "/getView" + "?id=" + id + "&Area=" + mCloudClient.getCountry(),
                    makeHeaders());
            if (httpResult != null && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {

                android.util.Log.d(TAG, "getProgramInfo: return ok" + httpResult.getHttpContent());
                JSONObject jsonObject = new JSONObject(httpResult.getHttpContent());
                // The details are the first element of the "list" array, or of the "view" array
                // when "list" is absent; "list" is checked first. An empty array or a body with
                // neither key returns null.
                if (jsonObject.has("list")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        JSONObject object = jsonArray.getJSONObject(0);
                        return CloudProtocol.parseProgramInfo(object);
                    }
                } else if (jsonObject.has("view")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("view");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        JSONObject object = jsonArray.getJSONObject(0);
                        return CloudProtocol.parseProgramInfo(object);
                    }
                } else {
                    android.util.Log.d(TAG, "getProgramInfo: return not has list label");
                }
            } else {
                android.util.Log.d(TAG, "getProgramInfo: return failed");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public ProgramInfo getProgramInfoFull(String contentId, String programCategory) throws EpgHttpException {
        // Sends exactly the same request as getProgramInfo, so the full and plain variants return
        // the same data.
        return getProgramInfo(contentId, programCategory);
    }

    /**
     * 用户手动输入搜索词后记录<br>
     * 将搜索关键词保存到服务器
     *
     * @param CustomerId       用户标识
     * @param deviceid         设备标识
     * @param token            用户token
     * @param username         用户名
     * @param Key              搜索关键词
     * @param originaldeviceid 原始设备标识
     * @return true 成功
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public boolean createSearchHistory(String CustomerId, String deviceid, String token, String username, String Key, String originaldeviceid) throws EpgHttpException {
        // Records a keyword for the user. Success requires a 201 and a Location header; any other
        // reply, or a JSON error, gives false.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", CustomerId);
            jsonObject.put("deviceid", deviceid);
            jsonObject.put("token", token);
            jsonObject.put("keywords", Key);
            if (!TextUtils.isEmpty(mCloudClient.getCountry())) {
                jsonObject.put("Area", mCloudClient.getCountry());
            }
            EpgHttpResult httpResult = EpgHttpUtils.doHttpJsonPost(mCloudClient.getServerPath() + USER_PATH + "searchkeywords", makeHeadersNew(), jsonObject);
            if (httpResult != null && 201 == httpResult.getHttpStatus() && httpResult.getHeaders().containsKey("Location")) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 用户删除某一个搜索记录<br>
     *
     * @param CustomerId 用户标识
     * @param SearchKey  用户Key
     * @param token      用户token
     * @return true 成功
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public boolean deleteSearchHistory(String CustomerId, String SearchKey, String token) throws EpgHttpException {
        String key = SearchKey;
        try {
            // URLEncoder writes spaces as "+", which suit a query but not a path segment. They are
            // rewritten to "%20" because the key goes into the URL path, so "hot news" becomes
            // "hot%20news". If encoding fails, the raw key is used.
            key = URLEncoder.encode(SearchKey, "utf-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        EpgHttpResult httpResult = EpgHttpUtils.doHttpDelete(
                mCloudClient.getServerPath() + USER_PATH + "searchkeywords/" + CustomerId + "/keywordsrecord/" + key + "?token=" + token, makeHeadersNew());
        if (httpResult != null && 200 == httpResult.getHttpStatus()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean deleteSearchHistorys(String CustomerId, String token) throws EpgHttpException {
        // Deleting without a keyword segment removes every stored keyword of the user. Only a 200
        // counts as success.
        EpgHttpResult httpResult = EpgHttpUtils.doHttpDelete(
                mCloudClient.getServerPath() + USER_PATH + "searchkeywords/" + CustomerId + "?token=" + token, makeHeadersNew());
        if (httpResult != null && 200 == httpResult.getHttpStatus()) {
            return true;
        }
        return false;
    }

    /**
     * 用户搜索历史获取<br>
     *
     * @param CustomerId 用户标识
     * @param deviceId   设备标识
     * @param token      用户token
     * @return 搜索关键词列表
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public List<String> getSearchKeywordsHistory(String CustomerId, String deviceId, String token) throws EpgHttpException {
        List<String> list = null;
        // Reads the user's distinct keywords from uniquesearchkeywords/{CustomerId}, with the
        // token and country in the query.
        EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(
                mCloudClient.getServerPath() + USER_PATH + "uniquesearchkeywords/" + CustomerId + "?token=" + token + "&Area=" + mCloudClient.getCountry(),
                makeHeadersNew());
        if (httpResult != null && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
            Log.D(TAG, httpResult.getHttpContent());
            list = CloudProtocol.parseSearchKeywordsHistory(httpResult.getHttpContent());
        }
        return list;
    }

    /**
     * 获取地区列表<br>
     *
     * @return 地区列表
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public List<String> getArea() throws EpgHttpException {
        // The reply is reduced to the values stored under the "area" key.
        EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(mCloudClient.getServerPath() + "/getArea", makeHeaders());
        if (httpResult != null && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
            return CloudProtocol.parseDataByKey(httpResult.getHttpContent(), "area");
        }
        return null;
    }

    /**
     * 获取类型列表<br>
     *
     * @return 类型列表
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public List<String> getType() throws EpgHttpException {
        // The reply is reduced to the values stored under the "type" key, using the same parser as
        // getArea.
        EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(mCloudClient.getServerPath() + "/getType", makeHeaders());
        if (httpResult != null && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
            return CloudProtocol.parseDataByKey(httpResult.getHttpContent(), "type");
        }
        return null;
    }

    /**
     * 搜索显示热词<br>
     *
     * @param startIndex 起始位置
     * @param count      长度
     * @return List<string> string类型list
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public List<String> searchHotKeyList(int startIndex, int count) throws EpgHttpException {
        List<String> list = null;
        // Hits the same /searchHot endpoint as searchProgramRecommend. This method parses the
        // reply into keyword strings with parseHot, while the other parses programs with
        // parseHotList.
        EpgHttpResult httpResult = EpgHttpUtils
                .doHttpGet(mCloudClient.getServerPath() + "/searchHot?Area=" + mCloudClient.getCountry(), makeHeaders());
        if (httpResult != null && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
            list = CloudProtocol.parseHot(httpResult.getHttpContent());
        }
        return list;
    }

    @Override
    public List<ProgramInfo> searchProgramRecommend(int start, int count) throws EpgHttpException {
        List<ProgramInfo> list = null;
        // The request matches searchHotKeyList; only the parser differs, producing ProgramInfo
        // objects.
        EpgHttpResult httpResult = EpgHttpUtils
                .doHttpGet(mCloudClient.getServerPath() + "/searchHot?Area=" + mCloudClient.getCountry(), makeHeaders());
        if (httpResult != null && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
            list = CloudProtocol.parseHotList(httpResult.getHttpContent());
        }
        return list;
    }

    @Override
    public List<String> getSearchHistoryList(String keyword, int startIndex, int count) throws EpgHttpException {
        List<String> list = null;
        String term = keyword;
        try {
            // The keyword is encoded for the term query parameter, and the raw keyword is used if
            // encoding fails. The request carries no user id or token, only Area and term.
            term = URLEncoder.encode(keyword, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(mCloudClient.getServerPath() + USER_PATH + "getUserUniqueSearchKeywordsHistory" + "?Area=" + mCloudClient.getCountry() + "&term=" + term,
                makeHeadersNew());
        if (httpResult != null && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
            Log.D(TAG, httpResult.getHttpContent());
            list = CloudProtocol.parseUserUniqueSearchKeywordsHistory(httpResult.getHttpContent());
        }
        return list;
    }

    /**
     * Get the user's bookmarks, each completed with its program details<br>
     *
     * @param user       userInfo
     * @param startIndex start
     * @param count      count
     * @return 历史信息列表, 失败返回null
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public List<HistoryInfo> getUserBookmarkList(UserInfo user, int startIndex, int count) throws EpgHttpException {
        String userId = user.getUserId();
        String token = LoginManager.getInstance().getToken();
        EpgHttpResult httpResult = EpgHttpUtils
                .doHttpGet(mCloudClient.getServerPath() + USER_PATH + "bookmarks/" + userId + "?token=" + token, makeHeadersNew());
        if (httpResult != null && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
            // Each parsed bookmark triggers its own getProgramInfo request, so n bookmarks cost n
            // + 1 requests in total. A null parse result returns null rather than an empty list.
            List<HistoryInfo> temp = CloudProtocol.parseHistoryInfoList(httpResult.getHttpContent());
            List<HistoryInfo> list = new ArrayList<HistoryInfo>();
            if (temp != null) {
                int historyCount = temp.size();
                for (int i = 0; i < historyCount; i++) {
                    HistoryInfo historyInfo = temp.get(i);
                    // The bookmark's episode number is saved before the program details are copied
                    // in and set back afterwards. This way the value from the bookmark reply is
                    // what remains, whatever the copy writes.
                    String esipodeNum = historyInfo.getEsipodeNum();
                    ProgramInfo programInfo = getProgramInfo(historyInfo.getContentrefid(), null);
                    BookmarkUtils.copyProgramInfoToHistoryInfo(programInfo, historyInfo);
                    historyInfo.setEsipodeNum(esipodeNum);
                    list.add(historyInfo);
                }
                return list;
            }
        } else {
            Log.W(TAG, "none");
        }
        return null;
    }

    /**
     * Delete all favorites of the user<br>
     *
     * @param user userInfo
     * @return operation result as JSON string
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public String deleteUserFavoriates(UserInfo user) throws EpgHttpException {
        // A DELETE on favoriate/{userId} with no item segment removes all of the user's
        // favourites. The result codes follow deleteUserFavoriate.
        String token = LoginManager.getInstance().getToken();
        String userId = user.getUserId();
        EpgHttpResult httpResult = EpgHttpUtils.doHttpDelete(
                mCloudClient.getServerPath() + USER_PATH + "favoriate/" + userId + "?token=" + token, makeHeadersNew());
        OperationResult operationResult = OperationResultUtils.getOperationResultServer(1200);
        if (isRequest200(httpResult)) {
            operationResult.setOpCode(1200);
            operationResult.setOpText(getContext().getResources().getString(R.string.lib_delete_user_favorites_ok));
        } else {
            operationResult.setOpCode(1401);
            operationResult.setOpText(getContext().getResources().getString(R.string.lib_delete_user_favorites_fail));
        }
        return OperationResultUtils.buildOperationJsonString(operationResult);
    }

    /**
     * Delete all bookmarks of the user<br>
     *
     * @param user userInfo
     * @return operation result as JSON string
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public String deleteUserBookmarks(UserInfo user) throws EpgHttpException {
        // A DELETE on viewhistory/{userId} with no cid removes all of the user's view history. The
        // result codes follow deleteUserBookmark.
        String token = LoginManager.getInstance().getToken();
        EpgHttpResult httpResult = EpgHttpUtils.doHttpDelete(
                mCloudClient.getServerPath() + USER_PATH + "viewhistory/" + user.getUserId() + "?token=" + token, makeHeadersNew());
        OperationResult operationResult = OperationResultUtils.getOperationResultServer(1200);
        if (isRequest200(httpResult)) {
            operationResult.setOpCode(1200);
            operationResult.setOpText(getContext().getResources().getString(R.string.lib_delete_user_bookmark_ok));
        } else {
            operationResult.setOpCode(1401);
            operationResult.setOpText(getContext().getResources().getString(R.string.lib_delete_user_bookmark_fail));
        }
        return OperationResultUtils.buildOperationJsonString(operationResult);
    }

    /**
     * Query the latest APK version from the cloud server; the url argument is not used<br>
     *
     * @param url url
     * @return APK version, null if unavailable
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public APKVersion checkAPKUpdate(String url) throws EpgHttpException, JSONException {
        // With no server path configured, the method returns null without a request.
        if (StringUtils.isEmpty(mCloudClient.getServerPath())) {
            return null;
        }
        APKVersion apkVersion = null;

        // The url argument is replaced by serverPath + "/getVersionInfo". The empty append
        // contributes nothing.
        url = new StringBuffer(mCloudClient.getServerPath()).append("").append("/getVersionInfo").toString();
        EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url, makeHeaders());
        if (httpResult != null && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
            Log.D(TAG, httpResult.getHttpContent());
            apkVersion = CloudProtocol.parseAPKVersion(httpResult.getHttpContent());
        }
        return apkVersion;
    }

    /**
     * Get the CP infos of the program's episodes<br>
     *
     * @param programInfo programInfo
     * @param cpName      CP名称
     * @param sortType    类型
     * @param start       起始位置
     * @param count       长度
     * @param number      剧集号, -1 表示不限
     * @return 剧集的CP关联对象列表, 失败返回null
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public List<CPInfo> getCpInfos(ProgramInfo programInfo, String cpName, String sortType, int start, int count, int number) throws EpgHttpException {
        // id, cpName and sortType are always put into the map, even when null.
        String url = mCloudClient.getServerPath() + "/getEpisode";
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", programInfo.getContentId());
        map.put("cpName", cpName);
        map.put("sortType", sortType);

        // -1 means no episode filter. Any other value, including other negative numbers, is sent
        // as "number".
        if (number != -1) {
            map.put("number", number + "");
        }
        if (start >= 0 && count > 0) {
            map.put("Start", start + "");
            map.put("Count", count + "");
        }
        // Unlike most methods here, this checks only for null, so an empty country is still sent
        // as Area.
        if (mCloudClient.getCountry() != null) {
            map.put("Area", mCloudClient.getCountry());
        }
        url = appendParas(url, map);
        EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url, makeHeaders());
        if (httpResult != null && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
            JSONObject object_program = null;
            // A body that is not a JSON object is logged and returns null instead of throwing.
            try {
                object_program = new JSONObject(httpResult.getHttpContent());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (object_program != null) {
                return CloudProtocol.parseCPInfos(object_program);
            }
        }
        return null;
    }

    @Override
    public List<CPInfo> getCpInfos(String rootId, String platform, int startIndex, int count) throws EpgHttpException {
        return null;
    }

    /**
     * Change the user's password<br>
     *
     * @param userName   userName
     * @param currentPwd 当前密码
     * @param newPwd     新密码
     * @param deviceId   deviceId
     * @param token      token
     * @return 响应内容, 无响应返回null
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public String changePassword(String userName, String currentPwd, String newPwd, String deviceId, String token) throws EpgHttpException {
        // The response body is returned for any non-null response, whether 200 or not, so callers
        // must read the content to tell success from failure. null means no response at all, or
        // that the JSON body could not be built.
        String opResult = null;
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("username", userName);
            jsonObj.put("currpassword", currentPwd);
            jsonObj.put("newpassword", newPwd);
            jsonObj.put("deviceid", deviceId);
            jsonObj.put("token", token);
            EpgHttpResult httpResult = EpgHttpUtils.doHttpJsonPost(mCloudClient.getServerPath() + USER_PATH + "changepwd", makeHeadersNew(), jsonObj);
            if (null != httpResult && 200 == httpResult.getHttpStatus()) {
                Log.D(TAG, "--------->" + httpResult.getHttpContent());
                opResult = httpResult.getHttpContent();
            } else if (null != httpResult) {
                opResult = httpResult.getHttpContent();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return opResult;
    }

    /**
     * Get the star list of a content.
     *
     * @param ContentId content id
     * @param Start     start position
     * @param Count     count
     * @return StarListInfo
     * @throws EpgHttpException Epg http exception
     */
    @Override
    public StarListInfo getStarList(String ContentId, int Start, int Count) throws EpgHttpException {
        // ContentId is already in the URL. Start and Count are always added through the map, even
        // when negative.
        String url = mCloudClient.getServerPath() + "/getStarList?ContentId=" + ContentId;
        Map<String, String> map = new HashMap<String, String>();
        map.put("Start", String.valueOf(Start));
        map.put("Count", String.valueOf(Count));

        url = appendParas(url, map);
        EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url, makeHeaders());
        if (null != httpResult && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
            return CloudProtocol.parseStarListInfo(httpResult.getHttpContent());
        }
        return null;
    }

    @Override
    public List<StarCatelog> getStarEncycCatalog(String StarId) throws EpgHttpException {
        // StarId is concatenated into the query without encoding.
        String url = mCloudClient.getServerPath() + "/getStarEncycCatalog?StarId=" + StarId;
        EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url, makeHeaders());
        if (null != httpResult && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
            return CloudProtocol.parseStarCatelogList(httpResult.getHttpContent());
        }
        return null;
    }

    /**
     * Shared by the star profile, award list, program list and news list lookups. All four call
     * the same getStarEncycDetails endpoint and differ only in CatalogName, paging and the parser
     * applied to the reply.
     */
    private String getStarEncycDetailsUrl(String StarId, String CatalogName, int Start, int Count) {
        String url = mCloudClient.getServerPath() + "/getStarEncycDetails?";
        Map<String, String> map = new HashMap<String, String>();
        map.put("StarId", StarId);
        map.put("CatalogName", CatalogName);
        map.put("Start", String.valueOf(Start));
        map.put("Count", String.valueOf(Count));
        return appendParas(url, map);
    }

    @Override
    public StarProfile getStarProfile(String StarId, String CatalogName) throws EpgHttpException {
        // The profile asks for a single entry, Start 0 and Count 1, of the requested catalog.
        String url = getStarEncycDetailsUrl(StarId, CatalogName, 0, 1);
        EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url, makeHeaders());
        if (null != httpResult && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
            return CloudProtocol.parseStarProfile(httpResult.getHttpContent());
        }
        return null;
    }

    @Override
    public ProgramRewardListInfo getProgramRewardListInfo(String StarId, String CatalogName, int Start, int Count) throws EpgHttpException {
        // Uses the caller's paging, and the reply is parsed into award entries.
        String url = getStarEncycDetailsUrl(StarId, CatalogName, Start, Count);
        EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url, makeHeaders());
        if (null != httpResult && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
            return CloudProtocol.parseProgramRewardListInfo(httpResult.getHttpContent());
        }
        return null;
    }

    @Override
    public ProgramListInfo getProgram(String StarId, String CatalogName, int Start, int Count) throws EpgHttpException {
        // The same details request, parsed into a program list by parseProgramBaike.
        String url = getStarEncycDetailsUrl(StarId, CatalogName, Start, Count);
        EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url, makeHeaders());
        if (null != httpResult && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
            return CloudProtocol.parseProgramBaike(httpResult.getHttpContent());
        }
        return null;
    }

    @Override
    public ProgramListInfo getNewsListInfo(String StarId, String CatalogName, int Start, int Count) throws EpgHttpException {
        // The same details request, parsed into a news list.
        String url = getStarEncycDetailsUrl(StarId, CatalogName, Start, Count);
        EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url, makeHeaders());
        if (null != httpResult && 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())) {
            return CloudProtocol.parseNewsListInfo(httpResult.getHttpContent());
        }
        return null;
    }

    /**
     * Sends the rate level as a query parameter of a GET to /SetRateLevel. Success depends on a
     * 200 status only.
     */
    public boolean setRetaLevel(int retaLevel) throws EpgHttpException {
        String url = getRetaLevelUrl(retaLevel + "");
        Log.D(TAG, "url is" + url);
        EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url, makeHeaders());
        if (null != httpResult && 200 == httpResult.getHttpStatus()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean doComment(CommentInfo commentInfo) throws EpgHttpException {
        // Posts a comment and returns true only on a 201. A JSON error or any other status leaves
        // false.
        boolean bRet = false;
        JSONObject jsonObj = new JSONObject();
        try {
            String token = LoginManager.getInstance().getToken();
            // When no user is logged in, userId stays null. org.json drops a key whose value is
            // put as null, so the body then has no userid field at all.
            String userId = null;
            if (LoginManager.getInstance().getUserInfo() != null) {
                userId = LoginManager.getInstance().getUserInfo().getUserId();
            }

            // The (long) cast removes any fractional part of the score, so a score of 4.7 is sent
            // as 4.
            long score = (long) commentInfo.getScore();
            String contentrefid = commentInfo.getContentId();
            String commect = commentInfo.getContent();
            jsonObj.put("score", score);
            jsonObj.put("userid", userId);
            jsonObj.put("contentrefid", contentrefid);
            jsonObj.put("comment", commect);
            jsonObj.put("token", token);

            EpgHttpResult httpResult = EpgHttpUtils.doHttpJsonPost(mCloudClient.getServerPath() + USER_PATH + "comment", makeHeadersNew(), jsonObj);
            if (null != httpResult && 201 == httpResult.getHttpStatus()) {
                // 成功返回201
                Log.D(TAG, "--------->" + httpResult.getHttpContent());
                bRet = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    @Override
    public CommentInfo getCommentInfo(ProgramInfo programInfo) throws EpgHttpException {
        CommentInfo commentInfo = null;
        String token = LoginManager.getInstance().getToken();
        String userid = null;
        if (LoginManager.getInstance().getUserInfo() != null) {
            userid = LoginManager.getInstance().getUserInfo().getUserId();
        }
        // The token, user id and content id must all be non-empty. Otherwise null is returned
        // without a request.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(userid) && null != programInfo && !TextUtils.isEmpty(programInfo.getContentId())) {
            String url = mCloudClient.getServerPath() + USER_PATH + "comment" + "/" + userid + "/contentRefId/" + programInfo.getContentId() + "?token=" + token;
            Log.D(TAG, "url is" + url);
            // This user-path request uses makeHeaders, not makeHeadersNew, so it carries the
            // device-based User-Agent.
            EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url, makeHeaders());
            if (null != httpResult && 200 == httpResult.getHttpStatus()) {
                Log.D(TAG, "result is" + httpResult.getHttpContent());
                // A 200 is parsed even when the body is empty, unlike most readers in this class.
                commentInfo = CloudProtocol.parseCommentInfo(httpResult.getHttpContent());
            }
        }
        return commentInfo;
    }

    /**
     * Builds the /SetRateLevel URL with the level, given as a string, in the RateLevel parameter.
     */
    private String getRetaLevelUrl(String retaLevel) {
        String url = mCloudClient.getServerPath() + "/SetRateLevel?";
        Map<String, String> map = new HashMap<String, String>();
        map.put("RateLevel", retaLevel);
        return appendParas(url, map);
    }

}
