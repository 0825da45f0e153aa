/*
 * Keeps four per-type counters in the private SharedPreferences file CACHE_OBJ, each stored as a
 * "value:count" string under one key per LimitType. initLimit takes the value from the server
 * parameters in the saved AuthenticateRespData and resets the count to 0. limitAdd and limitDel
 * rewrite only the count, one up or one down, and limitCheck returns value minus count. All four
 * methods go through the one preferences handle opened by the shared instance, and each write is
 * committed before the method returns.
 */
package com.huawei.ott.dataPersist;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.huawei.ott.MyApplication;
import com.huawei.ott.manager.dto.basicbusiness.AuthenticateRespData;
import com.huawei.ott.manager.dto.basicbusiness.ParametersResp;
import com.huawei.ott.utils.SaveObjUtil;

public final class LimitOperate
{
    /**
     * Preference keys for the four LimitType entries. limitCheck, limitAdd and limitDel fall back
     * to "-1:0" when a key has not been written yet.
     */
    private final String FAVOURITE_LIMITE = "FAVOURITELIMIT";
    
    private final String BOOKMARK_LIMITE = "BOOKMARKLIMIT";
    
    private final String LOCK_LIMITE = "LOCKLIMIT";
    
    private final String PROFILE_LIMITE = "PROFILELIMIT";
    
    private SharedPreferences limitPreferences = null;
    
    /**
     * Built during class initialisation, so MyApplication.getContext() must already return a
     * non-null context the first time LimitOperate is used.
     */
    private static LimitOperate lo = new LimitOperate();
    
    private LimitOperate()
    {
        limitPreferences = MyApplication
                .getContext()
                .getSharedPreferences("CACHE_OBJ",
                        Context.MODE_PRIVATE);
    }
    
    public static LimitOperate getInstance()
    {
        if (null == lo)
        {
            lo = new LimitOperate();
        }
        return lo;
    }
    
    /**
     * 检查限额
     */
    public int limitCheck(LimitType type)
    {
        // The result stays 0 only if no case matches. Every LimitType constant has a case, so for
        // a non-null type the subtraction below always runs. A null type throws
        // NullPointerException at the switch.
        int rst = 0x00;
        String[] limtStr = null;
        
        switch (type)
        {
            case FAVOURITELIMIT:
                limtStr = limitPreferences.getString(FAVOURITE_LIMITE,
                        "-1:0").split(
                        ":");
                break;
            case BOOKMARKLIMIT:
                limtStr = limitPreferences.getString(BOOKMARK_LIMITE,
                        "-1:0").split(
                        ":");
                break;
            case LOCKLIMIT:
                limtStr = limitPreferences.getString(LOCK_LIMITE,
                        "-1:0").split(
                        ":");
                break;
            case PROFILELIMIT:
                limtStr = limitPreferences.getString(PROFILE_LIMITE,
                        "-1:0").split(
                        ":");
                break;
        }
        if (null != limtStr)
        {
            // Example: a stored "50:3" splits into ["50","3"] and gives 47, and a missing entry
            // uses the default "-1:0" and gives -1. A stored string without a colon throws at
            // index 1, and non-numeric parts throw in parseInt.
            rst = Integer.parseInt(limtStr[0x00])
                    - Integer.parseInt(limtStr[0x01]);
        }
        
        return rst;
    }
    
    /**
     * 初始化限额
     */
    @SuppressWarnings("deprecation")
    public void initLimit(LimitType type)
    {
        // The editor is committed only inside both null checks. If no authentication data or no
        // parameters are saved, nothing is written and any existing entry is kept.
        Editor editr = limitPreferences.edit();
        // Reads the object saved under the name AuthenticateRespData. If a different type is
        // stored there, the cast throws ClassCastException.
        AuthenticateRespData authenticateRespData = (AuthenticateRespData) SaveObjUtil
                .getObjectInfo("AuthenticateRespData");
        
        if (null != authenticateRespData)
        {
            ParametersResp parameter = authenticateRespData.getDataParameters();
            if (null != parameter)
            {
                switch (type)
                {
                    case FAVOURITELIMIT:
                        editr.remove(FAVOURITE_LIMITE);
                        // Pairs the server value with a fresh count, so "20" is stored as "20:0"
                        // and limitCheck returns 20 right after init.
                        editr.putString(FAVOURITE_LIMITE, parameter
                                .getmStrFavouritelimit()
                                .concat(":").concat("0"));
                        break;
                    case BOOKMARKLIMIT:
                        editr.remove("BOOKMARK_LIMITE");
                        editr.putString(BOOKMARK_LIMITE, parameter
                                .getmStrBookmarklimit()
                                .concat(":").concat("0"));
                        break;
                    case LOCKLIMIT:
                        editr.remove(LOCK_LIMITE);
                        editr.putString(LOCK_LIMITE, parameter
                                .getmStrLocklimit()
                                .concat(":").concat("0"));
                        break;
                    case PROFILELIMIT:
                        editr.remove(PROFILE_LIMITE);
                        editr.putString(PROFILE_LIMITE, parameter
                                .getmStrProfilelimit()
                                .concat(":").concat("0"));
                        break;
                }
                // commit writes synchronously, and its boolean result is ignored.
                editr.commit();
            }
        }
    }
    
