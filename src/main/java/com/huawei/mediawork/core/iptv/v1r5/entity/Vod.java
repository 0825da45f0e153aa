/*
 * Holds one video-on-demand item as plain serializable fields, with a getter and setter for each.
 * The map constructor fills the scalar fields from string key/value pairs and parses three numeric
 * ones. Picture, cast and the three lists are never filled there; they are attached later through
 * their setters. Nothing is shared between instances and no call order is required beyond setting
 * a field before reading it.
 */
package com.huawei.mediawork.core.iptv.v1r5.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * video-on-demand<br>
 * 点播信息表
 * 
 * @attr private String name; //点播名称
 * @attr private String vodtype; //点播类型
 * @attr private ArrayList<Sitcom> fathervodlist; //父集内容列表
 */
public class Vod implements Serializable {

	/**
	 * Fixed so instances serialized earlier still deserialize; changing it makes those streams
	 * fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 5729797400139117398L;
	private String id; //点播ID
	private String type; //类型
	private String name; //点播名称
	private String introduce; //点播简介
	/**
	 * Kept as a string, so it is compared as text with V1R5Data.VOD_TYPE_NORMAL, VOD_TYPE_SERIES
	 * and VOD_TYPE_SEASON_DRAMA ("0", "1", "2"), not as a number.
	 */
	private String vodtype; //点播类型
	private String sitcomnum; //连续剧集数
	private String price; //价格
	private String tags; //点播标签信息
	private String genres; //点播题材
	private String rentperiod; //租赁时长信息
	private String ratingid; //分级信息
	/**
	 * A string, not a boolean: compare it as text, and it is null when the map had no
	 * "issubscribed" entry.
	 */
	private String issubscribed; //是否已经订购,true已经订购,false没有订购
	private String isfavorited; //是否已经收藏,true已经收藏,false没有收藏
	private String starttime ; //上线时间
	private String endtime;		//下线时间
	private String producedate; //发行时间
	private String foreignsn; //第三方内容编号
	private String language;	//语种
	private String country; //国家版权
	/**
	 * The map constructor sets -1 here and in the next two counters when the key is missing, while
	 * the no-argument constructor leaves 0, so -1 is the only marker for "not supplied".
	 */
	private float averageScore; // 平均评分
	private int staticTimes; //播放次数
	private int loyaltyCount; //收藏次数
	private String simdegree; // 相似点，用于相似点播查询
	/**
	 * This reference and the three lists below stay null after either constructor until a setter
	 * assigns them.
	 */
	private Picture picture;//图片属性表
	private Cast cast;//主演表
	private ArrayList<Media> mediafiles;//媒体文件信息列表
	private ArrayList<Media> clipfiles;//点播片花信息列表
	private ArrayList<Sitcom> fathervodlist;//父集内容列表
	
	public Vod () {}
	
