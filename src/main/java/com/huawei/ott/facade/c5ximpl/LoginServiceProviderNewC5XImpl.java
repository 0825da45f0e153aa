/*
 * Login facade that lazily builds one LoginC5XServiceManagerNew on the stored Handler. It forwards
 * password login, logout, token refresh and password update to that manager. The remaining login
 * variants have empty bodies and do nothing.
 */
package com.huawei.ott.facade.c5ximpl;

import android.os.Handler;
import android.util.Log;

import com.huawei.ott.facade.LoginServiceProviderNew;
import com.huawei.ott.manager.impl.c5x.LoginC5XServiceManagerNew;

public class LoginServiceProviderNewC5XImpl implements LoginServiceProviderNew {

    private LoginC5XServiceManagerNew loginManager;
    
    private Handler handler;

    /**
     * Created on first use with the Handler from the constructor and then reused for every later
     * call.
     */
    private LoginC5XServiceManagerNew getLoginServiceManager() {
        if (loginManager == null) {
            loginManager = new LoginC5XServiceManagerNew(handler);
        }
        return loginManager;
    }
    
    public LoginServiceProviderNewC5XImpl(Handler handler) {
        this.handler = handler;
    }

    /**
     * Empty body: this call has no effect here, as with the other unforwarded login variants.
     */
    @Override
    public void login(String locale) {
    }

    @Override
    public void login(String userName, String password, String locale) {
       getLoginServiceManager().login(userName, password, locale);
    }

    @Override
    public void guestLogin(String locale) {
    }

    @Override
    public void profileLogin(String profileID, String locale) {
    }

    @Override
    public void login4Mobily(String locale) {
    }

    @Override
    public void login4Mobily(String userName, String password, String locale) {
    }

    @Override
    public void logout(String uid) {
        getLoginServiceManager().logout(uid);
    }

    @Override
    public void guestLogin4Mobily(String locale) {
    }

    @Override
    public void guestLogin4Mobily(String ptNumber, String locale, String deviceName) {
    }

    /**
     * Reads the field directly instead of the getter, so no manager is created just to cancel;
     * nothing happens if none exists yet.
     */
    @Override
    public void releasRunableResoure() {
        if (loginManager != null && loginManager.getProxyManager() != null) {
            loginManager.getProxyManager().cancleTaskUnits();
        }
    }

    @Override
    public void refreshToke() {
        Log.e("LoginServiceProviderNewC5XImpl", "==refreshToke==");
        getLoginServiceManager().refreshToke();
    }

    @Override
    public void updatePassword(String oldPswd, String newPswd, String userId) {
        Log.e("LoginServiceProviderNewC5XImpl", "==updatePassword==");
        getLoginServiceManager().updatePassword(oldPswd, newPswd, userId);
    }
}
