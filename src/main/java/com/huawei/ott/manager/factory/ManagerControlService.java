package com.huawei.ott.manager.factory;

import android.os.Handler;

import com.huawei.ott.manager.BusiessLogicManager;

public class ManagerControlService
{
    
    
    /**
     * getServiceManager
     * @param managerName manager type
     * @param handler handler passed to the manager
     * @return the manager created by BusiessLogicManagerFactory
     */
    public static BusiessLogicManager getServiceManager(int managerName, Handler handler)
    {
        
        // Passes straight through to the factory, so a mismatched version or unknown name can
        // yield a stale manager or null.
        BusiessLogicManager manager = BusiessLogicManagerFactory.createManager(managerName, handler);
        return manager;
    }
    
}
