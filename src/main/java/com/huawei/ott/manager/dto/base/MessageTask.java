/*
 * Holds one message task parsed from XML. parseSelf, the ResponseEntity entry point, walks the
 * node's direct children. rollmsg and simplemsg become nested RollMessage and SimpleMessage
 * objects that parse themselves, and every other child goes into a name-to-text map. The eleven
 * string fields are then read from that map by fixed tag names. The getters and setters only
 * expose the fields, and parsing never sets pid.
 */
package com.huawei.ott.manager.dto.base;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MessageTask implements ResponseEntity {

	/**
	 * Fixed so that serialized instances stay readable while the field layout stays compatible.
	 */
	private static final long serialVersionUID = 4864316409586001126L;
	
	private String mStrCode;
	private String mStrType;
	private String mStrPriority;
	private String mStrConfirmflag;
	private String mStrSendtime;
	private String mStrResendtime;
	private String mStrValidtime;
	private String mStrMediacode;
	private String mStrMode;
	private String mStrTitle;
	private String mStrShowdirect;
	/**
	 * Unlike the other fields these two have no access modifier, so any class in this package can
	 * reach them directly.
	 */
	RollMessage mRollmsg;
	SimpleMessage mSimplemsg;
	private String pid;

	@Override
	public String getPid() {
		return pid;
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getmStrCode() {
		return mStrCode;
	}

	public String getmStrType() {
		return mStrType;
	}

	public String getmStrPriority() {
		return mStrPriority;
	}

	public String getmStrConfirmflag() {
		return mStrConfirmflag;
	}

	public String getmStrSendtime() {
		return mStrSendtime;
	}

	public String getmStrResendtime() {
		return mStrResendtime;
	}

	public String getmStrValidtime() {
		return mStrValidtime;
	}

	public String getmStrMediacode() {
		return mStrMediacode;
	}

	public String getmStrMode() {
		return mStrMode;
	}

	public String getmStrTitle() {
		return mStrTitle;
	}

	public String getmStrShowdirect() {
		return mStrShowdirect;
	}

	public RollMessage getmRollmsg() {
		return mRollmsg;
	}

	public SimpleMessage getmSimplemsg() {
		return mSimplemsg;
	}

	public void setmStrCode(String mStrCode) {
		this.mStrCode = mStrCode;
	}

	public void setmStrType(String mStrType) {
		this.mStrType = mStrType;
	}

	public void setmStrPriority(String mStrPriority) {
		this.mStrPriority = mStrPriority;
	}

	public void setmStrConfirmflag(String mStrConfirmflag) {
		this.mStrConfirmflag = mStrConfirmflag;
	}

	public void setmStrSendtime(String mStrSendtime) {
		this.mStrSendtime = mStrSendtime;
	}

	public void setmStrResendtime(String mStrResendtime) {
		this.mStrResendtime = mStrResendtime;
	}

	public void setmStrValidtime(String mStrValidtime) {
		this.mStrValidtime = mStrValidtime;
	}

	public void setmStrMediacode(String mStrMediacode) {
		this.mStrMediacode = mStrMediacode;
	}

	public void setmStrMode(String mStrMode) {
		this.mStrMode = mStrMode;
	}

	public void setmStrTitle(String mStrTitle) {
		this.mStrTitle = mStrTitle;
	}

	public void setmStrShowdirect(String mStrShowdirect) {
		this.mStrShowdirect = mStrShowdirect;
	}

	public void setmRollmsg(RollMessage mRollmsg) {
		this.mRollmsg = mRollmsg;
	}

	public void setmSimplemsg(SimpleMessage mSimplemsg) {
		this.mSimplemsg = mSimplemsg;
	}

	@Override
	public void parseSelf(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();		
		NodeList childrenNodeList = node.getChildNodes();

		for(int i = 0; i < childrenNodeList.getLength(); i++) {
			
			Node childNode = childrenNodeList.item(i);
			// A new nested object is made for each matching child, so a repeated rollmsg or
			// simplemsg replaces the earlier one.
			if(childNode.getNodeName().equals("rollmsg")) {
				mRollmsg = new RollMessage();
				mRollmsg.parseSelf(childNode);
				
			} else if (childNode.getNodeName().equals("simplemsg")) {
				mSimplemsg = new SimpleMessage();
				mSimplemsg.parseSelf(childNode);		
			} else {
				// Whitespace text nodes land here under #text too; no field reads that key.
				paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
			}
		}
		
		// Tags absent from the node give null from HashMap.get; for example, a node holding only
		// <code> and <title> leaves the other nine fields null. A second parseSelf call overwrites
		// all eleven, but keeps an older rollmsg or simplemsg when the new node lacks them.
		mStrCode = paraValueMap.get("code");
		mStrType = paraValueMap.get("type");
		mStrPriority = paraValueMap.get("priority");
		mStrConfirmflag = paraValueMap.get("confirmflag");
		mStrSendtime = paraValueMap.get("sendtime");
		mStrResendtime = paraValueMap.get("resendtime");
		mStrValidtime = paraValueMap.get("validtime");
		mStrMediacode = paraValueMap.get("mediacode");
		mStrMode = paraValueMap.get("mode");
		mStrTitle = paraValueMap.get("title");
		mStrShowdirect = paraValueMap.get("showdirect");
		
	}
	
	
}
