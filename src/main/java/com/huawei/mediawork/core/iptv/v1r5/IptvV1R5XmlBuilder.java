/*
 * Builds the XML request bodies sent to the IPTV EPG endpoints whose URLs come from
 * IptvV1R5ApiWrapper. Each static builder fills a fresh StringBuffer with an XML declaration, an
 * opening element named after the request, child elements from its arguments and the closing tag,
 * then returns the text. No state is shared between calls, so the builders may be called in any
 * order. Integer fields are always written, while optional string fields are dropped when
 * isStringEmpty reports them null or empty. Mandatory string fields given null are written as the
 * literal text null.
 */
package com.huawei.mediawork.core.iptv.v1r5;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * IPTV request XML string builder
 *
 */
public class IptvV1R5XmlBuilder {

    /**
     * Action values for the action argument of buildFavoriteManageXml and buildBookmarkManageXml,
     * matching the ADD, DELETE and CLEAR values their docs list.
     */
    public static final String ACTION_ADD = "ADD";

    public static final String ACTION_DELETE = "DELETE";

    public static final String ACTION_CLEAR = "CLEAR";

    /**
     * Builds the AuthenticateReq body for getLoginAuthenticateUrl. User id, terminal id and
     * authenticator are all mandatory, and the terminal type is fixed to TVAPK.
     */
    public static String buildAuthenticateXml(String userName, String authenticator, String localMacAddress) {
        StringBuffer sb = new StringBuffer();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        sb.append("<AuthenticateReq>\r\n<userid>");
        sb.append(userName);
        sb.append("</userid>\r\n");
        sb.append("<terminalid>");
        sb.append(localMacAddress);
        sb.append("</terminalid>\r\n"); //mac地址
        sb.append("<terminaltype>");
        sb.append("TVAPK");
        sb.append("</terminaltype>\r\n");
        sb.append("<authenticator>");
        sb.append(authenticator);
        sb.append("</authenticator>\r\n");
        // getRawOffset gives milliseconds without daylight saving, and integer division truncates
        // toward zero to whole hours. UTC+5:30 is 19800000 ms and becomes 5, and UTC-3:30 is
        // -12600000 ms and becomes -3.
        int offset = TimeZone.getDefault().getRawOffset() / 1000 / 60 / 60;
        // Negative numbers already carry a minus sign, so only zero and positive offsets get a
        // plus: 0 gives GMT+0, 8 gives GMT+8 and -5 gives GMT-5.
        String s = (offset >= 0) ? "+" + offset : String.valueOf(offset);
        sb.append("<timezone>");
        sb.append("GMT" + s);
        sb.append("</timezone>\r\n");
        // utcEnable is always sent as 0, whatever the device time zone.
        sb.append("<utcEnable>");
        sb.append("0");
        sb.append("</utcEnable>\r\n");
        // Only this builder ends its closing tag with a CRLF; the others stop right after the
        // closing element.
        sb.append("</AuthenticateReq>\r\n");
        return sb.toString();
    }

    /**
     * 获取VOD列表
     */
    public static String buildVodListXml(String categoryid, int count, int offset, 
            Map<String, String> filter, String orderType) {
        // Apart from the search keys, none of these builders escape values, so callers must pass
        // text that is already valid XML content.
        StringBuffer xml = new StringBuffer();
        
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        xml.append("<VodListReq>\r\n");
        xml.append("<categoryid>");
        // categoryid is mandatory here, so a null value is sent as the text null, unlike the
        // optional orderType below.
        xml.append(categoryid);
        xml.append("</categoryid>\r\n");
        xml.append("<count>");
        xml.append(count);
        xml.append("</count>\r\n");
        xml.append("<offset>");
        xml.append(offset);
        xml.append("</offset>\r\n");
        // orderType is a string here and is omitted when null or empty, whereas
        // buildRecmVodListXml takes an int and uses -1 to omit it.
        if(!isStringEmpty(orderType)){
            xml.append("<orderType>");
            xml.append(orderType);
            xml.append("</orderType>\r\n");
        }
        
        // A null or empty filter map writes no filterlist element at all. Otherwise each key
        // becomes one filter element holding a key and value pair, in the map's iteration order.
        if(null != filter){
            Set<String> keys = filter.keySet();
            if(null != keys && keys.size() > 0){
                xml.append("<filterlist>");
                for(String key : keys){
                    xml.append("<filter>");
                    xml.append("<key>");
                    xml.append(key);
                    xml.append("</key>\r\n");
                    xml.append("<value>");
                    // A key mapped to null is written as <value>null</value>, since StringBuffer
                    // appends null as that text.
                    xml.append(filter.get(key));
                    xml.append("</value>\r\n");
                    xml.append("</filter>\r\n");
                }
                xml.append("</filterlist>\r\n");
            }
        }
        xml.append("</VodListReq>");
        return xml.toString();
    }

