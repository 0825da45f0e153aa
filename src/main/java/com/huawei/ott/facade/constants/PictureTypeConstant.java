/*
 * Defines one string value per picture kind, such as background, poster, still or channel logo.
 * All values are lowercase words except AD.
 */
package com.huawei.ott.facade.constants;

/**
 * Unlike the other constant holders it has no private constructor, so it can be instantiated even
 * though it holds only static fields.
 */
public class PictureTypeConstant
{
    /**
     * 背景图
     */
    public static final String BACKGROUND = "background";
    /**
     * 节目海报图
     */
    public static final String POSTER = "poster";
    /**
     * 频道图
     */
    public static final String CHANNELPIC = "channelpic";
    /**
     * 节目彩色剧照
     */
    public static final String STILL = "still";
    /**
     * 节目黑白剧照
     */
    public static final String BLACKWHITE = "blackwhite";
    /**
     * 节目草稿剧照
     */
    public static final String DRAFT = "draft";
    /**
     * 节目压缩效果图
     */
    public static final String DEFLATE = "deflate";
    /**
     * 节目广告图
     */
    public static final String AD = "AD";
    /**
     * 节目片头剧照
     */
    public static final String TITLE = "title";
    /**
     * 节目片源图
     */
    public static final String LOGO = "logo";
    /**
     * 频道Logo图
     */
    public static final String CHANNAME = "channame";
    /**
     * 其他图
     */
    public static final String OTHER = "other";
    
    /**
     * The one entry without a description; its value is its name in lowercase, as with most
     * entries.
     */
    public static final String ICON = "icon";
}
