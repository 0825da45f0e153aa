/*
 * Builds the XML body of a GetUgcContentReq request from a user name and optional offset and count
 * strings, which are set through the setters before envelopSelf is called.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class GetMyUgcContentReqData implements RequestEntity{

    private String muserName;
    private String moffset;
    private String mcount;

    @Override
    public String envelopSelf() {
      StringBuilder message = new StringBuilder();
        
        
        
        message.append("<GetUgcContentReq>");
        
        // The userName element is always written; a null user name is appended as the text null,
        // since StringBuilder converts null that way.
        message.append("<userName>").append(muserName).append("</userName>");
        // Offset and count are left out entirely when null, so with offset "0" and a null count,
        // only an offset element follows userName.
        if(moffset != null) message.append("<offset>").append(moffset).append("</offset>");
        if(mcount != null) message.append("<count>").append(mcount).append("</count>");
        message.append("</GetUgcContentReq>");  
        
        return message.toString();
    }
    /**
     * @return the muserName
     */
    public String getMuserName() {
        return muserName;
    }
    /**
     * @param muserName the muserName to set
     */
    public void setMuserName(String muserName) {
        this.muserName = muserName;
    }
    /**
     * @return the moffset
     */
    public String getMoffset() {
        return moffset;
    }
    /**
     * @param moffset the moffset to set
     */
    public void setMoffset(String moffset) {
        this.moffset = moffset;
    }
    /**
     * @return the mcount
     */
    public String getMcount() {
        return mcount;
    }
    /**
     * @param mcount the mcount to set
     */
    public void setMcount(String mcount) {
        this.mcount = mcount;
    }


}
