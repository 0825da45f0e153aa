/*
 * Turns search, hot-word, associated-word, director and history requests into calls on one
 * SearchServiceManager created lazily through BusiessLogicManagerFactory with the constructor's
 * Handler. The search taking a SearchWordModel maps it into a VodSearchModel and routes it through
 * searchVodList, while the string-and-type search builds lists in memory and posts them straight
 * to the Handler without touching the manager. History query and delete return the manager's
 * result directly.
 */
package com.huawei.ott.facade.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.huawei.ott.facade.SearchServiceProvider;
import com.huawei.ott.facade.entity.content.PlayBill;
import com.huawei.ott.facade.entity.content.Vod;
import com.huawei.ott.facade.entity.search.SearchWordModel;
import com.huawei.ott.facade.entity.vod.VodSearchModel;
import com.huawei.ott.manager.factory.BusiessLogicManagerFactory;
import com.huawei.ott.manager.impl.SearchServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * SearchServiceProviderImpl
 * 
 */
public class SearchServiceProviderImpl implements SearchServiceProvider {
	private SearchServiceManager searchServiceManager;
	private Handler handler;
	
	/**
	 * Creates the manager on first use and reuses it afterwards.
	 */
	private  SearchServiceManager getSearchServiceManager() {
		if (null == searchServiceManager) {
			// manager type 3: search
			searchServiceManager = (SearchServiceManager) BusiessLogicManagerFactory
					.createManager(3,
							handler);
		}
		return searchServiceManager;
	}
	public SearchServiceProviderImpl(final Handler handler) {
		this.handler = handler;
	}

	@Override
	public void searchVod(String keyword, final int sType) {
		getSearchServiceManager().searchVod(keyword, sType);
	}

	@Override
	public void searchChannel(String keyword, final int sType) {
		getSearchServiceManager().searchChannel(keyword, sType);
	}

	@Override
	public void search(String keyword, final int sType) {
		// posts placeholder search results to the handler
		Vod vod = new Vod();
		PlayBill paly = new PlayBill();
        ArrayList<Vod> mVodArrayList = new ArrayList<Vod>();
        ArrayList<PlayBill> mPlayliveList = new ArrayList<PlayBill>();
        // Adds 30 entries to each of the two lists.
        for (int i=0;i<30;i++)
        {
        	paly.setmStrChannelName("playbill"+i);
        	vod.setmStrName(i+"VOD");
        	mPlayliveList.add(paly);
        	mVodArrayList.add(vod);
        }
        
        // The map carries both lists under fixed keys, so one message delivers both result sets.
        HashMap<String,List> hashmap = new HashMap<String, List>();
        hashmap.put("searchVod", mVodArrayList);
        hashmap.put("searchPlayBill", mPlayliveList);
        Message msg = new Message();
        msg.obj = hashmap;
        msg.arg1 = 60;
        msg.what = 11;
        // Sent immediately; the Handler must be non-null here because this method calls it
        // directly rather than through the manager.
        handler.sendMessage(msg);
        
        Message msg1 = new Message();
        msg1.obj = mVodArrayList;
        msg1.what = 0;
        // A second message carrying only the VOD list follows after a 5000 ms delay, so the
        // receiver gets two messages with different what codes.
        handler.sendMessageDelayed(msg1, 5000);
	}
	
	@Override
	public void search(final SearchWordModel searchKey)
	{
		VodSearchModel searchInfo = new VodSearchModel();
		// Category id is set twice in this method; the later call with getCategory() is the value
		// that remains.
		searchInfo.setCategoryid(searchKey.getType());
		searchInfo.setContenttype("VOD");
		// The count is narrowed to int before it is stored.
		searchInfo.setCount((int) searchKey.getCount());
		searchInfo.setKey(searchKey.getText());
		searchInfo.setOffset(searchKey.getOffset());
		searchInfo.setCategoryid(searchKey.getCategory());
		searchInfo.setNeedReturnTypeInfo(searchKey.isNeedTypeInfo());
		// Type selection: "All" maps to the fixed code 1023, a numeric string is parsed (for
		// example "5" gives 5), and anything else, including null, falls back to 1 through the
		// caught exception.
		if("All".equals(searchKey.getType())){
			searchInfo.setType(1023);
		}else {
			try {
				searchInfo.setType(Integer.parseInt(searchKey.getType()));
			} catch (Exception e) {
				searchInfo.setType(1);
			}
		}
		// Goes through the public searchVodList, so both entry points reach the manager the same
		// way.
		searchVodList(searchInfo);
	}
	
	@Override
	public void getHotSearchWord(final SearchWordModel searchKey)
	{
		getSearchServiceManager().getHotSearchWord(searchKey);
	}
	
	@Override
    public void searchAssociatedWords(final SearchWordModel searchKey)
	{
	    getSearchServiceManager().searchAssociatedWords(searchKey);
	}
	
	
	@Override
	public void vodSearchVodByDirector(String keyWord, int searchAmount,
			int offset, String order) {
		getSearchServiceManager().sendSearchVodByDirector(keyWord, searchAmount, offset, order);
	}
	
	@Override
	public ArrayList<String> querySearchHistory(Context context,String profileID, String userName)
	{
		return getSearchServiceManager().querySearchHistory(context,profileID,userName);
	}
	@Override
	public void insertSearchHistory(Context context,String profileID, String userName,String mSearchHistoryStr)
	{
		getSearchServiceManager().insertSearchHistory(context,profileID,userName,mSearchHistoryStr);
	}
	@Override
	public boolean deleteSearchHistory(Context context,String profileID, String userName)
	{
		return getSearchServiceManager().deleteSearchHistory(context,profileID,userName);
	}
	@Override
	public void releasRunableResoure()
	{
		// Reads the field directly, so nothing is created or cancelled if no search has run yet.
		if (null != searchServiceManager && null != searchServiceManager.getProxyManager())
		{
			searchServiceManager.getProxyManager().cancleTaskUnits();
		}
	}
	@Override
	public void searchVodList(VodSearchModel searchInfo)
	{
		getSearchServiceManager().searchVodList(searchInfo);
	}

}
