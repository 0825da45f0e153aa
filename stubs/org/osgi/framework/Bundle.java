/* Stand-in for the bundle framework's org.osgi.framework.Bundle (zenlavia's variant: a bundle is
   an APK, with a name, a String version and the APK's PackageInfo). States as in OSGi. */
package org.osgi.framework;

import android.content.pm.PackageInfo;

public interface Bundle {

	int UNINSTALLED = 1;
	int INSTALLED = 2;
	int RESOLVED = 4;
	int STARTING = 8;
	int STOPPING = 16;
	int ACTIVE = 32;

	/** one of the state constants above */
	int getState();

	/** the APK file it was installed from */
	String getLocation();

	String getName();

	String getVersion();

	/** the APK's package info with its meta-data, or null if the APK could not be read */
	PackageInfo getPackageInfo();
}
