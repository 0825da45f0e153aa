/*
 * Runs content search for the client and reports every outcome to searchHandler as an Android
 * Message. Requests are built as RequestMessage objects and queued as task units on the shared
 * task manager. Each unit names a runback method that receives the response. In the keyword flows,
 * a list callback joins the returned content IDs with commas and sends a content detail request.
 * Its runback posts code 11 with the results and queues poster downloads, which come back as codes
 * 13 and 14. searchVodList follows a separate list-then-detail chain. Search history is kept in
 * SQLite, capped by a configured count, and suggestion and hot-word lookups report codes 15 and
 * 16.
 */
package com.huawei.ott.manager.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.huawei.ott.MyApplication;
import com.huawei.ott.dataPersist.SQLiteUtils;
import com.huawei.ott.facade.entity.content.Channel;
import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.facade.entity.search.SearchResultModel;
import com.huawei.ott.facade.entity.search.SearchWordModel;
import com.huawei.ott.facade.entity.vod.VodSearchModel;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.ott.manager.BusiessLogicManager;
import com.huawei.ott.manager.DownImgInterface;
import com.huawei.ott.manager.dto.base.MediaInterface;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.config.Menuitem;
import com.huawei.ott.manager.dto.contentquery.ContentDetailReqData;
import com.huawei.ott.manager.dto.contentquery.ContentDetailRespData;
import com.huawei.ott.manager.dto.contentquery.QuerySuggestionReq;
import com.huawei.ott.manager.dto.contentquery.QuerySuggestionResp;
import com.huawei.ott.manager.dto.contentquery.RecmVodListReqData;
import com.huawei.ott.manager.dto.contentquery.RecmVodListRespData;
import com.huawei.ott.manager.dto.contentquery.SearchReqData;
import com.huawei.ott.manager.dto.contentquery.SearchRespData;
import com.huawei.ott.manager.dto.contentquery.VodSearchExtendReq;
import com.huawei.ott.taskService.taskcore.TaskUnitCreator;
import com.huawei.ott.taskService.taskcore.TaskUnitManagerProxy;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.taskService.taskcore.TaskUnitServiceManager;
import com.huawei.ott.taskService.taskunit.DownloadImgTaskUnit;
import com.huawei.ott.utils.ConfigDataUtil;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.RequestAddress;
import com.huawei.ott.utils.SearchUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 搜索业务管理类
 * <p>
 */
public abstract class SearchServiceManager implements BusiessLogicManager, DownImgInterface {

    /**
     * 搜索发送消息队列
     */
    protected Handler searchHandler = null;

    /**
     * Task manager that every request goes through via addTaskUnit. init_manager obtains it and
     * starts its loop, and release_manager sets it to null, so queueing after release fails on a
     * null reference.
     */
    protected TaskUnitManagerProxy proxyManager = null;

    /**
     * Created in init_manager and shared by suggestion requests, which change only its message and
     * runback name. getHotSearchWord replaces it with a fresh unit, so later suggestion requests
     * use that unit.
     */
    protected TaskUnitRunnable searchListTaskUnit = null;

    /**
     * Holds only the latest detail task unit; sendSearchForContentDetail replaces it on every
     * call.
     */
    protected TaskUnitRunnable contentDetailTaskUnit = null;

    /**
     * A fresh unit is created for each poster, so this field refers only to the most recently
     * queued image download.
     */
    protected TaskUnitRunnable downloadImgTaskUnit = null;

    /**
     * Replaced both by searchVodList and by getContentDetail, so it always points at the last unit
     * queued in the searchVodList chain.
     */
    protected TaskUnitRunnable vodListTaskUnit = null;

    /**
     * Singleton holding the search history table, set in init_manager and cleared by
     * release_manager.
     */
    protected SQLiteUtils SQLite = null;

    /**
     * 搜索协议的返回值，保存到Map中
     */
    protected Map<String, List> searchResult = new HashMap<String, List>();

    /**
     * 保存搜索的所有的节目结果数目
     */
    protected int totalSearchResult = 0;

    /**
     * 返回结果的总数目，频道+点播
     */
    protected int totalResult = 0;

    /**
     * 点播的总数目
     */
    protected int totalSearchVodResult = 0;

    /**
     * 频道的总数目
     */
    protected int totalSearchChannelResult = 0;

    /**
     * 用户发送搜索请求的关键字
     */
    protected String mStrsearch;

    /**
     * 保存点播的结果PID
     */
    protected StringBuffer mStrSearchAudio;

    /**
     * 保存频道的结果PID
     */
    protected StringBuffer mStrSearchChannel;

    /**
     * 查询节目详情的请求类
     */
    protected ContentDetailReqData contentDetailReqData;

    /**
     * 每页搜索的数量
     */
    protected int searchAmount = 0;

    /**
     * 构造方法
     */
    public SearchServiceManager() {
        // init_manager runs during construction, so a subclass override runs before that
        // subclass's own field initializers have executed.
        init_manager();
    }

    /**
     * 请求、回调参数的映射
     */
    private Map<String, String> argsMapping;

