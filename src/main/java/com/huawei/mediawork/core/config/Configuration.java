/*
 * Typed access to the library's persisted settings: cloud client type, server path, user and token
 * data, language, country, auto-login, analyser timeout and HD acceleration. Every method takes
 * its Context from the OTTLibrary singleton, so initialize must run first. Object setters ignore
 * null and report false, and getters fall back to the defaults declared here when a key was never
 * written. A user record is spread over several keys written by setUser and reassembled by
 * getUser.
 */
package com.huawei.mediawork.core.config;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.mediawork.core.CloudClientType;
import com.huawei.mediawork.core.context.OTTLibrary;
import com.huawei.mediawork.login.UserInfo;

/***
 * System Configuration.
 */
public final class Configuration {
    /**
     * These values are stored as given under the language key; getLanguage falls back to CN.
     */
    public interface Language {
        public static final String CN = "language_chinese";
        public static final String EN = "language_english";
    }

    public interface Area {
        public static final String CHINA = "China";
        public static final String MiddleEast = "MiddleEast";
    }

    /**
     * These numbers match ClientContext's DEVICE_STB, DEVICE_PHONE and DEVICE_PAD (1, 2, 3).
     */
    public interface Device {
        public static final int STB = 1;
        public static final int PHONE = 2;
        public static final int PAD = 3;
        public static final int DEFAULT_DEVICE = STB;
    }

    public static final String DEFAULT_LANGUAGE = Language.CN;
    private static final CloudClientType DEFAULT_CLIENT = CloudClientType.OTT_ZH;
    private static final String DEFAULT_SERVER_URL = "";
    public static final String DEFAULT_COUNTRY = Area.CHINA;

    public static final int MAX_COUNT = 1000000;

    /**
     * Zero serves as "no time": setUser and setUsingTokenLastTime skip writing it, and getters
     * return it when nothing is stored.
     */
    public static final long DEFAULT_TIME = 0l;
    /**
     * The product 30*1000 is evaluated as an int and widened, giving 30000. It is the default of
     * getAnalyserOutTime.
     */
    public static final long DEFAULT_ANALYSE_TIEM_OUT = 30*1000;

    public static final boolean IS_AUTO_LOGIN = true;

    public static final int REQUEST_TIME_OUT = 30*1000;

    /**
     * Empty-string default for user id, name, password and token, so those getters never return
     * null when a key is missing.
     */
    public static final String NUL = "";

    private Configuration() {
    }

    /**
     * Get OTT type.
     *
     * @return OTT type.
     */
    public static CloudClientType getCloudClientType() {
        // The type is saved with toString() and read back with valueOf, so stored text that is not
        // a constant name throws IllegalArgumentException.
        return CloudClientType.valueOf(
                ConfigManager.get(OTTLibrary.getInstance().getContext(), ConfigManager.KEY_CLOUD_TYPE,
                        DEFAULT_CLIENT.toString()));
    }

    /**
     * Set OTT TYPE for cloud server.
     *
     * @param type OTT type.
     * @return true--success  false--fail.
     */
    public static boolean setCloudClientType(CloudClientType type) {
        boolean ret = false;
        // A null type leaves the stored value untouched and returns false.
        if (type != null) {
            ConfigManager.set(OTTLibrary.getInstance().getContext(), ConfigManager.KEY_CLOUD_TYPE, type.toString());
            ret = true;
        }
        return ret;
    }

    /**
     * Get cloud server address.
     *
     * @return cloud server address.
     */
    public static String getServerPath() {
        return ConfigManager.get(OTTLibrary.getInstance().getContext(), ConfigManager.KEY_SERVER_PAHT, DEFAULT_SERVER_URL);
    }

    /**
     * Set cloud server address.
     * @param serverPath Server address
     * @return true--success  false--fail.
     */
    public static boolean setServerPath(String serverPath) {
        boolean ret = false;
        if (serverPath != null) {
            ConfigManager.set(OTTLibrary.getInstance().getContext(), ConfigManager.KEY_SERVER_PAHT, serverPath);
            ret = true;
        }
        return ret;
    }

