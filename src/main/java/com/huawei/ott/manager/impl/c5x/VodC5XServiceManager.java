package com.huawei.ott.manager.impl.c5x;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.ott.MyApplication;
import com.huawei.ott.facade.entity.account.BookmarkInfo;
import com.huawei.ott.facade.entity.content.Category;
import com.huawei.ott.facade.entity.content.ConfigData;
import com.huawei.ott.facade.entity.content.Vod;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.manager.c5x.basicbusiness.AddVodHistoryReqDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.AddVodHistoryRespDataC5x;
import com.huawei.ott.manager.c5x.basicbusiness.CategoryListRespDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.ContentDetailRespDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.DeleteBookmarkReqDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.DeleteBookmarkRespDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.FailResult;
import com.huawei.ott.manager.c5x.basicbusiness.FavoriteManagementReqDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.FavoriteManagementRespDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.GetBookmarkReqDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.GetBookmarkRespDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.GetConfigDataRespDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.GetPlayUrlForCPReqDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.GetPlayUrlForCPRespDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.GetVodListScreeningReqDataC5x;
import com.huawei.ott.manager.c5x.basicbusiness.PlayReqDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.PlayRespDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.RelativeVodListRespC5X;
import com.huawei.ott.manager.c5x.basicbusiness.SitcomListReqDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.SitcomListRespDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.SuccessResult;
import com.huawei.ott.manager.c5x.basicbusiness.VodListReqDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.VodListRespDataC5X;
import com.huawei.ott.manager.dto.base.RequestEntity;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.contentquery.AdListRespData;
import com.huawei.ott.manager.dto.contentquery.CategoryListReqData;
import com.huawei.ott.manager.dto.contentquery.CategoryListRespData;
import com.huawei.ott.manager.dto.contentquery.ContentDetailReqData;
import com.huawei.ott.manager.dto.contentquery.ContentDetailRespData;
import com.huawei.ott.manager.dto.contentquery.GetConfigDataReqData;
import com.huawei.ott.manager.dto.contentquery.RecmVodListReqData;
import com.huawei.ott.manager.dto.contentquery.VodListReqData;
import com.huawei.ott.manager.dto.contentquery.VodListRespData;
import com.huawei.ott.manager.impl.VodServiceManager;
import com.huawei.ott.taskService.taskcore.TaskUnitCreator;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.taskService.taskunit.DownloadImgTaskUnit;
import com.huawei.ott.utils.ConfigDataUtil;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.RequestAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Overrides with empty bodies below accept the call and do nothing, so the handler receives no
 * message for them. Most other request methods pair with one runBack callback, which is named by a
 * string and must match the method name below exactly.
 */
public class VodC5XServiceManager extends VodServiceManager {

    private static final String TAG = "VodC5XServiceManager";

    /**
     * Static, so all instances share it. It is filled in the constructor rather than a static
     * block, so it stays empty until the first instance is built, and later constructions re-put
     * the same thirteen key-value pairs.
     */
    private static final HashMap<String, String> v1r5TypeMap = new HashMap<String, String>();

    /**
     * True while the latest getVodDetail or getSeriesDetail call held several comma-separated ids;
     * runBackContentDetailC5X reads it to choose message 4000 over 1256. Only the most recent
     * call's value survives, so overlapping detail requests share one flag.
     */
    private boolean isVodDetails;

    /**
     * The handler must be set before any request is queued, since every callback obtains or sends
     * its Message through it; a null handler makes each callback throw.
     */
    public VodC5XServiceManager(Handler vodHandler) {
        this.vodHandler = vodHandler;
        init_manager();

        // After the first construction each put replaces an equal value, so building several
        // managers leaves the map unchanged.
        v1r5TypeMap.put("0", "VIDEO_VOD");
        v1r5TypeMap.put("1", "VIDEO_CHANNEL");
        v1r5TypeMap.put("2", "AUDIO_CHANNEL");
        v1r5TypeMap.put("4", "AUDIO_VOD");
        v1r5TypeMap.put("5", "WEB_CHANNEL");
        v1r5TypeMap.put("10", "VOD");
        v1r5TypeMap.put("100", "VAS");
        v1r5TypeMap.put("300", "PROGRAM");
        v1r5TypeMap.put("441", "TELEPLAY_VOD");
        v1r5TypeMap.put("484", "CREDIT_VOD");
        v1r5TypeMap.put("529", "CHANNEL");
        v1r5TypeMap.put("676", "TVOD");
        v1r5TypeMap.put("9999", "MIX");
    }

