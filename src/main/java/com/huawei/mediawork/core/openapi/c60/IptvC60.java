/*
 * Serves the C60 variant of the IPTV client by overriding IptvC58 calls with requests to an
 * OpenAPI-style server. Most methods follow the same path: build an endpoint URL with
 * OpenApiWrapper, add start and count paging with createPagerUrl, send it through EpgHttpUtils,
 * and only on a 200 response parse the XML and turn the value objects into data types with
 * OpenapiTranslationUtils. Calls on a user's own data, episodes and program details also send the
 * auth header from the wrapper. Many operations this server does not offer throw EpgHttpException,
 * and a few return false or null without any request. Some of the more involved results, such as
 * CP lists, recommendations and history, are built by chaining several of these requests.
 */
package com.huawei.mediawork.core.openapi.c60;

import android.text.TextUtils;
import android.util.Xml;

import com.huawei.mediawork.core.CloudClientInfo;
import com.huawei.mediawork.core.context.OTTLibrary;
import com.huawei.mediawork.core.data.OperationResult;
import com.huawei.mediawork.core.data.SearchFilter;
import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.core.http.EpgHttpResult;
import com.huawei.mediawork.core.http.EpgHttpUtils;
import com.huawei.mediawork.core.openapi.OpenApiWrapper;
import com.huawei.mediawork.core.openapi.OpenApiXmlParser;
import com.huawei.mediawork.core.openapi.OpenapiTranslationUtils;
import com.huawei.mediawork.core.openapi.c58.IptvC58;
import com.huawei.mediawork.core.openapi.entity.CPInfoVO;
import com.huawei.mediawork.core.openapi.entity.CategoryInfoVO;
import com.huawei.mediawork.core.openapi.entity.EpisodeInfoVO;
import com.huawei.mediawork.core.openapi.entity.ListInfoVO;
import com.huawei.mediawork.core.openapi.entity.OpenapiBookmark;
import com.huawei.mediawork.core.openapi.entity.ProgramInfoVO;
import com.huawei.mediawork.core.tools.BookmarkUtils;
import com.huawei.mediawork.core.tools.OperationResultUtils;
import com.huawei.mediawork.data.APKVersion;
import com.huawei.mediawork.data.ActorInfo;
import com.huawei.mediawork.data.CPInfo;
import com.huawei.mediawork.data.CategoryFilter;
import com.huawei.mediawork.data.CategoryInfo;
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

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Several methods cast getOpenApiXmlParser() to IptvC60XmlParser, so a parser installed later
 * through setOpenApiXmlParser must be of that type, or those calls fail with ClassCastException.
 */
public class IptvC60 extends IptvC58 {
	private static final String TAG = "IptvC60";
	/**
	 * The search type that both searchGlobal overloads pass into searchFuzzy. It has the same
	 * value, 0, as SEARCH_TYPE_VOD.
	 */
	private static final int SEARCH_TYPE_DEFAULT = 0;
	private static final int SEARCH_TYPE_VOD = 0;
	private static final int SEARCH_TYPE_PROGRAM = 1;
	private static final int SEARCH_TYPE_VP = 2;
	/**
	 * Builds the endpoint URLs and the auth headers used here. It is created once from the cloud
	 * client's server path.
	 */
	private OpenApiWrapper mOpenApiHelper;
	/**
	 * Second XML parser, used in this class only by getProgramList to read category contents.
	 * Every other parse goes through the inherited getOpenApiXmlParser().
	 */
	private OpenApiXmlParser mOpenApiXmlSimpleParser;

	/**
	 * The superclass is set up first. Then the URL helper is created, and the inherited parser is
	 * replaced with the C60 parser before any request can run.
	 */
	public IptvC60(CloudClientInfo cloudClient) {
		super(cloudClient);
		mOpenApiHelper = new OpenApiWrapper(cloudClient.getServerPath());
		// This must happen before any call that casts the parser to IptvC60XmlParser.
		setOpenApiXmlParser(new IptvC60XmlParser());
		mOpenApiXmlSimpleParser = new IptvC60XmlSimpleParser();
	}

	public OpenApiXmlParser getOpenApiXmlSimpleParser() {
		return mOpenApiXmlSimpleParser;
	}

	/**
	 * Swaps the parser that getProgramList uses. Other methods keep using the main parser.
	 */
	public void setOpenApiXmlSimpleParser(OpenApiXmlParser openApiXmlSimpleParser) {
		mOpenApiXmlSimpleParser = openApiXmlSimpleParser;
	}

	/**
	 * Lists the contents of one category. Only the first filter is read, and within it only the
	 * last CategoryInfo, which is taken as the deepest selection. Example: with a filter of
	 * [movies, action], only the id of action is sent. The method returns null when any of these
	 * pieces is missing, when the cid is empty, or when the response is not 200.
	 */
	@Override
	public ProgramListInfo getProgramList(List<CategoryFilter> categoryFilter, int startIndex, int count) throws EpgHttpException {
		ProgramListInfo info = null;
		
		if(null == categoryFilter || categoryFilter.isEmpty()) {
			return info;
		}
		
		CategoryFilter filter = categoryFilter.get(0);
		if(null == filter) {
			return info;
		}
		
		List<CategoryInfo> categoryInfos = filter.getFilter();
		if(null == categoryInfos || categoryInfos.isEmpty()) {
			return info;
		}
		
		// The last entry of the filter chain decides which category is queried.
		CategoryInfo categoryInfo = categoryInfos.get(categoryInfos.size() - 1);
		if(null == categoryInfo || TextUtils.isEmpty(categoryInfo.getCid())) {
			return info;
		}
		
		String baseUrl = mOpenApiHelper.getCategoryContentsUrl(categoryInfo.getCid());
		String pagerUrl = createPagerUrl(baseUrl, startIndex, count);
		EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(pagerUrl);
		// Any status other than 200 leaves info as null.
		if(isRequest200(httpResult)) {
			ListInfoVO<ProgramInfoVO> listInfo = 
					getOpenApiXmlSimpleParser().parseProgramListInfo(httpResult.getHttpContent());
			info = OpenapiTranslationUtils.listInfoVO2ProgramListInfo(listInfo);
		}
		
		return info;
	}

	/**
	 * Fetches one page of children for the first category in parentCategoryTree; later entries in
	 * the list are not read. The result is null for empty input, an empty cid or a non-200
	 * response. Otherwise it holds one translated entry per parsed child.
	 */
	@Override
	public List<CategoryInfo> getSubCategoryList(List<CategoryInfo> parentCategoryTree, int startIndex, int count) throws EpgHttpException {
		List<CategoryInfo> list = null;
		if(null == parentCategoryTree || parentCategoryTree.isEmpty()) {
			return list;
		}
		
		CategoryInfo categoryInfo = parentCategoryTree.get(0);
		if(null == categoryInfo || TextUtils.isEmpty(categoryInfo.getCid())) {
			return list;
		}
		
		String baseUrl = mOpenApiHelper.getSubCategoryUrl(categoryInfo.getCid());
		String pagerUrl = createPagerUrl(baseUrl, startIndex, count);
		EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(pagerUrl);
		if(isRequest200(httpResult)) {
			List<CategoryInfoVO> infoVOs =  
					getOpenApiXmlParser().parseCategoryInfos(httpResult.getHttpContent());

			list = new ArrayList<CategoryInfo>();
			for(CategoryInfoVO infoVO : infoVOs) {
				// Each child is tagged with the requested cid before translation, so the resulting
				// CategoryInfo points back to its parent.
				infoVO.setParentId(categoryInfo.getCid());
				list.add(OpenapiTranslationUtils.categoryInfoVO2CategoryInfo(infoVO)); 
			}
		}
		
		return list;
	}
	
