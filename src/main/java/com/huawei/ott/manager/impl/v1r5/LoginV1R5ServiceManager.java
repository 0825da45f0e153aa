/*
 * Sends login-related EPG requests (profile switch, PIN check, logout, password update, playlist,
 * free content and update check) and turns each reply into a loginHandler message or a local
 * database write. Each request method builds a RequestMessage, wraps it in a task unit that names
 * a runback method of this class, and queues it on proxyManager; the framework later calls that
 * runback with the decoded response. A successful profile switch clears the stored playlists and
 * starts a playlist query. That query sends one content query per playlist and collects the
 * replies in two index-aligned lists, which are saved in one write once every slot is filled.
 */
package com.huawei.ott.manager.impl.v1r5;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.MyApplication;
import com.huawei.ott.dataPersist.SQLiteUtils;
import com.huawei.ott.facade.entity.account.PlayList;
import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.ott.manager.dto.base.MediaInterface;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.basicbusiness.CheckPasswordReqData;
import com.huawei.ott.manager.dto.basicbusiness.CheckPasswordRespData;
import com.huawei.ott.manager.dto.basicbusiness.LogoutReq;
import com.huawei.ott.manager.dto.basicbusiness.LogoutResp;
import com.huawei.ott.manager.dto.contentquery.QueryFreeContentReq;
import com.huawei.ott.manager.dto.contentquery.QueryFreeContentResp;
import com.huawei.ott.manager.dto.multiprofile.SwitchProfileReqData;
import com.huawei.ott.manager.dto.multiscreen.PlayListContentQueryReq;
import com.huawei.ott.manager.dto.multiscreen.PlayListContentQueryResp;
import com.huawei.ott.manager.dto.multiscreen.PlayListQueryResp;
import com.huawei.ott.manager.dto.selfservice.UpdatePasswordReq;
import com.huawei.ott.manager.dto.selfservice.UpdatePasswordRes;
import com.huawei.ott.manager.impl.LoginServiceManager;
import com.huawei.ott.taskService.taskcore.TaskUnitCreator;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.taskService.taskunit.DowloadAppTaskUnit;
import com.huawei.ott.utils.Add3DES;
import com.huawei.ott.utils.AsciiUtil;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.RequestAddress;
import com.huawei.ott.utils.UpdataApp;

import java.util.ArrayList;

/**
 * Uses loginHandler, proxyManager, isHttsTranslate, updateAppTaskUnit and envelope_RequestMessage
 * from LoginServiceManager; results reach callers only as Handler messages or database writes.
 */
public class LoginV1R5ServiceManager extends LoginServiceManager{
    
    /** playlist唯一ID集合 */
    private ArrayList<String> playlistIDs;
    /** playlist的内容集合  */
    private ArrayList <ArrayList<MediaInterface>> playlistContents;
    
    /**
     * Every runback below posts its outcome to this handler, so it must be set before any queued
     * request completes.
     */
    public LoginV1R5ServiceManager(Handler handler) {
        loginHandler = handler;
    }    
    
    @Override
    public void release_manager() {
        // 资源释放
        super.release_manager();
    }
    
