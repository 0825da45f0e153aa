/*
 * Sends HTTP requests for actions such as getCode and login, and reports each outcome to a
 * caller-supplied Handler as a Message. doGet starts an AsyncTask that builds a query string and
 * fetches the body on a background thread. onPostExecute then parses the JSON reply on the UI
 * thread and posts STATE_SUCCESS with an optional payload, or STATE_FAILURE with a text. The
 * action string given to doGet selects which table mapping result codes to messages is used.
 * doGetOnlyUrl is a separate blocking fetch that returns the body directly.
 */
package com.huawei.epg.main.util;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基于httpClient 封装的 Http 请求。
 */

public class HttpHelper {
	/**
	 * This class only ever sends STATE_SUCCESS and STATE_FAILURE.
	 */
	public static final int STATE_SUCCESS = 1001;				//成功消息
	public static final int STATE_FAILURE = 1002;				//失败消息
	public static final int STATE_UNBIND = 1003;				//未绑定消息
	public static final int MEG_CONTENT = 1004;

	public static final String GET_CODE = "getCode";
	public static final String REGISTER = "register";
	public static final String BINDING = "binding";

	public static final String LOGIN = "login";
	public static final String RESETPWD = "resetpwd";

	/**
	 * Replaced on each doGet, since an AsyncTask instance executes only once. Earlier tasks keep
	 * running and still post to uiHandler.
	 */
	private HttpAsyncTask mHttpAsyncTask;
	private Handler uiHandler;
	
	

	public HttpHelper(Handler mHandler) {
		uiHandler = mHandler;
	}

	/**
	 * A reply whose Action matches none of the action constants produces no message at all.
	 */
	public void doGet(String url, String Action, List<NameValuePair> parList) {
		mHttpAsyncTask = new HttpAsyncTask(url, HttpAsyncTask.HTTP_GET, Action,
				parList);
		mHttpAsyncTask.execute("");
	}
	
	/**
	 * get请求值获得url中的内容
	 * @param pUrl
	 * @return 读取到的内容，出错时返回null
	 */
	public static String doGetOnlyUrl(String pUrl){
		// Blocks on network I/O, so it must run off the main thread. Lines are joined without
		// their line breaks and decoded with the platform default charset. Any exception,
		// including one from getInputStream on an error status, yields null.
		String result = "";  
        HttpURLConnection conn = null;  
        BufferedReader reader = null;  
        InputStream inStream = null;
        try {  
            URL url =new URL(pUrl);  
            conn = (HttpURLConnection) url.openConnection();  
            conn.setConnectTimeout(10000);  
            conn.setReadTimeout(20000);  
            inStream = conn.getInputStream(); 
            
            // 定义BufferedReader输入流来读取URL的响应  
            reader = new BufferedReader(new InputStreamReader(inStream));  
            String line = "";  
            // 读取返回结果  
            while ((line = reader.readLine()) != null) {  
               result += line;  
            } 
        } catch (Exception e) {  
            Log.e("doGetOnlyUrl",e.toString());  
            result=null;
        } finally {  
        	if(inStream!=null){
        		try {
        			inStream.close();
        		} catch (Exception e) {
        			e.printStackTrace();
        		}
        	}
        	if(reader!=null){
        		try {
        			reader.close();
        		} catch (Exception e) {
        			e.printStackTrace();
        		}
        	}
        	
        	if(conn!=null){
        		try {
        			conn.disconnect();
        		} catch (Exception e) {
        			e.printStackTrace();
        		}
        	}
        }  
        return result;
	}

	class HttpAsyncTask extends AsyncTask<String, Integer, String> {
		String httpUrl = "";
		public static final int HTTP_GET = 0, HTTP_POST = 1;
		int type = 0;
		List<NameValuePair> paList;
		private String action;

		public HttpAsyncTask(String url, int type, String Action,
				List<NameValuePair> parList) {
			setHttpAsyncTask(url, type, Action, parList);
		}

