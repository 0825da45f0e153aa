/*
 * Measures how long tracked plugin bundles take to start and how long they run, and reports
 * finished runs as plugin sessions through Countly. As a SynchronousBundleListener it turns
 * STARTING, STARTED and STOPPED events into updates of BundleStatusModel records held in a local
 * object. After every change that object is written to DataCache under BundleStatusModel. Records
 * left unsent when the process ends are therefore reported and cleared by the next constructor
 * call.
 */
package com.zenlavia.Analytics;

import com.zenlavia.Analytics.Bean.BundleStatusModel;
import com.zenlavia.Analytics.Bean.local;
import com.zenlavia.Analytics.Countly.Countly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.SynchronousBundleListener;
import org.tengxin.sv.DataCache;
import org.tengxin.sv.SessionMapper;

public class AnalyticsPlugStatus implements SynchronousBundleListener{

	private BundleContext mcontext = null;
	private Map<String, Long> plugs = new HashMap<String, Long>();
	private DataCache acache=null;
	private local statusModel=null;
	private SessionMapper sessionMapper=new SessionMapper();
	public AnalyticsPlugStatus(BundleContext mcontext)
	{
		this.mcontext = mcontext;
		acache=DataCache.get(mcontext.getAndroidContext());
		// Sends whatever the previous run left in the cache, then clears the list and saves the
		// empty state.
		statusModel=getLocal();
		//发送上报版本
		List<BundleStatusModel> savedModels=statusModel.getModels();
		Countly.sharedInstance().onPlugSession(sessionMapper.toSessionData(savedModels));
		statusModel.getModels().clear();
		acache.put("BundleStatusModel",statusModel);
		//启动流程结束
	}
	/**
	 * Also assigns the statusModel field, falling back to an empty local when the cache holds
	 * nothing.
	 */
	private local getLocal()
	{
		Object lo = acache.getAsObject("BundleStatusModel");
		if(lo!=null)
		{
			statusModel=(local) lo;
		}else
		{
			statusModel=new local();
		}
		return statusModel;
	}
	/**
	 * Scans a copy of the list under the statusModel lock and returns the first record with a
	 * matching appid, or null if none matches.
	 */
	private BundleStatusModel getModel(String appid)
	{
		synchronized (statusModel) {
			if(statusModel.getModels().size()>0)
			{
				Object[] objs=statusModel.getModels().toArray();
				for(int i=0;i<objs.length;i++)
				{
					BundleStatusModel bs=(BundleStatusModel) objs[i];
					if(bs.appid.equals(appid))
					return bs;
				}
			}
			return null;
		}
	}
	/**
	 * A duration of 0 marks a bundle that is still running. Records with a nonzero duration are
	 * collected, removed from the list and returned for sending.
	 */
	private List<BundleStatusModel> getStoped()
	{
		List<BundleStatusModel> ret=new ArrayList<BundleStatusModel>();
		synchronized (statusModel) {
			if(statusModel.getModels().size()>0)
			{
				Object[] objs=statusModel.getModels().toArray();
				for(int i=0;i<objs.length;i++)
				{
					BundleStatusModel bs=(BundleStatusModel) objs[i];
					if(bs.duration!=0)
					ret.add(bs);
				}
			}
		}
		for(int i=0;i<ret.size();i++)
		statusModel.getModels().remove(ret.get(i));
		return ret;
	}
	private void started(String appid)
	{
		BundleStatusModel bs=getModel(appid);
		if(bs!=null)
			bs.start_duration=(int) (System.currentTimeMillis()-bs.start_timestamp);
		acache.put("BundleStatusModel",statusModel);
	}
	private void starting(String appid,String bundle_version)
	{		
		BundleStatusModel bs=getModel(appid);
		if(bs==null)
		{
		 bs=new BundleStatusModel();
		 bs.appid=appid;
		 bs.bundle_version=bundle_version;
		 // timestamp holds epoch seconds, while start_timestamp holds the milliseconds that both
		 // durations are measured from.
		 bs.timestamp=(int) (System.currentTimeMillis()/1000);
		 bs.start_timestamp=(System.currentTimeMillis());
		}
		statusModel.getModels().add(bs);
		acache.put("BundleStatusModel",statusModel);
	}
	private void stoped(String appid)
	{	
		BundleStatusModel bs=getModel(appid);
		if(bs!=null)
			bs.duration=(int) (System.currentTimeMillis()-bs.start_timestamp);
		List<BundleStatusModel> stoppedModels=getStoped();
		//发送一个即时版本
		Countly.sharedInstance().onPlugSession(sessionMapper.toSessionData(stoppedModels));
		acache.put("BundleStatusModel",statusModel);
	}
	
	
	@Override
	public void bundleChanged(BundleEvent event) {
		int type=event.getType();
		// Event types are the OSGi BundleEvent constants; UNRESOLVED is ignored.
		if(type== BundleEvent.STARTING)
		{
			//触发  starting(install)
			Bundle bundle=event.getBundle();
			// Only bundles carrying "zenlavia-appid" in their manifest metadata are tracked.
			if (bundle.getPackageInfo() != null && bundle.getPackageInfo().applicationInfo != null && bundle.getPackageInfo().applicationInfo.metaData != null)
            {
                String APPSID = bundle.getPackageInfo().applicationInfo.metaData.getString("zenlavia-appid");

                if(APPSID!=null)
                {
                	starting( APPSID,bundle.getVersion());
                }
            }
		}else if(type== BundleEvent.STARTED)
		{
			Bundle bundle=event.getBundle();
			if (bundle.getPackageInfo() != null && bundle.getPackageInfo().applicationInfo != null && bundle.getPackageInfo().applicationInfo.metaData != null)
            {
                String APPSID = bundle.getPackageInfo().applicationInfo.metaData.getString("zenlavia-appid");

                if(APPSID!=null)
                {
                	started(APPSID);
                }
            }
		}else if(type== BundleEvent.UNRESOLVED)
		{
		}else if(type==BundleEvent.STOPPED)
		{
			//触发  stoped
			Bundle bundle=event.getBundle();
			if (bundle.getPackageInfo() != null && bundle.getPackageInfo().applicationInfo != null && bundle.getPackageInfo().applicationInfo.metaData != null)
            {
                String APPSID = bundle.getPackageInfo().applicationInfo.metaData.getString("zenlavia-appid");

                if(APPSID!=null)
                	stoped(APPSID);
            }
		}

	}
	
	/**
	 * 注册一个事件存储
	 */
	public void register(){
		mcontext.addBundleListener(this);
	}
	
	/**
	 * 取消所有注册监听
	 */
	public void unregister(){
		mcontext.removeBundleListener(this);
	}
	
}
