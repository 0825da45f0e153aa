/*
 * Reads a channel-list response. parseSelf passes the children of the channellist element to the
 * inherited getChannelList and converts the counttotal text to an int. pid travels with the
 * response data but is not set by parseSelf.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.facade.entity.content.Channel;
import com.huawei.ott.manager.dto.base.BaseRespDataList;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 获取频道列表响应
 */
public class ChannelListRespData extends BaseRespDataList implements ResponseEntity{
	private static final long serialVersionUID = -7034788282596988515L;

	private int mIntCountTotal; // 用户有权限获取到的频道的总数

	private ArrayList<Channel> mArrayChannelList;

	private String pid;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public int getmIntCountTotal() {
		return mIntCountTotal;
	}

	public void setmIntCountTotal(int mIntCountTotal) {
		this.mIntCountTotal = mIntCountTotal;
	}

	public ArrayList<Channel> getmArrayChannelList() {
		return mArrayChannelList;
	}

	public void setmArrayChannelList(ArrayList<Channel> mArrayChannelList) {
		this.mArrayChannelList = mArrayChannelList;
	}

	public void parseSelf(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();

		NodeList childrenNodeList = node.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);
			// channellist
			if (childNode.getNodeName().equals("channellist")) {
				mArrayChannelList = this.getChannelList(childNode.getChildNodes());
			} else {
				// Other children are kept by node name; only counttotal is read back, after the
				// loop.
				paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
			}
		}
		// Integer.valueOf throws NumberFormatException when counttotal is missing (null) or not a
		// plain integer ("35" works, " 35" fails). Such a response aborts parsing after the
		// channel list has already been set.
		this.mIntCountTotal = Integer.valueOf(paraValueMap.get("counttotal"));
	}
}
