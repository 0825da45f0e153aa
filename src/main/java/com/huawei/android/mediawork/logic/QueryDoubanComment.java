/*
 * Fetches up to COUNT comments for a movie id from a web API and turns the JSON body into Comment
 * objects. queryComments chains getResponse and parseComments, so a failed request gives null and
 * a body without comments gives an empty list. Missing JSON fields become empty strings.
 */
package com.huawei.android.mediawork.logic;

import android.text.TextUtils;

import com.huawei.android.mediawork.entity.Comment;
import com.huawei.android.mediawork.util.DebugLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryDoubanComment {
	/**
	 * Used as the count query parameter, which caps the comments requested per call.
	 */
	private static final int COUNT = 20;
	private static final String TAG = "QueryDoubanComment";

	/**
	 * 请求指定电影的评论
	 * 
	 * @param movieId
	 *            电影id
	 */
	public List<Comment> queryComments(String movieId) {
		String resultJsonString = getResponse(movieId);
		// Returns null when getResponse fails, because parseComments returns null for a null or
		// empty string.
		return parseComments(resultJsonString);
	}

	/**
	 * 解析评论字符串
	 */
	public static List<Comment> parseComments(String jsonString) {
		// Covers both a null response from a failed request and an empty body.
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		}
		List<Comment> comments = new ArrayList<Comment>();
		try {
			JSONObject all = new JSONObject(jsonString);
			JSONArray arrays = all.optJSONArray("comments");
			// A body without a "comments" array gives an empty list, not null.
			if (null != arrays) {
				int commentCount = arrays.length();
				for (int i = 0; i < commentCount; i++) {
					JSONObject single = (JSONObject) arrays.get(i);
					Comment comment = new Comment();
					// optString returns "" for missing keys, so each Comment field is set to a
					// string and never to null.
					String content = single.optString("content");
					comment.setSummary(content);
					// optJSONObject returns null when "author" is missing, so the name is empty then.
					JSONObject author = single.optJSONObject("author");
					comment.setAuthor(null != author ? author.optString(
							"name") : "");
					comment.setDate(single.optString("created_at"));
					comment.setVotes(single.optString("useful_count"));
					comments.add(comment);
				}
			}
		} catch (JSONException jsone) {
			// Comments parsed before the exception stay in the list that is returned.
			DebugLog.e(TAG, " parseComments JSONException:" + jsonString);
		}
		return comments;
	}

	private String getResponse(String doubanId) {
		// The movie id is inserted into the URL path exactly as given.
		String requestUrl = "http://api.douban.com/v2/movie/subject/"
				+ doubanId + "/comments?count=" + COUNT
				+ "&client=s%3Amobile%7Cy%3AAndroid+4.0.3%7Co%3Aeng"
				+ ".root.20130816.004656%7Cf%3A32%7Cv%3A2.4.1%7Cm%3ABaidu_Market%7Cd%3Anull%7Ce%3A"
				+ "unknown+godbox%7Css%3A1280x719"
				+ "&udid=YOUR_UDID&apikey=YOUR_API_KEY";
		Header[] headers = {
				new BasicHeader("Accept-Charset", "utf-8"),
				new BasicHeader("Connection", "Keep-Alive"),
				new BasicHeader("Content-Type", "application/json;charset=utf-8"),
				new BasicHeader(
						"User-Agent",
						"api-client/2.0 com.douban.movie/2.4.1(32) Android/8 Hi3716C unknown EC6108V2") };
		HttpGet httpGet = new HttpGet(requestUrl);
		httpGet.setHeaders(headers);
		String entity = null;
		try {
			HttpParams params = new BasicHttpParams();
			// The connection times out after 20 seconds and a silent socket after 18 seconds.
			HttpConnectionParams.setConnectionTimeout(params, 20 * 1000);
			HttpConnectionParams.setSoTimeout(params, 18 * 1000);
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			HttpClient client = new DefaultHttpClient(params);
			HttpClientParams.setCookiePolicy(client.getParams(),
					CookiePolicy.BROWSER_COMPATIBILITY);
			HttpResponse httpResponse = client.execute(httpGet);
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			// The body is read whatever the status is, and a non-200 reply is only logged, so an
			// error body still reaches parseComments.
			entity = EntityUtils.toString(httpResponse.getEntity());
			if (statusCode != HttpStatus.SC_OK) {
				DebugLog.d(TAG, "DoubanId=" + doubanId + " statusCode="
						+ statusCode + ";entity=" + entity);
			}
		} catch (ClientProtocolException e) {
			DebugLog.e(TAG, "DoubanId=" + doubanId
					+ ":ClientProtocolException", e);
		} catch (IOException e) {
			DebugLog.e(TAG, "DoubanId=" + doubanId + ":IOException", e);
		}
		// Returns null when the request fails with an exception.
		return entity;
	}
}
