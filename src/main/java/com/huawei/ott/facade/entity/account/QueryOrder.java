package com.huawei.ott.facade.entity.account;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;

import org.w3c.dom.Node;

/**
 * Response holder whose parseSelf does nothing, so the return code, message and product list stay
 * null unless set explicitly.
 */
public class QueryOrder implements ResponseEntity
{
	/**
	 * pid.
	 */
	private String pid;

	/**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -1626385703717181351L;

    /**
     * mStrRetcode
     */
    private String mStrRetcode;
    
    /**
     * mStrRetmsg
     */
    private String mStrRetmsg;
    
    /**
     * mArrProductlist.
     */
    ArrayList<?> mArrProductlist;
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getPid(){
	    return pid;
	}

    /**
     * {@inheritDoc}
     */
    @Override
	public void setPid(String pid){
	    this.pid = pid;
	}

    /**
     * Get mStrRetcode method.
     *
     * @return the mStrRetcode
     */
    public String getmStrRetcode()
    {
        return mStrRetcode;
    }

    /**
     * Get mStrRetmsg method.
     *
     * @return the mStrRetmsg
     */
    public String getmStrRetmsg()
    {
        return mStrRetmsg;
    }

    /**
     * Get mArrProductlist method.
     *
     * @return the mArrProductlist
     */
    public ArrayList<?> getmArrProductlist()
    {
        // Returns the stored list itself, so changes made by the caller are visible through this
        // object.
        return mArrProductlist;
    }

    /**
     * Set mStrRetcode method.
     *
     * @param mStrRetcode the mStrRetcode to set
     */
    public void setmStrRetcode(String mStrRetcode)
    {
        this.mStrRetcode = mStrRetcode;
    }

    /**
     * Set mStrRetmsg method.
     *
     * @param mStrRetmsg the mStrRetmsg to set
     */
    public void setmStrRetmsg(String mStrRetmsg)
    {
        this.mStrRetmsg = mStrRetmsg;
    }

    /**
     * Set mArrProductlist method.
     *
     * @param mArrProductlist the mArrProductlist to set
     */
    public void setmArrProductlist(ArrayList<?> mArrProductlist)
    {
        // The list is kept by reference, not copied, and its element type is unchecked.
        this.mArrProductlist = mArrProductlist;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void parseSelf(Node node)
    {
    	
    }

}
