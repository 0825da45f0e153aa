/*
 * Plain holder for one picture ad, filled only through its setters; position is the one field with
 * a getter, so area and url cannot be read back through this class.
 */
package com.huawei.ott.facade.entity.content;

import java.io.Serializable;

/**
 * One picture advertisement of a GetADData response: the screen area, the picture url and the
 * position (AdListRespData keeps only ads that have a position).
 */
public class PictureADElement implements Serializable {
	private static final long serialVersionUID = 1L;
	private String area;
	private String url;
	private String position;

	public void setArea(String area) {
		this.area = area;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

}
