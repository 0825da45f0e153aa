/*
 * Builds search requests for VOD and program content and queues them as tasks on a proxy manager,
 * naming by string the method to call back with the response. search() starts a two-step chain: a
 * VOD search whose callback, runBackSearchVodForResult, joins the returned content ids and then
 * issues a program/TVOD search. That second search reuses the keyword and amount that
 * sendSearchVodResult stored in mStrsearch and searchAmount. searchVod, searchChannel and
 * sendSearchVodByDirector each send a single request with its own callback. Every send reuses the
 * one searchListTaskUnit, overwriting its request message and callback name.
 */
package com.huawei.ott.manager.impl.v1r5;

import android.graphics.Bitmap;
import android.os.Handler;

import com.huawei.ott.MyApplication;
import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.contentquery.ContentDetailReqData;
import com.huawei.ott.manager.dto.contentquery.SearchReqData;
import com.huawei.ott.manager.dto.contentquery.SearchRespData;
import com.huawei.ott.manager.impl.SearchServiceManager;
import com.huawei.ott.utils.ConfigDataUtil;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.RequestAddress;
import com.huawei.ott.utils.StringUtil;

/**搜索首页版本管理
 *
 */
public class SearchV1R5ServiceManager extends SearchServiceManager {

	public SearchV1R5ServiceManager(Handler handler) {
		this.searchHandler = handler;
	}

	/**
	 * 初始化
	 */
	public void init_manager() {
		super.init_manager();

	}

	/**
	 * 释放资源
	 */
	public void release_manager() {
		super.release_manager();
	}

	/**
	 * Callback for the first step of search(). The total is read with Integer.parseInt, so a
	 * missing or non-numeric count throws before the channel search is sent. Ids are joined with
	 * commas and the trailing comma is then dropped, so ids a and b give "a,b," and then "a,b". If
	 * the content list is null, a fresh ContentDetailReqData is left with no VOD ids, and
	 * mStrSearchAudio keeps its earlier value.
	 */
	public void runBackSearchVodForResult(ResponseEntity respData){
		SearchRespData searchResultData=(SearchRespData)respData;
		totalSearchVodResult=Integer.parseInt(searchResultData.getmStrContenttotal());
		contentDetailReqData = new ContentDetailReqData();
		if (searchResultData.getmArrContentlist()!=null) {
			mStrSearchAudio=new StringBuffer();
			for (Content ct:searchResultData.getmArrContentlist()) {
				mStrSearchAudio.append(ct.getmStrId());
				mStrSearchAudio.append(",");
			}
			// An empty content list leaves the buffer empty, and deleteCharAt(-1) would throw
			// StringIndexOutOfBoundsException, so the trim and the setStrVod call are skipped.
			if (mStrSearchAudio.length()!=0) {
				mStrSearchAudio.deleteCharAt(mStrSearchAudio.length()-1);
				contentDetailReqData.setStrVod(mStrSearchAudio.toString());
				LogUtil.log(LogUtil.DEBUG, "mStrSearchAudio:"+mStrSearchAudio.toString());
			}
		}
		// Relies on mStrsearch and searchAmount having been set by sendSearchVodResult, so this
		// chain is only correct when it starts from search().
		sendSearchChannelResult(mStrsearch, searchAmount);

	}

