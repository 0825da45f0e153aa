/*
 * Implements the cloud-client contract for an IPTV portal that speaks XML over HTTP POST, turning
 * each call into a request body from IptvV1R5XmlBuilder, a URL from the API wrapper and a parse
 * with IptvV1R5XmlParser. login must succeed first: it points the wrapper at the portal URL
 * returned by the token request, authenticates and stores the session id. Every later request then
 * carries that id as a JSESSIONID cookie through getHttpHeader. Catalog, search, favorites and
 * bookmark calls mostly fetch ids first, then run a second detail query that is joined back by id.
 * Operations the portal lacks return null or false without making any request.
 */
package com.huawei.mediawork.core.iptv.v1r5;

import android.text.TextUtils;

import com.huawei.mediawork.core.BaseCloudClient;
import com.huawei.mediawork.core.CloudClientInfo;
import com.huawei.mediawork.core.data.OperationResult;
import com.huawei.mediawork.core.data.SearchFilter;
import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.core.http.EpgHttpResult;
import com.huawei.mediawork.core.http.EpgHttpUtils;
import com.huawei.mediawork.core.iptv.v1r5.entity.AuthenticateResponse;
import com.huawei.mediawork.core.iptv.v1r5.entity.BookmarkV1R5;
import com.huawei.mediawork.core.iptv.v1r5.entity.Content;
import com.huawei.mediawork.core.iptv.v1r5.entity.ContentList;
import com.huawei.mediawork.core.iptv.v1r5.entity.Device;
import com.huawei.mediawork.core.iptv.v1r5.entity.LoginRequestData;
import com.huawei.mediawork.core.iptv.v1r5.entity.ProfileInfo;
import com.huawei.mediawork.core.iptv.v1r5.entity.Sitcom;
import com.huawei.mediawork.core.iptv.v1r5.entity.Vod;
import com.huawei.mediawork.core.iptv.v1r5.entity.VodList;
import com.huawei.epg.main.util.Add3DES;
import com.huawei.mediawork.core.openapi.CopyOfOpenApiXmlParser;
import com.huawei.mediawork.core.openapi.entity.OpenapiBookmark;
import com.huawei.mediawork.core.tools.BookmarkUtils;
import com.huawei.mediawork.core.tools.OperationResultUtils;
import com.huawei.mediawork.core.tools.RandomUtil;
import com.huawei.mediawork.data.APKVersion;
import com.huawei.mediawork.data.ActorInfo;
import com.huawei.mediawork.data.CPInfo;
import com.huawei.mediawork.data.CategoryFilter;
import com.huawei.mediawork.data.CategoryInfo;
import com.huawei.mediawork.data.CommentInfo;
import com.huawei.mediawork.data.DirectorInfo;
import com.huawei.mediawork.data.EpisodeInfo;
import com.huawei.mediawork.data.FavoriateInfo;
import com.huawei.mediawork.data.HistoryInfo;
import com.huawei.mediawork.data.OrderInfo;
import com.huawei.mediawork.data.ProgramInfo;
import com.huawei.mediawork.data.ProgramListInfo;
import com.huawei.mediawork.data.ProgramRewardListInfo;
import com.huawei.mediawork.data.SearchInfo;
import com.huawei.mediawork.data.StarCatelog;
import com.huawei.mediawork.data.StarListInfo;
import com.huawei.mediawork.data.StarProfile;
import com.huawei.mediawork.lib.R;
import com.huawei.mediawork.lib.tools.Log;
import com.huawei.mediawork.lib.tools.NetworkUtils;
import com.huawei.mediawork.login.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;

/**
 * IPTV1R5.
 */
public class IptvV1R5 extends BaseCloudClient implements CopyOfOpenApiXmlParser {

    /**
     * Log tag used when the JSON search string in searchGlobal cannot be parsed.
     */
    private static final String TAG = "IptvV1R5";

    /**
     * Supplies every endpoint URL; it starts from the configured server path and login swaps its
     * base for the portal URL returned by the token request.
     */
    private IptvV1R5ApiWrapper mIptvV1R5ApiWrapper;

    /**
     * Single shared parser for all responses except authentication, which builds its own parser
     * instance.
     */
    private IptvV1R5XmlParser mIptvV1R5XmlParser;

    /**
     * Session id from the last authentication; getHttpHeader reads it on every request, so it is
     * the state that links login to all later calls.
     */
    private String sessionid = null;

    /**
     * Must run before any request, because the wrapper and parser created here are used without
     * null checks by every method.
     */
    public IptvV1R5(CloudClientInfo cloudClient) {
        super(cloudClient);

        mIptvV1R5ApiWrapper = new IptvV1R5ApiWrapper(cloudClient.getServerPath());
        mIptvV1R5XmlParser = new IptvV1R5XmlParser();
    }

    /**
     * @param sessionid the sessionid to set
     */
    public void setSessionid(String sessionid) {
        // Writing null or an empty string here makes getHttpHeader send no cookie on later
        // requests.
        this.sessionid = sessionid;
    }

    public String getSessionid() {
        return sessionid;
    }

    /**
     * Returns null when the portal answers with a non-200 status or the response has no url
     * element. A non-empty bookmark switches the play type from 1 to 6 and is passed into the
     * request, so the portal can resume from that bookmark.
     */
    public String getPlayUrl(String contentid, String mediaCode, String bookmark) throws EpgHttpException {
        String playUrl = null;

        int playtype = 1;
        if (bookmark != null && !"".equals(bookmark)) {
            playtype = 6;
        }

        String url = mIptvV1R5ApiWrapper.getPlayUrl();
        // The two null arguments and the play type are sent as built; only the content, media code
        // and bookmark vary between callers.
        String postRequest = IptvV1R5XmlBuilder.buildPlayXml(contentid, mediaCode, null, bookmark, null, playtype);
        EpgHttpResult epgHttpResult = EpgHttpUtils.doHttpXmlPost(url, getHttpHeader(), postRequest);
        if (isRequest200(epgHttpResult)) {
            String httpContent = epgHttpResult.getHttpContent();
            Element rootElement = mIptvV1R5XmlParser.getRootElement(httpContent);
            // parseSimple flattens the root's child elements into name/value pairs, so the play
            // address is read by its element name.
            Map<String, String> params = mIptvV1R5XmlParser.parseSimple(rootElement);
            playUrl = params.get("url");
        }
        return playUrl;
    }

    /**
     * Only the first filter of the tree is used, and only the last CategoryInfo in that filter.
     * For a filter holding [root, movies, action], only action's cid is queried. Any missing or
     * empty link in that chain returns null with no request made.
     */
    @Override
    public ProgramListInfo getProgramList(List<CategoryFilter> categoryTree, int startIndex, int count)
            throws EpgHttpException {
        ProgramListInfo programListInfo;
        if (null == categoryTree || categoryTree.isEmpty()) {
            programListInfo = null;
        } else {
            CategoryFilter categoryFilter = categoryTree.get(0);
            if (null == categoryFilter) {
                programListInfo = null;
            } else {
                List<CategoryInfo> filter = categoryFilter.getFilter();
                if (null == filter || filter.isEmpty()) {
                    programListInfo = null;
                } else {
                    // The last entry is the deepest selected category, which is why it wins over
                    // its ancestors.
                    CategoryInfo categoryInfo = filter.get(filter.size() - 1);
                    if (null == categoryInfo || TextUtils.isEmpty(categoryInfo.getCid())) {
                        programListInfo = null;
                    } else {
                        String url = mIptvV1R5ApiWrapper.getVodListUrl();
                        String xmlContent = IptvV1R5XmlBuilder.buildVodListXml(categoryInfo.getCid(), count, startIndex,
                                null, null);

                        Header[] headers = getHttpHeader();
                        EpgHttpResult epgHttpResult = EpgHttpUtils.doHttpXmlPost(url, headers, xmlContent);
                        // Reset before the request so that every non-200, unparsable or empty-list
                        // outcome falls through to null.
                        programListInfo = null;
                        if (isRequest200(epgHttpResult)) {
                            VodList vodListResponse = mIptvV1R5XmlParser.parseVodList(epgHttpResult.getHttpContent());
                            if (vodListResponse != null) {
                                List<Vod> vodList = vodListResponse.getCurrentPageVodList();
                                if (vodList != null) {
                                    programListInfo = new ProgramListInfo();
                                    List<ProgramInfo> infos = new ArrayList<ProgramInfo>();
                                    int len = vodList.size();
                                    for (int i = 0; i < len; i++) {
                                        infos.add(mIptvV1R5XmlParser.parseVodToProgramInfo(vodList.get(i)));
                                    }
                                    programListInfo.setCurrentPageProgramList(infos);
                                    // The total comes from the server and covers the whole
                                    // category, while the list only holds the requested page;
                                    // startIndex echoes the caller's offset, not the server's.
                                    programListInfo.setTotal(vodListResponse.getTotal());
                                    programListInfo.setStartIndex(startIndex);
                                }
                            }
                        }
                    }
                }
            }
        }
        return programListInfo;
    }

