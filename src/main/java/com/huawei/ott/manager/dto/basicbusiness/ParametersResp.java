/*
 * Reads a block of named values from a DOM node into seventeen string fields: limits, mashup and
 * TVMS settings, advertising URLs and flags, a bitband value and three loyalty-gift values.
 * parseSelf copies every direct child's name and text into a map, then pulls each field from a
 * fixed all-lowercase key. HeartBitRespData creates one of these for a parameters child and calls
 * parseSelf on it. The getters then expose the raw strings, with no numeric or boolean conversion.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A pid string is kept alongside the parsed values through the ResponseEntity getter and setter,
 * but parseSelf does not fill it.
 */
public class ParametersResp implements ResponseEntity{

    private static final long serialVersionUID = -4969149982494171267L;
    /**
     * Limit, interval and length values stay strings; any numeric use needs its own parsing by the
     * caller, which must allow for null.
     */
    private String mStrFavouritelimit;
    private String mStrBookmarklimit;
    private String mStrLocklimit;
    private String mStrProfilelimit;
    private String mStrMashupaddress;
    /**
     * tvmsheartbiturl and tvmsvodheartbiturl are read from two separate keys, so a response
     * carrying only one of them leaves the other null.
     */
    private String mStrTvmsheartbiturl;
    private String mStrTvmsvodheartbiturl;
    private String mStrTvmsheartbitinterval;
    private String mStrTvmsdelaylength;
    /**
     * The issupportpublicad value is stored as received; nothing here turns it into a boolean.
     */
    private String mStrIssupportpublicad;
    private String mStrAdplatformurl;
    private String mStrAdpublicstrategyurl;
    private String mStrAdplayovernotifyurl;
    private String mStrBitband;
    /**
     * The three gift-loyalty fields are read from all-lowercase keys, for example
     * giftloyaltybybrowsead, not from the camel case of the field names.
     */
    private String mStrGiftLoyaltyByBrowseAd;// 获取积分/ 浏览广告;
    private String mStrGiftLoyaltyByReceiveAdWithSMS;// 获取积分 / 收到包含广告的短信
    private String mStrGiftLoyaltyByReceiveAdWithEmail;// 获取积分 / 收到包含广告的邮件

    private String pid;

    /* (non-Javadoc)
     * @see com.huawei.ott.manager.dto.base.ResponseEntity#getPid()
     */
    @Override
    public String getPid() {

        return pid;
    }

    /* (non-Javadoc)
     * @see com.huawei.ott.manager.dto.base.ResponseEntity#setPid(java.lang.String)
     */
    @Override
    public void setPid(String pid) {
        this.pid = pid;
        
    }

    /**
     * Getters return the stored strings directly; each is null until parseSelf has run or the
     * matching setter has been called.
     */
    public String getmStrFavouritelimit() {
        return mStrFavouritelimit;
    }

    public String getmStrBookmarklimit() {
        return mStrBookmarklimit;
    }

    public String getmStrLocklimit() {
        return mStrLocklimit;
    }

    public String getmStrProfilelimit() {
        return mStrProfilelimit;
    }

    public String getmStrMashupaddress() {
        return mStrMashupaddress;
    }

    public String getmStrTvmsheartbiturl() {
        return mStrTvmsheartbiturl;
    }
    
    public String getmStrTvmsvodheartbiturl() {
        return mStrTvmsvodheartbiturl;
    }

    public String getmStrTvmsheartbitinterval() {
        return mStrTvmsheartbitinterval;
    }

    public String getmStrTvmsdelaylength() {
        return mStrTvmsdelaylength;
    }

    public String getmStrIssupportpublicad() {
        return mStrIssupportpublicad;
    }

    public String getmStrAdplatformurl() {
        return mStrAdplatformurl;
    }

    public String getmStrAdpublicstrategyurl() {
        return mStrAdpublicstrategyurl;
    }

    public String getmStrAdplayovernotifyurl() {
        return mStrAdplayovernotifyurl;
    }

    public String getmStrBitband() {
        return mStrBitband;
    }

    public String getmStrGiftLoyaltyByBrowseAd() {
        return mStrGiftLoyaltyByBrowseAd;
    }

    public String getmStrGiftLoyaltyByReceiveAdWithSMS() {
        return mStrGiftLoyaltyByReceiveAdWithSMS;
    }

    public String getmStrGiftLoyaltyByReceiveAdWithEmail() {
        return mStrGiftLoyaltyByReceiveAdWithEmail;
    }

    /**
     * Setters only assign. parseSelf writes the fields directly rather than through these methods,
     * so code added to a setter would not run during parsing.
     */
    public void setmStrFavouritelimit(String mStrFavouritelimit) {
        this.mStrFavouritelimit = mStrFavouritelimit;
    }

    public void setmStrBookmarklimit(String mStrBookmarklimit) {
        this.mStrBookmarklimit = mStrBookmarklimit;
    }

    public void setmStrLocklimit(String mStrLocklimit) {
        this.mStrLocklimit = mStrLocklimit;
    }

