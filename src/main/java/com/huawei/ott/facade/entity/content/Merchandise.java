/*
 * Describes one merchandise offer, with its name, price, store and discount details as strings,
 * built through ResponseEntity.parseSelf from an XML node. parseSelf gathers each child element's
 * name and text into a map, then reads nine fixed keys. pid comes only through setPid, and the
 * remaining methods are plain getters and setters.
 */
package com.huawei.ott.facade.entity.content;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Merchandise implements ResponseEntity
{
    private static final long serialVersionUID = -4715427732818892488L;
    private String pid;
    private String mStrName;
    /**
     * The prices and discount are strings copied from the XML text. No arithmetic links price,
     * originalprice and discount in this class.
     */
    private String mStrPrice;
    private String mStrDescription;
    private String mStrAppraise;
    private String mStrStore;
    private String mStrStoreaddress;
    private String mStrPeriod;
    private String mStrOriginalprice;
    private String mStrDiscount;

    @Override
    public String getPid()
    {
        return pid;
    }

    @Override
    public void setPid(String pid)
    {
        this.pid = pid;
    }

    public String getmStrName()
    {
        return mStrName;
    }

    public String getmStrPrice()
    {
        return mStrPrice;
    }

    public String getmStrDescription()
    {
        return mStrDescription;
    }

    public String getmStrAppraise()
    {
        return mStrAppraise;
    }

    public String getmStrStore()
    {
        return mStrStore;
    }

    public String getmStrStoreaddress()
    {
        return mStrStoreaddress;
    }

    public String getmStrPeriod()
    {
        return mStrPeriod;
    }

    public String getmStrOriginalprice()
    {
        return mStrOriginalprice;
    }

    public String getmStrDiscount()
    {
        return mStrDiscount;
    }

    public void setmStrName(String mStrName)
    {
        this.mStrName = mStrName;
    }

    public void setmStrPrice(String mStrPrice)
    {
        this.mStrPrice = mStrPrice;
    }

    public void setmStrDescription(String mStrDescription)
    {
        this.mStrDescription = mStrDescription;
    }

    public void setmStrAppraise(String mStrAppraise)
    {
        this.mStrAppraise = mStrAppraise;
    }

    public void setmStrStore(String mStrStore)
    {
        this.mStrStore = mStrStore;
    }

    public void setmStrStoreaddress(String mStrStoreaddress)
    {
        this.mStrStoreaddress = mStrStoreaddress;
    }

    public void setmStrPeriod(String mStrPeriod)
    {
        this.mStrPeriod = mStrPeriod;
    }

    public void setmStrOriginalprice(String mStrOriginalprice)
    {
        this.mStrOriginalprice = mStrOriginalprice;
    }

    public void setmStrDiscount(String mStrDiscount)
    {
        this.mStrDiscount = mStrDiscount;
    }

    @Override
    public void parseSelf(Node node)
    {
        HashMap<String, String> paraValueMap = new HashMap<String, String>();

        // Only direct children are read. The text of each child includes the text of all its
        // nested descendants.
        NodeList childrenNodeList = node.getChildNodes();
        for (int i = 0; i < childrenNodeList.getLength(); i++)
        {
            Node childNode = childrenNodeList.item(i);
            // Node names are used as map keys exactly as they are, so lookup is case-sensitive. A
            // repeated child name keeps the last text, and text nodes between elements are stored
            // under #text, which is not read.
            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }
        // All nine fields are overwritten on each call, so an element missing from the node sets
        // its field to null. Calling parseSelf twice with different nodes keeps none of these
        // fields from the first call, though pid is untouched.
        this.mStrName = paraValueMap.get("name");
        this.mStrPrice = paraValueMap.get("price");
        this.mStrDescription = paraValueMap.get("description");
        this.mStrAppraise = paraValueMap.get("appraise");
        this.mStrStore = paraValueMap.get("store");
        this.mStrStoreaddress = paraValueMap.get("storeaddress");
        this.mStrPeriod = paraValueMap.get("period");
        this.mStrOriginalprice = paraValueMap.get("originalprice");
        this.mStrDiscount = paraValueMap.get("discount");

    }

}