	/**
	 * Builds the CP list for a program in one of two ways. For video or channel, it fetches the
	 * program itself and makes one CPInfo per CP on it, each holding a single episode built from
	 * that program. For other categories it fetches a page of series episodes, collects the
	 * distinct CPs, and gives each CP the episodes on that page that carry a CP of the same name.
	 * Both branches return an empty list, not null, when nothing is found.
	 */
	@Override
	public List<CPInfo> getCpInfos(ProgramInfo programInfo, String cpName, String sortType, int start, int count, int number) throws EpgHttpException {
		List<CPInfo> list = new ArrayList<CPInfo>();
		String programCategory = programInfo.getProgramCategory();
		ListInfoVO<ProgramInfoVO> programListInfo;
		// The literal comes first, so a null category falls through to the series branch instead
		// of throwing.
		if("video".equalsIgnoreCase(programCategory) || "channel".equalsIgnoreCase(programCategory)) {
			programListInfo = new ListInfoVO<ProgramInfoVO>();

			// This is a detail request with the auth header. When it yields nothing, the method
			// returns the empty list.
			ProgramInfoVO programVoTemp = getProgramInfoVO(programInfo.getContentId(), programCategory);
			if(null != programVoTemp) {
				List<ProgramInfoVO> programInfos = new ArrayList<ProgramInfoVO>();
				programInfos.add(programVoTemp);
				
				programListInfo.setCurrentPageProgramList(programInfos);
				programListInfo.setStartIndex(0);
				programListInfo.setTotal(1);
				
				List<CPInfoVO> cpInfos = programVoTemp.getCPList(); 
				// A program without a CP list ends the method with an empty result.
				if(null == cpInfos) {
					return list;
				}
				
				int length = cpInfos.size();
				for(int i = 0; i< length; i++) {
					CPInfo cpInfo = new CPInfo();
					if(cpInfos.get(i) != null){
						cpInfo.setId(cpInfos.get(i).getId());
						cpInfo.setName(cpInfos.get(i).getName());
						// Definition, rate, pay and update labels are fixed resource strings, not
						// values from the server. The same four are set in the series branch.
						cpInfo.setDefinition(getContext().getString(R.string.lib_hight_def));
						cpInfo.setNetworkRate(getContext().getString(R.string.lib_fast));
						cpInfo.setPay(getContext().getString(R.string.lib_free_tax));
						cpInfo.setUpdateDscription(getContext().getString(R.string.lib_episode_end));

						List<EpisodeInfo> episodeInfos = new ArrayList<EpisodeInfo>();
						ProgramInfo programInfoTemp = OpenapiTranslationUtils.infoVo2ProgramInfo(programVoTemp);
						// The episode takes the program's id, number, title and thumbnail, plus
						// the play URL and vip flag of this CP's first episode.
						EpisodeInfo episode = program2Episode(programInfoTemp, cpInfos.get(i)); 
						episodeInfos.add(episode);
						if(null != episodeInfos && !episodeInfos.isEmpty()) {
						    cpInfo.setEpisodes(episodeInfos);
						    list.add(cpInfo);
						}
					}
				}
			}
			
		} else {
			// This method returns null for a non-200 page, and then an empty list is returned
			// here.
			programListInfo = getEpisodesVO(programInfo.getContentId(), start, count);
			if(null == programListInfo) {
				return list;
			}
			
			List<ProgramInfoVO> programInfoTemps = programListInfo.getCurrentPageProgramList();
			// The server's total episode count is later copied into every CPInfo as totalResults.
			int totalResult = programListInfo.getTotal();
			if(null == programInfoTemps || programInfoTemps.isEmpty()) {
				return list;
			}
			
			// The set merges CPs that appear on several episodes. Whether two CPs count as the
			// same depends on CPInfo's equals and hashCode.
			HashSet<CPInfo> cpSet = new HashSet<CPInfo>();
			int programSize = programInfoTemps.size();
			for(int i = 0; i < programSize; i ++) {
				List<CPInfoVO> tempCPList = programInfoTemps.get(i).getCPList();
				if(null == tempCPList || tempCPList.isEmpty()) {
					continue;
				}
				
				int tempCPSize = tempCPList.size();
				for(int j = 0; j < tempCPSize; j ++) {
					CPInfoVO tempCP = tempCPList.get(j);
					if(null == tempCP) {
						continue;
					}
					
					cpSet.add(OpenapiTranslationUtils.cpInfoVo2CpInfo(tempCP));
				}

			}

			int length;
			// Order follows HashSet iteration, so the CPs do not come back in server order.
			Object[] cpArrays = cpSet.toArray();
			length = cpArrays.length;
			Log.D(TAG, "Current program cp size: " + length);
			
			for(int j = 0; j < length; j++) {

			    CPInfo cpInfo = (CPInfo) cpArrays[j];
			    cpInfo.setDefinition(getContext().getString(R.string.lib_hight_def));
			    cpInfo.setNetworkRate(getContext().getString(R.string.lib_fast));
			    cpInfo.setPay(getContext().getString(R.string.lib_free_tax));
			    cpInfo.setUpdateDscription(getContext().getString(R.string.lib_episode_end));

			    // Episodes are matched to this CP by name, ignoring case. A CP name that appears
			    // twice on one program produces two episodes for that program.
			    List<EpisodeInfo> episodeInfos = fillEpisodeByProgramInfos(programListInfo, cpInfo.getName());
			    cpInfo.setEpisodes(episodeInfos);
			    cpInfo.setTotalResults(totalResult);
			    list.add(cpInfo);
			}

		}

		return list;
	}

	/**
	 * Fetches one page of series episodes with the auth header. For count up to 50 it makes a
	 * single request. Above 50 it asks in chunks of at most 50. The first chunk assumes 50
	 * entries; after each 200 response, total is replaced by the server's reported total. The loop
	 * stops once tempIndex reaches that total or startIndex + count. Example: startIndex 0, count 120,
	 * server total 200. The requests go out at 0, 50 and 100, each for 50 entries, and the loop
	 * ends when tempIndex becomes 150.
	 */
	private ListInfoVO<ProgramInfoVO> getEpisodesVO(final String cid, int startIndex, int count) throws EpgHttpException {
		ListInfoVO<ProgramInfoVO> programListInfo = null;
		
		String baseUrl = mOpenApiHelper.getSeriesEpisodesUrl(cid);
		String pagerUrl;
		Header[] header = null;
		EpgHttpResult httpResult;
		// One header array is reused for every request in both branches.
		header = mOpenApiHelper.getAuthHeader(getContext());
		if(count > 50) {
			// Large requests are fetched in pages of at most 50 entries
			List<ProgramInfoVO> programInfos = new ArrayList<ProgramInfoVO>();
			
			int tempIndex = startIndex;
			// This starting guess lets the first pass run. The real total replaces it as soon as a
			// page arrives.
			int total = tempIndex + 50;
			int requestCount;
			ListInfoVO<ProgramInfoVO> plInfoTemp;
			// The loop stops at the server total or once count entries past startIndex have been
			// requested, whichever comes first.
			while(tempIndex < total && count > tempIndex - startIndex) {
				// requestCount is the smaller of 50 and the entries left before total. Example:
				// total 30 and tempIndex 10 give 20.
				requestCount = total - tempIndex > 50 ? 50 : total - tempIndex;
				boolean isDebug = OTTLibrary.DEBUG;
				pagerUrl = createPagerUrl(baseUrl, tempIndex, requestCount);
				httpResult = EpgHttpUtils.doHttpGet(pagerUrl, header);
				if(isRequest200(httpResult)) {
					plInfoTemp = getOpenApiXmlParser().
							parseProgramListInfo(httpResult.getHttpContent());
					// An unparseable page stops the loop, but the pages gathered so far are kept.
					if(null == plInfoTemp) {
						break;
					}
					
					programInfos.addAll(plInfoTemp.getCurrentPageProgramList());
					// After this, the loop bound follows the server. Example: startIndex 10, count
					// 60 and a server total of 30 give one request at 10 for 50 entries. Then
					// tempIndex becomes 60, which is past 30, so the loop ends.
					total = plInfoTemp.getTotal();
				} else {
					// A failed page drops everything fetched earlier and returns null.
					return null;
				}
				
				tempIndex += requestCount;
			}
			Log.I("MediaworksLib", "Current episodes count: " + total);
			// If no entries were collected, the method returns null rather than an empty list.
			if(null != programInfos && !programInfos.isEmpty()) {
			    programListInfo = new ListInfoVO<ProgramInfoVO>();
			    programListInfo.setCurrentPageProgramList(programInfos);
			    programListInfo.setStartIndex(startIndex);
			    // The total is the server's full count, not the number of entries gathered here.
			    programListInfo.setTotal(total);
			}
		} else {
			// For count up to 50, the parser result is returned as it is, and a non-200 response
			// gives null.
			pagerUrl = createPagerUrl(baseUrl, startIndex, count);
		    httpResult = EpgHttpUtils.doHttpGet(pagerUrl,header);
		    if(isRequest200(httpResult)) {
			    return getOpenApiXmlParser().
					    parseProgramListInfo(httpResult.getHttpContent());
		    }
		}
		
		return programListInfo;
	}

