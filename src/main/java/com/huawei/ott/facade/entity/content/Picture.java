/*
 * Holds the image URLs for one content item, one string per poster kind, plus an in-memory Bitmap
 * that is left out of serialization. The map constructor copies each URL from a key/value map. Any
 * key the map lacks leaves its field null. The getters and setters read and replace fields
 * directly, with no validation or copying.
 */
package com.huawei.ott.facade.entity.content;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.HashMap;

public class Picture implements Serializable {
    /**
     * Streams written with a different serialVersionUID fail to deserialize into this class, so
     * keep this value unless old serialized pictures should be rejected.
     */
    private static final long serialVersionUID = -2889878628788297751L;
    /**
     * 封套海报Url
     */
    private String mStrDeflate;
    /**
     * 封面海报Url
     */
    private String mStrPoster;
    /**
     * 剧照海报Url
     */
    private String mStrStill;
    /**
     * Icon海报Url
     */
    private String mStrIcon;
    /**
     * Title海报Url
     */
    private String mStrTitle;
    /**
     * 广告海报Url
     */
    private String mStrAd;
    /**
     * 草稿海报Url
     */
    private String mStrDraft;
    /**
     * 背景海报Url
     */
    private String mstrBackground;
    /**
     * 频道海报Url
     */
    private String mStrChannel;
    /**
     * 黑白海报Url
     */
    private String mStrBlackwhite;
    /**
     * 频道Name海报Url
     */
    private String mStrChanName;
    /**
     * 其他不能识别海报Url
     */
    private String mStrOther;
    /**
     * 点播节目剧照
     */
    private transient Bitmap bitmap;

    /**
     * Every URL and the bitmap start as null; callers fill the object field by field through the
     * setters.
     */
    public Picture() {
    }

    /**
     * HashMap.get returns null for a missing key, so a partial map gives a partially filled
     * picture rather than an error; a null map throws NullPointerException on the first lookup.
     * Example: {"poster":"p.jpg"} gives getStrPoster() "p.jpg" and null from every other getter.
     */
    public Picture(HashMap<String, String> paraValueMap) {
        this.mStrDeflate = paraValueMap.get("deflate");
        this.mStrPoster = paraValueMap.get("poster");
        this.mStrStill = paraValueMap.get("still");
        this.mStrIcon = paraValueMap.get("icon");
        this.mStrTitle = paraValueMap.get("title");
        this.mStrAd = paraValueMap.get("ad");
        this.mStrDraft = paraValueMap.get("draft");
        // This field is named with a lowercase "mstr" prefix, but its accessors are still
        // getStrBackground and setStrBackground.
        this.mstrBackground = paraValueMap.get("background");
        this.mStrChannel = paraValueMap.get("channel");
        // "channel" takes priority and "channelpic" is a fallback read only when "channel" is
        // absent or mapped to null. A map holding both keeps the "channel" value; a map holding
        // only {"channelpic":"c.png"} makes getStrChannel() return "c.png".
        if (mStrChannel == null) {
            this.mStrChannel = paraValueMap.get("channelpic");
        }
        this.mStrBlackwhite = paraValueMap.get("blackwhite");
        this.mStrChanName = paraValueMap.get("channame");
        this.mStrOther = paraValueMap.get("other");
    }

    public String getStrDeflate() {
        return mStrDeflate;
    }

    public void setStrDeflate(String mStrDeflate) {
        this.mStrDeflate = mStrDeflate;
    }

    public String getStrPoster() {
        return mStrPoster;
    }

    public void setStrPoster(String mStrPoster) {
        this.mStrPoster = mStrPoster;
    }

    public String getStrStill() {
        return mStrStill;
    }

    public void setStrStill(String mStrStill) {
        this.mStrStill = mStrStill;
    }

    public String getStrIcon() {
        return mStrIcon;
    }

    public void setStrIcon(String mStrIcon) {
        this.mStrIcon = mStrIcon;
    }

    public String getStrTitle() {
        return mStrTitle;
    }

    public void setStrTitle(String mStrTitle) {
        this.mStrTitle = mStrTitle;
    }

    public String getStrAd() {
        return mStrAd;
    }

    public void setStrAd(String mStrAd) {
        this.mStrAd = mStrAd;
    }

    public String getStrDraft() {
        return mStrDraft;
    }

    public void setStrDraft(String mStrDraft) {
        this.mStrDraft = mStrDraft;
    }

    public String getStrBackground() {
        return mstrBackground;
    }

    public void setStrBackground(String mstrBackground) {
        this.mstrBackground = mstrBackground;
    }

    public String getStrChannel() {
        return mStrChannel;
    }

    public void setStrChannel(String mStrChannel) {
        this.mStrChannel = mStrChannel;
    }

    public String getStrBlackwhite() {
        return mStrBlackwhite;
    }

    public void setStrBlackwhite(String mStrBlackwhite) {
        this.mStrBlackwhite = mStrBlackwhite;
    }

    public String getStrChanName() {
        return mStrChanName;
    }

    public void setStrChanName(String mStrChanName) {
        this.mStrChanName = mStrChanName;
    }

    public String getStrOther() {
        return mStrOther;
    }

    public void setStrOther(String mStrOther) {
        this.mStrOther = mStrOther;
    }

    /**
     * The bitmap is transient, so a deserialized Picture returns null here until setBitmap is
     * called again.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Stores the given reference as is, so the caller and this picture share the same Bitmap
     * object.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
