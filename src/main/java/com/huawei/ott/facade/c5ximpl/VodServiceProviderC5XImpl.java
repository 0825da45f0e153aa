/*
 * Carries out the VOD service facade by passing requests for details, lists, genres, bookmarks,
 * favorites and playback to one VodC5XServiceManager. The manager is built lazily from
 * BusiessLogicManagerFactory with the Handler given to the constructor, then reused. Most methods
 * forward their arguments unchanged. A few do work of their own: the two list methods that take a
 * VodQueryInfo turn it into a VodListReqDataC5X, and queryALLVodHistory copies the manager's
 * bookmark list into new objects before returning it. Several interface methods have empty bodies
 * and send nothing to the manager.
 */
package com.huawei.ott.facade.c5ximpl;

import android.content.Context;
import android.os.Handler;

import com.huawei.ott.dataPersist.SQLiteUtils;
import com.huawei.ott.facade.VodServiceProvider;
import com.huawei.ott.facade.entity.account.BookmarkInfo;
import com.huawei.ott.facade.entity.account.RecmVodQueryInfo;
import com.huawei.ott.facade.entity.account.VodQueryInfo;
import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.facade.entity.search.BaseSearchModel;
import com.huawei.ott.manager.c5x.basicbusiness.NamedParameterReqC5X;
import com.huawei.ott.manager.c5x.basicbusiness.VodListReqDataC5X;
import com.huawei.ott.manager.dto.contentquery.VodListReqData;
import com.huawei.ott.manager.factory.BusiessLogicManagerFactory;
import com.huawei.ott.manager.impl.c5x.VodC5XServiceManager;
import com.huawei.ott.taskService.taskcore.TaskUnitManagerProxy;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;

import java.util.ArrayList;

public class VodServiceProviderC5XImpl implements VodServiceProvider {

	protected TaskUnitRunnable categoryListTaskUnit = null;
	protected TaskUnitManagerProxy proxyManager = null;
	protected SQLiteUtils SQLite = null;
	protected TaskUnitRunnable contentDetailTaskUnit = null;
	
	/**
	 * Created on the first getVodServiceManager call and reused for all later calls.
	 */
	private VodC5XServiceManager vodManager;
	private Handler handler;
	
	/**
	 * Checks for null, calls the factory with the stored handler and casts the result to
	 * VodC5XServiceManager, where an object of any other type would throw ClassCastException.
	 */
	private VodC5XServiceManager getVodServiceManager() {
		if(null == vodManager){
			// manager type 2: VOD service manager
			vodManager = (VodC5XServiceManager)BusiessLogicManagerFactory.createManager(2, handler);
		}
		return vodManager;
	}
	
	/**
	 * Only records the handler, and the manager is built on first use.
	 */
	public VodServiceProviderC5XImpl(Handler handler) {
		this.handler = handler;
	}
	
	
	@Override
	public void getVodDetail(String VodId) {
		getVodServiceManager().getVodDetail(VodId);
	}
	
	@Override
	public void getVodDetailC5X(String VodId) {
		// Maps to the manager's getVodDetailC5X, while getVodDetail above maps to the manager's
		// getVodDetail.
		getVodServiceManager().getVodDetailC5X(VodId);
	}

	@Override
	public void getSearchRecmVodList() {

	}

	@Override
	public void getBookmark(int type) {
		getVodServiceManager().getBookmark(type);
	}


