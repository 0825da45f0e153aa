/* Stand-in for com.zenlavia.Analytics.Bean.BundleStatusModel: one plug-in session record. */
package com.zenlavia.Analytics.Bean;

import java.io.Serializable;

public class BundleStatusModel implements Serializable {

	private static final long serialVersionUID = 1L;

	public String appid;
	public String bundle_version;
	/** start, in seconds */
	public int timestamp;
	/** start, in milliseconds */
	public long start_timestamp;
	/** ms from starting to started */
	public int start_duration;
	/** ms from starting to stopped; 0 while running */
	public int duration;
}
