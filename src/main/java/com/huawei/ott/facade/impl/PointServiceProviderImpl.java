/*
 * Requests a user's points by forwarding getUserPoints to a PointServiceManager that is created on
 * first use through BusiessLogicManagerFactory with the Handler from the constructor and then
 * reused for later calls.
 */
package com.huawei.ott.facade.impl;

import android.os.Handler;

import com.huawei.ott.facade.PointServiceProvider;
import com.huawei.ott.manager.factory.BusiessLogicManagerFactory;
import com.huawei.ott.manager.impl.PointServiceManager;

/**
 * point service provider impl
 * 
 */
public class PointServiceProviderImpl implements PointServiceProvider{
	private PointServiceManager pointServiceManager;
	private Handler pointHandler;
	
	public PointServiceProviderImpl(Handler pointHandler)
	{
		this.pointHandler = pointHandler;
	}
	/**
	 * Lazily creates the manager once and returns the cached instance afterwards.
	 */
	private PointServiceManager getPointServiceManager(){
		if(null == pointServiceManager){
			// manager type 7: points
			pointServiceManager = (PointServiceManager) BusiessLogicManagerFactory
					.createManager(7, pointHandler);
		}
			return pointServiceManager;
	}
	@Override
	public void getUserPoints(String userId) {
		getPointServiceManager().getUserPoints(userId);
	}
}