    /**
     * The PIN goes through Add3DES.getPinPass before it is put into the request, and the reply is
     * handled by runbackSwitchProfile.
     */
    @Override
    public void switchProfile(String uid,String pinPass){
        
        LogUtil.log(LogUtil.DEBUG, "开始校验pin码...............");
        String pinPass1 = Add3DES.getPinPass(pinPass);
        SwitchProfileReqData pqd=new SwitchProfileReqData();
        pqd.setStrId(uid);
        pqd.setStrPassword(pinPass1);
        
        String url;
        // isHttsTranslate picks the HTTPS or plain EPG base URL, and the SWITCH_PROFILE path is
        // appended to it.
        if(isHttsTranslate){

            url = MyApplication.getContext().getEpgHttpsUrl();
        }
        else{
            url = MyApplication.getContext().getEpgUrl();
        }
        RequestMessage reqMsg = envelope_RequestMessage(
                url + RequestAddress.getInstance()
                        .getAddress(RequestAddress.Address.SWITCH_PROFILE), 
                CheckPasswordRespData.class, 0,             
                    pqd.envelopSelf());            

        TaskUnitRunnable checkPinTask=TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        checkPinTask.setBusiessLogicManager(this);
        checkPinTask.setRequestMessage(reqMsg);
        // The task unit is given a method name as a string, so this name must stay identical to
        // the public runbackSwitchProfile method below.
        checkPinTask.setRunbackMethodName("runbackSwitchProfile");
        
        // A queuing failure is only printed; no handler message is sent, so the caller gets no
        // result for this switch.
        try {
            proxyManager.addTaskUnit(checkPinTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs right after the request is queued, not after the reply, so it runs whether or not
        // the switch later succeeds.
        sendAndQueryRatingList();
    }
    
    /**
     * Same flow as switchProfile, except that pinPass is put into the request unchanged, without
     * getPinPass; both variants share runbackSwitchProfile.
     */
    @Override
    public void switchProfileNotPass(String uid,String pinPass){
        
        LogUtil.log(LogUtil.DEBUG, "switchProfileNotPass...............");
        SwitchProfileReqData pqd=new SwitchProfileReqData();
        pqd.setStrId(uid);
        pqd.setStrPassword(pinPass);
        
        String url;
        if(isHttsTranslate)
        {

            url = MyApplication.getContext().getEpgHttpsUrl();
        }
        else{
            url = MyApplication.getContext().getEpgUrl();
        }
        RequestMessage reqMsg = envelope_RequestMessage(
                url + RequestAddress.getInstance()
                        .getAddress(RequestAddress.Address.SWITCH_PROFILE), 
                CheckPasswordRespData.class, 0,             
                    pqd.envelopSelf());            

        TaskUnitRunnable checkPinTask = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        checkPinTask.setBusiessLogicManager(this);
        checkPinTask.setRequestMessage(reqMsg);
        checkPinTask.setRunbackMethodName("runbackSwitchProfile");
        
        try {
            proxyManager.addTaskUnit(checkPinTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendAndQueryRatingList();
    }
    
    /**
     * Maps the return code to handler codes: "0" gives 101, "1" gives 21, "2" gives 22 and "5"
     * gives -1; any other value, null included, fails every equals check and gives -101.
     */
    public void runbackSwitchProfile(ResponseEntity respData) {
        
        CheckPasswordRespData switchData=(CheckPasswordRespData)respData;
        LogUtil.log(LogUtil.DEBUG, "切换profile返回码---->" + switchData.getmStrRetcode());

        if ("0".equals(switchData.getmStrRetcode())) {

            // The handler is told first, then the stored playlist data is cleared before
            // queryPlaylist refills it for the new profile.
            loginHandler.sendEmptyMessage(101);

            SQLiteUtils.GetInstance().clearNativePlaylistInfo(MyApplication.getContext());
            queryPlaylist();
            
        }else if("2".equals(switchData.getmStrRetcode())){
            
            loginHandler.sendEmptyMessage(22);                  
        } else if ("5".equals(switchData.getmStrRetcode())) {

          loginHandler.sendEmptyMessage(-1);              
  
        }else if("1".equals(switchData.getmStrRetcode())){
            loginHandler.sendEmptyMessage(21);                 
                           
        } else{
          loginHandler.sendEmptyMessage(-101);                                            
        }                            
      }
    
    /**
     * Same URL choice and queuing as switchProfile, but for CHECK_PIN; the reply goes to
     * runbackCheckPinPass, and sendAndQueryRatingList also runs at once.
     */
    @Override
    public void checkPinPass(String pinPass) {

        LogUtil.log(LogUtil.DEBUG, "开始校验pin码...............");
        String pinPass1 = Add3DES.getPinPass(pinPass);
        CheckPasswordReqData pqd=new CheckPasswordReqData(pinPass1);
        String url;
        if(isHttsTranslate){
            url = MyApplication.getContext().getEpgHttpsUrl();
            
        }
        else{
            url = MyApplication.getContext().getEpgUrl();
        }
        RequestMessage reqMsg = envelope_RequestMessage(
                url+ RequestAddress.getInstance().getAddress(RequestAddress.Address.CHECK_PIN), 
                CheckPasswordRespData.class, 0,             
                    pqd.envelopSelf());            

        TaskUnitRunnable checkPinTask=TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        checkPinTask.setBusiessLogicManager(this);
        checkPinTask.setRequestMessage(reqMsg);
        checkPinTask.setRunbackMethodName("runbackCheckPinPass");
        
        try {
            proxyManager.addTaskUnit(checkPinTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendAndQueryRatingList();
    }
    
    /**
     * Only "0" counts as success and sends 101; every other code, null included, sends -1, the
     * same code a switch returns for "5".
     */
    public void runbackCheckPinPass(ResponseEntity respData) {
        CheckPasswordRespData switchData=(CheckPasswordRespData)respData;
        LogUtil.log(LogUtil.DEBUG, "校验pin码的结果---->" + switchData.getmStrRetcode());
        
        if ("0".equals(switchData.getmStrRetcode())) {
            
            loginHandler.sendEmptyMessage(101);
        }else{
            
            loginHandler.sendEmptyMessage(-1);
        }                            
      }   

    /**
     * Always uses the plain EPG URL, whatever isHttsTranslate says; the logout type is forwarded
     * as given.
     */
    @Override
    public void logOut(String type) {

        LogoutReq logout = new LogoutReq();
        logout.setType(type);

        RequestMessage reqRating = envelope_RequestMessage(MyApplication
                .getContext().getEpgUrl()
                + RequestAddress.getInstance().getAddress(
                        RequestAddress.Address.LOG_OUT), LogoutResp.class,
                0, logout.envelopSelf());

        TaskUnitRunnable logoutRunnable = TaskUnitCreator
                .createTaskUnit(TaskUnitRunnable.class);
        logoutRunnable.setBusiessLogicManager(this);
        logoutRunnable.setRequestMessage(reqRating);
        logoutRunnable.setRunbackMethodName("runbackLogOut");
        try {
            proxyManager.addTaskUnit(logoutRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "0" sends -110; any other code, null included, sends -111.
     */
    public void runbackLogOut(ResponseEntity respData) {
        LogoutResp logoutResp = (LogoutResp) respData;
        String retCode = logoutResp.getmStrRetcode();

        // 注销成功
        if ("0".equals(retCode)) {
            
            loginHandler.sendEmptyMessage(-110);
            
        }
        else {
            // 注销失败
            loginHandler.sendEmptyMessage(-111);
            
        }
    }
    
    /**
     * Both the old and the new password go through getPinPass, and the reply is handled by
     * runbackUpdatePass.
     */
    @Override
    public void updatePassword(String oldPass, String newPass) {

        UpdatePasswordReq updatePass = new UpdatePasswordReq();
        updatePass.setmStrOldpwd(Add3DES.getPinPass(oldPass));
        updatePass.setmStrNewpwd(Add3DES.getPinPass(newPass));
        
        String url;
        if(isHttsTranslate){

            url = MyApplication.getContext().getEpgHttpsUrl();
        }
        else{
            url = MyApplication.getContext().getEpgUrl();
        }
        
        RequestMessage reqRating = envelope_RequestMessage(
                url + RequestAddress.getInstance()
                        .getAddress(RequestAddress.Address.UPDATE_PASSWORD),
                UpdatePasswordRes.class, 0,
                updatePass.envelopSelf());

        TaskUnitRunnable logoutRunnable = TaskUnitCreator
                .createTaskUnit(TaskUnitRunnable.class);
        logoutRunnable.setBusiessLogicManager(this);
        logoutRunnable.setRequestMessage(reqRating);
        logoutRunnable.setRunbackMethodName("runbackUpdatePass");
        try {
            proxyManager.addTaskUnit(logoutRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }

    /**
     * Normalises the return code, then maps it to handler codes: "0" gives -120, one hex code
     * gives -121, and everything else gives -122 and is logged.
     */
    public void runbackUpdatePass(ResponseEntity respData) {
        UpdatePasswordRes logoutResp = (UpdatePasswordRes) respData;
        String retCode = logoutResp.getmStrRetcode();
        
        // 非0返回码转换为十六进制形式
        if (retCode.equals("0")) {
            retCode = "0";
        }
        else {
            // A non-zero decimal code becomes hex with a "0x0" prefix: "16" gives toHexString "10"
            // and then "0x010". Only a code with seven hex digits can equal the string tested
            // below, and a non-numeric code makes Long.parseLong throw NumberFormatException.
            retCode = "0x0" + Long.toHexString(Long.parseLong(retCode));
        }

        if ("0".equals(retCode)) {
            
            loginHandler.sendEmptyMessage(-120);
            
        } else if ("0x05200003".equals(retCode)) {

            loginHandler.sendEmptyMessage(-121);
            
        }
        else {

            loginHandler.sendEmptyMessage(-122);

            // The log line joins the converted code and the server message with no separator.
            LogUtil.log(LogUtil.ERROR, "system fail, return-code: " + retCode + logoutResp.getmStrMsg());
        }
    }
    /**
     * 发送查询播放列表请求
     */
    private void queryPlaylist() {

        // Uses request mode 1 with a null body and the plain EPG URL; the reply goes to
        // runbackQueryPlaylist.
        RequestMessage msg = envelope_RequestMessage(MyApplication.getContext().getEpgUrl() + RequestAddress.getInstance().getAddress(RequestAddress.Address.PLAY_LIST_QUERY),
                PlayListQueryResp.class, 1, null);

        TaskUnitRunnable queryPlaylistRunnable = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        queryPlaylistRunnable.setBusiessLogicManager(this);
        queryPlaylistRunnable.setRequestMessage(msg);
        queryPlaylistRunnable.setRunbackMethodName("runbackQueryPlaylist");
        try {
            proxyManager.addTaskUnit(queryPlaylistRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 请求返回后框架会调用该方法 
     * @param respData 返回的实体
     */
    public void runbackQueryPlaylist(ResponseEntity respData) {

        PlayListQueryResp playListQueryResp = (PlayListQueryResp) respData;
        ArrayList<PlayList> playLists = playListQueryResp.getmArrPlaylists();

        int size = playLists.size();
        PlayListContentQueryReq playListContentQueryReq = new PlayListContentQueryReq();
        // Both lists are rebuilt from scratch on every playlist reply, which discards any partly
        // filled earlier round; with zero playlists they stay empty and no content query or
        // database write happens.
        playlistIDs = new ArrayList<String>();
        playlistContents = new ArrayList<ArrayList<MediaInterface>>();
        for (int i = 0; i < size; i++) {
            String playlistID = playLists.get(i).getmStrPlaylistId();
            // One request object is reused; its ID is set just before each envelopSelf call, so
            // each message is built with the current playlist's ID.
            playListContentQueryReq.setmStrPlaylistId(playlistID);
            RequestMessage msg = envelope_RequestMessage(
                    MyApplication.getContext().getEpgUrl()
                            + RequestAddress.getInstance().getAddress(RequestAddress.Address.PLAY_LIST_CONTENT_QUERY),
                    PlayListContentQueryResp.class, 0,
                    playListContentQueryReq.envelopSelf());
            // The pid tags the message so the content reply can be matched to its slot through
            // resp.getPid().
            msg.setPid(playlistID);

            TaskUnitRunnable queryPlaylistContentRunnable = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
            queryPlaylistContentRunnable.setBusiessLogicManager(this);
            queryPlaylistContentRunnable.setRequestMessage(msg);
            queryPlaylistContentRunnable.setRunbackMethodName("runbackQueryPlaylistContent");
            // The ID and a null placeholder are added before queuing, so the slot exists when the
            // reply is handled; if queuing throws, that slot stays null and this round is never
            // saved.
            playlistIDs.add(playlistID); 
            playlistContents.add(null);
            try {
                proxyManager.addTaskUnit(queryPlaylistContentRunnable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 请求返回后框架会调用该方法 
     * @param respData 返回的实体
     */
    public void runbackQueryPlaylistContent(ResponseEntity respData) {

        PlayListContentQueryResp resp = (PlayListContentQueryResp) respData;
        // indexOf finds the slot by pid: with IDs [A, B, C], the reply for B fills index 1.
        playlistContents.set(playlistIDs.indexOf(resp.getPid()), resp.getmArrContents());
        // The write happens only once no slot is null, that is after every playlist's reply has
        // been stored, and it passes all IDs and contents in one call.
        if (!playlistContents.contains(null)) {
            SQLiteUtils.GetInstance().insertRecordNativePlaylist(MyApplication.getContext(), playlistIDs,
                    playlistContents);
        }
    }
    
    /**
     * 查询免费内容
     * 
     * @param contentType
     *            内容类型
     * @param count
     *            每页显示条数
     * @param offset
     *            偏移量
     */   
    @Override
    public void requestFreeContent(String contentType, String count, String offset) {

        // Type, count and offset are passed on as strings without parsing, so paging values are
        // checked, if at all, by the server.
        QueryFreeContentReq queryFreeContentData = new QueryFreeContentReq();
        queryFreeContentData.setContenttype(contentType);
        queryFreeContentData.setmStrCount(count);
        queryFreeContentData.setmStrOffset(offset);

        queryFreeContent(queryFreeContentData);
    }

    /**
     * 免费影片列表查询
     * 
     * @param queryFreeContentData
     */
    private void queryFreeContent(QueryFreeContentReq queryFreeContentData) {

        // Builds the RequestMessage by hand instead of using envelope_RequestMessage: mode 0,
        // plain EPG URL, reply handled by runbackFreeContent.
        RequestMessage msg = new RequestMessage();
        msg.setClazz(QueryFreeContentResp.class);
        msg.setReqeustMode(0);
        msg.setMessage(queryFreeContentData.envelopSelf());
        String url = MyApplication.getContext().getEpgUrl()
                + RequestAddress.getInstance().getAddress(RequestAddress.Address.QUERY_FREE_CONTENT);
        // envelopSelf is called a second time here only to log the request body.
        LogUtil.log(LogUtil.DEBUG, "toxml :" + queryFreeContentData.envelopSelf());
        LogUtil.log(LogUtil.DEBUG, url);
        msg.setRequestUrl(url);
        
        TaskUnitRunnable queryFreeConentRunable = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        queryFreeConentRunable.setBusiessLogicManager(this);
        queryFreeConentRunable.setRequestMessage(msg);
        queryFreeConentRunable.setRunbackMethodName("runbackFreeContent");
        try {
            proxyManager.addTaskUnit(queryFreeConentRunable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
   
    public void runbackFreeContent(ResponseEntity respData) {
        QueryFreeContentResp queryFCData =(QueryFreeContentResp) respData;
        // Logs the server's total count; only the list in this reply is stored.
        LogUtil.log(LogUtil.DEBUG, "free content list count total:" + queryFCData.getCounttotal());
        ArrayList<Content> contentlist = queryFCData.getmArrContentlist();
        // A null list is skipped, so nothing is written for that reply.
        if (contentlist != null) {
            SQLiteUtils.GetInstance().insertRecordFreeContent(MyApplication.getContext(), contentlist);
        }
    }
    
    @Override
    public void updateEDSAuthenticate(String userid) {
        // Builds the update-check URL as the EPG URL plus TYPE, MAC, USER and VER query
        // parameters, then adds a CHECKSUM parameter.
        String version = MyApplication.getVersion();
        StringBuffer oStringBuffer = new StringBuffer();
        oStringBuffer.append(MyApplication.getContext().getEpgUrl());
        oStringBuffer.append("?TYPE=");
        oStringBuffer.append(RequestAddress.getInstance().getType(RequestAddress.Type.ANDROIDPHONE));
        oStringBuffer.append("&MAC=");
        oStringBuffer.append(getLocalMacAddress());
        oStringBuffer.append("&USER=");
        oStringBuffer.append(userid);
        oStringBuffer.append("&VER=");
        oStringBuffer.append(version);
        // This snapshot, taken before "&CHECKSUM=" is added, is the exact checksum input, so any
        // new parameter appended before this line changes the checksum and any appended after it
        // is not covered.
        String url = oStringBuffer.toString();
        LogUtil.log(LogUtil.DEBUG, url);
        oStringBuffer.append("&CHECKSUM=");
        oStringBuffer.append(AsciiUtil.getAsciiToallValue(url));
        String urlAscii = oStringBuffer.toString();
        LogUtil.log(LogUtil.DEBUG, "sssss" + urlAscii);
        // The finished URL, checksum included, is used as-is by getUpdateInfo.
        getUpdateInfo(urlAscii);
    }
    public void getUpdateInfo(String edsurl) {
        // The task unit is kept in the shared updateAppTaskUnit field, so a second call replaces
        // the reference to the earlier one.
        updateAppTaskUnit = TaskUnitCreator.createTaskUnit(DowloadAppTaskUnit.class);
        updateAppTaskUnit.setBusiessLogicManager(this);
        RequestMessage msg = new RequestMessage();
        // Request mode 1, and unlike the other requests no runback method name is set; the
        // response class is UpdataApp.
        msg.setReqeustMode(1);
        msg.setClazz(UpdataApp.class);
        msg.setRequestUrl(edsurl);
        updateAppTaskUnit.setRequestMessage(msg);
        try {
            proxyManager.addTaskUnit(updateAppTaskUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    @Override
    public void runbackDownloadApp(UpdataApp oUpdataApp,String id) {
        LogUtil.log(LogUtil.DEBUG, "runbackDownloadApp .............." + oUpdataApp.getVersion());
        // obtainMessage binds the message to loginHandler, so sendToTarget delivers code 3012
        // there with the UpdataApp result as its obj.
        Message msg = loginHandler.obtainMessage();
        msg.what = 3012;
        msg.obj = oUpdataApp;
        msg.sendToTarget();

    }

}
