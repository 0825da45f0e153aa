/*
 * Fetches a text body over HTTP on a worker thread, takes the first http-style URL found in it,
 * and posts that URL to a Handler. The constructor fixes the target URL and the GET flag.
 * getVideoAdsUrl then runs getNewMethod, which opens the connection, configures it through doGet
 * only in GET mode, and reads the body with doParseOperate. getScript extracts candidate URLs and
 * trailing quote endings are trimmed. runBack delivers the result, or null when any step failed,
 * with what set to 1 for GET mode and 2 otherwise.
 */
package com.huawei.ott.facade;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoAdsUrlServiceProvider {

    private Handler mHandler;
    
    private String mUrl;
    
    /**
     * Read in getNewMethod and runBack to choose the request path and the message code.
     */
    private Boolean isGet;

    public static final String TAG = "VideoAdsUrlServiceProvider";

    /**
     * In GET mode aUrl is appended to the configured EPGPLAY base; otherwise it is used as a
     * complete URL. isGet must not be null because it is unboxed at the if.
     */
    public VideoAdsUrlServiceProvider(Handler aHandler, String aUrl, Boolean isGet) {
        this.mHandler = aHandler;
        if (isGet) {
        	this.mUrl = com.pelvarex.launcher.MyConfiguration.EPGPLAY + aUrl;
        }else {
        	this.mUrl = aUrl;
        }
        this.isGet = isGet;
        Log.i("adsdebugnew", "this.mUrl = " + mUrl);
    }

    public void getVideoAdsUrl() {
        // The network call runs on a new thread so the caller's thread is not blocked; the result
        // comes back only through the Handler message.
        new Thread() {
			public void run() {
				super.run();
				String newUrl = null;
				String newResp = getNewMethod(mUrl);
				Log.i("adsdebugnew","newResp"+newUrl);
				if (newResp != null){
					List<String> newUrlList = getScript(newResp);
					if(newUrlList!=null&& newUrlList.size()>0){
						newUrl = newUrlList.get(0);
						if(newUrl.endsWith("');")){
							newUrl = newUrl.substring(0, newUrl.length() - 3);
						}else if(newUrl.endsWith("'")){
							newUrl = newUrl.substring(0, newUrl.length() - 1);
						}
					}
				}
				// Called on every path, so the Handler always receives a message, with a null obj
				// when nothing was fetched or matched.
				runBack(newUrl);
			};
		}.start();
    }
    
    private void runBack(String newUrl){
    	// obtainMessage binds the message to mHandler, so sendToTarget delivers it on that
    	// Handler's thread.
    	Message msg = mHandler.obtainMessage();
    	msg.obj = newUrl;
		// what tells the receiver which mode produced the URL: 1 for GET mode, 2 otherwise.
		if(isGet){
			msg.what = 1;
		}else{
			msg.what = 2;
		}
		msg.sendToTarget();
    }

    private static final Pattern STR_PATTERN_NEW = Pattern.compile("BANDWIDTH=([\\s\\S]*?)\n");
    
    private String getNewMethod(String aUrl) {
    	
        String result = null;
        InputStream inputStream = null;
        OutputStream os = null;
        // openConnection returns null for a malformed URL or a failed open, which skips all
        // reading below and returns null.
        HttpURLConnection connection = openConnection(aUrl);
        Log.i(TAG, "url:" + aUrl);
        Log.i(TAG, "connection:" + connection);
       
        if (isGet && null != connection) {
            try {
                // An IOException while configuring is only logged; the request then proceeds with
                // whatever settings were already applied.
                doGet(connection);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        if (null != connection) {
            try {
            	if(isGet){
 	               int code = connection.getResponseCode();
 	               Log.i(TAG, "网络链接返回 code:" + code);
 	               // Only status 200 is read. Any other code, including a redirect that doGet
 	               // stops from being followed, leaves result null.
 	               if (200 == code) {
 	                   Log.i(TAG, "网络链接成功");
 	                   // 服务器返回正常
 	                   inputStream = connection.getInputStream();
 	                   int length = connection.getContentLength();
 	                   result = doParseOperate(inputStream, length);
 	               } else {
 	                   Log.i(TAG, "网络链接不成功");
 	               }
            	}else {
            		Log.i("!isGet", "inputStream------------->>"+inputStream);
            		// In this mode the status is not checked first. An error status makes
            		// getInputStream throw, the catch logs it, and result stays null.
            		inputStream = connection.getInputStream();
            		int length = connection.getContentLength();
            		result = doParseOperate(inputStream, length);
				}
            }catch (IOException e) {
                e.printStackTrace();
            } finally {
            	// Runs after both modes and after failures; os is never assigned here, so only the
            	// stream and the connection are closed.
            	closeConnection(connection, inputStream, os);
            }
        }
        return result;
    	
    	
    }
    
    /**
     * 设置网络请求时.get方式相关参数
     * @param conn
     *            网络连接对象
     * @throws IOException
     *             connection异常
     */
    private void doGet(HttpURLConnection conn) throws IOException {
        conn.setDoInput(true);
        // Output stays disabled since nothing is written; enabling it can switch the method to POST.
        conn.setDoOutput(false);
        conn.setConnectTimeout(CONNECT_TIME_OUT);
        conn.setReadTimeout(READ_TIME_OUT);
        conn.setRequestProperty("Connection", "Keep-Alive");
        conn.setRequestProperty("Charset", "UTF-8");
        // Redirects are not followed, so a 3xx answer reaches getNewMethod as a non-200 code.
        conn.setInstanceFollowRedirects(false);
        conn.setRequestProperty("User-Agent", "Android/1.0");
        // getPort() returns -1 when the URL has no explicit port; the port is then left out.
        conn.setRequestProperty("Host", conn.getURL().getPort() == -1 ? conn.getURL().getHost()
                : conn.getURL().getHost() + ":" + conn.getURL().getPort());
        Log.i(TAG, "conn.getURL().getHost():"+conn.getURL().getHost() + "  conn.getURL().getPort():"+conn.getURL().getPort());
        conn.setRequestMethod("GET");
    }
    
    /**
     * 网络连接超时时间， 20000ms
     */
    private static final int CONNECT_TIME_OUT = 20000;

    /**
     * IO流读取超时时间， 20000ms
     */
    private static final int READ_TIME_OUT = 20000;
    
    private String doParseOperate(InputStream aStream, long aLength) {
        String result = null;
        byte[] temp = new byte[2048];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // Reads 2048-byte chunks into bos until read returns -1, and only then decodes the
            // whole buffer as UTF-8, so a multibyte character split across two chunks still
            // decodes correctly. If read throws, the partial data is dropped and null is returned.
            while (true) {
                int ch = aStream.read(temp);
                if (ch == -1) {
                    result = new String(bos.toByteArray(), "UTF-8");
                    parseStr(result);
                    break;
                }
                bos.write(temp, 0, ch);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != bos) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    	
    }
    
    
    /**
     * Splits on single spaces and logs each token containing src=; it always returns null, and its
     * caller ignores the value.
     */
    private String parseStr(String aString){
    	
    	
    	String[] str1 = aString.split(" ");
    	for(String str : str1){
    		if(str.contains("src=")){
    			Log.i("adsdebug", "str------------->>"+str);
    		}
    	}
    	
    	return null; 

    }

    // get resource from internet request
    public HttpURLConnection openConnection(String aUrl) {
        // Wraps URL creation; a malformed string is caught here and yields null rather than an
        // exception.
        HttpURLConnection connection = null;
        try {
        	URL aURL = new URL(aUrl);
            connection = openConnection(aURL);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return connection;
    }
    
    public HttpURLConnection openConnection(URL aUrl) {
        HttpURLConnection connection = null;
        try {
            // openConnection only creates the connection object; the server is contacted later,
            // when the response code or stream is requested.
            connection = (HttpURLConnection) aUrl.openConnection();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return connection;
    }

    public void closeConnection(HttpURLConnection connection, InputStream instream,
            OutputStream os) {
        // Each resource is closed in its own try, so a failure closing one does not prevent
        // closing the next or disconnecting.
        if (null != os) {
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (null != instream) {
            try {
                instream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (null != connection) {
            connection.disconnect();
        }
    }
    
    
    public List<String> getScript(String paramString) {
		List<String> list = new ArrayList<String>();
		Pattern localPattern = Pattern.compile("http+:[^\\s]*",
		Pattern.DOTALL);
		Matcher localMatcher = localPattern.matcher(paramString);
		while (localMatcher.find()) {
		list.add(localMatcher.group());
		}
		return list;
		}
}
