/*
 * Response entity for play authorization, filled from a DOM node by parseSelf. Direct children
 * named monthlist, timelist and preorderlist each become a fresh list of Product objects. Those
 * lists are built from their product children by one shared ProductResp. The text of every other
 * child is gathered by element name, and afterwards the return code, message and two point values
 * are read from it.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.facade.entity.content.Product;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 播放鉴权响应实体类
 */
public class AuthorizationRespData implements ResponseEntity
{

    private static final long serialVersionUID = 3341890850899822729L;

    /** 返回值 */
    String mStrRetcode;

    /** 返回信息描述 */
    String mStrRetmsg;
    
    /**
     * Identifier kept for the ResponseEntity getPid/setPid contract; parseSelf leaves it
     * unchanged.
     */
    private String pid;
    
    

    @Override
	public String getPid() {
		return pid;
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}

    
    /** 订购点数 */
    String mStrPoint;

    /** 电信专享点数 */
    String mStrTelecompoint;

    /** 包月产品列表 */
    ArrayList<Product> mArrayMonthList;

    /** 计时产品列表 */
    ArrayList<Product> mArrayTimeList;

    /** 预订产品列表 */
    ArrayList<Product> mArrayPreorderList;

    public String getStrRetcode()
    {
        return mStrRetcode;
    }

    /**
     * 与mStrRetcode配套的方法 Related to getStrRetcode<br>
     * 
     * @param pStrRetcode
     */
    public void setStrRetcode(String pStrRetcode)
    {
        this.mStrRetcode = pStrRetcode;
    }

    public String getStrRetmsg()
    {
        return mStrRetmsg;
    }

    /**
     * 与mStrRetmsg配套的方法 Related to getStrRetmsg<br>
     * 
     * @param pStrRetmsg
     */
    public void setStrRetmsg(String pStrRetmsg)
    {
        this.mStrRetmsg = pStrRetmsg;
    }

    public String getStrPoint()
    {
        // Point count as raw text; no numeric parsing happens here.
        return mStrPoint;
    }

    /**
     * 与mStrPoint配套的方法 Related to getStrPoint<br>
     * 
     * @param pStrPoint
     */
    public void setStrPoint(String pStrPoint)
    {
        this.mStrPoint = pStrPoint;
    }

    public String getStrTelecompoint()
    {
        return mStrTelecompoint;
    }

    /**
     * 与mStrTelecompoint配套的方法 Related to getStrTelecompoint<br>
     * 
     * @param pStrTelecompoint
     */
    public void setStrTelecompoint(String pStrTelecompoint)
    {
        this.mStrTelecompoint = pStrTelecompoint;
    }

    public ArrayList<Product> getMonthList()
    {
        // Null until a parse sees a monthlist element; an empty monthlist yields an empty list
        // instead.
        return mArrayMonthList;
    }

    /**
     * 与mArrayMonthList配套的方法 Related to getMonthList<br>
     * 
     * @param mMonthList
     */
    public void setMonthList(ArrayList<Product> mMonthList)
    {
        this.mArrayMonthList = mMonthList;
    }

    public ArrayList<Product> getTimeList()
    {
        // The field itself is returned, so changes to the returned list change this object's list.
        return mArrayTimeList;
    }

    /**
     * 与mArrayTimeList配套的方法 Related to getTimeList<br>
     * 
     * @param mTimeList
     */
    public void setTimeList(ArrayList<Product> mTimeList)
    {
        this.mArrayTimeList = mTimeList;
    }

    public ArrayList<Product> getPreorderList()
    {
        return mArrayPreorderList;
    }

    /**
     * 与mArrayPreorderList配套的方法 Related to getPreorderList<br>
     * 
     * @param mPreorderList
     */
    public void setPreorderList(ArrayList<Product> mPreorderList)
    {
        this.mArrayPreorderList = mPreorderList;
    }

    @Override
    public void parseSelf(Node node)
    {
        // Holds child text by node name, with the last duplicate winning; whitespace "#text" nodes
        // end up here too.
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        NodeList children = node.getChildNodes();
        // A single ProductResp converts every product node in all three lists.
        ProductResp productResp = new ProductResp();
        Product product = null;
        for (int i = 0; i < children.getLength(); i++)
        {
            Node childNode = children.item(i);
            if (childNode.getNodeName().equals("monthlist"))
            {
                // A new list is created each time monthlist appears, so a repeated monthlist keeps
                // only its own products, and an absent one leaves the previous list.
                mArrayMonthList = new ArrayList<Product>();
                NodeList list = childNode.getChildNodes();
                if (list != null && list.getLength() > 0)
                {
                    for (int j = 0; j < list.getLength(); j++)
                    {
                        // Only children named product are converted; whitespace text and other
                        // elements inside the list are skipped, so a monthlist with two product
                        // elements yields a list of size two.
                        if (list.item(j).getNodeName().equals("product") && list.item(j) != null)
                        {
                            product = productResp.getProduct(list.item(j));
                            mArrayMonthList.add(product);
                        }
                    }
                }
            }
            else if (childNode.getNodeName().equals("timelist"))
            {
                // Same handling as monthlist, applied to the time-based product list.
                mArrayTimeList = new ArrayList<Product>();
                NodeList list = childNode.getChildNodes();
                if (list != null && list.getLength() > 0)
                {
                    for (int j = 0; j < list.getLength(); j++)
                    {
                        if (list.item(j).getNodeName().equals("product") && list.item(j) != null)
                        {
                            product = productResp.getProduct(list.item(j));
                            mArrayTimeList.add(product);
                        }
                    }
                }
            }
            else if (childNode.getNodeName().equals("preorderlist"))
            {
                // Same handling again, applied to the preorder product list.
                mArrayPreorderList = new ArrayList<Product>();
                NodeList list = childNode.getChildNodes();
                if (list != null && list.getLength() > 0)
                {
                    for (int j = 0; j < list.getLength(); j++)
                    {
                        if (list.item(j).getNodeName().equals("product") && list.item(j) != null)
                        {
                            product = productResp.getProduct(list.item(j));
                            mArrayPreorderList.add(product);
                        }
                    }
                }
            }
            else
                paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }

        // Written straight to the fields rather than through setters; each field is null when its
        // element was absent, and retcode and the point values stay as unparsed text.
        this.mStrRetcode = paraValueMap.get("retcode");
        this.mStrRetmsg = paraValueMap.get("retmsg");
        this.mStrPoint = paraValueMap.get("point");
        this.mStrTelecompoint = paraValueMap.get("telecompoint");

    }

}
