/*
 * Serializable play length and definition of one media file, read by key from a name-to-value map.
 * Both stay text, with no unit or parsing applied here.
 */
package com.huawei.mediawork.core.iptv.v1r5.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 
 * 媒体文件信息（正片或片花）
 */
public class Media implements Serializable
{
    private static final long serialVersionUID = 1L;
    private String elapsetime; //播放时长
    private String definition; //清晰度

    /**
     * Leaves both fields null; there are no setters, so they stay null.
     */
    public Media(){}

    public Media(HashMap<String, String> paraValueMap)
    {
        this.elapsetime = paraValueMap.get("elapsetime");
        this.definition = paraValueMap.get("definition");
    }

    public String getElapsetime()
    {
        return elapsetime;
    }
    public String getDefinition()
    {
        return definition;
    }
}
