/*
 * Builds a more-operations provider bound to the given Handler. Each call returns a new
 * MoreServiceProviderImpl with its own lazily created manager.
 */
package com.huawei.ott.facade.factory;

import android.os.Handler;

import com.huawei.ott.facade.MoreServiceProvider;
import com.huawei.ott.facade.impl.MoreServiceProviderImpl;

/**
 * More service factory
 * 
 */
public class MoreServiceFactory {

    public MoreServiceProvider createMoreServiceProvider(Handler handler) {
        MoreServiceProvider moreProvider = new MoreServiceProviderImpl(handler);
        return moreProvider;
    }
}