    /**
     * Builds the CategoryListReq body for getSubCategoryUrl. Every field is mandatory, so
     * categoryId and type are written even when null.
     */
    public static String buildSubCategoryXml(String categoryId, String type, int count, int offset) {
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        xml.append("<CategoryListReq>\r\n");
        xml.append("<categoryid>");
        xml.append(categoryId);
        xml.append("</categoryid>\r\n");
        xml.append("<type>");
        xml.append(type);
        xml.append("</type>\r\n");
        xml.append("<count>");
        xml.append(count);
        xml.append("</count>\r\n");
        xml.append("<offset>");
        xml.append(offset);
        xml.append("</offset>\r\n");
        xml.append("</CategoryListReq>");
        return xml.toString();
    }
    
    /**
     * Builds the ContentDetailReq body for getContentDetailUrl. Each of the five ids is optional
     * and skipped when null or empty, so passing only a vodId such as 100 gives a request with
     * just <vod>100</vod>.
     */
    public static String buildContentDetailXml(String vodId, String channelId, String categoryId, String vasId, String playbillId) {
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        xml.append("<ContentDetailReq>\r\n");
        if (!isStringEmpty(vodId)) {
            xml.append("<vod>");
            xml.append(vodId);
            xml.append("</vod>\r\n");
        }
        if (!isStringEmpty(channelId)) {
            xml.append("<channel>");
            xml.append(channelId);
            xml.append("</channel>\r\n");
        }
        if (!isStringEmpty(categoryId)) {
            xml.append("<category>");
            xml.append(categoryId);
            xml.append("</category>\r\n");
        }
        if (!isStringEmpty(vasId)) {
            xml.append("<vas>");
            xml.append(vasId);
            xml.append("</vas>\r\n");
        }
        if (!isStringEmpty(playbillId)) {
            xml.append("<playbill>");
            xml.append(playbillId);
            xml.append("</playbill>\r\n");
        }
        
        // With all five ids empty, the request still closes as an empty ContentDetailReq element.
        xml.append("</ContentDetailReq>");
        return xml.toString();
    }
    
    /**
     * Builds the SitcomListReq body for getSitcomListUrl; vodid, count and offset are all
     * mandatory.
     */
    public static String buildSitcomListXml(String vodid, int count, int offset) {
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        xml.append("<SitcomListReq>\r\n");
        xml.append("<vodid>");
        xml.append(vodid);
        xml.append("</vodid>\r\n");
        xml.append("<count>");
        xml.append(count);
        xml.append("</count>\r\n");
        xml.append("<offset>");
        xml.append(offset);
        xml.append("</offset>\r\n");
        xml.append("</SitcomListReq>");
        return xml.toString();
    }
    
    /**
     * Builds the DynamicRecmFilmReq body for getDynamicRecmFilmUrl. Here type is an int and is
     * always written, alongside vodid, count and offset.
     */
    public static String buildDynamicRecmFilmXml(String vodid, int count, int offset, int type) {
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        xml.append("<DynamicRecmFilmReq>\r\n");
        xml.append("<vodid>");
        xml.append(vodid);
        xml.append("</vodid>\r\n");
        xml.append("<count>");
        xml.append(count);
        xml.append("</count>\r\n");
        xml.append("<offset>");
        xml.append(offset);
        xml.append("</offset>\r\n");
        xml.append("<type>");
        xml.append(type);
        xml.append("</type>\r\n");
        xml.append("</DynamicRecmFilmReq>");
        return xml.toString();
    }
    
    /**
     * Builds the ActiveDynamicRecmFilmReq body for getActiveDynamicRecmFilmUrl; unlike the dynamic
     * variant, it sends no count or offset.
     */
    public static String buildActiveDynamicRecmFilmXml(String vodid, int type) {
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        xml.append("<ActiveDynamicRecmFilmReq>\r\n");
        xml.append("<vodid>");
        xml.append(vodid);
        xml.append("</vodid>\r\n");
        xml.append("<type>");
        xml.append(type);
        xml.append("</type>\r\n");
        xml.append("</ActiveDynamicRecmFilmReq>");
        return xml.toString();
    }

