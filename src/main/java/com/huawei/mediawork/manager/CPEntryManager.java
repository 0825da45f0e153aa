/*
 * Holds the currently selected content provider's id and name in a single process-wide instance;
 * both values start as null and are plainly replaced by their setters.
 */
package com.huawei.mediawork.manager;

public class CPEntryManager
{

    /**
     * 内容提供商编号VALUE KEY
     */
    public static final String CP_ID_KEY = "CP_ID";

    /**
     * 默认内容提供商编号
     */
    public static final String DEFAULT_CP = "ottagg";

    /**
     * CP管理类单例
     */
    private static CPEntryManager mCpEntryManager = null;

    /**
     * 当前选择的内容提供商ID
     */
    private String mCurrentCPId = null;

    /**
     * 当前选择的内容提供商NAME
     */
    private String mCurrentCPName = null;

    private CPEntryManager()
    {
    }

    public static synchronized CPEntryManager getInstance()
    {
        if (null == mCpEntryManager)
        {
            mCpEntryManager = new CPEntryManager();
        }
        return mCpEntryManager;
    }

    /**
     * The code is stored as given, with no check against null or DEFAULT_CP; the name is set
     * separately.
     */
    public void setCurrentCP(String appcode)
    {
        mCurrentCPId = appcode;
    }

    public String getCurrentCP()
    {
        return mCurrentCPId;
    }

    public String getCurrentCPName()
    {
        return mCurrentCPName;
    }

    public void setCurrentCpName(String name)
    {
        mCurrentCPName = name;
    }

}
