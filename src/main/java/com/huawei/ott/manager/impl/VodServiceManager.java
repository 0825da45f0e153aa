/*
 * Builds VOD requests for the EPG server, queues them on a shared task-unit manager, and turns
 * each response into an Android Message posted to vodHandler. Each sender creates a fresh
 * TaskUnitRunnable, attaches this object as its logic manager, names a callback method by string,
 * and fills a RequestMessage. The message holds the response class, the enveloped request body,
 * the EPG base URL joined to an address from RequestAddress, an optional cache time and an
 * optional pid. Callbacks cast the ResponseEntity to the type they expect, mostly replace a null
 * list with an empty one, and post a message whose what code tells the UI which result it is. Some
 * callbacks also queue image downloads, whose results arrive through runbackDownloadImg,
 * runbackDownloadImgPid or runbackDownloadCategoryImg. init_manager must run before any request,
 * and vodHandler must be set before any response arrives.
 */
package com.huawei.ott.manager.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.ott.MyApplication;
import com.huawei.ott.dataPersist.SQLiteUtils;
import com.huawei.ott.facade.entity.account.BookmarkInfo;
import com.huawei.ott.facade.entity.content.Category;
import com.huawei.ott.facade.entity.content.ConfigData;
import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.facade.entity.content.Picture;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.ott.manager.BusiessLogicManager;
import com.huawei.ott.manager.DownImgInterface;
import com.huawei.ott.manager.dto.base.MediaInterface;
import com.huawei.ott.manager.dto.base.RequestEntity;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.basicbusiness.PlayReqData;
import com.huawei.ott.manager.dto.basicbusiness.PlayRespData;
import com.huawei.ott.manager.dto.config.Config;
import com.huawei.ott.manager.dto.contentquery.AdListRespData;
import com.huawei.ott.manager.dto.contentquery.CategoryListReqData;
import com.huawei.ott.manager.dto.contentquery.CategoryListRespData;
import com.huawei.ott.manager.dto.contentquery.GetConfigDataReqData;
import com.huawei.ott.manager.dto.contentquery.GetConfigDataRespData;
import com.huawei.ott.manager.dto.contentquery.NamedParameterReq;
import com.huawei.ott.manager.dto.contentquery.QueryProduceZoneReq;
import com.huawei.ott.manager.dto.contentquery.QueryProduceZoneResp;
import com.huawei.ott.manager.dto.contentquery.RecmVodListReqData;
import com.huawei.ott.manager.dto.contentquery.RecmVodListRespData;
import com.huawei.ott.manager.dto.contentquery.RelativeVodListReq;
import com.huawei.ott.manager.dto.contentquery.RelativeVodListResp;
import com.huawei.ott.manager.dto.contentquery.SitcomListReqData;
import com.huawei.ott.manager.dto.contentquery.SitcomListRespData;
import com.huawei.ott.manager.dto.contentquery.VodListReqData;
import com.huawei.ott.manager.dto.contentquery.VodListRespData;
import com.huawei.ott.manager.dto.multiscreen.GetBookmarkReqData;
import com.huawei.ott.manager.dto.multiscreen.GetBookmarkRespData;
import com.huawei.ott.manager.dto.recommendengine.ActiveDynamicRecmFilmReqData;
import com.huawei.ott.manager.dto.recommendengine.ActiveDynamicRecmFilmRespData;
import com.huawei.ott.manager.dto.recommendengine.DynamicRecmFilmReqData;
import com.huawei.ott.manager.dto.recommendengine.DynamicRecmFilmRespData;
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

/**
 * Abstract base for VOD managers. Subclasses implement the abstract detail, history, favourite and
 * recommendation queries, while this class implements the list, category, play, bookmark, config
 * and image flows.
 */
public abstract class VodServiceManager implements BusiessLogicManager,DownImgInterface {

	/**
	 * Written only by runBackActiveDynamicRecmFilm, which reloads it from ConfigDataUtil on each
	 * call before reading the dynamic recommend count.
	 */
	private Config mConfig;
	/**
	 * Set in init_manager from the application context and passed to the SQLite history insert and
	 * clear calls.
	 */
	protected Context mContext;
	/**
	 * Target of every callback's Message. It starts null and nothing in this class assigns it, so
	 * it must be set before any response or error callback runs, or obtainMessage throws
	 * NullPointerException.
	 */
	protected Handler vodHandler = null;
	/**
	 * Queue that runs the task units, set by init_manager or setProxyManager. While it is null,
	 * addTaskUnit throws NullPointerException, which each sender's try block catches and only
	 * prints, so the request is silently dropped.
	 */
	protected TaskUnitManagerProxy proxyManager = null;
	
	/**
	 * Each of these fields holds the most recent task unit of its kind. A new request of the same
	 * kind overwrites the field, so only the last unit sent stays reachable through it.
	 */
	protected TaskUnitRunnable mBookmarkManageTaskUnit = null;// 书签
	protected TaskUnitRunnable vodListTaskUnit = null;// 影片列表
	protected TaskUnitRunnable recmListTaskUnit = null;// 读取搜索虚拟分类的请求
	protected TaskUnitRunnable sitcomListTaskUnit = null;// 电视剧点播
	protected TaskUnitRunnable playTaskUnit = null;// 播放
	protected TaskUnitRunnable contentDetailTaskUnit = null;// 查看点播内容详细

	protected TaskUnitRunnable scoreContentTaskUnit = null;// 评分
	protected TaskUnitRunnable playRecordTaskUnit = null;// 观看记录
	protected TaskUnitRunnable categoryListTaskUnit = null;// 栏目类别
	protected TaskUnitRunnable getBookmarkTaskUnit = null;// 获取播放记录
	protected TaskUnitRunnable mGetBookmarkNotImgTaskUnit = null;// 获取播放记录，不获取图片
	
	protected TaskUnitRunnable activeDynamicRecmFilmTaskUnit = null;
	protected TaskUnitRunnable dynamicRecmFilmTaskUnit = null;
	protected TaskUnitRunnable favoriteManagementTaskUnit = null;
	protected TaskUnitRunnable getFavoriteTaskUnit = null;
	protected TaskUnitRunnable staticRecmFilmTaskUnit = null;
	protected TaskUnitRunnable playListQueryTaskUnit = null;
	protected TaskUnitRunnable playListContentManagementTaskUnit = null;
	protected TaskUnitRunnable playListContentQueryTaskUnit = null;
	protected TaskUnitRunnable downloadImgTaskUnit = null;

	
	
		/**
		 * Helper for the local VOD history table, fetched in init_manager. The history methods
		 * dereference it, so they need init_manager to have run first.
		 */
		protected SQLiteUtils SQLite = null;
		public static final String ADD="ADD";
		public static final String DELETE="DELETE";
		public static final String CLEAR="CLEAR";
	
	/**
	 * Fetches the SQLite helper, the context and the task manager, starts the manager's loop, and
	 * prepares a content detail unit wired to this manager. Request methods called before this
	 * find proxyManager null.
	 */
	@Override
	public void init_manager() {
		SQLite=SQLiteUtils.GetInstance();
		mContext=MyApplication.getContext();
		proxyManager = TaskUnitServiceManager.getTaskUnitManager();

		// Starts the task loop before any unit is queued. The senders below only add units to the
		// manager.
		proxyManager.startTaskUnitLoopAndExecuting();
		contentDetailTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		
		contentDetailTaskUnit.setBusiessLogicManager(this);
		
	}

	/**
	 * Drops the task manager and most cached task units. SQLite and mContext stay as they are, and
	 * later requests end in the caught NullPointerException until proxyManager is set again.
	 */
	@Override
	public void release_manager() {
		proxyManager = null;
		
		mBookmarkManageTaskUnit = null;
		vodListTaskUnit = null;
		recmListTaskUnit = null;
		sitcomListTaskUnit = null;
		playTaskUnit = null;
		contentDetailTaskUnit = null;
		scoreContentTaskUnit = null;
		playRecordTaskUnit = null;
		categoryListTaskUnit = null;
		getBookmarkTaskUnit = null;
		activeDynamicRecmFilmTaskUnit = null;
		dynamicRecmFilmTaskUnit = null;
		favoriteManagementTaskUnit = null;
		getFavoriteTaskUnit = null;
		mGetBookmarkNotImgTaskUnit=null;

	}

	/**
	 * Posts the error code as the message's what, with no payload. runbackTimeoutException and
	 * runbackSystemException route their fixed codes through here.
	 */
	@Override
	public void runbackException(int errorMessage) {
		vodHandler.sendEmptyMessage(errorMessage);
	}

	
  
