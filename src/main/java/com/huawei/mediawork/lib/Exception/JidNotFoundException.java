package com.huawei.mediawork.lib.Exception;

/**
 * XMPP的JID不存在异常（表示STB不存在）
 */
public class JidNotFoundException extends Exception {

}
