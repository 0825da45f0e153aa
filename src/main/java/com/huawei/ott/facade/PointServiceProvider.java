/*
 * Declares a single request for a user's points, keyed by user id.
 */
package com.huawei.ott.facade;

public interface PointServiceProvider {
	void getUserPoints(String userId);
}
