/*
 * Reads and writes four string settings (EPG URL, EPG port, back EPG URL and back EPG port) in the
 * SharedPreferences file named by NEW_EPG_CONFIG, plus a language value in a separate file. Each
 * getter returns its dftVal argument when the key has never been written, and each setter writes
 * one key per call.
 */
package com.huawei.ott.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.ott.MyApplication;

public class EPGConfigUtil {

    public static final String NEW_EPG_URL = "NEW_EPG_URL";

    public static final String NEW_EPG_PORT = "NEW_EPG_PORT";

    public static final String NEW_BACK_EPG_URL = "NEW_BACK_EPG_URL";

    public static final String NEW_BACK_EPG_PORT = "NEW_BACK_EPG_PORT";

    public static final String NEW_EPG_CONFIG = "NEW_EPG_CONFIG";

    public static String getEpgUrl(Context contex,String dftVal){

        // Mode 0 is Context.MODE_PRIVATE. Every accessor opens this same file by name, so a value
        // stored by one setter is what the matching getter reads back.
        SharedPreferences sharePref = contex.getSharedPreferences(
                NEW_EPG_CONFIG, 0);

        return sharePref.getString(NEW_EPG_URL,dftVal);

    }

    public static void setEpgUrl(Context contex,String epgUrl){

        SharedPreferences sharePref = contex.getSharedPreferences(
                NEW_EPG_CONFIG, 0);
        // commit() writes to disk on the calling thread, and its boolean result is ignored here.
        sharePref.edit().putString(NEW_EPG_URL, epgUrl).commit();
    }

    public static String getEpgPort(Context contex,String dftVal){

        SharedPreferences sharePref = contex.getSharedPreferences(
                NEW_EPG_CONFIG, 0);

        return sharePref.getString(NEW_EPG_PORT,dftVal);

    }

    public static void setLanguage(String language){

        // Unlike the other methods, this one takes the application context from MyApplication and
        // uses a file named "language", so it needs no Context argument.
        SharedPreferences sharePref = MyApplication.getContext().getSharedPreferences(
                "language", 0);
        sharePref.edit().putString("language", language).commit();
    }

    public static void setEpgPort(Context contex,String epgPort){

        SharedPreferences sharePref = contex.getSharedPreferences(
                NEW_EPG_CONFIG, 0);
        sharePref.edit().putString(NEW_EPG_PORT, epgPort).commit();
    }



    public static String getBackEpgUrl(Context contex,String dftVal){

        SharedPreferences sharePref = contex.getSharedPreferences(
                NEW_EPG_CONFIG, 0);

        return sharePref.getString(NEW_BACK_EPG_URL,dftVal);

    }

    public static void setBackEpgUrl(Context contex,String epgUrl){

        SharedPreferences sharePref = contex.getSharedPreferences(
                NEW_EPG_CONFIG, 0);
        sharePref.edit().putString(NEW_BACK_EPG_URL, epgUrl).commit();
    }

    public static String getBackEpgPort(Context contex,String dftVal){

        SharedPreferences sharePref = contex.getSharedPreferences(
                NEW_EPG_CONFIG, 0);

        return sharePref.getString(NEW_BACK_EPG_PORT,dftVal);

    }

    public static void setBackEpgPort(Context contex,String epgPort){

        SharedPreferences sharePref = contex.getSharedPreferences(
                NEW_EPG_CONFIG, 0);
        sharePref.edit().putString(NEW_BACK_EPG_PORT, epgPort).commit();
    }



}
