/*
 * Parses a bill query response: parseSelf reads retcode and retmsg from plain child elements and
 * builds one Bill for each bill element under billlist. Each bill goes through parseBillInfo,
 * which collects its children's texts into a map, constructs a Bill from that map and leaves it in
 * the billInfo field, from where parseSelf adds it to the list. The field thus carries the
 * hand-off between the two methods, and after parsing it holds the last bill read.
 */
package com.huawei.ott.manager.dto.selfservice;

import com.huawei.ott.facade.entity.content.Bill;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QueryBillResp implements ResponseEntity {

	private static final long serialVersionUID = 6549270937614685240L;

	/**
	 * pid
	 */
	private String pid;

	/**
	 * index001 retcode
	 */
	private String mStrRetcode;
	/**
	 * index002 retmsg
	 */
	private String mStrRetmsg;

	/**
	 * billinfo
	 */
	private ArrayList<Bill> mArrBilllist;

	private Bill billInfo;

	public QueryBillResp()
	{

	}

	/**
	 * Every child of the node, including DOM text nodes under #text, is stored by name, and a
	 * repeated child name keeps its last text. The result goes to this.billInfo instead of being
	 * returned, so callers must read the field right after the call.
	 */
	public void parseBillInfo(Node node)
	{
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		NodeList childrenNodeList = node.getChildNodes();
		Bill billInfo;
		for (int i = 0; i < childrenNodeList.getLength(); i++)
		{
			Node childNode = childrenNodeList.item(i);
			paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
		}

		billInfo = new Bill(paraValueMap);
		this.billInfo = billInfo;
	}

	@Override
	public void parseSelf(Node node)
	{
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		NodeList childrenNodeList = node.getChildNodes();

		for (int i = 0; i < childrenNodeList.getLength(); i++)
		{
			Node childNode = childrenNodeList.item(i);

			if ("billlist".equals(childNode.getNodeName()))
			{
				// Recreated for each billlist element; without one the list field keeps its
				// previous value.
				mArrBilllist = new ArrayList<Bill>();
				NodeList listNodeList = childNode.getChildNodes();
				for (int j = 0; j < listNodeList.getLength(); j++)
				{
					if (listNodeList.item(j).getNodeName().equals("bill"))
					{
						parseBillInfo(listNodeList.item(j));
						// Relies on parseBillInfo having just replaced billInfo; each pass adds a
						// distinct Bill because a new one is built on every call.
						mArrBilllist.add(billInfo);
					}
				}
			}
			else
			{
				paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
			}
		}
		// Either value is null when its element is absent.
		this.mStrRetmsg = paraValueMap.get("retmsg");
		this.mStrRetcode = paraValueMap.get("retcode");
	}

	public String getPid()
	{
		return pid;
	}

	public void setPid(String pid)
	{
		this.pid = pid;
	}

	public void setmStrRetcode(String mStrRetcode)
	{
		this.mStrRetcode = mStrRetcode;
	}

	public String getmStrRetcode()
	{
		return mStrRetcode;
	}

	public void setmStrRetmsg(String mStrRetmsg)
	{
		this.mStrRetmsg = mStrRetmsg;
	}

	public String getmStrRetmsg()
	{
		return mStrRetmsg;
	}

	public void setmArrBilllist(ArrayList<Bill> mArrBilllist)
	{
		this.mArrBilllist = mArrBilllist;
	}

	public ArrayList<Bill> getmArrBilllist()
	{
		return mArrBilllist;
	}

	public void setBillInfo(Bill billInfo)
	{
		this.billInfo = billInfo;
	}

	public Bill getBillInfo()
	{
		return billInfo;
	}

}
