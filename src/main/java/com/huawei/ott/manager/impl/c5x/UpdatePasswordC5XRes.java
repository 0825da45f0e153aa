/*
 * Holds the result of a password update parsed from an XML node. parseSelf maps the name of every
 * direct child, text nodes included under their DOM names such as #text, to its text content. It
 * then takes the "result" entry as the return code and "message" as its description. A missing
 * child leaves that field null, and a repeated name keeps the last occurrence's text. pid is
 * stored and returned as given.
 */
package com.huawei.ott.manager.impl.c5x;

import android.util.Log;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

//更新密码返回的结果
public class UpdatePasswordC5XRes implements ResponseEntity {
	private static final long serialVersionUID = 1L;
	private String TAG = "UpdatePasswordC5XRes";
		private String pid;

	//返回结果
	private String mStrRetcode;
	//返回结果描述
	private String mStrMsg;

	public String getmStrRetcode() {
		return mStrRetcode;
	}

	public void setmStrRetcode(String mStrRetcode) {
		this.mStrRetcode = mStrRetcode;
	}

	public String getmStrMsg() {
		return mStrMsg;
	}

	public void setmStrMsg(String mStrMsg) {
		this.mStrMsg = mStrMsg;
	}
	@Override
	public void parseSelf(Node node){
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		
		NodeList childrenNodeList = node.getChildNodes();
		for(int i = 0; i < childrenNodeList.getLength(); i++){
			Node childNode = childrenNodeList.item(i);
			paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
			Log.e(TAG, "==NodeName=="+ childNode.getNodeName());
			Log.e(TAG, "==TextContent=="+ childNode.getTextContent());
		}
		
		
		mStrRetcode = paraValueMap.get("result");
		mStrMsg = paraValueMap.get("message");
	}

	@Override
	public void setPid(String pid) {
			this.pid = pid;	
	}

	@Override
	public String getPid() {
		return pid;	
	}

}
