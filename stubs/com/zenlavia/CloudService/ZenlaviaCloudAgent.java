/* Stand-in for the zenlavia cloud app store client (com.zenlavia.CloudService.ZenlaviaCloudAgent).
   There is no store here: every search reports that the app was not found. */
package com.zenlavia.CloudService;

import com.zenlavia.CloudService.Bean.AppGroupBean;

import org.osgi.framework.BundleContext;
import org.tengxin.sv.AppSearchCallback;

public class ZenlaviaCloudAgent {

	private static ZenlaviaCloudAgent instance;

	private final AppSearch appSearch = new AppSearch();

	private ZenlaviaCloudAgent() {
	}

	public static synchronized ZenlaviaCloudAgent getInstance(BundleContext context) {
		if (instance == null) {
			instance = new ZenlaviaCloudAgent();
		}
		return instance;
	}

	public AppSearch getAppSearch() {
		return appSearch;
	}

	public static class AppSearch {
		public void search(AppGroupBean bean, AppSearchCallback callback) {
			callback.onFailure("app " + bean.getAppid() + " not found: no cloud store");
		}
	}
}
