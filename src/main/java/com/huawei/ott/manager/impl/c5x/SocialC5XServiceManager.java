/*
 * Sends social-network and user-generated-content requests to a configured social server and turns
 * each reply into an Android Message for one Handler. Every request method fills a request DTO and
 * passes it to createTaskAndExcute. That method builds a RequestMessage with the server URL, the
 * reply class and the name of the matching runBack method, then queues it on the shared task unit
 * manager. Each runBack method casts the ResponseEntity to its reply type, picks a what code
 * (usually a success/failure pair such as 2005/2006) and sends it to socialHandler. Replies
 * therefore arrive asynchronously, and the handler tells them apart only by what.
 */
package com.huawei.ott.manager.impl.c5x;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.huawei.ott.facade.entity.content.Category;
import com.huawei.ott.facade.entity.content.CategoryInfo;
import com.huawei.ott.facade.entity.ugc.UgcCategory;
import com.huawei.ott.facade.entity.ugc.UgcUpldCntInfo;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.ott.manager.BusiessLogicManager;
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
import com.huawei.ott.manager.dto.basicbusiness.GetContentInfoReqData;
import com.huawei.ott.manager.dto.basicbusiness.GetContentInfoRespData;
import com.huawei.ott.manager.dto.basicbusiness.GetMyUgcContentReqData;
import com.huawei.ott.manager.dto.basicbusiness.GetMyUgcContentRespData;
import com.huawei.ott.manager.dto.basicbusiness.GetUserBindInfoReqData;
import com.huawei.ott.manager.dto.basicbusiness.GetUserBindInfoRespData;
import com.huawei.ott.manager.dto.basicbusiness.PublishContentReqData;
import com.huawei.ott.manager.dto.basicbusiness.PublishContentRespData;
import com.huawei.ott.manager.dto.basicbusiness.QueryCommentActionReqData;
import com.huawei.ott.manager.dto.basicbusiness.QueryCommentActionRespData;
import com.huawei.ott.manager.dto.basicbusiness.Year2012ReqData;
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
import com.huawei.ott.taskService.taskcore.TaskUnitCreator;
import com.huawei.ott.taskService.taskcore.TaskUnitManagerProxy;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.taskService.taskcore.TaskUnitServiceManager;
import com.huawei.ott.utils.ConfigDataUtil;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.RequestAddress;
import com.huawei.ott.utils.RequestAddress.Address;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements BusiessLogicManager so task units can take this object as their owner. It implements
 * ExceptionInterface so timeout and system failures come back as negative what codes on the same
 * handler as normal results.
 */
