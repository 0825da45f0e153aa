/*
 * Carries the settings of one category as six strings behind getters and setters. Nothing is
 * derived, parsed or checked, so each value passes through exactly as it was set.
 */
package com.huawei.ott.facade.entity.content;

public class ConfigData
{
    /**
     * Every field starts null because the class has only the implicit default constructor. The
     * setters accept null and empty strings alike, so a caller can never assume a field was
     * filled.
     */
    private String categoryContentId;
    private String categoryTitleId;
    private String categoryTitleString;
    /**
     * Stored as text, not as a boolean. No value is interpreted here, so any string, including one
     * that is neither true nor false, is returned unchanged by the getter.
     */
    private String hasChildCategoty;
    private String categoryType;
    private String categoryDesc;

    public String getCategoryContentId()
    {
        return categoryContentId;
    }

    public void setCategoryContentId(String categoryContentId)
    {
        this.categoryContentId = categoryContentId;
    }

    public String getCategoryTitleId()
    {
        return categoryTitleId;
    }

    public void setCategoryTitleId(String categoryTitleId)
    {
        this.categoryTitleId = categoryTitleId;
    }

    public String getCategoryTitleString()
    {
        return this.categoryTitleString;
    }

    public void setCategoryTitleString(String categoryTitleString)
    {
        this.categoryTitleString = categoryTitleString;
    }

    public String getHasChildCategoty()
    {
        return hasChildCategoty;
    }

    public void setHasChildCategoty(String hasChildCategoty)
    {
        this.hasChildCategoty = hasChildCategoty;
    }

    public String getCategoryType()
    {
        return categoryType;
    }

    public void setCategoryType(String categoryType)
    {
        this.categoryType = categoryType;
    }

    public String getCategoryDesc()
    {
        return categoryDesc;
    }

    public void setCategoryDesc(String categoryDesc)
    {
        this.categoryDesc = categoryDesc;
    }

}
