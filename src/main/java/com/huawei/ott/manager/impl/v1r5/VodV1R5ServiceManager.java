/*
 * Sends VOD, favorite, bookmark, playlist and recommendation requests to the EPG server, and turns
 * each reply into an Android Message posted to the handler given to the constructor. Each sender
 * fills a request-data object and creates a task unit. The task unit names the method of this
 * class that receives the reply. The sender wraps the enveloped request in a RequestMessage, using
 * the EPG URL plus an address from RequestAddress, and queues it on proxyManager. Context that a
 * callback needs but the reply does not carry travels in the message pid, such as packed paging
 * values, the favorite action, or all the fields of a bookmark. getVodChapterImg and
 * runBackContentDetail share the needChapter flag, and bookmark-management replies also update a
 * local history store through SQLite.
 */
package com.huawei.ott.manager.impl.v1r5;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.huawei.ott.MyApplication;
import com.huawei.ott.facade.entity.account.BookmarkInfo;
import com.huawei.ott.facade.entity.account.PlayList;
import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.facade.entity.content.Vod;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.ott.manager.dto.base.MediaInterface;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.config.Config;
import com.huawei.ott.manager.dto.contentquery.ContentDetailReqData;
import com.huawei.ott.manager.dto.contentquery.ContentDetailRespData;
import com.huawei.ott.manager.dto.contentquery.QueryRecmdRegionContentReq;
import com.huawei.ott.manager.dto.contentquery.QueryRecmdRegionContentResp;
import com.huawei.ott.manager.dto.contentquery.RecmV1R5VodListRespData;
import com.huawei.ott.manager.dto.contentquery.RecmVodListReqData;
import com.huawei.ott.manager.dto.contentquery.RecmVodListRespData;
import com.huawei.ott.manager.dto.contentquery.ScoreContentReqData;
import com.huawei.ott.manager.dto.multiscreen.BookmarkManageReqData;
import com.huawei.ott.manager.dto.multiscreen.BookmarkManageRespData;
import com.huawei.ott.manager.dto.multiscreen.FavoriteManagementReqData;
import com.huawei.ott.manager.dto.multiscreen.FavoriteManagementRespData;
import com.huawei.ott.manager.dto.multiscreen.GetBookmarkReqData;
import com.huawei.ott.manager.dto.multiscreen.GetBookmarkRespData;
import com.huawei.ott.manager.dto.multiscreen.GetFavoriteReqData;
import com.huawei.ott.manager.dto.multiscreen.GetFavoriteRespData;
import com.huawei.ott.manager.dto.multiscreen.PlayListContentManagementReq;
import com.huawei.ott.manager.dto.multiscreen.PlayListContentManagementResp;
import com.huawei.ott.manager.dto.multiscreen.PlayListContentQueryResp;
import com.huawei.ott.manager.dto.multiscreen.PlayListQueryResp;
import com.huawei.ott.manager.dto.multiscreen.SortFavoriteRespData;
import com.huawei.ott.manager.dto.recommendengine.StaticRecmFilmReqData;
import com.huawei.ott.manager.dto.recommendengine.StaticRecmFilmRespData;
import com.huawei.ott.manager.impl.VodServiceManager;
import com.huawei.ott.taskService.taskcore.TaskUnitCreator;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.utils.ConfigDataUtil;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.RequestAddress;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fields such as vodHandler, mContext, proxyManager and the task-unit fields are not declared
 * here, so they come from VodServiceManager. Every callback below reports its result only through
 * vodHandler, with a fixed numeric what code per operation.
 */
public class VodV1R5ServiceManager extends VodServiceManager {

    public static final String TAG = "VodV1R5ServiceManager";
    /**
     * Static, so one map is shared by all instances. It maps the caller's numeric content-type
     * codes, held as strings, to the type names sent in favorite requests. A code with no entry
     * makes HashMap.get return null, and that null is what gets set as the content type.
     */
    private static final HashMap<String, String> v1r5TypeMap = new HashMap<String, String>();
    /**
     * Set by getVodChapterImg and read then cleared by runBackContentDetail. One flag covers every
     * detail reply, so whichever detail reply is handled next while it is true takes the
     * chapter-image path instead of posting what 1256.
     */
    private boolean needChapter = false;
    private Config mConfig;

