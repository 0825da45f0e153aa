/*
 * Parses a playbill list reply. parseSelf finds the playbilllist child and turns each playbill
 * element inside it into a PlayBill through the inherited getPlayBillInfo, keeping document order.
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

public class PlayBillListRespData extends BaseRespData
		implements ResponseEntity
{
	private static final long serialVersionUID = -8378317440469789107L;
	private String pid;
	/**
	 * Stays null until a playbilllist element is parsed. An empty playbilllist gives an empty
	 * list, not null.
	 */
	private ArrayList<PlayBill> mArrayPlayBillList;
	
	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public ArrayList<PlayBill> getmArrayPlayBillList()
	{
		return mArrayPlayBillList;
	}
	
	public void setArrayPlayBillList(ArrayList<PlayBill> mArrayPlayBillList)
	{
		this.mArrayPlayBillList = mArrayPlayBillList;
	}
	
	public void parseSelf(Node node)
	{
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		NodeList childrenNodeList = node.getChildNodes();

		// The logged count is the raw child count, which includes any text nodes between elements.
		LogUtil.log(LogUtil.DEBUG,"大小："+node.getChildNodes().getLength());
		for (int i = 0; i < childrenNodeList.getLength(); i++)
		{
				Node childNode = (Node)childrenNodeList.item(i);
				
				if (childNode.getNodeName().equals("playbilllist"))
				{	
					// A new list is created for each playbilllist element, so if a reply holds two
					// of them, only the second one's entries remain.
					mArrayPlayBillList = new ArrayList<PlayBill>();
					NodeList listNodeList = childNode.getChildNodes();
					for (int j =0;j < listNodeList.getLength() ;j++){						 
						// Non-playbill children, such as whitespace text nodes, are skipped.
						if(listNodeList.item(j).getNodeName().equals("playbill")){
							PlayBill mPlayBill = this.getPlayBillInfo(listNodeList.item(j));
							mArrayPlayBillList.add(mPlayBill);
						}
					}
				}
				else
				{
				    paraValueMap	.put(childNode.getNodeName(), childNode.getTextContent());
				}
		}
		
	}
	
}
