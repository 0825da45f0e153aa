/*
 * Parses a VOD list response. parseSelf scans the direct children of the given node, turns each
 * vod under vodlist into a Vod through the inherited getVodInfo, and records the text of every
 * other child by name so that counttotal can be extracted. The list is typed as MediaInterface, so
 * callers see the Vod entries through that interface. The getters reflect the most recent
 * parseSelf or setter call.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.facade.entity.content.Vod;
import com.huawei.ott.manager.dto.base.BaseRespDataList;
import com.huawei.ott.manager.dto.base.MediaInterface;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RecmVodListRespData extends BaseRespDataList implements ResponseEntity {

	private static final long serialVersionUID = -5605555347283244121L;
	private ArrayList<MediaInterface> mArrVodlist;
	private String mStrCounttotal;

	public String getStrCounttotal() {
		return mStrCounttotal;
	}
	public ArrayList<MediaInterface> getArrVodlist() {
		return mArrVodlist;
	}
	public void setStrCounttotal(String mStrCounttotal) {
		this.mStrCounttotal = mStrCounttotal;
	}
	public void setArrVodlist(ArrayList<MediaInterface> mArrVodlist) {
		this.mArrVodlist = mArrVodlist;
	}

	@Override
	public void parseSelf(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		NodeList childrenNodeList = node.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);

			if (childNode.getNodeName().equals("vodlist")) {
				// Each vodlist element starts a new list, and items from an earlier one are
				// dropped.
				mArrVodlist = new ArrayList<MediaInterface>();
				NodeList listNodeList = childNode.getChildNodes();
				for (int j = 0; j < listNodeList.getLength(); j++) {
					// Non-vod children, including whitespace text nodes, are passed over.
					if (listNodeList.item(j).getNodeName().equals("vod")) {
						Vod tempVod = super.getVodInfo(listNodeList.item(j));
						mArrVodlist.add(tempVod);
					}
				}
			} else {
				// getTextContent joins all descendant text, so a nested child yields its flattened
				// text.
				paraValueMap.put(childNode.getNodeName(),
						childNode.getTextContent());
			}

		}

		// Stays null when no counttotal child exists.
		mStrCounttotal = paraValueMap.get("counttotal");
	}
	
}
