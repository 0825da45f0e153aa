/*
 * Sends social, like, tagging, user-upload (UGC) and rich-data requests to the social server as
 * queued task units, and turns each server reply into a Message on the handler given to the
 * constructor. Each public request method fills a request DTO and passes it to createTaskAndExcute
 * with a response class, an Address, the name of a runBack method and a pid string. The task unit
 * holds this manager and that method name, and the matching public runBack method takes the parsed
 * ResponseEntity, casts it to the same response class and posts a Message whose what code
 * separates success from failure. Timeouts and system errors come back through
 * runbackTimeoutException and runbackSystemException instead. Image downloads use their own task
 * type and return through runbackDownloadImgPid.
 */
package com.huawei.ott.manager.impl;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.huawei.ott.MyApplication;
import com.huawei.ott.facade.entity.content.CategoryInfo;
import com.huawei.ott.facade.entity.ugc.UgcCategory;
import com.huawei.ott.facade.entity.ugc.UgcUpldCntInfo;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.ott.manager.BusiessLogicManager;
import com.huawei.ott.manager.DownImgInterface;
import com.huawei.ott.manager.ExceptionInterface;
import com.huawei.ott.manager.dto.base.RequestEntity;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.basicbusiness.BindSocialNetworkReqData;
import com.huawei.ott.manager.dto.basicbusiness.BindSocialNetworkRespData;
import com.huawei.ott.manager.dto.basicbusiness.CheckLikeReqData;
import com.huawei.ott.manager.dto.basicbusiness.CheckLikeRespData;
import com.huawei.ott.manager.dto.basicbusiness.CreateActionReqData;
import com.huawei.ott.manager.dto.basicbusiness.CreateActionRespData;
import com.huawei.ott.manager.dto.basicbusiness.CreateLikeReqData;
import com.huawei.ott.manager.dto.basicbusiness.CreateLikeRespData;
import com.huawei.ott.manager.dto.basicbusiness.DeleteFailedContentReqData;
import com.huawei.ott.manager.dto.basicbusiness.DeleteFailedContentRespData;
import com.huawei.ott.manager.dto.basicbusiness.GetAuthURLReqData;
import com.huawei.ott.manager.dto.basicbusiness.GetAuthURLRespData;
import com.huawei.ott.manager.dto.basicbusiness.GetCategoryListReqData;
import com.huawei.ott.manager.dto.basicbusiness.GetCategoryListRespData;
import com.huawei.ott.manager.dto.basicbusiness.GetCommentRichReqData;
import com.huawei.ott.manager.dto.basicbusiness.GetContentInfoReqData;
import com.huawei.ott.manager.dto.basicbusiness.GetContentInfoRespData;
import com.huawei.ott.manager.dto.basicbusiness.GetMyUgcContentReqData;
import com.huawei.ott.manager.dto.basicbusiness.GetMyUgcContentRespData;
import com.huawei.ott.manager.dto.basicbusiness.GetReviewRichReqData;
import com.huawei.ott.manager.dto.basicbusiness.GetRichSceneReqData;
import com.huawei.ott.manager.dto.basicbusiness.GetTrailerRichReqData;
import com.huawei.ott.manager.dto.basicbusiness.GetUserBindInfoReqData;
import com.huawei.ott.manager.dto.basicbusiness.GetUserBindInfoRespData;
import com.huawei.ott.manager.dto.basicbusiness.PublishContentReqData;
import com.huawei.ott.manager.dto.basicbusiness.PublishContentRespData;
import com.huawei.ott.manager.dto.basicbusiness.QueryCommentActionReqData;
import com.huawei.ott.manager.dto.basicbusiness.QueryCommentActionRespData;
import com.huawei.ott.manager.dto.basicbusiness.RichDataCommentRespData;
import com.huawei.ott.manager.dto.basicbusiness.RichDataReqData;
import com.huawei.ott.manager.dto.basicbusiness.RichDataRespData;
import com.huawei.ott.manager.dto.basicbusiness.RichDataReviewRespData;
import com.huawei.ott.manager.dto.basicbusiness.RichDataSceneRespData;
import com.huawei.ott.manager.dto.basicbusiness.RichDataTrailerRespData;
import com.huawei.ott.manager.dto.basicbusiness.Year2012RespData;
import com.huawei.ott.manager.dto.basicbusiness.ugc.DeleteUGCContentReqData;
import com.huawei.ott.manager.dto.basicbusiness.ugc.DeleteUGCContentRespData;
import com.huawei.ott.manager.dto.basicbusiness.ugc.GetUgcContentReqData;
import com.huawei.ott.manager.dto.basicbusiness.ugc.GetUgcContentRespData;
import com.huawei.ott.manager.dto.basicbusiness.ugc.UGCAppraiseContentReqData;
import com.huawei.ott.manager.dto.basicbusiness.ugc.UGCAppraiseContentRespData;
import com.huawei.ott.manager.dto.basicbusiness.ugc.UGCCategoryListReqData;
import com.huawei.ott.manager.dto.basicbusiness.ugc.UGCCategoryListRespData;
import com.huawei.ott.manager.dto.basicbusiness.ugc.UGCContentListReqData;
import com.huawei.ott.manager.dto.basicbusiness.ugc.UGCContentListRespData;
import com.huawei.ott.manager.dto.basicbusiness.ugc.UGCGetAppraisalRecReqData;
import com.huawei.ott.manager.dto.basicbusiness.ugc.UGCGetAppraisalRecRespData;
import com.huawei.ott.manager.dto.basicbusiness.ugc.UGCGetAppraisalReqData;
import com.huawei.ott.manager.dto.basicbusiness.ugc.UGCGetAppraisalRespData;
import com.huawei.ott.manager.dto.basicbusiness.ugc.UGCUploadReqData;
import com.huawei.ott.manager.dto.basicbusiness.ugc.UGCUploadRespData;
import com.huawei.ott.manager.dto.config.Config;
import com.huawei.ott.taskService.taskcore.TaskUnitCreator;
import com.huawei.ott.taskService.taskcore.TaskUnitManagerProxy;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.taskService.taskcore.TaskUnitServiceManager;
import com.huawei.ott.taskService.taskunit.DownloadImgTaskUnit;
import com.huawei.ott.utils.ConfigDataUtil;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.RequestAddress;
import com.huawei.ott.utils.RequestAddress.Address;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 社交服务实现类，处理社交业务，<br>
 * 如:标识，点赞，分享等。
 * 
 */
