/*
 * Reads the reply to a catalog-add request from a DOM node into a return code, a message and the
 * new catalog's id. parseSelf flattens the node's direct children into a name-to-text map, then
 * pulls the three fields from it; pid is stored separately through the ResponseEntity accessors
 * and is not touched by parsing.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AddFavoCatalogResp implements ResponseEntity {
	private String pid;
	public String getPid() {
		return this.pid;
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}

	private static final long serialVersionUID = 8352692609717565852L;

	private int mIntRetcode;

	private String mStrRetmsg;

	private String mStrFavoId;

	public int getmIntRetcode() {
		return mIntRetcode;
	}

	public String getmStrRetmsg() {
		return mStrRetmsg;
	}

	public String getmStrFavoId() {
		return mStrFavoId;
	}

	public void setmIntRetcode(int mIntRetcode) {
		this.mIntRetcode = mIntRetcode;
	}

	public void setmStrRetmsg(String mStrRetmsg) {
		this.mStrRetmsg = mStrRetmsg;
	}

	public void setmStrFavoId(String mStrFavoId) {
		this.mStrFavoId = mStrFavoId;
	}

	@Override
	public void parseSelf(Node node) {
		// Later children with the same name overwrite earlier ones, so only the last retcode,
		// retmsg or favoId element counts.
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		NodeList childrenNodeList = node.getChildNodes();	
		for(int i = 0;i<childrenNodeList.getLength();i++)
		{
			Node childNode = childrenNodeList.item(i);
			paraValueMap.put(childNode.getNodeName(),childNode.getTextContent());
		}	
		// a missing retcode is treated as failure (1)
		mIntRetcode = paraValueMap.get("retcode")==null?1:Integer.parseInt(paraValueMap.get("retcode"));
		mStrRetmsg = paraValueMap.get("retmsg");
		// Stays null when no favoId child is present.
		mStrFavoId = paraValueMap.get("favoId");
	}

}
