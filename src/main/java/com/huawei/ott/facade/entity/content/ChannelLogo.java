/*
 * Holds the four string attributes of a channel logo and can be serialized. The fields are filled
 * either through the setters or by the map constructor, which copies the values stored under fixed
 * keys.
 */
package com.huawei.ott.facade.entity.content;

import java.io.Serializable;
import java.util.HashMap;

public class ChannelLogo implements Serializable
{

	private static final long serialVersionUID = 1721113574129682664L;
	private String mStrUrl;
	private String mStrDisplay;
	private String mStrLocation;
	private String mStrSize;

	public ChannelLogo()
	{

	}

	/**
	 * Reads the keys url, display, location and size exactly as spelled, because HashMap lookup is
	 * case-sensitive. An absent key leaves its field null.
	 */
	public ChannelLogo(HashMap<String, String> paraValueMap)
	{
	    mStrUrl = paraValueMap.get("url");
	    mStrDisplay = paraValueMap.get("display");
	    mStrLocation = paraValueMap.get("location");
	    mStrSize = paraValueMap.get("size");
	}

    public String getmStrUrl()
	{
		return mStrUrl;
	}

	public void setmStrUrl(String mStrUrl)
	{
		this.mStrUrl = mStrUrl;
	}

	public String getmStrDisplay()
	{
		return mStrDisplay;
	}

	public void setmStrDisplay(String mStrDisplay)
	{
		this.mStrDisplay = mStrDisplay;
	}

	public String getmStrLocation()
	{
		return mStrLocation;
	}

	public void setmStrLocation(String mStrLocation)
	{
		this.mStrLocation = mStrLocation;
	}

	public String getmStrSize()
	{
		return mStrSize;
	}

	public void setmStrSize(String mStrSize)
	{
		this.mStrSize = mStrSize;
	}

}
