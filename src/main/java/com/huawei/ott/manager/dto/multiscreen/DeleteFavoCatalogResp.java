/*
 * Reads the reply to a catalog delete request into a return code and a message. parseSelf maps
 * each direct child node's name to its text content and takes retcode and retmsg from that map;
 * other children are ignored, and pid is only held for the caller through the ResponseEntity
 * accessors.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DeleteFavoCatalogResp implements ResponseEntity {

	private String pid;
	public String getPid() {
		return this.pid;
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}

	private static final long serialVersionUID = -6299412182943266673L;

	private int mIntRetcode;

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
		// When a child name repeats, the last occurrence wins because put replaces the earlier
		// value.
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
	}

}
