package com.huawei.ott.facade.entity.account;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Favourite catalog holding only an id and a name.
 */
public class FavoCatalog implements Serializable
{
	/**
	 * Fixed version id so serialized catalogs stay readable.
	 */
	private static final long serialVersionUID = -1249531554140828808L;
	/**
     * 播放单 id
     */
    private String mStrId;
    
    /**
     * 播放单 name
     */
    private String mStrName;
    
    /**
     * 构造方法
     * 
     */
    public FavoCatalog()
    {
        
    }
    
    /**
     * 构造方法
     * 
     * @param paraValueMap 参数
     */
    public FavoCatalog(HashMap<String, String> paraValueMap)
    {
        // A missing "id" or "name" key leaves that field null.
        mStrId = paraValueMap.get("id");
        mStrName = paraValueMap.get("name");
    }

    /**
     * @return Returns the mStrId.
     */
    public String getmStrId()
    {
        return mStrId;
    }

    /**
     * @return Returns the mStrName.
     */
    public String getmStrName()
    {
        return mStrName;
    }

    /**
     * @param mStrId The mStrId to set.
     */
    public void setmStrId(String mStrId)
    {
        this.mStrId = mStrId;
    }

    /**
     * @param mStrName The mStrName to set.
     */
    public void setmStrName(String mStrName)
    {
        this.mStrName = mStrName;
    }
    
    
}
