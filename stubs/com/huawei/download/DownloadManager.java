/* Stand-in for the player SDK's JNI class com.huawei.download.DownloadManager (the native
   segment downloader): there is no downloader, so there is no SQM data to give. */
package com.huawei.download;

public class DownloadManager {

	private DownloadManager() {
	}

	/** the downloader's SQM data as JSON; null, since nothing was downloaded */
	public static String getEopSqmInfo() {
		return null;
	}
}