    /**
     * 获取点播推荐列表
     * 
     * @param orderType -1 表示不传
     * @param position 推荐位
     */
    public static String buildRecmVodListXml(int count, int offset, int action, 
            int orderType, String categoryid, String position){
        // Builds the body for getRecmVodList. Count, offset and action are always written, then
        // the optional orderType, categoryid and position follow in that fixed order.
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        xml.append("<RecmVodListReq>\r\n");
        xml.append("<count>");
        xml.append(count);
        xml.append("</count>\r\n");
        xml.append("<offset>");
        xml.append(offset);
        xml.append("</offset>\r\n");
        xml.append("<action>");
        xml.append(action);
        xml.append("</action>\r\n");
        // Only -1 suppresses orderType: 0 writes <orderType>0</orderType>, and other negatives
        // such as -2 are sent as they are.
        if(-1 != orderType){
            xml.append("<orderType>");
            xml.append(orderType);
            xml.append("</orderType>\r\n");
        }
        
        // This inline check is the same null-or-empty test that isStringEmpty performs.
        if(null != categoryid && !"".equals(categoryid)){
            xml.append("<categoryid>");
            xml.append(categoryid);
            xml.append("</categoryid>\r\n");
        }
        if(null != position && !"".equals(position)){
            xml.append("<position>");
            xml.append(position);
            xml.append("</position>\r\n");
        }
        xml.append("</RecmVodListReq>");
        return xml.toString();
    }
    
    /**
     * Builds the StaticRecmFilmReq body for getStaticRecmFilmUrl from the paging values alone.
     */
    public static String buildStaticRecmFilmXml(int count, int offset){
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        xml.append("<StaticRecmFilmReq>\r\n");
        xml.append("<count>");
        xml.append(count);
        xml.append("</count>\r\n");
        xml.append("<offset>");
        xml.append(offset);
        xml.append("</offset>\r\n");
        xml.append("</StaticRecmFilmReq>");
        return xml.toString();
    }
    
    /**
     * Builds the QueryHotKeyReq body for getSearchAssociationUrl from a key and a count.
     */
    public static String buildSearchAssociationXml(String key, int count){
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        xml.append("<QueryHotKeyReq>\r\n");
        xml.append("<key>");
        // TextUtils.htmlEncode escapes markup characters in typed text, so Tom & Jerry becomes Tom
        // &amp; Jerry. A null key skips encoding and is written as the text null.
        xml.append(key == null ? null : TextUtils.htmlEncode(key));
        xml.append("</key>\r\n");
        xml.append("<count>");
        xml.append(count);
        xml.append("</count>\r\n");
        xml.append("</QueryHotKeyReq>");
        return xml.toString();
    }
    
    /**
     * Builds the SearchReq body for getSearchUrl. Only key is escaped, contenttype is mandatory
     * and written as given, and order and categoryid are optional.
     */
    public static String buildSearchXml(String key, String contenttype, 
            int type, int count, int offset, String order, String categoryid){
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        xml.append("<SearchReq>\r\n");
        xml.append("<key>");
        xml.append(key == null ? null : TextUtils.htmlEncode(key));
        xml.append("</key>\r\n");
        xml.append("<contenttype>");
        xml.append(contenttype);
        xml.append("</contenttype>\r\n");
        xml.append("<type>");
        xml.append(type);
        xml.append("</type>\r\n");
        xml.append("<count>");
        xml.append(count);
        xml.append("</count>\r\n");
        xml.append("<offset>");
        xml.append(offset);
        xml.append("</offset>\r\n");
        if(!isStringEmpty(order)){
            xml.append("<order>");
            xml.append(order);
            xml.append("</order>\r\n");
        }
        
        if(!isStringEmpty(categoryid)){
            xml.append("<categoryid>");
            xml.append(categoryid);
            xml.append("</categoryid>\r\n");
        }
        
        xml.append("</SearchReq>");
        return xml.toString();
    }
    
