/*
 * Holds the identifier, name, type and online flag of one device as serializable strings. They are
 * set either through the setters or from a key/value map.
 */
package com.huawei.ott.facade.entity.content;

import java.io.Serializable;
import java.util.HashMap;

public class Device implements Serializable
{

	private static final long serialVersionUID = -4181257692724505173L;
	private String mStrDeviceId;
	private String mStrDeviceName;
	private String mStrDeviceType;
	/**
	 * Kept as text; nothing here turns it into a boolean.
	 */
	private String mStrIsOnline;

	public Device()
	{

	}

	/**
	 * Key lookup is case-sensitive. The first three keys are camel case (deviceId, deviceName,
	 * deviceType), but the online flag is read from lower-case isonline, so a map keyed isOnline
	 * leaves that field null.
	 */
	public Device(HashMap<String, String> paraValueMap)
	{

        mStrDeviceId = paraValueMap.get("deviceId");
        mStrDeviceName = paraValueMap.get("deviceName");
        mStrDeviceType = paraValueMap.get("deviceType");
        mStrIsOnline = paraValueMap.get("isonline");
	}

	public String getmStrIsOnline()
	{
		return mStrIsOnline;
	}

	public void setmStrIsOnline(String mStrIsOnline)
	{
		this.mStrIsOnline = mStrIsOnline;
	}

	public String getmStrDeviceType()
	{
		return mStrDeviceType;
	}

	public void setmStrDeviceType(String mStrDeviceType)
	{
		this.mStrDeviceType = mStrDeviceType;
	}

	public String getmStrDeviceName()
	{
		return mStrDeviceName;
	}

	public String getmStrDeviceId()
	{
		return mStrDeviceId;
	}

	public void setmStrDeviceName(String mStrDeviceName)
	{
		this.mStrDeviceName = mStrDeviceName;
	}

	public void setmStrDeviceId(String mStrDeviceId)
	{
		this.mStrDeviceId = mStrDeviceId;
	}

}
