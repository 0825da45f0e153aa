/*
 * Gets a time value from the native NTP call for the request URL and hands it to
 * LoginServiceManager.
 */
package com.huawei.ott.taskService.taskunit;

import com.huawei.ott.manager.dto.config.Config;
import com.huawei.ott.manager.impl.LoginServiceManager;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.utils.ConfigDataUtil;
import com.huawei.so.OTTCache;

public class NtpTaskUnit extends TaskUnitRunnable {

	/**
	 * Stays 0 when virtual box support is on, because execute then makes no call, so the manager
	 * receives 0.
	 */
	private long ntpTime=0;

	private Config config ;

	public void execute() {
		// 判断是否虚拟盒子
		if (!ConfigDataUtil.getInstance().getConfig().isSupportVirtualBox()) {
			ntpTime = OTTCache.native_do_ntp(reqmessage.getRequestUrl());
		}
	}

	public void afterExecute() {
		((LoginServiceManager) mManager).runbackGetNtpTime(ntpTime);
	}
}