    /**
     * Get current user information
     * @return null or current user information
     */
    public static UserInfo getUser() {
        UserInfo userInfo = null;
        String userId = getUserId();
        String name = getUserName();
        // A user counts as present if either the id or the name is non-empty. Only then are
        // password, token and login time read; otherwise the result is null.
        if(!TextUtils.isEmpty(userId) || !TextUtils.isEmpty(name)) {
            userInfo = new UserInfo();
            userInfo.setUserId(userId);
            userInfo.setUserName(name);
            userInfo.setUserPwd(ConfigManager.get(OTTLibrary.getInstance().getContext(), ConfigManager.KEY_USER_PWD, NUL));
            userInfo.setToken(getToken());
            // The login time comes from the token creation time key, so it is 0 if none was saved.
            userInfo.setLoginTime(getUsingTokenLastTime());
        }
        return userInfo;
    }

    /**
     * Set user login info.
     *
     * @param userInfo The login info of user.
     */
    public static boolean setUser(UserInfo userInfo) {
        boolean ret = false;
        if (userInfo != null) {
            Context context = OTTLibrary.getInstance().getContext();
            // Each field is written as is. A null field reaches putString, which for
            // SharedPreferences removes that key.
            ConfigManager.set(context, ConfigManager.KEY_USER_ID, userInfo.getUserId());
            ConfigManager.set(context, ConfigManager.KEY_USER_NAME, userInfo.getUserName());
            ConfigManager.set(context, ConfigManager.KEY_USER_PWD, userInfo.getUserPwd());
            ConfigManager.set(context, ConfigManager.KEY_TOKEN, userInfo.getToken());
            // Only a positive login time is written, so a user with time 0 keeps the previously
            // stored creation time.
            if (userInfo.getLoginTime() > DEFAULT_TIME) {
                ConfigManager.set(context, ConfigManager.KEY_TOKEN_CREATE_TIME, userInfo.getLoginTime());
            }
            ret = true;
        }
        return ret;
    }

    /**
     * Get user id.
     *
     * @return User login id.
     */
    public static String getUserId() {
        return ConfigManager.get(OTTLibrary.getInstance().getContext(), ConfigManager.KEY_USER_ID, NUL);
    }

    /**
     * Get user name.
     *
     * @return User name.
     */
    public static String getUserName() {
        return ConfigManager.get(OTTLibrary.getInstance().getContext(), ConfigManager.KEY_USER_NAME, NUL);
    }

    /**
     * Whether auto login, true -- auto, false -- no auto.
     *
     * @return
     */
    public static boolean isAutoLogin() {
        // Defaults to true when auto-login was never set.
        return ConfigManager.get(OTTLibrary.getInstance().getContext(), ConfigManager.KEY_AUTO_LOGIN, IS_AUTO_LOGIN);
    }

    /**
     * Set auto login.
     *
     * @param isAuto
     */
    public static void setAutoLogin(boolean isAuto) {
        ConfigManager.set(OTTLibrary.getInstance().getContext(), ConfigManager.KEY_AUTO_LOGIN, isAuto);
    }

    /**
     * Set country.
     *
     * @param country
     */
    public static boolean setCountry(String country) {
        boolean ret = false;
        if (country != null) {
            ConfigManager.set(OTTLibrary.getInstance().getContext(), ConfigManager.KEY_AREA, country);
            ret = true;
        }
        return ret;
    }

    /**
     * Get country.
     *
     * @return country.
     */
    public static String getCountry() {
        return ConfigManager.get(OTTLibrary.getInstance().getContext(), ConfigManager.KEY_AREA, DEFAULT_COUNTRY);
    }

    /**
     * Set language.
     *
     * @param language
     */
    public static boolean setLanguage(String language) {
        boolean ret = false;
        if (language != null) {
            ConfigManager.set(OTTLibrary.getInstance().getContext(), ConfigManager.KEY_LANGUAGE, language);
            ret = true;
        }
        return ret;
    }

