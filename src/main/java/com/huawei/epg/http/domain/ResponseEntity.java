/*
 * Contract for response beans that fill themselves from a DOM Node and carry a pid.
 */
package com.huawei.epg.http.domain;

import java.io.Serializable;

import org.w3c.dom.Node;

/**
 * 上下幕请求响应报文的映射bean必须实现此接口
 */
public interface ResponseEntity extends Serializable {
	public void parseSelf(Node node);

	public void setPid(String pid);

	public String getPid();

}
