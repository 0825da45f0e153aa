/*
 * Parses a sitcom-list response element into a total-count string and a list of Vod objects.
 * parseSelf makes one pass over the element's direct children. Each "vod" inside a "vodlist" child
 * goes through the inherited getVodInfo, and every other child's text is stored by tag name so
 * "counttotal" can be read at the end.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.facade.entity.content.Vod;
import com.huawei.ott.manager.dto.base.BaseRespDataList;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SitcomListRespData extends BaseRespDataList implements
		ResponseEntity {

	private static final long serialVersionUID = -8535273026309331380L;

	private String mStrCounttotal;
	/**
	 * Null until a "vodlist" child is parsed; an empty "vodlist" gives an empty list rather than
	 * null.
	 */
	private ArrayList<Vod> mArrVodlist;

	/**
	 * getter method
	 * 
	 * @return the mStrCounttotal
	 */
	public String getStrCounttotal() {
		return mStrCounttotal;
	}

	/**
	 * getter method
	 * 
	 * @return the mArrVodlist
	 */
	public ArrayList<Vod> getArrVodlist() {
		return mArrVodlist;
	}

	/**
	 * setter method
	 * 
	 * @param mStrCounttotal
	 *            the mStrCounttotal to set
	 */
	public void setStrCounttotal(String mStrCounttotal) {
		this.mStrCounttotal = mStrCounttotal;
	}

	/**
	 * setter method
	 * 
	 * @param mArrVodlist
	 *            the mArrVodlist to set
	 */
	public void setArrVodlist(ArrayList<Vod> mArrVodlist) {
		this.mArrVodlist = mArrVodlist;
	}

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
				// A new list is made for each "vodlist" child, so if two appear, only the vods of
				// the last one are kept.
				mArrVodlist = new ArrayList<Vod>();
				Vod tempVod;
				NodeList listNodeList = childNode.getChildNodes();
				for (int j = 0; j < listNodeList.getLength(); j++) {
					// The name check skips whitespace text nodes and any other non-"vod" children
					// inside the list.
					if (listNodeList.item(j).getNodeName().equals("vod")) {
						tempVod = super.getVodInfo(listNodeList.item(j));
						mArrVodlist.add(tempVod);
					}
				}
			} else {
				// A repeated tag overwrites the earlier entry, so the last "counttotal" wins; the
				// value stays null if the tag is absent.
				paraValueMap.put(childNode.getNodeName(),
						childNode.getTextContent());
			}
		}

		this.mStrCounttotal = paraValueMap.get("counttotal");
	}
}