    /**
     * Fetches the VOD children of the first parent in the list only. Other parents are ignored,
     * and a null or blank cid returns null before any request.
     */
    @Override
    public List<CategoryInfo> getSubCategoryList(List<CategoryInfo> parentCategoryList, int startIndex, int count)
            throws EpgHttpException {
        List<CategoryInfo> categoryList;
        if (null == parentCategoryList || parentCategoryList.isEmpty()) {
            categoryList = null;
        } else {
            CategoryInfo categoryInfo = parentCategoryList.get(0);
            if (null == categoryInfo || TextUtils.isEmpty(categoryInfo.getCid())) {
                categoryList = null;
            } else {
                String url = mIptvV1R5ApiWrapper.getSubCategoryUrl();
                // The "VOD" type and the count/startIndex page bounds go straight into the request
                // body.
                String postRequest = IptvV1R5XmlBuilder.buildSubCategoryXml(categoryInfo.getCid(), "VOD", count,
                        startIndex);
                EpgHttpResult epgHttpResult = EpgHttpUtils.doHttpXmlPost(url, getHttpHeader(), postRequest);
                categoryList = null;
                if (isRequest200(epgHttpResult)) {
                    String typeHtml = epgHttpResult.getHttpContent();

                    categoryList = parseCategoryInfos(typeHtml);
                    if (null != categoryList) {
                        // Each child is stamped with the queried cid as its parent, because the
                        // response itself does not link children back to the request.
                        for (CategoryInfo info : categoryList) {
                            info.setParentId(categoryInfo.getCid());
                        }
                    }
                }
            }
        }
        return categoryList;
    }

    /**
     * Always returns a list with exactly one CPInfo, built from this client's name and fixed
     * localized labels. For "Movies" it holds one episode made from the program itself after a
     * play URL request. For anything else it holds the fetched episode page, and that page can be
     * null.
     */
    @Override
    public List<CPInfo> getCpInfos(ProgramInfo programInfo, String che_section_rootid, String sortType, int start,
            int length, int userLevel) throws EpgHttpException {
        List<CPInfo> list = new ArrayList<CPInfo>();
        CPInfo cp = new CPInfo();
        cp.setName(mCloudClient.getCcName());
        cp.setDefinition(getContext().getString(R.string.lib_hight_def));
        cp.setNetworkRate(getContext().getString(R.string.lib_fast));
        cp.setPay(getContext().getString(R.string.lib_free_tax));
        cp.setUpdateDscription(getContext().getString(R.string.lib_episode_end));

        String resourceType = programInfo.getSummaryMedium();
        if ("Movies".equals(resourceType)) {
            List<EpisodeInfo> episodes = new ArrayList<EpisodeInfo>();
            // The play URL must be stored on programInfo before conversion, because
            // programInfo2EpisodeInfo copies the default URL into the episode.
            programInfo.setDefaultUrl(getPlayUrl(programInfo.getContentId(), null, null));
            EpisodeInfo episodeInfo = programInfo2EpisodeInfo(programInfo);
            episodes.add(episodeInfo);
            cp.setEpisodes(episodes);
            list.add(cp);
        } else {
            // start and length page the episode list; getEpisodes also resolves a play URL for
            // every episode, so this costs one request per episode plus one.
            ProgramListInfo programListInfo = getEpisodes(programInfo.getContentId(), start, length);
            if (null != programListInfo) {
                List<ProgramInfo> infos = programListInfo.getCurrentPageProgramList();
                if (null != infos && !infos.isEmpty()) {
                    ProgramInfo tempInfo = infos.get(0);

                    // Cast and director are copied from the first episode onto the parent program;
                    // this only happens when at least one episode came back.
                    programInfo.setActor(tempInfo.getActor());
                    programInfo.setDirector(tempInfo.getDirector());
                }
                List<EpisodeInfo> episodes = programListInfo2EpisodeList(programListInfo);
                cp.setEpisodes(episodes);

                // tvUpdate becomes the episode count as text; for example, 12 episodes on this
                // page gives "12", and an empty page gives "0".
                programInfo.setTvUpdate((null == episodes ? 0 : episodes.size()) + "");
            }
            list.add(cp);
        }

        return list;
    }

    @Override
    public List<CPInfo> getCpInfos(String programId, String che_section_rootid, int start, int length)
            throws EpgHttpException {
        return null;
    }

    @Override
    public List<DirectorInfo> getDirectorList(ProgramInfo programInfo, int startIndex, int count) {
        return null;
    }

    @Override
    public List<ActorInfo> getActorList(ProgramInfo programInfo, int startIndex, int count) {
        return null;
    }

    /**
     * Looks up the id through the content-detail query and converts only the first VOD returned;
     * null means the id was empty, the request failed or nothing matched.
     */
    @Override
    public ProgramInfo getProgramInfo(String programId, String che_section_rootid) throws EpgHttpException {
        List<Vod> vodList = getVodList(programId);
        if (null == vodList || vodList.isEmpty()) {
            return null;
        } else {
            return mIptvV1R5XmlParser.parseVodToProgramInfo(vodList.get(0));
        }
    }

    /**
     * vodIds may hold several ids joined by commas, so one request can fetch many details. The
     * result order is whatever the server returns, which is why callers match entries back by id
     * with getVod.
     */
    public List<Vod> getVodList(String vodIds) throws EpgHttpException {
        List<Vod> vodList;
        if (null == vodIds || "".equals(vodIds)) {
            vodList = null;
        } else {
            String url = mIptvV1R5ApiWrapper.getContentDetailUrl();
            String xmlContent = IptvV1R5XmlBuilder.buildContentDetailXml(vodIds, null, null, null, null);
            EpgHttpResult epgHttpResult = EpgHttpUtils.doHttpXmlPost(url, getHttpHeader(), xmlContent);
            vodList = null;
            if (isRequest200(epgHttpResult)) {
                VodList vodListResponse = mIptvV1R5XmlParser.parseVodList(epgHttpResult.getHttpContent());
                if (vodListResponse != null) {
                    vodList = vodListResponse.getCurrentPageVodList();
                }
            }
        }
        return vodList;
    }

    @Override
    public ProgramInfo getProgramInfoFull(String programIds, String che_section_rootid) throws EpgHttpException {
        // Callers must not rely on this entry point; it always throws instead of querying.
        throw new EpgHttpException("Error function.");
    }

    /**
     * Search by actor name with search type 0x8; count is passed as the page length and startIndex
     * as the start position.
     */
    public ProgramListInfo getRelativeRecommendListByActor(ActorInfo actorInfo, int startIndex, int count)
            throws EpgHttpException {

        return searchProgramListInfo(actorInfo.getName(), 0x8, count, startIndex, null, null);
    }

    public ProgramListInfo getRelativeRecommendListByDirector(DirectorInfo directorInfo, int startIndex, int count)
            throws EpgHttpException {
        // Same as the actor search but with search type 0x10 and the director's name as keyword.
        return searchProgramListInfo(directorInfo.getName(), 0x10, count, startIndex, null, null);
    }

    @Override
    public List<String> getArea() throws EpgHttpException {
        return null;
    }

    @Override
    public List<String> getType() throws EpgHttpException {
        return null;
    }

    @Override
    public List<String> searchHotKeyList(int length, int searchType) throws EpgHttpException {
        return null;
    }

    /**
     * Returns null on any non-200 status; otherwise the parser turns the whole response into
     * program entries, with length and changetime passed through to the request.
     */
    @Override
    public List<ProgramInfo> searchProgramRecommend(int length, int changetime) throws EpgHttpException {

        String baseUrl = mIptvV1R5ApiWrapper.getQueryHotProgram();
        String entityString = IptvV1R5XmlBuilder.buildSearchProgramRecommend(length, changetime);
        EpgHttpResult result = EpgHttpUtils.doHttpXmlPost(baseUrl, getHttpHeader(), entityString);
        List<ProgramInfo> list = null;
        if (isRequest200(result)) {
            String httpContent = result.getHttpContent();
            list = mIptvV1R5XmlParser.parseSearchProgramRecommend(httpContent);
        }

        return list;
    }

