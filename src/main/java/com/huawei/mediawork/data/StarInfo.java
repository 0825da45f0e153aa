/*
 * Serializable holder of an id, a name, an icon path and a role string, all null until set and
 * stored unchanged.
 */
package com.huawei.mediawork.data;

import java.io.Serializable;

public class StarInfo implements Serializable
{
    private static final long serialVersionUID = 1L;
    private String mStarId;
    private String mName;
    private String mIconPath;
    /**
     * Free text; no fixed set of role values is checked.
     */
    private String mRole;

    public String getStarId()
    {
        return mStarId;
    }

    public void setStarId(String starId)
    {
        this.mStarId = starId;
    }

    public String getName()
    {
        return mName;
    }

    public void setName(String name)
    {
        this.mName = name;
    }

    public String getIconPath()
    {
        return mIconPath;
    }

    public void setIconPath(String iconPath)
    {
        this.mIconPath = iconPath;
    }

    public String getRole()
    {
        return mRole;
    }

    public void setRole(String role)
    {
        this.mRole = role;
    }

}
