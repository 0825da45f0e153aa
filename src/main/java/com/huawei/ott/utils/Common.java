/*
 * Reads the app's version name from the package manager. If the context or the lookup fails, the
 * exception is swallowed and "1.0" is returned.
 */
package com.huawei.ott.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.huawei.ott.MyApplication;

public class Common {

	public static String getVersionName() {
		String versionName = "1.0";
		try {
			Context context = MyApplication.getContext();
			PackageInfo pinfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
			versionName = pinfo.versionName;
		} catch (Exception e) {
		}
		return versionName;
	}
}
