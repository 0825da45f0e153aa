/*
 * Listens to the bundle framework's activity lifecycle callbacks and logs, at error level, which
 * bundle owns a newly created activity and which bundle is starting an activity. It looks up the
 * ProxyOSGIObject service once in the constructor. It registers or unregisters itself through a
 * RegActivityLifecycleCallbacks service agent.
 */
package com.zenlavia.Analytics;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.zenlavia.Bundle.Activity.BundleActivityLifecycleCallbacks;
import org.zenlavia.Bundle.Activity.RegActivityLifecycleCallbacks;
import org.zenlavia.Bundle.OSGIServiceAgent;
import org.zenlavia.Bundle.ProxyOSGIObject;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;

public class AnalyticsPlugActivity implements BundleActivityLifecycleCallbacks{

	private ServiceRegistration m_reg_filterActivity = null;
	private OSGIServiceAgent<RegActivityLifecycleCallbacks> ActivityLifecycleAgent = null;
	private BundleContext mcontext = null;
	private ProxyOSGIObject service = null;
	
	private Map<String, Long> plugs = new HashMap<String, Long>();
	
	public AnalyticsPlugActivity(BundleContext mcontext)
	{
		this.mcontext = mcontext;
		// Class.forName throws instead of returning null when the class is missing. That exception
		// is swallowed, leaving service null, so onActivityCreated then logs nothing.
		try {
			  Class<?> aClass = Class
			      .forName("org.zenlavia.Bundle.ProxyOSGIObject");
			  if (aClass != null) {
			    ServiceReference sr = mcontext
			        .getServiceReference("org.zenlavia.Bundle.ProxyOSGIObject");
			    if (sr != null) {
			    	service = (ProxyOSGIObject) mcontext.getService(sr);
			      // The service is released right after lookup, but the reference is kept and used
			      // later in onActivityCreated.
			      mcontext.ungetService(sr);
			    } 
			  }
			} catch (ClassNotFoundException e) {
			  
			}
	}
		
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		if(service!=null)
		{
			Log.e("onActivityCreated", service.getBundleByObject(activity).getName());
		}
	}
	@Override
	public void onActivityDestroyed(Activity activity) {
	}
	@Override
	public void onActivityPaused(Activity activity) {
	}
	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity,
			Bundle outState) {
		
	}
	@Override
	public void onActivityStarted(Activity activity) {
	}
	@Override
	public void onActivityStarting(org.osgi.framework.Bundle bundle, String acivityname) {
		Log.e("onActivityStarting", bundle.getName());
	}
	@Override
	public void onActivityStopped(Activity activity) {
	}
	/**
	 * 注册activity生命周期监听
	 */
	public void registerActivityLifecycle(){
		// Whichever of register or unregister runs first creates the agent, and the other reuses
		// it.
		if(ActivityLifecycleAgent == null){
			ActivityLifecycleAgent = new OSGIServiceAgent<RegActivityLifecycleCallbacks>(mcontext, RegActivityLifecycleCallbacks.class);
		}
		try {
			// Any failure, including a missing service, is only printed, so the listener can
			// silently stay unregistered.
			ActivityLifecycleAgent.getService().registerActivityLifecycleCallbacks(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 取消注册activity生命周期监听
	 */
	public void unregisterActivityLifecycle(){
		if(ActivityLifecycleAgent == null){
			ActivityLifecycleAgent = new OSGIServiceAgent<RegActivityLifecycleCallbacks>(mcontext, RegActivityLifecycleCallbacks.class);
		}
		try {
			ActivityLifecycleAgent.getService().unregisterActivityLifecycleCallbacks(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
