/*
 * Fills itself from a DOM response node in parseSelf: the contentlist child becomes a list of
 * Content objects built by the inherited getContentInfo, and every other child is stored by name
 * so that counttotal can be read from its text. The getters then expose the total and the list.
 */
package com.huawei.ott.manager.dto.recommendengine;

import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.manager.dto.base.BaseRespData;
import com.huawei.ott.manager.dto.base.MediaInterface;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DynamicRecmFilmRespData extends BaseRespData implements
		ResponseEntity {
	private static final long serialVersionUID = 5089235016088625339L;
	private String pid;
	private String mStrCounttotal;
	private ArrayList<MediaInterface> mArrContentlist;

	@Override
	public String getPid() {
		return pid;
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getStrCounttotal() {
		return mStrCounttotal;
	}

	public ArrayList<MediaInterface> getArrContentlist() {
		return mArrContentlist;
	}

	public void setStrCounttotal(String mStrCounttotal) {
		this.mStrCounttotal = mStrCounttotal;
	}

	public void setArrContentlist(ArrayList<MediaInterface> mArrContentlist) {
		this.mArrContentlist = mArrContentlist;
	}

	@Override
	public void parseSelf(Node node) {
		// Collects the text of each non-list child keyed by element name; a repeated name keeps
		// the last value, and DOM text nodes land under the key #text.
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		NodeList childrenNodeList = node.getChildNodes();

		for (int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);
			if (childNode.getNodeName().equals("contentlist")) {
				// A new list replaces any earlier one, so if contentlist appears twice only the
				// last one's entries remain; without a contentlist element the field keeps its
				// previous value, which is null on a fresh object.
				mArrContentlist = new ArrayList<MediaInterface>();
				NodeList listNodeList = childNode.getChildNodes();
				for (int j = 0; j < listNodeList.getLength(); j++) {
					// Children named content and children named vod are both read with the same
					// helper; any other child, such as a whitespace text node, is skipped.
					if (listNodeList.item(j).getNodeName().equals("content")||listNodeList.item(j).getNodeName().equals("vod")) {
						Content tempContent = getContentInfo(listNodeList
								.item(j));
						mArrContentlist.add(tempContent);
					}
				}

			} else {
				paraValueMap
						.put(childNode.getNodeName(), childNode.getTextContent());
			}
		}
		// Stays null when the response has no counttotal element.
		mStrCounttotal = paraValueMap.get("counttotal");
	}
}
