/*
 * Asks the EPG to authorize playback of a content item and returns the play URL it grants. It
 * takes the EPG base URL and access token from the AuthorityInfo filled during login. A JSON body
 * describing the content is posted to the fixed authorize path, with the token sent as the
 * Authorization header. The play URL is read from the first entry of the response's "urls" array.
 */
package com.huawei.mediawork.lib.service;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.mediawork.core.http.EpgHttpResult;
import com.huawei.mediawork.core.http.EpgHttpUtils;
import com.huawei.mediawork.core.openapi.OpenApiWrapper;
import com.huawei.mediawork.lib.core.MediaworkManager;
import com.huawei.ott.manager.impl.c5x.http.EpgHttpException;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProgramService {

    public static final String AUTHORIZE_URL = "/EPG/interEpg/user/default/authorize";
    private OpenApiWrapper mOpenApi;

    private AuthorityInfo mAuthorityInfo;

    public ProgramService(AuthorityInfo authorityInfo) {
        this.mAuthorityInfo = authorityInfo;
    }

    /**
     * Uses the VOD codes described below.
     */
    public String getAuthorizePlayUrl(String cid, String tid) throws com.huawei.ott.manager.impl.c5x.http.EpgHttpException, com.huawei.mediawork.core.http.EpgHttpException {
        return getAuthorizePlayUrl(cid, tid, "1", "0", "1");
    }

    /**
     * VOD is playType 1, contentType 0, businessType 1; a live channel is playType 2, contentType 1,
     * businessType 2. Returns null when the EPG grants no play URL.
     */
    public String getAuthorizePlayUrl(String cid, String tid, String playType, String contentType, String businessType) throws com.huawei.ott.manager.impl.c5x.http.EpgHttpException, com.huawei.mediawork.core.http.EpgHttpException {
        String url = null;
        // A JSONException while filling the parameters is only printed, so the post still goes out
        // with whatever fields were set.
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("cid", cid);
            jsonParam.put("tid", tid);
            jsonParam.put("supercid", "");
            jsonParam.put("playType", playType);
            jsonParam.put("contentType", contentType);
            jsonParam.put("businessType", businessType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jsonResult = getContentAuthorize(jsonParam);

        if (jsonResult != null) {
            JSONObject json;
            try {
                json = new JSONObject(jsonResult);
                // A missing "urls" array gives null. An empty array makes getJSONObject(0) throw,
                // which is caught and also leaves null. A first entry without "playurl" gives an
                // empty string, because optString returns "" for absent keys.
                JSONArray jsonUrlArray = json.optJSONArray("urls");

                if (jsonUrlArray != null) {
                    JSONObject jsonUrl = jsonUrlArray.getJSONObject(0);
                    url = jsonUrl.optString("playurl");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    /**
     * 内容授权
     *
     * @param jsonParam
     * @return
     */
    public String getContentAuthorize(JSONObject jsonParam) throws com.huawei.ott.manager.impl.c5x.http.EpgHttpException, com.huawei.mediawork.core.http.EpgHttpException {
        String result = null;
        EpgHttpResult httpResult;
        if (jsonParam != null) {
            String urlStr = getAuthorizeUrl();
            Header[] headers = getAuthHeader(MediaworkManager.getInstance().getAppContext());
            httpResult = EpgHttpUtils.doHttpJsonPost(urlStr, headers, jsonParam);

            if (httpResult != null) {
                result = httpResult.getHttpContent();
            }
        }

        return result;
    }

    /**
     * The token is sent as the whole Authorization value, with no scheme prefix. When userToken is
     * null or empty, the headers array is null rather than empty. The context argument is not
     * read.
     */
    public Header[] getAuthHeader(Context context) throws com.huawei.ott.manager.impl.c5x.http.EpgHttpException {
        Header[] headers = null;

        String accessToken = mAuthorityInfo.userToken;

        if (!TextUtils.isEmpty(accessToken)) {
            Header header = new BasicHeader("Authorization", accessToken);
            headers = new Header[]{header};
        }

        return headers;
    }

    public String getAuthorizeUrl() {
        return new StringBuilder(String.valueOf(this.mAuthorityInfo.epgUrl)).append(AUTHORIZE_URL).toString();
    }

}
