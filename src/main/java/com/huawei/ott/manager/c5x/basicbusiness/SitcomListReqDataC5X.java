/*
 * Holds paging and time-window parameters for an episode list request and renders them as a query
 * string. envelopParams builds the parameter part, and envelopSelf prefixes it with "?".
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import android.text.TextUtils;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class SitcomListReqDataC5X implements RequestEntity
{
    private static final long serialVersionUID = -8179899135215839074L;
    
    private String begintime;
    
    private String endtime;
    
    private String pid;
    
    private String mStrCount;
    
    private String mStrOffset;
    
    public String getBegintime()
    {
        return begintime;
    }
    
    public void setBegintime(String begintime)
    {
        this.begintime = begintime;
    }
    
    public String getEndtime()
    {
        return endtime;
    }
    
    public void setEndtime(String endtime)
    {
        this.endtime = endtime;
    }
    
    public String getPid()
    {
        return pid;
    }
    
    public void setPid(String pid)
    {
        this.pid = pid;
    }
    
    public String getmStrCount()
    {
        return mStrCount;
    }
    
    public void setmStrCount(String mStrCount)
    {
        this.mStrCount = mStrCount;
    }
    
    public String getmStrOffset()
    {
        return mStrOffset;
    }
    
    public void setmStrOffset(String mStrOffset)
    {
        this.mStrOffset = mStrOffset;
    }
    
    public String envelopParams()
    {
        StringBuilder message = new StringBuilder();
        
        // Nothing is written unless offset or count is set; once either is, both keys are written.
        // The time bounds are added only inside this block, so without paging they are dropped.
        // For example, offset "0", count "20" and begintime "t" give
        // "start-index=0&max-results=20&begintime=t".
        if (!TextUtils.isEmpty(mStrOffset) || !TextUtils.isEmpty(mStrCount))
        {
            
            message.append("start-index=");
            message.append(mStrOffset);
            
            message.append("&max-results=");
            message.append(mStrCount);
            
            if (!TextUtils.isEmpty(begintime))
            {
                message.append("&begintime=");
                message.append(this.begintime);
            }
            
            if (!TextUtils.isEmpty(endtime))
            {
                message.append("&endtime=");
                message.append(this.endtime);
            }
            
        }
        return message.toString();
    }
    
    @Override
    public String envelopSelf()
    {
        // With neither offset nor count set, the result is just "?".
        String message = "?" + envelopParams();
        return message;
    }
    
}
