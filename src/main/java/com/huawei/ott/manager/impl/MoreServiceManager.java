/*
 * Builds server requests for profiles, reminders, locks, favorites, content detail, PIN checks and
 * feedback, queues each one as a task unit on the proxy obtained in init_manager, and turns each
 * response into a Message on moreHandler. Nearly every request goes through createTaskAndExcute,
 * which pairs the request with a response class, an address and the name of a callback method,
 * passed as a plain string. Callbacks report results as handler `what` codes, and several also
 * queue poster downloads that come back through runbackDownloadImg. Nothing here assigns
 * moreHandler, so it must be set before any callback or exception report runs.
 */
package com.huawei.ott.manager.impl;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.ott.MyApplication;
import com.huawei.ott.dataPersist.SQLiteUtils;
import com.huawei.ott.facade.entity.account.PlayList;
import com.huawei.ott.facade.entity.account.ProfileInfo;
import com.huawei.ott.facade.entity.account.ReminderInfo;
import com.huawei.ott.facade.entity.account.UserInfo;
import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.facade.entity.content.PlayBill;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.ott.manager.BusiessLogicManager;
import com.huawei.ott.manager.DownImgInterface;
import com.huawei.ott.manager.dto.base.MediaInterface;
import com.huawei.ott.manager.dto.base.RequestEntity;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.basicbusiness.CheckPasswordReqData;
import com.huawei.ott.manager.dto.basicbusiness.CheckPasswordRespData;
import com.huawei.ott.manager.dto.basicbusiness.CommitFeedbackReqData;
import com.huawei.ott.manager.dto.basicbusiness.CommitFeedbackRespData;
import com.huawei.ott.manager.dto.basicbusiness.GetAllFeedbackReqData;
import com.huawei.ott.manager.dto.basicbusiness.GetAllFeedbackRespData;
import com.huawei.ott.manager.dto.contentquery.ContentDetailReqData;
import com.huawei.ott.manager.dto.contentquery.ContentDetailRespData;
import com.huawei.ott.manager.dto.multiprofile.AddProfileReqData;
import com.huawei.ott.manager.dto.multiprofile.LimitProfileReqData;
import com.huawei.ott.manager.dto.multiprofile.ModifyProfileReqData;
import com.huawei.ott.manager.dto.multiprofile.ModifyProfileRespData;
import com.huawei.ott.manager.dto.multiprofile.QueryProfileReqData;
import com.huawei.ott.manager.dto.multiprofile.QueryProfileRespData;
import com.huawei.ott.manager.dto.multiscreen.DelProfileReqData;
import com.huawei.ott.manager.dto.multiscreen.FavoriteManagementRespData;
import com.huawei.ott.manager.dto.multiscreen.GetFavoriteReqData;
import com.huawei.ott.manager.dto.multiscreen.GetFavoriteRespData;
import com.huawei.ott.manager.dto.multiscreen.GetLockReq;
import com.huawei.ott.manager.dto.multiscreen.GetLockResp;
import com.huawei.ott.manager.dto.multiscreen.LockManagementResp;
import com.huawei.ott.manager.dto.multiscreen.ReminderContent;
import com.huawei.ott.manager.dto.multiscreen.ReminderManagementResp;
import com.huawei.ott.manager.dto.multiscreen.ReminderQueryReq;
import com.huawei.ott.manager.dto.multiscreen.ReminderQueryResp;
import com.huawei.ott.taskService.taskcore.TaskUnitCreator;
import com.huawei.ott.taskService.taskcore.TaskUnitManagerProxy;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.taskService.taskcore.TaskUnitServiceManager;
import com.huawei.ott.taskService.taskunit.DownloadImgTaskUnit;
import com.huawei.ott.utils.Add3DES;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.RequestAddress;
import com.huawei.ott.utils.RequestAddress.Address;

import java.util.ArrayList;

/**
 * Subclasses supply the local playlist and favorite operations declared abstract below and must
 * provide moreHandler; the callback methods are referenced only by their string names, so renaming
 * one means updating the matching string as well.
 */
