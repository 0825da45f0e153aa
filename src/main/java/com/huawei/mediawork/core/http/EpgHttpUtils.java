package com.huawei.mediawork.core.http;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.huawei.mediawork.core.context.OTTLibrary;
import com.huawei.mediawork.lib.tools.Log;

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
import org.apache.http.client.params.ClientPNames;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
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
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * @ClassName: EpgHttpUtils
 * @Description: The EpgHttpUtils is a tool class for HTTP Request
 * 
 * 
 */
public class EpgHttpUtils {

    private static final String TAG = "MediaworksLib";

    /**
     * <p>
     * <i>HTTP_TIME_OUT </i>
     * </p>
     * <p>
     * The HTTP timeout (in milliseconds) for establishing the connection.
     * <p/>
     */
    private static final int HTTP_TIME_OUT = 20000;
    
    
    /**
     * <p>
     * <i>SO_TIME_OUT </i>
     * </p>
     * <p>
     * The socket timeout (in milliseconds) for reading content through the connection.
     * <p/>
     */
    private static final int SO_TIME_OUT = 18000; 
    
    /**
     * <p>
     * <i>HTTP_PROTOCOL_SCHEME </i>
     * </p>
     * <p>
     * Connection Scheme. Currently , Mediaworks  only supports HTTP protocol, so set the connection scheme http
     * <p/>
     */
    private static final String HTTP_PROTOCOL_SCHEME = "http";
    
    /**
     * <p>
     * <i>HTTP_DEFAULT_PORT </i>
     * </p>
     * <p>
     * Default connection port. Currently , Mediaworks only supports HTTP protocol, so the connection
     * port is fixed port 80
     * <p/>
     */
    private static final int HTTP_DEFAULT_PORT = 80;

    /**
     * @Description: This method is used for HTTP , equivalent to {@link #doHttpGet(String, Header[])
     *               doHttpGet(String, null)} .
     * @param url
     *            :Destination Server Address
     * @return EpgHttpResult
     * @throws EpgHttpException
     */
    public static EpgHttpResult doHttpGet(String url) throws EpgHttpException {

        // A null headers array is allowed; the overload skips setHeaders when it gets one.
        return doHttpGet(url, null);

    }

    /**
     * 
     * @Description: Send http get request to the specified Server. After creating the
     *               HttpGet and setting @param headers@ if given, execute {@link #doHttpUriRequest(HttpUriRequest)
     *               doHttpUriRequest(request)}.
     * @param url
     *            :Destination Server Address
     * @param headers
     *            :http headers, can set many key-value
     * @return EpgHttpResult
     * @throws EpgHttpException
     */
    public static EpgHttpResult doHttpGet(String url, Header headers[]) throws EpgHttpException {

        if (OTTLibrary.DEBUG)
            Log.D(TAG, "Enter doHttpGet with url: " + url + ", headers: " + headersToString(headers));

        // Only http URLs pass this check, so https URLs are rejected with INVALID_URL before any
        // request is built.
        if (!URLUtil.isHttpUrl(url)) {
            throw new EpgHttpException(EpgHttpException.INVALID_URL);
        }

        HttpGet req = new HttpGet(url);

        if (headers != null)
            req.setHeaders(headers);

        EpgHttpResult httpResult = doHttpUriRequest(req);

        return httpResult;

    }

