/*
 * Parses a product element of a response either into this object's own fields (parseSelf) or into
 * a new Product (getProduct). Both walk the node's direct children the same way. contentid,
 * contenttype and points become int arrays built from their int children, contentname and
 * contentprice become String arrays built from their String children, and every other child goes
 * into a name-to-text map. parseSelf then copies selected map entries into the scalar fields,
 * while getProduct passes the whole map to the Product constructor. The five array fields are
 * shared by both paths, so getProduct replaces arrays that parseSelf stored earlier.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.facade.entity.content.Product;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 产品数据询问应答消息实体
 */
public class ProductResp implements ResponseEntity {


	private static final long serialVersionUID = 679737326309847512L;

	private String mStrId;

	/**
	 * Only stored and returned through the ResponseEntity accessors; neither parse method reads or
	 * sets it.
	 */
	private String pid;
	
	private String mStrName;

	private String mStrIntroduce;

	private String mStrPrice;

	private String mStrStarttime;

	private String mStrEndtime;

	private String mStrPoint;

	private String mStrTelecompoint;

	private String mStrServicecode;

	private String mStrType;

	private String mStrOrdertime;

	private String mStrContinueable;

	/**
	 * Filled from the int children of a contentid element by parseSelf or getProduct; its length
	 * is the element's child-node count, not the number of values.
	 */
	private int[] mArrContentid;

	private int[] mArrContenttype;

	private int[] mArrPoints;
	
	/**
	 * String counterpart of the int arrays, filled from String children of contentname; slots for
	 * other child nodes stay null.
	 */
	private String[] mArrContentname;

	private String[] mArrContentprice;
	
	private String mStrPriceObjectId;
	
	private String mStrPriceObjectType;
	
	private String mStrSpaceSize;
	
	private String mStrDeviceId;
	
	private String mStrUserIdentityId;
	

	private ArrayList<?> mArrPromotionList;

	
	@Override
	public String getPid() {
		return pid;
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}
	
	/**
	 * 
	 * 获取节目ID信息
	 * 
	 * @return String 字符串类型节目ID
	 */
	public String getStrId() {
		return mStrId;
	}

	/**
	 * 
	 * 设置节目ID信息
	 * 
	 * @param mStrId
	 *            节目ID信息
	 */
	public void setStrId(String mStrId) {
		this.mStrId = mStrId;
	}

	/**
	 * 
	 * 获取节目名称
	 * 
	 * @return String 字符串类型节目名称
	 */
	public String getStrName() {
		return mStrName;
	}

	/**
	 * 
	 * 设置节目名称
	 * 
	 * @param mStrName
	 *            节目名称
	 */
	public void setStrName(String mStrName) {
		this.mStrName = mStrName;
	}

	/**
	 * 
	 * 获取节目描述信息
	 * 
	 * @return String 字符串类型描述信息
	 */
	public String getStrIntroduce() {
		return mStrIntroduce;
	}

	/**
	 * 
	 * 设置节目描述
	 * 
	 * @param mStrIntroduce
	 *            节目描述信息
	 */
	public void setStrIntroduce(String mStrIntroduce) {
		this.mStrIntroduce = mStrIntroduce;
	}

	/**
	 * 
	 * 获取节目价格信息
	 * 
	 * @return String 字符串类型价格信息
	 */
	public String getStrPrice() {
		return mStrPrice;
	}

	/**
	 * 
	 * 设置节目价格信息
	 * 
	 * @param mStrPrice
	 *            节目价格信息
	 */
	public void setStrPrice(String mStrPrice) {
		this.mStrPrice = mStrPrice;
	}

	/**
	 * 
	 * 获取节目开始时间
	 * 
	 * @return String 字符串类型开始时间
	 */
	public String getStrStarttime() {
		return mStrStarttime;
	}

	/**
	 * 
	 * 设置节目开始时间
	 * 
	 * @param mStrStarttime
	 *            节目开始时间
	 */
	public void setStrStarttime(String mStrStarttime) {
		this.mStrStarttime = mStrStarttime;
	}

	/**
	 * 
	 * 获取节目结束时间
	 * 
	 * @return String 字符串类型结束时间
	 */
	public String getStrEndtime() {
		return mStrEndtime;
	}

	/**
	 * 
	 * 设置节目结束时间
	 * 
	 * @param mStrEndtime
	 *            节目结束时间
	 */
	public void setStrEndtime(String mStrEndtime) {
		this.mStrEndtime = mStrEndtime;
	}

