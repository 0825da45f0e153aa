/*
 * Holds one chapter of a media item as a serializable record that also satisfies MediaInterface.
 * Its id, title and offtime come from a key/value map, while pid and the picture are set only
 * through their setters.
 */
package com.huawei.ott.facade.entity.content;

import com.huawei.ott.manager.dto.base.MediaInterface;

import java.io.Serializable;
import java.util.HashMap;

public class Chapter implements Serializable, MediaInterface
{

    private static final long serialVersionUID = 7076135440145993538L;
    private String pid;
    private String mStrId;
    private String mStrTitle;
    private String mStrOfftime;
    Picture mPicture;

    public Chapter()
    {

    }

    /**
     * Copies only the id, title and offtime keys, and an absent key gives null. pid and mPicture
     * stay null until their setters run.
     */
    public Chapter(HashMap<String, String> paraValueMap)
    {
        mStrId = paraValueMap.get("id");
        mStrTitle = paraValueMap.get("title");
        mStrOfftime = paraValueMap.get("offtime");

    }

    public String getPid()
    {
        return pid;
    }

    public void setPid(String pid)
    {
        this.pid = pid;
    }

    @Override
    public String getmStrId()
    {
        return mStrId;
    }

    public String getmStrTitle()
    {
        return mStrTitle;
    }

    public String getmStrOfftime()
    {
        return mStrOfftime;
    }

    /**
     * Chapter keeps no name or type, so both of these MediaInterface getters return null. Callers
     * that go through the interface must handle that null.
     */
    @Override
    public String getmStrName()
    {
        return null;
    }

    @Override
    public String getmStrType()
    {
        return null;
    }

    @Override
    public Picture getmPicture()
    {
        return mPicture;
    }

    public void setmStrId(String mStrId)
    {
        this.mStrId = mStrId;
    }

    public void setmStrTitle(String mStrTitle)
    {
        this.mStrTitle = mStrTitle;
    }

    public void setmStrOfftime(String mStrOfftime)
    {
        this.mStrOfftime = mStrOfftime;
    }

    public void setmPicture(Picture mPicture)
    {
        this.mPicture = mPicture;
    }

}
