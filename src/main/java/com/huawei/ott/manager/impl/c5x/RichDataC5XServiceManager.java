/*
 * Queues task units for rich-data requests and image downloads, and turns their results into
 * Messages for the handler given to the constructor. The constructor stores that handler and calls
 * init_manager, which obtains the task-unit manager from TaskUnitServiceManager and starts its
 * loop. getRichData fills a request and passes it to createTaskAndExcute, which builds the
 * RequestMessage, names runbackGetRichData as callback and queues it; that callback forwards the
 * answer as what 2029. downloadImage queues a DownloadImgTaskUnit keyed by the picture URL, and
 * runbackDownloadImgPid turns a bitmap result into a message.
 */
package com.huawei.ott.manager.impl.c5x;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.huawei.ott.MyApplication;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.ott.manager.dto.base.RequestEntity;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.basicbusiness.RichDataReqData;
import com.huawei.ott.manager.dto.basicbusiness.RichDataRespData;
import com.huawei.ott.manager.dto.multiscreen.ReminderContent;
import com.huawei.ott.manager.impl.TvServiceManager;
import com.huawei.ott.taskService.taskcore.TaskUnitCreator;
import com.huawei.ott.taskService.taskcore.TaskUnitManagerProxy;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.taskService.taskcore.TaskUnitServiceManager;
import com.huawei.ott.taskService.taskunit.DownloadImgTaskUnit;
import com.huawei.ott.utils.RequestAddress;

import java.util.ArrayList;

public class RichDataC5XServiceManager extends TvServiceManager {

	private static final String TAG = "RichDataServiceManager";
		
	
	/**
	 * taskunit use handler to send msg
	 */
	protected Handler richDataHandler = null;
	
	
	/**
	 * this is proxy manager for taskunit.
	 */
	protected TaskUnitManagerProxy proxyManager = null;

	public RichDataC5XServiceManager(Handler handler)
	{
		this.richDataHandler = handler;
		init_manager();
	}
	
	@Override
	public void init_manager()
	{
		// init_manager runs from the constructor, so proxyManager is set and its loop started
		// before any request method can queue a task unit.
		proxyManager = TaskUnitServiceManager.getTaskUnitManager();
		proxyManager.startTaskUnitLoopAndExecuting();
	}
	
	/**
	 * The favorite and reminder overrides below are empty, so they send nothing.
	 */
	@Override	
	public void getFavorite(String categoryId) {}
	@Override
	public void favoriteManagement(String favoriteOrUnFavorite,
			String vodId, String fileType) {}
	@Override
	public void addReminder(ArrayList<ReminderContent> reminderlist) {}
	@Override
	public void deleteReminder(ArrayList<ReminderContent> reminderlist){}
	
	
	public void downloadImage(String picUrl, String contentID, String mUrl){
		Log.i(TAG, "downloadImage------url------" + picUrl);
		TaskUnitRunnable downloadImgTaskUnit = TaskUnitCreator.createTaskUnit(DownloadImgTaskUnit.class);
		downloadImgTaskUnit.setBusiessLogicManager(this);
		RequestMessage msg = new RequestMessage();
		// Mode 0, with the picture URL used as URL, pid and secondPid; no callback name or
		// response class is set here.
		msg.setReqeustMode(0);
		msg.setRequestUrl(picUrl);
		msg.setPid(picUrl);
		msg.setSecondPid(picUrl);
		downloadImgTaskUnit.setRequestMessage(msg);

		try{
			proxyManager.addTaskUnit(downloadImgTaskUnit);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void runbackDownloadImgPid(Bitmap bitmap, String pid, String secondPid)
	{
		Log.e(TAG, "runbackDownloadImgPid");
		Message msg = richDataHandler.obtainMessage();
		// what starts at 123 and becomes 13 only when a bitmap arrived, which then rides in obj; a
		// null bitmap sends 123 with no obj.
		msg.what = 123;
		if(bitmap != null)
		{
			msg.what = 13;
			msg.obj = bitmap;
		}
		// The pid goes into the bundle under "url" in both cases; when it is the pid set by
		// downloadImage, it is the picture URL, letting the receiver match the result to its
		// request.
		Bundle b = new Bundle();
		b.putString("url", pid);
		msg.setData(b);
		msg.sendToTarget();
	}
	
	@Override
	public void runbackDownloadImg(Bitmap bitmap, String contentID){}


	/**
	 * createTaskAndExcute 
	 */
	protected void createTaskAndExcute(RequestEntity reqData, 
										 Class<?> taskClazz, 
										 Class<?> respClazz, 
										 int taskmode, 
										 RequestAddress.Address urlMode, 
										 String runbackMethodName, 
										 String pid2)
	{
		TaskUnitRunnable taskUnit = TaskUnitCreator.createTaskUnit(taskClazz);
		RequestMessage rMessage = new RequestMessage();
		// Each optional argument is applied only when non-null; a null urlMode leaves the request
		// without a URL, and a null pid2, as from getRichData, leaves the pid unset.
		if (respClazz != null)
		{
			rMessage.setClazz(respClazz);
		}
		rMessage.setReqeustMode(taskmode);
		if(urlMode != null)
		{
			// The full URL is the application's EPG base URL followed by the path registered for
			// urlMode.
			rMessage.setRequestUrl(MyApplication.getContext().getEpgUrl() + RequestAddress.getInstance().getAddress(urlMode));
		}
		if(reqData != null)
		{
			rMessage.setMessage(reqData.envelopSelf());
		}
		
		if(pid2 != null)
		{
			rMessage.setPid(pid2);
		}
		
		taskUnit.setBusiessLogicManager(this);
		taskUnit.setRequestMessage(rMessage);
		taskUnit.setRunbackMethodName(runbackMethodName);
		try 
		{
			proxyManager.addTaskUnit(taskUnit);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * getRichData by contentID
	 */
	public void getRichData(String contentID, int sceneFileCount, int trailerCount, int commentCount, int reviewCount) {
		RichDataReqData reqData = new RichDataReqData();
		reqData.setContentID(contentID);
		reqData.setCommentCount(commentCount);
		reqData.setReviewCount(reviewCount);
		reqData.setSceneCount(sceneFileCount);
		reqData.setTrailerCount(trailerCount);
		// Mode 0 and no pid; the answer is routed by name to runbackGetRichData.
		createTaskAndExcute(reqData, 
							TaskUnitRunnable.class, 
							RichDataRespData.class, 
							0, 
							RequestAddress.Address.GET_RICHDATA, 
							"runbackGetRichData", 
							null);
	}

	
	public void runbackGetRichData(ResponseEntity respData) {
		// The response is forwarded as obj with what 2029; a null response gives a null obj.
		RichDataRespData richDataRespData = (RichDataRespData) respData;
		Message msg = richDataHandler.obtainMessage();
		msg.what = 2029;
		msg.obj = richDataRespData;
		msg.sendToTarget();
	}	
   
}
