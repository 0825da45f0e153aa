/*
 * Holds a return code, a last channel number and a pid behind accessors. parseSelf leaves all
 * fields unchanged, so values come only through the setters.
 */
package com.huawei.ott.manager.dto.multiprofile;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import org.w3c.dom.Node;

public class SwitchProfileRespData implements ResponseEntity
{
    private static final long serialVersionUID = 3193836417781873179L;

    private String mStrRetcode;
    private String mStrlastChannelNo;
    private String pid;
    
    
	/**
	 * Overrides members declared by ResponseEntity; the pid lives only in this object's field.
	 */
	@Override
	public String getPid() {
		return pid;
	}
	
	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}
	
    public String getStrRetcode()
    {
        return mStrRetcode;
    }

    public void setStrRetcode(String mStrRetcode)
    {
        this.mStrRetcode = mStrRetcode;
    }

    public String getStrlastChannelNo()
    {
        return mStrlastChannelNo;
    }

    public void setStrlastChannelNo(String mStrlastChannelNo)
    {
        this.mStrlastChannelNo = mStrlastChannelNo;
    }

    @Override
    public void parseSelf(Node node)
    {

    }

}
