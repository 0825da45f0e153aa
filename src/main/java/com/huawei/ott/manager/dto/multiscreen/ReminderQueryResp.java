/*
 * Parses the answer to a reminder query. parseSelf walks the direct children of the response
 * element and turns a reminderContents block into a list of ReminderContent objects, each of which
 * parses its own node. It collects every other child's text into a map, from which retcode, retmsg
 * and countTotal are taken. countTotal stays a string, since no numeric parsing happens here, and
 * pid is only set by callers.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ReminderQueryResp implements ResponseEntity{
	private static final long serialVersionUID = -4175493593756290053L;
	private String mStrRetcode;
	private String mStrRetmsg;
	private String mStrCountTotal;
	/**
	 * This is null until a reminderContents element is parsed, and empty when that element has no
	 * reminderContent children.
	 */
	private ArrayList<ReminderContent> mArrReminderContents; 
	private String pid;
	@Override
	public String getPid() {
		return pid;
	}
	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}
	public String getmStrRetcode() {
		return mStrRetcode;
	}
	public String getmStrRetmsg() {
		return mStrRetmsg;
	}
	public String getmStrCountTotal() {
		return mStrCountTotal;
	}
	public ArrayList<ReminderContent> getmArrReminderContents() {
		return mArrReminderContents;
	}
	public void setmStrRetcode(String mStrRetcode) {
		this.mStrRetcode = mStrRetcode;
	}
	public void setmStrRetmsg(String mStrRetmsg) {
		this.mStrRetmsg = mStrRetmsg;
	}
	public void setmStrCountTotal(String mStrCountTotal) {
		this.mStrCountTotal = mStrCountTotal;
	}
	public void setmArrReminderContents(ArrayList<ReminderContent> mArrReminderContents) {
		this.mArrReminderContents = mArrReminderContents;
	}
	@Override
	public void parseSelf(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();		
		NodeList childrenNodeList = node.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++)
		{
			Node childNode = childrenNodeList.item(i);
			// A new list is created for each reminderContents element met, so if several appear,
			// only the last one's items survive.
			if (childNode.getNodeName().equals("reminderContents"))
			{
				mArrReminderContents = new  ArrayList<ReminderContent>(); 
				 NodeList listNodeList = childNode.getChildNodes();
				 for (int j = 0; j < listNodeList.getLength(); j++)
				 {
					 // Only reminderContent children become items. Whitespace text and other
					 // elements inside the block are skipped.
					 if (listNodeList.item(j).getNodeName().equals("reminderContent"))
					 {
						 ReminderContent tempReminderContent = new ReminderContent();
						 tempReminderContent.parseSelf(listNodeList.item(j));
						 mArrReminderContents.add(tempReminderContent);							
					 }						
				 }	
			}
			else
			{
				paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());						
			}
		}
		// Any of these elements missing from the response leaves its field null.
		mStrCountTotal = paraValueMap.get("countTotal");
		mStrRetcode = paraValueMap.get("retcode");
		mStrRetmsg = paraValueMap.get("retmsg");
	}
	
}
