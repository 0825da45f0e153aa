/*
 * Exposes login, local-account, guest, profile, PIN and free-content operations by forwarding each
 * call to one LoginServiceManager obtained from BusiessLogicManagerFactory with the Handler given
 * at construction. Each interface method except releasRunableResoure goes through
 * getLoginServiceManager, so the manager is built on first use and then reused across calls.
 * logOut drops the cached manager after delegating, so the first call after a logout builds a
 * fresh manager with the same Handler. Methods that return values pass back whatever the manager
 * returns, unchanged.
 */
package com.huawei.ott.facade.impl;

import android.os.Handler;

import com.huawei.ott.facade.LoginServiceProvider;
import com.huawei.ott.facade.entity.account.GuestInfo;
import com.huawei.ott.facade.entity.account.UserInfo;
import com.huawei.ott.manager.factory.BusiessLogicManagerFactory;
import com.huawei.ott.manager.impl.LoginServiceManager;
import com.huawei.ott.taskService.taskcore.TaskUnitManagerProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * LoginServiceProviderImpl
 *
 */
public class LoginServiceProviderImpl implements LoginServiceProvider
{

    /**
     * Cached manager; null until first use and set back to null by logOut.
     */
    private LoginServiceManager loginManager;
    /**
     * Kept for the lifetime of this provider so that a manager rebuilt after logOut receives the
     * same Handler as the first one.
     */
    private Handler handler;

    /**
     * Creates the manager on the first call and returns the cached instance on every later call
     * until logOut clears it.
     */
    private LoginServiceManager getLoginServiceManager()
    {
        if (null == loginManager)
        {
            // manager type 0: login
            loginManager = (LoginServiceManager) BusiessLogicManagerFactory.createManager(
                    0, handler);
        }
        return loginManager;
    }

    public LoginServiceProviderImpl(Handler handler)
    {
        this.handler = handler;
    }

    @Override
    public void startLogin(String name, String psw, String terminaltype, boolean isUseBackupurl)
    {
        getLoginServiceManager().startLogin(name, psw, terminaltype, isUseBackupurl);
    }

    @Override
    public void startGuestLogin(String terminaltype, boolean isUseBackupurl, boolean isGuestLogin)
    {
        getLoginServiceManager().startGuestLogin(terminaltype, isUseBackupurl, isGuestLogin);
    }

    @Override
    public ArrayList<UserInfo> queryLocalAllUser()
    {
        return getLoginServiceManager().queryLocalAllUser();
    }

    @Override
    public void deleteLocalUser(String userName)
    {
        getLoginServiceManager().deleteLocalUser(userName);
    }

    @Override
    public void saveLocalUserAndPass(String userName, String userPassword, boolean autoLogIn, boolean rememberPWD)
    {
        // A fixed extra argument of 2 is always passed, so callers of this method cannot choose
        // that value.
        getLoginServiceManager().saveLocalUserAndPass(userName, userPassword, autoLogIn, rememberPWD,
                2);
    }

    @Override
    public void queryProfile(String strCode)
    {
        getLoginServiceManager().queryProfile(strCode);
    }

    @Override
    public void switchProfile(String strCode, String profilePassword)
    {
        getLoginServiceManager().switchProfile(strCode, profilePassword);
    }
    
    @Override
    public void switchProfileNotPass(String strProfileId, String strAccount)
    {
        getLoginServiceManager().switchProfileNotPass(strProfileId, strAccount);
    }

    
    /**
     * LogOut.
     *
     */
    @Override
    public void logOut(String strCode)
    {
        // Logout runs on the current manager first; clearing the field afterwards makes the next
        // call rebuild a manager through getLoginServiceManager instead of reusing this one.
        getLoginServiceManager().logOut(strCode);
        loginManager = null;
    }

    /**
     * Update password
     *
     */
    @Override
    public void updatePassword(String oldpas, String newpas)
    {
        getLoginServiceManager().updatePassword(oldpas, newpas);
    }
    
    @Override
    public boolean isAutoLoginAccount(String username) {
       return  getLoginServiceManager().isAutoLoginAccount(username);
    }
    
    @Override
    public boolean setLocalAutoLoginUser(String username,boolean isAutoLogin) {
        return getLoginServiceManager().setLocalAutoLoginUser(username,isAutoLogin);
     }

    /**
     * Check PIN Password.
     *
     */
    @Override
    public void checkPinPass(String pinPassword)
    {
        getLoginServiceManager().checkPinPass(pinPassword);
    }

    
    @Override
    public boolean deleteAllLocalGuest()
    {
        return getLoginServiceManager().deleteAllLocalGuest();
    }

    
    @Override
    public List<GuestInfo> queryAllLocalGuest()
    {
        return getLoginServiceManager().queryAllLocalGuest();
    }

    
    @Override
    public void saveLocalGuestInfo(String userName, String userPassword)
    {
        getLoginServiceManager().saveLocalGuestInfo(userName, userPassword);
        
    }

    
    @Override
    public Boolean updateUserinfoAutologInByUsername(String inputIsautologin,String inputUsername)
    {
        return getLoginServiceManager().updateUserinfoAutologInByUsername(inputIsautologin,inputUsername);
    }

    @Override
    public TaskUnitManagerProxy getProxyManager()
    {
        // Unlike releasRunableResoure, this creates a manager if none exists yet, so the returned
        // proxy belongs to a live manager.
        return getLoginServiceManager().getProxyManager();
    }

    
    @Override
    public UserInfo queryLocalUserByUserName(String usename)
    {
        return getLoginServiceManager().queryLocalUserByUserName(usename);
    }

    @Override
    public void requestFreeContent(String type, String count, String offset) {
        getLoginServiceManager().requestFreeContent(type, count, offset);
    }
    
    /**
     * release Runable Resoure
     */
    @Override
    public void releasRunableResoure()
    {
        // Reads the field directly instead of calling getLoginServiceManager, so no manager is
        // created just to cancel work; if there is no manager or no proxy, nothing happens. The
        // manager itself stays cached afterwards.
        if (null != loginManager && null != loginManager.getProxyManager())
        {
            loginManager.getProxyManager().cancleTaskUnits();
        }
    }
}