	@Override
	public ArrayList<BookmarkInfo> queryALLVodHistory() {
		// The manager's list must not be null, because its size is read right away to presize the
		// copy.
		ArrayList<BookmarkInfo> list = getVodServiceManager().queryALLVodHistory();
		ArrayList<BookmarkInfo> infoList = new ArrayList<BookmarkInfo>(list.size());
		BookmarkInfo info;
		// Each entry is rebuilt as a new BookmarkInfo, so the returned items are separate objects
		// from the manager's. Field values such as mPicture are assigned, not cloned here, and any
		// field without a setter call below keeps its default in the copy.
		for (BookmarkInfo bm : list) {
			info = new BookmarkInfo();
			info.setmStrBookMarkType(bm.getmStrBookMarkType());
			info.setmStrFathervodid(bm.getmStrFathervodid());
			info.setmStrFathervodName(bm.getmStrFathervodName());
			info.setmStrId(bm.getmStrId());
			info.setmStrIntroduce(bm.getmStrIntroduce());
			info.setmStrName(bm.getmStrName());
			info.setmPicture(bm.getmPicture());
			info.setmPostImage(bm.getmPostImage());
			info.setmStrRatingid(bm.getmStrRatingid());
			info.setmStrSitcomnum(bm.getmStrSitcomnum());
			info.setmStrTime(bm.getmStrTime());
			info.setmTotalTime(bm.getmTotalTime());
			info.setmStrType(bm.getmStrType());
			info.setmStrUpdatetime(bm.getmStrUpdatetime());
			infoList.add(info);
		}
		// The order matches the manager's list, and an empty list gives an empty copy.
		return infoList;
	}

	@Override
	public void queryProduceZone() {

	}

	@Override
	public void getSitcomList(String vodId, int count, int offset) {
		getVodServiceManager().getSitcomList(vodId, count, offset);
	}

	@Override
	public void getStaticRecmList(String count, String offset) {

	}

	@Override
	public void getStaticRecmList(String count, String offset,
			String categoryid) {

	}

	
	/**
	 * No setter is called on reqData before it is sent to the manager.
	 */
	public void getVodListByType(String pageUrl) {
		VodListReqData reqData = new VodListReqData();
		getVodServiceManager().getVodListByType(reqData);
	}

	@Override
	public void getVodListByType(VodQueryInfo info) {
		// Builds a C5X request from the query, with the filter map wrapped in NamedParameterReqC5X
		// and attached through setFilterlist further down.
		VodListReqDataC5X req = new VodListReqDataC5X();
		NamedParameterReqC5X nameParReq = new NamedParameterReqC5X();
		nameParReq.setFilterlist(info.getFilterHashMap());
		req.setOrderType(info.getOrderType());
		
		// The tag is skipped for UGC categories, so an id such as "UGC01" leaves it unset while
		// "MOV01" copies it. getCategoryId must not return null here, or startsWith throws.
		if(!info.getCategoryId().startsWith("UGC")) {
			req.setTag(info.getTag());
		}
		
		req.setmStrCategoryid(info.getCategoryId());
		req.setmStrCount(info.getCount());
		req.setmStrOffset(info.getOffset());
		req.setFilterlist(nameParReq);
		
		// pid is copied only when it is non-null and non-empty. For null or "" the request keeps
		// whatever pid it was built with.
		if(info.getPid() != null && !"".equals(info.getPid())) {
			req.setPid(info.getPid());
		}
		getVodServiceManager().getVodListByType(req);
	}

	@Override
	public void getVodListByType(int categoryid, int count, int offset) {

	}
	
	@Override
	public void getVodListByType(String categoryid, int count, int offset) {
		// Unlike the other String overloads, this one calls getVodListC5XByType on the manager.
		getVodServiceManager().getVodListC5XByType(categoryid, count, offset);
	}
	
	@Override
	public void getVodListByType(String categoryid, int count, int offset, String pictureType) {
		getVodServiceManager().getVodListByType(categoryid, count, offset, pictureType);
	}

	@Override
	public void getVodListByType(String categoryid, int count, int offset,
			int processId) {

	}
	
	@Override
	public void getVodListByType(String categoryid, int count, int offset,int processId,
			String picture) {
		// processId and picture go to the manager unchanged.
		getVodServiceManager().getVodListByType(categoryid, count, offset, processId, picture);
	}


	@Override
	public void getRandomRecomVodList(String categoryid, int count,
			int offset) {
		getVodServiceManager().getRandomRecomVodList(categoryid, count, offset);
	}

	@Override
	public void getVodList(RecmVodQueryInfo reqData, String categoryID) {

	}

	@SuppressWarnings("deprecation")
	@Override
	public void getVodList(RecmVodQueryInfo reqData) {

	}

	@Override
	public void getVodGenre(int categoryId) {

	}

	@Override
	public void getVodGenre(String categoryId) {
		getVodServiceManager().getVodGenre(categoryId);
	}
	
