/*
 * Pulls the text of the configData element out of an EPG global-parameter response and keeps it as
 * one unparsed string.
 */
package com.huawei.ott.manager.dto.contentquery;

import android.util.Log;

import com.huawei.ott.manager.dto.base.BaseRespDataList;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GetConfigDataRespData extends BaseRespDataList implements ResponseEntity{

	/**
	 * 获取EPG全局参数
	 */
	private static final long serialVersionUID = -7034788282596948516L;

	// 配置数据
	private String configData;

	public String getConfigData() {
		return configData;
	}

	public void setConfigData(String configData) {
		this.configData = configData;
	}

	public void parseSelf(Node node) {
		
		// Logs at info level under the tag "test" on every parse.
		Log.i("test", "GetConfigDataRespData parseSelf()...");

		NodeList childrenNodeList = node.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);
			// configData
			if (childNode.getNodeName().equals("configData")) {
				// The text is stored whole. If several configData elements appear, the last one
				// wins; if none appears, the field keeps its earlier value.
				this.configData = childNode.getTextContent();
			}
		}
	}
}
