/*
 * Holds one message as plain strings read from an XML element. These are the shared header data,
 * such as code, type, priority and send times, plus a message file URL, opacity, display time and
 * a position box. parseSelf indexes the element's direct children by tag name and copies seventeen
 * of them into the fields, and the getters return the values unconverted. The pid stays outside
 * parsing and moves only through setPid and getPid. Re-parsing overwrites every parsed field and
 * nulls any whose tag is missing.
 */
package com.huawei.ott.manager.dto.base;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SimpleMessage implements ResponseEntity {

	private static final long serialVersionUID = 6093571268087005149L;
	
	/**
	 * parseSelf never touches this field, so it survives re-parsing and changes only through
	 * setPid.
	 */
	private String pid;
	private String mStrMessageCode;		// 消息唯一标识符
	private String mStrType;			// 消息类型
	
	private String mStrMediaCode;		// 消息源
	private String mStrPriority;		// 消息的优先级
	private String mStrConfirmFlag;		// 是否需要用户确认
	private String mStrResendtime;		// 重发时间
	private String mStrSendtime;		// 发送时间
	
	private String mStrMode;			// 消息状态
	private String mStrTitle;			// 消息标题
	/**
	 * Filled from the "showdirect" child element, with its text kept exactly as given.
	 */
	private String mStrShowDirect;
	private String mStrMsgFileUrl;		// 消息文件地址
	private String mStrMsgalpha;		// 透明度
	private String mStrDisplaytime;		// 显示时间
	private String mStrPositionright;	// 右边距
	private String mStrPositiontop;		// 上边距
	private String mStrPositionwidth;	// 宽度
	private String mStrPositionheight;	// 高度
	
	@Override
	public String getPid() {
		return pid;
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getmStrMessageCode() {
		return mStrMessageCode;
	}

	public String getmStrType() {
		return mStrType;
	}

	public String getmStrMediaCode() {
		return mStrMediaCode;
	}

	public String getmStrPriority() {
		return mStrPriority;
	}

	public String getmStrConfirmFlag() {
		return mStrConfirmFlag;
	}

	public String getmStrResendtime() {
		return mStrResendtime;
	}

	public String getmStrSendtime() {
		return mStrSendtime;
	}

	public String getmStrMode() {
		return mStrMode;
	}

	public String getmStrTitle() {
		return mStrTitle;
	}

	public String getmStrShowDirect() {
		return mStrShowDirect;
	}

	public String getmStrMsgFileUrl() {
		return mStrMsgFileUrl;
	}

	public String getmStrMsgalpha() {
		return mStrMsgalpha;
	}

	public String getmStrDisplaytime() {
		return mStrDisplaytime;
	}

	public String getmStrPositionright() {
		return mStrPositionright;
	}

	public String getmStrPositiontop() {
		return mStrPositiontop;
	}

	public String getmStrPositionwidth() {
		return mStrPositionwidth;
	}

	public String getmStrPositionheight() {
		return mStrPositionheight;
	}

	public void setmStrMessageCode(String mStrMessageCode) {
		this.mStrMessageCode = mStrMessageCode;
	}

	public void setmStrType(String mStrType) {
		this.mStrType = mStrType;
	}

	public void setmStrMediaCode(String mStrMediaCode) {
		this.mStrMediaCode = mStrMediaCode;
	}

	public void setmStrPriority(String mStrPriority) {
		this.mStrPriority = mStrPriority;
	}

	public void setmStrConfirmFlag(String mStrConfirmFlag) {
		this.mStrConfirmFlag = mStrConfirmFlag;
	}

	public void setmStrResendtime(String mStrResendtime) {
		this.mStrResendtime = mStrResendtime;
	}

	public void setmStrSendtime(String mStrSendtime) {
		this.mStrSendtime = mStrSendtime;
	}

	public void setmStrMode(String mStrMode) {
		this.mStrMode = mStrMode;
	}

	public void setmStrTitle(String mStrTitle) {
		this.mStrTitle = mStrTitle;
	}

	public void setmStrShowDirect(String mStrShowDirect) {
		this.mStrShowDirect = mStrShowDirect;
	}

	public void setmStrMsgFileUrl(String mStrMsgFileUrl) {
		this.mStrMsgFileUrl = mStrMsgFileUrl;
	}

	public void setmStrMsgalpha(String mStrMsgalpha) {
		this.mStrMsgalpha = mStrMsgalpha;
	}

	public void setmStrDisplaytime(String mStrDisplaytime) {
		this.mStrDisplaytime = mStrDisplaytime;
	}

	public void setmStrPositionright(String mStrPositionright) {
		this.mStrPositionright = mStrPositionright;
	}

	public void setmStrPositiontop(String mStrPositiontop) {
		this.mStrPositiontop = mStrPositiontop;
	}

	public void setmStrPositionwidth(String mStrPositionwidth) {
		this.mStrPositionwidth = mStrPositionwidth;
	}

	public void setmStrPositionheight(String mStrPositionheight) {
		this.mStrPositionheight = mStrPositionheight;
	}

	/**
	 * Works in two passes. First it maps each direct child's node name to its text, then each
	 * field reads a fixed lowercase key from that map. A missing tag yields null, so each call
	 * fully replaces the earlier parsed values.
	 */
	@Override
	public void parseSelf(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		// Only direct children are indexed. Deeper elements matter only through the text they add
		// to their parent's content.
		NodeList childrenNodeList = node.getChildNodes();
		// Whitespace text nodes enter the map under DOM's "#text" name, but no field reads that
		// key. When a tag appears twice, the later put wins, so <mode>1</mode><mode>2</mode>
		// leaves the mode as "2".
		for (int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);
			// getTextContent gathers all descendant text, so an element with nested markup yields
			// only its combined text.
			paraValueMap.put(childNode.getNodeName(),
					childNode.getTextContent());
		}
		// Keys must match node names exactly, case included. A child named <MessageCode> leaves
		// this field null.
		this.mStrMessageCode	= paraValueMap.get("messagecode");
		this.mStrType			= paraValueMap.get("type");
		this.mStrMediaCode		= paraValueMap.get("mediacode");
		this.mStrPriority		= paraValueMap.get("priority");
		this.mStrConfirmFlag	= paraValueMap.get("confirmflag");
		this.mStrResendtime		= paraValueMap.get("resendtime");
		this.mStrSendtime		= paraValueMap.get("sendtime");
		this.mStrMode			= paraValueMap.get("mode");
		this.mStrTitle			= paraValueMap.get("title");
		this.mStrShowDirect		= paraValueMap.get("showdirect");
		this.mStrMsgFileUrl		= paraValueMap.get("msgfileurl");
		this.mStrMsgalpha		= paraValueMap.get("msgalpha");
		this.mStrDisplaytime	= paraValueMap.get("displaytime");
		this.mStrPositionright	= paraValueMap.get("positionright");
		this.mStrPositiontop	= paraValueMap.get("positiontop");
		this.mStrPositionwidth	= paraValueMap.get("positionwidth");
		// Only these seventeen keys are read. Any other child tag, for example a "content"
		// element, is collected in the map and then dropped.
		this.mStrPositionheight	= paraValueMap.get("positionheight");
	}

}
