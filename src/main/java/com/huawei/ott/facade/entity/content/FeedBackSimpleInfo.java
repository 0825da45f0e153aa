/*
 * Carries one feedback entry read from XML: parseSelf walks the element's direct children and
 * copies each known child's text into the matching field. The fields have no getters or setters
 * here, so parseSelf is the only way they are filled. Children that are not elements, such as
 * whitespace text nodes, have names like #text and fall through every branch.
 */
package com.huawei.ott.facade.entity.content;

import java.io.Serializable;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * One feedback of the list /FeedBack/Action/getAll returns. It holds what a feedback is committed
 * with (CommitFeedbackReqData): feedback text, type, user, client and contact data.
 */
public class FeedBackSimpleInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String feedback;
	private String ftype;
	private String userid;
	private String clienttype;
	private String model;
	private String resolution;
	private String email;
	private String phone;
	private String clientversion;

	/**
	 * Reads the children of a FeedBackSimpleInfo element by name, ignoring case; unknown children
	 * are ignored.
	 */
	public void parseSelf(Node node) {
		NodeList childList = node.getChildNodes();
		for (int i = 0; i < childList.getLength(); i++) {
			Node child = childList.item(i);
			String name = child.getNodeName();
			// The text is read for every child, matched or not; for an element it joins the text
			// of all its descendants, and a repeated name overwrites the earlier value.
			String text = child.getTextContent();
			if ("feedback".equalsIgnoreCase(name)) {
				feedback = text;
			} else if ("ftype".equalsIgnoreCase(name)) {
				ftype = text;
			} else if ("userid".equalsIgnoreCase(name)) {
				userid = text;
			} else if ("clienttype".equalsIgnoreCase(name)) {
				clienttype = text;
			} else if ("model".equalsIgnoreCase(name)) {
				model = text;
			} else if ("resolution".equalsIgnoreCase(name)) {
				resolution = text;
			} else if ("email".equalsIgnoreCase(name)) {
				email = text;
			} else if ("phone".equalsIgnoreCase(name)) {
				phone = text;
			} else if ("clientversion".equalsIgnoreCase(name)) {
				clientversion = text;
			}
		}
	}

}
