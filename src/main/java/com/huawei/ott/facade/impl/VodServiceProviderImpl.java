/*
 * Passes video-on-demand requests to one VOD manager made from factory key 2 with the
 * constructor's handler. These cover details, lists, recommendations, bookmarks, favorites,
 * playlists, playback and genres. getVodServiceManager creates that manager on first use, and
 * every forwarding method goes through it, including releasRunableResoure.
 * getVodListByType(VodQueryInfo) and both getVodList overloads first turn the facade query objects
 * into manager DTOs. queryALLVodHistory copies the manager's bookmarks into new objects.
 * getVodTypeList builds its result locally and posts it to the handler without touching the
 * manager.
 */
package com.huawei.ott.facade.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.huawei.ott.facade.VodServiceProvider;
import com.huawei.ott.facade.entity.account.BookmarkInfo;
import com.huawei.ott.facade.entity.account.RecmVodQueryInfo;
import com.huawei.ott.facade.entity.account.VodQueryInfo;
import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.facade.entity.search.BaseSearchModel;
import com.huawei.ott.facade.entity.search.SearchWordModel;
import com.huawei.ott.manager.dto.contentquery.NamedParameterReq;
import com.huawei.ott.manager.dto.contentquery.RecmVodListReqData;
import com.huawei.ott.manager.dto.contentquery.VodListReqData;
import com.huawei.ott.manager.factory.BusiessLogicManagerFactory;
import com.huawei.ott.manager.impl.VodServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class VodServiceProviderImpl implements VodServiceProvider {
	
    /**
     * Null until getVodServiceManager first runs; after that it is kept for the life of this
     * provider.
     */
    private VodServiceManager vodManager;
    /**
     * Used when building the manager, and also directly by getVodTypeList to post its message.
     */
    private Handler handler;
    
    /**
     * Caches the manager after the first factory call. The cast assumes factory key 2 yields a
     * VodServiceManager.
     */
    private VodServiceManager getVodServiceManager(){
    	if(vodManager == null){
    		vodManager = (VodServiceManager) BusiessLogicManagerFactory.createManager(2, handler);
    	}
    	return vodManager;
    }

	public VodServiceProviderImpl(Handler handler){
		this.handler = handler;
	}

	@Override
	public void getVodDetail(String VodId) {
		getVodServiceManager().getVodDetail(VodId);
	}
	
	
	@Override
	public void getDymaticVodlist(String type){
		getVodServiceManager().getDymaticVodlist(type);
	}

	@Override
	public void getSearchRecmVodList() {
		getVodServiceManager().getSearchRecmVodList();
	}

	@Override
	public void getBookmark(int isDownImg) {
		getVodServiceManager().getBookmark(isDownImg);
	}

	@Override
	public ArrayList<BookmarkInfo> queryALLVodHistory() {
		// The manager's list is not returned as is. Each entry is copied into a new BookmarkInfo,
		// so a caller that sets fields on the result leaves the manager's objects unchanged.
		ArrayList<BookmarkInfo> bookmarks =getVodServiceManager().queryALLVodHistory();
		ArrayList<BookmarkInfo> result = new ArrayList<BookmarkInfo>(bookmarks.size());
		// Fourteen fields are copied per bookmark; a field added to BookmarkInfo does not reach
		// callers unless a matching setter call is added here.
		for (BookmarkInfo bm:bookmarks) {
			BookmarkInfo bmRes = new BookmarkInfo();
			bmRes.setmStrBookMarkType(bm.getmStrBookMarkType());
			bmRes.setmStrFathervodid(bm.getmStrFathervodid());
			bmRes.setmStrFathervodName(bm.getmStrFathervodName());
			bmRes.setmStrId(bm.getmStrId());
			bmRes.setmStrIntroduce(bm.getmStrIntroduce());
			bmRes.setmStrName(bm.getmStrName());
			bmRes.setmPicture(bm.getmPicture());
			bmRes.setmPostImage(bm.getmPostImage());
			bmRes.setmStrRatingid(bm.getmStrRatingid());
			bmRes.setmStrSitcomnum(bm.getmStrSitcomnum());
			bmRes.setmStrTime(bm.getmStrTime());
			bmRes.setmTotalTime(bm.getmTotalTime());
			bmRes.setmStrType(bm.getmStrType());
			bmRes.setmStrUpdatetime(bm.getmStrUpdatetime());
			result.add(bmRes);
		}
		return result;
	}

	@Override
	public void queryProduceZone() {
		getVodServiceManager().queryProduceZone();
	}

	@Override
	public void getSitcomList(String vodId, int from, int number) {
		getVodServiceManager().getSitcomList(vodId, from, number);
	}

	@Override
	public void getStaticRecmList(String num, String index) {
		getVodServiceManager().getStaticRecmList(num, index);
	}

	@Override
	public void getRandomRecomVodList(String categoryid, int startnum, int endnum) {
		getVodServiceManager().getRandomRecomVodList(categoryid, startnum, endnum);
	}

	/**
	 * Has the same name as the two-string getStaticRecmList, but this one reaches the manager's
	 * three-argument overload.
	 */
	@Override
	public void getStaticRecmList(String categoryid, String categoryType,String classify) {
		getVodServiceManager().getStaticRecmList(categoryid, categoryType,classify);
	}

	@Override
	public void getVodListByType(VodQueryInfo filterinfo) {
		// The filter map is wrapped in a NamedParameterReq that becomes the DTO's filter list;
		// order type, category, count and offset are copied as they are.
		VodListReqData filterinfodto = new VodListReqData();
		NamedParameterReq namedParameterReq = new NamedParameterReq();
		namedParameterReq.setFilterlist(filterinfo.getFilterHashMap());
		filterinfodto.setOrderType(filterinfo.getOrderType());
		filterinfodto.setStrCategoryid(filterinfo.getCategoryId());
		filterinfodto.setStrCount(filterinfo.getCount());
		filterinfodto.setStrOffset(filterinfo.getOffset());
		filterinfodto.setFilterlist(namedParameterReq);
		// A null or empty pid is skipped, so in that case this method never sets the DTO's pid.
		if(filterinfo.getPid()!=null&&!"".equals(filterinfo.getPid())){
			filterinfodto.setPid(filterinfo.getPid());
		}
		getVodServiceManager().getVodListByType(filterinfodto);
	}
	
	@Override
	public void getUGCListByType(VodQueryInfo filterinfo){
	}

	@Override
	public void getVodList(RecmVodQueryInfo filterinfo) {
		// Copies category, action, count, offset and order type into a RecmVodListReqData; the
		// next overload builds the same DTO.
		RecmVodListReqData filterinfodto = new RecmVodListReqData();
		filterinfodto.setmStrCategoryid(filterinfo.getCategoryid());
		filterinfodto.setStrAction(filterinfo.getAction());
		filterinfodto.setStrCount(filterinfo.getCount());
		filterinfodto.setStrOffset(filterinfo.getOffset());
		filterinfodto.setStrOrderType(filterinfo.getOrderType());
		getVodServiceManager().getVodList(filterinfodto);
	}

	@Override
	public void getVodList(RecmVodQueryInfo filterinfo, String categoryId) {
		RecmVodListReqData filterinfodto = new RecmVodListReqData();
		filterinfodto.setmStrCategoryid(filterinfo.getCategoryid());
		filterinfodto.setStrAction(filterinfo.getAction());
		filterinfodto.setStrCount(filterinfo.getCount());
		filterinfodto.setStrOffset(filterinfo.getOffset());
		filterinfodto.setStrOrderType(filterinfo.getOrderType());
		// categoryId is passed next to the DTO, separately from the category ID already copied
		// from filterinfo.
		getVodServiceManager().getVodList(filterinfodto,categoryId);
	}

	@Override
	public void getVodGenre(int categoryID) {
		getVodServiceManager().getVodGenre(categoryID);
	}

	/**
	 * All seven bookmark arguments, including save time, progress and save type, go through
	 * unchanged and in the same order.
	 */
	@Override
	public void manageBookmark(String savetime, String vodId,
			String sitcomnum, int updateFlag, int ratingid, int progress, String savetype) {
		getVodServiceManager().manageBookmark(savetime, vodId, sitcomnum, updateFlag, ratingid, progress, savetype);
	}

	/**
	 * Takes paging values and a filter map directly instead of a VodQueryInfo, so no DTO is built.
	 */
	public void getVodListByType(int from, int number, int filterIndex,HashMap<String, String> filterdata) {
		getVodServiceManager().getVodListByType(from, number, filterIndex, filterdata);
	}

	/**
	 * The overloads taking an int or a String category each reach the manager overload with the
	 * same parameter types.
	 */
	@Override
	public void getVodListByType(int categoryid, int count, int offset) {
		getVodServiceManager().getVodListByType(categoryid, count, offset);
	}

	@Override
	public void getVodListByType(String categoryid, int count, int offset) {
		getVodServiceManager().getVodListByType(categoryid, count, offset);
	}

	@Override
	public void getVodListByType(String categoryid, int count, int offset, String picture) {
		getVodServiceManager().getVodListByType(categoryid, count, offset, picture);
	}

	@Override
	public void getVodListByType(String categoryid, int count, int offset, int secondPid) {
		getVodServiceManager().getVodListByType(categoryid, count, offset, secondPid);
	}

	@Override
	public void getVodListByType(String categoryid, int count, int offset, int processPid, String picture) {
		getVodServiceManager().getVodListByType(categoryid, count, offset, processPid, picture);
	}

	// Builds a fixed set of search categories with random counts and posts them to the handler.
	@Override
	public void getVodTypeList(BaseSearchModel searchKey) {
		List<BaseSearchModel> tmpList = new ArrayList<BaseSearchModel>();
		// The result always has exactly these six entries, in this order.
		String[] searchTypeList = {"National","Pray","Sports","Kids","Music","Fashion"};
		Random rd = new Random();
		for(int i = 0;i<searchTypeList.length;i++){
			BaseSearchModel model = new SearchWordModel();
			model.setType(searchTypeList[i]);
			// nextInt(300) gives 0 to 299, so each count lies between 1 and 300; for example, a
			// draw of 0 becomes 1.
			model.setCount(rd.nextInt(300)+1);
			tmpList.add(model);
		}
		// The list travels in msg.obj with what set to 290, so a receiver recognises it by that
		// value and finds the list in obj.
		Message msg = new Message();
		msg.obj = tmpList;
		msg.what = 290;
		handler.sendMessage(msg);
	}

	/**
	 * The genre overloads by int category, by String begin time, and by video ID with node ID each
	 * reach the manager overload of the same shape.
	 */
	@Override
	public void getVodGenre(String beginTime) {
		getVodServiceManager().getVodGenre(beginTime);
	}
	
	@Override
	public void getVodGenre(String videoId,int nodeId) {
		getVodServiceManager().getVodGenre(videoId,nodeId);
	}

	@Override
	public void play(String programID, String programName, String contentType) {
		getVodServiceManager().play(programID, programName, contentType);
	}

	@Override
	public void playByTime(String vodId, String terminal, String beginTime) {
		getVodServiceManager().playByTime(vodId, terminal, beginTime);
	}

	@Override
	public void getVodChapterImg(String VodId) {
		getVodServiceManager().getVodChapterImg(VodId);
	}


	@Override
	public void getPlayUrlForCP(String playUrl, String cpId) {
	}

	@Override
	public void getConfigData(String appName) {
		getVodServiceManager().getConfigData(appName);
	}

	@Override
	public void getDownloadImageRequest(String webUrl, String fileName) {
        getVodServiceManager().getDownloadImageRequest(webUrl, fileName);
	}
	
	public void scoreVod(int score,int vodId){
		getVodServiceManager().scoreVod(score, vodId);
	}
	
	public void queryPlayList(Context context,String playListId)
	{
		// Like addPlayListContent, this passes an Android Context to the manager along with its
		// own arguments.
		getVodServiceManager().queryPlayList(context,playListId);
	}
	
	public void addPlayListContent(Context context,Content content,String type)
	{
		getVodServiceManager().addPlayListContent(context,content,type);		
	}
	
	public void addFavoriteVod(String vodId,String categoryID)
	{
		getVodServiceManager().addFavoriteVod(vodId,categoryID);		
	}
	

	@Override
	public void releasRunableResoure() {
		// Goes through getVodServiceManager, so a call made before any other method first creates
		// the manager and then cancels its proxy manager's task units.
		getVodServiceManager().getProxyManager().cancleTaskUnits();
	}

	@Override
	public void removeFavoriteVod(String vodId, String categoryID) {
		getVodServiceManager().removeFavoriteVod(vodId,categoryID);		
	}

	@Override
	public void getFavoriteVodList(String categoryID) {
		getVodServiceManager().getFavoriteVodList(categoryID);		
	}

	@Override
	public void getAllAdList(String screentype) {
		getVodServiceManager().getAllAdList(screentype);
	}

	@Override
	public void getVodDetailC5X(String mStrVodId) {
	}

	@Override
	public void play(String assertID, String audioID, String subtitleID,
			String contentType, String drmType, String channelID) {
	}

	@Override
	public void getSeriesDetail(String mStrId) {
	}

	@Override
	public void getVodListC5XScreening() {
	}

	@Override
	public void getRandomRecomSeriesList(String categoryid, int from, int number) {
	}

	@Override
	public void getVarList(String assetID, int from, int number, String begintime, String endtime) {
	}

}
