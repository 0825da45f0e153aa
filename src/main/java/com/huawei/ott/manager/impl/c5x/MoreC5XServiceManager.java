/*
 * Sends C5X requests as task units through proxyManager and relays each answer to moreHandler as a
 * Message. It covers the favorite list, favorite removal and category details. Each request names
 * its callback method by string; the callback casts the response and sets what: 1256 for
 * favorites, -1024 for categories, and 81 or 82 for removal. getContentDetail2 fans one
 * comma-separated id string out into one request per category and gathers the answers under
 * objLock until all have arrived. The playlist operations and removeFavorite(int) have empty
 * bodies here.
 */
package com.huawei.ott.manager.impl.c5x;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.ott.MyApplication;
import com.huawei.ott.facade.entity.content.Category;
import com.huawei.ott.facade.entity.content.Vod;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.manager.c5x.basicbusiness.ContentCategoryDetailRespDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.FavoriteManagementReqDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.FavoriteManagementRespDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.GetFavoriteListReqDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.GetFavoriteListRespDataC5X;
import com.huawei.ott.manager.dto.contentquery.ContentDetailReqData;
import com.huawei.ott.manager.impl.MoreServiceManager;
import com.huawei.ott.taskService.taskcore.TaskUnitCreator;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.RequestAddress;

import java.util.ArrayList;

public class MoreC5XServiceManager extends MoreServiceManager {

			protected TaskUnitRunnable vodListTaskUnit = null;
			private ArrayList<Category> mCateoryList = null;
			/**
			 * Guards mCateoryList, strings1, currentCategoryCount and categoryBatch, which
			 * getContentDetail2 resets and runBackContentDetail2 updates, so a reset and a
			 * counting callback do not interleave.
			 */
			private Object objLock = new Object();
			 private	 ArrayList<Integer> favoritesLevelList;
			 /**
			  * Number of answers counted for the current batch; compared with strings1.length to
			  * know when the batch is complete.
			  */
			 private int  currentCategoryCount = 0;
			 /**
			  * Incremented once per getContentDetail2 call with ids; its string form is the pid
			  * sent with every request of that batch and checked on every answer.
			  */
			 private int  categoryBatch = 0;


		public MoreC5XServiceManager(Handler moreHandler) {
			this.moreHandler = moreHandler;
	
		}
	
		

	   @Override
		public void getFavoriteList(String type){


			
			
			Log.i("dd2", "c5x----getFavoriteList----获取收藏列表");
		
	
				// Asks for 50 items of the given content type starting at offset 1; no further
				// pages are requested here.
				GetFavoriteListReqDataC5X reqData = new  GetFavoriteListReqDataC5X();
				reqData.setmStrContentType(type);
				reqData.setmStrOffset("1");
				reqData.setmStrCount("50");                                                                                                               
			
				// The query string produced by envelopSelf is appended directly after the EPG base
				// URL and the address path.
				String url = RequestAddress.getInstance().getEpgUrl() + RequestAddress.getInstance().getAddress(RequestAddress.Address.ADD_FAVORITE);
				url += reqData.envelopSelf();


				Log.i("dd2", "c5x----getFavoriteList----url:::" + url);
                                          
				RequestMessage reqMsg = new RequestMessage();
				reqMsg.setReqeustMode(1);
				reqMsg.setClazz(GetFavoriteListRespDataC5X.class);
				reqMsg.setRequestUrl(url);
			
				getFavoriteTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
				getFavoriteTaskUnit.setBusiessLogicManager(this);
				getFavoriteTaskUnit.setRequestMessage(reqMsg);
				// Names runBackC5XGetFavorite below as the callback, by string.
				getFavoriteTaskUnit.setRunbackMethodName("runBackC5XGetFavorite");
				// If queuing throws, the exception is only printed and moreHandler gets no message
				// for this request.
				try {
					proxyManager.addTaskUnit(getFavoriteTaskUnit);
				} catch (Exception e) {
					e.printStackTrace();
				}
	
		}

	public void runBackC5XGetFavorite(ResponseC5XEntity respData){
		Log.i("dd2", "c5x----runBackC5XGetFavorite");
		
		GetFavoriteListRespDataC5X responseData = (GetFavoriteListRespDataC5X) respData;
		Message msg = moreHandler.obtainMessage();	
		
		
		// A null response and a response with a null list both leave favoriteFiles null.
		ArrayList<Vod> favoriteFiles = null == responseData ? null : responseData.getVodList();
		
		Log.i("dd2", "c5x----runBackC5XGetFavorite--favoriteFiles != null" + (favoriteFiles != null));
		// Both branches send what 1256; only the non-null case attaches the list, so the receiver
		// tells an empty result from a list by a null obj.
		if (favoriteFiles == null) {
			msg.what = 1256;
			msg.sendToTarget();
		} else {
			msg.what = 1256;
			msg.obj = favoriteFiles;
			msg.sendToTarget();
		}
	}

	   /**
	    * This override and the five after it have empty bodies, so on this manager they send no
	    * request and no message.
	    */
	   @Override
		public void getPlaylist() {
			
		}
	   
	   @Override
		public void removeFavorite(int id){
			
		}
	   @Override
		public void getPlayListContent(String listId, boolean fromDetail, boolean updateVodList){
			
		}
	   
	   @Override
		public void deletePlayList(ArrayList<Integer> idList) {
			
		}
	   @Override
		public void addPlayList(String listName) {
			
		}


	   @Override
		public void deletePlaylistItem(String vodId,  ArrayList<Integer> idList) {
			
		}
	   
