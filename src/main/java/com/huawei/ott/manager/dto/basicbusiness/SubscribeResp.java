/*
 * Parses a subscription result node. It first stores the text of every direct child under that
 * child's name, then reads six known names from that map: retcode, retmsg, fee, begintime,
 * expiretime and purchasetype. All values are kept as strings. The pid is held only for the
 * caller.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 类名: SubscribeResp 
 * 功能: 订购结果响应数据结构
 */
public class SubscribeResp implements ResponseEntity {

	private static final long serialVersionUID = 8304590548386796952L;

	private String pid;

	/**
	 * The result code stays a string, so callers compare text rather than numbers.
	 */
	private String mStrRetcode;
	
	private String mStrRetmsg;
	
	private String mStrFee;
	
	private String mStrBegintime;
	
	private String mStrExpiretime;

	private String mStrPurchasetype;
	
	@Override
	public String getPid() {
		return pid;
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getmStrRetcode() {
		return mStrRetcode;
	}

	public String getmStrRetmsg() {
		return mStrRetmsg;
	}

	public String getmStrFee() {
		return mStrFee;
	}

	public String getmStrBegintime() {
		return mStrBegintime;
	}

	public String getmStrExpiretime() {
		return mStrExpiretime;
	}

	public String getmStrPurchasetype() {
		return mStrPurchasetype;
	}

	public void setmStrRetcode(String mStrRetcode) {
		this.mStrRetcode = mStrRetcode;
	}

	public void setmStrRetmsg(String mStrRetmsg) {
		this.mStrRetmsg = mStrRetmsg;
	}

	public void setmStrFee(String mStrFee) {
		this.mStrFee = mStrFee;
	}

	public void setmStrBegintime(String mStrBegintime) {
		this.mStrBegintime = mStrBegintime;
	}

	public void setmStrExpiretime(String mStrExpiretime) {
		this.mStrExpiretime = mStrExpiretime;
	}

	public void setmStrPurchasetype(String mStrPurchasetype) {
		this.mStrPurchasetype = mStrPurchasetype;
	}

	@Override
	public void parseSelf(Node node) {
		// A repeated child name keeps the last value. Lookups are case-sensitive, so a child named
		// RetCode would not fill mStrRetcode.
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		// node must be non-null, since getChildNodes is called on it directly.
		NodeList childrenNodeList = node.getChildNodes();
        Node childNode = null;
        
        for(int i = 0; i < childrenNodeList.getLength(); i ++) {
        	childNode = childrenNodeList.item(i);
        	// Whitespace text nodes are also stored, under the name #text, but none of the reads
        	// below asks for that key.
        	paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }

        // Any name missing from the response sets its field to null, overwriting an earlier value.
        // fee and the two times are not converted or checked here.
        this.mStrExpiretime = paraValueMap.get("expiretime");
        this.mStrPurchasetype = paraValueMap.get("purchasetype");
        this.mStrBegintime = paraValueMap.get("begintime");
        this.mStrFee = paraValueMap.get("fee");
        this.mStrRetmsg = paraValueMap.get("retmsg");
        this.mStrRetcode = paraValueMap.get("retcode");
	}
}
