/* Stand-in for the bundle framework's org.osgi.framework.BundleEvent: a change of a bundle, with
   OSGi's event type numbers. */
package org.osgi.framework;

public class BundleEvent {

	public static final int INSTALLED = 1;
	public static final int STARTED = 2;
	public static final int STOPPED = 4;
	public static final int UPDATED = 8;
	public static final int UNINSTALLED = 16;
	public static final int RESOLVED = 32;
	public static final int UNRESOLVED = 64;
	/**
	 * OSGi also has STOPPING (256) and LAZY_ACTIVATION (512); this stub omits them.
	 */
	public static final int STARTING = 128;

	private final int type;
	private final Bundle bundle;

	public BundleEvent(int type, Bundle bundle) {
		this.type = type;
		this.bundle = bundle;
	}

	public int getType() {
		return type;
	}

	public Bundle getBundle() {
		return bundle;
	}
}
