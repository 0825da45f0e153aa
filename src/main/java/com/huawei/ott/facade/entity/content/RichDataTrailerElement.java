/*
 * Holds one trailer read from XML through the ResponseEntity contract, so the generic XML path can
 * create and fill it like any response object. parseSelf is the only reader, and the fields have
 * setters but no getters here.
 */
package com.huawei.ott.facade.entity.content;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.io.Serializable;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Trailer entry of the rich data: its title, the video image url and the play url.
 */
public class RichDataTrailerElement implements Serializable, ResponseEntity {

	private static final long serialVersionUID = 1L;
	private String title;
	private String videoImageUrl;
	private String playUrl;

	/**
	 * Reads only direct children, matching names case-insensitively; the videoImage tag goes to
	 * videoImageUrl, unknown children are ignored.
	 */
	@Override
	public void parseSelf(Node trailerNode) {
		NodeList childList = trailerNode.getChildNodes();
		for (int i = 0; i < childList.getLength(); i++) {
			Node node = childList.item(i);
			// Names compare without case, so TITLE or Title also match; a repeated child
			// overwrites the earlier value, and a missing one leaves its field null.
			if ("title".equalsIgnoreCase(node.getNodeName())) {
				setTitle(node.getTextContent());
			} else if ("videoImage".equalsIgnoreCase(node.getNodeName())) {
				setVideoImageUrl(node.getTextContent());
			} else if ("playUrl".equalsIgnoreCase(node.getNodeName())) {
				setPlayUrl(node.getTextContent());
			}
		}
	}

	/**
	 * This entity carries no pid, so setPid does nothing and getPid always returns null.
	 */
	@Override
	public void setPid(String pid) {

	}

	@Override
	public String getPid() {
		return null;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVideoImageUrl(String videoImageUrl) {
		this.videoImageUrl = videoImageUrl;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}

}
