/*
 * Serializable bean that carries a single string id through its getter and setter.
 */
package com.pelvarex.launcher.data;

import java.io.Serializable;

public class IpTvId implements Serializable {
	private String iptvid;

	public String getIptvid() {
		return iptvid;
	}

	public void setIptvid(String iptvid) {
		this.iptvid = iptvid;
	}

}
