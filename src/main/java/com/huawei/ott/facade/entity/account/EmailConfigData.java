package com.huawei.ott.facade.entity.account;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Mail settings kept as raw strings from the map; ports and SSL flags are not parsed or checked.
 */
public class EmailConfigData implements Serializable
{
	/**
	 * Fixed version id so serialized settings stay readable after compatible changes.
	 */
	private static final long serialVersionUID = -3566572696254858390L;

	/**
     * smtpaddr
     */
    private String mStrSmtpAddr;
    
    /**
     * smtpport
     */
    private String mStrSmtpPort;
    
    /**
     * sslenableforsendemail
     */
    private String mStrSslEnableForSendEmail;
    
    /**
     * receiveemailtype
     */
    private String mStrReceiveEmailType;
    
    /**
     * receiveemailaddr
     */
    private String mStrReceiveEmailAddr;
    
    /**
     * receiveemailPort
     */
    private String mStrReceiveEmailPort;
    
    /**
     * sslenableforreceiveemail
     */
    private String mStrSslEnableForReceiveEmail;
    
    /**
     * account
     */
    private String mStrAccount;
    
    /**
     * password
     */
    private String mStrPassword;
    
    /**
     * Leaves every field null until the setters are called.
     */
    public EmailConfigData()
    {
        
    }
    
    /**
     * 
     * @param paraValueMap entity对象
     */
    public EmailConfigData(HashMap<String, String> paraValueMap)
    {
        // Keys are read exactly as written; a missing key gives null for that field.
        mStrSmtpAddr = paraValueMap.get("smtpaddr");
        mStrSmtpPort = paraValueMap.get("smtpport");
        mStrSslEnableForSendEmail = paraValueMap.get("sslenableforsendemail");
        mStrReceiveEmailType = paraValueMap.get("receiveemailtype");
        mStrReceiveEmailAddr = paraValueMap.get("receiveemailaddr");
        // This key has an upper case P while the other keys are all lower case; a lower case key
        // would not match.
        mStrReceiveEmailPort = paraValueMap.get("receiveemailPort");
        mStrSslEnableForReceiveEmail = paraValueMap.get("sslenableforreceiveemail");
        mStrAccount = paraValueMap.get("account");
        // The password is held as plain text in a serializable field, so it goes wherever this
        // object is serialized.
        mStrPassword = paraValueMap.get("password");
    }
    
    /**
     * @return the strSmtpAddr
     */
    public String getStrSmtpAddr()
    {
        return mStrSmtpAddr;
    }
    
    /**
     * @return the strSmtpPort
     */
    public String getStrSmtpPort()
    {
        return mStrSmtpPort;
    }
    
    /**
     * @return the strSslEnableForSendEmail
     */
    public String getStrSslEnableForSendEmail()
    {
        return mStrSslEnableForSendEmail;
    }
    
    /**
     * @return the strReceiveEmailType
     */
    public String getStrReceiveEmailType()
    {
        return mStrReceiveEmailType;
    }
    
    /**
     * @return the strReceiveEmailAddr
     */
    public String getStrReceiveEmailAddr()
    {
        return mStrReceiveEmailAddr;
    }
    
    /**
     * @return the strReceiveEmailPort
     */
    public String getStrReceiveEmailPort()
    {
        return mStrReceiveEmailPort;
    }
    
    /**
     * @return the mStrSslEnableForReceiveEmail
     */
    public String getStrSslEnableForReceiveEmail()
    {
        return mStrSslEnableForReceiveEmail;
    }
    
    /**
     * @return the strAccount
     */
    public String getStrAccount()
    {
        return mStrAccount;
    }
    
    /**
     * @return the strPassword
     */
    public String getStrPassword()
    {
        return mStrPassword;
    }
    
    /**
     * @param strSmtpAddr the strSmtpAddr to set
     */
    public void setStrSmtpAddr(String strSmtpAddr)
    {
        mStrSmtpAddr = strSmtpAddr;
    }
    
    /**
     * @param strSmtpPort the strSmtpPort to set
     */
    public void setStrSmtpPort(String strSmtpPort)
    {
        mStrSmtpPort = strSmtpPort;
    }
    
    /**
     * @param strSslEnableForSendEmail the strSslEnableForSendEmail to set
     */
    public void setStrSslEnableForSendEmail(String strSslEnableForSendEmail)
    {
        mStrSslEnableForSendEmail = strSslEnableForSendEmail;
    }
    
    /**
     * @param strReceiveEmailType the strReceiveEmailType to set
     */
    public void setStrReceiveEmailType(String strReceiveEmailType)
    {
        mStrReceiveEmailType = strReceiveEmailType;
    }
    
    /**
     * @param strReceiveEmailAddr the strReceiveEmailAddr to set
     */
    public void setStrReceiveEmailAddr(String strReceiveEmailAddr)
    {
        mStrReceiveEmailAddr = strReceiveEmailAddr;
    }
    
    /**
     * @param strReceiveEmailPort the strReceiveEmailPort to set
     */
    public void setStrReceiveEmailPort(String strReceiveEmailPort)
    {
        mStrReceiveEmailPort = strReceiveEmailPort;
    }
    
    /**
     * @param strSslEnableForReceiveEmail the strSslEnableForReceiveEmail to set
     */
    public void setStrSslEnableForReceiveEmail(String strSslEnableForReceiveEmail)
    {
        mStrSslEnableForReceiveEmail = strSslEnableForReceiveEmail;
    }
    
    /**
     * @param strAccount the strAccount to set
     */
    public void setStrAccount(String strAccount)
    {
        mStrAccount = strAccount;
    }
    
    /**
     * @param strPassword the strPassword to set
     */
    public void setStrPassword(String strPassword)
    {
        mStrPassword = strPassword;
    }
}
