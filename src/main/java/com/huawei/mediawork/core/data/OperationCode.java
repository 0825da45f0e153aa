/*
 * Integer operation codes kept as constants on an interface: 1200 and 1201 mark success, and every
 * other value is 1400 or above and marks a failure.
 */
package com.huawei.mediawork.core.data;

/**
 * operation code <br>
 * <br>
 * 12xx ：normal status code<br>
 * 14xx : exception code<br>
 * 
 * 
 */
public interface OperationCode {
	public static final int OC_OK = 1200;
	public static final int OC_CREATE = 1201;
	public static final int OC_BAD_REQUEST = 1400;
	public static final int OC_FAIL = 1401;
	public static final int OC_UNAUTHORIZED = 1402;
	public static final int OC_NOT_FOUND = 1403;
	public static final int OC_CEILING = 1404;
	public static final int OC_NOT_MODIFIED = 1405;
	public static final int OC_PAYMENT_REQUIRED = 1406;
	/**
	 * The values are not in numeric order, since 1470 comes before 1440, so check them all before
	 * picking a new code.
	 */
	public static final int OC_INVALID_CHALLENGE = 1470;
	public static final int OC_NETWORK_ERROR = 1440;
	public static final int OC_NOT_FOUND_USER = 1480;
	public static final int OC_INVALID_PASSWORD = 1481;
	public static final int OC_EPG_DISPATCH = 1490;

}
