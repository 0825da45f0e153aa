/*
 * Sends this variant's PIN checks, profile switches and password changes to the server, and
 * handles logout locally. Each network call builds a request DTO and wraps it with
 * envelope_RequestMessage, using the EPG URL plus the path from RequestAddress. It then queues a
 * TaskUnitRunnable on proxyManager and names, as a string, the runback method that later receives
 * the parsed response. Each runback turns the server return code into an empty message on
 * loginHandler, so the handler passed to the constructor must be non-null before any call. Logout
 * sends nothing and feeds a ready-made success response to its own runback.
 */
package com.huawei.ott.manager.impl.c2x;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Handler;

import com.huawei.ott.MyApplication;
import com.huawei.ott.dataPersist.SQLiteUtils;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.basicbusiness.CheckPasswordReqData;
import com.huawei.ott.manager.dto.basicbusiness.CheckPasswordRespData;
import com.huawei.ott.manager.dto.basicbusiness.LogoutResp;
import com.huawei.ott.manager.dto.multiprofile.SwitchProfileReqData;
import com.huawei.ott.manager.dto.selfservice.UpdatePasswordReq;
import com.huawei.ott.manager.dto.selfservice.UpdatePasswordRes;
import com.huawei.ott.manager.impl.LoginServiceManager;
import com.huawei.ott.taskService.taskcore.TaskUnitCreator;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.utils.Add3DES;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.RequestAddress;
import com.huawei.ott.utils.UpdataApp;

public class LoginC2XServiceManager extends LoginServiceManager {


    /**
     * Every runback posts its result code to this handler; nothing else reports outcomes to the
     * caller.
     */
    public LoginC2XServiceManager(Handler handler) {
        loginHandler = handler;
    }

    @Override
    public void release_manager() {
        super.release_manager();
    }

    @Override
    public void updateEDSAuthenticate(String userid) {

    }