	/**
	 * 
	 * 获取节目点数值
	 * 
	 * @return String 字符串类型点数
	 */
	public String getStrPoint() {
		return mStrPoint;
	}

	/**
	 * 
	 * 设置节目点数信息
	 * 
	 * @param mStrPoint
	 *            节目点数信息
	 */
	public void setStrPoint(String mStrPoint) {
		this.mStrPoint = mStrPoint;
	}

	/**
	 * 
	 * 获取电信点数值
	 * 
	 * @return String 字符串类型节目电信点数值
	 */
	public String getStrTelecompoint() {
		return mStrTelecompoint;
	}

	/**
	 * 
	 * 设置节目电信点数值
	 * 
	 * @param mStrTelecompoint
	 *            字符串类型电信点数值
	 */
	public void setStrTelecompoint(String mStrTelecompoint) {
		this.mStrTelecompoint = mStrTelecompoint;
	}

	/**
	 * 
	 * 获取服务编码信息
	 * 
	 * @return String 字符串类型服务编码
	 */
	public String getStrServicecode() {
		return mStrServicecode;
	}

	/**
	 * 
	 * 设置节目服务代码
	 * 
	 * @param mStrServicecode
	 *            节目服务编码
	 */
	public void setStrServicecode(String mStrServicecode) {
		this.mStrServicecode = mStrServicecode;
	}

	/**
	 * 
	 * 获取类型信息
	 * 
	 * @return String 字符串类型类型信息
	 */
	public String getStrType() {
		return mStrType;
	}

	/**
	 * 
	 * 设置节目类型
	 * 
	 * @param mStrType
	 *            字符串类型节目类型
	 */
	public void setStrType(String mStrType) {
		this.mStrType = mStrType;
	}

	/**
	 * 
	 * 获取点播时间
	 * 
	 * @return String 字符串类型点播时间信息
	 */
	public String getStrOrdertime() {
		return mStrOrdertime;
	}

	/**
	 * 
	 * 设置节目点播时间
	 * 
	 * @param mStrOrdertime
	 *            字符串类型节目点播时间
	 */
	public void setStrOrdertime(String mStrOrdertime) {
		this.mStrOrdertime = mStrOrdertime;
	}

	/**
	 * 
	 * 获取是否可连播标识的信息
	 * 
	 * @return String 字符串类型是否可连播标识
	 */
	public String getStrContinueable() {
		return mStrContinueable;
	}

	/**
	 * 
	 * 设置节目是否可连播标识
	 * 
	 * @param mStrContinueable
	 *            是否可连播标识
	 */
	public void setStrContinueable(String mStrContinueable) {
		this.mStrContinueable = mStrContinueable;
	}

	/**
	 * 
	 * 获取内容ID数组信息
	 * 
	 * @return int[] 整数类型内容ID数组
	 */
	public int[] getArrContentid() {
		// Returns the field's own array, so a caller that changes an element also changes what
		// this object and any Product built from it hold.
		return mArrContentid;
	}

	/**
	 * 
	 * 设置内容ID数组信息
	 * 
	 * @param mArrContentid
	 *            内容ID数组信息
	 */
	public void setArrContentid(int[] mArrContentid) {
		this.mArrContentid = mArrContentid;
	}

	/**
	 * 
	 * 获取内容类型数组
	 * 
	 * @return int[] 整数类型内容类型数组
	 */
	public int[] getArrContenttype() {
		return mArrContenttype;
	}

	/**
	 * 
	 * 设置内容类型数组
	 * 
	 * @param mArrContenttype
	 *            整数类型内容类型数组
	 */
	public void setArrContenttype(int[] mArrContenttype) {
		this.mArrContenttype = mArrContenttype;
	}

	/**
	 * 
	 * 获取点播节目的每个媒体内容分别对应的点数奖励
	 * 
	 * @return int[] 整数类型数组
	 */
	public int[] getArrPoints() {
		return mArrPoints;
	}

	/**
	 * 
	 * 设置点播节目中的每个媒体内容分别对应的点数奖励
	 * 
	 * @param mArrPoints
	 *            整数类型点数数组
	 */
	public void setArrPoints(int[] mArrPoints) {
		this.mArrPoints = mArrPoints;
	}
	
	/**
	 * 
	 * 获取内容名称数组信息
	 * 
	 * @return String[] 内容名称数组信息
	 */
	public String[] getArrContentname() {
		return mArrContentname;
	}

	/**
	 * 
	 * 设置内容名称数组信息
	 * 
	 * @param mArrContentname
	 *            内容名称数组信息
	 */
	public void setArrContentname(String[] mArrContentname) {
		this.mArrContentname = mArrContentname;
	}

