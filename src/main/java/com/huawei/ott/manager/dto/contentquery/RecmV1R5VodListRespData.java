/*
 * Parses a recommended-VOD response whose items sit under a contentlist element. Each vod child
 * becomes a Vod through the inherited getVodInfo and is stored as a MediaInterface, while the
 * other top-level children are collected by name so that counttotal can be read. The getters
 * return parsed data only after parseSelf has run.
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

public class RecmV1R5VodListRespData extends BaseRespDataList implements
ResponseEntity {

	private static final long serialVersionUID = 995614407209591586L;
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

			// Equals on getNodeName works for every DOM node, since text nodes report #text rather
			// than null.
			if (childNode.getNodeName().equals("contentlist")) {
				// A fresh list is made for each contentlist element, so a repeated element
				// discards earlier items; with no contentlist the field keeps its prior value,
				// which is null on a new object.
				mArrVodlist = new ArrayList<MediaInterface>();
				NodeList listNodeList = childNode.getChildNodes();
				for (int j = 0; j < listNodeList.getLength(); j++) {
					// Only vod elements are counted; whitespace text and other siblings are
					// skipped.
					if (listNodeList.item(j).getNodeName().equals("vod")) {
						Vod tempVod = super.getVodInfo(listNodeList.item(j));
						mArrVodlist.add(tempVod);
					}
				}

			} else {
				paraValueMap.put(childNode.getNodeName(),
						childNode.getTextContent());
			}

		}

		// Null if absent; the value is kept as text, not parsed as a number.
		mStrCounttotal = paraValueMap.get("counttotal");
	}

}
