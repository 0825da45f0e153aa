/*
 * Turns TV channel, playbill, PVR, billing and ordering calls into queued server requests and
 * hands their results to a Handler as Messages. Each request method fills a request object and
 * passes it to createTaskAndExcute. That method wraps the object with the server URL, cache
 * settings and the name of a runBack method into a task unit on the shared task queue. The named
 * runBack method later turns the response into a Message with a numeric what code and sends it to
 * tvHandler. Some methods answer from the local SQLite store instead, and channel lists trigger
 * logo downloads whose bitmaps return through runbackDownloadImg. Subclasses must set tvHandler
 * before any result arrives and supply the reminder and favorite operations.
 */
package com.huawei.ott.manager.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.huawei.ott.MyApplication;
import com.huawei.ott.dataPersist.SQLiteUtils;
import com.huawei.ott.facade.entity.content.Category;
import com.huawei.ott.facade.entity.content.Channel;
import com.huawei.ott.facade.entity.content.PPV;
import com.huawei.ott.facade.entity.content.Picture;
import com.huawei.ott.facade.entity.content.PlayBill;
import com.huawei.ott.facade.entity.content.Product;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.ott.manager.BusiessLogicManager;
import com.huawei.ott.manager.DownImgInterface;
import com.huawei.ott.manager.dto.base.RequestEntity;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.basicbusiness.AllChanelRespData;
import com.huawei.ott.manager.dto.basicbusiness.AllChanelReqData;
import com.huawei.ott.manager.dto.basicbusiness.AuthorizationReqData;
import com.huawei.ott.manager.dto.basicbusiness.AuthorizationRespData;
import com.huawei.ott.manager.dto.basicbusiness.PlayReqData;
import com.huawei.ott.manager.dto.basicbusiness.PlayRespData;
import com.huawei.ott.manager.dto.basicbusiness.SubscribeReq;
import com.huawei.ott.manager.dto.basicbusiness.SubscribeResp;
import com.huawei.ott.manager.dto.contentquery.CategoryListReqData;
import com.huawei.ott.manager.dto.contentquery.CategoryListRespData;
import com.huawei.ott.manager.dto.contentquery.ChannelListReqData;
import com.huawei.ott.manager.dto.contentquery.ChannelListRespData;
import com.huawei.ott.manager.dto.contentquery.ContentDetailReqData;
import com.huawei.ott.manager.dto.contentquery.ContentDetailRespData;
import com.huawei.ott.manager.dto.contentquery.PlayBillContextBatchRespData;
import com.huawei.ott.manager.dto.contentquery.PlayBillContextReqData;
import com.huawei.ott.manager.dto.contentquery.PlayBillContextRespData;
import com.huawei.ott.manager.dto.contentquery.PlayBillListReqData;
import com.huawei.ott.manager.dto.contentquery.PlayBillListRespData;
import com.huawei.ott.manager.dto.contentquery.RecomPlayBillListReq;
import com.huawei.ott.manager.dto.contentquery.RecomPlayBillListResp;
import com.huawei.ott.manager.dto.multiscreen.GetLockReq;
import com.huawei.ott.manager.dto.multiscreen.GetLockResp;
import com.huawei.ott.manager.dto.multiscreen.ReminderContent;
import com.huawei.ott.manager.dto.multiscreen.ReminderQueryReq;
import com.huawei.ott.manager.dto.multiscreen.ReminderQueryResp;
import com.huawei.ott.manager.dto.pvrmanage.AddPVRReq;
import com.huawei.ott.manager.dto.pvrmanage.AddPVRResp;
import com.huawei.ott.manager.dto.pvrmanage.DeletePVRReq;
import com.huawei.ott.manager.dto.pvrmanage.DeletePVRResp;
import com.huawei.ott.manager.dto.pvrmanage.PeriodPVRManagementReq;
import com.huawei.ott.manager.dto.pvrmanage.PeriodPVRManagementResp;
import com.huawei.ott.manager.dto.pvrmanage.PeriodPVRTask;
import com.huawei.ott.manager.dto.pvrmanage.QueryPVRReq;
import com.huawei.ott.manager.dto.pvrmanage.QueryPVRResp;
import com.huawei.ott.manager.dto.pvrmanage.QueryPVRSpaceReq;
import com.huawei.ott.manager.dto.pvrmanage.QueryPVRSpaceResp;
import com.huawei.ott.manager.dto.pvrmanage.QueryPVRStrategyResp;
import com.huawei.ott.manager.dto.pvrmanage.QueryPeriodPVRReq;
import com.huawei.ott.manager.dto.pvrmanage.QueryPeriodPVRResp;
import com.huawei.ott.manager.dto.pvrmanage.UpdatePVRReq;
import com.huawei.ott.manager.dto.pvrmanage.UpdatePVRResp;
import com.huawei.ott.manager.dto.pvrmanage.UpdatePVRStatusReq;
import com.huawei.ott.manager.dto.pvrmanage.UpdatePVRStatusResp;
import com.huawei.ott.manager.dto.pvrmanage.UpdatePVRStrategyReq;
import com.huawei.ott.manager.dto.pvrmanage.UpdatePVRStrategyResp;
import com.huawei.ott.manager.dto.selfservice.GetPPVListRespData;
import com.huawei.ott.manager.dto.selfservice.QueryBillReq;
import com.huawei.ott.manager.dto.selfservice.QueryBillResp;
import com.huawei.ott.manager.dto.selfservice.QueryMyContentReq;
import com.huawei.ott.manager.dto.selfservice.QueryMyContentResp;
import com.huawei.ott.manager.dto.selfservice.QueryOrderReq;
import com.huawei.ott.manager.dto.selfservice.QueryOrderResp;
import com.huawei.ott.taskService.taskcore.TaskUnitCreator;
import com.huawei.ott.taskService.taskcore.TaskUnitManagerProxy;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.taskService.taskcore.TaskUnitServiceManager;
import com.huawei.ott.taskService.taskunit.DownloadImgTaskUnit;
import com.huawei.ott.utils.ConfigDataUtil;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.RequestAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Base manager for the TV functions: channels, playbills, PVR, billing and ordering.
 * Results are delivered to {@link #tvHandler} as messages.
 */
public abstract class TvServiceManager implements BusiessLogicManager,
		DownImgInterface {

	/** Maps numeric content type codes to their V1R5 content type names. */
	protected static final HashMap<String, String> v1r5TypeMap = new HashMap<>();

	/**
	 * Request results and local query results are posted here as Messages. It starts null and
	 * nothing in this class assigns it, so a subclass must set it before any request, local query
	 * or callback runs; each of those calls obtainMessage or sendMessage on it.
	 */
	protected Handler tvHandler = null;	
	/**
	 * Shared database helper assigned in init_manager. Channel, PPV, voice and subscription
	 * lookups go through it, though several methods fetch SQLiteUtils.GetInstance() directly
	 * instead.
	 */
	protected SQLiteUtils SQLite = null;
	
	/**
	 * Queue that runs every request and image-download task unit; createTaskAndExcute,
	 * downloadImageRequest and the PPV methods add to it. release_manager sets it to null, after
	 * which those additions fail inside their try blocks and only print a stack trace.
	 */
	protected TaskUnitManagerProxy mTaskUnitManagerProxy = null;
	/**
	 * Application context captured in the constructor after init_manager has run; it is handed to
	 * most SQLite calls that take a Context.
	 */
	private Context mContext;
	
	/**
	 * PPV start time stored by channelAuthentication only on the path that returns 1546; otherwise
	 * it keeps its previous value, so read it right after such a call.
	 */
	private String  beginTime;
	/**
	 * PPV end time, written together with beginTime by channelAuthentication on the 1546 path and
	 * otherwise left unchanged.
	 */
	private String  endTime;
	/**
	 * Preview duration read from the database by channelAuthentication when it returns 205; other
	 * results leave the previous value in place.
	 */
	private int previewenableTime;

	public TvServiceManager() {
        // init_manager runs first so the database helper and the running task queue exist before
        // any request can be made. mContext is assigned only afterwards, which works because
        // init_manager does not use it.
        this.init_manager();
        mContext = MyApplication.getContext();
        // The map is static and shared by all instances, so each construction puts the same
        // thirteen keys again. put on an existing key replaces its value, so the map stays at
        // thirteen entries.
        v1r5TypeMap.put("0", "VIDEO_VOD");
        v1r5TypeMap.put("1", "VIDEO_CHANNEL");
        v1r5TypeMap.put("2", "AUDIO_CHANNEL");
        v1r5TypeMap.put("4", "AUDIO_VOD");
        v1r5TypeMap.put("5", "WEB_CHANNEL");
        v1r5TypeMap.put("10", "VOD");
        v1r5TypeMap.put("100", "VAS");
        v1r5TypeMap.put("300", "PROGRAM");
        v1r5TypeMap.put("441", "TELEPLAY_VOD");
        v1r5TypeMap.put("484", "CREDIT_VOD");
        v1r5TypeMap.put("529", "CHANNEL");
        v1r5TypeMap.put("676", "TVOD");
        v1r5TypeMap.put("9999", "MIX");
	}

	@Override
	public void init_manager() {
		// Because the constructor calls this method, an override in a subclass runs before that
		// subclass's own field initializers.
		this.SQLite = SQLiteUtils.GetInstance();
		mTaskUnitManagerProxy = TaskUnitServiceManager.getTaskUnitManager();
		// The task loop is started here so that task units added by later requests are executed.
		mTaskUnitManagerProxy.startTaskUnitLoopAndExecuting();
	}

	@Override
	public void release_manager() {
		// Only the queue is dropped; tvHandler and SQLite stay set. setProxyManager can install a
		// queue again.
		mTaskUnitManagerProxy = null;
	}
	
	@Override
	public void runbackException(int exception) {
		// The exception code becomes the message's what, with no obj. The timeout and system
		// callbacks route -101 and -103 through here.
		tvHandler.sendEmptyMessage(exception);
	}
	

	
	/** 
	 * Requests all channels and stores them in the local database.
	 */
	public void insertALLChanList() {
		// The request carries no parameters. Its response is written to the database by
		// runBackInsertALLChanList instead of being sent to tvHandler.
		AllChanelReqData mAllChannelReq = new AllChanelReqData();
		// The cache lifetime for this and most other cached requests comes from the all-channel
		// refresh setting. Integer.parseInt throws NumberFormatException before anything is queued
		// if that setting is not a decimal integer.
		final int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getAllChannel());
        // This is the only request sent with request mode 1; every other request built in this
        // class uses mode 0.
        createTaskAndExcute(mAllChannelReq, true, cacheTime, TaskUnitRunnable.class, 
                AllChanelRespData.class, 1, RequestAddress.Address.All_CHANNEL, "runBackInsertALLChanList", null);

	}
	
	/**
	 * Callback of {@link #insertALLChanList}: replaces the locally stored channels.
	 * @param respData AllChanelRespData
	 */
	public void runBackInsertALLChanList(ResponseEntity respData) {
		AllChanelRespData mAllChanelRespData = (AllChanelRespData) respData;
		if (mAllChanelRespData != null) {
			ArrayList<Channel> mChannelList = mAllChanelRespData.getArrayChanleList();
			// The channel table is emptied before inserting, so a response with an empty or null
			// list leaves no channels stored. A null response leaves the existing rows untouched.
			SQLite.deleteChannel(mContext);
			if (mChannelList != null && mChannelList.size() > 0) {
				for (int i = 0; i < mChannelList.size(); i++) {
					// Each channel is inserted one at a time together with its own logo object.
					SQLite.insertChannelInfo(mContext, mChannelList.get(i), mChannelList.get(i).getChannelLogo());
				}
			}
		}
	}
	
	
	/**
	 * Sends the locally stored channels; downloads their logos when isDownImg is 1.
	 */
	public void getALLChanList(int isDownImg) {
		Message msg = tvHandler.obtainMessage();
		// Message 11 is also used by the server channel-list callbacks, so the handler receives
		// database lists and server lists under the same code.
		msg.what = 11;
		ArrayList<Channel> channelList = SQLite.queryChannel(mContext);
		// An empty result is sent as a null obj rather than as an empty list.
		if (channelList != null && channelList.size() > 0) {
			msg.obj = channelList;
		} else {
			msg.obj = null;
		}
		// The list reaches the handler before any logo download is queued, so the handler sees the
		// channels before their bitmaps arrive as message 55.
		msg.sendToTarget();
		// isDownImg is compared as text. Any value other than 0 and 1 skips both branches, so only
		// the list is sent.
		if (String.valueOf(isDownImg).equals("0")) {
			LogUtil.log(LogUtil.DEBUG, "---------------->\u4e0d\u4e0b\u8f7d\u9891\u9053\u56fe\u7247\uff01");
		} else if (String.valueOf(isDownImg).equals("1")) {
			LogUtil.log(LogUtil.DEBUG, "---------------->\u4e0b\u8f7d\u9891\u9053\u56fe\u7247\uff01");
			if (channelList != null) {
				this.initImg(channelList);
			}
		}
	}
	
	/**
	 * Checks the local database whether the content is free.
	 */
	public void isFreeContent(String contentId) {
		Message msg = tvHandler.obtainMessage();
		SQLiteUtils sqLiteUtils = SQLiteUtils.GetInstance();
		boolean isFree = sqLiteUtils.queryIsFreeContent(mContext, contentId);
		if (isFree) {
			// 201 is sent when queryIsFreeContent reports the content as free, 202 otherwise; the
			// message carries no obj.
			msg.what = 201;
		} else {
			msg.what = 202;
		}
		msg.sendToTarget();
	}

	/** 
	 * Queries the playbills of a channel in a time range.
	 */
	public void getProByChanId(String channelID, String startTime,
			String endTime, int type, int count, int offset) {
		PlayBillListReqData mPlayBillListReqData = new PlayBillListReqData();
		mPlayBillListReqData.setStrChannelId(channelID);
		mPlayBillListReqData.setStrBeginTime(startTime);
		mPlayBillListReqData.setStrEndTime(endTime);
		mPlayBillListReqData.setIntType(type);
		mPlayBillListReqData.setIntCount(count);
		mPlayBillListReqData.setIntOffset(offset);
		// The playbill request reuses the all-channel cache lifetime rather than a setting of its
		// own.
		final int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getAllChannel());
            // String.valueOf(type) is the task's pid, so type 2 gives pid "2". The callback parses
            // the response pid into arg1, which lets the handler tell apart replies to requests of
            // different types.
            createTaskAndExcute(mPlayBillListReqData, true, cacheTime, TaskUnitRunnable.class, PlayBillListRespData.class,
                    0, RequestAddress.Address.ALL_PLAYBILL_LIST, "runBackGetProByChanId", String.valueOf(type));
	}

	/**
	 * Callback of {@link #getProByChanId}.
	 * @param respData PlayBillListRespData
	 */
	public void runBackGetProByChanId(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		PlayBillListRespData mPlayBillListRespData = (PlayBillListRespData) respData;
		ArrayList<PlayBill> mPlayBillList = mPlayBillListRespData
				.getmArrayPlayBillList();
		// Whenever this message is sent it carries a list: a missing or empty playbill list is
		// replaced by a new empty ArrayList, so obj is never null.
		msg.what = 12;
		// Integer.parseInt requires the response pid to be decimal text, and it is read before the
		// list is examined.
		int pid = Integer.parseInt(mPlayBillListRespData.getPid());
		if (mPlayBillList != null && mPlayBillList.size() > 0) {
			LogUtil.log(LogUtil.DEBUG, "------------------->\u8282\u76ee\u5355\u5927\u5c0f\uff1a" + mPlayBillList.size());
			msg.obj = mPlayBillList;
			msg.arg1 = pid;
		} else {
			ArrayList<PlayBill> pbs = new ArrayList<PlayBill>();
			msg.obj = pbs;
			msg.arg1 = pid;
		}
		msg.sendToTarget();

	}

	
	
	/** 
	 * Queries the recommended playbills of a category.
	 */
	public void getRecomProByChanId(String catagoryid, String startTime,
			String endTime, int count) {
		RecomPlayBillListReq mPlayBillListReqData = new RecomPlayBillListReq();
		// The category ID goes into the request's channel ID field. Type and offset are fixed at
		// 0, so only the time range and count vary.
		mPlayBillListReqData.setStrChannelId(catagoryid);
		mPlayBillListReqData.setStrBeginTime(startTime);
		mPlayBillListReqData.setStrEndTime(endTime);
		mPlayBillListReqData.setIntType(0);
		mPlayBillListReqData.setIntCount(count);
		mPlayBillListReqData.setIntOffset(0);
		final int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getAllChannel());
            createTaskAndExcute(mPlayBillListReqData, true, cacheTime, TaskUnitRunnable.class, 
                    RecomPlayBillListResp.class, 0, RequestAddress.Address.RECOM_PLAYBILLLIST, "runBackRecomProByChanId", null);

	}
	
	/**
	 * Callback of {@link #getRecomProByChanId}; afterwards requests the details of the playbills' channels.
	 * @param respData RecomPlayBillListResp
	 */
	public void runBackRecomProByChanId(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		RecomPlayBillListResp mPlayBillListRespData = (RecomPlayBillListResp) respData;
		ArrayList<PlayBill> mPlayBillList = mPlayBillListRespData.getmArrayPlayBillList();
		// Like message 12, message 59 carries an empty list instead of null when no playbills came
		// back.
		msg.what = 59;
		if (mPlayBillList != null && mPlayBillList.size() > 0) {
			LogUtil.log(LogUtil.DEBUG, "------------------->\u8282\u76ee\u5355\u5927\u5c0f\uff1a" + mPlayBillList.size());
			msg.obj = mPlayBillList;
		} else {
			ArrayList<PlayBill> pbs = new ArrayList<PlayBill>();
			msg.obj = pbs;
		}
		msg.sendToTarget();
		// Only a non-empty list triggers the follow-up detail request, so message 60 follows
		// message 59 only when playbills were found.
		if(mPlayBillList != null && mPlayBillList.size() > 0){
		String channelIDArray = "";
		   for (PlayBill playbill : mPlayBillList) {
			   // Channel IDs are joined with commas in playbill order without removing repeats;
			   // playbills on channels 5, 7 and 5 give "5,7,5".
			   channelIDArray = channelIDArray.length() == 0 ? String.valueOf(playbill.getmIntChannelId()) : channelIDArray +","+playbill.getmIntChannelId();
		   }
		   // The chained request is cached and answered by
		   // runBackChannelContentDetailwithoutPicture as message 60.
		   getChannelContentDetail(channelIDArray);
		}

	}	
	
	/**
	 * Requests the details of the given channels without downloading pictures.
	 */
	public void getChannelContentDetail(String channelIDArray) {
		ContentDetailReqData reqData = new ContentDetailReqData();
		// Several IDs may be sent at once as one comma-separated string, as
		// runBackRecomProByChanId builds it.
		reqData.setStrChannel(channelIDArray);
		final int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getAllChannel());
        createTaskAndExcute(reqData, true, cacheTime, TaskUnitRunnable.class, 
                ContentDetailRespData.class, 0, RequestAddress.Address.CONTENT_DETAIL, "runBackChannelContentDetailwithoutPicture", null);
	}
	
	/**
	 * Callback of {@link #getChannelContentDetail}.
	 * @param respData ContentDetailRespData
	 */
	public void runBackChannelContentDetailwithoutPicture(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		msg.what = 60;
		ContentDetailRespData responseData = (ContentDetailRespData) respData;
		// With a null response, obj keeps the null of a freshly obtained message; otherwise an
		// empty channel list is also sent as null. No pictures are downloaded here, unlike
		// runBackContentChannelDetail.
		if (null != responseData) {
			if(responseData.getArrChannellist()!=null && responseData.getArrChannellist().size()>0){
				msg.obj = responseData.getArrChannellist();
			}else
				msg.obj = null;
		}
		msg.sendToTarget();
	}
	
	
	
	
	/**
	 * Queries the previous, current and next program of a channel.
	 * @param	channelId channel ID
	 * @param	date date
	 * @param	type playbill type
	 */
	public void getProContext(String channelId, String date, int type) {

		PlayBillContextReqData mPlayBillContextReqData = new PlayBillContextReqData();
		mPlayBillContextReqData.setmStrChannelId(channelId);
		mPlayBillContextReqData.setmStrData(date);
		mPlayBillContextReqData.setmIntType(type);
		final int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getAllChannel());
		// The channel ID doubles as the pid. runBackGetProContext parses a pid as an int into
		// arg1, so numeric channel IDs are expected.
		createTaskAndExcute(mPlayBillContextReqData, true, cacheTime, TaskUnitRunnable.class, 
	                PlayBillContextRespData.class, 0, RequestAddress.Address.PLAYBILL_CONTEST, "runBackGetProContext", channelId);
	}	

	/**
	 * Callback of {@link #getProContext}.
	 * @param	respData PlayBillContextRespData
	 */
	public void runBackGetProContext(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		msg.what = 16;
		
		PlayBillContextRespData mPlayBillContextRespData = (PlayBillContextRespData) respData;
		if (mPlayBillContextRespData != null) {
			// Entries are added only for non-null programs, so the map has zero to three keys. The
			// handler must use these exact spellings: proGrogram, currentGrogram and nextGrogram.
			Map<String, PlayBill> mPlayBillContext = new HashMap<String, PlayBill>();
			if (mPlayBillContextRespData.getPre() != null) {
				mPlayBillContext.put("proGrogram", mPlayBillContextRespData
						.getPre());
			}
			if (mPlayBillContextRespData.getCurrent() != null) {
				mPlayBillContext.put("currentGrogram",mPlayBillContextRespData
								.getCurrent());
			}
			if (mPlayBillContextRespData.getNext() != null) {
				mPlayBillContext.put("nextGrogram", mPlayBillContextRespData
						.getNext());
			}
			
			msg.obj = mPlayBillContext;
			// arg1 is set only when the response exists; a null response sends message 16 with a
			// null obj and arg1 0.
			msg.arg1 = Integer.parseInt(mPlayBillContextRespData.getPid());
		}
		msg.sendToTarget();
	}

	/**
	 * Requests the play URL of a content.
	 */
	public void play(String contentid, 
			   String playBillID, String begintime,
			   String endtime, String playType) {
		PlayReqData reqData = new PlayReqData();
		reqData.setStrContentId(contentid);
		reqData.setStrPlaybillId(playBillID);
		reqData.setStrBeginTime(begintime);
		reqData.setStrEndTime(endtime);
		reqData.setStrPlayType(playType);
			
		// Play URLs are not cached, so each call reaches the server. The play type becomes the
		// pid, which the callback parses into arg1.
		createTaskAndExcute(reqData, false, 0, TaskUnitRunnable.class, 
                PlayRespData.class, 0, RequestAddress.Address.PLAY_URL, "runBackPlayUrl", playType);
	}

	/**
	 * Callback of {@link #play}.
	 * @param	respData PlayRespData
	 */
	public void runBackPlayUrl(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		PlayRespData responseData = (PlayRespData) respData;
		// When the response or its URL is null, the message is still sent, but what, obj and arg1
		// keep the values of a freshly obtained Message.
		if (responseData != null) {
			if (responseData.getStrUrl() != null) {
				msg.what = 17;
				msg.obj = responseData.getStrUrl();
				msg.arg1 = Integer.parseInt(responseData.getPid());
				LogUtil.log(LogUtil.DEBUG, "=============================\u64ad\u653e\u5730\u5740:" + responseData.getStrUrl());
			}
		}
		msg.sendToTarget();
	}
	
	/**
	 * Gets the channel details, from the local database if present, otherwise from the server.
	 * @param	channelId channel ID
	 */
	public void getContentChannelDetail(String channelId) {
		// Existence is checked first; the row is then loaded by queryChannelByContentID with the
		// same ID string.
		if(SQLite.queryChannelByChannelID(mContext, channelId)){
			// This path builds a new Message and uses sendMessage instead of obtainMessage. The
			// handler receives message 37 on either path and cannot tell whether the channel came
			// from the database or the server.
			Message msg = new Message();
			msg.what = 37;
			Channel mChannel = SQLite.queryChannelByContentID(mContext, channelId);
			msg.obj = mChannel;
			tvHandler.sendMessage(msg);
			// The logo download is keyed by the channel's getmStrId and is queued only after the
			// channel message has been sent.
			if (null != mChannel && null != mChannel.getmLogoUrl()) {
                downloadImageRequest(mChannel.getmLogoUrl(), mChannel.getmStrId());
			}
		}else{
			ContentDetailReqData mContentDetailReqData = new ContentDetailReqData();
			mContentDetailReqData.setStrChannel(channelId);
			final int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getAllChannel());
			// The server request is cached, and its answer arrives at runBackContentChannelDetail.
			createTaskAndExcute(mContentDetailReqData, true, cacheTime, TaskUnitRunnable.class, 
	                ContentDetailRespData.class, 0, RequestAddress.Address.CONTENT_DETAIL, "runBackContentChannelDetail", null);
		}
		
	}

	
	/**
	 * Callback of {@link #getContentChannelDetail}.
	 * @param	respData ContentDetailRespData
	 */
	public void runBackContentChannelDetail(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		msg.what = 37;
		ContentDetailRespData responseData = (ContentDetailRespData) respData;
		// Only the first channel of the response is used, even when several come back.
		if (null != responseData && responseData.getArrChannellist()!=null && responseData.getArrChannellist().size()>0) {
			msg.obj = responseData.getArrChannellist().get(0);
			msg.sendToTarget();
			Channel mChannel = (Channel) responseData.getArrChannellist().get(0);
			if (null != mChannel.getmLogoUrl()) {
                downloadImageRequest(mChannel.getmLogoUrl(), mChannel.getmStrId());
			}
		}else{
			// A null or empty response still produces message 37, with a null obj, so the caller
			// is answered in both cases.
			msg.obj = null;
			msg.sendToTarget();
		}
		
	}
	
	/**
	 * Queries the details of a playbill.
	 * @param	playBillID playbill ID
	 */
	public void getProDetail(String playBillID) {
		ContentDetailReqData mContentDetailReqData = new ContentDetailReqData();
		// Only the playbill field of the detail request is set, and the callback reads the
		// playbill list of the response.
		mContentDetailReqData.setStrPlayBill(playBillID);
		final int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getAllChannel());
            createTaskAndExcute(mContentDetailReqData, true, cacheTime, TaskUnitRunnable.class, 
                    ContentDetailRespData.class, 0, RequestAddress.Address.CONTENT_DETAIL, "runBackContentDetail", null);
	
	}
	
	/**
	 * Callback of {@link #getProDetail}.
	 * @param	respData ContentDetailRespData
	 */
	public void runBackContentDetail(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		// Message 14 carries the playbill list of the detail response.
		msg.what = 14;
		ContentDetailRespData mContentDetailRespData = (ContentDetailRespData) respData;
		if (mContentDetailRespData != null) {
			if(mContentDetailRespData.getArrPlaybilllist()!=null&&mContentDetailRespData.getArrPlaybilllist().size()>0){
				msg.obj = mContentDetailRespData.getArrPlaybilllist();
				LogUtil.log(LogUtil.DEBUG, "------->\u8be6\u60c5\u6d77\u62a5\uff1a" + ((PlayBill) mContentDetailRespData.getArrPlaybilllist().get(0)).getmPicture());
			}
		} else {
			msg.obj = null;
		}
		msg.sendToTarget();

	}

	/**
	 * Gets the channel list of a category.
	 * @param	categoryid category ID
	 * @param	count number of channels
	 * @param	offset offset
	 */
	public void getChannelListByID(String categoryid, int count, int offset) {
		ChannelListReqData reqData = new ChannelListReqData();
		reqData.setStrCategoryId(categoryid);
		reqData.setIntCount(count);
		reqData.setIntOffset(offset);
		// The content type is fixed to VIDEO_CHANNEL here and in the three picture variants below.
		reqData.setStrContenttype("VIDEO_CHANNEL");
		final int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getAllChannel());
		// isCache is false here, so createTaskAndExcute ignores the cacheTime computed above,
		// although parsing it can still throw. The picture variants pass true.
		createTaskAndExcute(reqData, false, cacheTime, TaskUnitRunnable.class, 
                ChannelListRespData.class, 0, RequestAddress.Address.GET_CHANNEL_LIST, "runBackGetChannelListByID", null);
	}

	/**
	 * Callback of {@link #getChannelListByID}.
	 * @param	respData ChannelListRespData
	 */
	public void runBackGetChannelListByID(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		msg.what = 11;
		ChannelListRespData mChannelListRespData = (ChannelListRespData) respData;
		if (mChannelListRespData != null) {
			ArrayList<Channel> mChannelList = mChannelListRespData
					.getmArrayChannelList();
			if (mChannelList != null && mChannelList.size() > 0) {
                    for (Channel mChannel : mChannelList)  {
                        LogUtil.log(LogUtil.DEBUG, "===================channel " + mChannel.getmStrName() + " " + mChannel.getChannelLogo().getmStrUrl());
						// The logo URL is copied into mLogoUrl because initImg(list) only
						// downloads channels whose getmLogoUrl is non-null.
						mChannel.setmLogoUrl(mChannel.getChannelLogo().getmStrUrl());
                    }
				msg.obj = mChannelList;
			} else {
				// An empty or missing list is reported as what -11 with no obj instead of 11.
				msg.what = -11;
			}
			msg.sendToTarget();
			// A non-null list is handed to initImg even when it is empty; initImg returns at once
			// for an empty list.
			if (null != mChannelList) {
				this.initImg(mChannelList);
			}
		} else {
			// A null response is also reported as -11.
			msg.what = -11;
			msg.sendToTarget();
		}
	}


	/**
	 * Gets the channel list of a category and downloads the channels' still pictures.
	 * @param	categoryid category ID
	 * @param	count number of channels
	 * @param	offset offset
	 */
	public void getChannelListByIDwithStill(String categoryid, int count, int offset) {
		ChannelListReqData reqData = new ChannelListReqData();
		reqData.setStrCategoryId(categoryid);
		reqData.setIntCount(count);
		reqData.setIntOffset(offset);
		reqData.setStrContenttype("VIDEO_CHANNEL");
		final int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getAllChannel());
		createTaskAndExcute(reqData, true, cacheTime, TaskUnitRunnable.class, 
                ChannelListRespData.class, 0, RequestAddress.Address.GET_CHANNEL_LIST, "runBackGetChannelListByIDwithStill", null);
	}

	
	/**
	 * Callback of {@link #getChannelListByIDwithStill}.
	 * @param	respData ChannelListRespData
	 */
	public void runBackGetChannelListByIDwithStill(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		// Unlike runBackGetChannelListByID, an empty list is still sent as message 11 with a null
		// obj, and a null response sends nothing at all.
		msg.what = 11;
		ChannelListRespData mChannelListRespData = (ChannelListRespData) respData;
		if (mChannelListRespData != null) {
			ArrayList<Channel> mChannelList = mChannelListRespData
					.getmArrayChannelList();
			if (mChannelList != null && mChannelList.size() > 0) {
                    for (Channel mChannel : mChannelList)  {
                        // mLogoUrl is filled for the handler's use. The still download below reads
                        // getPicture, not the logo.
                        mChannel.setmLogoUrl(mChannel.getChannelLogo().getmStrUrl());
                    }
				msg.obj = mChannelList;
			} 
			msg.sendToTarget();
			if (null != mChannelList) {
				// Queues each channel's still picture; channels without a Picture or a still URL
				// are skipped.
				this.initImg(mChannelList, "still");
			}
		} 
	}
	

	/**
	 * Gets the channel list of a category and downloads the channels' icons.
	 * @param	categoryid category ID
	 * @param	count number of channels
	 * @param	offset offset
	 */
	public void getChannelListByIDwithIcon(String categoryid, int count, int offset) {
		ChannelListReqData reqData = new ChannelListReqData();
		reqData.setStrCategoryId(categoryid);
		reqData.setIntCount(count);
		reqData.setIntOffset(offset);
		reqData.setStrContenttype("VIDEO_CHANNEL");
		final int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getAllChannel());
		// Same cached request as the still variant, answered by runBackGetChannelListByIDwithIcon.
		createTaskAndExcute(reqData, true, cacheTime, TaskUnitRunnable.class, 
                    ChannelListRespData.class, 0, RequestAddress.Address.GET_CHANNEL_LIST, "runBackGetChannelListByIDwithIcon", null);
	}
	
	
	/**
	 * Gets the channel list of a category and downloads the channels' ad pictures.
	 * @param	categoryid category ID
	 * @param	count number of channels
	 * @param	offset offset
	 */
	public void getChannelListByIDwithAD(String categoryid, int count, int offset) {
		ChannelListReqData reqData = new ChannelListReqData();
		reqData.setStrCategoryId(categoryid);
		reqData.setIntCount(count);
		reqData.setIntOffset(offset);
		reqData.setStrContenttype("VIDEO_CHANNEL");
		final int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getAllChannel());
            // Same cached request again, answered by runBackGetChannelListByIDwithAD.
            createTaskAndExcute(reqData, true, cacheTime, TaskUnitRunnable.class, 
                    ChannelListRespData.class, 0, RequestAddress.Address.GET_CHANNEL_LIST, "runBackGetChannelListByIDwithAD", null);
	}	


	
	/**
	 * Callback of {@link #getChannelListByIDwithIcon}.
	 * @param	respData ChannelListRespData
	 */
	public void runBackGetChannelListByIDwithIcon(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		// Behaves like runBackGetChannelListByIDwithStill except that icon URLs are downloaded.
		msg.what = 11;
		ChannelListRespData mChannelListRespData = (ChannelListRespData) respData;
		if (mChannelListRespData != null) {
			ArrayList<Channel> mChannelList = mChannelListRespData
					.getmArrayChannelList();
			if (mChannelList != null && mChannelList.size() > 0) {
                    for (Channel mChannel : mChannelList)  {
                        mChannel.setmLogoUrl(mChannel.getChannelLogo().getmStrUrl());
                    }
				msg.obj = mChannelList;
			} 
			msg.sendToTarget();
			if (null != mChannelList) {
				this.initImg(mChannelList, "icon");
			}
		} 
	}
	
	/**
	 * Callback of {@link #getChannelListByIDwithAD}.
	 * @param	respData ChannelListRespData
	 */
	public void runBackGetChannelListByIDwithAD(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		// Behaves like runBackGetChannelListByIDwithStill except that AD picture URLs are
		// downloaded.
		msg.what = 11;
		ChannelListRespData mChannelListRespData = (ChannelListRespData) respData;
		if (mChannelListRespData != null) {
			ArrayList<Channel> mChannelList = mChannelListRespData
					.getmArrayChannelList();
			if (mChannelList != null && mChannelList.size() > 0) {
                for (Channel mChannel : mChannelList)  {
                    mChannel.setmLogoUrl(mChannel.getChannelLogo().getmStrUrl());
                }
				msg.obj = mChannelList;
			} 
			msg.sendToTarget();
			if (null != mChannelList) {
				this.initImg(mChannelList, "AD");
			}
		} 
	}	

	
	

	
	/**
	 * Gets the channel categories below a category.
	 * @param	categoryId category ID
	 */
	public void getTVGenre(String categoryId) {
		CategoryListReqData reqData = new CategoryListReqData();
		// Count -1 and offset 0 are sent as text, and the request type is fixed to CHANNEL.
		reqData.setStrCount(String.valueOf(-1));
		reqData.setStrOffset(String.valueOf(0));
		reqData.setStrType("CHANNEL");
		reqData.setStrCategoryid(categoryId);
		// Category lists are not cached, so every call reaches the server.
		createTaskAndExcute(reqData, false, 0, TaskUnitRunnable.class, 
                    CategoryListRespData.class, 0, RequestAddress.Address.CATEGORY_LIST, "runBackCategoryList", null);		

	}

	/**
	 * Callback of {@link #getTVGenre}.
	 * @param	respData CategoryListRespData
	 */
	public void runBackCategoryList(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		// Message 15 carries the category list, or a null obj when the list is empty.
		msg.what = 15;
		CategoryListRespData mCategoryListRespData = (CategoryListRespData) respData;
		if (mCategoryListRespData != null) {
			if(mCategoryListRespData.getArrCategorylist() !=null
					&& mCategoryListRespData.getArrCategorylist().size() > 0){
				ArrayList<Category> categoryList = mCategoryListRespData.getArrCategorylist();
				LogUtil.log(LogUtil.DEBUG, "--------------->\u680f\u76ee\u5217\u8868\u5927\u5c0f\uff1a" + categoryList.size() );
				msg.obj = categoryList;
				}else
				msg.obj =null;
			msg.sendToTarget();
			// initImg acts only on lists whose first element is a Channel, so for a list of
			// Category objects it queues no downloads.
			this.initImg(mCategoryListRespData.getArrCategorylist());
		} 
	}
	/**
	 * Creates a PVR recording task.
	 * @see	TvServiceManager#addPVR
	 */
	public void addPVR(String channelNo, String programId, String beginTime,
			String endTime, String deviceId, int type, String stbPvrId,
			String profileId) {
		AddPVRReq reqData = new AddPVRReq();
		reqData.setmStrChannelNo(channelNo);
		reqData.setmStrProgramId(programId);
		reqData.setmStrBeginTime(beginTime);
		reqData.setmStrEndTime(endTime);
		reqData.setmStrDeviceId(deviceId);
		reqData.setmIntType(type);
		reqData.setmStrStbPvrId(stbPvrId);
		reqData.setmStrProfileId(profileId);
		// PVR, billing and ordering requests are not cached, so each call reaches the server.
		createTaskAndExcute(reqData, false, 0, TaskUnitRunnable.class, 
                    AddPVRResp.class, 0, RequestAddress.Address.Add_PVR, "runBackAddPVR", null);
	}
	
	/**
	 * Callback of {@link #addPVR}.
	 * @param	respData AddPVRResp
	 */
	public void runBackAddPVR(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		AddPVRResp mAddPVRResp = (AddPVRResp) respData;
		if (mAddPVRResp != null) {
				// Message 19 carries only the return text; the numeric return code is only logged.
				msg.what = 19;
				msg.obj = mAddPVRResp.getmStrRetmsg();	
				LogUtil.log(LogUtil.DEBUG, "---------------->\u521b\u5efa\u5f55\u5236\u8fd4\u56de\u7801\uff1a" + mAddPVRResp.getmIntRetcode());
				LogUtil.log(LogUtil.DEBUG, "---------------->\u521b\u5efa\u5f55\u5236\u8fd4\u56de\u5b57\u7b26\u4e32\uff1a" + mAddPVRResp.getmStrRetmsg());
		}
		// A null response still sends a message, with the default what of a freshly obtained
		// Message.
		msg.sendToTarget();
	}
	
	/**
	 * Updates a PVR recording task.
	 */
	public void updatePVR(String channelNo, String endTime, String pvrId, int type, String stbPvrId) {
		UpdatePVRReq reqData = new UpdatePVRReq();
		reqData.setmStrEndTime(endTime);
		reqData.setmStrChannelNo(channelNo);
		reqData.setmStrPvrId(pvrId);
		reqData.setmStrStbPvrId(stbPvrId);
		reqData.setmIntType(type);
		createTaskAndExcute(reqData, false, 0, TaskUnitRunnable.class, 
                    UpdatePVRResp.class, 0, RequestAddress.Address.UPDATE_PVR, "runBackUpdatePVR", null);
	}
	/**
	 * Callback of {@link #updatePVR}.
	 * @param	respData UpdatePVRResp
	 */
	public void runBackUpdatePVR(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		UpdatePVRResp mUpdatePVRResp = (UpdatePVRResp) respData;
		if (mUpdatePVRResp != null) {
				// Message 20 carries the return text of the update.
				msg.what = 20;
				msg.obj = mUpdatePVRResp.getmStrRetmsg();
				LogUtil.log(LogUtil.DEBUG, "---------------->\u66f4\u65b0\u5f55\u5236\u8fd4\u56de\u5b57\u7b26\u4e32\uff1a" + mUpdatePVRResp.getmStrRetmsg());
		} 
		msg.sendToTarget();
	}
	
	/**
	 * Deletes a PVR recording task.
	 */
	public void deletePVR(String pvrId, String status, int type, String stbPvrId) {
		DeletePVRReq reqData = new DeletePVRReq();
		reqData.setmIntType(type);
		reqData.setmStrPvrId(pvrId);
		reqData.setmStrStatus(status);
		reqData.setmStrStbPvrId(stbPvrId);
		createTaskAndExcute(reqData, false, 0, TaskUnitRunnable.class, 
                    DeletePVRResp.class, 0, RequestAddress.Address.DELETE_PVR, "runBackDeletePVR", null);
	}
	
	/**
	 * Callback of {@link #deletePVR}.
	 * @param	respData DeletePVRResp
	 */
	public void runBackDeletePVR(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		DeletePVRResp mDeletePVRResp = (DeletePVRResp) respData;
		if (mDeletePVRResp != null) {
				// Message 21 carries the return text of the delete.
				msg.what = 21;
				msg.obj = mDeletePVRResp.getmStrRetmsg();
				LogUtil.log(LogUtil.DEBUG, "---------------->\u5220\u9664\u5f55\u5236\u8fd4\u56de\u5b57\u7b26\u4e32\uff1a" + mDeletePVRResp.getmStrRetmsg());
		} 
		msg.sendToTarget();
	}
	
	/**
	 * Queries the PVR space.
	 */
	public void queryPVRSpace(int type) {
		QueryPVRSpaceReq reqData = new QueryPVRSpaceReq();
		reqData.setmIntType(type);
		createTaskAndExcute(reqData, false, 0, TaskUnitRunnable.class, 
                    QueryPVRSpaceResp.class, 0, RequestAddress.Address.QUERY_PVR_SPACE, "runBackQueryPVRSpace", null);		
	}
	
	/**
	 * Callback of {@link #queryPVRSpace}; the space is sent in arg1.
	 * @param	respData QueryPVRSpaceResp
	 */
	public void runBackQueryPVRSpace(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		QueryPVRSpaceResp mQueryPVRSpaceResp = (QueryPVRSpaceResp) respData;
		// Message 22 is sent in every case. arg1 holds the space value only when the response
		// exists, otherwise 0.
		msg.what = 22;
		if (mQueryPVRSpaceResp != null) {
				msg.arg1 = mQueryPVRSpaceResp.getmIntSpace();
				LogUtil.log(LogUtil.DEBUG, "---------------->\u8fd4\u56de\u4efb\u52a1\u7a7a\u95f4\uff0c\u5355\u4f4d\u662fMB\uff1a" + mQueryPVRSpaceResp.getmIntSpace());
		}
		msg.sendToTarget();
	}
	
	/**
	 * Queries the PVR recording tasks.
	 */
	public void queryPVR(String status, int type,int count, int offset, int pvrType ) {
		QueryPVRReq reqData = new QueryPVRReq();
		reqData.setmIntCount(count);		
		reqData.setmIntOffset(offset);
		reqData.setmIntPvrType(pvrType);
		reqData.setmIntType(type);
		reqData.setmStrStatus(status);
		createTaskAndExcute(reqData, false, 0, TaskUnitRunnable.class, 
                    QueryPVRResp.class, 0, RequestAddress.Address.QUERY_PVR, "runBackQueryPVR", null);
	}
	
	/**
	 * Callback of {@link #queryPVR}.
	 * @param	respData QueryPVRResp
	 */
	public void runBackQueryPVR(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		QueryPVRResp mQueryPVRResp = (QueryPVRResp) respData;
		if (mQueryPVRResp != null) {
				// Message 23 carries the PVR list in obj, and arg1 takes the response's total
				// count, not the size of obj.
				msg.what = 23;
				msg.obj = mQueryPVRResp.getmArrPvrlist();
				msg.arg1 = mQueryPVRResp.getmIntCounttotal();
				LogUtil.log(LogUtil.DEBUG, "---------------->\u8fd4\u56de\u4efb\u52a1\u603b\u4e2a\u6570\uff1a" + mQueryPVRResp.getmIntCounttotal());
				LogUtil.log(LogUtil.DEBUG, "---------------->\u8fd4\u56de\u4efb\u52a1\u7684\u8fd4\u56de\u7801\uff1a" + mQueryPVRResp.getmIntRetcode());
		}
		msg.sendToTarget();
	}
	
	/**
	 * Updates the PVR recording strategy.
	 */
	public void updatePVRStrategy(int recordMode, int recordLengthMode, int absolutLength) {
		UpdatePVRStrategyReq reqData = new UpdatePVRStrategyReq();
		reqData.setmIntAbsolutLength(absolutLength);		
		reqData.setmIntRecordLengthMode(recordLengthMode);
		reqData.setmIntRecordMode(recordMode);
		createTaskAndExcute(reqData, false, 0, TaskUnitRunnable.class, 
                    UpdatePVRStrategyResp.class, 0, RequestAddress.Address.UPDATE_PVR_STRATEGY, "runBackUpdatePVRStrategy", null);
	}
	
	/**
	 * Callback of {@link #updatePVRStrategy}.
	 * @param	respData UpdatePVRStrategyResp
	 */
	public void runBackUpdatePVRStrategy(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		UpdatePVRStrategyResp mUpdatePVRStrategyResp = (UpdatePVRStrategyResp) respData;
		if (mUpdatePVRStrategyResp != null) {
			if(mUpdatePVRStrategyResp.getmIntRetcode()== 0)
				msg.what = 24;

			msg.what = 24;
			if (mUpdatePVRStrategyResp != null) {
				msg.obj = mUpdatePVRStrategyResp.getmStrRetmsg();
				LogUtil.log(LogUtil.DEBUG, "---------------->\u4fee\u6539PVR\u5f55\u5236\u7b56\u7565\u8fd4\u56de\u5b57\u7b26\u4e32\uff1a" + mUpdatePVRStrategyResp.getmStrRetmsg());
			}
			// Nothing is sent when the response is null; otherwise message 24 carries the return
			// text.
			msg.sendToTarget();
		}
	}
	
	/**
	 * Queries the PVR recording strategy.
	 */
	public void queryPVRStrategy() {
		// No request body is needed, so null is passed and createTaskAndExcute leaves the message
		// body unset.
		createTaskAndExcute(null, false, 0, TaskUnitRunnable.class, 
                    QueryPVRStrategyResp.class, 0, RequestAddress.Address.QUERY_PVR_STRATEGY, "runBackQueryPVRStrategy", null);
	}
	
	/**
	 * Callback of {@link #queryPVRStrategy}; record mode in arg1, record length mode in arg2.
	 * @param	respData QueryPVRStrategyResp
	 */
	public void runBackQueryPVRStrategy(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		// Message 25 is sent even for a null response, with arg1 and arg2 then 0.
		msg.what = 25;
		QueryPVRStrategyResp mQueryPVRStrategyResp = (QueryPVRStrategyResp) respData;
		if (mQueryPVRStrategyResp != null) {
				msg.arg1 = mQueryPVRStrategyResp.getmIntRecordMode();
				msg.arg2 = mQueryPVRStrategyResp.getmIntRecordLengthMode();
				LogUtil.log(LogUtil.DEBUG, "---------------->\u521b\u5efa\u5f55\u5236\u8fd4\u56de\u5b57\u7b26\u4e32\uff1a" + mQueryPVRStrategyResp.getmIntRecordMode());
		} 
		msg.sendToTarget();
	}
	
	/**
	 * Updates the status and end time of a PVR recording task.
	 */
	public void updatePVRStatus(String pvrId, int status ,String endTime, String stbPvrId ) {
		UpdatePVRStatusReq reqData = new UpdatePVRStatusReq();
		reqData.setmIntStatus(status);
		reqData.setmStrEndTime(endTime);
		reqData.setmStrPvrId(pvrId);
		reqData.setmStrStbPvrId(stbPvrId);
		createTaskAndExcute(reqData, false, 0, TaskUnitRunnable.class, 
                    UpdatePVRStatusResp.class, 0, RequestAddress.Address.UPDARE_PVR_STATUS, "runBackUpdatePVRStatus", null);
	}
	
	/**
	 * Callback of {@link #updatePVRStatus}.
	 * @param	respData UpdatePVRStatusResp
	 */
	public void runBackUpdatePVRStatus(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		// Message 26 carries the return text, or a null obj for a null response.
		msg.what = 26;
		UpdatePVRStatusResp mUpdatePVRStatusResp = (UpdatePVRStatusResp) respData;
		if (mUpdatePVRStatusResp != null) {
				msg.obj = mUpdatePVRStatusResp.getmStrRetmsg();
				LogUtil.log(LogUtil.DEBUG, "---------------->\u521b\u5efa\u5f55\u5236\u8fd4\u56de\u5b57\u7b26\u4e32\uff1a" + mUpdatePVRStatusResp.getmStrRetmsg());
		} 
		msg.sendToTarget();
	}

	/**
	 * Manages a periodic PVR task.
	 * @param	action the management action
	 * @param	mTast the task
	 */
	public void periodPVRManagement(String action, PeriodPVRTask mTast) {
		PeriodPVRManagementReq reqData = new PeriodPVRManagementReq();
		reqData.setmStrAction(action);
		reqData.setTask(mTast);
		createTaskAndExcute(reqData, false, 0, TaskUnitRunnable.class, 
                    PeriodPVRManagementResp.class, 0, RequestAddress.Address.PERIOD_PVR_MANAGEMENT, "runBackPeriodPVRManagement", null);
	}
	
	/**
	 * Callback of {@link #periodPVRManagement}.
	 * @param	respData PeriodPVRManagementResp
	 */
	public void runBackPeriodPVRManagement(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		// Message 27 carries the return text of the periodic task action.
		msg.what = 27;
		PeriodPVRManagementResp mPeriodPVRManagementResp = (PeriodPVRManagementResp) respData;
		if (mPeriodPVRManagementResp != null) {
				msg.obj = mPeriodPVRManagementResp.getmStrRetmsg();
				LogUtil.log(LogUtil.DEBUG, "---------------->\u521b\u5efa\u5f55\u5236\u8fd4\u56de\u5b57\u7b26\u4e32\uff1a" + mPeriodPVRManagementResp.getmStrRetmsg());
		} 
		msg.sendToTarget();
	}
	
	/**
	 * Queries the periodic PVR tasks.
	 */
	public void queryPeriodPVR(int type, int seriesType) {
		QueryPeriodPVRReq reqData = new QueryPeriodPVRReq();
		reqData.setmIntSeriesType(seriesType);
		reqData.setmIntType(type);
		createTaskAndExcute(reqData, false, 0, TaskUnitRunnable.class, 
                    QueryPeriodPVRResp.class, 0, RequestAddress.Address.QUERY_PERIOD_PVR, "runBackQueryPeriodPVR", null);
	}
	
	/** 
	 * Callback of {@link #queryPeriodPVR}.
	 * @param	respData QueryPeriodPVRResp
	 */
	public void runBackQueryPeriodPVR(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		// Message 28 carries the periodic task list from the response.
		msg.what = 28;
		QueryPeriodPVRResp mQueryPeriodPVRResp = (QueryPeriodPVRResp) respData;
		if (mQueryPeriodPVRResp != null) {
                msg.obj = mQueryPeriodPVRResp.getmArrTasklist();
                LogUtil.log(LogUtil.DEBUG, "---------------->\u521b\u5efa\u5f55\u5236\u8fd4\u56de\u5b57\u7b26\u4e32\uff1a" + mQueryPeriodPVRResp.getmArrTasklist());
		} 
		msg.sendToTarget();
	}

	/**
	 * Downloads the logos of a channel list; other lists are ignored.
	 * @param	list list of channels
	 */
	public void initImg(ArrayList list) {
		String url;
		// Only element 0 is type-checked; the whole list is then cast to channels. Any other list,
		// including the category lists from runBackCategoryList, is ignored.
		if(list.size() != 0 && list.get(0) instanceof Channel){
			ArrayList<Channel> mChannelList = (ArrayList<Channel>) list;
			for (Channel mChannel : mChannelList) {
				// Channels without a logo URL are skipped, which is why the channel-list callbacks
				// fill mLogoUrl before calling this.
				if (null != mChannel.getmLogoUrl()) {
						// The download pid is the channel's getStrId.
						String pid = mChannel.getStrId();
						String mUrl = mChannel.getmLogoUrl();
						if(mUrl != null)
							url = mUrl;
						else
							url = mChannel.getChannelLogo().getmStrUrl();
						if(url != null)
							this.downloadImageRequest(url,pid);
				}
			}
		}
	}
	
	/** 
	 * Downloads one picture of each channel in a channel list.
	 * @param	list list of channels
	 * @param	pictureType "still", "icon" or "AD"; anything else means still
	 */
	public void initImg(ArrayList list,String pictureType) {
		String url;
		// Same first-element check as initImg(list): an empty list or a list not starting with a
		// Channel queues nothing.
		if(list.size() != 0 && list.get(0) instanceof Channel){
			ArrayList<Channel> mChannelList = (ArrayList<Channel>) list;
			for (Channel mChannel : mChannelList) {
                // Channels without a Picture object are skipped entirely.
                Picture picture = mChannel.getPicture();
					if (null != picture) {
                        // pictureType must be non-null because equals is called on it, and the
                        // match is case-sensitive, so "ad" falls through to the still picture.
                        // With "icon", a channel whose icon URL is null is skipped by continue,
                        // while one with an icon URL is downloaded.
                        if (pictureType.equals("still")) {
                            if (picture.getStrStill() != null) {
                                url = picture.getStrStill();
                            }else{
                                continue;
                            }
                        }else if (pictureType.equals("icon")) {
                            if (picture.getStrIcon() != null) {
                                url = picture.getStrIcon();
                            }else{
                                continue;
                            }
                        }else if (pictureType.equals("AD")) {
                            if (picture.getStrAd() != null) {
                                url = picture.getStrAd();
                            }else{
                                continue;
                            }
                        }else{
                            if (picture.getStrStill() != null) {
                                url = picture.getStrStill();
                            }else{
                                continue;
                            }
                        }
                        // The channel's getStrId is the download pid, as in initImg(list).
                        String pid = mChannel.getStrId();
                        this.downloadImageRequest(url,pid);
					}
			}
		}
	}
	
	/**
	 * Queues the download of an image; the result arrives in {@link #runbackDownloadImg}.
	 * @param	url image URL
	 * @param	pid ID passed back with the image
	 */
    public void downloadImageRequest(String url,String pid){
		// Image downloads use their own task unit type and no callback method name; results come
		// back through this manager's DownImgInterface methods.
		TaskUnitRunnable downloadImgTaskUnit = TaskUnitCreator.createTaskUnit(DownloadImgTaskUnit.class);
		downloadImgTaskUnit.setBusiessLogicManager(this);
		RequestMessage msg = new RequestMessage();
		// Request mode 0 with the image URL used as given, without the EPG base URL that
		// createTaskAndExcute prepends.
		msg.setReqeustMode(0);
		msg.setRequestUrl(url);
		msg.setPid(pid);
		downloadImgTaskUnit.setRequestMessage(msg);
		try {
			// Failures to queue, including a null queue after release_manager, are printed and the
			// download is dropped without any message to the handler.
			mTaskUnitManagerProxy.addTaskUnit(downloadImgTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    @Override
    public void runbackDownloadImgPid(Bitmap bitmap, String pictureId, String processId) {
	}
    
    /**
     * Sends a downloaded image to the handler; arg2 is set when the download failed.
     */
    @Override
    public synchronized void runbackDownloadImg(Bitmap bitmap, String pictureId) {
		// The method is synchronized on this manager, so concurrent calls build and send their
		// messages one at a time.
		Message msg = tvHandler.obtainMessage();
		if(bitmap==null){
			// On failure arg2 is 50 and obj stays null; on success arg2 stays 0 and obj holds the
			// bitmap.
			msg.arg2=50;
		}else{
			msg.obj = bitmap;
		}
		// pictureId must be decimal text for Integer.parseInt. A pictureId of "1024" with a null
		// bitmap yields what 55, arg1 1024 and arg2 50.
		msg.arg1=Integer.parseInt(pictureId);
		msg.what = 55;
		msg.sendToTarget();	
	}
	
	/**
	 * Queries the bill of a month.
	 * @param	mStrMonth the month
	 */
	public void queryBill(String mStrMonth) {
		QueryBillReq reqData = new QueryBillReq();
		reqData.setmStrMonth(mStrMonth);
		createTaskAndExcute(reqData, false, 0, TaskUnitRunnable.class, 
                    QueryBillResp.class, 0, RequestAddress.Address.QUERY_BILL, "runBackQueryBill", null);
	}	
	
	/**
	 * Callback of {@link #queryBill}.
	 * @param	respData QueryBillResp
	 */
	public void runBackQueryBill(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		// Message 31 carries the bill list from the response.
		msg.what = 31;
		QueryBillResp mQueryBillResp = (QueryBillResp) respData;
		if (mQueryBillResp != null) {
				msg.obj = mQueryBillResp.getmArrBilllist();
    		// arg1 is set only when the return code is present, and that code is parsed as a
    		// decimal integer.
    		if(null!=mQueryBillResp.getmStrRetcode()){
    			msg.arg1 = Integer.parseInt(mQueryBillResp.getmStrRetcode());
    		}				
				LogUtil.log(LogUtil.DEBUG, "-----------\u8d26\u5355\u8fd4\u56de\u7801\uff1a" + mQueryBillResp.getmStrRetcode());
				LogUtil.log(LogUtil.DEBUG, "---------------->\u521b\u5efa\u5f55\u5236\u8fd4\u56de\u5b57\u7b26\u4e32\uff1a" + mQueryBillResp.getmStrRetmsg());
		}
		msg.sendToTarget();

	}
	
	

	/**
	 * Queries the products ordered in a period.
	 * @param	fromDate start date
	 * @param	toDate end date
	 */
	public void queryOrder(String fromDate, String toDate) {
		QueryOrderReq reqData = new QueryOrderReq();
		reqData.setmStrToDate(toDate);
		reqData.setmStrFromDate(fromDate);
		createTaskAndExcute(reqData, false, 0, TaskUnitRunnable.class, 
                    QueryOrderResp.class, 0, RequestAddress.Address.QUERY_ORDER, "runBackQueryOrder", null);
	}
	
	/**
	 * Callback of {@link #queryOrder}.
	 * @param	respData QueryOrderResp
	 */
	public void runBackQueryOrder(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		// Message 32 carries the ordered product list.
		msg.what = 32;
		QueryOrderResp QueryOrderResp = (QueryOrderResp) respData;
		if (QueryOrderResp != null) {
				msg.obj = QueryOrderResp.getmArrProductlist();
				// Unlike runBackQueryBill, the return code is parsed without a null check, so the
				// response must carry a decimal code.
				msg.arg1 = Integer.parseInt(QueryOrderResp.getmStrRetcode());
				LogUtil.log(LogUtil.DEBUG, "-----------\u8d26\u5355\u8fd4\u56de\u7801\uff1a" + QueryOrderResp.getmStrRetcode());
				LogUtil.log(LogUtil.DEBUG, "---------------->\u8fd4\u56de\u5b57\u7b26\u4e32\uff1a" + QueryOrderResp.getmStrRetmsg());
		}
		msg.sendToTarget();
	}	
	
	/**
	 * Queries reminders.
	 * @param	 queryType reminder type
	 * @param	 count number of reminders
	 * @param	 offset offset
	 */
	public void queryReminder(int queryType, int count, int offset) {
		ReminderQueryReq reqData = new ReminderQueryReq();
		// The integer arguments are sent as their decimal text.
		reqData.setmStrType(String.valueOf(queryType));
		reqData.setmStrCount(String.valueOf(count));
		reqData.setmStrOffset(String.valueOf(offset));
		createTaskAndExcute(reqData, false, 0, TaskUnitRunnable.class, 
                    ReminderQueryResp.class, 0, RequestAddress.Address.REMIND_QUERY, "runBackQueryReminder", null);
	}

	/**
	 * Callback of {@link #queryReminder}.
	 * @param	respData ReminderQueryResp
	 */
	public void runBackQueryReminder(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		// Message 34 carries the reminder list, with the return code in arg1 when present.
		msg.what = 34;
		ReminderQueryResp mReminderQueryResp = (ReminderQueryResp) respData;
		if (mReminderQueryResp != null) {
			String retCode = mReminderQueryResp.getmStrRetcode();
			msg.obj = mReminderQueryResp.getmArrReminderContents();
			if(null!=retCode){
				msg.arg1 = Integer.parseInt(retCode);
			}
			LogUtil.log(LogUtil.DEBUG, "-------------\u67e5\u8be2\u63d0\u9192\u8fd4\u56de\u4fe1\u606f\uff1a" + mReminderQueryResp.getmStrRetmsg());
			LogUtil.log(LogUtil.DEBUG, "-------------\u67e5\u8be2\u63d0\u9192\u5927\u5c0f\uff1a" + mReminderQueryResp.getmArrReminderContents().size());
		}
		msg.sendToTarget();
	}		
	
	/**
	 * Queries the locks.
	 */
	public void getLock() {
		// The lock request has no fields, but being non-null it is still enveloped into a body by
		// createTaskAndExcute.
		GetLockReq reqData = new GetLockReq();
		createTaskAndExcute(reqData, false, 0, TaskUnitRunnable.class, 
                    GetLockResp.class, 0, RequestAddress.Address.GET_LOCK, "runBackGetLock", null);
	}

	/**
	 * Callback of {@link #getLock}.
	 * @param	respData GetLockResp
	 */
	public void runBackGetLock(ResponseEntity respData) {
		GetLockResp responseData = (GetLockResp) respData;
		Message msg = tvHandler.obtainMessage();
		// Message 38 carries the lock list, or a null obj for a null response.
		msg.what = 38;
		if (null != responseData) {
			msg.obj = responseData.getmArrLocklist();			
		}
		msg.sendToTarget();
	}
	
	/**
	 * Updates the stored voice setting of a channel if the channel is stored locally.
	 */
	public boolean updateVoiceByChannelID(Context context, String voice, String channelID){		
		// The update is attempted only when the channel row exists, so a channel missing from the
		// database returns false without a write.
		boolean mUpdateVoice = SQLite.queryChannelByChannelID(context, channelID);
		if(mUpdateVoice){
			return SQLite.updateVoiceByChannelID(context, voice, channelID);
		}else
			return false;
	}
	
	/**
	 * Returns the stored voice setting of a channel, or null if the channel is not stored locally.
	 */
	public String getChannelVoiceByChannelID(Context context, String channelID){		
		// A channel missing from the database returns null without querying the voice column.
		boolean mUpdateVoice = SQLite.queryChannelByChannelID(context, channelID);
		if(mUpdateVoice){
			return SQLite.getChannelVoiceByChannelID(context, channelID);
		}else
			return null;
	}
		
	/**
	 * Authorizes the playing of a content.
	 * @param	contentid content ID
	 * @param	contenttype content type
	 * @param	businesstype business type
	 * @param	playtype play type
	 * @param	fathervodid parent VOD ID
	 */
	public void authorization (String contentid, String contenttype, int businesstype, int playtype, String fathervodid) {
		AuthorizationReqData reqData = new AuthorizationReqData();
		reqData.setStrContentid(contentid);
		reqData.setStrContenttype(contenttype);
		// The business and play types go out as decimal text.
		reqData.setStrBusinesstype(String.valueOf(businesstype));
		reqData.setStrPlaytype(String.valueOf(playtype));
		reqData.setStrFathervodid(fathervodid);
		createTaskAndExcute(reqData, false, 0, TaskUnitRunnable.class, 
                    AuthorizationRespData.class, 0, RequestAddress.Address.AUTHORIZATION, "runBackAuthorization", null);
	}
	
	/**
	 * Authorizes the playing of a content without a parent VOD.
	 */
	public void authorization (String contentid, String contenttype, int businesstype, int playtype) {
		// Delegates with a null parent VOD ID, so both overloads are answered by
		// runBackAuthorization.
		this.authorization(contentid, contenttype, businesstype, playtype,null);
	}

	/**
	 * Callback of {@link #authorization}.
	 * @param	respData AuthorizationRespData
	 */
	public void runBackAuthorization(ResponseEntity respData) {
		AuthorizationRespData responseData = (AuthorizationRespData) respData;
		Message msg = tvHandler.obtainMessage();
		if (null != responseData) {
			String mRetcode = responseData.getStrRetcode();
			ArrayList<Product> productlist = new ArrayList<Product>();

			// The time-based products are copied into a fresh list before the return code is
			// checked.
			productlist.addAll(responseData.getTimeList());
			// Return code "0" wins over any products: message 0 carries the return text.
			// Otherwise, products lead to message 117577474 with the product list; with none,
			// message 117571586 carries the text and the parsed code in arg1, so code "5" with no
			// products gives arg1 5.
			if (mRetcode.equals(String.valueOf(0))) {
				msg.what = 0;
				msg.obj = responseData.getStrRetmsg();
			} else if(productlist!=null && productlist.size() >0){
				msg.what = 117577474;
				msg.obj = productlist;
			}else {
				msg.what = 117571586;
				msg.obj = responseData.getStrRetmsg();
				msg.arg1 = Integer.parseInt(mRetcode);
			}
		}
		// A null response sends a message with default fields.
		msg.sendToTarget();
	}	
	
	/**
	 * Subscribes to a product.
	 */
	public void subscribe(String productid, String contentid, int continuetype,
			String contenttype, int businesstype, int ordermode, 
			String password) {
		SubscribeReq reqData = new SubscribeReq();
		reqData.setmStrProductid(productid);
		reqData.setmStrContentid(contentid);
		// The enumerated ints are sent as decimal text, and the password is placed in the request
		// as given.
		reqData.setmStrContinuetype(String.valueOf(continuetype));
		reqData.setmStrContenttype(contenttype);
		reqData.setmStrBusinesstype(String.valueOf(businesstype));
		reqData.setmStrPassword(password);
		reqData.setmStrOrdermode(String.valueOf(ordermode));
		createTaskAndExcute(reqData, false, 0, TaskUnitRunnable.class, 
                    SubscribeResp.class, 0, RequestAddress.Address.SUBSCRIBE, "runBackSubscribe", null);
	}
	
	/**
	 * Callback of {@link #subscribe}; on success the fee, begin time, expire time and message are sent.
	 * @param	respData SubscribeResp
	 */
	public void runBackSubscribe(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		SubscribeResp mSubscribeResp = (SubscribeResp) respData;
		if (mSubscribeResp != null) {
			// The success payload is a list in fixed order: fee, begin time, expire time and
			// return message. The handler reads it by position.
			ArrayList<String> stringInfo = new ArrayList<String>();
			stringInfo.add(mSubscribeResp.getmStrFee());
			stringInfo.add(mSubscribeResp.getmStrBegintime());
			stringInfo.add(mSubscribeResp.getmStrExpiretime());
			stringInfo.add(mSubscribeResp.getmStrRetmsg());
			String mRetcode = mSubscribeResp.getmStrRetcode();
			// Return codes 0, 85983264 and 85983235 are passed through as the message code itself.
			// Any other code becomes 117637121 with only the return text, so the caller does not
			// see the actual code.
			if (mRetcode.equals(String.valueOf(0))) {
				msg.what = 0;
				msg.obj = stringInfo;
			} else if (mRetcode.equals(String.valueOf(85983264))) {
				msg.what = 85983264;
				msg.obj = mSubscribeResp.getmStrRetmsg();
			}else if(mRetcode.equals(String.valueOf(85983235))) {
                msg.what = 85983235;
                msg.obj = mSubscribeResp.getmStrRetmsg();
            } else {
				msg.what = 117637121;
				msg.obj = mSubscribeResp.getmStrRetmsg();
			}
			LogUtil.log(LogUtil.DEBUG, "-----------\u8ba2\u8d2d\u4ea7\u54c1\u8fd4\u56de\u7801===================\uff1a" + mSubscribeResp.getmStrRetcode());
			LogUtil.log(LogUtil.DEBUG, "---------------->\u8ba2\u8d2d\u4ea7\u54c1\u8fd4\u56de\u5b57\u7b26\u4e32=============\uff1a" + mSubscribeResp.getmStrRetmsg());
		}
		msg.sendToTarget();
	}
	
	/**
	 * Queries the contents the user has ordered.
	 * @param	contenttype content type
	 * @param	count number of contents
	 * @param	offset offset
	 */
	public void queryMyContent(String contenttype, int count, int offset) {
		QueryMyContentReq reqData = new QueryMyContentReq();
		reqData.setmStrContenttype(contenttype);
		// Count and offset are sent as decimal text.
		reqData.setmStrCount(String.valueOf(count));
		reqData.setmStrOffset(String.valueOf(offset));
		createTaskAndExcute(reqData, false, 0, TaskUnitRunnable.class, 
                    QueryMyContentResp.class, 0, RequestAddress.Address.QUERY_MY_CONTENT, "runBackQueryMyContent", null);
	}
	
	/**
	 * Callback of {@link #queryMyContent}.
	 * @param	respData QueryMyContentResp
	 */
	public void runBackQueryMyContent(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		QueryMyContentResp responseData = (QueryMyContentResp) respData;
		// Message 54 carries the content list, with the total count in arg1 when present.
		msg.what = 54;
		if (null != responseData ) {
			if(responseData.getmArrContentlist()!=null){
				msg.obj = responseData.getmArrContentlist();
				if(null!=responseData.getmStrCounttotal()){
					msg.arg1 = Integer.parseInt(responseData.getmStrCounttotal());
				}
				LogUtil.log(LogUtil.DEBUG, " \u8ba2\u8d2d\u4ea7\u54c1\u603b\u4e2a\u6570\uff1a" + responseData.getmStrCounttotal());
			}
		}
		msg.sendToTarget();
	}

	/**
	 * Cancels a subscription.
	 * @param	productid product ID
	 * @param	continuetype continue type
	 */
	public void cancelSubscribe(String productid, int continuetype) {		
		// The subscribe request type is reused with only the product ID and continue type set, and
		// is sent to the cancel address.
		SubscribeReq reqData = new SubscribeReq();
		reqData.setmStrProductid(productid);
		reqData.setmStrContinuetype(String.valueOf(continuetype));
		createTaskAndExcute(reqData, false, 0, TaskUnitRunnable.class, 
                    SubscribeResp.class, 0, RequestAddress.Address.CANCEL_SUBSCRIBE, "runBackCancelSubscribe", null);
	}
	
	/**
	 * Callback of {@link #cancelSubscribe}.
	 * @param	respData SubscribeResp
	 */
	public void runBackCancelSubscribe(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		SubscribeResp responseData = (SubscribeResp) respData;
		if (null != responseData) {
			// Return code "0" gives message 52 and any other code gives 53; both carry the return
			// text, and the code must be non-null.
			if (responseData.getmStrRetcode().equals("0")) {
				msg.what = 52;
				msg.obj = responseData.getmStrRetmsg();
			} else {
				msg.what = 53;
				msg.obj = responseData.getmStrRetmsg();
			}
		}
		msg.sendToTarget();
	}

    /**
     * Builds a request task for the given address and queues it; the response is passed
     * to the method named runbackName of this manager.
     */
    protected void createTaskAndExcute(RequestEntity reqData, boolean isCache, int cacheTime,
            Class<?> taskClazz, Class<?> respClazz, int reqMode, RequestAddress.Address address, String runbackName, String pid) {     
        // The task class is instantiated through TaskUnitCreator; every caller in this class
        // passes TaskUnitRunnable.
        TaskUnitRunnable taskUnit = (TaskUnitRunnable) TaskUnitCreator.createTaskUnit(taskClazz);
        RequestMessage rMessage = new RequestMessage();
        if(respClazz != null){
             rMessage.setClazz(respClazz);
        }
        // When isCache is true, the use-cache flag is set to 0 and the lifetime is stored.
        // Otherwise neither field is touched and cacheTime has no effect.
        if(isCache){
            rMessage.setIsUseCache(0);
            rMessage.setCacheTime(cacheTime);
        }
        rMessage.setReqeustMode(reqMode);
        if(address != null){
            // The full URL is the application's EPG base URL followed by the path registered for
            // the address.
            rMessage.setRequestUrl(MyApplication.getContext().getEpgUrl() + RequestAddress.getInstance().getAddress(address));
        }
        if(reqData != null){
            // The request object serializes itself into the body; a null reqData leaves the body
            // unset, as queryPVRStrategy relies on.
            rMessage.setMessage(reqData.envelopSelf());
        }
        // The pid is attached only when given; the playbill, context and play requests use it to
        // tag their replies.
        if (pid != null) {
			rMessage.setPid(pid);
		}
        taskUnit.setBusiessLogicManager(this);
        taskUnit.setRequestMessage(rMessage);
        // Each runBack method is named here only as a string, so renaming one without changing the
        // string in its request method breaks the link.
        taskUnit.setRunbackMethodName(runbackName);
        try {
            // A failure to queue is printed and the request is dropped; no message reaches the
            // handler.
            mTaskUnitManagerProxy.addTaskUnit(taskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Queries the PPV list.
	 */
	public void GetPPVListInfo() {
		// Built without createTaskAndExcute: there is no cache, body or pid, but the address is
		// recorded on the message.
		String url = MyApplication.getContext().getEpgUrl() + RequestAddress.getInstance().getAddress(RequestAddress.Address.GET_PPVLIST);
		RequestMessage msg = envelope_RequestMessage(url,GetPPVListRespData.class, 0,null);
		msg.setAddress(RequestAddress.Address.GET_PPVLIST);
		TaskUnitRunnable taskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		taskUnit.setBusiessLogicManager(this);
		taskUnit.setRequestMessage(msg);
		taskUnit.setRunbackMethodName("runbackGetPPVList");
		try {
			mTaskUnitManagerProxy.addTaskUnit(taskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Callback of {@link #GetPPVListInfo}; nothing is sent when the query failed.
	 * @param	respData GetPPVListRespData
	 */
	public void runbackGetPPVList(ResponseEntity respData) {
		GetPPVListRespData responseData = (GetPPVListRespData) respData;
		Message msg = tvHandler.obtainMessage();
		// Message 301 carries the whole response object rather than only its PPV list.
		if (responseData != null) {
			LogUtil.log(LogUtil.DEBUG, "\u67e5\u8be2PPVList"
					+ "\u5df2\u7ecf\u8fd4\u56de...............");
			msg.what = 301;
			msg.obj = responseData;
			msg.sendToTarget();
		} else {
			msg.obj = null;
			LogUtil.log(LogUtil.ERROR, "\u67e5\u8be2PPVList" + "\u5931\u8d25");
		}
	}
	
	/**
	 * Requests the PPV list and stores it in the local database.
	 */
	public void insertAllPpvList() {
		// Same request as GetPPVListInfo, routed to a callback that writes the database instead of
		// the handler.
		String url = MyApplication.getContext().getEpgUrl() + RequestAddress.getInstance().getAddress(RequestAddress.Address.GET_PPVLIST);
		RequestMessage msg = envelope_RequestMessage(url,GetPPVListRespData.class, 0,null);
		msg.setAddress(RequestAddress.Address.GET_PPVLIST);
		TaskUnitRunnable taskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		taskUnit.setBusiessLogicManager(this);
		taskUnit.setRequestMessage(msg);
		taskUnit.setRunbackMethodName("runBackInsertALLPpvList");
		try {
			mTaskUnitManagerProxy.addTaskUnit(taskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Callback of {@link #insertAllPpvList}: replaces the locally stored PPV records.
	 * @param	respData GetPPVListRespData
	 */
	public void runBackInsertALLPpvList(ResponseEntity respData) {
		GetPPVListRespData mAllPpvRespData = (GetPPVListRespData) respData;
		if (mAllPpvRespData != null) {
			ArrayList<PPV> mAllPpvList = mAllPpvRespData.getmArrPPVList();
			// Stored PPV records are cleared before inserting, so an empty list leaves none
			// stored; a null response keeps them.
			SQLite.clearPPV(mContext);
			LogUtil.log(LogUtil.DEBUG, "\u5220\u9664\u672c\u5730\u5e93\u7684PPV\u8bb0\u5f55");
			if (mAllPpvList != null && mAllPpvList.size() > 0) {
					// The whole list is inserted with one call.
					SQLite.insertRecordPPV(mContext, mAllPpvList);
				LogUtil.log(LogUtil.DEBUG, "\u672c\u5730\u5e93\u6dfb\u52a0PPV\u8bb0\u5f55");

			}
		}
	}
	
	/**
	 * Builds a request message.
	 * @param url request URL
	 * @param clazz response class
	 * @param mode request mode
	 * @param envelop_message request body, may be null
	 * @return the request message
	 */
	protected RequestMessage envelope_RequestMessage(String url,Class<?> clazz, int mode,String envelop_message){
		// Unlike createTaskAndExcute, this sets no cache fields, pid or callback; callers add the
		// address and the runback name themselves.
		RequestMessage message = new RequestMessage();
		message.setRequestUrl(url);
		message.setClazz(clazz);
		if(envelop_message != null){
			message.setMessage(envelop_message);
		}
		message.setReqeustMode(mode);
		return  message;
	}

	/**
	 * Checks from the local database whether a channel program may be played.
	 * Returns 1997 when the channel is subscribed, 1546 when the PPV program was bought
	 * (its times are stored in beginTime/endTime), 205 when preview is enabled
	 * (its time is stored in previewenableTime), otherwise 206.
	 */
	public int channelAuthentication(String channelId, PlayBill playBill) {
	    int i = 0;
	    // Subscription is checked first and returns 1997 at once, without touching beginTime,
	    // endTime or previewenableTime.
	    boolean isSubserbe = SQLiteUtils.GetInstance().queryIsSubscribedByChannelID(mContext, channelId);
	   LogUtil.log(LogUtil.DEBUG,"AUTHORIZATION_SUCCESS1 isSubserbe"+isSubserbe);
	    if(isSubserbe){
	        return 1997;
	    }else if(playBill !=null){
	        LogUtil.log(LogUtil.DEBUG, channelId+" "+playBill.getmStrId());
	        // Any non-zero isppv value marks the program as pay-per-view.
	        boolean isSupportPPV=(playBill.getIntIsppv())==0?false:true;
	        LogUtil.log(LogUtil.DEBUG, "AUTHORIZATION_SUCCESS"+" isSupportPPV"+isSupportPPV);
	        if(isSupportPPV){
	            boolean isBuyPPV = SQLiteUtils.GetInstance().queryIsPPV(mContext,channelId,playBill.getmStrId() );
	            
	            LogUtil.log(LogUtil.DEBUG, "AUTHORIZATION_SUCCESS"+" isBuyPPV"+isBuyPPV);
	            // For a bought program, the start and end times are stored and 1546 is returned
	            // only when exactly two values come back.
	            if(isBuyPPV){
	                ArrayList<String> arrayTime = SQLiteUtils.GetInstance().queryPPVStartTimeAndEndTime(MyApplication.getContext(), channelId, playBill.getmStrId());
	                if(arrayTime !=null && arrayTime.size() ==2){
	                    LogUtil.log(LogUtil.DEBUG, "AUTHORIZATION_SUCCESS"+" time"+arrayTime.get(0)+"  "+arrayTime.get(1));
	                    beginTime = arrayTime.get(0);
	                    endTime =     arrayTime.get(1);
                        i = 1546;
	                
	                    }
                    }else{
				    // A pay-per-view program that was not bought falls back to the same preview
				    // check as a program that is not pay-per-view.
				    boolean ispreviewenable = SQLiteUtils.GetInstance().queryIsPreviewenableByChannelID(MyApplication.getContext(), channelId);
				    LogUtil.log(LogUtil.DEBUG, "AUTHORIZATION_SUCCESS"+" ispreviewenable"+ispreviewenable);
				    if(ispreviewenable){
					      // With preview enabled and a stored preview time of 300,
					      // previewenableTime becomes 300 and 205 is returned; without preview the
					      // result is 206.
					      previewenableTime = SQLiteUtils.GetInstance().queryPreviewenableTimeByChannelID(MyApplication.getContext(), channelId);
					      LogUtil.log(LogUtil.DEBUG, "AUTHORIZATION_SUCCESS"+" previewenableTime"+previewenableTime);
                        i = 205;
				    }else{
                        i = 206;
				    }
			      }
	        }else{
			  // Programs that are not pay-per-view go straight to the preview check, with the same
			  // 205 or 206 outcome.
			  boolean ispreviewenable = SQLiteUtils.GetInstance().queryIsPreviewenableByChannelID(MyApplication.getContext(), channelId);
			  LogUtil.log(LogUtil.DEBUG, "PREVIEW_SUPPORT"+" ispreviewenable"+ispreviewenable);
                    if(ispreviewenable){
				
				  previewenableTime = SQLiteUtils.GetInstance().queryPreviewenableTimeByChannelID(MyApplication.getContext(), channelId);
				  LogUtil.log(LogUtil.DEBUG, "PREVIEW_SUPPORT"+" previewenableTime"+previewenableTime);
                        i = 205;
			  }else{
                    i = 206;
			  }
	        }
	    }else{	      
		 i =206;
	    }
        return i;
	}

	public String getBeginTime() {
          return beginTime;
      }
      public void setBeginTime(String beginTime) {
          this.beginTime = beginTime;
      }
	  public String getEndTime() {
          return endTime;
      }
      public void setEndTime(String endTime) {
          this.endTime = endTime;
      }
      public int getPreviewenableTime() {
          return previewenableTime;
      }
      public void setPreviewenableTime(int previewenableTime) {
          this.previewenableTime = previewenableTime;
      }  	
	/**
	 * setProxyManager replaces the queue used by all later requests and downloads, and can restore
	 * one after release_manager.
	 */
	public TaskUnitManagerProxy getProxyManager() {
        return mTaskUnitManagerProxy;
    }
	
    public void setProxyManager(TaskUnitManagerProxy proxyManager){
	this.mTaskUnitManagerProxy = proxyManager;
    }
    
    /**
     * Queries the previous, current and next programs of several channels in one request.
     * @param 		mStrChannelId channel IDs
     * @param 		mStrData date
     * @param 		mIntType playbill type
     */
    public void playBillContextBatch(String mStrChannelId, String mStrData, int mIntType) {
        PlayBillContextReqData mPlayBillContextReqData = new PlayBillContextReqData();
        mPlayBillContextReqData.setmStrChannelId(mStrChannelId);
        mPlayBillContextReqData.setmStrData(mStrData);
        mPlayBillContextReqData.setmIntType(mIntType);
        // Several channel IDs go in one request, which is not cached and carries no pid.
        createTaskAndExcute(mPlayBillContextReqData, false, 0, TaskUnitRunnable.class, 
                PlayBillContextBatchRespData.class, 
                0, RequestAddress.Address.PALYBILL_CONTENXT_BATCH, "runbackPlayBillContextBatch", null);
    }
    
    /**
     * Callback of {@link #playBillContextBatch}.
	 * @param	respData PlayBillContextBatchRespData
     */
    public void runbackPlayBillContextBatch(ResponseEntity respData) {
        PlayBillContextBatchRespData mRespData = (PlayBillContextBatchRespData)respData;
        Message msg = tvHandler.obtainMessage();
        // Message 79 carries a map of lists, or a null obj for a null response.
        msg.what = 79;
        if (mRespData != null) {
       		Map<String, ArrayList<PlayBill>> mPlayBillContext = new HashMap<String, ArrayList<PlayBill>>();
       		
       		ArrayList<PlayBill> mPlayBillListPre = mRespData.getmPlayBillListPre();
       		ArrayList<PlayBill> mPlayBillListCurrent = mRespData.getmPlayBillListCurrent();
       		ArrayList<PlayBill> mPlayBillListNext = mRespData.getmPlayBillListNext();
       		
			// Only non-empty lists get an entry, under the keys TV_PRO_BATCH, TV_CURRENT_BATCH and
			// TV_NEXT_BATCH, so the map may be empty.
			if (mPlayBillListPre != null && mPlayBillListPre.size() > 0) {
				mPlayBillContext.put("TV_PRO_BATCH", mPlayBillListPre);
			}	
			
			if (mPlayBillListCurrent != null && mPlayBillListCurrent.size() > 0) {
				mPlayBillContext.put("TV_CURRENT_BATCH", mPlayBillListCurrent);
			}	
			
			if (mPlayBillListNext != null && mPlayBillListNext.size() > 0) {
				mPlayBillContext.put("TV_NEXT_BATCH", mPlayBillListNext);
			}	
			
			msg.obj = mPlayBillContext;
        }

        msg.sendToTarget();
    }
    
    @Override
    public void runbackTimeoutException(RequestAddress.Address address, String pid ){
    	  // The address and pid are ignored, so every timeout reaches the handler as what -101
    	  // without saying which request failed.
    	  runbackException(-101);
    }
    
    @Override
    public void runbackSystemException(RequestAddress.Address address, String pid ){
    	// System failures likewise reach the handler as what -103, whatever the address or pid.
    	runbackException(-103);
    }
    
    /**
     * Gets the channel details, from the local database if present, otherwise from the server.
     * @param	channelId channel ID
     */
    public void getContentChannelDetailById(String channelId) {
		// Same two-path lookup as getContentChannelDetail, but answered as message 1137 through
		// its own callback, so its replies differ from message 37.
		if(SQLite.queryChannelByChannelID(mContext, channelId)){
			Message msg = new Message();
			msg.what = 1137;
			Channel mChannel = SQLite.queryChannelByContentID(mContext, channelId);
			msg.obj = mChannel;
			tvHandler.sendMessage(msg);
			 if (null != mChannel && null != mChannel.getmLogoUrl()) {
                 downloadImageRequest(mChannel.getmLogoUrl(), mChannel.getmStrId());
			 }
		}else{
			ContentDetailReqData mContentDetailReqData = new ContentDetailReqData();
			mContentDetailReqData.setStrChannel(channelId);
			final int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getAllChannel());
            createTaskAndExcute(mContentDetailReqData, true, cacheTime, TaskUnitRunnable.class, 
                    ContentDetailRespData.class, 0, RequestAddress.Address.CONTENT_DETAIL, "runBackContentChannelDetailById", null);

		}
		
	}
    /**
     * Callback of {@link #getContentChannelDetailById}.
     * @param	respData ContentDetailRespData
     */
	public void runBackContentChannelDetailById(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		msg.what = 1137;
		ContentDetailRespData responseData = (ContentDetailRespData) respData;
		// Only the first channel is used, and its logo download is queued after the message. An
		// empty or null response sends 1137 with a null obj.
		if (null != responseData && responseData.getArrChannellist()!=null && responseData.getArrChannellist().size()>0) {
			msg.obj = responseData.getArrChannellist().get(0);
			msg.sendToTarget();
			Channel mChannel = (Channel) responseData.getArrChannellist().get(0);
			 if (null != mChannel.getmLogoUrl()) {
                    downloadImageRequest(mChannel.getmLogoUrl(), mChannel.getmStrId());
			 }
		}
		else{
			msg.obj = null;
			msg.sendToTarget();
		}
	}
	
	/**
	 * Adds reminders.
	 * @param	reminder the reminders
	 */
	abstract public void addReminder(ArrayList<ReminderContent> reminder);
	
	/**
	 * Deletes reminders.
	 * @param	reminder the reminders
	 */
	abstract public void deleteReminder(ArrayList<ReminderContent> reminder);
	
    /**
     * Adds or removes a favorite.
     * @param	action the action
     * @param	contentId content ID
     * @param	contentType content type
     */
	abstract public void favoriteManagement(String action, String contentId, String contentType);

    /**
     * Queries the favorites.
     * @param	queryType query type
     */
	abstract public void getFavorite(String queryType);

	
	
}
