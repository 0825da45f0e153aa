/*
 * Adapts the BaseCloudClient contract to a remote open API reached over HTTP, turning each
 * catalogue, search, favourite and bookmark call into one or more GET or JSON POST requests. Most
 * reads follow one path: mOpenApiHelper builds the URL, createPagerUrl adds paging, EpgHttpUtils
 * performs the request, and only a 200 reply is parsed by the swappable XML parser and mapped to
 * app types by OpenapiTranslationUtils. Write operations return a JSON string built from an
 * OperationResult whose code is 1200 on success, 1401 on failure, 1402 when the server answers 401
 * and 1404 when a bookmark write gets 499. Many other calls throw EpgHttpException as unsupported.
 * Creating a bookmark first deletes a matching or surplus one so the stored list stays bounded.
 */
package com.huawei.mediawork.core.openapi.c58;

import android.text.TextUtils;

import com.huawei.mediawork.core.BaseCloudClient;
import com.huawei.mediawork.core.CloudClientInfo;
import com.huawei.mediawork.core.context.OTTLibrary;
import com.huawei.mediawork.core.data.OperationResult;
import com.huawei.mediawork.core.data.SearchFilter;
import com.huawei.mediawork.core.exception.UnauthorizedException;
import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.core.http.EpgHttpResult;
import com.huawei.mediawork.core.http.EpgHttpUtils;
import com.huawei.mediawork.core.openapi.OpenApiWrapper;
import com.huawei.mediawork.core.openapi.OpenApiXmlParser;
import com.huawei.mediawork.core.openapi.OpenapiTranslationUtils;
import com.huawei.mediawork.core.openapi.entity.CategoryInfoVO;
import com.huawei.mediawork.core.openapi.entity.ListInfoVO;
import com.huawei.mediawork.core.openapi.entity.OpenapiBookmark;
import com.huawei.mediawork.core.openapi.entity.ProgramInfoVO;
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
import com.huawei.mediawork.login.LoginManager;
import com.huawei.mediawork.login.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every read method returns null, never an empty result, when the request fails or a required
 * input is missing, so callers must null-check. Auth headers are attached only where getAuthHeader
 * is called; catalogue, category and search requests go out without them.
 */
public class IptvC58 extends BaseCloudClient {

	private static final String TAG = "IptvC58";

	/**
	 * Built once from the server path; it supplies every request URL and the auth headers, so all
	 * requests made by this instance target that one server.
	 */
	private OpenApiWrapper mOpenApiHelper;
	
	/**
	 * Starts as an IptvC58XmlParser. Every response body is parsed through getOpenApiXmlParser(),
	 * so a parser set through the setter takes effect on the next request of any kind.
	 */
	private OpenApiXmlParser mOpenApiXmlParser;
	
	public IptvC58(CloudClientInfo cloudClient) {
		super(cloudClient);
		this.mOpenApiHelper = new OpenApiWrapper(cloudClient.getServerPath());
		this.mOpenApiXmlParser = new IptvC58XmlParser();
	}
	
	/**
	 * @return the mOpenApiXmlParser
	 */
	public OpenApiXmlParser getOpenApiXmlParser() {
		return mOpenApiXmlParser;
	}

	/**
	 * @param mOpenApiXmlParser the mOpenApiXmlParser to set
	 */
	public void setOpenApiXmlParser(OpenApiXmlParser mOpenApiXmlParser) {
		this.mOpenApiXmlParser = mOpenApiXmlParser;
	}

