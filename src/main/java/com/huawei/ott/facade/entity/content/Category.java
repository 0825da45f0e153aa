/*
 * Describes one content category parsed from a string key-value map, turning its type into an int
 * code and keeping the other fields as strings. An optional icon bitmap is kept as PNG bytes
 * inside a Serializable holder, because Android's Bitmap does not implement Serializable.
 * setmBitmap compresses into that holder, and getmBitmap decodes a fresh Bitmap from it on each
 * call. The picture field is only set through setPicture, so the map constructor leaves it null.
 */
package com.huawei.ott.facade.entity.content;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.huawei.ott.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.HashMap;

public class Category implements Serializable {

    private static final long serialVersionUID = 8799129933358911117L;

    private String mStrId;

    private String mStrName;

    /**
     * Despite its name this holds an int: the parsed type code, or -1 when the map had no type.
     */
    private int mStrType;

    private String mStrIntroduce;

    private Picture mPicture;

    private String mStrHaschildren;

    private String mStrRatingid;

    private String mStrIssubscribed;

    private String mStrForeignsn;

    private String mStrParentCategoryId;

    private MyBitmap mySBitmap;

    /**
     * Returns null when no bitmap was stored or when decoding throws; decodeByteArray itself also
     * returns null for bytes it cannot decode. Each call builds a new Bitmap from the stored
     * bytes.
     */
    public Bitmap getmBitmap() {
        Bitmap bitmap = null;
        if (mySBitmap != null) {
            try {
                bitmap = BitmapFactory.decodeByteArray(mySBitmap.getBitmapBytes(), 0, mySBitmap.getBitmapBytes().length);
            } catch (Exception e) {
                LogUtil.log(LogUtil.ERROR, "getmBitmap Exception: " + e.toString());
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * A null argument is ignored and keeps any previously stored bytes. PNG is lossless, so the
     * quality argument 0 has no effect on the result.
     */
    public void setmBitmap(Bitmap mBitmap) {
        if (mBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            mBitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
            mySBitmap = new MyBitmap(baos.toByteArray());
        }
    }

    /**
     * Inner rather than static, so each holder keeps a reference to its Category; serializing it
     * also serializes that Category, which is Serializable.
     */
    class MyBitmap implements Serializable {
        private static final long serialVersionUID = 568548774L;

        private byte[] bitmapBytes = null;

        public MyBitmap(byte[] bytes) {
            bitmapBytes = bytes;
        }

        public byte[] getBitmapBytes() {
            return bitmapBytes;
        }
    }

    public Category() {

    }

    /**
     * Throws NumberFormatException when the type is neither a known name nor a decimal integer,
     * and NullPointerException for a null map.
     */
    public Category(HashMap<String, String> paraValueMap) {
        mStrId = paraValueMap.get("id");
        mStrName = paraValueMap.get("name");
        mStrType = parseType(paraValueMap.get("type"));
        mStrIntroduce = paraValueMap.get("introduce");
        mStrHaschildren = paraValueMap.get("haschildren");
        mStrRatingid = paraValueMap.get("ratingid");
        mStrIssubscribed = paraValueMap.get("issubscribed");
        mStrForeignsn = paraValueMap.get("foreignsn");
        mStrParentCategoryId = paraValueMap.get("parentCategoryId");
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

    public int getStrType() {
        return mStrType;
    }

    public void setStrType(int mStrType) {
        this.mStrType = mStrType;
    }

    public String getStrIntroduce() {
        return mStrIntroduce;
    }

    public void setStrIntroduce(String mStrIntroduce) {
        this.mStrIntroduce = mStrIntroduce;
    }

    public Picture getPicture() {
        return mPicture;
    }

    public void setPicture(Picture mPicture) {
        this.mPicture = mPicture;
    }

    public String getStrHaschildren() {
        return mStrHaschildren;
    }

    public void setStrHaschildren(String mStrHaschildren) {
        this.mStrHaschildren = mStrHaschildren;
    }

    public String getStrRatingid() {
        return mStrRatingid;
    }

    public void setStrRatingid(String mStrRatingid) {
        this.mStrRatingid = mStrRatingid;
    }

    public String getStrIssubscribed() {
        return mStrIssubscribed;
    }

    public void setStrIssubscribed(String mStrIssubscribed) {
        this.mStrIssubscribed = mStrIssubscribed;
    }

    public String getStrForeignsn() {
        return mStrForeignsn;
    }

    public void setStrForeignsn(String mStrForeignsn) {
        this.mStrForeignsn = mStrForeignsn;
    }

    public String getStrParentCategoryId() {
        return mStrParentCategoryId;
    }

    public void setStrParentCategoryId(String mStrParentCategoryId) {
        this.mStrParentCategoryId = mStrParentCategoryId;
    }

    /**
     * A known name such as "VOD" yields 10 through the table; any other text is parsed directly,
     * so "529" yields 529 and "abc" throws; null yields -1.
     */
    private int parseType(String typeString) {
        int type = -1;
        if (typeString != null) {
            String tempString = getTypeValue(typeString);
            if (tempString != null) {
                type = Integer.parseInt(tempString);
            } else {
                type = Integer.parseInt(typeString);
            }
        }
        return type;
    }

    /**
     * Builds a fresh table on every call, so each lookup costs thirteen insertions; the
     * name-to-code pairs are the same as in Bill's table.
     */
    private String getTypeValue(String key) {
        HashMap<String, String> typeMap = new HashMap<String, String>();
        typeMap.put("VIDEO_VOD", "0");
        typeMap.put("VIDEO_CHANNEL", "1");
        typeMap.put("AUDIO_CHANNEL", "2");
        typeMap.put("AUDIO_VOD", "4");
        typeMap.put("WEB_CHANNEL", "5");
        typeMap.put("VOD", "10");
        typeMap.put("VAS", "100");
        typeMap.put("PROGRAM", "300");
        typeMap.put("TELEPLAY_VOD", "441");
        typeMap.put("CREDIT_VOD", "484");
        typeMap.put("CHANNEL", "529");
        typeMap.put("TVOD", "676");
        typeMap.put("MIX", "9999");
        return typeMap.get(key);
    }
}
