/*
 * Carries mail settings as strings: an SMTP server and port, an incoming mail type, server and
 * port, an SSL switch for each direction, and an account and password. It is built empty for
 * setters or from a HashMap. Nothing is parsed or checked, so ports and SSL switches stay text and
 * missing keys leave fields null. ProfileInfo holds one in its emailConfig field, which is set
 * only through ProfileInfo's setter.
 */
package com.huawei.mediawork.core.iptv.v1r5.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 
 * 邮件报警参数
 */
public class EmailConfigData implements Serializable
{   
    
	/**
	 * Explicit stream version; keep it unchanged while the fields stay compatible, so that stored
	 * or transmitted instances still deserialize.
	 */
	private static final long serialVersionUID = -3566572696254858390L;
	
	private String smtpAddr;//邮箱smtp服务器地址
    /**
     * Kept as text, so a caller must parse it before using it as a port number.
     */
    private String smtpPort;//邮箱smtp服务器端口号
    /**
     * Stored as a string; this class does not decide which value means enabled.
     */
    private String sslEnableForSendEmail;//指示在发送邮件时是否使用ssl协议
    private String receiveEmailType;//接收提醒的邮箱类型
    private String receiveEmailAddr;//接受邮箱的服务器地址
    private String receiveEmailPort;//收件箱端口号
    /**
     * Like sslEnableForSendEmail, it is text with no fixed meaning enforced here.
     */
    private String sslEnableForReceiveEmail;//指示在接收邮件时是否使用ssl协议
    private String account;//账号
    private String password;//密码
    
    public EmailConfigData(){}
    
    /**
     * Takes a HashMap rather than a Map, so a caller holding another Map type must copy it first.
     * Keys are lower case except one, and a null map throws NullPointerException.
     */
    public EmailConfigData(HashMap<String,String> paraValueMap)
    {
        this.smtpAddr = paraValueMap.get("smtpaddr");
        this.smtpPort = paraValueMap.get("smtpport");
        this.sslEnableForSendEmail = paraValueMap.get("sslenableforsendemail");
        this.receiveEmailType = paraValueMap.get("receiveemailtype");  
        this.receiveEmailAddr = paraValueMap.get("receiveemailaddr");
        // This is the only key here with an upper-case letter, "receiveemailPort". Because HashMap
        // keys are case-sensitive, a map filled under "receiveemailport" leaves receiveEmailPort
        // null.
        this.receiveEmailPort = paraValueMap.get("receiveemailPort");
        this.sslEnableForReceiveEmail = paraValueMap.get("sslenableforreceiveemail");
        this.account = paraValueMap.get("account");
        this.password = paraValueMap.get("password");        
    }
    
    public String getSmtpAddr()
    {
        return smtpAddr;
    }
    public void setSmtpAddr(String smtpAddr)
    {
        this.smtpAddr = smtpAddr;
    }
    public String getSmtpPort()
    {
        return smtpPort;
    }
    public void setSmtpPort(String smtpPort)
    {
        this.smtpPort = smtpPort;
    }
    public String getSslEnableForSendEmail()
    {
        return sslEnableForSendEmail;
    }
    public void setSslEnableForSendEmail(String sslEnableForSendEmail)
    {
        this.sslEnableForSendEmail = sslEnableForSendEmail;
    }
    public String getReceiveEmailType()
    {
        return receiveEmailType;
    }
    public void setReceiveEmailType(String receiveEmailType)
    {
        this.receiveEmailType = receiveEmailType;
    }
    public String getReceiveEmailAddr()
    {
        return receiveEmailAddr;
    }
    public void setReceiveEmailAddr(String receiveEmailAddr)
    {
        this.receiveEmailAddr = receiveEmailAddr;
    }
    public String getReceiveEmailPort()
    {
        return receiveEmailPort;
    }
    public void setReceiveEmailPort(String receiveEmailPort)
    {
        this.receiveEmailPort = receiveEmailPort;
    }
    public String getSslEnableForReceiveEmail()
    {
        return sslEnableForReceiveEmail;
    }
    public void setSslEnableForReceiveEmail(String sslEnableForReceiveEmail)
    {
        this.sslEnableForReceiveEmail = sslEnableForReceiveEmail;
    }
    public String getAccount()
    {
        return account;
    }
    public void setAccount(String account)
    {
        this.account = account;
    }
    public String getPassword()
    {
        return password;
    }
    public void setPassword(String password)
    {
        this.password = password;
    }    
}
