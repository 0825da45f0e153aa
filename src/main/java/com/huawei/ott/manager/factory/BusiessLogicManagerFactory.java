/*
 * Picks and constructs a business-logic manager for a numeric kind, passing the caller's Android
 * Handler to it. For kinds 0 to 4, the version string from MyApplication chooses among c2x, v1r5
 * and c5x variants; kinds 5 to 8 each build one fixed class. The result is stored in a single
 * static field shared by every call. Each successful match therefore replaces the previous
 * manager, and an unmatched kind or version returns whichever manager was built last, or null if
 * none has been built yet.
 */
package com.huawei.ott.manager.factory;

import android.os.Handler;

import com.huawei.ott.MyApplication;
import com.huawei.ott.manager.BusiessLogicManager;
import com.huawei.ott.manager.impl.PointServiceManager;
import com.huawei.ott.manager.impl.RichDataServiceManager;
import com.huawei.ott.manager.impl.SocialServiceManager;
import com.huawei.ott.manager.impl.StatLoggerServiceManager;
import com.huawei.ott.manager.impl.c2x.LoginC2XServiceManager;
import com.huawei.ott.manager.impl.c2x.MoreC2XServiceManager;
import com.huawei.ott.manager.impl.c2x.SearchC2XServiceManager;
import com.huawei.ott.manager.impl.c2x.TvC2XServiceManager;
import com.huawei.ott.manager.impl.c2x.VodC2XServiceManager;
import com.huawei.ott.manager.impl.c5x.LoginC5XServiceManagerNew;
import com.huawei.ott.manager.impl.c5x.MoreC5XServiceManager;
import com.huawei.ott.manager.impl.c5x.SearchC5XServiceManager;
import com.huawei.ott.manager.impl.c5x.TvC5XServiceManager;
import com.huawei.ott.manager.impl.c5x.VodC5XServiceManager;
import com.huawei.ott.manager.impl.v1r5.LoginV1R5ServiceManager;
import com.huawei.ott.manager.impl.v1r5.MoreV1R5ServiceManager;
import com.huawei.ott.manager.impl.v1r5.SearchV1R5ServiceManager;
import com.huawei.ott.manager.impl.v1r5.TvV1R5Servicemanager;
import com.huawei.ott.manager.impl.v1r5.VodV1R5ServiceManager;
import com.huawei.ott.utils.LogUtil;

/**
 * BusiessLogicManagerFactory
 */
public final class BusiessLogicManagerFactory 
{

    /**
     * TAG
     */
    private static final String TAG = "BusiessLogicManagerFactory";
    
    /**
     * manager
     */
    private static BusiessLogicManager manager = null;
    
    
    /**
     * createManager
     * @param managerName manager type
     * @param handler handler passed to the manager
     * @return the created manager, or the previously created one if none matches
     */
    public static BusiessLogicManager createManager(int managerName, Handler handler)
    {
    	
    	// The version is read afresh on every call rather than cached in this class.
    	String version= MyApplication.getVersion();
    	
    	LogUtil.log(LogUtil.DEBUG, "version--->"+version);
    	
        // Kind 0 builds a Login manager, 1 a Tv manager, 2 a Vod manager, 3 a Search manager, 4 a
        // More manager, 5 SocialServiceManager, 6 StatLoggerServiceManager, 7 PointServiceManager
        // and 8 RichDataServiceManager.
        switch (managerName)
        {
            // Each version test puts the literal first, so a null version matches nothing instead
            // of throwing. An unknown or null version leaves the static field as it was.
            case 0:
                //根据版本号创建对应登录实例
            	if("c2x".equals(version))
            	{
            		manager = new LoginC2XServiceManager(handler);
            	}
            	else if("v1r5".equals(version))
            	{
            		manager = new LoginV1R5ServiceManager(handler);
            	}
            	else if ("c5x".equals(version)) 
            	{
            		manager = new LoginC5XServiceManagerNew(handler);
				}
                // For example, if an earlier call built a SocialServiceManager and the version is
                // none of c2x, v1r5 or c5x, createManager(0, h) returns that same
                // SocialServiceManager, still holding its original handler.
                break;
                
            case 1:
            	//根据版本号创建对应直播实例
            	if("c2x".equals(version))
            	{
            		manager = new TvC2XServiceManager(handler);
            	}
            	else if("v1r5".equals(version))
            	{
            		manager = new TvV1R5Servicemanager(handler);
            	}
            	else if ("c5x".equals(version)) 
            	{
            		manager=new TvC5XServiceManager(handler);
				}
                break;
            case 2:
            	//根据版本号创建对应点播实例
            	if("c2x".equals(version))
            	{
            		manager = new VodC2XServiceManager(handler);
            	}
            	else if("v1r5".equals(version))
            	{
            		manager = new VodV1R5ServiceManager(handler);
            	}
            	else if ("c5x".equals(version)) 
            	{
            		manager=new VodC5XServiceManager(handler);
				}
            	break;
            case 3:
            	//根据版本号创建对应搜索实例
            	if("c2x".equals(version))
            	{
            		manager = new SearchC2XServiceManager(handler);
            	}
            	else if("v1r5".equals(version))
            	{
            		manager = new SearchV1R5ServiceManager(handler);
            	}
            	else if ("c5x".equals(version)) 
            	{
            		manager=new SearchC5XServiceManager(handler);
				}
            	break;
            case 4:
            	//根据版本号创建对应其他业务实例
            	if("c2x".equals(version))
            	{
            		manager = new MoreC2XServiceManager(handler);
            	}
            	else if("v1r5".equals(version))
            	{
            		manager = new MoreV1R5ServiceManager(handler);
            	}
            	else if ("c5x".equals(version)) 
            	{
            		manager=new MoreC5XServiceManager(handler);
				}
            	break;
            // Kinds 5 to 8 ignore the version and create a new instance on every call.
            case 5:
                manager = new SocialServiceManager(handler);
                break;
            case 6:
                manager = new StatLoggerServiceManager(handler);
                break;
            case 7:
                manager = new PointServiceManager(handler);
                break;
            case 8:
                manager = new RichDataServiceManager(handler);
                break;
            // Any other kind, such as 9 or -1, builds nothing and returns the last manager built,
            // or null.
            default:
                break;
        }

        // Callers receive the current shared reference. A later createManager call changes what
        // the field holds, but not the references already returned.
        return manager;
    }
}