    /**
     * limit值自增1
     */
    public void limitAdd(LimitType type)
    {
        Editor editr = limitPreferences.edit();
        String[] limtStr = null;
        
        switch (type)
        {
            case FAVOURITELIMIT:
                limtStr = limitPreferences.getString(FAVOURITE_LIMITE,
                        "-1:0").split(
                        ":");
                // Keeps the first field as text and rewrites only the count, so "20:4" becomes
                // "20:5". With no entry yet, the default gives "-1:1".
                editr.putString(FAVOURITE_LIMITE, limtStr[0x00]
                        + ":"
                        + (Integer.parseInt(limtStr[0x01]) + 1));
                break;
            case BOOKMARKLIMIT:
                limtStr = limitPreferences.getString(BOOKMARK_LIMITE,
                        "-1:0").split(
                        ":");
                editr.putString(BOOKMARK_LIMITE, limtStr[0x00]
                        + ":"
                        + (Integer.parseInt(limtStr[0x01]) + 1));
                break;
            case LOCKLIMIT:
                limtStr = limitPreferences.getString(LOCK_LIMITE,
                        "-1:0").split(
                        ":");
                editr.putString(LOCK_LIMITE, limtStr[0x00]
                        + ":"
                        + (Integer.parseInt(limtStr[0x01]) + 1));
                break;
            case PROFILELIMIT:
                limtStr = limitPreferences.getString(PROFILE_LIMITE,
                        "-1:0").split(
                        ":");
                editr.putString(PROFILE_LIMITE, limtStr[0x00]
                        + ":"
                        + (Integer.parseInt(limtStr[0x01]) + 1));
                break;
        }
        // Commits on every call, so each increment is persisted before the method returns.
        editr.commit();
    }
    
    /**
     * limit值自减1
     */
    public void limitDel(LimitType type)
    {
        Editor editr = limitPreferences.edit();
        String[] limtStr = null;
        
        switch (type)
        {
            case FAVOURITELIMIT:
                limtStr = limitPreferences.getString(FAVOURITE_LIMITE,
                        "-1:0").split(
                        ":");
                // Mirror of limitAdd, so "20:5" becomes "20:4". The count can go below zero:
                // "20:0" becomes "20:-1", and limitCheck then returns 21.
                editr.putString(FAVOURITE_LIMITE, limtStr[0x00]
                        + ":"
                        + (Integer.parseInt(limtStr[0x01]) - 1));
                break;
            case BOOKMARKLIMIT:
                limtStr = limitPreferences.getString(BOOKMARK_LIMITE,
                        "-1:0").split(
                        ":");
                editr.putString(BOOKMARK_LIMITE, limtStr[0x00]
                        + ":"
                        + (Integer.parseInt(limtStr[0x01]) - 1));
                break;
            case LOCKLIMIT:
                limtStr = limitPreferences.getString(LOCK_LIMITE,
                        "-1:0").split(
                        ":");
                editr.putString(LOCK_LIMITE, limtStr[0x00]
                        + ":"
                        + (Integer.parseInt(limtStr[0x01]) - 1));
                break;
            case PROFILELIMIT:
                limtStr = limitPreferences.getString(PROFILE_LIMITE,
                        "-1:0").split(
                        ":");
                editr.putString(PROFILE_LIMITE, limtStr[0x00]
                        + ":"
                        + (Integer.parseInt(limtStr[0x01]) - 1));
                break;
        }
        editr.commit();
    }
    
    /**
     * Selects which of the four preference keys a LimitOperate call reads or writes.
     */
    public enum LimitType
    {
        FAVOURITELIMIT, BOOKMARKLIMIT, LOCKLIMIT, PROFILELIMIT
    }
}
