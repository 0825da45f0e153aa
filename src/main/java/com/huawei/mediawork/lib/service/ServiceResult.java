package com.huawei.mediawork.lib.service;

/**
 * 方法执行结果数据结构
 */
public class ServiceResult {
	
	/**
	 * 方法是否成功执行
	 */
	public boolean success = true;
	
	/**
	 * 成功或失败的描述信息
	 */
	public String msg = "";

}
