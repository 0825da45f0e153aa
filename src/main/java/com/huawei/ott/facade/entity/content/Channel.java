/*
 * Holds the descriptive, playback and subscription attributes of one live channel as a
 * serializable value object. An instance is built either empty and filled through setters, or from
 * a string-to-string parameter map. The map constructor reads lowercase keys, converts numeric
 * values with Integer.parseInt and turns the type name into a code through parseType and
 * getTypeValue. Many fields have two parallel accessor sets, getmX/setmX and getX/setX, which read
 * and write the same backing field, so a write through one is seen through the other. The picture,
 * logos, playbills, time-shift data and poster bitmap are filled only by setters.
 */
package com.huawei.ott.facade.entity.content;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.HashMap;

/**
 * @ClassName： Channel
 * @Description： 直播频道基本信息
 */
public class Channel implements Serializable {

    /**
     * Fixed serialization version; if it changes, instances serialized under the old value fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -1344839796174650980L;
    /**
     * Filled from the "id" key by the map constructor; getmStrId/getStrId and setmStrId/setStrId
     * all use this one field.
     */
    private String mStrId;

    private String mStrName;

    //频道类型
    private String mStrType;

    private String mStrIntroduce;

    /**
     * Like every int field loaded by the map constructor, this holds -1 when its key is absent
     * from the map, but 0 when the no-argument constructor is used.
     */
    private int mIntPreviewEnable;

    private int mIntPreviewLength;

    private int mIntPreviewCount;

    private String mStrMulticastsourceIp;

    private int mIntHasPip;

    private String mStrPipMulticastip;

    private int mIntPipMulticastPort;

    private String mStrPipMulticastSourceIP;

    private int mIntPipfccenable;

    private int mIntStatus;

    /**
     * Channel number from the "channo" key; -1 marks a map that had no such key, so callers
     * comparing numbers must treat -1 as unknown rather than as a real channel.
     */
    private int mIntChanno;

    private int mIntFccenable;

    private int mIntEncrypt;

    private int mIntBitrate;

    private String mStrPlayUrl;

    private int mIntDefinition;

    /**
     * Not read from the parameter map; stays null until setmPicture or setPicture is called.
     */
    private Picture mPicture;

    private int mIntIscpvr;

    /**
     * This field and pid below are only set through their setters; neither constructor assigns
     * them.
     */
    private String timeShiftUrl;

    /**
     * 时移频道id
     */
    private String pid;

    /**
     * 当前节目
     */
    private PlayBill mCurrentPlayBill;

    /**
     * 下一个节目
     */
    private PlayBill mNextPlayBill;

    /**
     * Both playbill fields are filled only by their setters, so they are null on a channel built
     * from the map until a caller supplies them.
     */
    public PlayBill getmNextPlayBill() {
        return mNextPlayBill;
    }

    public void setmNextPlayBill(PlayBill mNextPlayBill) {
        this.mNextPlayBill = mNextPlayBill;
    }

    /**
     * The accessor sits above the field it reads; Java resolves field references in method bodies
     * regardless of declaration order, so moving the field does not change behaviour.
     */
    public String getmLogoUrl() {
        return mLogoUrl;
    }

    public void setmLogoUrl(String mLogoUrl) {
        this.mLogoUrl = mLogoUrl;
    }

    /**
     * 频道logo
     */
    private String mLogoUrl;

    public String getTimeShiftUrl() {
        return timeShiftUrl;
    }

