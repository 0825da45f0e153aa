/*
 * Describes one device: its id, a type code, a display name, a physical id, an online flag and a
 * last offline time. It is filled either through setters or from a map of string values. Type
 * codes are the string constants "0" to "3", and the online flag uses NO_ONLINE and ONLINE.
 * Neither is checked on assignment, so any string or int can be stored. The map constructor copies
 * strings unchanged and parses only the online flag.
 */
package com.huawei.mediawork.core.iptv.v1r5.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * 
 * 设备信息
 */
public class Device implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * STB
     */
    public static final String TYPE_STB = "0";

    /**
     * PC客户端
     */
    public static final String TYPE_PCCLIENT = "1";

    /**
     * OTT
     */
    public static final String TYPE_OTT = "2";

    /**
     * Mobile
     */
    public static final String TYPE_Mobile = "3";  
        
    /**
     * Values for isonline; the map constructor falls back to NO_ONLINE when the key is missing, so
     * an absent flag reads as offline.
     */
    public static final int NO_ONLINE = 0;
    public static final int ONLINE = 1;
    private String deviceId;//设备ID
    /**
     * Any string is accepted here; the TYPE_ constants name the codes, but nothing in this class
     * compares against them.
     */
    private String deviceType;//设备类型，stb\pccient\ott\ipad;
    private String deviceName;//设备名称
    private String physicalDeviceId;
    private int isonline;//是否在线(主要)
    private String lastOfflineTime;//离线时间(主要)

    public Device(){}
    /**
     * Keys are camel case and case-sensitive, for example "deviceId" and "physicalDeviceId". A map
     * using another casing leaves that field null, and a null map throws NullPointerException.
     */
    public Device(Map<String,String> paraValueMap)
    {
        this.deviceId = paraValueMap.get("deviceId");
        this.deviceType = paraValueMap.get("deviceType");
        this.deviceName = paraValueMap.get("deviceName");
        this.physicalDeviceId = paraValueMap.get("physicalDeviceId");
        this.lastOfflineTime = paraValueMap.get("lastOfflineTime"); 
        // For example, "1" becomes ONLINE and a missing key becomes NO_ONLINE. A non-numeric value
        // throws NumberFormatException, and a number other than 0 or 1 is stored as it is.
        this.isonline = paraValueMap.get("isonline")==null?
        		            NO_ONLINE:Integer.parseInt(paraValueMap.get("isonline")); 
    }

    public String getDeviceId()
    {
        return deviceId;
    }
    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }
    public String getDeviceType()
    {
        return deviceType;
    }
    public void setDeviceType(String deviceType)
    {        
        this.deviceType = deviceType;
    }
    public int getIsonline()
    {
        return isonline;
    }
    /**
     * Takes any int; it is not limited to NO_ONLINE or ONLINE.
     */
    public void setIsonline(int isOnline)
    {
        this.isonline = isOnline;
    }
    public String getDeviceName()
    {
        return deviceName;
    }
    public void setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
    }
    public String getPhysicalDeviceId()
    {
        return physicalDeviceId;
    }
    public void setPhysicalDeviceId(String physicalDeviceId)
    {
        this.physicalDeviceId = physicalDeviceId;
    }
    public String getLastOfflineTime()
    {
        return lastOfflineTime;
    }
    public void setLastOfflineTime(String lastOfflineTime)
    {
        this.lastOfflineTime = lastOfflineTime;
    }
}