    /**
     * 初始化所需要的组件
     */
    @Override
    public void init_manager() {
        // Each search history method below reads this field, so they fail once release_manager has
        // nulled it.
        SQLite = SQLiteUtils.GetInstance();
        proxyManager = TaskUnitServiceManager.getTaskUnitManager();
        // The task loop is started here, before any unit is queued, so units added later by the
        // request methods get executed.
        proxyManager.startTaskUnitLoopAndExecuting();
        // Both units get this manager as their callback target, so the runback names set later are
        // resolved against this object.
        searchListTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        searchListTaskUnit.setBusiessLogicManager(this);
        contentDetailTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        contentDetailTaskUnit.setBusiessLogicManager(this);
        // Initial capacity is the number of public methods of the runtime class, which gives room
        // for one stored argument per method.
        argsMapping = new HashMap<String, String>(this.getClass().getMethods().length);
    }

    /**
     * 搜索管理类释放所持有的对象。
     */
    @Override
    public void release_manager() {
        // After this, the request and history methods need init_manager to be called again before
        // use.
        SQLite = null;
        proxyManager = null;
        downloadImgTaskUnit = null;
        contentDetailTaskUnit = null;
        searchListTaskUnit = null;
        if (argsMapping != null) {
            argsMapping.clear();
            argsMapping = null;
        }
    }

