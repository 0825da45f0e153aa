/*
 * Sends remote-control commands from the phone to a set-top box over XMPP using Smack. connect
 * must run first: it opens a connection to the configured server, port and domain, logs in with
 * the stored credentials and adds the box's JID to the roster if missing, so address, credentials
 * and box JID need to be set beforehand. Each push method builds a small JSON string by plain
 * string joining and sends it as a chat message through doPush, which records success in a flag
 * that the push then turns into a result code. The connection lives in a static field shared by
 * all instances.
 */
package com.huawei.mediawork.lib.core;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManager;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.Roster;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Presence;

/**
 * 遥控器发送控制界面。 
 */
public class XmppManager {

    /**
     * 返回码常量：成功
     */
    public static final int RESULT_SUCCESS = 0;
    
    /**
     * 返回码常量：无STB标识信息
     */
    public static final int RESULT_NO_JID = 1;
    
    /**
     * 返回码常量：网络错误
     */
    public static final int RESULT_NET_ERR = 2;
    
    /**
     * Hex key strings sent unchanged by pushKey in the keyCode or STBControl field.
     */
    public static final String KEY_UP = "0X26";
    
    public static final String KEY_DOWN = "0X28";
    
    public static final String KEY_LEFT = "0X25";
    
    public static final String KEY_RIGHT = "0X27";
    
    public static final String KEY_OK = "0XE";
    
    public static final String KEY_VOL_ADD = "0X103";
    
    public static final String KEY_VOL_SUB = "0X104";
    
    public static final String KEY_CH_ADD = "0X101";
    
    public static final String KEY_CH_SUB = "0X102";
    
    public static final String KEY_BACK = "0X8";
    
    public static final String KEY_MENU = "0X460";

    /**
     * XMPP操作的返回码常量：成功
     */
    public final static int XMPP_RESULT_SUCCESS = 0;
    
    /**
     * XMPP操作的返回码常量：无STB标识信息
     */
    public final static int XMPP_RESULT_NO_JID = 1;
    
    /**
     * XMPP操作的返回码常量：网络错误
     */
    public final static int XMPP_RESULT_NETWORK_ERROR = 2;
    
    /**
     * Media type values: getPlayType returns TYPE_OTT or TYPE_VOD, and getChannelPlayString writes
     * the literal 1, which equals TYPE_CHANNEL.
     */
    private int TYPE_CHANNEL = 1;
    
    private int TYPE_VOD = 2;
    
    private int TYPE_TVOD = 3;
    
    private int TYPE_MUSIC = 4;
    
    private int TYPE_LOCAL = 5;
    
    private int TYPE_OTT = 6;
    
    /**
     * Before connect this is null; a push then throws inside doPush, is caught, and reports
     * XMPP_RESULT_NETWORK_ERROR.
     */
    private static XMPPConnection mConnection = null;

    /**
     * XMPP登录使用的用户名
     */
    private String mXmppUserName;

    /**
     * XMPP登录使用的用户密码
     */
    private String mXmppPassword;
    
    /**
     * XMPP域名
     */
    private String mDomain = "im.service.example";

    /**
     * XMPP所用的IP地址
     */
    private String mServerIp = com.pelvarex.launcher.MyConfiguration.XMPPIP;

    /**
     * XMPP所用的端口号
     */
    private int mServerPort = 5222;
    
    /**
     * 机顶盒的jid
     */
    private String mStbJid;
    
    /**
     * 最近一次推送是否发送成功
     */
    private boolean mLastPushOk;
    
    /**
     * 构造方法
     */
    XmppManager() {
       
    }

    /**
     * 设置XMPP服务器地址
     * @param serverIp IP地址，例如：10.10.10.10
     * @param serverPort 端口号
     */
    public void setXmppAdress(String serverIp, int serverPort) {
        mServerIp = serverIp;
        mServerPort = serverPort;
    }
    
    public boolean isConnecting()
    {
        // True only while no connection object exists, that is before openConnection has created
        // one.
        return mConnection == null;
    }
  
    /**
     * 
     * 功能：连接到XMPP服务器，XMPP服务器地址、XMPP用户名和密码必须已经设置成功
     */
    public void connect() throws XMPPException {//由静态变量控制登录

        // Login needs the connection object that openConnection creates, so the order is fixed; an
        // XMPPException from either step propagates to the caller.
        openConnection();//先连接
        
        xmppLogin();//再登陆
    }
    
