/*
 * Holds one purchasable product's attributes, mostly as raw strings, filled from a flat key/value
 * map and adjusted afterwards through setters. The only constructor copies seventeen string fields
 * from the map without parsing. Every value therefore keeps the text form it had, and absent keys
 * leave null. Content names, prices, ids, types, points, the promotion list and pid are never read
 * from the map and stay null until their setters are called. With no no-argument constructor,
 * every instance built in code starts from a map.
 */
package com.huawei.ott.facade.entity.content;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Product implements Serializable {
    /**
     * Streams written with a different serialVersionUID fail to deserialize into this class.
     */
    private static final long serialVersionUID = -1224563033780509826L;
    /**
     * 产品ID
     */
    private String mStrId;
    /**
     * 产品Name
     */
    private String mStrName;
    /**
     * 产品介绍
     */
    private String mStrIntroduce;
    /**
     * 原始资费
     */
    private String mStrPrice;
    /**
     * 生效起始时间
     */
    private String mStrStarttime;
    /**
     * 失效结束时间
     */
    private String mStrEndtime;
    /**
     * 片库点数
     */
    private String mStrPoint;
    /**
     * 制卡点数
     */
    private String mStrTelecompoint;
    /**
     * 资费业务代码
     */
    private String mStrServicecode;
    /**
     * 资费类型
     */
    private String mStrType;
    /**
     * 订购时间
     */
    private String mStrOrdertime;
    /**
     * 是否支持续订
     */
    private String mStrContinueable;
    /**
     * 内容Name
     */
    private String[] mArrContentname;
    /**
     * 内容原始资费
     */
    private String[] mArrContentprice;
    /**
     * These arrays are only assigned through setters. Their getters hand back the same array
     * instance, so changing an element through a getter changes this product.
     */
    private int[] mArrContentid;
    private int[] mArrContenttype;
    private int[] mArrPoints;
    /**
     * 机顶盒Id
     */
    private String mStrDeviceId;
    /**
     * 机顶盒用户id
     */
    private String mStrUserIdentityId;
    /**
     * 定价对象Id
     */
    private String mStrPriceObjectId;
    /**
     * 定价对象类型
     */
    private String mStrPriceObjectType;
    /**
     * 产品大小
     */
    private String mStrSpaceSize;

    /**
     * 促销信息列表
     */
    private ArrayList<?> mArrPromotionList;
    /**
     * Not taken from the map; null after construction until setPid is called.
     */
    private String pid;

    /**
     * Keys must match exactly, including "priceobjectId" with a capital I, while "priceobjecttype"
     * is all lowercase; a map keyed "priceobjectid" leaves the id null. A null map throws
     * NullPointerException on the first lookup. Example: {"id":"p1","price":"500"} gives id "p1",
     * price "500" and null for every other string field.
     */
    public Product(HashMap<String, String> paraValueMap) {
        this.mStrId = paraValueMap.get("id");
        this.mStrName = paraValueMap.get("name");
        this.mStrIntroduce = paraValueMap.get("introduce");
        // The price is stored as the text it arrived as, with no numeric conversion, so any
        // arithmetic on it happens in callers.
        this.mStrPrice = paraValueMap.get("price");
        this.mStrStarttime = paraValueMap.get("starttime");
        this.mStrEndtime = paraValueMap.get("endtime");
        this.mStrPoint = paraValueMap.get("point");
        this.mStrTelecompoint = paraValueMap.get("telecompoint");
        this.mStrServicecode = paraValueMap.get("servicecode");
        this.mStrType = paraValueMap.get("type");
        this.mStrOrdertime = paraValueMap.get("ordertime");
        this.mStrContinueable = paraValueMap.get("continueable");
        this.mStrPriceObjectId = paraValueMap.get("priceobjectId");
        this.mStrPriceObjectType = paraValueMap.get("priceobjecttype");
        this.mStrSpaceSize = paraValueMap.get("spacesize");
        this.mStrDeviceId = paraValueMap.get("deviceid");
        this.mStrUserIdentityId = paraValueMap.get("useridentityid");
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getStrId() {
        return mStrId;
    }

    public void setStrId(String mStrId) {
        this.mStrId = mStrId;
    }

    public String getStrName() {
        return mStrName;
    }

    public void setStrName(String mStrName) {
        this.mStrName = mStrName;
    }

    public String getStrIntroduce() {
        return mStrIntroduce;
    }

    public void setStrIntroduce(String mStrIntroduce) {
        this.mStrIntroduce = mStrIntroduce;
    }

    public String getStrPrice() {
        return mStrPrice;
    }

    public void setStrPrice(String mStrPrice) {
        this.mStrPrice = mStrPrice;
    }

    public String getStrStarttime() {
        return mStrStarttime;
    }

    public void setStrStarttime(String mStrStarttime) {
        this.mStrStarttime = mStrStarttime;
    }

    public String getStrEndtime() {
        return mStrEndtime;
    }

    public void setStrEndtime(String mStrEndtime) {
        this.mStrEndtime = mStrEndtime;
    }

    public String getStrPoint() {
        return mStrPoint;
    }

    public void setStrPoint(String mStrPoint) {
        this.mStrPoint = mStrPoint;
    }

    public String getStrTelecompoint() {
        return mStrTelecompoint;
    }

    public void setStrTelecompoint(String mStrTelecompoint) {
        this.mStrTelecompoint = mStrTelecompoint;
    }

    public String getStrServicecode() {
        return mStrServicecode;
    }

    public void setStrServicecode(String mStrServicecode) {
        this.mStrServicecode = mStrServicecode;
    }

    public String getStrType() {
        return mStrType;
    }

    public void setStrType(String mStrType) {
        this.mStrType = mStrType;
    }

    public String getStrOrdertime() {
        return mStrOrdertime;
    }

    public void setStrOrdertime(String mStrOrdertime) {
        this.mStrOrdertime = mStrOrdertime;
    }

    public String getStrContinueable() {
        return mStrContinueable;
    }

    public void setStrContinueable(String mStrContinueable) {
        this.mStrContinueable = mStrContinueable;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public int[] getArrContentid() {
        return mArrContentid;
    }

    public void setArrContentid(int[] mArrContentid) {
        this.mArrContentid = mArrContentid;
    }

    public int[] getArrContenttype() {
        return mArrContenttype;
    }

    public void setArrContenttype(int[] mArrContenttype) {
        this.mArrContenttype = mArrContenttype;
    }

    public int[] getArrPoints() {
        return mArrPoints;
    }

    public void setArrPoints(int[] mArrPoints) {
        this.mArrPoints = mArrPoints;
    }

    public String[] getArrContentname() {
        return mArrContentname;
    }

    public void setArrContentname(String[] mArrContentname) {
        this.mArrContentname = mArrContentname;
    }

    public String[] getArrContentprice() {
        return mArrContentprice;
    }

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
     * The wildcard element type means this class places no constraint on what the list holds;
     * callers can read its elements only as Object.
     */
    public ArrayList<?> getArrPromotionList() {
        return mArrPromotionList;
    }

    /**
     * Stores the given list reference, so later changes the caller makes to that list show through
     * the getter.
     */
    public void setArrPromotionList(ArrayList<?> mArrPromotionList) {
        this.mArrPromotionList = mArrPromotionList;
    }

}
