package com.huawei.ott.facade.entity.account;

import org.w3c.dom.Node;

/**
 * get invoiced calls details
 */
public class GetInvoicedCallsDtls
{
    
    /**
     * Unused because the class does not implement Serializable.
     */
    private static final long serialVersionUID = -8597846701875806994L;
    
    
    /**
     * Set only through setPid.
     */
    private String pid;
    
    /**
     * @return Returns the pid.
     */
    public String getPid()
    {
        return pid;
    }

    /**
     * @param pid The pid to set.
     */
    public void setPid(String pid)
    {
        this.pid = pid;
    }

    /**
     * Every call detail value is kept as a raw string; amounts, durations and counts are not
     * parsed.
     */
    private String mStrCallDateTime;
    
    private String mStrCalledNumber;
    
    private String mStrChargeClass;
    
    private String mStrDestinatinCount;
    
    private String mStrUsageAmount;
    
    private String mStrCallIndicator;
    
    private String mStrCallDuration;
    
    private String mStrCallIdentity;
    
    private String mStrPrintCharges;
    
    private String mStrNoOfPages;
    
    private String mStrTotalCharges;
    /**
     * 构造方法
     * 
     */
    public GetInvoicedCallsDtls()
    {
        
    }
    
    /**
     * Empty body, so parsing a node leaves all fields unchanged, and null until a setter runs.
     */
    public void parseSelf(Node node)
    {
        
    }

    /**
     * @return Returns the mStrCallDateTime.
     */
    public String getmStrCallDateTime()
    {
        return mStrCallDateTime;
    }

    /**
     * @return Returns the mStrCalledNumber.
     */
    public String getmStrCalledNumber()
    {
        return mStrCalledNumber;
    }

    /**
     * @return Returns the mStrChargeClass.
     */
    public String getmStrChargeClass()
    {
        return mStrChargeClass;
    }

    /**
     * @return Returns the mStrDestinatinCount.
     */
    public String getmStrDestinatinCount()
    {
        return mStrDestinatinCount;
    }

    /**
     * @return Returns the mStrUsageAmount.
     */
    public String getmStrUsageAmount()
    {
        return mStrUsageAmount;
    }

    /**
     * @return Returns the mStrCallIndicator.
     */
    public String getmStrCallIndicator()
    {
        return mStrCallIndicator;
    }

    /**
     * @return Returns the mStrCallDuration.
     */
    public String getmStrCallDuration()
    {
        return mStrCallDuration;
    }

    /**
     * @return Returns the mStrCallIdentity.
     */
    public String getmStrCallIdentity()
    {
        return mStrCallIdentity;
    }

    /**
     * @return Returns the mStrPrintCharges.
     */
    public String getmStrPrintCharges()
    {
        return mStrPrintCharges;
    }

    /**
     * @return Returns the mStrNoOfPages.
     */
    public String getmStrNoOfPages()
    {
        return mStrNoOfPages;
    }

    /**
     * @return Returns the mStrTotalCharges.
     */
    public String getmStrTotalCharges()
    {
        return mStrTotalCharges;
    }

    /**
     * @param mStrCallDateTime The mStrCallDateTime to set.
     */
    public void setmStrCallDateTime(String mStrCallDateTime)
    {
        this.mStrCallDateTime = mStrCallDateTime;
    }

    /**
     * @param mStrCalledNumber The mStrCalledNumber to set.
     */
    public void setmStrCalledNumber(String mStrCalledNumber)
    {
        this.mStrCalledNumber = mStrCalledNumber;
    }

    /**
     * @param mStrChargeClass The mStrChargeClass to set.
     */
    public void setmStrChargeClass(String mStrChargeClass)
    {
        this.mStrChargeClass = mStrChargeClass;
    }

    /**
     * @param mStrDestinatinCount The mStrDestinatinCount to set.
     */
    public void setmStrDestinatinCount(String mStrDestinatinCount)
    {
        this.mStrDestinatinCount = mStrDestinatinCount;
    }

    /**
     * @param mStrUsageAmount The mStrUsageAmount to set.
     */
    public void setmStrUsageAmount(String mStrUsageAmount)
    {
        this.mStrUsageAmount = mStrUsageAmount;
    }

    /**
     * @param mStrCallIndicator The mStrCallIndicator to set.
     */
    public void setmStrCallIndicator(String mStrCallIndicator)
    {
        this.mStrCallIndicator = mStrCallIndicator;
    }

    /**
     * @param mStrCallDuration The mStrCallDuration to set.
     */
    public void setmStrCallDuration(String mStrCallDuration)
    {
        this.mStrCallDuration = mStrCallDuration;
    }

    /**
     * @param mStrCallIdentity The mStrCallIdentity to set.
     */
    public void setmStrCallIdentity(String mStrCallIdentity)
    {
        this.mStrCallIdentity = mStrCallIdentity;
    }

    /**
     * @param mStrPrintCharges The mStrPrintCharges to set.
     */
    public void setmStrPrintCharges(String mStrPrintCharges)
    {
        this.mStrPrintCharges = mStrPrintCharges;
    }

    /**
     * @param mStrNoOfPages The mStrNoOfPages to set.
     */
    public void setmStrNoOfPages(String mStrNoOfPages)
    {
        this.mStrNoOfPages = mStrNoOfPages;
    }

    /**
     * @param mStrTotalCharges The mStrTotalCharges to set.
     */
    public void setmStrTotalCharges(String mStrTotalCharges)
    {
        this.mStrTotalCharges = mStrTotalCharges;
    }

    
    
}
