/*
 * Fetches the FTP settings and the upload list with blocking GETs. The shared get method parses
 * the body as the server's Abs envelope and wraps the outcome in a ResultObject. result is false
 * and obj is null on any network or parse failure.
 */
package com.pelvarex.launcher.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.pelvarex.launcher.MyConfiguration;
import com.pelvarex.launcher.api.Abs;
import com.pelvarex.launcher.data.FtpInfo;
import com.pelvarex.launcher.data.FtploadInfo;

import java.lang.reflect.Type;

/**
 * What the upload screen reads from the app server: the FTP server to upload to, and the
 * user's uploaded videos, both as lists in the server's usual envelope (api.Abs). Blocking: call
 * off the main thread.
 */
public class JsonBean {

	private JsonRequest req = new JsonRequest();

	/** ResultObject with obj = ArrayList&lt;FtpInfo&gt;. */
	public Object GetFTPMessage() {
		// The anonymous TypeToken keeps the full generic type, so Gson builds FtpInfo elements
		// rather than maps.
		return get(MyConfiguration.YYAPI + "/upload/ftpinfo", new TypeToken<Abs<FtpInfo>>() {
		}.getType());
	}

	/** ResultObject with obj = ArrayList&lt;FtploadInfo&gt;, the videos uid has uploaded. */
	public Object getFtpList(String uid) {
		return get(MyConfiguration.YYAPI + "/upload/list?uid=" + uid, new TypeToken<Abs<FtploadInfo>>() {
		}.getType());
	}

	private ResultObject get(String url, Type type) {
		ResultObject res = new ResultObject();
		String body = req.httpGet(url);
		if (body == null) {
			return res;
		}
		try {
			Abs<?> answer = new Gson().fromJson(body, type);
			// result is true only when the body parsed, has a status and isSuccess holds. Only
			// then is obj set, to the data list.
			res.result = answer != null && answer.status != null && answer.isSuccess();
			if (res.result) {
				res.obj = answer.data;
			}
		} catch (JsonParseException e) {
			e.printStackTrace();
		}
		return res;
	}
}