    /**
     * There are two routes. The literal id "UGCcn", in any letter case, posts an enveloped body to
     * the UGC category address and is answered through runBackUGCCategoryList with a fixed pid.
     * Any other id fetches its sub-categories by URL only, always the first 50 entries, and is
     * answered through runBackCategoryListC5X.
     */
    @Override
    public void getVodGenre(String strCategoryid) {
        categoryListTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        categoryListTaskUnit.setBusiessLogicManager(this);

        RequestMessage msg = new RequestMessage();
        if ("UGCcn".equalsIgnoreCase(strCategoryid)) {
            String requestUrl = MyApplication.getContext().getEpgUrl()
                    + RequestAddress.getInstance().getAddress(RequestAddress.Address.UGC_GET_CATEGORYLIST);
            msg.setRequestUrl(requestUrl);

            CategoryListReqData reqData = new CategoryListReqData();
            reqData.setStrCategoryid(strCategoryid);
            msg.setReqeustMode(0);
            msg.setMessage(reqData.envelopUGCSelf());
            msg.setClazz(CategoryListRespData.class);
            msg.setPid("ugcservicemanager_getCategoryList");
            categoryListTaskUnit.setRunbackMethodName("runBackUGCCategoryList");
        } else {
            // String.valueOf turns a null address into the text "null" instead of throwing. With
            // getRequestParams(1, 50) the URL ends in "?start-index=1&max-results=50".
            StringBuilder reqUrl = new StringBuilder(String.valueOf(RequestAddress.getInstance().getSubCategory(strCategoryid)));
            reqUrl.append(getRequestParams(1, 50));
            msg.setClazz(CategoryListRespDataC5X.class);
            msg.setReqeustMode(1);
            msg.setRequestUrl(reqUrl.toString());
            categoryListTaskUnit.setRunbackMethodName("runBackCategoryListC5X");
        }

        // Both branches share one task unit. It is stored in the inherited categoryListTaskUnit
        // field, which getConfigData also overwrites, so the field only refers to the latest
        // request.
        categoryListTaskUnit.setRequestMessage(msg);
        // A failure to queue is only printed; the caller gets no exception, and no handler message
        // is produced here.
        try {
            proxyManager.addTaskUnit(categoryListTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback for the UGC branch. Its response is a ResponseEntity rather than a
     * ResponseC5XEntity, and it is handled by the base class's runBackCategoryList.
     */
    public void runBackUGCCategoryList(ResponseEntity respData) {
        super.runBackCategoryList(respData);
    }

    /**
     * Posts message 101 with a list of categories that is never null: a missing list becomes an
     * empty one, and an existing list is rewritten by resetCategoryImgUrl using the response's
     * pid. The cast relies on the request having named CategoryListRespDataC5X as its response
     * class, as both getVodGenre overloads do on this path.
     */
    public void runBackCategoryListC5X(ResponseC5XEntity respData) {
        CategoryListRespDataC5X responseData = (CategoryListRespDataC5X) respData;
        LogUtil.log(LogUtil.DEBUG, "runBackCategoryListC5X "
                + (responseData.getCategoryList() == null ? 0 : responseData.getCategoryList().size()));
        Message msg = vodHandler.obtainMessage();
        msg.what = 101;
        ArrayList<Category> categorys = responseData.getCategoryList();
        if (categorys != null) {
            categorys = resetCategoryImgUrl(categorys, respData.getPid());
        } else {
            categorys = new ArrayList<Category>();
        }
        msg.obj = categorys;
        msg.sendToTarget();
    }

    /**
     * Sends the same sub-category request as the non-UGC branch above, but tags it with the page
     * index as pid so runBackCategoryListC5X can pass it to resetCategoryImgUrl. The URL itself
     * still asks for start-index 1 and 50 results whatever pageIndex is.
     */
    @Override
    public void getVodGenre(String strCategoryid, int pageIndex) {
        categoryListTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        categoryListTaskUnit.setBusiessLogicManager(this);
        categoryListTaskUnit.setRunbackMethodName("runBackCategoryListC5X");

        RequestMessage msg = new RequestMessage();
        StringBuilder reqUrl = new StringBuilder(String.valueOf(RequestAddress.getInstance().getSubCategory(strCategoryid)));
        reqUrl.append(getRequestParams(1, 50));
        msg.setClazz(CategoryListRespDataC5X.class);
        msg.setReqeustMode(1);
        msg.setRequestUrl(reqUrl.toString());
        msg.setPid(String.valueOf(pageIndex));
        categoryListTaskUnit.setRequestMessage(msg);
        try {
            proxyManager.addTaskUnit(categoryListTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No-op here; calls reach neither the network nor the handler.
     */
    @Override
    public void getVodList(RecmVodListReqData reqData) {
    }

    @Override
    public void getAllAdList(String Action) {
    }

    /**
     * A comma in vodId splits it into several plain VOD detail requests, each answered separately
     * by runBackContentDetail. A single id of 24 or more characters is treated as UGC content and
     * posted to the UGC detail address, while a shorter one becomes a plain VOD request. Example:
     * "a1,b2" queues two requests, and an empty id queues nothing. vodId must be non-null, because
     * contains is called on it before any check.
     */
    @Override
    public void getVodDetail(String vodId) {
        Log.i(TAG, "getVodDetail------vodId------" + vodId);
        // 多个id之间以逗号分隔,逐个请求详情
        if (vodId.contains(",")) {
            isVodDetails = true;
            String vodStr[] = vodId.split(",");
            // split drops trailing empty strings, so an input made only of commas, such as ",,",
            // gives a zero-length array; control then falls through to the end without sending
            // anything. An empty part between commas, as in "a,,b", is still sent as its own
            // request.
            if (vodStr.length > 0) {
                for (int i=0; i<vodStr.length; i++) {
                    switchVODRequest(null, vodStr[i]);
                }
                return;
            }
        } else {
            isVodDetails = false;
            ContentDetailReqData reqData = new ContentDetailReqData();
            if (!TextUtils.isEmpty(vodId)) {
                // The id has no comma on this branch, so length alone decides: 24 or more
                // characters goes to UGC.
                if (vodId.length() >= 24 && vodId.indexOf(',') == -1) {
                    // The UGC id travels in the enveloped body, and the plain VOD field is set to
                    // an empty string.
                    reqData.setmStrUgcvod(vodId);
                    reqData.setStrVod("");
                    switchUGCRequest(reqData);
                } else {
                    switchVODRequest(null, vodId);
                }
            }
        }
    }

    /**
     * 普通vod请求
     */
    private void switchVODRequest(RequestEntity reqData, String vodId) {
        // Plain detail requests go by URL only, because every caller passes a null reqData. The
        // vod id itself becomes the pid, and no cache time is applied.
        Class<?> taskClazz = TaskUnitRunnable.class;
        String runBackMethodName = "runBackContentDetail";
        Class<?> respClazz = ContentDetailRespDataC5X.class;
        String pid = vodId;
        boolean isCache = false;
        int cacheTime = 0;
        int requestMode = 1;
        String requestUrl = RequestAddress.getInstance().getVodDetail(vodId);
        
        createTaskAndExcute(taskClazz, runBackMethodName, reqData, respClazz, pid,
                isCache, cacheTime, requestMode, requestUrl);
    }

    /**
     * UGC请求
     */
    private void switchUGCRequest(RequestEntity reqData) {
        // UGC detail requests post reqData's envelope as a mode 0 body to the EPG base URL plus
        // the UGC detail path. They use a fixed pid, so the response carries no id of its own
        // through pid.
        Class<?> taskClazz = TaskUnitRunnable.class;
        String runBackMethodName = "runBackUGCContentDetail";
        Class<?> respClazz = ContentDetailRespData.class;
        String pid = "ugcservicemanager_getVoddetail";
        boolean isCache = false;
        int cacheTime = 0;
        int requestMode = 0;
        String requestUrl = MyApplication.getContext().getEpgUrl()
                + RequestAddress.getInstance().getAddress(RequestAddress.Address.UGC_GET_CONTENTDETAIL);
        
        createTaskAndExcute(taskClazz, runBackMethodName, reqData, respClazz,
                pid, isCache, cacheTime, requestMode, requestUrl);
    }

    /**
     * Posts message 1256 with no payload. The response itself is not read, unlike in
     * runBackContentDetail, which attaches a list.
     */
    public void runBackUGCContentDetail(ResponseEntity respData) {
        Log.i(TAG, "runBackUGCContentDetail");
        Message msg = vodHandler.obtainMessage();
        msg.what = 1256;
        msg.sendToTarget();
    }

    @Override
    public void getVodDetailC5X(String vodId) {
    }
    
    /**
     * Wraps the single Vod into a one-element list, even when getVod returns null, and chooses the
     * message code from isVodDetails: 4000 after a multi-id request, 1256 otherwise. A null
     * response sends nothing.
     */
    public void runBackContentDetailC5X(ResponseC5XEntity respData) {
        if (respData != null) {
            Message msg = vodHandler.obtainMessage();
            ArrayList<Vod> vodList = new ArrayList<Vod>();
            vodList.add(((ContentDetailRespDataC5X) respData).getVod());
            LogUtil.log(LogUtil.DEBUG, "detail list size:"
                    + vodList.size());
            msg.obj = vodList;
            if(isVodDetails) {
                msg.what= 4000;
            } else {
                msg.what = 1256;
            }
            msg.sendToTarget();
        }
    }
    
    /**
     * Callback named by switchVODRequest and getSeriesDetail. It always posts message 1256 with a
     * list, which is empty when the response or its Vod is null. It does not consult isVodDetails,
     * so each response of a multi-id request arrives as its own 1256 message holding at most one
     * element.
     */
    public void runBackContentDetail(ResponseC5XEntity respData) {
        Log.i(TAG, "runBackContentDetail");
        Message msg = vodHandler.obtainMessage();
        msg.what = 1256;
        
        ArrayList<Vod> vodList = new ArrayList<Vod>();
        ContentDetailRespDataC5X responseDataC5xC5X = (ContentDetailRespDataC5X) respData;
        if (null != responseDataC5xC5X) {
            Vod vod = responseDataC5xC5X.getVod();
            if(null != vod){
                vodList.add(vod);
            }
        }
        
        msg.obj = vodList;
        msg.sendToTarget();
    }
    

    @Override
    public void getVodChapterImg(String Vodid) {
    }

    @Override
    public void getVodHistory(int count, int offset) {
    }


    @Override
    public void getFavoriteVodList(String categoryId) {
    }

    /**
     * Only id is sent, placed in the request's cid field; the cid parameter is not used here, and
     * the user id is fixed at "1". The body is posted in mode 0 to the add-favorite address and
     * answered through runBackFavoriteManagementC5X.
     */
    @Override
    public void addFavoriteVod(String id, String cid) {

        FavoriteManagementReqDataC5X requestVod = new FavoriteManagementReqDataC5X();
        requestVod.setCid(id);
        requestVod.setUid("1");

        favoriteManagementTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        favoriteManagementTaskUnit.setBusiessLogicManager(this);
        favoriteManagementTaskUnit.setRunbackMethodName("runBackFavoriteManagementC5X");
        RequestMessage msg = new RequestMessage();
        msg.setClazz(FavoriteManagementRespDataC5X.class);
        msg.setReqeustMode(0);
        msg.setMessage(requestVod.envelopSelf());
        String url = RequestAddress.getInstance().getAddFavorite();
        Log.i("lidan", "vod 添加收藏  C5X addFavoriteVod URL" + url);
        msg.setRequestUrl(url);
        // The cache time comes from the VOD-list refresh setting. parseInt runs outside the try
        // below, so a non-numeric setting throws to the caller before anything is queued.
        msg.setIsUseCache(1);

        int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting()
                .getxMLRefresh().getVodList());
        msg.setCacheTime(cacheTime);
        favoriteManagementTaskUnit.setRequestMessage(msg);
        try {
            proxyManager.addTaskUnit(favoriteManagementTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The response code is parsed as an integer into arg1, so a null or non-numeric code throws
     * here before any message is sent. Code 201 yields message 81 and anything else yields 82; in
     * both cases obj carries the return-code text.
     */
    public void runBackFavoriteManagementC5X(ResponseC5XEntity respData) {
        LogUtil.log(LogUtil.DEBUG, "---runBackFavoriteManagementC5X---");
        FavoriteManagementRespDataC5X responseData = (FavoriteManagementRespDataC5X) respData;
        Message msg = vodHandler.obtainMessage();
        msg.arg1 = Integer.parseInt(responseData.getRespCode());
        LogUtil.log(LogUtil.DEBUG, "---runBackFavoriteManagementC5X---msg.arg1--"+msg.arg1);
        if (msg.arg1 == 201) {
            msg.what = 81;
        } else {
            msg.what = 82;
        }
        msg.obj = ((FavoriteManagementRespDataC5X) respData).getStrRetcode();
        msg.sendToTarget();
    }

    /**
     * Removal sends the same kind of enveloped body as addFavoriteVod, but in mode 3. Unlike
     * adding, it builds the URL from the current user name plus both id and cid, and it is
     * answered by runBackRemoveFavoriteC5X.
     */
    @Override
    public void removeFavoriteVod(String id, String cid) {
        Log.e(TAG, "==removeFavoriteVod()==");
        FavoriteManagementReqDataC5X reqData = new FavoriteManagementReqDataC5X();
        reqData.setCid(id);
        reqData.setUid("1");

        favoriteManagementTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        favoriteManagementTaskUnit.setBusiessLogicManager(this);
        String runBackMethodName = "runBackRemoveFavoriteC5X";
        favoriteManagementTaskUnit.setRunbackMethodName(runBackMethodName);
        RequestMessage msg = new RequestMessage();
        msg.setClazz(FavoriteManagementRespDataC5X.class);
        msg.setReqeustMode(3);
        msg.setMessage(reqData.envelopSelf());
        String url = RequestAddress.getInstance().getDeleteFavorite(
                MyApplication.getContext().getCurrentUserName(), id, cid);

        LogUtil.log(LogUtil.DEBUG, reqData.envelopSelf());
        LogUtil.log(LogUtil.DEBUG, url);

        msg.setRequestUrl(url);
        favoriteManagementTaskUnit.setRequestMessage(msg);
        try {
            proxyManager.addTaskUnit(favoriteManagementTaskUnit);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Follows runBackFavoriteManagementC5X with its own codes: 201 gives 250 and anything else
     * gives 251. A null or non-numeric code throws before sending.
     */
    public void runBackRemoveFavoriteC5X(ResponseC5XEntity respData) {
        LogUtil.log(LogUtil.DEBUG, "---runBackRemoveFavoriteC5X---");
        FavoriteManagementRespDataC5X responseData = (FavoriteManagementRespDataC5X) respData;
        Message msg = vodHandler.obtainMessage();

        int respCode = Integer.parseInt(responseData.getRespCode());
        LogUtil.log(LogUtil.DEBUG, "---runBackRemoveFavoriteC5X--respCode--"+respCode);
        if (respCode == 201) {
            msg.what = 250;
        } else {
            msg.what = 251;
        }
        msg.obj = ((FavoriteManagementRespDataC5X) respData).getStrRetcode();
        msg.sendToTarget();
    }

    @Override
    public void getStaticRecmList(String strCount, String strOffset) {
    }

    @Override
    public void getStaticRecmList(String strCount, String strOffset, String strAction) {
    }

    @Override
    public void getVodList(RecmVodListReqData reqData, String catgoryid) {
    }

    @Override
    public void scoreVod(int id, int score) {
    }

    @Override
    public void queryRecmdRegionContent(String strLocationID) {
    }

    /**
     * Packs the paging values into a VodListReqData and forwards them with the numeric pid, which
     * comes back in sendVodList2UI as arg1.
     */
    @Override
    public void getVodListByType(String catgoryid, int count, int offset, int pid, String pictureType) {
        VodListReqData reqData = new VodListReqData();
        reqData.setStrCategoryid(catgoryid);
        reqData.setStrCount(String.valueOf(count));
        reqData.setStrOffset(String.valueOf(offset));

        sendVodListRequest(reqData, pid, pictureType);

    }


    /**
     * Only the category id and the pid travel with this request; count and offset set by the
     * caller are not appended to the URL, unlike in the public two-argument overload. The callback
     * is chosen from pictureType, and results are cached for the VOD-list refresh time.
     */
    private void sendVodListRequest(VodListReqData reqData, int pid, String pictureType) {
        Log.e(TAG, "==sendVodListRequest()===");
        vodListTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        vodListTaskUnit.setBusiessLogicManager(this);
        // Must run after the new task unit is stored in vodListTaskUnit, because it sets the
        // callback on that field.
        setRunbackVodlistwithPid(pictureType);
        RequestMessage msg = new RequestMessage();

        msg.setClazz(VodListRespDataC5X.class);
        msg.setReqeustMode(1);
        // pid is the decimal form of an int, so the parseInt in sendVodList2UI cannot fail on it.
        // Example: pid 3 goes out as "3" and returns as arg1 = 3.
        msg.setPid(String.valueOf(pid));
        String url = RequestAddress.getInstance().getCategoryContent(reqData.getStrCategoryid());
        Log.e(TAG, "==sendVodListRequest()url===" + url);
        msg.setIsUseCache(1);
        int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting()
                .getxMLRefresh().getVodList());
        msg.setCacheTime(cacheTime);
        msg.setRequestUrl(url);
        vodListTaskUnit.setRequestMessage(msg);
        try {
            proxyManager.addTaskUnit(vodListTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as the five-argument overload but without a pid. This request sets no pid, and
     * sendVodList2UI only parses a pid that is non-null.
     */
    @Override
    public void getVodListByType(String catgoryid, int count, int offset, String pictureType) {
        VodListReqData reqData = new VodListReqData();
        reqData.setStrCategoryid(catgoryid);
        reqData.setStrCount(String.valueOf(count));
        reqData.setStrOffset(String.valueOf(offset));
        sendVodListRequest(reqData, pictureType);
    }

    @Override
    public void sendVodListRequest(VodListReqData reqData, String pictureType) {
        Log.e(TAG, "==sendVodListRequest()===");
        vodListTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        vodListTaskUnit.setBusiessLogicManager(this);
        setRunbackVodlistwithPid(pictureType);
        RequestMessage msg = new RequestMessage();
        msg.setClazz(VodListRespDataC5X.class);
        msg.setReqeustMode(1);
        String url = RequestAddress.getInstance().getCategoryContent(reqData.getStrCategoryid());
        // getParams supplies the paging suffix, so count and offset do reach the server here. A
        // null category address becomes "null" through String.valueOf.
        url = new StringBuilder(String.valueOf(url)).append(reqData.getParams()).toString();
        Log.e(TAG, "==sendVodListRequest()url===" + url);
        msg.setIsUseCache(1);
        int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting()
                .getxMLRefresh().getVodList());
        msg.setCacheTime(cacheTime);
        msg.setRequestUrl(url);
        vodListTaskUnit.setRequestMessage(msg);
        try {
            proxyManager.addTaskUnit(vodListTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps pictureType to a callback name: "poster", "still", "background", "AD" and "ADElement"
     * each have their own, and any other value, including null, falls to runBackVodListPid. equals
     * is called on the literals, so a null pictureType does not throw.
     */
    private void setRunbackVodlistwithPid(String pictureType) {
        if ("poster".equals(pictureType)) {
            vodListTaskUnit.setRunbackMethodName("runBackVodListPidwithPoster");
        } else if ("still".equals(pictureType)) {
            vodListTaskUnit.setRunbackMethodName("runBackVodListPidwithStill");
        } else if ("background".equals(pictureType)) {
            vodListTaskUnit.setRunbackMethodName("runBackVodListPidwithBackground");
        } else if ("AD".equals(pictureType)) {
            vodListTaskUnit.setRunbackMethodName("runBackVodListPidwithAD");
        } else if ("ADElement".equals(pictureType)) {
            vodListTaskUnit.setRunbackMethodName("runBackVodListPidwithADElement");
        } else {
            vodListTaskUnit.setRunbackMethodName("runBackVodListPid");
        }
    }

    /**
     * AD lists are delivered exactly like ordinary lists, as message 102.
     */
    public void runBackVodListPidwithAD(ResponseC5XEntity respData) {
        sendVodList2UI(respData);

    }

    /**
     * ADElement responses are forwarded whole as message 401 instead of as a Vod list.
     */
    public void runBackVodListPidwithADElement(ResponseC5XEntity respData) {
        sendAllAdList2UI(respData);

    }

    /**
     * obj is left null when the response is null, and the message is sent in both cases.
     */
    private void sendAllAdList2UI(ResponseC5XEntity respData) {
        AdListRespData responseData = (AdListRespData) respData;
        Message msg = vodHandler.obtainMessage();
        msg.what = 401;
        if (responseData != null) {
            msg.obj = responseData;
        }
        msg.sendToTarget();


    }


    /**
     * Logs the total reported count, then sends the list through sendVodList2UI.
     */
    public void runBackVodListPidwithPoster(ResponseC5XEntity respData) {
        VodListRespDataC5X responseData = (VodListRespDataC5X) respData;
        LogUtil.log(LogUtil.DEBUG, "Vod list count total:" + responseData.getStrCounttotal());
        sendVodList2UI(respData);
        responseData.getPid();


    }

    public void runBackVodListPidwithStill(ResponseC5XEntity respData) {
        VodListRespDataC5X responseData = (VodListRespDataC5X) respData;
        LogUtil.log(LogUtil.DEBUG, "Vod list count total:" + responseData.getStrCounttotal());
        sendVodList2UI(respData);
        responseData.getPid();


    }

    /**
     * Shared sender for list callbacks: it posts message 102 with a non-null Vod list and sets
     * arg1 from the pid when one is present. A non-numeric pid such as "abc" makes parseInt throw
     * before sending, and a missing pid leaves arg1 at 0.
     */
    private void sendVodList2UI(ResponseC5XEntity respData) {
        VodListRespDataC5X responseData = (VodListRespDataC5X) respData;
        Message msg = vodHandler.obtainMessage();
        msg.what = 102;
        if (responseData.getVodList() == null) {
            msg.obj = new ArrayList<Vod>();
        } else {
            msg.obj = responseData.getVodList();
        }
        if(responseData.getPid()!=null){
            msg.arg1=Integer.parseInt(responseData.getPid());
        }
        msg.sendToTarget();
    }

    /**
     * Requests the episodes of a series by URL, with paging appended from the envelope. A count of
     * -1 means all episodes and is sent as 1000, and an offset of 0 or below becomes 1. Example:
     * getSitcomList(id, -1, 0) sends count "1000" and offset "1". The vod id is the pid, and
     * runBackSitcomList handles the response.
     */
    @Override
    public void getSitcomList(String vodId, int count, int offset) {
        Log.i(TAG, "getSitcomList------vodId------" + vodId);
        int pageCount = (count == -1) ? 1000 : count;
        int pageOffset = (offset <= 0) ? 1 : offset;
        SitcomListReqDataC5X reqDataC5X = new SitcomListReqDataC5X();
        reqDataC5X.setmStrCount(String.valueOf(pageCount));
        reqDataC5X.setmStrOffset(String.valueOf(pageOffset));
        
        Class<?> taskClazz = TaskUnitRunnable.class;
        String runBackMethodName = "runBackSitcomList";
        Class<?> respClazz = SitcomListRespDataC5X.class;
        String pid = vodId;
        boolean isCache = false;
        int requestMode = 1;
        
        StringBuilder reqUrl = new StringBuilder(String.valueOf(RequestAddress.getInstance().getSeriesEpisodes(
                vodId)));
        reqUrl.append(reqDataC5X.envelopSelf());
        // This cache time is read and parsed, and it throws on a non-numeric setting, but
        // createTaskAndExcute only stores it when isCache is true.
        int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting()
                .getxMLRefresh().getSitcomList());
        
        createTaskAndExcute(taskClazz, runBackMethodName, null, respClazz, pid, isCache, cacheTime,
                requestMode, reqUrl.toString());
    }
    
    /**
     * Posts message 64 with a list that is never null. The total result count of the whole series
     * is attached to the first Vod only, so a receiver must read it from element 0. An empty
     * response list gives an empty payload with no total.
     */
    public void runBackSitcomList(ResponseC5XEntity respData) {
        Log.i(TAG, "runBackSitcomList");
        Message msg = vodHandler.obtainMessage();
        msg.what = 64;
        
        ArrayList<Vod> vodList = new ArrayList<Vod>();
        SitcomListRespDataC5X responseDatacC5x = (SitcomListRespDataC5X) respData;
        if (null != responseDatacC5x) {
            ArrayList<Vod> tempVodList = responseDatacC5x.getVodList();
            if (null != tempVodList && tempVodList.size()>0) {
                tempVodList.get(0).setTotalResults(responseDatacC5x.getTotalResults());
                vodList.addAll(tempVodList);
            }
        }
        
        msg.obj = vodList;
        msg.sendToTarget();
    }
    
    /**
     * Uses the same paging rules as getSitcomList, plus begin and end time filters in the
     * envelope. It shares the runBackSitcomList callback, so its results also arrive as message
     * 64.
     */
    public void getVarList(String vodId, int count, int offset, String begintime, String endtime) {
        int pageCount = (count == -1) ? 1000 : count;
        int pageOffset = (offset <= 0) ? 1 : offset;
        SitcomListReqDataC5X reqDataC5X = new SitcomListReqDataC5X();
        reqDataC5X.setmStrCount(String.valueOf(pageCount));
        reqDataC5X.setmStrOffset(String.valueOf(pageOffset));
        reqDataC5X.setBegintime(begintime);
        reqDataC5X.setEndtime(endtime);

        Class<?> taskClazz = TaskUnitRunnable.class;
        String runBackMethodName = "runBackSitcomList";
        Class<?> respClazz = SitcomListRespDataC5X.class;
        String pid = vodId;
        boolean isCache = false;
        int requestMode = 1;
        
        StringBuilder reqUrl = new StringBuilder(String.valueOf(RequestAddress.getInstance().getSeriesEpisodes(vodId)));
        reqUrl.append(reqDataC5X.envelopSelf());
        int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting()
                .getxMLRefresh().getSitcomList());
        
        createTaskAndExcute(taskClazz, runBackMethodName, null, respClazz, pid,
                isCache, cacheTime, requestMode, reqUrl.toString());
    }

    /**
     * Types -1 and 0 build the first-page URL, 10 bookmarks from index 1, then fall into default
     * to send it. Case 3 is matched by its label even though it is written after default, so it
     * sends nothing. Any other type reaches default with url still the empty string it started as.
     * Type 0 is answered by runbackGetBookmarkC5X; every other type that sends, including -1 from
     * insertALLVodHistory, is answered by runbackInsertALLVodHistoryC5X.
     */
    @Override
    public void getBookmark(int type) {
        String url = "";
        switch (type) {
            case -1:
            case 0:
                url = new StringBuilder(String.valueOf(RequestAddress.getInstance().getBookmark()))
                        .append(getRequestParams(1, 10)).toString();
                // falls through to send the request
            default:
                GetBookmarkReqDataC5X reqData = new GetBookmarkReqDataC5X();
                reqData.setBookmarkType(type);
                getBookmarkTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
                getBookmarkTaskUnit.setBusiessLogicManager(this);

                RequestMessage msg = new RequestMessage();
                msg.setClazz(GetBookmarkRespDataC5X.class);
                msg.setReqeustMode(1);
                
                Log.e(TAG, "getBookmark=url====>"+url);
                msg.setRequestUrl(url);
                // The pid is fixed for every bookmark query, and the bookmark callbacks below do
                // not read it.
                String pid = String.valueOf(-1024);
                msg.setPid(pid);
                getBookmarkTaskUnit.setRequestMessage(msg);
                if (type == 0) {

                    getBookmarkTaskUnit.setRunbackMethodName("runbackGetBookmarkC5X");

                } else {
                    getBookmarkTaskUnit.setRunbackMethodName("runbackInsertALLVodHistoryC5X");
                }

                try {
                    proxyManager.addTaskUnit(getBookmarkTaskUnit);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            case 3:
                break;
        }
    }

    /**
     * Fetches the first page of bookmarks with type -1, which routes the response to
     * runbackInsertALLVodHistoryC5X so that the bookmarks are written to local history.
     */
    @Override
    public void insertALLVodHistory() {
        getBookmark(-1);
    }

    /**
     * On a non-empty list, posts message 443 with the list and inserts all entries into local
     * history. A null response, a null list and an empty list all give message 444 with no
     * payload.
     */
    public void runbackInsertALLVodHistoryC5X(ResponseC5XEntity respData) {
        LogUtil.log(LogUtil.DEBUG, "runbackInsertALLVodHistoryC5X");
        GetBookmarkRespDataC5X bookMarkReponse = (GetBookmarkRespDataC5X) respData;

        Message msg = vodHandler.obtainMessage();
        if (bookMarkReponse != null && bookMarkReponse.getBookmarkList() != null
                && bookMarkReponse.getBookmarkList().size() > 0) {
            ArrayList<BookmarkInfo> bookmarkInfos = bookMarkReponse.getBookmarkList();
            LogUtil.log(LogUtil.DEBUG, "Vod list count total:" + bookmarkInfos.size());
            msg.what = 443;
            msg.obj = bookmarkInfos;
            SQLite.insertVodHistory(mContext, bookmarkInfos);

        } else {
            LogUtil.log(LogUtil.DEBUG, "Vod list count total:----无书签返回--");
            msg.what = 444;
        }
        msg.sendToTarget();
    }

    /**
     * Posts message 443 with the bookmark list without touching local history. Unlike the insert
     * callback it does not check the response, so a null response throws and a null list is sent
     * as a null payload.
     */
    public void runbackGetBookmarkC5X(ResponseC5XEntity respData) {
        Log.e(TAG, "===runbackGetBookmarkC5X()==");
        GetBookmarkRespDataC5X bookMarkReponse = (GetBookmarkRespDataC5X) respData;

        Message msg = vodHandler.obtainMessage();
        msg.obj = bookMarkReponse.getBookmarkList();
        msg.what = 443;
        msg.sendToTarget();
    }

    /**
     * DELETE and CLEAR go to the delete path whatever the bookmark type. Any other action is sent
     * as an add only when bookMarkType is 0; for other types nothing is queued and no message is
     * sent. time is converted to text to become the breakpoint.
     */
    @Override
    public void manageBookmark(String action, String contentID, String fatherVodID, int time,
            int bookMarkType, int ratingId, String VodName) {
        if ("DELETE".equals(action) || "CLEAR".equals(action)) {

            deleteBookMark(action, contentID, fatherVodID, time, bookMarkType, ratingId,
                    MyApplication.getContext().getCurrentUserName());

        } else if (bookMarkType == 0) {

            addVodHistory(action, contentID, fatherVodID, String.valueOf(time), bookMarkType, ratingId,
                    VodName);
        }  
    }

    /**
     * The request entity is enveloped into the URL after the EPG base and sent in mode 0 with no
     * body. All arguments are joined into the pid so runbackDeleteBookMarkC5X can recover the
     * action and content id from the response.
     */
    private void deleteBookMark(String action, String contentID, String fatherVodID, int time,
            int bookMarkType, int ratingId, String userID) {
        LogUtil.log(LogUtil.DEBUG, "--------deleteBookMark-----");
        DeleteBookmarkReqDataC5X request = new DeleteBookmarkReqDataC5X();
        // The deleteBookMark parameter named userID receives the current user name from
        // manageBookmark.
        request.setUserID(userID);
        request.setContentID(contentID);

        mBookmarkManageTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        mBookmarkManageTaskUnit.setBusiessLogicManager(this);

        mBookmarkManageTaskUnit.setRunbackMethodName("runbackDeleteBookMarkC5X");
        RequestMessage msg = new RequestMessage();

        // The pid holds seven comma-joined fields, and the callback reads index 0 as the action
        // and index 1 as the content id. Example: a DELETE of content "12" gives a pid starting
        // "DELETE,12,". A comma inside a field would shift every later index.
        String pid = action + "," + contentID + "," + fatherVodID + "," + time + "," + bookMarkType + ","
                + ratingId + "," + userID;
        msg.setPid(pid);
        msg.setRequestUrl(MyApplication.getContext().getEpgUrl() + request.envelopSelf());
        msg.setClazz(DeleteBookmarkRespDataC5X.class);
        msg.setReqeustMode(0);

        mBookmarkManageTaskUnit.setRequestMessage(msg);
        try {
            proxyManager.addTaskUnit(mBookmarkManageTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the content id, parent id and breakpoint as an enveloped body to the add-bookmark
     * address. The remaining values travel only in the pid, from which runbackAddBookMarkC5X
     * rebuilds a local BookmarkInfo.
     */
    private void addVodHistory(String action, String cid, String supercid, String breakpoint, int bookMarkType,
            int ratingId, String vodName) {
        LogUtil.log(LogUtil.DEBUG, "--------addVodHistory-----");
        AddVodHistoryReqDataC5X requestVod = new AddVodHistoryReqDataC5X();
        requestVod.setCid(cid);
        requestVod.setBreakpoint(breakpoint);
        requestVod.setSupercid(supercid);

        mBookmarkManageTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        mBookmarkManageTaskUnit.setBusiessLogicManager(this);
        mBookmarkManageTaskUnit.setRunbackMethodName("runbackAddBookMarkC5X");
        RequestMessage msg = new RequestMessage();

        // The field order must match the indexes read in runbackAddBookMarkC5X: 0 action, 1 cid, 2
        // parent id, 3 breakpoint, 4 type, 5 rating, 6 name. Example: "ADD,12,7,300,0,0,Demo". A
        // name containing a comma is split, and only its first part reaches index 6.
        String pid = action + "," + cid + "," + supercid + "," + breakpoint + "," + bookMarkType
                + "," + ratingId + "," + vodName;
        msg.setPid(pid);
        msg.setRequestUrl(RequestAddress.getInstance().getAddBookmark());
        msg.setClazz(AddVodHistoryRespDataC5x.class);
        msg.setReqeustMode(0);
        msg.setMessage(requestVod.envelopSelf());

        mBookmarkManageTaskUnit.setRequestMessage(msg);
        try {
            proxyManager.addTaskUnit(mBookmarkManageTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 201 counts as success and sends message -7000; anything else sends -8000, and a null or
     * non-numeric code throws before any message. On success the local history follows the server:
     * DELETE removes the row whose content id is at index 1 of the pid, and CLEAR empties the
     * history.
     */
    public void runbackDeleteBookMarkC5X(ResponseC5XEntity respData) {
        LogUtil.log(LogUtil.DEBUG, "--------runbackDeleteBookMarkC5X-----");
        DeleteBookmarkRespDataC5X data = (DeleteBookmarkRespDataC5X) respData;
        String pid = data.getPid();
        String respCode = data.getRespCode();
        LogUtil.log(LogUtil.DEBUG, "--------respCode-----"+respCode);
        int what;
        if (Integer.valueOf(respCode) == 201) {
            what = -7000;
            // Without a limit, split drops trailing empty fields. The numeric time, type and
            // rating fields later in a pid built by deleteBookMark still keep index 1 in range,
            // even when contentID is empty.
            String[] action = pid.split(",");
            if ("DELETE".equals(action[0])) {
                SQLite.deleteVodHistoryById(mContext, action[1]);
            } else if (!"ADD".equals(action[0]) && "CLEAR".equals(action[0])) {
                SQLite.clearVodHistory(mContext);
            }
        } else {
            what = -8000;
        }

        // Here a new Message is sent with sendMessage instead of one obtained from the handler; in
        // both cases it goes to vodHandler.
        Message msg = new Message();
        msg.what = what;
        vodHandler.sendMessage(msg);
    }

    /**
     * Uses the same success rule and message codes as the delete callback. On success with ADD,
     * the pid fields are copied into a BookmarkInfo, which is inserted into local history when
     * updateVodHistory returns false. DELETE and CLEAR in the pid are handled as in the delete
     * callback.
     */
    public void runbackAddBookMarkC5X(ResponseC5XEntity respData) {
        LogUtil.log(LogUtil.DEBUG, "--------runbackAddBookMarkC5X-----");
        AddVodHistoryRespDataC5x data = (AddVodHistoryRespDataC5x) respData;
        String pid = data.getPid();
        String respCode = data.getRespCode();
        LogUtil.log(LogUtil.DEBUG, "--------runbackAddBookMarkC5X---respCode--"+respCode);
        int what;
        if (Integer.valueOf(respCode) == 201) {
            what = -7000;
            // The limit of -1 keeps trailing empty strings, so an empty vodName, e.g. "ADD,1,2,30,0,0,",
            // still gives seven parts and action[6] can be read.
            String[] action = pid.split(",", -1);
            if ("DELETE".equals(action[0])) {
                SQLite.deleteVodHistoryById(mContext, action[1]);
            } else if ("ADD".equals(action[0])) {
                // With the pid "ADD,12,7,300,0,0,Demo", this bookmark gets id 12, parent 7, time
                // 300, type 0, rating 0 and name Demo.
                BookmarkInfo managerBookmark = new BookmarkInfo();
                if (action[1] != null) {
                    managerBookmark.setmStrId(action[1]);
                }

                if (action[2] != null) {
                    managerBookmark.setmStrFathervodid(action[2]);
                }

                if (action[3] != null) {
                    managerBookmark.setmStrTime(action[3]);
                }

                if (action[4] != null) {
                    managerBookmark.setmStrBookMarkType(action[4]);
                }

                if (action[5] != null) {
                    managerBookmark.setmStrRatingid(action[5]);
                }

                if (action[6] != null) {
                    managerBookmark.setmStrName(action[6]);
                }
                if (managerBookmark != null) {
                    if (!SQLite.updateVodHistory(mContext, managerBookmark)) {
                        SQLite.insertOneVodHistory(mContext, managerBookmark);
                    }
                }
            } else if ("CLEAR".equals(action[0])) {
                SQLite.clearVodHistory(mContext);
            }
        } else {
            what = -8000;
        }

        LogUtil.log(LogUtil.DEBUG, "--------runbackAddBookMarkC5X---what=="+what);
        Message msg = new Message();
        msg.what = what;
        vodHandler.sendMessage(msg);
    }

    /**
     * Posts the enveloped key in mode 0 to the configuration base constant plus the GetConfigData
     * path, cached for the category-list refresh time, and runBackGetConfigData answers it. It
     * reuses the inherited categoryListTaskUnit field and replaces any category request stored
     * there.
     */
    @Override
    public void getConfigData(String key) {
        Log.i(TAG, "key------" + key);
        // 构造数据实体
        GetConfigDataReqData reqData = new GetConfigDataReqData();
        reqData.setKey(key);

        categoryListTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        categoryListTaskUnit.setBusiessLogicManager(this);
        // 设置回调方法
        categoryListTaskUnit
                .setRunbackMethodName("runBackGetConfigData");

        RequestMessage msg = new RequestMessage();
        msg.setClazz(GetConfigDataRespDataC5X.class);
        msg.setReqeustMode(0);
        // 生成xml
        msg.setMessage(reqData.envelopSelf());
        new StringBuilder(String.valueOf(MyApplication.getContext().getEpgUrl()))
                .append(RequestAddress.getInstance().getAddress(RequestAddress.Address.HOME_GETCONFIG_DATA)).toString();
        String url = com.pelvarex.launcher.MyConfiguration.CONFIGDATA + "/EPG/XML/GetConfigData";
        LogUtil.log(LogUtil.DEBUG, reqData.envelopSelf());
        LogUtil.log(LogUtil.DEBUG, url);
        Log.i(TAG, "reqData.envelopSelf()------" + reqData.envelopSelf());
        Log.i(TAG, "url------" + url);
        msg.setIsUseCache(1);
        int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting()
                .getxMLRefresh().getCategoryList());
        msg.setCacheTime(cacheTime);
        msg.setRequestUrl(url);
        categoryListTaskUnit.setRequestMessage(msg);

        try {
            proxyManager.addTaskUnit(categoryListTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the response's raw configuration entries through the inherited convertConfigDatas
     * and posts them as message 1234.
     */
    public void runBackGetConfigData(ResponseC5XEntity respData) {
        Log.i("ld1",
                "----getConfigData动态获取所有栏目  runBackGetConfigData----");
        GetConfigDataRespDataC5X responseData = (GetConfigDataRespDataC5X) respData;
        ArrayList<ConfigData> configDataList = convertConfigDatas(responseData.getConfigData());
        Message msg = vodHandler.obtainMessage();
        msg.what = 1234;
        msg.obj = configDataList;
        msg.sendToTarget();
    }

    /**
     * Public entry point for exact-search lists described by a VodListReqDataC5X. The argument
     * type selects the private overload of sendVodListRequest.
     */
    public void getVodListByType(VodListReqDataC5X reqData) {
        sendVodListRequest(reqData);
    }
    
    public void getUGCListByType(VodListReqDataC5X reqData) {
        sendUGCListRequest(reqData);
    }
    
    /**
     * UGC lists post an enveloped body in mode 0 to the UGC list address. They are parsed as
     * VodListRespData rather than its C5X counterpart and answered by runBackUGCVodList.
     */
    private void sendUGCListRequest(VodListReqDataC5X reqData) {
        vodListTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        vodListTaskUnit.setBusiessLogicManager(this);
        RequestMessage msg = new RequestMessage();
        msg.setReqeustMode(0);
        msg.setMessage(reqData.envelopSelfUGC());
        String url = MyApplication.getContext().getEpgUrl()
                + RequestAddress.getInstance().getAddress(RequestAddress.Address.UGC_GET_VODLIST);
        vodListTaskUnit.setRunbackMethodName("runBackUGCVodList");
        msg.setClazz(VodListRespData.class);
        msg.setPid("ugcservicemanager_getVodList");
        LogUtil.log(LogUtil.DEBUG, url);
        msg.setIsUseCache(1);
        int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting()
                .getxMLRefresh().getVodList());
        msg.setCacheTime(cacheTime);
        msg.setRequestUrl(url);
        vodListTaskUnit.setRequestMessage(msg);
        try {
            proxyManager.addTaskUnit(vodListTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Exact-search lists go by URL only: the envelope is appended to the search address as the
     * query. The request's own pid is carried through so that sendVodList2UI can return it as
     * arg1, which means the pid must be numeric or absent.
     */
    private void sendVodListRequest(VodListReqDataC5X reqData) {
        vodListTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        vodListTaskUnit.setBusiessLogicManager(this);
        RequestMessage msg = new RequestMessage();
        msg.setReqeustMode(1);

        String url = RequestAddress.getInstance().getExactSearchContents() + reqData.envelopSelf();
        vodListTaskUnit.setRunbackMethodName("runBackVodList");
        msg.setClazz(VodListRespDataC5X.class);
        msg.setPid(reqData.getPid());
        LogUtil.log(LogUtil.DEBUG, url);

        Log.i("test", "sendVodListRequest() url -->" + url);
        msg.setIsUseCache(1);

        int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting()
                .getxMLRefresh().getVodList());
        msg.setCacheTime(cacheTime);
        msg.setRequestUrl(url);
        vodListTaskUnit.setRequestMessage(msg);
        try {
            proxyManager.addTaskUnit(vodListTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void runBackVodList(ResponseC5XEntity respData) {
        VodListRespDataC5X responseData = (VodListRespDataC5X) respData;
        LogUtil.log(LogUtil.DEBUG, "Vod list count total:" + responseData.getStrCounttotal());
        sendVodList2UI(respData);
    }
    
    /**
     * Posts message 102 like the other list callbacks, but puts the total count in arg2 and leaves
     * arg1 at 0. parseInt on the total throws when it is null or not a number.
     */
    public void runBackUGCVodList(ResponseEntity respData) {
        VodListRespData responseData = (VodListRespData) respData;
        LogUtil.log(LogUtil.DEBUG, "Vod list count total:" + responseData.getStrCounttotal());
        Message msg = vodHandler.obtainMessage();
        msg.what = 102;
        msg.arg2 = Integer.parseInt(responseData.getStrCounttotal());
        if (responseData.getArrVodlist() == null) {
            msg.obj = new ArrayList<Vod>();
        } else {
            msg.obj = responseData.getArrVodlist();
        }
        msg.sendToTarget();
    }

    /**
     * Requests related videos for one vod id; count and offset are not sent. No pid is set,
     * because createTaskAndExcute skips empty ones, and runBackRandomVodList handles the response.
     */
    @Override
    public void getRandomRecomVodList(String vodId, int count, int offset) {
        Log.i(TAG, "getRandomRecomVodList------categoryId------" + vodId);

        Class<?> taskClazz = TaskUnitRunnable.class;
        String runBackMethodName = "runBackRandomVodList";
        Class<?> respClazz = RelativeVodListRespC5X.class;
        String pid = null;
        boolean isCache = false;
        int requestMode = 1;
        String requestUrl = RequestAddress.getInstance().getVideoRelated(vodId);
        
        int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting()
                .getxMLRefresh().getVodList());
        
        createTaskAndExcute(taskClazz, runBackMethodName, null, respClazz, pid, isCache, cacheTime,
                requestMode, requestUrl);
    }
    
    /**
     * Same as getRandomRecomVodList, but it uses the series-related address. Both methods share
     * runBackRandomVodList, so their results arrive under the same message code.
     */
    public void getRandomRecomSeriesList(String vodId, int count, int offset) {
        Class<?> taskClazz = TaskUnitRunnable.class;
        String runBackMethodName = "runBackRandomVodList";
        Class<?> respClazz = RelativeVodListRespC5X.class;
        String pid = null;
        boolean isCache = false;
        int requestMode = 1;
        String requestUrl = RequestAddress.getInstance().getSeriesRelated(vodId);
        
        int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting()
                .getxMLRefresh().getVodList());
        
        createTaskAndExcute(taskClazz, runBackMethodName, null, respClazz, pid, isCache, cacheTime,
                requestMode, requestUrl);
    }
    
    /**
     * Posts message 103 with a list that is never null: a null response or a null list gives an
     * empty one.
     */
    public void runBackRandomVodList(ResponseC5XEntity respData) {
        Log.i(TAG, "runBackRandomVodList");
        Message msg = vodHandler.obtainMessage();
        msg.what = 103;
        
        ArrayList<Vod> vodList = new ArrayList<Vod>();
        RelativeVodListRespC5X respDataC5x = (RelativeVodListRespC5X) respData;
        if (null != respDataC5x) {
            ArrayList<Vod> tempVodList = respDataC5x.getVodList();
            if (null != tempVodList) {
                vodList.addAll(tempVodList);
            }
        }
        
        msg.obj = vodList;
        msg.sendToTarget();
    }
    
    /**
     * Image downloads use DownloadImgTaskUnit with no callback name and no response class. The
     * picture id is the pid, and runbackDownloadImg below takes a bitmap together with that same
     * id.
     */
    @Override
    public void getDownloadImageRequest(String url, String pictureId) {
        Log.i(TAG, "getDownloadImageRequest------pid------" + pictureId);
        
        Class<?> taskClazz = DownloadImgTaskUnit.class;
        String runBackMethodName = null;
        Class<?> respClazz = null;
        String pid = pictureId;
        boolean isCache = false;
        int requestMode = 0;
        String requestUrl = url;
        int cacheTime = 0;
        
        createTaskAndExcute(taskClazz, runBackMethodName, null, respClazz, pid, isCache, cacheTime,
                requestMode, requestUrl);
    }
 
    /**
     * Posts message 13. A null bitmap sets arg2 to 123 and leaves obj null; otherwise obj is the
     * bitmap. arg1 holds pictureId only when it is all digits: "42" gives 42, while "img42" leaves
     * 0. A digit string beyond the int range, such as "9999999999", passes the digit test but
     * makes parseInt throw.
     */
    @Override
    public void runbackDownloadImg(Bitmap bitmap, String pictureId) {
        Log.i(TAG, "runbackDownloadImg------pictureId------" + pictureId);
        Message msg = vodHandler.obtainMessage();
        msg.what = 13;
        if (bitmap == null) {
            msg.arg2 = 123;
        } else {
            msg.obj = bitmap;
        }
        
        if (!TextUtils.isEmpty(pictureId) && TextUtils.isDigitsOnly(pictureId)) {
            msg.arg1 = Integer.parseInt(pictureId);
        }
        msg.sendToTarget();
    }
    
    /**
     * Lists a category's contents by URL with paging from getParams, and createTaskAndExcute also
     * envelopes the same reqData into the message body. The category id is the pid, so
     * runBackVodListC5X reports it in arg1 only when it is all digits.
     */
    public void getVodListC5XByType(String categoryId, int count, int offset) {
        Log.i(TAG, "getVodListC5XByType------categoryId------" + categoryId);
        VodListReqData reqData = new VodListReqData();
        reqData.setStrCategoryid(categoryId);
        reqData.setStrCount(String.valueOf(count));
        reqData.setStrOffset(String.valueOf(offset));
        
        Class<?> taskClazz = TaskUnitRunnable.class;
        String runBackMethodName = "runBackVodListC5X";
        Class<?> respClazz = VodListRespDataC5X.class;
        String pid = categoryId;
        boolean isCache = false;
        int requestMode = 1;
        
        int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting()
                .getxMLRefresh().getVodList());
        String requestUrl = RequestAddress.getInstance().getCategory(categoryId);
        StringBuilder reqUrl = new StringBuilder(String.valueOf(requestUrl));
        reqUrl.append(reqData.getParams());
        
        createTaskAndExcute(taskClazz, runBackMethodName, reqData, respClazz, pid, isCache, cacheTime,
                requestMode, reqUrl.toString());
    }
    

    /**
     * Fetches the screening filter values from the EPG base plus the screening path, by URL only
     * with no body, and runBackVodListC5XScreening answers it. Queuing errors are logged through
     * LogUtil instead of being printed.
     */
    public void getVodListC5XScreening() {
        TaskUnitRunnable eds_TaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        eds_TaskUnit.setBusiessLogicManager(this);
        
        RequestAddress.Address address = RequestAddress.Address.GET_SCREENING;
        StringBuffer sbf = new StringBuffer(MyApplication.getContext().getEpgUrl());
        sbf.append(RequestAddress.getInstance().getAddress(address));
        String url = sbf.toString();
        
        // GetVodListScreeningReqDataC5x is also the class the response is parsed into, and the
        // callback's cast relies on that.
        RequestMessage message = envelopeRequestMsg(url, GetVodListScreeningReqDataC5x.class, 
                1, null, address, null);
        
        eds_TaskUnit.setRequestMessage(message);
        eds_TaskUnit.setBusiessLogicManager(this);
        eds_TaskUnit.setRunbackMethodName("runBackVodListC5XScreening");
        
        try {
            LogUtil.log(LogUtil.DEBUG, "add EDS dispatch thread，<添加EDS调度线程>" + url);
            proxyManager.addTaskUnit(eds_TaskUnit);
        } catch (Exception e) {
            LogUtil.log(LogUtil.ERROR, "add eds thread error " + e.toString());
        }
    }
    
    /**
     * Code "400" yields message 13 with the error text, or "invalid_client" when no failure object
     * is present. Any other code yields message 902 with a map of two entries under fixed labels,
     * each mapping six category labels to arrays of values. When the success object or the
     * application context is null, all six labels still appear with empty arrays.
     */
    public void runBackVodListC5XScreening(ResponseC5XEntity respData) {
        LogUtil.log(LogUtil.DEBUG, "EDS dispatch success，服务器调度成功.");
        GetVodListScreeningReqDataC5x responseData = (GetVodListScreeningReqDataC5x) respData;
        Message msg = vodHandler.obtainMessage();
        String code = responseData.getRespCode();
        
        Map<String,Map> allscreening = new HashMap<String,Map>();
        Map<String,String[]> tagsMap = new HashMap<String,String[]>();
        Map<String,String[]> producezoneMap = new HashMap<String,String[]>();
        ArrayList<String> movetags = new ArrayList<String>();
        ArrayList<String> seriestags = new ArrayList<String>();
        ArrayList<String> varietytags = new ArrayList<String>();
        ArrayList<String> Animetags = new ArrayList<String>();
        ArrayList<String> huaweitags = new ArrayList<String>();
        ArrayList<String> musictags = new ArrayList<String>();

        ArrayList<String> moveproducezone = new ArrayList<String>();
        ArrayList<String> seriesproducezone = new ArrayList<String>();
        ArrayList<String> varietyproducezone = new ArrayList<String>();
        ArrayList<String> Animeproducezone = new ArrayList<String>();
        ArrayList<String> huaweiproducezone = new ArrayList<String>();
        ArrayList<String> musicproducezone = new ArrayList<String>();
        
        if ("400".equals(code)) {
            msg.what = 13;
            FailResult res = responseData.getscreeningFail();
            if (null != res) {
                msg.obj = res.getError();
            } else {
                msg.obj = "invalid_client";
            }
        } else {
            MyApplication context = MyApplication.getContext();
            SuccessResult res = responseData.getscreening();
            if(null != res && null != context){
                // Both strings are split on commas, so a null tags or producezone value would
                // throw here.
                String tags[] = res.getTags().split(",");
                String producezone[] = res.getProducezone().split(",");
                // The flags persist across loop iterations. A tag equal to one of the known
                // category labels switches the current group, and every following tag joins that
                // group until another label appears. Tags before the first label keep flag -1 and
                // are dropped, and tags after the "UGC" label, flag 6, are dropped too. Example:
                // "A,x,y,B,z" with labels A and B gives A's list [A,x,y] and B's list [B,z].
                int tagsflag = -1;
                int producezoneflag = -1;
                for (int i=0; i<tags.length; i++) {
                    if ("电影".equals(tags[i])) {
                        tagsflag = 0;
                    } else if ("电视剧".equals(tags[i])) {
                        tagsflag = 1;
                    } else if ("综艺".equals(tags[i])) {
                        tagsflag = 2;
                    } else if ("动漫".equals(tags[i])) {
                        tagsflag = 3;
                    } else if ("华为制造".equals(tags[i])) {
                        tagsflag = 4;
                    } else if ("MUSIC".equals(tags[i])) {
                        tagsflag = 5;
                    } else if ("UGC".equals(tags[i])) {
                        tagsflag = 6;
                    } 
                    // The label itself is added as the first element of its group, and
                    // ListToString later removes it.
                    switch(tagsflag){
                        case 0:
                            movetags.add(tags[i]);
                            break;
                        case 1:
                            seriestags.add(tags[i]);
                            break;
                        case 2:
                            varietytags.add(tags[i]);
                            break;
                        case 3:
                            Animetags.add(tags[i]);
                            break;
                        case 4:
                            huaweitags.add(tags[i]);
                            break;
                        case 5:
                            musictags.add(tags[i]);
                            break;
                        default:
                            break;
                    }
                }
                
                // Origins are grouped the same way, with six labels and no UGC label, so any value
                // before the first label is dropped.
                for (int i=0; i<producezone.length; i++) {
                    if ("电影".equals(producezone[i])) {
                        producezoneflag = 0;
                    } else if ("电视剧".equals(producezone[i])) {
                        producezoneflag = 1;
                    } else if ("综艺".equals(producezone[i])) {
                        producezoneflag = 2;
                    } else if ("动漫".equals(producezone[i])) {
                        producezoneflag = 3;
                    } else if ("华为制造".equals(producezone[i])) {
                        producezoneflag = 4;
                    } else if ("MUSIC".equals(producezone[i])) {
                        producezoneflag = 5;
                    } 
                    switch(producezoneflag){
                        case 0:
                            moveproducezone.add(producezone[i]);
                            break;
                        case 1:
                            seriesproducezone.add(producezone[i]);
                            break;
                        case 2:
                            varietyproducezone.add(producezone[i]);
                            break;
                        case 3:
                            Animeproducezone.add(producezone[i]);
                            break;
                        case 4:
                            huaweiproducezone.add(producezone[i]);
                            break;
                        case 5:
                            musicproducezone.add(producezone[i]);
                            break;
                        default:
                            break;
                    }
                }
            } 
            // These lines also run when no success object was read, so every label is present,
            // possibly with an empty array.
            tagsMap.put("电影",ListToString(movetags));
            tagsMap.put("电视剧",ListToString(seriestags));
            tagsMap.put("综艺",ListToString(varietytags));
            tagsMap.put("动漫",ListToString(Animetags));
            tagsMap.put("华为制造",ListToString(huaweitags));
            tagsMap.put("MUSIC",ListToString(musictags));

            producezoneMap.put("电影",ListToString(moveproducezone));
            producezoneMap.put("电视剧",ListToString(seriesproducezone));
            producezoneMap.put("综艺",ListToString(varietyproducezone));
            producezoneMap.put("动漫",ListToString(Animeproducezone));
            producezoneMap.put("华为制造",ListToString(huaweiproducezone));
            producezoneMap.put("MUSIC",ListToString(musicproducezone));

            allscreening.put("类型",tagsMap);
            allscreening.put("产地",producezoneMap);

            msg.what = 902;
            msg.obj = allscreening;
        }
        msg.sendToTarget();
    }
    /**
     * 把list转String[]，跳过第一个元素（分类名）
     */
    private String[] ListToString(ArrayList<String> list){
        // A list of n elements gives an array of n-1 holding elements 1 to n-1 in order; an empty
        // list and a one-element list both give a zero-length array. Example: [A,x,y] becomes
        // [x,y].
        String str[] = new String[0];
        if(list.size()>0){
            str = new String[list.size()-1];
            for (int i = 0; i < str.length; i++) {
                str[i] = list.get(i+1);
            }
            return str;
        }else{
            return str;
        }
    }
    
    /**
     * Builds a message for requests that go through RequestAddress.Address. A null msg or null pid
     * leaves that field unset, while url, class, address and mode are always copied.
     */
    protected RequestMessage envelopeRequestMsg(String url, Class<?> clazz, int mode,
            String msg, RequestAddress.Address address, String pid) {
        RequestMessage message = new RequestMessage();
        message.setRequestUrl(url);
        message.setClazz(clazz);
        message.setAddress(address);
        if (null != msg) {
            message.setMessage(msg);
        }
        if (null != pid) {
            message.setPid(pid);
        }
        message.setReqeustMode(mode);
        return message;
    }
    
    /**
     * Posts message 102 with a Vod list that is never null. arg1 is the pid and arg2 the total
     * count, each set only when it is a non-empty digit string and left at 0 otherwise. Example:
     * pid "15" and total "230" give arg1 15 and arg2 230, while a pid such as "movies" leaves arg1
     * at 0.
     */
    public void runBackVodListC5X(ResponseC5XEntity respData) {
        Log.i(TAG, "runBackVodListC5X");
        Message msg = vodHandler.obtainMessage();
        msg.what = 102;
        
        ArrayList<Vod> vodList = new ArrayList<Vod>();
        VodListRespDataC5X responseDataC5x = (VodListRespDataC5X) respData;
        if (null != responseDataC5x) {
            String pid = responseDataC5x.getPid();
            if (!TextUtils.isEmpty(pid) && TextUtils.isDigitsOnly(pid)) {
                msg.arg1 = Integer.parseInt(pid);
            }
            
            String countTotal = responseDataC5x.getStrCounttotal();
            if (!TextUtils.isEmpty(countTotal) && TextUtils.isDigitsOnly(countTotal)) {
                msg.arg2 = Integer.parseInt(countTotal);
            }
            
            ArrayList<Vod> tempVodList = responseDataC5x.getVodList();
            if (null != tempVodList) {
                vodList.addAll(tempVodList);
            }
        }
        
        msg.obj = vodList;
        msg.sendToTarget();
    }
    
    /**
     * No-op for this back end; nothing is queued and no message is sent.
     */
    @Override
    public void play(String positionId, String contentId, String PLAYER) {
        
    }
    
    /**
     * Authorizes playback by posting the enveloped six-part request in mode 0 to the EPG base plus
     * the play-authorize path, cached for the play refresh time. It stores its task unit in the
     * inherited favoriteManagementTaskUnit field, so favorite and play requests replace each
     * other's reference there, although each queued unit remains its own object.
     */
    @Override
    public void play(String playType, String cid, String tid, String supercid, String contentType, String businessType) {
        PlayReqDataC5X requestPlay = new PlayReqDataC5X(playType, cid, tid, supercid, contentType, businessType);
        
        favoriteManagementTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        favoriteManagementTaskUnit.setBusiessLogicManager(this);
        favoriteManagementTaskUnit.setRunbackMethodName("runBackPlayC5X");
        RequestMessage msg = new RequestMessage();
        msg.setClazz(PlayRespDataC5X.class);
        msg.setReqeustMode(0);
        msg.setMessage(requestPlay.envelopSelf());
        String url = MyApplication.getContext().getEpgUrl()
                + RequestAddress.getInstance().getAddress(RequestAddress.Address.PLAY_AUTHORIZE);
        msg.setRequestUrl(url);
        msg.setIsUseCache(1);

        int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting()
                .getxMLRefresh().getPlay());
        msg.setCacheTime(cacheTime);
        favoriteManagementTaskUnit.setRequestMessage(msg);
        try {
            proxyManager.addTaskUnit(favoriteManagementTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Posts message 4 with the URL from the response; a null response throws.
     */
    public void runBackPlayC5X(ResponseC5XEntity respData) {
        PlayRespDataC5X playResp = (PlayRespDataC5X) respData;
        Message msg = vodHandler.obtainMessage();
        msg.what = 4;
        msg.obj = playResp.getStrUrl();
        msg.sendToTarget();
    }
    
    /**
     * Common builder used by most single-request methods. The caller chooses the task class, and
     * each optional part is set only when present: a null reqData, null respClazz, empty pid or
     * empty URL is skipped. The cache flag maps from isCache as follows: true gives flag 0 plus
     * cacheTime, and false gives flag 1 with cacheTime not stored. Every call in this class passes
     * false.
     */
    protected void createTaskAndExcute(Class<?> taskClazz, String runBackMethodName,
            RequestEntity reqData, Class<?> respClazz, String pid, boolean isCache,
            int cacheTime, int requestMode, String requestUrl) {
        TaskUnitRunnable taskUnit = TaskUnitCreator.createTaskUnit(taskClazz);
        taskUnit.setBusiessLogicManager(this);
        taskUnit.setRunbackMethodName(runBackMethodName);
        
        RequestMessage msg = new RequestMessage();
        if (null != reqData) {
            msg.setMessage(reqData.envelopSelf());
        }
        if (null != respClazz) {
            msg.setClazz(respClazz);
        }
        
        if (!TextUtils.isEmpty(pid)) {
            msg.setPid(pid);
        }
        
        if (isCache) {
            msg.setIsUseCache(0);
            msg.setCacheTime(cacheTime);
        } else {
            msg.setIsUseCache(1);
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

    /**
     * Splits vodId like getVodDetail does, but uses the series-detail address, and every id goes
     * by URL. In the multi-id case each request's pid is the whole comma-joined string rather than
     * its own part, and all responses arrive through runBackContentDetail as message 1256. vodId
     * must be non-null.
     */
    @Override
    public void getSeriesDetail(String vodId) {
        LogUtil.log(LogUtil.DEBUG, "------getSeriesDetail---");
        String requestUrl;
        if (vodId.contains(",")) {
            isVodDetails = true;
            String vodStr[] = vodId.split(",");
            if (vodStr.length > 0) {
                for (int i=0; i<vodStr.length; i++) {
                    Class<?> taskClazz = TaskUnitRunnable.class;
                    String runBackMethodName = "runBackContentDetail";
                    Class<?> respClazz = ContentDetailRespDataC5X.class;
                    boolean isCache = false;
                    int requestMode = 1;
                    requestUrl = RequestAddress.getInstance().getSeriesDetail(vodStr[i]);
                    createTaskAndExcute(taskClazz, runBackMethodName, null, respClazz, vodId, isCache, 
                            0, requestMode, requestUrl);
                }
                return;
            }
        } else {
            isVodDetails = false;
            Class<?> taskClazz = TaskUnitRunnable.class;
            String runBackMethodName = "runBackContentDetail";
            Class<?> respClazz = ContentDetailRespDataC5X.class;
            boolean isCache = false;
            int requestMode = 1;
            requestUrl = RequestAddress.getInstance().getSeriesDetail(vodId);
            createTaskAndExcute(taskClazz, runBackMethodName, null, respClazz, vodId, isCache, 
                    0, requestMode, requestUrl);
            
        }
    }
    
    /**
     * Posts spid and html URL in an envelope, in mode 0, to the CP play base constant plus the
     * play-URL path, with a fixed pid; runBackGetPlayUrlForCP answers it.
     */
    public void getPlayUrlForCP(String cpName, String htmlUrl) {
        GetPlayUrlForCPReqDataC5X reqData = new GetPlayUrlForCPReqDataC5X();
        reqData.setSpid(cpName);
        reqData.setHtmlUrl(htmlUrl);

        Class<?> taskClazz = TaskUnitRunnable.class;
        String runBackMethodName = "runBackGetPlayUrlForCP";
        Class<?> respClazz = GetPlayUrlForCPRespDataC5X.class;
        String pid = "getPlayUrlForCP";
        boolean isCache = false;
        int requestMode = 0;
        int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting()
                .getxMLRefresh().getVodList());
        String requestUrl = com.pelvarex.launcher.MyConfiguration.CPPLAY + RequestAddress.getInstance().
                getAddress(RequestAddress.Address.GET_PLAY_URL_FOR_CP);
        createTaskAndExcute(taskClazz, runBackMethodName, reqData, respClazz, pid,
                isCache, cacheTime, requestMode, requestUrl);
    }
    
    /**
     * Posts message 3046 carrying the play URL from the response.
     */
    public void runBackGetPlayUrlForCP(ResponseEntity respData) {
        GetPlayUrlForCPRespDataC5X respC5xData = (GetPlayUrlForCPRespDataC5X) respData;
        Message msg = vodHandler.obtainMessage();
        msg.what = 3046;
        msg.obj = respC5xData.getPlayUrl();
        msg.sendToTarget();
    }
    
    /**
     * Builds the paging query suffix; for example, (1, 10) gives "?start-index=1&max-results=10".
     * Because it begins with "?", the base address it is appended to must not already carry a
     * query.
     */
    private String getRequestParams(int startIndex, int maxResults) {
        return "?start-index=" + String.valueOf(startIndex) + "&max-results="
                + String.valueOf(maxResults);
    }
}
