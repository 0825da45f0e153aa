/*
 * Resolves the EPG server base address from the configured server path and sorts raw server
 * replies into two kinds. A path that starts with EDS: loses that prefix. For IPTV_C60 and
 * IPTV_C58 clients, the address is instead resolved through the EDS dispatch redirect. The result
 * goes into the static epgServer field, which every getServerIp call overwrites.
 */
package com.huawei.mediawork.core.http;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.huawei.mediawork.core.CloudClientType;
import com.huawei.mediawork.core.config.Configuration;
import com.huawei.mediawork.lib.tools.Log;
import com.huawei.mediawork.login.LoginManager;

import java.net.URL;

import org.apache.http.HttpStatus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers for resolving the EPG server address and checking server responses.
 * 
 * 
 */
public class UrlUtils {

    public static final String IPVIDEO = "";

    private static final String EDS_DISPATCH_URL = "/EDS/jsp/AuthenticationURL?Action=Login&UserID=[replace]";
    private static final String REPLACE_PART = "[replace]";
    private static final String EDS_PREFIX = "EDS:";
    private static String epgServer;

    public static String getServerIp() throws EpgHttpException {
        CloudClientType ccType = Configuration.getCloudClientType();
        epgServer = Configuration.getServerPath();

        // An empty or null path returns null without any network call, and a path without EDS: is
        // returned unchanged.
        if (!TextUtils.isEmpty(epgServer)) {
            if (isEdsIp(epgServer)) {
                epgServer = getEpgIp(ccType, epgServer);
            }
            return epgServer;
        } else {
            return null;
        }

    }

    public static boolean isEdsIp(String ip) {
        return ip.startsWith(EDS_PREFIX);
    }

    public static boolean dealResponse(Context context, String json) {
        boolean b = true;
        if (json.startsWith("reason:")) {
            b = true;
        } else if (json.startsWith("http://")) {
            b = false;
        } else {
            try {
                new JSONObject(json);
                b = false;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return b;
    }

    private static String getEpgIp(CloudClientType ccType, String ip)
            throws EpgHttpException {
        switch (ccType) {
            case IPTV_C60:
            case IPTV_C58:
                return getIptvInfo(ip);
        }
        return ip.substring(EDS_PREFIX.length());
    }

    private static String getIptvInfo(String edsip) throws EpgHttpException {

        String epgIp = edsip.substring(EDS_PREFIX.length());

        if (!URLUtil.isHttpUrl(epgIp)) {
            Log.E("epg", "invalid server config");
            Log.D("epg", "Exit confEpgServer");
            return epgIp;
        }

        // Check user info:
        String userId = "";
        if (LoginManager.getInstance().getUserInfo() != null) {
            userId = LoginManager.getInstance().getUserInfo().getUserId();
        }
        // A null or empty user ID becomes an empty string, so the dispatch URL still forms.
        if(TextUtils.isEmpty(userId)){
            userId = "";
        }
        Log.D("epg", "userid: " + userId);

        // Form dispatching URL and get dispatched epg server's uri:
        String edsDispatchUrl = getEdsDispatchUrl(epgIp, userId);
        Log.D("epg", "edsDispatchUrl: " + edsDispatchUrl);
        EpgHttpResult httpResult = null;
        try {
            httpResult = EpgHttpUtils.doHttpGet(edsDispatchUrl);
            // The client built by EpgHttpUtils does not follow redirects, so the 302 and its
            // Location header arrive here.
            if (httpResult != null && httpResult.getHttpStatus() == HttpStatus.SC_MOVED_TEMPORARILY) {
                String epgServerUrl = httpResult.getHeaders().get("Location");
                if (epgServerUrl != null && URLUtil.isHttpUrl(epgServerUrl)
                        && epgServerUrl.contains("AuthenticationURL")) {
                    // Convert redirect url into "http://IP:port" form:
                    URL url = new URL(epgServerUrl);
                    epgServer = "http://" + url.getHost() + ":"
                            + (url.getPort() != -1 ? url.getPort() : url.getDefaultPort());
                    Log.D("epg", "Exit confEpgServer");
                    return epgServer;
                }
            }
        } catch (EpgHttpException e) {
            // The request failure is rethrown as a new EpgHttpException with the same message but
            // without the original cause. Other errors, such as a malformed redirect URL, fall
            // through and return the stripped EDS address.
            throw new EpgHttpException(e.getMessage());
        } catch (Exception e) {
            // fall back to the EDS address
        }

        return epgIp;
    }

    private static String getEdsDispatchUrl(String eds, String userId) {
        StringBuilder sb = new StringBuilder(eds);
        String sub = EDS_DISPATCH_URL.replace(REPLACE_PART, userId);
        return sb.append(sub).toString();
    }
}
