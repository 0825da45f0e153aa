/*
 * Managers implement these callbacks; the address and pid given to the system and timeout
 * callbacks tell which request failed, while runbackException gets only an int code.
 */
package com.huawei.ott.manager;

import com.huawei.ott.utils.RequestAddress;

/**
 * Error callbacks a task unit calls on its manager when a request fails.
 */
public interface ExceptionInterface {

	public void runbackException(int exception);

	/**
	 * The request failed with an answer it could not use (system exception).
	 */
	public void runbackSystemException(RequestAddress.Address address, String pid);

	/**
	 * The request got no answer in time.
	 */
	public void runbackTimeoutException(RequestAddress.Address address, String pid);
}