	/**
	 * Same episode fetch as getEpisodesVO, turned into a ProgramListInfo. Null from the fetch goes
	 * straight into the translator.
	 */
	private ProgramListInfo getEpisodes(final String cid, int startIndex, int count) throws EpgHttpException {
		ListInfoVO<ProgramInfoVO> listInfoVO = getEpisodesVO(cid, startIndex, count);
		ProgramListInfo programListInfo = OpenapiTranslationUtils.
				listInfoVO2ProgramListInfo(listInfoVO);
		return programListInfo;
	}

	/**
	 * Returns null when the page has no programs. Otherwise it returns a list that may be empty,
	 * with one episode for each program that carries a CP named cpName. Programs that are null or
	 * have no CPs are skipped.
	 */
	private List<EpisodeInfo> fillEpisodeByProgramInfos(ListInfoVO<ProgramInfoVO> programListInfo, String cpName) {
		List<EpisodeInfo> episodeInfos = null;
		List<ProgramInfoVO> programInfos = programListInfo.getCurrentPageProgramList();
		if(null == programInfos || programInfos.isEmpty()) {
			return episodeInfos;
		}
		
		episodeInfos = new ArrayList<EpisodeInfo>();
		for(ProgramInfoVO programInfoVO : programInfos) {
			if(null == programInfoVO) {
				continue;
			}
			
			List<CPInfoVO> cpInfos = programInfoVO.getCPList();
			if(null == cpInfos || cpInfos.isEmpty()) {
				continue;
			}
			
			int size = cpInfos.size();
			for(int i = 0; i < size; i ++) {
				CPInfoVO tempCPInfo = cpInfos.get(i);
				// The comparison ignores case, so "Abc" and "abc" select the same CP.
				if(!cpName.equalsIgnoreCase(tempCPInfo.getName())) {
					continue;
				}
				
				ProgramInfo programInfo = OpenapiTranslationUtils.infoVo2ProgramInfo(programInfoVO);
				EpisodeInfo episodeInfo = program2Episode(programInfo, tempCPInfo);
				if(null != episodeInfo) {
					episodeInfos.add(episodeInfo);
				}
			}
		}
		
		return episodeInfos;
	}

	/**
	 * Never returns null. The number is turned into a String by concatenation, and title, produce
	 * date and thumbnail map to subtitle, term and photo path.
	 */
	private EpisodeInfo program2Episode(ProgramInfo programInfo, CPInfoVO cpInfoVO) {
		EpisodeInfo episodeInfo = new EpisodeInfo();
		episodeInfo.setId(programInfo.getContentId()); 
		episodeInfo.setNum(programInfo.getEsipodeNum() + "");
		episodeInfo.setSubTitle(programInfo.getTitle());
		episodeInfo.setTerm(programInfo.getProduceDate());
		episodeInfo.setPhotoPath(programInfo.getThumbnail());
		
		// Only the CP's first episode supplies the play URL and the vip flag. A CP without
		// episodes leaves both unset.
		List<EpisodeInfoVO> episodeInfoVOs = cpInfoVO.getEpisodes();
		if(null != episodeInfoVOs && !episodeInfoVOs.isEmpty()) {
			EpisodeInfoVO tempEpisode = episodeInfoVOs.get(0);
			episodeInfo.setPlayMovie(tempEpisode.getPlayMovie()); 
			episodeInfo.setVip(cpInfoVO.getVip()); 
		}
		
		return episodeInfo;
	}
	
	/**
	 * Makes two requests. The first lists the CPs under rootId and picks the one whose name equals
	 * platform, ignoring case, or the first CP when platform is empty. The second lists the
	 * entries under the chosen CP's id, using the same start and count. Example: for CPs [A, B,
	 * C], platform "b" picks B. If no name matches, the loop ends on the last entry, so C would be
	 * used. It returns null when the first request gives no CPs.
	 */
	@Override
	public List<CPInfo> getCpInfos(String rootId, String platform,int startIndex, int count) throws EpgHttpException {
		String baseUrl = mOpenApiHelper.getSubCategoryUrl(rootId);
		String pagerUrl = createPagerUrl(baseUrl, startIndex, count);
		EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(pagerUrl);
		List<CPInfo> cpInfos = null;
		// The main parser's CP parsing is used here because the sub-category endpoint returns CP
		// entries.
		if(isRequest200(httpResult)) {
			List<CPInfoVO> cpInfoVOs = 
					((IptvC60XmlParser)getOpenApiXmlParser()).parseCPInfo(httpResult.getHttpContent());
			cpInfos = OpenapiTranslationUtils.cpInfosVO2CpInfos(cpInfoVOs);
		}
		
		CPInfo cpInfo = null;
		if(cpInfos == null || cpInfos.isEmpty()) {
			return null;
		}
		
		int length = cpInfos.size();
		for(int i = 0; i < length; i++) {
			cpInfo = cpInfos.get(i);
			if(TextUtils.isEmpty(platform) || platform.equalsIgnoreCase(cpInfo.getName())) {
				break;
			}
		}
		
		// The second request's result, or null on its failure, is what the caller receives.
		return cpInfo != null ? getCpInfos(cpInfo.getId(), startIndex, count) : null;
	}
	
	/**
	 * Returns null without a request for an empty rootId, and null for a non-200 response.
	 */
	private List<CPInfo> getCpInfos(String rootId, int startIndex, int count) throws EpgHttpException {
		if(!TextUtils.isEmpty(rootId)) {
			String baseUrl = mOpenApiHelper.getSubCategoryUrl(rootId);
			String pagerUrl = createPagerUrl(baseUrl, startIndex, count);
			EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(pagerUrl);
			if(isRequest200(httpResult)) {
				List<CPInfoVO> cpInfoVOs = 
						((IptvC60XmlParser)getOpenApiXmlParser()).parseCPInfo(httpResult.getHttpContent());
				return OpenapiTranslationUtils.cpInfosVO2CpInfos(cpInfoVOs);
			}
		} 
		
		return null;
	}

	/**
	 * Returns null without any request when programCategory is empty. Otherwise the category and
	 * the content id both go into the URL, and the request carries the auth header.
	 */
	private ProgramInfoVO getProgramInfoVO(final String contentId, final String programCategory) throws EpgHttpException {
		ProgramInfoVO vo = null;
		if(TextUtils.isEmpty(programCategory)) {
			Log.I(TAG, "Current programCategory is empty.");
		} else {
			String baseUrl = mOpenApiHelper.getProgramInfo(programCategory, contentId);
			Header[] headers = mOpenApiHelper.getAuthHeader(getContext());
			EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(baseUrl, headers);
			if(isRequest200(httpResult)) {
				vo = getOpenApiXmlParser().parseProgramInfo(httpResult.getHttpContent());
			}
		}
		
		return vo;
	}
	
	/**
	 * A null VO, from an empty category or a failed request, gives a null ProgramInfo.
	 */
	@Override
	public ProgramInfo getProgramInfo(final String contentId, final String programCategory) throws EpgHttpException {
		ProgramInfoVO programInfoVO = getProgramInfoVO(contentId, programCategory);
		return programInfoVO != null ? OpenapiTranslationUtils.infoVo2ProgramInfo(programInfoVO) : null;
	}
	
