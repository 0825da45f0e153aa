/*
 * Holds one PPV entry as serializable strings: the channel and program it refers to, its name,
 * content type and time window, plus a product id. The map constructor fills every field except
 * the product id, which is set only through setmStrProductId.
 */
package com.huawei.ott.facade.entity.content;

import java.io.Serializable;
import java.util.HashMap;

public class PPV implements Serializable
{

	private static final long serialVersionUID = 4685355541449425182L;
	private String mStrProductId;
	private String mStrChannelid;
	private String mStrProgramid;
	private String mStrPpvname;
	private String mStrContenttype;
	private String mStrStarttime;
	private String mStrEndtime;

	public PPV()
	{

	}

	/**
	 * Each value comes from its lower-case key, and an absent key gives null. There is no product
	 * id lookup, so mStrProductId stays null after this constructor.
	 */
	public PPV(HashMap<String, String> paraValueMap)
	{
        mStrChannelid = paraValueMap.get("channelid");
        mStrProgramid = paraValueMap.get("programid");
        mStrPpvname = paraValueMap.get("ppvname");
        mStrContenttype = paraValueMap.get("contenttype");
        // The start and end times are copied as raw strings. Neither their format nor their order,
        // such as start coming before end, is checked.
        mStrStarttime = paraValueMap.get("starttime");
        mStrEndtime = paraValueMap.get("endtime");

	}

	public String getmStrChannelid()
	{
		return mStrChannelid;
	}

	public String getmStrProgramid()
	{
		return mStrProgramid;
	}

	public String getmStrPpvname()
	{
		return mStrPpvname;
	}

	public String getmStrContenttype()
	{
		return mStrContenttype;
	}

	public String getmStrStarttime()
	{
		return mStrStarttime;
	}

	public String getmStrEndtime()
	{
		return mStrEndtime;
	}

	public String getmStrProductId()
	{
		return mStrProductId;
	}

	public void setmStrChannelid(String mStrChannelid)
	{
		this.mStrChannelid = mStrChannelid;
	}

	public void setmStrProgramid(String mStrProgramid)
	{
		this.mStrProgramid = mStrProgramid;
	}

	public void setmStrPpvname(String mStrPpvname)
	{
		this.mStrPpvname = mStrPpvname;
	}

	public void setmStrContenttype(String mStrContenttype)
	{
		this.mStrContenttype = mStrContenttype;
	}

	public void setmStrStarttime(String mStrStarttime)
	{
		this.mStrStarttime = mStrStarttime;
	}

	public void setmStrEndtime(String mStrEndtime)
	{
		this.mStrEndtime = mStrEndtime;
	}

	public void setmStrProductId(String mStrProductId)
	{
		this.mStrProductId = mStrProductId;
	}

}
