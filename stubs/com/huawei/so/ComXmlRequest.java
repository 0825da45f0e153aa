/* Stand-in for libcache.so's JNI class com.huawei.so.ComXmlRequest: one request for
   OTTCache.native_do_xml, filled in by HttpExecutorImpl. */
package com.huawei.so;

public class ComXmlRequest {

	public String url;
	/** the body (XML, or JSON when it starts with '{'); null for none */
	public String postMessage;
	/** the OAuth2 token (C5X platforms), or null */
	public String accessToken;
	/** the root certificate address for HTTPS (the platform's trust store is used instead) */
	public String caUrl;
	/** 0 POST, 1 GET, 3 DELETE (MacroUtil.HTTP_*) */
	public int requestType;
	/** how long (s) the native layer could cache the answer; no cache is kept here */
	public int timeOut;
	/** 1 if the native layer could answer from its cache; no cache is kept here */
	public int reDownloadFlag;
}