    /**
     * 收藏、取消收藏、清除收藏列表
     * 
     * @param action ADD、DELETE、CLEAR  
     * @param favoId 收藏夹ID
     */
    public static String buildFavoriteManageXml(String action, String contentid, 
            String contenttype, String favoId){
        // Builds the body for getFavoriteManageUrl. Action is always written, and contentid,
        // contenttype and favoId are each added only when non-empty, so a call with just an action
        // such as CLEAR sends that element alone.
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        xml.append("<FavoMgmtReq>\r\n");
        xml.append("<action>");
        xml.append(action);
        xml.append("</action>\r\n");
        if(!isStringEmpty(contentid)){
            xml.append("<contentid>");
            xml.append(contentid);
            xml.append("</contentid>\r\n");
        }
        if(!isStringEmpty(contenttype)){
            xml.append("<contenttype>");
            xml.append(contenttype);
            xml.append("</contenttype>\r\n");
        }
        if(!isStringEmpty(favoId)){
            xml.append("<favoId>");
            xml.append(favoId);
            xml.append("</favoId>\r\n");
        }
        xml.append("</FavoMgmtReq>");
        return xml.toString();
    }
    
    /**
     * Builds the GetFavoReq body for getFavoriteListUrl. Both filters are optional, so two empty
     * arguments produce an empty GetFavoReq element.
     */
    public static String buildGetFavoriteList(String contenttype, String favoId){
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        xml.append("<GetFavoReq>\r\n");
        if(!isStringEmpty(contenttype)){
            xml.append("<contenttype>");
            xml.append(contenttype);
            xml.append("</contenttype>\r\n");
        }
        if(!isStringEmpty(favoId)){
            xml.append("<favoId>");
            xml.append(favoId);
            xml.append("</favoId>\r\n");
        }
        xml.append("</GetFavoReq>");
        return xml.toString();
    }
    
    /**
     * 打书签、取消书签
     * 
     * @param action ADD、DELETE、CLEAR
     * @param fathervodid 其父Id
     * @param time 当前播放时间
     */
    public static String buildBookmarkManageXml(String action, String contentid, 
            String fathervodid, String time, String bookMarkType) {
        // Builds the body for getBookmarkManageUrl. Action, time and bookMarkType are always
        // written, so a null time is sent as the text null, while contentid and fathervodid are
        // omitted when empty.
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        xml.append("<BMMgmtReq>\r\n");
        xml.append("<action>");
        xml.append(action);
        xml.append("</action>\r\n");
        if(!isStringEmpty(contentid)){
            xml.append("<contentid>");
            xml.append(contentid);
            xml.append("</contentid>\r\n");
        }
        if(!isStringEmpty(fathervodid)){
            xml.append("<fathervodid>");
            xml.append(fathervodid);
            xml.append("</fathervodid>\r\n");
        }
        xml.append("<time>");
        xml.append(time);
        xml.append("</time>\r\n");
        xml.append("<bookMarkType>");
        xml.append(bookMarkType);
        xml.append("</bookMarkType>\r\n");
        xml.append("</BMMgmtReq>");
        return xml.toString();
    }
    
    /**
     * 获取书签列表
     */
    public static String buildGetBookmarkListXml(String bookMarkType){
        // Builds the body for getBookmarkListUrl. Unlike in buildBookmarkManageXml, bookMarkType
        // is optional here, so an empty type yields a bare GetBMReq element.
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        xml.append("<GetBMReq>\r\n");
        if(!isStringEmpty(bookMarkType)){
            xml.append("<bookMarkType>");
            xml.append(bookMarkType);
            xml.append("</bookMarkType>\r\n");
        }
        xml.append("</GetBMReq>");
        return xml.toString();
    }
    
    /**
     * 播放URL获取请求
     */
    public static String buildPlayXml(String contentid, String mediaid, String playbillid, 
            String begintime, String endtime, int playtype){
        // Builds the body for getPlayUrl. Contentid and playtype are always written, and mediaid,
        // playbillid, begintime and endtime are each added only when non-empty.
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        xml.append("<PlayReq>\r\n");
        xml.append("<contentid>");
        xml.append(contentid);
        xml.append("</contentid>\r\n");
        if(!isStringEmpty(mediaid)){
            xml.append("<mediaid>");
            xml.append(mediaid);
            xml.append("</mediaid>\r\n");
        }
        if(!isStringEmpty(playbillid)){
            xml.append("<playbillid>");
            xml.append(playbillid);
            xml.append("</playbillid>\r\n");
        }
        if(!isStringEmpty(begintime)){
            xml.append("<begintime>");
            xml.append(begintime);
            xml.append("</begintime>\r\n");
        }
        if(!isStringEmpty(endtime)){
            xml.append("<endtime>");
            xml.append(endtime);
            xml.append("</endtime>\r\n");
        }
        xml.append("<playtype>");
        xml.append(playtype);
        xml.append("</playtype>\r\n");
        xml.append("</PlayReq>");
        return xml.toString();
    }
    
