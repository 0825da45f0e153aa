/*
 * Sends favourite and reminder requests for TV content through createTaskAndExcute and turns the
 * responses into Handler messages. Content-type keys are mapped through v1r5TypeMap before each
 * request. The senders pass a pid (empty, null, "57" or "58"), and the callbacks branch on the
 * response's getPid(). A favourites query with an empty pid only recounts the favourite limit,
 * while other queries resolve favourite ids to channels via SQLite and post them with what 37.
 */
package com.huawei.ott.manager.impl.v1r5;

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

public class TvV1R5Servicemanager extends TvServiceManager {

	private Context mContext;

	/**
	 * init_manager runs first, and only then are the application context and the handler stored.
	 */
	public TvV1R5Servicemanager(Handler handler) {
		init_manager();
		mContext = MyApplication.getContext(); 
		tvHandler = handler;
	}

	/**
	 * 获取收藏信息列表（V1R5服务器列表获取）
	 */
	public void getFavorite(String strContentType) {
		// 收藏列表请求包类
		GetFavoriteReqData mGetFavoriteReqData = new GetFavoriteReqData();
		// A content type with no entry in v1r5TypeMap puts null into the request.
		mGetFavoriteReqData.setStrContentType(v1r5TypeMap.get(strContentType));// 设置收藏类型
		// pid stays null unless the type is the empty string. An empty pid makes
		// runBackGetFavorite only rebuild the favourite count and send no list.
		String pid = null;
		if ("".equals(strContentType)) {
			pid = "";
		}
		//V1R5版本获取收藏列表 
		createTaskAndExcute(mGetFavoriteReqData, false, 0,
				TaskUnitRunnable.class, GetFavoriteRespData.class,
				0, RequestAddress.Address.GET_FAVORITE, "runBackGetFavorite",pid);
	}

	/*** 收藏列表请求 回调方法 */
	public void runBackGetFavorite(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		msg.what = 37;
		GetFavoriteRespData responseData = (GetFavoriteRespData) respData;
		StringBuffer mStrID =new StringBuffer("");
		
		ArrayList<Channel> mChannelList = new ArrayList<Channel>();
		// If responseData is null this check fails and the callback returns below; an empty list
		// is handled here like any other list.
		if(responseData!=null){

			ArrayList<MediaInterface> mArrFavoList = responseData.getArrFavoList();
			
			// Count-only mode. The favourite limit is reset and then raised once per favourite, so
			// three favourites give three limitAdd calls. The message obtained above is never sent
			// in this branch.
			if("".equals(responseData.getPid())){
				LimitOperate lo = LimitOperate.getInstance();
				//初始化FavouriteLimit
				lo.initLimit(LimitOperate.LimitType.FAVOURITELIMIT);
				for(int i = 0; i < mArrFavoList.size(); i++)
				{//增加收藏个数
					lo.limitAdd(LimitOperate.LimitType.FAVOURITELIMIT);
				}
				return;
			}
			
			// Each favourite id is looked up in local storage, and ids with no stored channel are
			// skipped, so the posted list can be shorter than the favourites list.
			for(int i = 0;i<mArrFavoList.size();i++){
				Channel mChannel = SQLite.queryChannelByContentID(mContext, mArrFavoList.get(i).getmStrId());
				if(mChannel!=null){
					mChannelList.add(mChannel);
				}
			}
			msg.obj = mChannelList;
			// The channel list is sent to the handler before initImg runs on the same list.
			msg.sendToTarget();
	
			initImg(mChannelList);
			
			LogUtil.log(LogUtil.DEBUG, "---------------->收藏列表大小：" +
					"===" +responseData.getArrFavoList().size());
			return;
		}
		if(responseData==null){
			return;
		}
		// Every non-null response returns above, so the id join below is not reached.
		ArrayList<MediaInterface> mArrFavoList = responseData.getArrFavoList();
		for(int i=0;i<mArrFavoList.size();i++){
			Content content = (Content) mArrFavoList.get(i);
			if(mArrFavoList.size()==1){
				mStrID.append(content.getmStrId());
			}else{
				if(i==mArrFavoList.size()-1){             //防止最后出现逗号
					mStrID.append(content.getmStrId());
				}else{
					mStrID.append(content.getmStrId()+",");
				}
				
			}
		}
		LogUtil.log(LogUtil.DEBUG, "------------收藏ID拼接 === " + mStrID.toString());
		getContentChannelDetail(mStrID.toString());
	}