		/**
		 * 获取首页搜索分类的影片列表
		 */
		public void getSearchRecmVodList(){
			// A new unit is made per call, so an earlier pending request keeps its own message.
			// The callback is named by string and matches runbackGetSearchRecmVodList below, so
			// renaming that method means changing this literal.
			recmListTaskUnit=TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
			recmListTaskUnit.setBusiessLogicManager(this);
			recmListTaskUnit.setRunbackMethodName("runbackGetSearchRecmVodList");
			
			VodListReqData recmVodListReqData = new VodListReqData();
			// The count defaults to an empty string when config or its UI settings are missing.
			// Unlike most senders, this one never turns caching on for its message.
			String searchCount = "";
			if(ConfigDataUtil.getInstance().getConfig() !=null){
				if(ConfigDataUtil.getInstance().getConfig().getUISetting() != null){
					searchCount = ConfigDataUtil.getInstance().getConfig().getUISetting().getStaticRecommendCount();
				}
			}
			recmVodListReqData.setStrCount(searchCount);
			recmVodListReqData.setStrOffset("0");
			// The category id is the fixed value VODRecm with offset 0, so every call asks for the
			// same list.
			recmVodListReqData.setStrCategoryid("VODRecm");
			
			RequestMessage msg = new RequestMessage();
			msg.setClazz(RecmVodListRespData.class);
			msg.setReqeustMode(0);
			msg.setMessage(recmVodListReqData.envelopSelf());
			StringBuilder url=new StringBuilder();
			url.append(MyApplication.getContext().getEpgUrl()).append(RequestAddress.getInstance().getAddress(Address.VOD_LIST));
			LogUtil.log(LogUtil.DEBUG, recmVodListReqData.envelopSelf());
			LogUtil.log(LogUtil.DEBUG, url.toString());
			msg.setRequestUrl(url.toString());
			
			recmListTaskUnit.setRequestMessage(msg);
			try {
				proxyManager.addTaskUnit(recmListTaskUnit);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * Posts the list with what 0, substituting an empty list for a null one, then queues image
		 * downloads through initImg(list). That method returns at once on null, so a null list is
		 * posted empty and triggers no downloads.
		 */
		public void runbackGetSearchRecmVodList(ResponseEntity respData){
			RecmVodListRespData responseData=(RecmVodListRespData)respData;
			LogUtil.log(LogUtil.DEBUG, "Recommend list count total : " + responseData.getStrCounttotal());
			Message msg=vodHandler.obtainMessage();
			if (responseData.getArrVodlist()==null) {
				msg.obj=new ArrayList<MediaInterface>();
			} else {
				msg.obj=responseData.getArrVodlist();
			}
			msg.what = 0;//推荐搜索影片列表
			msg.sendToTarget();
			
			initImg( responseData.getArrVodlist());
		}

	
	/**
	 * Requests the child categories of id, with count sent as -1 and offset 0, and the result goes
	 * to runBackCategoryList.
	 */
	public void getVodGenre(String id) {
		CategoryListReqData reqData = new CategoryListReqData();
		reqData.setStrCount("-1");
		reqData.setStrOffset("0");
		reqData.setStrCategoryid(id);

		categoryListTaskUnit = TaskUnitCreator
				.createTaskUnit(TaskUnitRunnable.class);
		categoryListTaskUnit.setBusiessLogicManager(this);
		categoryListTaskUnit.setRunbackMethodName("runBackCategoryList");

		RequestMessage msg = new RequestMessage();
		msg.setClazz(CategoryListRespData.class);
		msg.setReqeustMode(0);
		msg.setMessage(reqData.envelopSelf());

		StringBuilder url = new StringBuilder();
		url.append(MyApplication.getContext().getEpgUrl()).append(RequestAddress
				.getInstance().getAddress(Address.CATEGORY_LIST));
		LogUtil.log(LogUtil.DEBUG, reqData.envelopSelf());
		LogUtil.log(LogUtil.DEBUG, url.toString());
		msg.setIsUseCache(1);
		// Integer.parseInt throws if config, its cache settings or the category-list value is
		// missing or not numeric. In that case nothing is queued and the exception reaches the
		// caller, because this runs before the try block.
		int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getCategoryList());
		msg.setCacheTime(cacheTime);
		msg.setRequestUrl(url.toString());

		categoryListTaskUnit.setRequestMessage(msg);
		try {
			proxyManager.addTaskUnit(categoryListTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same request as the String overload, with the id converted by String.valueOf, for example 12
	 * becomes "12". No pid is put on the message.
	 */
	public void getVodGenre(int type) {
		CategoryListReqData reqData = new CategoryListReqData();
		reqData.setStrCount("-1");
		reqData.setStrOffset("0");
		reqData.setStrCategoryid(String.valueOf(type));

		categoryListTaskUnit = TaskUnitCreator
				.createTaskUnit(TaskUnitRunnable.class);
		categoryListTaskUnit.setBusiessLogicManager(this);
		categoryListTaskUnit.setRunbackMethodName("runBackCategoryList");

		RequestMessage msg = new RequestMessage();
		msg.setClazz(CategoryListRespData.class);
		msg.setReqeustMode(0);
		msg.setMessage(reqData.envelopSelf());

		StringBuilder url = new StringBuilder();
		url.append(MyApplication.getContext().getEpgUrl()).append(RequestAddress
				.getInstance().getAddress(Address.CATEGORY_LIST));
		LogUtil.log(LogUtil.DEBUG, reqData.envelopSelf());
		LogUtil.log(LogUtil.DEBUG, url.toString());
		msg.setIsUseCache(1);
		int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getCategoryList());
		msg.setCacheTime(cacheTime);
		msg.setRequestUrl(url.toString());

		categoryListTaskUnit.setRequestMessage(msg);
		try {
			proxyManager.addTaskUnit(categoryListTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds pid as the message pid. runBackCategoryList passes the response pid to
	 * resetCategoryImgUrl as processid, where "0" and "1" choose which comma-separated poster
	 * entry is kept on devices other than phones.
	 */
	public void getVodGenre(String type,int pid) {
		CategoryListReqData reqData = new CategoryListReqData();
		reqData.setStrCount("-1");
		reqData.setStrOffset("0");
		reqData.setStrCategoryid(type);

		categoryListTaskUnit = TaskUnitCreator
				.createTaskUnit(TaskUnitRunnable.class);
		categoryListTaskUnit.setBusiessLogicManager(this);
		categoryListTaskUnit.setRunbackMethodName("runBackCategoryList");

		RequestMessage msg = new RequestMessage();
		msg.setClazz(CategoryListRespData.class);
		msg.setReqeustMode(0);
		msg.setMessage(reqData.envelopSelf());
		msg.setPid(String.valueOf(pid));

		StringBuilder url = new StringBuilder();
		url.append(MyApplication.getContext().getEpgUrl()).append(RequestAddress
				.getInstance().getAddress(Address.CATEGORY_LIST));
		LogUtil.log(LogUtil.DEBUG, reqData.envelopSelf());
		LogUtil.log(LogUtil.DEBUG, url.toString());
		msg.setIsUseCache(1);
		int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getCategoryList());
		msg.setCacheTime(cacheTime);
		msg.setRequestUrl(url.toString());

		categoryListTaskUnit.setRequestMessage(msg);
		try {
			proxyManager.addTaskUnit(categoryListTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取栏目类别回调
	 */
	public void runBackCategoryList(ResponseEntity respData) {
		CategoryListRespData responseData = (CategoryListRespData) respData;
		LogUtil.log(LogUtil.DEBUG, "List has " + responseData.getStrCounttotal()
				+ " categorys.");
		Message msg = vodHandler.obtainMessage();
		msg.what = 101;

		// A non-null list is rewritten in place and its poster downloads are queued before
		// posting. A null list becomes empty, so the UI always receives a list with what 101.
		ArrayList<Category> categorys = responseData.getArrCategorylist();
		if( categorys != null ){
			categorys = resetCategoryImgUrl(categorys,respData.getPid());
		} else {
			categorys = new ArrayList<Category>();
		}
		msg.obj = categorys;
		msg.sendToTarget();
	}

	/**
	 * 初始化分类菜单框
	 * @param list
	 * @param processid 菜单框ID
	 */
	protected void initCategoryImg(ArrayList<Category> list, String processid){
		if (list == null || list.size() == 0) return;
		for(Category media: list){
			if(media.getPicture() != null){
				String pid = media.getStrId();
				String url = media.getPicture().getStrPoster();
				// An empty poster URL leaves the loop with break rather than skipping the item, so
				// the categories after it get no download request in this call.
				if(TextUtils.isEmpty(url))break;
				// 手机默认第一个背景
				if ("AndroidPhone".equals(MyApplication.getContext().getCurrentDeviceType())) {
					// On phones the first comma-separated entry is used, for example "a.jpg,b.jpg"
					// gives a.jpg.
					url = url.split("\\,")[0];
				} else {
					// Elsewhere, processid "1" takes the second entry and needs at least two
					// entries, or the index throws ArrayIndexOutOfBoundsException. processid "0"
					// takes the first entry, and any other value keeps the whole string.
					if ("1".equals(processid)) {
						url = url.split("\\,")[1];
					} else if ("0".equals(processid)){
						url = url.split("\\,")[0];
					}

				}
				if(url != null ) {
					sendDownloadCategoryImageRequest(url, pid, processid);
				}
				
			} 
		}
	}

	/**
	 * 按设备类型和菜单框选取分类图片地址，并下载分类图片
	 * @param list
	 * @param processid
	 * @return
	 */
	protected ArrayList<Category> resetCategoryImgUrl(ArrayList<Category> list,String processid){
		// Overwrites each category's poster with the chosen entry and returns the same list
		// object, so the caller's list and the posted list are one and the same.
		String url = null;
		for(Category media: list){
			if(media.getPicture() != null){
				url = media.getPicture().getStrPoster();
					// Null posters are skipped, but an empty one is still split and downloaded.
					// The selection rule matches initCategoryImg: for example, processid "0" with
					// "a,b" keeps a. A download is then queued with the category id as pid and
					// processid as second pid.
					if (url != null) {
					// 手机默认第一个背景
					if ("AndroidPhone".equals(MyApplication.getContext().getCurrentDeviceType())) {
						media.getPicture().setStrPoster(url.split("\\,")[0]);
					} else {
						if ("1".equals(processid)) {
							 media.getPicture().setStrPoster(url.split("\\,")[1]);
						} else if ("0".equals(processid)){
							media.getPicture().setStrPoster(url.split("\\,")[0]);
						}
					}	
					sendDownloadCategoryImageRequest(media.getPicture().getStrPoster(), media.getStrId(),processid);		
				}
			} 
		}
		return list;
	}

	/**
	 * 下载菜单框背景
	 * @param url
	 * @param pid
	 */
	private void sendDownloadCategoryImageRequest(String url, String pid,String processid) {
		// Uses a local unit rather than the downloadImgTaskUnit field, so many category downloads
		// can be queued at once without overwriting one another. The callback is
		// runbackDownloadCategoryImg.
		TaskUnitRunnable downloadImgTaskUnit = TaskUnitCreator.createTaskUnit(DownloadImgTaskUnit.class);
		downloadImgTaskUnit.setBusiessLogicManager(this);
		downloadImgTaskUnit.setRunbackMethodName("runbackDownloadCategoryImg");
		
		RequestMessage msg = new RequestMessage();
		msg.setReqeustMode(0);
		msg.setRequestUrl(url);
		msg.setPid(pid);//序号
		msg.setSecondPid(processid);
		downloadImgTaskUnit.setRequestMessage(msg);
		
		try {
			proxyManager.addTaskUnit(downloadImgTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Posts what 123 with no payload for a failed download. A good download posts what 1127 with a
	 * map of 0 to the picture id and 1 to the bitmap. arg2 carries processid as an int in both
	 * cases, so a null or non-numeric processid throws NumberFormatException before anything is
	 * sent.
	 */
	public void runbackDownloadCategoryImg(Bitmap bitmap, String pictureId,String processid){
		HashMap<Integer, Object> hashMap = new HashMap<Integer, Object>();
		
		Message msg = vodHandler.obtainMessage();
		if(bitmap == null){
			msg.what=123;
		} else {
			msg.what = 1127;//加载分类图片
			hashMap.put(0, pictureId);
			hashMap.put(1, bitmap);
			msg.obj = hashMap;
		}
		msg.arg2 = Integer.parseInt(processid);
		msg.sendToTarget();
	}
	
	/**
	 * Sends a caller-built request unchanged through the private sender, which copies the
	 * request's pid to the message.
	 */
	public void getVodListByType(final VodListReqData reqData) {
		sendVodListRequest(reqData);
	}

	/**
	 * Fills category, count and offset as strings, for example (5, 20, 40) sends category "5",
	 * count "20" and offset "40".
	 */
	public void getVodListByType(int id, int count, int offset) {
		VodListReqData reqData = new VodListReqData();
		reqData.setStrCategoryid(String.valueOf(id));
		reqData.setStrCount(String.valueOf(count));
		reqData.setStrOffset(String.valueOf(offset));
		sendVodListRequest(reqData);
	}

	public void getVodListByType(String id, int count, int offset) {
		VodListReqData reqData = new VodListReqData();
		reqData.setStrCategoryid(id);
		reqData.setStrCount(String.valueOf(count));
		reqData.setStrOffset(String.valueOf(offset));
		sendVodListRequest(reqData);
	}
	
	/**
	 * Same fields as the previous overload, but picture chooses the callback, as described at
	 * setRunbackVodlist.
	 */
	public void getVodListByType(String id, int count, int offset,String picture) {
		VodListReqData reqData = new VodListReqData();
		reqData.setStrCategoryid(id);
		reqData.setStrCount(String.valueOf(count));
		reqData.setStrOffset(String.valueOf(offset));
		sendVodListRequest(reqData,picture);
	}
	/**
	 * This overload always uses the VOD_LIST address, even for UGC category ids, and does not copy
	 * the request pid to the message.
	 */
	public void sendVodListRequest(VodListReqData reqData,String picture) {
		vodListTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		vodListTaskUnit.setBusiessLogicManager(this);
		vodListTaskUnit.setRunbackMethodName("runBackVodList");
	  	// Overwrites the default callback name set just above, so picture decides the final
	  	// callback. picture must not be null, because setRunbackVodlist calls equals on it.
	  	setRunbackVodlist(picture);
		RequestMessage msg = new RequestMessage();
		msg.setClazz(VodListRespData.class);
		msg.setReqeustMode(0);
		msg.setMessage(reqData.envelopSelf());

		StringBuilder url = new StringBuilder();
		url.append(MyApplication.getContext().getEpgUrl()).append(RequestAddress
				.getInstance().getAddress(Address.VOD_LIST));
		LogUtil.log(LogUtil.DEBUG, reqData.envelopSelf());
		LogUtil.log(LogUtil.DEBUG, url.toString());
		msg.setIsUseCache(1);
		int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getVodList());
		msg.setCacheTime(cacheTime);
		msg.setRequestUrl(url.toString());

		vodListTaskUnit.setRequestMessage(msg);
		try {
			proxyManager.addTaskUnit(vodListTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Maps picture to a callback: poster, still, background and AD each get their own, and any
	 * other value falls back to runBackVodList. Matching is case-sensitive, and of these callbacks
	 * only the still, background and AD ones queue image downloads.
	 */
	public void setRunbackVodlist(String picture){
		if(picture.equals("poster")){
			vodListTaskUnit.setRunbackMethodName("runBackVodListwithPoster");//海报
		} else if(picture.equals("still")){
			vodListTaskUnit.setRunbackMethodName("runBackVodListwithStill");//剧照
		} else if(picture.equals("background")){
			vodListTaskUnit.setRunbackMethodName("runBackVodListwithBackground");//背景
		} else if(picture.equals("AD")){
			vodListTaskUnit.setRunbackMethodName("runBackVodListwithAD");//广告
		}else{
			vodListTaskUnit.setRunbackMethodName("runBackVodList");//空
		}
	}
	/**
	 * Queues a related-VOD list for the category, posted by runBackRandomVodList with what 103. It
	 * shares vodListTaskUnit with the plain list requests, so the field holds whichever of them
	 * was sent last.
	 */
	public void getRandomRecomVodList(String id, int count, int offset) {
		RelativeVodListReq reqData = new RelativeVodListReq();
		LogUtil.log(LogUtil.DEBUG, "dddddddddddddddddddd"+id);
		reqData.setStrCategoryid(id);
		reqData.setStrCount(String.valueOf(count));
		reqData.setStrOffset(String.valueOf(offset));
		sendRandomVodListRequest(reqData);
	}

	
	
	/**
	 * Wraps the filter map in a NamedParameterReq and attaches it to the list request, alongside
	 * category, count and offset.
	 */
	public void getVodListByType(int id, int count, int offset,
			HashMap<String, String> filterlist) {
		NamedParameterReq nameparReq = new NamedParameterReq();
		nameparReq.setFilterlist(filterlist);
		
		VodListReqData reqData = new VodListReqData();
		reqData.setStrCategoryid(String.valueOf(id));
		reqData.setFilterlist(nameparReq);

		reqData.setStrCount(String.valueOf(count));
		reqData.setStrOffset(String.valueOf(offset));

		sendVodListRequest(reqData);	
	}
	
	/**
	 * Default list sender, with runBackVodList as its callback and the request pid copied to the
	 * message.
	 */
	private void sendVodListRequest(VodListReqData reqData) {
		vodListTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		vodListTaskUnit.setBusiessLogicManager(this);
		vodListTaskUnit.setRunbackMethodName("runBackVodList");

		RequestMessage msg = new RequestMessage();
		msg.setClazz(VodListRespData.class);
		msg.setReqeustMode(0);
		msg.setMessage(reqData.envelopSelf());
		msg.setPid(reqData.getPid());

		StringBuilder url = new StringBuilder();
		// Chooses UGC_VOD_LIST when the category id starts with UGC or ugc, for example "ugc_12"
		// goes there while "12" and "Ugc_12" use VOD_LIST. A null category id throws
		// NullPointerException before anything is queued.
		if(reqData.getStrCategoryid().startsWith("UGC") || 
				reqData.getStrCategoryid().startsWith("ugc") ){
			url.append(MyApplication.getContext().getEpgUrl()).append(RequestAddress
					.getInstance().getAddress(Address.UGC_VOD_LIST));
		}else{
			url.append(MyApplication.getContext().getEpgUrl()).append(RequestAddress
					.getInstance().getAddress(Address.VOD_LIST));
		}
		LogUtil.log(LogUtil.DEBUG, reqData.envelopSelf());
		LogUtil.log(LogUtil.DEBUG, url.toString());
		msg.setIsUseCache(1);
		int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getVodList());
		msg.setCacheTime(cacheTime);
		msg.setRequestUrl(url.toString());

		vodListTaskUnit.setRequestMessage(msg);
		try {
			proxyManager.addTaskUnit(vodListTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same address and cache time as the plain VOD list, but the response is parsed as
	 * RelativeVodListResp and handled by runBackRandomVodList.
	 */
	private void sendRandomVodListRequest(RelativeVodListReq reqData) {
		vodListTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		vodListTaskUnit.setBusiessLogicManager(this);
		vodListTaskUnit.setRunbackMethodName("runBackRandomVodList");

		RequestMessage msg = new RequestMessage();
		msg.setClazz(RelativeVodListResp.class);
		msg.setReqeustMode(0);
		msg.setMessage(reqData.envelopSelf());

		StringBuilder url = new StringBuilder();
		url.append(MyApplication.getContext().getEpgUrl()).append(RequestAddress
				.getInstance().getAddress(Address.VOD_LIST));
		LogUtil.log(LogUtil.DEBUG, reqData.envelopSelf());
		LogUtil.log(LogUtil.DEBUG, url.toString());
		msg.setIsUseCache(1);
		int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getVodList());
		msg.setCacheTime(cacheTime);
		msg.setRequestUrl(url.toString());

		vodListTaskUnit.setRequestMessage(msg);
		try {
			proxyManager.addTaskUnit(vodListTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Plain list callback that forwards to sendVodList2UI without queuing any image download.
	 */
	public void runBackVodList(ResponseEntity respData) {
		VodListRespData responseData = (VodListRespData) respData;
		LogUtil.log(LogUtil.DEBUG, "Vod list count total:" + responseData.getStrCounttotal());
		sendVodList2UI(respData);
	}

	/**
	 * 影片列表回调(海报)
	 */
	public void runBackVodListwithPoster(ResponseEntity respData) {
		// Behaves like runBackVodList. The poster URLs stay in the list for the UI, and no
		// download is queued here.
		VodListRespData responseData = (VodListRespData) respData;
		LogUtil.log(LogUtil.DEBUG, "Vod list count total:" + responseData.getStrCounttotal());
		sendVodList2UI(respData);
	}
	/**
	 * 影片列表回调(剧照)，并加载剧照
	 */
	public void runBackVodListwithStill(ResponseEntity respData) {
		// Posts the list first, then queues one download per item that has a picture. With type
		// still, the whole still string is sent, because only the fallback path splits on commas.
		VodListRespData responseData = (VodListRespData) respData;
		LogUtil.log(LogUtil.DEBUG, "Vod list count total:" + responseData.getStrCounttotal());
		sendVodList2UI(respData);
		initImg("still",responseData.getArrVodlist());
		
	}
	
	/**
	 * Queues background image downloads after posting, falling back to the first still entry when
	 * an item has no background.
	 */
	public void runBackVodListwithBackground(ResponseEntity respData) {
		VodListRespData responseData = (VodListRespData) respData;
		LogUtil.log(LogUtil.DEBUG, "Vod list count total:" + responseData.getStrCounttotal());
		sendVodList2UI(respData);
		initImg("background", responseData.getArrVodlist());
	}
	
	/**
	 * Queues ad image downloads after posting, with the same fallback to the first still entry.
	 */
	public void runBackVodListwithAD(ResponseEntity respData) {
		VodListRespData responseData = (VodListRespData) respData;
		LogUtil.log(LogUtil.DEBUG, "Vod list count total:" + responseData.getStrCounttotal());
		sendVodList2UI(respData);
		initImg("AD", responseData.getArrVodlist());
	}
	/**
	 * 获取随机影片列表
	 * @param respData 返回影片内容
	 */
	public void runBackRandomVodList(ResponseEntity respData) {
		RelativeVodListResp responseData = (RelativeVodListResp) respData;
		LogUtil.log(LogUtil.DEBUG, "Random Vod list， count total:" + responseData.getStrCounttotal());
		// Posts what 103 with the list, or an empty one. No images are requested for this list.
		Message msg = vodHandler.obtainMessage();
		msg.what = 103;
		if (responseData.getArrVodlist() == null) {
			msg.obj = new ArrayList<>();
		} else {
			msg.obj = responseData.getArrVodlist();
		}
		msg.sendToTarget();
	}
	
	public abstract void getVodHistory(int count, int offset);

	/**
	 * Empty in this class, so calling it has no effect unless a subclass overrides it.
	 */
	public void getVodHistoryNotImg(int count, int offset) {
	}
	
	/**
	 * 获取影片详细
	 * 
	 * @param contentID
	 */
	public abstract void getVodDetail(String contentID);
   /**
    * C5X(部分)项目的获取影片详细
    * @param cotentId
    */
	public abstract void getVodDetailC5X(String cotentId);

	/**
	 * 电视剧查询配置设置的推荐列表
	 * 
	 * @param seriesID
	 * @param categoryID
	 */
	public abstract void getStaticRecmList(String seriesID, String categoryID);
	
	public abstract void getStaticRecmList(String seriesID, String categoryID, String recommendCountMax);
	
	/**
	 * 电视剧集list
	 * 
	 * @param contentID
	 */
	public void getSitcomList(String contentID, int count, int offset) {
		// Requests the episodes of series contentID in pages of count starting at offset, cached
		// for the sitcom-list refresh time from config. The result goes to runBackSitcomList.
		SitcomListReqData reqData = new SitcomListReqData();
		reqData.setStrVodid(contentID);
		reqData.setStrCount(String.valueOf(count));
		reqData.setStrOffset(String.valueOf(offset));

		sitcomListTaskUnit = TaskUnitCreator
				.createTaskUnit(TaskUnitRunnable.class);
		sitcomListTaskUnit.setBusiessLogicManager(this);
		sitcomListTaskUnit.setRunbackMethodName("runBackSitcomList");

		RequestMessage msg = new RequestMessage();
		msg.setClazz(SitcomListRespData.class);
		msg.setReqeustMode(0);
		msg.setMessage(reqData.envelopSelf());

		StringBuilder url = new StringBuilder();
		url.append(MyApplication.getContext().getEpgUrl()).append(RequestAddress
				.getInstance().getAddress(Address.SITCOM_LIST));
		LogUtil.log(LogUtil.DEBUG, reqData.envelopSelf());
		LogUtil.log(LogUtil.DEBUG, url.toString());
		msg.setIsUseCache(1);
		int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getSitcomList());
		msg.setCacheTime(cacheTime);
		msg.setRequestUrl(url.toString());

		sitcomListTaskUnit.setRequestMessage(msg);
		try {
			proxyManager.addTaskUnit(sitcomListTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void runBackSitcomList(ResponseEntity respData) {
		SitcomListRespData responseData = (SitcomListRespData) respData;
		LogUtil.log(LogUtil.DEBUG, "Sitcom list count total:"
				+ responseData.getStrCounttotal());
		// Posts what 64 with the episode list, or an empty list when the response has none.
		Message msg = vodHandler.obtainMessage();
		msg.what = 64;
		if (responseData.getArrVodlist() == null) {
			msg.obj = new ArrayList<>();
		} else {
			msg.obj = responseData.getArrVodlist();
		}
		msg.sendToTarget();
	}

	/**
	 * 播放接口
	 * 
	 * @param playtype
	 * @param vodID
	 * @param mediaID
	 */


	public void play(String playtype, String vodID, String mediaID) {
		// Passes the play type through as given. The vod id also becomes the message pid in
		// sendPlayRequest when it is not empty.
		PlayReqData reqData = new PlayReqData();
		reqData.setStrMediaId(mediaID);
		reqData.setStrContentId(vodID);
		reqData.setStrPlayType(playtype);
		sendPlayRequest(reqData);
	}
	
	/**
     * 时移回看
     * @param vodID       VOD ID
     * @param mediaID     媒体ID
     * @param beginTime   开始时间
     */
	public void playByTime(String vodID,String mediaID, String beginTime) {
		// Fixes the play type to "6" and adds beginTime, with the other fields set as in play.
		PlayReqData reqData = new PlayReqData();
		reqData.setStrMediaId(mediaID);
		reqData.setStrContentId(vodID);
		reqData.setStrPlayType("6");
		reqData.setStrBeginTime(beginTime);
		sendPlayRequest(reqData);
	}

	/**
	 * No caching is requested, so every play request goes to the server. The content id is sent as
	 * pid so that runBackPlay can report it in arg1.
	 */
	private void sendPlayRequest(PlayReqData reqData) {
		playTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		playTaskUnit.setBusiessLogicManager(this);
		playTaskUnit.setRunbackMethodName("runBackPlay");

		RequestMessage msg = new RequestMessage();
		msg.setClazz(PlayRespData.class);
		msg.setReqeustMode(0);
		msg.setMessage(reqData.envelopSelf());
		 // A null or empty content id is not set as the pid.
		 String pid = reqData.getStrContentId();
		if (!TextUtils.isEmpty(pid)) {
			msg.setPid(pid);
		}
		
		StringBuilder url = new StringBuilder();
		url.append(MyApplication.getContext().getEpgUrl()).append(RequestAddress
				.getInstance().getAddress(Address.PLAY));
		LogUtil.log(LogUtil.DEBUG, reqData.envelopSelf());
		LogUtil.log(LogUtil.DEBUG, url.toString());
		msg.setRequestUrl(url.toString());

		playTaskUnit.setRequestMessage(msg);
		try {
			proxyManager.addTaskUnit(playTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 播放回调方法
	 * 
	 * @param respData
	 */
	public void runBackPlay(ResponseEntity respData) {
		PlayRespData responseData = (PlayRespData) respData;
		LogUtil.log(LogUtil.DEBUG, responseData.getStrUrl());
		Message msg = vodHandler.obtainMessage();
		msg.what = 4;
		msg.obj = responseData.getStrUrl();
		String pid = responseData.getPid();
		// arg1 gets the pid only when it is all digits, for example "1024" gives 1024 while "v12"
		// leaves arg1 unset. A digit string above Integer.MAX_VALUE still passes isDigitsOnly and
		// makes parseInt throw, so nothing is posted.
		if (!TextUtils.isEmpty(pid) && android.text.TextUtils.isDigitsOnly(pid)) {
			msg.arg1 = Integer.parseInt(pid);
		}
		msg.sendToTarget();
	}
	
	/**
	 * Empty in this class, as are queryPlayList and queryPlayListContent below, so these playlist
	 * calls do nothing unless overridden.
	 */
	public void addPlayListContent(Context mContext, Content mContent, String mPlayListId){
		
	}
	
	
	/**
	 * 获取播放列表信息
	 * @param mContext
	 * @param mSearchType
	 */
	public void queryPlayList(Context mContext, String mSearchType){
		
	}


	/**
	 * 获取播放列表内容
	 * @param mContext
	 * @param mPlayListId
	 */
	public void queryPlayListContent(Context mContext, String mPlayListId){
		
	}
	

	/*
	 * 获取书签，历史记录
	 * 
	 * @param bookmarkType
	 */
	
	public void getBookmark(int bookmarkType) {
		// Builds one bookmark query whose callback depends on bookmarkType. -1 selects
		// runbackInsertALLVodHistory, which also stores the result locally, and any other value
		// selects runbackGetBookmark. The pid is fixed to "-1024" in both cases, and no caching is
		// requested.
		GetBookmarkReqData reqData=new GetBookmarkReqData();
		reqData.setBookmarkType(bookmarkType);
		getBookmarkTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		getBookmarkTaskUnit.setBusiessLogicManager(this);
	
		RequestMessage msg = new RequestMessage();
		msg.setClazz(GetBookmarkRespData.class);
		msg.setReqeustMode(0);
		msg.setMessage(reqData.envelopSelf());
		
		StringBuilder url = new StringBuilder();
		url.append(MyApplication.getContext().getEpgUrl()).append(RequestAddress
				.getInstance().getAddress(Address.GET_BOOKMARK));
		LogUtil.log(LogUtil.DEBUG, url.toString());
		msg.setRequestUrl(url.toString());
		String pid=String.valueOf(-1024);
		msg.setPid(pid);
		getBookmarkTaskUnit.setRequestMessage(msg);
		if (bookmarkType == -1) {
			getBookmarkTaskUnit.setRunbackMethodName("runbackInsertALLVodHistory");
		} else {
			getBookmarkTaskUnit.setRunbackMethodName("runbackGetBookmark");
		}
		
		try {
			proxyManager.addTaskUnit(getBookmarkTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	/**
	 * Shortcut for getBookmark(-1). It fetches the bookmarks and, through
	 * runbackInsertALLVodHistory, writes them to the local history table.
	 */
	public void insertALLVodHistory(){
		getBookmark(-1);
	}
	public void runbackInsertALLVodHistory(ResponseEntity respData) {
		GetBookmarkRespData bookMarkReponse = (GetBookmarkRespData) respData;
		Message msg = vodHandler.obtainMessage();
		// A non-empty list is posted with what 443 and also inserted through SQLite, which needs
		// init_manager to have run. A null response, null list or empty list posts what 444 with
		// no payload and writes nothing.
		if(bookMarkReponse!=null&&bookMarkReponse.getBookmarkInfolist()!=null&&bookMarkReponse.getBookmarkInfolist().size()>0){
			ArrayList<BookmarkInfo> bookmarkInfos = bookMarkReponse.getBookmarkInfolist();
			LogUtil.log(LogUtil.DEBUG, "Vod list count total:" + bookmarkInfos.size());
			msg.what = 443;
			msg.obj = bookmarkInfos;
			SQLite.insertVodHistory(mContext,bookmarkInfos);

		}else {
			LogUtil.log(LogUtil.DEBUG, "Vod list count total:---null--");
			msg.what = 444;
		}
		msg.sendToTarget();
	}
	/**
	 * 清空历史记录
	 */
	public void clearVodHistory(){
		// Clears only the local table through the SQLite helper; no server request is sent.
		SQLite.clearVodHistory(mContext);
	}
	/**
	 * 获取历史记录
	 * @param respData
	 */
	public void runbackGetBookmark(ResponseEntity respData) {
		// Posts what 443 with the list as received, which may be null. Unlike
		// runbackInsertALLVodHistory, it stores nothing and dereferences the response without a
		// null check.
		GetBookmarkRespData bookMarkReponse = (GetBookmarkRespData) respData;
		Message msg = vodHandler.obtainMessage();
		msg.obj = bookMarkReponse.getBookmarkInfolist();
		msg.what = 443;
		msg.sendToTarget();
	}

	/**
	 * Generic sender used by queryProduceZone that builds the unit from any task class. Each null
	 * argument skips its field: a null respClazz, address, reqData or pid leaves the class, URL,
	 * body or pid unset.
	 */
	protected void createTaskAndExcute(RequestEntity reqData,
			Class<?> taskClazz, boolean isUseCache, int cacheTime,
			Class<?> respClazz, int reqMode, Address address,
			String runbackName, String pid) {
		TaskUnitRunnable taskUnit = TaskUnitCreator.createTaskUnit(taskClazz);
		RequestMessage rMessage = new RequestMessage();
		if (respClazz != null) {
			rMessage.setClazz(respClazz);
		}
		rMessage.setReqeustMode(reqMode);
		// When isUseCache is true, the message's cache flag is stored as 0 together with
		// cacheTime. When it is false, both are left unset.
		if (isUseCache) {
			rMessage.setIsUseCache(0);
			rMessage.setCacheTime(cacheTime);
		}
		if (address != null) {
			StringBuilder addressBuilder = new StringBuilder();
			addressBuilder.append(MyApplication.getContext().getEpgUrl()).append(
					RequestAddress.getInstance().getAddress(address));
			rMessage.setRequestUrl(addressBuilder.toString());
		}
		if (reqData != null) {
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
			proxyManager.addTaskUnit(taskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 查询本地保存的全部历史记录
	 * @return
	 */
	public ArrayList<BookmarkInfo> queryALLVodHistory(){
		// Reads the whole local history table on the calling thread and returns it directly, using
		// the application context rather than mContext.
		ArrayList<BookmarkInfo> aa=SQLite.queryAllVodHistory(MyApplication.getContext());
	
		return aa;
	}
	
	public abstract void addFavoriteVod(String vodID, String mediaID);
	public abstract void removeFavoriteVod(String vodID, String mediaID);
	public abstract void scoreVod(int score,int vodID);
	
	public abstract void getFavoriteVodList(String indexId);
	/**
	 * Does nothing in this class; subclasses may override it.
	 */
	public void manageBookmark(String action, String mediaID,
			String contentID, int version, int bookmarkType, int duration,
			String vodName) {
	}
	
	

	public abstract void queryRecmdRegionContent(String categoryId);

	public abstract void getVodList(RecmVodListReqData reqData);

	public abstract void getVodList(RecmVodListReqData reqData, String picture);

	public abstract void play(String playtype, String vodID, String mediaID,
			String param1, String param2, String param3);


	/**
	 * First step of a two-request chain that activates dynamic recommendation for vodID, with the
	 * vod id carried as the message pid. runBackActiveDynamicRecmFilm reads that pid back from the
	 * response to build the second request, and runBackDynamicRecmFilm posts the final list.
	 */
	public void getDymaticVodlist(String vodID) {
		ActiveDynamicRecmFilmReqData reqData = new ActiveDynamicRecmFilmReqData();
		reqData.setmStrVodid(vodID);

		activeDynamicRecmFilmTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		activeDynamicRecmFilmTaskUnit.setBusiessLogicManager(this);
		activeDynamicRecmFilmTaskUnit.setRunbackMethodName("runBackActiveDynamicRecmFilm");

		RequestMessage msg = new RequestMessage();
		msg.setPid(reqData.getmStrVodid());
		msg.setClazz(ActiveDynamicRecmFilmRespData.class);
		msg.setReqeustMode(0);
		msg.setMessage(reqData.envelopSelf());

		StringBuilder url = new StringBuilder();
		url.append(MyApplication.getContext().getEpgUrl())
		.append(RequestAddress.getInstance().getAddress(Address.ACTIVE_DYNAMIC_RECM));
		msg.setRequestUrl(url.toString());

		activeDynamicRecmFilmTaskUnit.setRequestMessage(msg);
		try {
			proxyManager.addTaskUnit(activeDynamicRecmFilmTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public abstract void getSeriesDetail(String vodID);
	public void runBackActiveDynamicRecmFilm(ResponseEntity respData){
		ActiveDynamicRecmFilmRespData reponseData=(ActiveDynamicRecmFilmRespData)respData;
		DynamicRecmFilmReqData reqData = new DynamicRecmFilmReqData();
		// Reloads config on every call. A missing config or UI setting throws
		// NullPointerException, and the second request is then never sent. The count string is
		// passed on as is, and the offset is always "0".
		mConfig = ConfigDataUtil.getInstance().getConfig();
		String  mDynamicRecommend=mConfig.getUISetting().getDynamicRecommendCount();
		reqData.setStrCount(mDynamicRecommend);
		reqData.setStrOffset("0");
		reqData.setStrVodId(reponseData.getPid());
		sendDynamicRecmFilmRequest(reqData);
	}
	
	/**
	 * Second request of the dynamic recommendation chain. It is not cached, so each vod asks the
	 * server anew.
	 */
	private void sendDynamicRecmFilmRequest(DynamicRecmFilmReqData reqData) {
		dynamicRecmFilmTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		dynamicRecmFilmTaskUnit.setBusiessLogicManager(this);
		dynamicRecmFilmTaskUnit.setRunbackMethodName("runBackDynamicRecmFilm");

		RequestMessage msg = new RequestMessage();
		msg.setClazz(DynamicRecmFilmRespData.class);
		msg.setReqeustMode(0);
		msg.setMessage(reqData.envelopSelf());

		StringBuilder url = new StringBuilder();
		url.append(MyApplication.getContext().getEpgUrl())
		.append(RequestAddress.getInstance().getAddress(Address.DYNAMIC_RECM));
		
		LogUtil.log(LogUtil.DEBUG, reqData.envelopSelf());
		LogUtil.log(LogUtil.DEBUG, url.toString());
		msg.setRequestUrl(url.toString());

		dynamicRecmFilmTaskUnit.setRequestMessage(msg);
		try {
			proxyManager.addTaskUnit(dynamicRecmFilmTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void runBackDynamicRecmFilm(ResponseEntity respData) {
		DynamicRecmFilmRespData responseData = (DynamicRecmFilmRespData) respData;
		LogUtil.log(LogUtil.DEBUG, "Dynamic Recommend Count : " + responseData.getStrCounttotal());
		// Posts what 144 with the content list, or an empty one, then queues poster downloads
		// through initImg. That method returns without work for a null list.
		Message msg = vodHandler.obtainMessage();
		msg.what = 144;
		if (responseData.getArrContentlist() == null) {
			msg.obj = new ArrayList<Content>();
		} else {
			msg.obj = responseData.getArrContentlist();
		}
		msg.sendToTarget();
		initImg(responseData.getArrContentlist());
	}
	
	public abstract void getVodChapterImg(String mStrVodId);
	
	/**
	 * 分级编码
	 */
	public void queryProduceZone(){
		// Goes through createTaskAndExcute with no cache and no pid, using request mode 1, whereas
		// every hand-built sender in this class uses 0.
		QueryProduceZoneReq mQueryProduceZoneReq=new QueryProduceZoneReq();
		createTaskAndExcute(mQueryProduceZoneReq, TaskUnitRunnable.class, false, 0,
				QueryProduceZoneResp.class, 1,
				Address.QUERY_PRODUCE_ZONE, "runBackQueryProduceZone", null);
	}
	/**
	 * Splits the comma list into a map keyed from 1. For example, "A,B &amp; C" gives {1:"A",
	 * 2:"B"} and 3:" C" is not produced. Instead, each entry's " &amp; " is replaced by ",", so "X
	 * &amp; Y" becomes "X,Y". Nothing is posted when the response is null. getmResult being null
	 * throws.
	 */
	public void runBackQueryProduceZone(ResponseEntity respData){
		QueryProduceZoneResp mQueryProduceZoneResp=(QueryProduceZoneResp)respData;
		Message msg=vodHandler.obtainMessage();
		if(mQueryProduceZoneResp!=null){
			msg.what=99;
			String mStrList[]=mQueryProduceZoneResp.getmResult().split(",");
			HashMap<Integer, String> stringList = new HashMap<Integer, String>();
			// The loop runs i from 0 up to the array length inclusive and skips 0, so key i holds
			// element i-1 and every element gets a key. For example, "A,B &amp; C" splits into
			// ["A", "B &amp; C"] and yields {1:"A", 2:"B,C"}.
			for (int i = 0; i <= mStrList.length; i++) {
				if (i >= 1) {
					stringList.put(i, mStrList[i - 1]
							.replace(" &amp; ", ","));
				}
			}
			msg.obj=stringList;
			msg.sendToTarget();
		}	
	}
	
	/**
	 * Public entry for single image downloads keyed by pid.
	 */
	public void getDownloadImageRequest(String url, String pid) {
		sendDownloadImageRequest( url,  pid);
	}
	/**
	 * Sets no callback name and no second pid; the three-argument sender below adds the second
	 * pid.
	 */
	private void sendDownloadImageRequest(String url, String pid) {
		LogUtil.log(LogUtil.DEBUG, "sendDownloadImageRequest dbg : " + url + pid);
		TaskUnitRunnable downloadImgTaskUnit = TaskUnitCreator.createTaskUnit(DownloadImgTaskUnit.class);
		downloadImgTaskUnit.setBusiessLogicManager(this);
		
		RequestMessage msg = new RequestMessage();
		msg.setReqeustMode(0);
		msg.setRequestUrl(url);
		msg.setPid(pid);
		downloadImgTaskUnit.setRequestMessage(msg);
		
		try {
			proxyManager.addTaskUnit(downloadImgTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Always posts what 13. A failed download is marked by arg2 123 and a null obj.
	 */
	@Override
	public void runbackDownloadImg(Bitmap bitmap, String pictureId) {
		LogUtil.log(LogUtil.DEBUG, "runbackDownloadImg dbg : " + pictureId);
		Message msg = vodHandler.obtainMessage();
		if (bitmap == null) {
			msg.arg2 = 123;
		} else {
			msg.obj = bitmap;
		}
		
		// A pid that is not a number is ignored here, so "42" gives arg1 42 while "v42" leaves
		// arg1 unset and the message is still sent.
		try {
			msg.arg1 = Integer.parseInt(pictureId);
		} catch (NumberFormatException e) {
			
		}
		LogUtil.log(LogUtil.DEBUG, "bitmap dbg : " + msg.obj);
		msg.what = 13;
		LogUtil.log(LogUtil.DEBUG, "msg.what dbg : " + msg.what);
		msg.sendToTarget();
	}
	public TaskUnitManagerProxy getProxyManager() {
		return proxyManager;
	}
	/**
	 * Swaps the queue, for example after release_manager. The task loop is not started here,
	 * unlike in init_manager.
	 */
	public void setProxyManager(TaskUnitManagerProxy proxyManager) {
		this.proxyManager = proxyManager;
	}

	
	/**
	 * Reports every timeout as error code -101, whatever the address or pid.
	 */
	@Override
	public void runbackTimeoutException(Address address, String pid) {
		runbackException(-101);
	}

	/**
	 * Reports every system error as error code -103, whatever the address or pid.
	 */
	@Override
	public void runbackSystemException(Address address, String pid) {
		runbackException(-103);
	}




	/**
	 * 获取影片列表
	 * 新增secondPid:用于二级加载的List
	 * 第一步先获取VOD List,不获取图片
	 */
	public void getVodListByType(String id, int count, int offset ,int secondPid) {
		// First step of two-level loading, which fetches the list without images. secondPid goes
		// out as the message pid, so the posted message's arg1 can tell which list it answers.
		VodListReqData reqData = new VodListReqData();
		reqData.setStrCategoryid(id);
		reqData.setStrCount(String.valueOf(count));
		reqData.setStrOffset(String.valueOf(offset));
		sendVodListRequest(reqData,secondPid);
	}
	/**
	 * 获取影片列表，可按不同图片样式回调
	 * @param Id,count,offset,processPid(第二步,第二个加载的,及二级目录),picture
	 */
	public void getVodListByType(String id, int count, int offset,int processPid,String picture) {
		// Like the previous overload, but picture chooses the callback through
		// setRunbackVodlistwithPid, which also accepts ADElement.
		VodListReqData reqData = new VodListReqData();
		reqData.setStrCategoryid(id);
		reqData.setStrCount(String.valueOf(count));
		reqData.setStrOffset(String.valueOf(offset));
		sendVodListRequest(reqData,processPid,picture);
	}
	
	/**
	 * 第一步的参数只有processPid
	 */
	private void sendVodListRequest(VodListReqData reqData,int processPid) {
		// Always uses the VOD_LIST address, even for UGC ids, with runBackVodListPid as the
		// callback. processPid is sent as a string, for example 2 becomes "2".
		vodListTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		vodListTaskUnit.setBusiessLogicManager(this);
		vodListTaskUnit.setRunbackMethodName("runBackVodListPid");

		RequestMessage msg = new RequestMessage();
		msg.setClazz(VodListRespData.class);
		msg.setReqeustMode(0);
		msg.setMessage(reqData.envelopSelf());
		msg.setPid(String.valueOf(processPid));

		StringBuilder url = new StringBuilder();
		url.append(MyApplication.getContext().getEpgUrl()).append(RequestAddress
				.getInstance().getAddress(Address.VOD_LIST));
		LogUtil.log(LogUtil.DEBUG, reqData.envelopSelf());
		LogUtil.log(LogUtil.DEBUG, url.toString());
		msg.setIsUseCache(1);
		int cacheTime =  Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getVodList());
		msg.setCacheTime(cacheTime);
		msg.setRequestUrl(url.toString());

		vodListTaskUnit.setRequestMessage(msg);
		try {
			proxyManager.addTaskUnit(vodListTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 参数有processPid:对应第二个二级目录
	 * @param reqData,processPid,picture
	 */
	private void sendVodListRequest(VodListReqData reqData,int processPid,String picture ) {
		vodListTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		vodListTaskUnit.setBusiessLogicManager(this);
		// The callback is chosen before the message is built. The rest matches the previous
		// sender, with processPid as the message pid.
		setRunbackVodlistwithPid(picture);

		RequestMessage msg = new RequestMessage();
		msg.setClazz(VodListRespData.class);
		msg.setReqeustMode(0);
		msg.setMessage(reqData.envelopSelf());
		msg.setPid(String.valueOf(processPid));

		StringBuilder url = new StringBuilder();
		url.append(MyApplication.getContext().getEpgUrl()).append(RequestAddress
				.getInstance().getAddress(Address.VOD_LIST));
		LogUtil.log(LogUtil.DEBUG, reqData.envelopSelf());
		LogUtil.log(LogUtil.DEBUG, url.toString());
		msg.setIsUseCache(1);
		int cacheTime =  Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getVodList());
		msg.setCacheTime(cacheTime);
		msg.setRequestUrl(url.toString());

		vodListTaskUnit.setRequestMessage(msg);
		try {
			proxyManager.addTaskUnit(vodListTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置Type的List以及与之对应的图片样式
	 * @param picture
	 */
	private void setRunbackVodlistwithPid(String picture) {
		// Compares with constant.equals(picture), so a null picture falls through to
		// runBackVodListPid instead of throwing as in setRunbackVodlist. ADElement is accepted
		// only here.
		if("poster".equals(picture)){
			vodListTaskUnit.setRunbackMethodName("runBackVodListPidwithPoster");//海报
		} else if ("still".equals(picture)){
			vodListTaskUnit.setRunbackMethodName("runBackVodListPidwithStill");//剧照
		} else if("background".equals(picture)){
			vodListTaskUnit.setRunbackMethodName("runBackVodListPidwithBackground");//背景
		} else if("AD".equals(picture)){
			vodListTaskUnit.setRunbackMethodName("runBackVodListPidwithAD");//广告
		} else if("ADElement".equals(picture)){
			vodListTaskUnit.setRunbackMethodName("runBackVodListPidwithADElement");//广告片源
		} else {
			vodListTaskUnit.setRunbackMethodName("runBackVodListPid");//空
		}
	}
	/**
	 * 把Vodlist传递给UI
	 * @param respData
	 */
	private void sendVodList2UI(ResponseEntity respData){
		VodListRespData responseData = (VodListRespData) respData;

		LogUtil.log(LogUtil.DEBUG, "Vod list count total:" + responseData.getStrCounttotal());
		// Posts what 102 with the list, or an empty list when there is none.
		Message msg = vodHandler.obtainMessage();
		msg.what = 102;//影片列表
		// arg2 is the server's total count parsed from a string, for example "57" gives 57. A null
		// or non-numeric total throws NumberFormatException, and nothing is posted.
		msg.arg2=Integer.parseInt(responseData.getStrCounttotal());
		if (responseData.getArrVodlist() == null) {
			msg.obj = new ArrayList<MediaInterface>();
		} else {
			msg.obj = responseData.getArrVodlist();
		}
		// arg1 carries the pid as an int when one is present, so a non-numeric pid throws here as
		// well.
		if (responseData.getPid() != null) {
			msg.arg1 = Integer.parseInt(responseData.getPid());
		}
		msg.sendToTarget();
		
	}
	
	/**
	 * Handles the first step of two-level loading. No images are requested, and the UI gets the
	 * list tagged by pid in arg1 and the total count in arg2.
	 */
	public void runBackVodListPid(ResponseEntity respData) {
		VodListRespData responseData = (VodListRespData) respData;
		LogUtil.log(LogUtil.DEBUG, "Vod list count total:" + responseData.getStrCounttotal());
		sendVodList2UI(respData);
		responseData.getPid();
	}
	
	/**
	 * Behaves like runBackVodListPid; the poster URLs are left for the UI to load.
	 */
	public void runBackVodListPidwithPoster(ResponseEntity respData) {
		VodListRespData responseData = (VodListRespData) respData;
		LogUtil.log(LogUtil.DEBUG, "Vod list count total:" + responseData.getStrCounttotal());
		sendVodList2UI(respData);
		responseData.getPid();
	}
	
	public void runBackVodListPidwithStill(ResponseEntity respData) {
		VodListRespData responseData = (VodListRespData) respData;
		LogUtil.log(LogUtil.DEBUG, "Vod list count total:" + responseData.getStrCounttotal());
		// Unlike sendVodList2UI, this does not set arg2, so the UI gets no total count, and no
		// downloads are queued.
		Message msg = vodHandler.obtainMessage();
		msg.what = 102;
		ArrayList<MediaInterface> mediaInterfaces = responseData.getArrVodlist();
		// With a pid, each picture's poster field becomes its whole still string, or null if the
		// item has no still. Without a pid, the poster is kept and the first still entry is used
		// only when the poster is null.
		if( mediaInterfaces != null ) {
			String pid = responseData.getPid();
			if(pid != null) {
				mediaInterfaces = resetImgUrl(mediaInterfaces,pid,"still");
			} else {
				mediaInterfaces = resetImgUrl(mediaInterfaces);
			}
		} else {
			mediaInterfaces = new ArrayList<MediaInterface>();
		}
		msg.obj = mediaInterfaces;
		if (responseData.getPid() != null) {
			msg.arg1 = Integer.parseInt(responseData.getPid());
			LogUtil.log(LogUtil.DEBUG, "dbg pid : " + msg.arg1);
		}
		msg.sendToTarget();

	}
	
	public void runBackVodListPidwithAD(ResponseEntity respData) {		//初始化广告
		VodListRespData responseData = (VodListRespData) respData;
		LogUtil.log(LogUtil.DEBUG, "Vod list count total:" + responseData.getStrCounttotal());
		// Posts what 102 with the list, or an empty one, and arg1 from the pid. No images are
		// queued and no arg2 total is set.
		Message msg = vodHandler.obtainMessage();
		msg.what = 102;
		ArrayList<MediaInterface> mediaInterfaces = responseData.getArrVodlist();
		String pid;
		if( mediaInterfaces != null ) {
			pid=responseData.getPid();
		} else {
			mediaInterfaces = new ArrayList<MediaInterface>();
		}
		msg.obj = mediaInterfaces;
		if (responseData.getPid() != null) {
			msg.arg1 = Integer.parseInt(responseData.getPid());
		}
		msg.sendToTarget();

	}
	
	/**
	 * Behaves like runBackVodListPid; background images are not requested here.
	 */
	public void runBackVodListPidwithBackground(ResponseEntity respData) {
		VodListRespData responseData = (VodListRespData) respData;
		LogUtil.log(LogUtil.DEBUG, "Vod list count total:" + responseData.getStrCounttotal());
		sendVodList2UI(respData);
		responseData.getPid();
	}
	
//	图片Url单独处理函数
	private ArrayList<MediaInterface> resetImgUrl(
			ArrayList<MediaInterface> list) {
		// Keeps the poster when set, otherwise takes the first comma entry of the still, for
		// example still "s1.jpg,s2.jpg" gives poster s1.jpg. If both are null the poster stays
		// null, and the list is changed in place and returned.
		String url = null;
		for(MediaInterface media: list){
			if(media.getmPicture() != null){
				url = media.getmPicture().getStrPoster();
				if(url == null){
					url = media.getmPicture().getStrStill();
					if(url != null){
						url = url.split(",")[0];
					}
				}
				media.getmPicture().setStrPoster(url);
			} 
		}
		return list;
	}
	
//	处理海报,和剧照Url
	private ArrayList<MediaInterface> resetImgUrl(ArrayList<MediaInterface> list,String processId,String pictureType){
	
		// Takes the URL for pictureType from getPictureUrl and falls back to the first still entry
		// when that is null. The result is stored in the poster field whatever the type, so later
		// readers of the poster see the chosen image.
		String url = null;
		for(MediaInterface media: list){
			if(media.getmPicture() != null){
				Picture picture=media.getmPicture();
				url = getPictureUrl(picture,pictureType);
				if(url == null){
					url = media.getmPicture().getStrStill();
					if(url != null){
						url = url.split(",")[0];
					}
				}
				media.getmPicture().setStrPoster(url);

			} 
		}
		return list;
	}
//  初始化普通加载图
	protected void initImg(ArrayList<MediaInterface> list){
		// Returns at once for a null or empty list, so callers may pass a response list unchecked.
		// For each item with a picture, it queues one download keyed by the item id: the poster if
		// set, otherwise the first still entry, and nothing when both are null.
		if (list == null || list.size() == 0) return;
		for(MediaInterface media: list){
			if(media.getmPicture() != null){
				String pid = media.getmStrId();
				String url = media.getmPicture().getStrPoster();
				if(url != null){
					getDownloadImageRequest(url, pid);
				}else {
					url = media.getmPicture().getStrStill();
					if(url != null)
						getDownloadImageRequest(url.split(",")[0], pid);
				}
			} 
		}
	}

	/**
	 * 初始化图片
	 * @param list
	 * @param processId 第二个请求(二级目录)
	 * @param pictureType 图片样式类型
	 */
	protected void initImg(ArrayList<MediaInterface> list,String processId,String pictureType){
		// Same selection as initImg(picType, list), but downloads go through the three-argument
		// request, which adds processId as the second pid for two-level loading.
		if (list == null || list.size() == 0) return;
		for(MediaInterface media: list){
			if(media.getmPicture() != null){
				String pid = media.getmStrId();
				Picture picture=media.getmPicture();
				String url = getPictureUrl(picture,pictureType);
				if(url != null){
					getDownloadImageRequest(url, pid , processId);
				} else {
					url = media.getmPicture().getStrStill();
					if(url != null)
						getDownloadImageRequest(url.split(",")[0], pid,processId);
				}
			} 
		}
	}
	/**
	 * 按图片样式加载图片
	 * @param picType
	 * @param list
	 */
	protected void initImg(String picType,ArrayList<MediaInterface> list){
		// Downloads the image of the requested type for each item, falling back to the first still
		// entry. With picType still, the whole still string is sent when present, because only the
		// fallback splits on commas.
		if (list == null || list.size() == 0) return;
		for(MediaInterface media: list){
			if(media.getmPicture() != null){
				String pid = media.getmStrId();
				Picture picture=media.getmPicture();
				String url = getPictureUrl(picture,picType);
				if(url != null){
					getDownloadImageRequest(url, pid);
				} else {
					url = media.getmPicture().getStrStill();
					if(url != null)
						getDownloadImageRequest(url.split(",")[0], pid);
				}
			} 
		}
	}
	

	/**
	 * 获取影片详细图片
	 * 单独处理不同样式图片
	 * @param picture
	 * @param pictureType
	 * @return
	 */
	public String getPictureUrl(Picture picture,String pictureType){
		// Unknown types such as ADElement are treated as poster. A null pictureType throws
		// NullPointerException, and the returned URL may itself be null.
		String pictureUrl;
		if(pictureType.equals("poster")){
			pictureUrl = picture.getStrPoster();
		} else if (pictureType.equals("still")){
			pictureUrl = picture.getStrStill();
		} else if(pictureType.equals("background")){
			pictureUrl = picture.getStrBackground();
		} else if(pictureType.equals("AD")){
			pictureUrl = picture.getStrAd();
		}else {
			pictureUrl = picture.getStrPoster();
		}
		return pictureUrl;
	}
//	普通版本图片加载
	protected void initImg(ArrayList<MediaInterface> list,String processId){
		// Poster-first version of the two-level loader: the poster if set, otherwise the first
		// still entry, with each download tagged with processId.
		if (list == null || list.size() == 0) return;
		for(MediaInterface media: list){
			if(media.getmPicture() != null){
				String pid = media.getmStrId();
				String url = media.getmPicture().getStrPoster();
				if(url != null){
					getDownloadImageRequest(url, pid , processId);
				} else {
					url = media.getmPicture().getStrStill();
					if(url != null)
						getDownloadImageRequest(url.split(",")[0], pid,processId);
				}
			} 
		}
	}
	
	/**
	 * Adds processId as the second pid on the download, so a result can carry both the item id and
	 * the list it belongs to.
	 */
	public void getDownloadImageRequest(String url, String pid,String processId) {
		sendDownloadImageRequest( url,  pid,processId);
	}
	/**
	 * Like the two-argument sender, this uses a local unit, so parallel downloads do not overwrite
	 * one another, and it names no callback.
	 */
	private void sendDownloadImageRequest(String url, String pid,String processId) {
		LogUtil.log(LogUtil.DEBUG, "sendDownloadImageRequest dbg : " + processId);
		TaskUnitRunnable downloadImgTaskUnit = TaskUnitCreator.createTaskUnit(DownloadImgTaskUnit.class);
		downloadImgTaskUnit.setBusiessLogicManager(this);
		
		RequestMessage msg = new RequestMessage();
		msg.setReqeustMode(0);
		msg.setRequestUrl(url);
		msg.setPid(pid);
		msg.setSecondPid(processId);
		downloadImgTaskUnit.setRequestMessage(msg);
		
		try {
			proxyManager.addTaskUnit(downloadImgTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Posts what 123 for a failed download and what 13 with the bitmap for a good one.
	 */
	@Override
	public void runbackDownloadImgPid(Bitmap bitmap, String pictureId,String processPid) {
		LogUtil.log(LogUtil.DEBUG, "runbackDownloadImgPid dbg : " + pictureId);
		Message msg = vodHandler.obtainMessage();
		if (bitmap == null) {
			msg.what = 123;
		} else {
			msg.what = 13;
			msg.obj = bitmap;
		}
		// arg1 and arg2 carry the picture id and the process pid as ints. Unlike
		// runbackDownloadImg, a non-numeric value here throws NumberFormatException, and nothing
		// is posted.
		msg.arg1 = Integer.parseInt(pictureId);
		msg.arg2 = Integer.parseInt(processPid);
		
		msg.sendToTarget();
	}
	
	/**
	 * Passes the ad list response straight to sendAllAdList2UI.
	 */
	public void runBackVodListPidwithADElement(ResponseEntity respData){
		sendAllAdList2UI(respData);
	}
	/**
	 * @param picture
	 */
	public void getAllAdList(String picture){
		sendAllAdListRequest(picture);
	}
	private void sendAllAdListRequest(String picture){
		vodListTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		vodListTaskUnit.setBusiessLogicManager(this);
		vodListTaskUnit.setRunbackMethodName("runBackVodListPidwithADElement");
		// This runs after the name set just above, so its choice wins. "ADElement" keeps
		// runBackVodListPidwithADElement, while "poster", for example, switches to
		// runBackVodListPidwithPoster.
		setRunbackVodlistwithPid(picture);
		
		// No request body or pid is set. The response is parsed as AdListRespData and cached for
		// the VOD-list refresh time.
		RequestMessage msg = new RequestMessage();
		msg.setClazz(AdListRespData.class);
		msg.setReqeustMode(0);
		
		StringBuilder url = new StringBuilder();
		url.append(MyApplication.getContext().getEpgUrl()).append(RequestAddress
				.getInstance().getAddress(Address.GET_ADDATA));
		msg.setIsUseCache(1);
		int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getVodList());
		msg.setCacheTime(cacheTime);
		msg.setRequestUrl(url.toString());
		vodListTaskUnit.setRequestMessage(msg);
		try {
			proxyManager.addTaskUnit(vodListTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	private void sendAllAdList2UI(ResponseEntity respData){
		AdListRespData responseData = (AdListRespData) respData;

		// Posts what 401 with the whole response object, or with a null obj when the response is
		// null.
		Message msg = vodHandler.obtainMessage();
		msg.what = 401;//广告列表
		
		if (responseData!= null) {
			msg.obj =responseData;
		} 
		msg.sendToTarget();
		
	}
	/**
	 *查询配置字段数据，输入的key值决定config的背景图，以及欢迎语句
	 */
	public void getConfigData (String key){  
		// Queries config fields for key and stores the unit in categoryListTaskUnit, replacing
		// that field's reference to any earlier category request. The result is cached for the
		// category-list refresh time and handled by runBackGetConfigData.
		GetConfigDataReqData reqData = new GetConfigDataReqData();
			
		reqData.setKey(key);  
		 
		categoryListTaskUnit = TaskUnitCreator
				.createTaskUnit(TaskUnitRunnable.class);
		categoryListTaskUnit.setBusiessLogicManager(this);
		categoryListTaskUnit.setRunbackMethodName("runBackGetConfigData");

		RequestMessage msg = new RequestMessage();
		msg.setClazz(GetConfigDataRespData.class);
		msg.setReqeustMode(0);
		msg.setMessage(reqData.envelopSelf());

		StringBuilder url = new StringBuilder();
		url.append(MyApplication.getContext().getEpgUrl()).append(RequestAddress
				.getInstance().getAddress(Address.HOME_GETCONFIG_DATA));
		LogUtil.log(LogUtil.DEBUG, reqData.envelopSelf());
		LogUtil.log(LogUtil.DEBUG, url.toString());
		msg.setIsUseCache(1);
		int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getCategoryList());
		msg.setCacheTime(cacheTime);
		msg.setRequestUrl(url.toString());

		categoryListTaskUnit.setRequestMessage(msg);
		try {
			proxyManager.addTaskUnit(categoryListTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 获取查询配置字段数据的回调
	 */
	public void runBackGetConfigData(ResponseEntity respData) {
		GetConfigDataRespData responseData = (GetConfigDataRespData) respData;
		LogUtil.log(LogUtil.DEBUG, " = " + responseData.getConfigData());
		// Posts what 1234 with the parsed list, which is null when the response carries no config
		// string.
		ArrayList<ConfigData> configDataList = convertConfigDatas(responseData.getConfigData());
		Message msg = vodHandler.obtainMessage();
		msg.what = 1234;
		msg.obj = configDataList;
		msg.sendToTarget();
	}
	
	
	/**
	 * 解析配置字段数据：各项以";"分隔，项内字段以"|"分隔
	 */
	public ArrayList<ConfigData> convertConfigDatas(String content) {

		// Returns null, not an empty list, for null or empty input. Otherwise every item split on
		// ";" adds exactly one ConfigData, even when its field count matches none of the cases.
		ArrayList<ConfigData> configDataList = null;

		if (!TextUtils.isEmpty(content)) {
			configDataList = new ArrayList<ConfigData>();
			String[] strings1 = content.split(";");
			for (int i = 0; i < strings1.length; i++) {
				Log.d("ConfigParse", "strings1[" + i + "]" + strings1[i]);
				ConfigData configData = new ConfigData();
				// Fields are mapped by count. Six fields fill content id, title id, title string,
				// has-child flag, type and description, and five fields drop the description. For
				// example, "c1|t1|Movies|0|2|d;c2|t2|1|3" gives two entries, the second with
				// has-child "1" and type "3". Java's split drops trailing empty fields, so
				// "a|b|c|d|" counts as four.
				String[] strings2 = strings1[i].split("\\|");
				Log.d("ConfigParse", "strings2.length = " + strings2.length);
				if (strings2.length == 6) {
					Log.d("ConfigParse", "strings2[0] = " + strings2[0]);
					Log.d("ConfigParse", "strings2[1] = " + strings2[1]);
					Log.d("ConfigParse", "strings2[2] = " + strings2[2]);
					Log.d("ConfigParse", "strings2[3] = " + strings2[3]);
					Log.d("ConfigParse", "strings2[4] = " + strings2[4]);
					Log.d("ConfigParse", "strings2[5] = " + strings2[5]);
					configData.setCategoryContentId(strings2[0]);
					configData.setCategoryTitleId(strings2[1]);
					configData.setCategoryTitleString(strings2[2]);
					configData.setHasChildCategoty(strings2[3]);
					configData.setCategoryType(strings2[4]);
					configData.setCategoryDesc(strings2[5]);
				} else if (strings2.length == 5) {
					Log.d("ConfigParse", "strings2[0] = " + strings2[0]);
					Log.d("ConfigParse", "strings2[1] = " + strings2[1]);
					Log.d("ConfigParse", "strings2[2] = " + strings2[2]);
					Log.d("ConfigParse", "strings2[3] = " + strings2[3]);
					Log.d("ConfigParse", "strings2[4] = " + strings2[4]);
					configData.setCategoryContentId(strings2[0]);
					configData.setCategoryTitleId(strings2[1]);
					configData.setCategoryTitleString(strings2[2]);
					configData.setHasChildCategoty(strings2[3]);
					configData.setCategoryType(strings2[4]);
				} else if (strings2.length == 4) {
					Log.d("ConfigParse", "strings2[0] = " + strings2[0]);
					Log.d("ConfigParse", "strings2[1] = " + strings2[1]);
					Log.d("ConfigParse", "strings2[2] = " + strings2[2]);
					Log.d("ConfigParse", "strings2[3] = " + strings2[3]);
					// With four fields the title string is skipped, so the third field becomes the
					// has-child flag and the fourth the type.
					configData.setCategoryContentId(strings2[0]);
					configData.setCategoryTitleId(strings2[1]);
					configData.setHasChildCategoty(strings2[2]);
					configData.setCategoryType(strings2[3]);
				}
				configDataList.add(configData);
			}
			return configDataList;
		} else {
			return configDataList;
		}
	}
}
