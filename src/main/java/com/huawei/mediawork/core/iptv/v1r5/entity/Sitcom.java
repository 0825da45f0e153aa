/*
 * Pairs a series id with a sub id, both strings, either read from a map or set one by one; the
 * accessors keep the field names, as in getmStrVodid.
 */
package com.huawei.mediawork.core.iptv.v1r5.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 
 * 连续剧信息
 */
public class Sitcom implements Serializable
{  
    
	private static final long serialVersionUID = 3572297387839537130L;
	private String mStrVodid;//连续剧ID
    private String mStrSitcomnum;//子ID
  
    public Sitcom(){}
    /**
     * Field names differ from keys: "vodid" fills mStrVodid and "sitcomnum" fills mStrSitcomnum.
     * Absent keys leave null, and a null map throws NullPointerException.
     */
    public Sitcom(HashMap<String,String> paraValueMap)
    {
        this.mStrVodid = paraValueMap.get("vodid");
        this.mStrSitcomnum = paraValueMap.get("sitcomnum");        
    }
    public String getmStrVodid()
    {
        return mStrVodid;
    }
    public String getmStrSitcomnum()
    {
        return mStrSitcomnum;
    }
    public void setmStrVodid(String vodid)
    {
        mStrVodid = vodid;
    }
    public void setmStrSitcomnum(String sitcomnum)
    {
        mStrSitcomnum = sitcomnum;
    }
   
}