public abstract class MoreServiceManager implements BusiessLogicManager,
		DownImgInterface {

	/**
	 * init_manager is overridable and runs inside this constructor, so an override runs before the
	 * subclass's own field initializers have executed.
	 */
	public MoreServiceManager() {
		init_manager();
	}

	private static final String TAG = "MoreServiceManager";
	protected SQLiteUtils sqLiteUtils;

	// Handles
	protected Handler moreHandler = null;

	// ************************************TaskProxy*********************************
	protected TaskUnitManagerProxy proxyManager = null;

	protected TaskUnitRunnable getFavoriteTaskUnit = null;
	protected TaskUnitRunnable favoriteManagementTaskUnit = null;
	protected TaskUnitRunnable contentDetailTaskUnit = null;

	protected TaskUnitRunnable reminderManagementTaskUnit = null;
	protected TaskUnitRunnable reminderQueryTaskUnit = null;

	protected TaskUnitRunnable lockManagementTaskUnit = null;
	protected TaskUnitRunnable getLockTaskUnit = null;

	// 播单专用
	public ArrayList<String> playlistContentNames;
	protected ArrayList<String> playlistContentIDs;
	protected String currentPlayListID;
	protected ArrayList<String> favoritesIDList;
	protected ArrayList<String> favoritesNameList;
	protected ArrayList<PlayList> playlists;
	protected ArrayList<String> playListIDArrayList;
	protected ArrayList<String> coverResIDList;
	protected ArrayList<UserInfo> userAccount;

	// 以下为本地播单操作
	// ***********************************************************************************
	public abstract void addPlayList(String playListName);

	public abstract void deletePlayList(ArrayList<Integer> deleteIDs);

	public abstract void deletePlaylistItem(String playlistID,
			ArrayList<Integer> positions);

	public abstract void getFavoriteList(String vodVideo);

	public abstract void getPlaylist();

	public abstract void getPlayListContent(String playListID,
			boolean useCache, boolean isfirst);

	public abstract void removeFavorite(int position);

	public abstract void removeFavorite(String contentID, String type,
			String ContentType);

	/**
	 * The raw PIN is passed through Add3DES.getPinPass before it goes into the request; the reply
	 * is parsed as CheckPasswordRespData and routed to runBackCheckPassword.
	 */
	public void checkPassword(String Password, int type) {
		CheckPasswordReqData reqData = new CheckPasswordReqData();
		reqData.setmStrPassword(Add3DES.getPinPass(Password));

		createTaskAndExcute(reqData, TaskUnitRunnable.class,
				CheckPasswordRespData.class, 0,
				Address.CHECK_PASSWORD, "runBackCheckPassword", null);
	}

	/**
	 * Always posts what -111, even for a null response, so the caller is never left waiting; obj
	 * carries the return code string, or stays null when there is no response.
	 */
	public void runBackCheckPassword(ResponseEntity respData) {
		CheckPasswordRespData responseData = (CheckPasswordRespData) respData;
		Message msg = moreHandler.obtainMessage();
		msg.what = -111;
		if (responseData != null) {
			String code = responseData.getmStrRetcode();
			msg.obj = code;
		}
		msg.sendToTarget();
	}

	public void addLock(final String programID, final String type) {
	}

	public void deleteLock(String programID, String type) {
	}

	public void clearLock() {
	}

	protected static final int ADD = 0;
	protected static final int DELETE = 1;

	/**
	 * Return codes of the profile operations; sendMessageByCode maps "0" through "4" to handler
	 * what codes 0 through 4 in this same order.
	 */
	protected static final String SUCCESS_MODIFY = "0";
	protected static final String ILLEGAL_ARG = "1";
	protected static final String SYSTEM_EXCEPTION = "2";
	protected static final String PROFILE_OVER = "3";
	protected static final String NO_PROFILE = "4";
	/**
	 * Operation tags passed as the pid argument of createTaskAndExcute, so each profile request
	 * carries its kind in RequestMessage.setPid.
	 */
	protected static final String ADD_PROFILE = "add";
	protected static final String MOD_PROFILE = "mod";
	protected static final String DEL_PROFILE = "del";
	protected static final String LIMIT_PROFILE = "limit";

	/**
	 * 释放服务管理器逻辑层
	 */
	@Override
	public void release_manager() {
		// Only drops the reference; later requests then fail inside the try blocks around
		// addTaskUnit, where the exception is printed and no callback follows.
		proxyManager = null;
	}

	@Override
	public void init_manager() {
		// Each construction calls startTaskUnitLoopAndExecuting on the proxy that
		// getTaskUnitManager returns.
		proxyManager = TaskUnitServiceManager.getTaskUnitManager();
		proxyManager.startTaskUnitLoopAndExecuting();

	}

	protected static final int VOD_VIDEO = 0;

	/** Requests a download for each item's poster, preferring a 120-180 draft image. */
	protected void initImg(ArrayList<MediaInterface> list) {
		// A null or empty list queues nothing, and items without a picture object are skipped.
		if (list == null || list.size() == 0) {
			return;
		}
		for (MediaInterface temp : list) {
			if (temp.getmPicture() == null) {
				continue;
			}
			String pid = temp.getmStrId();
			String url = temp.getmPicture().getStrPoster();
			// The draft field is a comma-separated list of image URLs; a size-tagged entry from it
			// replaces the poster URL.
			String imgUrls = temp.getmPicture().getStrDraft();

			if (!TextUtils.isEmpty(imgUrls)) {
				String[] urls = imgUrls.split(",");
				for (int i = 0; i < urls.length; i++) {
					// There is no break, so the last matching entry wins; for a draft of
					// "a_60-90.jpg,b_120-180.jpg" the request uses b_120-180.jpg, and with no
					// match the poster URL is kept.
					if (urls[i].contains("120-180")) {
						url = urls[i];
					}
				}

			}

			// When both the poster and the draft yield nothing, no download is queued; the item id
			// rides along as pid and comes back in runbackDownloadImg.
			if (url != null) {
				getDownloadImageRequest(url, pid);
			}
		}
	}

	@Override
	public void runbackException(int exception) {
		// The exception code itself becomes the handler's what value, for example -101 for a
		// timeout or -103 for a system error.
		moreHandler.sendEmptyMessage(exception);
	}

	public void getDownloadImageRequest(String imgUrl, String pid) {
		sendDownloadImageRequest(imgUrl, pid);
	}

	private void sendDownloadImageRequest(String imageUrl, String pid) {

		// Uses DownloadImgTaskUnit instead of the generic TaskUnitRunnable, and gets no response
		// class or runback name; its result arrives through runbackDownloadImg.
		TaskUnitRunnable downloadImgTaskUnit = TaskUnitCreator
				.createTaskUnit(DownloadImgTaskUnit.class);
		downloadImgTaskUnit.setBusiessLogicManager(this);
		RequestMessage msg = new RequestMessage();
		msg.setReqeustMode(0);
		msg.setRequestUrl(imageUrl);
		msg.setPid(pid);
		downloadImgTaskUnit.setRequestMessage(msg);
		try {
			// A failure to queue is only printed, so that image never produces a -1004 message.
			this.proxyManager.addTaskUnit(downloadImgTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void runbackDownloadImgPid(Bitmap bitmap, String strUrl,
			String picture_id) {

	}

	@Override
	public void runbackDownloadImg(Bitmap bitmap, String picture_id) {
		// Posts what -1004 with the bitmap in obj; a null bitmap leaves obj empty and sets arg2 to
		// -1003 so the handler can tell a failed download apart.
		Message msg = moreHandler.obtainMessage();

		if (bitmap == null) {
			msg.arg2 = -1003;
		} else {
			msg.obj = bitmap;
		}
		// The picture id must be numeric: for pid "42", arg1 becomes 42, and a non-numeric id
		// throws NumberFormatException before anything is sent.
		msg.arg1 = Integer.parseInt(picture_id);
		msg.what = -1004;
		msg.sendToTarget();
	}

	// get favorite
	// ***************************************************************************
	protected void sendGetFavoriteRequest(GetFavoriteReqData reqData) {
		// The reply is parsed as GetFavoriteRespData and delivered to the runBackGetFavorite
		// method by name.
		createTaskAndExcute(reqData, TaskUnitRunnable.class,
				GetFavoriteRespData.class, 0,
				Address.GET_FAVOUTITE, "runBackGetFavorite", null);

	}

	// favoriteManagement
	// ***************************************************************************

	public void runBackFavoriteManagement(ResponseEntity respData) {

		FavoriteManagementRespData responseData = (FavoriteManagementRespData) respData;

		Message msg = moreHandler.obtainMessage();
		// Expects a non-null response with a numeric return code; code 0 posts -10202 and any
		// other number posts -10203.
		int retCode = Integer.parseInt(responseData.getStrRetcode());
		if (retCode == 0)
			msg.what = -10202;
		else
			msg.what = -10203;

		msg.sendToTarget();
	}

	// contentDetail
	// *********************************************************************************

	/**
	 * 获取内容详情
	 * 
	 * @param contendid
	 *            内容id
	 */
	public void getContentDetail(String contendid) {
		ContentDetailReqData reqData = new ContentDetailReqData();

		// The id goes into the VOD field of the request; getContentDetail2 puts it into the
		// category field instead.
		reqData.setStrVod(contendid);
		sendContentDetailRequest(reqData);
	}

	public void getContentDetail2(String contendid) {
		ContentDetailReqData reqData = new ContentDetailReqData();
		Log.d("dbg", "contentId = " + contendid);
		Log.d("dbg", "-------getContentDetail2----------");
		reqData.setStrCategory(contendid);
		Log.d("dbg", reqData.envelopSelf());
		// Its reply goes to runBackContentDetail2 rather than runBackContentDetail, so the two
		// lookups report through different callbacks.
		sendContentDetailRequest2(reqData);
	}

	private void sendContentDetailRequest2(ContentDetailReqData reqData) {
		createTaskAndExcute(reqData, TaskUnitRunnable.class,
				ContentDetailRespData.class, 0,
				Address.CONTENT_DETAIL, "runBackContentDetail2", null);
	}

	public void runBackContentDetail2(ResponseEntity respData) {
		Log.d("dbg", "-------------runBackContentDetail2----------");
		ContentDetailRespData responseData = (ContentDetailRespData) respData;
		Message msg = moreHandler.obtainMessage();
		// Uses -1024, the same what code as runbackGetContentDetailByPlaybill, so the handler
		// cannot tell the two results apart by what alone.
		msg.what = -1024;
		msg.obj = responseData.getArrCategorylist();

		ArrayList<MediaInterface> res = (ArrayList<MediaInterface>) msg.obj;
		// The list is posted before its poster downloads are queued, so it reaches the handler
		// ahead of the -1004 image messages those downloads produce.
		moreHandler.sendMessage(msg);
		initImg(res);
	}

	private void sendContentDetailRequest(ContentDetailReqData reqData) {
		createTaskAndExcute(reqData, TaskUnitRunnable.class,
				ContentDetailRespData.class, 0,
				Address.CONTENT_DETAIL, "runBackContentDetail", null);
	}

	// 锁定
	// /*******************************************************
	public void runBackLockManagement(ResponseEntity respData) {

		LockManagementResp responseData = (LockManagementResp) respData;
		Message msg = moreHandler.obtainMessage();
		// Posts what -169; arg1 holds the lock return code and obj the return message, with -1 and
		// null as defaults when the response is null.
		msg.what = -169;
		int mIntRetcode = -1;
		String mStrRetmsg = null;
		if (responseData != null) {

			mStrRetmsg = responseData.getmStrRetmsg();
			mIntRetcode = responseData.getmIntRetcode();
		}
		msg.obj = mStrRetmsg;
		msg.arg1 = mIntRetcode;
		msg.sendToTarget();
	}

	// 获取被锁定的播单内容
	/***********************************************************/
	public void getLock(String ProfileId) {

		// The lock list is requested per profile id, and the result arrives in runBackGetLock.
		GetLockReq reqData = new GetLockReq();
		reqData.setmStrProfileId(ProfileId);
		sendGetLockRequest(reqData);
	}

	private void sendGetLockRequest(GetLockReq reqData) {
		createTaskAndExcute(reqData, TaskUnitRunnable.class,
				GetLockResp.class, 0,
				Address.GET_LOCK, "runBackGetLock", null);


	}

	public void runBackGetLock(ResponseEntity respData) {

		GetLockResp responseData = (GetLockResp) respData;

		Message msg = moreHandler.obtainMessage();
		// Posts what -196 with the locked content list in obj, or null when the response or its
		// list is missing.
		msg.what = -196;
		ArrayList<Content> mArrLockList = null;
		if (responseData != null) {

			mArrLockList = responseData.getmArrLocklist();

		}
		msg.obj = mArrLockList;

		msg.sendToTarget();

	}

	/***********************************************************/
	// multiprofile
	// **********************************************************************************

	public void addProfile(AddProfileReqData profile) {
		// Add, modify, delete and limit all parse their replies as ModifyProfileRespData, so each
		// outcome ends in sendMessageByCode.
		createTaskAndExcute(profile, TaskUnitRunnable.class,
				ModifyProfileRespData.class, 0,
				Address.ADD_PROFILE, "runbackAddProfile", ADD_PROFILE);
	}

	public void queryProfile(String type) {
		LogUtil.log(LogUtil.DEBUG, "EPG服务器请求查询profile...............");
		QueryProfileReqData reqData = new QueryProfileReqData();
		reqData.setStrType(type);

		LogUtil.log(LogUtil.DEBUG, "查询profile报文----->" + reqData.envelopSelf());
		// Builds the same kind of message as createTaskAndExcute, but by hand and without a pid:
		// the EPG base URL plus the query path, the enveloped request, request mode 0 and the
		// runbackQueryProfile callback name.
		String url = MyApplication.getContext().getEpgUrl()
				.concat(RequestAddress.getInstance().getAddress(Address.QUERY_PROFILE));
		RequestMessage message = new RequestMessage();
		message.setRequestUrl(url);
		message.setClazz(QueryProfileRespData.class);
		message.setMessage(reqData.envelopSelf());
		message.setReqeustMode(0);
		TaskUnitRunnable queryProfileTask = TaskUnitCreator
				.createTaskUnit(TaskUnitRunnable.class);
		queryProfileTask.setBusiessLogicManager(this);
		queryProfileTask.setRequestMessage(message);
		queryProfileTask.setRunbackMethodName("runbackQueryProfile");

		try {
			proxyManager.addTaskUnit(queryProfileTask);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	public void runbackQueryProfile(ResponseEntity respData) {
		QueryProfileRespData reponseData = (QueryProfileRespData) respData;
		ArrayList<ProfileInfo> profileList = reponseData.getmArrProfileList();
		// A null or empty profile list is reported as what 2, the same code used for a system
		// exception, and leaves the stored profiles untouched.
		if (profileList == null || profileList.size() == 0) {
			LogUtil.log(LogUtil.DEBUG, "");
			moreHandler.sendEmptyMessage(2);
			return;
		}
		// All stored profiles are deleted before the insert, so a failed insert leaves none stored
		// and posts 2; success posts 5.
		SQLiteUtils.GetInstance().deleteAllProfile(
				MyApplication.getContext());
		boolean flag = SQLiteUtils.GetInstance().insertProfile(
				MyApplication.getContext(),
				profileList, MyApplication.getContext().getCurrentUserName());
		if (flag) {
			moreHandler.sendEmptyMessage(5);
		} else {
			moreHandler.sendEmptyMessage(2);
		}
	}

	public void modifyProfile(ModifyProfileReqData profile) {
		createTaskAndExcute(profile, TaskUnitRunnable.class,
				ModifyProfileRespData.class, 0,
				Address.MODIFY_PROFILE, "runbackModifyProfile", MOD_PROFILE);
	}

	public void runbackModifyProfile(ResponseEntity respData) {
		ModifyProfileRespData reponseData = (ModifyProfileRespData) respData;
		LogUtil.log(LogUtil.DEBUG, "modify-->" + reponseData.getStrRetcode());
		sendMessageByCode(reponseData.getStrRetcode());
	}

	public void delProfile(String profileID) {
		// The public overload wraps the id in a DelProfileReqData and hands it to the private
		// overload below, which sends it.
		DelProfileReqData delProfileReqData = new DelProfileReqData(profileID);
		delProfile(delProfileReqData);
	}

	private void delProfile(DelProfileReqData delProfileReqData) {
		createTaskAndExcute(delProfileReqData, TaskUnitRunnable.class,
				ModifyProfileRespData.class, 0,
				Address.DEL_PROFILE, "runbackDelProfile", DEL_PROFILE);
	}

	public void limitProfile(LimitProfileReqData profile) {
		// The callback string must match the method name at runbackLimitProflile character for
		// character.
		createTaskAndExcute(profile, TaskUnitRunnable.class,
				ModifyProfileRespData.class, 0,
				Address.LIMIT_PROFILE, "runbackLimitProflile", LIMIT_PROFILE);
	}

	public void runbackAddProfile(ResponseEntity respData) {
		ModifyProfileRespData reponseData = (ModifyProfileRespData) respData;
		LogUtil.log(LogUtil.DEBUG, "Add-->" + reponseData.getStrRetcode());
		sendMessageByCode(reponseData.getStrRetcode());
	}

	public void runbackLimitProflile(ResponseEntity respData) {
		ModifyProfileRespData reponseData = (ModifyProfileRespData) respData;
		LogUtil.log(LogUtil.DEBUG, "limit-->" + reponseData.getStrRetcode());

		sendMessageByCode(reponseData.getStrRetcode());
	}

	public void runbackDelProfile(ResponseEntity respData) {
		ModifyProfileRespData reponseData = (ModifyProfileRespData) respData;
		LogUtil.log(LogUtil.DEBUG, "del-->" + reponseData.getStrRetcode());
		sendMessageByCode(reponseData.getStrRetcode());
	}

	private void sendMessageByCode(String strRetcode) {
		// For example "3" (PROFILE_OVER) posts what 3; a null or unknown code matches no branch,
		// so no message is sent at all.
		if (SUCCESS_MODIFY.equals(strRetcode)) {
			moreHandler.sendEmptyMessage(0);
		} else if (ILLEGAL_ARG.equals(strRetcode)) {
			moreHandler.sendEmptyMessage(1);
		} else if (SYSTEM_EXCEPTION.equals(strRetcode)) {
			moreHandler.sendEmptyMessage(2);
		} else if (PROFILE_OVER.equals(strRetcode)) {
			moreHandler.sendEmptyMessage(3);
		} else if (NO_PROFILE.equals(strRetcode)) {
			moreHandler.sendEmptyMessage(4);
		}
	}

	// Reminder
	// ***************************************************************************
	public void queryReminder(int type, int count, int offset) {
		ReminderQueryReq reqData = new ReminderQueryReq();
		// The type, count and offset integers are sent as strings; count and offset page through
		// the reminder list.
		reqData.setmStrType(String.valueOf(type));
		reqData.setmStrCount(String.valueOf(count));
		reqData.setmStrOffset(String.valueOf(offset));
		sendReminderQueryRequest(reqData);

	}

	private void sendReminderQueryRequest(ReminderQueryReq reqData) {
		createTaskAndExcute(reqData, TaskUnitRunnable.class,
				ReminderQueryResp.class, 0,
				Address.REMIND_QUERY, "runBackReminderQuery", null);
	}

	@SuppressWarnings("unchecked")
	public void runBackReminderQuery(ResponseEntity respData) {

		ReminderQueryResp responseData = (ReminderQueryResp) respData;
		ArrayList<ReminderContent> rContentList = (ArrayList<ReminderContent>) responseData
				.getmArrReminderContents();

		ArrayList<ReminderInfo> reminderInfos = new ArrayList<ReminderInfo>();
		// The null check in the loop condition lets a null content list produce an empty result
		// instead of throwing.
		for (int j = 0; rContentList != null && j < rContentList.size(); j++) {
			ReminderInfo info = new ReminderInfo();
			info.setContentID(rContentList.get(j).getmStrContentID());
			String contentType = rContentList.get(j).getmStrContentType();
			String tempContentType = null;
			// Content type names become numeric codes: VIDEO_VOD gives "0", AUDIO_VOD gives "4",
			// PROGRAM gives "300", and any other value leaves the type null.
			if ("VIDEO_VOD".equals(contentType)) {
				tempContentType = "0";
			} else if ("AUDIO_VOD".equals(contentType)) {
				tempContentType = "4";
			} else if ("PROGRAM".equals(contentType)) {
				tempContentType = "300";
			}

			info.setContentType(tempContentType);
			info.setmPlayBill(rContentList.get(j).getmPlayBill());
			info.setPid(rContentList.get(j).getPid());
			info.setReminderTime(rContentList.get(j).getmStrReminderTime());
			info.setType(rContentList.get(j).getmStrType());
			reminderInfos.add(info);
		}

		Message m = moreHandler.obtainMessage();
		// Posts what -144 with the converted list in obj, even when it is empty, before any
		// follow-up request is queued.
		m.what = -144;
		m.obj = reminderInfos;
		m.sendToTarget();

		// When there is nothing to look up, the request chain stops here and no content detail
		// request is sent.
		if (rContentList == null || rContentList.size() == 0) {

			return;
		}
		StringBuilder playbillId = new StringBuilder();
		// Appending a comma after every id except the last avoids a trailing separator; ids A, B
		// and C become "A,B,C".
		for (int i = 0; i < rContentList.size() - 1; i++) {
			playbillId.append(rContentList.get(i).getmStrContentID());
			playbillId.append(",");
		}
		playbillId.append(rContentList.get(rContentList.size() - 1)
				.getmStrContentID());
		getContentDetailByPlaybill(playbillId.toString());
	}

	private void getContentDetailByPlaybill(String contentId) {

		ContentDetailReqData reqData = new ContentDetailReqData();
		// The joined id string is sent as the playbill parameter, so one request covers all
		// reminders.
		reqData.setStrPlayBill(contentId);
		createTaskAndExcute(reqData, TaskUnitRunnable.class,
				ContentDetailRespData.class, 0,
				Address.CONTENT_DETAIL, "runbackGetContentDetailByPlaybill",
				null);
	}

	public void runbackGetContentDetailByPlaybill(ResponseEntity respData) {

		ContentDetailRespData responseData = (ContentDetailRespData) respData;
		Message msg = moreHandler.obtainMessage();
		// Reuses what -1024 and puts the playbill list in obj, or null when the response is null;
		// initImg then returns at once for a null list.
		msg.what = -1024;
		ArrayList<PlayBill> mArrPlayBillList = null;
		if (responseData != null) {
			mArrPlayBillList = responseData.getArrPlaybilllist();
		}
		msg.obj = mArrPlayBillList;

		msg.sendToTarget();
		ArrayList<MediaInterface> res = (ArrayList<MediaInterface>) msg.obj;
		initImg(res);

	}

	/********************************************************************************/
	public void runBackReminderManagement(ResponseEntity respData) {
		ReminderManagementResp responseData = (ReminderManagementResp) respData;
		Message msg = moreHandler.obtainMessage();
		// Posts what -121; arg1 is the return code parsed as an integer, with -1 as the default
		// when the response is null.
		msg.what = -121;
		String mStrRetMsg = null;
		int mStrRetcode = -1;
		if (responseData != null) {
			mStrRetMsg = responseData.getmStrRetmsg();
			// A non-numeric return code throws NumberFormatException here, and no message is sent.
			mStrRetcode = Integer.parseInt(responseData.getmStrRetcode());
		}
		msg.obj = mStrRetMsg;
		msg.arg1 = mStrRetcode;
		msg.sendToTarget();

	}

	/********************************************************************************/
	// 创建任务
	protected void createTaskAndExcute(RequestEntity reqData,
			Class<?> taskClazz, Class<?> respClazz, int reqMode,
			Address address, String runbackName, String pid) {

		// Each optional argument is applied only when it is non-null, so a null address leaves the
		// URL unset and a null pid leaves the pid unset.
		TaskUnitRunnable taskUnit = TaskUnitCreator.createTaskUnit(taskClazz);
		RequestMessage rMessage = new RequestMessage();
		if (respClazz != null) {
			rMessage.setClazz(respClazz);
		}
		rMessage.setReqeustMode(reqMode);
		if (address != null) {
			// The URL is the EPG base URL followed by the path that RequestAddress maps to this
			// address.
			rMessage.setRequestUrl(MyApplication.getContext().getEpgUrl()
					+ RequestAddress.getInstance().getAddress(address));
		}
		if (reqData != null) {
			// envelopSelf is called twice, once for the log line and once for the message body.
			LogUtil.log(LogUtil.DEBUG, "envelop--->" + reqData.envelopSelf());
			rMessage.setMessage(reqData.envelopSelf());
		}

		if (pid != null) {
			rMessage.setPid(pid);
		}
		taskUnit.setBusiessLogicManager(this);
		taskUnit.setRequestMessage(rMessage);
		taskUnit.setRunbackMethodName(runbackName);

		try {
			// Queueing errors, including a proxy nulled by release_manager, are only printed, and
			// the named callback is then never called.
			proxyManager.addTaskUnit(taskUnit);

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	public TaskUnitManagerProxy getProxyManager() {
		return proxyManager;
	}

	/**
	 * Replaces the proxy that all later requests, including image downloads, are queued on.
	 */
	public void setProxyManager(TaskUnitManagerProxy proxyManager) {
		this.proxyManager = proxyManager;
	}

	@Override
	public void runbackTimeoutException(Address add, String pid) {
		// Both exception reports ignore the address and pid, so the handler learns only -101 or
		// -103 and not which request failed.
		runbackException(-101);
	}

	@Override
	public void runbackSystemException(Address add, String pid) {
		runbackException(-103);
	}

	// ///////////////////意见反馈///////////////////////////
	public void commitFeedbackContent(String Clienttype, String Model,
			String Resolution, String Feedback, String Ftype, String Userid,
			String Email, String Phone, String Clientversion) {

		CommitFeedbackReqData reqData = new CommitFeedbackReqData();
		reqData.setClienttype(Clienttype);
		reqData.setModel(Model);
		reqData.setResolution(Resolution);
		reqData.setFeedback(Feedback);
		reqData.setFtype(Ftype);
		reqData.setUserid(Userid);
		reqData.setEmail(Email);
		reqData.setPhone(Phone);
		reqData.setClientversion(Clientversion);
		// All nine fields are copied into the request unchanged, with no validation of the email
		// or phone values.
		createTaskAndExcute(reqData, TaskUnitRunnable.class,
				CommitFeedbackRespData.class, 0,
				Address.COMMIT_FEEDBACK, "runBackCommitFeedbackContent", null);

	}

	public void runBackCommitFeedbackContent(ResponseEntity respData) {
		CommitFeedbackRespData responseData = (CommitFeedbackRespData) respData;
		Message msg = moreHandler.obtainMessage();
		// A status of "1" posts what 2001, and any other status, including null, posts 2002.
		if ("1".equals(responseData.getStatus())) {
			msg.what = 2001;
		} else {
			msg.what = 2002;
		}
		msg.sendToTarget();
	}

	// ////////////查看所有意见反馈列表///////////////////////////
	public void getAllFeedbackContent(String zoneinfo, String userid,
			int begin, int number) {
		GetAllFeedbackReqData reqData = new GetAllFeedbackReqData();
		reqData.setZoneinfo(zoneinfo);
		reqData.setUserid(userid);
		// The begin and number values select a page of the feedback list.
		reqData.setBegin(begin);
		reqData.setNumber(number);
		createTaskAndExcute(reqData, TaskUnitRunnable.class,
				GetAllFeedbackRespData.class,
				0, Address.GET_FEEDBACK,
				"runBackGetAllFeedbackContent", null);
	}

	public void runBackGetAllFeedbackContent(ResponseEntity respData) {
		GetAllFeedbackRespData responseData = (GetAllFeedbackRespData) respData;
		Message msg = moreHandler.obtainMessage();
		// arg1 carries the total count parsed from a string, obj the list of feedback entries for
		// the page, and what is 2010.
		msg.arg1 = Integer.parseInt((responseData.getTotalNum()));
		msg.obj = responseData.getFeedBackSimpleInfoList();
		msg.what = 2010;
		msg.sendToTarget();
	}

}
