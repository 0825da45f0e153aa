/*
 * Reply envelope whose data holds a list; Retrofit's JSON converter fills these public fields from
 * the response body.
 */
package com.pelvarex.launcher.api;

import java.util.List;

public class Abs<T> {
	//返回状态码返回状态码000001 代表成功
	public String status;

	//状态信息,提示信息
	public String msg;

	public String type;
	//总记录数
	public String total = "";
	
	public String order_sn;
	
	public List<T> data;
	
	public int down_num;
	
	public int praise_num;

	public boolean isSuccess()
	{
		return status.equals("000001");
	}
	
	/**
	 * Text that is not a base-10 int, such as "abc" or the overflowing "99999999999", logs a stack
	 * trace and yields 0.
	 */
	public int getTotalRecord() {
		int raw = 0;
		try {
			raw = Integer.parseInt(total);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return raw;
	}
	
}
