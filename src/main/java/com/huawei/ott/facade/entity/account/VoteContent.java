package com.huawei.ott.facade.entity.account;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;

import org.w3c.dom.Node;

/**
 * Response holder whose parseSelf does nothing. All fields, including the option list, stay null
 * until set, and times and flags are kept as unparsed Strings.
 */
public class VoteContent implements ResponseEntity
{

	/**
	 * pid.
	 */
	private String pid;

	/**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -4652149007956748800L;
    
  
    /**
     * mStrId
     */
    private String mStrId;
    
    /**
     * mStrtitle
     */
    private String mStrtitle;
    
    /**
     * mStrstartTime
     */
    private String mStrstartTime;
    
    /**
     * mStrendTime
     */
    private String mStrendTime;
    
    /**
     * mStrdescription
     */
    private String mStrdescription;
    
    /**
     * mStrvoteTime
     */
    private String mStrvoteTime;
    
    /**
     * mStrtype
     */
    private String mStrtype;
    
    /**
     * mStrcharge
     */
    private String mStrcharge;
    
    /**
     * mStrguessFlag
     */
    private String mStrguessFlag;
    
    /**
     * mStrisVertifyUser
     */
    private String mStrisVertifyUser;
    
    
    /**
     * mArrOptionContentlist.
     */
	ArrayList<?> mArrOptionContentlist;
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getPid(){
	    // Returns only what setPid stored; nothing in this class assigns it otherwise.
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
     * Get mStrId method.
     *
     * @return the mStrId
     */
    public String getmStrId()
    {
        return mStrId;
    }

    /**
     * Get mStrtitle method.
     *
     * @return the mStrtitle
     */
    public String getmStrtitle()
    {
        return mStrtitle;
    }

    /**
     * Get mStrstartTime method.
     *
     * @return the mStrstartTime
     */
    public String getmStrstartTime()
    {
        // Kept as raw text, so comparing start and end times is left to the caller.
        return mStrstartTime;
    }

    /**
     * Get mStrendTime method.
     *
     * @return the mStrendTime
     */
    public String getmStrendTime()
    {
        return mStrendTime;
    }

    /**
     * Get mStrdescription method.
     *
     * @return the mStrdescription
     */
    public String getmStrdescription()
    {
        return mStrdescription;
    }

    /**
     * Get mStrvoteTime method.
     *
     * @return the mStrvoteTime
     */
    public String getmStrvoteTime()
    {
        return mStrvoteTime;
    }

    /**
     * Get mStrtype method.
     *
     * @return the mStrtype
     */
    public String getmStrtype()
    {
        return mStrtype;
    }

    /**
     * Get mStrcharge method.
     *
     * @return the mStrcharge
     */
    public String getmStrcharge()
    {
        // Kept as raw text; nothing here parses it into an amount.
        return mStrcharge;
    }

    /**
     * Get mStrguessFlag method.
     *
     * @return the mStrguessFlag
     */
    public String getmStrguessFlag()
    {
        return mStrguessFlag;
    }

    /**
     * Get mStrisVertifyUser method.
     *
     * @return the mStrisVertifyUser
     */
    public String getmStrisVertifyUser()
    {
        // Getter and setter names keep the field's "Vertify" spelling, so callers must use it as
        // written.
        return mStrisVertifyUser;
    }

    /**
     * Get mArrOptionContentlist method.
     *
     * @return the mArrOptionContentlist
     */
    public ArrayList<?> getmArrOptionContentlist()
    {
        // Returns the stored list itself, so changes made by the caller are visible through this
        // object.
        return mArrOptionContentlist;
    }

    /**
     * Set mStrId method.
     *
     * @param mStrId the mStrId to set
     */
    public void setmStrId(String mStrId)
    {
        this.mStrId = mStrId;
    }

    /**
     * Set mStrtitle method.
     *
     * @param mStrtitle the mStrtitle to set
     */
    public void setmStrtitle(String mStrtitle)
    {
        this.mStrtitle = mStrtitle;
    }

    /**
     * Set mStrstartTime method.
     *
     * @param mStrstartTime the mStrstartTime to set
     */
    public void setmStrstartTime(String mStrstartTime)
    {
        this.mStrstartTime = mStrstartTime;
    }

    /**
     * Set mStrendTime method.
     *
     * @param mStrendTime the mStrendTime to set
     */
    public void setmStrendTime(String mStrendTime)
    {
        this.mStrendTime = mStrendTime;
    }

    /**
     * Set mStrdescription method.
     *
     * @param mStrdescription the mStrdescription to set
     */
    public void setmStrdescription(String mStrdescription)
    {
        this.mStrdescription = mStrdescription;
    }

    /**
     * Set mStrvoteTime method.
     *
     * @param mStrvoteTime the mStrvoteTime to set
     */
    public void setmStrvoteTime(String mStrvoteTime)
    {
        this.mStrvoteTime = mStrvoteTime;
    }

    /**
     * Set mStrtype method.
     *
     * @param mStrtype the mStrtype to set
     */
    public void setmStrtype(String mStrtype)
    {
        this.mStrtype = mStrtype;
    }

    /**
     * Set mStrcharge method.
     *
     * @param mStrcharge the mStrcharge to set
     */
    public void setmStrcharge(String mStrcharge)
    {
        this.mStrcharge = mStrcharge;
    }

    /**
     * Set mStrguessFlag method.
     *
     * @param mStrguessFlag the mStrguessFlag to set
     */
    public void setmStrguessFlag(String mStrguessFlag)
    {
        this.mStrguessFlag = mStrguessFlag;
    }

    /**
     * Set mStrisVertifyUser method.
     *
     * @param mStrisVertifyUser the mStrisVertifyUser to set
     */
    public void setmStrisVertifyUser(String mStrisVertifyUser)
    {
        this.mStrisVertifyUser = mStrisVertifyUser;
    }

    /**
     * Set mArrOptionContentlist method.
     *
     * @param mArrOptionContentlist the mArrOptionContentlist to set
     */
    public void setmArrOptionContentlist(ArrayList<?> mArrOptionContentlist)
    {
        // The list is kept by reference, not copied, and its element type is unchecked.
        this.mArrOptionContentlist = mArrOptionContentlist;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void parseSelf(Node node)
    {
    	
    }

}
