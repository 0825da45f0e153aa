/*
 * Hands a download of the given URL to the system DownloadManager. It allows mobile or Wi-Fi,
 * shows the download in the downloads UI and saves it as "yuyan.apk". enqueue returns at once, and
 * the download ID it returns is not kept.
 */
package com.pelvarex.launcher.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

public class UpdateSoftUtil {
	public Context context;
	public String url;

	public UpdateSoftUtil(Context c, String downloadUrl) {
		context = c;
		url = downloadUrl;
	}

	public void downLoadApk() {
		DownloadManager downloadManager = (DownloadManager) context
				.getSystemService(Context.DOWNLOAD_SERVICE);
		// 创建下载请求
		Uri uri = Uri.parse(url);
		DownloadManager.Request request = new DownloadManager.Request(uri);
		// 设置允许使用的网络类型，这里是移动网络和wifi都可以
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
				| DownloadManager.Request.NETWORK_WIFI);
		// 在通知栏中显示
		request.setVisibleInDownloadsUi(true);
		// A null type places the file directly in the app's external files directory.
		request.setDestinationInExternalFilesDir(context,
				null, "yuyan.apk");

		// 添加一个下载任务
		downloadManager.enqueue(request);
	}
}
