/*
 * Stores every library setting as a string in one private SharedPreferences file named after the
 * library. The long, int and boolean getters and setters convert to and from text through the
 * string methods. Reads return the caller's default when the context is null or the key is absent.
 * Writes commit synchronously.
 */
package com.huawei.mediawork.core.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.mediawork.core.context.OTTLibrary;

/***
 * Configuration manager.
 * */
class ConfigManager {
    /**
     * This is computed once, when the class is first loaded, through OTTLibrary.getInstance().
     * OTTLibrary.initialize must therefore have run before, or getInstance returns null here.
     */
    public static final String CONFIG_FILE = OTTLibrary.getInstance().getLibraryName();

    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_AREA = "area";
    public static final String KEY_SERVER_PAHT = "serverPath";
    public static final String KEY_CLOUD_TYPE = "cloudType";
    public static final String KEY_AUTO_LOGIN = "isAutoLogin";

    public static final String KEY_TIMEOUT_ANALYSER = "analyserTimeOut";
    public static final String KEY_HD_ACCELERATE = "hd_accelerate";

    public static final String KEY_TOKEN = "token";
    public static final String KEY_TOKEN_CREATE_TIME = "token_time";
    public static final String KEY_TOKEN_TIMEOUT = "token_timeout";

    public static final String KEY_USER_ID = "userId";
    public static final String KEY_USER_NAME = "userName";
    public static final String KEY_USER_PWD = "password";

    private static final String TAG = "ConfigManager";

    public static String get(Context context, String key) {
        return get(context, key, null);
    }

    public static String get(Context context, String key, String defValue) {
        if(context != null) {
            SharedPreferences config = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
            if(config != null) {
                // A missing key yields defValue, so callers always get their own fallback rather
                // than null unless they passed null.
                defValue = config.getString(key, defValue);
            }
        }
        return defValue;
    }

    public static long get(Context context, String key, long defValue) {
        String ret = get(context, key, String.valueOf(defValue));
        // The default goes down as text, so a missing key returns e.g. "30000" and parses back to
        // 30000. A stored value that is not a number makes Long.valueOf throw
        // NumberFormatException.
        return (ret != null) ? Long.valueOf(ret) : defValue;
    }

    public static int get(Context context, String key, int defValue) {
        String ret = get(context, key, String.valueOf(defValue));
        // The same round-trip as the long variant. Stored text outside int range, such as
        // "3000000000", makes parseInt throw.
        return (ret != null) ? Integer.parseInt(ret) : defValue;
    }

    public static boolean get(Context context, String key, boolean defValue) {
        String ret = get(context, key, String.valueOf(defValue));
        // Boolean.valueOf gives true only for "true" in any letter case, so any other stored text
        // reads as false, not as the default.
        return (ret != null) ? Boolean.valueOf(ret) : defValue;
    }

    public static void set(Context context, String key, String value) {
        SharedPreferences config = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        if(config != null && config.edit() != null) {
            // commit writes before returning. Unlike get, a null context here fails on
            // getSharedPreferences.
            config.edit().putString(key, value).commit();
        }
    }

    public static void set(Context context, String key, long value) {
        set(context, key, String.valueOf(value));
    }

    public static void set(Context context, String key, boolean value) {
        set(context, key, String.valueOf(value));
    }

    public static void clear(Context context, String key) {
        SharedPreferences config = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        // After removal, every get for this key returns the caller's default again.
        config.edit().remove(key).commit();
    }
}
