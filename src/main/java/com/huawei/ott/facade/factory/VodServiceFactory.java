/*
 * Builds a VOD service provider bound to the given Handler. Each call constructs a fresh
 * VodServiceProviderImpl, so callers holding different providers do not share one instance.
 */
package com.huawei.ott.facade.factory;

import android.os.Handler;

import com.huawei.ott.facade.VodServiceProvider;
import com.huawei.ott.facade.impl.VodServiceProviderImpl;

/**
 * VodServiceFactory
 *
 */
public class VodServiceFactory
{

    /**
     * crate vodServiceProvider
     */
    public VodServiceProvider createVodServiceProvider(final Handler handler)
    {
        final VodServiceProvider vodServiceProvider = new VodServiceProviderImpl(handler);
        return vodServiceProvider;
    }
}