    /**
     * Get language.
     *
     * @return language.
     */
    public static String getLanguage() {
        return ConfigManager.get(OTTLibrary.getInstance().getContext(), ConfigManager.KEY_LANGUAGE, DEFAULT_LANGUAGE);
    }

    /**
     * Get using token last time.
     * @return
     */
    public static long getUsingTokenLastTime()
    {
        // Returns 0 when no creation time has been stored or after clearTokenInfo.
        return ConfigManager.get(OTTLibrary.getInstance().getContext(),
                ConfigManager.KEY_TOKEN_CREATE_TIME, Configuration.DEFAULT_TIME);
    }

    /**
     * Set time of using token.
     * @param expiresTime
     * @return
     */
    public static boolean setUsingTokenLastTime(long expiresTime)
    {
        boolean ret = false;
        // Only 0 is rejected. Negative values such as -5 pass this check and are stored.
        if(expiresTime != DEFAULT_TIME)
        {
            ConfigManager.set(OTTLibrary.getInstance().getContext(), ConfigManager.KEY_TOKEN_CREATE_TIME, expiresTime);
            ret = true;
        }
        return ret;
    }

    /**
     * Get token string.
     * @return
     */
    public static String getToken()
    {
        return ConfigManager.get(OTTLibrary.getInstance().getContext(), ConfigManager.KEY_TOKEN, NUL);
    }

    /**
     * Set token string.
     * @param token
     * @return
     */
    public static boolean setToken(String token)
    {
        boolean ret = false;
        if(token != null)
        {
            ConfigManager.set(OTTLibrary.getInstance().getContext(), ConfigManager.KEY_TOKEN, token);
            ret = true;
        }
        return ret;
    }

    public static long getTokenExpiresTime()
    {
        // The default is literally 0 when no expiry was saved; no check of the value happens here.
        return ConfigManager.get(OTTLibrary.getInstance().getContext(),
                ConfigManager.KEY_TOKEN_TIMEOUT, 0L);
    }

    public static void saveTokenExpiresTime(long expiresTime)
    {
        // No validation, so 0 or negative values overwrite the stored expiry.
        ConfigManager.set(OTTLibrary.getInstance().getContext(),
                ConfigManager.KEY_TOKEN_TIMEOUT, expiresTime);
    }

    public static void setAnalyserOutTime(long analyserOutTime)
    {
        ConfigManager.set(OTTLibrary.getInstance().getContext(),
                ConfigManager.KEY_TIMEOUT_ANALYSER, analyserOutTime);
    }

    public static long getAnalyserOutTime()
    {
        // Falls back to 30000 when no timeout was saved.
        return ConfigManager.get(OTTLibrary.getInstance().getContext(),
                ConfigManager.KEY_TIMEOUT_ANALYSER, DEFAULT_ANALYSE_TIEM_OUT);
    }

    public static void setIsOpenHdAccelerate(boolean flag)
    {
        ConfigManager.set(OTTLibrary.getInstance().getContext(),
                ConfigManager.KEY_HD_ACCELERATE, flag);
    }

    public static boolean isOpenHdAccelerate()
    {
        // HD acceleration is off unless explicitly enabled.
        return ConfigManager.get(OTTLibrary.getInstance().getContext(),
                ConfigManager.KEY_HD_ACCELERATE, false);
    }

    public static void clearTokenInfo()
    {
        // Only the three token keys are removed. User id, name and password remain, so getUser
        // still returns a user, now with an empty token and login time 0.
        Context context = OTTLibrary.getInstance().getContext();
        ConfigManager.clear(context, ConfigManager.KEY_TOKEN);
        ConfigManager.clear(context, ConfigManager.KEY_TOKEN_CREATE_TIME);
        ConfigManager.clear(context, ConfigManager.KEY_TOKEN_TIMEOUT);
    }
}
