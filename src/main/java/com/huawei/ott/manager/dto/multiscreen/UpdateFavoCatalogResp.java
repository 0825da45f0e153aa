/*
 * Reads the result of a favorites catalog update from a response node. parseSelf maps each direct
 * child's name to its text, then converts retcode to an int and keeps retmsg as text.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UpdateFavoCatalogResp implements ResponseEntity {

	private static final long serialVersionUID = 7376035413690409482L;
	private int mIntRetcode;
	private String mStrRetmsg;
	private String pid;
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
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
	public void parseSelf(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();		
		NodeList childrenNodeList = node.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++)
		{
			Node childNode = childrenNodeList.item(i);
			paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
		}
		// A response without retcode yields 1, so a missing code is never read as 0. A present
		// value must be a decimal integer: for example, "0" gives 0, while non-numeric text makes
		// parseInt throw NumberFormatException.
		mIntRetcode = (paraValueMap.get("retcode") == null) ? 1
				: Integer.parseInt(paraValueMap.get("retcode"));
		mStrRetmsg = paraValueMap.get("retmsg");
	}
}