    /**
     * Searching happens in two steps: search() returns matching ids and the overall count, then
     * getProgramInfosByVodContens fetches full details for those ids. The detail list can be null
     * while the result object is still returned, because the total comes from the first step.
     */
    public ProgramListInfo searchProgramListInfo(String keyword, int searchType, int length, int start,
            String che_section_rootid, String order) throws EpgHttpException {
        // 搜索
        ContentList contentList = search(keyword, "VOD", searchType, length, start, che_section_rootid, order);
        // search() swallows network errors and returns null, so a failed request surfaces here as
        // null rather than as an exception.
        if (contentList == null) {
            return null;
        }

        List<ProgramInfo> programInfos = getProgramInfosByVodContens(contentList.getContentList());

        ProgramListInfo searchInfo = new ProgramListInfo();
        searchInfo.setStartIndex(start);
        searchInfo.setTotal(contentList.getCounttotal());
        searchInfo.setCurrentPageProgramList(programInfos);
        return searchInfo;
    }

    @Override
    public SearchInfo searchByInitial(String name, int length, int type, String categoryid, String key)
            throws EpgHttpException {
        return null;
    }

    @Override
    public SearchInfo searchByInitial(String name, int length, int type) throws EpgHttpException {
        return null;
    }

    /**
     * The portal returns suggestions as one comma-joined result value. For example, "abc,abd"
     * becomes ["abc", "abd"]. An empty or missing value yields null rather than an empty list.
     */
    @Override
    public List<String> searchAssociation(String keyword, int length, int changetime) throws EpgHttpException {
        String url = mIptvV1R5ApiWrapper.getSearchAssociationUrl();
        String xmlContent = IptvV1R5XmlBuilder.buildSearchAssociationXml(keyword, length);
        EpgHttpResult httpResult = EpgHttpUtils.doHttpXmlPost(url, getHttpHeader(), xmlContent);
        List<String> searchAssociates = null;
        if (isRequest200(httpResult)) {
            String content = httpResult.getHttpContent();
            Element rootElement = mIptvV1R5XmlParser.getRootElement(content);
            Map<String, String> resultMap = mIptvV1R5XmlParser.parseSimple(rootElement);
            String keyWords = resultMap.get("result");
            if (keyWords != null && !"".equals(keyWords)) {
                String[] keywordStrings = keyWords.split(",");
                // Arrays.asList wraps the array in a fixed-size list, so callers cannot add to or
                // remove from the result.
                searchAssociates = Arrays.asList(keywordStrings);
            }
        }
        return searchAssociates;
    }

    /**
     * The keyword may be a JSON object carrying categoryId and keyword. If it does not parse, the
     * raw text is searched with no category.
     */
    @Override
    public SearchInfo searchGlobal(String keyword, int length, int changetime) throws EpgHttpException {
        String categoryid = null;
        try {
            JSONObject jsonObject = new JSONObject(keyword);
            categoryid = jsonObject.optString("categoryId");
            keyword = jsonObject.optString("keyword");
        } catch (JSONException e) {
            Log.W(TAG, "Invaild search string, ignore it. Instead, Search keyword[" + keyword + "].");
        }
        // length and changetime fill the start and length positions of the five-argument overload.
        return searchGlobal(keyword, length, changetime, categoryid, null);
    }

    /**
     * Runs a search with type 1, using key as the sort order and categoryid as the section root.
     * The program page is then copied into a SearchInfo, since the two result classes share no
     * type. It returns null when the search itself failed.
     */
    @Override
    public SearchInfo searchGlobal(String name, int start, int length, String categoryid, String key)
            throws EpgHttpException {
        ProgramListInfo programListInfo = searchProgramListInfo(name, 1, length, start, categoryid, key);
        if (programListInfo != null) {
            // 搜索类和PL类不共用
            SearchInfo searchInfo = new SearchInfo();
            searchInfo.setStartIndex(programListInfo.getStartIndex());
            searchInfo.setTotal(programListInfo.getTotal());
            searchInfo.setCurrentPageProgramList(programListInfo.getCurrentPageProgramList());
            return searchInfo;
        }
        return null;
    }

    /**
     * Keeps, in their original order, only programs whose category equals categoryId exactly; a
     * null list or id gives null, not an empty list.
     */
    private List<ProgramInfo> getProgramInfoList(List<ProgramInfo> programInfos,
            String categoryId) {
        List<ProgramInfo> infoList;
        if (programInfos == null || categoryId == null) {
            infoList = null;
        } else {
            infoList = new ArrayList<ProgramInfo>();
            int len = programInfos.size();
            for (int i = 0; i < len; i++) {
                ProgramInfo info = programInfos.get(i);
                if (categoryId.equals(info.getProgramCategory())) {
                    infoList.add(info);
                }
            }
        }
        return infoList;
    }

    public Map<String, List<String>> getProgramFilter(CategoryInfo categoryInfo, String attachCategoryId)
            throws EpgHttpException {
        throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
    }

    /**
     * Queries one category page with optional area and year filters. Only the first category,
     * first production zone and first year from the SearchFilter are sent, and the filter must
     * hold at least one category. Values such as areas ["A","B"] send only "A" as producezone.
     * type is not used.
     */
    public ProgramListInfo filtrate(SearchFilter searchFilter, int type, int start, int length)
            throws EpgHttpException {
        String catagoryid = searchFilter.getCategorys()[0];
        String[] areas = searchFilter.getProduceZon();
        String[] years = searchFilter.getProduceYears();
        // Keys are added only when a value exists, so an unset area or year sends no constraint at
        // all instead of an empty one.
        Map<String, String> filter = new HashMap<String, String>();
        if (null != areas && areas.length > 0) {
            filter.put("producezone", areas[0]);
        }
        if (null != years && years.length > 0) {
            filter.put("publishdate", years[0]);
        }

        String url = mIptvV1R5ApiWrapper.getVodListUrl();
        String xmlContent = IptvV1R5XmlBuilder.buildVodListXml(catagoryid, length, start, filter, null);
        Header[] headers = getHttpHeader();
        EpgHttpResult epgHttpResult = EpgHttpUtils.doHttpXmlPost(url, headers, xmlContent);
        if (isRequest200(epgHttpResult)) {
            VodList vodListResponse = mIptvV1R5XmlParser.parseVodList(epgHttpResult.getHttpContent());
            if (vodListResponse != null) {
                List<Vod> vodList = vodListResponse.getCurrentPageVodList();
                if (vodList != null) {
                    ProgramListInfo programListInfo = new ProgramListInfo();
                    List<ProgramInfo> infos = new ArrayList<ProgramInfo>();
                    int len = vodList.size();
                    for (int i = 0; i < len; i++) {
                        infos.add(mIptvV1R5XmlParser.parseVodToProgramInfo(vodList.get(i)));
                    }
                    programListInfo.setCurrentPageProgramList(infos);
                    programListInfo.setTotal(vodListResponse.getTotal());
                    programListInfo.setStartIndex(start);
                    return programListInfo;
                }
            }
        }
        return null;
    }

    @Override
    public boolean createSearchHistory(String userId, String token, String deviceid, String deviceCateGory, String name,
            String key) throws EpgHttpException {
        // 不支持
        return false;
    }

    @Override
    public boolean deleteSearchHistory(String userId, String token, String name) throws EpgHttpException {
        return false;
    }

    @Override
    public boolean deleteSearchHistorys(String userId, String token) throws EpgHttpException {
        return false;
    }

    @Override
    public List<String> getSearchHistoryList(String userId, int size, int offset) throws EpgHttpException {
        return null;
    }

    @Override
    public List<String> getSearchKeywordsHistory(String userId, String token, String deviceId) throws EpgHttpException {
        return null;
    }

    /**
     * Wraps the single category in a one-element filter tree so that getProgramList's
     * first-filter, last-category lookup lands on it. The token is not sent.
     */
    @Override
    public ProgramListInfo getRecommendList(String token, CategoryInfo categoryInfo, int start, int length)
            throws EpgHttpException {
        List<CategoryFilter> tree = new ArrayList<CategoryFilter>();
        List<CategoryInfo> filter = new ArrayList<CategoryInfo>();
        filter.add(categoryInfo);
        CategoryFilter filters = new CategoryFilter(filter);
        tree.add(filters);
        ProgramListInfo info = getProgramList(tree, start, length);
        return info;
    }