    /**
     * init_manager runs first, then the handler and context are stored. Every runBack method below
     * posts to this handler. The map entries are put again on every construction, but the same
     * keys get the same values, so building a second manager leaves the shared map unchanged.
     */
    public VodV1R5ServiceManager(Handler handler) {
        init_manager();
        this.vodHandler = handler;
        mContext = MyApplication.getContext();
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

    @Override
    public void getStaticRecmList(String intCount, String intOffset) {
        // A null sub-category is passed on, so the request carries no category filter value set by
        // this path.
        getStaticRecmList(intCount, intOffset, null);
    }

    @Override
    public void getStaticRecmList(String intCount, String intOffset, String strSubCategoryid) {
        RecmVodListReqData reqData = new RecmVodListReqData();
        reqData.setStrCount(intCount);
        reqData.setStrOffset(intOffset);
        reqData.setmStrCategoryid(strSubCategoryid);
        // Action "6" marks a static recommendation request. sendRecmListRequest compares against
        // exactly this string to route the reply to runBackStaticRecmFilm instead of
        // runBackRecmVodList.
        reqData.setStrAction(String.valueOf(6));
        sendRecmListRequest(reqData);
    }

    @Override
    public void getVodList(RecmVodListReqData reqData) {
        sendRecmListRequest(reqData);
    }

    @Override
    public void getVodList(RecmVodListReqData reqData, String strSubCategoryid) {
        // This overwrites the category on the caller's own request object, so the caller sees the
        // change after the call.
        reqData.setmStrCategoryid(strSubCategoryid);
        sendRecmListRequest(reqData);
    }

    private void sendRecmListRequest(RecmVodListReqData reqData) {
        // The task unit is stored in an inherited field and replaced on each call. The default
        // callback set here is overridden just below for action-6 requests.
        recmListTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        recmListTaskUnit.setBusiessLogicManager(this);
        recmListTaskUnit.setRunbackMethodName("runBackRecmVodList");

        RequestMessage msg = new RequestMessage();
        msg.setClazz(RecmVodListRespData.class);
        // equals is called on the action, so the request data must carry a non-null action or this
        // throws before anything is queued.
        if (reqData.getStrAction().equals(String.valueOf(6))) {
            recmListTaskUnit.setRunbackMethodName("runBackStaticRecmFilm");
        }
        // The refresh value from the cache settings is parsed as an int. A non-numeric value
        // throws NumberFormatException here, before the task is queued. queryRecmdRegionContent
        // reads the same setting.
        int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting()
                .getxMLRefresh().getRecmVodList());
        msg.setCacheTime(cacheTime);
        // Unlike the other senders in this class, this one sets a cache time and the use-cache
        // flag on its request.
        msg.setIsUseCache(1);
        msg.setReqeustMode(0);
        msg.setMessage(reqData.envelopSelf());

        String url = MyApplication.getContext().getEpgUrl()
                + RequestAddress.getInstance().getAddress(RequestAddress.Address.RECM_VOD_LIST);

        LogUtil.log(LogUtil.DEBUG, reqData.envelopSelf());
        LogUtil.log(LogUtil.DEBUG, url);
        if (url != null) {
            msg.setRequestUrl(url);
        }
        recmListTaskUnit.setRequestMessage(msg);

        try {
            // A failure to queue is printed and logged only. The method returns normally and the
            // handler gets no message for this request.
            proxyManager.addTaskUnit(recmListTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log(LogUtil.ERROR, " " + e.toString());
        }
    }

    /**
     * The reply is cast to RecmVodListRespData, so only replies parsed into that class may reach
     * here. A null list is posted as an empty list under what 0, so the handler never receives
     * null.
     */
    public void runBackRecmVodList(ResponseEntity respData) {
        RecmVodListRespData responseData = (RecmVodListRespData) respData;
        LogUtil.log(LogUtil.DEBUG, "Recommend list count total : " + responseData.getStrCounttotal());

        Message msg = vodHandler.obtainMessage();
        if (responseData.getArrVodlist() == null) {
            msg.obj = new ArrayList<Content>();
        } else {
            msg.obj = responseData.getArrVodlist();
        }
        msg.what = 0;
        msg.sendToTarget();

        // initImg runs after the message is sent and gets the reply's own list, which can be null,
        // not the empty substitute posted above.
        this.initImg(responseData.getArrVodlist());
    }

    @Override
    public void getVodDetail(String VodId) {
        ContentDetailReqData reqData = new ContentDetailReqData();
        // A comma-separated id list, or a single id shorter than 24 characters, goes in the
        // regular VOD field. A single id of 24 or more characters goes in the UGC field. For
        // example, "12,34" and "1001" use the VOD field, while a 24-character id uses the UGC
        // field. The unused field is set to an empty string, and a null id throws on indexOf.
        if (VodId.indexOf(',') != -1) {
            reqData.setStrVod(VodId);
            reqData.setmStrUgcvod("");
        } else if (VodId.length() < 24) {
            reqData.setStrVod(VodId);
            reqData.setmStrUgcvod("");
        } else {
            reqData.setmStrUgcvod(VodId);
            reqData.setStrVod("");
        }
        // The raw id rides along as the pid, but runBackContentDetail does not read it.
        sendContentDetailRequest(reqData, VodId);
    }

    @Override
    public void getVodChapterImg(String VodId) {
        // The flag is raised before the request is queued, so it is already set when the reply
        // arrives.
        needChapter = true;
        ContentDetailReqData reqData = new ContentDetailReqData();
        // Chapter requests always use the regular VOD field, and the UGC field is not set on this
        // path.
        reqData.setStrVod(VodId);
        sendContentDetailRequest(reqData, VodId);
    }

    /**
     * Detail requests set no cache time or use-cache flag, unlike sendRecmListRequest.
     */
    private void sendContentDetailRequest(ContentDetailReqData reqData, String pid) {
        LogUtil.log(LogUtil.DEBUG, "get vod content detail " + reqData.getStrVod());
        contentDetailTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        contentDetailTaskUnit.setBusiessLogicManager(this);
        contentDetailTaskUnit.setRunbackMethodName("runBackContentDetail");

        RequestMessage msg = new RequestMessage();
        msg.setClazz(ContentDetailRespData.class);
        msg.setPid(pid);
        msg.setReqeustMode(0);
        msg.setMessage(reqData.envelopSelf());
        String url = MyApplication.getContext().getEpgUrl()
                + RequestAddress.getInstance().getAddress(RequestAddress.Address.CONTENT_DETAIL);
        LogUtil.log(LogUtil.DEBUG, reqData.envelopSelf());
        LogUtil.log(LogUtil.DEBUG, url);
        msg.setRequestUrl(url);
        contentDetailTaskUnit.setRequestMessage(msg);

        try {
            proxyManager.addTaskUnit(contentDetailTaskUnit);
        } catch (Exception e) {
            // Only the stack trace is printed on failure. No message is posted, and needChapter
            // stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * A null reply is ignored completely: no message is posted and needChapter is not reset.
     */
    public void runBackContentDetail(ResponseEntity respData) {
        ContentDetailRespData responseData = (ContentDetailRespData) respData;
        if (responseData != null) {
            Message msg = vodHandler.obtainMessage();
            ArrayList<MediaInterface> vodList;
            // A null VOD list becomes an empty list without consulting the UGC list. The UGC list
            // is used only when the VOD list exists but is empty. For example, VOD [] with UGC
            // [u1] gives [u1], while VOD null with UGC [u1] gives [].
            if (responseData.getArrVodlist() == null) {
                vodList = new ArrayList<MediaInterface>();
            } else {
                vodList = responseData.getArrVodlist();
                if (vodList.size() == 0 && responseData.getArrUgcVodlist() != null) {
                    vodList = responseData.getArrUgcVodlist();
                }
            }
            LogUtil.log(LogUtil.DEBUG, "detail list size:" + vodList.size());
            if (vodList.size() > 0) {
                LogUtil.log(LogUtil.DEBUG, "vod name:" + vodList.get(0).getmStrName());
                LogUtil.log(LogUtil.DEBUG, "type:" + vodList.get(0).getmStrType());
            }
            // In normal mode, the whole list is posted under what 1256. In chapter mode, nothing
            // is posted and only the chapter images of the first item are loaded.
            if (!this.needChapter) {
                msg.obj = vodList;
                msg.what = 1256;
                msg.sendToTarget();
            } else {
                // The first element is cast to Vod, so in chapter mode a UGC or other non-Vod item
                // throws ClassCastException. An empty list skips image loading.
                Vod vod = vodList.size() > 0 ? (Vod) vodList.get(0) : null;
                if (vod != null) {
                    initImg(vod.getmArrChapters());
                }
            }
            // The flag is cleared on both paths, so each getVodChapterImg call affects one
            // non-null detail reply.
            this.needChapter = false;
        }
    }

    @Override
    public void scoreVod(int id, int score) {
        // Scores from 1 to 10 inclusive are sent. Anything outside that range is only logged: no
        // request is queued and the handler gets no message. The content type is always
        // "VIDEO_VOD" whatever the id refers to.
        if ((score <= 10) && (score >= 1)) {
            ScoreContentReqData reqData = new ScoreContentReqData();
            reqData.setmStrScore(String.valueOf(score));
            reqData.setmStrContentid(String.valueOf(id));
            reqData.setmStrContentType("VIDEO_VOD");

            scoreContentTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
            scoreContentTaskUnit.setBusiessLogicManager(this);
            scoreContentTaskUnit.setRunbackMethodName("runBackScoreContent");

            RequestMessage msg = new RequestMessage();
            msg.setReqeustMode(0);
            msg.setMessage(reqData.envelopSelf());
            // The reply is parsed as SortFavoriteRespData, and runBackScoreContent does not read
            // its fields.
            msg.setClazz(SortFavoriteRespData.class);
            String url = MyApplication.getContext().getEpgUrl()
                    + RequestAddress.getInstance().getAddress(RequestAddress.Address.SCORE_CONTENT);
            msg.setRequestUrl(url);
            scoreContentTaskUnit.setRequestMessage(msg);

            try {
                proxyManager.addTaskUnit(scoreContentTaskUnit);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            LogUtil.log(LogUtil.DEBUG, "Score out of range Score : " + score);
    }

    /**
     * Posts what 10 without reading respData, so the handler gets the same message whatever return
     * code the server sent.
     */
    public void runBackScoreContent(ResponseEntity respData) {
        LogUtil.log(LogUtil.DEBUG, "scored successfully");
        Message msg = vodHandler.obtainMessage();
        msg.what = 10;
        msg.sendToTarget();
    }

    @Override
    public void addFavoriteVod(String id, String contentType) {
        FavoriteManagementReqData reqData = new FavoriteManagementReqData();
        reqData.setStrAction("ADD");
        reqData.setStrContentId(id);
        // The caller's numeric code is translated through the type map. For example, "0" becomes
        // "VIDEO_VOD" and "676" becomes "TVOD", while an unmapped code sends null.
        reqData.setStrContentType(v1r5TypeMap.get(contentType));
        sendFavoriteManagementRequest(reqData);
    }

    @Override
    public void removeFavoriteVod(String id, String contentType) {
        FavoriteManagementReqData reqData = new FavoriteManagementReqData();
        reqData.setStrAction("DELETE");
        reqData.setStrContentId(id);
        // Same shape as addFavoriteVod, with action "DELETE". The action string is what tells the
        // two apart in the callback.
        reqData.setStrContentType(v1r5TypeMap.get(contentType));
        sendFavoriteManagementRequest(reqData);
    }

    private void sendFavoriteManagementRequest(FavoriteManagementReqData reqData) {
        favoriteManagementTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        favoriteManagementTaskUnit.setBusiessLogicManager(this);
        favoriteManagementTaskUnit.setRunbackMethodName("runBackFavoriteManagement");

        RequestMessage msg = new RequestMessage();
        msg.setClazz(FavoriteManagementRespData.class);
        msg.setReqeustMode(0);
        msg.setMessage(reqData.envelopSelf());
        // The action is copied into the pid because the reply does not say which operation it
        // answers. runBackFavoriteManagement reads it back to choose the what code.
        msg.setPid(reqData.getStrAction());
        String url = MyApplication.getContext().getEpgUrl()
                + RequestAddress.getInstance().getAddress(RequestAddress.Address.FAVOURITE_MANAGEMENT);
        LogUtil.log(LogUtil.DEBUG, reqData.envelopSelf());
        LogUtil.log(LogUtil.DEBUG, url);
        msg.setRequestUrl(url);
        favoriteManagementTaskUnit.setRequestMessage(msg);

        try {
            proxyManager.addTaskUnit(favoriteManagementTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * arg1 carries the parsed return code and obj the server's message. Return code 0 gives what
     * 81 for ADD and 250 otherwise, while a non-zero code gives 82 or 251. Any pid other than
     * "ADD" is treated as a delete. A null or non-numeric return code makes Integer.parseInt throw
     * before anything is posted.
     */
    public void runBackFavoriteManagement(ResponseEntity respData) {
        LogUtil.log(LogUtil.DEBUG, "------runBackFavoriteManagement------");
        FavoriteManagementRespData responseData = (FavoriteManagementRespData) respData;
        String pid = responseData.getPid();
        LogUtil.log(LogUtil.DEBUG, "------responseData.pid------" + pid);
        Message msg = vodHandler.obtainMessage();
        msg.arg1 = Integer.parseInt(responseData.getStrRetcode());
        if (msg.arg1 == 0) {
            if ("ADD".equals(pid)) {
                msg.what = 81;
            } else {
                msg.what = 250;
            }
        } else {
            if ("ADD".equals(pid)) {
                msg.what = 82;
            } else {
                msg.what = 251;
            }
        }
        msg.obj = responseData.getStrRetmsg();
        msg.sendToTarget();
    }

    @Override
    public void getFavoriteVodList(String contentType) {
        GetFavoriteReqData reqData = new GetFavoriteReqData();
        // The same code translation as the favorite add and remove calls applies, so an unmapped
        // code sends a null type.
        reqData.setStrContentType(v1r5TypeMap.get(contentType));

        getFavoriteTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        getFavoriteTaskUnit.setBusiessLogicManager(this);
        getFavoriteTaskUnit.setRunbackMethodName("runBackGetFavorite");

        RequestMessage msg = new RequestMessage();
        msg.setClazz(GetFavoriteRespData.class);
        msg.setReqeustMode(0);
        msg.setMessage(reqData.envelopSelf());
        String url = MyApplication.getContext().getEpgUrl()
                + RequestAddress.getInstance().getAddress(RequestAddress.Address.GET_FAVOUTITE);
        LogUtil.log(LogUtil.DEBUG, reqData.envelopSelf());
        LogUtil.log(LogUtil.DEBUG, url);
        msg.setRequestUrl(url);
        getFavoriteTaskUnit.setRequestMessage(msg);
        try {
            proxyManager.addTaskUnit(getFavoriteTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts what 121 with the favorite list, or with an empty list when the reply has none.
     */
    public void runBackGetFavorite(ResponseEntity respData) {
        GetFavoriteRespData responseData = (GetFavoriteRespData) respData;
        Message msg = vodHandler.obtainMessage();
        msg.what = 121;
        if (responseData.getArrFavoList() == null) {
            msg.obj = new ArrayList<>();
        } else {
            msg.obj = responseData.getArrFavoList();
        }
        msg.sendToTarget();
    }

    @Override
    public void getVodHistory(int intCount, int intOffset) {

        // The request carries no count or offset. The server's bookmark list is sliced locally in
        // runBackGetBookmark, using the values packed into the pid.
        GetBookmarkReqData reqData = new GetBookmarkReqData();

        getBookmarkTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        getBookmarkTaskUnit.setBusiessLogicManager(this);
        getBookmarkTaskUnit.setRunbackMethodName("runBackGetBookmark");

        RequestMessage msg = new RequestMessage();
        String envelopString = reqData.envelopSelf();
        msg.setClazz(GetBookmarkRespData.class);
        msg.setReqeustMode(0);
        msg.setMessage(envelopString);
        String url = MyApplication.getContext().getEpgUrl()
                + RequestAddress.getInstance().getAddress(RequestAddress.Address.GET_BOOKMARK);
        // pack count and offset into the pid as count * 1024 + offset
        String pid = String.valueOf(intCount * 1024 + intOffset);
        // runBackGetBookmark divides by 1024 and takes the remainder, so the values survive only
        // for non-negative counts and offsets up to 1023. For example, count 20 and offset 40 give
        // pid 20520, which decodes to 20 and 40. Offset 1030 with count 20 gives 21510, which
        // decodes to count 21 and offset 6.
        msg.setPid(pid);
        msg.setRequestUrl(url);
        getBookmarkTaskUnit.setRequestMessage(msg);

        LogUtil.log(LogUtil.DEBUG, envelopString);
        LogUtil.log(LogUtil.DEBUG, url);

        try {
            proxyManager.addTaskUnit(getBookmarkTaskUnit);
        } catch (Exception e) {
            // On a queuing failure, the handler receives no what 11 message for this call.
            e.printStackTrace();
        }
    }

    /**
     * The pid must be numeric, since parseInt throws on null or text. A null bookmark list posts
     * an empty list under what 11.
     */
    public void runBackGetBookmark(ResponseEntity respData) {
        GetBookmarkRespData responseData = (GetBookmarkRespData) respData;
        ArrayList<BookmarkInfo> bookmarkInfolist = responseData.getBookmarkInfolist();
        String strPid = responseData.getPid();

        int listSize = bookmarkInfolist == null ? 0 : bookmarkInfolist.size();
        int intPid = Integer.parseInt(strPid);
        int intCount = (int) (intPid / 1024);
        int intOffset = intPid % 1024;
        LogUtil.log(LogUtil.DEBUG, "bookmark count total : " + listSize);
        Message msg = vodHandler.obtainMessage();
        ArrayList<MediaInterface> r = new ArrayList<MediaInterface>();

        if (bookmarkInfolist == null) {
            msg.obj = r;
        } else {

            // The offset is clamped to the list size, then the count to what remains, so subList
            // never goes out of range. For example, with 25 bookmarks, count 20 and offset 10
            // become 10..25, which is 15 items. Offset 40 becomes 25 with count 0, giving an empty
            // page.
            if (intOffset > listSize) {
                intOffset = listSize;
            }

            if (intOffset + intCount > listSize) {
                intCount = listSize - intOffset;
            }
            // addAll copies the sublist view into r, so the posted list does not depend on the
            // reply's list.
            r.addAll(bookmarkInfolist.subList(intOffset, intOffset + intCount));

            msg.obj = r;
        }
        msg.what = 11;
        msg.sendToTarget();

        // Images are loaded only for the page that was posted, not for the whole bookmark list.
        this.initImg(r);
    }

    @Override
    public void getVodHistoryNotImg(int intCount, int intOffset) {
        GetBookmarkReqData reqData = new GetBookmarkReqData();

        mGetBookmarkNotImgTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        mGetBookmarkNotImgTaskUnit.setBusiessLogicManager(this);
        mGetBookmarkNotImgTaskUnit.setRunbackMethodName("runBackGetBookmarkNotImg");

        RequestMessage msg = new RequestMessage();
        String envelopString = reqData.envelopSelf();
        msg.setClazz(GetBookmarkRespData.class);
        msg.setReqeustMode(0);
        msg.setMessage(envelopString);
        String url = MyApplication.getContext().getEpgUrl()
                + RequestAddress.getInstance().getAddress(RequestAddress.Address.GET_BOOKMARK);
        // pack count and offset into the pid as count * 1024 + offset
        String pid = String.valueOf(intCount * 1024 + intOffset);
        msg.setPid(pid);
        msg.setRequestUrl(url);
        mGetBookmarkNotImgTaskUnit.setRequestMessage(msg);

        LogUtil.log(LogUtil.DEBUG, envelopString);
        LogUtil.log(LogUtil.DEBUG, url);

        try {
            proxyManager.addTaskUnit(mGetBookmarkNotImgTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same pid decoding and clamping as runBackGetBookmark, with the same example results, but
     * initImg is not called afterwards.
     */
    public void runBackGetBookmarkNotImg(ResponseEntity respData) {
        GetBookmarkRespData responseData = (GetBookmarkRespData) respData;
        ArrayList<BookmarkInfo> bookmarkInfolist = responseData.getBookmarkInfolist();
        String strPid = responseData.getPid();

        int listSize = bookmarkInfolist == null ? 0 : bookmarkInfolist.size();
        int intPid = Integer.parseInt(strPid);
        int intCount = (int) (intPid / 1024);
        int intOffset = intPid % 1024;
        LogUtil.log(LogUtil.DEBUG, "bookmark count total : " + listSize);
        Message msg = vodHandler.obtainMessage();
        ArrayList<MediaInterface> r = new ArrayList<MediaInterface>();

        if (bookmarkInfolist == null) {
            msg.obj = r;
        } else {

            if (intOffset > listSize) {
                intOffset = listSize;
            }

            if (intOffset + intCount > listSize) {
                intCount = listSize - intOffset;
            }
            r.addAll(bookmarkInfolist.subList(intOffset, intOffset + intCount));

            msg.obj = r;
        }
        msg.what = 11;
        msg.sendToTarget();
    }

    /**
     * Handles replies parsed as RecmV1R5VodListRespData in the same way runBackRecmVodList handles
     * its own, including what 0. The handler sees both under the same code, and initImg again gets
     * the raw, possibly null list.
     */
    public void runBackSearchRecmVodList(ResponseEntity respData) {
        RecmV1R5VodListRespData responseData = (RecmV1R5VodListRespData) respData;
        LogUtil.log(LogUtil.DEBUG, "Recommend list count total : " + responseData.getStrCounttotal());

        Message msg = vodHandler.obtainMessage();
        if (responseData.getArrVodlist() == null) {
            msg.obj = new ArrayList<Content>();
        } else {
            msg.obj = responseData.getArrVodlist();
        }
        msg.what = 0;
        msg.sendToTarget();

        this.initImg(responseData.getArrVodlist());
    }

    @Override
    public void manageBookmark(String action, String contentID, String fatherVodID, int time, int bookMarkType,
            int ratingId, String VodName) {
        mBookmarkManageTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        mBookmarkManageTaskUnit.setBusiessLogicManager(this);
        mBookmarkManageTaskUnit.setRunbackMethodName("runbackManagerBookMark");

        // The request data takes neither ratingId nor VodName. Those two values reach the callback
        // only through the pid, for the local history record.
        BookmarkManageReqData reqData = new BookmarkManageReqData(action, contentID, fatherVodID, time, bookMarkType);

        RequestMessage msg = new RequestMessage();
        // Every field is joined with commas so the callback can rebuild the bookmark from the pid.
        // A comma inside any value but VodName, which comes last, shifts the fields that
        // runbackManagerBookMark reads by index.
        String pid = action + "," + contentID + "," + fatherVodID + "," + time + "," + bookMarkType + ","
                + ratingId + "," + VodName;
        // String concatenation turns a null contentID, fatherVodID or VodName into the text
        // "null", which the callback would then store.
        msg.setPid(pid);
        msg.setRequestUrl(MyApplication.getContext().getEpgUrl()
                + RequestAddress.getInstance().getAddress(RequestAddress.Address.BOOKMARK_MANAGE));
        msg.setClazz(BookmarkManageRespData.class);
        msg.setReqeustMode(0);
        msg.setMessage(reqData.envelopSelf());
        mBookmarkManageTaskUnit.setRequestMessage(msg);

        try {
            proxyManager.addTaskUnit(mBookmarkManageTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Return code 0 gives what -7000 and updates local history. Any other code gives -8000 and
     * leaves history untouched. An action other than DELETE, ADD or CLEAR still reports -7000 with
     * no local change.
     */
    public void runbackManagerBookMark(ResponseEntity respData) {

        BookmarkManageRespData data = (BookmarkManageRespData) respData;
        String pid = data.getPid();
        int what = -7000;

        if (data.mRetCode == 0) {
            what = -7000;
            // The limit of 7 keeps every comma after the sixth inside action[6]. For example,
            // "ADD,9,0,300,1,5,Movie, Part 2" keeps "Movie, Part 2" whole as the name. The pid
            // built by manageBookmark always has at least six commas, so indexes 0 to 6 exist.
            String[] action = pid.split(",", 7);
            if ("DELETE".equals(action[0])) {
                // DELETE removes the local entry for the content id sent with the request.
                SQLite.deleteVodHistoryById(mContext, action[1]);
            } else if ("ADD".equals(action[0])) {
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
                    // This is an upsert: the entry is inserted only when updateVodHistory returns
                    // false.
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

        // A new Message sent through vodHandler.sendMessage reaches the same handler as
        // obtainMessage plus sendToTarget. Only what is set.
        Message msg = new Message();
        msg.what = what;
        vodHandler.sendMessage(msg);

    }

    @Override
    public void getVodDetailC5X(String VodId) {

    }

    /**
     * The reply is parsed as StaticRecmFilmRespData, and it shares runBackStaticRecmFilm with
     * action-6 recommendation lists sent by sendRecmListRequest.
     */
    public void sendStaticRecmFilm(StaticRecmFilmReqData reqData) {
        staticRecmFilmTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        staticRecmFilmTaskUnit.setBusiessLogicManager(this);
        staticRecmFilmTaskUnit.setRunbackMethodName("runBackStaticRecmFilm");

        RequestMessage msg = new RequestMessage();
        msg.setClazz(StaticRecmFilmRespData.class);
        msg.setReqeustMode(0);
        msg.setMessage(reqData.envelopSelf());

        String url = MyApplication.getContext().getEpgUrl()
                + RequestAddress.getInstance().getAddress(RequestAddress.Address.STATIC_RECM_FILM);

        LogUtil.log(LogUtil.DEBUG, reqData.envelopSelf());
        LogUtil.log(LogUtil.DEBUG, url);
        msg.setRequestUrl(url);
        staticRecmFilmTaskUnit.setRequestMessage(msg);

        try {
            proxyManager.addTaskUnit(staticRecmFilmTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Branches on the runtime reply type, and both branches post what 289. An action-6 list reply
     * has each item cast to Vod and copied into a new Content with picture, name, id, type and VOD
     * type. A non-Vod item throws ClassCastException. A null list posts an empty one.
     */
    public void runBackStaticRecmFilm(ResponseEntity respData) {
        ArrayList<MediaInterface> arrContent = new ArrayList<MediaInterface>();
        Message msg = vodHandler.obtainMessage();
        msg.what = 289;

        if (respData instanceof RecmVodListRespData) {
            RecmVodListRespData responseData = (RecmVodListRespData) respData;
            if (responseData.getArrVodlist() != null) {
                for (MediaInterface m : responseData.getArrVodlist()) {
                    Vod v = (Vod) m;
                    Content c = new Content();
                    c.setmPicture(v.getmPicture());
                    c.setmStrName(v.getmStrName());
                    c.setmStrId(v.getmStrId());
                    c.setmStrType(v.getmStrType());
                    c.setmStrVodtype(v.getmStrVodtype());
                    arrContent.add(c);
                }
            }
            msg.obj = arrContent;
            msg.sendToTarget();

            this.initImg(arrContent);
        } else {
            // Any reply that is not RecmVodListRespData is cast to StaticRecmFilmRespData, and its
            // content list is posted and passed to initImg as is, null included.
            StaticRecmFilmRespData reponseData = (StaticRecmFilmRespData) respData;
            msg.obj = reponseData.getArrContentlist();
            msg.sendToTarget();
            this.initImg(reponseData.getArrContentlist());
        }
    }

    @Override
    public void play(String playType, String cid, String tid, String supercid, String contentType, String businessType) {

    }

    @Override
    public void getSeriesDetail(String continueId) {

    }

    @Override
    public void queryPlayList(Context context, String accountId) {
        playListQueryTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        playListQueryTaskUnit.setBusiessLogicManager(this);
        playListQueryTaskUnit.setRunbackMethodName("runBackGetPlaylist");

        // No message body is set, and request mode is 1, while every other sender in this class
        // uses 0.
        RequestMessage rMessage = new RequestMessage();
        rMessage.setClazz(PlayListQueryResp.class);
        rMessage.setReqeustMode(1);
        String url = MyApplication.getContext().getEpgUrl()
                + RequestAddress.getInstance().getAddress(RequestAddress.Address.PLAY_LIST_QUERY);

        rMessage.setRequestUrl(url);
        playListQueryTaskUnit.setRequestMessage(rMessage);

        try {
            proxyManager.addTaskUnit(playListQueryTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts what 324 with the playlists. A null list sets arg1 to -1 and still posts null as obj,
     * so the handler should check arg1 before using obj. Otherwise arg1 keeps the 0 of a freshly
     * obtained Message.
     */
    public void runBackGetPlaylist(ResponseEntity respData) {
        PlayListQueryResp responseData = (PlayListQueryResp) respData;
        Message msg = vodHandler.obtainMessage();
        ArrayList<PlayList> pl = responseData.getmArrPlaylists();
        msg.what = 324;

        if (pl == null) {
            msg.arg1 = -1;
        }
        msg.obj = pl;
        msg.sendToTarget();
    }

    @Override
    public void addPlayListContent(Context context, Content content, String playListId) {
        playListContentManagementTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        playListContentManagementTaskUnit.setBusiessLogicManager(this);
        playListContentManagementTaskUnit.setRunbackMethodName("runbackPlayListContentManagement");
        PlayListContentManagementReq reqData = new PlayListContentManagementReq();
        ArrayList<Content> cl = new ArrayList<Content>();
        // The single content is wrapped in a one-element list with action "ADD".
        cl.add(content);
        reqData.setmArrContents(cl);
        reqData.setmStrAction("ADD");
        reqData.setmStrPlaylistId(playListId);
        RequestMessage rMessage = new RequestMessage();
        rMessage.setClazz(PlayListContentManagementResp.class);
        rMessage.setReqeustMode(0);
        rMessage.setMessage(reqData.envelopSelf());
        String url = MyApplication.getContext().getEpgUrl()
                + RequestAddress.getInstance().getAddress(RequestAddress.Address.PLAY_LIST_CONTENT_MANAGEMENT);
        rMessage.setRequestUrl(url);
        LogUtil.log(LogUtil.DEBUG, reqData.envelopSelf());
        LogUtil.log(LogUtil.DEBUG, url);
        playListContentManagementTaskUnit.setRequestMessage(rMessage);
        try {
            proxyManager.addTaskUnit(playListContentManagementTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * arg1 carries the return code and obj the server's message. Code 0 posts what 441 and any
     * other code posts 442.
     */
    public void runbackPlayListContentManagement(ResponseEntity respData) {
        PlayListContentManagementResp responseData = (PlayListContentManagementResp) respData;
        Message msg = vodHandler.obtainMessage();
        msg.obj = responseData.getmStrRetmsg();
        msg.arg1 = responseData.getmIntRetcode();
        if (msg.arg1 == 0) {
            msg.what = 441;
        } else {
            msg.what = 442;
        }
        msg.sendToTarget();
    }

    /**
     * A non-null pid must have the form "flag:playListId", for example "true:42". parseBoolean
     * gives true only for "true" in any letter case, and a pid without ':' makes args[1] throw.
     * Posts what 361 with the contents list and the return code in arg1.
     */
    public void runBackGetPlayListContent(ResponseEntity respData) {

        PlayListContentQueryResp responseData = (PlayListContentQueryResp) respData;
        String pid = responseData.getPid();
        if (pid != null) {
            String[] args = pid.split(":");
            responseData.setComeFromPlayList(Boolean.parseBoolean(args[0]));
            responseData.setPlayListID(args[1]);
        }

        ArrayList<MediaInterface> pl = responseData.getmArrContents();
        Message msg = vodHandler.obtainMessage();
        msg.what = 361;
        msg.arg1 = responseData.getmIntRetcode();
        msg.obj = pl;
        msg.sendToTarget();
        LogUtil.log(LogUtil.DEBUG, "get playlist content retmsg:" + responseData.getmStrRetmsg());
    }

    /*************************************** 推荐 ********************************************/

    @Override
    public void queryRecmdRegionContent(String recmdRegionID) {
        // The cache value is parsed from the same setting used by sendRecmListRequest, so a
        // non-numeric setting throws here before the task is created.
        QueryRecmdRegionContentReq reqData = new QueryRecmdRegionContentReq();
        reqData.setRecmdRegionID(recmdRegionID);
        Class<TaskUnitRunnable> c = TaskUnitRunnable.class;
        int cacheTime = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting()
                .getxMLRefresh().getRecmVodList());
        createTaskAndExcute(reqData, c, true, cacheTime, QueryRecmdRegionContentResp.class, 0,
                RequestAddress.Address.RECMDREGION, "runbackQueryRecmdRegionContent", null);
    }

    /**
     * Posts what 99 with the region's content list, then loads images for that same list.
     */
    public void runbackQueryRecmdRegionContent(ResponseEntity respData) {
        QueryRecmdRegionContentResp queryrespData = (QueryRecmdRegionContentResp) respData;
        Message msg = vodHandler.obtainMessage();
        msg.what = 99;
        msg.obj = queryrespData.getContentList();
        msg.sendToTarget();
        initImg(queryrespData.getContentList());
    }

}
