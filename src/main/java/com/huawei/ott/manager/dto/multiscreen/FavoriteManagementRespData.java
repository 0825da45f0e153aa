/*
 * Holds the reply to a favourite management request, keeping the return code as text rather than a
 * number. parseSelf collects the node's direct children into a name-to-text map and copies retcode
 * and retmsg from it; pid and secondPid are plain fields set by callers and are not touched by
 * parsing.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FavoriteManagementRespData implements ResponseEntity {

	private static final long serialVersionUID = -1505302855012698084L;
	
	private String pid;
	private String secondPid;
	public String getSecondPid() {
		return secondPid;
	}

	public void setSecondPid(String secondPid) {
		this.secondPid = secondPid;
	}

	private String mStrRetcode;
	private String mStrRetmsg;
	
	
	/**
	 * @return the mStrRetcode
	 */
	public String getStrRetcode() {
		return mStrRetcode;
	}
	/**
	 * @return the mStrRetmsg
	 */
	public String getStrRetmsg() {
		return mStrRetmsg;
	}
	/**
	 * @param retcode the mStrRetcode to set
	 */
	public void setStrRetcode(String retcode) {
		this.mStrRetcode = retcode;
	}
	/**
	 * @param retmsg the mStrRetmsg to set
	 */
	public void setStrRetmsg(String retmsg) {
		this.mStrRetmsg = retmsg;
	}
	
	@Override
	public void parseSelf(Node node) {
	
		HashMap <String,String> paraValueMap = new HashMap <String,String>();
		NodeList childrenNodeList = node.getChildNodes();
		for(int i = 0;i<childrenNodeList.getLength();i++)
		{
			Node childNode = childrenNodeList.item(i);
			paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
		}
		
		// Unlike the responses that parse retcode as an int, a missing retcode here stays null and
		// no number parsing can fail, so callers must handle null.
		this.mStrRetcode = paraValueMap.get("retcode");
		this.mStrRetmsg = paraValueMap.get("retmsg");
		
	}
	
	@Override
	public void setPid(String pid) {
		this.pid=pid;
		
	}
	@Override
	public String getPid() {
		return this.pid;
	}
}
