package com.huawei.ott.facade.entity.account;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import org.w3c.dom.Node;

/**
 * <p>UserIdentity
 */
public class UserIdentity implements ResponseEntity
{

	/**
	 * pid.
	 */
	private String pid;

	/**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -4199857465474479971L;
    
    /**
     * mStrIdentityid
     */
    private String mStrIdentityid;
    
    /**
     * mStrUsername
     */
    private String mStrUsername;
    
    /**
     * mStrPassword
     */
    private String mStrPassword;
    
    /**
     * mStrRole
     */
    private String mStrRole;
    
    /**
     * mStrTemplate
     */
    private String mStrTemplate;
    
    /**
     * mStrLang
     */
    private String mStrLang;
    
    /**
     * mStrLogo
     */
    private String mStrLogo;
    
    /**
     * mStrDescription
     */
    private String mStrDescription;
    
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
     * Get mStrIdentityid method.
     *
     * @return the mStrIdentityid
     */
    public String getmStrIdentityid()
    {
        // Every field of this class is null until its setter is called, because parseSelf ignores
        // the node it is given.
        return mStrIdentityid;
    }

    /**
     * Get mStrUsername method.
     *
     * @return the mStrUsername
     */
    public String getmStrUsername()
    {
        return mStrUsername;
    }

    /**
     * Get mStrPassword method.
     *
     * @return the mStrPassword
     */
    public String getmStrPassword()
    {
        // Returns the password exactly as it was set.
        return mStrPassword;
    }

    /**
     * Get mStrRole method.
     *
     * @return the mStrRole
     */
    public String getmStrRole()
    {
        // Kept as free text; no set of allowed roles is enforced here.
        return mStrRole;
    }

    /**
     * Get mStrTemplate method.
     *
     * @return the mStrTemplate
     */
    public String getmStrTemplate()
    {
        return mStrTemplate;
    }

    /**
     * Get mStrLang method.
     *
     * @return the mStrLang
     */
    public String getmStrLang()
    {
        return mStrLang;
    }

    /**
     * Get mStrLogo method.
     *
     * @return the mStrLogo
     */
    public String getmStrLogo()
    {
        return mStrLogo;
    }

    /**
     * Get mStrDescription method.
     *
     * @return the mStrDescription
     */
    public String getmStrDescription()
    {
        return mStrDescription;
    }

    /**
     * Set mStrIdentityid method.
     *
     * @param mStrIdentityid the mStrIdentityid to set
     */
    public void setmStrIdentityid(String mStrIdentityid)
    {
        this.mStrIdentityid = mStrIdentityid;
    }

    /**
     * Set mStrUsername method.
     *
     * @param mStrUsername the mStrUsername to set
     */
    public void setmStrUsername(String mStrUsername)
    {
        this.mStrUsername = mStrUsername;
    }

    /**
     * Set mStrPassword method.
     *
     * @param mStrPassword the mStrPassword to set
     */
    public void setmStrPassword(String mStrPassword)
    {
        // Stored as given, with no check for null or empty values.
        this.mStrPassword = mStrPassword;
    }

    /**
     * Set mStrRole method.
     *
     * @param mStrRole the mStrRole to set
     */
    public void setmStrRole(String mStrRole)
    {
        this.mStrRole = mStrRole;
    }

    /**
     * Set mStrTemplate method.
     *
     * @param mStrTemplate the mStrTemplate to set
     */
    public void setmStrTemplate(String mStrTemplate)
    {
        this.mStrTemplate = mStrTemplate;
    }

    /**
     * Set mStrLang method.
     *
     * @param mStrLang the mStrLang to set
     */
    public void setmStrLang(String mStrLang)
    {
        this.mStrLang = mStrLang;
    }

    /**
     * Set mStrLogo method.
     *
     * @param mStrLogo the mStrLogo to set
     */
    public void setmStrLogo(String mStrLogo)
    {
        this.mStrLogo = mStrLogo;
    }

    /**
     * Set mStrDescription method.
     *
     * @param mStrDescription the mStrDescription to set
     */
    public void setmStrDescription(String mStrDescription)
    {
        // Stored as given, with no length or content check.
        this.mStrDescription = mStrDescription;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void parseSelf(Node node)
    {
    	
    }

}
