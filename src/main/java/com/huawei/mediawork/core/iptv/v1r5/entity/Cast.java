/*
 * Serializable actor and director text for a programme, read by key from a name-to-value map, or
 * left null by the no-argument constructor.
 */
package com.huawei.mediawork.core.iptv.v1r5.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 
 * 主演表：演员和导演，各为逗号分隔的名字
 */
public class Cast implements Serializable
{
    private static final long serialVersionUID = 1L;
    private String actor; //演员
    private String director; //导演

    public Cast(){}

    /**
     * A missing key leaves its field null, and the names stay one joined string, not split here.
     */
    public Cast(HashMap<String, String> paraValueMap)
    {
        this.actor = paraValueMap.get("actor");
        this.director = paraValueMap.get("director");
    }

    public String getActor()
    {
        return actor;
    }
    public String getDirector()
    {
        return director;
    }
}
