/*
 * Parses the list of a user's play lists. parseSelf passes the playlists element to the inherited
 * getPlayLists to fill mArrPlaylists and maps the text of all other children by element name. It
 * then reads countTotal, retmsg and retcode from that map.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.facade.entity.account.PlayList;
import com.huawei.ott.manager.dto.base.BaseRespDataList;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 对应 PlayListQueryResp.xml
 */
public class PlayListQueryResp extends BaseRespDataList implements
		ResponseEntity {
	private static final long serialVersionUID = 2615182088220325154L;
	// ----------------------------------------------------------------------
	private String pid;

	@Override
	public String getPid() {
		return pid;
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}

	// ----------------------------------------------------------------------

	// 参数定义
	private int mIntRetcode; // 返回值
	private String mStrRetmsg; // 描述信息
	private int mIntCountTotal; // 播放列表的个数
	/**
	 * Null when the response has no playlists element.
	 */
	private ArrayList<PlayList> mArrPlaylists; // 用户的所有播放列表

	public int getmIntRetcode() {
		return mIntRetcode;
	}

	public String getmStrRetmsg() {
		return mStrRetmsg;
	}

	public int getmIntCountTotal() {
		return mIntCountTotal;
	}

	public ArrayList<PlayList> getmArrPlaylists() {
		return mArrPlaylists;
	}

	public void setmIntRetcode(int mIntRetcode) {
		this.mIntRetcode = mIntRetcode;
	}

	public void setmStrRetmsg(String mStrRetmsg) {
		this.mStrRetmsg = mStrRetmsg;
	}

	public void setmIntCountTotal(int mIntCountTotal) {
		this.mIntCountTotal = mIntCountTotal;
	}

	public void setmArrPlaylists(ArrayList<PlayList> mArrPlaylists) {
		this.mArrPlaylists = mArrPlaylists;
	}

	@Override
	public void parseSelf(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		NodeList childrenNodeList = node.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);
			// Only an element named exactly playlists goes to getPlayLists; all other children,
			// including whitespace text nodes, go into the map.
			if ("playlists".equals(childNode.getNodeName())) {
				// 获取用户的播放列表
				mArrPlaylists = getPlayLists(childNode.getChildNodes());
			} else {
				paraValueMap.put(childNode.getNodeName(),
						childNode.getTextContent());
			}
		}
		// A missing countTotal or retcode becomes 0, so a missing retcode cannot be told apart
		// from a reported 0. For example, countTotal 3 with no retcode gives 3 and 0. A
		// non-numeric value makes parseInt throw NumberFormatException.
		mIntCountTotal = paraValueMap.get("countTotal") == null ? 0
				: Integer.parseInt(paraValueMap.get("countTotal"));
		mStrRetmsg = paraValueMap.get("retmsg");
		mIntRetcode = paraValueMap.get("retcode") == null ? 0 : Integer
				.parseInt(paraValueMap.get("retcode"));
	}

}