	/**
	 * A null map throws NullPointerException on the first get. Each string field is null when its
	 * key is absent. Keys are matched case-sensitively and do not always match the field names:
	 * language comes from "languages", country from "produceZone", staticTimes from "statictimes".
	 */
	public Vod( HashMap<String, String> paraValueMap) {
		this.id = paraValueMap.get("id");
		this.type = paraValueMap.get("type");
		this.name = paraValueMap.get("name");
		this.introduce = paraValueMap.get("introduce");
		this.sitcomnum = paraValueMap.get("sitcomnum");
		this.price = paraValueMap.get("price");
		this.tags = paraValueMap.get("tags");
		this.genres = paraValueMap.get("genres");
		this.rentperiod = paraValueMap.get("rentperiod");
		this.ratingid = paraValueMap.get("ratingid");
		this.vodtype = paraValueMap.get("vodtype");
		this.issubscribed = paraValueMap.get("issubscribed");
		this.isfavorited = paraValueMap.get("isfavorited");
		this.starttime = paraValueMap.get("starttime");
		this.endtime = paraValueMap.get("endtime");
		this.producedate = paraValueMap.get("producedate");
		this.foreignsn = paraValueMap.get("foreignsn");
		this.language = paraValueMap.get("languages");
		this.country = paraValueMap.get("produceZone");
		this.simdegree = paraValueMap.get("simdegree");
		// Example: "averagescore" -> "7.5" gives 7.5f, and a missing key gives -1. A present but
		// non-numeric value throws NumberFormatException out of the constructor, so no Vod is
		// built.
		this.averageScore = paraValueMap.get("averagescore")== null ? -1 : Float.parseFloat (paraValueMap.get("averagescore"));
		this.staticTimes = paraValueMap.get("statictimes")== null ? -1 : Integer.parseInt (paraValueMap.get("statictimes"));
		// This key is mixed-case, unlike the others, so a map holding "loyaltycount" leaves the
		// count at -1.
		this.loyaltyCount = paraValueMap.get("loyaltyCount")==null ? -1 :Integer.parseInt (paraValueMap.get("loyaltyCount"));
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public String getIntroduce() {
		return introduce;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
	public String getSitcomnum() {
		return sitcomnum;
	}
	public void setSitcomnum(String sitcomnum) {
		this.sitcomnum = sitcomnum;
	}
	
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	
	public String getTags() {
		return tags;
	}
	public void setTags(String tags) {
		this.tags = tags;
	}
	public String getGenres() {
		return genres;
	}
	public void setGenres(String genres) {
		this.genres = genres;
	}
	
	public String getRentperiod() {
		return rentperiod;
	}
	public void setRentperiod(String rentperiod) {
		this.rentperiod = rentperiod;
	}
	public String getRatingid() {
		return ratingid;
	}
	public void setRatingid(String ratingid) {
		this.ratingid = ratingid;
	}
	public String getVodtype() {
		return vodtype;
	}
	public void setVodtype(String vodtype) {
		this.vodtype = vodtype;
	}
	
	public String getIssubscribed() {
		return issubscribed;
	}
	public void setIssubscribed(String issubscribed) {
		this.issubscribed = issubscribed;
	}
	
	public String getIsfavorited() {
		return isfavorited;
	}
	public void setIsfavorited(String isfavorited) {
		this.isfavorited = isfavorited;
	}
	public String getStarttime() {
		return starttime;
	}
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public String getProducedate() {
		return producedate;
	}
	public void setProducedate(String producedate) {
		this.producedate = producedate;
	}
	public String getForeignsn() {
		return foreignsn;
	}
	
	public void setForeignsn(String foreignsn) {
		this.foreignsn = foreignsn;
	}
	
	public String getLanguage() {
		return language;
	}
	
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getCountry() {
		return country;
	}
	
	public void setCountry(String country) {
		this.country = country;
	}
	
	/**
	 * Returns -1 when the count was not in the source map, and 0 for an object built with the
	 * no-argument constructor.
	 */
	public int getStaticTimes () {
	    return staticTimes;
	}
	
	public void setStaticTimes (int staticTimes) {
	    this.staticTimes = staticTimes;
	}
	
	public int getLoyaltyCount () {
	    return loyaltyCount;
	}
	
	public void setLoyaltyCount (int loyaltyCount) {
	    this.loyaltyCount = loyaltyCount;
	}
	
	public float getAverageScore () {
	    return averageScore;
	}
	
	public void setAverageScore (float averageScore) {
	    this.averageScore = averageScore;
	}
	/**
     * @return the picture
     */
    public Picture getPicture () {
        return picture;
    }
    /**
     * @param picture the picture to set
     */
    public void setPicture (Picture picture) {
        this.picture = picture;
    }
	public Cast getCast () {
		return cast;
	}

	public void setCast (Cast cast) {
		this.cast = cast;
	}
	
	/**
	 * 获取媒体文件信息列表
	 * @return
	 */
	public ArrayList<Media> getMediafiles () {
        // Returns the stored list itself, so a caller that adds or removes entries changes this
        // Vod.
        return mediafiles;
    }
	/**
	 * 设置媒体文件信息列表
	 * @param mediafiles
	 */
    public void setMediafiles (ArrayList<Media> mediafiles) {
        // Keeps the caller's list reference; later changes to that list are visible through
        // getMediafiles.
        this.mediafiles = mediafiles;
    }
    
    /**
     * @return the clipfiles
     */
    public ArrayList<Media> getClipfiles() {
        return clipfiles;
    }

    /**
     * 设置clipfiles对象
     * @param clipfiles the clipfiles to set
     */
    public void setClipfiles (ArrayList<Media> clipfiles) {
        this.clipfiles = clipfiles;
    }
	/**
	 * Null unless setFathervodlist has been called; the map constructor does not fill it.
	 */
	public ArrayList<Sitcom> getFathervodlist() {
		return fathervodlist;
	}
	
	public void setFathervodlist(ArrayList<Sitcom> fathervodlist) {
		this.fathervodlist = fathervodlist;
	}
	
	/**
	 * 获取相似点
	 * @return
	 */
    public String getSimdegree () {
        // Null when the source map had no "simdegree" entry.
        return simdegree;
    }
    
    /**
     * 设置相似点
     * @param simdegree
     */
    public void setSimdegree (String simdegree) {
        this.simdegree = simdegree;
    }
	
}
