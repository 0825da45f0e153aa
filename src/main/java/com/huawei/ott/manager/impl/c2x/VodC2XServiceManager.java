/*
 * Sends video-on-demand requests to the EPG server and turns each response into a message for the
 * Handler given at construction. The requests cover recommendations, content detail, scoring,
 * favorites, and bookmark history and management. Each public entry point fills a request data
 * object and passes it to a send helper. The helper wraps it in a task unit that names a runback
 * method of this class, points it at the EPG base URL plus an endpoint path, and queues it on the
 * inherited proxy manager. When the response arrives, the named runback casts it, posts a message
 * with a fixed code, and often passes the list to initImg. State between a request and its runback
 * travels through the needChapter flag for content detail and through the request pid for bookmark
 * paging and bookmark management. Successful bookmark management also updates the local history
 * through SQLite.
 */
package com.huawei.ott.manager.impl.c2x;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.huawei.ott.MyApplication;
import com.huawei.ott.facade.entity.account.BookmarkInfo;
import com.huawei.ott.facade.entity.content.Vod;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.ott.manager.dto.base.MediaInterface;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.config.Config;
import com.huawei.ott.manager.dto.contentquery.ContentDetailReqData;
import com.huawei.ott.manager.dto.contentquery.ContentDetailRespData;
import com.huawei.ott.manager.dto.contentquery.RecmVodListReqData;
import com.huawei.ott.manager.dto.contentquery.RecmVodListRespData;
import com.huawei.ott.manager.dto.contentquery.ScoreContentReqData;
import com.huawei.ott.manager.dto.multiscreen.BookmarkManageReqData;
import com.huawei.ott.manager.dto.multiscreen.BookmarkManageRespData;
import com.huawei.ott.manager.dto.multiscreen.FavoriteManagementReqData;
import com.huawei.ott.manager.dto.multiscreen.FavoriteManagementRespData;
import com.huawei.ott.manager.dto.multiscreen.GetBookmarkReqData;
import com.huawei.ott.manager.dto.multiscreen.GetBookmarkRespData;
import com.huawei.ott.manager.dto.multiscreen.GetFavoriteReqData;
import com.huawei.ott.manager.dto.multiscreen.GetFavoriteRespData;
import com.huawei.ott.manager.dto.multiscreen.PlayListContentManagementResp;
import com.huawei.ott.manager.dto.multiscreen.SortFavoriteRespData;
import com.huawei.ott.manager.dto.recommendengine.DynamicRecmFilmRespData;
import com.huawei.ott.manager.dto.recommendengine.StaticRecmFilmReqData;
import com.huawei.ott.manager.dto.recommendengine.StaticRecmFilmRespData;
import com.huawei.ott.manager.dto.selfservice.RatingListRespData;
import com.huawei.ott.manager.impl.VodServiceManager;
import com.huawei.ott.taskService.taskcore.TaskUnitCreator;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.utils.ConfigDataUtil;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.RequestAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * vodHandler, proxyManager, the task-unit slots, init_manager and initImg are not declared here
 * and come from VodServiceManager. Each send helper overwrites its own task-unit slot on every
 * call.
 */
public class VodC2XServiceManager extends VodServiceManager {
	public static final String TAG = "VodC2XServiceManager";

	private Config mConfig;
	private BookmarkInfo managerBookmark;
	/**
	 * Set only by getVodChapterImg and cleared at the end of runBackContentDetail. While it is
	 * true, the next content-detail response refreshes chapter images instead of posting the
	 * detail list. The flag is not tied to one request, so it applies to whichever content-detail
	 * response is handled next.
	 */
	private boolean needChapter = false;
	/**
	 * Application context taken once in the constructor and passed to every SQLite history call in
	 * runbackManagerBookMark.
	 */
	private Context mContext;
	/**
	 * The handler must be non-null, because every runback method obtains its Message from
	 * vodHandler. It is stored after init_manager has run.
	 */
	public VodC2XServiceManager(Handler handler) {
		mContext =MyApplication.getContext();
		init_manager();
		vodHandler = handler;
	}

