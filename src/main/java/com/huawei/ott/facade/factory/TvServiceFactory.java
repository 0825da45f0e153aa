/*
 * Builds a TV service provider bound to the given Handler. Each call creates a separate
 * TvServiceProviderImpl instance, so providers share no state here.
 */
package com.huawei.ott.facade.factory;

import android.os.Handler;

import com.huawei.ott.facade.TvServiceProvider;
import com.huawei.ott.facade.impl.TvServiceProviderImpl;

/**
 * TvServiceFactory
 * 
 */
public class TvServiceFactory {

	/**
	 * crate TvServiceProvider
	 */
	public TvServiceProvider createTvServiceProvider(final Handler handler) {
		final TvServiceProvider tvServiceProvider = new TvServiceProviderImpl(
				handler);
		return tvServiceProvider;
	}
}
