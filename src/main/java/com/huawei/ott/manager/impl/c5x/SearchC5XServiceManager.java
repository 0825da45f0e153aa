/*
 * Builds fuzzy-search requests from search models, queues them as task units and converts the
 * answers into Messages for searchHandler. searchAssociatedWords and searchVodList both form a
 * GET_FUZZYSEARCH_RESULT URL from the request envelope and call createTaskAndExcute with mode 1
 * and the matching callback name. runbackC5XSearchAssociatedWords turns each returned Vod name
 * into a SearchWordModel and sends what 15. runbackC5XSearchVodList sends what 11, carrying a map
 * under "searchVod" only when results exist. Both callbacks store the response total in
 * totalSearchVodResult, an inherited field.
 */
package com.huawei.ott.manager.impl.c5x;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.MyApplication;
import com.huawei.ott.facade.entity.content.Vod;
import com.huawei.ott.facade.entity.search.SearchWordModel;
import com.huawei.ott.facade.entity.vod.VodSearchModel;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.manager.c5x.basicbusiness.SearchReqDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.SearchRespDataC5x;
import com.huawei.ott.manager.impl.SearchServiceManager;
import com.huawei.ott.taskService.taskcore.TaskUnitCreator;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.RequestAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchC5XServiceManager extends SearchServiceManager {
	private static final String TAG = "SearchC5XServiceManager";

	public SearchC5XServiceManager(Handler searchHandler) {
		this.searchHandler = searchHandler;
		init_manager();
	}

	/**
	 * Director search and, further down, getHotSearchWord are empty; runbackC5XHotKey only logs
	 * its argument.
	 */
	@Override
	public void sendSearchVodByDirector(String actor, int startIndext,
			int maxResult, String type){
	}

	@Override
	public void searchAssociatedWords(SearchWordModel searchKey) {
		LogUtil.log(LogUtil.DEBUG, "Enter into searchAssociatedWords, SearchWordModel: " + searchKey);
		SearchReqDataC5X searchReqData = new SearchReqDataC5X();
		// The search text goes to setCredit; results start at index 1 and are capped at the
		// model's count.
		searchReqData.setCredit(searchKey.getText());
		searchReqData.setStartIndext(1);
		searchReqData.setMaxResults((int)(searchKey.getCount()));
		searchReqData.setType("0"); 
	
		String url = MyApplication.getContext().getEpgUrl() + RequestAddress.getInstance().getAddress(RequestAddress.Address.GET_FUZZYSEARCH_RESULT) + "?";
		// The envelope's first character is dropped and the rest follows the '?' added above; the
		// same trimmed string is also passed as the message body.
		url += searchReqData.envelopSelf().substring(1);
		createTaskAndExcute(TaskUnitRunnable.class, "runbackC5XSearchAssociatedWords", searchReqData.envelopSelf().substring(1),
				SearchRespDataC5x.class, "", 1, url);
	}

	public void runbackC5XSearchAssociatedWords(ResponseC5XEntity result) {
		LogUtil.log(LogUtil.DEBUG, "Enter into runbackC5XSearchAssociatedWords." + result);

		// A null or differently typed result fails instanceof, and then no message is sent at all.
		if (result instanceof SearchRespDataC5x) {
			SearchRespDataC5x resp = (SearchRespDataC5x) result;
			this.totalSearchVodResult =  resp.getTotal();
			List<SearchWordModel> list = null;
			ArrayList<Vod> contentList =  resp.getContentList();
			// A null content list is treated as empty, so an empty list is sent.
			if (contentList == null) {
				contentList = new ArrayList<Vod>();
			}
			list = new ArrayList<SearchWordModel>(contentList.size());

			// Only each Vod's name is kept; e.g. three Vods named A, B and C become three
			// SearchWordModels with those texts, and arg1 is 3.
			for (int i=0; i<contentList.size(); i++) {
				String vodName = contentList.get(i).getmStrName();
				SearchWordModel tempModel = new SearchWordModel();
				tempModel.setText(vodName);
				list.add(tempModel);
			}
			
			LogUtil.log(LogUtil.DEBUG, "Enter into 列表条数为." + contentList.size());

			Message msg = searchHandler.obtainMessage();
			msg.obj = list;
			msg.arg1 = list == null ? 0 : list.size();
			msg.what = 15;
			msg.sendToTarget();
		}
	}

	
	@Override
	public void getHotSearchWord(SearchWordModel searchKey) {
	}

	public void runbackC5XHotKey(ResponseC5XEntity result) {
		LogUtil.log(LogUtil.DEBUG, "Enter into runbackC5XHotKey." + result);
	}
	

	@Override
	public void searchVodList(VodSearchModel searchInfo) {
		LogUtil.log(LogUtil.DEBUG, "Enter into categoryid, vodSearchInfo: " + searchInfo);
		SearchReqDataC5X searchReqData = new SearchReqDataC5X();
		
		searchReqData.setCredit(searchInfo.getKey());
		// Unlike associated-word search, offset, count and category ids come from the model, so
		// callers choose which slice of results to fetch.
		searchReqData.setStartIndext(searchInfo.getOffset());
		searchReqData.setMaxResults( searchInfo.getCount());
		searchReqData.setType("0"); 
		searchReqData.setCategorys(searchInfo.getCategoryid());
	
		
		

		String url = MyApplication.getContext().getEpgUrl() + RequestAddress.getInstance().getAddress(RequestAddress.Address.GET_FUZZYSEARCH_RESULT) + "?";
		url += searchReqData.envelopSelf().substring(1);
		
		LogUtil.log(LogUtil.DEBUG, "Enter into categoryid, URL: " + url);
		
		createTaskAndExcute( TaskUnitRunnable.class, 
							 "runbackC5XSearchVodList", 
							 searchReqData.envelopSelf().substring(1),
							 SearchRespDataC5x.class, 
							 "", 
							 1, 
							 url);
	}
	
	public void runbackC5XSearchVodList(ResponseC5XEntity result) {
		LogUtil.log(LogUtil.DEBUG, "Enter into runbackSearchVodList." + result);

		if (result instanceof SearchRespDataC5x) {
			SearchRespDataC5x resp = (SearchRespDataC5x) result;
			this.totalSearchVodResult =  resp.getTotal();
			LogUtil.log(LogUtil.DEBUG, "Enter into 搜索条数为." + this.totalSearchVodResult);
			
			ArrayList<Vod> contentList =  resp.getContentList();
			// A null list is logged as 0 items and handled by the null branch below.
			LogUtil.log(LogUtil.DEBUG, "Enter into 列表条数为." + (contentList == null ? 0 : contentList.size()));
			// Only a non-empty list is sent, inside a map under "searchVod", with the total in
			// arg1 and totalSearchChannelResult, which is not set in this class, in arg2.
			if (contentList != null && !contentList.isEmpty()) {
				Message msg = searchHandler.obtainMessage();
				Map resultMap = new HashMap();
				resultMap.put("searchVod", contentList);
				msg.obj = resultMap;
				msg.arg1 = totalSearchVodResult;
				msg.arg2 = totalSearchChannelResult;
				msg.what = 11;
				msg.sendToTarget();
			} else {
				// An empty or null list here, or a null or wrong-type result below, sends a bare
				// what 11 with no obj, so the receiver must check obj before use.
				Message msg = searchHandler.obtainMessage();
				msg.what = 11;
				msg.sendToTarget();
			}
		}  else {
			Message msg = searchHandler.obtainMessage();
			msg.what = 11;
			msg.sendToTarget();
		}
	}

	/**
	 * Null or empty strings skip their setters, so the empty pid passed by both search methods
	 * leaves the pid unset; requestMode is always applied, and a queuing exception is only
	 * printed.
	 */
	protected void createTaskAndExcute(Class<?> taskClazz, 
			 String runbackName, 
			 String reqDataMsg, 
			 Class<?> respClazz,
			 String pid, 
			 int requestMode, 
			 String requestUrl) {

			TaskUnitRunnable taskUnit = TaskUnitCreator.createTaskUnit(taskClazz);
			taskUnit.setBusiessLogicManager(this);
			taskUnit.setRunbackMethodName(runbackName);
			RequestMessage msg = new RequestMessage();
			if (!TextUtils.isEmpty(reqDataMsg)) {
			msg.setMessage(reqDataMsg);
			}
			if (respClazz != null) {
			msg.setClazz(respClazz);
			}
			if (!TextUtils.isEmpty(pid)) {
			msg.setPid(pid);
			}
			msg.setReqeustMode(requestMode);
			
			if (!TextUtils.isEmpty(requestUrl)) {
			msg.setRequestUrl(requestUrl);
			}
			taskUnit.setRequestMessage(msg);
			try {
			proxyManager.addTaskUnit(taskUnit);
			} catch (Exception e) {
			e.printStackTrace();
			}
	}
}
