/*
 * Process-wide singleton that sets up analytics. init reads the framework version from the
 * ProxyZenlaviaConfig service when it is available, initializes Countly with that version and the
 * app's zenlavia-appid meta-data, and then creates and registers an AnalyticsPlugStatus. onStart
 * and onStop forward activity start and stop to Countly.
 */
package com.zenlavia.Analytics;

import android.util.Log;

import com.zenlavia.Analytics.Countly.Countly;

import org.zenlavia.Bundle.OSGIServiceAgent;
import org.zenlavia.Bundle.ProxyZenlaviaConfig;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.tengxin.sv.ManifestUtil;

public class ZenlaviaAnalyticsAgent {

	private static ZenlaviaAnalyticsAgent _instance = null;

	private BundleContext mcontext = null;
	private OSGIServiceAgent<AnalyticsService> analyticsAgent = null;
	private String zenlavia_version=null;
	private AnalyticsPlugActivity analyticsActivity=null;//自动收集activity插件
	private AnalyticsPlugStatus analyticsStatus=null;

	private ZenlaviaAnalyticsAgent(BundleContext mcontext) {
		this.mcontext = mcontext;
	}

	public synchronized static ZenlaviaAnalyticsAgent getInstance(
			BundleContext mcontext) {
		// Only the first call's context is kept. Later callers get the same instance whatever
		// context they pass.
		if (_instance == null) {
			_instance = new ZenlaviaAnalyticsAgent(mcontext);
		}

		return _instance;
	}

	
	/**
	 * extend  初始化
	 */
	public void init() {
		
		  try {
				  Class<?> aClass = Class
				      .forName("org.zenlavia.Bundle.ProxyZenlaviaConfig");
				  if (aClass != null) {
				    ServiceReference sr = mcontext
				        .getServiceReference("org.zenlavia.Bundle.ProxyZenlaviaConfig");
				    if (sr != null) {
					    	ProxyZenlaviaConfig service = (ProxyZenlaviaConfig) mcontext.getService(sr);
					    	zenlavia_version=service.Version();//获得当前版本
					    	Log.e("analytics",""+zenlavia_version);
					      mcontext.ungetService(sr);
				    } 
				  }
				} catch (ClassNotFoundException e) {
				  
				}
		
		// If the config service is absent, the version stays null and is passed on as null.
		// Countly is initialized before AnalyticsPlugStatus is built, because that constructor
		// immediately sends cached sessions through Countly.
		Countly.sharedInstance().init(mcontext.getAndroidContext(), "http://stats.example/debug/analytics",zenlavia_version, ManifestUtil.getMetaData(mcontext.getAndroidContext(),"zenlavia-appid"));
		analyticsStatus=new AnalyticsPlugStatus(mcontext);
		analyticsStatus.register();
	}
	/**
	 * Activity的Onstart
	 */
	public void onStart(){
		Countly.sharedInstance().onStart();	
	}

	/**
	 * Activity的Stop
	 */
	public void onStop(){
		Countly.sharedInstance().onStop();
	}
	
}