    /**
     * A first one-item request learns the total, then a second request fetches a page starting at
     * a random offset. If the offset would run past the end, the page is pulled back to the last
     * full page. For total 50 and length 10, lastIndex is 40, so a random start of 45 becomes 40
     * and the page covers items 40 to 49.
     */
    @Override
    public ProgramListInfo getRecommendListRandom(String token, CategoryInfo categoryInfo, int start, int length)
            throws EpgHttpException {
        ProgramListInfo info = getRecommendList(token, categoryInfo, 0, 1);
        if (info != null) {
            int total = info.getTotal();
            // With total 0 the start stays at 0, so RandomUtil is never asked for a bound of zero.
            int randomStart = total > 0 ? RandomUtil.nextInt(total) : 0;
            int lastIndex = Math.max(total - length, 0);
            if (lastIndex < randomStart) {
                info = getRecommendList(token, categoryInfo, lastIndex, length);
            } else {
                info = getRecommendList(token, categoryInfo, randomStart, length);
            }
        }
        return info;
    }

    /**
     * Related titles need two requests to the same URL. The first activates recommendation for the
     * base VOD, and only if it gets status 200 is the page of related VODs requested. index is
     * always 0 here.
     */
    @Override
    public ProgramListInfo getRecommendListRelative(ProgramInfo baseProgramInfo, int start, int length)
            throws EpgHttpException {
        String vodid = baseProgramInfo.getContentId();
        int index = 0;

        ProgramListInfo info = null;

        boolean flag = activeDynamicRecmFilm(vodid, index);
        if (flag) {
            String url = mIptvV1R5ApiWrapper.getDynamicRecmFilmUrl();
            String xmlContent = IptvV1R5XmlBuilder.buildDynamicRecmFilmXml(vodid, length, start, index);
            EpgHttpResult epgHttpResult = EpgHttpUtils.doHttpXmlPost(url, getHttpHeader(), xmlContent);
            if (isRequest200(epgHttpResult)) {
                VodList vodListResponse = mIptvV1R5XmlParser.parseVodList(epgHttpResult.getHttpContent());
                if (vodListResponse != null) {
                    List<Vod> vodList = vodListResponse.getCurrentPageVodList();
                    if (vodList != null) {
                        info = new ProgramListInfo();
                        List<ProgramInfo> infos = new ArrayList<ProgramInfo>();
                        int len = vodList.size();
                        for (int i = 0; i < len; i++) {
                            infos.add(mIptvV1R5XmlParser.parseVodToProgramInfo(vodList.get(i)));
                        }
                        info.setCurrentPageProgramList(infos);
                        info.setTotal(vodListResponse.getTotal());
                        info.setStartIndex(start);
                        // The early return and the final return carry the same value; info stays
                        // null on every failure path.
                        return info;
                    }
                }
            }
        }
        return info;
    }

    /**
     * Returns true only on HTTP 200; a null result, another status or a request exception all give
     * false, because the exception is caught here.
     */
    private boolean activeDynamicRecmFilm(String vodid, int index) {
        boolean flag = false;
        String url = mIptvV1R5ApiWrapper.getDynamicRecmFilmUrl();
        String xmlContent = IptvV1R5XmlBuilder.buildActiveDynamicRecmFilmXml(vodid, index);
        try {
            EpgHttpResult epgHttpResult = EpgHttpUtils.doHttpXmlPost(url, getHttpHeader(), xmlContent);
            if (epgHttpResult != null && 200 == epgHttpResult.getHttpStatus()) {
                flag = true;
            }
        } catch (EpgHttpException e) {
            // a failed request leaves the film inactive
        }
        return flag;
    }

    /**
     * Paging happens on the client. All favorites are fetched, details for all of them are
     * requested in one comma-joined query, and then up to length entries are taken from position
     * start. For 6 favorites, start 2 and length 3, entries 2, 3 and 4 are returned. A negative
     * start, or one at or past the end, gives null.
     */
    @Override
    public List<FavoriateInfo> getUserFavoriateList(UserInfo userInfo, int start, int length, boolean loadDetail)
            throws EpgHttpException {
        List<FavoriateInfo> infoList = null;
        List<Content> contents = getFavoriteList();
        if (contents == null || start >= contents.size() || start < 0) {
            return infoList;
        }
        // Builds "id1,id2,id3" with no trailing comma so the detail query gets every favorite at
        // once.
        StringBuffer sb = new StringBuffer();
        for (int i = 0, len = contents.size(); i < len; i++) {
            sb.append(contents.get(i).getId());
            if (i < len - 1) {
                sb.append(",");
            }
        }
        List<Vod> vodList = getVodList(sb.toString());
        if (null == vodList) {
            return infoList;
        }

        infoList = new ArrayList<FavoriateInfo>();
        int num = 0;
        for (int i = start, len = contents.size(); i < len; i++) {
            // Details are matched by id, because the detail response order is not tied to the
            // favorites order.
            ProgramInfo programInfo = mIptvV1R5XmlParser.parseVodToProgramInfo(getVod(contents.get(i).getId(), vodList));
            if (programInfo != null) {
                FavoriateInfo favoriateInfo = new FavoriateInfo();
                favoriateInfo.setFavoriatectntid(programInfo.getContentId());
                favoriateInfo.setContentname(programInfo.getTitle());
                favoriateInfo.setContentrefid(programInfo.getContentId());
                favoriateInfo.setProgramInfo(programInfo);

                infoList.add(favoriateInfo);
            }
            // num counts every favorite visited, including those dropped because no detail
            // matched, so the result can be shorter than length.
            num++;
            if (num >= length) {
                break;
            }
        }
        return infoList;
    }

    /**
     * Sends CLEAR with no content id to remove every favorite; the JSON reply says 1200 on retcode
     * "0", and 1401 on any other retcode or non-200 status.
     */
    @Override
    public String deleteUserFavoriates(UserInfo userInfo) throws EpgHttpException {
        String postResult = null;
        String type = "CLEAR";

        String url = mIptvV1R5ApiWrapper.getFavoriteManageUrl();
        String xmlContent = IptvV1R5XmlBuilder.buildFavoriteManageXml(type, null, null, null);
        EpgHttpResult epgHttpResult = EpgHttpUtils.doHttpXmlPost(url, getHttpHeader(), xmlContent);
        if (isRequest200(epgHttpResult)) {
            String httpContent = epgHttpResult.getHttpContent();
            Element rootElement = mIptvV1R5XmlParser.getRootElement(httpContent);
            Map<String, String> resultMap = mIptvV1R5XmlParser.parseSimple(rootElement);
            postResult = postResult(resultMap);

        } else {
            postResult = getFailJson();
        }
        return postResult;
    }

    /**
     * Adds the program as a VIDEO_VOD favorite; null programInfo returns null with no request,
     * unlike a failed request, which returns the 1401 JSON.
     */
    @Override
    public String createUserFavoriate(UserInfo userInfo, ProgramInfo programInfo) throws EpgHttpException {
        String postResult = null;
        if (null != programInfo) {
            String type = "ADD";

            String contentType = "VIDEO_VOD";
            String url = mIptvV1R5ApiWrapper.getFavoriteManageUrl();
            String xmlContent = IptvV1R5XmlBuilder.buildFavoriteManageXml(type, programInfo.getContentId(),
                    contentType, null);

            EpgHttpResult epgHttpResult = EpgHttpUtils.doHttpXmlPost(url, getHttpHeader(), xmlContent);
            if (isRequest200(epgHttpResult)) {
                String httpContent = epgHttpResult.getHttpContent();
                Element rootElement = mIptvV1R5XmlParser.getRootElement(httpContent);
                Map<String, String> resultMap = mIptvV1R5XmlParser.parseSimple(rootElement);
                postResult = postResult(resultMap);
            } else {
                postResult = getFailJson();
            }
        }
        return postResult;
    }

    /**
     * Removes by contentrefid, the field getUserFavoriateList fills from the program's content id,
     * so entries from that list can be passed straight in.
     */
    @Override
    public String deleteUserFavoriate(UserInfo userInfo, FavoriateInfo favoriateInfo) throws EpgHttpException {
        String postResult = null;
        if (null != favoriateInfo) {
            String type = "DELETE";
            String contentType = "VIDEO_VOD";

            String url = mIptvV1R5ApiWrapper.getFavoriteManageUrl();
            String xmlContent = IptvV1R5XmlBuilder.buildFavoriteManageXml(type, favoriateInfo.getContentrefid(),
                    contentType, null);

            EpgHttpResult epgHttpResult = EpgHttpUtils.doHttpXmlPost(url, getHttpHeader(), xmlContent);
            if (isRequest200(epgHttpResult)) {
                String httpContent = epgHttpResult.getHttpContent();
                Element rootElement = mIptvV1R5XmlParser.getRootElement(httpContent);
                Map<String, String> resultMap = mIptvV1R5XmlParser.parseSimple(rootElement);
                postResult = postResult(resultMap);
            } else {
                postResult = getFailJson();
            }
        }
        return postResult;
    }

