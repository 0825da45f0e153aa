/*
 * Parses a reply that holds a pre, a current and a next playbill into three PlayBill fields. For
 * each such child, parseSelf scans the child's own children and stops at the first one named
 * playbill, parsing it with the inherited getPlayBillInfo. Before that point, each non-playbill
 * child causes the whole pre, current or next element to be parsed as a flat playbill, and that
 * result is kept only when its getmStrId() is non-null.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.facade.entity.content.PlayBill;
import com.huawei.ott.manager.dto.base.BaseRespData;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PlayBillContextRespData extends BaseRespData
		implements ResponseEntity
{
	private static final long serialVersionUID = -4130603007112461954L;
	private String pid;
	
	private PlayBill mPre, mCurrent, mNext;
	
	public String getPid()
	{
		return pid;
	}
	
	public void setPid(String pid)
	{
		this.pid = pid;
	}
	
	public PlayBill getPre()
	{
		return mPre;
	}
	
	public void setPre(PlayBill mPre)
	{
		this.mPre = mPre;
	}
	
	public PlayBill getCurrent()
	{
		return mCurrent;
	}
	
	public void setCurrent(PlayBill mCurrent)
	{
		this.mCurrent = mCurrent;
	}
	
	public PlayBill getNext()
	{
		return mNext;
	}
	
	public void setNext(PlayBill mNext)
	{
		this.mNext = mNext;
	}

	public void parseSelf(Node node)
	{
		NodeList childrenNodeList = node.getChildNodes();
		
		// A later pre, current or next element replaces whatever an earlier element of the same
		// name set.
		for (int i = 0; i < childrenNodeList.getLength(); i++)
		{
				Node childNode = childrenNodeList.item(i);
				if (childNode.getNodeName().equals("pre"))
				{
					NodeList listNodeList = childNode.getChildNodes();
					for (int j = 0; j < listNodeList.getLength(); j++)
					{
						// Worked case: for children [text, playbill], the text node first triggers
						// a flat parse of the pre element, then the playbill is parsed and the
						// loop breaks, so the nested playbill result wins. When no playbill child
						// exists, mPre takes the flat result whenever its id is non-null.
						if (listNodeList.item(j).getNodeName().equals("playbill"))
						{
							PlayBill tempPlayBill = this.getPlayBillInfo(listNodeList.item(j));
							mPre = tempPlayBill;
							break;
						}
						
						PlayBill tempPlayBill = this.getPlayBillInfo(childNode);
						// The id check stops a flat parse that finds no id from overwriting a
						// value already set.
						if (tempPlayBill.getmStrId() != null)
						{
							mPre = tempPlayBill;
						}
					}
				}
				else if (childNode.getNodeName().equals("current"))
				{
					NodeList listNodeList = childNode.getChildNodes();
					
					for (int j = 0; j < listNodeList.getLength(); j++)
					{
						if (listNodeList.item(j).getNodeName().equals("playbill"))
						{
							PlayBill tempPlayBill = this.getPlayBillInfo(listNodeList.item(j));
							mCurrent = tempPlayBill;
							break;
						}
						
						PlayBill tempPlayBill = this.getPlayBillInfo(childNode);
						if (tempPlayBill.getmStrId() != null)
						{
							mCurrent = tempPlayBill;
						}
					}
				}
				else if (childNode.getNodeName().equals("next"))
				{
					NodeList listNodeList = childNode.getChildNodes();
					
					for (int j = 0; j < listNodeList.getLength(); j++)
					{
						if (listNodeList.item(j).getNodeName().equals("playbill"))
						{
							PlayBill tempPlayBill = this.getPlayBillInfo(listNodeList.item(j));
							mNext = tempPlayBill;
							break;
						}
						
						PlayBill tempPlayBill = this.getPlayBillInfo(childNode);
						if (tempPlayBill.getmStrId() != null)
						{
							mNext = tempPlayBill;
						}
					}
				}
		}
	}
}
