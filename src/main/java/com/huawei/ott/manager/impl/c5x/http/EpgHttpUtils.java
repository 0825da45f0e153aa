/*
 * Sends GET, JSON POST and DELETE requests through Apache HttpClient and turns each response into
 * an EpgHttpResult holding the status, the body text and the headers. The per-verb helpers check
 * the URL, build the request, attach optional headers and then hand off to doHttpUriRequest. That
 * method either builds and tears down a fresh client for one call or runs on a client the caller
 * supplies. Any failure during execution surfaces as EpgHttpException naming only the HTTP method.
 * Two stream-to-string helpers sit outside the request path.
 */
package com.huawei.ott.manager.impl.c5x.http;

import android.util.Log;
import android.webkit.URLUtil;

import com.huawei.mediawork.core.http.EpgHttpResult;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class EpgHttpUtils {

    /**
     * Registered, together with the port below, only by getThreadSafeHttpClient.
     */
    private static final String HTTP_PROTOCOL_SCHEME = "http";
    
    private static final int HTTP_DEFAULT_PORT = 80;
    
    /**
     * Both timeouts are in milliseconds and are used by both client factories: 20 s to connect and
     * 18 s to wait for data.
     */
    private static final int HTTP_TIME_OUT = 20000;
    
    private static final int SO_TIME_OUT = 18000;

    /**
     * Passes null headers, so the request carries only the client's defaults.
     */
    public static EpgHttpResult doHttpGet(String urlStr) throws EpgHttpException {
        return EpgHttpUtils.doHttpGet(urlStr, null);
    }
    
    public static EpgHttpResult doHttpGet(String urlStr, Header[] headers)
            throws EpgHttpException {
        Log.d("epg", "Enter doHttpGet with urlStr: " + urlStr + ", headers: "
                + headersToString(headers));

		if (!URLUtil.isHttpUrl(urlStr)) {
			throw new EpgHttpException("invalid url");
		}
		
		HttpGet req = new HttpGet(urlStr);
		// setHeaders replaces the request's whole header set; null leaves it untouched.
		if (headers != null) {
			req.setHeaders(headers);
		}

        EpgHttpResult httpResult = EpgHttpUtils.doHttpUriRequest(req);

        Log.d("epg", "Exit doHttpGet with httpResult: " + httpResult);
		return httpResult;
	}

    public static EpgHttpResult doHttpJsonPost(String urlStr, Header[] headers,
            JSONObject jsonObj) throws EpgHttpException {
        Log.d("epg", "Enter doHttpJsonPost with urlStr: " + urlStr);

		if (!URLUtil.isHttpUrl(urlStr)) {
			throw new EpgHttpException("invalid url");
		}
		
		HttpPost post = new HttpPost(urlStr);
		if (headers != null) {
			post.setHeaders(headers);
		}

		// A null jsonObj sends a POST with no body; otherwise the body is the JSON text encoded as
		// UTF-8 and labelled application/json.
		if (jsonObj != null) {
			try {
                StringEntity strEntity = new StringEntity(jsonObj.toString(),
                        HTTP.UTF_8);
                strEntity.setContentType("application/json");
                post.setEntity(strEntity);
            } catch (UnsupportedEncodingException e) {
                Log.e("epg", "doHttpJsonPost: UnsupportedEncoding in jsonObj",
                        e);
                throw new EpgHttpException("Unsupported jsonObj");
            }
		}

        EpgHttpResult httpResult = EpgHttpUtils.doHttpUriRequest(post);

        Log.d("epg", "Exit doHttpJsonPost with httpResult: " + httpResult);
        return httpResult;
	}

    public static EpgHttpResult doHttpDelete(String urlStr, Header[] headers)
            throws EpgHttpException {
        Log.d("epg", "Enter doHttpDelete with urlStr: " + urlStr + ", headers: "
                + headersToString(headers));

		if (!URLUtil.isHttpUrl(urlStr)) {
			throw new EpgHttpException("invalid url");
		}
		
		HttpDelete req = new HttpDelete(urlStr);
		if (headers != null) {
			req.setHeaders(headers);
		}

        EpgHttpResult httpResult = EpgHttpUtils.doHttpUriRequest(req);

        Log.d("epg", "Exit doHttpDelete with httpResult: " + httpResult);
		return httpResult;
	}

    /**
     * Builds a new client for every call and shuts its connection manager down in finally, so no
     * connection outlives the call, even when execute throws.
     */
    public static EpgHttpResult doHttpUriRequest(HttpUriRequest req)
            throws EpgHttpException {
        HttpClient client = null;
        try {
            client = EpgHttpUtils.getDefaultHttpClient();
            Log.e("epg", "enter doHttpUriRequest: http " + req.getMethod());
            HttpResponse resp = client.execute(req);
            Log.e("epg", "exit doHttpUriRequest: http " + req.getMethod());
            return responseToHttpResult(resp);
        } catch (Exception e) {
            Log.e("epg", "doHttpUriRequest: http " + req.getMethod()
                    + " failed", e);
            throw new EpgHttpException("http " + req.getMethod() + " failed");
        } finally {
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
    }

    /**
     * Runs on the caller's client and never shuts it down, so the caller owns its lifetime; a
     * client from getThreadSafeHttpClient suits sharing across threads.
     */
    public static EpgHttpResult doHttpUriRequest(HttpClient httpClient,
            HttpUriRequest req) throws EpgHttpException {
        try {
            HttpResponse resp = httpClient.execute(req);
            return responseToHttpResult(resp);
        } catch (Exception e) {
            Log.e("epg", "doHttpUriRequest(HttpClient): http "
                    + req.getMethod() + " failed", e);
            throw new EpgHttpException("http " + req.getMethod() + " failed");
        }
    }
    
    /**
     * Returns null for a null response or when reading the body runs out of memory; otherwise the
     * status is set before anything else can fail.
     */
    private static EpgHttpResult responseToHttpResult(HttpResponse resp) {
        EpgHttpResult httpResult = null;
        
        if (resp == null) {
            Log.w("epg", "responseToHttpResult: response is null");
        } else {
            httpResult = new EpgHttpResult();
            int statusCode = resp.getStatusLine().getStatusCode();
            httpResult.setHttpStatus(statusCode);

            // If the response has no entity, the size log dereferences null. The catch below then
            // leaves the content "" and copies no headers, but the status already set is kept.
            try {
                Log.d("epg", "================================the result's size is " + resp.getEntity().getContentLength());
                String content = null;
                try {
                    // UTF-8 is only the fallback; a charset named in the entity's Content-Type
                    // takes precedence.
                    content = EntityUtils.toString(resp.getEntity(), HTTP.UTF_8);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    return null;
                }
                httpResult.setHttpContent(content);

                // Headers are copied by name and value into the result's header collection.
                Header[] headers = resp.getAllHeaders();
                if (headers != null) {
                    for (Header header : headers) {
                        httpResult.getHeaders().put(header.getName(),
                                header.getValue());
                    }
                }
            } catch (Exception e) {
                Log.e("epg", "responseToHttpResult: error occurs", e);
                httpResult.setHttpContent("");
            }
        }
        
        return httpResult;
    }

    /**
     * Redirects are off, so a 3xx response is returned with its own status instead of being
     * followed. The default single-connection manager fits the one-call-then-shutdown use in
     * doHttpUriRequest(req).
     */
    public static HttpClient getDefaultHttpClient() {
        HttpParams httpParams = new BasicHttpParams();
        httpParams.setBooleanParameter("http.protocol.handle-redirects", false);
        HttpConnectionParams.setConnectionTimeout(httpParams, HTTP_TIME_OUT);
        HttpConnectionParams.setSoTimeout(httpParams, SO_TIME_OUT);
        HttpProtocolParams.setContentCharset(httpParams, HTTP.UTF_8);

        return new DefaultHttpClient(httpParams);
    }
	
    public static HttpClient getThreadSafeHttpClient() {
        HttpParams httpParams = new BasicHttpParams();
        httpParams.setBooleanParameter("http.protocol.handle-redirects", false);
        HttpConnectionParams.setConnectionTimeout(httpParams, HTTP_TIME_OUT);
        HttpConnectionParams.setSoTimeout(httpParams, SO_TIME_OUT);
        HttpProtocolParams.setContentCharset(httpParams, HTTP.UTF_8);

        // Only plain http on port 80 is registered in this scheme registry.
        SchemeRegistry schReg = new SchemeRegistry();
        schReg.register(new Scheme(HTTP_PROTOCOL_SCHEME, PlainSocketFactory
                .getSocketFactory(), HTTP_DEFAULT_PORT));
        // The thread-safe manager pools connections, so one client can serve concurrent requests;
        // nothing here shuts it down.
        ClientConnectionManager conMgr = new ThreadSafeClientConnManager(
                httpParams, schReg);

        return new DefaultHttpClient(conMgr, httpParams);
    }

    /**
     * Builds a log string such as "[h1][h2]" from the headers' own toString; null and empty arrays
     * both give "".
     */
    private static String headersToString(Header[] headers) {
        if (headers != null) {
            StringBuffer sb = new StringBuffer("");
            for (int i = 0, len = headers.length; i < len; i++) {
                sb.append('[');
                sb.append(headers[i]);
                sb.append(']');
            }
            return sb.toString();
        } else {
            return "";
        }
    }
    
    /**
     * Reads text line by line as UTF-8, and readLine drops the line breaks, so "a\nb" yields "ab".
     * It returns null only if the reader cannot be built. An IOException partway through returns
     * the text read so far. The stream is not closed here.
     */
    public static String inputStream2String(InputStream in) {
        StringBuffer buffer = null;
        String line = "";
        try {
            BufferedReader in2 = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            buffer = new StringBuffer();
            while ((line = in2.readLine()) != null) {
                buffer.append(line);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return buffer != null ? buffer.toString() : null;
    }
    
    /**
     * Collects all bytes in 4096-byte chunks and decodes them as UTF-8 once at the end, so a
     * multi-byte character split across chunks still decodes intact. It returns null on any read
     * error and leaves the stream open.
     */
    public static String inputStreamToString(InputStream in) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int ch;
        try {
            ch = in.read(buffer);
            while ( ch != -1 ) {
                baos.write(buffer, 0, ch);
                ch = in.read(buffer);
            }
            baos.flush();

            String result = baos.toString("UTF-8");
            return result;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
