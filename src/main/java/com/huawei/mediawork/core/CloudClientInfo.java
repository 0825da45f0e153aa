/*
 * Mutable settings for one cloud: its type, name, EPG server path, language, country, EPG flag,
 * scene flag and root category id. Four shared constants are built with only a type and a name.
 * Clients and the factory read the type from whatever instance they were given, so setters called
 * on a shared constant affect every holder of it.
 */
package com.huawei.mediawork.core;

/**
 * 此类为云客户端相关信息类，由客户端应用直接创建
 */
public class CloudClientInfo {

    /**
     * 云类型
     */
    private CloudClientType ccType             = null;
    /**
     * 云名称
     */
    private String          ccName             = null;
    /**
     * 语言
     */
    private String          language           = null;
    /**
     * 国家
     */
    private String          country            = null;
    /**
     * EPG接口请求地址
     */
    private String          serverPath         = null;

    /**
     * 是否EPG方式
     */
    private boolean         isEpg;
    /**
     * 场景标志
     */
    private int sceneFlg = 1;

    /**
     * 分类根ID
     */
    private String          rootCategoryId     = null;

    /**
     * Built through the private two-argument constructor, so the server path is null until it is
     * set.
     */
    public static final CloudClientInfo CC_OTT_ZH = new CloudClientInfo(CloudClientType.OTT_ZH,
                                                                            "OTT_ZH");

    public static final CloudClientInfo CC_OTT_EN = new CloudClientInfo(CloudClientType.OTT_EN,
                                                                            "OTT_EN");
    
    public static final CloudClientInfo CC_IPTV_C58 = new CloudClientInfo(
    		CloudClientType.IPTV_C58, "IPTV_C58");

    public static final CloudClientInfo CC_IPTV_C60 = new CloudClientInfo(
    		CloudClientType.IPTV_C60, "IPTV_C60");

    /**
     * Language, country and rootCategoryId stay null, isEpg false and sceneFlg 1 until their
     * setters are called.
     */
    public CloudClientInfo(CloudClientType ccType, String ccName, String serverPath) {
        super();
        this.ccType = ccType;
        this.ccName = ccName;
        this.serverPath = serverPath;
    }

    private CloudClientInfo(CloudClientType ccType, String ccName) {
        this(ccType, ccName, null);
    }

    /**
     * 获取云类型
     * @return 云类型
     */
    public CloudClientType getCcType() {
        return ccType;
    }


    /**
     * A new type takes effect at once in a BaseCloudClient already holding this object, since
     * createPagerMap reads it on every call; the factory picks the client class only when create
     * or change is called.
     */
    public void setCcType(CloudClientType ccType) {
        this.ccType = ccType;
    }


    public String getCcName() {
        return ccName;
    }


    public void setCcName(String ccName) {
        this.ccName = ccName;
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

    public String getServerPath() {
        return serverPath;
    }

    public void setServerPath(String serverPath) {
        this.serverPath = serverPath;
    }

    public boolean isEpg() {
        return isEpg;
    }

    public void setEpg(boolean isEpg) {
        this.isEpg = isEpg;
    }

    public int getSceneFlg() {
        return sceneFlg;
    }

    public void setSceneFlg(int sceneFlg) {
        this.sceneFlg = sceneFlg;
    }

    public String getRootCategoryId() {
        return rootCategoryId;
    }

    public void setRootCategoryId(String rootCategoryId) {
        this.rootCategoryId = rootCategoryId;
    }
}