public class SocialC5XServiceManager implements BusiessLogicManager,
		ExceptionInterface {
	private final static String TAG="SocialServiceManager";
	protected static final int DELETE=1;
	protected static final int ADD=0;
	/**
	 * Receives every result and error code; all runBack methods and runbackException call methods
	 * on it, so it must be set before any reply arrives. The no-argument constructor leaves it
	 * null.
	 */
	protected Handler socialHandler=null;
	/**
	 * Shared task unit manager obtained in init_manager; every request is queued through it.
	 */
	protected TaskUnitManagerProxy proxyManager=null;
	/**
	 * Leaves socialHandler null, so this instance can queue requests but has nowhere to deliver
	 * replies unless a subclass sets the protected field.
	 */
	public SocialC5XServiceManager(){
		init_manager();
	}
	public SocialC5XServiceManager(Handler sHandler){
		socialHandler=sHandler;
		init_manager();
	}
	/**
	 * Obtains the task unit manager from TaskUnitServiceManager and starts its loop; both
	 * constructors call this, so requests can be queued as soon as the object exists.
	 */
	public void init_manager() {
		proxyManager= TaskUnitServiceManager.getTaskUnitManager();
		proxyManager.startTaskUnitLoopAndExecuting();
	}

	/**
	 * Only drops the reference and does not stop the loop started in init_manager. A later request
	 * meets a null proxyManager inside the try in createTaskAndExcute, so the task is discarded
	 * with a printed stack trace until init_manager runs again.
	 */
	public void release_manager() {
		proxyManager=null;
	}
	@Override
	public void runbackException(int exceptionId) {
		socialHandler.sendEmptyMessage(exceptionId);
		
	}

	@Override
	public void runbackTimeoutException(Address addr, String method) {
		runbackException(-101);
		
	}

	@Override
	public void runbackSystemException(Address addr, String method) {
		runbackException(-103);
		
	}

	/**
	 * Common path for every request. It assembles a RequestMessage and queues a task unit of
	 * taskClass carrying this object and the name of the runBack method for the parsed reply. A
	 * null respClazz, addr, reqData or pid each leaves the matching field of the message unset.
	 */
	protected void createTaskAndExcute(RequestEntity reqData,
			Class<?> taskClass, Class<?> respClazz, int httpMethod,
			Address addr, String runbackMethodName, String pid) {
		TaskUnitRunnable taskUnit = TaskUnitCreator.createTaskUnit(taskClass);
		RequestMessage rMessage = new RequestMessage();
		if (respClazz != null)
			rMessage.setClazz(respClazz);
		rMessage.setReqeustMode(httpMethod);
		if (addr != null) {
			String port = ConfigDataUtil.getInstance().getConfig()
					.getBaseConfig().getSocialIP().trim();
			String socialPort= ConfigDataUtil.getInstance().getConfig()
			.getBaseConfig().getSocialPort().trim();
			rMessage.setRequestUrl("http://" + port +":" + socialPort
					+ RequestAddress.getInstance().getAddress(addr));
		}
		// envelopSelf turns the DTO into the message body; without reqData the message carries no
		// body.
		if (reqData != null)
			rMessage.setMessage(reqData.envelopSelf());
		if (pid != null)
			rMessage.setPid(pid);
		// The owner, the message and the runback name are all set before addTaskUnit, so the task
		// is complete by the time it is queued.
		taskUnit.setBusiessLogicManager(this);
		taskUnit.setRequestMessage(rMessage);
		// The runback name is a plain string, so it must match one of the runBack methods below
		// exactly; the compiler does not check it.
		taskUnit.setRunbackMethodName(runbackMethodName);
		// Any exception from queueing is printed and swallowed, so the caller gets no error and
		// the handler receives no message for that request.
		try {
			proxyManager.addTaskUnit(taskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * All request methods pass 0 as the HTTP mode and null as pid, and share this shape: fill the
	 * DTO, then queue it with its reply class and runback name.
	 */
	public void queryCheckLike(String contentId){
		LogUtil.log(LogUtil.DEBUG, "queryCheckLike---->"+ contentId);
		CheckLikeReqData reqData=new CheckLikeReqData();
		reqData.setmStrcontentId(contentId);
		createTaskAndExcute(reqData, TaskUnitRunnable.class,
				CheckLikeRespData.class, 0, 
				Address.CHECK_LIKE, "runBackCheckLike", null);
		
	}
	/**
	 * An integer return code of 0 means success: what 2003 with getData() as obj; any other code
	 * gives 2004 with the server message.
	 */
	public void runBackCheckLike(ResponseEntity respData){
		LogUtil.log(LogUtil.DEBUG, "data runBackCheckLike---->");
		// Each cast relies on the task parsing into the class given as respClazz in the matching
		// request method; a mismatched pair would throw ClassCastException here.
		CheckLikeRespData responseData=(CheckLikeRespData) respData;		
		Message msg = socialHandler.obtainMessage();
		if(responseData.getmRetCode() == 0){
			msg.what=2003;
			msg.obj = responseData.getData(); 
		}
		else{
			msg.what=2004;
			msg.obj=responseData.getmRetMsg();
		}
		LogUtil.log(LogUtil.DEBUG, "data---->"+responseData.getData());
			msg.sendToTarget();
	}
	
	public void getAuthURL(String snsId){
		LogUtil.log(LogUtil.DEBUG,  "====getAuthURL===");
		GetAuthURLReqData reqData =  new GetAuthURLReqData();
		reqData.setSnsId(snsId);
		createTaskAndExcute(reqData, TaskUnitRunnable.class, GetAuthURLRespData.class,
				0, Address.WEIBO_GETAUTHURL, "runBackgetAuthURL", null);
	}
	/**
	 * On return code 0 sends 2011, otherwise 2012. Both branches end with obj set to getData(),
	 * which replaces the message stored in the failure branch, so the handler sees the data under
	 * 2011 and 2012 alike.
	 */
	public void runBackgetAuthURL(ResponseEntity respData){
		LogUtil.log(LogUtil.DEBUG,  "====runBackgetAuthURL===");
		GetAuthURLRespData responseData = (GetAuthURLRespData)respData;
		Message msg = socialHandler.obtainMessage();
		if(responseData.getRetcode() == 0){
			LogUtil.log(LogUtil.DEBUG,  "=====code值为0====");
			msg.what = 2011;
		}else{
			LogUtil.log(LogUtil.DEBUG,  "=====code值为1====");
			msg.what = 2012;
			msg.obj = responseData.getRetmsg();
		}
		msg.obj = responseData.getData();
		msg.sendToTarget();
	}
	
	/**
	 * isSync and type are forwarded unchanged as ints; this method does not check their range.
	 */
	public void bindSocialNetwork(String snsId,String codeInfo,int isSync,int type){
		LogUtil.log(LogUtil.DEBUG, "======bindSocialNetwork===");
		BindSocialNetworkReqData reqData =  new  BindSocialNetworkReqData();
		reqData.setSnsId(snsId);
		reqData.setCodeInfo(codeInfo);
		reqData.setIsSync(isSync);
		reqData.setType(type);
		createTaskAndExcute(reqData, TaskUnitRunnable.class, BindSocialNetworkRespData.class, 
				0,Address.WEIBO_BINDSOCIALNETWORK, "runBackBindSocialNetwork", null);
	}
	/**
	 * Success sends 2013 with no payload; failure sends 2014 with the server message as obj.
	 */
	public void runBackBindSocialNetwork(ResponseEntity respData){
		LogUtil.log(LogUtil.DEBUG, "======runBackBindSocialNetwork===");
		BindSocialNetworkRespData responseData = (BindSocialNetworkRespData)respData;
		Message msg = socialHandler.obtainMessage();
		if(responseData.getRetcode() == 0){
			msg.what = 2013;
		}else{
			msg.what = 2014;
			msg.obj = responseData.getRetmsg();
		}
		msg.sendToTarget();
	}
	
	/**
	 * All eight strings are copied into the DTO as given, with no checks for null or empty values.
	 */
	public void publishContent(String contentId ,String snsIds,String contentType,
			                   String contentName,String contentUrl,String description,String attachs,String tags){
		PublishContentReqData reqData =  new  PublishContentReqData();
		 reqData.setContentId(contentId); 
		 reqData.setSnsIds(snsIds);
		 reqData.setContentType(contentType);
		 reqData.setContentName(contentName);
		 reqData.setContentUrl(contentUrl);
		 reqData.setDescription(description);
		 reqData.setAttachs(attachs);
		 reqData.setTags(tags);
		 createTaskAndExcute(reqData, TaskUnitRunnable.class, PublishContentRespData.class, 
					0, Address.WEIBO_PUBLISHCONTENT, "runBackPublishContent", null);
	}
	/**
	 * Sends 2015 on return code 0, else 2016 with the server message as obj.
	 */
	public void runBackPublishContent(ResponseEntity respData){
		PublishContentRespData responseData = (PublishContentRespData)respData;
		Message msg = socialHandler.obtainMessage();
		if(responseData.getRetcode() == 0){
			msg.what = 2015;
		}else{
			msg.what = 2016;
			msg.obj = responseData.getRetmsg();
		}
		msg.sendToTarget();
		
	}
	
	public void getUserBindInfo(String userId,String snsId){
		LogUtil.log(LogUtil.DEBUG, "=========getUserBindInfo====");
		GetUserBindInfoReqData reqData  =  new  GetUserBindInfoReqData();
		reqData.setUserId(userId);
		reqData.setSnsId(snsId);
		createTaskAndExcute(reqData, TaskUnitRunnable.class, GetUserBindInfoRespData.class,
				0, Address.WEIBO_GETUSERBINDINFO, "runBackGetUserBindInfo", null);
	}
	/**
	 * Attaches a Bundle with id and snsId in both branches, so the handler can read the binding
	 * even on 2018; obj carries the server message only on failure.
	 */
	public void runBackGetUserBindInfo(ResponseEntity respData){
		LogUtil.log(LogUtil.DEBUG, "=========runBackGetUserBindInfo====");
		GetUserBindInfoRespData responseData = (GetUserBindInfoRespData)respData;
		Message msg = socialHandler.obtainMessage();
		if(responseData.getRetcode() == 0){
			msg.what = 2017;
		}else{
			msg.what = 2018;
			msg.obj = responseData.getRetmsg();
		}
		Bundle bundle = new Bundle();
		bundle.putString("id", responseData.getId());
		bundle.putString("snsId", responseData.getSnsId());
		msg.setData(bundle);
		msg.sendToTarget();
	}
	public void createLike(String contentId,String action){
		LogUtil.log(LogUtil.DEBUG, "createLike---->"+ contentId+action);
		CreateLikeReqData reqData=new CreateLikeReqData();
		reqData.setMstrContentId(contentId);
		reqData.setMstrAction(action);
		createTaskAndExcute(reqData, TaskUnitRunnable.class,
				CreateLikeRespData.class, 0, 
				Address.CREATE_LIKE, "runBackCreateLike", null);
		
	}
	/**
	 * Sends 2005 on success without payload, or 2006 with the server message; the message is
	 * logged in both cases.
	 */
	public void runBackCreateLike(ResponseEntity respData){
		CreateLikeRespData responseData=(CreateLikeRespData) respData;		
		Message msg = socialHandler.obtainMessage();
		if(responseData.getmRetCode() == 0){
			msg.what=2005;
		}
		else{
			msg.what=2006;
			msg.obj=responseData.getmRetMsg();
		}
		LogUtil.log(LogUtil.DEBUG,"getmRetMsg---->"+responseData.getmRetMsg());
		msg.sendToTarget();
	} 
	/**
	 * contentIdList is sent as one string, unsplit; its format is left to the caller.
	 */
	public void getContentInfo(String contentIdList){
		LogUtil.log(LogUtil.DEBUG, "getContentInfo---->"+ contentIdList);
		GetContentInfoReqData reqData=new GetContentInfoReqData();
		reqData.setContentIdList(contentIdList);
		
		createTaskAndExcute(reqData, TaskUnitRunnable.class,
				GetContentInfoRespData.class, 0, 
				Address.GET_CONTENTINFO, "runBackContentInfo", null);
		
	}
	/**
	 * Success (2007) delivers the content list from the reply; failure (2008) delivers the server
	 * message.
	 */
	public void runBackContentInfo(ResponseEntity respData){
		GetContentInfoRespData responseData=(GetContentInfoRespData) respData;		
		Message msg = socialHandler.obtainMessage();
		if(responseData.getmRetCode() == 0){
			msg.what=2007;
			msg.obj=responseData.getContentList();
		}
		else{
			msg.what=2008;
			msg.obj=responseData.getmRetMsg();
		}
			msg.sendToTarget();
	}
	public void createAction(String contentId,String action,String snsAccountId,String message,String imgData){		
		LogUtil.log(LogUtil.DEBUG, "========createAction===");
		CreateActionReqData reqData = new CreateActionReqData();
		reqData.setContentId(contentId);
		reqData.setAction(action);
		reqData.setSnsAccountId(snsAccountId);
		reqData.setMessageText(message);
		reqData.setImgData(imgData);
		createTaskAndExcute(reqData, TaskUnitRunnable.class, CreateActionRespData.class,
				0, Address.WEIBO_CREATEACTION, "runBackCreateAction", null);
		
	}
	/**
	 * Sends 2019 on success, or 2020 with the server message; the message is logged either way.
	 */
	public void runBackCreateAction(ResponseEntity respData){
		LogUtil.log(LogUtil.DEBUG, "========runBackCreateAction===");
		CreateActionRespData responseData = (CreateActionRespData)respData;
		Message msg = socialHandler.obtainMessage();
		if(responseData.getRetcode() == 0){
			msg.what=2019;
		}else{
			msg.what = 2020;
			msg.obj=responseData.getRetmsg();
		}
		LogUtil.log(LogUtil.DEBUG,"getmRetMsg---->"+responseData.getRetmsg());
		msg.sendToTarget();
	}
	public void QueryCommentAction(String contentId, String scope,int startNum,int length){
		QueryCommentActionReqData reqData = new QueryCommentActionReqData();
		reqData.setContentId(contentId);
		reqData.setScope(scope);
		reqData.setStartNum(startNum);
		reqData.setLength(length);
		createTaskAndExcute(reqData, TaskUnitRunnable.class, QueryCommentActionRespData.class, 0,
				Address.WEIBO_QUERYCOMMENTACTION, "runBackQueryCommentAction", null);
	}
	/**
	 * No return code is read: every reply is sent as 2021, with the content list as obj and the
	 * server's total count in arg1.
	 */
	public void runBackQueryCommentAction(ResponseEntity respData){
		QueryCommentActionRespData responseData = (QueryCommentActionRespData)respData;
		Message msg = socialHandler.obtainMessage();
		msg.what = 2021;
		msg.obj= responseData.getContentArrList();
		msg.arg1 = responseData.getCounttotal();
		msg.sendToTarget();
		
	}
	// Get the user's UGC content page.
	public void GetMyUgcContent(String userName, String offset, String count){
		// Uses the same UGC_GET_CONTENT address as ugcGetMyContent, but with a different request
		// DTO, reply class and runback. The two replies therefore come back as 2043 and as
		// 2051/2044 respectively.
		GetMyUgcContentReqData reqData= new GetMyUgcContentReqData();
		reqData.setMuserName(userName);
		reqData.setMoffset(offset);
		reqData.setMcount(count);
		createTaskAndExcute(reqData, TaskUnitRunnable.class, GetMyUgcContentRespData.class,
				0, Address.UGC_GET_CONTENT, "runBackGetMyUgcContent", null);
	}
	/**
	 * Always sends 2043 with the content list as obj and the server count in arg1; no return code
	 * is read.
	 */
	public void runBackGetMyUgcContent(ResponseEntity respData){
		GetMyUgcContentRespData responseData = (GetMyUgcContentRespData)respData;
		Message msg = socialHandler.obtainMessage();
		msg.what = 2043;
		msg.obj = responseData.getUgcContentInfoList();
		msg.arg1= responseData.getCount();
		LogUtil.log(LogUtil.DEBUG,  "======count==="+responseData.getCount());
		LogUtil.log(LogUtil.DEBUG,  "======countlist==="+responseData.getUgcContentInfoList().size());
		msg.sendToTarget();
	}
	//Get the UGC category list.
	public void GetCategoryList(String categoryid, String type,int count, int offset){
		// count and offset are ints here, whereas the UGC calls below pass offset and count as
		// strings.
		GetCategoryListReqData reqData= new GetCategoryListReqData();
		reqData.setMcategoryid(categoryid);
		reqData.setMcount(count);
		reqData.setMoffset(offset);
		reqData.setMtype(type);
		createTaskAndExcute(reqData, TaskUnitRunnable.class, GetCategoryListRespData.class,
				0, Address.CATEGORY_LIST, "runBackGetCategoryList", null);
	}
	/**
	 * Always sends 2024. Only categories whose id starts with ugc are kept, as a map from name to
	 * id. With ids ugc1 named Music, vod7 named Film and ugc9 named Music, the map holds just
	 * Music to ugc9, because a repeated name keeps the last id. arg1 is the server total, not the
	 * map size.
	 */
	public void runBackGetCategoryList(ResponseEntity respData){
		GetCategoryListRespData responseData = (GetCategoryListRespData)respData;
		Message msg = socialHandler.obtainMessage();
		msg.what = 2024;
		Map<String,String> ugcMap = new HashMap<String,String>();
		ArrayList<CategoryInfo> categorylist = responseData.getCategoryInfoList();
		for(CategoryInfo categoryInfo : categorylist){
			if(categoryInfo.getId().startsWith("ugc")){
				ugcMap.put(categoryInfo.getName(), categoryInfo.getId());
			}
		}
		msg.obj = ugcMap;
		msg.arg1 = responseData.getCounttotal();
		LogUtil.log(LogUtil.DEBUG,  "======count==="+responseData.getCounttotal());
		LogUtil.log(LogUtil.DEBUG,  "======countlist==="+responseData.getCategoryInfoList().size());
		msg.sendToTarget();
		
	}
	/**
	 * Targets DELETE_UGC_FAILCONTENT, a different address from the one ugcDeleteContent uses.
	 */
	public void DeleteMyUgcContent(String contentId){
		DeleteFailedContentReqData reqData= new DeleteFailedContentReqData();
		reqData.setmStrcontentId(contentId);
		createTaskAndExcute(reqData, TaskUnitRunnable.class, DeleteFailedContentRespData.class,
				0, Address.DELETE_UGC_FAILCONTENT, "runBackDeleteMyUgcContent", null);
	}
	public void runBackDeleteMyUgcContent(ResponseEntity respData){
		DeleteFailedContentRespData responseData = (DeleteFailedContentRespData)respData;
		Message msg = socialHandler.obtainMessage();
		// equals against the string 0 succeeds only when the code is that exact String; anything
		// else, including null, takes the failure branch, which sends 2026 with the message.
		if ("0".equals(responseData.getmRetCode())) {
			msg.what = 2025;
		} else {
			msg.what = 2026;
			msg.obj = responseData.getmRetMsg();
		}
		LogUtil.log(LogUtil.DEBUG, "runBackDeleteMyUgcContent"+responseData.getmRetCode());
		LogUtil.log(LogUtil.DEBUG, "runBackDeleteMyUgcContent"+msg.what);
		msg.sendToTarget();
	}

	public void year2012(String userId) {
		Year2012ReqData reqData = new Year2012ReqData();
		reqData.setUserId(userId);
		createTaskAndExcute(reqData, TaskUnitRunnable.class, Year2012RespData.class,
				0, Address.YEAR2012, "runBackYear2012", null);
	}
	
	/**
	 * Always sends 4024 with getMsg() as obj and no return code check; the log line reuses the
	 * runBackDeleteMyUgcContent label.
	 */
	public void runBackYear2012(ResponseEntity respData) {
		Year2012RespData responseData=(Year2012RespData) respData;
		Message msg = socialHandler.obtainMessage();
		msg.what = 4024;
		msg.obj = responseData.getMsg();
		LogUtil.log(LogUtil.DEBUG, "runBackDeleteMyUgcContent"+msg.what);
		msg.sendToTarget();
	}
	/**
	 * Copies fields from ugcUpldCntInfo into the upload DTO; a null argument throws on the first
	 * getter, before anything is queued.
	 */
	public void ugcUploadContent(UgcUpldCntInfo ugcUpldCntInfo) {
		UGCUploadReqData reqData = new UGCUploadReqData();
		reqData.setUserName(ugcUpldCntInfo.getUserName());
		reqData.setTitle(ugcUpldCntInfo.getTitle());
		reqData.setCtgyIds(ugcUpldCntInfo.getCtgyIds());
		reqData.setKeyWords(ugcUpldCntInfo.getKeyWords());
		reqData.setDescription(ugcUpldCntInfo.getDescription());
		reqData.setPosition(ugcUpldCntInfo.getPictureCount());
		reqData.setElapseTime(ugcUpldCntInfo.getElapseTime());
		reqData.setFileSize(ugcUpldCntInfo.getFileSize());
		reqData.setPictureCount(ugcUpldCntInfo.getPictureCount());
		createTaskAndExcute(reqData, TaskUnitRunnable.class,UGCUploadRespData.class,					
				0, Address.UGC_UPLOAD_CONTENT, "runBackUgcUploadContent", null);
	}

	/**
	 * Success is the error code string 0 (2041), anything else 2042. obj is the whole reply in
	 * both cases, so the handler can read any of its fields.
	 */
	public void runBackUgcUploadContent(ResponseEntity respData) {
		UGCUploadRespData responseData = (UGCUploadRespData)respData;
		Message msg = socialHandler.obtainMessage();
		if ("0".equals(responseData.getErrCode())) {
			msg.what = 2041;
			
		} else {
			msg.what = 2042;		
		}
		msg.obj= responseData;
		LogUtil.log(LogUtil.DEBUG,"runBackUgcUploadContent"+ responseData.toString());				
		msg.sendToTarget();
	}
	/**
	 * offset and count are forwarded as strings without parsing or range checks.
	 */
	public void ugcGetMyContent(String userName, String offset, String count){	
		GetUgcContentReqData reqData = new GetUgcContentReqData();
		reqData.setUserName(userName);
		reqData.setOffset(offset);
		reqData.setCount(count);
		createTaskAndExcute(reqData, TaskUnitRunnable.class,GetUgcContentRespData.class,					
				0, Address.UGC_GET_CONTENT, "runBackUgcGetMyContent", null);
	}
	/**
	 * On 0, sends what 2051 with the content list, and arg1 parsed from the count string; a count
	 * of 37 gives arg1 37. A null or non-numeric count makes parseInt throw, so no message is
	 * sent. Any other code sends 2044 with the error message.
	 */
	public void runBackUgcGetMyContent(ResponseEntity respData){	
		GetUgcContentRespData responseData =(GetUgcContentRespData) respData;
		Message msg = socialHandler.obtainMessage();		       
		if("0".equals(responseData.getErrCode())){
			msg.what = 2051;
			msg.obj = responseData.getUgcContentList();	
			msg.arg1 = Integer.parseInt(responseData.getCount());
			LogUtil.log(LogUtil.DEBUG,  "======count==="+responseData.getCount());
			LogUtil.log(LogUtil.DEBUG,  "======countlist==="+responseData.getUgcContentList().size());
		}else{
			msg.what=2044;
			msg.obj=responseData.getErrMsg();
			LogUtil.log(LogUtil.WARN,  "======errMsg==="+responseData.getErrMsg());
		}
		msg.sendToTarget();		
	}
	
	public void ugcGetCategoryList(String categoryId){
		UGCCategoryListReqData reqData = new UGCCategoryListReqData();
		reqData.setCategoryId(categoryId);	
		createTaskAndExcute(reqData, TaskUnitRunnable.class,UGCCategoryListRespData.class,					
				0, Address.UGC_GET_CATEGORYLIST, "runBackUgcGetCategoryList", null);
	}
	
	/**
	 * Success uses what 101 rather than a 20xx code. Each UgcCategory becomes a Category with the
	 * same id and with name1, or name2 when name1 is null; name1 null and name2 Kids gives Kids. A
	 * null list yields an empty list. arg1 comes from parseInt on the count, so the same
	 * number-format rule applies.
	 */
	public void runBackUgcGetCategoryList(ResponseEntity respData){		
		UGCCategoryListRespData responseData = (UGCCategoryListRespData)respData;		
		Message msg = socialHandler.obtainMessage();
		if ("0".equals(responseData.getErrCode())) {
			msg.what = 101;
			LogUtil.log(LogUtil.DEBUG, "======VOD_CATEGORY_LIST_RUNBACK===");
			ArrayList<Category> mTempDataGenrelist = new ArrayList<Category>();
			List<UgcCategory> ugcCategorylist = responseData.getUgcCategorylist();
			if (ugcCategorylist != null){
				for(UgcCategory temp : ugcCategorylist){
					Category cate = new Category();
					cate.setStrId(temp.getId());
					cate.setStrName(temp.getName1() == null? temp.getName2():temp.getName1());
					mTempDataGenrelist.add(cate);					
				}
			}
			msg.obj = mTempDataGenrelist;
			msg.arg1= Integer.parseInt(responseData.getCount());
			LogUtil.log(LogUtil.DEBUG,  "======[runBackUgcGetCategoryList]count==="+responseData.getCount());
		}else{
			msg.what=2046;
			msg.obj=responseData.getErrMsg();
			LogUtil.log(LogUtil.WARN,  "===[runBackUgcGetCategoryList]ErrMsg=="+responseData.getErrMsg());
		}		
		msg.sendToTarget();		
	}
	/**
	 * dimension is forwarded as given alongside the category id and the string offset and count.
	 */
	public void ugcGetContentList(String categoryId,String dimension,String offset,String count){		
		UGCContentListReqData reqData = new UGCContentListReqData();
		reqData.setCategoryId(categoryId);
		reqData.setDimension(dimension);
		reqData.setCount(count);
		reqData.setOffset(offset);
		createTaskAndExcute(reqData, TaskUnitRunnable.class,UGCContentListRespData.class,					
				0, Address.UGC_GET_CONTENTLIST, "runBackUgcGetContentList", null);
	}
	/**
	 * Follows runBackUgcGetMyContent: 2047 with the list and the parsed count, else 2048 with the
	 * error message.
	 */
	public void runBackUgcGetContentList(ResponseEntity respData){		
		UGCContentListRespData responseData =(UGCContentListRespData) respData;
		Message msg = socialHandler.obtainMessage();		       
		if("0".equals(responseData.getErrCode())){
			msg.what = 2047;
			msg.obj = responseData.getUgcContentList();	
			msg.arg1 = Integer.parseInt(responseData.getCount());
			LogUtil.log(LogUtil.DEBUG,  "======[runBackUgcGetContentList]count==="+responseData.getCount());
			LogUtil.log(LogUtil.DEBUG,  "======[runBackUgcGetContentList]countList==="+responseData.getUgcContentList().size());
		}else{
			msg.what=2048;
			msg.obj=responseData.getErrMsg();
			LogUtil.log(LogUtil.WARN,  "===[runBackUgcGetContentList]ErrMsg=="+responseData.getErrMsg());
		}
		msg.sendToTarget();
	}
	/**
	 * Sends both the content id and the user name; the reply comes back through
	 * runBackUgcDeleteContent as 2049, or as 2050 with the error message.
	 */
	public void ugcDeleteContent(String id,String userName){	
		DeleteUGCContentReqData reqData = new DeleteUGCContentReqData();
		reqData.setId(id);
		reqData.setUserName(userName);
		createTaskAndExcute(reqData, TaskUnitRunnable.class,DeleteUGCContentRespData.class,					
				0, Address.UGC_DELETE_CONTENT, "runBackUgcDeleteContent", null);
	}
	public void runBackUgcDeleteContent(ResponseEntity respData){	
		DeleteUGCContentRespData responseData =(DeleteUGCContentRespData) respData;
		Message msg = socialHandler.obtainMessage();		       
		if("0".equals(responseData.getErrCode())){
			msg.what = 2049;		
		}else{
			msg.what=2050;
			msg.obj=responseData.getErrMsg();
			LogUtil.log(LogUtil.WARN,  "===[runBackUgcDeleteContent]ErrMsg=="+responseData.getErrMsg());
		}
		msg.sendToTarget();
	}	
	/**
	 * appraisal is sent as a string exactly as given, together with the owner account of the
	 * content.
	 */
	public void ugcAppraiseContent(String userName, String contentId, String ownerAccnt, String appraisal){	
		UGCAppraiseContentReqData reqData = new UGCAppraiseContentReqData();
		reqData.setUserName(userName);
		reqData.setContentId(contentId);
		reqData.setOwnerAccnt(ownerAccnt);
		reqData.setAppraisal(appraisal);
		
		createTaskAndExcute(reqData, TaskUnitRunnable.class,UGCAppraiseContentRespData.class,					
				0, Address.UGC_APPRAISE_CONTENT, "runBackUGCAppraiseContent", null);
	}
	/**
	 * Sends 2052 or 2053 depending on the string error code, with the whole reply as obj either
	 * way; respData.toString() is logged before the cast.
	 */
	public void runBackUGCAppraiseContent(ResponseEntity respData){	
		LogUtil.log(LogUtil.DEBUG, "kpw runBackUGCAppraiseContent"+ respData.toString());
		UGCAppraiseContentRespData responseData =(UGCAppraiseContentRespData) respData;
		Message msg = socialHandler.obtainMessage();		       
		if("0".equals(responseData.getErrCode())){
			msg.what = 2052;		
		}else{
			msg.what=2053;
		}
		msg.obj= responseData;
		LogUtil.log(LogUtil.DEBUG,"runBackUGCAppraiseContent"+ responseData.toString());				
		msg.sendToTarget();
	}
	
	/**
	 * Queries by content id and owner account only; unlike ugcGetAppraisalRec, no user name is
	 * sent.
	 */
	public void ugcGetAppraisal(String contentId, String ownerAccnt){
		UGCGetAppraisalReqData reqData = new UGCGetAppraisalReqData();
		reqData.setContentId(contentId);
		reqData.setOwnerAccnt(ownerAccnt);
		createTaskAndExcute(reqData, TaskUnitRunnable.class,UGCGetAppraisalRespData.class,					
				0, Address.UGC_GET_APPRAISAL, "runBackUGCGetAppraisal", null);
	}
	/**
	 * Sends 2054 or 2055 depending on the string error code, with the full reply as obj.
	 */
	public void runBackUGCGetAppraisal(ResponseEntity respData){
		UGCGetAppraisalRespData responseData =(UGCGetAppraisalRespData) respData;
		Message msg = socialHandler.obtainMessage();		       
		if("0".equals(responseData.getErrCode())){
			msg.what = 2054;		
		}else{
			msg.what=2055;
		}
		msg.obj= responseData;
		LogUtil.log(LogUtil.DEBUG,"runBackUGCGetAppraisal"+ responseData.toString());				
		msg.sendToTarget();		
	}
	
	public void ugcGetAppraisalRec(String userName, String contentId){
		UGCGetAppraisalRecReqData reqData = new UGCGetAppraisalRecReqData();
		reqData.setContentId(contentId);
		reqData.setUserName(userName);
		createTaskAndExcute(reqData, TaskUnitRunnable.class,UGCGetAppraisalRecRespData.class,					
				0, Address.UGC_GETAPPRAISAL_REC, "runBackUGCGetAppraisalRec", null);
	}
	/**
	 * Sends 2056 or 2057, but obj is getAppraisalResult() in both branches, so the handler gets
	 * the result object even on failure.
	 */
	public void runBackUGCGetAppraisalRec(ResponseEntity respData){
		UGCGetAppraisalRecRespData responseData =(UGCGetAppraisalRecRespData) respData;
		Message msg = socialHandler.obtainMessage();		       
		if("0".equals(responseData.getErrCode())){
			msg.what = 2056;		
		}else{
			msg.what=2057;
		}
		msg.obj= responseData.getAppraisalResult();
		LogUtil.log(LogUtil.DEBUG,"runBackUGCGetAppraisalRec"+ responseData.toString());				
		msg.sendToTarget();	
		
	}
}
