/*
 * Reads a favourite list reply: the content entries, a favourite catalog id and an isfavorited
 * flag. parseSelf walks the node's direct children once; a favolist or favoritelist child is
 * handed to the inherited getContentList, and every other child goes into a name-to-text map from
 * which favoId and isfavorited are read afterwards.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.BaseRespDataList;
import com.huawei.ott.manager.dto.base.MediaInterface;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GetFavoriteRespData extends BaseRespDataList implements ResponseEntity {
	private String pid;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	private static final long serialVersionUID = -2413642294291802887L;

	
	/**
	 * Kept as the raw text of the isfavorited element, or null when absent; no conversion to a
	 * boolean is done.
	 */
	private String isFavorited;
	public String getIsFavorited() {
		return isFavorited;
	}

	public void setIsFavorited(String isFavorited) {
		this.isFavorited = isFavorited;
	}

	private ArrayList<MediaInterface > mArrFavoList;
    private String mStrFavoId;
	
	public String getmStrFavoId() {
		return mStrFavoId;
	}

	public void setmStrFavoId(String mStrFavoId) {
		this.mStrFavoId = mStrFavoId;
	}

	/**
	 * @return the mArrFavoList
	 */
	public ArrayList<MediaInterface > getArrFavoList() {
		return mArrFavoList;
	}

	/**
	 * @param arrFavoList the mArrFavoList to set
	 */
	public void setArrFavoList(ArrayList<MediaInterface > arrFavoList) {
		this.mArrFavoList = arrFavoList;
	}

	//解析消息
	@Override
	public void parseSelf(Node node) {
	
		HashMap <String,String> paraValueMap = new HashMap <String,String>();
		NodeList childrenNodeList = node.getChildNodes();
		for(int i = 0;i<childrenNodeList.getLength();i++)
		{
			Node childNode = childrenNodeList.item(i);
			// Both element names are accepted; if both appear, the later one replaces the list
			// built from the earlier.
			if (childNode.getNodeName().equals("favolist") || childNode.getNodeName().equals("favoritelist")) {
				this.mArrFavoList=this.getContentList(childNode.getChildNodes());				
			}
			else
			{	
				paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
				
			}
			
			
		}
		this.mStrFavoId=paraValueMap.get("favoId");
		this.isFavorited = paraValueMap.get("isfavorited");

	}
	
}
