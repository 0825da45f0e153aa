/*
 * Reply envelope like Abs, except that data holds a single object rather than a list.
 */
package com.pelvarex.launcher.api;

import java.io.Serializable;

public class AbsObject<T> implements Serializable {
	//返回状态码返回状态码000001 代表成功
	public String status;
	private static final long serialVersionUID = 3931021902868719929L;

	//状态信息,提示信息
	public String msg;

	public String type;
	//总记录数
	public String total = "";

	public T data;
	public boolean isSuccess()
	{
		return status.equals("000001");
	}
	
	/**
	 * Parses total the same way as Abs: any value that Integer.parseInt rejects logs a trace and
	 * returns 0.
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