public class SocialServiceManager implements BusiessLogicManager,
		ExceptionInterface,DownImgInterface {

	/**
	 * Log tag, used only by the image-download callback; all other logging goes through LogUtil.
	 */
	private static final String TAG = "SocialServiceManager";
	/**
	 * Target of every callback Message; obtainMessage and sendEmptyMessage are called on it, so it
	 * must be non-null before any reply arrives. Only the one-argument constructor sets it.
	 */
	protected Handler socialHandler = null;
	/**
	 * Shared task queue from TaskUnitServiceManager; every request and download is handed to it
	 * through addTaskUnit.
	 */
	protected TaskUnitManagerProxy proxyManager = null;
	protected static final int ADD = 0;
	protected static final int DELETE = 1;
	/**
	 * Source of the social server IP and port read by createTaskAndExcute whenever an Address is
	 * given; only the one-argument constructor sets it.
	 */
	protected Config config = null;

	/**
	 * Starts the task loop but leaves socialHandler and config null, so request methods that build
	 * a URL from config cannot run on an instance made this way.
	 */
	public SocialServiceManager() {
		init_manager();
	}

	/**
	 * 初始化manager
	 * 
	 * @param socialHandler
	 */
	public SocialServiceManager(Handler socialHandler) {
		// The handler is stored before init_manager starts the loop, so it is in place before any
		// queued reply can be handled.
		this.socialHandler = socialHandler;
		// Config is read once here; later changes to the server IP or port reach only managers
		// built after the change.
		this.config = ConfigDataUtil.getInstance().getConfig();
		init_manager();
	}

	@Override
	public void init_manager() {
		// 1.初始化代理管理类
		proxyManager = TaskUnitServiceManager.getTaskUnitManager();
		// The loop has to run for queued task units to be executed; without it,
		// createTaskAndExcute and downloadImage would only fill the queue.
		proxyManager.startTaskUnitLoopAndExecuting();
	}

	@Override
	public void release_manager() {
		// After this, addTaskUnit is called on null; the NullPointerException is caught and
		// printed in createTaskAndExcute and downloadImage, so later requests are dropped and no
		// runBack method is reached.
		proxyManager = null;
	}

	@Override
	public void runbackException(int exp) {
		// The error code becomes the what of an empty message, so the handler sees a negative code
		// where normal replies carry 2003–2057, 4024, 13 or 123.
		socialHandler.sendEmptyMessage(exp);
	}

	@Override
	public void runbackTimeoutException(Address address, String pid) {
		// Address and pid are ignored, so the handler gets -101 for a timeout but cannot tell
		// which request timed out.
		this.runbackException(-101);
	}

	@Override
	public void runbackSystemException(Address address, String pid) {
		// Same as the timeout path, but with -103.
		this.runbackException(-103);
	}

	/**
	 * 创建task和执行执行
	 */
	protected void createTaskAndExcute(RequestEntity reqData, Class<?> taskClazz,
			Class<?> respClazz, int requestMode, Address adr, String runBackName,
			String pid) {

		// Shared path for every request: build the task unit, wrap the request in a
		// RequestMessage, attach this manager and the callback name, and queue it.
		TaskUnitRunnable task = TaskUnitCreator.createTaskUnit(taskClazz);

		RequestMessage rMessage = new RequestMessage();
		// A null response class leaves the message's class unset; every caller here passes one,
		// and it must be the class the named runBack method casts to.
		if (respClazz != null)
			rMessage.setClazz(respClazz);
		// All request methods here pass mode 0; downloadImage builds its own message with mode 1
		// and does not use this method.
		rMessage.setReqeustMode(requestMode);
		if (adr != null) {
			String ip = this.config.getBaseConfig().getSocialIP().trim();
			String port = this.config.getBaseConfig().getSocialPort().trim();
			String target = "http://" + ip + ":" + port
					+ RequestAddress.getInstance().getAddress(adr);
			rMessage.setRequestUrl(target);
		}
		if (reqData != null)
			rMessage.setMessage(reqData.envelopSelf());
		if (pid != null)
			rMessage.setPid(pid);

		// The task keeps a reference to this manager so it can call back the runBack method and
		// the exception methods.
		task.setBusiessLogicManager(this);
		task.setRequestMessage(rMessage);
		// This string must match the name of a public runBack method that takes a ResponseEntity;
		// a misspelt name means the reply never reaches the handler.
		task.setRunbackMethodName(runBackName);

		// Any exception from queuing, including a null proxyManager after release_manager, is
		// printed and swallowed; the caller gets neither a callback nor an error code.
		try {
			proxyManager.addTaskUnit(task);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*****************************点赞************************************* */

	/**
	 * 检查是否点过赞
	 */
	public void queryCheckLike(String contentId) {

		// Asks the server whether the given content has a like; the reply comes to
		// runBackCheckLike.
		LogUtil.log(LogUtil.DEBUG, "queryCheckLike---->" + contentId);

		CheckLikeReqData reqData = new CheckLikeReqData();
		reqData.setmStrcontentId(contentId);
		// Mode 0, CHECK_LIKE address; the reply is parsed into CheckLikeRespData for
		// runBackCheckLike.
		this.createTaskAndExcute(reqData, TaskUnitRunnable.class,
				CheckLikeRespData.class, 0,
				Address.CHECK_LIKE, "runBackCheckLike", "socialservicemanager_querychecklike");
	}

	public void runBackCheckLike(ResponseEntity respData) {

		LogUtil.log(LogUtil.DEBUG, "data runBackCheckLike---->");

		// The cast must match the response class given in queryCheckLike, or a ClassCastException
		// is thrown here.
		CheckLikeRespData data = (CheckLikeRespData) respData;
		Message msg = this.socialHandler.obtainMessage();

		// Return code 0 posts 2003 with getData() as obj; any other code posts 2004 with the
		// server's message text.
		if (data.getmRetCode() == 0) {
			msg.what = 2003;
			msg.obj = data.getData();
		} else {
			msg.what = 2004;
			msg.obj = data.getmRetMsg();
		}
		// Logged after the branch, so the data value is logged for failures as well.
		LogUtil.log(LogUtil.DEBUG, "data---->" + data.getData());
		msg.sendToTarget();
	}

	/*****************************end点赞************************************* */

	/********************* 获得微博授权地址 ********************************/

	public void getAuthURL(String snsId) {
		LogUtil.log(LogUtil.DEBUG, "====getAuthURL===");
		// Requests an authorisation URL for the social network identified by snsId; the reply
		// comes to runBackgetAuthURL.
		GetAuthURLReqData data = new GetAuthURLReqData();
		data.setSnsId(snsId);
		this.createTaskAndExcute(data, TaskUnitRunnable.class,
				GetAuthURLRespData.class, 0,
				Address.WEIBO_GETAUTHURL, "runBackgetAuthURL",
				"socialservicemanager_getauthurl");
	}

	public void runBackgetAuthURL(ResponseEntity respData) {
		LogUtil.log(LogUtil.DEBUG, "====runBackgetAuthURL===");
		// 获得微博授权链接
		GetAuthURLRespData data = (GetAuthURLRespData) respData;
		Message msg = this.socialHandler.obtainMessage();
		// code 的值为0的时候表示获取信息成功
		if (data.getRetcode() == 0) {
			LogUtil.log(LogUtil.DEBUG, "=====code值为0====");
			msg.what = 2011;

		} else {
			LogUtil.log(LogUtil.DEBUG, "=====code值为1====");
			msg.what = 2012;
			msg.obj = data.getRetmsg();
		}
		msg.obj = data.getData();
		msg.sendToTarget();
	}

	/********************* end获得微博授权地址 ********************************/

	/******************** 社交网络绑定 ********************************************/
	public void bindSocialNetwork(String snsId, String codeInfo, int isSync,
			int type) {
		LogUtil.log(LogUtil.DEBUG, "======bindSocialNetwork===");
		// Binds a third-party account to the social account; codeInfo, isSync and type are
		// forwarded unchanged to the server.
		BindSocialNetworkReqData data = new BindSocialNetworkReqData();
		data.setSnsId(snsId);
		data.setCodeInfo(codeInfo);
		data.setIsSync(isSync);
		data.setType(type);
		this.createTaskAndExcute(data, TaskUnitRunnable.class,
				BindSocialNetworkRespData.class, 0,
				Address.WEIBO_BINDSOCIALNETWORK, "runBackBindSocialNetwork",
				"socialservicemanager_bindsocialnetwork");

	}

	public void runBackBindSocialNetwork(ResponseEntity respData) {
		LogUtil.log(LogUtil.DEBUG, "======runBackBindSocialNetwork===");
		// 社交网络绑定,将第三方账号绑定到社交帐号
		BindSocialNetworkRespData data = (BindSocialNetworkRespData) respData;
		Message msg = this.socialHandler.obtainMessage();
		// code 的值为0的时候表示成功
		if (data.getRetcode() == 0) {
			msg.what = 2013;

		} else {
			msg.what = 2014;
			msg.obj = data.getRetmsg();
		}
		msg.sendToTarget();
	}

	/******************* end社交网络绑定 ********************************************/

	/**************************** 发布内容 **************************************************/
	public void publishContent(String contentId, String snsIds,
			String contentType, String contentName, String contentUrl,
			String description, String attachs, String tags) {
		// Publishes one content item to the networks listed in snsIds; all eight arguments are
		// copied into the request as given, with no checks.
		PublishContentReqData data = new PublishContentReqData();
		data.setContentId(contentId);
		data.setSnsIds(snsIds);
		data.setContentType(contentType);
		data.setContentName(contentName);
		data.setContentUrl(contentUrl);
		data.setDescription(description);
		data.setAttachs(attachs);
		data.setTags(tags);
		this.createTaskAndExcute(data, TaskUnitRunnable.class,
				PublishContentRespData.class, 0,
				Address.WEIBO_PUBLISHCONTENT, "runBackPublishContent",
				"socialservicemanager_publishcontent");
	}

	public void runBackPublishContent(ResponseEntity respData) {
		PublishContentRespData data = (PublishContentRespData) respData;
		Message msg = this.socialHandler.obtainMessage();
		// code 的值为0的时候表示成功
		if (data.getRetcode() == 0) {
			msg.what = 2015;
		} else {
			msg.what = 2016;
			msg.obj = data.getRetmsg();
		}
		msg.sendToTarget();
	}

	/**********************end 发布内容 **************************************************/
	/******* 获取用户绑定用户userId的绑定状态信息 ********************************************/

	public void getUserBindInfo(String userId, String snsId) {
		LogUtil.log(LogUtil.DEBUG, "=========getUserBindInfo====");
		// Asks for the binding state of userId on the network snsId; the reply comes to
		// runBackGetUserBindInfo.
		GetUserBindInfoReqData data = new GetUserBindInfoReqData();
		data.setUserId(userId);
		data.setSnsId(snsId);
		this.createTaskAndExcute(data, TaskUnitRunnable.class,
				GetUserBindInfoRespData.class, 0,
				Address.WEIBO_GETUSERBINDINFO, "runBackGetUserBindInfo",
				"socialservicemanager_getuserbindinfo");
	}

	public void runBackGetUserBindInfo(ResponseEntity respData) {
		LogUtil.log(LogUtil.DEBUG, "=========runBackGetUserBindInfo====");
		GetUserBindInfoRespData data = (GetUserBindInfoRespData) respData;
		Message msg = this.socialHandler.obtainMessage();
		// code 的值为0的时候表示成功
		if (data.getRetcode() == 0) {
			msg.what = 2017;
		} else {
			msg.what = 2018;
			msg.obj = data.getRetmsg();
		}
		// The bundle with id and snsId is attached in both branches, so the handler can read them
		// from a failure reply too.
		Bundle b = new Bundle();
		b.putString("id", data.getId());
		b.putString("snsId", data.getSnsId());
		msg.setData(b);
		msg.sendToTarget();
	}

	/******* end获取用户绑定用户userId的绑定状态信息 ********************************************/

	/*****************************点赞************************************* */

	/**
	 * 加入点赞
	 */
	public void createLike(String contentId, String action) {

		LogUtil.log(LogUtil.DEBUG, "createLike---->" + contentId + action);

		// Adds a like to contentId; the action string is sent as given and is also part of the
		// debug log line.
		CreateLikeReqData reqData = new CreateLikeReqData();
		reqData.setMstrContentId(contentId);
		reqData.setMstrAction(action);
		this.createTaskAndExcute(reqData, TaskUnitRunnable.class,
				CreateLikeRespData.class, 0,
				Address.CREATE_LIKE, "runBackCreateLike", "socialservicemanager_createlike");
	}

	public void runBackCreateLike(ResponseEntity respData) {

		CreateLikeRespData data = (CreateLikeRespData) respData;
		Message msg = this.socialHandler.obtainMessage();

		// Return code 0 posts 2005; otherwise 2006 carries the server message.
		if (data.getmRetCode() == 0) {
			msg.what = 2005;
		} else {
			msg.what = 2006;
			msg.obj = data.getmRetMsg();
		}
		LogUtil.log(LogUtil.DEBUG, "getmRetMsg---->" + data.getmRetMsg());
		msg.sendToTarget();
	}

	/*****************************end点赞************************************* */
	
	/*****************************标识************************************* */

	/**
	 * 标识，根据欲取标识的contentId列表，取出存在标识的列表
	 */
	public void getContentInfo(String contentIdList) {

		LogUtil.log(LogUtil.DEBUG, "getContentInfo---->" + contentIdList);

		// contentIdList is one string holding the IDs to check; the server returns only those that
		// have a tag, delivered to runBackContentInfo.
		GetContentInfoReqData reqData = new GetContentInfoReqData();
		reqData.setContentIdList(contentIdList);
		this.createTaskAndExcute(reqData, TaskUnitRunnable.class,
				GetContentInfoRespData.class, 0,
				Address.GET_CONTENTINFO, "runBackContentInfo", "socialservicemanager_getcontentinfo");
	}

	public void runBackContentInfo(ResponseEntity respData) {

		GetContentInfoRespData data = (GetContentInfoRespData) respData;
		Message msg = this.socialHandler.obtainMessage();

		// Return code 0 posts 2007 with the content list as obj; otherwise 2008 with the server
		// message.
		if (data.getmRetCode() == 0) {
			msg.what = 2007;
			msg.obj = data.getContentList();
		} else {
			msg.what = 2008;
			msg.obj = data.getmRetMsg();
		}
		msg.sendToTarget();
	}

	/*****************************end标识************************************* */
	
	/**************************** 定制 **************************************************/
	public void createAction(String contentId, String action,
			String snsAccountId, String messageText, String imgData) {
		LogUtil.log(LogUtil.DEBUG, "========createAction===");
		// Sends an action on contentId through the social account snsAccountId, with message text
		// and image data passed through as strings.
		CreateActionReqData data = new CreateActionReqData();
		data.setContentId(contentId);
		data.setAction(action);
		data.setSnsAccountId(snsAccountId);
		data.setMessageText(messageText);
		data.setImgData(imgData);
		this.createTaskAndExcute(data, TaskUnitRunnable.class,
				CreateActionRespData.class, 0,
				Address.WEIBO_CREATEACTION, "runBackCreateAction",
				"socialservicemanager_createaction");
	}

	public void runBackCreateAction(ResponseEntity respData) {
		LogUtil.log(LogUtil.DEBUG, "========runBackCreateAction===");
		CreateActionRespData data = (CreateActionRespData) respData;
		Message msg = this.socialHandler.obtainMessage();
		// code 的值为0的时候表示成功
		if (data.getRetcode() == 0) {
			msg.what = 2019;
		} else {
			msg.what = 2020;
			msg.obj = data.getRetmsg();
		}
		LogUtil.log(LogUtil.DEBUG, "getmRetMsg---->" + data.getRetmsg());
		msg.sendToTarget();
	}

	/**************************end 定制 **************************************************/
	/**
	 * 查询定制的父评论列表
	 * 
	 * @param contentId
	 *            内容ID
	 * @param scope
	 *            定制类型
	 * @param startNum
	 *            起始位置
	 * @param length
	 *            每次查询的条数
	 */
	public void QueryCommentAction(String contentId, String scope,
			int startNum, int length) {
		// Pages through the parent comments of a content: startNum is the first position and
		// length the number of items, e.g. startNum 20 and length 10 for a third page of ten.
		QueryCommentActionReqData data = new QueryCommentActionReqData();
		data.setContentId(contentId);
		data.setScope(scope);
		data.setStartNum(startNum);
		data.setLength(length);
		this.createTaskAndExcute(data, TaskUnitRunnable.class,
				QueryCommentActionRespData.class, 0,
				Address.WEIBO_QUERYCOMMENTACTION, "runBackQueryCommentAction",
				"socialservicemanager_querycommentaction");
	}

	public void runBackQueryCommentAction(ResponseEntity respData) {
		// No return code is checked: the handler always gets 2021 with the comment list as obj and
		// the server's total count as arg1, which is the total and not the page size.
		QueryCommentActionRespData data = (QueryCommentActionRespData) respData;
		Message msg = this.socialHandler.obtainMessage();
		msg.what = 2021;
		msg.obj = data.getContentArrList();
                msg.arg1 = data.getCounttotal();
		msg.sendToTarget();
	}

	/*************************** 我的上传 **********************************************/
	
	// ugc_getcontent
	public void GetMyUgcContent(String userName, String offset, String count) {
		// Same UGC_GET_CONTENT address as ugcGetMyContent, but with different request and response
		// classes and a different callback, so the two replies reach the handler with different
		// what codes.
		GetMyUgcContentReqData data = new GetMyUgcContentReqData();
		data.setMuserName(userName);
		data.setMoffset(offset);
		data.setMcount(count);
		this.createTaskAndExcute(data, TaskUnitRunnable.class,
				GetMyUgcContentRespData.class, 0,
				Address.UGC_GET_CONTENT, "runBackGetMyUgcContent",
				"socialservicemanager_getmyugccontent");
	}

	public void runBackGetMyUgcContent(ResponseEntity respData) {
		// Always posts 2043 with the content list and count; the size log below dereferences the
		// list, so a null list throws here before anything is sent.
		GetMyUgcContentRespData data = (GetMyUgcContentRespData) respData;
		Message msg = this.socialHandler.obtainMessage();
		msg.what = 2043;
		msg.obj = data.getUgcContentInfoList();
		msg.arg1 = data.getCount();
		LogUtil.log(LogUtil.DEBUG, "======count===" + data.getCount());
		LogUtil.log(LogUtil.DEBUG, "======countlist==="
				+ data.getUgcContentInfoList().size());
		msg.sendToTarget();
	}

	/************** ugc category *****************************************************/
	public void GetCategoryList(String categoryid, String type, int count,
			int offset) {
		// Requests a category list page; count and offset are ints here, unlike the string paging
		// of the UGC methods.
		GetCategoryListReqData data = new GetCategoryListReqData();
		data.setMcategoryid(categoryid);
		data.setMcount(count);
		data.setMoffset(offset);
		data.setMtype(type);
		this.createTaskAndExcute(data, TaskUnitRunnable.class,
				GetCategoryListRespData.class, 0,
				Address.CATEGORY_LIST, "runBackGetCategoryList", null);
	}

	/**
	 * Keeps only categories whose ID starts with "ugc" and posts them as a name-to-ID map with
	 * what 2024. No return code is checked.
	 */
	public void runBackGetCategoryList(ResponseEntity respData) {
		GetCategoryListRespData data = (GetCategoryListRespData) respData;
		Message msg = this.socialHandler.obtainMessage();
		msg.what = 2024;
		Map<String,String>  map = new HashMap<String,String>();
		ArrayList<CategoryInfo> list=data.getCategoryInfoList();
		Iterator<CategoryInfo> iterator=list.iterator();
		// Example: IDs "ugc01" (name A) and "vod02" (name B) give the map {A=ugc01}. Two
		// categories with the same name keep only the later ID, since put replaces the value.
		while(iterator.hasNext()){
			CategoryInfo categoryInfo=iterator.next();
			if(categoryInfo.getId().startsWith("ugc")){
				map.put(categoryInfo.getName(), categoryInfo.getId());
			}
		}
		msg.obj =map;
		// arg1 is the server's total, not the map size, because filtered-out and duplicate-named
		// entries are not counted in the map.
		msg.arg1 = data.getCounttotal();
		LogUtil.log(LogUtil.DEBUG, "======count===" + data.getCounttotal());
		LogUtil.log(LogUtil.DEBUG, "======countlist==="
				+ data.getCategoryInfoList().size());
		msg.sendToTarget();
	}

	/* DeletecontentByID */
	public void DeleteMyUgcContent(String contentId) {

		// Deletes a failed upload by contentId through the DELETE_UGC_FAILCONTENT address; the
		// reply comes to runBackDeleteMyUgcContent.
		DeleteFailedContentReqData reqData = new DeleteFailedContentReqData();
		reqData.setmStrcontentId(contentId);
		this.createTaskAndExcute(reqData, TaskUnitRunnable.class,
				DeleteFailedContentRespData.class, 0,
				Address.DELETE_UGC_FAILCONTENT, "runBackDeleteMyUgcContent",
				"socialservicemanager_deletemyugccontent");
	}

	public void runBackDeleteMyUgcContent(ResponseEntity respData) {
		DeleteFailedContentRespData data = (DeleteFailedContentRespData) respData;
		Message msg = this.socialHandler.obtainMessage();

		// The return code is compared as a string; a null code falls through to the failure
		// branch, 2026 with the server message, and "0" gives 2025.
		if ("0".equals(data.getmRetCode())) {
			msg.what = 2025;
		} else {
			msg.what = 2026;
			msg.obj = data.getmRetMsg();
		}
		LogUtil.log(LogUtil.DEBUG, "runBackDeleteMyUgcContent" + data.getmRetCode());
		LogUtil.log(LogUtil.DEBUG, "runBackDeleteMyUgcContent" + msg.what);
		msg.sendToTarget();
	}
	/**
	 * 2012年年终总结，当前不发送请求
	 * 
	 * @param userID
	 *            用户id
	 */
	public void year2012(String userID) {
		return;
	}

	public void runBackYear2012(ResponseEntity respData) {
		// Posts 4024 with the response message and checks no status code.
		Year2012RespData data = (Year2012RespData) respData;
		Message msg = this.socialHandler.obtainMessage();

		msg.what = 4024;
		msg.obj = data.getMsg();

		LogUtil.log(LogUtil.DEBUG, "runBackDeleteMyUgcContent" + msg.what);
		msg.sendToTarget();
	}

	/*************************** end我的上传 **********************************************/
	
	/******************ugc上传内容接口（StreamingService）*******************************************/
	
	/**
	 * 上传内容调用接口
	 * @param ugcUpldCntInfo 上传内容信息
	 * */
	public void ugcUploadContent(UgcUpldCntInfo ugcUpldCntInfo) {
		// Copies the upload metadata from UgcUpldCntInfo into the request; only this metadata is
		// sent here, and the server reply comes to runBackUgcUploadContent.
		UGCUploadReqData data = new UGCUploadReqData();
		data.setUserName(ugcUpldCntInfo.getUserName());
		data.setTitle(ugcUpldCntInfo.getTitle());
		data.setCtgyIds(ugcUpldCntInfo.getCtgyIds());
		data.setKeyWords(ugcUpldCntInfo.getKeyWords());
		data.setDescription(ugcUpldCntInfo.getDescription());
		data.setPosition(ugcUpldCntInfo.getPictureCount());
		data.setElapseTime(ugcUpldCntInfo.getElapseTime());
		data.setFileSize(ugcUpldCntInfo.getFileSize());
		data.setPictureCount(ugcUpldCntInfo.getPictureCount());
		createTaskAndExcute(data, TaskUnitRunnable.class,
				UGCUploadRespData.class, 0,
				Address.UGC_UPLOAD_CONTENT, "runBackUgcUploadContent",
				"socialservicemanager_ugcuploadcontent");
	}

	public void runBackUgcUploadContent(ResponseEntity respData) {
		UGCUploadRespData data = (UGCUploadRespData) respData;
		Message msg = this.socialHandler.obtainMessage();

		// Error code "0" gives 2041, anything else, null included, gives 2042.
		if ("0".equals(data.getErrCode())) {
			msg.what = 2041;
		} else {
			msg.what = 2042;
		}
		// The whole response object is sent in both cases, so the handler reads the error fields
		// itself.
		msg.obj = data;
		LogUtil.log(LogUtil.DEBUG, "runBackUgcUploadContent" + data.toString());
		msg.sendToTarget();
	}

	/**
	 * 获取UGC内容列表
	 * 
	 * @param userName
	 *            获取的用户名
	 * @param offset
	 *            偏移量
	 * @param count
	 *            每次查询的条数
	 */
	public void ugcGetMyContent(String userName, String offset, String count) {
		// offset and count travel as strings, exactly as given, to UGC_GET_CONTENT.
		GetUgcContentReqData reqData = new GetUgcContentReqData();
		reqData.setUserName(userName);
		reqData.setOffset(offset);
		reqData.setCount(count);
		createTaskAndExcute(reqData, TaskUnitRunnable.class,
				GetUgcContentRespData.class, 0,
				Address.UGC_GET_CONTENT, "runBackUgcGetMyContent",
				"socialservicemanager_ugcgetmycontent");
	}

	public void runBackUgcGetMyContent(ResponseEntity respData) {
		GetUgcContentRespData data = (GetUgcContentRespData) respData;
		Message msg = this.socialHandler.obtainMessage();

		// On success arg1 is parsed from the count string; a null or non-numeric count throws
		// NumberFormatException and no message is sent.
		if ("0".equals(data.getErrCode())) {
			msg.what = 2051;
			// The list size is logged without a null check, so success also requires a non-null
			// content list.
			msg.obj = data.getUgcContentList();
			msg.arg1 = Integer.parseInt(data.getCount());
			LogUtil.log(LogUtil.DEBUG, "======count===" + data.getCount());
			LogUtil.log(LogUtil.DEBUG, "======countlist==="
					+ data.getUgcContentList().size());
		} else {
			// Failure posts 2044 with the error message and logs it at WARN level.
			msg.what = 2044;
			msg.obj = data.getErrMsg();
			LogUtil.log(LogUtil.WARN, "======errMsg===" + data.getErrMsg());
		}
		msg.sendToTarget();
	}

	/**
	 * 获得UGC类别的列表
	 * 
	 * @param categoryId
	 *            父类目ID
	 */
	public void ugcGetCategoryList(String categoryId) {
		// Asks for the child categories of categoryId; the reply is filtered to "ugc" IDs in
		// runBackUgcGetCategoryList.
		UGCCategoryListReqData reqData = new UGCCategoryListReqData();
		reqData.setCategoryId(categoryId);
		createTaskAndExcute(reqData, TaskUnitRunnable.class,
				UGCCategoryListRespData.class, 0,
				Address.UGC_GET_CATEGORYLIST, "runBackUgcGetCategoryList",
				"socialservicemanager_ugcgetcategorylist");
	}

	public void runBackUgcGetCategoryList(ResponseEntity respData) {
		UGCCategoryListRespData data = (UGCCategoryListRespData) respData;
		Message msg = this.socialHandler.obtainMessage();

		// Error code "0" builds the map and posts 2045; anything else posts 2046 with the error
		// message.
		if ("0".equals(data.getErrCode())) {
			msg.what = 2045;
			Map<String, String> map = new HashMap<String, String>();
			List<UgcCategory> list = data.getUgcCategorylist();
			// A null list gives an empty map rather than an exception, and the log below reports
			// 0.
			if (list != null) {
				Iterator<UgcCategory> iterator = list.iterator();
				while (iterator.hasNext()) {
					UgcCategory ugcCategory = iterator.next();
					// Keys are getName1 values, so two categories with the same name1 keep only
					// the later ID; e.g. "ugc7" named M followed by "ugc9" named M leaves
					// {M=ugc9}.
					if (ugcCategory.getId().startsWith("ugc")) {
						map.put(ugcCategory.getName1(), ugcCategory.getId());
					}
				}
			}
			msg.obj = map;
			// arg1 is parsed from the count string, the server total; a non-numeric count throws
			// here before sending.
			msg.arg1 = Integer.parseInt(data.getCount());
			LogUtil.log(LogUtil.DEBUG, "======[runBackUgcGetCategoryList]count===" + data.getCount());
			LogUtil.log(LogUtil.DEBUG, "======[runBackUgcGetCategoryList]categoryList==="
							+ (list == null ? 0 : list.size()));
		} else {
			msg.what = 2046;
			msg.obj = data.getErrMsg();
			LogUtil.log(LogUtil.WARN, "===[runBackUgcGetCategoryList]ErrMsg=="
					+ data.getErrMsg());
		}
		msg.sendToTarget();
	}

	/**
	 * 获取UGC列表内容
	 * 
	 * @param categoryId
	 *            所在类别的ID [String]
	 * @param count
	 *            返回的数量 [String]
	 * @param dimension
	 *            时间维度
	 * @param offset
	 *            偏移量
	 */
	public void ugcGetContentList(String categoryId, String dimension,
			String offset, String count) {
		// dimension selects the time range of the listing and is passed on as given, together with
		// string offset and count for paging.
		UGCContentListReqData reqData = new UGCContentListReqData();
		reqData.setCategoryId(categoryId);
		reqData.setDimension(dimension);
		reqData.setCount(count);
		reqData.setOffset(offset);
		createTaskAndExcute(reqData, TaskUnitRunnable.class,
				UGCContentListRespData.class, 0,
				Address.UGC_GET_CONTENTLIST, "runBackUgcGetContentList",
				"socialservicemanager_ugcgetcontentlist");
	}

	public void runBackUgcGetContentList(ResponseEntity respData) {
		UGCContentListRespData data = (UGCContentListRespData) respData;
		Message msg = this.socialHandler.obtainMessage();

		// Error code "0" gives 2047 with the list and parsed count; otherwise 2048 with the error
		// message.
		if ("0".equals(data.getErrCode())) {
			msg.what = 2047;
			msg.obj = data.getUgcContentList();
			// parseInt and the size log below both require a numeric count and a non-null list on
			// success.
			msg.arg1 = Integer.parseInt(data.getCount());
			LogUtil.log(LogUtil.DEBUG,
					"======[runBackUgcGetContentList]count===" + data.getCount());
			LogUtil.log(LogUtil.DEBUG, "======[runBackUgcGetContentList]"
					+ "countList===" + data.getUgcContentList().size());
		} else {
			msg.what = 2048;
			msg.obj = data.getErrMsg();
			LogUtil.log(LogUtil.WARN, "===[runBackUgcGetContentList]ErrMsg=="
					+ data.getErrMsg());
		}
		msg.sendToTarget();
	}

	/**
	 * 删除UGC内容
	 * 
	 * @param id
	 *            需要删除的UGC内容id
	 * @param userName
	 *            上传文件时的用户名
	 */
	public void ugcDeleteContent(String id, String userName) {
		// Deletes a UGC item; userName must match the name used when the item was uploaded, as the
		// request carries both.
		DeleteUGCContentReqData reqData = new DeleteUGCContentReqData();
		reqData.setId(id);
		reqData.setUserName(userName);
		createTaskAndExcute(reqData, TaskUnitRunnable.class,
				DeleteUGCContentRespData.class, 0,
				Address.UGC_DELETE_CONTENT, "runBackUgcDeleteContent",
				"socialservicemanager_ugcdeletecontent");
	}

	public void runBackUgcDeleteContent(ResponseEntity respData) {
		DeleteUGCContentRespData data = (DeleteUGCContentRespData) respData;
		Message msg = this.socialHandler.obtainMessage();

		// Error code "0" gives 2049; otherwise 2050 with the error message, logged at WARN.
		if ("0".equals(data.getErrCode())) {
			msg.what = 2049;
		} else {
			msg.what = 2050;
			msg.obj = data.getErrMsg();
			LogUtil.log(LogUtil.WARN, "===[runBackUgcDeleteContent]ErrMsg=="
					+ data.getErrMsg());
		}
		msg.sendToTarget();
	}

	/*******************end ugc上传内容接口*********************************************/
	
	/*********************UGC点赞接口*******************************************/

	/**
	 * 评分的接口。
	 * 
	 * @param userName
	 *            点评用户
	 * @param contentId
	 *            点评所在的内容
	 * @param ownerAccnt
	 *            内容拥有用户Id
	 * @param appraisal
	 *            点评的分数
	 */
	public void ugcAppraiseContent(String userName, String contentId,
			String ownerAccnt, String appraisal) {
		// Sends a user's score for a content; appraisal is a string and is passed on without range
		// checks.
		UGCAppraiseContentReqData reqData = new UGCAppraiseContentReqData();
		reqData.setUserName(userName);
		reqData.setContentId(contentId);
		reqData.setOwnerAccnt(ownerAccnt);
		reqData.setAppraisal(appraisal);
		createTaskAndExcute(reqData, TaskUnitRunnable.class,
				UGCAppraiseContentRespData.class, 0,
				Address.UGC_APPRAISE_CONTENT, "runBackUGCAppraiseContent",
				"socialservicemanager_ugcappraisecontent");
	}

	public void runBackUGCAppraiseContent(ResponseEntity respData) {
		// toString is called before the cast, so a null response throws here.
		LogUtil.log(LogUtil.DEBUG, "dev runBackUGCAppraiseContent" + respData.toString());
		UGCAppraiseContentRespData data = (UGCAppraiseContentRespData) respData;
		
		
		Message msg = this.socialHandler.obtainMessage();

		// Error code "0" gives 2052, anything else 2053; the whole response goes out as obj in
		// both cases.
		if ("0".equals(data.getErrCode())) {
			msg.what = 2052;
		} else {
			msg.what = 2053;
		}
		msg.obj = data;
		LogUtil.log(LogUtil.DEBUG, "runBackUGCAppraiseContent" + data.getErrCode());
		msg.sendToTarget();
	}

	/**
	 * 获取内容的平均评分
	 * 
	 * @param contentId
	 *            内容Id
	 * @param ownerAccnt
	 *            内容拥有用户Id
	 */
	public void ugcGetAppraisal(String contentId, String ownerAccnt) {
		// Requests the average score of a content; ownerAccnt identifies the owner of the content.
		UGCGetAppraisalReqData reqData = new UGCGetAppraisalReqData();
		reqData.setContentId(contentId);
		reqData.setOwnerAccnt(ownerAccnt);
		createTaskAndExcute(reqData, TaskUnitRunnable.class,
				UGCGetAppraisalRespData.class, 0,
				Address.UGC_GET_APPRAISAL, "runBackUGCGetAppraisal",
				"socialservicemanager_ugcgetappraisal");
	}

	public void runBackUGCGetAppraisal(ResponseEntity respData) {
		UGCGetAppraisalRespData data = (UGCGetAppraisalRespData) respData;
		Message msg = this.socialHandler.obtainMessage();

		// Error code "0" gives 2054, anything else 2055, each carrying the whole response.
		if ("0".equals(data.getErrCode())) {
			msg.what = 2054;
		} else {
			msg.what = 2055;
		}
		msg.obj = data;
		LogUtil.log(LogUtil.DEBUG, "runBackUGCGetAppraisal" + data.toString());
		msg.sendToTarget();
	}

	/**
	 * 获取用户对内容的点评
	 * 
	 * @param userName
	 *            点评者姓名
	 * @param contentId
	 *            点评所在的内容
	 * 
	 */
	public void ugcGetAppraisalRec(String userName, String contentId) {
		// Requests the score that userName gave to contentId; the reply comes to
		// runBackUGCGetAppraisalRec.
		UGCGetAppraisalRecReqData reqData = new UGCGetAppraisalRecReqData();
		reqData.setContentId(contentId);
		reqData.setUserName(userName);
		createTaskAndExcute(reqData, TaskUnitRunnable.class,
				UGCGetAppraisalRecRespData.class, 0,
				Address.UGC_GETAPPRAISAL_REC, "runBackUGCGetAppraisalRec",
				"socialservicemanager_ugcgetappraisalrec");
	}

	public void runBackUGCGetAppraisalRec(ResponseEntity respData) {
		UGCGetAppraisalRecRespData data = (UGCGetAppraisalRecRespData) respData;
		Message msg = this.socialHandler.obtainMessage();

		// Error code "0" gives 2056, anything else 2057.
		if ("0".equals(data.getErrCode())) {
			msg.what = 2056;
		} else {
			msg.what = 2057;
		}

		// The appraisal result is attached in both branches, so on failure it holds whatever the
		// parsed response contained.
		msg.obj = data.getAppraisalResult();

		LogUtil.log(LogUtil.DEBUG, "runBackUGCGetAppraisalRec" + data.toString());

		msg.sendToTarget();
	}

	/*********************end UGC点赞接口*******************************************/
	
	/******************** 获取内容富数据post方法 ******************************************/
	public void getRichData(String contentID,int sceneCount,int trailerCount,
			int commentCount,int reviewCount) {

		// The content ID goes through getContentId, so it may be prefixed before sending; the four
		// counts choose how many scenes, trailers, comments and reviews to return.
		RichDataReqData data = new RichDataReqData();
		data.setContentID(this.getContentId(contentID));
		data.setCommentCount(commentCount);
		data.setReviewCount(reviewCount);
		data.setSceneCount(sceneCount);
		data.setTrailerCount(trailerCount);
		
		// The pid here starts with "richdataservicemanager", unlike the "socialservicemanager"
		// pids used elsewhere in this class.
		this.createTaskAndExcute(data, TaskUnitRunnable.class,
				RichDataRespData.class, 0,
				Address.GET_RICHDATA, "runbackGetRichData",
				"richdataservicemanager_getrichdata");
	}

	public void runbackGetRichData(ResponseEntity respData) {
		// Always posts 2029 with the whole response; no status code is checked.
		RichDataRespData richDataRespData = (RichDataRespData) respData;
		Message msg = this.socialHandler.obtainMessage();
		msg.what = 2029;

		msg.obj = richDataRespData;
		msg.sendToTarget();
	}
	/******************获取内容场景富数据 ******************************************/
	public void getSceneRichData(String contentID,int page,int pageSize) {

		// Here the ID is sent as given, without getContentId; page and pageSize become strings,
		// e.g. 2 and 10 give "2" and "10".
		GetRichSceneReqData data = new GetRichSceneReqData();
		data.setContentID(contentID);
		data.setPage(String.valueOf(page));
		data.setPagesize(String.valueOf(pageSize));
		this.createTaskAndExcute(data, TaskUnitRunnable.class,
				RichDataSceneRespData.class, 0,
				Address.GET_SCENE_RICHDATA, "runbackGetSceneRichData",
				"socialservicemanager_getscenerichdata");
	}

	public void runbackGetSceneRichData(ResponseEntity respData) {
		// Always posts 2030 with the whole scene response.
		RichDataSceneRespData richDataRespData = (RichDataSceneRespData) respData;
		Message msg = this.socialHandler.obtainMessage();
		msg.what = 2030;
		msg.obj = richDataRespData;
		msg.sendToTarget();
	}
	/******************获取内容预告片富数据 ******************************************/
	public void getTrailerRichData(String contentName,int page,int pageSize) {

		// The trailer request is keyed by content name, sent unchanged, with page numbers
		// converted to strings.
		GetTrailerRichReqData data = new GetTrailerRichReqData();
		data.setContentName(contentName);
		data.setPage(String.valueOf(page));
		data.setPagesize(String.valueOf(pageSize));
		this.createTaskAndExcute(data, TaskUnitRunnable.class,
				RichDataTrailerRespData.class, 0,
				Address.GET_TRAILER_RICHDATA, "runbackGetTrailerRichData",
				"socialservicemanager_gettrailerrichdata");
	}
		
	public void runbackGetTrailerRichData(ResponseEntity respData) {
		// Always posts 2031 with the whole trailer response.
		RichDataTrailerRespData richDataRespData = (RichDataTrailerRespData) respData;
		Message msg = this.socialHandler.obtainMessage();
		msg.what = 2031;
		msg.obj = richDataRespData;
		msg.sendToTarget();
	}
	/******************获取内容评论富数据 ******************************************/
	public void getCommentRichData(String contentName,int page,int pageSize) {

		GetCommentRichReqData data = new GetCommentRichReqData();
		// The value given as contentName goes through getContentId first, so under the version
		// that adds a prefix it is sent as "ch" plus the value.
		data.setContentName(this.getContentId(contentName));
		data.setPage(String.valueOf(page));
		data.setPagesize(String.valueOf(pageSize));
		this.createTaskAndExcute(data, TaskUnitRunnable.class,
				RichDataCommentRespData.class, 0,
				Address.GET_COMMENT_RICHDATA, "runbackGetCommentRichData",
				"socialservicemanager_getcommentrichdata");
	}
	
	public void runbackGetCommentRichData(ResponseEntity respData) {
		// Posts 2027 with the comment list; arg1 holds the comment total and arg2 the page total,
		// so the handler can page without another call.
		RichDataCommentRespData data = (RichDataCommentRespData) respData;
		Message msg = this.socialHandler.obtainMessage();
		msg.what = 2027;
		msg.obj = data.getRichDataCommentList();
                msg.arg1 = data.getCommentTotal();
                msg.arg2 = data.getPageTotal();
                LogUtil.log(LogUtil.DEBUG, "======runbackGetCommentRichData count===" + data.getCommentTotal() + " : " + data.getPageTotal());
                // The list size is logged without a null check, so a reply with no comment list
                // throws here before sending.
                LogUtil.log(LogUtil.DEBUG, "======runbackGetCommentRichData countlist===" + data.getRichDataCommentList().size());
		msg.sendToTarget();
	}
	/******************获取内容影评富数据 ******************************************/	
	public void getReviewRichData(String contentName,int page,int pageSize) {

		GetReviewRichReqData data = new GetReviewRichReqData();
		// Like comments, the name is passed through getContentId before going into the request.
		data.setContentName(this.getContentId(contentName));
		data.setPage(String.valueOf(page));
		data.setPagesize(String.valueOf(pageSize));
		this.createTaskAndExcute(data, TaskUnitRunnable.class,
				RichDataReviewRespData.class, 0,
				Address.GET_REVIEW_RICHDATA, "runbackGetReviewRichData",
				"socialservicemanager_getReviewRichData");
	}
		
	public void runbackGetReviewRichData(ResponseEntity respData) {
		// Posts 2028 with the review list, review total in arg1 and page total in arg2; the list
		// must be non-null for the log below.
		RichDataReviewRespData data = (RichDataReviewRespData) respData;
		Message msg = this.socialHandler.obtainMessage();
		msg.what = 2028;
		msg.obj = data.getRichDataReviewList();
                msg.arg1 = data.getReviewTotal();
                msg.arg2 = data.getPageTotal();
                LogUtil.log(LogUtil.DEBUG, "======runbackGetReviewRichData count===" + data.getReviewTotal() + " : " + data.getPageTotal());
                LogUtil.log(LogUtil.DEBUG, "======runbackGetReviewRichData countlist===" + data.getRichDataReviewList().size());
		msg.sendToTarget();
	}
	
	
	/*******************从服务器下载图片*********************************************/
	public void downloadImage(String url, String pid,
			String tag) {		
		// Uses DownloadImgTaskUnit instead of the generic task, and sets no response class or
		// runBack name; the result comes back through the DownImgInterface methods.
		TaskUnitRunnable task=TaskUnitCreator.createTaskUnit(DownloadImgTaskUnit.class);
		
		task.setBusiessLogicManager(this);
		
		RequestMessage msg = new RequestMessage();
		// Mode 1 is used for image downloads; all other requests in this class use mode 0.
		msg.setReqeustMode(1);
		msg.setRequestUrl(url);
		// The URL is used as the request URL, pid and second pid, so the image is identified by
		// its URL when it comes back.
		msg.setPid(url);
		msg.setSecondPid(url);
		task.setRequestMessage(msg);
		// As in createTaskAndExcute, queuing errors are printed and swallowed, so no callback
		// follows.
		try {
			proxyManager.addTaskUnit(task);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void runbackDownloadImgPid(Bitmap bmp, String url,
			String secondTag) {
		// Logged at error level on every callback, whether or not the download succeeded.
		Log.e(TAG,"runbackDownloadImgPid");

		Message msg = socialHandler.obtainMessage();
		
		// A null bitmap posts 123 with no obj; a decoded bitmap posts 13 with the bitmap as obj.
		if(bmp==null){
			msg.what=123;		
		}
		else{
			msg.what = 13;
			msg.obj=bmp;
		}
		
		// The URL is put in the bundle in both cases, so the handler can match the result to its
		// request.
		Bundle b = new Bundle();
		b.putString("url",url);
		msg.setData(b);
		
		msg.sendToTarget(); 
	}
	@Override
	public void runbackDownloadImg(Bitmap btp, String filePath) {
		
	}

/*******************end从服务器下载图片*********************************************/	
    public String getContentId(String contentId){
    	MyApplication.getContext();
    	// Compares the application version exactly; a null version throws NullPointerException
    	// here.
    	String version=MyApplication.getVersion();
		  // Only when the version string is "c5x" is the ID prefixed, e.g. "123" becomes "ch123";
		  // any other version returns the ID unchanged.
		  if(version.equals("c5x")){
			         return "ch"+contentId;
		  }
		  return contentId;
      }
}
