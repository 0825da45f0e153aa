/*
 * Fetches TV categories, channels, program schedules, favorites and play addresses over HTTP, and
 * reports each result to the handler given at construction as a Message whose what code names the
 * kind of result. Every request goes through createTaskAndExcute, which wraps the URL, an optional
 * body, cache settings and a pid into a task unit that names the method of this class to call back
 * with the parsed response. Paged lists are kept in member lists. The request method clears the
 * list, and each callback appends one page, then either requests the next page URL with the same
 * callback or sends the collected list. Callbacks that read getPid() parse it with
 * Integer.parseInt into arg1, so that value must be numeric.
 */
package com.huawei.ott.manager.impl.c5x;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.ott.MyApplication;
import com.huawei.ott.facade.entity.content.Category;
import com.huawei.ott.facade.entity.content.Channel;
import com.huawei.ott.facade.entity.content.PlayBill;
import com.huawei.ott.facade.entity.content.Vod;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.manager.c5x.basicbusiness.BatchPlayBillListRespDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.CategoryListRespDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.ChannelListRespDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.FavoriteManagementReqDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.FavoriteManagementRespDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.GetFavoriteListReqDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.GetFavoriteListRespDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.PlayBillListRespDataC5X;
import com.huawei.ott.manager.dto.base.RequestEntity;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.basicbusiness.PlayReqData;
import com.huawei.ott.manager.dto.basicbusiness.PlayRespData;
import com.huawei.ott.manager.dto.contentquery.PlayBillContextRespData;
import com.huawei.ott.manager.dto.multiscreen.ReminderContent;
import com.huawei.ott.manager.impl.TvServiceManager;
import com.huawei.ott.taskService.taskcore.TaskUnitCreator;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.utils.ConfigDataUtil;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.RequestAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TvC5XServiceManager extends TvServiceManager {
	/**
	 * Log tag for most messages from this class; some calls log under other short tags instead.
	 */
	private String TAG = "TvC5XServiceManager";

	/**
	 * Holds the task unit of the latest favorite-list request, and is replaced on each call to
	 * sendGetFavoriteListReqDataC5X.
	 */
	protected TaskUnitRunnable vodListTaskUnit = null;
	/**
	 * Channels collected across pages by runBackGetChannelListByID. It is cleared by
	 * getChannelListByID and getALLChanList, and sent as msg.obj itself, not as a copy.
	 */
	private ArrayList<Channel> mChannelList = new ArrayList<Channel>();
	/**
	 * Categories collected across pages by runBackCategoryList and cleared by getTVGenre. Like the
	 * channel list, it is sent without copying.
	 */
	private ArrayList<Category> mCategoryList = new ArrayList<Category>();
	/**
	 * Program pages collected for getProByChanId; runBackGetProByChanId sends a copy so that the
	 * next clear does not empty a list the handler still holds.
	 */
	private ArrayList<PlayBill> mPlayBills = new ArrayList<PlayBill>();
	/**
	 * Program pages collected for getLiveProByChanId, kept apart from mPlayBills so a live query
	 * and a dated query do not mix their pages.
	 */
	private ArrayList<PlayBill> mLivePlayBills = new ArrayList<PlayBill>();
	private Context mContext;

	/**
	 * Every callback builds its message with tvHandler.obtainMessage(), so the handler given here
	 * must be non-null before any response arrives.
	 */
	public TvC5XServiceManager(Handler handler) {
		this.tvHandler = handler;
	}

	@Override
	public void getTVGenre(String categoryId) {
		Log.i(TAG, "getTVGenre------superCategoryId------" + categoryId);
		// Clearing here starts a fresh collection; pages from an earlier run would otherwise be
		// sent again with the new ones.
		mCategoryList.clear();
		// The cache time comes from a config string, and Integer.parseInt throws before any
		// request is queued if that string is not numeric.
		int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance()
				.getConfig().getCacheSetting().getxMLRefresh().getAllChannel());
		// The first page is asked for as "?start-index=1&max-results=50"; later pages follow the
		// server's next-page URL instead.
		final String requestUrl = RequestAddress.getInstance().getSubCategory(
				categoryId)
				+ getRequestParams(1, 50);
		Log.i("ld1", "requestUrl-----" + requestUrl);
		createTaskAndExcute(null, true, cacheTime, TaskUnitRunnable.class,
				CategoryListRespDataC5X.class, 1, requestUrl,
				"runBackCategoryList", null);
	}

	/**
	 * Requests a later category page with the same callback, so runBackCategoryList keeps
	 * appending until no next-page URL is returned.
	 */
	private void getTVGenerByPageUrl(String pageUrl) {
		Log.i(TAG, "getTVGenerByPageUrl------pageUrl------" + pageUrl);
		int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance()
				.getConfig().getCacheSetting().getxMLRefresh().getAllChannel());

		createTaskAndExcute(null, true, cacheTime, TaskUnitRunnable.class,
				CategoryListRespDataC5X.class, 1, pageUrl,
				"runBackCategoryList", null);
	}

	/**
	 * Sends what 15 to the handler. msg.obj is the collected category list only when a non-empty
	 * page has no next-page URL. A null response or an empty or null page sends 15 with obj null,
	 * even if earlier pages were collected.
	 */
	public void runBackCategoryList(ResponseC5XEntity respData) {
		Log.i(TAG, "----runBackCategoryList-----");
		Log.i(TAG, "runBackCategoryList");
		Message msg = tvHandler.obtainMessage();
		msg.what = 15;
		msg.obj = null;
		CategoryListRespDataC5X categoryListRespData = (CategoryListRespDataC5X) respData;
		if (null != categoryListRespData) {
			ArrayList<Category> categoryList = categoryListRespData.getCategoryList();
			if (null != categoryList && !categoryList.isEmpty()) {
				this.mCategoryList.addAll(categoryList);
				// A non-empty next-page URL means more pages remain, so no message is sent yet;
				// the message obtained above is simply left unsent.
				String pageUrl = categoryListRespData.getPage().getNextPageURL();
				if (TextUtils.isEmpty(pageUrl)) {
					msg.obj = this.mCategoryList;

					for (Category category : categoryList) {
						Log.i("ld1", "----category-----" + category.getStrName());
					}

					msg.sendToTarget();
				} else {
					getTVGenerByPageUrl(pageUrl);
				}
			} else {
				msg.sendToTarget();
			}
		} else {
			msg.sendToTarget();
		}
	}

	@Override
	public void getChannelListByID(String categoryId, int count, int offset) {
		Log.i(TAG, "--c5x manager-getChannelListByID---categoryId--"
				+ categoryId + "--null == categoryId" + (null == categoryId)
				+ "TextUtils.isEmpty(categoryId)"
				+ TextUtils.isEmpty(categoryId));
		Log.i(TAG, "getChannelListByID------categoryId------(" + categoryId
				+ ")");
		// Both branches feed runBackGetChannelListByID, which appends to this list, so it is
		// cleared before either request.
		mChannelList.clear();

		// A null or empty category id falls back to the full channel list. getALLChanList clears
		// the list again and uses the same callback.
		if (TextUtils.isEmpty(categoryId)) {
			getALLChanList(-1);
		} else {
			int cacheTime = Integer
					.parseInt(ConfigDataUtil.getInstance().getConfig()
							.getCacheSetting().getxMLRefresh().getAllChannel());
			String requestUrl = RequestAddress.getInstance()
					.getCategoryContent(categoryId)
					+ getRequestParams(1, 50);
			Log.i(TAG, "--c5x manager-getChannelListByID-requestUrl----"
					+ requestUrl);
			createTaskAndExcute(null, true, cacheTime,
					TaskUnitRunnable.class, ChannelListRespDataC5X.class, 1,
					requestUrl, "runBackGetChannelListByID", null);
		}
	}

	private void getChannelListByPageUrl(String pageUrl) {
		Log.i(TAG, "getChannelListByPageUrl------pageUrl------" + pageUrl);
		int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance()
				.getConfig().getCacheSetting().getxMLRefresh().getAllChannel());
		createTaskAndExcute(null, true, cacheTime, TaskUnitRunnable.class,
				ChannelListRespDataC5X.class, 1, pageUrl,
				"runBackGetChannelListByID", null);
	}

	/**
	 * Reports -11 for a null response or null page, and 11 with the collected channels once a page
	 * arrives without a next-page URL. Unlike the category callback, an empty but non-null page is
	 * still appended and can end the paging with code 11.
	 */
	public void runBackGetChannelListByID(ResponseC5XEntity respData) {
		Log.i(TAG, "--c5x runBackGetChannelListByID----");
		Log.i(TAG, "runBackGetChannelListByID");
		Message msg = tvHandler.obtainMessage();
		msg.what = -11;
		ChannelListRespDataC5X channelListRespData = (ChannelListRespDataC5X) respData;
		if (null != channelListRespData) {
			ArrayList<Channel> tempChannelList = channelListRespData
					.getmArrayChannelList();
			if (tempChannelList != null) {
				this.mChannelList.addAll(tempChannelList);
				String pageUrl = channelListRespData.getPage().getNextPageURL();
				if (TextUtils.isEmpty(pageUrl)) {
					msg.what = 11;
					// obj is the member list itself, so a later getChannelListByID or
					// getALLChanList call clears the list the handler received.
					msg.obj = mChannelList;
					msg.sendToTarget();
					// initImg runs only on the final page, after the message has been queued, and
					// gets the full collected list.
					initImg(mChannelList);
				} else {
					getChannelListByPageUrl(pageUrl);
				}
			} else {
				msg.sendToTarget();
			}
		} else {
			msg.sendToTarget();
		}
	}

	@Override
	public void getFavorite(String contentType) {
		Log.i(TAG, "c5x--获取收藏列表 contentType::" + contentType);
		GetFavoriteListReqDataC5X reqData = new GetFavoriteListReqDataC5X();
		reqData.setmStrContentType(contentType);
		sendGetFavoriteListReqDataC5X(reqData);

	}

	/**
	 * The list query is appended to the address as text produced by envelopSelf(). The request
	 * uses mode 1 and no cache, so every call goes to the server.
	 */
	protected void sendGetFavoriteListReqDataC5X(GetFavoriteListReqDataC5X reqData) {
		Log.i(TAG, "c5x--sendGetFavoriteListReqDataC5X--");
		String url = RequestAddress.getInstance().getEpgUrl()
				+ RequestAddress.getInstance().getAddress(RequestAddress.Address.ADD_FAVORITE);
		url = url + reqData.envelopSelf();
		Log.i(TAG, "c5x--sendGetFavoriteListReqDataC5X--url：：" + url);

		// 构造请求消息
		RequestMessage reqMsg = new RequestMessage();
		reqMsg.setReqeustMode(1);
		reqMsg.setClazz(GetFavoriteListRespDataC5X.class);
		reqMsg.setRequestUrl(url);

		// 加入任务队列
		vodListTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		vodListTaskUnit.setBusiessLogicManager(this);
		vodListTaskUnit.setRequestMessage(reqMsg);
		vodListTaskUnit.setRunbackMethodName("runBackC5XGetFavorite");

		// If queuing fails, the exception is only printed; runBackC5XGetFavorite is then never
		// called and the handler gets no message.
		try {
			mTaskUnitManagerProxy.addTaskUnit(vodListTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends 1256 when the response or its vod list is null, and 37 with the list otherwise. An
	 * empty list still counts as success and gives 37.
	 */
	public void runBackC5XGetFavorite(ResponseC5XEntity respData) {
		Log.i(TAG, "c5x--收藏列表runBack--runBackC5XGetFavorite");
		GetFavoriteListRespDataC5X responseData = (GetFavoriteListRespDataC5X) respData;
		Message msg = tvHandler.obtainMessage();
		ArrayList<Vod> favoriteFiles = null == responseData ? null : responseData.getVodList();
		Log.i(TAG, "null == favoriteFiles::::" + (null == favoriteFiles));
		if (null != favoriteFiles) {
			for (Vod vod : favoriteFiles) {
				Log.d("ld3", "返回的vod信息：：" + vod.toString());
			}
		}


		if (null == favoriteFiles) {
			msg.what = 1256;
			msg.sendToTarget();
		} else {
			msg.what = 37;
			msg.obj = favoriteFiles;
			msg.sendToTarget();
		}
	}

	/**
	 * ADD and DELETE choose different callbacks and pids ("57" and "58"); any other action string
	 * queues nothing. A null action throws at action.equals.
	 */
	@Override
	public void favoriteManagement(String action, String contentId,
			String contentType) {
		FavoriteManagementReqDataC5X reqData = new FavoriteManagementReqDataC5X();
		reqData.setCid(contentId);
		reqData.setUid(contentType);

		Log.i(TAG, "c5x manager---favoriteManagement-----" + "action--"
				+ action + "contentId::" + contentId + "contentType::"
				+ contentType);

		Log.i(TAG, "c5x manager---favoriteManagement-----" + "action--"
				+ action + "contentId::" + contentId + "contentType::"
				+ contentType);

		// Only the ADD branch passes this value, and it passes it with isCache false, so
		// createTaskAndExcute does not set it on the request.
		int cacheTime = Integer.parseInt(ConfigDataUtil
				.getInstance().getConfig().getCacheSetting().getxMLRefresh()
				.getVodList());
		if (action.equals("ADD")) {
			// The ADD request sends the enveloped body with mode 0 to the add-favorite address and
			// reports through runBackFavoriteManagementC5X.
			createTaskAndExcute(reqData, false, cacheTime,
					TaskUnitRunnable.class,
					FavoriteManagementRespDataC5X.class, 0, RequestAddress
							.getInstance().getAddFavorite(),
					"runBackFavoriteManagementC5X", String
							.valueOf(57));
			Log.i(TAG, "request url"
					+ RequestAddress.getInstance().getAddFavorite());
		} else if (action
				.equals("DELETE")) {
			// DELETE builds its target URL from the current user name, content id and content
			// type; the body is still set from reqData in createTaskAndExcute.
			String url = RequestAddress.getInstance().getDeleteFavorite(
					MyApplication.getContext().getCurrentUserName(),
					contentId, contentType);
			LogUtil.log(LogUtil.DEBUG, reqData.envelopSelf());
			LogUtil.log(LogUtil.DEBUG, url);

			createTaskAndExcute(reqData, false, 0,
					TaskUnitRunnable.class,
					FavoriteManagementRespDataC5X.class, 0, url,
					"runBackFavoriteManagement", String
							.valueOf(58));
			Log.i(TAG, "request url" + url);
		}
	}

	/**
	 * Handles DELETE results. It expects a non-null response with a numeric code, since parseInt
	 * throws otherwise. Code 201 gives what 18, and any other code gives 82. obj carries the code
	 * as a string.
	 */
	public void runBackFavoriteManagement(ResponseC5XEntity respC5XData) {
		Log.i(TAG, "-----取消收藏回调-----");
		LogUtil.log(LogUtil.DEBUG, "---------runBackFavoriteManagement-------");
		FavoriteManagementRespDataC5X responseData = (FavoriteManagementRespDataC5X) respC5XData;
		Message msg = tvHandler.obtainMessage();

		msg.arg1 = Integer.parseInt(responseData.getRespCode());

		Log.i(TAG, "-----取消收藏回调201-----" + msg.arg1);

		if (msg.arg1 == 201) {
			msg.what = 18;
		} else {
			msg.what = 82;
		}
		msg.obj = responseData.getRespCode();

		msg.sendToTarget();
	}

	/**
	 * Handles ADD results with the same 201 check as the DELETE callback. A failure gives 30
	 * instead of 82, and obj carries getStrRetcode() rather than the response code.
	 */
	public void runBackFavoriteManagementC5X(ResponseC5XEntity respData) {
		LogUtil.log(LogUtil.DEBUG, "----------runBackFavoriteManagementC5X---------");
		FavoriteManagementRespDataC5X responseData = (FavoriteManagementRespDataC5X) respData;
		Message msg = tvHandler.obtainMessage();

		msg.arg1 = Integer.parseInt(responseData.getRespCode());

		Log.i(TAG, "添加收藏回调----runBackFavoriteManagementC5X--201----" + responseData.getRespCode());
		if (msg.arg1 == 201) {
			msg.what = 18;
		} else {
			msg.what = 30;
		}
		msg.obj = ((FavoriteManagementRespDataC5X) respData).getStrRetcode();
		msg.sendToTarget();

	}

	@Override
	public void addReminder(ArrayList<ReminderContent> reminderList) {
	}

	@Override
	public void deleteReminder(ArrayList<ReminderContent> reminderList) {
	}

	/**
	 * Builds and queues one request. A non-null reqData becomes the message body. isCache turns on
	 * caching with cacheTime, and otherwise neither field is set. The URL and pid are set only
	 * when they are non-empty. runbackName names the method of this object that the task unit is
	 * set to call. Queue failures are printed and swallowed, so no callback and no handler message
	 * follow.
	 */
	protected void createTaskAndExcute(RequestEntity reqData, boolean isCache, int cacheTime,
			Class<?> taskClazz, Class<?> respClazz, int reqMode, String requestUrl, String runbackName,
			String pid) {

		TaskUnitRunnable taskUnit = TaskUnitCreator.createTaskUnit(taskClazz);
		RequestMessage rMessage = new RequestMessage();

		if (null != reqData) {
			rMessage.setMessage(reqData.envelopSelf());
		}
		if (isCache) {
			rMessage.setIsUseCache(0);
			rMessage.setCacheTime(cacheTime);
		}
		if (null != respClazz) {
			rMessage.setClazz(respClazz);
		}

		rMessage.setReqeustMode(reqMode);
		if (!TextUtils.isEmpty(requestUrl)) {
			rMessage.setRequestUrl(requestUrl);
		}
		if (!TextUtils.isEmpty(pid)) {
			rMessage.setPid(pid);
		}
		taskUnit.setBusiessLogicManager(this);
		taskUnit.setRequestMessage(rMessage);
		taskUnit.setRunbackMethodName(runbackName);

		try {
			mTaskUnitManagerProxy.addTaskUnit(taskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * For example, (1, 50) gives "?start-index=1&max-results=50".
	 */
	private String getRequestParams(int startIndex, int maxResults) {
		String retValue = "?start-index=" + String.valueOf(startIndex)
				+ "&max-results=" + String.valueOf(maxResults);
		return retValue;
	}

	/**
	 * For example, ("20240101", 0, 50) gives "?date=20240101&start-index=0&max-results=50"; the
	 * date text is inserted as given, without encoding.
	 */
	private String getRequestC5xParams(String date, int startIndex,
			int maxResults) {
		String retValue = "?date=" + date + "&start-index="
				+ String.valueOf(startIndex) + "&max-results="
				+ String.valueOf(maxResults);
		return retValue;
	}

	@Override
	public void getProByChanId(String channelID, String startTime,
			String endTime, int type, int count, int offset) {
		Log.i(TAG, "---c5x -获取时间段的节目单 getProByChanId----");
		// Starts a new dated schedule collection. Of the time arguments, only startTime goes into
		// the URL.
		mPlayBills.clear();
		Log.i(TAG, "getProByChanId------channelID------" + channelID);
		int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance()
				.getConfig().getCacheSetting().getxMLRefresh().getAllChannel());
		final String requestUrl = RequestAddress.getInstance().getChannelPrograme(channelID)
				+ getRequestC5xParams(startTime, 0, 50);
		Log.i(TAG, "---c5x -获取时间段的节目单 requestUrl----" + requestUrl);
		// The pid is String.valueOf(type), which the callback parses back into arg1, and paging
		// passes that same number on to each next page.
		createTaskAndExcute(null, true, cacheTime, TaskUnitRunnable.class,
				PlayBillListRespDataC5X.class, 1, requestUrl,
				"runBackGetProByChanId", String.valueOf(type));

	}

	/**
	 * Live variant that asks for the first 50 programs with no date. It passes channelID as the
	 * pid, so the callback's parseInt needs a numeric channel id.
	 */
	public void getLiveProByChanId(String channelID, String startTime,
                                   String endTime, int type, int count, int offset) {
		mLivePlayBills.clear();
		Log.i(TAG, "---c5x -获取时间段的节目单 getProByChanId----");
		Log.i(TAG, "getProByChanId------channelID------" + channelID);
		int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance()
				.getConfig().getCacheSetting().getxMLRefresh().getAllChannel());
		final String requestUrl = RequestAddress.getInstance().getChannelPrograme(channelID)
				+ getRequestParams(1, 50);
		Log.i(TAG, "---c5x -获取时间段的节目单 requestUrl----" + requestUrl);
		createTaskAndExcute(null, true, cacheTime, TaskUnitRunnable.class,
				PlayBillListRespDataC5X.class, 1, requestUrl,
				"runBackGetProByChanIdLive", channelID);
	}

	/**
	 * Appends each non-empty page to mLivePlayBills. Only a final non-empty page sends what 12
	 * with a copy of the collection and the channel id in arg1. Null responses, empty pages and
	 * pages with a next URL send nothing.
	 */
	public void runBackGetProByChanIdLive(ResponseC5XEntity respData) {
		Log.i(TAG, "runBackGetProByChanId");
		Message msg = tvHandler.obtainMessage();
		msg.obj = null;
		PlayBillListRespDataC5X mPlayBillListRespData = (PlayBillListRespDataC5X) respData;
		if (null != mPlayBillListRespData) {
			int pid = Integer.parseInt(mPlayBillListRespData.getPid());
			msg.arg1 = pid;
			ArrayList<PlayBill> mPlayBillList = mPlayBillListRespData
					.getPlayBillList();


			if (null != mPlayBillList && !mPlayBillList.isEmpty()) {
				mLivePlayBills.addAll(mPlayBillList);
				String pageUrl = mPlayBillListRespData.getPage()
						.getNextPageURL();

				if (TextUtils.isEmpty(pageUrl)) {
					msg.what = 12;
					msg.obj = new ArrayList<PlayBill>(mLivePlayBills);
				} else {
					// arg1 already holds the parsed channel id, so the next page keeps the same
					// pid.
					getChannelBillListByPageUrlLive(pageUrl, msg.arg1);
				}
				Log.d(TAG, "---c5x -msg.obj = mPlayBillList---:::: " + mPlayBillList.size());
			}

		}
		// only a non-empty program list is delivered
		if (msg.what == 12) {
			msg.sendToTarget();
		}

	}


	/**
	 * Always sends what 12 unless a next page is requested. With a next page, it requests that
	 * page and sends nothing now. A null response gives obj null. An empty or null page gives the
	 * copied collection if earlier pages exist, or else the page list itself, which can be null or
	 * empty.
	 */
	public void runBackGetProByChanId(ResponseC5XEntity respData) {
		Log.i(TAG, "---c5x -获取时间段的节目单 runBackGetProByChanId----");
		Message msg = tvHandler.obtainMessage();
		msg.what = 12;
		msg.obj = null;
		PlayBillListRespDataC5X mPlayBillListRespData = (PlayBillListRespDataC5X) respData;
		if (null != mPlayBillListRespData) {
			int pid = Integer.parseInt(mPlayBillListRespData.getPid());
			msg.arg1 = pid;
			ArrayList<PlayBill> mPlayBillList = mPlayBillListRespData.getPlayBillList();

			Log.e(TAG, "mPlayBillList==>" + (null == mPlayBillList ? 0 : mPlayBillList.size()));
			if (null != mPlayBillList && !mPlayBillList.isEmpty()) {
				mPlayBills.addAll(mPlayBillList);
				String pageUrl = mPlayBillListRespData.getPage().getNextPageURL();
				if (TextUtils.isEmpty(pageUrl)) {
					msg.obj = new ArrayList<PlayBill>(mPlayBills);
					msg.sendToTarget();
				} else {
					getChannelBillListByPageUrl(pageUrl, msg.arg1);
				}
			} else {
				msg.obj = mPlayBills.isEmpty() ? mPlayBillList : new ArrayList<PlayBill>(mPlayBills);
				msg.sendToTarget();
			}
		} else {
			msg.sendToTarget();
		}
	}

	/**
	 * Later schedule pages use the play-bill cache time instead of the all-channel one used for
	 * the first page.
	 */
	private void getChannelBillListByPageUrl(String pageUrl, int type) {
		Log.i(TAG, "getChannelListByPageUrl------pageUrl------" + pageUrl);
		int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance()
				.getConfig().getCacheSetting().getxMLRefresh().getPlayBillList());
		createTaskAndExcute(null, true, cacheTime, TaskUnitRunnable.class,
				PlayBillListRespDataC5X.class, 1, pageUrl,
				"runBackGetProByChanId", String.valueOf(type));
	}

	/**
	 * Same as getChannelBillListByPageUrl, but routes the page to the live callback so it is
	 * appended to mLivePlayBills.
	 */
	private void getChannelBillListByPageUrlLive(String pageUrl, int type) {
		Log.i(TAG, "getChannelListByPageUrl------pageUrl------" + pageUrl);
		int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance()
				.getConfig().getCacheSetting().getxMLRefresh().getPlayBillList());
		createTaskAndExcute(null, true, cacheTime, TaskUnitRunnable.class,
				PlayBillListRespDataC5X.class, 1, pageUrl,
				"runBackGetProByChanIdLive", String.valueOf(type));
	}

	@Override
	public void getALLChanList(int isDownImg) {
		Log.i("ld2", "--c5x manager-getALLChanList--");
		Log.i(TAG, "getALLChanList");
		mChannelList.clear();
		int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance()
.getConfig().getCacheSetting().getxMLRefresh().getAllChannel());
		final String requestUrl = RequestAddress.getInstance().getAllChannelList()
				+ getRequestParams(1, 50);
		Log.i("ld2", "--c5x manager-getALLChanList--requestUrl::" + requestUrl);
		createTaskAndExcute(null, true, cacheTime, TaskUnitRunnable.class,
				ChannelListRespDataC5X.class, 1, requestUrl,
				"runBackGetChannelListByID", null);
	}

	@Override
	public void getProContext(String channelId, String date, int type) {
	}

	/**
	 * Sends what 16. For a non-null response, obj is a map holding only the non-null previous,
	 * current and next programs under the keys shown, and arg1 is the parsed pid. A null response
	 * gives obj null.
	 */
	@Override
	public void runBackGetProContext(ResponseEntity respData) {
		Log.d("ld7", "获取频道当前直播节目  runBackGetProContext");
		Message msg = tvHandler.obtainMessage();
		msg.what = 16;
		PlayBillContextRespData mPlayBillContextRespData = (PlayBillContextRespData) respData;
		if (null != mPlayBillContextRespData) {
			Map<String, PlayBill> mPlayBillContext = new HashMap<String, PlayBill>();

			if (null != mPlayBillContextRespData.getPre()) {
				mPlayBillContext.put("proGrogram",
						mPlayBillContextRespData.getPre());
			}

			if (null != mPlayBillContextRespData.getCurrent()) {
				mPlayBillContext.put("currentGrogram",
						mPlayBillContextRespData.getCurrent());
			}

			if (null != mPlayBillContextRespData.getNext()) {
				mPlayBillContext.put("nextGrogram",
						mPlayBillContextRespData.getNext());
			}

			msg.obj = mPlayBillContext;
			int pid = Integer.parseInt(mPlayBillContextRespData.getPid());
			msg.arg1 = pid;

		}
		msg.sendToTarget();
	}

	@Override
	public String getChannelVoiceByChannelID(Context context, String channelID) {
		boolean mUpdateVoice = SQLite.queryChannelByChannelID(context,
				channelID);
		Log.i("playVoice",
				"mUpdateVoice--------->"
						+ SQLite.queryChannelByChannelID(context, channelID));
		String channelVoiceByChannelID = null;
		if (mUpdateVoice) {
			Log.i("playVoice",
					"mCurrChannelId--------->"
							+ SQLite.getChannelVoiceByChannelID(context,
									channelID));
			channelVoiceByChannelID = SQLite.getChannelVoiceByChannelID(context,
					channelID);
		}
		return channelVoiceByChannelID;
	}

	/**
	 * Sends the play request as an enveloped body with mode 0 and no cache, and passes playType as
	 * the pid, which runBackPlayUrl parses as an integer.
	 */
	@Override
	public void play(String contentid, String playBillID, String begintime,
			String endtime, String playType) {
		PlayReqData reqData = new PlayReqData();
		reqData.setStrContentId(contentid);
		reqData.setStrPlaybillId(playBillID);
		reqData.setStrBeginTime(begintime);
		reqData.setStrEndTime(endtime);
		reqData.setStrPlayType(playType);
		Log.e(TAG, " Address.PLAY_URL===>" + RequestAddress.Address.PLAY_URL);

		createTaskAndExcute(reqData, false, 0, TaskUnitRunnable.class,
				PlayRespData.class, 0, RequestAddress.Address.PLAY_URL, "runBackPlayUrl",
				playType);
	}

	@Override
	public void runBackPlayUrl(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		PlayRespData responseData = (PlayRespData) respData;

		if (null != responseData && null != responseData.getStrUrl()) {
			msg.what = 17;
			msg.obj = responseData.getStrUrl();
			int pid = Integer.parseInt(responseData.getPid());
			msg.arg1 = pid;
			LogUtil.log(LogUtil.DEBUG,
					"=============================播放地址:" + responseData.getStrUrl());
		}
		msg.sendToTarget();
	}

	/**
	 * The channel id list and start date go into the query as given, with start-index=1 and
	 * max-results=1. type is passed as the pid for arg1.
	 */
	public void getBatchProByByChanIDs(String channelIDs, String startTime,
			String endTime, int type, int count, int offset) {
		Log.i(TAG, "getBatchProByByChanIDs---channelIDs=" + channelIDs);
		createTaskAndExcute(
				null,
				false,
				0,
				TaskUnitRunnable.class,
				BatchPlayBillListRespDataC5X.class,
				1,
				(RequestAddress.getInstance().getBatchProByChanIDs()
						+ "?channelIDs=" + channelIDs
						+ "&startDate=" + startTime + "&start-index=1&max-results=1"),
				"runBackGetBatchProByChanIDs", String.valueOf(type));

	}

	/**
	 * Sends what 6 with a new HashMap copy of the per-channel schedules, which is empty when the
	 * batch map is null or empty, and the parsed pid in arg1. A null response gives obj null.
	 */
	public void runBackGetBatchProByChanIDs(ResponseC5XEntity respData) {
		Log.i(TAG, "runBackGetBatchProByChanIDs");
		Message msg = tvHandler.obtainMessage();
		msg.what = 6;
		BatchPlayBillListRespDataC5X respDataC5X = (BatchPlayBillListRespDataC5X) respData;
		if (null != respDataC5X) {
			HashMap<String, ArrayList<PlayBill>> tempList = respDataC5X.getBatchList();
			int pid = Integer.parseInt(respDataC5X.getPid());
			msg.arg1 = pid;
			HashMap<String, ArrayList<PlayBill>> playbillList = new HashMap<String, ArrayList<PlayBill>>();
			if (tempList != null && tempList.size() > 0) {
				playbillList.putAll(tempList);
			}
			msg.obj = playbillList;
		}
		msg.sendToTarget();
	}

	/**
	 * Queries the batch schedule path on the application's EPG URL with no pid, so its callback
	 * does not set arg1.
	 */
	public void getChannelschedule(String channelIDs) {
		createTaskAndExcute(
				null,
				false,
				0,
				TaskUnitRunnable.class,
				BatchPlayBillListRespDataC5X.class,
				1,
				(MyApplication.getContext().getEpgUrl()
						+ "/EPG/interEpg/channelschedule/batch?channelIDs="
						+ channelIDs), "runBackGetChannelschedule", null);
	}

	/**
	 * Builds the same what 6 map as runBackGetBatchProByChanIDs but never reads the pid, so arg1
	 * stays at the value obtainMessage() gives.
	 */
	public void runBackGetChannelschedule(ResponseC5XEntity respData) {
		Log.i(TAG, "runBackGetBatchProByChanIDs");
		Message msg = tvHandler.obtainMessage();
		msg.what = 6;
		BatchPlayBillListRespDataC5X respDataC5X = (BatchPlayBillListRespDataC5X) respData;
		if (null != respDataC5X) {
			HashMap<String, ArrayList<PlayBill>> tempList = respDataC5X
					.getBatchList();
			HashMap<String, ArrayList<PlayBill>> playbillList = new HashMap<String, ArrayList<PlayBill>>();

			if (tempList != null && tempList.size() > 0) {
				playbillList.putAll(tempList);
			}

			msg.obj = playbillList;
		}
		msg.sendToTarget();
	}
}
