/*
 * Holds one rolling message as plain strings read from an XML element, including its overlay size
 * and position and its scroll settings. A caller hands the element to parseSelf, which indexes the
 * element's direct children by tag name and copies twenty-four of them into the fields. The
 * getters then return those values unchanged, with no conversion to numbers, colours or times. The
 * pid is kept apart from parsing and moves only through setPid and getPid. Calling parseSelf again
 * overwrites every parsed field and sets to null any field whose tag the new element lacks.
 */
package com.huawei.ott.manager.dto.base;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RollMessage implements ResponseEntity {

	private static final long serialVersionUID = -8781928329092424949L;
	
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
	private String mStrContent;			// 消息内容
	private String mStrIcon1;			// 图标1
	private String mStrIcon2;			// 图标2
	private String mStrBgcolor;			// 背景色
	private String mStrFont;			// 字体
	private String mStrFontcolor;		// 字体颜色
	private String mStrFontsize;		// 字体大小
	private String mStrOverlayheight;	// 网窗高度
	private String mStrOverlaywidth;	// 网窗宽度
	private String mStrOverlayX;		// X轴坐标
	private String mStrOverlayY;		// Y轴坐标
	private String mStrRolltimes;		// 滚动次数
	private String mStrRollspeed;		// 滚动速度
	private String mStrRollplace;		// 滚动位置
	private String mStrRollmode;		// 滚动方式
	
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

	public String getmStrContent() {
		return mStrContent;
	}

	public String getmStrIcon1() {
		return mStrIcon1;
	}

	public String getmStrIcon2() {
		return mStrIcon2;
	}

	public String getmStrBgcolor() {
		return mStrBgcolor;
	}

	public String getmStrFont() {
		return mStrFont;
	}

	public String getmStrFontcolor() {
		return mStrFontcolor;
	}

	public String getmStrFontsize() {
		return mStrFontsize;
	}

	public String getmStrOverlayheight() {
		return mStrOverlayheight;
	}

	public String getmStrOverlaywidth() {
		return mStrOverlaywidth;
	}

	public String getmStrOverlayX() {
		return mStrOverlayX;
	}

	public String getmStrOverlayY() {
		return mStrOverlayY;
	}

	public String getmStrRolltimes() {
		return mStrRolltimes;
	}

	public String getmStrRollspeed() {
		return mStrRollspeed;
	}

	public String getmStrRollplace() {
		return mStrRollplace;
	}

	public String getmStrRollmode() {
		return mStrRollmode;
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

	public void setmStrContent(String mStrContent) {
		this.mStrContent = mStrContent;
	}

	public void setmStrIcon1(String mStrIcon1) {
		this.mStrIcon1 = mStrIcon1;
	}

	public void setmStrIcon2(String mStrIcon2) {
		this.mStrIcon2 = mStrIcon2;
	}

	public void setmStrBgcolor(String mStrBgcolor) {
		this.mStrBgcolor = mStrBgcolor;
	}

	public void setmStrFont(String mStrFont) {
		this.mStrFont = mStrFont;
	}

	public void setmStrFontcolor(String mStrFontcolor) {
		this.mStrFontcolor = mStrFontcolor;
	}

	public void setmStrFontsize(String mStrFontsize) {
		this.mStrFontsize = mStrFontsize;
	}

	public void setmStrOverlayheight(String mStrOverlayheight) {
		this.mStrOverlayheight = mStrOverlayheight;
	}

	public void setmStrOverlaywidth(String mStrOverlaywidth) {
		this.mStrOverlaywidth = mStrOverlaywidth;
	}

	public void setmStrOverlayX(String mStrOverlayX) {
		this.mStrOverlayX = mStrOverlayX;
	}

	public void setmStrOverlayY(String mStrOverlayY) {
		this.mStrOverlayY = mStrOverlayY;
	}

	public void setmStrRolltimes(String mStrRolltimes) {
		this.mStrRolltimes = mStrRolltimes;
	}

	public void setmStrRollspeed(String mStrRollspeed) {
		this.mStrRollspeed = mStrRollspeed;
	}

	public void setmStrRollplace(String mStrRollplace) {
		this.mStrRollplace = mStrRollplace;
	}

	public void setmStrRollmode(String mStrRollmode) {
		this.mStrRollmode = mStrRollmode;
	}

	/**
	 * Fills the fields in two passes. First it stores every direct child node in a map from node
	 * name to text, then each field takes the entry under a fixed lowercase key. A field whose tag
	 * is absent becomes null, so the method replaces earlier values rather than merging with them.
	 */
	@Override
	public void parseSelf(Node node) {
		// The map is local to each call, so nothing from a previous parse carries into this one.
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		// Only direct children are indexed. Nested elements count only through the text they add
		// to their parent's content.
		NodeList childrenNodeList = node.getChildNodes();
		// Every child goes into the map, including whitespace text nodes, which DOM names "#text"
		// and which no field reads. If a tag repeats, put keeps the last one:
		// <title>A</title><title>B</title> leaves the title as B.
		for (int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);
			// getTextContent joins the text of all descendants, so <content>Hi
			// <b>there</b></content> yields "Hi there" with the markup dropped.
			paraValueMap.put(childNode.getNodeName(),
					childNode.getTextContent());
		}
		// Lookups match DOM node names exactly, case included. A child named <MessageCode> would
		// not match "messagecode", and the field would be null.
		this.mStrMessageCode	= paraValueMap.get("messagecode");
		this.mStrType			= paraValueMap.get("type");
		this.mStrMediaCode		= paraValueMap.get("mediacode");
		this.mStrPriority		= paraValueMap.get("priority");
		this.mStrConfirmFlag	= paraValueMap.get("confirmflag");
		this.mStrResendtime		= paraValueMap.get("resendtime");
		this.mStrSendtime		= paraValueMap.get("sendtime");
		this.mStrMode			= paraValueMap.get("mode");
		this.mStrTitle			= paraValueMap.get("title");
		this.mStrContent		= paraValueMap.get("content");
		this.mStrIcon1			= paraValueMap.get("icon1");
		this.mStrIcon2			= paraValueMap.get("icon2");
		this.mStrBgcolor		= paraValueMap.get("bgcolor");
		this.mStrFont			= paraValueMap.get("font");
		this.mStrFontcolor		= paraValueMap.get("fontcolor");
		this.mStrFontsize		= paraValueMap.get("fontsize");
		this.mStrOverlayheight	= paraValueMap.get("overlayheight");
		this.mStrOverlaywidth	= paraValueMap.get("overlaywidth");
		// The X and Y keys are all lowercase, so the elements must be named <overlayx> and
		// <overlayy>. A child named <overlayX> leaves the field null.
		this.mStrOverlayX		= paraValueMap.get("overlayx");
		this.mStrOverlayY		= paraValueMap.get("overlayy");
		this.mStrRolltimes		= paraValueMap.get("rolltimes");
		this.mStrRollspeed		= paraValueMap.get("rollspeed");
		this.mStrRollplace		= paraValueMap.get("rollplace");
		this.mStrRollmode		= paraValueMap.get("rollmode");
	}
	
}
