/*
 * Builds a login service provider bound to the caller's Handler. Each call returns a new
 * LoginServiceProviderImpl, so two providers never share a manager.
 */
package com.huawei.ott.facade.factory;

import android.os.Handler;

import com.huawei.ott.facade.LoginServiceProvider;
import com.huawei.ott.facade.impl.LoginServiceProviderImpl;

/**
 * LoginServiceFactory
 *
 */
public class LoginServiceFactory
{
    public LoginServiceProvider createLoginServiceProvider(final Handler handler)
    {
        LoginServiceProvider loginProvider = new LoginServiceProviderImpl(handler);
        return loginProvider;
    }
}
