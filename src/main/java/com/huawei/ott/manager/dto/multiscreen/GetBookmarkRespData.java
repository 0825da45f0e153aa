/*
 * Turns a bookmark list reply into BookmarkInfo objects. parseSelf looks for bklist children and,
 * for each bookmark element under them, calls parseBookmarkInfo, which leaves its result in the
 * shared bookmarkInfo field, then appends that field to the list; the two calls must stay in this
 * order, and bookmarkInfo ends up holding the last bookmark parsed.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.facade.entity.account.BookmarkInfo;
import com.huawei.ott.facade.entity.content.Picture;
import com.huawei.ott.manager.dto.base.BaseRespData;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GetBookmarkRespData extends BaseRespData
		implements ResponseEntity {
	private String pid;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	private static final long serialVersionUID = 3876815071935302540L;
	private BookmarkInfo bookmarkInfo;
	private ArrayList<BookmarkInfo> BookmarkInfolist;
	/**
	 * Picture children go through the inherited getPictureInfo; every other child becomes a
	 * name-to-text entry passed to the BookmarkInfo constructor. If several picture children
	 * appear, only the last is kept.
	 */
	public void parseBookmarkInfo(Node node){
		HashMap<String,String> paraValueMap = new HashMap<String,String>();
		Node childNode;
		NodeList childrenNodeList = node.getChildNodes();
		Picture mPictureTemp = null;
		for(int i =0;i <childrenNodeList.getLength();++i){
			childNode = childrenNodeList.item(i);
			if("picture".equals(childNode.getNodeName())){
				mPictureTemp = getPictureInfo(childNode);
			}
			else{
				paraValueMap.put(childNode.getNodeName(),childNode.getTextContent());
			}
		}
		this.bookmarkInfo = new BookmarkInfo(paraValueMap);
		if(null != mPictureTemp)
			this.bookmarkInfo.setmPicture(mPictureTemp);
	}
	@Override
	public void parseSelf(Node node) {
		Node childNode;
		NodeList childrenNodeList = node.getChildNodes();
		for(int i = 0;i<childrenNodeList.getLength();++i){
			childNode = childrenNodeList.item(i);
			if(childNode.getNodeName().equals("bklist")){	
				// The list is recreated for each bklist element, so only bookmarks under the last
				// bklist survive; with no bklist the list stays null.
				BookmarkInfolist = new ArrayList<BookmarkInfo>();
				NodeList listNodeList = childNode.getChildNodes();
				for(int j = 0;j<listNodeList.getLength();++j){
					if(listNodeList.item(j).getNodeName().equals("bookmark")){
						parseBookmarkInfo(listNodeList.item(j));
						BookmarkInfolist.add(getBookmarkInfo());
					}
				}
			}
		}
	}
	public BookmarkInfo getBookmarkInfo() {
		return bookmarkInfo;
	}
	public void setBookmarkInfo(BookmarkInfo bookmarkInfo) {
		this.bookmarkInfo = bookmarkInfo;
	}
	public ArrayList<BookmarkInfo> getBookmarkInfolist() {
		return BookmarkInfolist;
	}
	public void setBookmarkInfolist(ArrayList<BookmarkInfo> bookmarkInfolist) {
		BookmarkInfolist = bookmarkInfolist;
	}
	
	
}
