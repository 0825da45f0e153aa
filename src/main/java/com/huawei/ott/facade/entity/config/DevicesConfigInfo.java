/*
 * Wraps one map from string keys to integer values, which is null until set and is shared, not
 * copied.
 */
package com.huawei.ott.facade.entity.config;

import java.util.Map;

public class DevicesConfigInfo {

	protected Map<String, Integer> devicesNodeMap = null;

	public Map<String, Integer> getDevicesNodeMap() {
		return devicesNodeMap;
	}

	public void setDevicesNodeMap(Map<String, Integer> devicesNodeMap) {
		this.devicesNodeMap = devicesNodeMap;
	}

}
