/*
 * One callback method receives the update data and an id string.
 */
package com.huawei.ott.manager;

import com.huawei.ott.utils.UpdataApp;

/**
 * Callback of DowloadAppTaskUnit with the update information read from the server.
 */
public interface DownAppInterface {

	public void runbackDownloadApp(UpdataApp updataApp, String id);
}