    public void setmStrProfilelimit(String mStrProfilelimit) {
        this.mStrProfilelimit = mStrProfilelimit;
    }

    public void setmStrMashupaddress(String mStrMashupaddress) {
        this.mStrMashupaddress = mStrMashupaddress;
    }

    public void setmStrTvmsheartbiturl(String mStrTvmsheartbiturl) {
        this.mStrTvmsheartbiturl = mStrTvmsheartbiturl;
    }
    
    public void setmStrTvmsvodheartbiturl(String mStrTvmsvodheartbiturl) {
        this.mStrTvmsvodheartbiturl = mStrTvmsvodheartbiturl;
    }

    public void setmStrTvmsheartbitinterval(String mStrTvmsheartbitinterval) {
        this.mStrTvmsheartbitinterval = mStrTvmsheartbitinterval;
    }

    public void setmStrTvmsdelaylength(String mStrTvmsdelaylength) {
        this.mStrTvmsdelaylength = mStrTvmsdelaylength;
    }

    public void setmStrIssupportpublicad(String mStrIssupportpublicad) {
        this.mStrIssupportpublicad = mStrIssupportpublicad;
    }

    public void setmStrAdplatformurl(String mStrAdplatformurl) {
        this.mStrAdplatformurl = mStrAdplatformurl;
    }

    public void setmStrAdpublicstrategyurl(String mStrAdpublicstrategyurl) {
        this.mStrAdpublicstrategyurl = mStrAdpublicstrategyurl;
    }

    public void setmStrAdplayovernotifyurl(String mStrAdplayovernotifyurl) {
        this.mStrAdplayovernotifyurl = mStrAdplayovernotifyurl;
    }

    public void setmStrBitband(String mStrBitband) {
        this.mStrBitband = mStrBitband;
    }

    public void setmStrGiftLoyaltyByBrowseAd(String mStrGiftLoyaltyByBrowseAd) {
        this.mStrGiftLoyaltyByBrowseAd = mStrGiftLoyaltyByBrowseAd;
    }

    public void setmStrGiftLoyaltyByReceiveAdWithSMS(String mStrGiftLoyaltyByReceiveAdWithSMS) {
        this.mStrGiftLoyaltyByReceiveAdWithSMS = mStrGiftLoyaltyByReceiveAdWithSMS;
    }

    public void setmStrGiftLoyaltyByReceiveAdWithEmail(String mStrGiftLoyaltyByReceiveAdWithEmail) {
        this.mStrGiftLoyaltyByReceiveAdWithEmail = mStrGiftLoyaltyByReceiveAdWithEmail;
    }

    @Override
    public void parseSelf(Node node) {
        // Holds every direct child's text keyed by node name. Later duplicates replace earlier
        // ones, and whitespace text nodes fall under the key #text, which no lookup below uses.
        HashMap<String, String> paraValueMap = new HashMap<String, String>();

        NodeList childrenNodeList = node.getChildNodes();

        for (int i = 0; i < childrenNodeList.getLength(); i++) {
            Node childNode = childrenNodeList.item(i);
            // getTextContent flattens any nested elements into one string, so a child with
            // sub-elements yields their joined text.
            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }

        // Lookups are case-sensitive, so an element named favouriteLimit would not match
        // favouritelimit and its field would become null. Every field is reassigned on each call,
        // so parsing a second node clears any values that node does not carry.
        mStrFavouritelimit = paraValueMap.get("favouritelimit");
        mStrBookmarklimit = paraValueMap.get("bookmarklimit");
        mStrLocklimit = paraValueMap.get("locklimit");
        mStrProfilelimit = paraValueMap.get("profilelimit");
        mStrMashupaddress = paraValueMap.get("mashupaddress");
        mStrTvmsheartbiturl = paraValueMap.get("tvmsheartbiturl");
        mStrTvmsvodheartbiturl = paraValueMap.get("tvmsvodheartbiturl");
        mStrTvmsheartbitinterval = paraValueMap.get("tvmsheartbitinterval");
        mStrTvmsdelaylength = paraValueMap.get("tvmsdelaylength");
        mStrIssupportpublicad = paraValueMap.get("issupportpublicad");
        mStrAdplatformurl = paraValueMap.get("adplatformurl");
        mStrAdpublicstrategyurl = paraValueMap.get("adpublicstrategyurl");
        mStrAdplayovernotifyurl = paraValueMap.get("adplayovernotifyurl");
        mStrBitband = paraValueMap.get("bitband");
        // Worked case: a child named giftloyaltybybrowsead with text 10 sets this field to the
        // string 10, while a child named giftLoyaltyByBrowseAd leaves it null.
        mStrGiftLoyaltyByBrowseAd = paraValueMap.get("giftloyaltybybrowsead");
        mStrGiftLoyaltyByReceiveAdWithSMS = paraValueMap.get("giftloyaltybyreceiveadwithsms");
        mStrGiftLoyaltyByReceiveAdWithEmail = paraValueMap.get("giftloyaltybyreceiveadwithemail");
        
    }
}