    /**
     * Converts the portal's retcode/retmsg pair into the shared JSON result. Only the exact text
     * "0" maps to 1200; a missing or any other code maps to 1401. The portal message becomes the
     * op text in both cases.
     */
    private String postResult(Map<String, String> resultMap) throws EpgHttpException {
        OperationResult result = OperationResultUtils.getOperationResultServer(0);

        String retcode = resultMap.get("retcode");
        String resultText = resultMap.get("retmsg");
        if (retcode != null && "0".equals(retcode)) {
            result.setOpCode(1200);
        } else {
            result.setOpCode(1401);
        }
        result.setOpText(resultText);
        return OperationResultUtils.buildOperationJsonString(result);
    }

    /**
     * Builds watch history through two detail queries. The first, by bookmark ids, reads the
     * episode number from each VOD's first parent series entry. The second, by each history
     * entry's contentrefid, attaches full program details and a default CP list. History order
     * follows the bookmark list. If the second query fails, entries are returned without program
     * details.
     */
    @Override
    public List<HistoryInfo> getUserBookmarkList(UserInfo userInfo, int start, int length) throws EpgHttpException {
        List<BookmarkV1R5> bookmarks = getBookmarkV1R5List();
        if (null != bookmarks) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0, len = bookmarks.size(); i < len; i++) {
                sb.append(bookmarks.get(i).getId());
                if (i < len - 1) {
                    sb.append(",");
                }
            }
            List<Vod> vodList = getVodList(sb.toString());
            if (null == vodList) {
                return null;
            }
            List<HistoryInfo> historyInfos = new ArrayList<HistoryInfo>();
            HistoryInfo historyInfo;
            for (int i = 0, len = bookmarks.size(); i < len; i++) {
                BookmarkV1R5 bookmark = bookmarks.get(i);
                // Each bookmark becomes a history entry even when no VOD matches it, so the result
                // always has one entry per bookmark.
                historyInfo = mIptvV1R5XmlParser.parseBookmarkV1R5ToHistoryInfo(bookmark);
                Vod vod = getVod(bookmark.getId(), vodList);
                if (vod != null) {
                    List<Sitcom> sitcoms = vod.getFathervodlist();
                    // The episode number comes only from the first series entry of the VOD.
                    if (sitcoms != null && sitcoms.get(0) != null) {
                        historyInfo.setEsipodeNum(sitcoms.get(0).getmStrSitcomnum());
                    }
                }
                historyInfos.add(historyInfo);
            }
            // The buffer is cleared and reused to collect the contentrefid values that the parser
            // filled into each history entry.
            sb.delete(0, sb.length());
            for (int i = 0, len = historyInfos.size(); i < len; i++) {
                sb.append(historyInfos.get(i).getContentrefid());
                if (i < len - 1) {
                    sb.append(",");
                }
            }
            vodList = getVodList(sb.toString());
            if (null == vodList) {
                return historyInfos;
            }
            List<ProgramInfo> infos = new ArrayList<ProgramInfo>();

            for (int i = 0, len = vodList.size(); i < len; i++) {
                infos.add(mIptvV1R5XmlParser.parseVodToProgramInfo(vodList.get(i)));
            }

