/*
 * Models one programme entry, live or on demand, built from a flat key/value map of string fields.
 * The map constructor copies text fields directly. It converts numeric fields with
 * Integer.parseInt and uses -1 when a key is absent. The type is stored twice: once as the raw
 * string and once as an int, after symbolic names are mapped through a fixed lookup table in
 * getTypeValue. Channel name, channel number, encryption flag, poster Picture, cast, bitmap, run
 * time and the current-programme id are never read from the map and come only from setters. Many
 * fields have two accessor pairs, one with an "m" prefix and one without, and both pairs read and
 * write the same field. As a MediaInterface it exposes id, name and picture, but its type getter
 * returns null.
 */
package com.huawei.ott.facade.entity.content;

import android.graphics.Bitmap;

import com.huawei.ott.manager.dto.base.MediaInterface;

import java.io.Serializable;
import java.util.HashMap;

public class PlayBill implements Serializable, MediaInterface {

    public final static int TYPE_LIVE = 10;
    public final static int TYPE_VOD = 11;

    /**
     * Streams written with a different serialVersionUID fail to deserialize into this class.
     */
    private static final long serialVersionUID = 3495991014181689934L;
    /**
     * 节目ID
     */
    private String mStrId;
    /**
     * 节目类型
     */
    private String mIntTypeString;
    /**
     * 链接
     */
    private String mStrPlayUrl;
    /**
     * 频道ID
     */
    private int mIntChannelId;
    /**
     * 频道Name
     */
    private String mStrChannelName;
    /**
     * 频道号
     */
    private int mIntChannelNo;
    /**
     * 节目Name
     */
    private String mStrName;
    /**
     * 节目类型
     */
    private int mIntType;
    /**
     * 节目介绍
     */
    private String mStrIntroduce;
    /**
     * 播出开始时间
     */
    private String mStrStartTime;
    /**
     * 播出结束时间
     */
    private String mStrEndTime;
    /**
     * 国家
     */
    private String mcountry;
    /**
     * 年代
     */
    private String mStrRunTime;
    /**
     * 年龄限制级别
     */
    private int mIntRatingId;
    /**
     * Not read by the map constructor, so it stays 0 unless setmIntEncrypt is called.
     */
    private int mIntEncrypt;
    /**
     * 海报地址
     */
    private Picture mPicture;
    /**
     * 当前时间播放本节目的频道的id
     */
    private String mStrChannelCurrentPlayBillId;
    /**
     * 播放海报
     */
    private transient Bitmap mPostImage;
    /**
     * tvod
     */
    private int mIntIsTvod;
    /**
     * 是否订购
     */
    private int mIntIsSubscribed;
    /**
     * PPV
     */
    private int mIntIsppv;
    /**
     * Like the other flag ints filled by the map constructor, -1 here means the key was missing,
     * which is distinct from an explicit "0".
     */
    private int mIntPpvSubscribed;

    /**
     * 点播节目ID
     */
    private String mStrContentId;
    /**
     * 点播节目类型：电影/电视剧
     */
    private String mStrContentType;

    /**
     * 点播的时候使用，是否开始录制标志0表示未录，1表示开始录制，2表示录制完成
     */
    private int mIntRecordStatus;

    /**
     * 保存的cast实体
     */
    private Cast mCast;

    /**
     * Run time is not taken from the map, so it is null unless setStrRunTime has been called.
     */
    public String getStrRunTime() {
        return mStrRunTime;
    }

    public void setStrRunTime(String mStrRunTime) {
        this.mStrRunTime = mStrRunTime;
    }

    /**
     * Int fields start at 0 here, not -1, so an entry built this way cannot be told apart from one
     * whose map held an explicit "0".
     */
    public PlayBill() {

    }

