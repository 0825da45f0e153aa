/*
 * Base for the cloud clients. It keeps the CloudClientInfo the client was built with and the
 * application context, and gives subclasses helpers to judge HTTP results and build request URLs.
 * Paging goes from createPagerUrl into createPagerMap, which shifts the start index for the IPTV
 * types and clamps the page size, and then into addUrlParameters, which joins the pairs onto the
 * URL. The info object is held by reference and its type is read on every paging call, so changing
 * it through its setters changes later URLs.
 */
package com.huawei.mediawork.core;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.mediawork.core.context.ClientContext;
import com.huawei.mediawork.core.context.OTTLibrary;
import com.huawei.mediawork.core.http.EpgHttpResult;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 基础云服务接口类，所有的云服务接口将继承本类
 */
public abstract class BaseCloudClient implements ICloudClient, Searchable,
        IRecommend, IDeviceServer, ISystemUpdate, IUser, IUserFavourite,
        IUserBookmark, IUserComment, IOrder, Extensible {
    protected final CloudClientInfo mCloudClient;
    protected final Context         mContext;

    /**
     * The context is read once from the OTTLibrary singleton here, and getContext returns that
     * captured value; getClientContext instead asks OTTLibrary again on every call.
     */
    public BaseCloudClient(CloudClientInfo cloudClient) {
        super();
        mCloudClient = cloudClient;
        mContext = OTTLibrary.getInstance().getContext();
    }

    public CloudClientInfo getCloudClientInfo() {
        return mCloudClient;
    }

    public CloudClientType getCloudClientType() {
        return mCloudClient.getCcType();
    }

    /**
     * 获取全局Context对象，OTTLibrary环境中全局唯一
     *
     * @return 全局Context对象
     */
    public Context getContext() {
        return mContext;
    }

    /*
     * 获取全局应用上下文对象。OTTLibrary环境中全局唯一
     */
    protected ClientContext getClientContext() {
        return OTTLibrary.getInstance().getClientContext();
    }

    protected int getClientDeviceType() {
        return OTTLibrary.getInstance().getClientContext().getDeviceType();
    }

    /**
     * A 200 status counts only when the body is also non-empty; null input gives false in all
     * three status checks.
     */
    public boolean isRequest200(EpgHttpResult httpResult) {
        if (httpResult == null) {
            return false;
        }
        return 200 == httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent());
    }

    public boolean isRequest201(EpgHttpResult httpResult) {
        if (httpResult == null) {
            return false;
        }
        // Only the status is checked here, so a 201 with an empty body still gives true.
        return httpResult.getHttpStatus() == 201;
    }

    public boolean isRequest400(EpgHttpResult httpResult) {
        if (httpResult == null) {
            return false;
        }
        return 400 == httpResult.getHttpStatus();
    }

    public String createPagerUrl(String baseUrl, int startIndex, int maxResults) {
        final Map<String, String> pagerMap = createPagerMap(startIndex, maxResults);
        return addUrlParameters(baseUrl, pagerMap, '?');
    }

    public String createPagerUrl(String baseUrl, Map<String, String> parameters, int startIndex,
                                 int maxResults) {
        // createPagerMap always yields two non-empty values, so the pager step always adds the
        // '?', and '&' is the right joiner for the extra parameters.
        baseUrl = createPagerUrl(baseUrl, startIndex, maxResults);
        return addUrlParameters(baseUrl, parameters, '&');
    }

    public Map<String, String> createPagerMap(int startIndex, int maxResults) {
        final Map<String, String> pagerMap = new HashMap<String, String>();

        // The three IPTV types get the index plus one, so a caller's 0 is sent as "1"; OTT types
        // and any other type send the value unchanged.
        switch (getCloudClientType()) {
            case IPTV_C60:
            case IPTV_C58:
            case IPTV_V1R5:
                startIndex += 1;
                break;

            case OTT_ZH:
            case OTT_EN:
            default:
                break;
        }

        // Page sizes are forced into 1..1000: 0 or a negative gives 10, 5000 gives 1000, and 50
        // passes through.
        if (maxResults < 1) {
            maxResults = 10;
        } else if (maxResults > 1000) {
            maxResults = 1000;
        }
        pagerMap.put("start-index", String.valueOf(startIndex));
        pagerMap.put("max-results", String.valueOf(maxResults));
        return pagerMap;
    }

    public String addUrlParameters(final String baseUrl, final Map<String, String> parameters,
                                   char firstChar) {
        String url = baseUrl;
        // Null or empty parameters return baseUrl untouched, with no separator added.
        if (parameters != null && !parameters.isEmpty()) {
            StringBuffer sb = new StringBuffer(baseUrl);
            sb.append(firstChar);
            Set<String> keys = parameters.keySet();
            // HashMap keys come in no fixed order, so the order of parameters in the URL can vary;
            // pairs with null or empty values are dropped, and values are not URL-encoded.
            for (String key : keys) {
                String value = parameters.get(key);
                if (!TextUtils.isEmpty(value)) {
                    sb.append(key + "=" + value + "&");
                }
            }
            url = sb.toString();
            // Each kept pair leaves a trailing '&', which is cut here; if every value was empty,
            // only the separator remains, and it is cut when it is '?' or '&'. Example: {a=1,
            // b=""} on "base" with '?' builds "base?a=1&" and returns "base?a=1".
            if (url.charAt(url.length() - 1) == '?' || url.charAt(url.length() - 1) == '&') {
                url = url.substring(0, url.length() - 1);
            }
        }
        return url;
    }

    public String replaceSpecialParams(String params) {

        // Null or empty input gives an empty string rather than null; only spaces are replaced,
        // and other characters pass through.
        if (TextUtils.isEmpty(params)) {
            return "";
        }

        return params.replaceAll(" ", "%20");
    }

    /**
     * Only the part after the first '?' has its spaces encoded. A URL with no '?', or one starting
     * with '?', is returned as is, and so is null or empty input.
     */
    public String replaceSpecialCharacter(String url) {

        if (url == null || url.length() == 0) {
            return url;
        }

        int index = url.indexOf("?");
        if (index > 0) {
            String params = url.substring(index + 1);
            return url.substring(0, index + 1) + replaceSpecialParams(params);
        } else {
            return url;
        }

    }


    /**
     * 将请求参数连接到URL中
     *
     * @param parameters 请求参数集合
     * @return 加入参数后的URL字符串
     */
    protected String appendParas(final String baseUrl, final Map<String, String> parameters) {
        // Joins pairs the same way as addUrlParameters with '?' as the separator: empty values are
        // skipped, and a final '&' or a lone '?' is removed.
        String url = baseUrl;
        if (parameters != null && !parameters.isEmpty()) {
            StringBuffer sb = new StringBuffer(baseUrl);
            // 1.添加URL前缀
            sb.append("?");

            // 2.添加请求参数KV值
            Set<String> keys = parameters.keySet();
            for (String key : keys) {
                String value = parameters.get(key);
                if (!TextUtils.isEmpty(value)) {
                    sb.append(key + "=" + value + "&");
                }
            }

            url = sb.toString();
            if (url.charAt(url.length() - 1) == '?' || url.charAt(url.length() - 1) == '&') {
                url = url.substring(0, url.length() - 1);
            }
        }
        return url;
    }
}
