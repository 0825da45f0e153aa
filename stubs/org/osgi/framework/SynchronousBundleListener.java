/* Stand-in for the bundle framework's org.osgi.framework.SynchronousBundleListener: a listener
   called in the thread that changes the bundle (as every listener is in this stand-in). */
package org.osgi.framework;

public interface SynchronousBundleListener extends BundleListener {
}
