/*
 * Parses a playbill list response. parseSelf walks the direct children of the response node, and
 * for a playbilllist child it converts each playbill element into a PlayBill through the inherited
 * getPlayBillInfo. The text of every other child goes into a name-to-text map keyed by element
 * name. The debug log line reports the child count before the scan.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.facade.entity.content.PlayBill;
import com.huawei.ott.manager.dto.base.BaseRespData;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RecomPlayBillListResp extends BaseRespData implements
ResponseEntity {

	private static final long serialVersionUID = 8745631521217421196L;
	/**
	 * Null until a playbilllist element has been parsed or the setter has been called.
	 */
	private ArrayList<PlayBill> mArrayPlayBillList;
	private String pid;

	@Override
	public String getPid() {
		return pid;
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}

	public ArrayList<PlayBill> getmArrayPlayBillList() {
		return mArrayPlayBillList;
	}

	public void setArrayPlayBillList(ArrayList<PlayBill> mArrayPlayBillList) {
		this.mArrayPlayBillList = mArrayPlayBillList;
	}
	@Override
	public void parseSelf(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		NodeList childrenNodeList = node.getChildNodes();

		LogUtil.log(LogUtil.DEBUG, "大小：" + node.getChildNodes().getLength());
		for (int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);

			if (childNode.getNodeName().equals("playbilllist")) {
				// A repeated playbilllist element replaces the earlier list rather than adding to
				// it.
				mArrayPlayBillList = new ArrayList<PlayBill>();
				NodeList listNodeList = childNode.getChildNodes();
				for (int j = 0; j < listNodeList.getLength(); j++) {
					// Whitespace text nodes and any elements other than playbill are skipped.
					if (listNodeList.item(j).getNodeName().equals("playbill")) {
						PlayBill mPlayBill = getPlayBillInfo(listNodeList
								.item(j));

						mArrayPlayBillList.add(mPlayBill);
					}
				}
			} else {
				paraValueMap.put(childNode.getNodeName(),
						childNode.getTextContent());
			}

		}
	}

}
