/*
 * Models one billing record built from a string key-value map. Each field is copied as-is except
 * the content type, which is translated from a symbolic name to a numeric code string through a
 * lookup table. The table is built lazily on first use and then kept on the instance, so later
 * lookups reuse it and it is serialized along with the record.
 */
package com.huawei.ott.facade.entity.content;

import java.io.Serializable;
import java.util.HashMap;

public class Bill implements Serializable {

    private static final long serialVersionUID = 2789322012019623055L;

    private String mStrName;

    private String mStrFee;

    private String mStrTime;

    private String mStrContenttype;

    private String mStrVolume;

    private String mStrProducttype;

    private String mStrFeetype;

    /**
     * Null until getTypeValue first runs; it is not transient, so once filled it travels with the
     * serialized object.
     */
    private HashMap<String, String> BillTypeMap;

    public Bill() {

    }

    /**
     * Keys absent from the map leave their fields null, and a null map throws NullPointerException
     * on the first get.
     */
    public Bill(HashMap<String, String> paraValueMap) {
        mStrName = paraValueMap.get("name");
        mStrFee = paraValueMap.get("fee");
        mStrTime = paraValueMap.get("time");
        mStrContenttype = parseType(paraValueMap.get("contenttype"));
        mStrVolume = paraValueMap.get("volume");
        mStrProducttype = paraValueMap.get("producttype");
        mStrFeetype = paraValueMap.get("feetype");

    }

    public String getmStrName() {
        return mStrName;
    }

    public String getmStrFee() {
        return mStrFee;
    }

    public String getmStrTime() {
        return mStrTime;
    }

    public String getmStrContenttype() {
        return mStrContenttype;
    }

    public String getmStrVolume() {
        return mStrVolume;
    }

    public String getmStrProducttype() {
        return mStrProducttype;
    }

    public String getmStrFeetype() {
        return mStrFeetype;
    }

    public void setmStrName(String mStrName) {
        this.mStrName = mStrName;
    }

    public void setmStrFee(String mStrFee) {
        this.mStrFee = mStrFee;
    }

    public void setmStrTime(String mStrTime) {
        this.mStrTime = mStrTime;
    }

    public void setmStrContenttype(String mStrContenttype) {
        this.mStrContenttype = mStrContenttype;
    }

    public void setmStrVolume(String mStrVolume) {
        this.mStrVolume = mStrVolume;
    }

    public void setmStrProducttype(String mStrProducttype) {
        this.mStrProducttype = mStrProducttype;
    }

    public void setmStrFeetype(String mStrFeetype) {
        this.mStrFeetype = mStrFeetype;
    }

    /**
     * Returns null for null input, the table code when the name is known, and otherwise the input
     * unchanged; for example "TVOD" becomes "676", while "676" or any unknown text passes through
     * as-is.
     */
    private String parseType(String typeString) {
        String type = null;
        if (typeString != null) {
            String tempString = getTypeValue(typeString);
            if (tempString != null) {
                type = tempString;
            } else {
                type = typeString;
            }
        }
        return type;
    }

    /**
     * Fills the table only on the first call, so the cost is paid once per instance; unknown keys
     * return null, which parseType treats as no translation.
     */
    private String getTypeValue(String key) {
        if (BillTypeMap == null) {
            BillTypeMap = new HashMap<String, String>();
            BillTypeMap.put("VIDEO_VOD", "0");
            BillTypeMap.put("VIDEO_CHANNEL", "1");
            BillTypeMap.put("AUDIO_CHANNEL", "2");
            BillTypeMap.put("AUDIO_VOD", "4");
            BillTypeMap.put("WEB_CHANNEL", "5");
            BillTypeMap.put("VOD", "10");
            BillTypeMap.put("VAS", "100");
            BillTypeMap.put("PROGRAM", "300");
            BillTypeMap.put("TELEPLAY_VOD", "441");
            BillTypeMap.put("CREDIT_VOD", "484");
            BillTypeMap.put("CHANNEL", "529");
            BillTypeMap.put("TVOD", "676");
            BillTypeMap.put("MIX", "9999");
        }
        return BillTypeMap.get(key);
    }
}
