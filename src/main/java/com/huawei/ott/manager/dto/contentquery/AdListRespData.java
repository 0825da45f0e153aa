/*
 * Turns an ad-list XML response into two lists of ad elements, one for picture ads and one for
 * video ads. parseSelf walks the direct children of the given node. For a pictureADList or
 * videoADList child, it builds a fresh list from that child's pictureAD or videoAD entries,
 * copying each entry's area, url and position text. The getters and setters expose those lists,
 * which stay null on a new object until parseSelf has seen the matching list element.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.facade.entity.content.PictureADElement;
import com.huawei.ott.facade.entity.content.VideoADElement;
import com.huawei.ott.manager.dto.base.BaseRespDataList;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AdListRespData  extends BaseRespDataList implements ResponseEntity{
	private static final long serialVersionUID = 8630363487741039207L;
	
	/**
	 * Replaced, not added to, each time a pictureADList element is parsed, so if a response holds
	 * two such lists only the later one's entries remain.
	 */
	private ArrayList<PictureADElement> mPictureADElements;
	private ArrayList<VideoADElement> mVideoADElements;
	public AdListRespData(){
		
	}
	
	/**
	 * Holds the picture element most recently built by parseSelf; it is overwritten for every
	 * pictureAD entry.
	 */
	PictureADElement pictureADElement;
	
	/**
	 * Holds the video element most recently built by parseSelf; it is overwritten for every
	 * videoAD entry.
	 */
	VideoADElement videoADElement;
	@Override
	public void parseSelf(Node node) {
		HashMap<String,String> paraValueMap = new HashMap<String,String>();
		NodeList childrenNodeList = node.getChildNodes();
		for(int i=0;i<childrenNodeList.getLength();i++){
			Node childNode = childrenNodeList.item(i);
			
			if(childNode.getNodeName().equals("pictureADList")){
				
				mPictureADElements = new ArrayList<PictureADElement>();
			
				NodeList listNodeList = childNode.getChildNodes();
				for(int j=0;j<listNodeList.getLength();j++){
					// The name check skips whitespace text nodes, whose DOM name is "#text", as
					// well as any element other than pictureAD.
					if(listNodeList.item(j).getNodeName().equals("pictureAD")){
						Node listNode = listNodeList.item(j);
						NodeList childrenNode = listNode.getChildNodes();
						pictureADElement = new PictureADElement();
						for(int m =0 ;m<childrenNode.getLength();m++){
							Node childsNode = childrenNode.item(m);
							if(childsNode.getNodeName().equals("area")){
								pictureADElement.setArea(childsNode.getTextContent());
							}else if(childsNode.getNodeName().equals("url")){
								pictureADElement.setUrl(childsNode.getTextContent());
							}else if(childsNode.getNodeName().equals("position")){
								pictureADElement.setPosition(childsNode.getTextContent());
							}
						}
						// An entry is kept only when getPosition() is non-null after its children
						// are read; otherwise its area and url are dropped along with it.
						if(pictureADElement.getPosition() != null)
						  mPictureADElements.add(pictureADElement);
					}
				}
			}else if(childNode.getNodeName().equals("videoADList")){
				
				// Built the same way as the picture list; any entries from an earlier videoADList
				// are discarded here.
				mVideoADElements = new ArrayList<VideoADElement>();
				
				NodeList listNodeList = childNode.getChildNodes();
				for(int j=0;j<listNodeList.getLength();j++){
					if(listNodeList.item(j).getNodeName().equals("videoAD")){
						Node listNode = listNodeList.item(j);
						NodeList childrenNode = listNode.getChildNodes();
						videoADElement = new VideoADElement();
						for(int m =0 ;m<childrenNode.getLength();m++){
							Node childsNode = childrenNode.item(m);
							if(childsNode.getNodeName().equals("area")){
								videoADElement.setArea(childsNode.getTextContent());
							}else if(childsNode.getNodeName().equals("url")){
								videoADElement.setUrl(childsNode.getTextContent());
							}else if(childsNode.getNodeName().equals("position")){
								videoADElement.setPosition(childsNode.getTextContent());
							}
						}
						// Same rule as for pictures: a video entry whose getPosition() is null
						// after the child loop is not added.
						if(videoADElement.getPosition() != null)
						  mVideoADElements.add(videoADElement);
					}
				}
			}else{			
				paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());	
		   }
	}
}

	public ArrayList<PictureADElement> getmPictureADElements() {
		return mPictureADElements;
	}

	public void setmPictureADElements(ArrayList<PictureADElement> mPictureADElements) {
		this.mPictureADElements = mPictureADElements;
	}

	public ArrayList<VideoADElement> getmVideoADElements() {
		return mVideoADElements;
	}

	public void setmVideoADElements(ArrayList<VideoADElement> mVideoADElements) {
		this.mVideoADElements = mVideoADElements;
	}
}
