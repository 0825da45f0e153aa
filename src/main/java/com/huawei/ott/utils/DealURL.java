/*
 * Rewrites a stream URL so it points at the loopback address: the protocol and the path with its
 * query are kept, while the host and port are replaced by LOCAL_ADDR and PORT.
 */
package com.huawei.ott.utils;

import java.net.MalformedURLException;
import java.net.URL;

public class DealURL {
    public static final String PORT = "40440";
    public static final String LOCAL_ADDR = "127.0.0.1";
    public static String progressURL(String livingUrl) {
        LogUtil.log(LogUtil.DEBUG, livingUrl);
        URL temUrl;
        String fileName;
        String protocol;
        String newLivingUrl;
        try {
            temUrl = new URL(livingUrl);
            fileName = temUrl.getFile();
            protocol = temUrl.getProtocol();
        } catch (MalformedURLException e) {
            LogUtil.log(LogUtil.ERROR, e.getMessage());
            return "";
        }
        newLivingUrl = new StringBuilder(String.valueOf(protocol)).append("://").append(LOCAL_ADDR).append(":")
                .append(PORT).append(fileName).toString();
        LogUtil.log(LogUtil.DEBUG, newLivingUrl);
        return newLivingUrl;
    }
}
