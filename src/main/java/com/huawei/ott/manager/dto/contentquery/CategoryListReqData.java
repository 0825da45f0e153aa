/*
 * Holds the parameters of a category-list query and serializes them into request XML. envelopSelf
 * writes a CategoryListReq element containing categoryid, an optional type, count and offset, each
 * on its own CRLF-terminated line. envelopUGCSelf writes a UGCCategoryListReq that carries only
 * the category ID. All values are stored and written as strings.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.manager.dto.base.RequestEntity;

/**
 * 获取分类列表请求数据
 * @ClassName: CategoryListReqData
 *
 */
public class CategoryListReqData implements RequestEntity{

	private static final long serialVersionUID = 8048553011310500247L;
	private String mStrCategoryid;//上层分类ID
	private String mStrType;//分类类型
	/**
	 * Count and offset are strings too, so no numeric check happens before they are written into
	 * the XML.
	 */
	private String mStrCount;//查询分类列表个数
	private String mStrOffset;//起始索引位
	
	/** 
	 * 获取上层的分类ID
	 * @return mStrCategoryid
	 * @see CategoryListReqData#mStrCategoryid
	 */
	public String getStrCategoryid() {
		return mStrCategoryid;
	}
	
	/** 
	 * 获取分类类型
	 * @return mStrType
	 * @see CategoryListReqData#mStrType
	 */
	public String getStrType() {
		return mStrType;
	}

	/** 
	 * 获取查询分类列表个数
	 * @return mStrCount
	 * @see CategoryListReqData#mStrCount
	 */
	public String getStrCount() {
		return mStrCount;
	}

	/** 
	 * 获取查询分类起始位置
	 * @return mStrOffset
	 * @see CategoryListReqData#mStrOffset
	 */
	public String getStrOffset() {
		return mStrOffset;
	}

	/** 
	 * 设置查询分类的上层分类ID 
	 * @param mStrCategoryid
	 * @see CategoryListReqData#mStrCategoryid
	 */
	public void setStrCategoryid(String mStrCategoryid) {
		this.mStrCategoryid = mStrCategoryid;
	}

	/** 
	 * 设置分类类型
	 * @param mStrType
	 * @see CategoryListReqData#mStrType
	 */
	public void setStrType(String mStrType) {
		this.mStrType = mStrType;
	}

	/** 
	 *  设置分类列表查询个数
	 * @param mStrCount
	 * @see CategoryListReqData#mStrCount
	 */
	public void setStrCount(String mStrCount) {

		this.mStrCount = mStrCount;
	}

	/** 
	 * 设置查询分类列表起始位置 
	 * @param mStrOffset
	 * @see CategoryListReqData#mStrOffset
	 */
	public void setStrOffset(String mStrOffset) {
		this.mStrOffset = mStrOffset;
	}

	/* (non-Javadoc)
	 * @see com.huawei.ott.manager.dto.base.RequestEntity#envelopSelf()
	 */
	public String envelopSelf() {
		StringBuilder message = new StringBuilder();
		// categoryid, count and offset are written even when unset, because StringBuilder.append
		// of a null String adds the text "null".
		message.append("<CategoryListReq>\r\n");
		message.append("<categoryid>");
		message.append(this.mStrCategoryid);
		message.append("</categoryid>\r\n");
		
		// type is left out when null or empty. Example: categoryid "10", type "", count "20",
		// offset "0" gives <CategoryListReq>, <categoryid>10</categoryid>, <count>20</count>,
		// <offset>0</offset>, </CategoryListReq>, each followed by \r\n.
		if(mStrType !=null &&mStrType.length()>0){
			message.append("<type>");
			message.append(this.mStrType);
			message.append("</type>\r\n");
		}
		message.append("<count>");
		message.append(this.mStrCount);
		message.append("</count>\r\n");	
		message.append("<offset>");
		message.append(this.mStrOffset);
		message.append("</offset>\r\n");
		message.append("</CategoryListReq>\r\n");
		return message.toString();
	}
	
	/**
	 * The UGC form uses the camel-case tag categoryId and ignores type, count and offset.
	 */
	public String envelopUGCSelf(){
		StringBuilder message = new StringBuilder();
		message.append("<UGCCategoryListReq>\r\n");
		message.append("<categoryId>");
		message.append(this.mStrCategoryid);
		message.append("</categoryId>\r\n");
		message.append("</UGCCategoryListReq>\r\n");
		return message.toString();
	}
}
