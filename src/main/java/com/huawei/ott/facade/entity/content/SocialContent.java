/*
 * Collects social counters for one content item from an XML DOM element. parseSelf takes the
 * content id from the "id" child. It then gathers every Count entry under "connects" into a map
 * from action name to count text. Finally it copies the values of the four recognised actions into
 * the string fields. Matching is case-sensitive, counts stay as text, and actions that are not
 * recognised are dropped.
 */
package com.huawei.ott.facade.entity.content;

import com.huawei.ott.utils.LogUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SocialContent implements Serializable {
	private static final long serialVersionUID = -4181257692724505173L;
	private String mstrLikecount;// like count
	private String mstrDislikecount;// dislike count
	private String mstrSharecount;// share count
	private String mstrCommentcount;// comment count
	// social content id
	private String mstrContentId;

	public SocialContent() {
		
	}

	public String getMstrContentId() {
		return mstrContentId;
	}

	public void setMstrContentId(String mstrContentId) {
		this.mstrContentId = mstrContentId;
	}

	public String getMstrLikecount() {
		return mstrLikecount;
	}

	public void setMstrLikecount(String mstrLikecount) {
		this.mstrLikecount = mstrLikecount;
	}

	public String getMstrDislikecount() {
		return mstrDislikecount;
	}

	public void setMstrDislikecount(String mstrDislikecount) {
		this.mstrDislikecount = mstrDislikecount;
	}

	public String getMstrSharecount() {
		return mstrSharecount;
	}

	public void setMstrSharecount(String mstrSharecount) {
		this.mstrSharecount = mstrSharecount;
	}

	public String getMstrCommentcount() {
		return mstrCommentcount;
	}

	public void setMstrCommentcount(String mstrCommentcount) {
		this.mstrCommentcount = mstrCommentcount;
	}

	/**
	 * Returns this object, so callers can parse and use the result in one expression. Fields for
	 * actions that are missing keep their earlier values.
	 */
	public SocialContent parseSelf(Node contNode) {
		NodeList childList = contNode.getChildNodes();

		Node node;
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		NodeList childList2;
		for (int i = 0; i < childList.getLength(); i++) {
			node = childList.item(i);
			LogUtil.log(LogUtil.DEBUG, "node.getNodeName()" + i
					+ node.getNodeName());
			if ("id".equals(node.getNodeName() )&& node.getTextContent() !=null) {
				String contentId = node.getTextContent();
				if (contentId == null) {
					this.setMstrContentId("");
				} else {
					this.setMstrContentId(node.getTextContent());
				}		
				 LogUtil.log(LogUtil.DEBUG, "socialContent.setMstrContentId-->"+node.getTextContent());
			}		
			// These are reset only once per top-level child. A Count inside the same connects that
			// lacks an action or count child therefore reuses the value from the Count before it.
			String actionKey = null;
			String countValue = null;
			if ("connects".equals(node.getNodeName())) {
				childList2 = node.getChildNodes();
				for (int j = 0; j < childList2.getLength(); j++) {
					// "Count" here and "count" below differ only in case, and both comparisons are
					// case-sensitive, so the wrapper element and its value child are told apart.
					if ("Count".equals(childList2.item(j).getNodeName())) {
						NodeList  childList3 = childList2.item(j).getChildNodes();
						for (int k = 0; k < childList3.getLength(); k++) {
							Node childNode2 = childList3.item(k);
							if ("action".equals(childNode2.getNodeName())) {
								actionKey = childNode2.getTextContent();
							}
							if ("count".equals(childNode2.getNodeName())) {
								countValue = childNode2.getTextContent();
							}
						}
						// A later Count with the same action replaces the earlier entry. A Count
						// with no action child adds a null key, which HashMap accepts and which
						// matches none of the names below.
						paraValueMap.put(actionKey, countValue);
					}		
				}
			}		
		}
		Iterator<Map.Entry<String, String>> iter ;
		Map.Entry<String, String> entry ;
		 LogUtil.log(LogUtil.DEBUG, "connects-->"+this.getMstrLikecount()+getMstrDislikecount());

		    // Example: a Count with action "like" and count "5" sets mstrLikecount to "5". An
		    // action such as "view" is ignored.
		    iter = paraValueMap.entrySet().iterator();
	        while (iter.hasNext()) {
	            entry = iter.next();
	            if ("share".equals(entry.getKey())) {
					this.setMstrSharecount(entry.getValue());
				} 
	            if ("comment".equals(entry.getKey())) {
					this.setMstrCommentcount(entry.getValue());
				} 
	            if ("like".equals(entry.getKey())) {
					this.setMstrLikecount(entry.getValue());
				} 
	            if ("dislike".equals(entry.getKey())) {
					this.setMstrDislikecount(entry.getValue());
				} 
			} 		
    
		 LogUtil.log(LogUtil.DEBUG, "socialContent.setMstrContentId-->"+this.getMstrContentId()+this.getMstrLikecount()+getMstrDislikecount());
		return this;
	}
}