    /**
     * 
     * @Description: This method is used for HTTP ,send json to the specified Server.
     *               After creating the HttpPost set @param headers@ and @param jsonObj@ if given,
     *               then execute {@link #doHttpUriRequest(HttpUriRequest) doHttpUriRequest(request)}.
     * @param url
     *            :Destination Server Address
     * @param headers
     *            :http headers, can set many key-value
     * @param jsonObj
     *            :json
     * @return EpgHttpResult
     * @throws EpgHttpException
     */
    public static EpgHttpResult doHttpJsonPost(String url, Header[] headers,
            JSONObject jsonObj) throws EpgHttpException {

        if (OTTLibrary.DEBUG)
            Log.D(TAG, "Enter doHttpJsonPost with url: " + url);

        if (!URLUtil.isHttpUrl(url)) {
            throw new EpgHttpException(EpgHttpException.INVALID_URL);
        }

        HttpPost post = new HttpPost(url);

        if (headers != null)
            post.setHeaders(headers);

        if (jsonObj != null) {
            try {
                // The body is encoded as UTF-8. An encoding failure becomes an EpgHttpException,
                // whereas the XML variant only logs it.
                StringEntity strEntity = new StringEntity(jsonObj.toString(), "UTF-8");
                strEntity.setContentType("application/json");
                post.setEntity(strEntity);
            } catch (UnsupportedEncodingException e) {
                Log.E(TAG, "doHttpJsonPost: UnsupportedEncoding in jsonObj", e);
                throw new EpgHttpException("Unsupported jsonObj");
            }
        }

        EpgHttpResult httpResult = doHttpUriRequest(post);

        return httpResult;
    }
    
    
    /**
     * <p>
     * <i>doHttpXmlPost </i>
     * </p>
     * <p>
     * Posts an XML body without extra headers.
     * <p/>
     * @param url
     * @param entityString
     * @return
     * @throws EpgHttpException
     */
    public static EpgHttpResult doHttpXmlPost(String url,String entityString) throws EpgHttpException{
      
        return doHttpXmlPost(url, null, entityString);
        
    }
    
