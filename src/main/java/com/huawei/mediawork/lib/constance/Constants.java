package com.huawei.mediawork.lib.constance;

/**
 * 系统的相关常量
 */
public class Constants {

    /**
     * 连接使用的默认端口
     */
    public final static int DEFAULT_XMPP_PORT = 5222;
    
    /**
     * 默认的服务IP
     */
    public final static String DEFAULT_XMPP_IP = com.pelvarex.launcher.MyConfiguration.XMPPIP;
    
    /**
     * EDS与EPG接口的版本
     */
    public final static String EPG_VERSION = "c5x";
    
    /**
     * XMPP所用的域名
     */
    public final static String DEFAULT_XMPP_DOMAIN = "im.service.example";
    
    /**
     * SDK的版本
     */
    public final static String SDK_VERSION = "0.9.5";
}
