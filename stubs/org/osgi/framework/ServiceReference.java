/* Stand-in for the bundle framework's org.osgi.framework.ServiceReference: a handle on a
   registered service, passed back to BundleContext.getService. */
package org.osgi.framework;

public interface ServiceReference {
}
