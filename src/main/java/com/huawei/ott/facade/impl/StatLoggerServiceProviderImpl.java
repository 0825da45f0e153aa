/*
 * Passes a batch of user-trace log entries unchanged to a statistics manager. That manager is
 * built from factory key 6 with the constructor's handler the first time it is needed and reused
 * afterwards. The facade name UserTraceLog reaches the manager's userTraceLog.
 */
package com.huawei.ott.facade.impl;

import android.os.Handler;

import com.huawei.ott.facade.StatLoggerServiceProvider;
import com.huawei.ott.facade.entity.account.UserTraceLogger;
import com.huawei.ott.manager.factory.BusiessLogicManagerFactory;
import com.huawei.ott.manager.impl.StatLoggerServiceManager;

import java.util.List;

public class StatLoggerServiceProviderImpl implements StatLoggerServiceProvider {

    private StatLoggerServiceManager statLoggerServiceManager;
    private Handler handler;
    
    public StatLoggerServiceProviderImpl(Handler handler) {
    	this.handler = handler;
	}
    
    private StatLoggerServiceManager getStatLoggerServiceManager(){
    	if(statLoggerServiceManager == null){
    		statLoggerServiceManager = (StatLoggerServiceManager) BusiessLogicManagerFactory.createManager(6, handler);
    	}
    	return statLoggerServiceManager;
    }

	@Override
	public void UserTraceLog(List<UserTraceLogger> userTraceLoggerlist) {
		getStatLoggerServiceManager().userTraceLog(userTraceLoggerlist);
	}

}