    /**
     * 设置XMPP的访问url
     * @param ip
     * @param port
     */
    public void setXmpppUrl(String ip,int port){
    	// Same effect as setXmppAdress; it applies at the next connect, when openConnection reads
    	// these fields.
    	mServerIp = ip;
    	mServerPort = port;
    }
    
    /**
     * 设置XMPP访问的域名domain
     * @param domain
     */
    public void setDomain(String domain){
    	mDomain = domain;
    }

    /**
     * 功能：设置机顶盒Mac，构造机顶盒的XMPP的JID，可用setStbJid替代
     */
    public void setStbMac(String mac) {
        if (null!= mac && !mac.isEmpty()) {
            mStbJid = mac.replaceAll(":", "").toLowerCase() + "@im.service.example";
        } else {
            // An empty JID makes pushProgram and pushChannel return XMPP_RESULT_NO_JID without
            // sending anything.
            mStbJid = "";
        }
    }
    
    /**
     * 
     * 功能：直接设置机顶盒的JID，构造机顶盒的XMPP的JID
     * @param stbJid 机顶盒的XMPPJID
     */
    public void setStbJid(String stbJid){
    	mStbJid = stbJid;
    }

    /**
     * 
     * 功能：设置XMPP用户名和密码
     * @param userName XMPP用户名
     * @param password XMPP密码
     */
    public void setXmppUserInfo(String userName, String password) {
        mXmppUserName = userName;
        mXmppPassword = password;
    }

    /**
     * 功能：推送节目信息到机顶盒
     * @param mediaCode 媒体编码
     * @param position 播放位置
     * @param isOtt 是否是OTT课程
     * @return 推送结构，请参照返回码。
     */
    public int pushProgram(String mediaCode,String position,boolean isOtt){
        int ret = 0;
        // A null or empty JID skips sending; otherwise the result stays 0 unless doPush left
        // mLastPushOk false.
        if (null != mStbJid && !mStbJid.isEmpty()) { //有jid
            String playString = getVodPlayString(mediaCode,position,isOtt);
            // The result is XMPP_RESULT_NETWORK_ERROR when doPush could not send the message.
            doPush(playString);
            if (!mLastPushOk) {
                ret = XMPP_RESULT_NETWORK_ERROR;
            }
        } else {
            ret = XMPP_RESULT_NO_JID;
        }

        return ret;
    }

    /**
     * 功能：推送频道换台信息到机顶盒
     * @param channelNumber 频道逻辑号
     * @return 推送结构，请参照返回码。
     */
    public int pushChannel(String channelNumber) {
        int ret = 0;
        if (null != mStbJid && !mStbJid.isEmpty()) {// 有stb jid
            // Channel messages carry the channel number as mediaCode with media type 1 and no play
            // position.
            String playString = getChannelPlayString(channelNumber);
            doPush(playString);
            if (!mLastPushOk) {
                ret = XMPP_RESULT_NETWORK_ERROR;
            }
        } else {
            ret = XMPP_RESULT_NO_JID;
        }
        return ret;
    }
    
    /**
     * 功能：推送按键到机顶盒
     * @param code 按键定义
     * @param isStbCode true：按键以keyCode字段发送；false：按键以STBControl字段发送。
     * @return 推送结构，请参照返回码。
     */
    public int pushKey(String code,boolean isStbCode) {

        // The JSON is built by plain string joining with no escaping, so a quote in the code would
        // break the message. It returns XMPP_RESULT_NETWORK_ERROR when doPush could not send the
        // message, and it does not check for a JID first.
        StringBuffer sendMessage = new StringBuffer();
        sendMessage.append("{");
        sendMessage.append("\"action\":\"functionCall\",");
        sendMessage.append("\"functionType\":\"remoteControl\",");
        if(isStbCode)
        {
            // With isStbCode true, KEY_OK for example yields "keyCode":"0XE"; otherwise the same
            // value goes under STBControl.
            sendMessage.append("\"keyCode\":\""+code+"\"");
        }
        else
        {
            sendMessage.append("\"STBControl\":\""+code+"\"");
        }
        sendMessage.append("}");        
        doPush(sendMessage.toString());
        
        return mLastPushOk ? 0 : XMPP_RESULT_NETWORK_ERROR;
    }