            for (int i = 0, len = historyInfos.size(); i < len; i++) {
                historyInfo = historyInfos.get(i);
                ProgramInfo programInfo = getProgramInfo(historyInfo.getContentrefid(), infos);
                if (programInfo != null) {
                    // The episode number found in the first pass is copied onto the program before
                    // it is merged into the history entry, since the second query does not return
                    // it.
                    programInfo.setEsipodeNum(historyInfo.getEsipodeNum());
                    programInfo.setCPList(getDefCpList(programInfo));
                    BookmarkUtils.copyProgramInfoToHistoryInfo(programInfo, historyInfo);
                }
            }
            return historyInfos;
        } else {
            return null;
        }
    }

    /**
     * Builds the same fixed-label single-CP list as the movie branch of getCpInfos, but without
     * requesting a play URL. The episode's play address is whatever default URL the program
     * already has.
     */
    private List<CPInfo> getDefCpList(ProgramInfo programInfo) {
        List<CPInfo> list = new ArrayList<CPInfo>();
        CPInfo cp = new CPInfo();
        cp.setName(mCloudClient.getCcName());
        cp.setDefinition(getContext().getString(R.string.lib_hight_def));
        cp.setNetworkRate(getContext().getString(R.string.lib_fast));
        cp.setPay(getContext().getString(R.string.lib_free_tax));
        cp.setUpdateDscription(getContext().getString(R.string.lib_episode_end));

        List<EpisodeInfo> episodes = new ArrayList<EpisodeInfo>();
        EpisodeInfo episodeInfo = programInfo2EpisodeInfo(programInfo);
        episodes.add(episodeInfo);
        cp.setEpisodes(episodes);
        list.add(cp);
        return list;
    }

    /**
     * Linear search returning the first program whose content id equals id; null list, null id or
     * no match all give null.
     */
    private ProgramInfo getProgramInfo(String id, List<ProgramInfo> infos) {
        if (null == infos || id == null) {
            return null;
        }
        for (int i = 0, len = infos.size(); i < len; i++) {
            ProgramInfo info = infos.get(i);
            if (id.equals(info.getContentId())) {
                return info;
            }
        }
        return null;
    }

    /**
     * Saves the playback position for an episode. When the episode id equals the content ref id,
     * the item has no separate parent and is sent without a father id. Otherwise the ref id is
     * sent as the father. The position is sent as decimal text, and a null historyInfo returns
     * null with no request.
     */
    @Override
    public String createUserBookmark(UserInfo userInfo, HistoryInfo historyInfo) throws EpgHttpException {
        String postResult = null;
        if (null != historyInfo) {
            String type = "ADD";

            String url = mIptvV1R5ApiWrapper.getBookmarkManageUrl();
            String fatherId = historyInfo.getContentrefid();
            String childId = historyInfo.getEsipodeId();
            if (childId.equals(fatherId)) {
                fatherId = null;
            }
            String xmlContent = IptvV1R5XmlBuilder.buildBookmarkManageXml(type, childId, fatherId,
                    historyInfo.getPosition() + "", "0");

            EpgHttpResult epgHttpResult = EpgHttpUtils.doHttpXmlPost(url, getHttpHeader(), xmlContent);
            if (isRequest200(epgHttpResult)) {
                String httpContent = epgHttpResult.getHttpContent();
                Element rootElement = mIptvV1R5XmlParser.getRootElement(httpContent);
                Map<String, String> resultMap = mIptvV1R5XmlParser.parseSimple(rootElement);
                postResult = postResult(resultMap);
            } else {
                postResult = getFailJson();
            }
        }
        return postResult;
    }

    /**
     * Linear search returning the first VOD whose id equals id; null list, null id or no match all
     * give null.
     */
    private Vod getVod(String id, List<Vod> vodList) {
        if (null == vodList || id == null) {
            return null;
        }
        for (int i = 0, len = vodList.size(); i < len; i++) {
            Vod vod = vodList.get(i);
            if (id.equals(vod.getId())) {
                return vod;
            }
        }
        return null;
    }

    /**
     * Deletes by episode id only, with no father id or position, matching the child id used when
     * the bookmark was created.
     */
    @Override
    public String deleteUserBookmark(UserInfo userInfo, HistoryInfo historyInfo) throws EpgHttpException {
        String postResult = null;
        if (null != historyInfo) {
            String type = "DELETE";

            String url = mIptvV1R5ApiWrapper.getBookmarkManageUrl();
            String xmlContent = IptvV1R5XmlBuilder.buildBookmarkManageXml(type, historyInfo.getEsipodeId(), null, null,
                    "0");

            EpgHttpResult epgHttpResult = EpgHttpUtils.doHttpXmlPost(url, getHttpHeader(), xmlContent);
            if (isRequest200(epgHttpResult)) {
                String httpContent = epgHttpResult.getHttpContent();
                Element rootElement = mIptvV1R5XmlParser.getRootElement(httpContent);
                Map<String, String> resultMap = mIptvV1R5XmlParser.parseSimple(rootElement);
                postResult = postResult(resultMap);
            } else {
                postResult = getFailJson();
            }
        }
        return postResult;
    }

    /**
     * CLEAR with no ids removes all bookmarks; the result JSON follows the same 1200/1401 rule as
     * postResult and getFailJson.
     */
    @Override
    public String deleteUserBookmarks(UserInfo userInfo) throws EpgHttpException {
        String postResult = null;
        String type = "CLEAR";
        String url = mIptvV1R5ApiWrapper.getBookmarkManageUrl();
        String xmlContent = IptvV1R5XmlBuilder.buildBookmarkManageXml(type, null, null, null, "0");
        EpgHttpResult epgHttpResult = EpgHttpUtils.doHttpXmlPost(url, getHttpHeader(), xmlContent);
        if (isRequest200(epgHttpResult)) {
            String httpContent = epgHttpResult.getHttpContent();
            Element rootElement = mIptvV1R5XmlParser.getRootElement(httpContent);
            Map<String, String> resultMap = mIptvV1R5XmlParser.parseSimple(rootElement);
            postResult = postResult(resultMap);
        } else {
            postResult = getFailJson();
        }
        return postResult;
    }

    @Override
    public List<OrderInfo> getUserOrderInfoList(String userToken, String deviceId) throws EpgHttpException {
        return null;
    }

    @Override
    public boolean makeSubscription(String userToken, String programId, String serviceProviderId,
            List<ProgramInfo> priceIds) throws EpgHttpException {
        return false;
    }

    @Override
    public boolean cancelSubscription(String userToken, String programId, String serviceproviderId)
            throws EpgHttpException {
        return false;
    }

    @Override
    public APKVersion checkAPKUpdate(String apkVersion) throws EpgHttpException, JSONException {
        return null;
    }

    @Override
    public String deviceRegistration(String userToken, String deviceId) throws EpgHttpException {
        return null;
    }

    @Override
    public String deviceRegistration(String userToken, String deviceId, String devicelevel) throws EpgHttpException {
        return null;
    }

    @Override
    public boolean isDeviceRegistration(String userToken, String deviceId) throws EpgHttpException {
        return false;
    }

    public String deviceDeregistration(String userToken, String deviceId, String devicelevel) throws EpgHttpException {
        return null;
    }

    public String userDeviceVerification(String userToken, String deviceId, String devicelevel) throws EpgHttpException {
        return null;
    }

    /**
     * Logs in through a fixed sequence. A token request supplies the portal URL and encryption
     * parameters. Authentication follows, then retries that handle the two retcodes noted below,
     * then a switch to the first profile of type "0". It returns null if the token or any
     * authentication reply is missing. It returns 1401 JSON when the final retcode is not 0 or the
     * session id is empty. Otherwise it returns 1200 JSON whose op text is the session id.
     */
    public String login(UserInfo userInfo) throws EpgHttpException {
        String loginResult = null;

        LoginRequestData data = loginRequest();
        if (null == data) {
            return loginResult; // 第一次接口就返回空，无sessionid
        }
        // epgurl
        mIptvV1R5ApiWrapper.setServerUrl(data.getEpgurl());
        String userName = userInfo.getUserName();
        // The same MAC is used in the authenticator, the authenticate request and as the
        // replacement device id, so all three must agree.
        String macAddress = NetworkUtils.getHardwareAddress();
        String authKey = generateAuthenticator(userName, userInfo.getUserPwd(), data.getEncryptiontype(),
                data.getEnctytoken(), macAddress);
        AuthenticateResponse authenticateResponse = authenticate(userName, authKey, macAddress);
        if (null == authenticateResponse) {
            return loginResult; // 第二次接口返回空 无sessionid
        }

        // A missing retcode is treated as -1, which never matches any handled code and so ends in
        // the 1401 result.
        int retcode = -1;
        if (null == authenticateResponse.getRetcode()) {
            retcode = -1; // 异常
        } else {
            retcode = Integer.parseInt(authenticateResponse.getRetcode());
        }
        // The session is stored before the retry paths, so getDeviceList, replaceDevice and
        // setDefaultProfile send the cookie from this first authentication.
        setSessionid(authenticateResponse.getSessionid());
        // 33619984: device limit reached
        if (33619984 == retcode) {
            // 超过设备上限，替换设备
            try {
                List<Device> devices = getDeviceList(userName, null);
                if (null == devices) {
                    return loginResult;
                }
                // The first listed device is replaced by this one, then authentication is retried
                // once. If the replacement reports failure, retcode keeps its value and the login
                // ends with 1401.
                if (replaceDevice(userName, devices.get(0).getDeviceId(), macAddress)) {
                    // 再次
                    authenticateResponse = authenticate(userName, authKey, macAddress);
                    if (null == authenticateResponse) {
                        return loginResult; // 返回空则 无sessionid 返回
                    }

                    if (null == authenticateResponse.getRetcode()) {
                        retcode = -1; // 异常
                    } else {
                        retcode = Integer.parseInt(authenticateResponse.getRetcode());
                    }
                }
            } catch (EpgHttpException e) {
                // A network error here is only logged and login continues with the old retcode,
                // while the same failure in the profile step below aborts with null.
                e.printStackTrace();
            }
        }

        // 33620483: no default profile
        try {
            // This check runs after the device step, so a retry there that returns this code is
            // handled too; setDefaultProfile gets the MAC and no identity id.
            if (33620483 == retcode && setDefaultProfile(macAddress, null)) {
                // 再次
                authenticateResponse = authenticate(userName, authKey, macAddress);
                if (null == authenticateResponse) {
                    return loginResult; // 返回空则 无sessionid 返回
                }

                if (null == authenticateResponse.getRetcode()) {
                    retcode = -1; // 异常
                } else {
                    retcode = Integer.parseInt(authenticateResponse.getRetcode());
                }
            }
        } catch (EpgHttpException e) {
            e.printStackTrace();
            return loginResult;
        }

        if (0 == retcode) {
            // switchprofile
            try {
                List<ProfileInfo> infoList = getProfileInfoList();
                if (infoList != null) {
                    for (int i = 0, len = infoList.size(); i < len; i++) {
                        ProfileInfo info = infoList.get(i);
                        if ("0".equals(info.getProfiletype())) {
                            // Only the first profile of type "0" is switched to, and the switch
                            // result is not checked, so a failed switch still yields a successful
                            // login.
                            switchProfile(info.getId(), info.getPassword(), null);
                            break;
                        }
                    }
                }
            } catch (EpgHttpException e) {
                e.printStackTrace();
            }
        } else {
            return OperationResultUtils.buildOperationJsonString(OperationResultUtils
                    .getOperationResultServer(1401));
        }

        // The final session id replaces the one stored earlier, since a retry may have issued a
        // new session.
        String sessionid = authenticateResponse.getSessionid();
        setSessionid(sessionid);
        if (!TextUtils.isEmpty(sessionid)) {
            OperationResult operationResult = OperationResultUtils
                    .getOperationResultServer(1200);
            operationResult.setOpText(sessionid);
            loginResult = OperationResultUtils.buildOperationJsonString(operationResult);
        } else {
            loginResult = OperationResultUtils.buildOperationJsonString(OperationResultUtils
                    .getOperationResultServer(1401));
        }
        return loginResult;
    }

    @Override
    public String changePassword(String userToken, String passwordOld, String password, String confirmPassword,
            String lang) throws EpgHttpException {
        return null;
    }

    @Override
    public StarListInfo getStarList(String epgPath, int startIndex, int length) throws EpgHttpException {
        return null;
    }

    @Override
    public List<StarCatelog> getStarEncycCatalog(String userId) throws EpgHttpException {
        return null;
    }

    @Override
    public StarProfile getStarProfile(String starId, String lang) throws EpgHttpException {
        return null;
    }

    @Override
    public ProgramRewardListInfo getProgramRewardListInfo(String star_id, String catelog_id, int startIndex, int length)
            throws EpgHttpException {
        return null;
    }

    @Override
    public ProgramListInfo getProgram(String star_id, String catelog_id, int startIndex, int length)
            throws EpgHttpException {
        return null;
    }

    @Override
    public ProgramListInfo getNewsListInfo(String star_id, String catelog_id, int startIndex, int length)
            throws EpgHttpException {
        return null;
    }

    /**
     * Converts each program on the page into an episode in the same order; a null or empty page
     * gives null rather than an empty list, and getCpInfos counts that as 0 episodes.
     */
    private List<EpisodeInfo> programListInfo2EpisodeList(ProgramListInfo programListInfo) {
        List<EpisodeInfo> episodes;
        List<ProgramInfo> infos = programListInfo.getCurrentPageProgramList();

        if (null == infos || infos.isEmpty()) {
            episodes = null;
        } else {
            episodes = new ArrayList<EpisodeInfo>();
            for (ProgramInfo info : infos) {
                EpisodeInfo episodeInfo = programInfo2EpisodeInfo(info);
                episodes.add(episodeInfo);
            }
        }
        return episodes;
    }

    /**
     * The episode number is turned into text by string concatenation, and the play address is
     * taken from the program's default URL, so that URL must already be set for the episode to be
     * playable.
     */
    private EpisodeInfo programInfo2EpisodeInfo(ProgramInfo programInfo) {
        EpisodeInfo episodeInfo = new EpisodeInfo();
        episodeInfo.setId(programInfo.getContentId());
        episodeInfo.setNum(programInfo.getEsipodeNum() + "");
        episodeInfo.setDescription(programInfo.getDescription());
        episodeInfo.setSubTitle(programInfo.getTitle());
        episodeInfo.setTerm(programInfo.getCreationDate());
        episodeInfo.setPhotoPath(programInfo.getThumbnail());
        episodeInfo.setPlayMovie(programInfo.getDefaultUrl());

        return episodeInfo;
    }

    /**
     * changetime is used as the start index of the series page and echoed as startIndex. After
     * parsing, one play URL request is made per episode and stored as its default URL. A non-200
     * reply returns null before any of those requests.
     */
    private ProgramListInfo getEpisodes(String vodid, int changetime, int length) throws EpgHttpException {
        ProgramListInfo programListInfo = null;
        String url = mIptvV1R5ApiWrapper.getSitcomListUrl();
        String xmlContent = IptvV1R5XmlBuilder.buildSitcomListXml(vodid, length, changetime);
        Header[] header = getHttpHeader();
        EpgHttpResult epgHttpResult = EpgHttpUtils.doHttpXmlPost(url, header, xmlContent);
        if (isRequest200(epgHttpResult)) {
            VodList vodListResponse = mIptvV1R5XmlParser.parseVodList(epgHttpResult.getHttpContent());
            if (vodListResponse != null) {
                List<Vod> vodList = vodListResponse.getCurrentPageVodList();
                if (vodList != null) {
                    programListInfo = new ProgramListInfo();
                    List<ProgramInfo> infos = new ArrayList<ProgramInfo>();
                    int len = vodList.size();
                    for (int i = 0; i < len; i++) {
                        infos.add(mIptvV1R5XmlParser.parseVodToProgramInfo(vodList.get(i)));
                    }
                    programListInfo.setCurrentPageProgramList(infos);
                    programListInfo.setTotal(vodListResponse.getTotal());
                    programListInfo.setStartIndex(changetime);
                }
            }
            // An unparsable body or missing VOD list ends here with null, before any play URL
            // requests are made.
            if (null == programListInfo) {
                return programListInfo;
            }
            // 获取playUrl
            List<ProgramInfo> infos = programListInfo.getCurrentPageProgramList();
            if (null == infos) {
                return null;
            }
            for (int i = 0, len = infos.size(); i < len; i++) {
                ProgramInfo info = infos.get(i);
                info.setDefaultUrl(getPlayUrl(info.getContentId(), null, null));
            }
        }
        return programListInfo;
    }

    @Override
    public ProgramListInfo parseProgramListInfo(String xmlContent) {
        return null;
    }

    @Override
    public CategoryInfo parseTopSubCategory(String xmlContent) {
        return null;
    }

    /**
     * Delegates to the shared parser; getSubCategoryList relies on this for its child list.
     */
    @Override
    public List<CategoryInfo> parseCategoryInfos(String xmlContent) {
        return mIptvV1R5XmlParser.parseCategoryInfos(xmlContent);
    }

    @Override
    public CategoryInfo parseCategoryInfo(String xmlContent) {
        return null;
    }

    @Override
    public CategoryInfo parseCategoryInfoElement(Element categoryElement) {
        return mIptvV1R5XmlParser.parseCategoryInfoElement(categoryElement);
    }

    @Override
    public void getCategoryInfoMediagroup(Element categoryElement, CategoryInfo categoryInfo) {

    }

    @Override
    public ProgramInfo parseProgramInfo(String xmlContent) {
        return null;
    }

    @Override
    public ProgramInfo parseProgramInfoElement(Element programElement) {
        return null;
    }

    @Override
    public void getProgramInfoMediagroup(ProgramInfo programInfo, Element mediaGroup) {

    }

    @Override
    public List<OpenapiBookmark> parseBookmark(String bookmarkXml) {
        return null;
    }

    /**
     * First login step: a GET made before any session exists, so no cookie header is sent. It
     * returns null on a non-200 status or a missing parameter map; otherwise all simple response
     * fields are handed to LoginRequestData.
     */
    private LoginRequestData loginRequest() throws EpgHttpException {
        String url = mIptvV1R5ApiWrapper.getRequestTokenUrl();
        EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url);
        LoginRequestData data = null;
        if (isRequest200(httpResult)) {
            String xmlContent = httpResult.getHttpContent();
            Element rootElement = mIptvV1R5XmlParser.getRootElement(xmlContent);
            HashMap<String, String> params = mIptvV1R5XmlParser.parseSimple(rootElement);
            if (params != null) {
                data = new LoginRequestData(params);
            }
        }
        return data;
    }

    /**
     * Sends a null header on purpose, because authentication runs before or while the session is
     * being set up. It returns null on a non-200 status, and otherwise returns whatever the parser
     * extracts, including the retcode and session id that login reads.
     */
    private AuthenticateResponse authenticate(String username, String password, String macAddress)
            throws EpgHttpException {
        AuthenticateResponse authenticateResponse = null;

        String postRequest = IptvV1R5XmlBuilder.buildAuthenticateXml(username, password, macAddress);
        String url = mIptvV1R5ApiWrapper.getLoginAuthenticateUrl();
        EpgHttpResult httpResult = EpgHttpUtils.doHttpXmlPost(url, null, postRequest);
        if (isRequest200(httpResult)) {
            IptvV1R5XmlParser parser = new IptvV1R5XmlParser();
            authenticateResponse = parser.parseAuthenticateResponse(httpResult.getHttpContent());
        }
        return authenticateResponse;
    }

    /**
     * With no encryption type, the authenticator is the hex encoding of the raw password bytes.
     * Otherwise a key is derived from the type and password, and a "$"-joined record of random
     * value, token, user, MAC, IP, MAC again and two fixed fields is 3DES-encrypted with that key
     * and hex-encoded. getBytes uses the platform default charset.
     */
    private String generateAuthenticator(String username, String password, String encryptiontype, String enctytoken,
            String macAddress) {
        Add3DES add3des = new Add3DES();
        String authKey;
        if (encryptiontype == null) {
            authKey = Add3DES.to0HexString(password.getBytes());
        } else {
            byte[] keybyte = add3des.getKey(encryptiontype, password);
            String ip = NetworkUtils.getIPAddress();
            String temp = add3des.getRandaom() + "$" + enctytoken + "$" + username + "$" + macAddress + "$" + ip + "$"
                    + macAddress + "$" + "Reserved" + "$" + "CTC";
            byte[] stringBytes = add3des.encrypt3DESMode(keybyte, temp.getBytes());
            authKey = Add3DES.to0HexString(stringBytes);
        }
        return authKey;
    }

    /**
     * Request exceptions are caught and logged here, so callers cannot tell a network failure from
     * a non-200 reply: both give null.
     */
    private ContentList search(String keyword, String contentType, int contentTypeSearchType, int returnLength,
            int changeLocation, String che_section_rootid, String order) {
        ContentList contentList = null;

        String url = mIptvV1R5ApiWrapper.getSearchUrl();
        String xmlContent = IptvV1R5XmlBuilder.buildSearchXml(keyword, contentType, contentTypeSearchType,
                returnLength, changeLocation, order, che_section_rootid);

        EpgHttpResult result;
        try {
            result = EpgHttpUtils.doHttpXmlPost(url, getHttpHeader(), xmlContent);
            if (isRequest200(result)) {
                contentList = mIptvV1R5XmlParser.parseContentList(result.getHttpContent());
            }
        } catch (EpgHttpException e) {
            e.printStackTrace();
        }

        return contentList;
    }

    /**
     * Fetches every bookmark in one request with no paging; the "0" argument is passed through to
     * the request as built.
     */
    private List<BookmarkV1R5> getBookmarkV1R5List() throws EpgHttpException {
        String url = mIptvV1R5ApiWrapper.getBookmarkListUrl();
        String xmlContent = IptvV1R5XmlBuilder.buildGetBookmarkListXml("0");
        EpgHttpResult httpResult = EpgHttpUtils.doHttpXmlPost(url, getHttpHeader(), xmlContent);
        List<BookmarkV1R5> infos = null;
        if (isRequest200(httpResult)) {
            infos = mIptvV1R5XmlParser.parseBookmarkV1R5ListInfo(httpResult.getHttpContent());
        }
        return infos;
    }

    /**
     * Fetches the full favorites list with both builder arguments null, so getUserFavoriateList
     * pages the result on the client.
     */
    private List<Content> getFavoriteList() throws EpgHttpException {
        List<Content> contents = null;
        String url = mIptvV1R5ApiWrapper.getFavoriteListUrl();
        String xmlContent = IptvV1R5XmlBuilder.buildGetFavoriteList(null, null);
        EpgHttpResult httpResult = EpgHttpUtils.doHttpXmlPost(url, getHttpHeader(), xmlContent);
        if (isRequest200(httpResult)) {
            ContentList contentList = mIptvV1R5XmlParser.parseContentList(httpResult.getHttpContent());
            if (contentList != null) {
                contents = contentList.getContentList();
            }
        }
        return contents;
    }

    /**
     * Used for non-200 replies, where there is no retcode to read; it always yields the 1401 code
     * and leaves the op text unset.
     */
    private String getFailJson() throws EpgHttpException {
        OperationResult result = OperationResultUtils.getOperationResultServer(0);
        result.setOpCode(1401);
        return OperationResultUtils.buildOperationJsonString(result);
    }

    /**
     * Joins the content ids with commas for one detail query and converts every VOD returned. The
     * result follows the server's order, not the search order, and is null if the ids or the
     * detail query are missing.
     */
    private List<ProgramInfo> getProgramInfosByVodContens(List<Content> contentList) throws EpgHttpException {
        if (null == contentList) {
            return null;
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0, len = contentList.size(); i < len; i++) {
            sb.append(contentList.get(i).getId());
            if (i != len - 1) {
                sb.append(",");
            }
        }
        List<Vod> vodList = getVodList(sb.toString());
        if (null == vodList) {
            return null;
        }
        List<ProgramInfo> programInfos = new ArrayList<ProgramInfo>();
        for (int i = 0, len = vodList.size(); i < len; i++) {
            programInfos.add(mIptvV1R5XmlParser.parseVodToProgramInfo(vodList.get(i)));
        }

        return programInfos;
    }

    /**
     * Lists profiles for the profile switch during login; returns null on a non-200 status and
     * otherwise whatever list the parser builds.
     */
    private List<ProfileInfo> getProfileInfoList() throws EpgHttpException {
        String url = mIptvV1R5ApiWrapper.getQueryProfileUrl();
        String xmlContent = IptvV1R5XmlBuilder.buildQueryProfileXml("1");
        EpgHttpResult httpResult = EpgHttpUtils.doHttpXmlPost(url, getHttpHeader(), xmlContent);
        List<ProfileInfo> infos = null;
        if (isRequest200(httpResult)) {
            infos = mIptvV1R5XmlParser.parseProfileInfoList(httpResult.getHttpContent());
        }
        return infos;
    }

    /**
     * True only when the reply is 200 and its retcode is exactly "0".
     */
    private boolean switchProfile(String id, String password, String parentPassword) throws EpgHttpException {
        boolean flag = false;
        String url = mIptvV1R5ApiWrapper.getSwitchProfileUrl();
        String xmlContent = IptvV1R5XmlBuilder.buildSwitchProfileXml(id, password, parentPassword);
        EpgHttpResult httpResult = EpgHttpUtils.doHttpXmlPost(url, getHttpHeader(), xmlContent);
        if (isRequest200(httpResult)) {
            String httpContent = httpResult.getHttpContent();
            Element rootElement = mIptvV1R5XmlParser.getRootElement(httpContent);
            Map<String, String> resultMap = mIptvV1R5XmlParser.parseSimple(rootElement);
            String retCodeString = resultMap.get("retcode");
            if ("0".equals(retCodeString)) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Status 200 is the only check before parsing; any other status gives null, which login treats
     * as a reason to stop.
     */
    public List<Device> getDeviceList(String userId, String deviceType) throws EpgHttpException {
        List<Device> infos = null;
        String url = mIptvV1R5ApiWrapper.getDeviceListUrl();
        String xmlContent = IptvV1R5XmlBuilder.buildGetDeviceListXml(userId, deviceType);
        EpgHttpResult httpResult = EpgHttpUtils.doHttpXmlPost(url, getHttpHeader(), xmlContent);
        if (httpResult.getHttpStatus() == 200) {
            infos = mIptvV1R5XmlParser.parseDeviceList(httpResult.getHttpContent());
        }
        return infos;
    }

    /**
     * Swaps orgDeviceId for destDeviceId on the account; true only when a 200 reply carries
     * retcode "0".
     */
    public boolean replaceDevice(String userId, String orgDeviceId, String destDeviceId) throws EpgHttpException {
        boolean flag = false;
        String url = mIptvV1R5ApiWrapper.getReplaceDeviceUrl();
        String xmlContent = IptvV1R5XmlBuilder.buildReplaceDeviceXml(userId, orgDeviceId, destDeviceId);
        EpgHttpResult httpResult = EpgHttpUtils.doHttpXmlPost(url, getHttpHeader(), xmlContent);
        if (httpResult.getHttpStatus() == 200) {
            String content = httpResult.getHttpContent();
            Element rootElement = mIptvV1R5XmlParser.getRootElement(content);
            Map<String, String> resultMap = mIptvV1R5XmlParser.parseSimple(rootElement);
            if (resultMap != null) {
                String retcode = resultMap.get("retcode");
                if (retcode != null && "0".equals(retcode)) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * True only when a 200 reply carries retcode "0"; login then retries authentication once.
     */
    public boolean setDefaultProfile(String deviceid, String useridentityid) throws EpgHttpException {
        boolean flag = false;
        String url = mIptvV1R5ApiWrapper.getSetDefaultProfileUrl();
        String xmlContent = IptvV1R5XmlBuilder.buildSetDefaultProfileXml(deviceid, useridentityid);
        EpgHttpResult httpResult = EpgHttpUtils.doHttpXmlPost(url, getHttpHeader(), xmlContent);
        if (httpResult.getHttpStatus() == 200) {
            String content = httpResult.getHttpContent();
            Element rootElement = mIptvV1R5XmlParser.getRootElement(content);
            Map<String, String> resultMap = mIptvV1R5XmlParser.parseSimple(rootElement);
            if (resultMap != null) {
                String retcode = resultMap.get("retcode");
                if (retcode != null && "0".equals(retcode)) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * Ends the portal session. The stored session id is kept afterwards, so later requests still
     * send the old cookie until setSessionid changes it.
     */
    public boolean logout(int endFlag) throws EpgHttpException {
        boolean flag = false;
        String url = mIptvV1R5ApiWrapper.getLogoutUrl();
        String xmlContent = IptvV1R5XmlBuilder.buildLogoutXml(endFlag);
        EpgHttpResult httpResult = EpgHttpUtils.doHttpXmlPost(url, getHttpHeader(), xmlContent);
        if (isRequest200(httpResult)) {
            Element rootElement = mIptvV1R5XmlParser.getRootElement(httpResult.getHttpContent());
            Map<String, String> resultMap = mIptvV1R5XmlParser.parseSimple(rootElement);
            if (resultMap != null) {
                String retcode = resultMap.get("retcode");
                if (retcode != null && "0".equals(retcode)) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * Returns null rather than an empty array when there is no session, so requests before login,
     * or after the id is cleared, go out without a cookie.
     */
    private Header[] getHttpHeader() {
        String sessionid = getSessionid();
        Header[] header = null;
        if (sessionid != null && !"".equals(sessionid)) {
            Header headerCookie = new BasicHeader("Cookie", "JSESSIONID=" + sessionid);
            header = new Header[1];
            header[0] = headerCookie;
        }
        return header;
    }

    @Override
    public CommentInfo getCommentInfo(ProgramInfo programInfo) throws EpgHttpException {
        return null;
    }

    @Override
    public boolean doComment(CommentInfo commentContent) throws EpgHttpException {
        return false;
    }

}
