package com.huawei.ott.facade;

import com.huawei.ott.facade.entity.account.UserTraceLogger;

import java.util.List;

/**
 * Sends a batch of user trace log entries at once.
 */
public interface StatLoggerServiceProvider {
	void UserTraceLog(List<UserTraceLogger> entries);
}
