/* Stand-in for the zenlavia bundle framework's org.zenlavia.Bundle.OSGIServiceAgent: looks up the
   framework service registered under the class name of T. */
package org.zenlavia.Bundle;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class OSGIServiceAgent<T> {

	private final BundleContext context;
	private final Class<T> clazz;

	public OSGIServiceAgent(BundleContext context, Class<T> clazz) {
		this.context = context;
		this.clazz = clazz;
	}

	/** @throws Exception when no such service is registered */
	public T getService() throws Exception {
		ServiceReference reference = context.getServiceReference(clazz.getName());
		if (reference == null) {
			throw new Exception("no service " + clazz.getName());
		}
		return clazz.cast(context.getService(reference));
	}
}
