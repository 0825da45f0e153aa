/*
 * Builds a search provider bound to the given Handler. Each call returns a new
 * SearchServiceProviderImpl, so no search manager is shared between results.
 */
package com.huawei.ott.facade.factory;

import android.os.Handler;

import com.huawei.ott.facade.SearchServiceProvider;
import com.huawei.ott.facade.impl.SearchServiceProviderImpl;

/**
 * SearchServiceProviderFactory
 * 
 */
public class SearchServiceFactory {

	public SearchServiceProvider createSearchServiceProvider(final Handler handler) {
		final SearchServiceProvider searchProvider = new SearchServiceProviderImpl(
				handler);
		return searchProvider;
	}

}
