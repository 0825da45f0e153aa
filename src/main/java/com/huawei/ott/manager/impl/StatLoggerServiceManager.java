/*
 * Sends batches of user trace log entries to the server through the task queue and reports the
 * outcome to an Android Handler. userTraceLog wraps the list in a request and hands it to
 * createTaskAndExcute, which aims it at the EPG base URL plus the USERTRAC_LOGGER path and queues
 * it with "runBackUserTraceLog" as the callback name. That callback posts a message whose code
 * depends on the returned state, and the exception callbacks post bare error codes. init_manager
 * runs from both constructors before any send; release_manager only drops the task manager
 * reference.
 */
package com.huawei.ott.manager.impl;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.MyApplication;
import com.huawei.ott.facade.entity.account.UserTraceLogger;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.ott.manager.BusiessLogicManager;
import com.huawei.ott.manager.ExceptionInterface;
import com.huawei.ott.manager.dto.base.RequestEntity;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.basicbusiness.UserTraceReqData;
import com.huawei.ott.manager.dto.basicbusiness.UserTraceRespData;
import com.huawei.ott.taskService.taskcore.TaskUnitCreator;
import com.huawei.ott.taskService.taskcore.TaskUnitManagerProxy;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.taskService.taskcore.TaskUnitServiceManager;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.RequestAddress;
import com.huawei.ott.utils.RequestAddress.Address;

import java.util.List;


/**
 * Description:  StatLoggerServiceManager implementation<br>
 * 
 */
public class StatLoggerServiceManager implements BusiessLogicManager,
        ExceptionInterface {

    private static final String TAG = "StatLoggerServiceManager";

    /**
     * Description: Constructor<br>
     * 
     */
    public StatLoggerServiceManager() {
        // Leaves statLoggerHandler null, yet the callbacks below call methods on it, so results
        // can only be delivered when a handler is given to the other constructor.
        this.init_manager();
    }

    /**
     * Description: Constructor<br>
     * 
     * @param p_Handler
     */
    public StatLoggerServiceManager(Handler p_Handler) {
        // Field initializers, including the null for statLoggerHandler declared below, run before
        // this body, so this assignment is not overwritten.
        this.statLoggerHandler = p_Handler;
        this.init_manager();
    }

    /**
     * statLoggerHandler sets Handler<br>
     */
    protected Handler statLoggerHandler = null;
    /**
     * ADD sets int<br>
     */
    protected static final int ADD = 0;
    /**
     * DELETE sets int<br>
     */
    protected static final int DELETE = 1;
    /**
     * proxyManager sets TaskUnitManagerProxy<br>
     */
    protected TaskUnitManagerProxy proxyManager = null;

    /**
     * Description: init_manager<br>
     * 
     */
    @Override
    public void init_manager() {
        // Gets the task manager from TaskUnitServiceManager and starts its loop;
        // createTaskAndExcute queues on this reference.
        this.proxyManager = TaskUnitServiceManager.getTaskUnitManager();
        this.proxyManager.startTaskUnitLoopAndExecuting();
    }

    /**
     * Description: release_manager<br>
     * 
     */
    @Override
    public void release_manager() {
        // After this, createTaskAndExcute hits a null proxyManager and its catch only prints the
        // exception, so the log batch is dropped.
        this.proxyManager = null;
    }

    /**
     * Description: runbackException<br>
     * 
     * @param exception
     */
    @Override
    public void runbackException(int exception) {
        // The error code becomes the message's what, with no object attached.
        statLoggerHandler.sendEmptyMessage(exception);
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
        // The URL is the application's EPG base followed by the path looked up for the address; a
        // null address, request or pid leaves that field unset.
        if (address != null) {
            rMessage.setRequestUrl(MyApplication.getContext().getEpgUrl()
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

        // A queuing failure is caught and only printed, so the handler is not told.
        try {
            proxyManager.addTaskUnit(taskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Description: send the usertracelog<br>
     * 
     * @param plist
     */
    public void userTraceLog(List<UserTraceLogger> plist) {
        // plist.size() throws on a null list before any request is built; an empty list is still
        // wrapped and sent.
        LogUtil.log(LogUtil.DEBUG, "userTraceLog---->" + plist.size());
        UserTraceReqData reqData = new UserTraceReqData();
        reqData.setUserTraceLoggerlist(plist);
        // No pid is passed, so the message carries none; the callback name must spell
        // runBackUserTraceLog exactly.
        this.createTaskAndExcute(reqData, TaskUnitRunnable.class,
                UserTraceRespData.class, 0, Address.USERTRAC_LOGGER,
                "runBackUserTraceLog", null);

    }

    /**
     * Description: runBackUserTraceLog<br>
     * 
     * @param respData
     */
    public void runBackUserTraceLog(ResponseEntity respData) {
        LogUtil.log(LogUtil.DEBUG, "data runBackUserTraceLog---->");
        UserTraceRespData responseData = (UserTraceRespData) respData;
        Message msg = statLoggerHandler.obtainMessage();
        // Only state 0 sets what 2022 and puts the state in obj; any other state still sends a
        // message, e.g. state 1 posts what 0 with no object.
        if (0 == responseData.getmRetState()) {
            msg.what = 2022;
            msg.obj = responseData.getmRetState();
        }
        LogUtil.log(LogUtil.DEBUG, "data---->" + responseData.getmRetState());
        msg.sendToTarget();
    }

}
