/*
 * Serializes a string-to-string map into a filterlist XML fragment of key/value filter entries,
 * meant to be embedded in a larger request.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.manager.dto.base.RequestEntity;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 
 * @ClassName: NamedParameterReq
 *
 */
public class NamedParameterReq implements RequestEntity{
	
	private static final long serialVersionUID = -4333282523286324226L;
	
	private HashMap<String,String> filterlist ;//key-value
	
	/** 
	 * 获取键值对集合
	 * @return filterlist
	 * @see NamedParameterReq#filterlist
	 */
	public HashMap<String,String> getFilterlist() {
		return filterlist;
	}

	/** 
	 * 设置键值对集合 
	 * @param filterlist
	 * @see NamedParameterReq#filterlist
	 */
	public void setFilterlist(HashMap<String,String> filterlist) {
		this.filterlist = filterlist;
	}

	/* (non-Javadoc)
	 * @see com.huawei.ott.manager.dto.base.RequestEntity#envelopSelf()
	 */
	public String envelopSelf() {
		// A null or empty map yields an empty string, so no filterlist element is emitted at all.
		if(filterlist!=null&&filterlist.size()>0){
			StringBuilder message = new StringBuilder();
			message.append("<filterlist>");		
			// HashMap iteration order is unspecified, so the filters can come out in any order.
			// Example: {"genre":"news"} gives
			// <filterlist><filter><key>genre</key><value>news</value></filter></filterlist>; a
			// null value is written as the text "null".
			Iterator<String> it =filterlist.keySet().iterator();
			while(it.hasNext()){
				String key = it.next();
				String value = filterlist.get(key);
				 message.append("<filter>");
				 message.append("<key>");
				 message.append(key);
				 message.append("</key>");
				 message.append("<value>");
				 message.append(value);
				 message.append("</value>");
				 message.append("</filter>");
			}
			 message.append("</filterlist>");
			 return message.toString();
		}else{
			return "";	
		}
	}

}
