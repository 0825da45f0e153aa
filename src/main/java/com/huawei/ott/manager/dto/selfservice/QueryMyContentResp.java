/*
 * Parses the response that lists a user's content: parseSelf turns the contentlist element into
 * Content objects through the inherited getContentsList and reads six scalar values from the other
 * children, namely counttotal, the start and end times, the service start and end times and
 * businesstype. All getters simply return what the last parseSelf call or the setters stored, and
 * pid is kept apart and untouched by parsing.
 */
package com.huawei.ott.manager.dto.selfservice;

import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.manager.dto.base.BaseRespDataList;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QueryMyContentResp extends BaseRespDataList implements ResponseEntity
{

	private static final long serialVersionUID = 423161745482735776L;
	private String pid;

	/*Response*/
	private String mStrCounttotal; 	// 用户订购的内容列表的总数
	private ArrayList<Content> mArrContentlist;
	private String mStrStarttime;
	private String mStrEndtime;
	private String mStrSerstarttime;
	private String mStrSerendtime;
	private String mStrBusinesstype;

	public String getPid()
	{
		return pid;
	}

	public void setPid(String pid)
	{
		this.pid = pid;
	}

	public String getmStrCounttotal()
	{
		return mStrCounttotal;
	}

	public ArrayList<Content> getmArrContentlist()
	{
		return mArrContentlist;
	}

	public String getmStrStarttime()
	{
		return mStrStarttime;
	}

	public String getmStrEndtime()
	{
		return mStrEndtime;
	}

	public String getmStrSerstarttime()
	{
		return mStrSerstarttime;
	}

	public String getmStrSerendtime()
	{
		return mStrSerendtime;
	}

	public String getmStrBusinesstype()
	{
		return mStrBusinesstype;
	}

	public void setmStrCounttotal(String mStrCounttotal)
	{
		this.mStrCounttotal = mStrCounttotal;
	}

	public void setmArrContentlist(ArrayList<Content> mArrContentlist)
	{
		this.mArrContentlist = mArrContentlist;
	}

	public void setmStrStarttime(String mStrStarttime)
	{
		this.mStrStarttime = mStrStarttime;
	}

	public void setmStrEndtime(String mStrEndtime)
	{
		this.mStrEndtime = mStrEndtime;
	}

	public void setmStrSerstarttime(String mStrSerstarttime)
	{
		this.mStrSerstarttime = mStrSerstarttime;
	}

	public void setmStrSerendtime(String mStrSerendtime)
	{
		this.mStrSerendtime = mStrSerendtime;
	}

	public void setmStrBusinesstype(String mStrBusinesstype)
	{
		this.mStrBusinesstype = mStrBusinesstype;
	}

	@Override
	public void parseSelf(Node node)
	{
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		NodeList childrenNodeList = node.getChildNodes();
		// A single pass over the direct children; the list is handled as soon as it is seen, while
		// the scalars are gathered first and assigned after the loop.
		for (int i = 0; i < childrenNodeList.getLength(); i++)
		{
			Node childNode = childrenNodeList.item(i);
			if ("contentlist".equals(childNode.getNodeName()))
			{
				// The whole child node list is passed without filtering here, and a later
				// contentlist element would replace this result.
				mArrContentlist = getContentsList(childNode.getChildNodes());
			}
			else
			{
				// Keys are element names; a repeated name keeps its last text, and whitespace text
				// nodes collect under #text without affecting the fields read below.
				paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
			}
		}
		
		// Each lookup yields null when its element is missing and overwrites any value set earlier
		// through a setter; for example, a response with only counttotal 3 leaves the other five
		// fields null.
		this.mStrBusinesstype = paraValueMap.get("businesstype");
		this.mStrCounttotal = paraValueMap.get("counttotal");
		this.mStrSerendtime = paraValueMap.get("serendtime");
		this.mStrSerstarttime = paraValueMap.get("serstarttime");
		this.mStrEndtime = paraValueMap.get("endtime");
		this.mStrStarttime = paraValueMap.get("starttime");
	}

}