    /**
     * A value that is present but not a decimal integer makes Integer.parseInt throw
     * NumberFormatException, which aborts construction; for example "ratingid" mapped to "" fails.
     * Keys are case sensitive: "contentId" and "contentType" are camel case while the rest are
     * lowercase. Example: {"id":"42","type":"VOD","ratingid":"3"} gives id "42", type 10,
     * typeString "VOD" and rating 3, and -1 for channel id, each subscription flag and record
     * status.
     */
    public PlayBill(HashMap<String, String> paraValueMap) {
        this.mStrId = paraValueMap.get("id");
        this.mIntChannelId = paraValueMap.get("channelid") == null ? -1
                : Integer.parseInt(paraValueMap.get("channelid"));
        this.mStrName = paraValueMap.get("name");
        // Both type fields come from the same "type" key, so they agree after construction, but
        // setmIntType and setmIntTypeString each change only one of them.
        this.mIntType = parseType(paraValueMap.get("type"));
        this.mIntTypeString = paraValueMap.get("type");
        this.mStrIntroduce = paraValueMap.get("introduce");
        this.mStrStartTime = paraValueMap.get("starttime");
        this.mStrEndTime = paraValueMap.get("endtime");
        this.mcountry = paraValueMap.get("country");
        this.mIntRatingId = paraValueMap.get("ratingid") == null ? -1
                : Integer.parseInt(paraValueMap.get("ratingid"));
        this.mIntIsTvod = paraValueMap.get("istvod") == null ? -1
                : Integer.parseInt(paraValueMap.get("istvod"));
        this.mIntIsSubscribed = paraValueMap.get("issubscribed") == null ? -1
                : Integer.parseInt(paraValueMap.get("issubscribed"));
        this.mIntIsppv = paraValueMap.get("isppv") == null ? -1
                : Integer.parseInt(paraValueMap.get("isppv"));
        this.mIntPpvSubscribed = paraValueMap.get("ppvsubscribed") == null ? -1
                : Integer.parseInt(paraValueMap.get("ppvsubscribed"));
        this.mStrPlayUrl = paraValueMap.get("playurl");
        // The field comment gives 0 as not recorded, 1 as recording and 2 as recording finished;
        // -1 from this line means the map carried no "recordstatus".
        this.mIntRecordStatus = paraValueMap.get("recordstatus") == null ? -1
                : Integer.parseInt(paraValueMap.get("recordstatus"));
        this.mStrContentId = paraValueMap.get("contentId");
        this.mStrContentType = paraValueMap.get("contentType");
    }

    /**
     * Never filled by the map constructor, so it is null until this setter is used.
     */
    public String getmStrChannelCurrentPlayBillId() {
        return mStrChannelCurrentPlayBillId;
    }

    public void setmStrChannelCurrentPlayBillId(String mStrChannelCurrentPlayBillId) {
        this.mStrChannelCurrentPlayBillId = mStrChannelCurrentPlayBillId;
    }

    public int getmIntEncrypt() {
        return mIntEncrypt;
    }

    public void setmIntEncrypt(int mIntEncrypt) {
        this.mIntEncrypt = mIntEncrypt;
    }

    /**
     * Channel number is not read from the map, so it stays 0 until set.
     */
    public int getmIntChannelNo() {
        return mIntChannelNo;
    }

    public void setmIntChannelNo(int mIntChannelNo) {
        this.mIntChannelNo = mIntChannelNo;
    }

    /**
     * @return 返回 mStrChannelName
     */
    public String getmStrChannelName() {
        return mStrChannelName;
    }

    /**
     * @param mStrChannelName 要设置的 mStrChannelName
     */
    public void setmStrChannelName(String mStrChannelName) {
        this.mStrChannelName = mStrChannelName;
    }

    /**
     * @return 返回 mPostImage
     */
    public Bitmap getmPostImage() {
        return mPostImage;
    }

    /**
     * @param mPostImage 要设置的 mPostImage
     */
    public void setmPostImage(Bitmap mPostImage) {
        this.mPostImage = mPostImage;
    }

    /**
     * @return 返回 mStrId
     */
    @Override
    public String getmStrId() {
        // Satisfies MediaInterface; getStrID returns the same field, and setStrID and setmStrId
        // both write it.
        return mStrId;
    }

    /**
     * @return 返回 mIntChannelId
     */
    public int getmIntChannelId() {
        return mIntChannelId;
    }

    /**
     * @return 返回 mStrName
     */
    @Override
    public String getmStrName() {
        return mStrName;
    }

    /**
     * @return 返回 mIntType
     */
    public int getmIntType() {
        return mIntType;
    }

