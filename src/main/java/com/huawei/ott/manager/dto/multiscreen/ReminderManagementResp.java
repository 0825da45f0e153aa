/*
 * Holds the result of a reminder management call, read from a response DOM node by parseSelf. pid
 * is set and read only through its accessors and is never taken from the XML here.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.utils.LogUtil;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ReminderManagementResp implements ResponseEntity{
	private static final long serialVersionUID = 1943597758811907177L;
	private String mStrRetcode;
	private String mStrRetmsg;
	private String pid;
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public String getmStrRetcode() 
	{		
    	return mStrRetcode;
    }
	public void setmStrRetcode(final String mStrRetcode) 
	{
		this.mStrRetcode = mStrRetcode;
	}
	public String getmStrRetmsg() 
	{		
    	return mStrRetmsg;
    }
	public void setmStrRetmsg(final String mStrRetmsg) 
	{
		this.mStrRetmsg = mStrRetmsg;
	}
	/**
	 * Every direct child goes into a name-to-text map, so if a name repeats, the last occurrence
	 * wins. Whitespace text children also land in the map under their node names and are simply
	 * not looked up. retcode and retmsg are then read from the map and stay null if absent.
	 */
	public void parseSelf(Node node) {
		LogUtil.log(LogUtil.DEBUG, "--------------------解析提醒管理XML--------------->");
		HashMap<String, String> paraValueMap = new HashMap<String, String>();		
		NodeList childrenNodeList = node.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++)
		{
			Node childNode = childrenNodeList.item(i);
			paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
			LogUtil.log(LogUtil.DEBUG, "--------------------解析提醒管理XML字节--------------->" + childNode.getNodeName());
		}
		mStrRetcode = paraValueMap.get("retcode");
		mStrRetmsg =  paraValueMap.get("retmsg");
	}
}
