/* Stand-in for the bundle framework's org.osgi.framework.BundleListener. */
package org.osgi.framework;

public interface BundleListener {

	void bundleChanged(BundleEvent event);
}