    /**
     * 首先获取搜索历史记录表中的条数，如果数据库中的条数小于max_history，则直接往数据库中插入新的搜索记录，
     * 如果数据可中的条数等于max_history但是包含当前的记录，则不进行插入；
     * 如果数据可中的条数等于max_history，但是没有包含当前的记录，则移除队列最前的记录，往队列中添加最新的搜索记录
     *
     * @param context 保存搜索历史的Context
     */
    public void insertSearchHistory(Context context, String profileID,
                                    String userName, String searchHistoryStr) {
        // The passed context is replaced with the application context, so the caller's argument
        // has no effect.
        context = MyApplication.getContext();
        // An empty count stays empty when any config level is missing; parseInt then throws, the
        // catch keeps max_history at 0, and no history is stored.
        String count = "";
        if (ConfigDataUtil.getInstance().getConfig() != null
                && ConfigDataUtil.getInstance().getConfig().getCacheSetting() != null
                && ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh() != null
                && ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getSearchHistoryCount() != null) {
            count = ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getSearchHistoryCount();
        }
        int max_history = 0;
        try {
            max_history = Integer.parseInt(count);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        LogUtil.log(LogUtil.DEBUG, "max_historymax_history=" + max_history);
        ArrayList<String> history = querySearchHistory(context, profileID, userName);
        // Nothing is written if the query returned null, the word is already stored, or the cap is
        // 0. For example, with a cap of 10 and 10 stored words, a new word evicts history.get(0)
        // and is then inserted.
        if (history != null && !history.contains(searchHistoryStr) && max_history != 0) {
            if (history.size() < max_history) {
                SQLite.insertSearchHistoryList(context, profileID, userName, searchHistoryStr);
            } else {
                String strHistory = history.get(0);
                // The new word is inserted only if the oldest entry was actually deleted, so the
                // stored count never goes above max_history.
                if (SQLite.deleteSearchOneHistory(context, profileID, userName,
                        strHistory)) {
                    SQLite.insertSearchHistoryList(context, profileID, userName, searchHistoryStr);
                }
            }
        }
    }

    /**
     * 查询历史记录
     *
     * @param context 查询搜索历史的Context
     * @return
     */
    public ArrayList<String> querySearchHistory(Context context, String profileID,
                                                String userName) {
        //始终使用Application的上下文
        context = MyApplication.getContext();
        // The order of the returned list is whatever SQLiteUtils returns; insertSearchHistory
        // treats element 0 as the entry to evict.
        return SQLite.querySearchHistory(context, profileID, userName);
    }

    /**
     * 删除搜索的历史记录 , 加同步锁
     *
     * @param context 删除搜索历史的Context
     */
    public synchronized boolean deleteSearchHistory(Context context, String profileID,
                                                    String userName) {
        //始终使用Application的上下文
        context = MyApplication.getContext();
        // Synchronized on this manager, so two deletes through the same instance never run at
        // once.
        return SQLite.deleteSearchHistory(context, profileID, userName);
    }

    /**
     * 回调方法，返回搜索频道的结果
     */
    public void runBackSearchChannelForResult(ResponseEntity respData) {
        LogUtil.log(LogUtil.DEBUG, "runBackSearchChannelForResult");
        // Combined keyword path. The cast fails for any response that is not a SearchRespData.
        SearchRespData searchResultData = (SearchRespData) respData;
        // The total is read here as a plain integer, and a null or non-numeric value throws.
        // runbackSearchVodList instead reads the same getter as comma-separated type:count pairs.
        totalSearchChannelResult = Integer.parseInt(searchResultData.getmStrContenttotal());
        if (searchResultData.getmArrContentlist() != null) {
            // Every ID is followed by a comma and the last comma is then removed. For example, IDs
            // 101 and 102 give "101,102," and then "101,102".
            mStrSearchChannel = new StringBuffer();
            for (Content content : searchResultData.getmArrContentlist()) {
                mStrSearchChannel.append(content.getmStrId());
                mStrSearchChannel.append(",");
            }
            if (mStrSearchChannel.length() != 0) {
                mStrSearchChannel.deleteCharAt(mStrSearchChannel.length() - 1);
                // Channel IDs go into the play bill field of the shared contentDetailReqData. Any
                // VOD IDs already set on that object are sent in the same detail request.
                contentDetailReqData.setStrPlayBill(mStrSearchChannel.toString());
            }
        }
        // totalSearchVodResult is whatever an earlier VOD callback stored, so this sum depends on
        // that callback having run first.
        totalResult = totalSearchChannelResult + totalSearchVodResult;
        LogUtil.log(LogUtil.DEBUG, "totalSearchVodResult:" + totalSearchVodResult);
        LogUtil.log(LogUtil.DEBUG, "totalSearchChannelResult:" + totalSearchChannelResult);
        // A detail request goes out when either total is positive, even if this response had no
        // channel IDs. Code 12 signals that there are no results.
        if (totalResult > 0) {
            sendSearchContentDetail(contentDetailReqData);
        } else {
            Message msg = new Message();
            msg.what = 12;
            searchHandler.sendMessage(msg);
        }
    }

    /**
     * 根据发送的PID，获取节目详情后执行的回调方法
     */
    protected void runBackSearchForContentDetail(ContentDetailRespData contentDetailRespData) {
        LogUtil.log(LogUtil.DEBUG, "runBackSearchForContentDetail_1");
        // searchResult is one shared map. It is cleared here and handed to the handler itself, not
        // a copy, so the next detail response empties what the handler received.
        searchResult.clear();
        // Code 12 is sent only when all three lists are null; empty but non-null lists still
        // produce code 11.
        if (contentDetailRespData.getArrVodlist() == null
                && contentDetailRespData.getArrPlaybilllist() == null
                && contentDetailRespData.getArrChannellist() == null) {
            Message msg = new Message();
            msg.what = 12;
            searchHandler.sendMessage(msg);
        } else {
            LogUtil.log(LogUtil.DEBUG, "runBackSearchForContentDetail_2");
            Message msg = new Message();
            if (contentDetailRespData.getArrVodlist() != null) {
                searchResult.put("searchVod", contentDetailRespData.getArrVodlist());
            }
            if (contentDetailRespData.getArrPlaybilllist() != null) {
                searchResult.put("searchPlayBill", contentDetailRespData.getArrPlaybilllist());
            }
            if (contentDetailRespData.getArrChannellist() != null) {
                searchResult.put("searchChannel", contentDetailRespData.getArrChannellist());
            }
            msg.obj = searchResult;
            // arg1 and arg2 carry the totals from the list callbacks, not the sizes of the detail
            // lists.
            msg.arg1 = totalSearchVodResult;
            msg.arg2 = totalSearchChannelResult;
            msg.what = 11;
            searchHandler.sendMessage(msg);
            // Poster downloads are queued only after code 11 is sent. The "v" and "c" prefixes on
            // the IDs let runbackForDownloadImg tell VOD posters from channel posters.
            if (contentDetailRespData.getArrVodlist() != null) {
                for (MediaInterface v : contentDetailRespData.getArrVodlist()) {
                    if (v.getmPicture() == null) {
                        continue;
                    }
                    String url = v.getmPicture().getStrPoster();
                    String id = "v" + v.getmStrId();
                    // VOD entries without a picture are skipped. The poster is not checked,
                    // unlike the channel entries below.
                    sendSearchForImgRequest(url, id);
                }
            }
            if (contentDetailRespData.getArrChannellist() != null) {
                for (Channel v : contentDetailRespData.getArrChannellist()) {
                    if (v.getmPicture() != null && v.getmPicture().getStrPoster() != null) {
                        String url = v.getmPicture().getStrPoster();
                        String id = "c" + v.getmStrId();
                        sendSearchForImgRequest(url, id);
                    }
                }
            }
        }
    }

    /**
     * 发送获取搜索图片的请求,保存到缓存中
     *
     * @param url
     * @param pid
     */
    private void sendSearchForImgRequest(String url, String pid) {
        // A new unit is created for each image, so many downloads can be queued at once.
        downloadImgTaskUnit = TaskUnitCreator.createTaskUnit(DownloadImgTaskUnit.class);
        downloadImgTaskUnit.setBusiessLogicManager(this);
        RequestMessage msg = new RequestMessage();
        msg.setReqeustMode(0);
        msg.setRequestUrl(url);
        // The pid given here is the id that runbackForDownloadImg later expects: a one-letter
        // prefix followed by a numeric content ID.
        msg.setPid(pid);
        downloadImgTaskUnit.setRequestMessage(msg);
        try {
            proxyManager.addTaskUnit(downloadImgTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 回调的保存图片的方法
     *
     * @param bitmap
     * @param id
     */
    private void runbackForDownloadImg(Bitmap bitmap, String id) {
        // The first character chooses the code. For example, "v123" gives code 13 with arg1 123,
        // while "c45" or any other first letter gives code 14 with arg1 45. An empty id or a
        // non-numeric remainder throws.
        Message msg = new Message();
        msg.obj = bitmap;
        if (id.charAt(0) == 'v') {
            String pid = id.substring(1);
            msg.arg1 = Integer.parseInt(pid);
            msg.what = 13;
            searchHandler.sendMessage(msg);
        } else {
            String pid = id.substring(1);
            msg.arg1 = Integer.parseInt(pid);
            msg.what = 14;
            searchHandler.sendMessage(msg);
        }
    }

    /**
     * 频道列表的回调方法--搜索频道
     */
    public void runBackSearchChannelForOnly(ResponseEntity respData) {
        // Channel-only path. Unlike the combined callback, it builds its own request object and
        // does not touch the shared contentDetailReqData.
        SearchRespData searchResultData = (SearchRespData) respData;
        // The count is stored even when no detail request follows, so later result messages still
        // carry it in arg2.
        totalSearchChannelResult = Integer.parseInt(searchResultData.getmStrContenttotal());
        ContentDetailReqData channelcontentDetailReqData = new ContentDetailReqData();
        // If the content list is null or empty, no detail request is sent and code 12 goes to the
        // handler, as in the VOD-only path.
        if (searchResultData.getmArrContentlist() != null) {
            mStrSearchChannel = new StringBuffer();
            for (Content content : searchResultData.getmArrContentlist()) {
                mStrSearchChannel.append(content.getmStrId());
                mStrSearchChannel.append(",");
            }
            if (mStrSearchChannel.length() != 0) {
                mStrSearchChannel.deleteCharAt(mStrSearchChannel.length() - 1);
                // As in the combined path, channel IDs are sent in the play bill field.
                channelcontentDetailReqData.setStrPlayBill(mStrSearchChannel.toString());
                LogUtil.log(LogUtil.DEBUG, "mStrSearchAudio:" + mStrSearchChannel.toString());
                sendSearchContentDetail(channelcontentDetailReqData);
            } else {
                Message msg = new Message();
                msg.what = 12;
                searchHandler.sendMessage(msg);
            }
        } else {
            Message msg = new Message();
            msg.what = 12;
            searchHandler.sendMessage(msg);
        }
    }

    /**
     * 点播列表的回调方法--搜索点播
     */
    public void runBackSearchVodForOnly(ResponseEntity respData) {
        // VOD-only path. It mirrors the channel-only callback but fills the VOD field and stores
        // totalSearchVodResult.
        SearchRespData searchResultData = (SearchRespData) respData;
        totalSearchVodResult = Integer.parseInt(searchResultData.getmStrContenttotal());
        ContentDetailReqData vodcontentDetailReqData = new ContentDetailReqData();
        if (searchResultData.getmArrContentlist() != null) {
            mStrSearchAudio = new StringBuffer();
            for (Content content : searchResultData.getmArrContentlist()) {
                mStrSearchAudio.append(content.getmStrId());
                mStrSearchAudio.append(",");
            }
            // An empty but non-null list leaves the buffer empty, so code 12 is sent instead of a
            // request.
            if (mStrSearchAudio.length() != 0) {
                mStrSearchAudio.deleteCharAt(mStrSearchAudio.length() - 1);
                vodcontentDetailReqData.setStrVod(mStrSearchAudio.toString());
                LogUtil.log(LogUtil.DEBUG, "mStrSearchAudio:" + mStrSearchAudio.toString());
                sendSearchContentDetail(vodcontentDetailReqData);
            } else {
                Message msg = new Message();
                msg.what = 12;
                searchHandler.sendMessage(msg);
            }
        } else {
            Message msg = new Message();
            msg.what = 12;
            searchHandler.sendMessage(msg);
        }
    }

    /**
     * 向服务器发送搜索的请求，获取搜索的列表
     *
     * @param keyWord      需要搜索的关键字
     * @param searchAmount 每页搜索的数量
     */
    public void search(String keyWord, int searchAmount) {

    }

    /**
     * 搜索点播
     *
     * @param keyWord      需要搜索的关键字
     * @param searchAmount 每页搜索的数量
     */
    public void searchVod(String keyWord, int searchAmount) {

    }

    /**
     * 搜索频道
     *
     * @param keyWord      需要搜索的关键字
     * @param searchAmount 每页搜索的数量
     */
    public void searchChannel(String keyWord, int searchAmount) {

    }

    /**
     * 搜索下载图片
     *
     * @param url
     * @param pid
     */
    public void sendSearchImgRequest(String url, String pid) {
        // Public entry to the image download. The pid should follow the prefix-plus-number format
        // that runbackForDownloadImg parses.
        sendSearchForImgRequest(url, pid);
    }

    /**
     * 发送查询节目详情的请求
     *
     * @param contentDetailReqData 节目详情请求
     */
    public void sendSearchContentDetail(ContentDetailReqData contentDetailReqData) {
        // Every detail request made through this method ends in runBackContentDetail and then
        // runBackSearchForContentDetail.
        sendSearchForContentDetail(contentDetailReqData);
    }

    /**
     * 节目详情的回调方法
     */
    public void runBackContentDetail(ResponseEntity respData) {
        // This ResponseEntity overload is the runback that sendSearchForContentDetail registers. A
        // response of any other type fails the cast.
        ContentDetailRespData contentDetailRespData = (ContentDetailRespData) respData;
        runBackSearchForContentDetail(contentDetailRespData);
    }

    /**
     * 异常回调的方法
     */
    @Override
    public void runbackException(int exception) {
        LogUtil.log(LogUtil.DEBUG, "runbackException=" + exception);
        // The exception code itself becomes msg.what, so the handler tells errors apart from the
        // positive result codes by their value, such as -101 and -103 below.
        searchHandler.sendEmptyMessage(exception);
    }

    /**
     * 搜索内容详情的回调方法，空实现
     */
    public void runBackContentDetail(ContentDetailRespData contentDetailRespData) {

    }

    /**
     * 获取远程任务管理类
     *
     * @return
     */
    public TaskUnitManagerProxy getProxyManager() {
        // Returns whatever is stored in the field; this is null after release_manager.
        return proxyManager;
    }

    /**
     * 设置远程任务管理类
     *
     * @param proxyManager
     */
    public void setProxyManager(TaskUnitManagerProxy proxyManager) {
        // Replacing the proxy redirects every later addTaskUnit call, but it does not start that
        // proxy's loop as init_manager does.
        this.proxyManager = proxyManager;
    }

    /**
     * 下载图片的回调方法
     */
    @Override
    public void runbackDownloadImg(Bitmap bitmap, String id) {
        runbackForDownloadImg(bitmap, id);
    }

    /**
     * Bitmaps reported with a picture ID and a process ID are ignored; no handler message is sent.
     */
    @Override
    public void runbackDownloadImgPid(Bitmap bitmap, String pictureId, String processId) {
    }

    /**
     * 异常的回调的处理方法
     */
    @Override
    public void runbackTimeoutException(RequestAddress.Address address, String pid) {
        // Timeouts are reported as code -101, whatever the address or pid.
        runbackException(-101);
    }

    /**
     * 异常的回调的处理方法
     */
    @Override
    public void runbackSystemException(RequestAddress.Address address, String pid) {
        // System errors are reported as code -103.
        runbackException(-103);
    }

    /**
     * 发送搜索关联词的查询
     *
     * @param searchKey SearchWordModel对象，@see SearchWordModel
     */
    public void searchAssociatedWords(SearchWordModel searchKey) {
        // The key must not be null; only the log line tolerates null, and getCount then throws.
        LogUtil.log(LogUtil.DEBUG, "Enter into searchAssociatedWords, searchKey: " + searchKey);
        QuerySuggestionReq searchReqData = new QuerySuggestionReq();
        searchReqData.setCount(searchKey.getCount());
        searchReqData.setKey(searchKey.getText());
        String strType = searchKey.getType();
        if (strType == null) {
            // A missing type defaults to "VOD".
            strType = "VOD";
        }
        searchReqData.setContenttype(strType);

        RequestMessage msg = new RequestMessage();
        msg.setClazz(QuerySuggestionResp.class);
        msg.setReqeustMode(0);
        msg.setMessage(searchReqData.envelopSelf());
        String url = MyApplication.getContext().getEpgUrl()
                + RequestAddress.getInstance().getAddress(RequestAddress.Address.QUERY_SUGGESTION);
        msg.setRequestUrl(url);

        // Changing the message and runback name on the shared unit also affects any earlier queued
        // use of the same unit object.
        searchListTaskUnit.setRequestMessage(msg);
        searchListTaskUnit.setRunbackMethodName("runbackSearchAssociatedWords");

        try {
            proxyManager.addTaskUnit(searchListTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索关联词回调方法
     *
     * @param entity
     */
    public void runbackSearchAssociatedWords(ResponseEntity entity) {
        LogUtil.log(LogUtil.DEBUG, "Enter into runbackSearchAssociatedWords: " + entity);
        Message msg = new Message();
        // A response of another type still sends code 15, but with a null obj and arg1 0.
        if (entity instanceof QuerySuggestionResp) {
            List<SearchWordModel> list = ((QuerySuggestionResp) entity).getResult();
            msg.obj = list;
            msg.arg1 = (list == null) ? 0 : list.size();
        }
        msg.what = 15;
        searchHandler.sendMessage(msg);
    }

    /**
     * 查询热词列表
     *
     * @param searchKey SearchWordModel 对象，@see SearchWordModel
     */
    public void getHotSearchWord(SearchWordModel searchKey) {
        RecmVodListReqData reqData = new RecmVodListReqData();
        // Replaces the shared searchListTaskUnit, so suggestion requests made after this use the
        // new unit.
        searchListTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        searchListTaskUnit.setBusiessLogicManager(this);
        searchListTaskUnit.setRunbackMethodName("runbackSearchHotWords");
        reqData.setStrAction("4");
        // Values of zero or below fall back to the defaults. For example, a count of -1 is sent as
        // "20", and an offset of 0 is sent as "0".
        if (searchKey.getCount() > 0) {
            reqData.setStrCount(String.valueOf(searchKey.getCount()));
        } else {
            reqData.setStrCount("20");
        }
        if (searchKey.getOffset() > 0) {
            reqData.setStrOffset(String.valueOf(searchKey.getOffset()));
        } else {
            reqData.setStrOffset("0");
        }
        RequestMessage msg = new RequestMessage();
        msg.setClazz(RecmVodListRespData.class);
        msg.setReqeustMode(0);
        msg.setMessage(reqData.envelopSelf());
        // This config chain has no null checks, so every level must be present here. The value
        // must also parse as an integer.
        int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getRecmVodList());
        msg.setCacheTime(cacheTime);
        msg.setIsUseCache(0);

        String url = (MyApplication.getContext().getEpgUrl())
                + RequestAddress.getInstance().getAddress(RequestAddress.Address.RECM_VOD_LIST);
        LogUtil.log(LogUtil.DEBUG, reqData.envelopSelf());
        LogUtil.log(LogUtil.DEBUG, url);
        if (url != null) {
            msg.setRequestUrl(url);
        }

        searchListTaskUnit.setRequestMessage(msg);

        try {
            proxyManager.addTaskUnit(searchListTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询热词列表回调方法
     *
     * @param respData RecmVodListRespData对象，@see RecmVodListRespData
     */
    public void runbackSearchHotWords(ResponseEntity respData) {
        // The cast is unconditional, so any other response type throws here before a message is
        // sent.
        RecmVodListRespData responseData = (RecmVodListRespData) respData;
        LogUtil.log(LogUtil.DEBUG, "Hot list count total : " + responseData.getStrCounttotal());
        Message msg = new Message();
        if (responseData.getArrVodlist() != null) {
            int size = responseData.getArrVodlist().size();
            List<SearchWordModel> result = new ArrayList<SearchWordModel>(size);
            // Only each VOD's name is copied into a SearchWordModel; the other fields of the model
            // stay unset.
            for (int i = 0; i < size; i++) {
                SearchWordModel searchWordModel = new SearchWordModel();
                searchWordModel.setText(((MediaInterface) responseData.getArrVodlist().get(i)).getmStrName());
                result.add(searchWordModel);
            }
            msg.obj = result;
        } else {
            // A null list produces an empty list rather than a null obj, so the handler for code
            // 16 always gets a List.
            msg.obj = new ArrayList<SearchWordModel>();
        }
        LogUtil.log(LogUtil.DEBUG,
                "responseData.getArrVodlist():"
                        + (responseData.getArrVodlist() == null ? 0 : responseData.getArrVodlist().size()));
        msg.what = 16;
        searchHandler.sendMessage(msg);
    }

    /**
     * 记录请求、回调参数
     */
    private String pushArgs(String key, String value) {
        // Returns the value previously stored under the key, or null.
        return argsMapping.put(key, value);
    }

    /**
     * 获取请求、回调参数
     */
    private String popArgs(String key) {
        // Removing the value means each stored argument is consumed once; a second pop for the
        // same key returns null.
        return argsMapping.remove(key);
    }

    /**
     * 媒资内容搜索入口
     *
     * @param searchInfo VodSearchModel 对象，@see VodSearchModel
     */
    public void searchVodList(VodSearchModel searchInfo) {
        LogUtil.log(LogUtil.DEBUG, "Enter into categoryid, vodSearchInfo: " + searchInfo);
        SearchReqData reqData = new SearchReqData();
        reqData.setmStrsearchKey(searchInfo.getKey());
        reqData.setmIntcontenttype(searchInfo.getContenttype());
        reqData.setmInttype(searchInfo.getType());
        reqData.setmIntCount(searchInfo.getCount());
        reqData.setmIntOffset(searchInfo.getOffset());
        reqData.setmStrorder(searchInfo.getOrder());
        // Both a null category and "All" in any letter case are sent as an empty category ID.
        if (searchInfo.getCategoryid() != null) {
            if (searchInfo.getCategoryid().equalsIgnoreCase("All")) {
                reqData.setCategoryid("");
            } else {
                reqData.setCategoryid(searchInfo.getCategoryid());
            }
        } else {
            reqData.setCategoryid("");
        }

        LogUtil.log(LogUtil.DEBUG, "Enter into vodSearchInfo1 ");

        RequestMessage reqMsg = new RequestMessage();
        reqMsg.setReqeustMode(0);
        reqMsg.setClazz(SearchRespData.class);
        reqMsg.setRequestUrl(MyApplication.getContext().getEpgUrl() + RequestAddress.getInstance().getAddress(RequestAddress.Address.SEARCH));
        reqMsg.setMessage(reqData.envelopSelf());
        // A fresh unit replaces vodListTaskUnit, and its response arrives at runbackSearchVodList.
        vodListTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        vodListTaskUnit.setBusiessLogicManager(this);
        vodListTaskUnit.setRequestMessage(reqMsg);
        vodListTaskUnit.setRunbackMethodName("runbackSearchVodList");

        LogUtil.log(LogUtil.DEBUG, "Enter into vodSearchInfo2 ");
        try {
            proxyManager.addTaskUnit(vodListTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.log(LogUtil.DEBUG, "Enter into vodSearchInfo3 ");
    }

    /**
     * 搜索回调函数
     *
     * @param result SearchRespData对象，@see SearchRespData
     */
    public void runbackSearchVodList(ResponseEntity result) {
        LogUtil.log(LogUtil.DEBUG, "Enter into runbackSearchVodList.");
        if (result instanceof SearchRespData) {
            SearchRespData resp = (SearchRespData) result;
            // equals is called on the literal, so a null from popArgs gives false and no code 17
            // is sent.
            boolean isNeedReturnTypeInfo = "1"
                    .equals(popArgs("searchVodList-isNeedReturnTypeInfo"));
            // The result is the sum of the parsed type counts, which becomes totalSearchVodResult
            // for the later result message.
            totalSearchVodResult = sendSearchTypeListHandler(resp.getmStrContenttotal(),
                    isNeedReturnTypeInfo);
            // Legal judgment, provide fault tolerance.
            ArrayList<Content> contentList = resp.getmArrContentlist();
            // An empty or missing list sends code 11 with no obj, not code 12 as the keyword paths
            // do.
            if (contentList == null || contentList.isEmpty()) {
                Message msg = new Message();
                msg.what = 11;
                searchHandler.sendMessage(msg);
                return;
            }

            StringBuffer contentId = new StringBuffer();
            // The comma is added between IDs only, so no trailing comma has to be removed. For
            // example, "7", "8", "9" give "7,8,9".
            for (int i = 0; i < contentList.size(); i++) {
                contentId.append(contentList.get(i).getmStrId());
                if (i != contentList.size() - 1) {
                    contentId.append(",");
                }
            }
            LogUtil.log(LogUtil.DEBUG, contentId.toString());
            getContentDetail(contentId.toString());
        } else {
            // A response of another type also produces code 11 with no obj.
            Message msg = new Message();
            msg.what = 11;
            searchHandler.sendMessage(msg);
        }
    }

    /**
     * 发送查询点播节目详情的方法
     *
     * @param strId 点播节目的ID
     */
    public void getContentDetail(String strId) {
        // Only the VOD field is filled, so the detail response carries VOD entries only.
        ContentDetailReqData reqData = new ContentDetailReqData();
        reqData.setStrVod(strId);

        RequestMessage reqMsg = new RequestMessage();
        reqMsg.setReqeustMode(0);
        reqMsg.setClazz(ContentDetailRespData.class);
        reqMsg.setRequestUrl(MyApplication.getContext().getEpgUrl() + RequestAddress.getInstance().getAddress(RequestAddress.Address.CONTENT_DETAIL));
        reqMsg.setMessage(reqData.envelopSelf());
        vodListTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        vodListTaskUnit.setBusiessLogicManager(this);
        vodListTaskUnit.setRequestMessage(reqMsg);
        // This chain ends in runbackSearchContentDetail, not the runBackContentDetail used by the
        // keyword paths.
        vodListTaskUnit.setRunbackMethodName("runbackSearchContentDetail");

        LogUtil.log(LogUtil.DEBUG, "Enter into vodSearchContentDetail ");
        try {
            proxyManager.addTaskUnit(vodListTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.log(LogUtil.DEBUG, "exit into vodSearchContentDetail ");
    }

    /**
     * 点播详情回调函数
     *
     * @param result ContentDetailRespData对象，@see ContentDetailRespData
     */
    public void runbackSearchContentDetail(ResponseEntity result) {
        LogUtil.log(LogUtil.DEBUG, "Enter into runbackSearchContentDetail.");
        // Only the VOD list is used. A response of any other type sends no message at all, which
        // leaves the handler waiting.
        if (result instanceof ContentDetailRespData) {
            ContentDetailRespData resp = (ContentDetailRespData) result;
            ArrayList<MediaInterface> contentList = resp.getArrVodlist();
            sendContentHandlerAndDownloadImg(contentList);
        }
        LogUtil.log(LogUtil.DEBUG, "exit into runbackSearchContentDetail.");
    }

    /**
     * 发送获得节目详情的消息
     *
     * @param searchResultData the search result
     */
    protected void sendContentHandlerAndDownloadImg(
            ArrayList<MediaInterface> searchResultData) {
        LogUtil.log(LogUtil.DEBUG, "getContentDetail");
        // Sends only a handler message and queues no image downloads. It uses a new map each call,
        // unlike the shared searchResult.
        if (searchResultData != null && !searchResultData.isEmpty()) {
            LogUtil.log(LogUtil.DEBUG, "runBackSearchForContentDetail_2");
            Message msg = new Message();
            Map<String, List> resultMap = new HashMap<String, List>();
            resultMap.put("searchVod", searchResultData);
            msg.obj = resultMap;
            msg.arg1 = totalSearchVodResult;
            // arg2 is whatever channel total an earlier callback left, since this chain never sets
            // it.
            msg.arg2 = totalSearchChannelResult;
            msg.what = 11;
            searchHandler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = 12;
            searchHandler.sendMessage(msg);
        }
    }

    /**
     * 传入搜索返回的二级分页
     *
     * @param allTypeNumber
     * @param isNeedReturnTypeInfo
     * @return 总节目个数
     */
    private int sendSearchTypeListHandler(String allTypeNumber, boolean isNeedReturnTypeInfo) {
        // 返回结果简单封装后调用handler发送给主ui
        int result = 0;
        LogUtil.log(LogUtil.WARN, "search type src: " + allTypeNumber);
        // A null or empty source gives a total of 0 and skips code 17 entirely.
        if (allTypeNumber == null || "".equals(allTypeNumber))
            return result;
        List<SearchResultModel> vodTypeResult = new ArrayList<SearchResultModel>();
        // Source format is comma-separated type:count pairs. For example, "All:30,12:5" gives
        // entries for All (count 30) and category 12 (count 5), and a total of 35, because the All
        // count is added like any other.
        String[] searchTypeList = allTypeNumber.split(",");
        for (int i = 0; i < searchTypeList.length; i++) {
            String[] typeNum = searchTypeList[i].split(":");
            // Pairs with more or fewer than one colon, such as "a:b:c" or "bad", are logged and
            // skipped.
            if (typeNum.length != 2) {
                LogUtil.log(LogUtil.WARN, "search type resolve error, src: " + searchTypeList[i]);
                continue;
            }
            SearchResultModel word = new SearchResultModel();
            // sortBy keeps the position in the source string, counting skipped pairs too.
            word.setSortBy(i);
            if (typeNum[0].equalsIgnoreCase("All")) {
                word.setType(typeNum[0]);
            } else {
                // An ID with no matching category leaves the type unset, but the entry is still
                // kept if its count is valid.
                Menuitem defaultCatalog = SearchUtil.getCategoryByID(typeNum[0]);
                if (defaultCatalog != null) {
                    LogUtil.log(LogUtil.DEBUG, "defaultCatalog.getDescription " + defaultCatalog.getDescription());
                    word.setType(defaultCatalog.getDescription());
                }
            }

            // Only all-digit counts are set. A digit string too long for a long makes Long.valueOf
            // throw.
            if (typeNum[1] != null && typeNum[1].matches("\\d+"))
                word.setCount(Long.valueOf(typeNum[1]));
            // Counts below 1 are logged and dropped. For example, "12:0" never reaches the list.
            if (word.getCount() < 1) {
                LogUtil.log(LogUtil.WARN,
                        "search type resolve error, src not an number: " + searchTypeList[i]);
            } else {
                vodTypeResult.add(word);
                // The compound assignment casts the long sum back to int, so totals past the int
                // range wrap.
                result += word.getCount();
            }
        }
        // Code 17 carries the kept entries and their number, and is sent before the caller goes on
        // to the detail request.
        if (isNeedReturnTypeInfo) {
            Message msg = new Message();
            msg.obj = vodTypeResult;
            msg.arg1 = vodTypeResult.size();
            msg.what = 17;
            searchHandler.sendMessage(msg);
        }
        return result;
    }

    /**
     * 发送查询节目详情的方法
     *
     * @param contentDetailReqData contentDetailReqData
     */
    protected void sendSearchForContentDetail(ContentDetailReqData contentDetailReqData) {
        // The three ID fields are logged together because the combined keyword path can fill more
        // than one of them in one request.
        LogUtil.log(LogUtil.DEBUG,
                "contentDetailReqData.getStrVod():" + contentDetailReqData.getStrVod()
                        + ", contentDetailReqData.getStrChannel():"
                        + contentDetailReqData.getStrChannel()
                        + ", contentDetailReqData.getStrPlayBill():"
                        + contentDetailReqData.getStrPlayBill());
        RequestMessage msg = new RequestMessage();
        msg.setClazz(ContentDetailRespData.class);
        msg.setReqeustMode(0);
        msg.setMessage(contentDetailReqData.envelopSelf());

        String url = (MyApplication.getContext().getEpgUrl())
                + (RequestAddress.getInstance().getAddress(RequestAddress.Address.CONTENT_DETAIL));
        msg.setRequestUrl(url);
        // A new unit per request keeps earlier queued detail requests intact; the field only
        // tracks the latest one.
        contentDetailTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        contentDetailTaskUnit.setBusiessLogicManager(this);
        contentDetailTaskUnit.setRequestMessage(msg);
        contentDetailTaskUnit.setRunbackMethodName("runBackContentDetail");
        try {
            proxyManager.addTaskUnit(contentDetailTaskUnit);
        } catch (Exception e) {
            LogUtil.log(LogUtil.ERROR, "sendSearchForContentDetail error.");
            e.printStackTrace();
        }
    }

    /**
     * BI类搜索请求至协议类搜索请求的Model转换
     *
     * @param searchInfo BI类搜索请求Model
     * @return 协议类搜索请求Model
     */
    @SuppressWarnings("unused")
    private VodSearchExtendReq biModel2ReqModel(VodSearchModel searchInfo) {
        // Copies only key, type, count, offset and content type. The category ID and order that
        // searchVodList sends are not carried over.
        VodSearchExtendReq reqData = new VodSearchExtendReq();
        reqData.setKey(searchInfo.getKey());
        reqData.setType(searchInfo.getType());
        reqData.setCount(searchInfo.getCount());
        reqData.setOffset(searchInfo.getOffset());
        reqData.setContenttype(searchInfo.getContenttype());
        return reqData;
    }

    /**
     * 导演搜索请求
     *
     * @param director 搜索关键字
     * @param count    单页数量
     * @param offset   页面起始数
     * @param type     媒体类型
     */
    public abstract void sendSearchVodByDirector(String director,
                                                 int count, int offset, String type);
}