	/**
	 * Only the first filter is read, and from it only the last CategoryInfo, whose cid picks the
	 * category whose contents are paged. Example: filters [[root, movies, action]] request the
	 * contents of action. A null or empty list, a null filter or an empty cid returns null without
	 * a request.
	 */
	@Override
	public ProgramListInfo getProgramList(List<CategoryFilter> topCategorys, int startIndex, int count)
			throws EpgHttpException {
		ProgramListInfo programListInfo = null;
		if (null == topCategorys || topCategorys.isEmpty()) {
			return programListInfo;
		}
		CategoryFilter categoryFilter = topCategorys.get(0);
		if (null == categoryFilter) {
			return programListInfo;
		}
		List<CategoryInfo> categoryInfos = categoryFilter.getFilter();
		if (null == categoryInfos || categoryInfos.isEmpty()) {
			return programListInfo;
		}
		CategoryInfo categoryInfo = categoryInfos.get(categoryInfos.size() - 1);
		if (null == categoryInfo || TextUtils.isEmpty(categoryInfo.getCid())) {
			return programListInfo;
		}
		String url = mOpenApiHelper.getCategoryContentsUrl(categoryInfo.getCid());
		url = createPagerUrl(url, startIndex, count);
		EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url);
		if (isRequest200(httpResult)) {
			ListInfoVO<ProgramInfoVO> listInfoVO = getOpenApiXmlParser().parseProgramListInfo(httpResult.getHttpContent());
			programListInfo = OpenapiTranslationUtils.listInfoVO2ProgramListInfo(listInfoVO);
		}
		return programListInfo;
	}

	/**
	 * Only the first element of the tree is used. Two requests are made: getTopCategoryInfo
	 * resolves that root to its first sub category, then the sub categories of that resolved one
	 * are paged. Each result is tagged with the root's cid as parent, not with the cid of the
	 * intermediate category. A 200 reply gives a list, possibly empty; anything else gives null.
	 */
	@Override
	public List<CategoryInfo> getSubCategoryList(List<CategoryInfo> parentCategoryTree, int startIndex, int count)
			throws EpgHttpException {
		List<CategoryInfo> categoryInfos = null;
		if (null == parentCategoryTree || parentCategoryTree.isEmpty()) {
			return categoryInfos;
		}
		CategoryInfo vodTreeRoot = parentCategoryTree.get(0);
		if (null == vodTreeRoot || TextUtils.isEmpty(vodTreeRoot.getCid())) {
			return categoryInfos;
		}
		CategoryInfo topVodCategory = getTopCategoryInfo(vodTreeRoot.getCid());
		if (null == topVodCategory) {
			return categoryInfos;
		}
		String url = mOpenApiHelper.getSubCategoryUrl(topVodCategory.getCid());
		url = createPagerUrl(url, startIndex, count);
		EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url);
		if (isRequest200(httpResult)) {
			categoryInfos = new ArrayList<CategoryInfo>();
			List<CategoryInfoVO> categoryInfoVOs = getOpenApiXmlParser().parseCategoryInfos(httpResult.getHttpContent());
			for (CategoryInfoVO object : categoryInfoVOs) {
				// The parent id is set on the VO before translation so that it is carried into the
				// CategoryInfo.
				object.setParentId(vodTreeRoot.getCid());
				categoryInfos.add(OpenapiTranslationUtils.categoryInfoVO2CategoryInfo(object));
			}
		}
		return categoryInfos;
	}
	
	/**
	 * Asks for a page of one item (start 0, count 1) of the sub categories of categoryId and lets
	 * the parser take the top entry; returns null unless the reply is 200.
	 */
	private CategoryInfo getTopCategoryInfo(String categoryId) throws EpgHttpException {
		String url = mOpenApiHelper.getSubCategoryUrl(categoryId);
		url = createPagerUrl(url, 0, 1);
		EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url);
		CategoryInfo categoryInfo = null;
		if (isRequest200(httpResult)) {
			CategoryInfoVO categoryInfoVO = getOpenApiXmlParser().parseTopSubCategory(httpResult.getHttpContent());
			categoryInfo = OpenapiTranslationUtils.categoryInfoVO2CategoryInfo(categoryInfoVO);
		}
		return categoryInfo;
	}

	/**
	 * Always returns a list holding exactly one CPInfo named after this cloud client, with fixed
	 * localized labels for definition, rate, price and update status. The episodes page (start 0,
	 * up to count items) becomes that CP's episode list. As a side effect the passed programInfo
	 * gets the actor and director of the first episode.
	 */
	@Override
	public List<CPInfo> getCpInfos(ProgramInfo programInfo, String cpName, String sortType, int start, int count,
			int number) throws EpgHttpException {
		List<CPInfo> cpList = new ArrayList<CPInfo>();
		CPInfo cpInfo = new CPInfo();
		cpInfo.setName(mCloudClient.getCcName());
		cpInfo.setDefinition(getContext().getString(R.string.lib_hight_def));
		cpInfo.setNetworkRate(getContext().getString(R.string.lib_fast));
		cpInfo.setPay(getContext().getString(R.string.lib_free_tax));
		// set update status
		cpInfo.setUpdateDscription(getContext().getString(R.string.lib_episode_end));
		ProgramListInfo episodeListInfo = getEpisodes(programInfo.getContentId(), 0, count);
		if (null != episodeListInfo) {
			List<ProgramInfo> episodeList = episodeListInfo.getCurrentPageProgramList();
			if (episodeList != null && !episodeList.isEmpty()) {
				ProgramInfo firstEpisodeInfo = episodeList.get(0);
				programInfo.setActor(firstEpisodeInfo.getActor());
				programInfo.setDirector(firstEpisodeInfo.getDirector());
			}
			// programListInfo2EpisodeList yields null when the page is empty, so the CP then
			// carries a null episode list rather than an empty one.
			cpInfo.setEpisodes(programListInfo2EpisodeList(episodeListInfo));//store all episodes
		}
		cpList.add(cpInfo);
		return cpList;
	}
	
	/**
	 * Authenticated, paged request for a series' episodes; returns null unless the reply is 200.
	 */
	private ProgramListInfo getEpisodes(String contentId, int startIndex, int count) throws EpgHttpException {
		String url = mOpenApiHelper.getSeriesEpisodesUrl(contentId);
		url = createPagerUrl(url, startIndex, count);
		Header[] headers = mOpenApiHelper.getAuthHeader(getContext());
		EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url, headers);
		ProgramListInfo programListInfo = null;
		if (isRequest200(httpResult)) {
			ListInfoVO<ProgramInfoVO> listInfoVO = getOpenApiXmlParser().parseProgramListInfo(httpResult.getHttpContent());
			programListInfo = OpenapiTranslationUtils.listInfoVO2ProgramListInfo(listInfoVO);
		}
		return programListInfo;
	}
	
	/**
	 * Copies fields one for one into EpisodeInfo; the episode number is turned into a string by
	 * concatenation, so 3 becomes "3". Returns null, not an empty list, when the page holds no
	 * programs.
	 */
	private List<EpisodeInfo> programListInfo2EpisodeList(ProgramListInfo programListInfo) {
		List<EpisodeInfo> episodeList = null;
		List<ProgramInfo> programInfoList = programListInfo.getCurrentPageProgramList();
		if (programInfoList != null && !programInfoList.isEmpty()) {
			episodeList = new ArrayList<EpisodeInfo>();
			for (ProgramInfo programInfo : programInfoList) {
				EpisodeInfo episodeInfo = new EpisodeInfo();
				episodeInfo.setId(programInfo.getContentId());
				episodeInfo.setNum(programInfo.getEsipodeNum() + "");
				episodeInfo.setDescription(programInfo.getDescription());
				episodeInfo.setSubTitle(programInfo.getTitle());
				episodeInfo.setTerm(programInfo.getCreationDate());
				episodeInfo.setPhotoPath(programInfo.getThumbnail());
				episodeInfo.setPlayMovie(programInfo.getDefaultUrl());
				episodeList.add(episodeInfo);
			}
		}
		return episodeList;
	}
	
	@Override
	public List<CPInfo> getCpInfos(String rootId, String cpName, int startIndex, int count) throws EpgHttpException {
		return null;
	}

	/**
	 * Fetches series-level info with auth headers; the programCategory argument takes no part in
	 * building the URL here, unlike getProgramInfoInner.
	 */
	@Override
	public ProgramInfo getProgramInfo(String contentid, String programCategory) throws EpgHttpException {
		String url = mOpenApiHelper.getSeriesInfoUrl(contentid);
		Header[] headers = mOpenApiHelper.getAuthHeader(getContext());
		EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url, headers);
		ProgramInfo programInfo = null;
		if (isRequest200(httpResult)) {
			ProgramInfoVO programInfoVO = getOpenApiXmlParser().parseProgramInfo(httpResult.getHttpContent());
			programInfo = OpenapiTranslationUtils.infoVo2ProgramInfo(programInfoVO);
		}
		return programInfo;
	}

	/**
	 * Unlike getProgramInfo, the category goes into the URL, so callers pick between "series" and
	 * "video" detail endpoints; bookmarks2Historys relies on this to load a series and an episode
	 * separately.
	 */
	private ProgramInfo getProgramInfoInner(String contentid, String programCategory) throws EpgHttpException {
		String url = mOpenApiHelper.getProgramInfo(programCategory, contentid);
		Header[] headers = mOpenApiHelper.getAuthHeader(getContext());
		EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url, headers);
		ProgramInfo programInfo = null;
		if (isRequest200(httpResult)) {
			ProgramInfoVO programInfoVO = getOpenApiXmlParser().parseProgramInfo(httpResult.getHttpContent());
			programInfo = OpenapiTranslationUtils.infoVo2ProgramInfo(programInfoVO);
		}
		return programInfo;
	}
	
	/**
	 * For a series only, a second request fetches an episodes page of one item purely to read the
	 * server's total. Example: a total of 24 sets tvUpdate to "24". If that request fails,
	 * tvUpdate is left as the detail call set it.
	 */
	@Override
	public ProgramInfo getProgramInfoFull(String contentid, String programCategory) throws EpgHttpException {
		ProgramInfo programInfo = getProgramInfo(contentid, programCategory);
		if (null != programInfo && "series".equalsIgnoreCase(programInfo.getProgramCategory())) {
			ProgramListInfo episodeListInfo = getEpisodes(programInfo.getContentId(), 0, 1);
			if (episodeListInfo != null) {
				programInfo.setTvUpdate(episodeListInfo.getTotal() + "");
			}
			Log.D(TAG, "[contentId: " + programInfo.getContentId() + ", tvTotal: " + programInfo.getTvTotal() + ", tvUpdate: " + programInfo.getTvUpdate() + "]");
		}
		return programInfo;
	}
	
	/**
	 * This and the other methods that throw "Unsupported current request" make a request-free
	 * failure part of the contract, so callers of this client type must catch EpgHttpException for
	 * these features.
	 */
	@Override
	public List<DirectorInfo> getDirectorList(ProgramInfo programInfo, int startIndex, int count) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public List<ActorInfo> getActorList(ProgramInfo programInfo, int startIndex, int count) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public List<String> getArea() throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public List<String> getType() throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public boolean createSearchHistory(String userId, String token, String keyword, String type, String deviceId,
			String originalDeviceId) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public boolean deleteSearchHistory(String userId, String keyword, String token) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public boolean deleteSearchHistorys(String userId, String token) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public List<String> getSearchKeywordsHistory(String type, String userId, String token) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public List<String> searchHotKeyList(int type, int count) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public List<String> getSearchHistoryList(String userId, int stype, int count) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public List<ProgramInfo> searchProgramRecommend(int type, int count) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public SearchInfo searchByInitial(String initial, int startIndex, int count) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	/**
	 * The argument is either a JSON object with "categoryId" and "keyword" or, when it does not
	 * parse, a plain keyword. The keyword is sent both as search_name and as credit, so a name
	 * matches titles and credits alike.
	 */
	@Override
	public SearchInfo searchGlobal(String categoryId, int startIndex, int count) throws EpgHttpException {
		String keyword = null;
		String cat_id = null;
		try {
			JSONObject jsonObject = new JSONObject(categoryId);
			// optString returns "" for a missing key, so after a successful parse cat_id is never
			// null. An empty id becomes the array {""}, which search() reduces to "|" and then
			// drops, sending no categorys parameter.
			cat_id = jsonObject.optString("categoryId");
			keyword = jsonObject.optString("keyword");
		} catch (JSONException e) {
			Log.W(TAG, "Invaild search string, ignore it. Instead, Search keyword[" + categoryId + "].");
			keyword = categoryId;
		}
		String[] categoryIds = null;
		if (cat_id != null) {
			categoryIds = new String[] { cat_id };
		}
		SearchInfo searchInfo = null;
		// The SearchInfo is built only when the search returned 200; otherwise null is returned.
		ProgramListInfo programListInfo = search(keyword, null, keyword, categoryIds, startIndex, count);
		if (programListInfo != null) {
			List<ProgramInfo> programList = programListInfo.getCurrentPageProgramList();
			searchInfo = new SearchInfo();
			searchInfo.setCurrentPageProgramList(programList);
			searchInfo.setStartIndex(startIndex);
			searchInfo.setTotal(programListInfo.getTotal());
		}
		return searchInfo;
	}

	/**
	 * Builds the query from whichever inputs are non-empty; empty or null strings add no
	 * parameter. Category ids are joined with "|" by prefixing each one and then cutting the first
	 * character. Example: {"12","34"} gives "|12|34" and then "12|34"; an array of one empty id
	 * gives "|", which fails the length test and is left out.
	 */
	private ProgramListInfo search(String key_word, String search_code, String credit, String[] categoryIds, int startIndex, int count) throws EpgHttpException {
		Map<String, String> params = new HashMap<String, String>();
		if (!TextUtils.isEmpty(key_word)) {
			params.put("search_name", key_word);
		}
		if (!TextUtils.isEmpty(search_code)) {
			params.put("search_code", search_code);
		}
		if (!TextUtils.isEmpty(credit)) {
			params.put("credit", credit);
		}

		if (categoryIds != null) {
			StringBuffer sb = new StringBuffer("");
			for (int i = 0; i < categoryIds.length; i++) {
				sb.append("|");
				sb.append(categoryIds[i]);
			}
			String categoryStr = sb.toString();
			if (categoryStr.length() > 1) {
				params.put("categorys", categoryStr.substring(1));
			}
		}
		String url = mOpenApiHelper.getSearchUrl();
		url = createPagerUrl(url, params, startIndex, count);
		EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url);
		ProgramListInfo programListInfo = null;
		if (isRequest200(httpResult)) {
			ListInfoVO<ProgramInfoVO> listInfoVO = getOpenApiXmlParser().parseProgramListInfo(httpResult.getHttpContent());
			programListInfo = OpenapiTranslationUtils.listInfoVO2ProgramListInfo(listInfoVO);
		}
		return programListInfo;
	}
	/**
	 * Variant taking several credits, used by the actor and director lookups. The finished URL is
	 * passed through replaceSpecialCharacter before the request, which the single-credit variant
	 * does not do.
	 */
	private ProgramListInfo search(String key_word, String search_code, String[] credits, String[] categoryIds, int startIndex, int count) throws EpgHttpException {
		Map<String, String> params = new HashMap<String, String>();
		if (!TextUtils.isEmpty(key_word)) {
			params.put("search_name", key_word);
		}
		if (!TextUtils.isEmpty(search_code)) {
			params.put("search_code", search_code);
		}
		if (credits != null) {
			int length_credit = credits.length;
			for (int i = 0; i < length_credit; i++) {
				if (i != 0) {
					StringBuffer tripartite_credit = new StringBuffer(credits[0]);
					for (int j = i; j < length_credit; j++) {
						tripartite_credit.append("&credit="+credits[i]);
					}
					params.put("credit", tripartite_credit.toString());
				} else {
					params.put("credit", credits[i]);
				}
			}
		}
		if (categoryIds != null) {
			StringBuffer sb = new StringBuffer("");
			for (int i = 0; i < categoryIds.length; i++) {
				sb.append("|");
				sb.append(categoryIds[i]);
			}
			String categoryStr = sb.toString();
			if (categoryStr.length() > 1) {
				params.put("categorys", categoryStr.substring(1));
			}
		}
		String url = mOpenApiHelper.getSearchUrl();
		url = createPagerUrl(url, params, startIndex, count);
		EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(replaceSpecialCharacter(url));
		ProgramListInfo programListInfo = null;
		if (isRequest200(httpResult)) {
			ListInfoVO<ProgramInfoVO> listInfoVO = getOpenApiXmlParser().parseProgramListInfo(httpResult.getHttpContent());
			programListInfo = OpenapiTranslationUtils.listInfoVO2ProgramListInfo(listInfoVO);
		}
		return programListInfo;
	}

	@Override
	public SearchInfo searchByInitial(String initial, int startIndex, int count, String programType, String continent) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public SearchInfo searchGlobal(String keyword, int startIndex, int count, String programType, String type) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public Map<String, List<String>> getProgramFilter(CategoryInfo category, String programType) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public ProgramListInfo filtrate(SearchFilter searchFilter, int orderType, int startIndex, int count) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public List<String> searchAssociation(String priKeyword, int type, int count) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	/**
	 * Takes three requests in a chain: getSubCategoryList resolves the category's first sub
	 * category and lists one of its children, that child is wrapped as a one-entry filter, and
	 * getProgramList pages its contents. contentId plays no part. Returns null when no child
	 * category is found.
	 */
	@Override
	public ProgramListInfo getRecommendList(String contentId, CategoryInfo category, int startIndex, int count) throws EpgHttpException {
		List<CategoryInfo> temp = new ArrayList<CategoryInfo>();
		temp.add(category);
		List<CategoryInfo> subCategories = getSubCategoryList(temp, 0, 1);
		ProgramListInfo programListInfo = null;
		if (subCategories != null && !subCategories.isEmpty()) {
			List<CategoryFilter> categoryFilters = new ArrayList<CategoryFilter>();
			List<CategoryInfo> list = new ArrayList<CategoryInfo>();
			CategoryInfo target = subCategories.get(0);
			list.add(target);
			CategoryFilter categoryFilter = new CategoryFilter(list);
			categoryFilters.add(categoryFilter );
			programListInfo = getProgramList(categoryFilters, startIndex, count);
		}
		return programListInfo;
	}

	/**
	 * Makes a one-item request only to learn the total, then a second request at a random start,
	 * so the window is shifted to stay within the total.
	 */
	@Override
	public ProgramListInfo getRecommendListRandom(String contentId, CategoryInfo category, int startIndex, int count) throws EpgHttpException {
		// Pick a random start index within the total
				ProgramListInfo zeroPageInfo = getRecommendList(contentId, category, 0, 1);
				ProgramListInfo programListInfo = null;
				if (zeroPageInfo != null) {
					int totalNum = zeroPageInfo.getTotal();
					int specialStartIndex = totalNum > 0 ? RandomUtil.nextInt(totalNum) : 0;
					// When count is larger than the total, the start is held at 0.
					int validStartIndex = Math.max(0, totalNum - count);
					if (validStartIndex >= specialStartIndex) {
						programListInfo = getRecommendList(contentId, category, specialStartIndex, count);
					} else {
						programListInfo = getRecommendList(contentId, category, validStartIndex, count);
					}
				}
				return programListInfo;
	}

	/**
	 * Authenticated, paged request for videos related to the program's content id; returns null
	 * unless the reply is 200.
	 */
	@Override
	public ProgramListInfo getRecommendListRelative(ProgramInfo programInfo, int startIndex, int count) throws EpgHttpException {
		String url = mOpenApiHelper.getRelatedVideoUrl(programInfo.getContentId());
		url = createPagerUrl(url, startIndex, count);
		Header[] headers = mOpenApiHelper.getAuthHeader(getContext());
		EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url, headers);
		ProgramListInfo programListInfo = null;
		if (isRequest200(httpResult)) {
			ListInfoVO<ProgramInfoVO> listInfoVO = getOpenApiXmlParser().parseProgramListInfo(httpResult.getHttpContent());
			programListInfo = OpenapiTranslationUtils.listInfoVO2ProgramListInfo(listInfoVO);
		}
		return programListInfo;
	}

	/**
	 * The actor name may hold several names separated by "/", each sent as a credit. Example:
	 * "A/B" gives credits {"A","B"}. A null or empty name returns null without a request.
	 */
	@Override
	public ProgramListInfo getRelativeRecommendListByActor(ActorInfo actorInfo, int startIndex, int count) throws EpgHttpException {
		ProgramListInfo recommendList = null;
		String credit = actorInfo.getName();
		if (!TextUtils.isEmpty(credit)) {
			String[] credits = credit.split("/");
			recommendList = search(null, null, credits, null, startIndex, count);
		}
		return recommendList;
	}
	
	/**
	 * Same credit search as the actor lookup, fed from the director's name split on "/".
	 */
	@Override
	public ProgramListInfo getRelativeRecommendListByDirector(DirectorInfo directorInfo, int startIndex, int count) throws EpgHttpException {
		ProgramListInfo recommendList = null;
		String credit = directorInfo.getName();
		if (!TextUtils.isEmpty(credit)) {
			String[] credits = credit.split("/");
			recommendList = search(null,null, credits, null, startIndex, count);
		}
		return recommendList;
	}

	@Override
	public String deviceDeregistration(String userId, String token, String devGuid) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public String deviceRegistration(String userId, String deviceId) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}
	
	@Override
	public String deviceRegistration(String userId, String deviceCategory, String deviceId) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	/**
	 * Reports every device as unregistered without a request, unlike the device methods around it
	 * that throw.
	 */
	@Override
	public boolean isDeviceRegistration(String userId, String devGuid) throws EpgHttpException {
		return false;
	}

	@Override
	public String userDeviceVerification(String userId, String token, String deviceId) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public APKVersion checkAPKUpdate(String templateId) throws EpgHttpException, JSONException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	/**
	 * userinfo and isConcat take no part; favourites are read for whoever the auth headers
	 * identify. Each favourite keeps its content id both as the favourite id and as the reference
	 * id, which deleteUserFavoriate later sends back. An empty or failed page gives null.
	 */
	@Override
	public List<FavoriateInfo> getUserFavoriateList(UserInfo userinfo, int startIndex, int count,
			boolean isConcat) throws EpgHttpException {
		List<FavoriateInfo> favoriateInfos = null;
		ProgramListInfo programListInfo = getFavourite(startIndex, count);
		if (programListInfo != null) {
			List<ProgramInfo> favourites = programListInfo.getCurrentPageProgramList();
			if (favourites != null && !favourites.isEmpty()) {
				favoriateInfos = new ArrayList<FavoriateInfo>();
				for (ProgramInfo programInfo : favourites) {
					FavoriateInfo info = new FavoriateInfo();
					info.setFavoriatectntid(programInfo.getContentId());
					info.setContentname(programInfo.getTitle());
					info.setContentrefid(programInfo.getContentId());
					info.setProgramInfo(programInfo);
					favoriateInfos.add(info);
				}
			}
		}
		return favoriateInfos;
	}
	
	/**
	 * Authenticated, paged GET of the favourites list; returns null unless the reply is 200.
	 */
	private ProgramListInfo getFavourite(int startIndex, int count) throws EpgHttpException {
		String url = mOpenApiHelper.getFavoritesUrl();
		url = createPagerUrl(url, startIndex, count);
		Header[] headers = mOpenApiHelper.getAuthHeader(getContext());
		EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url, headers);
		ProgramListInfo programListInfo = null;
		if (isRequest200(httpResult)) {
			ListInfoVO<ProgramInfoVO> listInfoVO = getOpenApiXmlParser().parseProgramListInfo(httpResult.getHttpContent());
			programListInfo = OpenapiTranslationUtils.listInfoVO2ProgramListInfo(listInfoVO);
		}
		return programListInfo;
	}

	@Override
	public String createUserFavoriate(UserInfo userinfo, ProgramInfo programInfo)
			throws EpgHttpException {
		return addFavorite(programInfo.getContentId());
	}
	/**
	 * Only a 201 reply counts as success; 401 gives 1402, any other status, including a null
	 * result, gives 1401. The result starts from code 0 but every branch overwrites it.
	 */
	private String addFavorite(String contentId) throws EpgHttpException {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.putOpt("cid", contentId);
		} catch (JSONException e) {
			throw new EpgHttpException("ILLEGAL_ARGUMENT_CODE");
		}
		String urlStr = mOpenApiHelper.getAddFavoriteUrl();
		Header[] headers = mOpenApiHelper.getAuthHeader(getContext());
		EpgHttpResult httpResult = EpgHttpUtils.doHttpJsonPost(urlStr, headers, jsonObj);
		OperationResult result = OperationResultUtils.getOperationResultServer(0);
		boolean unAuthorised = isUnauthorized(httpResult);
		if (!unAuthorised) {
			if (isRequest201(httpResult)) {
				result.setOpCode(1200);
				result.setOpText(getContext().getResources().getString(R.string.lib_create_user_favorites_ok));
			} else {
				result.setOpCode(1401);
				result.setOpText(getContext().getResources().getString(R.string.lib_create_user_favorites_fail));
			}
		} else {
			result.setOpCode(1402);
			result.setOpText(getContext().getResources().getString(R.string.lib_unauthorized));
		}

		return OperationResultUtils.buildOperationJsonString(result);
	}

	@Override
	public String deleteUserFavoriate(UserInfo userinfo, FavoriateInfo favoriateInfo)
			throws EpgHttpException {
		return deleteUserFavoriateConcrete(userinfo.getUserName(),
				favoriateInfo.getFavoriatectntid());
	}
	
	/**
	 * The removal is a JSON POST with no body; the user name and cid are carried in the URL.
	 */
	private String deleteUserFavoriateConcrete(String userId, String cid) throws EpgHttpException {
		String urlStr = mOpenApiHelper.getRemoveFavoriteUrl(userId, cid);
		Header[] headers = mOpenApiHelper.getAuthHeader(getContext());
		EpgHttpResult httpResult = EpgHttpUtils.doHttpJsonPost(urlStr, headers, null);
		return postUserFavoriateResult(httpResult);
	}
	/**
	 * Same status mapping as addFavorite (201 to 1200, 401 to 1402, else 1401) but with the delete
	 * texts.
	 */
	private String postUserFavoriateResult(EpgHttpResult httpResult) throws EpgHttpException {
		OperationResult result = OperationResultUtils.getOperationResultServer(0);
		boolean unAuthorised = isUnauthorized(httpResult);
		if (!unAuthorised) {
			if (isRequest201(httpResult)) {
				result.setOpCode(1200);
				result.setOpText(getContext().getResources().getString(R.string.lib_delete_user_favorites_ok));
			} else {
				result.setOpCode(1401);
				result.setOpText(getContext().getResources().getString(R.string.lib_delete_user_favorites_fail));
			}
		} else {
			result.setOpCode(1402);
			result.setOpText(getContext().getResources().getString(R.string.lib_unauthorized));
		}
		return OperationResultUtils.buildOperationJsonString(result);
	}

	/**
	 * Keeps one bookmark per series and a bounded list: a bookmark whose supercid equals the
	 * content id is deleted before the new one is added; with no match and at least 10 bookmarks,
	 * the last one in the list is deleted instead. Example: 10 stored, none matching, deletes
	 * bookmarks.get(9) and then adds. With fewer than 10 and no match, or when the list fetch
	 * fails, the bookmark is added at once.
	 */
	@Override
	public String createUserBookmark(UserInfo userinfo, HistoryInfo historyInfo)
			throws EpgHttpException {
		List<OpenapiBookmark> bookmarks = getUserBookmarks(userinfo.getUserName(), 0, 1000000);
		if (null == bookmarks) {
			return addBookmarks(historyInfo.getEsipodeId(), historyInfo.getPosition(), historyInfo.getContentId());
		}
		int targetIndex = -1;
		int count = bookmarks.size();
		for (int i = 0; i < count; ++i) {
			// A null content id in historyInfo throws NullPointerException here; a null supercid
			// on a bookmark simply does not match.
			if (historyInfo.getContentId().equals(bookmarks.get(i).getSupercid())) {
				targetIndex = i;
				break;
			}
		}

		String deleteResult = null;
		if (targetIndex != -1) {
			OpenapiBookmark target = bookmarks.get(targetIndex);
			HistoryInfo temp = new HistoryInfo();
			temp.setEsipodeId(target.getCid());
			deleteResult = deleteUserBookmark(userinfo, temp);
		} else {
			if (count < 10) {
				return addBookmarks(historyInfo.getEsipodeId(), historyInfo.getPosition(), historyInfo.getContentId());
			}
			OpenapiBookmark target = bookmarks.get(count - 1);
			HistoryInfo temp = new HistoryInfo();
			temp.setEsipodeId(target.getCid());
			deleteResult = deleteUserBookmark(userinfo, temp);
		}
		// The add only proceeds when the delete answered 1200; 1402, 1404 or any other outcome
		// ends in a 1401 delete-failure result, so no new bookmark is written.
		OperationResult result = OperationResultUtils.getOperationResult(deleteResult);
		if (result != null) {
			int opCode = result.getOpCode();
			switch (opCode) {
			case 1200:
				return addBookmarks(historyInfo.getEsipodeId(), historyInfo.getPosition(), historyInfo.getContentId());
			case 1402:
				Log.W(TAG, "Unauthorized...");
				break;

			case 1404:
				Log.W(TAG, "Ceiling...");
				break;

			default:
				break;
			}
		}
		result = OperationResultUtils.getOperationResultServer(1401);
		result.setOpText(getContext().getResources().getString(R.string.lib_delete_user_bookmark_fail));
		return OperationResultUtils.buildOperationJsonString(result);

	}
	
	/**
	 * The URL is built from the user currently held by LoginManager, not from a caller argument,
	 * so a user must be logged in. The body carries the episode cid, the breakpoint and the series
	 * supercid.
	 */
	private String addBookmarks(String cid, long breakPoint, String superCid) throws EpgHttpException {
		String urlStr = mOpenApiHelper.getBookmarksUrl(LoginManager.getInstance().getUserInfo().getUserName());
		Header[] headers = mOpenApiHelper.getAuthHeader(getContext());
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("cid", cid);
			jsonObj.put("breakpoint", breakPoint);
			jsonObj.put("supercid", superCid);
		} catch (JSONException e) {
			throw new EpgHttpException("ILLEGAL_ARGUMENT_CODE");
		}
		EpgHttpResult httpResult = EpgHttpUtils.doHttpJsonPost(urlStr, headers, jsonObj);
		return postBookmarksResult(httpResult);
	}

	/**
	 * Shared by bookmark add and delete. 401 maps to 1402, 201 to 1200, 499 to 1404 (the ceiling
	 * text), and any other status or a null result to 1401. The initial 1200 is always
	 * overwritten.
	 */
	private String postBookmarksResult(EpgHttpResult httpResult) throws EpgHttpException {
		OperationResult result = OperationResultUtils
				.getOperationResultServer(1200);
		boolean unAuthorised = isUnauthorized(httpResult);
		if (!unAuthorised) {
			if (isRequest201(httpResult)) {
				result.setOpCode(1200);
				result.setOpText(getContext().getResources().getString(R.string.lib_create_user_bookmark_ok));
			} else {
				if (httpResult != null && httpResult.getHttpStatus() == 499) {
					result.setOpCode(1404);
					result.setOpText(getContext().getResources().getString(R.string.lib_ceiling));
				} else {
					result.setOpCode(1401);
					result.setOpText(getContext().getResources().getString(R.string.lib_create_user_bookmark_fail));
				}
			}
		} else {
			result.setOpCode(1402);
			result.setOpText(getContext().getResources().getString(R.string.lib_unauthorized));
		}

		return OperationResultUtils.buildOperationJsonString(result);
	}
	
	/**
	 * A 401 reply is turned into UnauthorizedException before the usual mapping, so callers see an
	 * exception rather than a 1402 result; other statuses go through postBookmarksResult.
	 */
	private String addSeriesBookmarks(String cid, String superCid) throws EpgHttpException, UnauthorizedException {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.putOpt("cid", cid);
			jsonObj.putOpt("supercid", superCid);
		} catch (JSONException e) {
			throw new EpgHttpException("wrong parameters");
		}
		String url = mOpenApiHelper.getSeriesBookmarksUrl(null);
		Header[] headers = mOpenApiHelper.getAuthHeader(getContext());
		EpgHttpResult httpResult = EpgHttpUtils.doHttpJsonPost(url, headers, jsonObj);
		if (null != httpResult && 401 == httpResult.getHttpStatus()) {
			throw new UnauthorizedException("Unauthorized");
		}
		return postBookmarksResult(httpResult);
	}

	/**
	 * Uses historyInfo's episode id as the bookmark cid to remove; bookmarks2Historys fills that
	 * field with the bookmark's cid, so entries it returns can be passed straight back here.
	 */
	@Override
	public String deleteUserBookmark(UserInfo userinfo,
			HistoryInfo historyInfo) throws EpgHttpException {
		String urlStr = mOpenApiHelper.getRemoveBookmarkUrl(userinfo.getUserName(), historyInfo.getEsipodeId());
		Header[] headers = mOpenApiHelper.getAuthHeader(getContext());
		EpgHttpResult httpResult = EpgHttpUtils.doHttpJsonPost(urlStr, headers, null);
		return postBookmarksResult(httpResult);
	}

	@Override
	public List<HistoryInfo> getUserBookmarkList(UserInfo userinfo, int index,
			int count) throws EpgHttpException {
		return getUserViewHistory(userinfo.getUserName(), index, count);
	}
	
	
	/**
	 * A 400 reply is retried once with the same URL and headers; any other failure is not retried.
	 * Null is returned both on failure and when the parsed list is empty.
	 */
	private List<HistoryInfo> getUserViewHistory(String userId, int index, int count) throws EpgHttpException {
		String url = mOpenApiHelper.getBookmarksUrl(userId);
		url = createPagerUrl(url, index, count);
		Header[] headers = mOpenApiHelper.getAuthHeader(getContext());
		EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url, headers);
		boolean success = false;
		if (isRequest200(httpResult)) {
			success = true;
		} else if (isRequest400(httpResult)) {
			httpResult = EpgHttpUtils.doHttpGet(url, headers);
			if (isRequest200(httpResult)) {
				success = true;
			}
		}
		if (success) {
			List<OpenapiBookmark> bookmarkVOs = getOpenApiXmlParser().parseBookmark(httpResult.getHttpContent());
			if (bookmarkVOs != null && !bookmarkVOs.isEmpty()) {
				return bookmarks2Historys(bookmarkVOs);
			}
		}
		return null;
	}
	
	/**
	 * Costs one or two detail requests per bookmark, so reading many bookmarks issues many
	 * requests. A bookmark whose program info fails to load is dropped, so the result can be
	 * shorter than the input.
	 */
	private List<HistoryInfo> bookmarks2Historys(List<OpenapiBookmark> bookMarkVOs) throws EpgHttpException {
		List<HistoryInfo> historyInfos = new ArrayList<HistoryInfo>();
		ProgramInfo programInfo;
		int count = bookMarkVOs.size();
		for (int i = 0; i < count; ++i) {
			OpenapiBookmark bookMarkVO = bookMarkVOs.get(i);
			HistoryInfo historyInfo = new HistoryInfo();
			historyInfo.setContentId(bookMarkVO.getSupercid());
			historyInfo.setContentrefid(bookMarkVO.getSupercid());
			historyInfo.setViewrecordid(bookMarkVO.getCid());
			historyInfo.setCpid(mCloudClient.getCcName());
			String breakpoint = bookMarkVO.getBreakpoint();
			// isDigits accepts only an unsigned digit string, so "125" becomes 125 while "12.5",
			// "-1", empty or null give 0.
			if (NumberUtils.isDigits(breakpoint)) {
				historyInfo.setPosition(Integer.valueOf(breakpoint));
			} else {
				historyInfo.setPosition(0);
			}
			historyInfo.setEsipodeId(bookMarkVO.getCid());
			// An episode bookmark: load the series and the episode separately
			if (!bookMarkVO.getCid().equals(bookMarkVO.getSupercid()) && !"-1".equals(bookMarkVO.getSupercid())) {
				programInfo = getProgramInfoInner(bookMarkVO.getSupercid(), "series");
				ProgramInfo episodeInfo = getProgramInfoInner(bookMarkVO.getCid(), "video");
				// Both requests must succeed for the episode data to be merged; if only the series
				// loads it is still kept, without the episode's number or CP list.
				if (null != programInfo && null != episodeInfo) {
					programInfo.setEsipodeNum(episodeInfo.getEsipodeNum());
					List<CPInfo> cpInfos = episodeInfo.getCPList();
					if (null != cpInfos && !cpInfos.isEmpty()) {
						int cpSize = cpInfos.size();
						List<EpisodeInfo> episodes = new ArrayList<EpisodeInfo>();
						for (int j = 0; j < cpSize; j++) {
							EpisodeInfo episode = programInfo2Episode(episodeInfo);
							episodes.add(episode);
							cpInfos.get(j).setEpisodes(episodes);
						}
						programInfo.setCPList(cpInfos);
					}
				}
			} else {
				programInfo = getProgramInfoInner(bookMarkVO.getCid(), "series");
				if (null != programInfo) {
					programInfo.setEsipodeNum(programInfo.getEsipodeNum());
					List<CPInfo> cpInfos = programInfo.getCPList();
					if (null != cpInfos && !cpInfos.isEmpty()) {
						int cpSize = cpInfos.size();
						List<EpisodeInfo> episodes = new ArrayList<EpisodeInfo>();
						for (int j = 0; j < cpSize; j++) {
							EpisodeInfo episode = programInfo2Episode(programInfo);
							episodes.add(episode);
							cpInfos.get(j).setEpisodes(episodes);
						}
						programInfo.setCPList(cpInfos);
					}
				}
			}
			// copyProgramInfoToHistoryInfo runs after the id, position and episode fields are set
			// above.
			if (null != programInfo) {
				BookmarkUtils.copyProgramInfoToHistoryInfo(programInfo, historyInfo);
				historyInfos.add(historyInfo);
			}
		}
		return historyInfos;
	}
	
	/**
	 * The play URL is taken from the first episode of the first CP; when either is missing the
	 * episode is returned without one.
	 */
	private EpisodeInfo programInfo2Episode(ProgramInfo programInfo) {
		EpisodeInfo episodeInfo = new EpisodeInfo();
		episodeInfo.setId(programInfo.getContentId());
		episodeInfo.setNum(programInfo.getEsipodeNum());
		episodeInfo.setPhotoPath(programInfo.getThumbnail());
		episodeInfo.setSubTitle(programInfo.getTitle());
		episodeInfo.setTerm(programInfo.getProduceDate());
		List<CPInfo> cpInfos = programInfo.getCPList();
		if (cpInfos == null || cpInfos.isEmpty()) {
			return episodeInfo;
		}
		List<EpisodeInfo> episodes = cpInfos.get(0).getEpisodes();
		if (episodes == null || episodes.isEmpty()) {
			return episodeInfo;
		}
		episodeInfo.setPlayMovie(episodes.get(0).getPlayMovie());
		return episodeInfo;
	}
	
	/**
	 * Same request and single 400 retry as getUserViewHistory, but returns the raw parsed
	 * bookmarks without loading program details, which keeps createUserBookmark to one list
	 * request.
	 */
	private List<OpenapiBookmark> getUserBookmarks(String userId, int index, int count) throws EpgHttpException {
		String url = mOpenApiHelper.getBookmarksUrl(userId);
		url = createPagerUrl(url, index, count);
		Header[] headers = mOpenApiHelper.getAuthHeader(getContext());
		EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url, headers);
		boolean success = false;
		if (isRequest200(httpResult)) {
			success = true;
			Log.I(TAG, "At the request of bookmark, request times: 1. Result: successful.");
		} else if (isRequest400(httpResult)) {
			Log.W(TAG, "At the request of bookmark, request times: 1. Result: failed.");
			httpResult = EpgHttpUtils.doHttpGet(url, headers);
			if (isRequest200(httpResult)) {
				success = true;
				Log.I(TAG, "At the request of bookmark, request times: 2. Result: successful.");
			}
		}
		return success ? getOpenApiXmlParser().parseBookmark(httpResult.getHttpContent()) : null;
	}	

	/**
	 * Fetches up to 1000000 favourites and deletes them one request at a time. The overall result
	 * is 1200 if at least one delete succeeded, else 1401. Example: 3 favourites with one deleted
	 * gives 1200. A failed or empty list gives 1401 without any delete.
	 */
	@Override
	public String deleteUserFavoriates(UserInfo userinfo) throws EpgHttpException {
		List<FavoriateInfo> favoriateInfo = getUserFavoriateList(userinfo, 0, 1000000, true);
		OperationResult result = OperationResultUtils.getOperationResultServer(1401);
		result.setOpText(getContext().getResources().getString(R.string.lib_delete_user_favorites_fail));
		if (favoriateInfo != null) {
			int size = favoriateInfo.size();
			int index, deletedNum = 0;;
			for (index = 0; index < size; index++) {
				OperationResult temp = OperationResultUtils.getOperationResult(deleteUserFavoriate(userinfo, favoriateInfo.get(index)));
				if (temp != null) {
					int opCode = temp.getOpCode();
					switch (opCode) {
					case 1200:
						++deletedNum;
						break;

					case 1402:
						Log.W(TAG, "Unauthorized...");
						break;

					default:
						break;
					}
				}
			}
			if (deletedNum > 0) {
				result = OperationResultUtils.getOperationResultServer(1200);
				result.setOpText(getContext().getResources().getString(R.string.lib_delete_user_favorites_ok));
			}
		}
		return OperationResultUtils.buildOperationJsonString(result);
	
	}
		
	/**
	 * Same all-or-any scheme as deleteUserFavoriates for bookmarks: 1200 when at least one delete
	 * answers 1200, otherwise 1401. Listing goes through getUserBookmarkList, so every bookmark's
	 * program details are fetched before the deletes start.
	 */
	@Override
	public String deleteUserBookmarks(UserInfo userinfo) throws EpgHttpException {
		List<HistoryInfo> historyInfos = getUserBookmarkList(userinfo, 0, 1000000);
		OperationResult result = OperationResultUtils.getOperationResultServer(1401);
		result.setOpText(getContext().getResources().getString(R.string.lib_delete_user_bookmark_fail));
		if (historyInfos!=null) {
			
		
			int size = historyInfos.size();
			int index, deletedNum = 0;
			for (index = 0; index < size; index++) {
				OperationResult temp = OperationResultUtils.getOperationResult(deleteUserBookmark(userinfo, historyInfos.get(index)));
				if (temp != null) {
					int opCode = temp.getOpCode();
					switch (opCode) {
					case 1200:
						++deletedNum;
						break;

					case 1402:
						Log.W(TAG, "Unauthorized...");
						break;
						
					case 1404:
						Log.W(TAG, "Ceiling...");
						break;

					default:
						break;
					}
				}
			}
			if (deletedNum > 0) {
				result = OperationResultUtils.getOperationResultServer(1200);
				result.setOpText(getContext().getResources().getString(R.string.lib_delete_user_bookmark_ok));
			}
		}
		return OperationResultUtils.buildOperationJsonString(result);
		
	}

	/**
	 * Returns null for a null user without a request; otherwise returns whatever getAccessKoken
	 * produces from the application context and the user's name and password.
	 */
	@Override
	public String login(UserInfo userInfo) throws EpgHttpException {
		String result = null;
		if (null == userInfo) {
			return result;
		}
		Log.E("OpenApi-login", "userName->" + userInfo.getUserName());
		result = mOpenApiHelper.getAccessKoken(OTTLibrary.getInstance().getContext(),"1", userInfo.getUserName(),
				userInfo.getUserPwd());
		return result;
	}

	@Override
	public String changePassword(String userId, String currentPwd,
			String newPwd, String lang, String templaetId)
			throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public List<OrderInfo> getUserOrderInfoList(String userId, String token)
			throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	/**
	 * Subscription is not supported; both subscription calls return false without a request
	 * instead of throwing.
	 */
	@Override
	public boolean makeSubscription(String accountId, String userId,
			String ownerId, List<ProgramInfo> programInfoList)
			throws EpgHttpException {
		return false;
	}

	@Override
	public boolean cancelSubscription(String accountId, String userId,
			String channelId) throws EpgHttpException {
		return false;
	}

	@Override
	public StarListInfo getStarList(String categoryId, int startIndex, int count) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public List<StarCatelog> getStarEncycCatalog(String categoryId) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public StarProfile getStarProfile(String catalogId, String starBaikeCode) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public ProgramRewardListInfo getProgramRewardListInfo(String userId, String contentId,
			int startIndex, int count) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public ProgramListInfo getProgram(String categoryId, String type, int startIndex, int count) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public ProgramListInfo getNewsListInfo(String categoryId, String type, int startIndex, int count) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	/**
	 * Comments are not supported; the read returns null and the write returns false without a
	 * request.
	 */
	@Override
	public CommentInfo getCommentInfo(ProgramInfo programInfo) throws EpgHttpException {
		return null;
	}

	@Override
	public boolean doComment(CommentInfo commentInfo) throws EpgHttpException {
		return false;
	}
	/**
	 * True only for an HTTP 401; a null result counts as authorized, so a null response falls
	 * through to the failure branch of the callers above.
	 */
	public boolean isUnauthorized(EpgHttpResult httpResult) {
		return httpResult != null && 401 == httpResult.getHttpStatus();
	}

}
