/*
 * Requests rich data about a content item (a summary plus paged scenes, trailers, comments and
 * reviews) and downloads images, reporting every result to one Android Handler. Each get method
 * fills its request object and calls createTaskAndExcute, which builds a RequestMessage whose URL
 * is the EDS host and port from the stored Config plus the path for the address. It then queues
 * the message on the task manager set up in init_manager, along with the name of the matching
 * runback method and a fixed pid. Each runback casts the reply and posts it under its own what
 * code, so the handler tells results apart by that code alone. Image downloads use a separate task
 * unit and come back through runbackDownloadImgPid, while failures post a bare error code.
 */
package com.huawei.ott.manager.impl;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.ott.manager.BusiessLogicManager;
import com.huawei.ott.manager.DownImgInterface;
import com.huawei.ott.manager.ExceptionInterface;
import com.huawei.ott.manager.dto.base.RequestEntity;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.basicbusiness.GetCommentRichReqData;
import com.huawei.ott.manager.dto.basicbusiness.GetReviewRichReqData;
import com.huawei.ott.manager.dto.basicbusiness.GetRichSceneReqData;
import com.huawei.ott.manager.dto.basicbusiness.GetTrailerRichReqData;
import com.huawei.ott.manager.dto.basicbusiness.RichDataCommentRespData;
import com.huawei.ott.manager.dto.basicbusiness.RichDataReqData;
import com.huawei.ott.manager.dto.basicbusiness.RichDataRespData;
import com.huawei.ott.manager.dto.basicbusiness.RichDataReviewRespData;
import com.huawei.ott.manager.dto.basicbusiness.RichDataSceneRespData;
import com.huawei.ott.manager.dto.basicbusiness.RichDataTrailerRespData;
import com.huawei.ott.manager.dto.config.Config;
import com.huawei.ott.taskService.taskcore.TaskUnitCreator;
import com.huawei.ott.taskService.taskcore.TaskUnitManagerProxy;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.taskService.taskcore.TaskUnitServiceManager;
import com.huawei.ott.taskService.taskunit.DownloadImgTaskUnit;
import com.huawei.ott.utils.ConfigDataUtil;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.RequestAddress;
import com.huawei.ott.utils.RequestAddress.Address;


/**
 * Description: RichDataServiceManager implementation<br>
 * 
 */
