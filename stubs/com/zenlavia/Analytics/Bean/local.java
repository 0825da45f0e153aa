/* Stand-in for com.zenlavia.Analytics.Bean.local: the stored list of plug-in session records. */
package com.zenlavia.Analytics.Bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class local implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<BundleStatusModel> models = new ArrayList<BundleStatusModel>();

	public List<BundleStatusModel> getModels() {
		return models;
	}
}
