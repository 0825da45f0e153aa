/*
 * Contract for response beans that fill themselves from a raw InputStream and carry a pid and the
 * server's response code.
 */
package com.huawei.epg.http.domain;

import java.io.InputStream;
import java.io.Serializable;

/**
 *  上下幕请求响应报文的映射bean必须实现此接口
 */
//c5x业务报文响应对象接口
public interface ResponseC5XEntity extends Serializable{
    public void parseSelf(InputStream xmlStream);
    public void setPid(String pid);
    public String getPid();
	/**
	 * 获取响应报文中的响应码
	 * 
	 * @return 响应码
	 */
	public String getRespCode();

	/**
	 * 设置响应码
	 * 
	 * @param rspCode
	 *            服务端响应码
	 */
	public void setRespCode(String rspCode);
}