		public void setHttpAsyncTask(String url, int type, String Action,
				List<NameValuePair> parList) {
			// An unknown type or empty url returns early, leaving type as HTTP_GET, httpUrl empty
			// and action null.
			if (type != HttpAsyncTask.HTTP_GET
					&& type != HttpAsyncTask.HTTP_POST)
				return;
			if (url == null || url.equals(""))
				return;
			paList = parList;
			this.type = type;
			this.httpUrl = url;
			action = Action;
		}

		@Override
		protected String doInBackground(String... params) {
			String result = "";
			if (type == HttpAsyncTask.HTTP_GET) {
				try {
					StringBuilder sb = new StringBuilder();

					// Names are appended as given and only values are URL-encoded. For example,
					// [(phone, "1 2"), (t, "x")] becomes "?phone=1+2&t=x".
					if (paList != null && paList.size() > 0) {
						sb.append("?");
						int i = 0;
						for (NameValuePair pa : paList) {
							sb.append(pa.getName()).append("=")
									.append(URLEncoder.encode(String.valueOf(pa.getValue()), "UTF-8"));
							if (i < paList.size() - 1) {
								sb.append("&");
							}
							i++;
						}
					}
					// The 3000 ms budget becomes 1500 ms connect and 1500 ms socket timeouts
					// inside getDataByGet.
					result = getDataByGet(httpUrl + sb.toString(), null, 3000);
				} catch (ClientProtocolException e) {
					e.printStackTrace();
					// This failure is posted from the background thread. result stays empty, so
					// onPostExecute posts a failure as well.
					sendErrorMessage("请求异常");
				} catch (IOException e) {
					e.printStackTrace();
					sendErrorMessage("请求异常");
				} catch (Exception e) {
					e.printStackTrace();
					sendErrorMessage("请求异常");
				}
			} else if (type == HttpAsyncTask.HTTP_POST) {
				try {
					// POST errors are only printed; the empty result then makes onPostExecute
					// report the failure.
					result = getDataByPost(httpUrl, paList, null, 3000,
							"UTF-8");
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			// The reply must be a JSON object with an integer "result", where 0 means success. For
			// GET_CODE a "code" string is also required and becomes the success payload; every
			// other action sends a null payload.
			if (result == null || result.equals("")) {
				sendErrorMessage("请求异常");
			} else {
				try {
					JSONObject mJsonObject = new JSONObject(result);
					int res = mJsonObject.getInt("result");
					if (action.equals(GET_CODE)) {
						if (res == 0) {
							sendSMessage(STATE_SUCCESS,
									mJsonObject.getString("code"));
						} else {
							sendEMessage(res,
									new int[] { 1, 2, 3, 9 },
									new String[] { "无效号码", "非电信号码", "签名错误",
											"未知错误" }, "未知错误");
						}
					} else if (action.equals(REGISTER)) {
						if (res == 0) {
							sendSMessage(STATE_SUCCESS, null);
						} else {
							sendEMessage(res,
									new int[] { 1, 2, 3, 4, 5, 6, 7, 9 },
									new String[] { "无效号码", "非电信号码", "签名错误",
											"验证码不存在", "验证码超时", "验证码错误",
											"用户已存在", "未知错误" }, "未知错误");
						}
					} else if (action.equals(BINDING)) {
						if (res == 0) {
							sendSMessage(STATE_SUCCESS, null);
						} else {
							sendEMessage(res,
									new int[] { 1, 2, 3, 4, 5, 6, 9 },
									new String[] { "无效号码", "输入userid为空",
											"非电信号码", "签名错误", "用户不存在",
											"用户已绑定", "未知错误" }, "未知错误");
						}
					} else if (action.equals(LOGIN)) {
						if (res == 0) {
							sendSMessage(STATE_SUCCESS, null);
						} else {
							sendEMessage(res, new int[] { 1, 2, 3, 4, 9 },
									new String[] {
									"无效号码", "非电信号码", "签名错误", "用户不存在或密码错误",
									"未知错误" }, "未知错误");
						}
					} else if (action.equals(RESETPWD)) {
						if (res == 0) {
							sendSMessage(HttpHelper.STATE_SUCCESS, null);
						} else {
							sendEMessage(res,
									new int[] { 1, 2, 3, 4, 5, 6, 7, 9 },
									new String[] { "无效号码", "非电信号码", "签名错误",
											"验证码不存在", "验证码超时", "验证码错误",
											"用户不存在", "未知错误" }, "未知错误");
						}
					}
				} catch (JSONException e) {
					// A missing or non-integer field also lands here and is reported as a parse
					// error.
					e.printStackTrace();
					sendErrorMessage("数据解析错误");
				}
			}
		}

		private void sendEMessage(int res, int[] rcode, String[] errorMsg,
				String dErrorMsg) {
			// rcode and errorMsg are parallel arrays, and the loop is bounded by errorMsg, so
			// rcode must be at least as long. Example: LOGIN with res 4 gives "用户不存在或密码错误", while
			// res 8 matches nothing and gives dErrorMsg.
			for (int i = 0; i < errorMsg.length; i++) {
				if (res == rcode[i]) {
					sendErrorMessage(errorMsg[i]);
					return;
				}
			}
			sendErrorMessage(dErrorMsg);
		}

		private void sendSMessage(int what, Object obj) {
			Message msg = new Message();
			msg.what = what;
			msg.obj = obj;
			uiHandler.sendMessage(msg);
		}

		private void sendErrorMessage(String mes) {
			Message msg = new Message();
			msg.what = STATE_FAILURE;
			msg.obj = mes;
			uiHandler.sendMessage(msg);
		}

		private String getDataByPost(String url, List<NameValuePair> params,
				ArrayList<HashMap<String, String>> head, int timeout,
				String encoding) throws ClientProtocolException, IOException,
				Exception {
			// Each call creates a new client and shuts it down afterwards, so no connections are
			// pooled across requests. params become a form body in the given encoding. A non-200
			// status or missing entity returns an empty string instead of throwing.
			HttpClient hClient = new DefaultHttpClient();
			HttpPost hPost = new HttpPost(url);
			if (head != null)
				for (HashMap<String, String> key : head) {
					// Each head entry must hold both "Name" and "Value" keys.
					hPost.setHeader(key.get("Name").toString(), key.get("Value")
							.toString());
				}
			if (params != null) {
				UrlEncodedFormEntity uEntity = new UrlEncodedFormEntity(params,
						encoding);
				hPost.setEntity(uEntity);
			}
			// Half the timeout goes to connecting and half to waiting for data, so 3000 gives 1500
			// ms for each.
			hPost.getParams().setParameter("http.connection.timeout",
					timeout / 2);
			hPost.getParams()
					.setParameter("http.socket.timeout", timeout / 2);
			HttpResponse httpResponse = hClient.execute(hPost);
			int code = httpResponse.getStatusLine().getStatusCode();
			HttpEntity hEntity = httpResponse.getEntity();
			String s = "";
			if (code == 200 && hEntity != null) {
				// The body is read before shutdown, because shutting down the connection manager
				// releases the connection the entity streams from.
				s = EntityUtils.toString(hEntity);
				hClient.getConnectionManager().shutdown();
				hPost.abort();
			} else {
				hClient.getConnectionManager().shutdown();
				hPost.abort();
			}
			return s;
		}

		private String getDataByGet(String url,
				ArrayList<HashMap<String, String>> head, int timeout)
				throws ClientProtocolException, IOException, Exception {
			// Mirrors getDataByPost without a body; the URL must already carry the query string
			// built in doInBackground.
			HttpClient hClient = new DefaultHttpClient();
			HttpGet hGet = new HttpGet(url);
			if (head != null)
				for (HashMap<String, String> key : head) {
					hGet.setHeader(key.get("Name").toString(), key.get("Value")
							.toString());
				}
			hGet.getParams().setParameter("http.connection.timeout",
					timeout / 2);
			hGet.getParams().setParameter("http.socket.timeout", timeout / 2);
			HttpResponse httpResponse = hClient.execute(hGet);
			int code = httpResponse.getStatusLine().getStatusCode();
			HttpEntity hEntity = httpResponse.getEntity();
			String s = "";
			if (code == 200 && hEntity != null) {
				s = EntityUtils.toString(hEntity);
				hClient.getConnectionManager().shutdown();
				hGet.abort();
			} else {
				hClient.getConnectionManager().shutdown();
				hGet.abort();
			}
			return s;
		}
	}
}
