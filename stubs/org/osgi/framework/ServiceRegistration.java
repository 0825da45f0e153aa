/* Stand-in for the bundle framework's org.osgi.framework.ServiceRegistration (used as a type only). */
package org.osgi.framework;

public interface ServiceRegistration {
}
