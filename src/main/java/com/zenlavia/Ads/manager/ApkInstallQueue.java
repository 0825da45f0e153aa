/*
 * Keeps a first-in queue of app group beans to fetch and install, and starts a new cloud app
 * search only while no other is flagged as running. enqueue drops duplicates, appends the bean and
 * calls tryStartDownload. tryStartDownload checks the network rule and the downloading flag, then
 * passes the head bean to the cloud agent's app search with an AppSearchCallback built from this
 * queue. As a BroadcastReceiver it retries the queue when a connectivity broadcast reports a
 * connected network. The downloading flag is set here but cleared only through the static
 * setDownloading, so the queue stays paused until outside code calls that and then
 * triggerDownload.
 */
package com.zenlavia.Ads.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.zenlavia.CloudService.ZenlaviaCloudAgent;
import com.zenlavia.CloudService.Bean.AppGroupBean;

import java.util.ArrayList;
import java.util.List;

import org.zenlavia.Bundle.BundleControl;
import org.zenlavia.Bundle.OSGIServiceAgent;
import org.osgi.framework.BundleContext;
import org.tengxin.sv.AppSearchCallback;
import org.tengxin.sv.InstallCallback;
import org.tengxin.sv.SettingsStore;

public class ApkInstallQueue extends BroadcastReceiver {

	private Context appContext;
	private List<AppGroupBean> pendingBeans = new ArrayList<AppGroupBean>();
	/**
	 * True from the start of a search until setDownloading clears it. While it is true,
	 * tryStartDownload only logs.
	 */
	private boolean downloading = false;
	private InstallCallback installCallback;
	private OSGIServiceAgent<BundleControl> agent = null;
	private BundleContext bcontext=null;

	public static OSGIServiceAgent getAgent(ApkInstallQueue queue) {
		return queue.agent;
	}

	// 安装类实例
	public ApkInstallQueue(BundleContext bcontext, InstallCallback callback) {
		this.appContext = bcontext.getAndroidContext();
		this.installCallback = callback;
		this.bcontext=bcontext;
		agent = new OSGIServiceAgent(bcontext, BundleControl.class);
	}

	// 下载安装
	private void searchApp(final Context appContext, final AppGroupBean bean,
			final InstallCallback callback) {

		// Set before the search is issued, so calls that arrive meanwhile see a running task and
		// do not start a second search.
		downloading = true;

		ZenlaviaCloudAgent cloudAgent = ZenlaviaCloudAgent
				.getInstance(this.bcontext);
		
		// 向云服务查询应用
		cloudAgent.getAppSearch().search(bean,
				new AppSearchCallback(this, bean, appContext, callback));

	}

	/**
	 * These static accessors let other classes clear the busy flag, read the bundle context and
	 * restart the queue. getPendingBeans returns the live list itself, so callers should lock on
	 * it as this class does.
	 */
	public static void setDownloading(ApkInstallQueue queue, boolean downloading) {
		queue.downloading = downloading;
	}

	public static BundleContext getBundleContext(ApkInstallQueue queue) {
		return queue.bcontext;
	}

	public static List getPendingBeans(ApkInstallQueue queue) {
		return queue.pendingBeans;
	}

	public static void triggerDownload(ApkInstallQueue queue) {
		queue.tryStartDownload();
	}

	// 开启下载
	private void tryStartDownload() {
		// 非wifi网络下不启动下载任务
		if (!SettingsStore.getPreferences(null).getBoolean("downloadwifi", true)) {
			// isWifiEnabled reads the Wi-Fi radio state, not whether a Wi-Fi network is actually
			// connected.
			if (!isWifiEnabled()) {
				Log.d(TAG, "未开启wifi暂停下载队列");
				return;
			}
		}

		if (!downloading) {
			Log.d(TAG, "没有其他下载任务");
			// 启动下载
			synchronized (pendingBeans) {
				if (pendingBeans.size() > 0) {
					// The head bean is only read, not removed. It keeps counting as a duplicate in
					// contains until it is removed elsewhere through getPendingBeans.
					AppGroupBean bean = pendingBeans.get(0);
					searchApp(appContext, bean, installCallback);
				}
			}
		} else {
			Log.d(TAG, "有下载任务");
		}
	}

	// 是否开启无线
	private boolean isWifiEnabled() {
		WifiManager wifiManager = (WifiManager) appContext
				.getSystemService(Context.WIFI_SERVICE);
		int wifiState = wifiManager.getWifiState();
		switch (wifiState) {
		case WifiManager.WIFI_STATE_ENABLED:
			return true;
		case WifiManager.WIFI_STATE_DISABLED:
		case WifiManager.WIFI_STATE_ENABLING:
		case WifiManager.WIFI_STATE_DISABLING:
			return false;
		}
		// WIFI_STATE_UNKNOWN and any other value land here and count as Wi-Fi off.
		return false;
	}

	public void enqueue(AppGroupBean bean) {
		if (!contains(bean)) {
			synchronized (pendingBeans) {
				pendingBeans.add(bean);
			}
			tryStartDownload();
		} else {
			Log.d(TAG, "已存在bean");
		}
	}

	protected boolean contains(AppGroupBean bean) {
		synchronized (pendingBeans)
        {
            //appid和groupid都相同代表同一个
            for(int i=0; i< pendingBeans.size(); i++)
            {
                AppGroupBean temp = pendingBeans.get(i);
    
                if(temp.getAppid().equals(bean.getAppid()))
                {
                    if(temp.getGroupid().equals(bean.getGroupid()))
                        return true;
                }
            }
    
            return false;
        }
	}

	private static final String TAG = "ApkInstallQueue";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {

			// 获取连接的网络的相关信息
			NetworkInfo info = intent
					.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);

			if (info != null) {
				Log.e("NetState", "info.getTypeName()" + info.getTypeName());
				Log.e("NetState", "getSubtypeName()" + info.getSubtypeName());
				Log.e("NetState", "getState()" + info.getState());
				Log.e("NetState", "getDetailedState()" + info.getDetailedState().name());
				Log.e("NetState", "getDetailedState()" + info.getExtraInfo());
				Log.e("NetState", "getType()" + info.getType());
				// Any network type that reaches CONNECTED retries the queue. tryStartDownload
				// still applies the Wi-Fi preference and the busy flag.
				if (NetworkInfo.State.CONNECTED == info.getState()) {// 网络已连接

					tryStartDownload();

				} else if (info.getType() == ConnectivityManager.TYPE_WIFI) {// wifi网络
					
					if (NetworkInfo.State.DISCONNECTING == info.getState()) {

					}

				}
			}
		}
	}

}
