/*
 * Parses a VOD list response. Each vod element under vodlist is converted with the inherited
 * getVodInfo and kept as a MediaInterface, and the text of every other direct child is gathered by
 * element name so that counttotal can be picked out. After parseSelf the getters expose the
 * results; before it they return null unless the setters were used.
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

public class RelativeVodListResp extends BaseRespDataList implements
		ResponseEntity {

	private static final long serialVersionUID = 6480082555446421180L;
	private ArrayList<MediaInterface> mArrVodlist;
	private String mStrCounttotal;
	
	

	@Override
	public void parseSelf(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		NodeList childrenNodeList = node.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);

			if (childNode.getNodeName().equals("vodlist")) {
				// A new list is made for each vodlist element, so when the element repeats only
				// the last one's items are kept.
				mArrVodlist = new ArrayList<MediaInterface>();
				NodeList listNodeList = childNode.getChildNodes();
				for (int j = 0; j < listNodeList.getLength(); j++) {
					if (listNodeList.item(j).getNodeName().equals("vod")) {
						Vod tempVod = super.getVodInfo(listNodeList.item(j));
						mArrVodlist.add(tempVod);
					}
				}
			} else {
				// A later child with the same name overwrites the earlier one in the map.
				paraValueMap.put(childNode.getNodeName(),
						childNode.getTextContent());
			}
		}
		// Null if no counttotal child exists.
		mStrCounttotal = paraValueMap.get("counttotal");
	}
	
	public void setStrCounttotal(String mStrCounttotal) {
		this.mStrCounttotal = mStrCounttotal;
	}

	public String getStrCounttotal() {
		return mStrCounttotal;
	}

	public void setArrVodlist(ArrayList<MediaInterface> mArrVodlist) {
		this.mArrVodlist = mArrVodlist;
	}

	public ArrayList<MediaInterface> getArrVodlist() {
		return mArrVodlist;
	}
}
