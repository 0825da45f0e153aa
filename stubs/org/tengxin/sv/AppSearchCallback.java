/* Stand-in for org.tengxin.sv.AppSearchCallback (zenlavia app store): the answer to a cloud app
   search for the head of an ApkInstallQueue. The stand-in store finds nothing, so the only answer
   is a failure, which drops the bean and lets the queue go on with the next one. */
package org.tengxin.sv;

import android.content.Context;
import android.util.Log;

import com.zenlavia.Ads.manager.ApkInstallQueue;
import com.zenlavia.CloudService.Bean.AppGroupBean;

import java.util.List;

public class AppSearchCallback {

	private final ApkInstallQueue queue;
	private final AppGroupBean bean;

	public AppSearchCallback(ApkInstallQueue queue, AppGroupBean bean, Context context, InstallCallback callback) {
		this.queue = queue;
		this.bean = bean;
	}

	public void onFailure(String reason) {
		Log.w("AppSearchCallback", reason);
		List<?> pending = ApkInstallQueue.getPendingBeans(queue);
		synchronized (pending) {
			pending.remove(bean);
		}
		ApkInstallQueue.setDownloading(queue, false);
		ApkInstallQueue.triggerDownload(queue);
	}
}