    /**
     * @return 返回 mStrIntroduce
     */
    public String getmStrIntroduce() {
        return mStrIntroduce;
    }

    /**
     * @return 返回 mStrStartTime
     */
    public String getmStrStartTime() {
        return mStrStartTime;
    }

    /**
     * @return 返回 mStrEndTime
     */
    public String getmStrEndTime() {
        return mStrEndTime;
    }

    /**
     * @return 返回 mIntRatingId
     */
    public int getmIntRatingId() {
        return mIntRatingId;
    }

    /**
     * @return 返回 mPicture
     */
    @Override
    public Picture getmPicture() {
        // Returns the same field as getPicture. The constructor never builds a Picture, so this is
        // null until setmPicture or setPicture is called.
        return mPicture;
    }

    /**
     * @return 返回 mIntIsTvod
     */
    public int getmIntIsTvod() {
        return mIntIsTvod;
    }

    /**
     * @return 返回 mIntIsSubscribed
     */
    public int getmIntIsSubscribed() {
        return mIntIsSubscribed;
    }

    /**
     * @return 返回 mIntIsppv
     */
    public int getmIntIsppv() {
        return mIntIsppv;
    }

    /**
     * @return 返回 mIntPpvSubscribed
     */
    public int getmIntPpvSubscribed() {
        return mIntPpvSubscribed;
    }

    /**
     * @return 返回 mStrPlayUrl
     */
    public String getmStrPlayUrl() {
        return mStrPlayUrl;
    }

    /**
     * @return 返回 mIntRecordStatus
     */
    public int getmIntRecordStatus() {
        return mIntRecordStatus;
    }

    /**
     * @return 返回 mStrContentId
     */
    public String getmStrContentId() {
        return mStrContentId;
    }

    /**
     * @return 返回 mStrContentType
     */
    public String getmStrContentType() {
        return mStrContentType;
    }

    /**
     * @return 返回 mCast
     */
    public Cast getmCast() {
        return mCast;
    }

    /**
     * @param mStrId 要设置的 mStrId
     */
    public void setmStrId(String mStrId) {
        this.mStrId = mStrId;
    }

    /**
     * @param mIntChannelId 要设置的 mIntChannelId
     */
    public void setmIntChannelId(int mIntChannelId) {
        this.mIntChannelId = mIntChannelId;
    }

    /**
     * @param mStrName 要设置的 mStrName
     */
    public void setmStrName(String mStrName) {
        this.mStrName = mStrName;
    }

    /**
     * @param mIntType 要设置的 mIntType
     */
    public void setmIntType(int mIntType) {
        this.mIntType = mIntType;
    }

    /**
     * @param mStrIntroduce 要设置的 mStrIntroduce
     */
    public void setmStrIntroduce(String mStrIntroduce) {
        this.mStrIntroduce = mStrIntroduce;
    }

    /**
     * @param mStrStartTime 要设置的 mStrStartTime
     */
    public void setmStrStartTime(String mStrStartTime) {
        this.mStrStartTime = mStrStartTime;
    }

    /**
     * @param mStrEndTime 要设置的 mStrEndTime
     */
    public void setmStrEndTime(String mStrEndTime) {
        this.mStrEndTime = mStrEndTime;
    }

    /**
     * @param mIntRatingId 要设置的 mIntRatingId
     */
    public void setmIntRatingId(int mIntRatingId) {
        this.mIntRatingId = mIntRatingId;
    }

    /**
     * @param mPicture 要设置的 mPicture
     */
    public void setmPicture(Picture mPicture) {
        this.mPicture = mPicture;
    }

    /**
     * @param mIntIsTvod 要设置的 mIntIsTvod
     */
    public void setmIntIsTvod(int mIntIsTvod) {
        this.mIntIsTvod = mIntIsTvod;
    }

    /**
     * @param mIntIsSubscribed 要设置的 mIntIsSubscribed
     */
    public void setmIntIsSubscribed(int mIntIsSubscribed) {
        this.mIntIsSubscribed = mIntIsSubscribed;
    }

    /**
     * @param mIntIsppv 要设置的 mIntIsppv
     */
    public void setmIntIsppv(int mIntIsppv) {
        this.mIntIsppv = mIntIsppv;
    }

