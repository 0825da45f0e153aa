/*
 * Keeps an in-memory list of the signed-in user's search keywords and passes adds and deletes on
 * to a cloud client. Public calls update the list on the caller's thread, guarded by
 * mSearchHistoryInfoLock. They then post a message carrying the record and the login token to a
 * HandlerThread, which is started the first time it is needed. The worker makes the cloud call and
 * then posts a refresh; the refresh clears the list, refills it from the keywords the cloud
 * returns and notifies the listener. Login and logout callbacks both trigger a refresh, and logout
 * passes a null token so the list is simply emptied.
 */
package com.huawei.mediawork.manager;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.mediawork.core.CloudClientFactory;
import com.huawei.mediawork.core.data.OperationResult;
import com.huawei.mediawork.core.tools.DeviceMessageReader;
import com.huawei.mediawork.data.SearchHistoryInfo;
import com.huawei.mediawork.lib.tools.DateUtil;
import com.huawei.mediawork.lib.tools.Log;
import com.huawei.mediawork.login.LoginManager;
import com.huawei.mediawork.login.OnLoginChangedListener;
import com.huawei.mediawork.login.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryCloudManager implements OnLoginChangedListener {

    private static final String TAG = "SearchCloudHistoryInfoManager";
    
    /**
     * The cache is read and written from both the caller's thread and the worker, so every access
     * goes through mSearchHistoryInfoLock. Entries rebuilt by a refresh carry only their keyword.
     */
    private List<SearchHistoryInfo> mSearchHistoryInfo;
    private final Object mSearchHistoryInfoLock = new Object();
    
    private Context                 mContext;
    /**
     * Stays null until the first method that posts a message creates it, at the same moment that
     * cloudThread is started.
     */
    private Handler                 mHandler;
    private CloudThread             cloudThread;
    /**
     * Called after each refresh: on the worker thread when the cloud list was fetched, or on the
     * caller's thread when the token is empty.
     */
    private OnCloudDataRefreshListener listener;
    
    //------------------------------------------cloud handler msg------------------------------
    private static final int MSG_ADD_RECORD = 1;
    private static final int MSG_REFRESH_RECORD = 2;
    private static final int MSG_DELETE_RECORD = 3;
    private static final int DATA_REFRESH_MSG = 4;
    private static final int MSG_DELETE_ALL_RECORD = 5;
    //-----------------------------------------------------------------------------------------
    public SearchHistoryCloudManager(Context context){
        mContext = context.getApplicationContext();
        cloudThread = new CloudThread("cloudHistoryThread");
        mSearchHistoryInfo = new ArrayList<SearchHistoryInfo>();
    }
    
    /**
     * 初始化 搜索历史记录架构数据
     * <p>从云端获取最新的搜索历史记录数据</p>
     */
    public boolean init(){
        Log.D(TAG, "----------->init");
        LoginManager mLoginManager = LoginManager.getInstance();
        // Nothing is fetched unless the user is logged in and the token is non-empty. In that case
        // false is returned and the cache is left as it is.
        if(mLoginManager.isLogin() && !TextUtils.isEmpty(mLoginManager.getToken())){
            refreshHistoryInfo(LoginManager.getInstance().getToken());
            return true;
        } else {
            return false;
        }   
    }
    
    /**
     * 获取所有的在线  搜索历史记录
     * <p>直接获取本地历史记录数据，不会同步云端数据</p>
     */
    public List<SearchHistoryInfo> getAllHistoryInfo(){
        Log.D(TAG, "----------->Cloud getAllHistoryInfo");
        LoginManager mLoginManager = LoginManager.getInstance();
        // Returns null rather than an empty list when logged out. Otherwise it returns a copy
        // taken under the lock, so callers can iterate it while the worker refills the cache.
        if(!mLoginManager.isLogin() || TextUtils.isEmpty(mLoginManager.getToken()) ){
            return null;
        } else {
            synchronized (mSearchHistoryInfoLock) {
                return new ArrayList<SearchHistoryInfo>(mSearchHistoryInfo);
            }
        }
    }
    
    public SearchHistoryInfo getHistoryInfoBySearchKeyword(String searchKeyword){
        Log.D(TAG, "----------->Cloud getHistoryInfoBySearchKeywordHistoryID");
        LoginManager mLoginManager = LoginManager.getInstance();
        // Unlike getAllHistoryInfo, this only checks the token. The match is found by exact
        // keyword equality, and the cached object itself is returned.
        if(TextUtils.isEmpty(mLoginManager.getToken()) || searchKeyword==null){
            return null;
        } else {
            synchronized (mSearchHistoryInfoLock) {
                for(SearchHistoryInfo seachHistoryInfo:mSearchHistoryInfo){
                    if(seachHistoryInfo.getSearchKeywords().equals(searchKeyword)){
                        return seachHistoryInfo;
                    }
                }
            }
            return null;
        }
        
        
    }
    
    /**
     * 在线 增加搜索历史记录
     */
    public boolean addHistoryInfo(SearchHistoryInfo searchHistoryInfo){
        Log.D(TAG, "----------->Cloud addHistoryInfo");
        LoginManager mLoginManager = LoginManager.getInstance();
        if(TextUtils.isEmpty(mLoginManager.getToken()) || searchHistoryInfo == null){
            return false;
        }
        synchronized (mSearchHistoryInfoLock) {
            //确保相同的搜索 就删除更新   切保持插入的时间是最新的
            for(int searchHistorySize = mSearchHistoryInfo.size(),i = 0; i < searchHistorySize; i++){                
                // When the keyword is already cached, the old entry is removed and the new one,
                // stamped with the current time, is appended at the end: for example, [a, b, c]
                // with a new b becomes [a, c, b]. If nothing matches, nothing is added here, and
                // the keyword reaches the cache only through the refresh that follows the cloud
                // call. The loop bound is re-read after each change.
                if(searchHistoryInfo.getSearchKeywords().equals(mSearchHistoryInfo.get(i).getSearchKeywords())){
                    mSearchHistoryInfo.remove(i);
                    searchHistoryInfo.setCreationDate(DateUtil.getNow());
                    mSearchHistoryInfo.add(searchHistoryInfo);
                    searchHistorySize = mSearchHistoryInfo.size();
                }
            }            
        }
        // Fills in the user name, user id and device id before the record goes to the worker,
        // which reads them for the cloud call.
        initHistoryInfo(searchHistoryInfo);
        // On first use, starts the worker and binds a Handler to its looper.
        // HandlerThread.getLooper waits until the started thread has its looper ready, so the
        // Handler is never built on a null looper.
        if(mHandler == null){
            cloudThread.start();
            mHandler = new Handler(cloudThread.getLooper(), cloudThread);
        }
        // The token is captured here, so the worker uses the token that was current when the call
        // was made, even if the login changes before the message runs.
        Message msg = mHandler.obtainMessage(MSG_ADD_RECORD, new DaoUtils(searchHistoryInfo, LoginManager.getInstance().getToken())) ;
        mHandler.sendMessage(msg); 
        return true;  
    }
    
    public void initHistoryInfo(SearchHistoryInfo searchHistoryInfo){
        searchHistoryInfo.setUserName(LoginManager.getInstance().getUserInfo().getUserName());
        searchHistoryInfo.setCustomId(LoginManager.getInstance().getUserInfo().getUserId());
        searchHistoryInfo.setOriginaldeviceid(getDeviceId());
        searchHistoryInfo.setDevicemanufactureid(getDeviceId());  
    }
    
    /**
     *  删除在线 搜索历史记录
     */
    public boolean delHistoryInfo(SearchHistoryInfo searchHistoryInfo){
        Log.D(TAG, "----------->Cloud addHistoryInfo");
        LoginManager mLoginManager = LoginManager.getInstance();
        // A keyword is also required, because both the cache match and the cloud delete work by
        // keyword.
        if(TextUtils.isEmpty(mLoginManager.getToken()) || searchHistoryInfo == null || searchHistoryInfo.getSearchKeywords() == null ){
            return false;
        }
        synchronized (mSearchHistoryInfoLock) {
            //移除缓存中相同关键词的搜索记录
            for(int searchHistorySize = mSearchHistoryInfo.size(),i = 0; i < searchHistorySize; i++){                
                if(searchHistoryInfo.getSearchKeywords().equals(mSearchHistoryInfo.get(i).getSearchKeywords())){
                    // This removes by the passed object rather than by index, so it relies on
                    // List.remove(Object) and SearchHistoryInfo's equals.
                    mSearchHistoryInfo.remove(searchHistoryInfo);
                    searchHistorySize = mSearchHistoryInfo.size();
                }
            }  
        }
        initHistoryInfo(searchHistoryInfo);
        if(mHandler == null){
            cloudThread.start();
            mHandler = new Handler(cloudThread.getLooper(), cloudThread);
        }
        Message msg = mHandler.obtainMessage(MSG_DELETE_RECORD, new DaoUtils(searchHistoryInfo, LoginManager.getInstance().getToken())) ;
        mHandler.sendMessage(msg); 
        return true; 
    }


    public boolean delAllHistoryInfo(){
        Log.D(TAG, "----------->Cloud delAllHistoryInfo");
        // The cache is cleared before the token check, so it ends up empty even when false is
        // returned for a missing token.
        synchronized (mSearchHistoryInfoLock) {
            mSearchHistoryInfo.clear();
        }
        LoginManager mLoginManager = LoginManager.getInstance();
        if(TextUtils.isEmpty(mLoginManager.getToken())){
            return false;
        }
        // The cloud delete-all needs only the user id, so the message carries a blank record
        // holding just that id.
        SearchHistoryInfo searchHistoryInfo = new SearchHistoryInfo();
        searchHistoryInfo.setCustomId(LoginManager.getInstance().getUserInfo().getUserId());
        if(mHandler == null){
            cloudThread.start();
            mHandler = new Handler(cloudThread.getLooper(), cloudThread);
        }
        Message msg = mHandler.obtainMessage(MSG_DELETE_ALL_RECORD, new DaoUtils(searchHistoryInfo, LoginManager.getInstance().getToken())) ;
        mHandler.sendMessage(msg); 
        return true; 
    }
    
    /**
     * 在线 刷新搜索历史记录
     */
    public boolean refreshHistoryInfo(String token){
        Log.D(TAG, "----------->Cloud refreshHistoryInfo");
        
        synchronized (mSearchHistoryInfoLock) {
            // Because the cache is cleared first, readers see an empty list until the worker's
            // fetch refills it.
            mSearchHistoryInfo.clear();
        }
        // An empty or null token, as sent on logout, skips the cloud and notifies the listener
        // right away on the calling thread.
        if(TextUtils.isEmpty(token)){
            if(listener != null){
                listener.onDataRefresh();
            }
            return true;
        }

        if(mHandler == null){
            cloudThread.start();
            mHandler = new Handler(cloudThread.getLooper(), cloudThread);
        }
        // Drops any refresh still queued, so a burst of changes leads to one fetch with the newest
        // token. Otherwise several fetches would each append the same keywords after a single
        // clear.
        mHandler.removeMessages(MSG_REFRESH_RECORD);
        Message msg = Message.obtain(mHandler, MSG_REFRESH_RECORD, token);
        mHandler.sendMessage(msg);
        return true;
    }
    
    @Override
    public void onLogin(OperationResult operationResult, UserInfo userInfo) {
        Log.D(TAG, "-------------->logined");
        // Uses the token held by LoginManager at callback time, not anything from userInfo.
        refreshHistoryInfo(LoginManager.getInstance().getToken());
    }

    @Override
    public void onLoginOut() {
        Log.D(TAG, "-------------->loginout");
        // A null token empties the cache and notifies the listener without contacting the cloud.
        refreshHistoryInfo(null);
    }
    
      
    public OnCloudDataRefreshListener getListener() {
        return listener;
    }

    public void setListener(OnCloudDataRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * The worker thread acts as its own Handler callback. Each message type maps to one cloud
     * call, and every change is followed by a refresh so the cache matches the cloud.
     */
    class CloudThread extends HandlerThread implements Handler.Callback {

        CloudThread(String name) {
            super(name);
        }

        @Override
        public boolean handleMessage(Message msg) {
            Object obj = msg.obj;
            switch (msg.what) {
                case MSG_ADD_RECORD:
                    // Declared outside the try so the refresh below still runs if the cloud call
                    // throws. If the failure happens before this is assigned, the refresh gets
                    // null and just clears the cache.
                    String tokens = null;
                    try {                                                
                        //创建 一对历史记录
                        DaoUtils daoUtils = (DaoUtils)obj;
                        tokens = daoUtils.getToken();
                        SearchHistoryInfo searchHistoryInfo = daoUtils.getSearchHistoryInfo();
                        CloudClientFactory.getCloudClient().createSearchHistory(searchHistoryInfo.getCustomId(), searchHistoryInfo.getDevicemanufactureid(), daoUtils.getToken(), 
                                searchHistoryInfo.getUserName(), searchHistoryInfo.getSearchKeywords(), searchHistoryInfo.getOriginaldeviceid());                       
                    } catch (Exception e) {
                       
                    }
                    //刷新数据 再次添加时可保存时间最新
                    refreshHistoryInfo(tokens);
                    break;

                case MSG_REFRESH_RECORD:
                    try {
                        String token = (String)obj;
                        // Fetches keyword strings for the current user and this device. The token
                        // comes from the message, while the user id is read from LoginManager when
                        // the message runs.
                        List<String> list = CloudClientFactory.getCloudClient().getSearchKeywordsHistory(LoginManager.getInstance().getUserInfo().
                                getUserId(), getDeviceId(), token);
                        
                        // A null or empty result leaves the cache as the earlier clear left it,
                        // and the listener is still notified.
                        if(list!=null && list.size() > 0){
                            synchronized (mSearchHistoryInfoLock) {
                                for(String searchwords : list){
                                    SearchHistoryInfo searchHistoryInfo = new SearchHistoryInfo();
                                    searchHistoryInfo.setSearchKeywords(searchwords);
                                    mSearchHistoryInfo.add(searchHistoryInfo);
                                }
                            }
                            list.clear();
                        }
                        if(listener != null){
                            listener.onDataRefresh();
                        }
                    } catch (Exception e) {
                       e.printStackTrace();
                    }
                    break;
                    
                case MSG_DELETE_RECORD:
                    try{
                        DaoUtils daoUtils = (DaoUtils)obj;
                        CloudClientFactory.getCloudClient().deleteSearchHistory(daoUtils.getSearchHistoryInfo().getCustomId(), 
                                daoUtils.getSearchHistoryInfo().getSearchKeywords(), daoUtils.getToken());
                        
                        // Posting a refresh from the worker only enqueues it, because mHandler
                        // already exists. The cache is cleared at once and refilled when that
                        // message runs.
                        refreshHistoryInfo(daoUtils.getToken());
                        
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    break;
                                        
                case MSG_DELETE_ALL_RECORD:
                    Log.D(TAG, "-------------->MSG_DELETE_ALL_RECORD");
                    try{
                        DaoUtils daoUtils = (DaoUtils)obj;
                        CloudClientFactory.getCloudClient().deleteSearchHistorys(daoUtils.getSearchHistoryInfo().getCustomId(), daoUtils.getToken());
                        refreshHistoryInfo(daoUtils.getToken());
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                             
                    break;
                    
                default:
                    break;
            }
            // Returning false passes the message on to the Handler's own handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    }
    
    /**
     * Message payload that pairs a record with the token captured when the request was made.
     */
    class DaoUtils{
        private SearchHistoryInfo searchHistoryInfo;
        private String token;
        
        DaoUtils(SearchHistoryInfo searchHistoryInfo, String token){
            this.searchHistoryInfo=searchHistoryInfo;
            this.token=token;
        }
        
        public SearchHistoryInfo getSearchHistoryInfo() {
            return searchHistoryInfo;
        }

        public void setSearchHistoryInfo(SearchHistoryInfo searchHistoryInfo) {
            this.searchHistoryInfo = searchHistoryInfo;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getToken(){
            return this.token;
        }
       
    }
    
    /**
     * This one id fills both device fields in initHistoryInfo and is also sent with the refresh
     * query.
     */
    private String getDeviceId(){
        return DeviceMessageReader.getDeviceId();
    }
}
