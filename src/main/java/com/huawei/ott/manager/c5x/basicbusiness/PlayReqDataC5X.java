/*
 * Holds the parameters of an on-demand or live play request and serializes them as a JSON object
 * string. Values come from the six-argument constructor or the setters, and envelopSelf writes all
 * six under fixed keys.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点播/直播放请求消息结构
 * 
 */
public class PlayReqDataC5X implements RequestEntity
{
    
    private static final long serialVersionUID = -6082686059564187976L;
    
    private String playType = null;
    
    private String cid = null; // 节目ID，点播时值为CNTID,直播时值为CHANNELID
    
    private String tid = null; // 直播时的时移ID
    
    private String supercid = null; // 点播时的项目场景ID,直播时无此参数
    
    private String contentType = null; // 内容格式(点直播必选参数)
    
    private String businessType = null; // 媒体业务类型（点直播必选参数）
    
    public PlayReqDataC5X()
    {
        
    }
    
    /**
     * Arguments are stored exactly as given, with no checks; any of them may be null.
     */
    public PlayReqDataC5X(String playType, String cid, String tid, String supercid, String contentType,
            String businessType)
    {
        this.playType = playType;
        this.cid = cid;
        this.tid = tid;
        this.supercid = supercid;
        this.contentType = contentType;
        this.businessType = businessType;
    }
    
    public String getPlayType()
    {
        return playType;
    }
    
    public void setPlayType(String playType)
    {
        this.playType = playType;
    }
    
    public String getCid()
    {
        return cid;
    }
    
    public void setCid(String cid)
    {
        this.cid = cid;
    }
    
    public String getTid()
    {
        return tid;
    }
    
    public void setTid(String tid)
    {
        this.tid = tid;
    }
    
    public String getSupercid()
    {
        return supercid;
    }
    
    public void setSupercid(String supercid)
    {
        this.supercid = supercid;
    }
    
    public String getContentType()
    {
        return contentType;
    }
    
    public void setContentType(String contentType)
    {
        this.contentType = contentType;
    }
    
    public String getBusinessType()
    {
        return businessType;
    }
    
    public void setBusinessType(String businessType)
    {
        this.businessType = businessType;
    }
    
    @Override
    public String envelopSelf()
    {
        // org.json's put removes the key when the value is null, so unset fields are left out of
        // the output rather than written as null. For example, a live request with supercid null
        // produces no "supercid" key.
        JSONObject jsonObject = new JSONObject();
        
        try
        {
            jsonObject.put("cid", cid);
            jsonObject.put("tid", tid);
            jsonObject.put("supercid", supercid);
            jsonObject.put("playType", playType);
            jsonObject.put("contentType", contentType);
            jsonObject.put("businessType", businessType);
        }
        catch (JSONException e1)
        {
            // If a put fails, the stack trace is printed and the object built so far is still
            // returned, so the remaining keys are absent.
            e1.printStackTrace();
        }
        
        return jsonObject.toString();
    }
    
}