    /**
     * @param mIntPpvSubscribed 要设置的 mIntPpvSubscribed
     */
    public void setmIntPpvSubscribed(int mIntPpvSubscribed) {
        this.mIntPpvSubscribed = mIntPpvSubscribed;
    }

    /**
     * @param mStrPlayUrl 要设置的 mStrPlayUrl
     */
    public void setmStrPlayUrl(String mStrPlayUrl) {
        this.mStrPlayUrl = mStrPlayUrl;
    }

    /**
     * @param mIntRecordStatus 要设置的 mIntRecordStatus
     */
    public void setmIntRecordStatus(int mIntRecordStatus) {
        this.mIntRecordStatus = mIntRecordStatus;
    }

    /**
     * @param mStrContentId 要设置的 mStrContentId
     */
    public void setmStrContentId(String mStrContentId) {
        this.mStrContentId = mStrContentId;
    }

    /**
     * @param mStrContentType 要设置的 mStrContentType
     */
    public void setmStrContentType(String mStrContentType) {
        this.mStrContentType = mStrContentType;
    }

    /**
     * @param mCast 要设置的 mCast
     */
    public void setmCast(Cast mCast) {
        this.mCast = mCast;
    }

    /**
     * An alias of getmStrId, so a change made through either setter is seen by both getters.
     */
    public String getStrID() {
        return mStrId;
    }

    public void setStrID(String mStrID) {
        this.mStrId = mStrID;

    }

    /**
     * @return 返回 mStrName
     */
    public String getStrName() {
        return mStrName;
    }

    /**
     * @param mStrName 要设置的 mStrName
     */
    public void setStrName(String mStrName) {
        this.mStrName = mStrName;
    }

    /**
     * @return 返回 mIntType
     */
    public int getIntType() {
        return mIntType;
    }

    /**
     * @param mIntType 要设置的 mIntType
     */
    public void setIntType(int mIntType) {
        this.mIntType = mIntType;
    }

    /**
     * @return 返回 mStrIntroduce
     */
    public String getStrIntroduce() {
        return mStrIntroduce;
    }

    /**
     * @param mStrIntroduce 要设置的 mStrIntroduce
     */
    public void setStrIntroduce(String mStrIntroduce) {
        this.mStrIntroduce = mStrIntroduce;
    }

    /**
     * @return 返回 mStrStartTime
     */
    public String getStrStartTime() {
        return mStrStartTime;
    }

    /**
     * @param mStrStartTime 要设置的 mStrStartTime
     */
    public void setStrStartTime(String mStrStartTime) {
        this.mStrStartTime = mStrStartTime;
    }

    /**
     * @return 返回 mStrEndTime
     */
    public String getStrEndTime() {
        return mStrEndTime;
    }

    /**
     * @param mStrEndTime 要设置的 mStrEndTime
     */
    public void setStrEndTime(String mStrEndTime) {
        this.mStrEndTime = mStrEndTime;
    }

    /**
     * @return 返回 mIntRatingId
     */
    public int getIntRatingId() {
        return mIntRatingId;
    }

    /**
     * @param mIntRatingId 要设置的 mIntRatingId
     */
    public void setIntRatingId(int mIntRatingId) {
        this.mIntRatingId = mIntRatingId;
    }

    /**
     * @return 返回 mPicture
     */
    public Picture getPicture() {
        return mPicture;
    }

    /**
     * @param mPicture 要设置的 mPicture
     */
    public void setPicture(Picture mPicture) {
        this.mPicture = mPicture;
    }

    /**
     * @return 返回 mIntIsTvod
     */
    public int getIntIsTvod() {
        return mIntIsTvod;
    }

    /**
     * @param mIntIsTvod 要设置的 mIntIsTvod
     */
    public void setIntIsTvod(int mIntIsTvod) {
        this.mIntIsTvod = mIntIsTvod;
    }

    /**
     * @return 返回 mIntIsSubscribed
     */
    public int getIntIsSubscribed() {
        return mIntIsSubscribed;
    }

    /**
     * @param mIntIsSubscribed 要设置的 mIntIsSubscribed
     */
    public void setIntIsSubscribed(int mIntIsSubscribed) {
        this.mIntIsSubscribed = mIntIsSubscribed;
    }

