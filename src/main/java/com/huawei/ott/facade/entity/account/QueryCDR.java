package com.huawei.ott.facade.entity.account;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import org.w3c.dom.Node;

/**
 * Response holder with no parsing of its own: parseSelf ignores the node, so every field stays
 * null unless set through the setters.
 */
public class QueryCDR implements ResponseEntity
{

    /**
     * pid.
     */
    private String pid;

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -3395452970818522975L;

    /**
     * mStrTypelist
     */
    private String mStrTypelist;

    /**
     * mStrContenttypelist
     */
    private String mStrContenttypelist;

    /**
     * mStrFeelist
     */
    private String mStrFeelist;

    /**
     * mStrTimelist
     */
    private String mStrTimelist;

    /**
     * mStrNamelist
     */
    private String mStrNamelist;

    /**
     * mStrRetmsg
     */
    private String mStrRetmsg;

    /**
     * mStrRetcode
     */
    private String mStrRetcode;

    /**
     * {@inheritDoc}
     */
    @Override
    public String getPid()
    {
        // Returns only what setPid stored; nothing in this class assigns it otherwise.
        return pid;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPid(String pid)
    {
        this.pid = pid;
    }

    /**
     * Get mStrRetcode method.
     * 
     * @return the mStrRetcode
     */
    public String getmStrRetcode()
    {
        // Kept as text; nothing here checks it for success or failure.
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
     * Get mStrNamelist method.
     * 
     * @return the mStrNamelist
     */
    public String getmStrNamelist()
    {
        // Each list field is a single String; splitting it into entries is left to the caller.
        return mStrNamelist;
    }

    /**
     * Get mStrTimelist method.
     * 
     * @return the mStrTimelist
     */
    public String getmStrTimelist()
    {
        return mStrTimelist;
    }

    /**
     * Get mStrFeelist method.
     * 
     * @return the mStrFeelist
     */
    public String getmStrFeelist()
    {
        return mStrFeelist;
    }

    /**
     * Get mStrContenttypelist method.
     * 
     * @return the mStrContenttypelist
     */
    public String getmStrContenttypelist()
    {
        return mStrContenttypelist;
    }

    /**
     * Get mStrTypelist method.
     * 
     * @return the mStrTypelist
     */
    public String getmStrTypelist()
    {
        return mStrTypelist;
    }

    /**
     * Set mStrRetcode method.
     * 
     * @param mStrRetcode
     *            the mStrRetcode to set
     */
    public void setmStrRetcode(String mStrRetcode)
    {
        this.mStrRetcode = mStrRetcode;
    }

    /**
     * Set mStrRetmsg method.
     * 
     * @param mStrRetmsg
     *            the mStrRetmsg to set
     */
    public void setmStrRetmsg(String mStrRetmsg)
    {
        this.mStrRetmsg = mStrRetmsg;
    }

    /**
     * Set mStrNamelist method.
     * 
     * @param mStrNamelist
     *            the mStrNamelist to set
     */
    public void setmStrNamelist(String mStrNamelist)
    {
        this.mStrNamelist = mStrNamelist;
    }

    /**
     * Set mStrTimelist method.
     * 
     * @param mStrTimelist
     *            the mStrTimelist to set
     */
    public void setmStrTimelist(String mStrTimelist)
    {
        this.mStrTimelist = mStrTimelist;
    }

    /**
     * Set mStrFeelist method.
     * 
     * @param mStrFeelist
     *            the mStrFeelist to set
     */
    public void setmStrFeelist(String mStrFeelist)
    {
        this.mStrFeelist = mStrFeelist;
    }

    /**
     * Set mStrContenttypelist method.
     * 
     * @param mStrContenttypelist
     *            the mStrContenttypelist to set
     */
    public void setmStrContenttypelist(String mStrContenttypelist)
    {
        this.mStrContenttypelist = mStrContenttypelist;
    }

    /**
     * Set mStrTypelist method.
     * 
     * @param mStrTypelist
     *            the mStrTypelist to set
     */
    public void setmStrTypelist(String mStrTypelist)
    {
        // Stored as given with no format check, as with the other setters here.
        this.mStrTypelist = mStrTypelist;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void parseSelf(Node node)
    {

    }

}
