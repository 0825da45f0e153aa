/*
 * Serializable content item built from a name-to-value map. The picture is not in the map, so it
 * must be attached later with setPicture and stays null until then.
 */
package com.huawei.mediawork.core.iptv.v1r5.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 
 * 内容信息（搜索结果、收藏列表中的一项）
 */
public class Content implements Serializable
{
    private static final long serialVersionUID = 1L;
    private String id; //内容ID
    private String name; //内容名称
    private String introduce; //内容简介
    private String ratingid; //分级信息
    /**
     * This is the only field set outside the constructor. getPicture returns null for an item
     * whose picture was never set.
     */
    private Picture picture; //图片属性表

    /**
     * Leaves every field null; afterwards, only the picture can be set.
     */
    public Content(){}

    /**
     * Fields come from the keys "id", "name", "introduce" and "ratingid"; a missing key leaves
     * its field null.
     */
    public Content(HashMap<String, String> paraValueMap)
    {
        this.id = paraValueMap.get("id");
        this.name = paraValueMap.get("name");
        this.introduce = paraValueMap.get("introduce");
        // The rating is kept as text, with no check of its value.
        this.ratingid = paraValueMap.get("ratingid");
    }

    public String getId()
    {
        return id;
    }
    public String getName()
    {
        return name;
    }
    public String getIntroduce()
    {
        return introduce;
    }
    public String getRatingid()
    {
        return ratingid;
    }
    public Picture getPicture()
    {
        return picture;
    }
    public void setPicture(Picture picture)
    {
        this.picture = picture;
    }
}
