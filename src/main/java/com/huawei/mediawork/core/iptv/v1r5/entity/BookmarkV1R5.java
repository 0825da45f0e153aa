/*
 * Holds one bookmark record: a programme's identity and text fields, a saved position in seconds,
 * some integer codes and a picture. An instance is built either empty, to be filled through
 * setters, or from a string-keyed map. The map constructor copies the string entries unchanged and
 * turns the four numeric entries into ints, using 0 for any that are absent. The picture field has
 * no map key, so it stays null until setPicture is called.
 */
package com.huawei.mediawork.core.iptv.v1r5.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * 
 * 书签结构
 */
public class BookmarkV1R5 implements Serializable
{           
    /**
     * Fixed stream version; changing it makes previously serialized bookmarks fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String id;//节目ID
    private String name;//节目名称
    private String seriesname;//所属连续剧名称
    private String introduce;//节目简介
    private int time;//书签（秒）
    private String type;//节目类型
    private int ratingid;//节目分级
    private Picture picture;//节目图片    
    /**
     * Copied unchanged from the "fathervodid" entry; null when the key is absent.
     */
    private String fathervodid;
    /**
     * Parsed from the "bookMarkType" entry, so 0 means either an explicit 0 or a missing key.
     */
    private int bookMarkType;
    private int pvrId; //Pvr的ID

    public BookmarkV1R5(){}
    /**
     * Keys are read by exact, case-sensitive name, and missing string keys leave their fields
     * null. A null map throws NullPointerException at the first get.
     */
    public BookmarkV1R5(Map<String,String> paraValueMap)
    {
        this.id = paraValueMap.get("id");
        this.name = paraValueMap.get("name");
        this.seriesname = paraValueMap.get("seriesname");
        this.introduce = paraValueMap.get("introduce");        
        this.type = paraValueMap.get("type");
        this.fathervodid = paraValueMap.get("fathervodid");

        // A missing key gives 0. A present value that is not a plain decimal integer, such as
        // "12s", makes Integer.parseInt throw NumberFormatException, and the whole construction
        // fails. For example, "125" gives 125.
        this.time = paraValueMap.get("time")==null?0:
            Integer.parseInt(paraValueMap.get("time"));       
        this.ratingid = paraValueMap.get("ratingid")==null?0:
            Integer.parseInt(paraValueMap.get("ratingid"));
        
        // Same rule as time: absent gives 0, and non-numeric text throws.
        this.bookMarkType=paraValueMap.get("bookMarkType")==null ? 0 :
            Integer.parseInt(paraValueMap.get("bookMarkType"));
        
        // pvrId follows the same rule, so a bookmark without this key reads as pvrId 0.
        this.pvrId=paraValueMap.get("pvrId")==null ? 0 :
            Integer.parseInt(paraValueMap.get("pvrId"));
    }
    
    public String getId()
    {
        return id;
    }
    
    public void setId(String id)
    {
        this.id = id;
    }
    
    public String getName()
    {
        return name;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    public String getSeriesname()
    {
        return seriesname;
    }
    
    public void setSeriesname(String seriesname)
    {
        this.seriesname = seriesname;
    }
    
    public String getIntroduce()
    {
        return introduce;
    }
    
    public void setIntroduce(String introduce)
    {
        this.introduce = introduce;
    }
    
    public int getTime()
    {
        return time;
    }
    
    public void setTime(int time)
    {
        this.time = time;
    }
    
    public String getType()
    {
        return type;
    }
    
    public void setType(String type)
    {
        this.type = type;
    }
    
    public int getRatingid()
    {
        return ratingid;
    }
    
    public void setRatingid(int ratingid)
    {
        this.ratingid = ratingid;
    }
    
    public Picture getPicture()
    {
        return picture;
    }
    
    public void setPicture(Picture picture)
    {
        this.picture = picture;
    }
	public String getFathervodid() {
		return fathervodid;
	}
	public void setFathervodid(String fathervodid) {
		this.fathervodid = fathervodid;
	}

    public int getBookMarkType() {
        return bookMarkType;
    }
    public void setBookMarkType(int bookMarkType) {
        this.bookMarkType = bookMarkType;
    }
    public int getPvrId() {
        return pvrId;
    }
    public void setPvrId(int pvrId) {
        this.pvrId = pvrId;
    }   
}
