/*
 * Acts as a lazily created process-wide singleton that owns the AuthorityProvider, the XmppManager
 * and the category ID that AuthorityProvider sends with play-URL requests. init must run before
 * anything else: it keeps the application context, creates both managers and reads the phone's
 * Wi-Fi MAC through that context, so getAuthorityProvider, getXmppManager and getPhoneMac return
 * null until then. Calling init again replaces both managers with new ones, dropping whatever
 * state they held.
 */
package com.huawei.mediawork.lib.core;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 这是MediaWorkOTTAPI的总管理类。
 */
public class MediaworkManager {
    
    /**
     * 这是Android编程中常用的Context全局上下文环境。当前SDK尽量不使用全局Context，尽量使用传参方式。
     */
    private Context mAppContext;
    
    /**
     * 创建AuthorityProvider的引用作为成员。
     */
    private AuthorityProvider mAuthorityProvider;
    
    /**
     * 版本号
     */
    private String VERSION = "1.0.0";
    
    /**
     * 创建XmppManager引用的成员。
     */
    private XmppManager mXmppManager;
    
    /**
     * 创建自身的单例对象。
     */
    private static MediaworkManager sInstance;
    
    /**
     * Default category sent by AuthorityProvider with every play-URL request until setCategoryId
     * replaces it.
     */
    private String mCategoryid = "10000100000000090000000000001007";
    
    /** 手机的Mac地址 */
    private String mPhoneMac;

    /**
     * MediaworkManager的构造方法，为单例实现。
     */
    private MediaworkManager() {
    }

    /**
     * 方法名：getInstance 功能说明：获取MediaworkManager的单例对象。
     * 
     * @return MediaworkManager 单例
     */
    public static MediaworkManager getInstance() {
        if (sInstance == null) {
            sInstance = new MediaworkManager();
        }
        return sInstance;
    }

    /**
     * 方法名：getVersion 功能说明：得到当前版本。
     * 
     * @return 版本号
     */
    public String getVersion() {
        return VERSION;
    }

    /**
     * 方法名：getAppContext 功能说明：得到全局Context。(尽量避免使用这种跨文件使用的Context)
     * 
     * @return 返回Context
     */
    public Context getAppContext() {
        return mAppContext;
    }
    
    /**
     * 设置分类id。
     * @param categoryid 类目id
     */
    public void setCategoryId(String categoryid)
    {
    	mCategoryid = categoryid;
    }
    
    /**
     * 获取分类id。
     * @return 分类id
     */
    public String getCategoryid(){
    	return mCategoryid;
    }

    /**
     * 方法名：init 功能说明：API启动初始化入口。
     * 
     * @param ApplicationContext
     *            Application的全局Context，用来初始化
     */
    public void init(Context ApplicationContext) {
        // getLocalMacAddress reads the context back through getAppContext, so this assignment must
        // come before the MAC lookup at the end of init.
        mAppContext = ApplicationContext.getApplicationContext();
        //AuthorityProvider初始化
        mAuthorityProvider = new AuthorityProvider();
        //XmppManager初始化
        mXmppManager = new XmppManager();
        
        mPhoneMac = getLocalMacAddress();    //手机mac
    }
    
    /**
     * Returns the colon-free MAC captured once during init.
     */
    public String getPhoneMac(){
        return mPhoneMac;
    }

    /**
     * 函数功能说明 : 获取手机Mac地址，并且转换
     * 
     * 输入参数说明 : @return 设定文件 : String 返回类型
     */
    protected String getLocalMacAddress()
    {
        String macAddress = null;

        // Uses the context that init stored; calling this before init leaves no context to ask for
        // the Wi-Fi service.
        WifiManager wifi = (WifiManager)getInstance().getAppContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        macAddress = info.getMacAddress();        

        if (macAddress != null)
        {
            // Colons are removed, for example 00:1a:2b:3c:4d:5e becomes 001a2b3c4d5e.
            macAddress = macAddress.replaceAll(":", "");
        }
        else
        {
            // When Wi-Fi reports no address, a fixed 12-character default takes its place so
            // callers never get null.
            macAddress = "00616C637312";
        }

        return macAddress;
    }

    /**
     * 方法名：getXmppManager 功能说明：获取XmppManager引用。
     * 
     * @return 返回XmppManager引用。
     */
    public XmppManager getXmppManager() {
        return mXmppManager;
    }

    /**
     * 方法名：getAuthorityProvider 功能说明：获取AuthorityProvider引用。
     * 
     * @return
     */
    public AuthorityProvider getAuthorityProvider() {

        return mAuthorityProvider;
    }

}
