/*
 * Reads a category-list response. parseSelf hands the children of a categorylist or
 * UGCCategoryListResp element to the inherited getCategoryList, and keeps the counttotal text as a
 * string; on a new object each value stays null when its element is absent.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.facade.entity.content.Category;
import com.huawei.ott.manager.dto.base.BaseRespDataList;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 获取分类列表响应
 * @ClassName: CategoryListRespData
 */
public class CategoryListRespData extends BaseRespDataList implements ResponseEntity{

	private static final long serialVersionUID = -4450083689324717553L;
	private String mStrCounttotal;//个数总数
	private ArrayList<Category> mArrCategorylist ;//分类列表
	
	/** 
	 * 获取查询的总记录数
	 * @return mStrCounttotal
	 * @see CategoryListRespData#mStrCounttotal
	 */
	public String getStrCounttotal() {
		return mStrCounttotal;
	}

	/** 
	 * 获取分类列表
	 * @return mArrCategorylist
	 * @see CategoryListRespData#mArrCategorylist
	 */
	public ArrayList<Category> getArrCategorylist() {
		return mArrCategorylist;
	}

	/** 
	 * 设置查询到的总记录数 
	 * @param mStrCounttotal
	 * @see CategoryListRespData#mStrCounttotal
	 */
	public void setStrCounttotal(String mStrCounttotal) {
		this.mStrCounttotal = mStrCounttotal;
	}

	/** 
	 * 设置分类列表 
	 * @param mArrCategorylist
	 * @see CategoryListRespData#mArrCategorylist
	 */
	public void setArrCategorylist(ArrayList<Category> mArrCategorylist) {
		this.mArrCategorylist = mArrCategorylist;
	}

	/* (non-Javadoc)
	 * @see com.huawei.ott.manager.dto.base.ResponseEntity#parseSelf(org.w3c.dom.Node)
	 */
	public void parseSelf(Node node) {
		// Every other child is recorded by node name, so a repeated name keeps only its last text,
		// and whitespace text nodes land under "#text".
		HashMap<String,String> paraValueMap = new HashMap<String,String>();
		
		NodeList childrenNodeList = node.getChildNodes();
		
		for(int i=0;i<childrenNodeList.getLength();i++){
			Node childNode = childrenNodeList.item(i);
			//分类列表
			if("categorylist".equals(childNode.getNodeName())||"UGCCategoryListResp".equals(childNode.getNodeName())){
				
				// Either element name fills the same list, so ordinary and UGC responses share one
				// result; a second matching element replaces the earlier list.
				mArrCategorylist = this.getCategoryList(childNode.getChildNodes());
			}else{
				paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
			}
		}
		// counttotal is kept as raw text with no number check; it is null when the response lacks
		// that element.
		mStrCounttotal = paraValueMap.get("counttotal");
	}
}
