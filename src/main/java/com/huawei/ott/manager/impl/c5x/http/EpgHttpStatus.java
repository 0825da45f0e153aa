/*
 * Named integer status codes kept as constants; the class holds no state or behaviour.
 */
package com.huawei.ott.manager.impl.c5x.http;

public class EpgHttpStatus {

	public static final int SC_OK = 200;

	public static final int SC_CREATED = 201;
	
	public static final int SC_FAILED = 400;
	
	public static final int SC_UNAUTHORIZED = 401;
	
	public static final int SC_OBJECTS_LIMIT = 499;
	

}
