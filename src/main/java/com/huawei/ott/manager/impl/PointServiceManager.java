/*
 * Fetches a user's points from the server through a background task queue and hands the reply to
 * an Android Handler. getUserPoints builds the request and passes it to createTaskAndExcute, which
 * wraps it in a RequestMessage aimed at the EPG base URL plus the GET_USERPOINTS path and queues
 * it on the task manager obtained in init_manager. The task unit is given this manager and the
 * name "runbackGetUserPoints", the method that posts the parsed response to pointHandler. Failures
 * arrive through the exception callbacks, which post a bare message code instead. Both
 * constructors call init_manager, so the task loop is running before any request can be queued.
 */
package com.huawei.ott.manager.impl;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.huawei.ott.MyApplication;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.ott.manager.BusiessLogicManager;
import com.huawei.ott.manager.ExceptionInterface;
import com.huawei.ott.manager.dto.base.RequestEntity;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.basicbusiness.GetUserPointsReqData;
import com.huawei.ott.manager.dto.basicbusiness.GetUserPointsRespData;
import com.huawei.ott.taskService.taskcore.TaskUnitCreator;
import com.huawei.ott.taskService.taskcore.TaskUnitManagerProxy;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.taskService.taskcore.TaskUnitServiceManager;
import com.huawei.ott.utils.RequestAddress;
import com.huawei.ott.utils.RequestAddress.Address;


/**
 * Description: Point Service implementation<br>
 * 
 */
public class PointServiceManager implements BusiessLogicManager,
        ExceptionInterface {

    private static final String TAG = "PointServiceManager";
    /**
     * pointHandler sets handler which extend Handler<br>
     */
    protected Handler pointHandler = null;
    /**
     * proxyManager sets TaskUnitManagerProxy<br>
     */
    protected TaskUnitManagerProxy proxyManager = null;

    /**
     * Description: Constructor<br>
     * 
     */
    public PointServiceManager() {
        // Leaves pointHandler null, yet every callback below calls a method on pointHandler, so
        // results can only be delivered by a manager built with the constructor that takes a
        // handler.
        this.init_manager();
    }

    /**
     * Description: Constructor<br>
     * 
     * @param p_Handler
     */
    public PointServiceManager(Handler p_Handler) {
        this.pointHandler = p_Handler;
        this.init_manager();
    }

    /**
     * Description: Point Service implementation<br>
     * create task and add it to the task unit pool.
     * 
     * @param userId
     */
    public void getUserPoints(String userId) {
        GetUserPointsReqData reqData = new GetUserPointsReqData();
        reqData.setUserId(userId);
        // Mode 0 and a null pid are passed, so setPid is skipped; the response is parsed into
        // GetUserPointsRespData, and the callback name string spells the method below, so the two
        // must be kept in step.
        this.createTaskAndExcute(reqData, TaskUnitRunnable.class,
                GetUserPointsRespData.class, 0, Address.GET_USERPOINTS,
                "runbackGetUserPoints", null);
    }

    /**
     * Description: runbackGetUserPoints<br>
     * 
     * @param respData
     */
    public void runbackGetUserPoints(ResponseEntity respData) {
        // The cast relies on the task unit delivering the response class registered in
        // getUserPoints; obtainMessage() leaves what at 0, so the handler gets only the response
        // object in obj.
        GetUserPointsRespData pointRespData = (GetUserPointsRespData) respData;
        Message msg = pointHandler.obtainMessage();
        msg.obj = pointRespData;
        msg.sendToTarget();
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
        // A null response class, address, request or pid leaves that field of the message unset
        // instead of failing.
        if (responseClazz != null) {
            rMessage.setClazz(responseClazz);
        }
        rMessage.setReqeustMode(iReqmode);
        if (address != null) {
            // The URL is the application's EPG base followed by the path looked up for the
            // address; the path and the serialised request body are both written to the error log.
            rMessage.setRequestUrl(MyApplication.getContext().getEpgUrl()
                    + RequestAddress.getInstance().getAddress(address));
            Log.e("requestURL-->", RequestAddress.getInstance().getAddress(address));
        }
        if (reqData != null) {
            // envelopSelf is called twice, once for the message body and once more for the log
            // line.
            rMessage.setMessage(reqData.envelopSelf());
            Log.e("reqData-->", reqData.envelopSelf());
        }
        if (null != sPid) {
            rMessage.setPid(sPid);
        }
        taskUnit.setBusiessLogicManager(this);
        taskUnit.setRequestMessage(rMessage);
        taskUnit.setRunbackMethodName(sBunbackMethod);

        // After release_manager, proxyManager is null; the resulting NullPointerException is
        // caught here and only printed, so the request is dropped without reaching the handler.
        try {
            proxyManager.addTaskUnit(taskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Description: runbackException<br>
     * 
     * @param exception
     */
    @Override
    public void runbackException(int exception) {
        pointHandler.sendEmptyMessage(exception);
    }

    /**
     * Description: runbackTimeoutException<br>
     * 
     * @param address
     * @param sPid
     */
    @Override
    public void runbackTimeoutException(Address address, String sPid) {
        // A timeout reaches the handler as code -101 and a system failure below as -103; the
        // address and pid arguments are not used.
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
        this.runbackException(-103);
    }

    /**
     * Description: init_manager<br>
     */
    @Override
    public void init_manager() {
        // Gets the task manager from TaskUnitServiceManager and starts its loop;
        // createTaskAndExcute depends on this reference being set.
        this.proxyManager = TaskUnitServiceManager.getTaskUnitManager();
        this.proxyManager.startTaskUnitLoopAndExecuting();
    }

    /**
     * Description: release_manager<br>
     */
    @Override
    public void release_manager() {
        // Only drops the reference; the loop started in init_manager is not stopped here, and
        // later requests fail inside createTaskAndExcute's catch.
        this.proxyManager = null;
    }

}
