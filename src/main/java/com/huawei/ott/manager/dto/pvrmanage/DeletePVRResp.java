/*
 * Reads a delete-PVR result from a response node by mapping each direct child's name to its text
 * content. It then takes retcode as an int and retmsg as a string, while pid is carried for
 * callers and not parsed.
 */
package com.huawei.ott.manager.dto.pvrmanage;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DeletePVRResp implements ResponseEntity{
	private static final long serialVersionUID = 6831644933745994883L;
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
	public int getmIntRetcode() {
		return mIntRetcode;
	}
	public String getmStrRetmsg() {
		return mStrRetmsg;
	}
	public void setmIntRetcode(int mIntRetcode) {
		this.mIntRetcode = mIntRetcode;
	}
	public void setmStrRetmsg(String mStrRetmsg) {
		this.mStrRetmsg = mStrRetmsg;
	}
	@Override
	public void parseSelf(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();		
		NodeList childrenNodeList = node.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++)
		{
			Node childNode = childrenNodeList.item(i);
			paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
		}
		// retcode is required and must be a decimal integer. Without it, parseInt throws
		// NumberFormatException before retmsg is assigned.
		mIntRetcode = Integer.parseInt(paraValueMap.get("retcode"));
		mStrRetmsg =  paraValueMap.get("retmsg");
	}
}
