/*
 * Turns a paged category-list query into a CategoryListReq fragment, with the user defaulting to
 * the current profile.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.MyApplication;
import com.huawei.ott.manager.dto.base.RequestEntity;

public class GetCategoryListReqData implements RequestEntity {
	private String mcategoryid;
	private String mtype;
    /**
     * count and offset both default to 0 and are written as decimal text; count 20 with offset 40
     * gives <count>20</count><offset>40</offset>.
     */
    private int mcount;
	private int moffset;
    
    private String userId;
    
    public String getMcategoryid() {
		return mcategoryid;
	}
	public void setMcategoryid(String mcategoryid) {
		this.mcategoryid = mcategoryid;
	}
	public String getMtype() {
		return mtype;
	}
	public void setMtype(String mtype) {
		this.mtype = mtype;
	}
	public int getMcount() {
		return mcount;
	}
	public void setMcount(int mcount) {
		this.mcount = mcount;
	}
	public int getMoffset() {
		return moffset;
	}
	public void setMoffset(int moffset) {
		this.moffset = moffset;
	}
	/**
	 * @return the userId
	 */
	public String getUserId()
	{
		// Resolved on each call, so a profile switch is picked up until setUserId sets an explicit
		// id.
		return userId==null? MyApplication.getContext().getCurrentProfileId():userId;
	}
	/**
	 * @param userId the userId to set
	 */
	public void setUserId(String userId)
	{
		this.userId = userId;
	}

    /**
     * Element order is userId, categoryid, type, count, offset. Every element is always present,
     * and a null categoryid or type is written as the text null.
     */
    @Override
    public String envelopSelf() {    	
        return "<CategoryListReq>" +    	        
        		"<userId>" + getUserId() + "</userId>" +
                "<categoryid>" + mcategoryid + "</categoryid>" +
                "<type>" + mtype + "</type>" +
                "<count>" + mcount + "</count>" +
                "<offset>" + moffset + "</offset>" +
                "</CategoryListReq>";
    }
}
