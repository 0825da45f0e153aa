/*
 * Declares keyword, VOD, channel and director searches, associated-word and hot-word lookups, and
 * search-history storage that takes a Context and a namespace. Only querySearchHistory and
 * deleteSearchHistory return a value.
 */
package com.huawei.ott.facade;

import android.content.Context;

import com.huawei.ott.facade.entity.search.SearchWordModel;
import com.huawei.ott.facade.entity.vod.VodSearchModel;

import java.util.ArrayList;

public interface SearchServiceProvider {
	void search(String keyword,int count);
	void searchVod(String keyword,int count);
	void searchChannel(String keyword,int count);
	void searchVodList(VodSearchModel searchModel);
	void vodSearchVodByDirector(String director,int start,int count,String intelligence);
	void searchAssociatedWords(SearchWordModel model);
	void getHotSearchWord(SearchWordModel model);
	/**
	 * Overloads search(String, int) with a SearchWordModel argument.
	 */
	void search(SearchWordModel model);
	public void insertSearchHistory(Context context, String key, String value,String nameSpace);
	public ArrayList<String> querySearchHistory(Context context, String key, String nameSpace);
	public boolean deleteSearchHistory(Context context, String key, String nameSpace);
	void releasRunableResoure();
	

}
