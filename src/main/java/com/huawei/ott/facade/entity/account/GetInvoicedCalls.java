package com.huawei.ott.facade.entity.account;

import org.w3c.dom.Node;

/**
 * Invoiced call summary; it does not implement Serializable, so the serialVersionUID below has no
 * effect.
 */
public class GetInvoicedCalls
{
    
    private static final long serialVersionUID = 5667917832292092860L;
    
    private String pid;
    /**
     * pid is filled only through setPid.
     */
    public String getPid()
    {
        return pid;
    }

    public void setPid(String pid)
    {
        this.pid = pid;
    }

    /**
     * 区域码
     */
    private String mStrRegionCode;
    
    /**
     * 帐号
     */
    private String mStrAccountNumber;
    
    /**
     * 用户名
     */
    private String mStrUserName;
    
    /**
     * 错误码
     */
    private String mStrErrorNo;
    
    /**
     * 错误信息
     */
    private String mStrErrorMessage;
    
    /**
     *查询条数 
     */
    private String mStrTotalNoOfRecs;
    
    /**
     * 构造方法
     * 
     */
    public GetInvoicedCalls()
    {
        
    }
    
    /**
     * Empty body, so calling it with any node changes no field; values come only through the
     * setters.
     */
    public void parseSelf(Node node)
    {
        
    }
    
    /**
     * @return Returns the mStrRegionCode.
     */
    public String getmStrRegionCode()
    {
        return mStrRegionCode;
    }

    /**
     * @return Returns the mStrAccountNumber.
     */
    public String getmStrAccountNumber()
    {
        return mStrAccountNumber;
    }

    /**
     * @return Returns the mStrUserName.
     */
    public String getmStrUserName()
    {
        return mStrUserName;
    }

    /**
     * @return Returns the mStrErrorNo.
     */
    public String getmStrErrorNo()
    {
        return mStrErrorNo;
    }

    /**
     * @return Returns the mStrErrorMessage.
     */
    public String getmStrErrorMessage()
    {
        return mStrErrorMessage;
    }

    /**
     * @return Returns the mStrTotalNoOfRecs.
     */
    public String getmStrTotalNoOfRecs()
    {
        return mStrTotalNoOfRecs;
    }

    /**
     * @param mStrRegionCode The mStrRegionCode to set.
     */
    public void setmStrRegionCode(String mStrRegionCode)
    {
        this.mStrRegionCode = mStrRegionCode;
    }

    /**
     * @param mStrAccountNumber The mStrAccountNumber to set.
     */
    public void setmStrAccountNumber(String mStrAccountNumber)
    {
        this.mStrAccountNumber = mStrAccountNumber;
    }

    /**
     * @param mStrUserName The mStrUserName to set.
     */
    public void setmStrUserName(String mStrUserName)
    {
        this.mStrUserName = mStrUserName;
    }

    /**
     * @param mStrErrorNo The mStrErrorNo to set.
     */
    public void setmStrErrorNo(String mStrErrorNo)
    {
        this.mStrErrorNo = mStrErrorNo;
    }

    /**
     * @param mStrErrorMessage The mStrErrorMessage to set.
     */
    public void setmStrErrorMessage(String mStrErrorMessage)
    {
        this.mStrErrorMessage = mStrErrorMessage;
    }

    /**
     * @param mStrTotalNoOfRecs The mStrTotalNoOfRecs to set.
     */
    public void setmStrTotalNoOfRecs(String mStrTotalNoOfRecs)
    {
        this.mStrTotalNoOfRecs = mStrTotalNoOfRecs;
    }


}
