/* Stand-in for libcache.so's JNI class com.huawei.so.ComXmlRespond: the answer of
   OTTCache.native_do_xml. */
package com.huawei.so;

public class ComXmlRespond {

	/** the response body (also for error codes), or null */
	public byte[] boady;
	/** the HTTP status, or 0 when no answer came (timeout, no connection) */
	public int httpCode;
}