    /**
     * @return 返回 mIntIsppv
     */
    public int getIntIsppv() {
        return mIntIsppv;
    }

    /**
     * @param mIntIsppv 要设置的 mIntIsppv
     */
    public void setIntIsppv(int mIntIsppv) {
        this.mIntIsppv = mIntIsppv;
    }

    /**
     * @return 返回 mIntPpvSubscribed
     */
    public int getIntPpvSubscribed() {
        return mIntPpvSubscribed;
    }

    /**
     * @param mIntPpvSubscribed 要设置的 mIntPpvSubscribed
     */
    public void setIntPpvSubscribed(int mIntPpvSubscribed) {
        this.mIntPpvSubscribed = mIntPpvSubscribed;
    }

    /**
     * @return 返回 mStrPlayUrl
     */
    public String getStrPlayUrl() {
        return mStrPlayUrl;
    }

    /**
     * @param mStrPlayUrl 要设置的 mStrPlayUrl
     */
    public void setStrPlayUrl(String mStrPlayUrl) {
        this.mStrPlayUrl = mStrPlayUrl;
    }

    /**
     * @return 返回 mIntRecordStatus
     */
    public int getIntRecordStatus() {
        return mIntRecordStatus;
    }

    /**
     * @param mIntRecordStatus 要设置的 mIntRecordStatus
     */
    public void setIntRecordStatus(int mIntRecordStatus) {
        this.mIntRecordStatus = mIntRecordStatus;
    }

    /**
     * @return 返回 mIntTypeString
     */
    public String getmIntTypeString() {
        return mIntTypeString;
    }

    /**
     * @param mIntTypeString 要设置的 mIntTypeString
     */
    public void setmIntTypeString(String mIntTypeString) {
        this.mIntTypeString = mIntTypeString;
    }

    /**
     * Filled from the "country" key by the map constructor; null if that key is absent.
     */
    public String getMcountry() {
        return mcountry;
    }

    public void setMcountry(String mcountry) {
        this.mcountry = mcountry;
    }

    /**
     * 功能：将节目类型字符串转换为整数类型
     */
    private int parseType(String type) {
        // A null type yields -1. Otherwise the symbolic name is looked up first, and only a name
        // missing from the table is parsed as a decimal number. Examples: "TVOD" becomes "676" and
        // then 676, "12" becomes 12, and "vod" or "LIVE" throws NumberFormatException out of the
        // constructor, because the lookup is case sensitive.
        int intType = -1;
        if (type != null) {
            String tempString = this.getTypeValue(type);
            if (tempString != null) {
                intType = Integer.parseInt(tempString);
            } else {
                intType = Integer.parseInt(type);
            }
        }
        return intType;
    }

    // 播放单类型名称对应的数值
    private String getTypeValue(String key) {
        // A new 13-entry table is built on every call, so each lookup costs its own allocation;
        // adding a type name here makes parseType accept it.
        HashMap<String, String> map = new HashMap<String, String>();
        HashMap<String, String> playbillTypeMap = new HashMap<String, String>();
        playbillTypeMap.put("VIDEO_VOD", "0");
        playbillTypeMap.put("VIDEO_CHANNEL", "1");
        playbillTypeMap.put("AUDIO_CHANNEL", "2");
        playbillTypeMap.put("AUDIO_VOD", "4");
        playbillTypeMap.put("WEB_CHANNEL", "5");
        playbillTypeMap.put("VOD", "10");
        playbillTypeMap.put("VAS", "100");
        playbillTypeMap.put("PROGRAM", "300");
        playbillTypeMap.put("TELEPLAY_VOD", "441");
        playbillTypeMap.put("CREDIT_VOD", "484");
        playbillTypeMap.put("CHANNEL", "529");
        playbillTypeMap.put("TVOD", "676");
        playbillTypeMap.put("MIX", "9999");
        map = playbillTypeMap;

        // Returns null for any name not listed, which sends parseType on to parse the raw string
        // as a number.
        return map.get(key);
    }

    /**
     * Always returns null, whatever mIntType or mIntTypeString hold, so MediaInterface callers get
     * no type through this method.
     */
    @Override
    public String getmStrType() {
        return null;
    }

}
