/*
 * Holds the XMPP settings as mutable static fields: the server address from MyConfiguration, the
 * JID, the domain, the user id and the password. It also holds a shared connection field that
 * starts null. The setters change these values for every later reader in the process; nothing here
 * opens a connection.
 */
package com.pelvarex.launcher.util;

import android.os.Handler;

import org.jivesoftware.smack.XMPPConnection;

public class XmppTool {
	static Handler mhandler;
	public static XMPPConnection con = null;
	/*
	 * xmpp服务器地址
	 */
	private static String xmmpIp = com.pelvarex.launcher.MyConfiguration.SHUAIPINGIP;
	/*
	 * xampp明文格式的登录用户名
	 */
	private static String  stbJid = "mm@push.example";
	/*
	 * xampp明文格式的主机
	 */
	private static String  stDomain = "push.example";
	/*
	 * 登录用户名
	 */
	private static String userId = "nn";
	/*
	 * xampp密码
	 */
	private static String password = "YOUR_PASSWORD";

	public static String getXmmpIp() {
		return xmmpIp;
	}
	public static void setXmmpIp(String xmmpIp) {
		XmppTool.xmmpIp = xmmpIp;
	}
	public static String getStbJid() {
		return stbJid;
	}
	public static void setStbJid(String stbJid) {
		XmppTool.stbJid = stbJid;
	}
	public static String getStDomain() {
		return stDomain;
	}
	public static void setStDomain(String stDomain) {
		XmppTool.stDomain = stDomain;
	}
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

}
