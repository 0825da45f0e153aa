/*
 * Constant batch sizes for server queries, from 0 up to a one-million maximum, plus paging limits
 * of 10 entries per page by default and 1000 at most.
 */
package com.huawei.mediawork.core.http;

public class ServerConfig {
	
	/**
	 * 查询单批次最大数
	 */
	public static final int REQUEST_SIZE_MAX = 1000000;
	
	public static final int REQUEST_SIZE_1000 = 1000;
	
	public static final int REQUEST_SIZE_100= 100;
	
	public static final int REQUEST_SIZE_50 = 50;
	
	public static final int REQUEST_SIZE_10 = 10;
	
	public static final int REQUEST_SIZE_1 = 1;
	
	public static final int REQUEST_SIZE_0 = 0;
	
	/**
	 * 默认每页的条数
	 */
	public static final int PAGER_SIZE_DEFAULT = 10;
	
	/**
	 * 每页的最大条数
	 */
	public static final int PAGER_SIZE_MAX = 1000;

}