	@Override
	public void getVodGenre(String categoryId, int process) {
		// The process value is passed through, and this class does not interpret it.
		getVodServiceManager().getVodGenre(categoryId, process);
	}

	@Override
	public void manageBookmark(String action, String contentID,
			String fatherVodID, int time, int bookMarkType, int ratingId,String VodName) {
		// Forwards all seven arguments in order, with no check of action or time here.
		getVodServiceManager().manageBookmark(action, contentID, fatherVodID, time, bookMarkType, ratingId, VodName);
	}

	@Override
	public void play(String playType, String cid, String tid, String supercid,
			String contentType, String businessType) {
		// Takes six strings, while the three-argument play overload below sends nothing to the
		// manager.
		getVodServiceManager().play(playType, cid, tid, supercid, contentType, businessType);
	}

	@Override
	public void play(String playType, String contentId, String mediaId) {

	}

	@Override
	public void playByTime(String contentId, String mediaId, String beginTime) {

	}

	@Override
	public void getVodChapterImg(String VodId) {

	}

	@Override
	public void getDymaticVodlist(String vodId) {

	}

	@Override
	public void getDownloadImageRequest(String url,String pid) {
		// url and pid are forwarded together, and the download itself is left to the manager.
		getVodServiceManager().getDownloadImageRequest(url,pid);
	}

	@Override
	public void scoreVod(int id, int score) {

	}

	@Override
	public void queryPlayList(Context context, String profileId) {

	}

	@Override
	public void addPlayListContent(Context context, Content content,
			String playListId) {

	}

	@Override
	public void addFavoriteVod(String id, String contentType) {
		// Adding and removing use separate manager methods, unlike manageBookmark, which takes an
		// action string.
		getVodServiceManager().addFavoriteVod(id, contentType);
	}

	@Override
	public void removeFavoriteVod(String id, String contentType) {
		getVodServiceManager().removeFavoriteVod(id, contentType);
	}

	@Override
	public void releasRunableResoure() {

	}


	@Override
	public void getVodTypeList(BaseSearchModel searchKey) {

	}

	@Override
	public void getFavoriteVodList(String contentType) {

	}

	@Override
	public void getAllAdList(String picture) {

	}

	@Override
	public void getConfigData(String key) {
		getVodServiceManager().getConfigData(key);
	}

	@Override
	public void getSeriesDetail(String mVodId) {
		getVodServiceManager().getSeriesDetail(mVodId);
	}

	@Override
	public void getVodListC5XScreening() {
		getVodServiceManager().getVodListC5XScreening();
	}

	@Override
	public void getRandomRecomSeriesList(String categoryid, int count,
			int offset) {
		getVodServiceManager().getRandomRecomSeriesList(categoryid, count, offset);
	}

	@Override
	public void getVarList(String vodId, int count, int offset, String begintime, String endtime) {
		getVodServiceManager().getVarList(vodId, count, offset, begintime, endtime);
	}

	@Override
	public void getUGCListByType(VodQueryInfo info) {
		// Builds the same request as getVodListByType(VodQueryInfo) with two differences: the tag
		// is always copied whatever the category id, and the request goes to getUGCListByType.
		VodListReqDataC5X req = new VodListReqDataC5X();
		NamedParameterReqC5X nameParReq = new NamedParameterReqC5X();
		nameParReq.setFilterlist(info.getFilterHashMap());
		req.setOrderType(info.getOrderType());
		req.setTag(info.getTag());
		req.setmStrCategoryid(info.getCategoryId());
		req.setmStrCount(info.getCount());
		req.setmStrOffset(info.getOffset());
		req.setFilterlist(nameParReq);
		
		// Follows the same pid rule, so only a non-null, non-empty pid is set.
		if(info.getPid() != null && !"".equals(info.getPid())) {
			req.setPid(info.getPid());
		}
		getVodServiceManager().getUGCListByType(req);
	}

	@Override
	public void getPlayUrlForCP(String cpName, String htmlUrl) {
		getVodServiceManager().getPlayUrlForCP(cpName, htmlUrl);
	}


}