    /**
     * Builds the GetDeviceReq body for getDeviceListUrl; userid is mandatory and deviceType is
     * optional.
     */
    public static String buildGetDeviceListXml(String userid, String deviceType){
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        xml.append("<GetDeviceReq>\r\n");
        xml.append("<userid>");
        xml.append(userid);
        xml.append("</userid>\r\n");
        if(!isStringEmpty(deviceType)){
            xml.append("<deviceType>");
            xml.append(deviceType);
            xml.append("</deviceType>\r\n");
        }
        xml.append("</GetDeviceReq>");
        return xml.toString();
    }
    
    /**
     * Builds the ReplaceDeviceReq body for getReplaceDeviceUrl. Userid and orgDeviceId are always
     * written, and destDeviceId only when non-empty.
     */
    public static String buildReplaceDeviceXml(String userid, String orgDeviceId, String destDeviceId){
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        xml.append("<ReplaceDeviceReq>\r\n");
        xml.append("<userid>");
        xml.append(userid);
        xml.append("</userid>\r\n");
        xml.append("<orgDeviceId>");
        xml.append(orgDeviceId);
        xml.append("</orgDeviceId>\r\n");
        if(!isStringEmpty(destDeviceId)){
            xml.append("<destDeviceId>");
            xml.append(destDeviceId);
            xml.append("</destDeviceId>\r\n");
        }
        xml.append("</ReplaceDeviceReq>");
        return xml.toString();
    }
    
    /**
     * Builds the SetDefaultProfileReq body for getSetDefaultProfileUrl; deviceid is mandatory and
     * useridentityid is optional.
     */
    public static String buildSetDefaultProfileXml(String deviceid, String useridentityid){
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        xml.append("<SetDefaultProfileReq>\r\n");
        xml.append("<deviceid>");
        xml.append(deviceid);
        xml.append("</deviceid>\r\n");
        if(!isStringEmpty(useridentityid)){
            xml.append("<useridentityid>");
            xml.append(useridentityid);
            xml.append("</useridentityid>\r\n");
        }
        xml.append("</SetDefaultProfileReq>");
        return xml.toString();
    }
    
    /**
     * Builds the QueryProfileReq body for getQueryProfileUrl; type is a string here and is written
     * even when null.
     */
    public static String buildQueryProfileXml(String type){
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        xml.append("<QueryProfileReq>\r\n");
        xml.append("<type>");
        xml.append(type);
        xml.append("</type>\r\n");
        xml.append("</QueryProfileReq>");
        return xml.toString();
    }
    
    /**
     * Builds the SwitchProfileReq body for getSwitchProfileUrl. Id and password are always
     * written, and forceLogin only when non-empty.
     */
    public static String buildSwitchProfileXml(String id, String password, String forceLogin){
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        xml.append("<SwitchProfileReq>\r\n");
        xml.append("<id>");
        xml.append(id);
        xml.append("</id>\r\n");
        xml.append("<password>");
        xml.append(password);
        xml.append("</password>\r\n");
        if(!isStringEmpty(forceLogin)){
            xml.append("<forceLogin>");
            xml.append(forceLogin);
            xml.append("</forceLogin>\r\n");
        }
        xml.append("</SwitchProfileReq>");
        return xml.toString();
    }
    
    /**
     * Builds the LogoutReq body for getLogoutUrl; unlike in buildQueryProfileXml, type is an int,
     * so it is always present.
     */
    public static String buildLogoutXml(int type){
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        xml.append("<LogoutReq>\r\n");
        xml.append("<type>");
        xml.append(type);
        xml.append("</type>\r\n");
        xml.append("</LogoutReq>");
        return xml.toString();
    }
    
    /**
     * Only null and the zero-length string count as empty, so a single space is non-empty and gets
     * written.
     */
    private static boolean isStringEmpty(String str) {
        return (null == str || "".equals(str));
    }

    /**
     * Builds the QueryHotProgramReq body for getQueryHotProgram. The parameters come as offset
     * then count, the reverse of the other builders, though count is still written first.
     */
    public static String buildSearchProgramRecommend(int offset, int count) {
    	StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        xml.append("<QueryHotProgramReq>\r\n");
        xml.append("<count>");
        xml.append(count);
        xml.append("</count>\r\n");
        xml.append("<offset>");
        xml.append(offset);
        xml.append("</offset>\r\n");
        xml.append("</QueryHotProgramReq>");
        return xml.toString();
	}
}