    /**
     * <p>
     * <i>doHttpXmlPost </i>
     * </p>
     * <p>
     * Posts an XML body with the given headers.
     * <p/>
     * @param url
     * @param header
     * @param entityString
     * @return
     * @throws EpgHttpException
     */
    public static EpgHttpResult doHttpXmlPost(String url, Header header[] ,String entityString) throws EpgHttpException{
        
        if (OTTLibrary.DEBUG)
            Log.D(TAG, "Enter doHttpXmlPost with url: " + url);

        if (!URLUtil.isHttpUrl(url)) {
            throw new EpgHttpException(EpgHttpException.INVALID_URL);
        }
        
        HttpPost httpPost = new HttpPost(url);
        
        if(header != null){
            httpPost.setHeaders(header);
        }
        
        // An empty or null body sends the POST with no entity. An encoding failure is only printed
        // and the request still goes out without a body.
        if( !TextUtils.isEmpty(entityString)){
            try {
                StringEntity stringEntity = new StringEntity(entityString,"UTF-8");
                stringEntity.setContentType("text/xml");
                httpPost.setEntity(stringEntity);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        
        EpgHttpResult httpResult = doHttpUriRequest(httpPost);

        return httpResult;
    
    }


    /**
     * @Description: This method is used for HTTP ,send delete request to the specified Server address.
     *               After set @param url@, @param headers@, creating the {@link HttpDelete HttpDelete}
     *               then execute {@link #doHttpUriRequest(HttpUriRequest) doHttpUriRequest(request)}.
     * @param url
     *            :site address
     * @param headers
     *            :http header
     * @return EpgHttpResult
     * @throws EpgHttpException
     */
    public static EpgHttpResult doHttpDelete(String url, Header[] headers) throws EpgHttpException {

        if (OTTLibrary.DEBUG)
            Log.D(TAG, "Enter doHttpDelete with url: " + url + ", headers: " + headersToString(headers));

        if (!URLUtil.isHttpUrl(url)) {
            throw new EpgHttpException(EpgHttpException.INVALID_URL);
        }

        HttpDelete req = new HttpDelete(url);

        if (headers != null)
            req.setHeaders(headers);

        EpgHttpResult httpResult = doHttpUriRequest(req);

        return httpResult;
    }

    /**
     * @Description:This method is used for HTTP ,It is used to send http requests to the specified
     *                  Server address
     * @param req
     *            :HttpUriRequest{@link #doHttpUriRequest(HttpUriRequest) }
     * @return EpgHttpResult
     * @throws EpgHttpException
     */
    public static EpgHttpResult doHttpUriRequest(HttpUriRequest req) throws EpgHttpException {
        // Each call builds a new client and shuts down its connection manager in finally, so no
        // connection is reused between calls.
        HttpClient client = null;

        try {
            client = EpgHttpUtils.getDefaultHttpClient();
            
            // The cookie policy is set on a fresh client, so cookies do not carry over from
            // earlier calls.
            HttpClientParams.setCookiePolicy(client.getParams(), CookiePolicy.BROWSER_COMPATIBILITY);
            
            if (OTTLibrary.DEBUG)
                Log.I(TAG, "Enter doHttpUriRequest: HTTP " + req.getMethod());

            // Redirects are disabled, so 3xx responses come back as-is; UrlUtils depends on this
            // to read the 302 Location header.
            HttpResponse resp = client.execute(req);
            
           
            if (OTTLibrary.DEBUG)
                Log.I(TAG, "exit doHttpUriRequest: HTTP " + req.getMethod());
            
            return responseToHttpResult(resp);

        } catch (Exception e) {
            Log.E(TAG, "doHttpUriRequest: HTTP " + req.getMethod() + " failed", e);

            // if it goes to here, the HTTP request failed
            throw new EpgHttpException("HTTP " + req.getMethod() + " failed");

        } finally {

            if (client != null)
                client.getConnectionManager().shutdown();

        }
    }

    /**
     * @Description:This method is used for HTTP ,It is used to send http requests to the specified
     *                  Server address
     * @param httpClient
     *            : DefaultHttpClient {@link #getDefaultHttpClient()}
     * @param req
     *            :HttpUriRequest{@link #doHttpUriRequest(HttpUriRequest) }
     * @return EpgHttpResult
     * @throws EpgHttpException
     */
    public static EpgHttpResult doHttpUriRequest(HttpClient httpClient,
            HttpUriRequest req) throws EpgHttpException {

        // Unlike the one-argument form, the caller's client is neither configured nor shut down
        // here, so it can be reused.
        try {

            HttpResponse resp = httpClient.execute(req);

            return responseToHttpResult(resp);

        } catch (Exception e) {
            Log.E(TAG, "doHttpUriRequest(HttpClient): HTTP " + req.getMethod() + " failed",
                    e);

            // if it goes to here, the HTTP request failed
            throw new EpgHttpException("HTTP " + req.getMethod() + " failed");

        }
    }

    /**
     * <p><i>responseToHttpResult</i></p>
     * <p>
     * Responsible for resolving HTTP response values . Use <strong>After http get or post request</strong>
     * <p/>
     * @param resp  the http response
     * @return 
     *     EpgHttpResult the http response result
     */

    private static EpgHttpResult responseToHttpResult(HttpResponse resp) {
        // Returns null when there is no response or when reading the body runs out of memory;
        // callers must check for null.
        EpgHttpResult httpResult = null;

        if (resp == null) {
            Log.W(TAG, "responseToHttpResult: response is null");
        } else {
            httpResult = new EpgHttpResult();

            httpResult.setHttpStatus(resp.getStatusLine().getStatusCode());

            // add response content to EpgHttpResult
            try {
                String content = null;
                try {
                    // The whole body is read into memory, which is why OutOfMemoryError is caught
                    // separately.
                    content = EntityUtils.toString(resp.getEntity(), "utf-8");
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    return null;
                }
              
                httpResult.setHttpContent(content);
                
                
                Header[] headers = resp.getAllHeaders();

                if (headers != null) {
                    for (Header header : headers) {
                        // Headers go into a map keyed by name, so a repeated header keeps only its
                        // last value.
                        httpResult.getHeaders().put(header.getName(), header.getValue());
                    }
                }
                
            } catch (Exception e) {
                Log.E(TAG, "responseToHttpResult: error occurs", e);
                // After a read or header error, the status stays set but the content is replaced
                // with an empty string.
                httpResult.setHttpContent("");
            }
        }
        return httpResult;
    }


    /**
     * @Description:This method is used for HTTP , Protocol parameters set as follows:
     * <li>1.Disables the automatic processing of redirects</li>
     * <li>2.Connection timeout configuration parameters:{@link #HTTP_TIME_OUT}</li>
     * <li>3.Configuration parameters for socket timeout:{@link #SO_TIME_OUT}</li>
     * <li>4. Protocol character set is UTF-8</li>
     * @return HttpClient
     */
    public static HttpClient getDefaultHttpClient() {
        // Use the default HTTP protocol parameters

        HttpParams httpParams = new BasicHttpParams();

        // Disables the automatic processing of redirects
        httpParams.setBooleanParameter(ClientPNames.HANDLE_REDIRECTS, false);

        // connect timeout
        HttpConnectionParams.setConnectionTimeout(httpParams, HTTP_TIME_OUT);

        // A read that stalls longer than 18 s fails even after connecting within 20 s.
        HttpConnectionParams.setSoTimeout(httpParams, SO_TIME_OUT);

        HttpProtocolParams.setContentCharset(httpParams, "UTF-8");

        HttpClient defaultHttpClient = new DefaultHttpClient(httpParams);

        return defaultHttpClient;

    }

    /**
     * @Description:This method is used to set up a thread safe ( synchronized ) ThreadSafeClientConnManager
     *                  connection manager, Schemeregistry register new Scheme,codec Settings, time-out settings,
     *                  connection pool settings. Created Defaulthttpclient of using ThreadSafeClientConnManager
     *                  connection manager, and use these Defaulthttpclient Send HTTP Request, Thread Safe.
     * @return HttpClient
     */
    public static HttpClient getThreadSafeHttpClient(){
    	
    	HttpParams httpParams = new BasicHttpParams();

        // Disables the automatic processing of redirects
        httpParams.setBooleanParameter(ClientPNames.HANDLE_REDIRECTS, false);

        // connect timeout
        HttpConnectionParams.setConnectionTimeout(httpParams, HTTP_TIME_OUT);

        HttpConnectionParams.setSoTimeout(httpParams, SO_TIME_OUT);

        HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
        
        // Only the "http" scheme on port 80 is registered, so this client cannot open https
        // connections.
        SchemeRegistry schReg = new SchemeRegistry();
        schReg.register(new Scheme(HTTP_PROTOCOL_SCHEME, PlainSocketFactory.getSocketFactory(), HTTP_DEFAULT_PORT));
        ClientConnectionManager conMgr = new ThreadSafeClientConnManager(httpParams, schReg);
        // Built on a pooled, thread-safe manager, so one instance can be shared across threads,
        // unlike getDefaultHttpClient.
        return new DefaultHttpClient(conMgr, httpParams);
    }
    

    private static String headersToString(Header headers[]) {
        if (headers != null) {
            StringBuffer sb = new StringBuffer("");
            for (int i = 0, len = headers.length; i < len; ++i) {
                sb.append('[')
                        .append(headers[i])
                        .append(']');
            }

            return sb.toString();

        } else {
            return "";
        }

    }
    
	/**
	 * Line breaks are dropped because readLine strips them, so multi-line input is joined into a
	 * single line. Returns null on an encoding error; the stream is not closed.
	 */
	public static String inputStream2String(InputStream in) {
		BufferedReader bf = null;
		StringBuffer buffer = null;
		try {
			// 建立buffer读文件对象
			bf = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			buffer = new StringBuffer();
			String data = bf.readLine();
			while (data != null) {
				buffer.append(data);
				data = bf.readLine();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return buffer != null ? buffer.toString() : null;
	}
	
	public static String inputStreamToString(InputStream in) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int ch;
		String result = null;
		try {
			// Copies the raw bytes and decodes once at the end, so multi-byte UTF-8 characters
			// split across 4096-byte reads stay intact. Returns null on an I/O error; the stream
			// is not closed.
			ch = in.read(buffer);
			while (ch != -1) {
				baos.write(buffer, 0, ch);
				ch = in.read(buffer);
			}
			baos.flush();
			result = baos.toString("UTF-8");
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return result;
	}
}
