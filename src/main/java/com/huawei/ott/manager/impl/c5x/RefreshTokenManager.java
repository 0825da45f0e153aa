/*
 * Implements BusiessLogicManager with empty init and release methods and keeps no state.
 */
package com.huawei.ott.manager.impl.c5x;

import com.huawei.ott.manager.BusiessLogicManager;

public class RefreshTokenManager implements BusiessLogicManager {

	public RefreshTokenManager()
	{
	}

	@Override
	public void init_manager() {

	}

	@Override
	public void release_manager() {
	}
	
}
