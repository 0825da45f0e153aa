/*
 * Sends favourite and reminder requests through the inherited createTaskAndExcute and reports
 * results to tvHandler as Messages whose what field marks the outcome. Each request names the
 * runback method that handles its response. The favourite callbacks branch on the response's
 * getPid(): getFavorite passes "" as that argument for an empty content type and null otherwise,
 * and a "" pid makes runBackGetFavorite only reset and recount the FAVOURITELIMIT counter instead
 * of posting channels. Non-empty favourite lists become channels by looking each ID up through
 * SQLite.queryChannelByContentID.
 */
package com.huawei.ott.manager.impl.c2x;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.huawei.ott.MyApplication;
import com.huawei.ott.dataPersist.LimitOperate;
import com.huawei.ott.facade.entity.content.Channel;
import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.manager.dto.base.MediaInterface;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.multiscreen.FavoriteManagementReqData;
import com.huawei.ott.manager.dto.multiscreen.FavoriteManagementRespData;
import com.huawei.ott.manager.dto.multiscreen.GetFavoriteReqData;
import com.huawei.ott.manager.dto.multiscreen.GetFavoriteRespData;
import com.huawei.ott.manager.dto.multiscreen.ReminderContent;
import com.huawei.ott.manager.dto.multiscreen.ReminderManagementReq;
import com.huawei.ott.manager.dto.multiscreen.ReminderManagementResp;
import com.huawei.ott.manager.impl.TvServiceManager;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.RequestAddress;

import java.util.ArrayList;

public class TvC2XServiceManager extends TvServiceManager {
	
	/**
	 * Application context cached here and used for the local channel lookups.
	 */
	private Context mContext;
	
	public TvC2XServiceManager(Handler handler) {
		// init_manager runs before tvHandler is assigned in this constructor.
		this.init_manager();
		mContext = MyApplication.getContext();
		this.tvHandler = handler;
	}
	
	@Override
	public void getFavorite(String contentType) {
		GetFavoriteReqData mGetFavoriteReqData = new GetFavoriteReqData();
		mGetFavoriteReqData.setStrContentType(contentType);		
		// The last argument is "" only when the content type is exactly "", otherwise null.
		createTaskAndExcute(mGetFavoriteReqData, false, 0,
				TaskUnitRunnable.class, GetFavoriteRespData.class, 0,
				RequestAddress.Address.GET_FAVORITE, "runBackGetFavorite", "".equals(contentType)?"":null);
	}
	
	/**
	 * Runback for getFavorite. What 37 is posted with a channel list on the null-response path and
	 * on the non-empty path whose pid is not "".
	 */
	public void runBackGetFavorite(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		msg.what = 37;

		GetFavoriteRespData responseData = (GetFavoriteRespData) respData;

		StringBuffer mStrID = new StringBuffer("");
		ArrayList<MediaInterface> mArrFavoList = new ArrayList<MediaInterface>();
		ArrayList<Channel> mChannelList = new ArrayList<Channel>();
		// A null responseData or an empty list goes to the else branch.
		if (responseData != null && responseData.getArrFavoList().size() > 0) {

			mArrFavoList = responseData.getArrFavoList();
			
			// "" pid path: the counter is reset, then limitAdd is called once per favourite, e.g.
			// three favourites give three calls. No message is sent.
			if("".equals(responseData.getPid())){
				LimitOperate lo = LimitOperate.getInstance();
				lo.initLimit(LimitOperate.LimitType.FAVOURITELIMIT);
				for(int i = 0;i < mArrFavoList.size(); i++){	
					lo.limitAdd(LimitOperate.LimitType.FAVOURITELIMIT);
				}
				return;
			}
			
			for (int i = 0; i < mArrFavoList.size(); i++){
				// Favourites with no matching local channel are dropped, so the posted list can be
				// shorter than the favourite list.
				Channel mChannel = SQLite.queryChannelByContentID(mContext, mArrFavoList.get(i).getmStrId());
				if(mChannel != null){
					mChannelList.add(mChannel);
				}
			}
			msg.obj = mChannelList;
			msg.sendToTarget();
			
			// initImg receives the same list object already handed to the handler.
			this.initImg(mChannelList);
			LogUtil.log(LogUtil.DEBUG,"---------------->收藏列表大小：==="+responseData.getArrFavoList().size());
		} else {

			// A null response still posts what 37, with an empty channel list.
			if (responseData == null) {
				msg.obj = mChannelList;
				msg.sendToTarget();
				return;
			}
			// With an empty list and a "" pid the counter is only reset, leaving it at its initial
			// value.
			if ("".equals(responseData.getPid())) {
				LimitOperate.getInstance().initLimit(LimitOperate.LimitType.FAVOURITELIMIT);
				return;
			}

			// 请求电视收藏的频道
			mArrFavoList = responseData.getArrFavoList();
			for (int i = 0; i < mArrFavoList.size(); i++) {
				Content content = (Content) mArrFavoList.get(i);

				if (mArrFavoList.size() == 1) {
					mStrID.append(content.getmStrId());
				} else {
					if (i == (mArrFavoList.size() - 1)) {
						mStrID.append(content.getmStrId());
					} else {
						mStrID.append(content.getmStrId()).append(",");
					}
				}
			}
			LogUtil.log(LogUtil.DEBUG,"------------收藏ID拼接 === " + mStrID.toString());
			
			//请求该收藏频道详细信息
			getContentChannelDetail(mStrID.toString());
		}
	}
	