public class RichDataServiceManager implements BusiessLogicManager,
        ExceptionInterface, DownImgInterface {

    /**
     * Log tag used by runbackDownloadImgPid.
     */
    private static final String TAG = "RichDataServiceManager";
    /**
     * richDataHandler sets handler which extend Handler<br>
     */
    protected Handler richDataHandler = null;
    /**
     * proxyManager sets TaskUnitManagerProxy<br>
     */
    protected TaskUnitManagerProxy proxyManager = null;
    /**
     * config sets Config<br>
     */
    protected Config config = null;

    /**
     * Description: Constructor<br>
     * 
     * @param p_Handler
     */
    public RichDataServiceManager(Handler p_Handler) {
        // Config is read once here; createTaskAndExcute reads the EDS host and port from this
        // object on every request, so it must hold a base config before any get method is called.
        this.richDataHandler = p_Handler;
        this.config = ConfigDataUtil.getInstance().getConfig();
        this.init_manager();
    }

    /**
     * Description: init_manager<br>
     */
    @Override
    public void init_manager() {
        // Gets the task manager from TaskUnitServiceManager and starts its loop; every request and
        // image download is queued on this reference.
        this.proxyManager = TaskUnitServiceManager.getTaskUnitManager();
        this.proxyManager.startTaskUnitLoopAndExecuting();
    }

    /**
     * Description: getRichData<br>
     * 
     * @param contentID
     * @param sceneCount
     * @param trailerCount
     * @param commentCount
     * @param reviewCount
     */
    public void getRichData(String contentID, int sceneCount,
            int trailerCount, int commentCount, int reviewCount) {

        // The four counts are copied onto the request unchanged; no range check is made here.
        RichDataReqData reqData = new RichDataReqData();
        reqData.setContentID(contentID);
        reqData.setCommentCount(commentCount);
        reqData.setReviewCount(reviewCount);
        reqData.setSceneCount(sceneCount);
        reqData.setTrailerCount(trailerCount);

        // The pid is a fixed string per request type, and the callback name must spell
        // runbackGetRichData exactly, since the task unit receives only the name.
        this.createTaskAndExcute(reqData, TaskUnitRunnable.class,
                RichDataRespData.class, 0, Address.GET_RICHDATA,
                "runbackGetRichData", "richdataservicemanager_getrichdata");

    }

    /**
     * Description: runbackGetRichData<br>
     * 
     * @param respData
     */
    public void runbackGetRichData(ResponseEntity respData) {
        // The whole response object is posted with what 2029, the code the handler uses to
        // recognise the summary result.
        RichDataRespData richDataRespData = (RichDataRespData) respData;

        Message msg = richDataHandler.obtainMessage();
        msg.what = 2029;
        msg.obj = richDataRespData;

        msg.sendToTarget();

    }

    /**
     * Description: getSceneRichData<br>
     * 
     * @param contentID
     * @param page
     * @param pageSize
     */
    public void getSceneRichData(String contentID, int page, int pageSize) {
        GetRichSceneReqData reqData = new GetRichSceneReqData();
        reqData.setContentID(contentID);
        // Page numbers go out as decimal strings, e.g. page 2 with pageSize 10 becomes "2" and
        // "10"; no range check is made here.
        reqData.setPage(String.valueOf(page));
        reqData.setPagesize(String.valueOf(pageSize));

        this.createTaskAndExcute(reqData, TaskUnitRunnable.class,
                RichDataSceneRespData.class, 0, Address.GET_SCENE_RICHDATA,
                "runbackGetSceneRichData",
                "richdataservicemanager_getscenerichdata");
    }

    /**
     * Description: runbackGetSceneRichData<br>
     * 
     * @param respData
     */
    public void runbackGetSceneRichData(ResponseEntity respData) {
        // Scene results are posted whole with what 2030.
        RichDataSceneRespData richDataRespData = (RichDataSceneRespData) respData;
        Message msg = richDataHandler.obtainMessage();
        msg.what = 2030;
        msg.obj = richDataRespData;
        msg.sendToTarget();

    }

    /**
     * Description: getTrailerRichData<br>
     * 
     * @param contentName
     * @param page
     * @param pageSize
     */
    public void getTrailerRichData(String contentName, int page, int pageSize) {
        // Trailers, comments and reviews are looked up by content name, not by the content ID used
        // for scenes and the summary.
        GetTrailerRichReqData reqData = new GetTrailerRichReqData();
        reqData.setContentName(contentName);
        reqData.setPage(String.valueOf(page));
        reqData.setPagesize(String.valueOf(pageSize));

        this.createTaskAndExcute(reqData, TaskUnitRunnable.class,
                RichDataTrailerRespData.class, 0,
                Address.GET_TRAILER_RICHDATA, "runbackGetTrailerRichData",
                "richdataservicemanager_gettrailerrichdata");
    }

    /**
     * Description: runbackGetTrailerRichData<br>
     * 
     * @param respData
     */
    public void runbackGetTrailerRichData(ResponseEntity respData) {
        // Trailer results are posted whole with what 2031.
        RichDataTrailerRespData richDataRespData = (RichDataTrailerRespData) respData;
        Message msg = richDataHandler.obtainMessage();
        msg.what = 2031;
        msg.obj = richDataRespData;
        msg.sendToTarget();
    }

    /**
     * Description: getCommentRichData<br>
     * 
     * @param contentName
     * @param page
     * @param pageSize
     */
    public void getCommentRichData(String contentName, int page, int pageSize) {
        GetCommentRichReqData reqData = new GetCommentRichReqData();
        reqData.setContentName(contentName);
        reqData.setPage(String.valueOf(page));
        reqData.setPagesize(String.valueOf(pageSize));

        this.createTaskAndExcute(reqData, TaskUnitRunnable.class,
                RichDataCommentRespData.class, 0, Address.GET_COMMENT_RICHDATA,
                "runbackGetCommentRichData",
                "richdataservicemanager_getcommentrichdata");
    }

    /**
     * Description: runbackGetCommentRichData<br>
     * 
     * @param respData
     */
    public void runbackGetCommentRichData(ResponseEntity respData) {
        // Unlike scenes and trailers, the comment response is unpacked: obj carries the comment
        // list, arg1 the comment total and arg2 the page total, all under what 2027.
        RichDataCommentRespData responseData = (RichDataCommentRespData) respData;

        Message msg = richDataHandler.obtainMessage();
        msg.what = 2027;
        msg.obj = responseData.getRichDataCommentList();
        msg.arg1 = responseData.getCommentTotal();

        msg.arg2 = responseData.getPageTotal();
        LogUtil.log(LogUtil.DEBUG,
                "======runbackGetCommentRichData count==="
                        + responseData.getCommentTotal() + " : "
                        + responseData.getPageTotal());
        // Calling size() here requires the response to carry a non-null comment list; otherwise
        // the exception is thrown before the message is sent.
        LogUtil.log(LogUtil.DEBUG,
                "======runbackGetCommentRichData countlist==="
                        + responseData.getRichDataCommentList().size());
        msg.sendToTarget();
    }

    /**
     * Description: getReviewRichData<br>
     * 
     * @param contentName
     * @param page
     * @param pageSize
     */
    public void getReviewRichData(String contentName, int page, int pageSize) {
        GetReviewRichReqData reqData = new GetReviewRichReqData();
        reqData.setContentName(contentName);
        reqData.setPage(String.valueOf(page));
        reqData.setPagesize(String.valueOf(pageSize));

        this.createTaskAndExcute(reqData, TaskUnitRunnable.class,
                RichDataReviewRespData.class, 0, Address.GET_REVIEW_RICHDATA,
                "runbackGetReviewRichData",
                "richdataservicemanager_getReviewRichData");
    }

    /**
     * Description: runbackGetReviewRichData<br>
     * 
     * @param respData
     */
    public void runbackGetReviewRichData(ResponseEntity respData) {
        // Reviews are unpacked the same way as comments: obj holds the review list, arg1 the
        // review total, arg2 the page total, under what 2028; the size() log also needs a non-null
        // list.
        RichDataReviewRespData responseData = (RichDataReviewRespData) respData;

        Message msg = richDataHandler.obtainMessage();
        msg.what = 2028;
        msg.obj = responseData.getRichDataReviewList();
        msg.arg1 = responseData.getReviewTotal();

        msg.arg2 = responseData.getPageTotal();
        LogUtil.log(LogUtil.DEBUG,
                "======runbackGetReviewRichData count==="
                        + responseData.getReviewTotal() + " : "
                        + responseData.getPageTotal());
        LogUtil.log(LogUtil.DEBUG,
                "======runbackGetReviewRichData countlist==="
                        + responseData.getRichDataReviewList().size());
        msg.sendToTarget();
    }

    /**
     * Description: runbackException<br>
     * 
     * @param exception
     */
    @Override
    public void runbackException(int exception) {
        // The error code becomes the message's what, with no object attached.
        richDataHandler.sendEmptyMessage(exception);

    }

    /**
     * Description: runbackTimeoutException<br>
     * 
     * @param address
     * @param sPid
     */
    @Override
    public void runbackTimeoutException(Address address, String sPid) {
        // A timeout reaches the handler as code -101; the address and pid are not used.
        this.runbackException(-101);

    }

    /**
     * Description: runbackSystemException<br>
     * 
     * @param address
     * @param sPid
     */
    @Override
    public void runbackSystemException(Address address, String sPid) {
        // A system failure reaches the handler as code -103.
        this.runbackException(-103);

    }

    /**
     * Description: release_manager<br>
     */
    @Override
    public void release_manager() {
        // Only drops the reference; later requests and downloads hit a null proxyManager, and the
        // exception is caught and printed in their try blocks.
        this.proxyManager = null;

    }

    /**
     * Description: createTaskAndExcute<br>
     * 
     * @param reqData
     * @param taskClazz
     * @param responseClazz
     * @param iReqmode
     * @param address
     * @param sBunbackMethod
     * @param sPid
     */
    protected void createTaskAndExcute(RequestEntity reqData,
            Class<?> taskClazz, Class<?> responseClazz, int iReqmode,
            Address address, String sBunbackMethod, String sPid) {
        TaskUnitRunnable taskUnit = TaskUnitCreator.createTaskUnit(taskClazz);
        RequestMessage rMessage = new RequestMessage();

        if (responseClazz != null) {
            rMessage.setClazz(responseClazz);
        }
        rMessage.setReqeustMode(iReqmode);
        if (address != null) {
            String edsIP = this.config.getBaseConfig().getEdsIP();
            // Only the port is trimmed; the IP is used exactly as stored in the config.
            String edsPort = this.config.getBaseConfig().getEdsPort().trim();
            rMessage.setRequestUrl("http://" + edsIP + ":" + edsPort
                    + RequestAddress.getInstance().getAddress(address));
        }
        if (reqData != null) {
            rMessage.setMessage(reqData.envelopSelf());
        }
        if (null != sPid) {
            rMessage.setPid(sPid);
        }
        taskUnit.setBusiessLogicManager(this);
        taskUnit.setRequestMessage(rMessage);
        taskUnit.setRunbackMethodName(sBunbackMethod);

        // A failure to queue, including a null proxyManager after release_manager, is caught and
        // only printed, so the handler never hears of it.
        try {
            proxyManager.addTaskUnit(taskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Description: downloadImage<br>
     * The url is used as picture id for the download task.
     * 
     * @param url
     * @param pid
     * @param processId
     */
    public void downloadImage(String url, String pid, String processId) {
        // The image task gets no response class and no runback method name; its result returns
        // through the DownImgInterface callbacks below.
        TaskUnitRunnable downloadImgTaskUnit = TaskUnitCreator
                .createTaskUnit(DownloadImgTaskUnit.class);
        downloadImgTaskUnit.setBusiessLogicManager(this);
        RequestMessage msg = new RequestMessage();
        msg.setReqeustMode(0);
        msg.setRequestUrl(url);
        // The url serves as both pid and second pid, so the picture id reported back to
        // runbackDownloadImgPid is the same url the caller asked for.
        msg.setPid(url);
        msg.setSecondPid(url);
        downloadImgTaskUnit.setRequestMessage(msg);
        try {
            this.proxyManager.addTaskUnit(downloadImgTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts what 123 with no object when img is null, otherwise what 13 with the bitmap in obj; in
     * both cases the picture id is put under "url" in the message Bundle so the handler can tell
     * which image the result belongs to.
     */
    @Override
    public void runbackDownloadImgPid(Bitmap img, String pidPict,
            String processId) {
        Log.e(TAG, "runbackDownloadImgPidpictureid:" + pidPict
                + " processid:" + processId);
        Message msg = richDataHandler.obtainMessage();
        if (null == img) {
            msg.what = 123;
        } else {
            msg.what = 13;
            msg.obj = img;
        }
        Bundle b = new Bundle();
        b.putString("url", pidPict);
        msg.setData(b);
        msg.sendToTarget();
    }

    /**
     * Only logs; the bitmap and url are not forwarded to the handler.
     */
    @Override
    public void runbackDownloadImg(Bitmap img, String url) {
        Log.e("jdoe", "runbackDownloadImg");
    }

}
