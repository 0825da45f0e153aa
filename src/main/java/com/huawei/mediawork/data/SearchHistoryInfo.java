/*
 * Serializable record of one search-history entry. It holds who searched (a user name and several
 * device identifiers), the keywords, a creation time, a frequency count and the entry's own id.
 * The accessors store and return values unchanged with no validation, so the frequency starts at 0
 * and every string is null until it is set.
 */
package com.huawei.mediawork.data;

import java.io.Serializable;

public class SearchHistoryInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    private String            userName; // 用户名
    private String            customId;                                      // deviceId
    private String            searchKeywords;                                // 搜索关键字
    private String            creationDate;                                  // 创建时间
    /**
     * Stored as given; nothing here increments or bounds it.
     */
    private int               searchFrequency;                               // 搜索频度
    private String            searchKeywordHistoryId;                        // 搜索历史id
    /**
     * Kept separate from customId and devicemanufactureid; each of the three identifiers has its
     * own accessor pair.
     */
    private String            originaldeviceid;
    // 前2个字节 "00"
    // 后6个字节 是mac地址
    private String            devicemanufactureid;

    public String getSearchKeywordHistoryId() {
        return searchKeywordHistoryId;
    }

    public void setSearchKeywordHistoryId(String searchKeywordHistoryId) {
        this.searchKeywordHistoryId = searchKeywordHistoryId;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDevicemanufactureid() {
        return devicemanufactureid;
    }

    /**
     * Stores the value without checking the layout described on the field.
     */
    public void setDevicemanufactureid(String devicemanufactureid) {
        this.devicemanufactureid = devicemanufactureid;
    }

    public String getSearchKeywords() {
        return searchKeywords;
    }

    public void setSearchKeywords(String searchKeywords) {
        this.searchKeywords = searchKeywords;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * Returns 0 for an entry whose frequency was never set.
     */
    public int getSearchFrequency() {
        return searchFrequency;
    }

    public void setSearchFrequency(int searchFrequency) {
        this.searchFrequency = searchFrequency;
    }

    public String getOriginaldeviceid() {
        return originaldeviceid;
    }

    public void setOriginaldeviceid(String originaldeviceid) {
        this.originaldeviceid = originaldeviceid;
    }

}