    public void setTimeShiftUrl(String timeShiftUrl) {
        this.timeShiftUrl = timeShiftUrl;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public PlayBill getmCurrentPlayBill() {
        return mCurrentPlayBill;
    }

    public void setmCurrentPlayBill(PlayBill mCurrentPlayBill) {
        this.mCurrentPlayBill = mCurrentPlayBill;
    }

    /**
     * The fields from here to mIntPltvLength are parsed as integers by the map constructor, so a
     * non-numeric string under their keys throws NumberFormatException during construction.
     */
    private int mIntIspltv;

    private int mIntPltvLength;

    private int mIntIstvod;

    private int mIntIsLocalTimeShift;

    /**
     * Not read from the parameter map; it stays null unless setmChannelLogo or setChannelLogo is
     * used.
     */
    private ChannelLogo mChannelLogo;

    private int mIntIsFavorited;

    private int mIntRatingid;

    private int mIntIssubscribed;

    private int mIntIsppv;

    private int mIntCpvrsubScribed;

    private int mIntRecordLength;

    /**
     * The poster image is held as an Android Bitmap, which is not Serializable, so the field is
     * transient and is null in a deserialized channel.
     */
    private transient Bitmap mPostImage;

    private String mStrSlsType;

    private int mIntPltvSubscribed;

    private int mIntLocalTimeShiftSubscribed;

    private int mIntTvodSubscribed;

    private int mIntPipBitrate;

    private String mStrHDCPEnable;

    private String mStrLanguages;

    /**
     * First of the m-prefixed getters; each returns the same field as the un-prefixed getter of
     * the same name further down, with no conversion or copying.
     */
    public String getmStrId() {
        return mStrId;
    }

    public String getmStrName() {
        return mStrName;
    }

    public String getmStrType() {
        return mStrType;
    }

    public String getmStrIntroduce() {
        return mStrIntroduce;
    }

    public int getmIntPreviewEnable() {
        return mIntPreviewEnable;
    }

    public int getmIntPreviewLength() {
        return mIntPreviewLength;
    }

    public int getmIntPreviewCount() {
        return mIntPreviewCount;
    }

    public String getmStrMulticastsourceIp() {
        return mStrMulticastsourceIp;
    }

    public int getmIntHasPip() {
        return mIntHasPip;
    }

    public String getmStrPipMulticastip() {
        return mStrPipMulticastip;
    }

    public int getmIntPipMulticastPort() {
        return mIntPipMulticastPort;
    }

    public String getmStrPipMulticastSourceIP() {
        return mStrPipMulticastSourceIP;
    }

    public int getmIntPipfccenable() {
        return mIntPipfccenable;
    }

    public int getmIntStatus() {
        return mIntStatus;
    }

    public int getmIntChanno() {
        return mIntChanno;
    }

    public int getmIntFccenable() {
        return mIntFccenable;
    }

    public int getmIntEncrypt() {
        return mIntEncrypt;
    }

    public int getmIntBitrate() {
        return mIntBitrate;
    }

    public String getmStrPlayUrl() {
        return mStrPlayUrl;
    }

    public int getmIntDefinition() {
        return mIntDefinition;
    }

    public Picture getmPicture() {
        return mPicture;
    }

    public int getmIntIscpvr() {
        return mIntIscpvr;
    }

    public int getmIntIspltv() {
        return mIntIspltv;
    }

    public int getmIntPltvLength() {
        return mIntPltvLength;
    }

    public int getmIntIstvod() {
        return mIntIstvod;
    }

    public int getmIntIsLocalTimeShift() {
        return mIntIsLocalTimeShift;
    }

    public ChannelLogo getmChannelLogo() {
        return mChannelLogo;
    }

    public int getmIntIsFavorited() {
        return mIntIsFavorited;
    }

    public int getmIntRatingid() {
        return mIntRatingid;
    }

    public int getmIntIssubscribed() {
        return mIntIssubscribed;
    }

    public int getmIntIsppv() {
        return mIntIsppv;
    }

    public int getmIntCpvrsubScribed() {
        return mIntCpvrsubScribed;
    }

    public int getmIntRecordLength() {
        return mIntRecordLength;
    }

    /**
     * Returns null for a channel that came out of deserialization, because the bitmap field is
     * transient; callers must reload the image in that case.
     */
    public Bitmap getmPostImage() {
        return mPostImage;
    }

    public String getmStrSlsType() {
        return mStrSlsType;
    }

    public int getmIntPltvSubscribed() {
        return mIntPltvSubscribed;
    }

    public int getmIntLocalTimeShiftSubscribed() {
        return mIntLocalTimeShiftSubscribed;
    }

    public int getmIntTvodSubscribed() {
        return mIntTvodSubscribed;
    }

    public int getmIntPipBitrate() {
        return mIntPipBitrate;
    }

    public String getmStrHDCPEnable() {
        return mStrHDCPEnable;
    }

    public String getmStrLanguages() {
        return mStrLanguages;
    }

    /**
     * The m-prefixed setters store the argument as given, with no validation; a null string or a
     * negative int is accepted.
     */
    public void setmStrId(String strId) {
        this.mStrId = strId;
    }

    public void setmStrName(String strName) {
        this.mStrName = strName;
    }

    public void setmStrType(String strType) {
        this.mStrType = strType;
    }

    public void setmStrIntroduce(String strIntroduce) {
        this.mStrIntroduce = strIntroduce;
    }

    public void setmIntPreviewEnable(int intPreviewEnable) {
        this.mIntPreviewEnable = intPreviewEnable;
    }

    public void setmIntPreviewLength(int intPreviewLength) {
        this.mIntPreviewLength = intPreviewLength;
    }

    public void setmIntPreviewCount(int intPreviewCount) {
        this.mIntPreviewCount = intPreviewCount;
    }

    public void setmStrMulticastsourceIp(String strMulticastsourceIp) {
        this.mStrMulticastsourceIp = strMulticastsourceIp;
    }

    public void setmIntHasPip(int intHasPip) {
        this.mIntHasPip = intHasPip;
    }

    public void setmStrPipMulticastip(String strPipMulticastip) {
        this.mStrPipMulticastip = strPipMulticastip;
    }

    public void setmIntPipMulticastPort(int intPipMulticastPort) {
        this.mIntPipMulticastPort = intPipMulticastPort;
    }

    public void setmStrPipMulticastSourceIP(String strPipMulticastSourceIP) {
        this.mStrPipMulticastSourceIP = strPipMulticastSourceIP;
    }

    public void setmIntPipfccenable(int intPipfccenable) {
        this.mIntPipfccenable = intPipfccenable;
    }

    public void setmIntStatus(int intStatus) {
        this.mIntStatus = intStatus;
    }

    public void setmIntChanno(int intChanno) {
        this.mIntChanno = intChanno;
    }

    public void setmIntFccenable(int intFccenable) {
        this.mIntFccenable = intFccenable;
    }

    public void setmIntEncrypt(int intEncrypt) {
        this.mIntEncrypt = intEncrypt;
    }

    public void setmIntBitrate(int intBitrate) {
        this.mIntBitrate = intBitrate;
    }

    public void setmStrPlayUrl(String strPlayUrl) {
        this.mStrPlayUrl = strPlayUrl;
    }

    public void setmIntDefinition(int intDefinition) {
        this.mIntDefinition = intDefinition;
    }

    public void setmPicture(Picture picture) {
        this.mPicture = picture;
    }

    public void setmIntIscpvr(int intIscpvr) {
        this.mIntIscpvr = intIscpvr;
    }

    public void setmIntIspltv(int intIspltv) {
        this.mIntIspltv = intIspltv;
    }

    public void setmIntPltvLength(int intPltvLength) {
        this.mIntPltvLength = intPltvLength;
    }

    public void setmIntIstvod(int intIstvod) {
        this.mIntIstvod = intIstvod;
    }

    public void setmIntIsLocalTimeShift(int intIsLocalTimeShift) {
        this.mIntIsLocalTimeShift = intIsLocalTimeShift;
    }

    public void setmChannelLogo(ChannelLogo channelLogo) {
        this.mChannelLogo = channelLogo;
    }

    public void setmIntIsFavorited(int intIsFavorited) {
        this.mIntIsFavorited = intIsFavorited;
    }

    public void setmIntRatingid(int intRatingid) {
        this.mIntRatingid = intRatingid;
    }

    public void setmIntIssubscribed(int intIssubscribed) {
        this.mIntIssubscribed = intIssubscribed;
    }

    public void setmIntIsppv(int intIsppv) {
        this.mIntIsppv = intIsppv;
    }

    public void setmIntCpvrsubScribed(int intCpvrsubScribed) {
        this.mIntCpvrsubScribed = intCpvrsubScribed;
    }

    public void setmIntRecordLength(int intRecordLength) {
        this.mIntRecordLength = intRecordLength;
    }

    public void setmPostImage(Bitmap postImage) {
        this.mPostImage = postImage;
    }

    public void setmStrSlsType(String strSlsType) {
        this.mStrSlsType = strSlsType;
    }

    public void setmIntPltvSubscribed(int intPltvSubscribed) {
        this.mIntPltvSubscribed = intPltvSubscribed;
    }

    public void setmIntLocalTimeShiftSubscribed(int intLocalTimeShiftSubscribed) {
        this.mIntLocalTimeShiftSubscribed = intLocalTimeShiftSubscribed;
    }

    public void setmIntTvodSubscribed(int intTvodSubscribed) {
        this.mIntTvodSubscribed = intTvodSubscribed;
    }

    public void setmIntPipBitrate(int intPipBitrate) {
        this.mIntPipBitrate = intPipBitrate;
    }

    /**
     * The parameter has the same name as the field, so the this. qualifier is what makes the
     * assignment reach the field instead of the parameter.
     */
    public void setmStrHDCPEnable(String mStrHDCPEnable) {
        this.mStrHDCPEnable = mStrHDCPEnable;
    }

    public void setmStrLanguages(String strLanguages) {
        this.mStrLanguages = strLanguages;
    }

    /**
     * Leaves every int field at 0 and every reference at null, unlike the map constructor, which
     * uses -1 for missing numbers; code checking for -1 will not see a default-constructed channel
     * as having missing values.
     */
    public Channel() {

    }

    /**
     * Alias of getmPostImage over the same transient bitmap field.
     */
    public Bitmap getPostImage() {
        return mPostImage;
    }

    public void setPostImage(Bitmap postImage) {
        this.mPostImage = postImage;
    }

    /**
     * 根据hashmap填充数据
     *
     * @param paraValueMap
     */
    public Channel(HashMap<String, String> paraValueMap) {
        // A null map throws NullPointerException on this first lookup. Keys are matched exactly,
        // so a key in another letter case counts as missing.
        this.mStrId = paraValueMap.get("id");
        this.mStrName = paraValueMap.get("name");
        // The type string goes through parseType, so a known name such as "VIDEO_CHANNEL" is
        // stored as "1", while an unmapped value is stored unchanged.
        this.mStrType = parseType(paraValueMap.get("type"));
        this.mStrIntroduce = paraValueMap.get("introduce");
        // Each int follows the same pattern: a missing key gives -1, otherwise the string is
        // parsed. For example "1" gives 1, and "" or "2147483648" throws NumberFormatException and
        // aborts construction.
        this.mIntPreviewEnable = paraValueMap.get("previewenable") == null ? -1
                : Integer.parseInt(paraValueMap.get("previewenable"));
        this.mIntPreviewLength = paraValueMap.get("previewlength") == null ? -1
                : Integer.parseInt(paraValueMap.get("previewlength"));
        this.mIntPreviewCount = paraValueMap.get("previewcount") == null ? -1
                : Integer.parseInt(paraValueMap.get("previewcount"));
        this.mStrMulticastsourceIp = paraValueMap.get("multicastsourceip");
        // The map is queried twice for each numeric key, once for the null check and once for
        // parsing; both lookups see the same value because the map is not changed here.
        this.mIntHasPip = paraValueMap.get("haspip") == null ? -1 : Integer.parseInt(paraValueMap.get("haspip"));
        this.mStrPipMulticastip = paraValueMap.get("pipmulticastip");
        this.mIntPipMulticastPort = paraValueMap.get("pipmulticastport") == null ? -1
                : Integer.parseInt(paraValueMap.get("pipmulticastport"));
        this.mStrPipMulticastSourceIP = paraValueMap.get("pipmulticastsourceip");
        this.mIntPipfccenable = paraValueMap.get("pipfccenable") == null ? -1
                : Integer.parseInt(paraValueMap.get("pipfccenable"));
        this.mIntStatus = paraValueMap.get("status") == null ? -1 : Integer.parseInt(paraValueMap.get("status"));
        this.mIntChanno = paraValueMap.get("channo") == null ? -1 : Integer.parseInt(paraValueMap.get("channo"));
        this.mIntFccenable = paraValueMap.get("fccenable") == null ? -1 : Integer.parseInt(paraValueMap.get("fccenable"));
        this.mIntEncrypt = paraValueMap.get("encrypt") == null ? -1 : Integer.parseInt(paraValueMap.get("encrypt"));
        this.mIntBitrate = paraValueMap.get("bitrate") == null ? -1 : Integer.parseInt(paraValueMap.get("bitrate"));
        // String fields such as the play URL are copied directly and stay null when the key is
        // absent, with no -1 style marker.
        this.mStrPlayUrl = paraValueMap.get("playurl");
        this.mIntDefinition = paraValueMap.get("definition") == null ? -1
                : Integer.parseInt(paraValueMap.get("definition"));
        this.mIntIscpvr = paraValueMap.get("iscpvr") == null ? -1 : Integer.parseInt(paraValueMap.get("iscpvr"));
        this.mIntIspltv = paraValueMap.get("ispltv") == null ? -1 : Integer.parseInt(paraValueMap.get("ispltv"));
        this.mIntPltvLength = paraValueMap.get("pltvlength") == null ? -1
                : Integer.parseInt(paraValueMap.get("pltvlength"));
        this.mIntIstvod = paraValueMap.get("istvod") == null ? -1 : Integer.parseInt(paraValueMap.get("istvod"));
        this.mIntIsLocalTimeShift = paraValueMap.get("islocaltimeshift") == null ? -1
                : Integer.parseInt(paraValueMap.get("islocaltimeshift"));
        this.mIntIsFavorited = paraValueMap.get("isfavorited") == null ? -1
                : Integer.parseInt(paraValueMap.get("isfavorited"));
        this.mIntRatingid = paraValueMap.get("ratingid") == null ? -1 : Integer.parseInt(paraValueMap.get("ratingid"));
        this.mIntIssubscribed = paraValueMap.get("issubscribed") == null ? -1
                : Integer.parseInt(paraValueMap.get("issubscribed"));
        this.mIntIsppv = paraValueMap.get("isppv") == null ? -1 : Integer.parseInt(paraValueMap.get("isppv"));
        this.mIntCpvrsubScribed = paraValueMap.get("cpvrsubscribed") == null ? -1
                : Integer.parseInt(paraValueMap.get("cpvrsubscribed"));
        this.mIntRecordLength = paraValueMap.get("recordlength") == null ? -1
                : Integer.parseInt(paraValueMap.get("recordlength"));
        this.mIntPltvSubscribed = paraValueMap.get("pltvsubscribed") == null ? -1
                : Integer.parseInt(paraValueMap.get("pltvsubscribed"));
        // The slstype string is stored as-is; unlike type, it is not translated through
        // getTypeValue.
        this.mStrSlsType = paraValueMap.get("slstype");
        this.mIntPltvSubscribed = paraValueMap.get("pltvsubscribed") == null ? -1
                : Integer.parseInt(paraValueMap.get("pltvsubscribed"));
        this.mIntLocalTimeShiftSubscribed = paraValueMap.get("localtimeshiftsubscribed") == null ? -1
                : Integer.parseInt(paraValueMap.get("localtimeshiftsubscribed"));
        this.mIntTvodSubscribed = paraValueMap.get("tvodsubscribed") == null ? -1
                : Integer.parseInt(paraValueMap.get("tvodsubscribed"));
        this.mIntPipBitrate = paraValueMap.get("pipbitrate") == null ? -1
                : Integer.parseInt(paraValueMap.get("pipbitrate"));
        // This key is mixed-case "HDCPEnable", unlike the lowercase keys above, so a map that
        // supplies "hdcpenable" leaves this field null.
        this.mStrHDCPEnable = paraValueMap.get("HDCPEnable");
        this.mStrLanguages = paraValueMap.get("languages");
    }

    /**
     * Un-prefixed getter reading the same field as getmStrId; either accessor family can be used
     * interchangeably.
     */
    public String getStrId() {
        return mStrId;
    }

    public void setStrId(String strId) {
        this.mStrId = strId;
    }

    public String getStrName() {
        return mStrName;
    }

    public void setStrName(String strName) {
        this.mStrName = strName;
    }

    public String getStrType() {
        return mStrType;
    }

    public void setStrType(String strType) {
        this.mStrType = strType;
    }

    public String getStrIntroduce() {
        return mStrIntroduce;
    }

    public void setStrIntroduce(String strIntroduce) {
        this.mStrIntroduce = strIntroduce;
    }

    public int getIntPreviewEnable() {
        return mIntPreviewEnable;
    }

    public void setIntPreviewEnable(int intPreviewEnable) {
        this.mIntPreviewEnable = intPreviewEnable;
    }

    public int getIntPreviewLength() {
        return mIntPreviewLength;
    }

    public void setIntPreviewLength(int intPreviewLength) {
        this.mIntPreviewLength = intPreviewLength;
    }

    public int getIntPreviewCount() {
        return mIntPreviewCount;
    }

    public void setIntPreviewCount(int intPreviewCount) {
        this.mIntPreviewCount = intPreviewCount;
    }

    public String getStrMulticastsourceIp() {
        return mStrMulticastsourceIp;
    }

    public void setStrMulticastsourceIp(String strMulticastsourceIp) {
        this.mStrMulticastsourceIp = strMulticastsourceIp;
    }

    public int getIntHasPip() {
        return mIntHasPip;
    }

    public void setIntHasPip(int intHasPip) {
        this.mIntHasPip = intHasPip;
    }

    public String getStrPipMulticastip() {
        return mStrPipMulticastip;
    }

    public void setStrPipMulticastip(String strPipMulticastip) {
        this.mStrPipMulticastip = strPipMulticastip;
    }

    public int getIntPipMulticastPort() {
        return mIntPipMulticastPort;
    }

    public void setIntPipMulticastPort(int intPipMulticastPort) {
        this.mIntPipMulticastPort = intPipMulticastPort;
    }

    public String getStrPipMulticastSourceIP() {
        return mStrPipMulticastSourceIP;
    }

    public void setStrPipMulticastSourceIP(String strPipMulticastSourceIP) {
        this.mStrPipMulticastSourceIP = strPipMulticastSourceIP;
    }

    public int getIntPipfccenable() {
        return mIntPipfccenable;
    }

    public void setIntPipfccenable(int intPipfccenable) {
        this.mIntPipfccenable = intPipfccenable;
    }

    public int getIntStatus() {
        return mIntStatus;
    }

    public void setIntStatus(int intStatus) {
        this.mIntStatus = intStatus;
    }

    public int getIntChanno() {
        return mIntChanno;
    }

    public void setIntChanno(int intChanno) {
        this.mIntChanno = intChanno;
    }

    public int getIntFccenable() {
        return mIntFccenable;
    }

    public void setIntFccenable(int intFccenable) {
        this.mIntFccenable = intFccenable;
    }

    public int getIntEncrypt() {
        return mIntEncrypt;
    }

    public void setIntEncrypt(int intEncrypt) {
        this.mIntEncrypt = intEncrypt;
    }

    public int getIntBitrate() {
        return mIntBitrate;
    }

    public void setIntBitrate(int intBitrate) {
        this.mIntBitrate = intBitrate;
    }

    public String getStrPlayUrl() {
        return mStrPlayUrl;
    }

    public void setStrPlayUrl(String strPlayUrl) {
        this.mStrPlayUrl = strPlayUrl;
    }

    public int getIntDefinition() {
        return mIntDefinition;
    }

    public void setIntDefinition(int intDefinition) {
        this.mIntDefinition = intDefinition;
    }

    /**
     * Same field as getmPicture; setPicture and setmPicture overwrite each other.
     */
    public Picture getPicture() {
        return mPicture;
    }

    public void setPicture(Picture picture) {
        this.mPicture = picture;
    }

    public int getIntIscpvr() {
        return mIntIscpvr;
    }

    public void setIntIscpvr(int intIscpvr) {
        this.mIntIscpvr = intIscpvr;
    }

    public int getIntIspltv() {
        return mIntIspltv;
    }

    public void setIntIspltv(int intIspltv) {
        this.mIntIspltv = intIspltv;
    }

    public int getIntPltvLength() {
        return mIntPltvLength;
    }

    public void setIntPltvLength(int intPltvLength) {
        this.mIntPltvLength = intPltvLength;
    }

    public int getIntIstvod() {
        return mIntIstvod;
    }

    public void setIntIstvod(int intIstvod) {
        this.mIntIstvod = intIstvod;
    }

    public int getIntIsLocalTimeShift() {
        return mIntIsLocalTimeShift;
    }

    public void setIntIsLocalTimeShift(int intIsLocalTimeShift) {
        this.mIntIsLocalTimeShift = intIsLocalTimeShift;
    }

    /**
     * Same field as getmChannelLogo; null unless one of the two logo setters was called.
     */
    public ChannelLogo getChannelLogo() {
        return mChannelLogo;
    }

    public void setChannelLogo(ChannelLogo channelLogo) {
        this.mChannelLogo = channelLogo;
    }

    public int getIntIsFavorited() {
        return mIntIsFavorited;
    }

    public void setIntIsFavorited(int intIsFavorited) {
        this.mIntIsFavorited = intIsFavorited;
    }

    public int getIntRatingid() {
        return mIntRatingid;
    }

    public void setIntRatingid(int intRatingid) {
        this.mIntRatingid = intRatingid;
    }

    public int getIntIssubscribed() {
        return mIntIssubscribed;
    }

    public void setIntIssubscribed(int intIssubscribed) {
        this.mIntIssubscribed = intIssubscribed;
    }

    public int getIntIsppv() {
        return mIntIsppv;
    }

    public void setIntIsppv(int intIsppv) {
        this.mIntIsppv = intIsppv;
    }

    public int getIntCpvrsubScribed() {
        return mIntCpvrsubScribed;
    }

    public void setIntCpvrsubScribed(int intCpvrsubScribed) {
        this.mIntCpvrsubScribed = intCpvrsubScribed;
    }

    public int getIntRecordLength() {
        return mIntRecordLength;
    }

    public void setIntRecordLength(int intRecordLength) {
        this.mIntRecordLength = intRecordLength;
    }

    /**
     * 根据字符串获取频道类型，无对应值时返回原字符串
     *
     * @param type
     */
    private String parseType(String type) {
        // Starts as null so that a null input yields a null type without consulting the lookup
        // table.
        String intType = null;
        if (type != null) {
            // Looks the raw string up in the fixed name-to-code table; a null result means the
            // name is not one of the known type names.
            String tempString = getTypeValue(type);
            if (tempString != null) {
                intType = tempString;
            } else {
                // Unknown values fall through unchanged, for example "1" or "video_channel", so
                // the stored type may be either a translated code or the original text.
                intType = type;
            }
        }
        // Result is null only when the input was null; any non-null input produces a non-null
        // string.
        return intType;
    }

    /**
     * 根据字符串获取频道type
     *
     * @param key
     */
    private String getTypeValue(String key) {
        // The table is rebuilt on every call, which happens once per map-based construction;
        // changes to the codes must be made here because no other copy exists.
        HashMap<String, String> channelTypeMap = new HashMap<String, String>();
        channelTypeMap.put("VIDEO_VOD", "0");// 点播视频
        channelTypeMap.put("VIDEO_CHANNEL", "1");// 直播视频
        channelTypeMap.put("AUDIO_CHANNEL", "2");// 直播音频
        channelTypeMap.put("AUDIO_VOD", "4");// 点播音频
        channelTypeMap.put("WEB_CHANNEL", "5");// 网址频道
        channelTypeMap.put("VOD", "10");// 仅指点播的分组
        channelTypeMap.put("VAS", "100");// 仅指VAS的分组
        channelTypeMap.put("PROGRAM", "300");// 仅指节目的分组
        channelTypeMap.put("TELEPLAY_VOD", "441");// 电视剧点播
        channelTypeMap.put("CREDIT_VOD", "484");// 连续剧点播
        // Traced example: parseType("CHANNEL") finds "529" here and the channel's type becomes
        // "529".
        channelTypeMap.put("CHANNEL", "529");// 电视频道
        channelTypeMap.put("TVOD", "676");// 直播频道点播
        channelTypeMap.put("MIX", "9999");// MIX
        // Lookup is exact and case-sensitive; any key not put above returns null, which parseType
        // turns into a pass-through of the original string.
        return channelTypeMap.get(key);
    }
}