	@Override
	public void getStaticRecmList(String count, String offset) {
		
		// Count and offset are passed through unchanged as strings, and the response comes back
		// through runBackStaticRecmFilm.
		StaticRecmFilmReqData mStaticRecmFilmReqData = new StaticRecmFilmReqData();
		mStaticRecmFilmReqData.setStrCount(count);
		mStaticRecmFilmReqData.setStrOffset(offset);
		sendStaticRecmFilm(mStaticRecmFilmReqData);
		
	}
	
	public void sendStaticRecmFilm(StaticRecmFilmReqData mStaticRecmFilmReqData) {
		// Same request pattern as the other send helpers. The runback name must match a method of
		// this class, the response class tells the engine what to build from the reply, and the
		// URL is the EPG base URL followed by the endpoint path.
		staticRecmFilmTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		staticRecmFilmTaskUnit.setBusiessLogicManager(this);
		staticRecmFilmTaskUnit.setRunbackMethodName("runBackStaticRecmFilm");
		RequestMessage mRequestMessage  = new RequestMessage();
		mRequestMessage.setClazz(StaticRecmFilmRespData.class);
		mRequestMessage.setReqeustMode(0);
		mRequestMessage.setMessage(mStaticRecmFilmReqData.envelopSelf());
		String contentDateDetailAddress = new StringBuilder(
				String.valueOf(MyApplication.getContext().getEpgUrl()))
				.append(RequestAddress.getInstance().getAddress(
						RequestAddress.Address.STATIC_RECM_FILM)).toString();

		LogUtil.log(LogUtil.DEBUG, mStaticRecmFilmReqData.envelopSelf());
		LogUtil.log(LogUtil.DEBUG, contentDateDetailAddress);

		mRequestMessage.setRequestUrl(contentDateDetailAddress);
		staticRecmFilmTaskUnit.setRequestMessage(mRequestMessage);
		try {
			// A failure while queueing is only printed, so in that case no runback runs and no
			// message reaches the handler.
			proxyManager.addTaskUnit(staticRecmFilmTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Posts the content list under code 289 exactly as returned, null included, and then hands the
	 * same list to initImg.
	 */
	public void runBackStaticRecmFilm(ResponseEntity respData) {
		StaticRecmFilmRespData mStaticRecmFilmRespData = (StaticRecmFilmRespData) respData;
		Message msg = vodHandler.obtainMessage();
		msg.what = 289;
		msg.obj = mStaticRecmFilmRespData.getArrContentlist();
		msg.sendToTarget();
		initImg(mStaticRecmFilmRespData.getArrContentlist());
		
	}

	/**
	 * The category id is not used, so this overload behaves exactly like the two-argument version.
	 */
	@Override
	public void getStaticRecmList(String count, String offset, String categoryid) {
		getStaticRecmList(count, offset);
	}

	@Override
	public void getVodList(RecmVodListReqData recmVodListReqData) {
		sendRecmListRequest(recmVodListReqData);
	}

	/**
	 * The category id argument is not used. Both getVodList overloads send the same request.
	 */
	@Override
	public void getVodList(RecmVodListReqData recmVodListReqData,
			String categoryid) {
		sendRecmListRequest(recmVodListReqData);
	}

	private void sendRecmListRequest(RecmVodListReqData mRecmVodListReqData) {
		recmListTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		recmListTaskUnit.setBusiessLogicManager(this);
		recmListTaskUnit.setRunbackMethodName("runBackRecmVodList");
		// The category id is cleared before the body is enveloped, so the request never carries
		// one even when the caller set it.
		mRecmVodListReqData.setmStrCategoryid(null);
		RequestMessage mRequestMessage  = new RequestMessage();
		mRequestMessage.setClazz(RecmVodListRespData.class);
		mRequestMessage.setReqeustMode(0);
		mRequestMessage.setMessage(mRecmVodListReqData.envelopSelf());
		
		// The cache time comes from the recommended-VOD-list refresh setting in the global config.
		// Integer.parseInt throws if that setting is null or not numeric, and this happens before
		// anything is queued.
		int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance()
				.getConfig().getCacheSetting().getxMLRefresh()
				.getRecmVodList());
		
		
		mRequestMessage.setCacheTime(cacheTime);
		mRequestMessage.setIsUseCache(0);
		

		String contentDateDetailAddress = new StringBuilder(
				String.valueOf(MyApplication.getContext().getEpgUrl()))
				.append(RequestAddress.getInstance().getAddress(
						RequestAddress.Address.RECM_VOD_LIST)).toString();
		LogUtil.log(LogUtil.DEBUG, mRecmVodListReqData.envelopSelf());
		LogUtil.log(LogUtil.DEBUG, contentDateDetailAddress);
		if(contentDateDetailAddress!=null){
			mRequestMessage.setRequestUrl(contentDateDetailAddress);
		} 

		recmListTaskUnit.setRequestMessage(mRequestMessage);
		try {
			proxyManager.addTaskUnit(recmListTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Leaves needChapter as it is, so this response is posted as a detail list only when no
	 * chapter refresh is pending.
	 */
	@Override
	public void getVodDetail(String VodId) {
		ContentDetailReqData mContentDetailReqData = new ContentDetailReqData();
		mContentDetailReqData.setStrVod(VodId);
		sendContentDetailRequest(mContentDetailReqData);
	}
	
	/**
	 * Raising the flag before sending makes runBackContentDetail refresh the first item's chapter
	 * images instead of posting message 1256.
	 */
	@Override
	public void getVodChapterImg(String VodId) {
		needChapter = true;
		ContentDetailReqData mContentDetailReqData = new ContentDetailReqData();
		mContentDetailReqData.setStrVod(VodId);
		sendContentDetailRequest(mContentDetailReqData);
	}
	@Override
	public void getVodDetailC5X(String VodId) {
		
	}
	@Override
	public void getSeriesDetail(String VodId) {
		
	}

	private void sendContentDetailRequest(ContentDetailReqData mContentDetailReqData ){
		contentDetailTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		contentDetailTaskUnit.setBusiessLogicManager(this);
		contentDetailTaskUnit.setRunbackMethodName("runBackContentDetail");
		RequestMessage mRequestMessage  = new RequestMessage();
		mRequestMessage.setClazz(ContentDetailRespData.class);
		mRequestMessage.setReqeustMode(0);
		mRequestMessage.setMessage(mContentDetailReqData.envelopSelf());
		String contentDateDetailAddress = new StringBuilder(
				String.valueOf(MyApplication.getContext().getEpgUrl()))
				.append(RequestAddress.getInstance().getAddress(
						RequestAddress.Address.CONTENT_DETAIL)).toString();

		LogUtil.log(LogUtil.DEBUG, mContentDetailReqData.envelopSelf());
		LogUtil.log(LogUtil.DEBUG, contentDateDetailAddress);

		mRequestMessage.setRequestUrl(contentDateDetailAddress);
		contentDetailTaskUnit.setRequestMessage(mRequestMessage);
		try {
			proxyManager.addTaskUnit(contentDetailTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * A null response posts nothing and leaves needChapter set. Otherwise a null vod list is
	 * replaced by an empty one, so the size checks and the posted object are never null.
	 */
	public void runBackContentDetail(ResponseEntity respData) {
		ContentDetailRespData mContentDetailRespData = (ContentDetailRespData) respData;
		if (mContentDetailRespData != null) {
			Message msg = vodHandler.obtainMessage();
			List<MediaInterface> contentDetailList;
			if (mContentDetailRespData.getArrVodlist() == null) {
				contentDetailList = new ArrayList<MediaInterface>();
			} else {
				contentDetailList = mContentDetailRespData.getArrVodlist();
			}
			
			LogUtil.log(LogUtil.DEBUG, "detail list size:"
					+ contentDetailList.size());
			// The name and type of the first item are logged only when the list is not empty.
			if (contentDetailList.size() > 0) {
				LogUtil.log(LogUtil.DEBUG,
						"vod name:" + contentDetailList.get(0).getmStrName());
				LogUtil.log(LogUtil.DEBUG,
						"type:" + contentDetailList.get(0).getmStrType());
			}
			// 判断是点击chapter图片刷新还是 跳转detail 的请求
			if(needChapter){
				// In chapter mode the first item is cast to Vod. An empty list gives null and
				// skips the image refresh, and this branch never posts a message.
				Vod mVod = contentDetailList.isEmpty() ? null : (Vod) contentDetailList.get(0);
				if(mVod != null){
					initImg(mVod.getmArrChapters());
				}
				
			}else{
				msg.obj=contentDetailList;
				msg.what = 1256;
				msg.sendToTarget();
			}
			// Cleared after either branch, so one chapter request changes the handling of only one
			// response.
			needChapter = false;
		}
	}
	@Override
	public void queryRecmdRegionContent(String regionId) {
	}

	@Override
	public void runBackDynamicRecmFilm(ResponseEntity respData) {
		// Posts code 144 with an empty list in place of a null one, while initImg receives the
		// list exactly as the server returned it.
		DynamicRecmFilmRespData mDynamicRecmFilmRespData = (DynamicRecmFilmRespData) respData;
		LogUtil.log(LogUtil.DEBUG, "Dynamic Recommend Count : "
				+ mDynamicRecmFilmRespData.getStrCounttotal());
		Message msg = vodHandler.obtainMessage();
		msg.what = 144;
		if (mDynamicRecmFilmRespData.getArrContentlist() == null) {
			msg.obj = new ArrayList<MediaInterface>();
		} else {
			msg.obj = mDynamicRecmFilmRespData.getArrContentlist();
		}
		msg.sendToTarget();
		initImg(mDynamicRecmFilmRespData.getArrContentlist());
		
	}

	@Override
	public void scoreVod(int id, int score) {
		// Scores from 1 to 10 inclusive are accepted. A score of 7 sends a request, while 0 or 11
		// is only logged. The content id is sent as its decimal string and the content type is
		// fixed to "0".
		if (score <= 10 && score >= 1) {
			ScoreContentReqData mScoreContentReqData = new ScoreContentReqData();
			mScoreContentReqData.setmStrContentid(String.valueOf(id));
			mScoreContentReqData.setmStrScore(String.valueOf(score));
			mScoreContentReqData
					.setmStrContentType(String.valueOf(0));
			sendScoreContentRequest(mScoreContentReqData);
		} else {
			LogUtil.log(LogUtil.DEBUG, "Score out of range Score : " + score);
		}

	}

	private void sendScoreContentRequest(ScoreContentReqData mScoreContentReqData) {
		// Unlike the other helpers, this one sets no response class, and runBackScoreContent never
		// reads the response.
		scoreContentTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		scoreContentTaskUnit.setBusiessLogicManager(this);
		scoreContentTaskUnit.setRunbackMethodName("runBackScoreContent");
		RequestMessage mRequestMessage = new RequestMessage();
		mRequestMessage.setReqeustMode(0);
		mRequestMessage.setMessage(mScoreContentReqData.envelopSelf());
		String scoreContentAddress = new StringBuilder(String.valueOf(MyApplication
				.getContext().getEpgUrl()))
				.append(RequestAddress.getInstance().getAddress(
						RequestAddress.Address.SCORE_CONTENT)).toString();

		mRequestMessage.setRequestUrl(scoreContentAddress);
		scoreContentTaskUnit.setRequestMessage(mRequestMessage);
		try {
			proxyManager.addTaskUnit(scoreContentTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void runBackScoreContent(ResponseEntity respData) {
		// Posts code 10 with no payload whenever this runback is reached.
		LogUtil.log(LogUtil.DEBUG, "scored successfully");
		Message msg = vodHandler.obtainMessage();
		msg.what = 10;
		msg.sendToTarget();
	}

	@Override
	public void addFavoriteVod(String id, String contentType) {
		// Add and remove both go through sendFavoriteManagementRequest and end in
		// runBackFavoriteManagement; they differ only in the ADD or DELETE action string.
		FavoriteManagementReqData mFavoriteManagementReqData = new FavoriteManagementReqData();
		mFavoriteManagementReqData.setStrAction("ADD");
		mFavoriteManagementReqData.setStrContentId(id);
		mFavoriteManagementReqData.setStrContentType(contentType);
		sendFavoriteManagementRequest(mFavoriteManagementReqData);
	}

	@Override
	public void removeFavoriteVod(String id, String contentType) {
		FavoriteManagementReqData mFavoriteManagementReqData = new FavoriteManagementReqData();
		mFavoriteManagementReqData.setStrAction("DELETE");
		mFavoriteManagementReqData.setStrContentId(id);
		mFavoriteManagementReqData.setStrContentType(contentType);
		sendFavoriteManagementRequest(mFavoriteManagementReqData);
	}

	private void sendFavoriteManagementRequest(
			FavoriteManagementReqData mFavoriteManagementReqData) {
		favoriteManagementTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		favoriteManagementTaskUnit.setBusiessLogicManager(this);
		favoriteManagementTaskUnit
				.setRunbackMethodName("runBackFavoriteManagement");
		RequestMessage mRequestMessage  = new RequestMessage();
		mRequestMessage.setClazz(FavoriteManagementRespData.class);
		mRequestMessage.setReqeustMode(0);
		mRequestMessage.setMessage(mFavoriteManagementReqData.envelopSelf());
		String favoriteManageAddress = new StringBuilder(
				String.valueOf(MyApplication.getContext().getEpgUrl()))
				.append(RequestAddress.getInstance().getAddress(
						RequestAddress.Address.FAVOURITE_MANAGEMENT)).toString();

		LogUtil.log(LogUtil.DEBUG, mFavoriteManagementReqData.envelopSelf());
		LogUtil.log(LogUtil.DEBUG, favoriteManageAddress);

		mRequestMessage.setRequestUrl(favoriteManageAddress);
		favoriteManagementTaskUnit.setRequestMessage(mRequestMessage);
		try {
			proxyManager.addTaskUnit(favoriteManagementTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void runBackFavoriteManagement(ResponseEntity respData) {
		FavoriteManagementRespData mFavoriteManagementRespData = (FavoriteManagementRespData) respData;
		Message msg = vodHandler.obtainMessage();
		// The server return code is parsed into arg1. "0" posts 81 and any other numeric code,
		// such as "1", posts 82. A null or non-numeric code makes Integer.parseInt throw before
		// anything is posted. The return message travels as obj in both cases.
		msg.arg1 = Integer.parseInt(mFavoriteManagementRespData.getStrRetcode());
		if (msg.arg1 == 0) {
			msg.what = 81;
		} else {
			msg.what = 82;
		}
		msg.obj = mFavoriteManagementRespData.getStrRetmsg();
		msg.sendToTarget();
	}

	@Override
	public void getFavoriteVodList(String contentType) {
		GetFavoriteReqData mGetFavoriteReqData = new GetFavoriteReqData();
		mGetFavoriteReqData.setStrContentType(contentType);
		sendGetFavoriteRequest(mGetFavoriteReqData);
	}

	private void sendGetFavoriteRequest(GetFavoriteReqData mGetFavoriteReqData) {
		getFavoriteTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		getFavoriteTaskUnit.setBusiessLogicManager(this);
		getFavoriteTaskUnit.setRunbackMethodName("runBackGetFavorite");
		RequestMessage mRequestMessage  = new RequestMessage();
		mRequestMessage.setClazz(GetFavoriteRespData.class);
		mRequestMessage.setReqeustMode(0);
		mRequestMessage.setMessage(mGetFavoriteReqData.envelopSelf());
		String getFavoriteAddress = new StringBuilder(
				String.valueOf(MyApplication.getContext().getEpgUrl()))
				.append(RequestAddress.getInstance().getAddress(
						RequestAddress.Address.GET_FAVOUTITE)).toString();

		LogUtil.log(LogUtil.DEBUG, mGetFavoriteReqData.envelopSelf());
		LogUtil.log(LogUtil.DEBUG, getFavoriteAddress);

		mRequestMessage.setRequestUrl(getFavoriteAddress);
		getFavoriteTaskUnit.setRequestMessage(mRequestMessage);
		try {
			proxyManager.addTaskUnit(getFavoriteTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void runBackGetFavorite(ResponseEntity respData) {
		GetFavoriteRespData mGetFavoriteRespData = (GetFavoriteRespData) respData;
		Message msg = vodHandler.obtainMessage();
		msg.what = 121;
		// A null response or a null favorite list is posted as an empty list under code 121, so
		// receivers never get null.
		if (mGetFavoriteRespData == null || mGetFavoriteRespData.getArrFavoList() == null) {
			msg.obj = new ArrayList<MediaInterface>();
		} else {
			msg.obj = mGetFavoriteRespData.getArrFavoList();
		}
		msg.sendToTarget();
	}

	@Override
	public void getVodHistory(int count, int offset) {
		// The bookmark request carries no paging itself. Count and offset travel only in the pid
		// and are applied to the full returned list in runBackGetBookmark.
		GetBookmarkReqData mGetBookmarkReqData = new GetBookmarkReqData();
		sendGetBookmarkRequest(mGetBookmarkReqData,count,offset);
	}

	private void sendGetBookmarkRequest(
			GetBookmarkReqData mGetBookmarkReqData, int count, int offset) {
		getBookmarkTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		getBookmarkTaskUnit.setBusiessLogicManager(this);
		getBookmarkTaskUnit.setRunbackMethodName("runBackGetBookmark");
		RequestMessage mRequestMessage  = new RequestMessage();
		mRequestMessage.setClazz(GetBookmarkRespData.class);
		// Mode 1 with a null message body, unlike the mode-0 requests used everywhere else in this
		// class.
		mRequestMessage.setReqeustMode(1);
		mRequestMessage.setMessage(null);
		String getBookmarkAddress = new StringBuilder(
				String.valueOf(MyApplication.getContext().getEpgUrl()))
				.append(RequestAddress.getInstance().getAddress(
						RequestAddress.Address.GET_BOOKMARK)).toString();

		LogUtil.log(LogUtil.DEBUG, getBookmarkAddress);

		mRequestMessage.setRequestUrl(getBookmarkAddress);
		// count and offset are packed into the pid and unpacked in runBackGetBookmark
		String pid= String.valueOf(count*1024+offset);
		
		// For count 10 and offset 20 the pid is 10*1024+20 = 10260. Decoding gives back the same
		// pair only while offset stays between 0 and 1023.
		mRequestMessage.setPid(pid);
		getBookmarkTaskUnit.setRequestMessage(mRequestMessage);
		try {
			proxyManager.addTaskUnit(getBookmarkTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void runBackGetBookmark(ResponseEntity respData) {
		GetBookmarkRespData mGetBookmarkRespData = (GetBookmarkRespData) respData;
		String pid =  mGetBookmarkRespData.getPid();
		List<BookmarkInfo> bookmarkInfolist = mGetBookmarkRespData.getBookmarkInfolist();
		int listSize = bookmarkInfolist == null ? 0 : bookmarkInfolist.size();
		// Decoding the example pid 10260 gives 10260/1024 = 10 for count and 10260%1024 = 20 for
		// offset.
		int count = Integer.parseInt(pid)/1024;
		int offset = Integer.parseInt(pid)%1024;
		LogUtil.log(LogUtil.DEBUG, "bookmark count total : "
				+ listSize);
		Message msg = vodHandler.obtainMessage();
		ArrayList<MediaInterface> r = new ArrayList<MediaInterface>();
		if(bookmarkInfolist == null){
			msg.obj = r;
		}else{
			//如果需要截取的列表为空或者 太长都全部加载
			if(offset>listSize){
				offset =listSize;
			}
			if(offset+count>listSize){
				count = listSize-offset;
			}
			r.addAll(bookmarkInfolist.subList(offset,offset+count));
			msg.obj  = r;
		}
		// Code 11 is posted for every outcome, including an empty page or a null list, and initImg
		// receives the same page that was posted.
		msg.what = 11;
		msg.sendToTarget();
		initImg(r);
	}

	public void runBackRecmVodList(ResponseEntity respData) {
		// Posts code 0 with an empty list in place of null, and the logged size counts a null list
		// as 0.
		RecmVodListRespData mRecommendListRespData = (RecmVodListRespData) respData;
		LogUtil.log(LogUtil.DEBUG, "Recommend list count total : "
				+ mRecommendListRespData.getStrCounttotal());
		Message msg = vodHandler.obtainMessage();
		if (mRecommendListRespData.getArrVodlist() == null) {
			msg.obj = new ArrayList<MediaInterface>();
		} else {
			msg.obj = mRecommendListRespData.getArrVodlist();
		}
		LogUtil.log(LogUtil.DEBUG, "responseData.getArrVodlist():"
				+ (mRecommendListRespData.getArrVodlist() == null ? 0
						: mRecommendListRespData.getArrVodlist().size()));
		msg.what = 0;
		msg.sendToTarget();
		initImg(mRecommendListRespData.getArrVodlist());
		
		
	}


	
	@Override
	public void manageBookmark(String action, String contentID,
			String fatherVodID, int time, int bookMarkType, int ratingId,
			String VodName) {
		
		

		// managerBookmark is rebuilt from the arguments on every call and replaces the previous
		// one.
		managerBookmark = new BookmarkInfo();
		managerBookmark.setPid(contentID);
		managerBookmark.setmStrFathervodid(fatherVodID);
		managerBookmark.setmStrTime(time + "");
		managerBookmark.setmStrBookMarkType(bookMarkType + "");
		mBookmarkManageTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		mBookmarkManageTaskUnit.setBusiessLogicManager(this);
		mBookmarkManageTaskUnit.setRunbackMethodName("runbackManagerBookMark");
		
		// The request body carries only the action, ids, time and type. The rating id and the name
		// reach runbackManagerBookMark only through the pid built below.
		BookmarkManageReqData mBookmarkManageReqData = new BookmarkManageReqData(
				action, contentID, fatherVodID, time, bookMarkType);
		RequestMessage mRequestMessage = new RequestMessage();

		// Every bookmark argument is joined with commas into the pid so that
		// runbackManagerBookMark can rebuild the local history row once the server confirms. Field
		// order matters: action, content id, father id, time, type, rating id, name. The name is
		// last, so a comma inside it stays part of the name when the fields are read back with a
		// limit of seven.
		String pid = action + "," + contentID + "," + fatherVodID + ","
				+ time + ","    + bookMarkType + "," + ratingId + ","
				+ VodName;
		// The pid set here comes back through data.getPid() in runbackManagerBookMark.
		mRequestMessage.setPid(pid);

		mRequestMessage.setRequestUrl(new StringBuilder(String.valueOf(MyApplication
				.getContext().getEpgUrl())).append(
				RequestAddress.getInstance().getAddress(
						RequestAddress.Address.BOOKMARK_MANAGE)).toString());
		mRequestMessage.setClazz(BookmarkManageRespData.class);
		mRequestMessage.setReqeustMode(0);
		mRequestMessage.setMessage(mBookmarkManageReqData.envelopSelf());
		mBookmarkManageTaskUnit.setRequestMessage(mRequestMessage);
		try {
			proxyManager.addTaskUnit(mBookmarkManageTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Local history changes only when mRetCode is 0, and then according to the action at the front
	 * of the pid. DELETE removes the row for the content id, ADD writes a row, and CLEAR empties
	 * the history. Any other action changes nothing but is still reported as success. Success
	 * posts -7000 and failure posts -8000, both with no payload.
	 */
	public void runbackManagerBookMark(ResponseEntity respData) {
		BookmarkManageRespData data =(BookmarkManageRespData)respData;
		int		what;
		if (data.mRetCode == 0) {// 成功
			//更新历史记录
			String pid = data.getPid();
			// For the pid "ADD,123,45,600,1,2,Show" the parts are ADD, 123, 45, 600, 1, 2 and
			// Show, which become the id, father id, time, type, rating id and name below.
			String[] action = pid.split(",", 7);
			if ("DELETE".equals(action[0])) {
				SQLite.deleteVodHistoryById(mContext,action[1]);
			} else if ("ADD".equals(action[0])) {
				//更新manager bookmark的 信息
				BookmarkInfo bookmarkInfoItem = new BookmarkInfo();  
				if(action[1] != null)bookmarkInfoItem.setmStrId(action[1]);
				if(action[2] != null)bookmarkInfoItem.setmStrFathervodid(action[2]);
				if(action[3] != null)bookmarkInfoItem.setmStrTime(action[3]);
				if( action[4] != null)bookmarkInfoItem.setmStrBookMarkType(action[4]);
				if(action[5] != null)bookmarkInfoItem.setmStrRatingid(action[5]);
				if( action[6] != null)bookmarkInfoItem.setmStrName(action[6]);
				
				if (bookmarkInfoItem != null ) {						
					// An update is tried first, and a new row is inserted only when
					// updateVodHistory returns false.
					if(!SQLite.updateVodHistory(mContext, bookmarkInfoItem)){
						SQLite.insertOneVodHistory(mContext, bookmarkInfoItem);
					}
				}
			} else if ("CLEAR".equals(action[0])) {
				SQLite.clearVodHistory(mContext);
			}
			
			what = -7000;
		} else {
			what = -8000;
		}

		Message msg = vodHandler.obtainMessage();
		msg.what = what;
		msg.sendToTarget();
		
	}

	@Override
	public void play(String playType, String cid, String tid,
			String supercid, String contentType, String businessType) {
		
	}

	/**
	 * A return code of "0" posts 169 and any other numeric code posts 170, with the parsed code
	 * kept in arg1.
	 */
	public void runBackSortFavorite(SortFavoriteRespData responseData) {
		Message msg = vodHandler.obtainMessage();
		msg.arg1 = Integer.parseInt(responseData.getmStrRetcode());
		if (msg.arg1 == 0) {
			msg.what = 169;
		} else {
			msg.what = 170;
		}
		msg.sendToTarget();

	}

	/**
	 * obj joins the id list and the name list with " ; ". For example, "1,2" and "A,B" become "1,2
	 * ; A,B". arg1 holds the parsed return code.
	 */
	public void runBackRatingList(RatingListRespData responseData) {
		Message msg = vodHandler.obtainMessage();

		msg.what = 196;
		msg.obj = responseData.getmStrIdlist() + " ; "
				+ responseData.getmStrNamelist();
		msg.arg1 = Integer.parseInt(responseData.getmStrRetcode());
		msg.sendToTarget();

	}

	/**
	 * The return code is already an int here, so nothing is parsed. A code of 0 posts 441 and
	 * anything else posts 442, with the return message as obj.
	 */
	public void runbackPlayListContentManagement(
			PlayListContentManagementResp responseData) {
		Message msg = vodHandler.obtainMessage();
		msg.obj = responseData.getmStrRetmsg();
		msg.arg1 = responseData.getmIntRetcode();
		if (msg.arg1 == 0) {
			msg.what = 441;
		} else {
			msg.what = 442;
		}
		msg.sendToTarget();
	}
	
}
