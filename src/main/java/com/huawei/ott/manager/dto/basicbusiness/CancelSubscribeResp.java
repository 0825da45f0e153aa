/*
 * Reads a subscription-cancel response from a DOM node into a return message and a return code,
 * and carries a pid through the ResponseEntity accessors; the getters return null until parseSelf
 * has run.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CancelSubscribeResp implements  ResponseEntity{

	private static final long serialVersionUID = 8630779873601798136L;
	private String mStrRetmsg;
    private String mStrRetcode;
    
    private String pid;

    @Override
    public String getPid() {
        return pid;
    }

    @Override
    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getmStrRetmsg() {
		return mStrRetmsg;
	}

	public void setmStrRetmsg(String mStrRetmsg) {
		this.mStrRetmsg = mStrRetmsg;
	}

	public String getmStrRetcode() {
		return mStrRetcode;
	}

	public void setmStrRetcode(String mStrRetcode) {
		this.mStrRetcode = mStrRetcode;
	}

	/**
	 * Collects every direct child into a name-to-text map, then picks retmsg and retcode. Names
	 * match case-sensitively, a repeated name keeps its last occurrence, and a missing element
	 * leaves its field null. Text and whitespace children also go into the map under their node
	 * names but are never read.
	 */
	@Override
	public void parseSelf( Node node) {
		HashMap<String, String>  paraValueMap = new HashMap<String, String>();
    	
		NodeList childrenNodeList =node.getChildNodes();
		for( int i=0; i<childrenNodeList.getLength(); i++)
		{
			Node childNode = childrenNodeList.item(i);
			paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
		}
		
		mStrRetmsg = paraValueMap.get("retmsg");
        mStrRetcode = paraValueMap.get("retcode");
        
	}

}