	/** 收藏管理（V1R5服务器列表获取） */
	public void favoriteManagement(String strAction, String strContentId,
			String strContentType) {
		FavoriteManagementReqData reqData = new FavoriteManagementReqData();
		reqData.setStrAction(strAction);
		reqData.setStrContentId(strContentId);
		reqData.setStrContentType(v1r5TypeMap.get(strContentType));
		String pid = "";
		// ADD sends pid "57" and DELETE sends "58"; any other action sends an empty pid. The
		// callback copies that pid into msg.arg1.
		if (strAction.equals("ADD")) {
			pid = String.valueOf(57);
		} else if (strAction.equals("DELETE")) {
			pid = String.valueOf(58);
		}
		createTaskAndExcute(reqData, false, 0,
				TaskUnitRunnable.class, FavoriteManagementRespData.class,
				0, RequestAddress.Address.FAVOURITE_MANAGEMENT,
				"runBackFavoriteManagement", pid);

	}

	public void runBackFavoriteManagement(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		FavoriteManagementRespData responseData = (FavoriteManagementRespData) respData;
		// parseInt throws on a null or non-numeric retcode before any message is sent.
		int mRetcode = Integer.parseInt(responseData.getStrRetcode());
		// Code 0 posts what 18 and -1 posts what 30. Any other code still sends the message, with
		// what left at 0.
		if (mRetcode == 0) {
			msg.what = 18;
			msg.obj = responseData.getStrRetmsg();
			if(responseData.getPid()!=null){
				msg.arg1 = Integer.parseInt(responseData.getPid());				
			}
			LogUtil.log(LogUtil.DEBUG, "---------------->收藏管理返回字符串："
					+ responseData.getStrRetmsg());
		} else if (mRetcode == -1) {
			msg.what = 30;
			msg.obj = responseData.getStrRetmsg();
			if(responseData.getPid()!=null){
				msg.arg1 = Integer.parseInt(responseData.getPid());				
			}
			LogUtil.log(LogUtil.DEBUG, "---------------->收藏管理返回字符串："
					+ responseData.getStrRetmsg());
		}

		msg.sendToTarget();
	}

	@Override
	public void addReminder(ArrayList<ReminderContent> reminderList) {

		ReminderManagementReq reqData = new ReminderManagementReq();
		reqData.setmAction("ADD");
		// The caller's ReminderContent objects are changed in place, so the same list passed a
		// second time would be mapped again from already-mapped values.
		for (ReminderContent c : reminderList) {
			c.setmStrContentType(v1r5TypeMap.get(c.getmStrContentType()));
		}
		reqData.setReminderContents(reminderList);
		sendReminderManagementRequest(reqData);

	}

	@Override
	public void deleteReminder(ArrayList<ReminderContent> result) {

		ReminderManagementReq reqData = new ReminderManagementReq();
		reqData.setmAction("DELETE");
		for (ReminderContent c : result) {
			c.setmStrContentType(v1r5TypeMap.get(c.getmStrContentType()));
		}
		reqData.setReminderContents(result);
		sendReminderManagementRequest(reqData);

	}

	private void sendReminderManagementRequest(ReminderManagementReq reqData) {
		// Reminder requests pass a null pid, so the reminder callback does not use getPid().
		createTaskAndExcute(reqData, false, 0,
				TaskUnitRunnable.class, ReminderManagementResp.class,
				0, RequestAddress.Address.REMIND_MANAGE,
				"runBackReminderManagement", null);
	}

	/*** 提醒管理 回调方法 */
	public void runBackReminderManagement(ResponseEntity respData) {
		Message msg = tvHandler.obtainMessage();
		ReminderManagementResp responseData = (ReminderManagementResp) respData;

		// Retcode "0" posts what 39, and any other value posts 40. arg1 carries the numeric code,
		// and parseInt throws on a non-numeric code before the message is sent.
		if (responseData.getmStrRetcode().equals("0"))
			msg.what = 39;
		else
			msg.what = 40;
		msg.obj = responseData.getmStrRetmsg();
		LogUtil.log(LogUtil.DEBUG,
				"返回信息：" + responseData.getmStrRetmsg() + ",返回code"
						+ Integer.parseInt(responseData.getmStrRetcode()));
		msg.arg1 = Integer.parseInt(responseData.getmStrRetcode());
		msg.sendToTarget();
	}
}
