/*
 * Fixed library name and version string. The name also serves as the log tag and, via
 * OTTLibrary.getLibraryName, as the SharedPreferences file name ConfigManager uses.
 */
package com.huawei.mediawork.core.config;

/***
 * Configuration of library.
 * */
public final class LibraryConfig {
    public static final String LIBRARY_NAME = "MediaworksLib";
    public static final String VERSION_CODE = "2.3.0";
    public static final String TAG = LIBRARY_NAME;
    public static final boolean IS_RELEASE = false;

    /***
     * Get version code of the library.
     * @return Version code.
     * */
    public static String getVersionCode() {
        return VERSION_CODE;
    }

    /***
     * Get name of the library.
     * @return Name of the library.
     * */
    public static String getLibraryName() {
        return LIBRARY_NAME;
    }
}