	/**
	 * 
	 * 获取内容的单片收费价格
	 * 
	 * @return String[] 字符串类型内容的单片收费价格数组
	 */
	public String[] getArrContentprice() {
		return mArrContentprice;
	}

	/**
	 * 
	 * 设置内容的单片收费价格
	 * 
	 * @param mArrContentprice
	 *            内容的单片收费价格数组信息
	 */
	public void setArrContentprice(String[] mArrContentprice) {
		this.mArrContentprice = mArrContentprice;
	}

	public String getStrPriceObjectId() {
		return mStrPriceObjectId;
	}

	public void setStrPriceObjectId(String mStrPriceObjectId) {
		this.mStrPriceObjectId = mStrPriceObjectId;
	}

	public String getStrPriceObjectType() {
		return mStrPriceObjectType;
	}

	public void setStrPriceObjectType(String mStrPriceObjectType) {
		this.mStrPriceObjectType = mStrPriceObjectType;
	}

	public String getStrSpaceSize() {
		return mStrSpaceSize;
	}

	public void setStrSpaceSize(String mStrSpaceSize) {
		this.mStrSpaceSize = mStrSpaceSize;
	}

	public String getStrDeviceId() {
		return mStrDeviceId;
	}

	public void setStrDeviceId(String mStrDeviceId) {
		this.mStrDeviceId = mStrDeviceId;
	}
	
	public String getStrUserIdentityId() {
		return mStrUserIdentityId;
	}

	public void setStrUserIdentityId(String mStrUserIdentityId) {
		this.mStrUserIdentityId = mStrUserIdentityId;
	}
	
	/**
	 * 
	 * 获取促销信息
	 * 
	 * @return 促销信息列表
	 */
	public ArrayList<?> getArrPromotionList() {
		return mArrPromotionList;
	}

	/**
	 * 
	 * 设置促销信息
	 * 
	 * @param mArrPromotionList
	 *            促销信息列表
	 */
	public void setArrPromotionList(ArrayList<?> mArrPromotionList) {
		this.mArrPromotionList = mArrPromotionList;
	}
	
	/**
	 * 
	 * 根据xml节点信息保存到Product实体对象中
	 * 
	 * @param val
	 *            待解析的节点
	 * @return Product 解析得到的产品对象
	 */
	public Product getProduct(Node val) {
		// Collects the text of every child that is not one of the five array elements, keyed by
		// element name, for the Product constructor.
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		// The array fields are cleared before parsing so an element missing from this node yields
		// null rather than an array left over from an earlier getProduct or parseSelf call on the
		// same instance.
		mArrContentid = null;
		mArrContenttype = null;
		mArrPoints = null;
		mArrContentname = null;
		mArrContentprice = null;
		// Only direct children are examined, and text or comment nodes between elements are
		// visited like any other child.
		NodeList childrenNodeList = val.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);
			
