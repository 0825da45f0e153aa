/*
 * Parses a search response. parseSelf scans the direct children of the response node, passes the
 * contentlist element's children to the inherited getContentsList, and gathers every other child's
 * text into a name-to-text map. Only counttotal is read from that map, and it is stored as the
 * content total. isfavorited changes only through its setter and is otherwise 0.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.manager.dto.base.BaseRespDataList;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SearchRespData extends BaseRespDataList implements ResponseEntity
{

	private static final long serialVersionUID = 1L;
	private String mStrContenttotal;
	private ArrayList<Content> mArrContentlist;
	private String starttime;
	private String endtime;
	private int isfavorited;

	public String getmStrContenttotal()
	{
		return mStrContenttotal;
	}

	public void setmStrContenttotal(String mStrContenttotal)
	{
		this.mStrContenttotal = mStrContenttotal;
	}

	public ArrayList<Content> getmArrContentlist()
	{
		return mArrContentlist;
	}

	public void setmArrContentlist(ArrayList<Content> mArrContentlist)
	{
		this.mArrContentlist = mArrContentlist;
	}
	
	public int getIsfavorited() {
		return isfavorited;
	}

	public void setIsfavorited(int isfavorited) {
		this.isfavorited = isfavorited;
	}

	@Override
	public void parseSelf(Node node)
	{
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		NodeList childrenNodeList = node.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++)
		{
			Node childNode = childrenNodeList.item(i);

			if (childNode.getNodeName().equals("contentlist"))
			{
				// A repeated contentlist replaces the earlier list; without one, the list stays
				// null on a new object.
				mArrContentlist = getContentsList(childNode.getChildNodes());

			}
			else
				paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());

		}

		// The response element is counttotal, stored in the field named contenttotal; it is null
		// when absent.
		mStrContenttotal = paraValueMap.get("counttotal");
	}

}
