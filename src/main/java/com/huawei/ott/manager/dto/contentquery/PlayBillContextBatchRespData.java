/*
 * Parses a batch reply of playbill contexts from a DOM tree into three parallel lists of PlayBill
 * objects, one each for the pre, current and next children of every playbillcontext element.
 * parseSelf walks playbillcontextlist, then each playbillcontext inside it, and passes each pre,
 * current or next element to parseChildNodes. parseChildNodes builds one PlayBill from that
 * element's name, channelid, starttime and endtime children. The Node and NodeList fields are
 * scratch cursors shared by both methods, so two parses running at once on one instance would
 * overwrite each other's cursors.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.facade.entity.content.PlayBill;
import com.huawei.ott.manager.dto.base.BaseRespData;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PlayBillContextBatchRespData extends BaseRespData
		implements ResponseEntity
{
	private static final long serialVersionUID = 5306250591076901765L;
	
	/**
	 * Scratch cursors that are overwritten on every loop step of parseSelf and parseChildNodes;
	 * they hold nothing that is needed after a parse ends.
	 */
	private Node childNode, playBillContextNode, playBillChildNode, playBillContextChildNode;
	
	private NodeList contextListNodes, playBillContextNodes, playBillChildNodes;
	
	/**
	 * parseSelf never touches mPre, mCurrent or mNext, so they change only through their setters.
	 * mPlayBill is the object that parseChildNodes is currently building.
	 */
	private PlayBill mPlayBill, mPre, mCurrent, mNext;
	
	/**
	 * The three lists start empty and parseSelf only appends to them, so a second parse on the
	 * same instance adds to what the first one left. Entry i of each list comes from the same
	 * context only when every playbillcontext has exactly one pre, one current and one next; for
	 * example, two complete contexts leave each list with size 2.
	 */
	public ArrayList<PlayBill> mPlayBillListPre = new ArrayList<PlayBill>();;
	
	public ArrayList<PlayBill> mPlayBillListCurrent = new ArrayList<PlayBill>();
	
	public ArrayList<PlayBill> mPlayBillListNext = new ArrayList<PlayBill>();;
	
    public PlayBill getmPre()
	{
		return mPre;
	}
	
	public void setmPre(PlayBill mPre)
	{
		this.mPre = mPre;
	}
	
	public PlayBill getmCurrent()
	{
		return mCurrent;
	}
	
	public void setmCurrent(PlayBill mCurrent)
	{
		this.mCurrent = mCurrent;
	}
	
	public PlayBill getmNext()
	{
		return mNext;
	}
	
	public void setmNext(PlayBill mNext)
	{
		this.mNext = mNext;
	}
	
	public ArrayList<PlayBill> getmPlayBillListPre() {
		return mPlayBillListPre;
	}

	public void setmPlayBillListPre(ArrayList<PlayBill> mPlayBillListPre) {
		this.mPlayBillListPre = mPlayBillListPre;
	}

	public ArrayList<PlayBill> getmPlayBillListCurrent() {
		return mPlayBillListCurrent;
	}

	public void setmPlayBillListCurrent(ArrayList<PlayBill> mPlayBillListCurrent) {
		this.mPlayBillListCurrent = mPlayBillListCurrent;
	}

	public ArrayList<PlayBill> getmPlayBillListNext() {
		return mPlayBillListNext;
	}

	public void setmPlayBillListNext(ArrayList<PlayBill> mPlayBillListNext) {
		this.mPlayBillListNext = mPlayBillListNext;
	}

	/**
	 * Only children named playbillcontextlist are entered. Any other top-level child, including
	 * whitespace text nodes, fails the name check and is skipped.
	 */
	public void parseSelf(Node node)
	{
		NodeList childrenNodeList = node.getChildNodes();
		
		for (int i = 0; i < childrenNodeList.getLength(); i++)
		{
			childNode = childrenNodeList.item(i);
			//播单节点
			if (childNode.getNodeName().equals("playbillcontextlist"))
			{
				contextListNodes = childNode.getChildNodes();
				
				for (int j = 0; j < contextListNodes.getLength(); j++)
				{
					playBillContextNode = contextListNodes.item(j);
					if (playBillContextNode.getNodeName().equals("playbillcontext"))
					{
						playBillContextNodes = playBillContextNode.getChildNodes();
						
						// Children are read in document order, so a context with two pre elements
						// adds two entries to mPlayBillListPre.
						for (int k = 0; k < playBillContextNodes.getLength(); k++)
						{
							playBillContextChildNode = playBillContextNodes.item(k);
							if (playBillContextChildNode.getNodeName().equals("pre"))
							{
								mPlayBillListPre.add(parseChildNodes(playBillContextChildNode));
							}
							else if (playBillContextChildNode.getNodeName().equals("current"))
							{
								mPlayBillListCurrent.add(parseChildNodes(playBillContextChildNode));
							}
							else if (playBillContextChildNode.getNodeName().equals("next"))
							{
								mPlayBillListNext.add(parseChildNodes(playBillContextChildNode));
							}
						}
					}
				}
			}
		}
	}
	
	private PlayBill parseChildNodes(Node node)
	{
		// A new PlayBill is created on every call, so entries already added to a list are not
		// changed by later calls even though the mPlayBill field is reused.
		mPlayBill = new PlayBill();
		playBillChildNodes = node.getChildNodes();
		for (int h = 0; h < playBillChildNodes.getLength(); h++)
		{
			playBillChildNode = playBillChildNodes.item(h);
			// Children with any other name are ignored. If a name appears twice, the later value
			// overwrites the earlier one.
			if (playBillChildNode.getNodeName().equals("name"))
			{
				mPlayBill.setmStrName(playBillChildNode.getTextContent());
			}
			else if (playBillChildNode.getNodeName().equals("channelid"))
			{
				// Integer.parseInt throws NumberFormatException on text that is not a plain
				// decimal int, such as an empty element or " 12" with padding, and that exception
				// ends the whole parse.
				mPlayBill.setmIntChannelId(Integer.parseInt(playBillChildNode.getTextContent()));
			}
			else if (playBillChildNode.getNodeName().equals("starttime"))
			{
				mPlayBill.setmStrStartTime(playBillChildNode.getTextContent());
			}
			else if (playBillChildNode.getNodeName().equals("endtime"))
			{
				mPlayBill.setmStrEndTime(playBillChildNode.getTextContent());
			}
			
		}
		return mPlayBill;
		
	}
	
}