    /**
     * 
     * 功能：打开连接
     */
    private void openConnection() throws XMPPException {
        // Each call builds a new connection from the current server, port and domain and replaces
        // the static one; the previous connection is not closed here.
        ConnectionConfiguration connConfig = new ConnectionConfiguration(
                mServerIp, mServerPort, mDomain);
        connConfig.setSASLAuthenticationEnabled(true);
        connConfig.setReconnectionAllowed(true); // 设置开启重练模式
        connConfig.setSecurityMode(ConnectionConfiguration.SecurityMode.enabled);
        mConnection = new XMPPConnection(connConfig);
        // DEBUG_ENABLED is a static Smack flag, so it affects every connection in the process, not
        // just this one.
        XMPPConnection.DEBUG_ENABLED = true;
        // Keep-alive every 10 s; Smack 3.2.1 reads it when a connection connects.
        SmackConfiguration.setKeepAliveInterval(10000);
        mConnection.connect();//连接到XMPP服务器
    }

    /**
     * 本地XMPP用户登陆
     */
    private void xmppLogin() throws XMPPException {
        // Credentials come from setXmppUserInfo; the available presence sent next announces the
        // phone to its roster contacts.
        mConnection.login(mXmppUserName, mXmppPassword);
        Presence presence = new Presence(
                Presence.Type.available);
        mConnection.sendPacket(presence);
        Roster roster = mConnection.getRoster();
        // The box is added with its JID as display name and no groups; mStbJid must already be set
        // when connect runs, because this lookup uses it.
        if (!roster.contains(mStbJid)) { // 判断dsm中是否有STB
            roster.createEntry(mStbJid, mStbJid, null);// 创建条目
        }
    }
    
    /**
     * 
     * 功能：获取节目类型Int值
     * @return
     */
    public int getPlayType(boolean isOtt)
    {
        // OTT content maps to 6 and anything else to 2 in the mediaType field.
        if(isOtt){
        	return TYPE_OTT;
        }else{
        	return TYPE_VOD;
        }
    }

    /**
     * 
     * 功能：点播时，构造节目的播放字符串。
     */
    private String getVodPlayString(String mediaCode,String position,boolean isOtt) {
        StringBuffer sendMessage = new StringBuffer();
        
        sendMessage.append("{");
        sendMessage.append("\"action\":\"functionCall\",");
        sendMessage.append("\"functionType\":\"startPlay\",");
        sendMessage.append("\"mediaCode\":\"").append(mediaCode).append("\",");
        // Example: mediaCode m1, position 30, isOtt false gives
        // {"action":"functionCall","functionType":"startPlay","mediaCode":"m1","mediaType":"2","playByBookmark":"1","playByTime":"30","actionSource":"myPhone"}.
        sendMessage.append("\"mediaType\":\"").append(getPlayType(isOtt)).append("\",");
        sendMessage.append("\"playByBookmark\":\"1\",");
        sendMessage.append("\"playByTime\":\"").append(position).append("\",");
        sendMessage.append("\"actionSource\":\"myPhone\"");
        sendMessage.append("}");
        
        return sendMessage.toString();
    }

    /**
     * 
     * 功能：频道换台时，获取频道的播放字符串。
     */
    private String getChannelPlayString(String channelNumber) {

        StringBuffer sendMessage = new StringBuffer();
        sendMessage.append("{");
        sendMessage.append("\"action\":\"functionCall\",");
        sendMessage.append("\"functionType\":\"startPlay\",");
        sendMessage.append("\"mediaCode\":\"")
                .append(channelNumber).append("\",");
        sendMessage.append("\"mediaType\":\"1\",");
        sendMessage.append("\"actionSource\":\"myPhone\"");
        sendMessage.append("}");
        return sendMessage.toString();
    }
    
    /**
     * 
     * 功能：将字符串通过XMPP推送给机顶盒
     */
    private void doPush(String sendString) {
        // Reset first so that any exception below, including a missing connection, leaves it false
        // for the caller to read after this returns.
        mLastPushOk = false;
        try {
            ChatManager chatmanager = mConnection.getChatManager();
            // A new Chat is created for every push with no message listener, so replies from the
            // box are not handled here.
            Chat newChat = chatmanager.createChat(mStbJid,
                    null);
            Roster roster = mConnection.getRoster();

            Presence presence = roster.getPresence(mStbJid);
            newChat.sendMessage(sendString);// 发送信息
            // Reached only when sendMessage returned without throwing.
            mLastPushOk = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