		   /**
		    * Category ids of the current batch, split from the string given to getContentDetail2;
		    * its length is the number of answers awaited.
		    */
		   String[] strings1;
			@Override
			public void getContentDetail2(String categoryId) {
				LogUtil.log(LogUtil.DEBUG, "----getContentDetail2----");
		
				// A null or empty id string starts no batch and sends nothing, leaving any earlier
				// batch in progress.
				if (!TextUtils.isEmpty(categoryId)) {
					// A fresh list, a zeroed counter and a new batch number start each batch;
					// late answers of an earlier batch are then ignored.
					String batch;
					synchronized(objLock){
						mCateoryList = new ArrayList<Category>();
						// String.split drops trailing empty strings: "a,b," gives two ids, while
						// "a,,b" gives three, the middle one empty and still requested.
						strings1 = categoryId.split(",");
						currentCategoryCount = 0;
						batch = String.valueOf(++categoryBatch);
					}
					// With "a,b,c" and categoryBatch going from 1 to 2, three requests go out,
					// each carrying pid "2".
					for(int count=0; count<strings1.length; count++){
						ContentDetailReqData reqData = new ContentDetailReqData();
						reqData.setStrCategory(strings1[count]);
						sendContentDetailRequest2(reqData, batch);
					}
				}
		
			}
		
			private void sendContentDetailRequest2(ContentDetailReqData reqData, String batch) {
				TaskUnitRunnable taskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
				RequestMessage rMessage = new RequestMessage();
				rMessage.setClazz(ContentCategoryDetailRespDataC5X.class);
				rMessage.setReqeustMode(1);
				// The batch number travels as the request pid so runBackContentDetail2 can match
				// answers to the latest batch.
				rMessage.setPid(batch);
				rMessage.setRequestUrl(RequestAddress.getInstance().getCategoryDetail(reqData.getStrCategory()));
				taskUnit.setBusiessLogicManager(this);
				taskUnit.setRequestMessage(rMessage);
				taskUnit.setRunbackMethodName("runBackContentDetail2");
				try {
					proxyManager.addTaskUnit(taskUnit);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		
			public void runBackContentDetail2(ResponseC5XEntity respData) {
				
				ContentCategoryDetailRespDataC5X responseData = (ContentCategoryDetailRespDataC5X) respData;
				
				synchronized(objLock){
					// An answer whose pid is not the latest batch number, e.g. "1" after a new
					// call raised it to 2, is dropped without counting.
					if (!String.valueOf(categoryBatch).equals(respData.getPid())) {
						return;
					}
					currentCategoryCount++;
					LogUtil.log(LogUtil.DEBUG, "----runBackContentDetail2----"+currentCategoryCount);
					LogUtil.log(LogUtil.DEBUG, "----strings1.length----"+strings1.length);
					// Categories are appended in arrival order, not in the order of the ids in the
					// request string.
					mCateoryList.add(responseData.getmCategory());
					
					// send the collected list once every requested category has answered
					if (currentCategoryCount == strings1.length) {
						// The list object itself is handed over; getContentDetail2 replaces the
						// field with a new list rather than clearing it, so a later batch does not
						// alter the list the handler received.
						currentCategoryCount=0;
						Message msg = moreHandler.obtainMessage();	
						// With "a,b,c", the third matching answer brings the count to 3 and sends
						// what -1024 with the three categories.
						msg.what = -1024;
						msg.obj = mCateoryList;
						 ArrayList<Category> obj = (ArrayList<Category>)msg.obj;
						moreHandler.sendMessage(msg);
					}
				}
				
			}


	/**
	 * feature2 goes to setCid and, with the current user name and feature1, into getDeleteFavorite
	 * to build the URL; the result arrives in runBackFavoriteManagementC5X.
	 */
	@Override
	public void removeFavorite(String feature1, String feature2, String feature3) {
		
		FavoriteManagementReqDataC5X reqData = new FavoriteManagementReqDataC5X();
		reqData.setCid(feature2);
		
		favoriteManagementTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		favoriteManagementTaskUnit.setBusiessLogicManager(this);
		favoriteManagementTaskUnit.setRunbackMethodName("runBackFavoriteManagementC5X");
		RequestMessage msg = new RequestMessage();
		msg.setClazz(FavoriteManagementRespDataC5X.class);
		// Unlike the other requests in this class, this one uses mode 3 and also carries the
		// envelope as a message body.
		msg.setReqeustMode(3);
		msg.setMessage(reqData.envelopSelf());
		String url = RequestAddress.getInstance().getDeleteFavorite(MyApplication.getContext().getCurrentUserName(), feature2,feature1);
		Log.i("dd7", "removeFavorite---url :: " + url);
		LogUtil.log(LogUtil.DEBUG,reqData.envelopSelf());
		LogUtil.log(LogUtil.DEBUG,url);
		msg.setRequestUrl(url);
		favoriteManagementTaskUnit.setRequestMessage(msg);
		try {
			proxyManager.addTaskUnit(favoriteManagementTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public void runBackFavoriteManagementC5X(ResponseC5XEntity respData) {
		LogUtil.log(LogUtil.DEBUG, "----------runBackFavoriteManagementC5X---------");
		
		FavoriteManagementRespDataC5X responseData = (FavoriteManagementRespDataC5X) respData;
		
		Message msg = moreHandler.obtainMessage(); 	
		// The response code must be a decimal string, or parseInt throws NumberFormatException and
		// no message is sent; 201 yields what 81, any other number what 82.
		msg.arg1 =Integer.parseInt(responseData.getRespCode());
		Log.i("dd7", "runBackFavoriteManagementC5X :: msg.arg 201 ::" + msg.arg1);
		if(msg.arg1 == 201){
			msg.what = 81;
		}else{
			
			msg.what = 82;
		}
		// The return-code string goes in obj for both outcomes.
		msg.obj=responseData.getStrRetcode();
		msg.sendToTarget();
	}
}
