/*
 * Bundles seven string values read at login: a token and its encryption type, a platform code,
 * HTTP and HTTPS EPG addresses, a version and a root certificate address. The HashMap constructor
 * copies each entry by its key and leaves missing ones null. The remaining members are getters and
 * setters with no checks or parsing.
 */
package com.huawei.mediawork.core.iptv.v1r5.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 
 * adi 登录请求返回的数据
 */
public class LoginRequestData implements Serializable
{  
	private static final long serialVersionUID = 1L;
	/**
	 * Filled from the map key "enctytoken", spelled exactly like the field; an entry under any
	 * other spelling leaves it null.
	 */
	private String enctytoken;
    private String encryptiontype;
    private String platformcode;
    private String epgurl;
    private String version;
    private String epghttpsurl;
    /**
     * Its key "rootCerAddr" is camel case while the other keys are all lower case, and lookups
     * must match exactly.
     */
    private String rootCerAddr;
    
    public LoginRequestData(){}
    
    /**
     * A null map throws NullPointerException. Entries under keys not named here are ignored.
     */
    public LoginRequestData(HashMap<String,String> paraValueMap)
    {
        this.enctytoken = paraValueMap.get("enctytoken");
        this.encryptiontype = paraValueMap.get("encryptiontype");
        this.platformcode = paraValueMap.get("platformcode");
        // epgurl and epghttpsurl are filled independently, so either can be null while the other
        // is set.
        this.epgurl = paraValueMap.get("epgurl");
        this.version = paraValueMap.get("version");
        this.epghttpsurl = paraValueMap.get("epghttpsurl");
        this.rootCerAddr = paraValueMap.get("rootCerAddr");            
    }
    
    public String getEnctytoken()
    {
        return enctytoken;
    }
    public void setEnctytoken(String enctytoken)
    {
        this.enctytoken = enctytoken;
    }
    public String getEncryptiontype()
    {
        return encryptiontype;
    }
    public void setEncryptiontype(String encryptiontype)
    {
        this.encryptiontype = encryptiontype;
    }
    public String getPlatformcode()
    {
        return platformcode;
    }
    public void setPlatformcode(String platformcode)
    {
        this.platformcode = platformcode;
    }
    public String getEpgurl()
    {
        return epgurl;
    }
    public void setEpgurl(String epgurl)
    {
        this.epgurl = epgurl;
    }
    public String getVersion()
    {
        return version;
    }
    public void setVersion(String version)
    {
        this.version = version;
    }
    public String getEpghttpsurl()
    {
        return epghttpsurl;
    }
    public void setEpghttpsurl(String epghttpsurl)
    {
        this.epghttpsurl = epghttpsurl;
    }

	public String getRootCerAddr() {
		return rootCerAddr;
	}

	public void setRootCerAddr(String rootCerAddr) {
		this.rootCerAddr = rootCerAddr;
	}
}
