/* Stand-in for the zenlavia bundle framework's org.zenlavia.Bundle.BundleControl: the framework
   service that installs an APK as a bundle. */
package org.zenlavia.Bundle;

public interface BundleControl {

	/** the APK was installed (or replaced an older version) */
	int INSTALL_OK = 5;
	/** the same version from the same file was already installed */
	int INSTALL_EXISTS = 7;
	/** the file is missing or unreadable */
	int INSTALL_FAILED = -1;

	/**
	 * Installs the APK at location (an absolute path, or a file name in the app's files folder)
	 * as a bundle of that version, then calls back with one of the codes above and the bundle.
	 */
	void install(String location, String version, installCallback callback);
}
