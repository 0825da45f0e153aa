/*
 * Search facade that forwards keyword, director, associated-word, hot-word, channel and VOD
 * searches, plus search history access, to a SearchC5XServiceManager that the factory creates
 * lazily. search(SearchWordModel) first converts the model into a VodSearchModel and then goes
 * through searchVodList as a direct caller would.
 */
package com.huawei.ott.facade.c5ximpl;

import android.content.Context;
import android.os.Handler;

import com.huawei.ott.facade.SearchServiceProvider;
import com.huawei.ott.facade.entity.search.SearchWordModel;
import com.huawei.ott.facade.entity.vod.VodSearchModel;
import com.huawei.ott.manager.factory.BusiessLogicManagerFactory;
import com.huawei.ott.manager.impl.c5x.SearchC5XServiceManager;

import java.util.ArrayList;

public class SearchServiceProviderC5XImpl implements SearchServiceProvider{

    private SearchC5XServiceManager searchManager;
    
    private Handler handler;

    /**
     * Built on first use from factory key 3 with the constructor's Handler, then cast; the same
     * instance serves every later call.
     */
    private SearchC5XServiceManager getSearchServiceManager() {
        if (searchManager == null) {
            searchManager = (SearchC5XServiceManager) BusiessLogicManagerFactory
                    .createManager(3, handler);
        }
        return searchManager;
    }
    
    public SearchServiceProviderC5XImpl(Handler handler) {
        super();
        this.handler = handler;
    }

    
    /**
     * Uses the field, not the getter, so it cancels only when a manager already exists.
     */
    @Override
    public void releasRunableResoure() {
        if (searchManager != null && searchManager.getProxyManager() != null) {
            searchManager.getProxyManager().cancleTaskUnits();
        }
    }
    
    /**
     * The body is empty, so this call does nothing.
     */
    @Override
    @Deprecated
    public void search(String aKeyWord, int aSearchAmount) {
        // deprecated
    }


    @Override
    public void search(SearchWordModel searchModel) {
        VodSearchModel searchInfo = new VodSearchModel();
        searchInfo.setContenttype("VOD");
        // The model's count is narrowed with an int cast before being stored.
        searchInfo.setCount((int) searchModel.getCount());
        searchInfo.setKey(searchModel.getText());
        searchInfo.setOffset(searchModel.getOffset());
        searchInfo.setCategoryid(searchModel.getCategory());
        searchInfo.setNeedReturnTypeInfo(searchModel.isNeedTypeInfo());
        // Type mapping: "All" becomes 1023, and a numeric string such as "5" becomes 5. Anything
        // else, including null or "abc", makes parseInt throw and falls back to 1.
        if ("All".equals(searchModel.getType())){
            searchInfo.setType(1023);
        }else{
            try{
                searchInfo.setType(Integer.parseInt(searchModel.getType()));
            }catch(Exception e){
                searchInfo.setType(1);
            }
        }
        searchVodList(searchInfo);
    }


    /**
     * The history calls pass the Context straight through; the returned list and boolean come from
     * the manager unchanged.
     */
    @Override
    public ArrayList<String> querySearchHistory(Context context, String profileId, String phoneModel) {
        return getSearchServiceManager().querySearchHistory(context, profileId, phoneModel);
    }


    @Override
    public void insertSearchHistory(Context context, String profileId, String phoneModel, String text) {
        getSearchServiceManager().insertSearchHistory(context, profileId, phoneModel, text);
    }


    @Override
    public boolean deleteSearchHistory(Context context, String profileId, String phoneModel) {
       return getSearchServiceManager().deleteSearchHistory(context, profileId, phoneModel);
    }


    @Override
    public void vodSearchVodByDirector(String directorKey, int size, int offset, String orderBy) {
        getSearchServiceManager().sendSearchVodByDirector(directorKey, size, offset, orderBy);
    }
    
    
    @Override
    public void searchAssociatedWords(SearchWordModel searchModel) {
        getSearchServiceManager().searchAssociatedWords(searchModel);
    }

    @Override
    public void getHotSearchWord(SearchWordModel hotSearchModel) {
        getSearchServiceManager().getHotSearchWord(hotSearchModel);
        
    }


    /**
     * Shared entry point for direct callers and for search(SearchWordModel).
     */
    @Override
    public void searchVodList(VodSearchModel searchInfo) {
        getSearchServiceManager().searchVodList(searchInfo);
    }

    @Override
    public void searchChannel(String keyWord, int count) {
        getSearchServiceManager().searchChannel(keyWord, count);
        
    }


    @Override
    public void searchVod(String keyWord, int count) {
        getSearchServiceManager().searchVod(keyWord, count);
    }

}