    @Override
    public void switchProfile(String uid, String pinPass) {
        LogUtil.log(LogUtil.DEBUG, "开始校验pin码...............");
        // switchProfile, checkPinPass and updatePassword all encode with Add3DES.getAES and the
        // same key string, so changing it in only one place would make the encoded values differ
        // between calls.
        String comPass = Add3DES.getAES(pinPass, "HIptvV100R003C050000000000000000");//对pin码进行加密
        SwitchProfileReqData pqd = new SwitchProfileReqData();
        pqd.setStrId(uid);
        pqd.setStrPassword(comPass);
        // The response is parsed as CheckPasswordRespData, which is the type the runback casts it
        // to.
        RequestMessage reqMsg = envelope_RequestMessage(MyApplication.getContext().getEpgUrl() + RequestAddress.getInstance()
                .getAddress(RequestAddress.Address.SWITCH_PROFILE), CheckPasswordRespData.class, 0, pqd.envelopSelf());
        TaskUnitRunnable checkPinTask = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        checkPinTask.setBusiessLogicManager(this);
        checkPinTask.setRequestMessage(reqMsg);
        // The callback is looked up by this string, so renaming a runback method without updating
        // it breaks the reply. This path uses runbackCheckPinPass, which only posts 101 or -1 and
        // stores no current user.
        checkPinTask.setRunbackMethodName("runbackCheckPinPass");
        // If queueing fails, the exception is only printed and no message reaches loginHandler, so
        // the caller never gets a result.
        try {
            proxyManager.addTaskUnit(checkPinTask);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // The rating list request goes out right after queueing, without waiting for the PIN
        // result.
        sendAndQueryRatingList();


    }

    @Override
    public void requestFreeContent(String contentType, String count, String offset) {
        // currently not implemented

    }


    /**
     * Sends the PIN as given, without encoding, and routes the reply to runbackSwitchProfile,
     * which also records the new profile.
     */
    @Override
    public void switchProfileNotPass(String uid, String pinPass) {
        LogUtil.log(LogUtil.DEBUG, "switchProfileNotPass...............");

        SwitchProfileReqData pqd = new SwitchProfileReqData();
        pqd.setStrId(uid);
        pqd.setStrPassword(pinPass);
        RequestMessage reqMsg = envelope_RequestMessage(MyApplication.getContext().getEpgUrl() + RequestAddress.getInstance()
                .getAddress(RequestAddress.Address.SWITCH_PROFILE), CheckPasswordRespData.class, 0, pqd.envelopSelf());
        TaskUnitRunnable checkPinTask = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        checkPinTask.setBusiessLogicManager(this);
        checkPinTask.setRequestMessage(reqMsg);
        checkPinTask.setRunbackMethodName("runbackSwitchProfile");
        try {
            proxyManager.addTaskUnit(checkPinTask);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        sendAndQueryRatingList();


    }

    /**
     * A return code of "0" means success and posts 101. Any other code, including null, posts -1.
     */
    public void runbackSwitchProfile(ResponseEntity respData) {
        CheckPasswordRespData switchData = (CheckPasswordRespData) respData;
        LogUtil.log(LogUtil.DEBUG, "切换profile返回码---->" + switchData.getmStrRetcode());
        if ("0".equals(switchData.getmStrRetcode())) {
            // Success is posted first. The user name, the stored account id and the cleared local
            // playlist data are then updated in this same call.
            loginHandler.sendEmptyMessage(101);
            String current_uid = switchData.getPid();
            MyApplication.getContext().setCurrentUserName(current_uid);
            // The new profile id is stored under "current_accout_id" in CACHE_OBJ. commit writes
            // synchronously, so the value is on disk before the playlist data is cleared.
            SharedPreferences cacheDataPref = MyApplication.getContext().getSharedPreferences("CACHE_OBJ", Context.MODE_PRIVATE);
            Editor prefEditor = cacheDataPref.edit();
            prefEditor.putString("current_accout_id", current_uid);
            prefEditor.commit();

            // Local playlist data is cleared on every successful switch.
            SQLiteUtils.GetInstance().clearNativePlaylistInfo(MyApplication.getContext());
        } else {
            loginHandler.sendEmptyMessage(-1);
        }
    }


    @Override
    public void checkPinPass(String pinPass) {

        LogUtil.log(LogUtil.DEBUG, "开始校验pin码...............");
        String comPass = Add3DES.getAES(pinPass, "HIptvV100R003C050000000000000000");//对pin码进行加密
        CheckPasswordReqData pqd = new CheckPasswordReqData(comPass);
        RequestMessage reqMsg = envelope_RequestMessage(MyApplication.getContext().getEpgUrl() + RequestAddress.getInstance()
                .getAddress(RequestAddress.Address.CHECK_PIN), CheckPasswordRespData.class, 0, pqd.envelopSelf());
        TaskUnitRunnable checkPinTask = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        checkPinTask.setBusiessLogicManager(this);
        checkPinTask.setRequestMessage(reqMsg);
        checkPinTask.setRunbackMethodName("runbackCheckPinPass");
        try {
            proxyManager.addTaskUnit(checkPinTask);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        sendAndQueryRatingList();

    }

    /**
     * Uses the same codes as runbackSwitchProfile, 101 and -1, so the handler cannot tell which
     * request a message answers.
     */
    public void runbackCheckPinPass(ResponseEntity respData) {
        CheckPasswordRespData switchData = (CheckPasswordRespData) respData;
        LogUtil.log(LogUtil.DEBUG, "校验pin码的结果---->" + switchData.getmStrRetcode());
        if ("0".equals(switchData.getmStrRetcode())) {
            loginHandler.sendEmptyMessage(101);
        } else {
            loginHandler.sendEmptyMessage(-1);
        }
    }

    /**
     * No logout request reaches the server. A LogoutResp with return code "0" goes straight to
     * runbackLogOut, so the handler always gets -110, synchronously on the caller's thread.
     */
    @Override
    public void logOut(String type) {
        LogoutResp logoutResp = new LogoutResp();
        logoutResp.setmStrRetcode("0");
        runbackLogOut(logoutResp);
    }

    /**
     * Return code "0" maps to -110 and anything else to -111.
     */
    public void runbackLogOut(ResponseEntity respData) {
        LogoutResp logoutResp = (LogoutResp) respData;
        String retCode = logoutResp.getmStrRetcode();
        if ("0".equals(retCode)) {
            loginHandler.sendEmptyMessage(-110);
        } else {
            // 登出返回非0失败
            loginHandler.sendEmptyMessage(-111);
        }
    }

    @Override
    public void updatePassword(String oldPass, String newPass) {
        UpdatePasswordReq updatePass = new UpdatePasswordReq();
        // The old and new passwords use the same encoding and key as the PIN.
        updatePass.setmStrOldpwd(Add3DES.getAES(oldPass, "HIptvV100R003C050000000000000000"));
        updatePass.setmStrNewpwd(Add3DES.getAES(newPass, "HIptvV100R003C050000000000000000"));
        RequestMessage reqRating = envelope_RequestMessage(MyApplication.getContext().getEpgUrl() + RequestAddress.getInstance()
                .getAddress(RequestAddress.Address.UPDATE_PASSWORD), UpdatePasswordRes.class, 0, updatePass.envelopSelf());
        // Despite its name, this task carries the update-password request, and its reply goes to
        // runbackUpdatePass.
        TaskUnitRunnable logoutRunnable = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        logoutRunnable.setBusiessLogicManager(this);
        logoutRunnable.setRequestMessage(reqRating);
        logoutRunnable.setRunbackMethodName("runbackUpdatePass");
        try {
            proxyManager.addTaskUnit(logoutRunnable);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Return code "0" maps to -120 and anything else to -122.
     */
    public void runbackUpdatePass(ResponseEntity respData) {
        UpdatePasswordRes logoutResp = (UpdatePasswordRes) respData;
        String retCode = logoutResp.getmStrRetcode();
        if ("0".equals(retCode)) {
            loginHandler.sendEmptyMessage(-120);
        } else {
            // 修改密码返回非0失败
            loginHandler.sendEmptyMessage(-122);
        }
    }

    /**
     * Left empty, so an app download result produces no message.
     */
    @Override
    public void runbackDownloadApp(UpdataApp oUpdataApp, String id) {

    }
}