			if ("contentid".equals(childNode.getNodeName())) {
				NodeList listNodeList = childNode.getChildNodes();
				if ((null != listNodeList) && (listNodeList.getLength() > 0)) {
					// The array is sized by all children of contentid, not only the int ones. If
					// the parser keeps whitespace, <contentid> <int>5</int> <int>7</int>
					// </contentid> has five children and gives [0, 5, 0, 7, 0], since slots for
					// non-int children keep the int default 0.
					mArrContentid= new int[listNodeList.getLength()];
					for (int j = 0; j < listNodeList.getLength(); j++) {
						// The child name must be exactly "int"; the match is case-sensitive.
						if ("int".equals(listNodeList.item(j).getNodeName())) {
							if (null != listNodeList.item(j).getTextContent()) {
								String mTextContent = listNodeList.item(j).getTextContent();
								if (null == mTextContent) {
									mArrContentid[j] = -1;
								} else {
									// Integer.parseInt throws NumberFormatException for empty,
									// padded or non-numeric text such as "" or " 5", which aborts
									// the whole call before a Product is built.
									mArrContentid[j] = Integer.parseInt(listNodeList.item(j).getTextContent());
								}
							}
						}
                    }
                }
            } else if ("contenttype".equals(childNode.getNodeName())) {
				NodeList listNodeList = childNode.getChildNodes();
				if ((null != listNodeList) && (listNodeList.getLength() > 0)) {
					// Same sizing and parsing rules as contentid, applied to contenttype.
					mArrContenttype = new int[listNodeList.getLength()];
					for (int j = 0; j < listNodeList.getLength(); j++) {
						if ("int".equals(listNodeList.item(j).getNodeName())) {
							if (null != listNodeList.item(j).getTextContent()) {
								String mTextContent = listNodeList.item(j).getTextContent();
								if (null == mTextContent) {
									mArrContenttype[j] = -1;
								} else {
									mArrContenttype[j] = Integer.parseInt(listNodeList.item(j).getTextContent());
								}
							}
                        }
                    }
                }
            } else if ("points".equals(childNode.getNodeName())) {
                NodeList listNodeList = childNode.getChildNodes();
                if ((null != listNodeList) && (listNodeList.getLength() > 0)) {
					// Same sizing and parsing rules again, for the per-content points.
					mArrPoints = new int[listNodeList.getLength()];
					for (int j = 0; j < listNodeList.getLength(); j++) {
                        if ("int".equals(listNodeList.item(j).getNodeName())) {
							if (null != listNodeList.item(j).getTextContent()) {
								String mTextContent = listNodeList.item(j).getTextContent();
								if (null == mTextContent) {
									mArrPoints[j] = -1;
								} else {
									mArrPoints[j] = Integer.parseInt(listNodeList.item(j).getTextContent());
								}
							}
						}
					}
				}
			} else if ("contentname".equals(childNode.getNodeName())) {
                NodeList listNodeList = childNode.getChildNodes();
                if ((null != listNodeList) && (listNodeList.getLength() > 0)) {
					// String arrays follow the same sizing rule, but slots for children not named
					// exactly "String" stay null instead of 0.
					mArrContentname = new String[listNodeList.getLength()];
                    for (int j = 0; j < listNodeList.getLength(); j++) {
                        if ("String".equals(listNodeList.item(j).getNodeName())) {
                            if (null != listNodeList.item(j).getTextContent()) {
                                // getTextContent returns the text of the whole subtree, so the
                                // text of any nested markup is concatenated into the entry.
                                mArrContentname[j] = listNodeList.item(j).getTextContent();
                            }
                        }
                    }
                }
            } else if ("contentprice".equals(childNode.getNodeName())) {
				NodeList listNodeList = childNode.getChildNodes();
				if ((null != listNodeList) && (listNodeList.getLength() > 0)) {
					// Same rules as contentname, applied to the per-content prices, which are kept
					// as text.
					mArrContentprice = new String[listNodeList.getLength()];
                    for (int j = 0; j < listNodeList.getLength(); j++) {
						if ("String".equals(listNodeList.item(j).getNodeName())) {
							if (null != listNodeList.item(j).getTextContent()) {
								mArrContentprice[j] = listNodeList.item(j).getTextContent();
							}
						}
                    }
                }
            } else {
				// Every other child, including text nodes under their DOM name "#text", lands in
				// the map. If an element name repeats, the later element's text replaces the
				// earlier one.
				paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
			}
		}	
		
		// The arrays are set after construction, so any array values Product derives from the map
		// are replaced by these fields, which hold only what this call parsed (null when absent).
		Product product = new Product(paraValueMap);
		// Product receives these same array objects, not copies, so the Product and this instance
		// share them until the next parse reassigns the fields.
		product.setArrContentid(mArrContentid);
		product.setArrContenttype(mArrContenttype);
		product.setArrPoints(mArrPoints);
		product.setArrContentname(mArrContentname);
		product.setArrContentprice(mArrContentprice);
		
		return product;
	}	
				
	/**
	 * 对报文应答消息Body体中的<ProductResp></ProductResp>节点内部信息进行解析。
	 * 
	 * @param val
	 *            待解析的节点
	 */
	@Override
	public void parseSelf(Node val) {
		// Same dispatch as getProduct, but the results are written into this object instead of a
		// new Product.
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		NodeList childrenNodeList = val.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);
			
			// Unlike getProduct, the array fields are not cleared first, so an array element
			// absent from this node leaves the value from a previous call in place.
			if ("contentid".equals(childNode.getNodeName())) {
				NodeList listNodeList = childNode.getChildNodes();
				if ((null != listNodeList) && (listNodeList.getLength() > 0)) {
					// As in getProduct, the array length counts every child node, and slots for
					// non-int children remain 0.
					mArrContentid= new int[listNodeList.getLength()];
					for (int j = 0; j < listNodeList.getLength(); j++) {
						if ("int".equals(listNodeList.item(j).getNodeName())) {
							if (null != listNodeList.item(j).getTextContent()) {
								String mTextContent = listNodeList.item(j).getTextContent();
								if (null == mTextContent) {
									mArrContentid[j] = -1;
								} else {
									// A malformed number throws here, leaving fields assigned
									// earlier in this loop already replaced and the scalar fields
									// below untouched.
									mArrContentid[j] = Integer.parseInt(listNodeList.item(j).getTextContent());
								}
							}
                        }
                    }
                }
            } else if ("contenttype".equals(childNode.getNodeName())) {
				NodeList listNodeList = childNode.getChildNodes();
				if ((null != listNodeList) && (listNodeList.getLength() > 0)) {
					mArrContenttype = new int[listNodeList.getLength()];
					for (int j = 0; j < listNodeList.getLength(); j++) {
						if ("int".equals(listNodeList.item(j).getNodeName())) {
							if (null != listNodeList.item(j).getTextContent()) {
								String mTextContent = listNodeList.item(j).getTextContent();
								if (null == mTextContent) {
									mArrContenttype[j] = -1;
								} else {
									mArrContenttype[j] = Integer.parseInt(listNodeList.item(j).getTextContent());
								}
							}
                        }
                    }
                }
            } else if ("points".equals(childNode.getNodeName())) {
                NodeList listNodeList = childNode.getChildNodes();
                if ((null != listNodeList) && (listNodeList.getLength() > 0)) {
					mArrPoints = new int[listNodeList.getLength()];
					for (int j = 0; j < listNodeList.getLength(); j++) {
                        if ("int".equals(listNodeList.item(j).getNodeName())) {
							if (null != listNodeList.item(j).getTextContent()) {
								String mTextContent = listNodeList.item(j).getTextContent();
								if (null == mTextContent) {
									mArrPoints[j] = -1;
								} else {
									mArrPoints[j] = Integer.parseInt(listNodeList.item(j).getTextContent());
								}
							}
						}
					}
				}
			} else if ("contentname".equals(childNode.getNodeName())) {
                NodeList listNodeList = childNode.getChildNodes();
                if ((null != listNodeList) && (listNodeList.getLength() > 0)) {
					mArrContentname = new String[listNodeList.getLength()];
                    for (int j = 0; j < listNodeList.getLength(); j++) {
                        if ("String".equals(listNodeList.item(j).getNodeName())) {
                            if (null != listNodeList.item(j).getTextContent()) {
                                mArrContentname[j] = listNodeList.item(j).getTextContent();
                            }
                        }
                    }
                }
            } else if ("contentprice".equals(childNode.getNodeName())) {
				NodeList listNodeList = childNode.getChildNodes();
				if ((null != listNodeList) && (listNodeList.getLength() > 0)) {
					// Non-String children leave null slots, exactly as in getProduct.
					mArrContentprice = new String[listNodeList.getLength()];
                    for (int j = 0; j < listNodeList.getLength(); j++) {
						if ("String".equals(listNodeList.item(j).getNodeName())) {
							if (null != listNodeList.item(j).getTextContent()) {
								mArrContentprice[j] = listNodeList.item(j).getTextContent();
							}
						}
                    }
                }
            } else {
				// The map collects scalar elements for the lookups below; text nodes are stored
				// under "#text" and never looked up.
				paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
			}
		}	
		// 节目编号
		this.mStrId = paraValueMap.get("id");
		// 节目名称
		this.mStrName = paraValueMap.get("name");
		// 节目描述信息
		this.mStrIntroduce = paraValueMap.get("introduce");
		// 节目价格信息
		this.mStrPrice = paraValueMap.get("price");
		// 有效期开始时间
		this.mStrStarttime = paraValueMap.get("starttime");
		// 有效期结束时间
		this.mStrEndtime = paraValueMap.get("endtime");
		// 点数
		this.mStrPoint = paraValueMap.get("point");
		// 电信点数
		this.mStrTelecompoint = paraValueMap.get("telecompoint");
		// 服务编码
		this.mStrServicecode = paraValueMap.get("servicecode");
		// 点播节目类型
		this.mStrType = paraValueMap.get("type");
		// 点播时间
		this.mStrOrdertime = paraValueMap.get("ordertime");
		// 是否可连播
		this.mStrContinueable = paraValueMap.get("continueable");
		
		// Like the fields above, these five are taken verbatim from the map, so each key must
		// match its element name character for character.
		this.mStrPriceObjectId = paraValueMap.get("priceobjectId");
		this.mStrPriceObjectType = paraValueMap.get("priceobjecttype");
		this.mStrSpaceSize = paraValueMap.get("spacesize");
		this.mStrDeviceId = paraValueMap.get("deviceid");
		this.mStrUserIdentityId = paraValueMap.get("useridentityid");
	}
}