	@Override
	public void favoriteManagement(String action, String contentId,
			String contentType) {
		FavoriteManagementReqData reqData = new FavoriteManagementReqData();
		reqData.setStrAction(action);
		reqData.setStrContentId(contentId);
		reqData.setStrContentType(contentType);
		
		// Pid is "57" for "ADD", "58" for "DELETE" and "" for any other action; a null action
		// throws at the equals call.
		String pid = "";
		if(action.equals("ADD")){
			pid = String.valueOf(57);
		}else if(action.equals("DELETE")){
			pid = String.valueOf(58);
		}
		
		createTaskAndExcute(reqData, false, 0, TaskUnitRunnable.class,
				FavoriteManagementRespData.class, 0,
				RequestAddress.Address.FAVOURITE_MANAGEMENT,
				"runBackFavoriteManagement", pid);
	}
	
	/**
	 * Runback for favoriteManagement. Retcode 0 posts what 18, -1 posts what 30, and any other
	 * code is sent with what left at its default; arg1 holds getPid() parsed as an int.
	 */
	public void runBackFavoriteManagement(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		FavoriteManagementRespData responseData = (FavoriteManagementRespData) respData;

		// Parsed with Integer.parseInt, so a non-numeric retcode throws and no message is sent.
		final int mRetcode = Integer.parseInt(responseData.getStrRetcode());
		if (mRetcode == 0) {
			msg.what = 18;
			msg.obj = responseData.getStrRetmsg();
			msg.arg1 = Integer.parseInt(responseData.getPid());
			LogUtil.log(LogUtil.DEBUG,"---------------->收藏管理返回字符串："+responseData.getStrRetmsg());
		}else if(mRetcode == -1){
			msg.what = 30;
			msg.obj = responseData.getStrRetmsg();
			msg.arg1 = Integer.parseInt(responseData.getPid());
			LogUtil.log(LogUtil.DEBUG,"---------------->收藏管理返回字符串："+responseData.getStrRetmsg());
		}
		msg.sendToTarget();
	}
	
	@Override
	public void addReminder(ArrayList<ReminderContent> reminderList) {
		// ADD and DELETE differ only in the action string; both go through
		// sendReminderManagementRequest.
		final ReminderManagementReq reqData = new ReminderManagementReq();
		reqData.setmAction("ADD");
		reqData.setReminderContents(reminderList);
		sendReminderManagementRequest(reqData);
	}
	
	@Override
	public void deleteReminder(ArrayList<ReminderContent> reminderList) {
		final ReminderManagementReq reqData = new ReminderManagementReq();
		reqData.setmAction("DELETE");
		reqData.setReminderContents(reminderList);
		sendReminderManagementRequest(reqData);
	}
	
	private void sendReminderManagementRequest(ReminderManagementReq reqData) {

		// Reminder requests pass null as the last argument, unlike the favourite requests.
		createTaskAndExcute(reqData, false, 0, TaskUnitRunnable.class,
				ReminderManagementResp.class, 0,
				RequestAddress.Address.REMIND_MANAGE,
				"runBackReminderManagement", null);
	}
	
	/**
	 * Retcode "0" posts what 39, any other value what 40; obj carries the server message and arg1
	 * the parsed retcode.
	 */
	public void runBackReminderManagement(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		ReminderManagementResp responseData = (ReminderManagementResp) respData;
		
		if (responseData.getmStrRetcode().equals("0")) {
			msg.what = 39;
		} else {
			msg.what = 40;
		}
		msg.obj = responseData.getmStrRetmsg();
		// Integer.parseInt runs here first, so a non-numeric retcode throws before arg1 is set and
		// the message is never sent.
		LogUtil.log(LogUtil.DEBUG,"返回信息："+responseData.getmStrRetmsg()+",返回code"+Integer.parseInt(responseData.getmStrRetcode()));
		msg.arg1 = Integer.parseInt(responseData.getmStrRetcode());
		msg.sendToTarget();
	}

}
