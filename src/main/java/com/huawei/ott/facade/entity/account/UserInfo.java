/*
 * Holds one user's login details in memory: an integer id, a name, a password string and two flags
 * for auto login and remembering the password. Each getter and setter reads or writes one field
 * directly with no checks, so null or empty strings are stored as given.
 */
package com.huawei.ott.facade.entity.account;

public class UserInfo
{
    /**
     * mIntUserId.
     */
    private int mIntUserId;
    
    /**
     * mStrUserName.
     */
    private String mStrUserName;
    
    /**
     * mStrUserPsw.
     */
    private String mStrUserPsw;
    
    /**
     * mbIsAutoLogin.
     */
    private boolean mbIsAutoLogin = false;
    
    /** mbIsRemenberPassword. */
    private boolean mbIsRemenberPassword = false;
    
    
    
    /**
     * Returns false on a new instance until setMbIsRemenberPassword(true) is called.
     */
    public boolean isMbIsRemenberPassword()
    {
        return mbIsRemenberPassword;
    }

    public void setMbIsRemenberPassword(boolean mbIsRemenberPassword)
    {
        this.mbIsRemenberPassword = mbIsRemenberPassword;
    }

    public int gettUserId()
    {
        return mIntUserId;
    }

    public void setUserId(int mUserId)
    {
        this.mIntUserId = mUserId;
    }
    
    public String getUserName()
    {
        return mStrUserName;
    }

    public void setUserName(String mUserName)
    {
        this.mStrUserName = mUserName;
    }

    public String getUserPsw()
    {
        return mStrUserPsw;
    }

    public void setUserPsw(String mUserPsw)
    {
        this.mStrUserPsw = mUserPsw;
    }

   
    /**
     * Returns false on a new instance until setAutoLogin(true) is called.
     */
    public boolean isAutoLogin()
    {
        return mbIsAutoLogin;
    }

    public void setAutoLogin(boolean mIsAutoLogin)
    {
        this.mbIsAutoLogin = mIsAutoLogin;
    }
    
    
}
