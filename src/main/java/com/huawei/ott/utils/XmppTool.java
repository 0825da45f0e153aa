/*
 * Keeps one shared Smack XMPP connection. getConnection opens it on first use or after it drops.
 * closeConnection disconnects it and sets it to null, so the next getConnection starts fresh. The
 * user ID, password, IP and STB JID fields are only stored and returned by their accessors. The
 * connection itself uses the domain field and a host taken from MyConfiguration.
 */
package com.huawei.ott.utils;

import android.util.Log;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPConnection;

public class XmppTool {

    // 静态块,预先加载ReconnectionManager类
    static {
        // Forcing class initialization here runs ReconnectionManager's static setup before any
        // connection exists, and any failure is ignored.
        try {
            Class.forName("org.jivesoftware.smack.ReconnectionManager");
        } catch (Exception e) {
        }
    }

    private static XMPPConnection con = null;
    private static String xmppIp = "";
    private static String stbJid = "";
    private static String stDomain = "push.example";

    private static String userId = "";
    private static String password = "";

    public static final String GROUP = "stb";

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String userId) {
        XmppTool.userId = userId;
    }

    public static String getPassword() {
        return password;
    }

    public static void setPassword(String password) {
        XmppTool.password = password;
    }

    // 来设置相关的参数并进行连接
    private static void openConnection() {
        try {
            // The host comes from MyConfiguration.XMPPIP, not from xmppIp, and the port is fixed
            // at 5222. setDomain affects only connections opened after it is called.
            ConnectionConfiguration connConfig = new ConnectionConfiguration(
                    com.pelvarex.launcher.MyConfiguration.XMPPIP,5222,stDomain);
            connConfig.setSASLAuthenticationEnabled(true);
            connConfig.setReconnectionAllowed(true);
            connConfig.setSecurityMode(ConnectionConfiguration.SecurityMode.enabled);
            con = new XMPPConnection(connConfig);
            XMPPConnection.DEBUG_ENABLED = true;
            // Keep-alive every 10 s (milliseconds here); Smack 3.2.1 reads it when a connection connects.
            SmackConfiguration.setKeepAliveInterval(10000);
            // A failure is only logged. con may then be left set but not connected, and
            // getConnection retries on its next call.
            con.connect();
        } catch (Exception e) {
            Log.e("XmppTool", e.toString());
        }
    }

    // 返回我们创建好的连接
    // 由于考虑到多线程并发的情况下会创建多个连接，将其设置为单例模式
    public static synchronized XMPPConnection getConnection() {
        if (con == null || !con.isConnected()) {
            openConnection();
        }
        return con;
    }

    // 用于关闭连接
    public static void closeConnection() {
        // 如果已经存在了登录的用户，让其断开
        // 断开连接之后仍需要设置为null
        try {
            // This method is not synchronized with getConnection. If con is null, the exception
            // that follows is caught and printed, and con is still set to null.
            con.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        con = null;
    }

    public static void setXmppIp(String ip) {
        xmppIp = ip;
    }

    public static String getXmppIp() {
        return xmppIp;
    }

    public static void setStbJid(String jid) {
        stbJid = jid;
    }

    public static String getStbJid() {
        return stbJid;
    }

    public static void setDomain(String domain) {
        stDomain = domain;
    }
}
