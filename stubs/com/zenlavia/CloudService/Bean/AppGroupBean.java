/* Stand-in for the zenlavia cloud app store's com.zenlavia.CloudService.Bean.AppGroupBean: an
   app to fetch, named by app id and group id. */
package com.zenlavia.CloudService.Bean;

public class AppGroupBean {

	private String appid;
	private String groupid;

	public String getAppid() {
		return appid;
	}

	public String getGroupid() {
		return groupid;
	}
}
