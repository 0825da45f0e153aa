/*
 * Parses a free-content reply. The contentlist child is turned into Content objects by the
 * inherited getContentsList, and every other top-level child is collected into a map of name to
 * text, from which counttotal is then read.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.manager.dto.base.BaseRespDataList;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QueryFreeContentResp extends BaseRespDataList
        implements ResponseEntity
{
    private static final long serialVersionUID = 1L;
    private String pid;
    private String counttotal;
    private ArrayList<Content> mArrContentlist;
    
	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}
	
	public String getCounttotal() {
		return counttotal;
	}

	public void setCounttotal(String counttotal) {
		this.counttotal = counttotal;
	}

	public ArrayList<Content> getmArrContentlist() {
		return mArrContentlist;
	}

	public void setmArrContentlist(ArrayList<Content> mArrContentlist) {
		this.mArrContentlist = mArrContentlist;
	}

	public void parseSelf(Node node)
	{
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		NodeList childrenNodeList = node.getChildNodes();
		
		for (int i = 0; i < childrenNodeList.getLength(); i++)
		{
				Node childNode = childrenNodeList.item(i);
				
                if (childNode.getNodeName().equals("contentlist"))
				{
					// If the reply has a second contentlist element, it replaces the list built
					// from the first.
					mArrContentlist = this.getContentsList(childNode.getChildNodes());
				}
				else
				{
				    // getTextContent includes the text of all descendants, and a repeated name
				    // keeps only its last value.
				    paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
				}
		}
		// Assigned after the loop, so this overwrites any value given through setCounttotal. It is
		// null when no counttotal child exists; for example, <counttotal>35</counttotal> gives the
		// string "35".
		this.counttotal = paraValueMap.get("counttotal");
	}
}