	/**
	 * Adds the episode count to series programs. It asks for a single episode only to read the
	 * server's total, which is stored as the tvUpdate text. Example: a total of 24 gives tvUpdate
	 * "24". Other categories are returned as getProgramInfo gave them.
	 */
	@Override
	public ProgramInfo getProgramInfoFull(final String contentId, final String programCategory) throws EpgHttpException {
		ProgramInfo programInfo = getProgramInfo(contentId, programCategory);
		if(programInfo != null && "series".equalsIgnoreCase(programInfo.getProgramCategory())) {
			ProgramListInfo programListInfo = getEpisodes(programInfo.getContentId(), 0, 1);
			if(null != programListInfo) {
			    programInfo.setTvUpdate(programListInfo.getTotal() + "");
			}
			
			Log.D(TAG, "[contentId: " + programInfo.getContentId() + ", tvTotal: " + programInfo.getTvTotal() + ", tvUpdate: " + programInfo.getTvUpdate() + "]");
		}
		return programInfo;
	}
	
	/**
	 * Throws for this client type. The same message is used by every operation this server does
	 * not offer.
	 */
	@Override
	public List<DirectorInfo> getDirectorList(ProgramInfo programInfo, int startIndex, int count) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

    @Override
    public List<ActorInfo> getActorList(ProgramInfo programInfo, int startIndex, int count) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
    }

	@Deprecated
	@Override
	public List<String> getArea() throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Deprecated
	@Override
	public List<String> getType() throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	/**
	 * The count is sent twice, as a counts parameter and again in the pager fields. The parsed
	 * result is null on any non-200 response.
	 */
	@Override
	public List<String> searchHotKeyList(int startIndex, int count) throws EpgHttpException {
		String baseUrl = mOpenApiHelper.getSearchHotKey();
		Map<String, String> params = new HashMap<String, String>();
		params.put("counts", count + "");
		String pagerUrl = createPagerUrl(baseUrl, params, startIndex, count);
		EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(pagerUrl);
		return isRequest200(httpResult) ?
				((IptvC60XmlParser)getOpenApiXmlParser()).parseSearchHotKey(httpResult.getHttpContent()) : null;
	}

	/**
	 * The keyword goes through replaceSpecialParams before it is sent as term. Paging starts at
	 * index 0 whatever start is, so only count limits the result.
	 */
	@Override
	public List<String> searchAssociation(String keyword, int start, int count) throws EpgHttpException {
		String baseUrl = mOpenApiHelper.getSearchAssociation();
		Map<String, String> params = new HashMap<String, String>();
		params.put("term", replaceSpecialParams(keyword));
		params.put("counts", count + "");
		String pagerUrl = createPagerUrl(baseUrl, params, 0, count);
		EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(pagerUrl);
		return isRequest200(httpResult) ?
				((IptvC60XmlParser)getOpenApiXmlParser()).parseSearchAssociation(httpResult.getHttpContent()) : null;
	}

	/**
	 * Sends the request to the hot-key endpoint but reads the response as program entries. A 200
	 * response whose parse gives null yields an empty list, while a non-200 response yields null.
	 */
	@Override
	public List<ProgramInfo> searchProgramRecommend(int start, int count) throws EpgHttpException {
		String baseUrl = mOpenApiHelper.getSearchHotKey();
		Map<String, String> params = new HashMap<String, String>();
		params.put("counts", count + "");
		String pagerUrl = createPagerUrl(baseUrl, params, 0, count);
		List<ProgramInfo> list;
		
		EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(pagerUrl);
		if(isRequest200(httpResult)) {
			list = new ArrayList<ProgramInfo>();
			List<ProgramInfoVO> programInfoVOs = ((IptvC60XmlParser)getOpenApiXmlParser()).parseSearchProgramRecommend(httpResult.getHttpContent());
			if(null != programInfoVOs) {
				for(ProgramInfoVO infoVO : programInfoVOs) {
					list.add(OpenapiTranslationUtils.infoVo2ProgramInfo(infoVO));
				}
				
				return list;
			}
		} else {
			list = null;
		}

		return list;
	}
	
	/**
	 * Initial search gives null on this client, for this overload and the next.
	 */
	@Override
	public SearchInfo searchByInitial(String keyword, int start, int count) throws EpgHttpException {
		return null;
	}
	
	@Override
	public SearchInfo searchByInitial(String keyword, int start, int count, String type, String sort) throws EpgHttpException {
		return null;
		
	}
	
	/**
	 * Accepts either a JSON object with categoryId and keyword, or a plain keyword. Example:
	 * {"categoryId":"12","keyword":"abc"} searches abc within category 12. If the text is not
	 * JSON, categoryId stays null and the whole text is the keyword. A JSON object without
	 * categoryId yields an empty id, and searchFuzzy then drops it.
	 */
	@Override
	public SearchInfo searchGlobal(String searchString, int start, int count) throws EpgHttpException {
		String categoryId = null;
		try {
			JSONObject jobj = new JSONObject(searchString);
			categoryId = jobj.optString("categoryId");
			searchString = jobj.optString("keyword");
		} catch (JSONException e) {
			Log.W(TAG, "Invaild search string, ignore it. Instead, Search keyword[" + searchString + "].");
		}
		
		String[] categoryIds = null;
		// An array is built only when an id was found, so plain text searches every category.
		if(categoryId != null) {
			categoryIds = new String[]{categoryId};
		}
		ProgramListInfo programListInfo = searchFuzzy(searchString, categoryIds, SEARCH_TYPE_DEFAULT, start, count);
		
		return programListInfo == null ? null : programListInfo2SearchInfo(programListInfo, start);
	}
	
	/**
	 * Wraps the single categoryId. A null or empty id is dropped inside searchFuzzy, and a failed
	 * search gives null through programListInfo2SearchInfo.
	 */
	@Override
	public SearchInfo searchGlobal(String keyword, int start, int count, String categoryId, String sort) throws EpgHttpException {
		ProgramListInfo programListInfo = searchFuzzy(keyword, new String[]{categoryId}, SEARCH_TYPE_DEFAULT, start, count);
		return programListInfo2SearchInfo(programListInfo, start);
	}

	/**
	 * Fuzzy search: an empty name or a category array with no non-empty ids leaves that parameter
	 * out. The result is null for any non-200 response.
	 */
	private ProgramListInfo searchFuzzy(String credit, String[] categorys, int type, int start, int count) throws EpgHttpException {
		String baseUrl = mOpenApiHelper.getSearchUrl();

		Map<String, String> params = new HashMap<String, String>();
		if(!TextUtils.isEmpty(credit)) {
			params.put("search_name", replaceSpecialParams(credit));
		}
		// Ids are joined with "|" and the leading bar is removed. Example: ["1", "", "3"] builds
		// "|1|3" and sends "1|3".
		if(null != categorys) {
			StringBuffer sb = new StringBuffer("");
			for(int i = 0; i < categorys.length; i ++) {
				if(!TextUtils.isEmpty(categorys[i])) {
					sb.append("|");
					sb.append(categorys[i]);
				}
			}
			String categoryStr = sb.toString();
			// Each appended id adds at least two characters, so a length of one or less means no
			// id was added.
			if(categoryStr.length() > 1) {
				params.put("categorys", categoryStr.substring(1));
			}
		}

		String pagerUrl = createPagerUrl(baseUrl, params, start, count);
		EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(pagerUrl);
		ProgramListInfo info;
		if(isRequest200(httpResult)) {
			ListInfoVO<ProgramInfoVO> listInfoVO = 
					getOpenApiXmlParser().parseProgramListInfo(httpResult.getHttpContent());
			info = OpenapiTranslationUtils.listInfoVO2ProgramListInfo(listInfoVO);
		} else {
			info = null;
		}

		return info;
	}

	/**
	 * Returns null for null input. The start index comes from the caller, not from the server's
	 * page, while the total comes from the server.
	 */
	private SearchInfo programListInfo2SearchInfo(ProgramListInfo programListInfo, int start) {
		SearchInfo searchInfo = null;
		if(programListInfo != null) {
			List<ProgramInfo> programInfos = programListInfo.getCurrentPageProgramList();
			searchInfo = new SearchInfo();
			searchInfo.setCurrentPageProgramList(programInfos);
			// The caller's start is echoed back here.
			searchInfo.setStartIndex(start);
			searchInfo.setTotal(programListInfo.getTotal());
		}
		return searchInfo;
	}

	/**
	 * Reads filter choices from the bundled genre-country.xml asset without any network request.
	 * An IOException is logged and leaves the result null, and the stream is closed in the finally
	 * block either way.
	 */
	@Override
	public Map<String,List<String>> getProgramFilter(CategoryInfo categoryInfo, String filterType) throws EpgHttpException {
		Map<String,List<String>> programFilter = null;
		InputStream is = null;
		try {
			is = mContext.getAssets().open("genre-country.xml");
			programFilter = ((IptvC60XmlParser)getOpenApiXmlParser()).parseProgramFilter(is, categoryInfo, filterType);
		} catch (IOException e) {
			e.printStackTrace();
		} finally{
			if(is!=null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return programFilter;
	}
	
	/**
	 * Delegates to the SearchFilter version of searchExact.
	 */
	@Override
	public ProgramListInfo filtrate(SearchFilter searchFilter, int orderType,
			int startIndex, int count) throws EpgHttpException {
		return searchExact(searchFilter, orderType, startIndex, count);
	}
	
	/**
	 * Exact search: zones are joined with "|", and only the first director, actor and tag are
	 * sent. Category ids are swapped for a sub-category id. Years become an equality, lower-bound
	 * or upper-bound condition. Order types 0 to 2 are sent as they are, and any other value is
	 * sent as 0. Null arrays leave their parameter out.
	 */
	private ProgramListInfo searchExact(SearchFilter searchFilter, int orderType, 
			int startIndex, int count) throws EpgHttpException {
		String[] produceZons = searchFilter.getProduceZon();
		String[] directors = searchFilter.getDirector();
		String[] actors = searchFilter.getActor();
		String[] categorys = searchFilter.getCategorys();
		String[] produceYears = searchFilter.getProduceYears();
		
		String[] tags = searchFilter.getTags();
		
		Map<String, String> params = new HashMap<String, String>();
		StringBuffer sb;
		int i;
		int length;
		if(null != produceZons) {
			sb = new StringBuffer("");
			for(i = 0, length = produceZons.length; i < length; i ++) {
				sb.append("|");
				sb.append(produceZons[i]);
			}
			String produceZonStr = sb.toString();
			// An empty zone array gives "", and a single empty zone gives "|". Neither is longer
			// than one character, so no parameter is sent.
			if(produceZonStr.length() > 1) {
				params.put("produce_zon", produceZonStr.substring(1));
			}
		}
		
		if(null != directors) {
			params.put("director", replaceSpecialParams(directors[0]));
		}
		
		if(null != actors) {
			params.put("actor", replaceSpecialParams(actors[0]));
		}
		
		// Each non-empty id costs one extra request for its first child, and that child's cid is
		// sent in its place. Example: id "10" whose first child is "101" sends categorys=101. Ids
		// without children are dropped.
		if(null != categorys) {
			sb = new StringBuffer("");
			length = categorys.length;
			for(i = 0; i < length; i ++) {
				if(!TextUtils.isEmpty(categorys[i])) {
					List<CategoryInfo> parentCategoryTree = new ArrayList<CategoryInfo>();
					CategoryInfo categoryInfo = new CategoryInfo();
					categoryInfo.setCid(categorys[i]);
					parentCategoryTree.add(categoryInfo);
					List<CategoryInfo> categoryInfos = getSubCategoryList(parentCategoryTree, 0, 1);
					if(null == categoryInfos || categoryInfos.isEmpty()) {
						continue;
					}
					
					sb.append("|");
					sb.append(categoryInfos.get(0).getCid());
				}
			}
			String categoryStr = sb.toString();
			if(categoryStr.length() > 1) {
				params.put("categorys", categoryStr.substring(1));
			}
		}
		
		if(null != produceYears) {
			StringBuffer sbYear;
			String yearStr;
			int year1;
			int year2;
			switch (produceYears.length) {
			// One year means an exact match on that value.
			case 1:
				params.put("produce_year", "[equiv]" + produceYears[0]);
				break;
			// Two values must both pass NumberUtils.isNumber, which accepts "-1", or no year
			// parameter is sent.
			case 2:
				if(NumberUtils.isNumber(produceYears[0]) && 
						NumberUtils.isNumber(produceYears[1])) {
					year1 = Integer.parseInt(produceYears[0]);
					year2 = Integer.parseInt(produceYears[1]);
				} else {
					break;
				}
				// -1 marks an open end of the year range
				if(year1 < year2 && year1 == -1) {
					params.put("produce_year", "[le]" +year2);
				} else if(year1 > year2 && year2 == -1) {
					params.put("produce_year", "[ge]" +year1);
				} else if(year1 <= year2 && year1 != -1) {
					int yearCount = year2 - year1 + 1;
					// yearCount is fixed before the loop, which has an empty body and advances
					// year1 in its update clause.
					for(i = 0, sbYear = new StringBuffer();
							i < yearCount; sbYear.append("|" + (year1 ++)), i ++);
					yearStr = sbYear.toString();
					if(yearStr.length() > 1) {
						params.put("produce_year", "[equiv]" + yearStr.substring(1));
					}
				}
				break;

			default:
				break;
			}
		}
		
		if(null != tags) {
			params.put("tag", tags[0]);
		}

		// The order type is sent as order_type.
		switch (orderType) {
		case 0:
		case 1:
		case 2:
			params.put("order_type", orderType + "");
			break;

		default:
			params.put("order_type", 0 + "");
			break;
		}
		
		String baseUrl = mOpenApiHelper.getSearchExact();
		
		// The result is null on any non-200 response.
		EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(createPagerUrl(baseUrl, params, startIndex, count));
		return isRequest200(httpResult) ?
				OpenapiTranslationUtils.listInfoVO2ProgramListInfo(getOpenApiXmlParser().parseProgramListInfo(httpResult.getHttpContent())) : null;
	}


	/**
	 * Exact search from separate arguments. Director and actor are sent as they are, without
	 * replaceSpecialParams, and category ids are joined without any sub-category lookup. Years are
	 * joined plainly without an operator prefix, and the order goes in a parameter named type
	 * rather than order_type.
	 */
	private ProgramListInfo searchExact(String[] produceZon, String director, 
			String actor, String[] categorys, String[] years, int orderType, 
			int startIndex, int count) throws EpgHttpException {
		String baseUrl = mOpenApiHelper.getSearchExact();
		Map<String, String> params = new HashMap<String, String>();
		StringBuffer sb;
		int i;
		if(null != produceZon) {
			sb = new StringBuffer("");
			for(i = 0; i < produceZon.length; i ++) {
				sb.append("|");
				sb.append(produceZon[i]);
			}
			String produceZonStr = sb.toString();
			if(produceZonStr.length() > 1) {
				params.put("produce_zon", produceZonStr.substring(1));
			}
		}
		
		if(!TextUtils.isEmpty(director)) {
			params.put("director", director);
		}
		
		if(!TextUtils.isEmpty(actor)) {
			params.put("actor", actor);
		}
		
		if(null != categorys) {
			sb = new StringBuffer("");
			for(i = 0; i < categorys.length; i ++) {
				if(!TextUtils.isEmpty(categorys[i])) {
					sb.append("|");
					sb.append(categorys[i]);
				}
			}
			String categoryStr = sb.toString();
			if(categoryStr.length() > 1) {
				params.put("categorys", categoryStr.substring(1));
			}
		}
		
		// Example: ["2009", "2010"] sends produce_year=2009|2010.
		if(null != years) {
			sb = new StringBuffer("");
			for(i = 0; i < years.length; i ++) {
				sb.append("|");
				sb.append(years[i]);
			}
			String yearsStr = sb.toString();
			if(yearsStr.length() > 1) {
				params.put("produce_year", yearsStr.substring(1));
			}
		}

		switch (orderType) {
		case 0:
		case 1:
		case 2:
			params.put("type", orderType + "");
			break;

		default:
			params.put("type", 0 + "");
			break;
		}

		String pagerUrl = createPagerUrl(baseUrl, params, startIndex, count);
		EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(pagerUrl);
		ProgramListInfo info;
		if(isRequest200(httpResult)) {
			ListInfoVO<ProgramInfoVO> listInfoVO = 
					getOpenApiXmlParser().parseProgramListInfo(httpResult.getHttpContent());
			info = OpenapiTranslationUtils.listInfoVO2ProgramListInfo(listInfoVO);
		} else {
			info = null;
		}

		return info;
	}

	/**
	 * Search history is not kept here. This method and the two deletes below return false without
	 * any request.
	 */
	@Override
	public boolean createSearchHistory(String CustomerId, String deviceid, String token, String username, String Key, String originaldeviceid)
			throws EpgHttpException {
    	return false;
	}
	@Override
	public boolean deleteSearchHistory(String CustomerId, String keyword, String token) throws EpgHttpException {
    	return false;
	}
	@Override
	public boolean deleteSearchHistorys(String CustomerId, String token) throws EpgHttpException {
    	return false;
	}

	@Deprecated
	@Override
	public List<String> getSearchKeywordsHistory(String CustomerId, String deviceId, String token) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public List<String> getSearchHistoryList(String keyword, int startIndex, int count) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}
	
	/**
	 * Recommendations come from the category tree rather than from the user. The userId travels
	 * along but decides nothing in getRecommendListC60_1.
	 */
	@Override
	public ProgramListInfo getRecommendList(String userId, CategoryInfo topCategory, int startIndex, int count) throws EpgHttpException {
		return getRecommendListC60_1(userId, topCategory, startIndex, count);
	}
	
	/**
	 * Lists the children of topCategory in one page. With no children it lists the contents of
	 * topCategory itself. Otherwise it lists the second child, or the first when there is only
	 * one. Example: children [A, B, C] give B's contents. Both paths page with the caller's start
	 * and count.
	 */
	private ProgramListInfo getRecommendListC60_1(String userId, CategoryInfo topCategory, int startIndex, int count) throws EpgHttpException {
		ProgramListInfo programList;
		List<CategoryInfo> temp = new ArrayList<CategoryInfo>();
		temp.add(topCategory);
		// The count of 1000000 asks for all children in a single page.
		List<CategoryInfo> subList = getSubCategoryList(temp,0,1000000);
		if(subList == null || subList.isEmpty()) {
			List<CategoryFilter> categoryFilters = new ArrayList<CategoryFilter>();
			CategoryFilter categoryFilter = new CategoryFilter(temp);
			categoryFilters.add(categoryFilter);
			programList = getProgramList(categoryFilters,startIndex,count);
		} else {
			List<CategoryFilter> categoryFilters = new ArrayList<CategoryFilter>();
			List<CategoryInfo> list = new ArrayList<CategoryInfo>();
			if(subList != null && !subList.isEmpty())
		    {
				// The second child is preferred whenever there are at least two.
				if(subList.size() >= 2)
				{
					list.add(subList.get(1));
				}
				else
				{
					list.add(subList.get(0));
				}
		    }
			CategoryFilter categoryFilter = new CategoryFilter(list);
			categoryFilters.add(categoryFilter);
			programList = getProgramList(categoryFilters,startIndex,count);
		}
		return programList;
	}	
	
	/**
	 * The name is compared with the literal below. Any other name goes to getRecommendListC60_1. A
	 * match builds tiles from the CPs under the category, and the device type decides how they are
	 * filled. The method returns null when no CPs exist or the device type is not 1, 2 or 3.
	 */
	private ProgramListInfo getRecommendListC60_2(String userId, CategoryInfo topCategory, int startIndex, int count) throws EpgHttpException {
		ProgramListInfo programListInfo;
		if(!"推荐".equals(topCategory.getName())) {
			programListInfo = getRecommendListC60_1(userId, topCategory, startIndex, count);
		} else {
			// CPs are listed under the category's own cid, using the caller's start and count.
			List<CPInfo> cpInfos = getCpInfos(topCategory.getCid(), startIndex, count);
			if(null == cpInfos || cpInfos.isEmpty()) {
				return null;
			}
			
			// The device type chooses the branches below: 1 for set-top box, 2 or 3 for phone or
			// pad.
			int deviceType = OTTLibrary.getInstance().getClientContext().getDeviceType();
			 programListInfo = new ProgramListInfo();
			programListInfo.setStartIndex(startIndex);
			List<ProgramInfo> programInfos = new ArrayList<ProgramInfo>();
			
			int cpSize = cpInfos.size();
			for(int i = 0; i < cpSize; i ++) {
				CPInfo cpInfo = cpInfos.get(i);
				ProgramInfo programInfo = new ProgramInfo();
				programInfo.setTitle(cpInfo.getName());
				programInfo.setContentId("");
				programInfo.setProgramCategory(cpInfo.getCategory());
				// Only phone and pad tiles carry the CP id as contentId. Set-top box tiles keep an
				// empty id.
				switch (deviceType) {
				case 1:
					break;
				case 2:
				case 3:
					programInfo.setContentId(cpInfo.getId());
					break;
				}
				programInfo.setThumbnail(cpInfo.getLogoUrl());
				
				programInfos.add(programInfo);
			}
			
			int more;
			switch (deviceType) {
			// set-top box
			case 1:
				Log.I("MediaworksLib", "It is a STB.");
				// Slots left after the CP tiles are filled with programs. Example: count 10 with 3
				// CPs asks for 7 more programs.
				more = count - cpSize;
				if(more <= 0) {
					programListInfo.setCurrentPageProgramList(programInfos);
					programListInfo.setTotal(programInfos.size());
					break;
				}
				
				List<CategoryInfo> list = new ArrayList<CategoryInfo>();
				// The extra programs always come from the first CP, treated as a child category of
				// topCategory.
				CPInfo cpInfo = cpInfos.get(0);
				CategoryInfo top = new CategoryInfo();
				top.setCid(cpInfo.getId());
				top.setName(cpInfo.getName());
				top.setParentId(topCategory.getCid());
				list.add(top);
				
				List<CategoryFilter> categoryFilters = new ArrayList<CategoryFilter>();
				CategoryFilter categoryFilter = new CategoryFilter(list);
				categoryFilters.add(categoryFilter);
				// A failed fetch of the extra programs still returns the CP tiles alone.
				ProgramListInfo programListInfoMore = getProgramList(categoryFilters, startIndex, more);
				if(null != programListInfoMore) {
					programInfos.addAll(programListInfoMore.getCurrentPageProgramList());
				}
				programListInfo.setCurrentPageProgramList(programInfos);
				programListInfo.setTotal(programInfos.size());
				break;

			// phone or pad
			case 2:
			case 3:
				Log.I("MediaworksLib", "It is a PHONE/PAD.");
				programListInfo.setCurrentPageProgramList(programInfos);
				programListInfo.setTotal(programInfos.size());
				break;
				
			default:
				Log.E("MediaworksLib", "It is a unknown device.");
				return null;
			}
		}
		return programListInfo;
	}

	/**
	 * Reads the total with a one-item request, then fetches a page that fits inside it. Example:
	 * total 30 and count 10 allow starts up to 20, so startIndex 25 becomes 20 while startIndex 5
	 * stays 5. With total 4 and count 10, any start becomes 0. It returns null when the first
	 * request fails.
	 */
	@Override
	public ProgramListInfo getRecommendListRandom(String userId, CategoryInfo topCategory, int startIndex, int count) throws EpgHttpException {
		ProgramListInfo programListInfo;
		programListInfo = getRecommendList(userId, topCategory, 0, 1);
		if (null == programListInfo) {
			return null;
		}
		// Math.max keeps the start at 0 or above when count exceeds the total.
		int temp = Math.max(0, programListInfo.getTotal() - count);
		if (temp >= startIndex) {
			programListInfo = getRecommendList(userId, topCategory, startIndex, count);
		}else{
		    programListInfo = getRecommendList(userId, topCategory, temp, count);
		}
		return programListInfo;
	}

	/**
	 * Fetches related programs for the program's category and id, with the auth header. The result
	 * is null on any non-200 response.
	 */
	@Override
	public ProgramListInfo getRecommendListRelative(ProgramInfo programInfo, int startIndex, int count) throws EpgHttpException {
		// String.valueOf turns a null category into the text "null" instead of throwing.
		String programCategory = new StringBuilder(String.valueOf(programInfo.getProgramCategory())).toString();
		String cId = programInfo.getContentId();
		String baseUrl = mOpenApiHelper.getRelatedRecommend(programCategory,cId);
		String pagerUrl = createPagerUrl(baseUrl, startIndex, count);
		Header[] headers = mOpenApiHelper.getAuthHeader(getContext());
		EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(pagerUrl,headers);
		return isRequest200(httpResult) ?
				OpenapiTranslationUtils.listInfoVO2ProgramListInfo(getOpenApiXmlParser().parseProgramListInfo(httpResult.getHttpContent())) : null;
	}

	/**
	 * Actor and director lookups use the IptvC58 behaviour unchanged.
	 */
	@Override
	public ProgramListInfo getRelativeRecommendListByActor(ActorInfo actorInfo, int startIndex, int count) throws EpgHttpException {
		return super.getRelativeRecommendListByActor(actorInfo, startIndex, count);
	}

	@Override
	public ProgramListInfo getRelativeRecommendListByDirector(DirectorInfo directorInfo, int startIndex, int count) throws EpgHttpException {
		return super.getRelativeRecommendListByDirector(directorInfo, startIndex, count);
	}
	
	
	/**
	 * Device registration and verification all throw for this client type.
	 */
	@Override
	public String deviceDeregistration(String userId, String deviceId,
			String token) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public String deviceRegistration(String userId, String deviceId)	throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}
	
	@Override
	public String deviceRegistration(String userId, String devicecategory,String deviceId) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public boolean isDeviceRegistration(String userId, String deviceId)	throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public String userDeviceVerification(String userId, String deviceId,
			String token) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	/**
	 * Fetches update metadata from the given URL with a 5000 ms connect timeout. An IOException
	 * while connecting gives null. Otherwise the stream is handed to getAPKUpdate.
	 */
	@Override
	public APKVersion checkAPKUpdate(String url){
		InputStream is = null;
		try {
			URL urlDate = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) urlDate.openConnection();
			conn.setConnectTimeout(5000); 
			is= conn.getInputStream(); 
		} catch (MalformedURLException e) {
			e.printStackTrace(); 
		} catch (IOException e) {
			e.printStackTrace(); 
			return null;
		}
		return getAPKUpdate(is);
	}
	
	/**
	 * Reads the version, url and versionCode elements from the XML, ignoring other tags. Parse
	 * errors are only logged, so the result is never null and may be partly filled.
	 */
	private APKVersion getAPKUpdate(InputStream is){
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(is, "utf-8");
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		APKVersion info = new APKVersion();
		try {
			int type = parser.getEventType();
			// Events are walked until the end of the document. nextText reads an element's text
			// and moves on to its end tag.
			while(type != XmlPullParser.END_DOCUMENT){
				switch (type) {
				case XmlPullParser.START_TAG:
					if("version".equals(parser.getName())){
						info.setVersionName(parser.nextText());
					}else if("url".equals(parser.getName())){
						info.setAppPath(parser.nextText());
					}else if("versionCode".equals(parser.getName())){
						// The versionCode text is parsed with Integer.parseInt.
						info.setVersionCode(Integer.parseInt(parser.nextText()));
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				type = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return info;
	}
	
	/**
	 * Single favourite removal keeps the IptvC58 behaviour.
	 */
	@Override
	public String deleteUserFavoriate(UserInfo user, FavoriateInfo favoriateInfo) throws EpgHttpException {
    	return super.deleteUserFavoriate(user, favoriateInfo);
	}
	
	/**
	 * Only the user's name is passed on. deleteUserFavorites then sends the LoginManager user to
	 * the superclass.
	 */
	@Override
	public String deleteUserFavoriates(UserInfo user) throws EpgHttpException {
		return deleteUserFavorites(user.getUserName());
	}
	
	/**
	 * Sends an HTTP DELETE for one favourite with the auth header and reports the outcome as a
	 * JSON operation result. The codes are 1402 when the response is unauthorized, 1200 when it is
	 * 201, and 1401 otherwise, each with a matching resource text.
	 */
	private String deleteUserFavorite(String uid, String cid) throws EpgHttpException {
		String baseUrl = mOpenApiHelper.getRemoveFavoriteUrl(uid, cid);
		Header[] headers = mOpenApiHelper.getAuthHeader(getContext());
		EpgHttpResult httpResult = EpgHttpUtils.doHttpDelete(baseUrl, headers);
		OperationResult operationResult = OperationResultUtils.getOperationResultServer(0);
		
		// Unauthorized is checked first, so a response that is both unauthorized and 201 is
		// reported as 1402.
		boolean isUnauthorized = isUnauthorized(httpResult);
		if(!isUnauthorized) {
			if(isRequest201(httpResult)) {
				operationResult.setOpCode(1200);
				operationResult.setOpText(getContext().getResources()
						.getString(R.string.lib_delete_user_favorites_ok));
			} else {
				operationResult.setOpCode(1401);
				operationResult.setOpText(getContext().getResources()
						.getString(R.string.lib_delete_user_favorites_fail));
			}
		} else {
			operationResult.setOpCode(1402);
			operationResult.setOpText(getContext().getResources().getString(R.string.lib_unauthorized));
		}
		
		return OperationResultUtils.buildOperationJsonString(operationResult);
	}
	
	/**
	 * The superclass gets the user currently held by LoginManager. The uid argument does not reach
	 * the request.
	 */
	private String deleteUserFavorites(String uid) throws EpgHttpException {
		return super.deleteUserFavoriates(LoginManager.getInstance().getUserInfo());
	}
	
	/**
	 * Fetches one page of favourites with the auth header. Each program becomes a FavoriateInfo
	 * that uses its content id for both the favourite id and the reference id. The result is null
	 * on failure or an empty page.
	 */
	@Override
	public List<FavoriateInfo> getUserFavoriateList(UserInfo user, int startIndex, int count, boolean parseProgramInfo) throws EpgHttpException {
		List<FavoriateInfo> result = null;
		ProgramListInfo programListInfo = getFavourite(startIndex, count);
		if(null != programListInfo) {
		    List<ProgramInfo> programInfos = programListInfo.getCurrentPageProgramList();
		    if(null == programInfos || programInfos.isEmpty()) {
			    return result;
		    }
		    result = new ArrayList<FavoriateInfo>();
		    for(ProgramInfo programInfo : programInfos) {
			    FavoriateInfo favoriateInfo = new FavoriateInfo();
			    favoriateInfo.setFavoriatectntid(programInfo.getContentId());
			    favoriateInfo.setContentname(programInfo.getTitle());
			    favoriateInfo.setContentrefid(programInfo.getContentId());
			    favoriateInfo.setProgramInfo(programInfo);
			    // The category is derived from the summaryMedium value through XmlDataFormatter
			    // and overwrites the program's own category.
			    String programCategory=programInfo.getSummaryMedium();
			    programInfo.setProgramCategory(XmlDataFormatter.programType2ProgramCategory(programCategory));
			    result.add(favoriateInfo);
		    }
		}
		return result;
	}
	
	private ProgramListInfo getFavourite(int startIndex, int count) throws EpgHttpException {
		String baseUrl = mOpenApiHelper.getFavoritesUrl();
		String pagerUrl = createPagerUrl(baseUrl, startIndex, count);
		Header[] headers = mOpenApiHelper.getAuthHeader(getContext());
		EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(pagerUrl, headers);
		return isRequest200(httpResult) ?
				OpenapiTranslationUtils.listInfoVO2ProgramListInfo(getOpenApiXmlParser().parseProgramListInfo(httpResult.getHttpContent())) : null;
	}

	/**
	 * Bookmark creation and deletion keep the IptvC58 behaviour.
	 */
	@Override
	public String createUserBookmark(UserInfo user, HistoryInfo historyInfo)	throws EpgHttpException {
		return super.createUserBookmark(user, historyInfo);
	}
	@Override
	public String deleteUserBookmark(UserInfo user, HistoryInfo historyInfo)	throws EpgHttpException {
		return super.deleteUserBookmark(user, historyInfo);
	}
	@Override
	public String deleteUserBookmarks(UserInfo user) throws EpgHttpException {
		return super.deleteUserBookmarks(user);
	}
	/**
	 * The user's name is the id used in the bookmarks URL.
	 */
	@Override
	public List<HistoryInfo> getUserBookmarkList(UserInfo user, int startIndex, int count) throws EpgHttpException {
		return getUserViewHistory(user.getUserName(), startIndex, count);
	}

	/**
	 * Loads one page of bookmarks with the auth header and turns them into history entries. A 400
	 * response is retried once with the same URL and headers, while other failures are not
	 * retried. The result is null on failure or when there are no bookmarks.
	 */
	private List<HistoryInfo> getUserViewHistory(String userId, int startIndex, int count) throws EpgHttpException {
		String baseUrl = mOpenApiHelper.getBookmarksUrl(userId);
		String pagerUrl = createPagerUrl(baseUrl, startIndex, count);
		Header[] headers = mOpenApiHelper.getAuthHeader(getContext());
		EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(pagerUrl, headers);
		
		boolean isSuccessful = false;
		if(isRequest200(httpResult)) {
			isSuccessful = true;
		} else if(isRequest400(httpResult)) {
			httpResult = EpgHttpUtils.doHttpGet(pagerUrl, headers);
			if(isRequest200(httpResult))isSuccessful = true;
		}
		
		if(isSuccessful) {
			List<OpenapiBookmark> bookmarks = getOpenApiXmlParser().parseBookmark(httpResult.getHttpContent());
			if(null != bookmarks && !bookmarks.isEmpty()) {
				return bookmarks2Historys(bookmarks);
			}
		}
		
		return null;
	}

	/**
	 * Turns each bookmark into a HistoryInfo, making one or two program lookups per bookmark.
	 * Bookmarks whose program lookup gives null are left out of the result.
	 */
	private List<HistoryInfo> bookmarks2Historys(List<OpenapiBookmark> bookmarks) throws EpgHttpException {
		List<HistoryInfo> historyInfos = new ArrayList<HistoryInfo>();
		int count = bookmarks.size();
		ProgramInfo programInfo;
		for(int i = 0; i < count; i ++) {
			OpenapiBookmark bookmark = bookmarks.get(i);
			HistoryInfo historyInfo = new HistoryInfo();
			historyInfo.setContentId(bookmark.getSupercid());
			historyInfo.setContentrefid(bookmark.getSupercid());
			historyInfo.setViewrecordid(bookmark.getCid());
			// The CP id is the cloud client's name, not a value from the bookmark.
			historyInfo.setCpid(mCloudClient.getCcName());
			
			// The breakpoint must be all digits or exactly "-1". Example: "120" gives 120, "-1"
			// gives -1, and "abc" or null gives 0.
			String breakpoint = bookmark.getBreakpoint(); 
			if(NumberUtils.isDigits(breakpoint) || "-1".equals(breakpoint)) {
			    historyInfo.setPosition(Integer.valueOf(breakpoint));
			} else {
				historyInfo.setPosition(0);
			}
			
			historyInfo.setEsipodeId(bookmark.getCid());
						
			// A non-empty supercid that differs from cid and is not "-1" marks an episode of a
			// series. The series is looked up by supercid and the episode by cid.
			if(!TextUtils.isEmpty(bookmark.getSupercid()) && !bookmark.getCid().equals(bookmark.getSupercid()) && !"-1".equals(bookmark.getSupercid())) {
				// The series supplies the program details, and the episode supplies its number,
				// produce date and CPs.
				programInfo = getProgramInfo(bookmark.getSupercid(), "series");
				ProgramInfo episode = getProgramInfo(bookmark.getCid(), "video");
				if(null != programInfo && episode != null) {
					programInfo.setEsipodeNum(episode.getEsipodeNum());
					programInfo.setProduceDate(episode.getProduceDate());
					List<CPInfo> cpList = episode.getCPList();
					if(cpList != null && !cpList.isEmpty()) {
						int size = cpList.size();
						EpisodeInfo tempEpisode;
						List<EpisodeInfo> episodeInfos = new ArrayList<EpisodeInfo>();
						// Each CP in the episode's list gets the list of episode entries built
						// from the episode program, and those CPs become the series program's CP
						// list.
						for(int j = 0; j < size; j++) {
							tempEpisode = programInfo2Episode(episode);
							episodeInfos.add(tempEpisode);
							cpList.get(j).setEpisodes(episodeInfos);
						}
						
						programInfo.setCPList(cpList);
					}
				}
			} else {
				// A standalone video uses its own CPs, with episode entries built from itself.
				programInfo = getProgramInfo(bookmark.getCid(), "video");
				if(null != programInfo) {
					programInfo.setEsipodeNum(programInfo.getEsipodeNum());
					List<CPInfo> cpList = programInfo.getCPList();
					if(cpList != null && !cpList.isEmpty()) {
						int size = cpList.size();
						EpisodeInfo tempEpisode;
						List<EpisodeInfo> episodeInfos = new ArrayList<EpisodeInfo>();
						for(int j = 0; j < size; j++) {
							tempEpisode = programInfo2Episode(programInfo);
							episodeInfos.add(tempEpisode);
							cpList.get(j).setEpisodes(episodeInfos);
						}
						
						programInfo.setCPList(cpList);
					}
				}
			}
			// If only the series lookup succeeds, the entry is still added, but without the
			// episode's number, date or CPs.
			if(null != programInfo) {
				BookmarkUtils.copyProgramInfoToHistoryInfo(programInfo, historyInfo);
				historyInfos.add(historyInfo);
			}
		}
		
		
		return historyInfos;
	}
	
	/**
	 * Unlike program2Episode, this sets the number directly and leaves the play URL and vip flag
	 * unset.
	 */
	private EpisodeInfo programInfo2Episode(ProgramInfo programInfo) {
		EpisodeInfo episode = new EpisodeInfo();
		episode.setId(programInfo.getContentId());
		episode.setNum(programInfo.getEsipodeNum());
		episode.setPhotoPath(programInfo.getThumbnail());
		episode.setSubTitle(programInfo.getTitle());
		episode.setTerm(programInfo.getProduceDate());
		
		return episode;
	}


	/**
	 * Login keeps the IptvC58 behaviour. Password change, orders, subscriptions and the star and
	 * news queries below all throw for this client type.
	 */
	@Override
	public String login(UserInfo userInfo) throws EpgHttpException {
		return super.login(userInfo);
	}
	
	@Override
	public String changePassword(String userName, String currentPwd,
			String newPwd, String deviceId, String token) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public List<OrderInfo> getUserOrderInfoList(String userId, String token)
			throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public boolean makeSubscription(String userId, String token,	String deviceId, List<ProgramInfo> programInfoList)
			throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public boolean cancelSubscription(String userId, String token, String subscriptionId)
			throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}
	
	@Override
	public StarListInfo getStarList(String ContentId, int Start, int Count) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");

	}

	@Override
	public List<StarCatelog> getStarEncycCatalog(String StarId) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");

	}

	@Override
	public StarProfile getStarProfile(String StarId, String CatalogName) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}

	@Override
	public ProgramRewardListInfo getProgramRewardListInfo(String StarId,
			String CatalogName, int Start, int Count) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");

	}

	@Override
	public ProgramListInfo getProgram(String StarId, String CatalogName,
			int Start, int Count) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");

	}

	@Override
	public ProgramListInfo getNewsListInfo(String StarId, String CatalogName,
			int Start, int Count) throws EpgHttpException {
		throw new EpgHttpException("Unsupported current request in [" + getCloudClientType() + "]");
	}
}
