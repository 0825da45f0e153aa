/* Stand-in for the bundle framework's org.osgi.framework.BundleContext (zenlavia's variant, with
   getAndroidContext): services by class name, bundle listeners and the installed bundles. */
package org.osgi.framework;

import android.content.Context;

public interface BundleContext {

	Context getAndroidContext();

	/** null if no service of that class name is registered */
	ServiceReference getServiceReference(String clazz);

	Object getService(ServiceReference reference);

	boolean ungetService(ServiceReference reference);

	void addBundleListener(BundleListener listener);

	void removeBundleListener(BundleListener listener);

	Bundle[] getBundles();
}
