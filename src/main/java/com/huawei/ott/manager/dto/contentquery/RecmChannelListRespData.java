/*
 * Fills itself from a parsed DOM response node. parseSelf walks the node's direct children once,
 * hands the channellist element to the inherited getChannelList, and gathers every other child's
 * text into a name-to-text map from which only counttotal is kept. The getters return null until
 * parseSelf has run and found the matching element, unless the setters were used.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.facade.entity.content.Channel;
import com.huawei.ott.manager.dto.base.BaseRespDataList;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RecmChannelListRespData extends BaseRespDataList implements
		ResponseEntity {

	private static final long serialVersionUID = 7245430443964739531L;
	private String mStrCounttotal;
	private ArrayList<Channel> mArrChannellist;
	private String pid;

	@Override
	public String getPid() {
		return pid;
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getmStrCounttotal() {
		return mStrCounttotal;
	}

	public void setmStrCounttotal(String mStrCounttotal) {
		this.mStrCounttotal = mStrCounttotal;
	}

	public ArrayList<Channel> getmArrChannellist() {
		return mArrChannellist;
	}

	public void setmArrChannellist(ArrayList<Channel> mArrChannellist) {
		this.mArrChannellist = mArrChannellist;
	}

	@Override
	public void parseSelf(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		NodeList childrenNodeList = node.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);
			// A second channellist child would replace the list built from the first.
			if ("channellist".equals(childNode.getNodeName())) {
				mArrChannellist = getChannelList(childNode.getChildNodes());
			} else {
				// When names repeat, the last text wins; whitespace text nodes land under the DOM
				// name #text and are not read.
				paraValueMap.put(childNode.getNodeName(),
						childNode.getTextContent());
			}
		}

		// Null when the response has no counttotal child.
		mStrCounttotal = paraValueMap.get("counttotal");

	}

}
