/*
 * Parses a VOD-list response element into a total-count string and a list of media items.
 * parseSelf makes one pass over the direct children. A "vodlist" child is expanded into Vod
 * objects through the inherited getVodInfo, and every other child's text is kept by tag name, from
 * which "counttotal" is read at the end. The list is typed by MediaInterface, and the Vod results
 * are stored through that type.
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

public class VodListRespData extends BaseRespDataList implements
		ResponseEntity {

	private static final long serialVersionUID = -1561284945114629228L;
	private String mStrCounttotal;
	/**
	 * Null until a "vodlist" child is seen; a later "vodlist" replaces the list instead of merging
	 * into it.
	 */
	private ArrayList<MediaInterface> mArrVodlist;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.huawei.ott.manager.dto.base.ResponseEntity#parseSelf(org.w3c.dom
	 * .Node)
	 */
	@Override
	public void parseSelf(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		NodeList childrenNodeList = node.getChildNodes();
		Node childNode;

		for (int i = 0; i < childrenNodeList.getLength(); i++) {
			childNode = childrenNodeList.item(i);
			if (childNode.getNodeName().equals("vodlist")) {
				mArrVodlist = new ArrayList<MediaInterface>();
				Vod tempVod;

				NodeList listNodeList = childNode.getChildNodes();
				for (int j = 0; j < listNodeList.getLength(); j++) {
					// Only "vod" elements are converted; whitespace text nodes and other children
					// of the list are passed over.
					if (listNodeList.item(j).getNodeName().equals("vod")) {
						tempVod = super.getVodInfo(listNodeList.item(j));
						mArrVodlist.add(tempVod);
					}
				}
			} else {
				paraValueMap.put(childNode.getNodeName(),
						childNode.getTextContent());
			}
		}

		// Kept as text without parsing; null when the response has no "counttotal" child.
		this.mStrCounttotal = paraValueMap.get("counttotal");
	}

	/**
	 * setter method
	 * @param mStrCounttotal the mStrCounttotal to set
	 */
	public void setStrCounttotal(String mStrCounttotal) {
		this.mStrCounttotal = mStrCounttotal;
	}

	/**
	 * getter method
	 * @return the mStrCounttotal
	 */
	public String getStrCounttotal() {
		return mStrCounttotal;
	}

	/**
	 * setter method
	 * @param mArrVodlist the mArrVodlist to set
	 */
	public void setArrVodlist(ArrayList<MediaInterface> mArrVodlist) {
		this.mArrVodlist = mArrVodlist;
	}

	/**
	 * getter method
	 * @return the mArrVodlist
	 */
	public ArrayList<MediaInterface> getArrVodlist() {
		return mArrVodlist;
	}

}
