package com.huawei.mediawork.core.http;

/**
 * These are HTTP statuses, unlike the 12xx/14xx codes in OperationCode; 499 is outside the
 * standard set.
 */
public class EpgHttpStatus {
	/**
	 * Status 200 OK: Request succeeded
	 */
	public static final int SC_OK				= 200;
	/**
	 * Status 201 Created: Request to create a resource succeeded
	 */
	public static final int SC_CREATED			= 201;
	/**
	 * Status 400 Failed: Request failed
	 */
	public static final int SC_FAILED			= 400;
	/**
	 * Status 401 Unauthorized: No permission to access the requested resource
	 */
	public static final int SC_UNAUTHORIZED		= 401;
	/**
	 * Status 499 Number of objects limit: the query exceeded the maximum
	 * number of objects that may be returned
	 */
	public static final int SC_OBJECTS_LIMIT   = 499;

}
