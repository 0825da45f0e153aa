/*
 * Holds the outcome of an add-PVR call. parseSelf collects the response node's direct children by
 * name, then reads retcode as an int and retmsg as text. pid is only set and read by callers.
 */
package com.huawei.ott.manager.dto.pvrmanage;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AddPVRResp implements ResponseEntity{
	private static final long serialVersionUID = 7599486330522800964L;
	private int mIntRetcode;
	private String pid;
	@Override
	public String getPid() {
		return pid;
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}

	private String mStrRetmsg;
	public String getmStrRetmsg() {
		return mStrRetmsg;
	}
	public void setmStrRetmsg(String mStrRetmsg) {
		this.mStrRetmsg = mStrRetmsg;
	}
	public int getmIntRetcode() {
		return mIntRetcode;
	}
	public void setmIntRetcode(int mIntRetcode) {
		this.mIntRetcode = mIntRetcode;
	}
	public void parseSelf(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();		
		NodeList childrenNodeList = node.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++)
		{
			Node childNode = childrenNodeList.item(i);
			paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
		}
		// retcode must be present and hold a decimal integer. Unlike the catalog update response,
		// there is no default value, so a missing element makes parseInt throw
		// NumberFormatException.
		mIntRetcode = Integer.parseInt(paraValueMap.get("retcode"));
		mStrRetmsg =  paraValueMap.get("retmsg");
	}
}
