/*
 * Parses an order query response into retcode, retmsg and a list of Product objects. parseSelf
 * walks the node's direct children: each product element under productlist is turned into a
 * Product by a single ProductResp instance, created up front and reused for every entry, and the
 * texts of all other children are kept by name for the final retcode and retmsg lookups. pid is
 * handled only through its accessors.
 */
package com.huawei.ott.manager.dto.selfservice;

import com.huawei.ott.facade.entity.content.Product;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.basicbusiness.ProductResp;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QueryOrderResp implements ResponseEntity
{

	private static final long serialVersionUID = -5727863889122625329L;
	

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
	 * productlist
	 */
	private ArrayList<Product> mArrProductlist;
	
	// Getters and Setters
	public String getPid()
	{
		return pid;
	}

	public void setPid(String pid)
	{
		this.pid = pid;
	}

	public String getmStrRetcode()
	{
		return mStrRetcode;
	}

	public String getmStrRetmsg()
	{
		return mStrRetmsg;
	}

	public ArrayList<Product> getmArrProductlist()
	{
		return mArrProductlist;
	}

	public void setmStrRetcode(String mStrRetcode)
	{
		this.mStrRetcode = mStrRetcode;
	}

	public void setmStrRetmsg(String mStrRetmsg)
	{
		this.mStrRetmsg = mStrRetmsg;
	}

	public void setmArrProductlist(ArrayList<Product> mArrProductlist)
	{
		this.mArrProductlist = mArrProductlist;
	}

	@Override
	public void parseSelf(Node node)
	{
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		NodeList childrenNodeList = node.getChildNodes();
		Product product;
		// One helper instance serves every product element in this call.
		ProductResp tempProduct = new ProductResp();
		
		for (int i = 0; i < childrenNodeList.getLength(); i++)
		{
			Node childNode = childrenNodeList.item(i);
			if (childNode.getNodeName().equals("productlist"))
			{
				//productlist node
				mArrProductlist = new ArrayList<Product>();
				NodeList listNodeList = childNode.getChildNodes();
				// Only children named product are converted, so whitespace text nodes and other
				// tags inside productlist are skipped; a second productlist element would start a
				// fresh list.
				for (int j = 0; j < listNodeList.getLength(); j++)
				{
					if (listNodeList.item(j).getNodeName().equals("product"))
					{
						product = tempProduct.getProduct(listNodeList.item(j));
						mArrProductlist.add(product);
					}
				}
			}
			else
			{
				paraValueMap.put(childNode.getNodeName(),childNode.getTextContent());
			}
		}
		// Each is null when its element is absent, replacing any earlier value.
		this.mStrRetmsg = paraValueMap.get("retmsg");
		this.mStrRetcode = paraValueMap.get("retcode");	
	}

}