	/**
	 * Builds the same request as sendSearchChannelOnly but routes the reply to
	 * runBackSearchChannelForResult, which is the end of the search() chain.
	 */
	private void sendSearchChannelResult(String keyword,int searchAmount){
		SearchReqData searchReqData=new SearchReqData();
		{			
			searchReqData.setmStrsearchKey(keyword);
			searchReqData.setmIntcontenttype("PROGRAM,TVOD");
			searchReqData.setmInttype(1023);
			searchReqData.setmIntCount(searchAmount);
			// Offset 0 with count searchAmount asks for the first page only; this chain has no
			// paging.
			searchReqData.setmIntOffset(0);
			searchReqData.setmStrorder("4");		
		}
		RequestMessage msg=new RequestMessage();
		{
			msg.setClazz(SearchRespData.class);
			msg.setReqeustMode(0);//若request格式为xml
			msg.setMessage(searchReqData.envelopSelf());
			String url=MyApplication.getContext().getEpgUrl()+RequestAddress.getInstance().getAddress(RequestAddress.Address.SEARCH);
			msg.setRequestUrl(url);
		}
		// searchListTaskUnit is shared by every send in this class, so a send made before this
		// task runs replaces its message and callback name.
		searchListTaskUnit.setRequestMessage(msg);
		searchListTaskUnit.setRunbackMethodName("runBackSearchChannelForResult");
		// A failure to queue is only printed, so no callback runs and the handler is never told.
		try {
			proxyManager.addTaskUnit(searchListTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}


	/**
	 * Stores keyword and amount in fields before building the request, because the channel search
	 * sent from runBackSearchVodForResult reads them back later.
	 */
	private void sendSearchVodResult(String keyword,int searchamount){
		mStrsearch=keyword;
		searchAmount=searchamount;
		SearchReqData searchReqData=new SearchReqData();
		{			
			searchReqData.setmStrsearchKey(mStrsearch);
			searchReqData.setmIntcontenttype("VOD");
			searchReqData.setmInttype(1023);
			searchReqData.setmIntCount(searchAmount);
			searchReqData.setmIntOffset(0);
			searchReqData.setmStrorder("8");		
		}
		RequestMessage msg=new RequestMessage();
		{
			msg.setClazz(SearchRespData.class);
			msg.setReqeustMode(0);//若request格式为xml
			msg.setMessage(searchReqData.envelopSelf());
			String url=MyApplication.getContext().getEpgUrl()+RequestAddress.getInstance().getAddress(RequestAddress.Address.SEARCH);
			msg.setRequestUrl(url);
		}
		searchListTaskUnit.setRequestMessage(msg);
		searchListTaskUnit.setRunbackMethodName("runBackSearchVodForResult");
		try {
			proxyManager.addTaskUnit(searchListTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}		
		
	}
	private void sendSearchChannelOnly(String keyword,int searchAmount){
		SearchReqData searchReqData=new SearchReqData();
		{			
			searchReqData.setmStrsearchKey(keyword);
			searchReqData.setmIntcontenttype("PROGRAM,TVOD");
			searchReqData.setmInttype(1023);
			searchReqData.setmIntCount(searchAmount);
			searchReqData.setmIntOffset(0);
			searchReqData.setmStrorder("4");		
		}
		RequestMessage msg=new RequestMessage();
		{
			msg.setClazz(SearchRespData.class);
			msg.setReqeustMode(0);
			msg.setMessage(searchReqData.envelopSelf());
			String url=MyApplication.getContext().getEpgUrl()+RequestAddress.getInstance().getAddress(RequestAddress.Address.SEARCH);
			msg.setRequestUrl(url);
		}
		searchListTaskUnit.setRequestMessage(msg);
		searchListTaskUnit.setRunbackMethodName("runBackSearchChannelForOnly");
		try {
			proxyManager.addTaskUnit(searchListTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}		
		
	}

	/**
	 * Same VOD request as sendSearchVodResult, except that it sets cache options and calls back
	 * runBackSearchVodForOnly instead of starting the channel step.
	 */
	private void sendSearchVodOnly(String keyword,int searchamount){

		LogUtil.log(LogUtil.DEBUG, "sendSearchVodOnly searchamount:"+searchamount);
		SearchReqData searchReqData=new SearchReqData();
		{					
			searchReqData.setmStrsearchKey(keyword);
			searchReqData.setmIntcontenttype("VOD");
			searchReqData.setmInttype(1023);
			searchReqData.setmIntCount(searchamount);
			searchReqData.setmIntOffset(0);
			searchReqData.setmStrorder("8");		
		}
		RequestMessage msg=new RequestMessage();
		{
			msg.setClazz(SearchRespData.class);
			msg.setReqeustMode(0);
			msg.setMessage(searchReqData.envelopSelf());
			String url=MyApplication.getContext().getEpgUrl()+RequestAddress.getInstance().getAddress(RequestAddress.Address.SEARCH);
			msg.setIsUseCache(0);
			// The cache time is parsed from the search refresh value in the loaded config; a
			// missing or non-numeric value throws here, before the task is queued.
			int cacheTime = Integer.parseInt((ConfigDataUtil.getInstance().getConfig()).
					getCacheSetting().getxMLRefresh().getSearch());
			msg.setCacheTime(cacheTime);
			msg.setRequestUrl(url);
		}
		searchListTaskUnit.setRequestMessage(msg);
		searchListTaskUnit.setRunbackMethodName("runBackSearchVodForOnly");
		try {
			proxyManager.addTaskUnit(searchListTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}				
	}

	@Override
	public void sendSearchVodByDirector(String strSearchKey, int intSearchVodamount, int intSearchVodoffset, String str) {
		LogUtil.log(LogUtil.DEBUG, "sendSearchVodOnly searchamount:"+intSearchVodamount);
		SearchReqData searchReqData=new SearchReqData();
		{					
			searchReqData.setmStrsearchKey(StringUtil.translation(strSearchKey));
			searchReqData.setmIntcontenttype("1");
			searchReqData.setmInttype(16);
			searchReqData.setmIntCount(intSearchVodamount);
			searchReqData.setmIntOffset(intSearchVodoffset);
		}
		RequestMessage msg=new RequestMessage();
		{
			msg.setClazz(SearchRespData.class);
			msg.setReqeustMode(0);
			msg.setMessage(searchReqData.envelopSelf());
			String url=MyApplication.getContext().getEpgUrl()+RequestAddress.getInstance().getAddress(RequestAddress.Address.SEARCH);
			msg.setRequestUrl(url);
		}
		searchListTaskUnit.setRequestMessage(msg);
		searchListTaskUnit.setRunbackMethodName("runBackSearchVodForOnly");
		try {
			proxyManager.addTaskUnit(searchListTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void runbackSearchVodList(ResponseEntity result) {
		super.runbackSearchVodList(result);
	}

	@Override
	public void search(String key,int searchAmount) {
		// Entry point for the two-step VOD-then-channel search; the results arrive through
		// runBackSearchVodForResult and then runBackSearchChannelForResult.
		sendSearchVodResult(key, searchAmount);

	}

	private void sendSearchAssociatedWords(String string,int searchAmount) {
	}
	@Override
	public void searchVod(String key,int searchAmount) {
		sendSearchVodOnly(key,searchAmount);
	}

	@Override
	public void searchChannel(String key,int searchAmount) {
		sendSearchChannelOnly(key,searchAmount);
	}

	@Override
	public void runbackDownloadImgPid(Bitmap proxyimg, String processor,
			String key) {
		
	}

}
